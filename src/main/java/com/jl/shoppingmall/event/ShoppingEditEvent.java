package com.jl.shoppingmall.event;

public class ShoppingEditEvent {
    /**
     * 0 删除 number 件，1 数量改变 number
     */
    private int type;
    private int number;
    private String shoppId;
    private int position;
    private String productTypeId;

    public ShoppingEditEvent(int type, int number, String shoppId, int position, String productTypeId) {
        this.type = type;
        this.number = number;
        this.shoppId = shoppId;
        this.position = position;
        this.productTypeId = productTypeId;
    }

    public int getType() {
        return type;
    }

    public int getNumber() {
        return number;
    }

    public String getShoppId() {
        return shoppId;
    }

    public int getPosition() {
        return position;
    }

    public String getProductTypeId() {
        return productTypeId;
    }
}
