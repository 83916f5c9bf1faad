/*
 * Shows the user's two commission ratios, common and custom, fetched from the backend with the
 * stored token, and opens DividedRatioActivity to edit either one. onCreate prepares the token and
 * loading dialog and then fetches. Each edit button launches the editor for a result with kind 0
 * or 1. When the editor reports success the ratios are fetched again, so the labels reflect the
 * saved value.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.ClerkRatioResponseData;
import com.ixmenex.opal.callback.ClerkRatioCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.Utils;
import com.ixmenex.opal.view.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class DividedSettingActivity extends BaseActivity {

    TextView mallDividedRatio;
    TextView customDividedRatio;

    private LoadingDialog loadingDialog;
    private String token;
    private String clerkRatioURL = "https://backend.example/api/appSystem/getClerkRatio";
    /**
     * Last kind chosen for editing; it is only used to fill the intent extra.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_divided_setting);
        ButterKnife.bind(this);
        // initData has to run before the fetch, which reads token and loadingDialog.
        initData();
        onClerkRatioApi();
    }

    private void initData(){
        token= TokenUtil.stringToken(this);
        loadingDialog=new LoadingDialog(this, R.style.TransparentDialog);
        // The user can't dismiss the dialog, so it stays up until onAfter fires for the request.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void onClerkRatioApi(){
        // The request body is an empty string; only the headers carry the token and language.
        OkHttpUtils.postString().url(clerkRatioURL).addHeader("token",token).
                addHeader("lang", ApiUtil.BASE_LANGUAGE).content("").mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new ClerkRatioCallBack() {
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
                Toast.makeText(DividedSettingActivity.this,getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ClerkRatioResponseData response, int id) {
                if(response.getCode()==0){
                    // A null data object leaves both labels unchanged. Otherwise a missing ratio
                    // shows the not-yet-set text and a present one shows its value followed by %.
                    if(response.getData()!=null){
                        if(response.getData().getCommon()!=null){
                            mallDividedRatio.setText(response.getData().getCommon().getRatio()+"%");
                        }else{
                            mallDividedRatio.setText(getResources().getString(R.string.not_yet_set));
                        }
                        if(response.getData().getCustom()!=null){
                            customDividedRatio.setText(response.getData().getCustom().getRatio()+"%");
                        }else{
                            customDividedRatio.setText(getResources().getString(R.string.not_yet_set));
                        }
                    }
                }else if(response.getCode()==5002||response.getCode()==403){
                    Toast.makeText(DividedSettingActivity.this,getResources().getString(R.string.authentication_expired_please_login_again),Toast.LENGTH_SHORT).show();
                    Intent intent= new Intent(DividedSettingActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else{
                    Toast.makeText(DividedSettingActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    public void mallEdit() {
        // Kind 0 makes the editor read and submit the common ratio; customEdit passes 1 for the
        // custom one.
        type=0;
        Intent intent=new Intent(DividedSettingActivity.this,DividedRatioActivity.class);
        intent.putExtra("type",type);
        startActivityForResult(intent,Utils.REQUEST_CODE);
    }

    public void customEdit() {
        type=1;
        Intent intent=new Intent(DividedSettingActivity.this,DividedRatioActivity.class);
        intent.putExtra("type",type);
        startActivityForResult(intent,Utils.REQUEST_CODE);
    }

    public void onReturn(){
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result keeps the current labels without a new request.
        if(requestCode== Utils.REQUEST_CODE&&resultCode==Utils.RESPONSE_CODE){
            onClerkRatioApi();
        }
    }
}
