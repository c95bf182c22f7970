package com.jl.shoppingmall.bean;

import java.io.Serializable;
import java.util.List;

//客户分组
public class UserGroupTitleBean {
    private String name;
    private List<ValueBean> value;

    public String getName() {
        return name;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public static class ValueBean implements Serializable {
        private String id;
        private String userName;
        private String phone;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
