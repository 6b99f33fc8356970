/*
 * View callbacks reporting whether a TLS login succeeded or failed.
 */
package com.jalnevel.cslive.ui.live.presenters.viewinface;

public interface LoginView extends MvpView{
    void TlsLoginSucc();

    void TlsLoginFail();
}
