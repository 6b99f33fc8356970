/*
 * Builds a chat input bar of a text field, an emoticon toggle button and a send button, plus an
 * emoticon grid panel (functionLayout) that is shown in place of the soft keyboard. initViews
 * inflates the panel, sizes the grid to the keyboard height and wires every listener. The base
 * class then reports keyboard changes through detectedKeyboardChange and onKeyboardHeightChange,
 * which move the send button and resize the grid. Sending, from the button or the IME send action,
 * hands the text to the listener, clears the field and closes both keyboard and grid. Emoticon
 * picks all go through onEmoticonItemClicked. initEmoticonsDB fills the emoticon database on a
 * background thread and sets the flag that isEmoticonInitSuccess reads.
 */
package com.calnelin.keyboard;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnelin.keyboard.emoticon.EmoticonBean;
import com.calnelin.keyboard.emoticon.EmoticonSetBean;
import com.calnelin.keyboard.emoticon.db.EmoticonDBHelper;
import com.calnelin.keyboard.emoticon.util.EmoticonHandler;
import com.calnelin.keyboard.emoticon.view.EmoticonLayout;
import com.calnelin.keyboard.emoticon.view.EmoticonLayoutBranch;
import com.calnelin.keyboard.emoticon.view.IView;
import com.calnelin.keyboard.utils.EmoticonBase;
import com.calnelin.keyboard.utils.Utils;
import com.calnelin.keyboard.view.EmojiEditText;
import com.calnelin.keyboard.view.ObservableLayout;

import java.util.Map;

public class EmojioneKeyboardLayout extends ObservableLayout  implements View.OnClickListener, EmoticonLayout.OnEmoticonListener{
    /**
     * Fetched once in initViews and shared by hideSoftKeyboard, showSoftKeyboard and
     * closeKeyboard.
     */
    InputMethodManager imm;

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
     * May stay null; then the send button does nothing and the IME send action is left unhandled.
     */
    private OnEmotionKeyBoardListener onEmotionKeyBoardListener;

    private EmojiEditText input;
    private Button smilesButton;
    private Button sendButton;
    /**
     * The send button's right margin as inflated; detectedKeyboardChange adds to it and later
     * restores it.
     */
    private int orginalRightMargin;
    /**
     * Holds the emoticon grid; its visibility is the panel state that isPopup reports.
     */
    private FrameLayout functionLayout;
    private EmoticonLayoutBranch emoticonLayoutBranch;

    public EmojioneKeyboardLayout(Context context) {
        super(context);
        initViews(context);
    }

