package com.jl.shoppingmall.bean;

import java.io.Serializable;
import java.util.List;

//限时秒杀
public class HallTimeRecyclerBase {
    private List<PromotionsTimeProductRespsBean> promotionsTimeProductResps;
    private String nowTime;
    private String startTime;
    private String expirationTime;
    private int status;
    private boolean binding;

    public List<PromotionsTimeProductRespsBean> getPromotionsTimeProductResps() {
        return promotionsTimeProductResps;
    }

    public String getNowTime() {
        return nowTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public int getStatus() {
        return status;
    }

    public boolean isBinding() {
        return binding;
    }

    public static class PromotionsTimeProductRespsBean implements Serializable {
        private String id;
        private String productId;
        private String promotionsTimeId;
        private String productName;
        private String specs;
        private String unit;
        private List<String> productImgUriList;
        private double salesPrice;
        private double originalPrice;
        private int discountQuantity;

        public String getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        public String getPromotionsTimeId() {
            return promotionsTimeId;
        }

        public String getProductName() {
            return productName;
        }

        public String getSpecs() {
            return specs;
        }

        public String getUnit() {
            return unit;
        }

        public List<String> getProductImgUriList() {
            return productImgUriList;
        }

        public double getSalesPrice() {
            return salesPrice;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public int getDiscountQuantity() {
            return discountQuantity;
        }
    }
}
