package com.jl.shoppingmall.bean;

import java.util.List;

//我的优惠券
public class UserCouponBaan {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private double preferentialPrice;
        private double fullDecrement;
        private String couponDescribe;
        private String startTime;
        private String expirationTime;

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
    }
}
