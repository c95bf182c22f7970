/*
 * Two-level list for the points detail screen: each instance is a titled group that holds a list
 * of entries, and each entry carries only a date name. Both levels are filled through their
 * constructors. The nested class is static and Serializable, so a group can be serialized together
 * with its entries.
 */
package com.jl.shoppingmall.bean;

import java.io.Serializable;
import java.util.List;

//积分明细
public class IntegralDetailedBean implements Serializable {
    private String title;
    /**
     * The constructor stores the caller's list reference as it is, so later changes to that list
     * show up here.
     */
    private List<DetaileListBean> monthBeans;

    public IntegralDetailedBean(String title, List<DetaileListBean> monthBeans) {
        this.title = title;
        this.monthBeans = monthBeans;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DetaileListBean> getMonthBeans() {
        return monthBeans;
    }

    public void setMonthBeans(List<DetaileListBean> monthBeans) {
        this.monthBeans = monthBeans;
    }


    public static class DetaileListBean implements Serializable{
        private String dateName;

        public DetaileListBean(String dateName) {
            this.dateName = dateName;
        }

        public String getDateName() {
            return dateName;
        }

        public void setDateName(String dateName) {
            this.dateName = dateName;
        }
    }
}
