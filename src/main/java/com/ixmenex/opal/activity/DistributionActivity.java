/*
 * Shows commission totals for a department, or for the logged-in clerk, over either a month or a
 * custom day range, and lets the user open a child department from the list. onCreate binds the
 * views first. initData then resolves the department, token and current year and month, and
 * initView fills the labels and sends the first request. The last steps build the month picker and
 * the start and end day pickers. Every query goes through the shared distributionMap: the month
 * picker or onInquire rewrites its startDate and endDate, and isClerk decides whether
 * onDistributionApi or onDistributionClerkApi posts it as JSON.
 */
package com.ixmenex.opal.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.DistributionChildAdapter;
import com.ixmenex.opal.bean.ClerkDistributionResponseData;
import com.ixmenex.opal.bean.DistributionResponseData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.callback.ClerkDistributionCallBack;
import com.ixmenex.opal.callback.DistributionCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class DistributionActivity extends BaseActivity {

    /**
     * Bound views; ButterKnife assigns these through the binding class during onCreate, so they
     * are package-private and are null before bind and after unbind.
     */
    RelativeLayout timeChooseLayout;
    TextView distributionMonth;
    TextView distributionYear;
    TextView customQuery;
    TextView inquire;
    LinearLayout startEndTimeLayout;
    LinearLayout startTimeLayout;
    TextView startTime;
    LinearLayout endTimeLayout;
    TextView endTime;
    TextView mainTypeName;
    TextView time;
    TextView customCommissionAmount;
    RecyclerView recyclerView;

    /**
     * Endpoint for department commission data, used when isClerk is false.
     */
    private String distributionURL = "https://opal.example/api/appSystem/commissionData";
    /**
     * Endpoint for one clerk's commission; requests to it also carry userId.
     */
    private String distributionClerkURL = "https://opal.example/api/appSystem/clerkCommissionData ";

    private TimePickerView timePickerView;//年月选择
    private TimePickerView startTimePickerView;//开始年月日
    private TimePickerView endTimePickerView;//结束年月日
    /**
     * Initial selection for all three pickers, set to the current time in initData.
     */
    private Calendar selectedDate;
    /**
     * Lower and upper limits of the selectable range, shared by the three pickers.
     */
    private Calendar startDate;
    private Calendar endDate;

    /**
     * Logged-in user's record parsed from the stored user JSON; it supplies the default department
     * and, for clerks, the displayed name.
     */
    private LoginResponseData loginResponseData;
    private LoadingDialog loadingDialog;

    /**
     * Department being shown: taken from the launching intent, or from the logged-in user when the
     * intent carries 0 or no value.
     */
    private int deptId;
    private String deptName;
    private String token;
    /**
     * Today as yyyy-MM-dd, its four-digit year, and its month without a leading zero, e.g. 07
     * becomes 7.
     */
    private String nowTime, nowYear, nowMonth;

    /**
     * Latest successful department response. It starts empty so the adapter has an object to hold
     * before the first reply, and the row click handler looks up child departments in it by
     * position.
     */
    private DistributionResponseData distributionResponseData;
    private DistributionChildAdapter distributionChildAdapter;
    /**
     * Request body shared by every query; the month picker and onInquire overwrite startDate and
     * endDate in place, while the deptId and userId set in initView are kept.
     */
    private HashMap<String, String> distributionMap;
    /**
     * Selects the clerk endpoint and the user-name header; it is read only from the intent, so
     * screens opened from the list fall back to false.
     */
    private boolean isClerk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        // initData runs before initView because the labels and the first request need nowMonth,
        // deptId and loginResponseData; the pickers are built last and are shown only on click.
        initData();
        initView();
        initTimeView();
        initStartTimeView();
        initEndTimeView();

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A missing extra means the department view.
        isClerk = getIntent().getBooleanExtra("isClerk", false);
        selectedDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 here are the first and last month of the
        // picker range.
        startDate.set(2000, 0, 1);
        endDate.set(2030, 11, 31);
        token = TokenUtil.stringToken(this);
        loginResponseData = new Gson().fromJson(UserUtil.userInfo(this), LoginResponseData.class);
        // 0 is the default for a missing extra, so a launch without deptId shows the user's own
        // department. Launches from the list pass the child's id and name.
        if (getIntent().getIntExtra("deptId", 0) == 0) {
            deptId = loginResponseData.getData().getSysUserVO().getDeptId();
            deptName = loginResponseData.getData().getSysUserVO().getDept().getDeptName();

        } else {
            deptId = getIntent().getIntExtra("deptId", 0);
            deptName = getIntent().getStringExtra("deptName");

        }
        //初始化当前年月
        nowTime = getTime(new Date());
        nowYear = nowTime.substring(0, 4);
        // Strip a leading zero from the month: in yyyy-MM-dd, index 5 is the month's tens digit,
        // so 07 gives 7 and 11 stays 11. The plain number feeds the labels and Integer.parseInt
        // below.
        if (nowTime.substring(5, 6).equals("0")) {
            nowMonth = nowTime.substring(6, 7);
        } else {
            nowMonth = nowTime.substring(5, 7);
        }

        distributionResponseData = new DistributionResponseData();
        // Not cancelable, so the user cannot dismiss it while a request is running; the API
        // callbacks show and hide it.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 设置控件
     */
    private void initView() {
        // The time label shows the period of the current query, here the month; a custom-range
        // query later replaces it with start~end.
        time.setText(nowMonth + getString(R.string.month));
        distributionMonth.setText(nowMonth + getString(R.string.month_));
        distributionYear.setText(nowYear);
        // Both custom-range labels start at today until the day pickers change them.
        startTime.setText(nowTime);
        endTime.setText(nowTime);
        // The adapter starts with the empty response object and receives each successful
        // department reply through setData.
        distributionChildAdapter = new DistributionChildAdapter(distributionResponseData, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(distributionChildAdapter);
        // Tapping a row opens this same activity for that child department. No isClerk extra is
        // passed, so the child screen always uses the department endpoint.
        distributionChildAdapter.setOnItemListener((v, position) -> {
            //点击的item是下坐标
            Intent intent = new Intent(this, DistributionActivity.class);
            intent.putExtra("deptId", distributionResponseData.getData().getDatas().get(position).getDeptId());
            intent.putExtra("deptName", distributionResponseData.getData().getDatas().get(position).getDeptName());
            startActivity(intent);
        });
        // Clerks see their own name and query by userId plus deptId, while others see the
        // department name. Both start with the current calendar month.
        if (isClerk) {
            mainTypeName.setText(loginResponseData.getData().getSysUserVO().getUserName());
            distributionMap = new HashMap<>();
            int userId = new Gson().fromJson(UserUtil.userInfo(this), LoginResponseData.class).getData().getSysUserVO().getUserId();
            distributionMap.put("userId", String.valueOf(userId));
            distributionMap.put("deptId", String.valueOf(deptId));
            // The first 8 characters are yyyy-MM-, so appending 01 gives the first day of the
            // month.
            distributionMap.put("startDate", nowTime.substring(0, 8) + "01");
            // Last day of the same month, computed from the parsed year and 1-based month.
            distributionMap.put("endDate", getSupportEndDayOfMonth(Integer.parseInt(nowYear), Integer.parseInt(nowMonth)));
            onDistributionClerkApi();

        } else {
            mainTypeName.setText(deptName);
            distributionMap = new HashMap<>();
            distributionMap.put("deptId", String.valueOf(deptId));
            distributionMap.put("startDate", nowTime.substring(0, 8) + "01");
            distributionMap.put("endDate", getSupportEndDayOfMonth(Integer.parseInt(nowYear), Integer.parseInt(nowMonth)));
            onDistributionApi();
        }


    }

    /**
     * 点击年月(区间)选择
     */
    public void onTimeChoose() {
        // Highlight the month chip, dim the custom chip and hide the range row; the query itself
        // waits for the picker's confirm callback.
        timeChooseLayout.setBackground(getResources().getDrawable(R.drawable.orange_4));
        distributionMonth.setTextColor(getResources().getColor(R.color.color_white));
        distributionYear.setTextColor(getResources().getColor(R.color.color_white));
        customQuery.setBackground(getResources().getDrawable(R.drawable.stroke_97_4));
        customQuery.setTextColor(getResources().getColor(R.color.color_black_33));
        startEndTimeLayout.setVisibility(View.GONE);
        timePickerView.show();
    }

    /**
     * 点击自定义(区间)选择
     */
    public void onCustomQuery() {
        // Reverse of onTimeChoose: it shows the range row but sends nothing until onInquire.
        timeChooseLayout.setBackground(getResources().getDrawable(R.drawable.stroke_97_4));
        distributionMonth.setTextColor(getResources().getColor(R.color.color_black_33));
        distributionYear.setTextColor(getResources().getColor(R.color.color_black_33));
        customQuery.setBackground(getResources().getDrawable(R.drawable.orange_4));
        customQuery.setTextColor(getResources().getColor(R.color.color_white));
        startEndTimeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 点击开始时间
     */
    public void onStartTime() {
        startTimePickerView.show();
    }

    /**
     * 点击结束时间
     */
    public void onEndTime() {
        endTimePickerView.show();
    }

    /**
     * 点击查询(自定义)
     */
    public void onInquire() {
        // Dates are taken as written in the two labels, which the day pickers fill in yyyy-MM-dd
        // form; deptId and any userId stay as set in initView.
        distributionMap.put("startDate", startTime.getText().toString());
        distributionMap.put("endDate", endTime.getText().toString());
        time.setText(startTime.getText() + "~" + endTime.getText());
        if (isClerk) {
            onDistributionClerkApi();

        } else {
            onDistributionApi();
        }

    }

    /**
     * 初始化时间弹框view（年月）
     */
    private void initTimeView() {
        // Year-month picker; on confirm it redraws the labels and immediately queries the whole
        // chosen month.
        timePickerView = new TimePickerBuilder(this, (date, v) -> {
            String year;
            String month;
            // This local shadows the TextView field of the same name, hence this.time below.
            String time = getTime(date);
            year = time.substring(0, 4);
            // Same leading-zero strip as in initData.
            if (time.substring(5, 6).equals("0")) {
                month = time.substring(6, 7);
            } else {
                month = time.substring(5, 7);
            }
            distributionMonth.setText(month + getString(R.string.month_));
            distributionYear.setText(year);
            this.time.setText(month + getString(R.string.month));

            distributionMap.put("deptId", String.valueOf(deptId));
            // A pick in month 03 yields startDate yyyy-03-01, and endDate becomes the last day of
            // that month.
            distributionMap.put("startDate", time.substring(0, 8) + "01");
            distributionMap.put("endDate", getSupportEndDayOfMonth(Integer.parseInt(year), Integer.parseInt(month)));
            if (isClerk) {
                onDistributionClerkApi();

            } else {
                onDistributionApi();
            }


        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, false, false, false,
                        false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.determine))
                .setSubCalSize(16)//确定和取消文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.color_black_33))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_black_33))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color_f8))
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel(getString(R.string.date_year), getString(R.string.date_month), getString(R.string.date_day), getString(R.string.date_hour), getString(R.string.minute), getString(R.string.second)) //默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        // The dialog exists because isDialog(true) was set. Its content is stretched to full width
        // and pinned to the bottom, with a slide animation and 40% dimming.
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.4f);
            }
        }
    }

    /**
     * 初始化时间弹框view(年月日)
     */
    private void initStartTimeView() {
        // Day picker for the start of the custom range; confirming only updates the label, and the
        // query waits for onInquire.
        startTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                startTime.setText(getTime(date));

            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false,
                        false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.determine))
                .setSubCalSize(16)//确定和取消文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.color_black_33))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_black_33))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color_f8))
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel(getString(R.string.date_year), getString(R.string.date_month), getString(R.string.date_day), getString(R.string.date_hour), getString(R.string.minute), getString(R.string.second)) //默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        // Same full-width bottom dialog layout as the month picker.
        Dialog mDialog = startTimePickerView.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            startTimePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.4f);
            }
        }
    }

    /**
     * 初始化时间弹框view(年月日)
     */
    private void initEndTimeView() {
        // Day picker for the end of the range; like the start picker, it only updates the label.
        endTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                endTime.setText(getTime(date));

            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false,
                        false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.determine))
                .setSubCalSize(16)//确定和取消文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.color_black_33))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_black_33))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color_f8))
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel(getString(R.string.date_year), getString(R.string.date_month), getString(R.string.date_day), getString(R.string.date_hour), getString(R.string.minute), getString(R.string.second)) //默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        // Same bottom dialog setup as the other two pickers.
        Dialog mDialog = endTimePickerView.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            endTimePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.4f);
            }
        }
    }

    /**
     * 将日期格式化为 yyyy-MM-dd
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Locale.US keeps digits and layout independent of the device locale. Callers cut this
        // yyyy-MM-dd string at fixed positions 0-4, 5-7 and 0-8.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return format.format(date);
    }

    /**
     * 分销接口
     */
    private void onDistributionApi() {
        // Posts distributionMap as a JSON body with the stored token and the app language header;
        // DistributionCallBack turns the reply into a DistributionResponseData.
        OkHttpUtils.postString()
                .url(distributionURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(distributionMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new DistributionCallBack() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Blocks the screen for the duration of the request; onAfter below
                        // dismisses it once the call finishes.
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures show a generic message and leave the previous data on
                        // screen.
                        Toast.makeText(DistributionActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(DistributionResponseData response, int id) {
                        // Code 0 is success. The reply is stored first so the row click handler
                        // indexes the same list the adapter shows, and the screen is redrawn
                        // after.
                        if (response.getCode() == 0) {
                            distributionResponseData = response;
                            initDistributionView();

                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            // Codes 5002 and 403 mean the session is no longer accepted. The login
                            // screen starts in a fresh task, which clears this and every other
                            // activity from the back stack.
                            Toast.makeText(DistributionActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(DistributionActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                        } else {
                            // Any other code shows the server's own message.
                            Toast.makeText(DistributionActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 店员的分销接口
     */
    private void onDistributionClerkApi() {
        // Same request flow as onDistributionApi, but sent to the clerk endpoint and parsed by
        // ClerkDistributionCallBack.
        OkHttpUtils.postString()
                .url(distributionClerkURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(distributionMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ClerkDistributionCallBack() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(DistributionActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ClerkDistributionResponseData response, int id) {
                        if (response.getCode() == 0) {
                            // The clerk reply is not stored and the list is left unchanged; only
                            // the total label is updated.
                            initClerkDistributionView(response);

                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            // Same session-expiry handling as the department query.
                            Toast.makeText(DistributionActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(DistributionActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                        } else {
                            Toast.makeText(DistributionActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 显示分销数据
     */
    private void initDistributionView() {
        // The total is shown after the currency symbol, and the adapter then receives the whole
        // response to rebuild its rows.
        customCommissionAmount.setText(getResources().getString(R.string.money_symbol) + distributionResponseData.getData().getTotal());
        distributionChildAdapter.setData(distributionResponseData);
    }

    /**
     * 显示店员分销数据
     */
    private void initClerkDistributionView(ClerkDistributionResponseData response) {
        // For clerks, the response data itself is the amount shown after the symbol.
        customCommissionAmount.setText(getResources().getString(R.string.money_symbol) + response.getData());

    }


    /**
     * 根据年份和月份(1-12)获取该月最后一天
     */
    public String getSupportEndDayOfMonth(int year, int monthOfYear) {
        // Calendar months are 0-based, so setting the 1-based month selects the following month;
        // its day 1 minus one day is the last day of the requested month. E.g. month 2 selects
        // index 2, the first day of the third month, and stepping back lands on the 28th or 29th.
        // Month 12 overflows into the first month of the next year, so stepping back gives the
        // 31st of month 12.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.add(Calendar.DAY_OF_MONTH, -1);
        return getTime(cal.getTime());
    }

    /**
     * Bound to the back image; it closes only this screen, leaving any parent department screen
     * beneath it.
     */
    public void onReturn() {
        finish();
    }
}
