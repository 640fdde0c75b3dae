/*
 * Facade built by create that forwards pay and onDestroy to the chosen PaymentService; both calls
 * do nothing when no service is set.
 */
package payment;

import android.app.Activity;

/*
 * 支付管理
 */

public class PaymentManager implements PaymentService{

    private PaymentService service;

    private PaymentManager(){

    }

   
    /**
     * Only platform 3 yields a manager, backed by AlipayPaymentService; any other value returns
     * null.
     */
    public static PaymentManager create(int platform){
        if(platform == 3){
            PaymentManager manager = new PaymentManager();
            manager.service = new AlipayPaymentService();
            return manager;
        }
        return null;
    }



    @Override
    public void pay(Activity activity, PayInfo payInfo, PayListener listener) {
        if (service != null) {
            service.pay(activity, payInfo, listener);
        }
    }

    @Override
    public void onDestroy() {
        if (service != null) {
            service.onDestroy();
        }
    }
}
