/*
 * Sign-in state record for a buyer: record id, buyer id, a day count, the last date as text, and
 * two flags for availability and today.
 */
package com.jl.shoppingmall.bean;

import java.io.Serializable;

//签到
public class SetSigInBean implements Serializable {

    private String id;
    private String buyerId;
    /**
     * Day count as a plain int, so it is 0 when not set.
     */
    private int dayNum;
    /**
     * The date is kept as raw text; no format is parsed or checked here.
     */
    private String lastDate;
    /**
     * The getter and setter are named isIsAvailable and setIsAvailable; code that goes through
     * accessors must use these names.
     */
    private boolean isAvailable;
    private boolean today;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public boolean isIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }
}
