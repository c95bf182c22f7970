package com.jl.shoppingmall.bean;

import java.util.List;

//商户资料
public class EditInforInputBean {
    private String shopName;
    private String userName;
    private String phone;
    private String buyerMapAddress;
    private String detailedAddress;
    private String longitude;
    private String latitude;
    private BuyerDataRespBean buyerDataResp;

    public String getShopName() {
        return shopName;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getBuyerMapAddress() {
        return buyerMapAddress;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public BuyerDataRespBean getBuyerDataResp() {
        return buyerDataResp;
    }

    public static class BuyerDataRespBean {
        private String id;
        private String saleUserNo;
        private List<String> buyerTypeLabelList;
        private List<String> buyerImgUrlsList;
        private List<String> businessLicenseUrlsList;

        public String getId() {
            return id;
        }

        public String getSaleUserNo() {
            return saleUserNo;
        }

        public List<String> getBuyerTypeLabelList() {
            return buyerTypeLabelList;
        }

        public List<String> getBuyerImgUrlsList() {
            return buyerImgUrlsList;
        }

        public List<String> getBusinessLicenseUrlsList() {
            return businessLicenseUrlsList;
        }
    }
}
