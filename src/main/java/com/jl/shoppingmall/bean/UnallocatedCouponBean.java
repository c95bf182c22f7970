package com.jl.shoppingmall.bean;

import java.util.List;

//领券中心
public class UnallocatedCouponBean {
    private List<ContentBean> content;
    private List<String> buyerCouponIds;

    public List<ContentBean> getContent() {
        return content;
    }

    public List<String> getBuyerCouponIds() {
        return buyerCouponIds;
    }

    public static class ContentBean {
        private String id;
        private double preferentialPrice;
        private double fullDecrement;
        private String couponDescribe;
        private String startTime;
        private String expirationTime;
        private int residueNumber;
        private boolean receive;

        public String getId() {
            return id;
        }

        public double getPreferentialPrice() {
            return preferentialPrice;
        }

        public double getFullDecrement() {
            return fullDecrement;
        }

        public String getCouponDescribe() {
            return couponDescribe;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public int getResidueNumber() {
            return residueNumber;
        }

        public boolean isReceive() {
            return receive;
        }

        public void setReceive(boolean receive) {
            this.receive = receive;
        }
    }
}
