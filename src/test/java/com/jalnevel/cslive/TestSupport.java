package com.jalnevel.cslive;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.model.UserModel;
import com.jalnevel.cslive.net.AxtService;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import schoolapi.SchoolApiServer;

import static org.junit.Assert.fail;

/**
 * Starts the school API stand-in on loopback, resets what the app keeps between tests, waits for
 * the app's network answers and reads what it shows.
 */
public class TestSupport {

    private static boolean started;
    /** Every record the stand-in logged: its requests and its text messages. */
    private static final List<String> SERVER_LOG = new ArrayList<>();

    public static synchronized void startServer() throws Exception {
        if (started) {
            return;
        }
        try {
            SchoolApiServer.start("host.example", 80);
        } catch (BindException alreadyRunning) {
            // another test class loader started it in this JVM
        }
        Logger.getLogger("schoolapi").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                synchronized (SERVER_LOG) {
                    SERVER_LOG.add(record.getMessage());
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        started = true;
    }

    /** Starts the stand-in and forgets the logged-in student and the open activities. */
    public static void reset() throws Exception {
        startServer();
        UserManager.getInstance().logout();
        StuApplication.getActivityList().clear();
    }

    /** Student 1 of the stand-in's data: a VIP, signed up for courses 101, 102 and 104. */
    public static final String ACCOUNT = "100001";
    public static final String PASSWORD = "123456";

    public static UserModel logIn() {
        return logIn(ACCOUNT, PASSWORD);
    }

    /** Logs a student of the stand-in's data in, as the login screen does, and returns it. */
    public static UserModel logIn(String account, String password) {
        UserModel user = AxtService.userLogin(account, password).toBlocking().first();
        UserManager.getInstance().saveUserPassword(user.getSTU_NUM(), password);
        UserManager.getInstance().save(user);
        return user;
    }

    /** The last identify code that the stand-in sent to this phone as its text message. */
    public static String lastSms(String phone) {
        String code = null;
        synchronized (SERVER_LOG) {
            for (String line : SERVER_LOG) {
                if (line.startsWith("SMS " + phone + " ")) {
                    code = line.substring(("SMS " + phone + " ").length()).trim();
                }
            }
        }
        return code;
    }

    /** How many requests to the path (with its query, e.g. "/vip/api/createVipOrder?") arrived. */
    public static int requests(String start) {
        synchronized (SERVER_LOG) {
            int n = 0;
            for (String line : SERVER_LOG) {
                if (line.contains(" " + start)) {
                    n++;
                }
            }
            return n;
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }

    /** Waits until the toast reads text. */
    public static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The texts of all visible TextViews of the activity, in layout order. */
    public static String screenText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
