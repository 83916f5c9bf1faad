package com.ixmenex.opal.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixmenex.opal.bean.WeiXin;
import com.ixmenex.opal.domain.EventBusMessage;
import com.ixmenex.opal.util.Constant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls back here after sign-in (and sharing). A sign-in result goes out as the EventBus
 * message "login" with a WeiXin: type, error code and the auth code ("" or null on failure).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            WeiXin weiXin = new WeiXin(resp.getType(), resp.errCode, ((SendAuth.Resp) resp).code);
            EventBus.getDefault().post(new EventBusMessage<>("login", weiXin));
        }
        finish();
    }
}
