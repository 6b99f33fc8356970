package com.jalnevel.cslive.ui.main;

import com.jalnevel.cslive.model.CourseModel;
import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one page of home courses and hands it to its view on the main thread.
 */
public class HomeCourseListPresenter implements HomeCourseListContract.Presenter {

    private HomeCourseListContract.View courseListView;
    private HomeFragment fragment;

    public HomeCourseListPresenter(HomeCourseListContract.View courseListView, HomeFragment fragment) {
        this.courseListView = courseListView;
        this.fragment = fragment;
    }

    @Override
    public void getCourseList(int pageNo,int count) {
        Observable<ArrayList<CourseModel>> observable = AxtService.homeCourseList(pageNo,count);
        // The request runs on an io thread, and the callbacks come back on the main thread for the
        // view's widgets. Bound on the main thread, the subscription ends when the fragment's view
        // goes.
        observable.subscribeOn(Schedulers.io()) // 在子线程执行
                .observeOn(AndroidSchedulers.mainThread())// 在UI线程执行
                .compose(fragment.<ArrayList<CourseModel>>bindToLifecycle())
                .subscribe(new AbsAPICallback<ArrayList<CourseModel>>() {
                    @Override
                    protected void onError(ApiException e) {
                        courseListView.getListError(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ArrayList<CourseModel> courseModels) {
                        // A null page is shown as an empty one, so the view still cancels its
                        // loading; getListSuccess therefore never sees null.
                        if(courseModels !=null){
                            courseListView.getListSuccess(courseModels);
                        } else {
                            courseListView.getListSuccess(new ArrayList<CourseModel>());
                        }
                    }
                });
    }

}
