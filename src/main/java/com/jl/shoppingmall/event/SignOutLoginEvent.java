/*
 * Holds an int type code and an isUpdate flag. The named type codes are 0, 2 and 3.
 */
package com.jl.shoppingmall.event;

public class SignOutLoginEvent {
    public static final int TYPE_CALENDAR_TODAY = 0;
    public static final int TYPE_CALENDAR_MY = 3;
    public static final int TYPE_CALENDAR_SHOPP_CART = 2;
    private int type;
    private boolean isUpdate = true;

    /**
     * The one-argument form always sets isUpdate to true. Callers that need false must use the
     * two-argument form.
     */
    public SignOutLoginEvent(int type) {
        this.type = type;
        this.isUpdate = true;
    }

    public SignOutLoginEvent(int type, boolean isUpdate) {
        this.type = type;
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
