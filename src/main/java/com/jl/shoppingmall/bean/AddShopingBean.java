/*
 * Request body for adding a product to the shopping cart: a nested product holding only its id, a
 * quantity and the cart entry id, as the field comment below shows.
 */
package com.jl.shoppingmall.bean;

//添加商品到购物车请求参数
public class AddShopingBean {

    /**
     "product":{
         "id":商品Id
          },
     "counts":商品数量,
     "id":购物车条目Id
     */
    private String id;
    private ShoppingDetaBean product;
    /**
     * Plain int, so it is 0 when never set.
     */
    private int counts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ShoppingDetaBean getProduct() {
        return product;
    }

    public void setProduct(ShoppingDetaBean product) {
        this.product = product;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

}
