/*
 * Declares the playback MVP pair: the presenter takes a lecture ID and a course ID, and the view
 * receives the playback URL string.
 */
package com.jalnevel.cslive.ui.live;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;

public class PlayBackKeyContract {
    public interface View extends BaseView {
        void getPlayBackUrlSucc(String data);
    }

    public interface Presenter extends BasePresenter {
        void getPlayBackUrl(String lectureId, String courseId);
    }
}
