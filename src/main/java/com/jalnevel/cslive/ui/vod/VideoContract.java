/*
 * Pairs the vod view callback playbackSucc with the presenter's playback request, each extending
 * the shared base interfaces.
 */
package com.jalnevel.cslive.ui.vod;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;

public class VideoContract {

    public interface View extends BaseView {
        void playbackSucc();

    }


    public interface Presenter extends BasePresenter
    {
        void playback();
    }
}
