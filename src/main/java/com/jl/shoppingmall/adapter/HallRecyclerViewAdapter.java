/*
 * Fills one product row in a listing with image, title, specs and price, gated by login and
 * binding state. isCanBuy turns the login flag and the product's flags into a status code. That
 * code sets the tip text and decides whether the price and buy button iv_btn or the status icon
 * iv_shopp are visible. The buy button and the row pass the bean to doClickViewListener. The
 * status icon passes the status code to doClickListener.
 */
package com.jl.shoppingmall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.ShoppingDetaBean;
import com.jl.shoppingmall.utils.GlideUtils;

public class HallRecyclerViewAdapter extends BaseRecyclerAdapter<ShoppingDetaBean> {

    /**
     * Defaults to false, so every row reports code 5 and hides its price until setLogin(true) is
     * called.
     */
    private boolean isLogin;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.iv_btn)
    ImageView iv_btn;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.tipc)
    TextView tipc;
    @BindView(R.id.iv_shopp)
    ImageView iv_shopp;
    @BindView(R.id.tv_specs)
    TextView tv_specs;

    public void setLogin(boolean login) {
        isLogin = login;
    }

    @Override
    protected void covert(BaseRecyclerViewHolder holder, final ShoppingDetaBean data, int position) {
        // Visibilities are reset first because rows are reused. Each status branch then changes
        // only what differs from this default.
        tipc.setVisibility(View.VISIBLE);
        tipc.setVisibility(View.VISIBLE);
        iv_shopp.setVisibility(View.VISIBLE);
        iv_btn.setVisibility(View.GONE);
        tv_amount.setVisibility(View.VISIBLE);
        // Codes 5 and 4 also hide the price. Codes 1 to 3 only set the tip. Code 0 hides the tip
        // and status icon and shows the buy button.
        switch (isCanBuy(data)) {
            case 5://未登录
                tv_amount.setVisibility(View.GONE);
                tipc.setText("登陆后可见");
                break;
            case 4://未绑定
                tv_amount.setVisibility(View.GONE);
                tipc.setText("绑定销售后可见");
                break;
            case 1://已下架
                tipc.setText("已下架");
                break;
            case 2://今日抢光
                tipc.setText("已抢光");
                break;
            case 3://已售罄
                tipc.setText("已售罄");
                break;
            default:
                tipc.setVisibility(View.GONE);
                tv_amount.setVisibility(View.VISIBLE);
                iv_shopp.setVisibility(View.GONE);
                iv_btn.setVisibility(View.VISIBLE);
                break;
        }
        // An empty list or an empty first image URI shows the placeholder instead.
        if (!data.getProductImgUriList().isEmpty() && !TextUtils.isEmpty(data.getProductImgUriList().get(0))) {
            GlideUtils.loadImage(mContext, iv_pic, data.getProductImgUriList().get(0), R.mipmap.ic_launchers);
        } else {
            GlideUtils.loadImage(mContext, iv_pic, "", R.mipmap.ic_launchers);
        }

        // Specs and unit are joined with no separator.
        tv_specs.setText(data.getSpecs()+data.getUnit());
        tv_title.setText(data.getProductName());
        // The price text is set even when the branch above has hidden the view.
        tv_amount.setText("￥" + data.getSellingPrice());
        iv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickViewListener.DoViewClick(v, data);
            }
        });
        iv_shopp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the status code rather than a Bundle, so the receiver chooses what to show
                // for it.
                doClickListener.DoClick(isCanBuy(data));
            }
        });

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickViewListener.DoViewClick(v, data);
            }
        });

    }

    /**
     * Checks run in a fixed order: login, binding, shown, soon-shown, new. The first failing check
     * decides the code, so a logged-out user sees 5 even for an unbound product.
     */
    public int isCanBuy(ShoppingDetaBean data) {
        if (!isLogin) {
            //未登录
            return 5;
        }
        if(!data.isBinding()){
            return 4;
        }
        if (!data.isIsShow()) {
            //未上架
            return 1;
        }
        if (data.isIsSoonShow()) {
            //即将上架
            return 2;
        }
        if (data.isIsNew()) {
            //新品首发
            return 3;
        }

        return 0;
    }

    @Override
    protected int getContentView(int position) {
        return R.layout.item_fragment_hall;
    }
}
