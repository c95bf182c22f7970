/*
 * Shows a balance top-up screen with a three-column grid of six preset amounts and a free-entry
 * amount field, and both feed the single money field. The grid's selection lives in the selected
 * flags of the beans in moneyList, which is handed back to the adapter after each change. Tapping
 * a tile selects that tile alone and takes its amount, while typing clears every tile and parses
 * the text instead. Emptying the field again falls back to the first tile. The three payment rows
 * only show a toast.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.adapter.RechargeInterfaceAdapter;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseRecyclerAdapter;
import com.jl.shoppingmall.bean.RechargeMoneyBean;
import com.jl.shoppingmall.utils.SpacesItemDecoration;
import com.jl.shoppingmall.utils.UtilsCommonTitle;

import java.util.ArrayList;
import java.util.List;

public class RechargeInterfaceActivity extends BaseActivity {


    @BindView(R.id.title)
    View title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.edit_money)
    EditText edit_money;
    /**
     * Preset tiles; the adapter is given this same list, so its selected flags are what the grid
     * shows as chosen.
     */
    private List<RechargeMoneyBean> moneyList;
    private RechargeInterfaceAdapter adapter;
    /**
     * Amount currently chosen, parsed from a tile string or the typed text; it starts at 100 from
     * the first tile.
     */
    private double money;


    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_recharge_interface;
    }


    @Override
    protected void init() {
        super.init();
        setBarColor(true, title);
        UtilsCommonTitle.initCommonTitle(this, "余额", true);
        initRecyclerView();

    }

    /**
     * Six tiles in a 3-column grid give two rows, and the first tile starts selected so money
     * begins at 100.
     */
    private void initRecyclerView() {
        moneyList = new ArrayList<>();
        moneyList.add(new RechargeMoneyBean("100", true));
        moneyList.add(new RechargeMoneyBean("200", false));
        moneyList.add(new RechargeMoneyBean("300", false));
        moneyList.add(new RechargeMoneyBean("500", false));
        moneyList.add(new RechargeMoneyBean("800", false));
        moneyList.add(new RechargeMoneyBean("1000", false));

        adapter = new RechargeInterfaceAdapter();
        adapter.setDataList(moneyList);
        recyclerView.setAdapter(adapter);
         // Keeps money in step with the tile marked selected above.
         money=Double.valueOf(moneyList.get(0).getMoney());
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.addItemDecoration(new SpacesItemDecoration(12));
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        adapter.onDoClickViewListener(new BaseRecyclerAdapter.DoClickViewListener() {
            @Override
            public void DoViewClick(View view, Object response) {
                // The adapter reports the tapped position as a boxed int in response.
                int position = (int) response;
                // All flags are cleared first so that one tile alone ends up selected; for
                // example, position 2 selects the "300" tile and sets money to 300.0.
                for (int i = 0; i < moneyList.size(); i++) {
                    moneyList.get(i).setSelete(false);
                }
                moneyList.get(position).setSelete(true);
                adapter.setDataList(moneyList);
                money=Double.valueOf(moneyList.get(position).getMoney());
            }
        });

        edit_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every edit, so any typing unselects all tiles and the typed amount
                // takes over.
                for (int i = 0; i < moneyList.size(); i++) {
                    moneyList.get(i).setSelete(false);
                }
                adapter.setDataList(moneyList);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the default: the first tile is selected again and money goes
                // back to 100.
                if (TextUtils.isEmpty(s.toString())) {
                    for (int i = 0; i < moneyList.size(); i++) {
                        moneyList.get(i).setSelete(false);
                    }
                    moneyList.get(0).setSelete(true);
                     money=Double.valueOf(moneyList.get(0).getMoney());
                    adapter.setDataList(moneyList);
                } else {
                    // Any non-empty text is parsed as a double; input that is not a number leaves
                    // no amount chosen.
                    try {
                        money=Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        money=0;
                    }
                }
            }
        });

    }


    @OnClick({R.id.weChat_constrain, R.id.alipay_constrain, R.id.unionpay_constrain})
    public void onViewClick(View view) {

        // Returns early when isFastClick() reports true, so rapid taps produce no toast.
        if (isFastClick())
            return;
        ToastUtils.show("开发中请等待!");
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, RechargeInterfaceActivity.class));
    }
}
