package com.calnelin.keyboard.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.calnelin.keyboard.utils.Utils;

/**
 * A FrameLayout that watches its window for the soft keyboard: when the visible part of the window
 * shrinks by more than a quarter, the keyboard counts as showing and its height is reported.
 * Subclasses read statusBarHeight and navigationbarHeight to place their views.
 */
public class ObservableLayout extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    protected int statusBarHeight;
    protected int navigationbarHeight;
    private boolean keyboardIsShowing;
    private int keyboardHeight;

    public ObservableLayout(Context context) {
        super(context);
        init(context);
    }

    public ObservableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        statusBarHeight = systemDimen(getResources(), "status_bar_height");
        navigationbarHeight = systemDimen(getResources(), "navigation_bar_height");
        keyboardHeight = Utils.getDefKeyboardHeight(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onGlobalLayout() {
        int height = keyboardHeight(this);
        boolean showing = height > getRootView().getHeight() / 4;
        if (showing) {
            keyboardHeight = height;
            onKeyboardHeightChange(height, !isPortrait());
        }
        if (showing != keyboardIsShowing) {
            keyboardIsShowing = showing;
            detectedKeyboardChange();
        }
    }

    /** Called when the soft keyboard comes up or goes down; isKeyboardIsShowing tells which. */
    protected void detectedKeyboardChange() {
    }

    /** Called with the soft keyboard's height in pixels while it shows. */
    protected void onKeyboardHeightChange(int height, boolean isLandscape) {
    }

    /** The soft keyboard's last seen height, or the default one until it has shown. */
    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public boolean isKeyboardIsShowing() {
        return keyboardIsShowing;
    }

    protected boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    protected boolean hasNavBar() {
        return hasNavBar(getResources());
    }

    /** How much of the window's bottom its visible frame leaves out. */
    static int keyboardHeight(View view) {
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        return view.getRootView().getHeight() - visible.bottom;
    }

    static int systemDimen(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }

    static boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && resources.getBoolean(id);
    }
}
