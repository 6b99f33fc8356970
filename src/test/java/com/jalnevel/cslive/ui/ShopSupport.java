package com.jalnevel.cslive.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jalnevel.cslive.TestSupport;
import com.jalnevel.cslive.model.UserModel;
import com.jalnevel.cslive.net.AxtService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * For the course, package and membership tests: fresh students, screens closed after each test
 * (so that no old screen hears the next test's events) and the latest dialog's views.
 */
public class ShopSupport {

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Registers a new student with a fresh phone, as the register screen does, and logs it in. */
    public static UserModel newStudent() throws Exception {
        TestSupport.startServer();
        String phone = "139" + (10000000 + new Random().nextInt(89999999));
        AxtService.code(phone).toBlocking().first();
        AxtService.register(phone, "pw1234", TestSupport.lastSms(phone)).toBlocking().first();
        return TestSupport.logIn(phone, "pw1234");
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        OPEN.add(c);
        return c.setup().get();
    }

    public static void closeAll() {
        for (ActivityController<?> c : OPEN) {
            c.pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** Waits until the latest shown dialog holds a view with this id. */
    public static void waitForDialog(final int id) throws Exception {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return latestDialog() != null && latestDialog().findViewById(id) != null;
            }
        });
    }

    /** Clicks the view with this id in the latest shown dialog. */
    public static void clickInDialog(int id) {
        View v = latestDialog().findViewById(id);
        v.performClick();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
