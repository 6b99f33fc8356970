/*
 * Builds a chat input bar like EmojioneKeyboardLayout, but on a LinearLayout base and with the
 * emoticon grid in an EmotionPopupWindow rather than an embedded panel. The smiles button creates
 * the window on first click and dismisses it on the next. Its dismiss listener nulls the field and
 * deselects the button, so a non-null emojiconPopupWindow means a window exists. Sending hands the
 * text to the listener and clears the field but leaves the keyboard and window as they are.
 * Emoticon input, send-button margin handling and database import follow the same rules as in
 * EmojioneKeyboardLayout.
 */
package com.calnelin.keyboard;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.calnelin.keyboard.emoticon.EmoticonBean;
import com.calnelin.keyboard.emoticon.EmoticonSetBean;
import com.calnelin.keyboard.emoticon.db.EmoticonDBHelper;
import com.calnelin.keyboard.emoticon.util.EmoticonHandler;
import com.calnelin.keyboard.emoticon.view.EmoticonLayout;
import com.calnelin.keyboard.utils.EmoticonBase;
import com.calnelin.keyboard.utils.Utils;
import com.calnelin.keyboard.view.EmojiEditText;
import com.calnelin.keyboard.view.EmotionPopupWindow;
import com.calnelin.keyboard.view.ObservableLinearLayout;

import java.util.Map;

public class EmotionKeyboardLayout extends ObservableLinearLayout  implements View.OnClickListener, EmoticonLayout.OnEmoticonListener{

    public interface OnEmotionKeyBoardListener {
        void onSendBtnClick(String msg);
    }

    public OnEmotionKeyBoardListener getOnEmotionKeyBoardListener() {
        return onEmotionKeyBoardListener;
    }

    public void setOnEmotionKeyBoardListener(OnEmotionKeyBoardListener onEmotionKeyBoardListener) {
        this.onEmotionKeyBoardListener = onEmotionKeyBoardListener;
    }

    /**
     * May stay null; then the send button does nothing.
     */
    private OnEmotionKeyBoardListener onEmotionKeyBoardListener;

    private EmojiEditText input;
    private Button smilesButton;
    private Button sendButton;
    /**
     * The send button's right margin as inflated; detectedKeyboardChange adds to it in landscape
     * and restores it.
     */
    private int orginalRightMargin;
    @Nullable
    private EmotionPopupWindow emojiconPopupWindow;

    public EmotionKeyboardLayout(Context context) {
        super(context);
        initViews(context);
    }

