/*
 * Runs the live screen's requests through AxtService, subscribing on the io scheduler and
 * observing on the main thread so view callbacks run on the UI thread. getUserInfo and playLecture
 * are composed with the activity's bindToLifecycle, so they end with it, while getGroupNum is not
 * bound. Any failure shows a toast with the exception's display message and never reaches the
 * view; onNext forwards the result. Both bound calls read the activity field, so they must run
 * before ondestroy clears it.
 */
package com.jalnevel.cslive.ui.live;

import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.model.CurLiveInfo;
import com.jalnevel.cslive.model.OnlineCountModel;
import com.jalnevel.cslive.model.PatchUserModel;
import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;
import com.jalnevel.cslive.utils.AppUtils;
import com.jalnevel.cslive.utils.ToastUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveDetailPresenter implements LiveDetailContract.Presenter {
    private LiveDetailContract.View view;
    /**
     * Source of bindToLifecycle for the bound requests.
     */
    private LiveActivity activity;

    public LiveDetailPresenter(LiveDetailContract.View view, LiveActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void getGroupNum(int type) {
        // Sends the user ID as a string, the group from CurLiveInfo, the caller's type, a fixed 1
        // and the app version name. Not bound to the lifecycle: the leave (0) is sent from
        // onDestroy and must not be cancelled by it.
        AxtService.getGroupMemberCount(String.valueOf(UserManager.getInstance().getUserModel().getID()), CurLiveInfo.getGroupId(), type, 1, AppUtils.getVersionName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsAPICallback<OnlineCountModel>() {

                    @Override
                    protected void onError(ApiException ex) {
                        // The view gets no callback on failure; only a toast is shown.
                        ToastUtils.show(ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(OnlineCountModel countModel) {
                        view.getGroupNumSucc(countModel);
                    }
                });
    }

    @Override
    public void getUserInfo(String userId) {
        // userId is passed to the service as given.
        Observable<PatchUserModel> liveObservable = AxtService.getStudentById(userId);
        liveObservable.compose(activity.<PatchUserModel>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsAPICallback<PatchUserModel>() {

                    @Override
                    protected void onError(ApiException ex) {
                        ToastUtils.show(ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(PatchUserModel data) {
                        view.getUserInfoSucc(data);
                    }
                });
    }

    @Override
    public void playLecture() {
        // The response string is ignored; the view is only told that the call succeeded.
        Observable<String> liveObservable = AxtService.playLecture();
        liveObservable.compose(activity.<String>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsAPICallback<String>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        ToastUtils.show(ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String data) {
                        view.playLectureSucc();
                    }
                });
    }

    /**
     * After this, getUserInfo and playLecture would throw NullPointerException because they call
     * activity.bindToLifecycle.
     */
    public void ondestroy() {
        activity = null;
    }
}
