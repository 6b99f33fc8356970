/*
 * Submits a registration request and reports the result to RegisterContract.View. The call runs on
 * the io scheduler, delivers on the main thread and is tied to RegisterActivity's lifecycle. The
 * string the server returns is ignored, so any emitted value means success, and an ApiException's
 * display message goes to registerError.
 */
package com.jalnevel.cslive.ui.register;

import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter implements RegisterContract.Presenter {

	private RegisterContract.View registerView;
	private RegisterActivity activity;

	public RegisterPresenter(RegisterContract.View registerView,RegisterActivity activity) {
		this.registerView = registerView;
		this.activity = activity;
	}

	/**
	 * 注册
	 */
	@Override
	public void register(String username,String password,String identifyCode) {
		Observable<String> observable = AxtService.register(username,password,identifyCode);
		observable.compose(activity.<String> bindToLifecycle())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AbsAPICallback<String>() {

					@Override
					protected void onError(ApiException e) {
						registerView.registerError(e.getDisplayMessage());
					}

					// Completion needs no action; success was already reported in onNext.
					@Override
					public void onCompleted() {

					}

					@Override
					public void onNext(String s) {
						registerView.registerSuccess();
					}
				});
	}
}
