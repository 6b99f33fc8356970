// Stand-in for the payment apps (WeChat Pay / Alipay): answers unpaid.
package billing;

/**
 * Takes the order the app hands to a payment app and answers whether it was paid. It answers
 * unpaid unless a test has set paid.
 */
public final class BillingStandIn {

    public static final String WECHAT = "wechat";
    public static final String ALIPAY = "alipay";

    /** Only tests set this. */
    public static boolean paid = false;

    private BillingStandIn() {
    }

    public static boolean pay(String app, String orderNum, double price, String title, String notifyUrl) {
        return paid;
    }
}
