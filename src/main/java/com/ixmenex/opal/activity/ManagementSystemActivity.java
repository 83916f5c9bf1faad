/*
 * Builds the back-office home screen from the stored user JSON. onCreate parses it, shows the
 * avatar, phone and the section that matches the role key, then loads the dashboard counts;
 * onResume reloads the wallet balance each time the screen shows. Both requests use the token read
 * once in onCreate. The counts go to every section's labels, so only the visible section matters.
 * Report and personnel screens open for a result, so coming back from them reloads the counts. The
 * dealer, store and clerk cards reuse the brand handlers.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.HomeCountResponseData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.QueryBalanceResponseData;
import com.ixmenex.opal.callback.HomeCountCallBack;
import com.ixmenex.opal.callback.QueryBalanceCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.ImageUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.util.Utils;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.hys.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * Back-office dashboard. Only the section of the signed-in role shows: brand, "sell" (dealer),
 * store / mainStore, or clerk. Each card opens its management screen.
 */
public class ManagementSystemActivity extends BaseActivity {
    /**
     * Labels come in parallel sets per section (brand, dealer, store, clerk), and every set is
     * filled even when its section is hidden.
     */
    ImageView avatarImage;
    TextView managementPhone;
    TextView accountBalance;
    RelativeLayout brandManagementLayout;
    TextView mallOrderNumber;
    TextView brandNotReportNumber;
    TextView brandPersonnelNumber;
    TextView brandConsumerTotalNumber;
    RelativeLayout dealerManagementLayout;
    TextView dealerConsumerTotalNumber;
    TextView dealerPersonnelNumber;
    TextView dealerNotReportNumber;
    RelativeLayout storeManagementLayout;
    TextView storeNotReportNumber;
    TextView storePersonnelNumber;
    TextView storeConsumerTotalNumber;
    RelativeLayout clerkManagementLayout;
    TextView clerkConsumerTotalNumber;

