/*
 * Orders ShoppingBean items so optional ones come before non-optional ones, and treats items with
 * the same flag as equal.
 */
package com.jl.shoppingmall.utils;

import com.jl.shoppingmall.bean.ShoppingBean;

import java.util.Comparator;

/**
 * 自定义比较器
 */
public class ShoppingComparator implements Comparator<ShoppingBean> {
    @Override
    public int compare(ShoppingBean sb1, ShoppingBean sb2) {

        if (sb1.isOptional() == sb2.isOptional()) {
            return 0;
        }
        // If sb1 is not optional and sb2 is, the result is 1, which moves sb1 after sb2.
        if(!sb1.isOptional()){
            return  1;
        }
        else {
            return  -1;
        }

    }
}
