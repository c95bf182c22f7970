package com.jl.shoppingmall.bean;

//秒杀下单(支付)
public class SeckillOederBean {
    private String orderNo;
    private double totalPrice;
    private SendBean send;

    public String getOrderNo() {
        return orderNo;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public SendBean getSend() {
        return send;
    }

    public static class SendBean {
        private String appPayRequest;

        public String getAppPayRequest() {
            return appPayRequest;
        }
    }
}