    private String homeCountURL = "https://shop.example/api/appSystem/homeCount";
    private String token;
    private LoginResponseData loginResponseData;
    private LoadingDialog loadingDialog;
    /**
     * Last consumer total from homeCount, passed to ConsumerActivity; 0 until the first count
     * answer arrives.
     */
    private int consumerNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_management_system);
        ButterKnife.bind(this);
        token = TokenUtil.stringToken(this);
        // Parsed once; initView and queryBalanceApi both read the user from here and dereference
        // data and sysUserVO without checks.
        loginResponseData = new Gson().fromJson(UserUtil.userInfo(this), LoginResponseData.class);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        initView();
        // onResume follows onCreate, so the first showing sends two requests: the counts from here
        // and the balance from onResume.
        homeCountApi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance changes after a withdrawal, so it is read again each time the page shows.
        queryBalanceApi();
    }

    private void initView() {
        LoginResponseData.DataBean.SysUserVOBean user = loginResponseData.getData().getSysUserVO();
        // The avatar field holds a path that is appended to the mall host before loading.
        Glide.with(this).load("https://opal-mall.example" + user.getAvatar()).apply(ImageUtil.avatarOptions).into(avatarImage);
        managementPhone.setText(user.getPhonenumber());
        String roleKey = user.getSysRole().getRoleKey();
        // Matches are exact and case-sensitive. "store" and "mainStore" share one section, and a
        // role key outside these five values hides every section.
        brandManagementLayout.setVisibility("brand".equals(roleKey) ? View.VISIBLE : View.GONE);
        dealerManagementLayout.setVisibility("sell".equals(roleKey) ? View.VISIBLE : View.GONE);
        storeManagementLayout.setVisibility("store".equals(roleKey) || "mainStore".equals(roleKey) ? View.VISIBLE : View.GONE);
        clerkManagementLayout.setVisibility("clerk".equals(roleKey) ? View.VISIBLE : View.GONE);
    }

    private void homeCountApi() {
        OkHttpUtils.postString()
                .url(homeCountURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new HomeCountCallBack() {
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
                        Toast.makeText(ManagementSystemActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(HomeCountResponseData response, int id) {
                        if (response.getCode() == 0) {
                            initCountView(response.getData());
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(ManagementSystemActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(ManagementSystemActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            Toast.makeText(ManagementSystemActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * If notReportNum is 3, the brand, dealer and store labels all show "3". The clerk section
     * gets only the consumer total, and only the brand section shows the mall-order count.
     */
    private void initCountView(HomeCountResponseData.DataBean data) {
        consumerNumber = data.getConsumerNum();
        mallOrderNumber.setText(String.valueOf(data.getMallOrderNum()));
        brandNotReportNumber.setText(String.valueOf(data.getNotReportNum()));
        dealerNotReportNumber.setText(String.valueOf(data.getNotReportNum()));
        storeNotReportNumber.setText(String.valueOf(data.getNotReportNum()));
        brandPersonnelNumber.setText(String.valueOf(data.getPersonnelNum()));
        dealerPersonnelNumber.setText(String.valueOf(data.getPersonnelNum()));
        storePersonnelNumber.setText(String.valueOf(data.getPersonnelNum()));
        brandConsumerTotalNumber.setText(String.valueOf(consumerNumber));
        dealerConsumerTotalNumber.setText(String.valueOf(consumerNumber));
        storeConsumerTotalNumber.setText(String.valueOf(consumerNumber));
        clerkConsumerTotalNumber.setText(String.valueOf(consumerNumber));
    }

    private void queryBalanceApi() {
        // userCd travels in the query string; the body stays empty, like the count request.
        String queryBalanceURL = "https://opal-mall.example/api/wallet/queryBalance?userCd=" + loginResponseData.getData().getSysUserVO().getUserCd();
        OkHttpUtils.postString()
                .url(queryBalanceURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new QueryBalanceCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(QueryBalanceResponseData response, int id) {
                        // As on the account page, a failure leaves the last balance without a message.
                        if (response.getCode() == 0) {
                            // The raw value is shown through String.valueOf, with no currency
                            // formatting.
                            accountBalance.setText(String.valueOf(response.getData().getCashAcbal()));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Report and personnel screens answer RESPONSE_CODE on the way back; their counts may
        // have changed.
        if (requestCode == Utils.REQUEST_CODE && resultCode == Utils.RESPONSE_CODE) {
            homeCountApi();
        }
    }

    public void onSetting() {
        startActivity(new Intent(this, SettingActivity.class));
    }

    public void onManagementInformation() {
        startActivity(new Intent(this, ImproveInformationActivity.class));
    }

    /**
     * hasCertification is inherited. Without it the withdrawal screen does not open, and a toast
     * asks the user to complete verification first.
     */
    public void onTakeCash() {
        if (hasCertification()) {
            startActivity(new Intent(this, TakeCashActivity.class));
        } else {
            ToastUtils.getInstance().show(this, getString(R.string.complete_authentication_first));
        }
    }

    public void brandMallOrderViewCard() {
        startActivity(new Intent(this, MallOrderActivity.class));
    }

    public void brandCustomReportCard() {
        // Opened with REQUEST_CODE, the code onActivityResult checks before it reloads the counts.
        startActivityForResult(new Intent(this, OrderReportActivity.class), Utils.REQUEST_CODE);
    }

    public void brandPersonnelManagementCard() {
        startActivityForResult(new Intent(this, SubordinateManagementActivity.class), Utils.REQUEST_CODE);
    }

    public void brandConsumerTotalCard() {
        // Sends the cached consumerNumber, so a tap before the counts arrive passes 0.
        startActivity(new Intent(this, ConsumerActivity.class).putExtra("consumerNumber", consumerNumber));
    }

    public void brandDistributionStatisticsCard() {
        startActivity(new Intent(this, DistributionActivity.class));
    }

    /**
     * Store and dealer cards call the brand handlers, so they open the same screens with the same
     * request code and extras.
     */
    public void storeCustomReportCard() {
        brandCustomReportCard();
    }

    public void storePersonnelManagementCard() {
        brandPersonnelManagementCard();
    }

    public void storeConsumerTotalCard() {
        brandConsumerTotalCard();
    }

    public void storeDistributionStatisticsCard() {
        brandDistributionStatisticsCard();
    }

    /**
     * The only card here that opens DividedSettingActivity.
     */
    public void storeDividedCard() {
        startActivity(new Intent(this, DividedSettingActivity.class));
    }

    public void dealerCustomReportCard() {
        brandCustomReportCard();
    }

    public void dealerPersonnelManagementCard() {
        brandPersonnelManagementCard();
    }

    public void dealerConsumerTotalCard() {
        brandConsumerTotalCard();
    }

    public void dealerDistributionStatisticsCard() {
        brandDistributionStatisticsCard();
    }

    public void clerkConsumerCard() {
        // Clerks reach the same consumer screen, with the same cached total, as the other roles.
        brandConsumerTotalCard();
    }

    public void clerkDistributionStatisticsCard() {
        // The only entry that sets isClerk; the brand, store and dealer distribution cards send no
        // extra.
        startActivity(new Intent(this, DistributionActivity.class).putExtra("isClerk", true));
    }
}
