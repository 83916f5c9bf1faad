/*
 * Base screen that applies the StatusBarUtils status-bar settings on creation and checks the
 * stored login data to decide whether the user is certified.
 */
package com.ixmenex.opal.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.util.StatusBarUtils;
import com.ixmenex.opal.util.UserUtil;
import com.google.gson.Gson;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.StatusBarLightMode(this);
    }

    /**
     * Parses UserUtil.userInfo as LoginResponseData and returns true only when every level down to
     * SysUserVO exists and its userCd is non-empty; a missing object at any level gives false.
     */
    public boolean hasCertification() { //是否已经认证
        LoginResponseData loginResponseData = new Gson().fromJson(UserUtil.userInfo(this), LoginResponseData.class);
        if (loginResponseData != null && loginResponseData.getData() != null && loginResponseData.getData().getSysUserVO() != null) {
            return !TextUtils.isEmpty(loginResponseData.getData().getSysUserVO().getUserCd());
        }
        return false;
    }
}
