/*
 * Shows the launch screen and decides where to go next. On creation it reads the saved token and
 * user info. If the privacy policy was already accepted, it starts the launch countdown and
 * enables Skip at once; otherwise it posts message 1001 so a consent popup appears after a delay.
 * Accepting starts the countdown and stores the consent, and declining closes the activity. onSkip
 * cancels the countdown and opens the login, main or management screen, chosen from token and
 * openSystemType.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenex.opal.R;
import com.ixmenex.opal.application.MyApplication;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.util.LaunchTimeCountUtil;
import com.ixmenex.opal.util.StatusBarUtils;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.util.ViewUtil;
import com.google.gson.Gson;

public class LaunchActivity extends BaseActivity {

    @BindView(R.id.main_image)
    ImageView mMainImage;
    @BindView(R.id.skip)
    Button skip;

    /**
     * Created in initData. The popup's accept button starts it without a null check, so initData
     * must run before the popup can appear.
     */
    private LaunchTimeCountUtil mLaunchTimeCountUtil;
    /**
     * Empty means no login, and onSkip then routes to LoginActivity.
     */
    private String token = "";
    private LoginResponseData loginResponseData;
    /**
     * Stays 0 when no stored user info parses, which sends a logged-in user to MainActivity; any
     * other value goes to ManagementSystemActivity.
     */
    private int openSystemType = 0;
    View mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        mView  = (View) findViewById(R.id.launch_view);
        StatusBarUtils.hideBottomUIMenu(this);

        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        token = TokenUtil.stringToken(this);
        // Gson returns null for null or empty JSON, which leaves openSystemType at 0.
        loginResponseData = new Gson().fromJson(UserUtil.userInfo(this), LoginResponseData.class);
        if (loginResponseData != null) {
            openSystemType = loginResponseData.getData().getOpenSystemType();
        }

        // The countdown gets the same token and openSystemType that onSkip uses for routing.
        mLaunchTimeCountUtil = new LaunchTimeCountUtil(3000L, 1000L, this,
                token, openSystemType);
        //初次启动弹出弹框，二次启动才允许跳过
        if (TokenUtil.getPrivacyGranted(this)) {//已经允许过了就直接进入程序
            mLaunchTimeCountUtil.start();
            skip.setEnabled(true);
        } else {//初次启动弹出弹框，要加延迟
            skip.setEnabled(false);
            // The popup appears after 500 ms through message 1001. Skip stays disabled until consent.
            mHandler.sendEmptyMessageDelayed(1001, 500L);
        }
    }

    /**
     * Cancels the countdown, then picks one destination. An empty token opens LoginActivity;
     * otherwise openSystemType 0 opens MainActivity and any other value, say 2, opens
     * ManagementSystemActivity. finish removes the launch screen from the back stack.
     */
    @OnClick(R.id.skip)
    public void onSkip() {
        if (mLaunchTimeCountUtil != null) {
            mLaunchTimeCountUtil.cancel();
        }

        if (token.equals("")) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            if (openSystemType == 0) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, ManagementSystemActivity.class));
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops a still-pending 1001 message, so the popup is not shown on a destroyed activity if
        // it closes within the 500 ms delay.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Acts only on message 1001, which opens the consent popup; other message codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    showPopupWindow();
                    break;
            }
        }
    };

    private PopupWindow mPopupWindow;

    /**
     * Builds the consent popup. It is focusable and not closed by outside touches, and the screen
     * stays dimmed to 0.4 alpha until it is dismissed.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_custom_login, null);

        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);

        ViewUtil.backgroundAlpha(this, 0.4f);

        TextView tvMsg = (TextView) contentView.findViewById(R.id.tv_msg);
        TextView leftText = (TextView) contentView.findViewById(R.id.left_text);
        TextView rightText = (TextView) contentView.findViewById(R.id.right_text);

        String msg = getResources().getString(R.string.please_be_sure_to_review_and_read);
        String protocol = getResources().getString(R.string.login_privacy_policy);

        SpannableString spannableString = new SpannableString(msg);
        if (!TextUtils.isEmpty(msg)) {
            // If the policy phrase does not occur in the message, indexOf is -1 and the text is
            // shown without a link.
            final int indexOf = msg.indexOf(protocol);
            if (indexOf != -1) {
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(LaunchActivity.this, ProtocolActivity.class));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.color_F3AA46));
                        ds.setUnderlineText(false);    //去除超链接的下划线
                    }
                }, indexOf, indexOf + protocol.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent
        // highlight hides the tap background.
        tvMsg.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        tvMsg.setText(spannableString);

        // Declining dismisses the popup and closes the activity without storing consent, so the
        // popup returns on the next launch.
        leftText.setOnClickListener((v) -> {
            mPopupWindow.dismiss();
            finish();
        });
        // Accepting initializes the SDKs, starts the countdown, enables Skip and saves consent, so
        // later launches bypass the popup.
        rightText.setOnClickListener((v) -> {
            mPopupWindow.dismiss();
            MyApplication.getInstance().initSDK();
            mLaunchTimeCountUtil.start();
            skip.setEnabled(true);
            TokenUtil.setPrivacyGranted(this, true);
        });

        // Restores full brightness however the popup closes.
        mPopupWindow.setOnDismissListener(() -> ViewUtil.backgroundAlpha(this, 1f));

        mPopupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
        mPopupWindow.showAsDropDown(mView, 0, 0);
    }

}
