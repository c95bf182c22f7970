package com.jl.shoppingmall.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The cart's money arithmetic: decimal results without binary rounding noise. */
public class DoubleOperationUtilsTest {

    @Test
    public void addSubMulKeepDecimalPrices() {
        assertEquals("0.3", String.valueOf(DoubleOperationUtils.add(0.1, 0.2)));
        assertEquals("0.1", String.valueOf(DoubleOperationUtils.sub(0.3, 0.2)));
        assertEquals("3.3", String.valueOf(DoubleOperationUtils.mul(1.1, 3)));
    }
}
