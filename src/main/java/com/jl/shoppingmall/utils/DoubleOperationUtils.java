/*
 * Adds, subtracts and multiplies doubles through BigDecimal values built from each operand's
 * Double.toString text. The arithmetic therefore runs on the short decimal that prints for each
 * value, and the exact result is converted back to a double at the end.
 */
package com.jl.shoppingmall.utils;

import java.math.BigDecimal;

/**
 * 描述 用BigDecimal做double运算，避免精度丢失
 */
public class DoubleOperationUtils {
    /**
     * 避免double类型的精度丢失
     * BigDecimal的加法
     */
    public static double add(double a,double b) {
        // With plain doubles, 0.1 + 0.2 gives 0.30000000000000004. Here "0.1" + "0.2" is exactly
        // 0.3, which doubleValue returns as 0.3. A NaN or infinite operand makes the BigDecimal
        // constructor throw NumberFormatException.
        BigDecimal bg1 = new BigDecimal(Double.toString(a));
        BigDecimal bg2 = new BigDecimal(Double.toString(b));
        return bg1.add(bg2).doubleValue();
    }
    /**
     * 避免double类型的精度丢失
     * BigDecimal的减法
     */
    public static double sub(double a,double b) {
        // Subtracts in the same way: 0.3 - 0.1 gives 0.2 here, where plain doubles give
        // 0.19999999999999998.
        BigDecimal bg1 = new BigDecimal(Double.toString(a));
        BigDecimal bg2 = new BigDecimal(Double.toString(b));
        return bg1.subtract(bg2).doubleValue();
    }
    /**
     * 避免double类型的精度丢失
     * BigDecimal的乘法
     */
    public static double mul(double a,double b) {
        // 1.1 and 3 become "1.1" and "3.0", and their product is 3.30, which returns 3.3. Plain
        // doubles give 3.3000000000000003.
        BigDecimal bg1 = new BigDecimal(Double.toString(a));
        BigDecimal bg2 = new BigDecimal(Double.toString(b));
        return bg1.multiply(bg2).doubleValue();
    }
}
