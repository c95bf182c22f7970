/*
 * Shows order items in groups: each ShoppingOrderBean becomes one group with a header showing its
 * title, one child row per ShoppingBean from getMonthBeans, and a footer showing the group total.
 * Group and child counts are read from mGroups on demand, so setGroups and clear both call
 * notifyDataChanged before the list redraws. A separate list of coupon lists is set through
 * setCouponBean and matched to groups by index. The footer subtracts a group's first coupon from
 * its total once the total reaches that coupon's threshold.
 */
package com.jl.shoppingmall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.recyclerciewadapter.BaseViewHolder;
import com.jl.shoppingmall.base.recyclerciewadapter.GroupedRecyclerViewAdapter;
import com.jl.shoppingmall.bean.ShoppingBean;
import com.jl.shoppingmall.bean.ShoppingCouponBean;
import com.jl.shoppingmall.bean.ShoppingOrderBean;
import com.jl.shoppingmall.utils.DoubleOperationUtils;
import com.jl.shoppingmall.utils.GlideUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class ShoppingOrderAdapter extends GroupedRecyclerViewAdapter {
    private NumberFormat decimalFormat = new DecimalFormat( "####,###0.00" );
    protected List<ShoppingOrderBean> mGroups;
    /**
     * Coupons per group, matched to mGroups by position. Only the first coupon of each inner list
     * is read, and the outer list may be null or shorter than mGroups.
     */
    protected List<List<ShoppingCouponBean>> couponBean;

    public ShoppingOrderAdapter(Context context, List<ShoppingOrderBean> groups) {
        super(context);
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null?0:mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupIndex) {
        // A group whose getMonthBeans is null counts as having no children, so no child binding
        // runs for it.
        List<ShoppingBean> involes = mGroups.get( groupIndex ).getMonthBeans();
        return involes == null?0:involes.size();
    }

    /**
     * Empties the list the caller handed in, not a copy, so mGroups must not be null here.
     */
    public void clear(){
        mGroups.clear();
        notifyDataChanged();
    }

    public void setGroups(List<ShoppingOrderBean> groups) {
        mGroups = groups;
        notifyDataChanged();
    }

    public void setCouponBean(List<List<ShoppingCouponBean>> couponBean) {
        this.couponBean = couponBean;
        notifyDataChanged();
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int headerPosition) {
        holder.setText(R.id.hear_name,mGroups.get(headerPosition).getTitle());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int footerPosition) {
        ShoppingOrderBean orderBean = mGroups.get(footerPosition);
        // The plain total and an empty discount text are written first, so a reused footer never
        // keeps another group's discount. Both are overwritten only when a coupon applies.
        holder.setText(R.id.total_price,orderBean.getTotalPrice()+"");
        holder.setText(R.id.zong_mon,"");
        // A coupon applies only when this footer position has a non-empty coupon list with a
        // non-null first entry, and the total is at least that coupon's threshold. For example,
        // with a threshold of 100, totals of 100 and 120 qualify but 99.99 keeps the plain total.
        // The new total is DoubleOperationUtils.sub of the total and the discount.
        if(null != couponBean && couponBean.size() >0 && footerPosition < couponBean.size()
                && couponBean.get(footerPosition).size() >0 && couponBean.get(footerPosition).get(0) != null
                && orderBean.getTotalPrice() >= couponBean.get(footerPosition).get(0).getFullDecrement()){
            holder.setText(R.id.zong_mon,"-￥" +couponBean.get(footerPosition).get(0).getPreferentialPrice());
            holder.setText(R.id.total_price,DoubleOperationUtils.sub(orderBean.getTotalPrice()
                    ,couponBean.get(footerPosition).get(0).getPreferentialPrice())+"");
        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childIndex) {
        ShoppingBean month =  mGroups.get(groupPosition).getMonthBeans().get(childIndex);
        ImageView no_view = holder.get(R.id.order_image);
        // A null or empty image list is skipped.
        if(null != month.getProduct().getProductImgUriList() && !month.getProduct().getProductImgUriList().isEmpty()){
            // Only the first image of the product is loaded.
            GlideUtils.loadImage(mContext,no_view,month.getProduct().getProductImgUriList().get(0));
        }
        holder.setText(R.id.shopping_name,month.getProduct().getProductName());
        holder.setText(R.id.order_weight,month.getProduct().getSpecs());
        holder.setText(R.id.shoping_number,"x "+String.valueOf(month.getProductNum()));
        holder.setText(R.id.order_month,"￥ " + String.valueOf(month.getActualPrice()));
        // The line total is DoubleOperationUtils.mul of quantity and unit price, for example 3 and
        // 12.5. It is shown without the currency sign used on the unit price.
        holder.setText(R.id.shoping_month,DoubleOperationUtils.mul(month.getProductNum(),month.getActualPrice())+"");
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.item_shopping_order_tow;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return R.layout.item_shopping_order_three;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.item_shopping_order;
    }

    /**
     * Every group gets both a header and a footer, so footer binding runs once per group with the
     * group index as footerPosition.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }
    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }
}
