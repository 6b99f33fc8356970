/*
 * Checks the course detail screen against the school API server. Each test registers a fresh
 * student through ShopSupport, opens CourseDetailActivity for one course id, and drives its join
 * button and the promote-code and pay dialogs. Results are read from the screen, from toasts, from
 * request counts in the server log, and from the course's sign_up value fetched through
 * AxtService. The course ids play these roles: 101 is free with lectures, 102 is a free sign-up,
 * 103 needs a promote code, 104 is full and 105 goes straight to payment.
 */
package com.jalnevel.cslive.ui.coursedetail;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.TestSupport;
import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.model.UserModel;
import com.jalnevel.cslive.net.AxtService;
import com.jalnevel.cslive.ui.ShopSupport;
import com.jalnevel.cslive.ui.login.LoginActivity;
import com.jalnevel.cslive.ui.mycourse.MyCourseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import billing.BillingStandIn;
import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    @Before
    public void setUp() throws Exception {
        // Starts the server and logs out any student left by another test class, before newStudent
        // logs in a fresh one.
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        // paid is static, so a test that sets it to true would otherwise leave payments succeeding
        // for later tests. Closing every opened screen keeps old screens from reacting to the next
        // test.
        BillingStandIn.paid = false;
        ShopSupport.closeAll();
    }

    /**
     * The screen sets the ViewPager's adapter once the course answer arrives, so waiting for the
     * adapter means the course data is on screen.
     */
    private CourseDetailActivity detail(int courseId) throws Exception {
        final CourseDetailActivity a = ShopSupport.open(CourseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("courseId", courseId));
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter() != null;
            }
        });
        return a;
    }

    private static TextView join(CourseDetailActivity a) {
        return (TextView) a.findViewById(R.id.tvJoinCourse);
    }

    /**
     * Asks the server directly, blocking, for the course's sign_up value for this student. The
     * tests expect 1 once signed up and 0 otherwise.
     */
    private static int signedUp(UserModel student, int courseId) {
        return AxtService.courseDetailList(student.getID(), courseId).toBlocking().first().getSign_up();
    }

    /** Picks a way of paying (layoutWx or layoutZfb) in the pay dialog and pays. */
    private static void pay(int way) {
        // A way of paying must be clicked before tvPay. Tapping tvPay with no way picked only
        // shows a toast, as the promote-code test checks.
        ShopSupport.clickInDialog(way);
        ShopSupport.clickInDialog(R.id.tvPay);
    }

    private static void enterPromoteCode(String code) {
        ((EditText) ShopSupport.latestDialog().findViewById(R.id.et_promote)).setText(code);
        ShopSupport.clickInDialog(R.id.tv_sure);
    }

    /**
     * The 1200dp height lets more lecture rows be laid out, and screenText reads only views that
     * exist.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void aFreeCourseShowsItsNameIntroTeacherPageAndLectures() throws Exception {
        ShopSupport.newStudent();
        // The teacher picture may already have been requested, so the count is taken first and the
        // wait at the end needs a new request.
        int teacherPages = TestSupport.requests("/pic/teacher_1.png");
        final CourseDetailActivity a = detail(101);
        assertEquals("初一数学：有理数入门", ((TextView) a.findViewById(R.id.tvCourseName)).getText().toString());
        assertEquals("价格  0.0", ((TextView) a.findViewById(R.id.tvOriginalPrise)).getText().toString());
        assertEquals("免费报名", join(a).getText().toString());
        assertEquals("从数轴到有理数的四则运算，打好初中数学基础。",
                shadowOf((WebView) a.findViewById(R.id.tv_intro)).getLastLoadDataWithBaseURL().data);
        String screen = TestSupport.screenText(a);
        // screenText puts each TextView on its own line, so the first lecture row must appear as
        // these lines in this order.
        assertTrue(screen, screen.contains("第 1 讲 :\n数轴与相反数\n开课时间 ：19:00-20:00  (星期六)\n课后测试\n精彩回放\n"));
        assertTrue(screen, screen.contains("绝对值\n") && screen.contains("已结束\n") && screen.contains("未开始\n"));

        // the lecture test page
        ((RecyclerView) a.findViewById(R.id.recycleView)).getChildAt(0).findViewById(R.id.tvTest).performClick();
        // The test button opens an ACTION_VIEW intent whose address ends with course 101 and
        // lecture 1011.
        Intent test = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, test.getAction());
        assertTrue(test.getDataString(), test.getDataString().endsWith("&courseId=101&lectureId=1011"));

        // the replay row bound again to the ended lecture without a replay takes no tap
        RecyclerView lectures = (RecyclerView) a.findViewById(R.id.recycleView);
        RecyclerView.ViewHolder replayRow = lectures.findViewHolderForAdapterPosition(0);
        // Binding row 0's holder to position 1 reuses it the way scrolling would. performClick
        // returns false only when no click listener ran.
        lectures.getAdapter().bindViewHolder(replayRow, 1);
        assertFalse(replayRow.itemView.findViewById(R.id.layoutLive).performClick());

        // the teacher page: its address comes from the stand-in and the picture is fetched
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Page 2 is the teacher page. The wait fails after ten seconds unless a new picture
        // request arrives.
        final int before = teacherPages;
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestSupport.requests("/pic/teacher_1.png") > before;
            }
        });
    }

    @Test
    public void freeSignUpMakesTheCourseTheStudents() throws Exception {
        UserModel student = ShopSupport.newStudent();
        CourseDetailActivity a = detail(102);
        join(a).performClick();
        TestSupport.waitForToast("报名成功");
        assertEquals("已报名", join(a).getText().toString());
        assertFalse(join(a).isEnabled());
        assertEquals(1, signedUp(student, 102));

        // Opening MyCourseActivity through ShopSupport lets closeAll destroy it as well. The wait
        // ends once course 102's name shows in its list.
        final MyCourseActivity mine = ShopSupport.open(MyCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class));
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestSupport.screenText(mine).contains("高一物理：运动的描述");
            }
        });
    }

    @Test
    public void leavingBeforeTheSignUpAnswersLeavesTheClosedScreenAlone() throws Exception {
        ShopSupport.newStudent();
        CourseDetailActivity a = detail(102);
        // the sign-up request waits until the student has left the screen
        final TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return io;
            }
        });
        try {
            join(a).performClick();
            // The screen is destroyed before the queued request runs. The join button must keep
            // its original text afterwards.
            ShopSupport.closeAll();
            io.triggerActions();
        } finally {
            // The hook is cleared in finally, so later tests get the real io scheduler even when
            // this one fails.
            RxJavaHooks.setOnIOScheduler(null);
        }
        // Idling delivers anything the request posted to the main thread before the check.
        ShadowLooper.idleMainLooper();
        assertEquals("免费报名", join(a).getText().toString());
    }

    @Test
    public void aPromoteDialogBroughtBackAfterARotationStillCancels() throws Exception {
        ShopSupport.newStudent();
        // The screen is built here rather than through ShopSupport.open, which returns only the
        // activity, because recreate needs the controller. The finally block destroys it.
        ActivityController<CourseDetailActivity> c = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("courseId", 103)).setup();
        try {
            final CourseDetailActivity a = c.get();
            TestSupport.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter() != null;
                }
            });
            join(a).performClick();
            ShopSupport.waitForDialog(R.id.et_promote);
            // recreate destroys and rebuilds the activity as a rotation does, and the dialog shown
            // again must still close on cancel.
            c.recreate();
            ShopSupport.waitForDialog(R.id.et_promote);
            ShopSupport.clickInDialog(R.id.tv_cancel);
            ShadowLooper.idleMainLooper();
            assertFalse(ShopSupport.latestDialog().isShowing());
        } finally {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void aPromotedCourseChecksItsCodeThenAsksHowToPay() throws Exception {
        ShopSupport.newStudent();
        CourseDetailActivity a = detail(103);
        assertEquals("加入课程", join(a).getText().toString());
        join(a).performClick();
        ShopSupport.waitForDialog(R.id.et_promote);
        // An empty code and a wrong code each give a toast and stop there. An accepted code moves
        // on to the pay step, where tvPay with no way picked gives the choose-a-way toast.
        enterPromoteCode("");
        TestSupport.waitForToast("推荐码不能为空！");
        enterPromoteCode("TG2024");
        TestSupport.waitForToast("推荐码错误");
        enterPromoteCode("TG2025");
        ShopSupport.clickInDialog(R.id.tvPay);
        TestSupport.waitForToast("请选择支付方式");
    }

    @Test
    public void payingEitherWayMakesAnOrderAndEndsUnpaid() throws Exception {
        UserModel student = ShopSupport.newStudent();
        CourseDetailActivity a = detail(105);
        // The count is taken before paying, because the server log also holds requests from
        // earlier tests.
        int orders = TestSupport.requests("/buyCourse/buy?");
        join(a).performClick();
        pay(R.id.layoutWx);
        TestSupport.waitForToast("支付失败");
        // Both failures show the same text, so the first toast is forgotten and the second wait
        // needs a fresh one.
        ShadowToast.reset();
        join(a).performClick();
        pay(R.id.layoutZfb);
        TestSupport.waitForToast("支付失败");
        // Each attempt sends one order request. Unpaid, the button keeps its text and the student
        // stays unsigned.
        assertEquals(orders + 2, TestSupport.requests("/buyCourse/buy?"));
        assertEquals("加入课程", join(a).getText().toString());
        assertEquals(0, signedUp(student, 105));
    }

    @Test
    public void paidEitherWayTheCourseIsSignedUp() throws Exception {
        // Set before any payment, so both ways end in success. tearDown sets it back.
        BillingStandIn.paid = true;
        UserModel student = ShopSupport.newStudent();
        CourseDetailActivity wx = detail(105);
        join(wx).performClick();
        pay(R.id.layoutWx);
        TestSupport.waitForToast("报名成功");
        assertEquals("已报名", join(wx).getText().toString());
        assertEquals(1, signedUp(student, 105));

        ShadowToast.reset();
        // Course 103 is paid the other way, after its promote code, in a second screen opened for
        // the same student.
        CourseDetailActivity zfb = detail(103);
        join(zfb).performClick();
        ShopSupport.waitForDialog(R.id.et_promote);
        enterPromoteCode("TG2025");
        pay(R.id.layoutZfb);
        TestSupport.waitForToast("报名成功");
        assertEquals("已报名", join(zfb).getText().toString());
        assertEquals(1, signedUp(student, 103));
    }

    @Test
    public void aFullCourseIsClosedAndALoggedOutStudentIsSentToLogIn() throws Exception {
        ShopSupport.newStudent();
        CourseDetailActivity full = detail(104);
        assertEquals("已报满", join(full).getText().toString());
        assertFalse(join(full).isEnabled());

        // The screen then loads logged out, and the join tap starts LoginActivity instead of
        // signing up.
        UserManager.getInstance().logout();
        CourseDetailActivity a = detail(101);
        join(a).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
