// Stand-in for the AMap search SDK (com.amap.api.services): the typed keyword.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
    }
}
