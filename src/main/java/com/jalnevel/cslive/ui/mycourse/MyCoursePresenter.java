/*
 * Fetches the user's course list for MyCourseActivity and reports the outcome through
 * MyCourseContract.View. getMyCourse converts the student ID to a string for AxtService. The
 * callback forwards each emitted list to getMyCourseSuccess and any ApiException's display message
 * to getMyCourseError, while completion does nothing.
 */
package com.jalnevel.cslive.ui.mycourse;

import com.jalnevel.cslive.model.CourseModel;
import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCoursePresenter implements MyCourseContract.Presenter {
	private MyCourseContract.View myCourseView;
	/**
	 * Used only to bind the request to the activity's lifecycle; results go through myCourseView.
	 */
	private MyCourseActivity activity;

	public MyCoursePresenter(MyCourseContract.View myCourseView, MyCourseActivity activity) {
		this.myCourseView = myCourseView;
		this.activity = activity;
	}

	/**
	 * 获取公开课按机构
	 */
	@Override
	public void getMyCourse(int studentId) {
		Observable<ArrayList<CourseModel>> observable = AxtService
				.myCourseList(studentId + "");
		// Request runs on the io scheduler; results arrive on the main thread so the view can
		// update widgets, and none after the activity is destroyed.
		observable.compose(activity.<ArrayList<CourseModel>>bindUntilEvent(ActivityEvent.DESTROY))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AbsAPICallback<ArrayList<CourseModel>>() {

					@Override
					protected void onError(ApiException e) {
						myCourseView.getMyCourseError(e.getDisplayMessage());

					}

					// Nothing to do here: results are handled in onNext.
					@Override
					public void onCompleted() {

					}

					@Override
					public void onNext(ArrayList<CourseModel> model) {
						myCourseView.getMyCourseSuccess(model);

					}

				});
	}
}
