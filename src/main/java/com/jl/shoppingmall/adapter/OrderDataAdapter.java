/*
 * Shows one order line per row: the product's first image, its name with an optional activity tag,
 * a spec-and-quantity string, and a money amount. setOrderActivity sets which tag the name gets,
 * and covert applies it to every row it binds afterwards.
 */
package com.jl.shoppingmall.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;
import com.jl.shoppingmall.bean.MyAllOrderBean;
import com.jl.shoppingmall.utils.DoubleOperationUtils;
import com.jl.shoppingmall.utils.GlideUtils;
import com.jl.shoppingmall.view.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class OrderDataAdapter extends BaseRecyclerAdapter<MyAllOrderBean.ContentBean.OrderDetailsBean> {
    @BindView(R.id.item_order_name)
    TagTextView itemOrderName;
    @BindView(R.id.shopp_number)
    TextView shoppNumber;
    @BindView(R.id.shopp_money)
    TextView shoppMoney;
    @BindView(R.id.order_date_image)
    ImageView orderImage;
    /**
     * Activity code read by covert: 100 and 200 each select a tag, and any other value, including
     * the default 0, selects none.
     */
    private int orderActivity;
    public void setOrderActivity(int orderActivity){
        this.orderActivity = orderActivity;
    }
    /**
     * Reads getProduct() for the image, name, spec and unit, so each detail needs a product.
     */
    @Override
    protected void covert(BaseRecyclerViewHolder holder, MyAllOrderBean.ContentBean.OrderDetailsBean data, int position) {
        // Skipped if the image list is empty or null; only the first image is shown.
        List<String> imgUris = data.getProduct().getProductImgUriList();
        if (imgUris != null && !imgUris.isEmpty() && !TextUtils.isEmpty(imgUris.get(0))) {
            GlideUtils.loadImage(mContext, orderImage, imgUris.get(0));
        }
        // A new list is built on each bind, so a tag never carries over between rows.
        List<String> icon= new ArrayList<>();
        // The three branches differ only in the tag list. An empty list still goes through
        // setContentAndTag, so the name is always rewritten.
        if (orderActivity==100){
            icon.clear();
            icon.add("秒杀");
            itemOrderName.setContentAndTag(data.getProduct().getProductName(),icon);
        }else if (orderActivity==200){
            icon.clear();
            icon.add("促销");
            itemOrderName.setContentAndTag(data.getProduct().getProductName(),icon);
        }else {
            icon.clear();
            itemOrderName.setContentAndTag(data.getProduct().getProductName(),icon);
        }
        String spcs1 = data.getProduct().getSpecs();
        // Without a spec the number text is cleared, so a recycled row does not keep the previous text.
        if (!TextUtils.isEmpty(spcs1)) {
            // A spec without "*" is used whole. For example "500g*10" with quantity 3 and unit "箱"
            // gives "500g*3箱".
            int star = spcs1.indexOf("*");
            String spcs2 = (star >= 0 ? spcs1.substring(0, star) : spcs1) + "*" + data.getProductNum() + data.getProduct().getUnit();
            shoppNumber.setText(spcs2);
        } else {
            shoppNumber.setText("");
        }

        // Shows the result of DoubleOperationUtils.mul on quantity and selling price after the
        // currency sign.
        shoppMoney.setText("￥" + DoubleOperationUtils.mul(data.getProductNum(), data.getSellingPrice()));
    }

    @Override
    protected int getContentView(int position) {
        return R.layout.item_order_data;
    }
}
