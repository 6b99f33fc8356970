/*
 * Base type for presenters; each subclass supplies its own onDestory teardown.
 */
package com.jalnevel.cslive.ui.live.presenters;

public abstract class Presenter {
    public abstract void onDestory();
}
