package com.jalnevel.cslive.ui.live.presenters.viewinface;

/**
 * 所有View接口继承
 */
public interface MvpView {
}
