/*
 * Logs a user in with a phone number and verification code. code() calls AxtService.codeLogin,
 * runs the request on the io scheduler and delivers results on the Android main thread. On success
 * it stores the returned credentials and user model through UserManager before telling the view.
 * On failure it passes the exception's display message to the view.
 */
package com.jalnevel.cslive.ui.login;

import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.model.UserModel;
import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CodeLoginPresenter implements CodeLoginContract.Presenter {

    private CodeLoginContract.View codeLoginView;
    private PhoneLoginActivity activity;

    public CodeLoginPresenter(CodeLoginContract.View codeLoginView, PhoneLoginActivity activity) {
        this.codeLoginView = codeLoginView;
        this.activity=activity;
    }

    @Override
    public void code(String userName, String phoneCode) {
        Observable<UserModel> observable = AxtService.codeLogin(userName, phoneCode);
        // The request passes through the activity's bindToLifecycle transformer, which is why the
        // presenter holds the activity as well as the view.
        observable.compose(activity.<UserModel>bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsAPICallback<UserModel>() {
                    @Override
                    protected void onError(ApiException e) {
                        codeLoginView.codeLoginError(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UserModel userModel) {
                        // The password saved is the one the server returned, since this login path
                        // has no typed password.
                        UserManager.getInstance().saveUserPassword(userModel.getSTU_NUM(),userModel.getPASSWORD());
                        UserManager.getInstance().save(userModel);
                        codeLoginView.codeLoginSuccess();
                    }
                });
    }
}