    public EmotionKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context){
        EmoticonHandler.getInstance(context).loadEmoticonsToMemory();

        LayoutInflater.from(context).inflate(R.layout.emotions_keyboard_panel, this);

        input = (EmojiEditText) findViewById(R.id.message_edit_text);
        smilesButton = (Button) findViewById(R.id.smiles_btn);
        smilesButton.setOnClickListener(this);
        sendButton = (Button) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);

        // The cast requires the send button to sit in a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sendButton.getLayoutParams();
        orginalRightMargin = layoutParams.rightMargin;
    }

    @Override
    protected void detectedKeyboardChange() {
        super.detectedKeyboardChange();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (sendButton != null && hasNavBar()) {

                if (isKeyboardIsShowing()) {
                    if (sendButton.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sendButton.getLayoutParams();

                        if (isPortrait()) {
                            params.rightMargin = orginalRightMargin;
                        } else {
                            params.rightMargin = navigationbarHeight + orginalRightMargin;
                        }
                        sendButton.setLayoutParams(params);
                    }
                } else {
                    if (sendButton.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sendButton.getLayoutParams();
                        if (params.rightMargin > orginalRightMargin) {
                            params.rightMargin = orginalRightMargin;
                            sendButton.setLayoutParams(params);
                        }
                    }
                }
            }
        }
    }


    public boolean isPopup(){
        // False both when no window exists and when one exists but is not showing.
        return emojiconPopupWindow != null && emojiconPopupWindow.isShowing();
    }

    public void showKeyboard(){
        if(isKeyboardIsShowing() || input == null) return;
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Passes flag 0 here, where EmojioneKeyboardLayout passes SHOW_IMPLICIT.
        imm.showSoftInput(input, 0);
    }

    public void closeKeyboard(){
        // The window is closed first; the keyboard is hidden only when the base class reports it
        // showing.
        closeEmojiWindow();
        if (isKeyboardIsShowing()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    public void closeEmojiWindow(){
        if (emojiconPopupWindow != null && emojiconPopupWindow.isShowing()) {
            emojiconPopupWindow.dismiss();
        }
    }

    /**
     * Besides the backgrounds, the text colour differs: edit_text_text in landscape, grey_400 in
     * portrait.
     */
    public void changeBackgroundForOrientation(boolean isLandscape){
        if (isLandscape) {
            setBackgroundResource(R.color.keyboard_bg_color_landscape);
            input.setBackgroundResource(R.drawable.bg_emoji_input_landscape);
            input.setTextColor(getResources().getColor(R.color.edit_text_text));
        } else {
            setBackgroundResource(R.color.keyboard_bg_color_portrait);
            input.setBackgroundResource(R.drawable.bg_chat_edit);
            input.setTextColor(getResources().getColor(R.color.grey_400));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.smiles_btn) {
            // A second click dismisses the window, and the dismiss listener then clears the state.
            if(emojiconPopupWindow != null){
                emojiconPopupWindow.dismiss();
            }else {
                // The window is built against this layout and receives emoticon picks through
                // setListener(this).
                emojiconPopupWindow = EmotionPopupWindow.create(this);
                emojiconPopupWindow.setListener(this);

                emojiconPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Detaching the listener stops a dismissed window from forwarding picks,
                        // and nulling the field lets the next click create a fresh window.
                        emojiconPopupWindow.setListener(null);
                        emojiconPopupWindow = null;
                        smilesButton.setSelected(false);
                    }
                });

                smilesButton.setSelected(true);

                assert emojiconPopupWindow != null;
            }
        } else if (view.getId() == R.id.btn_send) {
            // Unlike EmojioneKeyboardLayout, sending does not close the keyboard or the window.
            if (null != onEmotionKeyBoardListener) {
                onEmotionKeyBoardListener.onSendBtnClick(input.getText().toString());
                input.setText("");
            }
        }
    }

    @Override
    public void onEmoticonItemClicked(EmoticonBean bean) {
        if(input == null) return;
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();

        // Event type 1 acts as backspace through a synthesized DEL key-down on the field.
        if (bean.getEventType() == 1L) {
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            input.onKeyDown(KeyEvent.KEYCODE_DEL, event);
        }else if (bean.getEventType() == 2L) {
            // event type 2 inserts nothing
        } else {
            // A negative selection start means no cursor, so the tag is appended; otherwise it is
            // inserted at the cursor.
            int index = input.getSelectionStart();
            Editable editable = input.getEditableText();
            if (index < 0) {
                editable.append(bean.getTag());
            } else {
                editable.insert(index, bean.getTag());
            }
        }
    }

    public static boolean isEmoticonInitSuccess(Context context) {
        return Utils.isInitDb(context);
    }

    /**
     * Runs the import on a new thread and returns at once; isEmoticonInitSuccess stays false until
     * every set is inserted and cleanup has run.
     */
    public static void initEmoticonsDB(final Context context,final boolean isShowEmoji) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(isShowEmoji){
                    EmoticonDBHelper emoticonDbHelper = EmoticonHandler.getInstance(context).getEmoticonDbHelper();
                    Map<String, EmoticonSetBean> emoticonSetBeans = Utils.ParseEmojiJson(context, EmoticonBase.Scheme.ASSETS);
                    for (EmoticonSetBean setBean : emoticonSetBeans.values()) {
                        emoticonDbHelper.insertEmoticonSet(setBean);
                    }
                    emoticonDbHelper.cleanup();

                    Utils.setIsInitDb(context, true);
                }
            }
        }).start();

    }

}
