/*
 * Fetches a playback string from AxtService and reports success to the view. The request runs on
 * an IO thread, its result is delivered on the main thread, and the subscription is tied to the
 * activity's lifecycle through bindToLifecycle.
 */
package com.jalnevel.cslive.ui.vod;

import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;
import com.jalnevel.cslive.utils.ToastUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoPresenter implements VideoContract.Presenter {
    private VideoContract.View view;
    private VideoActivity activity;

    public VideoPresenter(VideoContract.View view, VideoActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void playback() {
        Observable<String> liveObservable = AxtService.playback();
        // playback must not run after ondestroy, because activity is null then and this
        // dereference throws.
        liveObservable.compose(activity.<String>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsAPICallback<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Failures are shown as a toast with the exception's display message; the
                        // view is not told.
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String result) {
                        // The result string is ignored; each emitted value triggers one
                        // playbackSucc call.
                        view.playbackSucc();
                    }
                });
    }

    public void ondestroy() {
        activity = null;
    }
}
