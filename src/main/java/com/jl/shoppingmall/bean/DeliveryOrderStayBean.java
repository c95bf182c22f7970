package com.jl.shoppingmall.bean;

import java.io.Serializable;
import java.util.List;

//配送订单
public class DeliveryOrderStayBean {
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
        private String storehouse;
        private double latitude;
        private double longitude;
        private int orderStatus;
        private boolean evaluate;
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

        public String getStorehouse() {
            return storehouse;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public boolean isEvaluate() {
            return evaluate;
        }

        public List<OrderDetailsBean> getOrderDetails() {
            return orderDetails;
        }

        public static class OrderDetailsBean implements Serializable {
            private String id;
            private int deliverStatus;
            private int deliverNum;
            private int notDeliverNum;
            private int productNum;
            private ProductBean product;

            public String getId() {
                return id;
            }

            public int getDeliverStatus() {
                return deliverStatus;
            }

            public int getDeliverNum() {
                return deliverNum;
            }

            public int getNotDeliverNum() {
                return notDeliverNum;
            }

            public int getProductNum() {
                return productNum;
            }

            public ProductBean getProduct() {
                return product;
            }

            public static class ProductBean implements Serializable {
                private String productName;
                private String specs;
                private String unit;

                public String getProductName() {
                    return productName;
                }

                public String getSpecs() {
                    return specs;
                }

                public String getUnit() {
                    return unit;
                }
            }
        }
    }
}
