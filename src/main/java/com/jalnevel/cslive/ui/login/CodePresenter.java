/*
 * Asks the server to send a verification code to a phone number. code() calls AxtService.code on
 * the io scheduler and reports on the main thread. Any emitted string counts as success, and an
 * ApiException's display message goes to the view's codeError.
 */
package com.jalnevel.cslive.ui.login;

import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CodePresenter implements CodeContract.Presenter {

    private CodeContract.View codeView;
    private PhoneLoginActivity activity;

    public CodePresenter(CodeContract.View codeView, PhoneLoginActivity activity) {
        this.codeView = codeView;
        this.activity = activity;
    }

    @Override
    public void code(String userName) {
        Observable<String> observable = AxtService.code(userName);
        observable.compose(activity.<String>bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsAPICallback<String>() {
                    @Override
                    protected void onError(ApiException e) {
                        codeView.codeError(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String result) {
                        // The returned string is ignored; only the arrival of a value signals that
                        // the code was sent.
                        codeView.codeSuccess();
                    }
                });
    }
}
