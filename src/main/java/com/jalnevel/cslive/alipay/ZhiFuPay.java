/*
 * Pays an order through BillingStandIn on the ALIPAY channel and reports the outcome without a
 * callback: success posts MessageEvent 13 carrying the course on the default EventBus for
 * subscribers to react to, and failure shows a toast.
 */
package com.jalnevel.cslive.alipay;

import android.app.Activity;

import com.jalnevel.cslive.event.MessageEvent;
import com.jalnevel.cslive.model.CourseDetailModel;
import com.jalnevel.cslive.model.OrderPayModel;
import com.jalnevel.cslive.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import billing.BillingStandIn;

/**
 * Alipay payment of an order (a course, or a VIP card when isOpenMember). Success is announced
 * with event 13 (PAY_SUCCESS).
 */
public class ZhiFuPay {

    public ZhiFuPay(Activity activity) {
    }

    public void aliPay(OrderPayModel order, CourseDetailModel course, boolean isOpenMember) {
        String title = order.getTitle();
        // The course name is used only when the order has no title, the purchase is not a
        // membership and a course was given; for a VIP card the title can stay null.
        if (title == null && !isOpenMember && course != null) {
            title = course.getNAME();
        }
        boolean paid = BillingStandIn.pay(BillingStandIn.ALIPAY, order.getOrder_num(), order.getPrice(),
                title, order.getNotify_url());
        if (paid) {
            // The course object is passed as the event data, so subscribers receive null when no
            // course was given.
            EventBus.getDefault().post(new MessageEvent(13, course));
        } else {
            ToastUtils.show("支付失败");
        }
    }
}
