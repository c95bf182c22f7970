/*
 * Shows a list of orders as grouped rows: each order is one group with a header for its creation
 * time and status, one child row per order line, and a footer with action buttons. The list in
 * mGroups drives every count and bind, and setGroups and clear change it and then call
 * notifyDataChanged so the base adapter redraws. Each bind looks the order up by group position,
 * maps its orderStatus code to texts and visibility, and wires clicks to the listeners set through
 * setmItemClickListener and setOnItemDetaClickListener. Click handlers read the listener fields
 * when tapped, so listeners can be set after rows are bound.
 */
package com.jl.shoppingmall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.recyclerciewadapter.BaseViewHolder;
import com.jl.shoppingmall.base.recyclerciewadapter.GroupedRecyclerViewAdapter;
import com.jl.shoppingmall.bean.MyAllOrderBean;
import com.jl.shoppingmall.utils.DoubleOperationUtils;
import com.jl.shoppingmall.utils.GlideUtils;
import com.jl.shoppingmall.view.TagTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单adapter
 */
public class MyAllOrderAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Button texts picked by the footer's status switch and then written to both buttons. They are
     * fields shared by all footers, so a status that assigns neither (200 and 900) writes whatever
     * the previous footer bind left; those two cases hide both buttons.
     */
    private String str_left;
    private String  str_right;
    /**
     * Sets the callback for taps on a child row; rows already bound use the new one, since their
     * handlers read the field when tapped.
     */
    public void setOnItemDetaClickListener(OnItemDetaClickListener onItemDetaClickListener) {
        this.onItemDetaClickListener = onItemDetaClickListener;
    }

    private OnItemDetaClickListener onItemDetaClickListener;

    /**
     * Footer callbacks; each gets the tapped view, the whole order and its current orderStatus, so
     * one handler can choose the action by status, e.g. a right tap with status 100 is the 立即付款
     * button.
     */
    public interface OnItemSubClickListener {
        /**
         * 点击 左侧按钮（申请退款、查看物流、已评价）
         */
        void onLeftClickListener(View view, MyAllOrderBean.ContentBean group,int state);

        /**
         * 点击 右侧按钮（立即付款、确认收货、评价）
         */
        void onRightClickListener(View view, MyAllOrderBean.ContentBean group,int state);

        /**
         * 点击 金额icon
         */
        void onPopClickListener(View view, MyAllOrderBean.ContentBean group,int state);
    }



    public interface OnItemDetaClickListener {
        /**
         * 点击 item
         */
        void onDataClickListener(View view, MyAllOrderBean.ContentBean group,int state);


    }

    /**
     * Null until set; every footer handler checks for null, so taps before registration do
     * nothing.
     */
    private OnItemSubClickListener mItemClickListener;


    public void setmItemClickListener(OnItemSubClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * The orders being shown, held as the reference passed in, so the caller's list and clear()
     * change each other.
     */
    protected List<MyAllOrderBean.ContentBean> mGroups;


    public MyAllOrderAdapter(Context context, List<MyAllOrderBean.ContentBean> groups) {
        super(context);
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Number of lines in the order; a null detail list gives no child rows while the header
        // and footer still show.
        List<MyAllOrderBean.ContentBean.OrderDetailsBean> list = mGroups.get(groupPosition).getOrderDetails();
        return list == null ? 0 : list.size();
    }

    /**
     * Empties the list in place, which also empties the list the caller handed over, then asks the
     * base adapter to redraw.
     */
    public void clear() {
        mGroups.clear();
        notifyDataChanged();
    }

    /**
     * Swaps in a new list; null shows nothing, since getGroupCount treats null as empty.
     */
    public void setGroups(List<MyAllOrderBean.ContentBean> groups) {
        mGroups = groups;
        notifyDataChanged();
    }

    /**
     * Every order has both a header and a footer, so each group takes two rows plus one per order
     * line.
     */
    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_myall_order_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.item_myall_order_footer;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_myall_order;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // A status code with no case below, such as 0 or 1000, leaves tepc with the text the
        // reused view last had.
        MyAllOrderBean.ContentBean group = mGroups.get(groupPosition);
        holder.setText(R.id.crearTime,group.getCreateTime());
        switch (group.getOrderStatus()) {
                //100：等待买家付款
            case 100:
                holder.setText(R.id.tepc,"等待买家付款");
                break;
                //200：订单已取消
            case  200:
                holder.setText(R.id.tepc,"订单已取消");
                break;
                //300：买家已付款
            case 300:
                holder.setText(R.id.tepc,"买家已付款");
                break;
                //400~700：卖家已发货
            case 400:
            case 500:
            case 600:
            case 700:
                holder.setText(R.id.tepc,"卖家已发货");
                break;
                //800：订单已完成
            case  800:
                holder.setText(R.id.tepc,"订单已完成");
                break;
                //900：商品已退货
            case  900:
                holder.setText(R.id.tepc,"商品已退货");
                break;
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        // Maps the status to two button texts and to which of the left button (case_money), right
        // button (money) and amount icon row (ll_linear) are visible. For example 400 to 700 show
        // only the right button reading 确认收货, while the left text 查看物流 is set but hidden; only 100
        // shows the icon row.
        final MyAllOrderBean.ContentBean entity = mGroups.get(groupPosition);
        final TextView tv_cancel = (TextView) holder.get(R.id.case_money);
        final TextView tv_pay = (TextView) holder.get(R.id.money);
        LinearLayout iv_tag= (LinearLayout) holder.get(R.id.ll_linear);

        switch (entity.getOrderStatus()) {
                //100：等待买家付款  ①立即付款
            case 100:
                str_left ="";
                str_right = "立即付款";
                holder.setVisible(R.id.case_money,false);
                holder.setVisible(R.id.money,true);
                holder.setVisible(R.id.ll_linear,true);
                break;
                //200：订单已取消
            case  200:
                holder.setVisible(R.id.case_money,false);
                holder.setVisible(R.id.money,false);
                holder.setVisible(R.id.ll_linear,false);
                break;
                //300：买家已付款  ①申请退款
            case 300:
                str_left = "申请退款";
                str_right = "";
                holder.setVisible(R.id.case_money,false);
                holder.setVisible(R.id.money,false);
                holder.setVisible(R.id.ll_linear,false);
                break;
                //400~700：卖家已发货  ①查看物流  ②确认收货
            case 400:
            case 500:
            case 600:
            case 700:
                str_left = "查看物流";
                str_right = "确认收货";
                holder.setVisible(R.id.case_money,false);
                holder.setVisible(R.id.money,true);
                holder.setVisible(R.id.ll_linear,false);
                break;
                //800：订单已完成
            case  800:
                str_left = "已评价";
                str_right = "评价";
                // A completed order shows exactly one button: the left 已评价 when evaluated,
                // otherwise the right 评价.
                boolean isEvaluateChang = entity.isEvaluate();
                if (isEvaluateChang == true) {
                    holder.setVisible(R.id.case_money,true);
                    holder.setVisible(R.id.money,false);
                } else  {
                    holder.setVisible(R.id.case_money,false);
                    holder.setVisible(R.id.money,true);
                }
                holder.setVisible(R.id.ll_linear,false);
                break;
                //900：商品已退货
            case  900:
                holder.setVisible(R.id.case_money,false);
                holder.setVisible(R.id.money, false);
                holder.setVisible(R.id.ll_linear,false);
                break;
        }
        // Texts are written after the switch whatever the visibility, so hidden buttons still
        // carry a text.
        holder.setText(R.id.case_money,str_left);
        holder.setText(R.id.money,str_right);

        // Each handler keeps this bind's order and reads its status at tap time, so a status
        // changed on the same object is what the listener receives.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onLeftClickListener(view, entity,entity.getOrderStatus());
                }
            }
        });

        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onRightClickListener(view, entity,entity.getOrderStatus());
                }
            }
        });
        iv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onPopClickListener(view, entity,entity.getOrderStatus());
                }
            }
        });
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        final MyAllOrderBean.ContentBean entity = mGroups.get(groupPosition);
        // The line is read from the same order as entity, so the child row and the order passed on
        // click always match.
        final MyAllOrderBean.ContentBean.OrderDetailsBean childEntity = mGroups.get(groupPosition).getOrderDetails().get(childPosition);
        ImageView iv_product = (ImageView) holder.get(R.id.shopp_image);
        RelativeLayout layout= (RelativeLayout) holder.get(R.id.relativeLayout);
        TagTextView tv_title = (TagTextView) holder.get(R.id.shopp_name);
        TextView deliver_num = (TextView) holder.get(R.id.deliver_num);

        //发货状态
        int deliverStatus = childEntity.getDeliverStatus();
        // 250 shows the delivered count with the product unit, e.g. 3 and 箱 give 已送达3箱; 300 shows
        // 全部送达; any other code clears the text so a reused row loses its old value.
        switch (deliverStatus) {
            case 250:
                deliver_num.setText("已送达"+childEntity.getDeliverNum()+childEntity.getProduct().getUnit());
                break;
            case 300:
                deliver_num.setText("全部送达");
                break;
            default :
                deliver_num.setText("");
                break;
        }


        //正常订单、秒杀订单、促销订单标签
        List<String> orderActivity = new ArrayList<>();
        // The tag comes from the parent order, not the line: 100 tags the name 秒杀, 200 tags it 促销,
        // and other codes pass an empty list so the name shows untagged.
        int i = entity.getOrderActivity();
        switch (i) {
            case 100:
                orderActivity.clear();
                orderActivity.add("秒杀");
                tv_title.setContentAndTag(childEntity.getProduct().getProductName(),orderActivity);
                break;
            case 200:
                orderActivity.clear();
                orderActivity.add("促销");
                tv_title.setContentAndTag(childEntity.getProduct().getProductName(),orderActivity);
                break;
            default :
                orderActivity.clear();
                tv_title.setContentAndTag(childEntity.getProduct().getProductName(),orderActivity);
                break;
        }
        //图片地址
        if (childEntity.getProduct().getProductImgUriList() !=null && !childEntity.getProduct().getProductImgUriList().isEmpty()) {
            GlideUtils.loadImage(mContext, iv_product, childEntity.getProduct().getProductImgUriList().get(0));
        }
        //规格
        String specs = childEntity.getProduct().getSpecs();
        // TextUtils.isEmpty covers null too; then the number text is left as the reused view had
        // it.
        if (!TextUtils.isEmpty(specs)) {
            // Keeps the text before the first "*" and replaces the rest with count and unit. For
            // example, "500g*12袋" with 2 and "箱" gives "500g*2箱". Specs with no "*" are kept whole.
            int i1 = specs.indexOf("*");
            holder.setText(R.id.number,(i1 >= 0 ? specs.substring(0, i1) : specs) + "*" + childEntity.getProductNum()+childEntity.getProduct().getUnit());
        }
        // Line total is count times unit price through DoubleOperationUtils.mul, e.g. count 2 at
        // 12.5 gives 25, prefixed with ￥; this money id is in the child layout, not the footer
        // button.
        holder.setText(R.id.money,"￥"+DoubleOperationUtils.mul(childEntity.getProductNum(),childEntity.getSellingPrice()));

        // A tap on the line passes the whole order, not the line, to onDataClickListener.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemDetaClickListener != null) {
                    onItemDetaClickListener.onDataClickListener(view, entity,entity.getOrderStatus());
                }
            }
        });
    }
}
