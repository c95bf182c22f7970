/*
 * Shows detail rows for one merchant order. The launcher passes an order id plus a start and an
 * end time as strings, and the screen sends them unchanged in a single request when it opens. The
 * result replaces the adapter's list, and the screen has no date picking or reload.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.MyDataAnalysisAdapter6;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.DataAnalysisBean6;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MyDataAnalysisSixActivity extends BaseActivity {
    @BindView(R.id.title)
    View title;
    @BindView(R.id.shopping_name)
    TextView shopping_name;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * All three come from the intent extras set by open and are sent as-is as orderId, startTime
     * and endTime.
     */
    private String strStartData, strEndData, strId;
    private List<DataAnalysisBean6> dataAnalysisBeans = new ArrayList();
    private MyDataAnalysisAdapter6 m_adapterCollection = new MyDataAnalysisAdapter6();

    @Override
    protected int setLayoutResourceId() {

        return R.layout.common_my_datasix_analysis;
    }

    @Override
    protected void init() {
        super.init();
        setBarColor(true, title);
        UtilsCommonTitle.initCommonTitle(this, "商户订单详情列表", true);

        strStartData = getIntent().getStringExtra("strStartData");
        strEndData = getIntent().getStringExtra("strEndData");
        strId = getIntent().getStringExtra("strId");
        // The column header is fixed text, not data from the request.
        shopping_name.setText("商品名称");
        // The adapter is attached before the request so the success callback has a list to fill.
        initRecyclerView();
        initDateList();

    }

    /**
     * Fetches the rows once. Errors go to the shared error handler and leave the list as it was,
     * which is empty at that point.
     */
    private void initDateList() {
        OkGo.<BaseResponse<List<DataAnalysisBean6>>>get("https://test.mall.example//cy/mobile/wx/boss/buyer/order/detail/achievement")
                .tag(this)
                .params("orderId", strId)
                .params("startTime", strStartData)
                .params("endTime", strEndData)
                .params("identity", SharedPreferencesUtils.getBuyertyp())
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken()).execute(new DialogCallback<BaseResponse<List<DataAnalysisBean6>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<List<DataAnalysisBean6>>> response) {
                // A missing body or data leaves the list empty.
                dataAnalysisBeans.clear();
                if (response.body() != null && response.body().getData() != null) {
                    dataAnalysisBeans.addAll(response.body().getData());
                }
                // Called even when nothing was added, so the adapter always shows the cleared
                // list.
                m_adapterCollection.setDataList(dataAnalysisBeans);
            }

            @Override
            public void onError(Response<BaseResponse<List<DataAnalysisBean6>>> response) {
                super.onError(response);
                ResponseCodeUtils.handleError(response);
            }
        });
    }

    private void initRecyclerView() {
        // Replaces the field's initial list; from here on, the adapter and the request callback
        // both use this one instance.
        dataAnalysisBeans = new ArrayList();
        m_adapterCollection.setDataList(dataAnalysisBeans);
        recyclerView.setAdapter(m_adapterCollection);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        m_adapterCollection.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View view, Object o) {
            }
        });
    }

    /**
     * The time strings are passed through without parsing, so their format is whatever the caller
     * supplies.
     */
    public static void open(Context mContext, String strId, String strStartData, String strEndData) {
        Intent intent = new Intent(mContext, MyDataAnalysisSixActivity.class);
        intent.putExtra("strId", strId);
        intent.putExtra("strStartData", strStartData);
        intent.putExtra("strEndData", strEndData);
        mContext.startActivity(intent);
    }

}
