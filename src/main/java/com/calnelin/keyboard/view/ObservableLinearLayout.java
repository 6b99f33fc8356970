/*
 * Tracks whether the soft keyboard is showing by checking, on every global layout pass, how much
 * of the window's bottom is hidden. Only a change in that state calls detectedKeyboardChange for
 * subclasses. It keeps no keyboard height, and of the system bars it reads only the navigation
 * bar's height.
 */
package com.calnelin.keyboard.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * The LinearLayout form of ObservableLayout: watches its window for the soft keyboard.
 */
public class ObservableLinearLayout extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The system's navigation bar height in pixels, or 0 when the platform defines no such
     * dimension.
     */
    protected int navigationbarHeight;
    private boolean keyboardIsShowing;

    public ObservableLinearLayout(Context context) {
        super(context);
        navigationbarHeight = ObservableLayout.systemDimen(getResources(), "navigation_bar_height");
    }

    public ObservableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        navigationbarHeight = ObservableLayout.systemDimen(getResources(), "navigation_bar_height");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is registered only while attached, and the next lines remove it on detach
        // so the observer holds no detached view.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onGlobalLayout() {
        // More than a quarter of the root height hidden counts as a keyboard. For example, with a
        // root of 1920 px, 800 px hidden is over 480 and counts as showing, while 126 px does not.
        boolean showing = ObservableLayout.keyboardHeight(this) > getRootView().getHeight() / 4;
        // Layout passes that leave the state unchanged make no callback.
        if (showing != keyboardIsShowing) {
            keyboardIsShowing = showing;
            detectedKeyboardChange();
        }
    }

    /** Called when the soft keyboard comes up or goes down; isKeyboardIsShowing tells which. */
    protected void detectedKeyboardChange() {
    }

    public boolean isKeyboardIsShowing() {
        return keyboardIsShowing;
    }

    protected boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    protected boolean hasNavBar() {
        return ObservableLayout.hasNavBar(getResources());
    }
}
