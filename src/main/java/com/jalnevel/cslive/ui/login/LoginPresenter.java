/*
 * Logs a user in with account and password, and logs out. login() calls AxtService.userLogin on
 * the io scheduler, passes through the activity's bindToLifecycle transformer and reports on the
 * main thread. On success it saves the student number, typed password and user model through
 * UserManager before calling loginSuccess. logout() runs at once on the calling thread.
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

public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View mLoginView;
    private LoginActivity activity;

    public LoginPresenter(LoginContract.View loginView, LoginActivity activity) {
        mLoginView = loginView;
        this.activity=activity;
    }

    @Override
    public void login(final String userAccount, final String userPwd) {
        Observable<UserModel> observable = AxtService.userLogin(userAccount, userPwd);
        observable.compose(activity.<UserModel>bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsAPICallback<UserModel>() {
                    @Override
                    protected void onError(ApiException e) {
                        mLoginView.loginError(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UserModel userModel) {
                        // The password stored is the one the user typed, keyed by the student
                        // number from the response.
                        UserManager.getInstance().saveUserPassword(userModel.getSTU_NUM(),userPwd);
                        UserManager.getInstance().save(userModel);
                        mLoginView.loginSuccess();
                    }
                });

    }

    @Override
    public void logout() {
        // No network call is made; the view is told of success right after UserManager.logout
        // returns.
        UserManager.getInstance().logout();
        mLoginView.logoutSuccess();
    }
}
