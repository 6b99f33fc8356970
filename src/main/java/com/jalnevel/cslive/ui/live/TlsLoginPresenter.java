/*
 * Logs the current user into the live service and adds them to a group, both through AxtService
 * with io subscription and main-thread delivery. Both calls read the user from UserManager, so a
 * user model must be stored before either runs. Login failure reaches the view through loginFail,
 * while a group join failure only shows a toast.
 */
package com.jalnevel.cslive.ui.live;

import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.model.UserModel;
import com.jalnevel.cslive.net.AbsAPICallback;
import com.jalnevel.cslive.net.ApiException;
import com.jalnevel.cslive.net.AxtService;
import com.jalnevel.cslive.utils.ToastUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TlsLoginPresenter implements TlsLoginContract.Presenter {
    private TlsLoginContract.View view;

    public TlsLoginPresenter(TlsLoginContract.View view) {
        this.view = view;
    }

    @Override
    public void loginTls() {
        UserModel userModel = UserManager.getInstance().getUserModel();
        // Sends the student number, the password UserManager holds for that number, an empty
        // string and three "0" strings.
        Observable<UserModel> liveObservable = AxtService.liveLogin(userModel.getSTU_NUM(), UserManager.getUserPassword(userModel.getSTU_NUM()), "", "0", "0", "0");
        liveObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsAPICallback<UserModel>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Unlike the other calls in these presenters, this failure is passed to
                        // the view with the display message instead of a toast.
                        view.loginFail(ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UserModel data) {
                        view.loginSucc(data);
                    }
                });
    }

    @Override
    public void addGroup(String id) {
        // The user ID is sent as a string together with the group id passed in; the response
        // string is ignored.
        AxtService.addGroupMember(String.valueOf(UserManager.getInstance().getUserModel().getID()), id)
                .subscribeOn(Schedulers.io())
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
                    public void onNext(String s) {
                        view.addGroupSucc();
                    }
                });
    }
}
