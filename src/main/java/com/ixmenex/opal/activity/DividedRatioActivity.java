/*
 * Lets the signed-in user enter a commission ratio of one of two kinds and submit it to the
 * backend. onCreate reads the kind from the launching intent, and the token and user ids from
 * stored data. It then fetches the user's own ratio of that kind and shows it as an upper bound.
 * Confirming parses the entry, checks it against that bound and posts it; a successful post
 * returns Utils.RESPONSE_CODE to the caller and closes the screen. Both requests share one
 * non-cancelable loading dialog and the same expired-login handling.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.GetUserRatioResponseData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.OperatingResponseData;
import com.ixmenex.opal.callback.GetUserRatioCallBack;
import com.ixmenex.opal.callback.OperatingCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.util.Utils;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class DividedRatioActivity extends BaseActivity {

    /**
     * Assigned by the view binding when ButterKnife.bind runs, so these stay null until onCreate
     * has bound the layout.
     */
    EditText ratioEdit;
    TextView ratioTips;

    private String getUserRatioURl = "https://backend.example/api/appSystem/getUserRatio";
    private String setClerkRatioURL = "https://backend.example/api/appSystem/setClerkCommission";
    private LoadingDialog loadingDialog;
    private LoginResponseData loginResponseData;
    private String token;
    /**
     * Raw map reused for every submit; each put overwrites the same four keys, so repeated
     * confirms never carry stale extra entries. ratio and type go out as numbers, deptId and
     * userId as strings.
     */
    private HashMap setRatioMap=new HashMap();
    private HashMap<String,Integer> getRatioMap=new HashMap<>();
    private int userId;
    private int deptId;
    /**
     * Upper bound copied from the fetched ratio of the current kind; it stays 0.0 until a fetch
     * succeeds with that ratio present.
     */
    private double maxRatio;
    private double ratio;
    /**
     * Ratio kind from the intent extra: 0 selects the common ratio, any other value the custom
     * one, and the submit request sends it as is.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_divided_ratio);
        ButterKnife.bind(this);
        // initData must run first because it sets the token, user id and loading dialog that the
        // fetch reads.
        initData();
        getUserRatioApi();
    }

    private void initData(){
        Intent intent=getIntent();
        // A missing extra falls back to 0, the common kind.
        type=intent.getIntExtra("type",0);
        token= TokenUtil.stringToken(this);
        Gson gson=new Gson();
        // Stored user info is JSON; the department and user ids are read out of its nested user
        // object.
        loginResponseData=gson.fromJson(UserUtil.userInfo(this),LoginResponseData.class);
        deptId=loginResponseData.getData().getSysUserVO().getDeptId();
        userId=loginResponseData.getData().getSysUserVO().getUserId();
        loadingDialog=new LoadingDialog(this, R.style.TransparentDialog);
        // Neither back nor outside taps dismiss the dialog, so it closes only from the request
        // callbacks' onAfter.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }


    public void onDetermine() {
        try{
            // Unparsable text, empty text included, returns silently without a message or a
            // request.
            ratio=Double.parseDouble(ratioEdit.getText().toString());
        }catch(NumberFormatException e){
            return;
        }
        // The check is strictly below the bound: with maxRatio 20.0 an entry of 19.9 is sent while
        // 20 shows the toast, and while maxRatio is still 0.0 every non-negative entry shows the
        // toast.
        if(ratio<maxRatio){
            setClerkRatioApi();
        }else{
            Toast.makeText(this,getResources().getString(R.string.set_not_big_your),Toast.LENGTH_SHORT).show();
        }
    }

    private void getUserRatioApi(){
        // The body is a JSON object holding userId alone, e.g. {"userId":42}.
        getRatioMap.put("userId",userId);
        OkHttpUtils.postString().url(getUserRatioURl).addHeader("token",token).
                addHeader("lang", ApiUtil.BASE_LANGUAGE).content(new Gson().toJson(getRatioMap)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new GetUserRatioCallBack() {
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
                Toast.makeText(DividedRatioActivity.this,getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(GetUserRatioResponseData response, int id) {
                if(response.getCode()==0){
                    if(response.getData()!=null){
                        // Kind 0 reads the common ratio, while the custom branch also appends the
                        // not-above-this hint. A ratio of 20.0 displays as 20.0% because
                        // concatenating a double keeps its decimal.
                        if(type==0){
                            if(response.getData().getCommon()!=null){
                                maxRatio=response.getData().getCommon().getRatio();
                                ratioTips.setText(getResources().getString(R.string.your_now_ratio)+maxRatio+"%");
                            }else{
                                ratioTips.setText(getResources().getString(R.string.your_not_ratio));
                            }
                        }else{
                            if(response.getData().getCustom()!=null){
                                maxRatio=response.getData().getCustom().getRatio();
                                ratioTips.setText(getResources().getString(R.string.your_now_ratio)+maxRatio+"%,"+
                                getResources().getString(R.string.set_not_big_your_tips)+maxRatio+"%");
                            }else{
                                ratioTips.setText(getResources().getString(R.string.your_not_ratio));
                            }
                        }
                    }
                }else if(response.getCode()==5002||response.getCode()==403){
                    Toast.makeText(DividedRatioActivity.this,getResources().getString(R.string.authentication_expired_please_login_again),Toast.LENGTH_SHORT).show();
                    Intent intent= new Intent(DividedRatioActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else{
                    Toast.makeText(DividedRatioActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setClerkRatioApi(){
        // Example: entry 12.5 for kind 1 posts ratio 12.5 and type 1 as numbers, plus deptId and
        // userId as decimal strings, in whatever key order the HashMap yields.
        setRatioMap.put("ratio",ratio);
        setRatioMap.put("type",type);
        setRatioMap.put("deptId",String.valueOf(deptId));
        setRatioMap.put("userId",String.valueOf(userId));
        OkHttpUtils.postString().url(setClerkRatioURL).addHeader("token",token).
                addHeader("lang", ApiUtil.BASE_LANGUAGE).content(new Gson().toJson(setRatioMap)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new OperatingCallBack() {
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
                Toast.makeText(DividedRatioActivity.this,getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(OperatingResponseData response, int id) {
                if(response.getCode()==0){
                    Toast.makeText(DividedRatioActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                    // This result code tells DividedSettingActivity to fetch its ratios again once
                    // this screen finishes.
                    setResult(Utils.RESPONSE_CODE);
                    finish();
                }else if(response.getCode()==5002||response.getCode()==403){
                    Toast.makeText(DividedRatioActivity.this,getResources().getString(R.string.authentication_expired_please_login_again),Toast.LENGTH_SHORT).show();
                    Intent intent= new Intent(DividedRatioActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else{
                    Toast.makeText(DividedRatioActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });

    }



    /**
     * Closes without calling setResult and without sending anything.
     */
    public void onCancel() {
        finish();
    }
}
