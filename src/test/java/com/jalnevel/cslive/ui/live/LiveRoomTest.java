/*
 * Drives the live room through Robolectric. Each test signs a student in, clicks the live area of
 * a named lecture row on course 102's detail screen, builds LiveActivity from the intent that
 * click starts, and waits until the online-count label has text. Other group members are simulated
 * by switching the shared TIMManager login to their id, sending a text or custom element to group
 * room1021, and then switching back to student 1. Arrival of chat is checked through the screen
 * text, and arrival of danmaku through DanmakuView's private item list, read by reflection. Both
 * built activities are kept in fields so that tearDown can destroy whichever is still alive.
 */
package com.jalnevel.cslive.ui.live;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.jalnevel.cslive.R;
import com.jalnevel.cslive.TestSupport;
import com.jalnevel.cslive.model.CurLiveInfo;
import com.jalnevel.cslive.net.AxtService;
import com.jalnevel.cslive.qcloud.QavsdkControl;
import com.jalnevel.cslive.ui.coursedetail.CourseDetailActivity;
import com.jalnevel.cslive.ui.zoomImage.ZoomImageActivity;
import com.jalnevel.cslive.utils.Constants;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.ui.widget.DanmakuView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 13 and 14: entering a live lecture from its row and the live room (online count, chat and
 * danmaku, quitting). Other members are played by the IM stand-in, signed in under their ids.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one begins from TestSupport's reset state rather than
        // from whatever the previous test left behind.
        TestSupport.reset();
    }

    /**
     * Opens the course's detail screen and clicks the action of the lecture row with this name. The
     * caller destroys the screen when done, so that its lecture list hears no later test's clicks.
     */
    public static ActivityController<CourseDetailActivity> clickLecture(int courseId, final String lecture) throws Exception {
        // setup() takes the screen through create, start and resume, so the lecture list starts
        // filling before the wait below.
        ActivityController<CourseDetailActivity> controller = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent().putExtra("courseId", courseId)).setup();
        final CourseDetailActivity detail = controller.get();
        // A one-element array, because the anonymous Callable can capture only final locals but
        // still has to hand the found row back out.
        final View[] row = new View[1];
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = (RecyclerView) detail.findViewById(R.id.recycleView);
                // Only laid-out children are searched, and a null or empty list keeps the
                // condition false instead of throwing while the screen is still loading.
                for (int i = 0; list != null && i < list.getChildCount(); i++) {
                    View child = list.getChildAt(i);
                    // Rows are matched on their course-name text; if several rows match, the last
                    // one on screen wins.
                    if (lecture.equals(((TextView) child.findViewById(R.id.tvCourseName)).getText().toString())) {
                        row[0] = child;
                    }
                }
                // The scroll uses the first visible row's height, so each poll brings roughly one
                // more row into layout. For example, with 100px rows, each poll moves 100px
                // further down until the lecture appears.
                if (row[0] == null && list != null && list.getChildCount() > 0) {
                    list.scrollBy(0, list.getChildAt(0).getHeight()); // scrolls down to rows further on
                }
                return row[0] != null;
            }
        });
        // Clicks the row's live area rather than the row itself. The caller checks what follows: a
        // started LiveActivity, or a toast.
        row[0].findViewById(R.id.layoutLive).performClick();
        return controller;
    }

    /** Waits until the activity started another one and returns its intent. */
    public static Intent nextStarted(final Activity activity) throws Exception {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent queued, so the get call after the wait still returns it.
                return Shadows.shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // would see the next intent or null.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private ActivityController<CourseDetailActivity> detail;
    private ActivityController<LiveActivity> controller;

    @After
    public void tearDown() {
        // The detail screen comes first, then the live room. Either may be null when a test never
        // built it or failed before doing so.
        for (ActivityController<?> c : new ActivityController<?>[] {detail, controller}) {
            // Skips an activity that the test already destroyed, as the quit test does, so it is
            // not taken through pause, stop and destroy a second time.
            if (c != null && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /** Logs student 1 in and enters live lecture 1021 from its row, as far as the online count. */
    private LiveActivity enterLiveLecture() throws Exception {
        // Uses the default login; for this account the lecture row starts LiveActivity instead of
        // the sign-up toast that the last test expects for 100003.
        TestSupport.logIn();
        detail = clickLecture(102, "质点与参考系");
        Intent next = nextStarted(detail.get());
        // Fails early if the row opened some other screen, so the LiveActivity built next really
        // receives the lecture's intent.
        assertEquals(LiveActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(LiveActivity.class, next).setup();
        final LiveActivity live = controller.get();
        // A non-empty count label is the readiness point for every test; the later checks on
        // CurLiveInfo and the AV room run only after this wait.
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return number(live).length() > 0;
            }
        });
        return live;
    }

    /**
     * Reads the count label as plain text; its expected form is 当前, then the number, then 人.
     */
    private static String number(Activity live) {
        return ((TextView) live.findViewById(R.id.tv_number)).getText().toString();
    }

    /** The room's online count as the stand-in keeps it (student 3, never in the room, leaves it). */
    private static int onlineCount() {
        // The third argument adds or removes a member: in the first test, 1 raises the count by
        // one for user 2 and 0 brings it back. toBlocking().first() waits for the observable's
        // first value.
        return AxtService.getGroupMemberCount("3", "room1021", 0, 1, "1.0").toBlocking().first().getOnlineCount();
    }

    /** Sends a message to the lecture's group from another member's IM client. */
    private static void sendFrom(String member, TIMElem elem) {
        // Switches TIMManager's signed-in user to the other member, so the group message goes out
        // under that member's id.
        TIMManager.getInstance().login(member, "", new TIMCallBack() {
            @Override
            public void onSuccess() {
            }
        });
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        // A null callback means the send result is not awaited; the tests wait on what the screen
        // shows instead.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "room1021").sendMessage(msg, null);
        // Signs student 1 back in, so the room's own later sends run as that student. TEST_S + 1
        // builds the id by string concatenation.
        TIMManager.getInstance().login(Constants.TEST_S + 1, "", new TIMCallBack() {
            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Commands travel as custom elements holding UTF-8 JSON bytes, while chat travels as text
     * elements. The tests use this split for joins, leaves and the start of class.
     */
    private static TIMElem command(String json) throws Exception {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.getBytes("UTF-8"));
        return elem;
    }

    /**
     * Fills the keyboard library's input and clicks its send button, the same path a student
     * takes. Nothing is trimmed or checked here, so the room's own checks are the ones exercised.
     */
    private static void typeAndSend(LiveActivity live, String text) {
        ((EditText) live.findViewById(com.calnelin.keyboard.R.id.message_edit_text)).setText(text);
        live.findViewById(com.calnelin.keyboard.R.id.btn_send).performClick();
    }

    /** Reads the items the danmaku stand-in keeps (it has no public accessor; nothing is drawn). */
    private static boolean danmakuShows(LiveActivity live, String text) throws Exception {
        // mDanmakus is a private field of DanmakuView, so renaming it in the library makes this
        // lookup fail with NoSuchFieldException.
        Field kept = DanmakuView.class.getDeclaredField("mDanmakus");
        kept.setAccessible(true);
        // Matches on a substring of each item's text, so an item counts if its text contains the
        // message anywhere.
        for (BaseDanmaku item : ((IDanmakus) kept.get(live.findViewById(R.id.sv_danmaku))).getCollection()) {
            if (item.text.toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void waitForChatAndDanmaku(final LiveActivity live, final String text) throws Exception {
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Both conditions must hold together: the text is visible on screen and a danmaku
                // item carries it. Either one alone keeps the wait going.
                return TestSupport.screenText(live).contains(text) && danmakuShows(live, text);
            }
        });
    }

    /** The chat row whose text is this one, or null. */
    private static View chatRow(LiveActivity live, String text) {
        // Only attached children are searched, so a row that has scrolled off screen gives null
        // even though the adapter still holds it.
        RecyclerView chat = (RecyclerView) live.findViewById(R.id.recylerView);
        for (int i = 0; i < chat.getChildCount(); i++) {
            TextView content = (TextView) chat.getChildAt(i).findViewById(R.id.tv_content);
            // content can be null for rows that have no tv_content view, and those rows are
            // skipped.
            if (content != null && text.equals(content.getText().toString())) {
                return chat.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the view shows a picture that Glide loaded, not the placeholder or error art of the app. */
    private static boolean showsPicture(ImageView view) {
        // Glide fades a new image in through a TransitionDrawable whose layer 1 is the incoming
        // picture, so that layer is the one tested. The app's placeholder and error art are not
        // GlideDrawable and give false.
        Drawable drawable = view.getDrawable();
        if (drawable instanceof TransitionDrawable) { // still fading in
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        return drawable instanceof GlideDrawable;
    }

    @Test
    public void aLiveLectureOpensTheRoomWithTheOnlineCountOfTheStandIn() throws Exception {
        LiveActivity live = enterLiveLecture();
        // The group id and room number asserted here are those of lecture 1021, which this entry
        // path opens.
        assertEquals("room1021", CurLiveInfo.getGroupId());
        // Expects zero hits on the password-login path with account 100001 during entry.
        assertEquals(0, TestSupport.requests("/api/student/loginNew?os_type=3&username=100001&password="));
        assertEquals(1021, CurLiveInfo.getRoomNum());
        // CurLiveInfo's title has no getter here, so it is read by reflection; get(null) works
        // because the field is static.
        Field title = CurLiveInfo.class.getDeclaredField("title");
        title.setAccessible(true);
        assertEquals("质点与参考系", title.get(null));
        // A non-null room on the AV context shows that the AV room was entered, not only the IM
        // group.
        assertNotNull(QavsdkControl.getInstance().getAVContext().getRoom());
        int count = onlineCount();
        assertEquals("当前" + count + "人", number(live));

        // a second student joins the room and announces it in the group, then leaves
        assertEquals(count + 1, AxtService.getGroupMemberCount("2", "room1021", 1, 1, "1.0").toBlocking().first().getOnlineCount());
        // The server count is raised first, then the userAction 1 command is sent, and the label
        // must follow. For example, a count of 5 must show 当前6人.
        sendFrom(Constants.TEST_S + 2, command("{\"userAction\":1,\"actionParam\":\"\"}"));
        TestSupport.waitFor(textIs(live, "当前" + (count + 1) + "人"));
        // Flag 0 takes user 2 back out, and the userAction 2 command must bring the label back to
        // the original number.
        assertEquals(count, AxtService.getGroupMemberCount("2", "room1021", 0, 1, "1.0").toBlocking().first().getOnlineCount());
        sendFrom(Constants.TEST_S + 2, command("{\"userAction\":2,\"actionParam\":\"\"}"));
        TestSupport.waitFor(textIs(live, "当前" + count + "人"));
    }

    /**
     * Returns a new condition on each call, so both waits in the first test can share the same
     * label comparison.
     */
    private static Callable<Boolean> textIs(final LiveActivity live, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(number(live));
            }
        };
    }

    @Test
    public void aSentMessageAndAnotherMembersMessageShowInTheChatAndAsDanmaku() throws Exception {
        final LiveActivity live = enterLiveLecture();
        // Sent as student 1 through the input; the message must come back both as a chat row and
        // as a danmaku item.
        typeAndSend(live, "老师好");
        waitForChatAndDanmaku(live, "老师好");
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the avatar in the student's own row is a picture Glide loaded, not
                // the app's default art.
                return showsPicture((ImageView) chatRow(live, "老师好").findViewById(R.id.ivImage)); // the student's avatar
            }
        });

        TIMTextElem text = new TIMTextElem();
        // A chat message is a text element holding JSON with nickname, headimage, content,
        // sendtime, sex and type. An empty headimage leads the row to its default art.
        text.setText("{\"nickname\":\"李小红\",\"headimage\":\"\",\"content\":\"我也到了\",\"sendtime\":\"19:01:02\",\"sex\":2,\"type\":3}");
        sendFrom(Constants.TEST_S + 2, text);
        waitForChatAndDanmaku(live, "我也到了");
        // The sender's nickname must appear on screen along with the content.
        assertTrue(TestSupport.screenText(live).contains("李小红"));
        // she sent no avatar, so her row shows the default art, not the student's avatar
        ShadowLooper.idleMainLooper();
        // The main looper is idled first so any pending image result is applied; without that,
        // false could simply mean the image had not loaded yet.
        assertFalse(showsPicture((ImageView) chatRow(live, "我也到了").findViewById(R.id.ivImage)));
    }

    /** A touch event as the player gets it when it lies top px below the screen's top. */
    private static MotionEvent touch(int action, long downTime, float x, float y, float top) {
        // The event is built at screen position y + top and then offset. For example, top 200 and
        // y 300 give a raw y of 500 and a local y of 300.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y + top, 0);
        event.offsetLocation(0, -top); // as a parent hands it on: the player's coordinates, the raw ones stay the screen's
        return event;
    }

    @Test
    public void anUpwardDragOnTheLeftOfThePlayerBrightensByItsShareOfTheHeight() throws Exception {
        LiveActivity live = enterLiveLecture();
        View player = live.findViewById(R.id.views);
        int height = player.getHeight();
        // The expected brightness change is a share of this height, so a zero height would leave
        // the drag with nothing to measure.
        assertTrue(height > 0);
        long down = SystemClock.uptimeMillis();
        // x 10 is on the player's left side. The drag goes from half the height to a quarter of
        // it; for a height of 400, that is from 200 up to 100.
        player.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, down, 10, height / 2, 200));
        player.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, down, 10, height / 4, 200));
        player.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, down, 10, height / 4, 200));
        // from the starting 50%, a quarter of the height up adds 25%
        assertEquals(0.75f, live.getWindow().getAttributes().screenBrightness, 0.02f);
    }

    @Test
    public void anImageMessageOpensItInTheZoomScreen() throws Exception {
        final LiveActivity live = enterLiveLecture();
        TIMTextElem image = new TIMTextElem();
        // isImage together with width and height marks content as a picture URL, which the room
        // shows in iv_chat_image instead of as text.
        image.setText("{\"nickname\":\"李小红\",\"headimage\":\"\",\"content\":\"http://host.example/pic/zoom.png\","
                + "\"sendtime\":\"19:02:00\",\"sex\":2,\"type\":3,\"isImage\":true,\"width\":24,\"height\":24}");
        sendFrom(Constants.TEST_S + 2, image);
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // findViewById searches the whole window, so the wait ends as soon as any chat
                // image view exists.
                return live.findViewById(R.id.iv_chat_image) != null;
            }
        });
        live.findViewById(R.id.iv_chat_image).performClick();
        Intent zoom = nextStarted(live);
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        // The URL reaches the zoom screen unchanged under the url extra.
        assertEquals("http://host.example/pic/zoom.png", zoom.getStringExtra("url"));
    }

    @Test
    public void anEmptyMessageSendsNothingAndATooLongOneIsRefused() throws Exception {
        final LiveActivity live = enterLiveLecture();
        final RecyclerView chat = (RecyclerView) live.findViewById(R.id.recylerView);
        // The empty send comes first; it must add no chat item.
        typeAndSend(live, "");
        StringBuilder tooLong = new StringBuilder();
        // Builds 54 copies of one character, enough to be refused with the toast below.
        for (int i = 0; i < 54; i++) {
            tooLong.append('长');
        }
        typeAndSend(live, tooLong.toString());
        TestSupport.waitForToast("input message too long");
        // a later message is the first to reach the chat list
        typeAndSend(live, "到");
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestSupport.screenText(live).contains("到");
            }
        });
        // Exactly one adapter item shows that neither the empty message nor the overlong one was
        // added.
        assertEquals(1, chat.getAdapter().getItemCount());
    }

    @Test
    public void backShowsTheQuitDialogAndQuittingLeavesTheRoom() throws Exception {
        final LiveActivity live = enterLiveLecture();
        // Read after entry, so the count already includes student 1.
        final int count = onlineCount();
        // The beginclass command is sent from the TEST_T + 3 id; the test then waits until lay_av
        // becomes visible.
        sendFrom(Constants.TEST_T + 3, command("{\"type\":\"native\",\"data\":{\"type\":\"beginclass\"}}"));
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return live.findViewById(R.id.lay_av).getVisibility() == View.VISIBLE;
            }
        });

        // Back must show the quit dialog rather than finish straight away.
        live.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title view is looked up by the appcompat alertTitle id, because the dialog is the
        // support-library AlertDialog.
        assertEquals("退出课堂", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive click before the finish and room checks.
        ShadowLooper.idleMainLooper();
        assertTrue(live.isFinishing());
        // A null AV room shows that the room was left once quitting was confirmed.
        assertNull(QavsdkControl.getInstance().getAVContext().getRoom());

        controller.pause().stop().destroy(); // as the system does with a finished screen
        TestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Expects the server count to fall by one after destroy, for example from 6 to 5,
                // because student 1 has gone.
                return onlineCount() == count - 1;
            }
        });
    }

    @Test
    public void anUnsignedStudentIsAskedToSignUp() throws Exception {
        // Account 100003 with this password; for this lecture, the click must show the sign-up
        // toast instead of starting the room.
        TestSupport.logIn("100003", "888888");
        // Kept in the detail field so that tearDown destroys this screen too.
        detail = clickLecture(102, "质点与参考系");
        TestSupport.waitForToast("请先报名！");
        // No activity may have been started by the click.
        assertNull(Shadows.shadowOf(detail.get()).getNextStartedActivity());
    }
}
