/*
 * Fetches the course list from AxtService on an io thread and reports the outcome on the main
 * thread. A non-null list goes to getListSuccess, and a failure goes to getListError with the
 * ApiException's display message.
 */
package com.jalnevel.cslive.ui.main;

import com.jalnevel.cslive.model.CourseListModel;
import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseListPresenter implements CourseListContract.Presenter {

    private CourseListContract.View courseListView;

    public CourseListPresenter(CourseListContract.View courseListView) {
        this.courseListView = courseListView;
    }

    @Override
    public void getCourseList() {
        // A null list triggers neither callback, so the view gets no answer for it.
        Observable<ArrayList<CourseListModel>> observable = AxtService.courseList();
        observable.subscribeOn(Schedulers.io()) // 在子线程执行
                .observeOn(AndroidSchedulers.mainThread())// 在UI线程执行
                .subscribe(new AbsAPICallback<ArrayList<CourseListModel>>() {
                    @Override
                    protected void onError(ApiException e) {
                        courseListView.getListError(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ArrayList<CourseListModel> courseListModels) {
                        if(courseListModels !=null){
                            courseListView.getListSuccess(courseListModels);
                        }
                    }
                });
    }

}
