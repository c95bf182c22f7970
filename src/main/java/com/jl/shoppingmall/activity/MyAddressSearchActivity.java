package com.jl.shoppingmall.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.AddressSearchAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.utils.UtilsCommonTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键词搜索地址（高德输入提示）：选中一条后按 GaoDeMapActivity 的格式返回
 * strAddress（省市区）、strDateAddress（详细地址）、strLongitude、strLatitude。
 */
public class MyAddressSearchActivity extends BaseActivity {
    private final List<Tip> tips = new ArrayList<>();
    private AddressSearchAdapter adapter;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_my_address_search;
    }

    @Override
    protected void init() {
        setBarColor(true, findViewById(R.id.title));
        UtilsCommonTitle.initCommonTitle(this, "搜索地址", true);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressSearchAdapter();
        adapter.setDataList(tips);
        recyclerView.setAdapter(adapter);
        adapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object data) {
                Tip tip = (Tip) data;
                String address = tip.getAddress() == null ? "" : tip.getAddress();
                Intent intent = new Intent();
                intent.putExtra("strAddress", tip.getDistrict());
                intent.putExtra("strDateAddress", address + tip.getName());
                intent.putExtra("strLongitude", String.valueOf(tip.getPoint().getLongitude()));
                intent.putExtra("strLatitude", String.valueOf(tip.getPoint().getLatitude()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        EditText etSearch = findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            tips.clear();
            adapter.setDataList(tips);
            return;
        }
        Inputtips inputtips = new Inputtips(this, new InputtipsQuery(keyword, ""));
        inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int rCode) {
                if (rCode != 1000 || list == null) {
                    return;
                }
                tips.clear();
                // 没有坐标的是纯关键词提示，不能作为地址
                for (Tip tip : list) {
                    if (tip.getPoint() != null) {
                        tips.add(tip);
                    }
                }
                adapter.setDataList(tips);
            }
        });
        inputtips.requestInputtipsAsyn();
    }
}
