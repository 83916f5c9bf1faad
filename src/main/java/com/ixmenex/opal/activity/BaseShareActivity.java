package com.ixmenex.opal.activity;

import android.widget.PopupWindow;

import com.ixmenex.opal.domain.EventBusMessage;
import com.ixmenex.opal.util.SharePopupUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A screen that shares a page to WeChat. Subclasses may register with EventBus; this class holds
 * their subscriber and unregisters them when the screen is destroyed.
 */
public class BaseShareActivity extends BaseActivity {
    private PopupWindow sharePopup;

    public void showSharePopWindow(String pageUrl, String title, String imageUrl) {
        showSharePopWindow(pageUrl, title, imageUrl, true);
    }

    /**
     * moments false offers WeChat friends only.
     */
    public void showSharePopWindow(String pageUrl, String title, String imageUrl, boolean moments) {
        sharePopup = SharePopupUtil.show(this, pageUrl, title, imageUrl, moments);
    }

    // 领取分享红包后关闭分享弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(EventBusMessage message) {
        if ("red_envelop".equals(message.getMessage()) && sharePopup != null) {
            sharePopup.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
