/*
 * Pairs the membership lookup by id with its view callbacks, getMyMemberSuccess for a result and
 * getMyMemberError for a failure.
 */
package com.jalnevel.cslive.ui.member;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;
import com.jalnevel.cslive.model.MyCardModel;

/**
 * 我的vip
 */
public class MyMemberContract {

    public interface Presenter extends BasePresenter {
        void getMyMember(int studentId);
    }

    public interface View extends BaseView{
        void getMyMemberSuccess(MyCardModel model);

        void getMyMemberError(String msg);
    }
}
