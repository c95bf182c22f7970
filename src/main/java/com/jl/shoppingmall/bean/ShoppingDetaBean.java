package com.jl.shoppingmall.bean;

import java.util.List;

//商品
public class ShoppingDetaBean {
    private String id;
    private String productTypeId;
    private String productName;
    private String specs;
    private String unit;
    private double sellingPrice;
    private double marketPrice;
    private int minNum;
    private int limitNum;
    private boolean binding;
    private boolean isShow;
    private boolean isSoonShow;
    private boolean isNew;
    private List<String> productImgUriList;
    private List<String> productDetailsImgUrlList;
    private List<ProductTieredPricesBean> productTieredPrices;

    public String getId() {
        return id;
    }

    public String getProductTypeId() {
        return productTypeId;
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

    public double getSellingPrice() {
        return sellingPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public int getMinNum() {
        return minNum;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public boolean isBinding() {
        return binding;
    }

    public boolean isIsShow() {
        return isShow;
    }

    public boolean isIsSoonShow() {
        return isSoonShow;
    }

    public boolean isIsNew() {
        return isNew;
    }

    public List<String> getProductImgUriList() {
        return productImgUriList;
    }

    public List<String> getProductDetailsImgUrlList() {
        return productDetailsImgUrlList;
    }

    public List<ProductTieredPricesBean> getProductTieredPrices() {
        return productTieredPrices;
    }

    public static class ProductTieredPricesBean {
        private int startNum;
        private int endNum;
        private double tieredPrice;
        private boolean select;

        public int getStartNum() {
            return startNum;
        }

        public int getEndNum() {
            return endNum;
        }

        public double getTieredPrice() {
            return tieredPrice;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
