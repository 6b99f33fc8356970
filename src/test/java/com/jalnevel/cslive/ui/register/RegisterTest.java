/*
 * Walks a student from the login screen into registration and back. setUp opens the register
 * screen through the login screen's button and keeps the login screen alive. After registering,
 * the first test logs in on it with the new phone and password. The phone comes from the clock,
 * the SMS code is read back through TestSupport, and the register screen is destroyed before the
 * log-in half begins.
 */
package com.jalnevel.cslive.ui.register;

import android.content.Intent;
import android.widget.EditText;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.TestSupport;
import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.ui.login.LoginActivity;
import com.jalnevel.cslive.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registering a new student from the login screen, then logging in with the new password.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Kept for the whole test because the log-in half of the first test runs on this same screen.
     */
    private LoginActivity login;
    /**
     * Kept so the test can destroy the register screen once registration has finished it.
     */
    private ActivityController<RegisterActivity> controller;
    private RegisterActivity screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvRegister).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        // The register button must start RegisterActivity, and its intent is reused to build that
        // screen.
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(RegisterActivity.class, next).setup();
        screen = controller.get();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aNewPhoneRegistersAndThenLogsInWithItsPassword() throws Exception {
        // a phone no earlier run of the stand-in has seen
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        // "139" plus eight digits makes eleven: a nanoTime remainder of 42 is padded to 00000042,
        // giving 13900000042.
        type(R.id.etPhone, phone);
        // The code must be requested first so that lastSms below has a message for this phone.
        screen.findViewById(R.id.tvCode).performClick();
        TestSupport.waitForToast("发送成功");
        type(R.id.etPass, "pw2468");
        type(R.id.etCode, TestSupport.lastSms(phone));
        screen.findViewById(R.id.tvRegister).performClick();
        TestSupport.waitForToast("注册成功");
        // A successful registration finishes the register screen.
        assertEquals(true, screen.isFinishing());
        assertEquals(0, TestSupport.requests("/student/api/regStudent?phone=" + phone + "&pwd="));
        // Destroyed before the log-in half, so only the login screen is left running.
        controller.destroy();

        ((EditText) login.findViewById(R.id.etAccount)).setText(phone);
        ((EditText) login.findViewById(R.id.etPass)).setText("pw2468");
        // The login screen finishes once log-in succeeds, which is what the wait below looks for.
        login.findViewById(R.id.tvLogin).performClick();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // The logged-in user must carry the new phone, and MainActivity must be the screen started
        // next.
        assertEquals(phone, UserManager.getInstance().getUserModel().getPHONE());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPhoneThatIsAlreadyRegisteredIsRefusedWithTheServersMessage() throws Exception {
        type(R.id.etPhone, "13800000001");
        type(R.id.etPass, "secret");
        type(R.id.etCode, "123456");
        screen.findViewById(R.id.tvRegister).performClick();
        // A phone that is already registered gets the server's message, and the screen stays open
        // for another try.
        TestSupport.waitForToast("该手机号已注册");
        assertFalse(screen.isFinishing());
    }
}
