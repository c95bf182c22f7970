/*
 * Summary of buyer statistics: totals for registered, active and inactive buyers, new buyers per
 * day and per month, and a breakdown by region. The field names match the JSON keys in the sample
 * comment. The plain Gson in Convert binds by field name, so renaming a field would leave it at
 * its default when parsed that way.
 */
package com.jl.shoppingmall.bean;

import java.util.List;

//用户分析
public class UserAnalysisBean {

    /**
     *  "countActiveBuyerAll": 7,//活跃用户
     *  "countBuyerAll": 19,//注册用户
     *  "countInactiveBuyerAll": 12,//非活跃用户
     *  "totalDayBuyerAll": 10,//日新人数
     *  "totalMonthBuyerAll": 6,//月新人数
     *  "regionList": []
     */

    private int countActiveBuyerAll;
    /**
     * The counts are separate ints. Nothing here makes active plus inactive equal the registered
     * total; the sample only happens to satisfy it, as 7 + 12 = 19.
     */
    private int countBuyerAll;
    private int countInactiveBuyerAll;
    private int totalDayBuyerAll;
    private int totalMonthBuyerAll;
    /**
     * A list of lists: each inner list holds RegionListBean name/value pairs, so the region data
     * arrives grouped, not flat. It is null until set.
     */
    private List<List<RegionListBean>> regionList;

    public int getCountActiveBuyerAll() {
        return countActiveBuyerAll;
    }

    public void setCountActiveBuyerAll(int countActiveBuyerAll) {
        this.countActiveBuyerAll = countActiveBuyerAll;
    }

    public int getCountBuyerAll() {
        return countBuyerAll;
    }

    public void setCountBuyerAll(int countBuyerAll) {
        this.countBuyerAll = countBuyerAll;
    }

    public int getCountInactiveBuyerAll() {
        return countInactiveBuyerAll;
    }

    public void setCountInactiveBuyerAll(int countInactiveBuyerAll) {
        this.countInactiveBuyerAll = countInactiveBuyerAll;
    }

    public int getTotalDayBuyerAll() {
        return totalDayBuyerAll;
    }

    public void setTotalDayBuyerAll(int totalDayBuyerAll) {
        this.totalDayBuyerAll = totalDayBuyerAll;
    }

    public int getTotalMonthBuyerAll() {
        return totalMonthBuyerAll;
    }

    public void setTotalMonthBuyerAll(int totalMonthBuyerAll) {
        this.totalMonthBuyerAll = totalMonthBuyerAll;
    }

    public List<List<RegionListBean>> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<List<RegionListBean>> regionList) {
        this.regionList = regionList;
    }


    /**
     * One region's name paired with its count, as in the sample name 昆明 with value 3.
     */
    public static class RegionListBean {
        /**
         * "name": "昆明",
         * "value": 3
         */

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
