/*
 * Receives a single payment outcome; the Alipay path passes platform 3.
 */
package payment;

public interface PayListener {

    void onSuccess(int payPlatform);

    void onError(int payPlatform, int errCode, String errMsg);
}
