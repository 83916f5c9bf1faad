/*
 * Shows the progress of one user's bargain, identified by the intent's "barginActivityUserId". A
 * single POST to the help-record endpoint fills the friend list and the header. initBaseView works
 * out how far the price has fallen toward the floor price, then either ends the bargain at once or
 * starts a one-second countdown to the invalid time. The invite button stays disabled until a live
 * bargain has loaded, and it is disabled again when the bargain ends. The countdown is cancelled
 * in onDestroy.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.FriendHelpAdapter;
import com.ixmenex.opal.bean.InitBargainResponseData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.callback.InitBargainCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.ArithUntil;
import com.ixmenex.opal.util.ImageUtil;
import com.ixmenex.opal.util.TimerUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 砍价进度: one user's bargain (extra "barginActivityUserId"), how much friends have cut, the time
 * left, and the invitation to more friends.
 */
public class BargainEventDetailActivity extends BaseShareActivity {

    RecyclerView mFriendHelpRecycle;
    View mView;
    ConstraintLayout root;
    ProgressBar pbRatio;
    TextView tvMoneyLeft;
    TextView tvMoneyRight;
    FrameLayout fl_money;
    TextView timeHour;
    TextView timeMin;
    TextView timeSecond;
    ImageView productImage;
    TextView productName;
    TextView bargainTitle;
    LinearLayout timeLayout;
    TextView bargainTip;
    Button bargainButton;

    /**
     * A missing extra leaves this at 0; it is sent to the server and written into the invite link.
     */
    private int barginActivityUserId;
    /**
     * Stays null until a successful load, which is why the invite button starts disabled.
     */
    private InitBargainResponseData.DataBean bargain;
    private CountDownTimer countDownTimer;
    private LoadingDialog loadingDialog;
    private String helpRecordURL = "https://shop.example/api/bargin/helpRecord";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargain_event_detail);
        ButterKnife.bind(this);
        barginActivityUserId = getIntent().getIntExtra("barginActivityUserId", 0);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        mFriendHelpRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // onInviteFriendBargain reads bargain, which is null until initBaseView runs, so the
        // button stays off until then.
        bargainButton.setEnabled(false);
        onHelpRecord();
    }

    // 砍价进度与帮砍记录
    private void onHelpRecord() {
        HashMap map = new HashMap();
        map.put("barginActivityUserId", barginActivityUserId);
        OkHttpUtils.postString().url(helpRecordURL).addHeader("token", TokenUtil.stringToken(this))
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new InitBargainCallBack() {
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
                        Toast.makeText(BargainEventDetailActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(InitBargainResponseData response, int id) {
                        if (response.getCode() == 0) {
                            // A new adapter is built from each successful response instead of
                            // updating an existing one.
                            mFriendHelpRecycle.setAdapter(new FriendHelpAdapter(response, BargainEventDetailActivity.this));
                            initBaseView(response.getData());
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(BargainEventDetailActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(BargainEventDetailActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(BargainEventDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initBaseView(InitBargainResponseData.DataBean data) {
        bargain = data;
        Glide.with(this).load("https://shop.example" + data.getProductImg()).apply(ImageUtil.options).into(productImage);
        productName.setText(data.getProductName());
        bargainTitle.setText(getResources().getString(R.string.money_symbol) + data.getPrice());
        // 已砍金额占可砍金额（原价到底价）的比例
        double cut = ArithUntil.sub(data.getOrigPrice(), data.getPrice());
        double range = ArithUntil.sub(data.getOrigPrice(), data.getFloorPrice());
        // Example: original price 100, current price 70 and floor price 40 give cut 30 and range
        // 60, so the progress is 50. A range of 0 or less shows a full bar instead of dividing by
        // zero.
        pbRatio.setProgress(range > 0 ? (int) (cut * 100 / range) : 100);
        tvMoneyLeft.setText(getResources().getString(R.string.already_bargain) + cut + getResources().getString(R.string.yuan));
        tvMoneyRight.setText(getResources().getString(R.string.money_symbol) + data.getFloorPrice());
        // Milliseconds left, from the invalid time parsed with the given pattern minus the current
        // time; zero or less means it has already passed.
        long left = TimerUtil.dateTimeStamp(data.getInvalidTime(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
        // A nonzero status or a time already past ends the bargain now. Only status 1 counts as
        // success; everything else, including status 0 with no time left, shows as failure.
        if (data.getStatus() != 0 || left <= 0) {
            onBargainEnd(data.getStatus() == 1);
            return;
        }
        bargainTip.setText(R.string.bargaining);
        bargainButton.setEnabled(true);
        // Ticks once a second. For example, 3725000 ms left is 3725 s and shows 01:02:05; hours
        // are not wrapped at 24.
        countDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                timeHour.setText(String.format("%02d", second / 3600));
                timeMin.setText(String.format("%02d", second / 60 % 60));
                timeSecond.setText(String.format("%02d", second % 60));
            }

            @Override
            public void onFinish() {
                // Running out of time while the page is open is always shown as a failure.
                onBargainEnd(false);
            }
        }.start();
    }

    // 砍价结束：成功或失败，不能再邀请
    private void onBargainEnd(boolean success) {
        // Ending hides the timer, sets the success or failure tip, and turns the invite button
        // off.
        timeLayout.setVisibility(View.GONE);
        bargainTip.setText(success ? R.string.bargain_success : R.string.bargain_fail);
        bargainButton.setEnabled(false);
    }

    // 邀请好友帮砍（type 1）
    public void onInviteFriendBargain() {
        // For product 12, user bargain 88 and activity 5, the link looks like
        // "?id=12&type=1&barginActivityUserId=88&groupActivityUserId=&activityId=5&lang=…&shareCode=…".
        String sharePageURL = ApiUtil.BASE_SHARE_URL + "?id=" + bargain.getProductId() + "&type=1&barginActivityUserId=" + barginActivityUserId
                + "&groupActivityUserId=&activityId=" + bargain.getBarginActivityId() + "&lang=" + ApiUtil.BASE_LANGUAGE
                + "&shareCode=" + new Gson().fromJson(UserUtil.userInfo(this), LoginResponseData.class).getData().getBindUser().getShareCode();
        showSharePopWindow(sharePageURL, bargain.getProductName(), "https://shop.example" + bargain.getProductImg());
    }

    public void onReturn() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to views after the activity is
        // destroyed; the timer is null if no countdown was ever started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
