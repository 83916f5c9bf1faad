/*
 * Shows the settings menu, where each row click, wired by SettingActivity_ViewBinding, opens
 * another screen. onResume reloads the stored user info, so userCd stays current and the role key
 * decides which of two rows is visible. The set and find password rows open SetPasswordActivity
 * with type 01 or 02. When the stored user code is empty they show a popup leading to real-name
 * verification instead. Sign-out clears the token and restarts at login with the task cleared.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.util.ViewUtil;
import com.google.gson.Gson;

public class SettingActivity extends BaseActivity {

    /**
     * This row is shown only when the role key is not common, and replaceBinderLayout is shown
     * exactly when it is common.
     */
    RelativeLayout switchEntranceLayout;
    RelativeLayout replaceBinderLayout;
    RelativeLayout bandWechatLayout;
    /**
     * This is the root layout, used as the anchor for the real-name popup.
     */
    View mView;

    private String userCd;
    /**
     * Each call to showRealName replaces this, and the popup's listeners dismiss whichever
     * instance is current.
     */
    private PopupWindow mRealNamePopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only once after create, so user data changed while other
        // screens were open shows when the user comes back.
        initData();
    }

    private void initData() {
        LoginResponseData loginResponseData = new Gson().fromJson(UserUtil.userInfo(this), LoginResponseData.class);
        // The value is trimmed so a code of only spaces counts as empty in onSetPassword and
        // onFindPassword.
        userCd = loginResponseData.getData().getSysUserVO().getUserCd().trim();
        // Exactly one of the two rows ends up visible: role key common shows replace binder, and
        // any other key shows switch entrance.
        if (loginResponseData.getData().getSysUserVO().getSysRole().getRoleKey().equals("common")) {
            switchEntranceLayout.setVisibility(View.GONE);
            replaceBinderLayout.setVisibility(View.VISIBLE);
        } else {
            switchEntranceLayout.setVisibility(View.VISIBLE);
            replaceBinderLayout.setVisibility(View.GONE);
        }
    }

    public void onReturn() {
        finish();
    }

    public void onBindWechat() {
        startActivity(new Intent(SettingActivity.this, BindWeChatActivity.class));
    }

    public void onUserInfo() {
        startActivity(new Intent(SettingActivity.this, PersonInformationActivity.class));
    }

    public void onSwitchEntrance() {
        startActivity(new Intent(SettingActivity.this, SwitchEntranceActivity.class));
    }

    public void onReplaceBinder() {
        startActivity(new Intent(SettingActivity.this, ReplaceBinderActivity.class));
    }

    public void onRealName() {
        startActivity(new Intent(SettingActivity.this, RealNameActivity.class));
    }

    public void onBindCard() {
        startActivity(new Intent(SettingActivity.this, BindBankCardActivity.class));
    }

    /**
     * An empty user code stops here at the real-name popup; otherwise type 01 picks this flow in
     * SetPasswordActivity.
     */
    public void onSetPassword() {
        if (userCd.equals("")) {
            showRealName();
        } else {
            Intent intent = new Intent(SettingActivity.this, SetPasswordActivity.class);
            intent.putExtra("type", "01");
            startActivity(intent);
        }
    }

    /**
     * This makes the same user-code check as onSetPassword but passes type 02.
     */
    public void onFindPassword() {
        if (userCd.equals("")) {
            showRealName();
        } else {
            Intent intent = new Intent(SettingActivity.this, SetPasswordActivity.class);
            intent.putExtra("type", "02");
            startActivity(intent);
        }
    }

    public void onPrivacyPolicy() {
        startActivity(new Intent(SettingActivity.this, ProtocolActivity.class));
    }

    public void onSignOut() {
        // The token is cleared first, then login starts with new-task and clear-task flags, which
        // removes this screen and the rest of the back stack.
        TokenUtil.clearToken(this);
        startActivity(new Intent(SettingActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    private void showRealName() {
        View contentView = LayoutInflater.from(SettingActivity.this).inflate(R.layout.popup_real_name, null);
        // The last argument makes the popup focusable, so it takes key input and the back key
        // dismisses it.
        mRealNamePopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mRealNamePopupWindow.setContentView(contentView);
        mRealNamePopupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
        mRealNamePopupWindow.showAsDropDown(mView, 0, 0);
        // The dismiss listener below sets the background back to 1f, and it runs however the popup
        // closes.
        ViewUtil.backgroundAlpha(this, 0.4f);
        TextView cancelView = contentView.findViewById(R.id.cancel);
        TextView determineView = contentView.findViewById(R.id.determine);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRealNamePopupWindow.dismiss();
            }
        });
        mRealNamePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(SettingActivity.this, 1f);
            }
        });
        determineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first fires the dismiss listener, which restores the background
                // before RealNameActivity starts.
                mRealNamePopupWindow.dismiss();
                Intent intent = new Intent(SettingActivity.this, RealNameActivity.class);
                startActivity(intent);
            }
        });
    }
}
