package com.jalnevel.cslive.ui.main;

import com.jalnevel.cslive.model.AllGradeModel;
import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the grade list and passes the result to its view on the main thread.
 */
public class GradePresenter implements GradeContract.Presenter {

    private GradeContract.View gradeView;
    private CourseFragment fragment;

    public GradePresenter(GradeContract.View gradeView, CourseFragment fragment) {
        this.gradeView = gradeView;
        this.fragment = fragment;
    }

    @Override
    public void getGradeList() {
        Observable<ArrayList<AllGradeModel>> observable = AxtService.gradeList();
        // The network call runs on an io thread and the callbacks on the main thread, because the
        // view builds widgets from the result. Bound on the main thread, the subscription ends when
        // the fragment's view goes, so no answer reaches a fragment that has left.
        observable.subscribeOn(Schedulers.io()) // 在子线程执行
                .observeOn(AndroidSchedulers.mainThread())// 在UI线程执行
                .compose(fragment.<ArrayList<AllGradeModel>>bindToLifecycle())
                .subscribe(new AbsAPICallback<ArrayList<AllGradeModel>>() {
                    @Override
                    protected void onError(ApiException e) {
                        gradeView.getListError(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ArrayList<AllGradeModel> gradeModels) {
                        // A null list is dropped, so the view hears neither success nor error.
                        if (gradeModels != null) {
                            gradeView.getListSuccess(gradeModels);
                        }
                    }
                });
    }

}
