/*
 * Shows a month calendar for daily sign-in and lets the user sign in for today. On start it reads
 * the stored buyer identity, limits the calendar to dates up to today and asks the server whether
 * the user is bound to a seller. Only when that check sets isBingDing does it load today's sign-in
 * state, which switches between the sign-in button and the signed-in label and fills in the day
 * count and gold total. Moving the calendar updates calendarYear and calendarMonth and loads that
 * month's records as scheme marks. A successful sign-in reloads both and posts a
 * MineGoldBanlaceEvent, and a LoginEvent of type 0 repeats the binding check and the month load.
 */
package com.jl.shoppingmall.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jl.shoppingmall.R;
import com.jl.shoppingmall.base.BaseActivity;
import com.jl.shoppingmall.base.BaseResponse;
import com.jl.shoppingmall.bean.BindNotBean;
import com.jl.shoppingmall.bean.SetSigInBean;
import com.jl.shoppingmall.bean.SigInBean;
import com.jl.shoppingmall.bean.SigInListBean;
import com.jl.shoppingmall.callback.DialogCallback;
import com.jl.shoppingmall.dialog.UnboundDialog;
import com.jl.shoppingmall.event.LoginEvent;
import com.jl.shoppingmall.event.MineGoldBanlaceEvent;
import com.jl.shoppingmall.utils.NetworkUtils;
import com.jl.shoppingmall.utils.ResponseCodeUtils;
import com.jl.shoppingmall.utils.SharedPreferencesUtils;
import com.jl.shoppingmall.utils.TimeUtils;
import com.jl.shoppingmall.utils.UtilsCommonTitle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 签到页面
 */
public class SignInActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener {


    @BindView(R.id.calendarview)
    CalendarView calendarView;

    @BindView(R.id.tv_month)
    TextView textView;

    @BindView(R.id.tv_sigin)
    TextView tv_sigin;//签到按钮

    @BindView(R.id.date_number)
    TextView date_number;//签到天数

    @BindView(R.id.ll_sige)
    LinearLayout linearLayout;//签到月份

    @BindView(R.id.tv_totalGold)
    TextView tv_totalGold;//总的积分

    @BindView(R.id.title)
    View title;

    @BindView(R.id.tv_signed_in)
    TextView tv_signed_in;//已经签到

    /**
     * Scheme marks keyed by each Calendar's toString(), rebuilt on every month load and handed to
     * the calendar view; two records on the same date share a key, so they collapse into one
     * entry.
     */
    private Map<String, Calendar> holidaySchemeMap;
    private int isOne = 0;
    /**
     * Buyer type read from SharedPreferences in init(); it is sent as the identity parameter with
     * every sign-in request and compared with 200 and 300 in the binding check.
     */
    private int identity;//身份
    /**
     * calendarYear and calendarMonth start at today's date from the calendar view and then follow
     * the month the calendar moves to; together they build the selectTime of the month list
     * request.
     */
    private int calendarYear;//当前年
    private int calendarMonth;//当前月
    private int calendarDay;//当前天
    /**
     * Starts false, so until the binding check proves otherwise a tap on the signed-in label opens
     * the unbound dialog.
     */
    private boolean isBingDing = false;//是否绑定销售
    private CharSequence signedInText;//已签到文字

    /**
     * Routes clicks from the four bound views, and isFastClick drops rapid repeat taps before any
     * request starts. The signed-in label reacts only while the user is unbound, because in that
     * state it shows the unbound notice.
     */
    @OnClick({R.id.next_montn, R.id.top_month, R.id.tv_sigin, R.id.tv_signed_in})
    public void onViewClick(View v) {
        if (isFastClick())
            return;

        switch (v.getId()) {
            case R.id.top_month:
                calendarView.scrollToPre();
                break;
            case R.id.next_montn:
                calendarView.scrollToNext();
                break;
            case R.id.tv_sigin:
                initSetSigin();
                break;
            case R.id.tv_signed_in:
                if (!isBingDing) {
                    showUnboundDialog();
                }
                break;
        }
    }