    public EmojioneKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
   }

    /**
     * The layout must be inflated before the findViewById calls, and functionLayout must exist
     * before the grid is added to it.
     */
    private void initViews(Context context){
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        EmoticonHandler.getInstance(context).loadEmoticonsToMemory();

        LayoutInflater.from(context).inflate(R.layout.emojione_keyboard_panel, this);

        input = (EmojiEditText) findViewById(R.id.message_edit_text);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other actions return false so the editor's default action handling still runs.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEND && onEmotionKeyBoardListener != null) {
                    onEmotionKeyBoardListener.onSendBtnClick(input.getText().toString());
                    input.setText("");
                    closeKeyboard();
                    handled = true;
                }
                return handled;
            }
        });
        smilesButton = (Button) findViewById(R.id.smiles_btn);
        smilesButton.setOnClickListener(this);

        sendButton = (Button) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);

        // The cast requires the send button to sit in a RelativeLayout; any other parent throws
        // ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sendButton.getLayoutParams();
        orginalRightMargin = layoutParams.rightMargin;

        functionLayout = (FrameLayout) findViewById(R.id.function_layout);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) functionLayout.getLayoutParams();
        // Starts the grid at the base class's keyboard height so it takes the same space the
        // keyboard would.
        params.height = getKeyboardHeight();
        functionLayout.setLayoutParams(params);

        emoticonLayoutBranch =  new EmoticonLayoutBranch(context);
        // Item clicks are forwarded to onEmoticonItemClicked; page changes are ignored.
        emoticonLayoutBranch.setContents(EmoticonHandler.getInstance(context).getEmoticonSetBeanList(), new IView() {
            @Override
            public void onItemClick(EmoticonBean bean) {
                onEmoticonItemClicked(bean);

            }

            @Override
            public void onPageChangeTo(int position) {

            }
        });
        functionLayout.addView(emoticonLayoutBranch, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the first touch of a gesture matters, and returning false lets the field
                // still take the touch and raise the keyboard.
                if(event.getActionMasked() != MotionEvent.ACTION_DOWN) return false;
                // A tap on the field while the grid is up hides the grid so the keyboard can
                // replace it.
                if (isPopup()) {
                    closeEmojiWindow();
                }
                return false;
            }
        });
    }

    /**
     * On API 21+ with a navigation bar, the send button's right margin grows by
     * navigationbarHeight while the keyboard is up in landscape. For example, 8 + 48 = 56 keeps
     * the button clear of the bar. Otherwise the margin goes back to the original. Nothing changes
     * unless the params are RelativeLayout.LayoutParams.
     */
    @Override
    protected void detectedKeyboardChange() {
        super.detectedKeyboardChange();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (sendButton != null && hasNavBar()) {

                if (isKeyboardIsShowing()) {
                    if (sendButton.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sendButton.getLayoutParams();

                        if (isPortrait()) {
                            params.rightMargin = orginalRightMargin;
                        } else {
                            params.rightMargin = navigationbarHeight + orginalRightMargin;
                        }
                        sendButton.setLayoutParams(params);
                    }
                } else {
                    if (sendButton.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sendButton.getLayoutParams();
                        if (params.rightMargin > orginalRightMargin) {
                            params.rightMargin = orginalRightMargin;
                            sendButton.setLayoutParams(params);
                        }
                    }
                }
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void onKeyboardHeightChange(int height, boolean isLandscape) {
        // Heights below the status bar height are ignored, so a height such as 0 on keyboard hide
        // leaves the grid at its last size.
        if(height < statusBarHeight ) return;
        if(functionLayout == null) return;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) functionLayout.getLayoutParams();
        // An unchanged height returns early and skips a relayout.
        if(height == params.height) return;
        if (isLandscape) {
            // In landscape the grid is pinned to the screen bottom: with a 1080 px display and a
            // 400 px keyboard, topMargin = 1080 − 400 = 680.
            int windownHeight = Utils.getDisplayHeightPixels(getContext());

                params.topMargin = windownHeight - height;
                params.height = height;
        }else{

            // In portrait the grid sits 50 dp (converted by Utils.dip2px) below the top and only
            // its height follows the keyboard.
            params.topMargin = Utils.dip2px(getContext(), 50);
            params.height = height;
        }
        functionLayout.setLayoutParams(params);
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as closed.
     */
    public boolean isPopup() {
        return functionLayout.getVisibility() == VISIBLE;
    }

    /**
     * The keyboard is hidden only when the view accepts focus; a null view is ignored.
     */
    public void hideSoftKeyboard(View view) {
        if (view == null) return;
        if(view.requestFocus()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showSoftKeyboard() {
        // No-op when the base class reports the keyboard up or the field is missing; focus is
        // forced first so showSoftInput has a focused target.
        if(isKeyboardIsShowing() || input == null) return;

        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The grid is always hidden; the keyboard is hidden only when the base class reports it
     * showing.
     */
    public void closeKeyboard() {
        closeEmojiWindow();
        if (isKeyboardIsShowing()) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    public void closeEmojiWindow() {
        functionLayout.setVisibility(GONE);
        // Clearing the activated state makes the next smiles click show the grid again.
        smilesButton.setActivated(false);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Child 0 is the root of the inflated panel and must be a ViewGroup, or the cast throws.
        View child = getChildAt(0);
        enableView((ViewGroup)child, enabled);
    }

    public void changeOrientation(boolean isLandscape) {

        // This view's own params must be FrameLayout.LayoutParams, so its parent must be a
        // FrameLayout.
        FrameLayout.LayoutParams theLayoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) functionLayout.getLayoutParams();

        int windownHeight = Utils.getDisplayHeightPixels(getContext());
        // Uses Utils' default keyboard height, not the last measured one, for the grid in both
        // orientations.
        int keyboardHeight = Utils.getDefKeyboardHeight(getContext());

        if (isLandscape) {
            // Landscape makes the bar fill its parent so the grid can be placed at the screen
            // bottom; portrait wraps its content.
            theLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setBackgroundResource(R.color.keyboard_bg_color_landscape);
            input.setBackgroundResource(R.drawable.bg_emoji_input_landscape);
            input.setTextColor(getResources().getColor(R.color.edit_text_text));

            params.topMargin = windownHeight - keyboardHeight;
            params.height = keyboardHeight;
        } else {
            theLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setBackgroundResource(R.color.keyboard_bg_color_portrait);
            input.setBackgroundResource(R.drawable.bg_chat_edit);
            input.setTextColor(getResources().getColor(R.color.edit_text_text));

            params.topMargin = Utils.dip2px(getContext(), 50);
            params.height = keyboardHeight;
        }
        setLayoutParams(theLayoutParams);

        functionLayout.setLayoutParams(params);
        // The grid contents are set again with the same click forwarding as in initViews.
        emoticonLayoutBranch.setContents(EmoticonHandler.getInstance(getContext()).getEmoticonSetBeanList(), new IView() {
            @Override
            public void onItemClick(EmoticonBean bean) {
                onEmoticonItemClicked(bean);

            }

            @Override
            public void onPageChangeTo(int position) {

            }
        });
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onClick(View view) {
        if (view.getId() == R.id.smiles_btn) {

            // The activated state records whether the grid should be up after this click.
            view.setActivated(!view.isActivated());
            if (view.isActivated()) {
                // With the keyboard up it is hidden first and the grid shown 100 ms later, so the
                // two do not appear together; getContext() must be an Activity or the cast throws.
                if (isKeyboardIsShowing()) {
                    hideSoftKeyboard(input);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((Activity) getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    functionLayout.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }, 100);
                } else {
                    functionLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Deactivating hides the grid and brings the keyboard back.
                functionLayout.setVisibility(View.GONE);
                showSoftKeyboard();
            }
        } else if (view.getId() == R.id.btn_send) {
            // Without a listener the text stays in the field and nothing closes.
            if (null != onEmotionKeyBoardListener) {
                onEmotionKeyBoardListener.onSendBtnClick(input.getText().toString());
                input.setText("");
                closeKeyboard();
            }
        }
    }

    /**
     * Walks the tree depth-first so every descendant, nested groups included, gets the same
     * enabled state.
     */
    private static void enableView(ViewGroup layout, boolean enabled) {
        layout.setEnabled(enabled);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);

            if (child instanceof ViewGroup) {
                enableView((ViewGroup) child, enabled);
            } else {
                child.setEnabled(enabled);
            }
        }
    }

    @Override
    public void onEmoticonItemClicked(EmoticonBean bean) {
        if(input == null) return;
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();

        // Event type 1 acts as backspace: a synthesized DEL key-down is fed to the field's
        // onKeyDown.
        if (bean.getEventType() == 1L) {
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            input.onKeyDown(KeyEvent.KEYCODE_DEL, event);
        }else if (bean.getEventType() == 2L) {
            // event type 2 inserts nothing
        } else {
            // A selection start below 0 means no cursor, so the tag goes at the end; otherwise it
            // is inserted at the cursor, e.g. cursor 1 in "hi" gives "h" + tag + "i".
            int index = input.getSelectionStart();
            Editable editable = input.getEditableText();
            if (index < 0) {
                editable.append(bean.getTag());
            } else {
                editable.insert(index, bean.getTag());
            }
        }
    }

    /**
     * Reads the flag that initEmoticonsDB sets only after a finished import.
     */
    public static boolean isEmoticonInitSuccess(Context context) {
        return Utils.isInitDb(context);
    }

    /**
     * Returns at once; the import runs on a new thread, and when isShowEmoji is false the thread
     * does nothing and the flag stays unset.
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

                    // Set only after every set is inserted and cleanup has run, so an exception
                    // earlier leaves the flag false.
                    Utils.setIsInitDb(context, true);
                }
            }
        }).start();

    }

}
