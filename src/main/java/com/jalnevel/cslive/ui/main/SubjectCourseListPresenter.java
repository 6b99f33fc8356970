package com.jalnevel.cslive.ui.main;

import com.jalnevel.cslive.model.CourseModel;
import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubjectCourseListPresenter implements SubjectCourseListContract.Presenter {

    private SubjectCourseListContract.View subjectCourseListView;
    private CourseFragment fragment;

    public SubjectCourseListPresenter(SubjectCourseListContract.View subjectCourseListView, CourseFragment fragment) {
        this.subjectCourseListView = subjectCourseListView;
        this.fragment = fragment;
    }

    @Override
    public void getSubjectCourseList(String gradeId, String subjectId, int pageNo, int rowCount) {
        // Arguments go to AxtService unchanged. The call runs on the io thread and callbacks run
        // on the main thread, so the view can update UI directly. The subscription ends when the
        // fragment's view goes, also for a refresh or a grade pick made while it is shown.
        Observable<ArrayList<CourseModel>> observable = AxtService.subjectCourseList(gradeId, subjectId, pageNo, rowCount);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.<ArrayList<CourseModel>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new AbsAPICallback<ArrayList<CourseModel>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // AbsAPICallback delivers failures as ApiException; only the message
                        // reaches the view.
                        subjectCourseListView.getSubjectCourseListError(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ArrayList<CourseModel> courseModels) {
                        // The list is handed to the view as received, including when it is empty.
                        subjectCourseListView.getSubjectCourseListSuccess(courseModels);
                    }
                });
    }
}
