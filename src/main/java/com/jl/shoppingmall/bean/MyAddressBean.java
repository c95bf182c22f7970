package com.jl.shoppingmall.bean;

import java.io.Serializable;
import java.util.List;

//收货地址
public class MyAddressBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean implements Serializable {
        private String id;
        private String consigneeName;
        private String phone;
        private String mapAddress;
        private String detailedAddress;
        private AreaBean province;
        private AreaBean city;
        private AreaBean area;
        private boolean isDefault;

        public String getId() {
            return id;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getPhone() {
            return phone;
        }

        public String getMapAddress() {
            return mapAddress;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public AreaBean getProvince() {
            return province;
        }

        public AreaBean getCity() {
            return city;
        }

        public AreaBean getArea() {
            return area;
        }

        public boolean isDefault() {
            return isDefault;
        }
    }

    public static class AreaBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
