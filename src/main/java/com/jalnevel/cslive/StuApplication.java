/*
 * Records the application context at startup and tracks each living activity in creation order
 * through lifecycle callbacks, so that static helpers can reach a Context or the newest surviving
 * activity without one being passed in. getsAppContext returns null until onCreate has run, and
 * UP72System is initialised with this application right after the context is stored.
 */
package com.jalnevel.cslive;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.jalnevel.cslive.utils.UP72System;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the application context and the open activities, oldest first, from the activity lifecycle.
 */
public class StuApplication extends Application {

    private static Context sAppContext;
    /**
     * Static list shared by the callbacks and the static accessors: it is appended on create and
     * pruned on destroy, so its last element is the newest activity still alive.
     */
    private static List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = this;
        UP72System.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing here keeps finished activities out of the list, so getTopActivity never
                // hands out a destroyed one.
                removeActivity(activity);
            }
        });
    }

    public static Context getsAppContext() {
        return sAppContext;
    }

    /**
     * Returns the tracked list itself, not a copy, so a caller that changes it changes what the
     * application tracks.
     */
    public static List<Activity> getActivityList() {
        return activityList;
    }

    public static Activity getTopActivity() {
        // Example: after A then B are created and B is destroyed, the list is [A] and A is
        // returned; with no activity alive the result is null.
        return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }
}
