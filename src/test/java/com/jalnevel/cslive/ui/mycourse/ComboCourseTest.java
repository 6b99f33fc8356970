/*
 * Checks the package detail screen: how it opens from my courses, what it shows, and what each
 * lecture row does when clicked. pkg opens the screen and waits for its pager to get an adapter.
 * row finds a laid-out lecture row by its name. nextStarted waits on the application's queue of
 * started activities. Lecture rows pass live and replay requests on over the default EventBus, and
 * Events records them while the second test has it registered.
 */
package com.jalnevel.cslive.ui.mycourse;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.TestSupport;
import com.jalnevel.cslive.event.MessageEvent;
import com.jalnevel.cslive.model.MyComboCourseDetailModel;
import com.jalnevel.cslive.ui.ShopSupport;
import com.jalnevel.cslive.ui.live.LiveActivity;
import com.jalnevel.cslive.ui.login.LoginActivity;
import com.jalnevel.cslive.ui.vod.VideoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen lets every lecture row lay out, since row only searches child views that exist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ComboCourseTest {

    /** Hears the events a lecture row hands on. */
    public static class Events {
        /**
         * Every MessageEvent delivered while registered, in the order received. The second test
         * reads each event's type and data.
         */
        final List<MessageEvent> heard = new ArrayList<>();

        /**
         * EventBus finds this method through the Subscribe annotation and its MessageEvent
         * parameter, so the method must stay public.
         */
        @Subscribe
        public void on(MessageEvent e) {
            heard.add(e);
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        ShopSupport.closeAll();
    }

    private ComboCourseDetailActivity pkg(Intent intent) throws Exception {
        final ComboCourseDetailActivity a = ShopSupport.open(ComboCourseDetailActivity.class, intent);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A set adapter is taken as the sign that the package has loaded; the assertions
                // read views only after that.
                return ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter() != null;
            }
        });
        return a;
    }

    private static Intent pkgIntent(int packageId) {
        return new Intent(RuntimeEnvironment.getApplication(), ComboCourseDetailActivity.class).putExtra("packageId", packageId);
    }

    /** The lecture row that reads this name. */
    private static View row(ComboCourseDetailActivity a, String name) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycleView);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows currently laid out are compared, so a row that is not a child view is not
            // found.
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tvCourseName)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Failing with the name makes a missing row plain in the test report.
        throw new AssertionError("no row " + name);
    }

    private static Intent nextStarted() throws Exception {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Peeking leaves the intent queued so that the get below returns it. Each call of
                // this method therefore takes exactly one intent off the application's queue.
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theStudentsPackageOpensFromMyCoursesWithItsPricesIntroAndLectures() throws Exception {
        TestSupport.logIn();
        final MyCourseActivity mine = ShopSupport.open(MyCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCourseActivity.class));
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits on the screen text because the package row is the one this test must
                // click.
                return TestSupport.screenText(mine).contains("初中数理套餐");
            }
        });
        RecyclerView courses = (RecyclerView) mine.findViewById(R.id.recycleView);
        for (int i = 0; i < courses.getChildCount(); i++) {
            View item = courses.getChildAt(i);
            if ("初中数理套餐".equals(((TextView) item.findViewById(R.id.tvCourseName)).getText().toString())) {
                item.performClick();
            }
        }
        // The click must start the detail screen with package ID 201, and that same intent then
        // opens it.
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(201, open.getIntExtra("packageId", 0));

        ComboCourseDetailActivity a = pkg(open);
        assertEquals("初中数理套餐", ((TextView) a.findViewById(R.id.tvCourseName)).getText().toString());
        // Both prices show two spaces after the label or currency sign.
        assertEquals("原价  199.0", ((TextView) a.findViewById(R.id.tvOriginalPrise)).getText().toString());
        assertEquals("¥  159.0", ((TextView) a.findViewById(R.id.tvMemberPrise)).getText().toString());
        assertEquals("初一数学与高一物理两门直播课打包学习。", ((TextView) a.findViewById(R.id.tv_intro)).getText().toString());
        String screen = TestSupport.screenText(a);
        // Lectures of both courses are numbered in one run, so the physics lectures follow the
        // maths ones as 4 and 5.
        assertTrue(screen, screen.contains("第1讲\n数轴与相反数\n时间：2025-03-01 19:00-20:00\n精彩回放\n"));
        assertTrue(screen, screen.contains("第4讲\n质点与参考系\n") && screen.contains("第5讲\n速度与加速度\n"));
    }

    @Test
    public void aLectureRowHandsOnAsItsStatusSays() throws Exception {
        TestSupport.logIn();
        ComboCourseDetailActivity a = pkg(pkgIntent(201));
        Events events = new Events();
        // Registered only around the clicks and removed in the finally block, so it never stays on
        // the shared bus after a failure.
        EventBus.getDefault().register(events);
        try {
            row(a, "有理数的加减法").performClick();
            // A lecture not yet started only shows a toast and posts no event.
            TestSupport.waitForToast("课程还未开始");
            // The live lecture posts type 8 with its room ID, and the ended lecture with a replay
            // posts type 7 with its lecture ID, as the checks below show.
            row(a, "质点与参考系").performClick();
            row(a, "数轴与相反数").performClick();
            // the live row bound again to the ended lecture without a replay hands on nothing
            RecyclerView list = (RecyclerView) a.findViewById(R.id.recycleView);
            View live = row(a, "质点与参考系");
            // Binds the live row's holder to the data at the ended lecture's position, so the same
            // view now stands for a lecture with no replay.
            list.getAdapter().bindViewHolder(list.getChildViewHolder(live), list.getChildAdapterPosition(row(a, "绝对值")));
            live.performClick();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // Two events in all: the not-started click and the click on the rebound row add none.
        assertEquals(2, events.heard.size());
        assertEquals(8, events.heard.get(0).type);
        assertEquals("room1021", ((MyComboCourseDetailModel.ListLectureBean) events.heard.get(0).data).getROOM_ID());
        assertEquals(7, events.heard.get(1).type);
        assertEquals(1011, ((MyComboCourseDetailModel.ListLectureBean) events.heard.get(1).data).getID());
        // the live room and the replay take over from here
        Set<String> started = new HashSet<>(Arrays.asList(nextStarted().getComponent().getClassName(),
                nextStarted().getComponent().getClassName()));
        // The two started screens are compared as a set, so the order in which they start is not
        // checked.
        assertEquals(new HashSet<>(Arrays.asList(VideoActivity.class.getName(), LiveActivity.class.getName())), started);
    }

    @Test
    public void anUnknownPackageIsToldAndALoggedOutRowOpensLogIn() throws Exception {
        ShopSupport.open(ComboCourseDetailActivity.class, pkgIntent(0));
        // Package ID 0 is answered with a toast.
        TestSupport.waitForToast("课程包不存在");

        ComboCourseDetailActivity a = pkg(pkgIntent(201));
        // With no one logged in, clicking a lecture row starts LoginActivity from the detail
        // screen.
        row(a, "质点与参考系").performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
