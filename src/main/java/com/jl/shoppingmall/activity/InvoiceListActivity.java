/*
 * Screen for choosing an invoice name from a vertical list. init() registers with EventBus, reads
 * the "order" extra, sets the title, fills the RecyclerView through InvoiceListAdapter with six
 * fixed strings, and attaches refresh and load-more listeners. Tapping tv_add opens
 * InvoiceAddActivity. A LoginEvent of type 0 calls getAddressList() while the activity is still
 * alive. Registration in init() is paired with unregistration in onDestroy().
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.InvoiceListAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceListActivity extends BaseActivity {

    public final static int INTENT_ADDRESS_ADD_RESULT=1;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.network)
    View network;
    @BindView(R.id.relativeLayout)
    View relativeLayout;
    @BindView(R.id.title)
    View title;


    private List<String> contentBeans;

    private int page = 1;
    private InvoiceListAdapter invoiceListAdapter;
    /**
     * Stays -1 until init() runs, then takes the "order" extra. An intent without that extra, such
     * as one from open(), gives 0, not -1.
     */
    private int isOrder = -1;

    @Override
    protected void init() {
        setBarColor(true, title);
        // EventBus throws if the same subscriber is registered twice without unregistering in
        // between.
        EventBus.getDefault().register(this);
        isOrder = getIntent().getIntExtra("order",0);
        UtilsCommonTitle.initCommonTitle(this,"选择发票名称",true);
        initRecyclerView();
        initLoadRefresh();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * MAIN delivery runs this handler on the UI thread, so it may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent event) {
        if (event.getType() == 0) {
            // An event can still arrive after finish() but before onDestroy() unregisters. This
            // check stops the list being reloaded for a closing screen.
            if (!isFinishing() && !isDestroyed()) {
                getAddressList();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering drops the bus's reference to this activity; without it the activity would
        // leak and keep receiving events.
        EventBus.getDefault().unregister(this);
    }

    private void initLoadRefresh() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }

        });
    }

    private void initRecyclerView() {
        contentBeans = new ArrayList<>();
        // i runs 0 to 5, giving six rows, "测试0" through "测试5".
        for (int i = 0; i < 6; i++) {
            contentBeans.add("测试" + i);
        }
        invoiceListAdapter = new InvoiceListAdapter();
        // The data is set before the adapter is attached, so the first layout pass already has all
        // six rows.
        invoiceListAdapter.setDataList(contentBeans);
        recyclerView.setAdapter(invoiceListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // VERTICAL is already LinearLayoutManager's default; this only states it explicitly.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
    }

    @OnClick({R.id.tv_add,R.id.tv_no_network})
    public void onViewClick(View view) {
        // Drops the click when isFastClick() reports true. This is on top of the debouncing that
        // the binder's listener already applies.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add:
                InvoiceAddActivity.open(this);
                break;
            default:
                break;
        }
    }

    /**
     * Sends no "order" extra, so isOrder becomes 0 in init().
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, InvoiceListActivity.class);
        context.startActivity(intent);
    }

    private void getAddressList() {
    }



    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_invoice_list;
    }
}
