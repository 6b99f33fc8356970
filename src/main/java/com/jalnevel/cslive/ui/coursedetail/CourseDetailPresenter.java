/*
 * Fetches course detail and submits paid or free sign-up through AxtService. Each request runs on
 * the io scheduler, and its result is delivered on the Android main thread to the view callbacks.
 * The two sign-up requests are bound to the activity and end at its DESTROY event; the detail
 * request is not bound. A successful detail load also stores the course's sign-up value in
 * SubjectUtils before the view is told.
 */
package com.jalnevel.cslive.ui.coursedetail;

import com.jalnevel.cslive.model.CourseDetailModel;
import com.jalnevel.cslive.model.OrderPayModel;
import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;
import com.jalnevel.cslive.utils.SubjectUtils;
import com.jalnevel.cslive.utils.ToastUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseDetailPresenter implements CourseDetailContract.Presenter{
    private CourseDetailContract.View courseDetailView;
    /**
     * Used only to bind the sign-up requests to this activity's lifecycle.
     */
    private CourseDetailActivity activity;
    public CourseDetailPresenter(CourseDetailContract.View courseDetailView, CourseDetailActivity activity){
        this.courseDetailView = courseDetailView;
        this.activity = activity;
    }

    @Override
    public void getCourseDetail(int studentId, int courseId) {
        // Not composed with bindUntilEvent, so the result can still reach the view after the
        // activity is destroyed.
        Observable<CourseDetailModel> observable = AxtService.courseDetailList(studentId, courseId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsAPICallback<CourseDetailModel>() {
                    @Override
                    protected void onError(ApiException e) {
                        courseDetailView.getCourseDetailError(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(CourseDetailModel courseDetailModel) {
                        // A null model is dropped without calling either view callback. The
                        // sign-up value is saved first, so code that runs in
                        // getCourseDetailSuccess already sees it.
                        if (null != courseDetailModel) {
                            SubjectUtils.setSignId(courseDetailModel.getSign_up());
                            courseDetailView.getCourseDetailSuccess(courseDetailModel);
                        }
                    }
                });

    }

    @Override
    public void signUp(int courseId, String studentId, int payType, String code) {
        Observable<OrderPayModel> observable = AxtService.signUp(courseId,studentId,payType,code);
        // bindUntilEvent(DESTROY) unsubscribes when the activity is destroyed, so no callback
        // reaches the view after that point.
        observable.compose(activity.<OrderPayModel>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsAPICallback<OrderPayModel>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The view learns only that the request failed; the message reaches the
                        // user through the toast.
                        courseDetailView.signUpFail();
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(OrderPayModel orderPayModel) {
                        courseDetailView.signUpSucc(orderPayModel);
                    }
                });
    }

    @Override
    public void signFreeUp(int courseId, String studentId, int payType, String code) {
        // Same pipeline and callbacks as signUp, only the service call differs, so the view cannot
        // tell a free sign-up from a paid one.
        Observable<OrderPayModel> observable = AxtService.signFreeUp(courseId,studentId,payType,code);
        observable.compose(activity.<OrderPayModel>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsAPICallback<OrderPayModel>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        courseDetailView.signUpFail();
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(OrderPayModel orderPayModel) {
                        courseDetailView.signUpSucc(orderPayModel);
                    }
                });
    }
}
