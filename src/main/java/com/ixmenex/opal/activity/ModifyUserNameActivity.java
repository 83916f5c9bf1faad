/*
 * Lets the user change their display name and save it to the server. On creation it reads the
 * stored user JSON and the token, and fills the edit box with the current name. On confirm it
 * posts a JSON body with the name and empty signature and avatar fields. On success it updates the
 * name in the parsed login data, passes the name, avatar address and user id to the DemoHelper
 * singleton, saves the login JSON to the private "userInfo" preferences and closes. initData fills
 * the shared state that initView and the request callback read, so it must run first.
 */
package com.ixmenex.opal.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.UserUpdateResponseData;
import com.ixmenex.opal.callback.UserUpdateCallBack;
import com.ixmenex.opal.helper.DemoHelper;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class ModifyUserNameActivity extends BaseActivity {

    /**
     * Set by the binding class during ButterKnife.bind in onCreate and nulled on unbind.
     */
    EditText userNameEdit;

    private String modifyURL = "https://opal.example/api/user/update";

    /**
     * Full stored login payload; the name is changed in place and the whole object is written
     * back, so other fields keep their stored values.
     */
    private LoginResponseData loginResponseData;

    /**
     * Created once in initData and reused when the update succeeds.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;

    private String userInfo;
    private String token;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_name);
        // Must come before initView, which writes into userNameEdit.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        userInfo = UserUtil.userInfo(ModifyUserNameActivity.this);
        token = TokenUtil.stringToken(ModifyUserNameActivity.this);
        sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        loginResponseData = new Gson().fromJson(userInfo, LoginResponseData.class);
        loadingDialog = new LoadingDialog(ModifyUserNameActivity.this, R.style.TransparentDialog);
        // Back and outside taps cannot close the dialog, so it stays until onAfter dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        // A stored null name leaves the box empty instead of being passed to setText.
        if (loginResponseData.getData().getSysUserVO().getUserName() != null) {
            userNameEdit.setText(loginResponseData.getData().getSysUserVO().getUserName());
        }
    }

    public void onReturn() {
        finish();
    }

    /**
     * Only the userName field carries data. Entering "Ann" posts
     * {"userName":"Ann","signature":"","avatar":""}, with key order left to the HashMap.
     */
    public void onDetermine() {
        HashMap<String, String> map = new HashMap<>();
        String nameStr = userNameEdit.getText().toString();
        // No trim is applied, so input made only of spaces is accepted and sent.
        if (!nameStr.equals("")) {
            map.put("userName", nameStr);
            map.put("signature", "");
            map.put("avatar", "");
            onModify(map);
        } else {
            Toast.makeText(ModifyUserNameActivity.this, getString(R.string.input_not_empty), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the map as a JSON body with token and language headers; the dialog spans the call from
     * onBefore to onAfter.
     */
    private void onModify(final HashMap<String, String> map) {
        OkHttpUtils.postString()
                .url(modifyURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new UserUpdateCallBack() {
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
                        // A network failure only shows a toast; nothing stored changes and the
                        // screen stays open.
                        Toast.makeText(ModifyUserNameActivity.this, getResources().getString(R.string.network_error),
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(UserUpdateResponseData response, int id) {
                        if (response.getCode() == 0) {
                            // Takes the name from the server reply rather than the typed text. It
                            // must be set before the next line, which reads the name back from the
                            // login data.
                            loginResponseData.getData().getSysUserVO().setUserName(response.getData().getUserName());
                            DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(loginResponseData.getData().getSysUserVO().getUserName());
                            // The avatar address is the stored relative avatar path with the
                            // site's base address in front of it.
                            DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar("https://opal.example" +
                                    loginResponseData.getData().getSysUserVO().getAvatar());
                            // Appending "" turns the id from the login data into a string.
                            DemoHelper.getInstance().setCurrentUserName(loginResponseData.getData().getEasemob().getUserId() + "");
                            editor.putString("userInfo", new Gson().toJson(loginResponseData, LoginResponseData.class));
                            // commit writes synchronously, so the new JSON is saved before finish
                            // runs.
                            editor.commit();
                            finish();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(ModifyUserNameActivity.this, getResources().getString(R.string.authentication_expired_please_login_again),
                                    Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(ModifyUserNameActivity.this, LoginActivity.class);
                            // The two flags together clear the whole task, so login becomes the
                            // only screen and back cannot return here.
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                        } else {
                            // Other codes show the server's message and leave the screen open.
                            Toast.makeText(ModifyUserNameActivity.this, response.getMsg(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
