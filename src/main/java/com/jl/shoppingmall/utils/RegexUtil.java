package com.jl.shoppingmall.utils;

import java.util.regex.Pattern;

public class RegexUtil {

    /**
     * 大陆 11 位手机号
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
