/*
 * Carries one of two payloads, chosen by type: an address entry (TYPE_CALENDAR_TODAY, 0) or a
 * selected coupon tied to an int mapKey (TYPE_ADD_COUPON_ID, 1). Each constructor fills only its
 * own payload, so the other fields keep their defaults. deleteCouponId is never set by a
 * constructor and stays null unless setDeleteCouponId is called.
 */
package com.jl.shoppingmall.event;

import com.jl.shoppingmall.bean.MyAddressBean;
import com.jl.shoppingmall.bean.ShoppingCouponBean;

public class OrderEvent {
    /**
     * type - 0，地址
     * type - 1 ,选择优惠券或者取消优惠券
     */
    private int type;
    public static final int TYPE_CALENDAR_TODAY = 0;
    public static final int TYPE_ADD_COUPON_ID = 1;
    /**
     * 实体类
     */
    private MyAddressBean.ContentBean contentBean;
    /**
     * 选中的优惠券
     */
    private ShoppingCouponBean addBeanList;
    /**
     * 只取消的优惠券
     */
    private String deleteCouponId;
    /**
     * mapKey 商品ID
     */
    private int mapKey;


    /**
     * Address form: addBeanList stays null and mapKey stays 0.
     */
    public OrderEvent(int type, MyAddressBean.ContentBean contentBean) {
        this.type = type;
        this.contentBean = contentBean;
    }

    /**
     * Coupon form: contentBean stays null; mapKey pairs the coupon with the key it applies to.
     */
    public OrderEvent(int type, ShoppingCouponBean addBeanList, int mapKey) {
        this.type = type;
        this.addBeanList = addBeanList;
        this.mapKey = mapKey;
    }

    public int getMapKey() {
        return mapKey;
    }

    public void setMapKey(int mapKey) {
        this.mapKey = mapKey;
    }

    public ShoppingCouponBean getAddBeanList() {
        return addBeanList;
    }

    public void setAddBeanList(ShoppingCouponBean addBeanList) {
        this.addBeanList = addBeanList;
    }

    public String getDeleteCouponId() {
        return deleteCouponId;
    }

    public void setDeleteCouponId(String deleteCouponId) {
        this.deleteCouponId = deleteCouponId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MyAddressBean.ContentBean getContentBean() {
        return contentBean;
    }

    public void setContentBean(MyAddressBean.ContentBean contentBean) {
        this.contentBean = contentBean;
    }
}
