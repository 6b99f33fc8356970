/*
 * Exercises the keyboard library's two emoji keyboards, each placed in a bare Activity under
 * Robolectric and driven through clicks and touches on its own views. Helpers find the visible
 * emoji grid by walking the view tree, read the emoticon database the keyboard writes, and count
 * VerticalImageSpan images in edited text. The tests cover storing the emoji sets on first open,
 * inserting and deleting emoji at the cursor, hiding and showing the panel, sending to a listener,
 * the popup variant, and image spans over a message's emoji.
 */
package com.jalnevel.cslive.keyboard;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.calnelin.keyboard.EmojioneKeyboardLayout;
import com.calnelin.keyboard.EmotionKeyboardLayout;
import com.calnelin.keyboard.R;
import com.calnelin.keyboard.emoticon.util.EmoticonHandler;
import com.calnelin.keyboard.view.VerticalImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The emoji keyboards as a user meets them, each in a plain activity: the inline panel of
 * EmojioneKeyboardLayout, the popup of EmotionKeyboardLayout, and emoji text turned into images.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiKeyboardTest {

    /**
     * JUnit creates a new instance for each test, so this list starts empty in every test and
     * records the messages sent, in order.
     */
    private final List<String> sent = new ArrayList<>();

    private EmojioneKeyboardLayout openInline() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EmojioneKeyboardLayout keyboard = new EmojioneKeyboardLayout(activity);
        activity.setContentView(keyboard);
        // Idling the main looper runs work the keyboard posted while attaching, so its tabs and
        // grid exist before the tests look for them.
        ShadowLooper.idleMainLooper();
        return keyboard;
    }

    /**
     * performClick alone does not run work the click posts, so the looper is idled before any
     * assertion.
     */
    private void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The emoji grid of the page on show (its cells: the set's emoji, then the delete key). */
    private static RecyclerView grid(View view) {
        // isShown requires the grid and all of its ancestors to be visible and attached. The
        // depth-first search returns the first such grid, or null if there is none.
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = grid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens the keyboard's emoticon.db read-only and returns the emoticon table's row count and
     * highest _id, closing both the cursor and the database.
     */
    private static int[] emojiRowsAndLastId(Activity activity) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("emoticon.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("SELECT COUNT(*), MAX(_id) FROM emoticon", null);
        c.moveToFirst();
        int[] result = {c.getInt(0), c.getInt(1)};
        c.close();
        db.close();
        return result;
    }

    /**
     * Each inserted emoji carries one VerticalImageSpan, so the span count tells how many emoji
     * images the text holds.
     */
    private static int imageSpans(Editable text) {
        return text.getSpans(0, text.length(), VerticalImageSpan.class).length;
    }

    @Test
    public void theFirstOpenStoresTheSetsAndASecondOpenReadsThemBack() {
        EmojioneKeyboardLayout first = openInline();
        Activity activity = (Activity) first.getContext();
        int[] stored = emojiRowsAndLastId(activity);
        // The first open leaves 24 emoji rows in the database, shown as 2 tabs.
        assertEquals(24, stored[0]);
        assertEquals(2, ((TabLayout) first.findViewById(R.id.emoticon_tab_view)).getTabCount());

        // The second keyboard lives in the same activity, so it uses the same database. An
        // unchanged highest _id shows that the sets were read back rather than inserted again.
        EmojioneKeyboardLayout second = openInline();
        assertEquals(2, ((TabLayout) second.findViewById(R.id.emoticon_tab_view)).getTabCount());
        assertEquals(stored[1], emojiRowsAndLastId(activity)[1]);
    }

    @Test
    public void anEmojiGoesInAtTheCursorAndTheDeleteKeyTakesOutTheLastEmojiOrCharacter() {
        EmojioneKeyboardLayout keyboard = openInline();
        click(keyboard.findViewById(R.id.smiles_btn));
        assertTrue(keyboard.isPopup());
        RecyclerView grid = grid(keyboard);
        // There are 13 cells: 12 emoji of the first set, then the delete key at index 12. Each
        // must show a drawable.
        assertEquals(13, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.emoticon_item_image)).getDrawable());
        }

        EditText input = (EditText) keyboard.findViewById(R.id.message_edit_text);
        input.setText("ab");
        // With the cursor at 1 the emoji goes between a and b. The emoji is one surrogate pair, so
        // the text grows by two chars and gains one image span.
        input.setSelection(1);
        grid.getChildAt(0).performClick();
        assertEquals("a\uD83D\uDE04b", input.getText().toString());
        assertEquals(1, imageSpans(input.getText()));

        View delete = grid.getChildAt(12);
        // The first delete removes the whole two-char emoji before the cursor, not half of it. The
        // second delete removes the plain a, leaving b.
        delete.performClick();
        assertEquals("ab", input.getText().toString());
        delete.performClick();
        assertEquals("b", input.getText().toString());
    }

    @Test
    public void touchingTheFieldHidesThePanelAndTheSmilesButtonBringsItBack() {
        EmojioneKeyboardLayout keyboard = openInline();
        click(keyboard.findViewById(R.id.smiles_btn));
        keyboard.findViewById(R.id.message_edit_text)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertFalse(keyboard.isPopup());
        click(keyboard.findViewById(R.id.smiles_btn));
        assertTrue(keyboard.isPopup());
    }

    @Test
    public void sendHandsTheTextToTheListenerClearsTheFieldAndClosesThePanel() {
        EmojioneKeyboardLayout keyboard = openInline();
        EditText input = (EditText) keyboard.findViewById(R.id.message_edit_text);
        // With no listener set, send keeps the text in the field.
        input.setText("hi\uD83D\uDE04");
        click(keyboard.findViewById(R.id.btn_send));
        assertEquals("hi\uD83D\uDE04", input.getText().toString());

        keyboard.setOnEmotionKeyBoardListener(new EmojioneKeyboardLayout.OnEmotionKeyBoardListener() {
            @Override
            public void onSendBtnClick(String msg) {
                sent.add(msg);
            }
        });
        // The panel is opened first so the test can check that send also closes it.
        click(keyboard.findViewById(R.id.smiles_btn));
        click(keyboard.findViewById(R.id.btn_send));
        assertEquals("[hi\uD83D\uDE04]", sent.toString());
        assertEquals("", input.getText().toString());
        assertFalse(keyboard.isPopup());

        input.setText("ok");
        // The IME send action on the field sends the same way the button does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("[hi\uD83D\uDE04, ok]", sent.toString());
    }

    @Test
    public void thePopupKeyboardPutsEmojiInTheTextAndSendsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EmotionKeyboardLayout keyboard = new EmotionKeyboardLayout(activity);
        activity.setContentView(keyboard);
        keyboard.setOnEmotionKeyBoardListener(new EmotionKeyboardLayout.OnEmotionKeyBoardListener() {
            @Override
            public void onSendBtnClick(String msg) {
                sent.add(msg);
            }
        });
        View smiles = keyboard.findViewById(R.id.smiles_btn);
        click(smiles);
        // This keyboard shows its emoji in a PopupWindow instead of inline, so the grid is
        // searched from the popup's content view.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView grid = grid(popup.getContentView());
        assertEquals(13, grid.getChildCount());

        EditText input = (EditText) keyboard.findViewById(R.id.message_edit_text);
        // Cell 1, the set's second emoji, goes into the empty field.
        grid.getChildAt(1).performClick();
        assertEquals("\uD83D\uDE03", input.getText().toString());

        // A second click on the smiles button dismisses the popup and clears the button's selected
        // state.
        click(smiles);
        assertFalse(popup.isShowing());
        assertFalse(smiles.isSelected());

        click(keyboard.findViewById(R.id.btn_send));
        assertEquals("[\uD83D\uDE03]", sent.toString());
        assertEquals("", input.getText().toString());
    }

    @Test
    public void setTextFaceCoversEachEmojiOfAMessageWithAnImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpannableStringBuilder message = new SpannableStringBuilder("好\uD83D\uDE04a\u2764");
        EmoticonHandler.getInstance(activity).setTextFace(message.toString(), message, 0, 20);
        VerticalImageSpan[] spans = message.getSpans(0, message.length(), VerticalImageSpan.class);
        assertEquals(2, spans.length);
        assertEquals(1, message.getSpanStart(spans[0]));
        assertEquals(3, message.getSpanEnd(spans[0]));
        assertEquals(4, message.getSpanStart(spans[1]));
        assertEquals(5, message.getSpanEnd(spans[1]));
        assertEquals(20, spans[0].getDrawable().getBounds().width());
    }
}
