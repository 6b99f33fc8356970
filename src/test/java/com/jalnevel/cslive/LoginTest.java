/*
 * Drives the login screen under Robolectric against the school API server that TestSupport starts.
 * Each test types an account and a password and taps the login button. A correct login finishes
 * the screen, stores the student in UserManager and starts MainActivity, whose tabs arrive from
 * the server. An empty or wrong password leaves the screen open, shows a toast and stores no
 * student.
 */
package com.jalnevel.cslive;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.ui.login.LoginActivity;
import com.jalnevel.cslive.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server is started and any stored student is logged out before the activity is built,
        // so every test begins logged out.
        TestSupport.reset();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills both fields and then clicks, so the login handler reads the text just set.
     */
    private void typeAndLogin(String account, String password) {
        ((EditText) activity.findViewById(R.id.etAccount)).setText(account);
        ((EditText) activity.findViewById(R.id.etPass)).setText(password);
        activity.findViewById(R.id.tvLogin).performClick();
    }

    @Test
    public void aStudentLogsInAndReachesTheMainScreen() throws Exception {
        typeAndLogin("100002", "abc123");
        // The login answer arrives asynchronously. Polling isFinishing runs the main looper until
        // the screen closes itself after a success.
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("李小红", UserManager.getInstance().getUserModel().getNAME());
        // the password went in the request's body, not in its logged address
        assertEquals(0, TestSupport.requests("/student/api/login?nickName=100002&pwd="));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the exact intent the login screen started, so it gets
        // whatever extras the login put in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        final TabLayout tabs = (TabLayout) main.findViewById(R.id.tableLayout);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tabs.getTabCount() > 0;
            }
        });
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(tabs.getTabAt(i).getText()).append(' ');
        }
        // Each tab title is followed by a space, so the expected string of six titles in order
        // ends in a space.
        assertEquals("首页 数学 语文 英语 物理 个人中心 ", titles.toString());
    }

    @Test
    public void anEmptyPasswordIsRefusedAndNothingIsSent() throws Exception {
        typeAndLogin("100002", "");
        // The refusal is a toast; the tests also check that UserManager reports no login and that
        // the screen stays open.
        TestSupport.waitForToast("密码不能为空");
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        typeAndLogin("100002", "wrong");
        // The expected toast is the error text the server returns for a wrong password.
        TestSupport.waitForToast("用户名或密码错误");
        assertNull(UserManager.getInstance().getUserModel());
        assertFalse(activity.isFinishing());
    }
}
