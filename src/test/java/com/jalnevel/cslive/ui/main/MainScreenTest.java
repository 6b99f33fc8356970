/*
 * Tests MainActivity in a 1024x768 dp configuration after a student login. setUp builds the screen
 * and waits for its tabs, and openTab selects a tab by title and returns that page's fragment view
 * through the ViewPager adapter. Lists are checked with rowTexts, which waits until both the
 * adapter count and the laid-out children reach the expected number. Permission requests are
 * answered by hand through the activity shadow, and the version tests follow this to the install
 * intent or the up-to-date toast. Back is tested with a temporary SecurityManager that turns the
 * app's process exit into an exception.
 */
package com.jalnevel.cslive.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.TestSupport;
import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.model.CourseModel;
import com.jalnevel.cslive.net.AxtService;
import com.jalnevel.cslive.ui.coursedetail.CourseDetailActivity;
import com.jalnevel.cslive.ui.login.LoginActivity;
import com.jalnevel.cslive.ui.mycourse.MyCourseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.security.Permission;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen as a logged-in student uses it: the home tab, a subject tab with its grade
 * picker, the personal centre, the version check and Back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp")
public class MainScreenTest {

    private MainActivity main;
    private TabLayout tabs;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabs = (TabLayout) main.findViewById(R.id.tableLayout);
        // The tab count stays zero until the screen has filled its TabLayout; waiting here lets
        // every test assume the tabs are in place.
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tabs.getTabCount() > 0;
            }
        });
    }

    /** Selects the tab with this title and answers the page's view. */
    private View openTab(String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns the CharSequence tab text into a String and turns a null text
            // into "null" instead of throwing.
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
                // Lets the pager settle on the selected page before that page is looked up.
                ShadowLooper.idleMainLooper();
                ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
                // Asks the adapter for position i; the test then treats the returned fragment's
                // view as the page on screen.
                Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
                return page.getView();
            }
        }
        // Thrown as an AssertionError, so a missing tab fails the test the same way an assertion
        // does.
        throw new AssertionError("no tab " + title);
    }

    /** Waits until the list shows rows, then answers their course names. */
    private static String rowTexts(final RecyclerView list, final int rows) throws Exception {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both counts must match: the adapter can hold the rows before RecyclerView has
                // laid them out, and children can lag behind the data.
                return list.getAdapter().getItemCount() == rows && list.getChildCount() == rows;
            }
        });
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tvCourseName);
            // Rows without a course-name view, such as the home tab's title row, are skipped; for
            // example, 5 rows give 4 names.
            if (name != null) {
                sb.append(name.getText()).append(';');
            }
        }
        return sb.toString();
    }

    /** Runs the main looper for this long. */
    private static void idle(long millis) throws Exception {
        // A wall-clock loop that idles the main looper about every 20 ms, so work posted from
        // background threads runs as it arrives. A 2000 ms call gives roughly 100 rounds.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void theHomeTabListsTheLiveCoursesAndATapOpensTheDetail() throws Exception {
        RecyclerView list = (RecyclerView) openTab("首页").findViewById(R.id.recycleView);
        // the title row, then the recommended courses of the school
        assertEquals("初一数学：有理数入门;高一物理：运动的描述;初二英语：听说提升班;高三数学：冲刺小班;",
                rowTexts(list, 5));

        // Child 2 is the second course row, after the title row and the first course; its click
        // must start the detail screen for course 102.
        list.getChildAt(2).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(102, detail.getIntExtra("courseId", 0));

        // Child 0 is the title row, which holds the my-course link.
        list.getChildAt(0).findViewById(R.id.layoutMyCourse).performClick();
        assertEquals(MyCourseActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRowBoundToAnotherCourseKeepsThatCoursesImage() throws Exception {
        RecyclerView list = (RecyclerView) openTab("首页").findViewById(R.id.recycleView);
        rowTexts(list, 5);
        // Child 1 is the first course row.
        final ImageView first = (ImageView) list.getChildAt(1).findViewById(R.id.ivCourseImage);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A CENTER scale type is taken as the sign that this row's course image has
                // loaded.
                return first.getScaleType() == ImageView.ScaleType.CENTER; // its course image arrived
            }
        });
        // Fetches the home list again to get the models of the first two courses; the second one's
        // image is replaced so that its load is the one still pending.
        CourseModel shown = AxtService.homeCourseList(1, 10).toBlocking().first().get(0);
        CourseModel other = AxtService.homeCourseList(1, 10).toBlocking().first().get(1);
        other.setB_IMG("no-picture.png");

        // the third row is bound to a course whose picture is still on its way, then, as scrolling
        // does, to the first course, whose picture is already here
        MainAdapter.MainViewHolder row = (MainAdapter.MainViewHolder) list.getChildViewHolder(list.getChildAt(2));
        // Two binds in a row, as recycling does: the second must win even though the first bind's
        // load settles later.
        row.setData(other);
        row.setData(shown);
        // Gives the pending load time to finish and be posted.
        idle(2000);
        // assertSame on the Bitmap shows that the third row holds the exact picture of the first
        // row, not the other course's art.
        assertSame(((BitmapDrawable) first.getDrawable()).getBitmap(),
                ((BitmapDrawable) ((ImageView) list.getChildAt(2).findViewById(R.id.ivCourseImage)).getDrawable()).getBitmap());
    }

    @Test
    public void theGradeButtonDoesNothingBeforeTheGradesArrive() throws Exception {
        // a subject page whose grade list has not arrived yet
        CourseFragment page = CourseFragment.newInstance("11");
        // commitNow runs the transaction at once, so the view exists on the next line; the grade
        // request has not been answered yet, and the click must open no popup.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.getView().findViewById(R.id.tvChangeCourse).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void aSubjectPageLeftBeforeItsGradesArriveHearsNothingMore() throws Exception {
        // the student leaves a subject page before its grade list arrives
        CourseFragment page = CourseFragment.newInstance("11");
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Removing the page right after adding it detaches it before its request is answered.
        main.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        idle(2000);
        // No toast may appear at all during two seconds of idling.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSubjectTabListsItsCoursesAndTheGradePickerFiltersThem() throws Exception {
        View page = openTab("数学");
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycleView);
        assertEquals("初一数学：有理数入门;高三数学：冲刺小班;", rowTexts(list, 2));

        page.findViewById(R.id.tvChangeCourse).performClick();
        ShadowLooper.idleMainLooper();
        // The popup is found through the application shadow's latest popup window; each row of its
        // list is a TextView holding a grade name.
        RecyclerView grades = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.pop_recyclerview);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grades.getChildCount(); i++) {
            names.append(((TextView) grades.getChildAt(i)).getText()).append(' ');
        }
        assertEquals("初一 初二 初三 高一 高二 高三 ", names.toString());

        // Index 5 is the sixth grade in the list just read; choosing it must leave one course.
        grades.getChildAt(5).performClick();
        assertEquals("高三数学：冲刺小班;", rowTexts(list, 1));

        page.findViewById(R.id.tvChangeCourse).performClick();
        // 初二 has no maths course
        grades.getChildAt(1).performClick();
        // An empty string means zero rows, since rowTexts joins nothing.
        assertEquals("", rowTexts(list, 0));
    }

    @Test
    public void thePersonalCentreShowsTheStudentLogsOutAndLogsBackIn() throws Exception {
        View page = openTab("个人中心");
        TextView name = (TextView) page.findViewById(R.id.tvUserName);
        TextView login = (TextView) page.findViewById(R.id.tvLogin);
        // The name of the default logged-in student, with the button offering logout.
        assertEquals("张小明", name.getText().toString());
        assertEquals("注销", login.getText().toString());

        page.findViewById(R.id.layoutMyCourse).performClick();
        assertEquals(MyCourseActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // While logged in, the click logs out at once, with no dialog, and hides the name.
        login.performClick();
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("登录", login.getText().toString());
        assertEquals(View.GONE, name.getVisibility());

        // The same button, now reading 登录, starts LoginActivity instead.
        login.performClick();
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        final LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) loginScreen.findViewById(R.id.etAccount)).setText("100003");
        ((EditText) loginScreen.findViewById(R.id.etPass)).setText("888888");
        loginScreen.findViewById(R.id.tvLogin).performClick();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return loginScreen.isFinishing();
            }
        });
        // The page's name view updates once the login screen finishes, without the tab being
        // reopened.
        assertEquals("王小刚", name.getText().toString());
        assertEquals("注销", login.getText().toString());
    }

    /** Answers the permission request the screen made last, as the system's dialog does. */
    private void answerPermission(boolean grant) {
        // The permission request shows up as an activity started for result; the plain get right
        // after takes the same intent off the other queue, so later checks for started activities
        // do not see it.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());
        // This extra holds the requested permission names; the first one must be external storage
        // write.
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, names[0]);
        if (grant) {
            // Granting in the application shadow lets later permission checks pass; the result
            // below alone would not change them.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        // One result per requested name, in the same order as the names.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Hands the answer back to the activity as the result of the request intent.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, answer);
    }

    @Test
    public void aNewerVersionAfterThePermissionShowsAForcedUpdateThatDownloadsTheApk() throws Exception {
        answerPermission(true);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog;
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A hidden negative button means the update cannot be declined.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertEquals("更新", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(main).peekNextStartedActivity() != null;
            }
        });
        // The install intent must view an APK type through a content URI.
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        File apk = new File(main.getExternalFilesDir(null), "download/school-live-2.0.0.apk");
        // The downloaded file must be 2048 bytes long.
        assertEquals(2048, apk.length());
    }

    @Test
    public void aRefusedPermissionIsToldAndTheVersionRowAsksAgainAndFindsItUpToDate() throws Exception {
        answerPermission(false);
        TestSupport.waitForToast("申请权限被拒绝");

        // the installed app is already the stand-in's newest version
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 2;
        // The version row makes a new permission request, which is answered with a grant this
        // time.
        openTab("个人中心").findViewById(R.id.layoutVersion).performClick();
        answerPermission(true);
        TestSupport.waitForToast("已经是最新版本啦");
    }

    @Test
    public void backOnceWarnsAndBackTwiceClosesTheApp() throws Exception {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        TestSupport.waitForToast("再按一次退出程序");
        // The first Back only warns and does not finish.
        assertFalse(main.isFinishing());

        // the second Back ends the process: refuse that here so the test JVM lives on
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, so installing this manager does not block the rest of
        // the test; only checkExit throws.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The message carries the exit status, so the catch can check it.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // A second Back straight after the first must end the process.
            main.dispatchKeyEvent(back);
            fail("the app did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally, so a failure cannot leave the manager in place for later tests.
            System.setSecurityManager(before);
        }
        // The activity is finished before the exit call is refused.
        assertTrue(main.isFinishing());
    }
}
