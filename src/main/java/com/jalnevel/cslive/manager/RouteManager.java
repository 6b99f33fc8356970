/*
 * Central place for screen navigation: each method builds an Intent for one screen, adds the extra
 * that screen reads, and starts it from the given context. The single instance is created when the
 * class loads.
 */
package com.jalnevel.cslive.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalnevel.cslive.ui.coursedetail.CourseDetailActivity;
import com.jalnevel.cslive.ui.login.LoginActivity;
import com.jalnevel.cslive.ui.login.PhoneLoginActivity;
import com.jalnevel.cslive.ui.main.MainActivity;
import com.jalnevel.cslive.ui.mycourse.ComboCourseDetailActivity;
import com.jalnevel.cslive.ui.mycourse.MyCourseActivity;
import com.jalnevel.cslive.ui.register.RegisterActivity;

/**
 * Opens the app's screens with the extras each one reads.
 */
public class RouteManager {

    /**
     * Eager creation means getInstance needs no locking and never returns null.
     */
    private static RouteManager instance = new RouteManager();

    public static RouteManager getInstance() {
        return instance;
    }

    public void toLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public void toMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public void toRegister(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    public void toPhoneLoginActivity(Context context) {
        context.startActivity(new Intent(context, PhoneLoginActivity.class));
    }

    public void toMyCourseActivity(Context context) {
        context.startActivity(new Intent(context, MyCourseActivity.class));
    }

    public void toCourseDetailActivity(Context context, int courseId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        // Passed as an int extra under courseId; the key must match the one CourseDetailActivity
        // reads, or the screen gets no id.
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    public void toComboCourseDetailActivity(Context context, int packageId) {
        Intent intent = new Intent(context, ComboCourseDetailActivity.class);
        // Same rule for packageId, which ComboCourseDetailActivity must read under this exact key.
        intent.putExtra("packageId", packageId);
        context.startActivity(intent);
    }

    /**
     * Opens the page in the browser.
     */
    public void toWebView(Context context, String url) {
        // Implicit ACTION_VIEW intent, so the system picks the app that opens the uri;
        // startActivity throws ActivityNotFoundException when no app can handle it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
