package com.jalnevel.cslive.ui;

import android.app.Activity;
import android.os.Bundle;

import com.jalnevel.cslive.manager.RouteManager;
import com.jalnevel.cslive.manager.UserManager;

/**
 * The launcher: a logged-in student goes to the main screen, anyone else to the login screen.
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserManager.getInstance().isLogin()) {
            RouteManager.getInstance().toMainActivity(this);
        } else {
            RouteManager.getInstance().toLogin(this);
        }
        finish();
    }
}
