/*
 * Follows a lecture from the course detail screen into VideoActivity, then checks the player
 * screen and the cases where no replay opens. LiveRoomTest helpers click the lecture and read the
 * next started screen. They hand back the detail controller, which is kept in a field so tearDown
 * can take the screen down after each test. The player tests reach private fields of
 * VideoRootFrame by reflection, to read its address and to call its listener.
 */
package com.jalnevel.cslive.ui.vod;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.jalnevel.cslive.R;
import com.jalnevel.cslive.TestSupport;
import com.jalnevel.cslive.ui.coursedetail.CourseDetailActivity;
import com.jalnevel.cslive.ui.live.LiveRoomTest;
import com.tencent.qcload.playersdk.ui.VideoRootFrame;
import com.tencent.qcload.playersdk.util.PlayerListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReplayTest {

    /**
     * Null in tests that build no detail screen, since JUnit makes a new instance per test;
     * tearDown checks for that.
     */
    private ActivityController<CourseDetailActivity> detail;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        if (detail != null) {
            // Runs the rest of the lifecycle so the detail screen does not outlive the test.
            detail.pause().stop().destroy();
        }
    }

    @Test
    public void aFinishedLectureOpensItsReplayInThePlayer() throws Exception {
        TestSupport.logIn();
        detail = LiveRoomTest.clickLecture(101, "数轴与相反数");
        Intent next = LiveRoomTest.nextStarted(detail.get());
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());

        // Counting from here makes the wait below expect exactly one playback request from opening
        // the player.
        final int played = TestSupport.requests("/live/api/playback?");
        final VideoActivity video = Robolectric.buildActivity(VideoActivity.class, next).setup().get();
        VideoRootFrame player = (VideoRootFrame) video.findViewById(R.id.playerVideo);
        // The address handed to the player is private, so it is read by reflection. It must be the
        // replay address named after lecture 1011.
        Field url = VideoRootFrame.class.getDeclaredField("url");
        url.setAccessible(true);
        assertEquals("http://host.example/vod/1011.m3u8", url.get(player));
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestSupport.requests("/live/api/playback?") == played + 1;
            }
        });
        // Taken as the loading dialog; the wait ends once it is no longer showing.
        final Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !loading.isShowing();
            }
        });

        // Each tap on the player toggles the requested orientation: landscape first, then back to
        // portrait.
        player.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        player.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, video.getRequestedOrientation());
        video.onBackPressed();
        assertTrue(video.isFinishing());
    }

    @Test
    public void aPlayerErrorClosesTheLoadingAndSaysSo() throws Exception {
        TestSupport.logIn();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        VideoActivity.launch(screen, "http://host.example/vod/missing.m3u8", "1011", 1, "数轴与相反数");
        // Only create is run, and the loading dialog must already be showing after it.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, shadowOf(screen).getNextStartedActivity()).create().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // the player stand-in has no failing source, so its listener hears the error it would report
        Field listener = VideoRootFrame.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((PlayerListener) listener.get(video.findViewById(R.id.playerVideo))).onError(new IOException("unreachable"));
        // Checked without waiting, so the dialog must close within the onError call itself; only
        // the toast is waited for.
        assertFalse(loading.isShowing());
        TestSupport.waitForToast("视频加载失败");
    }

    @Test
    public void aLectureWithoutReplayVideoShowsItsToast() throws Exception {
        TestSupport.logIn();
        // This lecture of course 102 has no replay, so only a toast appears and nothing is
        // started.
        detail = LiveRoomTest.clickLecture(102, "匀速直线运动");
        TestSupport.waitForToast("未找到此节直播课回放视频");
        assertNull(shadowOf(detail.get()).getNextStartedActivity());
    }

    @Test
    public void anUnsignedStudentIsAskedToSignUpFirst() throws Exception {
        // Logs in as a student who is not signed up for course 101.
        TestSupport.logIn("100003", "888888");
        detail = LiveRoomTest.clickLecture(101, "数轴与相反数");
        TestSupport.waitForToast("请先报名！");
        assertFalse(detail.get().isFinishing());
        assertNull(shadowOf(detail.get()).getNextStartedActivity());
    }
}
