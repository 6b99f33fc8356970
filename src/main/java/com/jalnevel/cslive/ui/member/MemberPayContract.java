/*
 * Pairs the membership payment request, which takes a student id, a VIP id and a payment way, with
 * the view callbacks for the resulting order or an error message.
 */
package com.jalnevel.cslive.ui.member;

import com.jalnevel.cslive.base.BasePresenter;
import com.jalnevel.cslive.base.BaseView;
import com.jalnevel.cslive.model.OrderPayModel;

public class MemberPayContract {

    public interface Presenter extends BasePresenter {
        void getMyMemberPay(int studentId,String vipId,int payWay);


    }

    public interface View extends BaseView {
        void getMyMemberPaySuccess(OrderPayModel memberPayModel);

        void getMyMemberPayError(String errorMessage);


    }
}