    /**
     * 初始化布局
     */
    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_sign_in;
    }

    /**
     * 初始化数据
     **/
    @Override
    protected void init() {
        super.init();
        setBarColor(false, title);
        // Registered before any request so LoginEvent reaches this screen; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        UtilsCommonTitle.initCommonTitles(this, "签到领积分", true);
        // Read before getBingDingStatus, whose result compares the server role against this
        // identity.
        identity = SharedPreferencesUtils.getBuyertyp();
        intiView();
        getBingDingStatus();
    }

    /**
     * Sets isBingDing from the server role: 0 is unbound, 3 is bound, 1 counts only when identity
     * is 200 and 2 only when identity is 300, so role 2 with identity 200 gives false. Any other
     * role leaves isBingDing unchanged. Nothing happens offline or unless the code is 200 with
     * data present.
     */
    private void getBingDingStatus() {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        OkGo.<BaseResponse<BindNotBean>>get("https://test.mall.example//cy/mobile/front/buyer/buyer/verify/identidy")
                .tag(this)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<BindNotBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<BindNotBean>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            if (response.body().getCode() == 200) {
                                switch (response.body().getData().getIsBuyerRole()){
                                    case 0:
                                        isBingDing = false;
                                        break;
                                    case 1:
                                        if (identity == 200) {
                                            isBingDing = true;
                                        } else {
                                            isBingDing = false;
                                        }
                                        break;
                                    case 2:
                                        if (identity == 300) {
                                            isBingDing = true;
                                        } else {
                                            isBingDing = false;
                                        }
                                        break;
                                    case 3:
                                        isBingDing = true;
                                        break;
                                }
                                // Bound users go on to load today's sign-in state; unbound users
                                // get the label with the unbound text in place of the sign-in
                                // button.
                                if (isBingDing) {
                                    initGetSigin();
                                } else {
                                    tv_signed_in.setVisibility(View.VISIBLE);
                                    tv_signed_in.setText("未绑销售");
                                    tv_sigin.setVisibility(View.GONE);
                                }
                            }
                        }
                    }


                    @Override
                    public void onError(Response<BaseResponse<BindNotBean>> response) {
                        // The base callback handles the error first, then ResponseCodeUtils gets
                        // the same response; the other requests in this class follow the same
                        // pattern.
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });
    }

    /**
     * Either button of the dialog only dismisses it; dismissAllowingStateLoss lets it close even
     * after the activity has saved its state.
     */
    private void showUnboundDialog() {
        final UnboundDialog unboundDialog = UnboundDialog.newInstance(getString(R.string.binging_sall), getString(R.string.binging_confirm));
        unboundDialog.onClickListener(new UnboundDialog.OnClickListener() {
            @Override
            public void onClick(boolean isconfirm) {
                unboundDialog.dismissAllowingStateLoss();
            }
        });
        unboundDialog.show(getSupportFragmentManager());
    }

    /**
     * Runs on the main thread. A login event of type 0 refreshes the binding state and the current
     * month's marks, unless the activity is finishing or destroyed, so no request starts for a
     * closing screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleProductEvent(LoginEvent loginEvent) {
        if (loginEvent.getType() == 0) {
            if (!isFinishing() && !isDestroyed()) {
                getBingDingStatus();
                initGetSiginList();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here so this instance receives no further events once destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 获取签到查询
     */
    private void initGetSigin() {
        // Loads today's sign-in state for the current identity: isToday true shows the signed-in
        // label and hides the button, false does the reverse. The day count and gold total are
        // turned into text by appending an empty string. Nothing happens offline.
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        OkGo.<BaseResponse<SigInBean>>get("https://test.mall.example//cy/mobile/front/buyer/signIn")
                .tag(this)
                .params("identity", identity)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<SigInBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<SigInBean>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            if (null != response.body().getData() && response.body().getData().isToday()) {
                                tv_signed_in.setText(signedInText);
                                tv_signed_in.setVisibility(View.VISIBLE);
                                tv_sigin.setVisibility(View.GONE);
                            } else {
                                tv_signed_in.setVisibility(View.GONE);
                                tv_sigin.setVisibility(View.VISIBLE);
                            }

                            date_number.setText(response.body().getData().getDayNum() + "");
                            tv_totalGold.setText(response.body().getData().getTotalGold() + "");
                        }

                    }

                    @Override
                    public void onError(Response<BaseResponse<SigInBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });

    }

    /**
     * 初始化日历
     */
    private void intiView() {
        // Today's date becomes the starting month, so the first month load asks for the current
        // year and month.
        calendarYear = calendarView.getCurYear();
        calendarMonth = calendarView.getCurMonth();
        calendarDay = calendarView.getCurDay();
        signedInText = tv_signed_in.getText();
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnlyCurrentMode();
        textView.setText(isMonth(calendarMonth) + "月");
        // The range runs from 2020-01-01 to today, so the calendar cannot move past the current
        // day.
        calendarView.setRange(2020, 1, 1, calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
    }

    /**
     * Only selections with isClick false are handled, so tapping a day does nothing here. The new
     * year and month are stored before initGetSiginList reads them to build its query.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (!isClick) {
            calendarYear = calendar.getYear();
            calendarMonth = calendar.getMonth();
            textView.setText(isMonth(calendarMonth) + "月");
            initGetSiginList();
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Starts the sign-in page from any Context, with no extras.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, SignInActivity.class));
    }


    /**
     * 设置签到
     */
    private void initSetSigin() {
        // Posts the sign-in as a JSON body holding only the identity. On success it reloads the
        // month marks and today's state and posts MineGoldBanlaceEvent(0), so other listeners can
        // refresh the gold balance; the response body is not read.
        if (!NetworkUtils.isAvailable()) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("identity", identity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
        OkGo.<BaseResponse<SetSigInBean>>post("https://test.mall.example//cy/mobile/front/buyer/signIn")
                .tag(this)
                .upRequestBody(requestBody)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<SetSigInBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<SetSigInBean>> response) {
                        initGetSiginList();
                        initGetSigin();
                        EventBus.getDefault().post(new MineGoldBanlaceEvent(0));
                    }

                    @Override
                    public void onError(Response<BaseResponse<SetSigInBean>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });

    }

    /**
     * 获取签到列表
     */
    private void initGetSiginList() {
        // selectTime is built before the network check, from calendarYear, a dash and the month
        // formatted by TimeUtils.getFriendlyTime; for year 2021 and month 3 it is "2021-" followed
        // by getFriendlyTime(3).
        String selectTIme = calendarYear + "-" + TimeUtils.getFriendlyTime(calendarMonth);
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        OkGo.<BaseResponse<List<SigInListBean>>>get("https://test.mall.example//cy/mobile/front/gold/list/all")
                .tag(this)
                .params("selectTime", selectTIme)
                .params("identity", identity)
                .headers("Authorization", SharedPreferencesUtils.getAppLoginToken())
                .execute(new DialogCallback<BaseResponse<List<SigInListBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<SigInListBean>>> response) {
                        // A new map on each load. When the month has no records, the map stays
                        // empty and the view keeps the marks it already had, because setSchemeDate
                        // is skipped.
                        holidaySchemeMap = new HashMap<>();
                        // The loop condition rechecks body and data on every pass, so a null body,
                        // null data or an empty list ends the loop at once.
                        for (int i = 0; response.body() != null && response.body().getData() != null && i < response.body().getData().size(); i++) {
                            // Only the first 10 characters of createTime are parsed, so it must
                            // start with a date TimeUtils.string2Time accepts; a string shorter
                            // than 10 characters throws StringIndexOutOfBoundsException.
                            long time = TimeUtils.string2Time(response.body().getData().get(i).getCreateTime().substring(0, 10));
                            // Each record becomes a Calendar for its year, month and day, with the
                            // fixed scheme color and scheme text "1".
                            Calendar schemeCalendar = getSchemeCalendar(TimeUtils.getYear(time), TimeUtils.getMonth(time), TimeUtils.getDay(time), 0xFF13ACF0, String.valueOf(1));
                            holidaySchemeMap.put(schemeCalendar.toString(), schemeCalendar);
                        }
                        if (SignInActivity.this != null) {
                            // The view update is posted to the UI thread and skipped when the view
                            // is gone or there is nothing to mark.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (calendarView != null && holidaySchemeMap != null && holidaySchemeMap.size() > 0) {
                                        calendarView.setSchemeDate(holidaySchemeMap);
                                    }
                                }
                            });
                        }

                    }

                    /**
                     * 标记日历
                     */
                    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
                        // Builds one marked day: it sets the date, the scheme color for this day
                        // alone and the scheme text, then adds an empty Scheme to the day's scheme
                        // list.
                        Calendar calendar = new Calendar();
                        calendar.setYear(year);
                        calendar.setMonth(month);
                        calendar.setDay(day);
                        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
                        calendar.setScheme(text);
                        calendar.addScheme(new Calendar.Scheme());
                        return calendar;
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<SigInListBean>>> response) {
                        super.onError(response);
                        ResponseCodeUtils.handleError(response);
                    }
                });

    }

    /**
     * 判断月份
     */
    private String isMonth(int i) {
        // Maps 1 to 12 to Chinese month numerals for the header; any other value returns the empty
        // string, so the label then shows only "月".
        String month = "";
        switch (i) {
            case 1:
                month = "一";
                break;
            case 2:
                month = "二";
                break;
            case 3:
                month = "三";
                break;
            case 4:
                month = "四";
                break;
            case 5:
                month = "五";
                break;
            case 6:
                month = "六";
                break;
            case 7:
                month = "七";
                break;
            case 8:
                month = "八";
                break;
            case 9:
                month = "九";
                break;
            case 10:
                month = "十";
                break;
            case 11:
                month = "十一";
                break;
            case 12:
                month = "十二";
                break;
        }
        return month;
    }

}
