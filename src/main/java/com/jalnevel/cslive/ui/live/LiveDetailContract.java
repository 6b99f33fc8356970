/*
 * Declares the live screen's MVP pair: the presenter requests the group member count, a student's
 * info and lecture playback, and the view receives each success.
 */
package com.jalnevel.cslive.ui.live;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;
import com.jalnevel.cslive.model.OnlineCountModel;
import com.jalnevel.cslive.model.PatchUserModel;

public class LiveDetailContract {
    public interface View extends BaseView {
        void getGroupNumSucc(OnlineCountModel countModel);

        void getUserInfoSucc(PatchUserModel userModel);

        void playLectureSucc();
    }

    public interface Presenter extends BasePresenter {
        void getGroupNum(int type);

        void getUserInfo(String userId);

        void playLecture();
    }
}
