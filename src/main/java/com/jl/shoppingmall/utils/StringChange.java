package com.jl.shoppingmall.utils;

public class StringChange {
    /**
     * The buffer is an instance field that is never reset, so a second call on the same object
     * returns earlier output again.
     */
    StringBuffer sb = new StringBuffer();
    char[] c;

    public String stringChang(String str) {
        c = str.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Every backslash becomes a newline and the 'n' after it is dropped.
            if (c[i] == '\\') {
                sb.append("\n");
            } else if (c[i] == 'n' && i > 0 && c[i - 1] == '\\') {
                sb.append("");
            } else {
                sb.append(c[i]);
            }
        }
        return sb.toString();
    }
}
