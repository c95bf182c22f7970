package com.jl.shoppingmall.bean;

import java.util.List;

//抽奖记录
public class LuckRecorkListBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String createTime;
        private String prizeName;
        private int gold;

        public String getCreateTime() {
            return createTime;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public int getGold() {
            return gold;
        }
    }
}
