/*
 * Lets a logged-in user pick between two entry points. initData parses the stored login JSON and
 * opens an editor on the "userInfo" preferences. onCustomMall and onBackendManagement then change
 * the open-system type in that parsed object, save it back as JSON, start the chosen screen and
 * finish. Both click methods rely on initData having run in onCreate.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.util.UserUtil;
import com.google.gson.Gson;

/**
 * 更换入口
 */
public class SwitchEntranceActivity extends BaseActivity {

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private LoginResponseData loginResponseData;
    private String userCd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_entrance);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        loginResponseData = new Gson().fromJson(UserUtil.userInfo(this),
                LoginResponseData.class);
        // Read once here, and used by onBackendManagement to choose the next screen.
        userCd =
                loginResponseData.getData().getSysUserVO().getUserCd();
        sharedPreferences = getSharedPreferences("userInfo", 0);
        editor = sharedPreferences.edit();
    }

    /**
     * 自定义商城页面
     */
    public void onCustomMall() {
        // Type 0 is set on the same object that is then serialized, so the stored login data
        // records the mall choice. commit writes synchronously before the next activity starts.
        loginResponseData.getData().setOpenSystemType(0);
        editor.putString("userInfo", new Gson().toJson(loginResponseData,
                LoginResponseData.class));
        editor.commit();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 后台管理页面
     */
    public void onBackendManagement() {
        Intent intent;
        //  用户的userCd为空时
        if (userCd.equals("")) {
            intent = new Intent(this, MerchantAndUerActivity.class);
        } else {
            loginResponseData.getData().setOpenSystemType(1);
            editor.putString("userInfo", new Gson().toJson(loginResponseData,
                    LoginResponseData.class));
            editor.commit();
            intent = new Intent(this, ManagementSystemActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * 返回
     */
    public void onReturn() {
        finish();
    }
}
