/*
 * Shows one row per region, where each item is a list of RegionListBean entries rather than a
 * single bean. The first entry gives the region name and the daily figure, the second the monthly
 * figure and the third the total.
 */
package com.jl.shoppingmall.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.UserAnalysisBean;

import java.text.MessageFormat;
import java.util.List;

/**
 * 描述:用户统计（地址统计）
 */
public class UserAnalysisAdapter extends BaseRecyclerAdapter<List<UserAnalysisBean.RegionListBean>> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    @BindView(R.id.tv_text3)
    TextView tvText3;

    @Override
    protected void covert(BaseRecyclerViewHolder holder, List<UserAnalysisBean.RegionListBean> data, int position) {
        // Each item must hold at least three entries, or binding throws IndexOutOfBoundsException.
        // The name comes only from the first entry.
        tvTitle.setText(data.get(0).getName());
        // MessageFormat puts the value at {0}, and numeric values get locale digit grouping, so
        // 12345 shows as 12,345 in an English locale.
        tvText1.setText(MessageFormat.format("日新增:{0}", data.get(0).getValue()));
        tvText2.setText(MessageFormat.format("月新增:{0}", data.get(1).getValue()));
        tvText3.setText(MessageFormat.format("总新增:{0}", data.get(2).getValue()));
    }

    @Override
    protected int getContentView(int itemType) {
        return R.layout.item_user_analysis_address;
    }
}
