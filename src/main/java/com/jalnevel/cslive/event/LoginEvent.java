/*
 * Event object carrying whether the user is now logged in.
 */
package com.jalnevel.cslive.event;

public class LoginEvent {
    public boolean isLogin;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
