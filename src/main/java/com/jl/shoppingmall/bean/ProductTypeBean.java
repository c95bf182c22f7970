package com.jl.shoppingmall.bean;

import java.util.List;

//商品分类
public class ProductTypeBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String id;
        private String productTypeName;
        private List<String> productTypeImgUrl;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public List<String> getProductTypeImgUrl() {
            return productTypeImgUrl;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
