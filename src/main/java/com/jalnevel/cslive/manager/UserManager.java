/*
 * Stores the logged-in user as Gson JSON in the USER_INFO preferences file and caches it in
 * memory; getUserModel reads the file only while the cache is empty, so save and logout update
 * both places. Passwords live in the same file under password_ plus the student number. Every
 * access needs StuApplication to have stored its context first.
 */
package com.jalnevel.cslive.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalnevel.cslive.StuApplication;
import com.jalnevel.cslive.model.UserModel;
import com.jalnevel.cslive.utils.Constants;

/**
 * The logged-in student, kept in shared preferences so that it survives a restart, and the
 * passwords saved per student number for the live login.
 */
public class UserManager {

    private static final String PASSWORD_PREFIX = "password_";
    private static UserManager instance;
    private UserModel userModel;

    /**
     * synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return StuApplication.getsAppContext().getSharedPreferences(Constants.USER_INFO, Context.MODE_PRIVATE);
    }

    public void save(UserModel model) {
        userModel = model;
        // apply writes asynchronously; the cache is set first, so a read right after save sees the
        // new model.
        prefs().edit().putString(Constants.USER_INFO, new Gson().toJson(model)).apply();
    }

    public UserModel getUserModel() {
        if (userModel == null) {
            // With nothing saved, userModel stays null, isLogin is false, and the file is read
            // again on each call until save runs.
            String json = prefs().getString(Constants.USER_INFO, null);
            if (json != null) {
                userModel = new Gson().fromJson(json, UserModel.class);
            }
        }
        return userModel;
    }

    public boolean isLogin() {
        return getUserModel() != null;
    }

    public void logout() {
        userModel = null;
        // Only the user entry is removed; saved passwords under password_ keys remain.
        prefs().edit().remove(Constants.USER_INFO).apply();
    }

    public void saveUserPassword(String stuNum, String password) {
        prefs().edit().putString(PASSWORD_PREFIX + stuNum, password).apply();
    }

    public static String getUserPassword(String stuNum) {
        // Example: student number 2017001 reads key password_2017001; an unknown number gives an
        // empty string rather than null.
        return prefs().getString(PASSWORD_PREFIX + stuNum, "");
    }
}
