/*
 * Holds an int type code and an optional payResult string. The one-argument constructor leaves
 * payResult null, so readers of getPayResult must allow for null. The two constants name type
 * codes 0 and 1.
 */
package com.jl.shoppingmall.event;

public class MyAllOrderEvent {
    public static final int UNIONPAY_PAYMENT_SUCCEEDED = 0;
    public static final int WECHAT_ALIPAY_PAYMENT_SUCCEEDED = 1;
    private int type;
    private String payResult;

    public MyAllOrderEvent(int type, String payResult) {
        this.type = type;
        this.payResult = payResult;
    }

    public MyAllOrderEvent(int type) {
        this.type = type;
    }

    public String getPayResult() {
        return payResult;
    }

    public void setPayResult(String payResult) {
        this.payResult = payResult;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
