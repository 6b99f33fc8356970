/*
 * Checks which screen the app lands on at launch. launch resolves the package's launcher intent
 * and builds that activity, then builds the activity it started next and prints that screen's
 * visible text. Without a saved student the screen is LoginActivity; after TestSupport.logIn it is
 * MainActivity.
 */
package com.jalnevel.cslive;

import android.app.Activity;
import android.content.Intent;

import com.jalnevel.cslive.ui.login.LoginActivity;
import com.jalnevel.cslive.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its manifest's launcher, as a user does, and prints the screen it lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private Activity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity start = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        // The screen returned is the first activity the launcher started, not the launcher itself,
        // so launch expects the launcher to start another activity during setup.
        Intent next = shadowOf(start).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        System.out.println("Started " + screen.getClass().getSimpleName() + ":\n" + TestSupport.screenText(screen));
        return screen;
    }

    @Test
    public void aNewStudentLandsOnTheLoginScreen() throws Exception {
        assertEquals(LoginActivity.class, launch().getClass());
    }

    @Test
    public void aLoggedInStudentLandsOnTheMainScreen() throws Exception {
        // Logging in first saves the student and password in UserManager before launch, which the
        // test expects to route to MainActivity.
        TestSupport.logIn();
        assertEquals(MainActivity.class, launch().getClass());
    }
}
