/*
 * Runs an Alipay order payment: pay checks the order string, calls PayTask.payV2 on a new thread,
 * and sends the result map in a message to PayHandler, which reports to the PayListener on the
 * handler's thread. Status 9000 counts as success, and any other status goes to onError together
 * with the SDK memo. Every outcome reports platform code 3. onDestroy drops queued results and
 * clears the listener so that a late result is ignored.
 */
package payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.fenlelia.vip.baselib.utils.NumberUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

/** 支付宝 */
public class AlipayPaymentService implements PaymentService{
        private PayListener listener = null;
    /**
     * Created by the field initializer, so it binds to the Looper of the thread that constructs
     * the service; constructing the service on a thread without a Looper throws.
     */
    private PayHandler handler = new PayHandler();

    @Override
    public void pay(final Activity activity, PayInfo payInfo,PayListener listener) {
        // Rejections before the thread starts report errCode -100 and leave the stored listener as
        // it was.
        if(!(payInfo instanceof PayOrder)){
            if(listener != null ){
                listener.onError(3, -100, "支付失败");
            }
            return;
        }
        this.listener = listener;
        // Set before the thread starts, so handleMessage never sees a null listenerRef.
        this.handler.setListener(this.listener);
        final PayOrder order = (PayOrder)payInfo;
        if(TextUtils.isEmpty(order.getOrderInfo())){
            if(listener != null){
                listener.onError(3, -100, "支付失败");
            }
            return;
        }
        //sdk调用启动支付宝快捷方式
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // Blocks until the SDK returns, which is why this runs on its own thread.
                Map<String,String> result = alipay.payV2(order.getOrderInfo(),true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // --- async thread end

                //---- sync main loop
                handler.sendMessage(msg);

            }
        };
        // sdk调用支付宝客户端
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    public void onDestroy() {
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            // Wraps null rather than clearing the reference: a result posted after this still
            // reaches handleMessage, but get() returns null and no callback fires.
            handler.setListener(null);
        }
        listener = null;

    }


    static class PayHandler extends Handler {

        private WeakReference<PayListener> listenerRef;

        public void setListener(PayListener listener){
            this.listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if(msg == null){
                return;
            }

            // Only what == 1 is handled; that message carries the Map from payV2.
            if(msg.what == 1){
                Map<String,String> res = (Map<String, String>) msg.obj;
                PayResult payResult = new PayResult(res);
                //sdk支付结果
                String memo = payResult.getMemo();
                //返回码
                int status = NumberUtils.parseInt(payResult.getResultStatus());
                // A null memo becomes "" so onError never receives a null errMsg.
                if(memo == null){
                    memo = "";
                }
                if(listenerRef.get() != null){
                    if(status == 9000){
                        listenerRef.get().onSuccess(3);
                    }else{
                        listenerRef.get().onError(3,status, memo);
                    }
                }
            }



        }
    }
}
