/*
 * Lists search strings, one name per row. Tapping a row passes that row's string to the adapter's
 * doClickListener.
 */
package com.jl.shoppingmall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseRecyclerViewHolder;

public class SearchAdapter extends BaseRecyclerAdapter<String> {
    @BindView(R.id.shopp_ll)
    LinearLayout linearLayout;
    @BindView(R.id.shopping_name)
    TextView tvName;
    @Override
    protected void covert(BaseRecyclerViewHolder holder, final String data, int position) {
        // A null or empty string is shown as blank text.
        tvName.setText(TextUtils.isEmpty(data)?"":data);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls doClickListener without a null check, so it has to be set before any row
                // can be tapped.
                doClickListener.DoClick(data);
            }
        });
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_search_layout;
    }
}
