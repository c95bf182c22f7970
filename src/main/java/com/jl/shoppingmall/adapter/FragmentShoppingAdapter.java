/*
 * Fills one shopping-cart row: product image, name, specs, quantity, price, a minimum-purchase
 * label and a status tip. isCanBuy reduces the product's flags to a status code. That code decides
 * whether the row shows a selection checkbox or a status icon, and isOnClick uses it to block
 * quantity changes with a toast. Every user action leaves through doClickListener as a Bundle. The
 * Bundle holds a ShoppingFragment button constant under "iBtnType", the row position under
 * "iPosition" and, except for selection, the current quantity under "number". The @BindView fields
 * are assigned by id through the companion binding class.
 */
package com.jl.shoppingmall.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.ShoppingBean;
import com.jl.shoppingmall.fragment.ShoppingFragment;
import com.jl.shoppingmall.utils.GlideUtils;
import com.jl.shoppingmall.view.SwipeItemLayout;

public class FragmentShoppingAdapter extends BaseRecyclerAdapter<ShoppingBean> {

    @BindView(R.id.iv_pic)
    ImageView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.itemSwipeMenuTv)
    TextView itemSwipeMenuTv;
    @BindView(R.id.swipeItemLayout)
    SwipeItemLayout swipeItemLayout;
    @BindView(R.id.money)
    TextView money;
    /**
     * Status icon for the row, shown in place of the checkbox whenever isCanBuy returns a non-zero
     * code.
     */
    @BindView(R.id.iv_select)
    ImageView imageView;
    @BindView(R.id.tv_minNum)
    TextView tv_minNum;
    @BindView(R.id.ll_item)
    LinearLayout ll_item;
    @BindView(R.id.tipc)
    TextView tipc;

    @Override
    protected void covert(BaseRecyclerViewHolder holder, final ShoppingBean data, final int position) {
        // Only the first image URI is used, and only when the list is non-null and non-empty.
        if(data.getProduct().getProductImgUriList() != null && !data.getProduct().getProductImgUriList().isEmpty()){
            GlideUtils.loadImage(mContext,ivHead,data.getProduct().getProductImgUriList().get(0));
        }
        tvTitle.setText(data.getProduct().getProductName());
        tvText.setText(data.getProduct().getSpecs());
        tvCount.setText(String.valueOf(data.getProductNum()));
        tvAmount.setText(String.valueOf(data.getActualPrice()));
        // A minimum above one shows a label such as "3件起购" for minNum 3. Otherwise the label is
        // hidden and its text reset, so a recycled row keeps no stale value.
        if(data.getProduct().getMinNum()>1){
            tv_minNum.setVisibility(View.VISIBLE);
            tv_minNum.setText(String.valueOf(data.getProduct().getMinNum())+"件起购");
        }else{
            tv_minNum.setVisibility(View.GONE);
            tv_minNum.setText("1件起购");
        }
        // Non-zero codes swap the checkbox for the status icon and show the matching tip. Code 0
        // shows the purchase limit instead, e.g. "限购5件" for limitNum 5.
        switch (isCanBuy(data)) {
            case 1://已下架
                tipc.setText("已下架");
                imageView.setVisibility(View.VISIBLE);
                cbSelect.setVisibility(View.GONE);
                break;
            case 2://今日抢光
                tipc.setText("今日已抢光");
                imageView.setVisibility(View.VISIBLE);
                cbSelect.setVisibility(View.GONE);
                break;
            case 3://已售罄
                tipc.setText("已售罄");
                imageView.setVisibility(View.VISIBLE);
                cbSelect.setVisibility(View.GONE);
                break;
            case 4://未绑定
                tipc.setText("绑定销售后可见");
                imageView.setVisibility(View.VISIBLE);
                cbSelect.setVisibility(View.GONE);
                break;
            default:
                tipc.setText("限购"+data.getProduct().getLimitNum()+"件");
                imageView.setVisibility(View.GONE);
                cbSelect.setVisibility(View.VISIBLE);
                break;
        }
        // This programmatic change is not a press, so the checkbox listener ignores it and the
        // list is not written back during binding.
        cbSelect.setChecked(data.isSelect());
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blocked status shows a toast and sends no event.
                if(!isOnClick(data))return;

                Bundle bundle = new Bundle();
                bundle.putInt("iBtnType", ShoppingFragment.ADAPTER_BTN_SUB);
                // The position is captured at bind time and is what the listener reports later.
                bundle.putInt("iPosition", position);
                bundle.putInt("number",data.getProductNum());
                doClickListener.DoClick(bundle);
            }
        });

        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Tapping the row body is not gated by isOnClick, so it fires even for rows the
                // +/- buttons reject.
                bundle.putInt("iBtnType", ShoppingFragment.ADAPTEP_BTN_DATE);
                bundle.putInt("iPosition", position);
                bundle.putInt("number",data.getProductNum());
                doClickListener.DoClick(bundle);
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only codes 1 to 3 produce a toast here. Any other code does nothing.
                switch (isCanBuy(data)) {
                    case 1://已下架
                        ToastUtils.show("已下架");
                        break;
                    case 2://今日抢光
                        ToastUtils.show("今日已抢光");
                        break;
                    case 3://已售罄
                        ToastUtils.show("已售罄");
                        break;
                }
            }

        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isOnClick(data))return;
                Bundle bundle = new Bundle();
                bundle.putInt("iBtnType", ShoppingFragment.ADAPTER_BTN_ADD);
                bundle.putInt("iPosition", position);
                bundle.putInt("number",data.getProductNum());
                doClickListener.DoClick(bundle);
            }
        });
        cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a user touch, which filters out the setChecked call
                // made while binding.
                if (buttonView != null && buttonView.isPressed()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("iBtnType", ShoppingFragment.ADAPTER_BTN_SELECT);
                    bundle.putInt("iPosition", position);
                    // The new selection is stored on the list element before the callback runs, so
                    // the receiver already sees the updated state.
                    getListData().get(position).setSelect(isChecked);
                    doClickListener.DoClick(bundle);
                }
            }
        });
        itemSwipeMenuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete is sent whatever the product's status.
                Bundle bundle = new Bundle();
                bundle.putInt("iBtnType", ShoppingFragment.ADAPTEP_BTN_DELETE);
                bundle.putInt("iPosition", position);
                bundle.putInt("number",data.getProductNum());
                doClickListener.DoClick(bundle);
            }
        });
        tvCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the count to enter a quantity is gated by the same status check as the
                // +/- buttons.
                if(!isOnClick(data))return;

                Bundle bundle = new Bundle();
                bundle.putInt("iBtnType", ShoppingFragment.ADAPTEP_BTN_INPUT);
                bundle.putInt("iPosition", position);
                bundle.putInt("number",data.getProductNum());
                doClickListener.DoClick(bundle);

            }
        });
    }


    /**
     * Checks the flags in a fixed order and the first match wins. A product that is not shown
     * returns 1, a soon-shown one returns 2, a new one returns 3, and anything else returns 0. For
     * example, a product both hidden and new yields 1.
     */
    public int isCanBuy(ShoppingBean data){
        if(!data.getProduct().isIsShow()){
            //未上架
            return 1;
        }
        if(data.getProduct().isIsSoonShow()){
            //即将上架
            return 2;
        }
        if(data.getProduct().isIsNew()){
            //新品首发
            return 3;
        }

        return 0;
    }
    /**
     * Returns true for code 0. Each listed non-zero code shows its toast and returns false. A code
     * not listed falls through to true.
     */
    private boolean isOnClick(ShoppingBean data) {
        switch (isCanBuy(data)) {
            case 0:
                break;
            case 4://未绑定
                ToastUtils.show(mContext.getResources().getString(R.string.BINDING_SALE));
                return false;
            case 1://已下架
                ToastUtils.show("已下架");
                return false;
            case 2://今日抢光
                ToastUtils.show("今日已抢光");
                return false;
            case 3://已售罄
                ToastUtils.show("已售罄");
                return false;
        }
        return true;
    }
    @Override
    protected int getContentView(int position) {
        // Every row uses the same layout, whatever its position.
        return R.layout.item_fragment_shopping;
    }
}
