/*
 * Fetches the logged-in user's combo packages and passes the list to its view. The request is tied
 * to the host MyCourseActivity's lifecycle, runs on the IO scheduler and delivers its results on
 * the main thread.
 */
package com.jalnevel.cslive.ui.mycourse;

import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.model.CourseModel;
import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyComboCoursePresenter implements MyComboCourseContract.Presenter {
    private MyComboCourseContract.View myComboCourseView;
    private MyCourseActivity activity;

    public MyComboCoursePresenter(MyComboCourseContract.View myComboCourseView, MyCourseActivity activity) {
        this.myComboCourseView = myComboCourseView;
        this.activity = activity;
    }

    @Override
    public void getMyComboCourse(int userId) {
        // The ID sent comes from UserManager's stored user model and is turned into a string, so a
        // user model must exist when this runs.
        Observable<ArrayList<CourseModel>> observable = AxtService.myCourseComboList("" + UserManager.getInstance().getUserModel().getID());
        // bindUntilEvent ends the subscription when the activity is destroyed, so no callback
        // reaches a view that is gone.
        observable.compose(activity.<ArrayList<CourseModel>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsAPICallback<ArrayList<CourseModel>>() {
                    @Override
                    protected void onError(ApiException e) {
                        myComboCourseView.getMyComboCourseError(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ArrayList<CourseModel> courseModels) {
                        // Whatever list arrives is handed over as is, including an empty one.
                        myComboCourseView.getMyComboCourseSuccess(courseModels);
                    }
                });
    }
}
