/*
 * Collects a full name and ID number and sends them as URL query parameters in an empty JSON POST
 * to a real-name authentication endpoint. On success, it stores the returned value as the user
 * code in the cached login record and opens the management system screen. onCreate binds the
 * views, then initData reads the token and the phone number from the user-info JSON, and initView
 * prepares a loading dialog that cannot be cancelled. onDeterMine, wired to the confirm button,
 * builds the URL and calls nameVerificationApi, whose callback shows the dialog, then branches on
 * the server code.
 */
package com.ixmenex.opal.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.NameVerificationData;
import com.ixmenex.opal.callback.NameVerificationCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class NameVerificationActivity extends BaseActivity {

    /**
     * Assigned by the binding class from R.id.full_name and R.id.identification_number, and set
     * back to null on unbind.
     */
    EditText fullNameEdit;
    EditText identificationNumberEdit;

    private String idNo;
    private String idName;
    /**
     * Rebuilt from the current field text on every confirm tap and read only by
     * nameVerificationApi.
     */
    private String nameVerificationURl;

    private String token;
    private String phone;

    /**
     * Parsed once in initData; on success it is changed in place and saved again, so the saved
     * copy keeps the rest of the parsed login data.
     */
    private LoginResponseData loginResponseData;

    private LoadingDialog loadingDialog;

    /**
     * Opened once; on success it writes the updated login record under the key "userInfo" in the
     * private "userInfo" preferences file.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_verification);
        ButterKnife.bind(this);

        // initData must run before any confirm tap, because it fills the phone used in the URL and
        // the token sent as a header.
        initData();
        initView();
    }

    private void initData() {
        token = TokenUtil.stringToken(this);
        sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        loginResponseData = new Gson().fromJson(UserUtil.userInfo(NameVerificationActivity.this), LoginResponseData.class);
        // The phone number comes from the nested login data; a null at any link of this chain
        // throws while the screen is being created.
        phone = loginResponseData.getData().getSysUserVO().getPhonenumber();
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        // Both calls keep the dialog on screen until onAfter dismisses it, so the user cannot
        // start other actions during the request.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public void onDeterMine() {
        // The fields are read as typed, with no trimming or emptiness check, so empty strings go
        // out as empty parameters.
        idNo = identificationNumberEdit.getText().toString();
        idName = fullNameEdit.getText().toString();

        // 用户输入需编码后再拼接到查询参数中
        nameVerificationURl = "https://app.example/api/register/realNameAuthentication?phone="+phone+"&idNo="+Uri.encode(idNo)+"&idName="+Uri.encode(idName);

        // idNo and idName were passed through Uri.encode, so a name typed as "a b" is sent as
        // idName=a%20b; the phone is appended as stored.
        nameVerificationApi();
    }

    private void nameVerificationApi() {
        // The body is empty, so the data reaches the server only through the query string; the
        // token and lang headers carry the session and the language.
        OkHttpUtils
                .postString()
                .url(nameVerificationURl)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new NameVerificationCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // onAfter runs after either the response handler or the error handler, so
                        // the dialog closes on both paths.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(NameVerificationActivity.this,getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(NameVerificationData responseNameVerificationData, int id) {
                        // Code 0 means success: data holds the user code, which is written into
                        // the cached login object together with openSystemType 1 before saving.
                        if (responseNameVerificationData.getCode() == 0) { //成功
                            loginResponseData.getData().getSysUserVO().setUserCd(responseNameVerificationData.getData());
                            //开启管理系统
                            loginResponseData.getData().setOpenSystemType(1);
                            editor.putString("userInfo", new Gson().toJson(loginResponseData,LoginResponseData.class));
                            // commit writes synchronously and returns before the next screen is
                            // started.
                            editor.commit();

                            startActivity(new Intent(NameVerificationActivity.this,ManagementSystemActivity.class));
                            // Finishing removes this screen, so pressing back from the management
                            // system does not return here.
                            finish();
                        }else if (responseNameVerificationData.getCode() == 5002
                                || responseNameVerificationData.getCode() == 403){ //token失效
                            // Codes 5002 and 403 both lead to login; NEW_TASK combined with
                            // CLEAR_TASK empties the task, so no screen from the expired session
                            // stays reachable.
                            Toast.makeText(NameVerificationActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent loginIntent = new Intent(NameVerificationActivity.this, LoginActivity.class);
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        } else {
                            // Any other code shows the server's msg text and leaves the form as it
                            // is.
                            Toast.makeText(NameVerificationActivity.this, responseNameVerificationData.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void onReturn(){
        // Bound to the back image; closes the screen without sending anything.
        finish();
    }
}
