/*
 * Shows an amount passed in the "money" extra. When the receive button is pressed, it sends a GET
 * that tells the server to mark the red envelope for the "shareUrl" extra as received. On success
 * it posts an EventBusMessage tagged "red_envelop" for subscribers elsewhere and asks the user to
 * check the wallet. Failures and non-zero codes only show a toast. The binding routes both buttons
 * to a single onClick.
 */
package com.ixmenex.opal.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.OperatingResponseData;
import com.ixmenex.opal.callback.OperatingCallBack;
import com.ixmenex.opal.domain.EventBusMessage;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.hys.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class RedEnvelopeActivity extends BaseActivity {
    TextView tvMoney;
    private String money;
    private String shareUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_envelope);
        ButterKnife.bind(this);
        getRedEnvelop();
    }

    /**
     * Reads both extras at creation and displays the money string exactly as given, with no
     * formatting.
     */
    private void getRedEnvelop() {
        money = getIntent().getStringExtra("money");
        Log.e("money", money);
        shareUrl = getIntent().getStringExtra("shareUrl");
        tvMoney.setText(money);
    }

    /**
     * Dispatches on the view id. Ids other than the two bound views fall through without doing
     * anything.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_receive:
                onReceive();
                break;
            case R.id.back_image:
                finish();
                break;
        }
    }

    private void onReceive() {
        //发送EventBus消息，并通知后台修改红包领取状态
        // shareUrl is sent as the url query parameter.
        String url = "https://shop.example/api/rebEve/getRedEvlope?url=" + shareUrl;
        Log.e("sdsadad", url);
        // Reads the token at send time. No loading dialog is shown for this request.
        OkHttpUtils.get().url(url).addHeader("token", TokenUtil.stringToken(this))
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .build().execute(new OperatingCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.getInstance().show(getApplicationContext(), getString(R.string.network_error));
            }

            @Override
            public void onResponse(OperatingResponseData response, int id) {
                // Only code 0 posts the event. Every other code just shows the server's message.
                if (response.getCode() == 0) {
                    // The event carries only the "red_envelop" string, and this screen stays open
                    // after posting it.
                    EventBus.getDefault().post(new EventBusMessage<>("red_envelop"));
                    ToastUtils.getInstance().show(getApplicationContext(), getString(R.string.successfully_received_please_check_in_your_wallet));
                } else {
                    ToastUtils.getInstance().show(getApplicationContext(), response.getMsg());
                }
            }
        });
    }

}
