/*
 * Contract for requesting a verification code: the presenter takes a user name, and the view gets
 * success or an error message.
 */
package com.jalnevel.cslive.ui.login;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;

public class CodeContract {
    public interface View extends BaseView {

        void codeError(String msg);

        void codeSuccess();
    }

    public interface Presenter extends BasePresenter {
        void code(String userName);
    }
}
