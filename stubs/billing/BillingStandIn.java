// Stand-in for the payment apps (WeChat Pay / Alipay): answers unpaid. When a test has set it
// paid, it tells the order's notify_url of the payment, as a payment provider does.
package billing;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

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
        if (paid) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(notifyUrl + "?out_trade_no="
                        + URLEncoder.encode(orderNum, "UTF-8")).openConnection();
                c.setRequestMethod("POST");
                c.getResponseCode();
                c.disconnect();
            } catch (IOException e) {
                throw new IllegalStateException("notify_url not reached: " + notifyUrl, e);
            }
        }
        return paid;
    }
}
