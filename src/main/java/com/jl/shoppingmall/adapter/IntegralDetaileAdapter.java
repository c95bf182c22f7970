/*
 * Shows a list of IntegralDetailedBean groups as grouped rows. Each group gets a header with its
 * title, one child row per entry in its month list showing that entry's date name, and a footer.
 * setmGroups replaces the list and calls notifyDataChanged so that the base adapter counts groups
 * and children again.
 */
package com.jl.shoppingmall.adapter;

import android.content.Context;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.recyclerciewadapter.BaseViewHolder;
import com.jl.shoppingmall.base.recyclerciewadapter.GroupedRecyclerViewAdapter;
import com.jl.shoppingmall.bean.IntegralDetailedBean;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class IntegralDetaileAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Kept by reference: clear() empties the caller's own list, and outside changes to the list
     * show only after notifyDataChanged.
     */
    protected List<IntegralDetailedBean> mGroups;
    private NumberFormat decimalFormat;

    public IntegralDetaileAdapter(Context context) {
        super(context);
        decimalFormat = new DecimalFormat("####,###0.00");
    }

    public void setmGroups(List<IntegralDetailedBean> mGroups) {
        this.mGroups = mGroups;
        notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so the adapter can exist before data arrives.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<IntegralDetailedBean.DetaileListBean> monthBeans = mGroups.get(groupPosition).getMonthBeans();
        // A group whose month list is null has no child rows, only its header and footer.
        return monthBeans == null ? 0 : monthBeans.size();
    }

    /**
     * Together with hasFooter, this gives every group a header and a footer, even when it has no
     * children.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    public void clear() {
        mGroups.clear();
        notifyDataChanged();
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_integra_dataid_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.item_integra_dataid_end;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_integra_dataid;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.hear_name, mGroups.get(groupPosition).getTitle());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        IntegralDetailedBean bean = mGroups.get(groupPosition);
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // childPosition indexes the group's month list, within the size that getChildrenCount
        // reported.
        holder.setText(R.id.data_name, mGroups.get(groupPosition).getMonthBeans().get(childPosition).getDateName());
    }

}
