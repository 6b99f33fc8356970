/*
 * Hands an order to BillingStandIn.pay on the WECHAT channel and turns its boolean result into a
 * callback: onSuccess when it reports paid, otherwise onFailure with a fixed message. One shared
 * Pay instance is created lazily by getInstance.
 */
package com.jalnevel.cslive.alipay;

import android.content.Context;

import com.jalnevel.cslive.model.OrderPayModel;

import billing.BillingStandIn;

/**
 * WeChat payment of an order. The payment app answers through IPayCallback.
 */
public class Pay {

    public interface IPayCallback {
        void onSuccess();

        void onConfirm();

        void onFailure(String info);
    }

    private static Pay instance;

    /**
     * The first call creates the instance and every later call returns that same one.
     */
    public static Pay getInstance(Context context) {
        if (instance == null) {
            instance = new Pay();
        }
        return instance;
    }

    /**
     * The callback runs on the caller's thread, after BillingStandIn.pay has returned.
     */
    public void pay(OrderPayModel order, IPayCallback callback) {
        boolean paid = BillingStandIn.pay(BillingStandIn.WECHAT, order.getOrder_num(), order.getPrice(),
                order.getTitle(), order.getNotify_url());
        if (paid) {
            callback.onSuccess();
        } else {
            callback.onFailure("支付失败");
        }
    }
}
