/*
 * Requests a verification code for the entered phone number and reports back to CodeContract.View.
 * The request runs on the io scheduler with results on the main thread, tied to RegisterActivity's
 * lifecycle by bindToLifecycle. Any emitted string counts as success and its content is ignored,
 * while an ApiException passes its display message to codeError.
 */
package com.jalnevel.cslive.ui.register;

import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CodePresenter implements CodeContract.Presenter {

	private CodeContract.View codeView;
	private RegisterActivity activity;

	public CodePresenter(CodeContract.View codeView, RegisterActivity activity) {
		this.codeView = codeView;
		this.activity = activity;
	}

	/**
	 * 获取验证码
	 */
	@Override
	public void code(String username) {
		Observable<String> observable = AxtService.code(username);
		observable.compose(activity.<String> bindToLifecycle())
				.subscribeOn(Schedulers.io())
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
					public void onNext(String s) {
						codeView.codeSuccess();
					}
				});
	}
}
