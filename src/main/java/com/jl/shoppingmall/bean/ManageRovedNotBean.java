package com.jl.shoppingmall.bean;

import java.util.List;

//已审核/已驳回
public class ManageRovedNotBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String reviewTime;
        private String shopName;
        private String userName;
        private String reviewMsg;

        public String getReviewTime() {
            return reviewTime;
        }

        public String getShopName() {
            return shopName;
        }

        public String getUserName() {
            return userName;
        }

        public String getReviewMsg() {
            return reviewMsg;
        }
    }
}
