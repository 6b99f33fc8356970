/*
 * Contract for logging in with a phone code: the presenter takes a user name and code, and the
 * view gets success or an error message.
 */
package com.jalnevel.cslive.ui.login;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;

public class CodeLoginContract {
    public interface View extends BaseView {

        void codeLoginError(String msg);

        void codeLoginSuccess();
    }

    public interface Presenter extends BasePresenter {
        void code(String userName, String phoneCode);
    }
}
