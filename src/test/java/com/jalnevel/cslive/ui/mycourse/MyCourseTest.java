/*
 * Covers the course list a logged-in student sees, and the cache screen. The first test waits
 * until every list item is laid out and reads the names in row order. It then clicks rows by index
 * to check which screen each starts and with which ID. The second test only checks that the cache
 * screen is declared and shows its title.
 */
package com.jalnevel.cslive.ui.mycourse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.TestSupport;
import com.jalnevel.cslive.ui.coursedetail.CourseDetailActivity;
import com.jalnevel.cslive.ui.main.MyCacheActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My courses (the courses and packages the student signed up for) and my cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp")
public class MyCourseTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void myCoursesListsTheSignedUpCoursesAndPackagesAndOpensThem() throws Exception {
        TestSupport.logIn();
        MyCourseActivity screen = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycleView);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Requiring every item as a child view keeps names in step with child positions,
                // so indexOf below also finds the right row to click.
                return list.getAdapter().getItemCount() > 0
                        && list.getChildCount() == list.getAdapter().getItemCount();
            }
        });
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvCourseName)).getText().toString());
        }
        // student 100001 signed up for 101, 102 and 104 and owns package 201 (later tests may add more)
        assertTrue(names.toString(), names.containsAll(Arrays.asList(
                "初一数学：有理数入门", "高一物理：运动的描述", "高三数学：冲刺小班", "初中数理套餐")));

        list.getChildAt(names.indexOf("初中数理套餐")).performClick();
        // getNextStartedActivity takes the intent off the queue, so the later call sees only the
        // intent from the second click.
        Intent combo = shadowOf(screen).getNextStartedActivity();
        assertEquals(ComboCourseDetailActivity.class.getName(), combo.getComponent().getClassName());
        // A package row opens the combo detail with packageId, while the course row below opens
        // the course detail with courseId.
        assertEquals(201, combo.getIntExtra("packageId", 0));

        list.getChildAt(names.indexOf("高一物理：运动的描述")).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(102, detail.getIntExtra("courseId", 0));
    }

    @Test
    public void myCacheIsRegisteredAndOpens() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyCacheActivity.class);
        // A null result would mean no activity is declared for this intent.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0));
        MyCacheActivity cache = Robolectric.buildActivity(MyCacheActivity.class, open).setup().get();
        // No log-in is needed here; the screen text begins with the screen's title.
        assertTrue(TestSupport.screenText(cache).startsWith("我的缓存"));
    }
}
