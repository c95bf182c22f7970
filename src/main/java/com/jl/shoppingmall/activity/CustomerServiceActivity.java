package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.EditInforInputBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 客户服务：已提交资料的买家查看自己的店铺资料，“修改资料”进入 EditInforInputActivity
 * （身份 200 商户传 1，300 批发传 2），返回时重新加载。
 */
public class CustomerServiceActivity extends BaseActivity {

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void init() {
        setBarColor(true, findViewById(R.id.title));
        UtilsCommonTitle.initCommonTitle(this, "客户服务", true);
        findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFastClick()) {
                    EditInforInputActivity.open(CustomerServiceActivity.this, SharedPreferencesUtils.getBuyertyp() == 300 ? 2 : 1);
                }
            }
        });
        getBuyerData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getBuyerData();
    }

    private void getBuyerData() {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        OkGo.<BaseResponse<EditInforInputBean>>get("https://test.mall.example//cy/mobile/front/buyer/get/buyerData")
                .tag(this)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<EditInforInputBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<EditInforInputBean>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            showData(response.body().getData());
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<EditInforInputBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    private void showData(EditInforInputBean bean) {
        setRow(R.id.tv_shop_name, "店铺名称", bean.getShopName());
        setRow(R.id.tv_user_name, "联系人", bean.getUserName());
        setRow(R.id.tv_phone, "联系电话", bean.getPhone());
        setRow(R.id.tv_address, "店铺地址", (bean.getBuyerMapAddress() == null ? "" : bean.getBuyerMapAddress())
                + (bean.getDetailedAddress() == null ? "" : bean.getDetailedAddress()));
        String saleNo = "";
        String category = "";
        if (bean.getBuyerDataResp() != null) {
            // 工号带两位前缀，与编辑页一样去掉后显示
            String no = bean.getBuyerDataResp().getSaleUserNo();
            saleNo = no != null && no.length() > 2 ? no.substring(2) : "";
            if (bean.getBuyerDataResp().getBuyerTypeLabelList() != null) {
                category = TextUtils.join(",", bean.getBuyerDataResp().getBuyerTypeLabelList());
            }
        }
        setRow(R.id.tv_sale_no, "销售经理工号", saleNo);
        setRow(R.id.tv_category, "经营品类", category);
    }

    private void setRow(int id, String label, String value) {
        ((TextView) findViewById(id)).setText(label + "：" + (value == null ? "" : value));
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, CustomerServiceActivity.class));
    }
}
