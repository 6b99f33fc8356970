/*
 * Contract for account login: the presenter logs in or out, and the view hears login success, a
 * login error message, or logout success.
 */
package com.jalnevel.cslive.ui.login;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;

public class LoginContract {
    public interface View extends BaseView {

        void loginError(String msg);

        void loginSuccess();

        void logoutSuccess();
    }

    public interface Presenter extends BasePresenter {
        void login(String userAccount,String userPwd);

        void logout();
    }
}
