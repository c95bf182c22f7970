// Stand-in for the chinaums pay plug-in (com.chinaums.pppay.unify): a pay request.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
