package com.jl.shoppingmall.utils;

public class StringChange {
    /**
     * The buffer is an instance field that is cleared at the start of each call.
     */
    StringBuffer sb = new StringBuffer();
    char[] c;

    public String stringChang(String str) {
        sb.setLength(0);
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
