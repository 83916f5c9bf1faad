package com.ixmenex.opal.wxapi;

import com.ixmenex.opal.domain.EventBusMessage;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay calls back here. The result goes out as the EventBus message "EVENT_BUS_WEIXIN_PAY"
 * with the error code (0 paid, -1 failed, -2 cancelled).
 */
public class WXPayEntryActivity extends WXEntryActivity {
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new EventBusMessage<>("EVENT_BUS_WEIXIN_PAY", resp.errCode));
        }
        finish();
    }
}
