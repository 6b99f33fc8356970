/*
 * Fetches a playback URL through AxtService on the io scheduler and hands the string to the view
 * on the main thread, showing a toast on failure.
 */
package com.jalnevel.cslive.ui.live;

import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;
import com.jalnevel.cslive.utils.ToastUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayBackKeyPresenter implements PlayBackKeyContract.Presenter {
    private PlayBackKeyContract.View view;

    public PlayBackKeyPresenter(PlayBackKeyContract.View view) {
        this.view = view;
    }

    @Override
    public void getPlayBackUrl(String lectureId, String courseId) {
        Observable<String> observable = AxtService.getPlayBackUrl(lectureId, courseId);
        // No lifecycle binding is applied, so the request runs to its end whatever the screen's
        // state.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsAPICallback<String>() {

                    @Override
                    protected void onError(ApiException ex) {
                        ToastUtils.show(ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String data) {
                        // The service's string is passed to the view unchanged.
                        view.getPlayBackUrlSucc(data);
                    }
                });
    }
}
