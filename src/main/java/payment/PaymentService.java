/*
 * Contract for starting a payment and releasing its pending callbacks.
 */
package payment;

import android.app.Activity;

/*
 * 支付接口服务
 */
 
public interface PaymentService {

    void pay(Activity activity, PayInfo payInfo, PayListener listener);
    void onDestroy();
}
