package payment;

import java.io.Serializable;

/**
 * What a payment service is handed to pay; each platform has its own kind (PayOrder for Alipay).
 */
public class PayInfo implements Serializable {
}
