/*
 * Collects a full name and identification number and submits them for real-name verification.
 * initData loads the token and the stored login record, which supplies the phone number; tapping
 * determine builds the request URL from these and posts it. On response code 0 the returned value
 * becomes the user's userCd in the stored login record, a certification event is posted, and the
 * set-password screen opens with type 01 while this screen closes; any other code shows the server
 * message.
 */
package com.ixmenex.opal.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.NameVerificationData;
import com.ixmenex.opal.callback.NameVerificationCallBack;
import com.ixmenex.opal.domain.EventBusMessage;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

public class RealNameActivity extends BaseActivity {
    @BindView(R.id.full_name)
    EditText fullNameEdit;
    @BindView(R.id.identification_number)
    EditText identificationNumberEdit;

    private LoginResponseData loginResponseData;
    /**
     * Editor for the userInfo preferences, used to save the updated login record after a
     * successful verification.
     */
    private SharedPreferences.Editor editor;

    private String nameVerificationURl;
    private String phone;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        token=TokenUtil.stringToken(this);
        SharedPreferences userInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        editor=userInfo.edit();
        loginResponseData=new Gson().fromJson(UserUtil.userInfo(this),LoginResponseData.class);
        // Read once here; onDeterMine puts it into the query as is, while the typed values pass
        // through Uri.encode so spaces or non-ASCII characters stay intact.
        phone = loginResponseData.getData().getSysUserVO().getPhonenumber();
    }

    @OnClick(R.id.determine)
    public void onDeterMine() {
        String identificationNumber = identificationNumberEdit.getText().toString();
        String fullName = fullNameEdit.getText().toString();
        nameVerificationURl="https://beauty-app.example/api/register/realNameAuthentication?phone="+phone+"&idNo="+Uri.encode(identificationNumber)+"&idName="+Uri.encode(fullName);
        // The URL field must be set before this call, since the request reads it.
        nameVerificationApi ();
    }

    @OnClick(R.id.back_image)
    public void onReturn() {
        finish();
    }

    /**
     * 实名认证
     */
    private void nameVerificationApi (){
        // A POST with an empty JSON body: every parameter travels in the query string, and the
        // token and language go in headers.
        OkHttpUtils
                .postString()
                .url(nameVerificationURl)
                .addHeader("token",token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new NameVerificationCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast; the stored login record is left
                        // unchanged.
                        Toast.makeText(RealNameActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(NameVerificationData response, int id) {
                        if (response.getCode()  == 0) {
                            // The in-memory login record is updated first and then stored whole
                            // under the userInfo key, replacing the previous copy.
                            loginResponseData.getData().getSysUserVO().setUserCd(response.getData());
                            editor.putString("userInfo",new Gson().toJson(loginResponseData, LoginResponseData.class));
                            editor.commit();
                            EventBus.getDefault().post(new EventBusMessage<>("certification"));
                            Intent intent = new Intent(RealNameActivity.this, SetPasswordActivity.class);
                            intent.putExtra("type", "01");
                            startActivity(intent);
                            RealNameActivity.this.finish();
                        } else {
                            Toast.makeText(RealNameActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
}
