package com.jl.shoppingmall.bean;

import java.io.Serializable;
import java.util.List;

//我的订单
public class MyAllOrderBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean implements Serializable {
        private String orderNo;
        private String createTime;
        private String receiverName;
        private String receiverPhone;
        private String detailAddress;
        private String expectedDeliveryTime;
        private int orderStatus;
        private int orderActivity;
        private int payWay;
        private int gold;
        private boolean evaluate;
        private double totalPrice;
        private double payableFee;
        private double preferentialFee;
        private double deliverFee;
        private double returnGold;
        private List<OrderDetailsBean> orderDetails;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getExpectedDeliveryTime() {
            return expectedDeliveryTime;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getOrderActivity() {
            return orderActivity;
        }

        public int getPayWay() {
            return payWay;
        }

        public int getGold() {
            return gold;
        }

        public boolean isEvaluate() {
            return evaluate;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public double getPayableFee() {
            return payableFee;
        }

        public double getPreferentialFee() {
            return preferentialFee;
        }

        public double getDeliverFee() {
            return deliverFee;
        }

        public double getReturnGold() {
            return returnGold;
        }

        public List<OrderDetailsBean> getOrderDetails() {
            return orderDetails;
        }

        public static class OrderDetailsBean implements Serializable {
            private int deliverStatus;
            private int deliverNum;
            private int productNum;
            private double sellingPrice;
            private boolean select;
            private ProductBean product;

            public int getDeliverStatus() {
                return deliverStatus;
            }

            public int getDeliverNum() {
                return deliverNum;
            }

            public int getProductNum() {
                return productNum;
            }

            public double getSellingPrice() {
                return sellingPrice;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public ProductBean getProduct() {
                return product;
            }

            public static class ProductBean implements Serializable {
                private String productName;
                private String specs;
                private String unit;
                private List<String> productImgUriList;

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
            }
        }
    }
}
