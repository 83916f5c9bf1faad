/*
 * Signs the current user into the customer-service chat SDK (ChatClient) and then opens the chat
 * screen. onCreate reads the stored phone number and chat password, copies two intent extras, and
 * goes straight to the chat screen if a session already exists; otherwise it registers the account
 * first. A successful registration, or any registration error except code 2, leads to login. A
 * successful login opens KeFuChatActivity with the selected image index, while a failed login or a
 * code 2 error just closes this activity. Every outcome of the sign-in flow ends with finish.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.util.UserUtil;
import com.google.gson.Gson;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

public class HuanXinLoginActivity extends DemoBaseActivity {

    private static final String TAG = "LoginActivity";
    /**
     * Phone number from the saved login data, used as the chat account name.
     */
    private String account;
    private String password;
    /**
     * Image index from the incoming intent, passed on to the chat screen in its bundle.
     */
    private int selectedIndex = 0;
    private int messageToIndex = 0;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        Intent intent = this.getIntent();
        // Must run before the SDK calls below, because registration and login read account and
        // password.
        initData();
        selectedIndex = intent.getIntExtra("img_selected", 0);
        messageToIndex = intent.getIntExtra("message_to", 0);
        if (ChatClient.getInstance().isLoggedInBefore()) {
            toChatActivity();
        } else {
            createAccountThenLoginChatServer();
        }
    }

    private void initData(){
        LoginResponseData loginResponseData = new Gson().fromJson(UserUtil.userInfo(this), LoginResponseData.class);
        account = loginResponseData.getData().getSysUserVO().getPhonenumber();
        password = loginResponseData.getData().getEasemob().getPassword();
    }

    /**
     * 去注册并且登录到环信
     */
    private void createAccountThenLoginChatServer() {
        // SDK callbacks can arrive off the main thread, so each follow-up step is posted with
        // runOnUiThread before it touches the activity.
        ChatClient.getInstance().createAccount(account, password, new Callback() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "demo register success");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        login(account, password);
                    }
                });

            }

            @Override
            public void onError(final int code, String error) {
                // Code 2 shows the network message and closes the activity; any other registration
                // error (such as an existing account) falls through to login.
                HuanXinLoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // error code 2: network unavailable
                        if (code == 2) {
                            Toast.makeText(HuanXinLoginActivity.this.getApplicationContext(), R.string.network_unavailable, Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            login(account, password);
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {}
        });
    }

    /**
     * 登录到环信
     */
    private void login(final String uname, final String upwd) {
        // onSuccess calls toChatActivity directly because that method posts its own work to the UI
        // thread.
        ChatClient.getInstance().login(uname, upwd, new Callback() {

            @Override
            public void onSuccess() {
                Log.d(TAG, "demo login success!");
                toChatActivity();
            }
            @Override
            public void onError(int code, String error) {
                Log.e(TAG, "login fail,code:" + code + ",error:" + error);
                HuanXinLoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {}

        });
    }

    /**
     * 跳转到聊天页面
     */
    private void toChatActivity() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int msgTo = messageToIndex;
                Bundle bundle = new Bundle();
                bundle.putInt("img_selected", selectedIndex);
                // Builds the intent for KeFuChatActivity with a fixed service IM number, nicknames
                // shown and the image index in a bundle; the finish call that follows removes this
                // activity from the back stack.
                Intent intent = new IntentBuilder(HuanXinLoginActivity.this)
                        .setTargetClass(KeFuChatActivity.class)
                        .setServiceIMNumber("kefu002")
                        .setShowUserNick(true)
                        .setBundle(bundle)
                        .build();
                startActivity(intent);
                finish();
            }
        });
    }
}
