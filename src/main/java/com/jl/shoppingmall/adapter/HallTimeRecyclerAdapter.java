/*
 * Fills each time-limited promotion row with the product's title, picture, price area and action
 * button. The price area depends on the login and binding flags through isCanBuy. The button
 * depends on one activity status that all rows share. The owner sets these values with setLogin,
 * setBinding and setStart, and rows bound after that use them. Only status 200 hands the product
 * to doClickListener; the other handled statuses show a toast.
 */
package com.jl.shoppingmall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.HallTimeRecyclerBase;
import com.jl.shoppingmall.utils.GlideUtils;

public class HallTimeRecyclerAdapter extends BaseRecyclerAdapter<HallTimeRecyclerBase.PromotionsTimeProductRespsBean> {
    /**
     * Both flags start false, so until the setters are called every row takes the not-logged-in
     * branch of isCanBuy.
     */
    private boolean isLogin;
    private boolean isBinding;

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setBinding(boolean binding) {
        isBinding = binding;
    }

    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_rell_amount)
    TextView tv_rell_amount;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.tipc)
    TextView tipc;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.money)
    LinearLayout money_ll;
    /**
     * One activity status for the whole list, not one per product. The code handles 100, 200, 300
     * and 1, and the default of 0 matches none of them.
     */
    private int isStart;


    public void setStart(int start) {
        isStart = start;
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_hall_time_limit;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder viewHolder, final HallTimeRecyclerBase.PromotionsTimeProductRespsBean data, int position) {
        tv_title.setText(TextUtils.isEmpty(data.getProductName()) ? "" : data.getProductName());

        // Row views are reused, so each branch sets the visibility, colour, size and text of every
        // affected view, not just the ones that differ.
        switch (isCanBuy()) {
            // Logged in and bound: the sales price goes in tv_rell_amount, and the original price
            // goes in tv_amount at size 12 in the hint colour, with the line view shown.
            case 0:
                money_ll.setVisibility(View.VISIBLE);
                tipc.setVisibility(View.VISIBLE);
                tv_rell_amount.setText(String.valueOf(data.getSalesPrice()));
                tv_amount.setTextColor(mContext.getResources().getColor(R.color.textcolor_hint));
                tv_amount.setTextSize(12);
                line.setVisibility(View.VISIBLE);
                tv_amount.setText(String.valueOf(data.getOriginalPrice()));
                break;
            // Logged in but not bound: the price row, tip and line are hidden, and tv_amount shows
            // a red size-10 prompt that the price is visible after binding.
            case 1:
                money_ll.setVisibility(View.GONE);
                tipc.setVisibility(View.GONE);
                tv_amount.setTextColor(mContext.getResources().getColor(R.color.red_color));
                tv_amount.setTextSize(10);
                line.setVisibility(View.GONE);
                tv_amount.setText("绑定后可见");
                break;
            // Not logged in: same layout as the unbound case, but at size 12 with a prompt to log
            // in.
            case 2:
                money_ll.setVisibility(View.GONE);
                tipc.setVisibility(View.GONE);
                tv_amount.setTextColor(mContext.getResources().getColor(R.color.red_color));
                tv_amount.setTextSize(12);
                line.setVisibility(View.GONE);
                tv_amount.setText("登录后可见");
                break;

        }


        // With a null or empty image list the placeholder is loaded, so a recycled row does not keep
        // the previous product's picture.
        if (data.getProductImgUriList() != null && data.getProductImgUriList().size() > 0) {

            // Only the first URL is used, and an empty first entry also falls back to the
            // placeholder icon.
            GlideUtils.loadImage(mContext, iv_pic, !TextUtils.isEmpty(data.getProductImgUriList().get(0)) ? data.getProductImgUriList().get(0) : "", R.mipmap.icon_hall_2);
        } else {
            GlideUtils.loadImage(mContext, iv_pic, "", R.mipmap.icon_hall_2);
        }
        // 100 and 200 use the highlighted shape and 300 and 1 the grey background; any other value
        // leaves the label and background as last set.
        switch (isStart) {
            case 100:
                tv_btn.setText("未开始");
                tv_btn.setBackgroundResource(R.drawable.shape_rectangle_change_btn);

                break;
            case 200:
                tv_btn.setText("抢购");
                tv_btn.setBackgroundResource(R.drawable.shape_rectangle_change_btn);
                break;
            case 300:
                tv_btn.setText("已结束");
                tv_btn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_grey));

                break;
            case 1:
                tv_btn.setText("已售罄");
                tv_btn.setBackground(mContext.getResources().getDrawable(R.drawable.bg_grey));

                break;
        }


        // The listener reads isStart when tapped, not when bound, so changing the status changes
        // what a tap does even before the row is rebound.
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (isStart) {
                    case 100:
                        ToastUtils.show("活动未开始");
                        break;
                    case 200:
                        // Only the status that shows the buy label passes the product on, and
                        // nothing happens if no listener is registered.
                        if (doClickListener != null) {
                            doClickListener.DoClick(data);
                        }
                        break;
                    case 300:
                        ToastUtils.show("活动已结束");
                        break;
                    case 1:
                        ToastUtils.show("商品已售罄");
                        break;
                }
            }
        });
    }

    /**
     * Login is checked before binding, so a user who is not logged in gets 2 even when isBinding
     * is true; 0 needs both flags set.
     */
    public int isCanBuy() {

        if (!isLogin) {
            return 2;
        }
        if (!isBinding) {
            return 1;
        }

        return 0;
    }
}
