package com.jl.shoppingmall.bean;

import java.io.Serializable;
import java.util.List;

//购物车商品
public class ShoppingBean implements Serializable {
    private String id;
    private String productId;
    private String productTypeId;
    private int productNum;
    private double sellingPrice;
    private double actualPrice;
    private double price;
    private boolean select;
    private boolean optional;
    private ProductBean product;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public double getPrice() {
        return price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public ProductBean getProduct() {
        return product;
    }

    public static class ProductBean implements Serializable {
        private String id;
        private String productName;
        private String specs;
        private String productTypeName;
        private List<String> productImgUriList;
        private int minNum;
        private int limitNum;
        private boolean isShow;
        private boolean isSoonShow;
        private boolean isNew;
        private List<ProductTieredPricesBean> productTieredPrices;

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getSpecs() {
            return specs;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public List<String> getProductImgUriList() {
            return productImgUriList;
        }

        public int getMinNum() {
            return minNum;
        }

        public int getLimitNum() {
            return limitNum;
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

        public List<ProductTieredPricesBean> getProductTieredPrices() {
            return productTieredPrices;
        }

        public static class ProductTieredPricesBean implements Serializable {
            private int startNum;
            private int endNum;
            private double tieredPrice;

            public int getStartNum() {
                return startNum;
            }

            public int getEndNum() {
                return endNum;
            }

            public double getTieredPrice() {
                return tieredPrice;
            }
        }
    }
}
