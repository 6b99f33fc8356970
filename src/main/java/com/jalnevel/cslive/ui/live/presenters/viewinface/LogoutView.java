/*
 * View callbacks reporting whether a logout succeeded or failed.
 */
package com.jalnevel.cslive.ui.live.presenters.viewinface;

public interface LogoutView extends MvpView {
    void LogoutSucc();

    void LogoutFail();
}
