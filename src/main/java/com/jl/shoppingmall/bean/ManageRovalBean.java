package com.jl.shoppingmall.bean;

import java.util.List;

//待审核
public class ManageRovalBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String id;
        private String createTime;
        private String shopName;
        private String userName;

        public String getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getShopName() {
            return shopName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
