/*
 * Declares the MVP pair for live login and group joining; the view hears of login success with a
 * user model, of failure with a message, and of a successful group join.
 */
package com.jalnevel.cslive.ui.live;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;
import com.jalnevel.cslive.model.UserModel;

public class TlsLoginContract {
    public interface View extends BaseView {
        void TlsLoginFail();

        void TlsLoginSucc();

        void loginSucc(UserModel data);

        void loginFail(String msg);

        void addGroupSucc();
    }

    public interface Presenter extends BasePresenter {
        void loginTls();

        void addGroup(String id);
    }
}
