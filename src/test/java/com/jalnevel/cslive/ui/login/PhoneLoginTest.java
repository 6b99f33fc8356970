/*
 * Builds LoginActivity, clicks its phone-login entry, and builds PhoneLoginActivity from the
 * intent that click starts. Both tests then drive that screen by typing into its fields and
 * clicking. The first asks for a code, moves the main looper past the resend countdown, reads back
 * the code sent to the phone and logs in. The second feeds bad input one field at a time and
 * checks each refusal toast.
 */
package com.jalnevel.cslive.ui.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.TestSupport;
import com.jalnevel.cslive.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in by phone and identify code, opened from the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    private LoginActivity login;
    private PhoneLoginActivity screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvPhoneLogin).performClick();
        // getNextStartedActivity takes the intent off the queue, and checking its class first
        // makes a wrong target fail here.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(PhoneLoginActivity.class, next).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aStudentAsksForACodeAndLogsInWithIt() throws Exception {
        String phone = "13800000003";
        type(R.id.etPhone, phone);
        TextView send = (TextView) screen.findViewById(R.id.tvCode);
        send.performClick();
        TestSupport.waitForToast("发送成功");
        // Right after a send, the button is disabled and shows a countdown text.
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().startsWith("已发送("));
        // Advances the main looper's clock by 61 seconds, past the countdown, without real
        // waiting; the button then re-enables with the resend label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals("重新获取", send.getText().toString());

        // lastSms returns the code sent to this phone, so the login uses the real code.
        type(R.id.etCode, TestSupport.lastSms(phone));
        screen.findViewById(R.id.tvLogin).performClick();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        assertEquals("王小刚", UserManager.getInstance().getUserModel().getNAME());
        // Logging in on the phone screen must also finish the login screen behind it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void aMalformedPhoneAnEmptyCodeAndAWrongCodeAreRefused() throws Exception {
        // Seven digits is a malformed phone number; the phone check fires even though a code is
        // filled in.
        type(R.id.etPhone, "1380000");
        type(R.id.etCode, "123456");
        screen.findViewById(R.id.tvLogin).performClick();
        TestSupport.waitForToast("手机号码格式不正确");

        type(R.id.etPhone, "13800000002");
        type(R.id.etCode, "");
        screen.findViewById(R.id.tvLogin).performClick();
        TestSupport.waitForToast("验证码不能为空");

        // A wrong code must leave the user logged out and the screen open.
        type(R.id.etCode, "000000");
        screen.findViewById(R.id.tvLogin).performClick();
        TestSupport.waitForToast("验证码错误");
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(screen.isFinishing());
    }
}
