/*
 * Carries the order string that AlipayPaymentService passes to payV2; a null or empty string fails
 * with -100.
 */
package payment;

/*
 * 支付宝订单支付信息
 */

public class PayOrder extends PayInfo{

    private String orderInfo;

    /*
       订单信息
     */
    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(final String orderInfo) {
        this.orderInfo = orderInfo;
    }

}
