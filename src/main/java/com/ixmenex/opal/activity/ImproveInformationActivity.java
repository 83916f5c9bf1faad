/*
 * Loads the signed-in user's account details by user id and lets the user fill in payout
 * information, then saves it to the server. onCreate reads the token and stored login data,
 * prepares a loading dialog and sends the detail request; the reply's role key decides which
 * section is shown and whether the account counts as a clerk. Tapping confirm collects either the
 * clerk's wechatAccount or the full set of payment fields into one map and posts it as JSON. On
 * success the stored login data is marked complete and the management screen replaces this one;
 * both requests send session-expiry codes back to login.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.OperatingResponseData;
import com.ixmenex.opal.bean.SubordinateDetailResponseData;
import com.ixmenex.opal.callback.OperatingCallBack;
import com.ixmenex.opal.callback.SubordinateDetailCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class ImproveInformationActivity extends BaseActivity {

    TextView accountNumber;
    TextView character;
    TextView storeCode;
    TextView name;
    TextView organizeStoreCode;
    TextView contact;
    EditText alipayAccountEdit;
    EditText wechatAccountEdit;
    EditText bankCardNameEdit;
    EditText bankEdit;
    EditText bankCardEdit;
    NestedScrollView nestedScroll;
    TextView barberAccountNumber;
    TextView barberName;
    TextView barberEntryTime;
    EditText barberWechatAccountEdit;
    LinearLayout barberMessageLayout;

    /**
     * Session token sent as a header on both requests.
     */
    private String token;
    private LoadingDialog loadingDialog;
    private SharedPreferences sharedPreferences;
    /**
     * Editor over the userInfo preferences; used to write the updated login data back after a
     * successful save.
     */
    private SharedPreferences.Editor editor;
    /**
     * Parsed copy of the stored login data; it is changed and saved again when the update
     * succeeds.
     */
    private LoginResponseData loginResponseData;
    private int userId;
    /**
     * Reused on every confirm: keys are overwritten, so a second tap sends the latest field
     * values.
     */
    private HashMap<String, String> updateMap = new HashMap<>();
    private String updateURL = "https://app-server.example/api/appSystem/updateNextDeptDetail";
    private String alipayAccount;
    private String wechatAccount;
    private String bankCardName;
    private String bank;
    private String bankCard;
    private String barberWechatAccount;
    private String subordinateDetailURL = "https://app-server.example/api/appSystem/getUserDetailByUserId";
    private HashMap<String, String> subordinateDetailMap = new HashMap<>();
    /**
     * Set only by initView when the role key is "clerk"; until the detail reply arrives it stays
     * false, so confirm reads the non-clerk fields.
     */
    private boolean isClerk = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve_information);
        ButterKnife.bind(this);
        initData();
        // Sent after initData because the request needs the token and the userId entry prepared
        // there.
        SubordinateDetailApi();
    }

    private void initData(){
        token = TokenUtil.stringToken(this);
        // The same preference file and key are written back in updateApi's success branch, so the
        // two must stay in step.
        sharedPreferences = getSharedPreferences("userInfo", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        loginResponseData = new Gson().fromJson(sharedPreferences.getString("userInfo", ""), LoginResponseData.class);
        // The user id comes from the saved login data and is the only body field of the detail
        // request.
        userId = loginResponseData.getData().getSysUserVO().getUserId();
        subordinateDetailMap.put("userId", String.valueOf(userId));
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        // The dialog cannot be closed by back or outside taps, so it stays up until onAfter
        // dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public void onReturn(){
        finish();
    }


    /**
     * Clerks send only wechatAccount; every other role sends the payment and bank card fields, all
     * read from the edit boxes at tap time.
     */
    public void onDetermine(){
        if(isClerk){
            barberWechatAccount = barberWechatAccountEdit.getText().toString();
            updateMap.put("wechatAccount", barberWechatAccount);
        }else{
            alipayAccount = alipayAccountEdit.getText().toString();
            wechatAccount = wechatAccountEdit.getText().toString();
            bankCardName = bankCardNameEdit.getText().toString();
            bank = bankEdit.getText().toString();
            bankCard = bankCardEdit.getText().toString();
            updateMap.put("alipayAccount", alipayAccount);
            updateMap.put("wechatAccount", wechatAccount);
            updateMap.put("cardUserName", bankCardName);
            updateMap.put("cardBank", bank);
            updateMap.put("cardAccount", bankCard);
        }
        updateApi();
    }

    //完善信息api
    private void updateApi(){
        // Posts the map as a JSON body with token and language headers; onBefore and onAfter
        // bracket the request with the loading dialog.
        OkHttpUtils.postString()
                .url(updateURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(updateMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OperatingCallBack() {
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
                        // A network failure only shows a toast; the dialog is still closed in
                        // onAfter.
                        Toast.makeText(ImproveInformationActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OperatingResponseData response, int id) {
                        // Code 0 means saved: completeStatus and openSystemType are set to 1 in
                        // the cached login data and committed synchronously, so the stored copy is
                        // written before this activity finishes.
                        if(response.getCode() == 0){
                            loginResponseData.getData().getSysUserVO().setCompleteStatus(1);
                            loginResponseData.getData().setOpenSystemType(1);
                            editor.putString("userInfo", new Gson().toJson(loginResponseData, LoginResponseData.class));
                            editor.commit();
                            Intent intent = new Intent(ImproveInformationActivity.this, ManagementSystemActivity.class);
                            startActivity(intent);
                            finish();
                        }else if(response.getCode() == 5002 || response.getCode() == 403){
                            Toast.makeText(ImproveInformationActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ImproveInformationActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else{
                            Toast.makeText(ImproveInformationActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //下级详情api
    private void SubordinateDetailApi(){
        OkHttpUtils.postString()
                .url(subordinateDetailURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(subordinateDetailMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new SubordinateDetailCallBack() {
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
                        Toast.makeText(ImproveInformationActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(SubordinateDetailResponseData response, int id) {
                        if(response.getCode() == 0){
                            // Code 0 with null data leaves every view empty and isClerk false.
                            if(response.getData() != null){
                                initView(response);
                            }
                        }else if(response.getCode() == 5002 || response.getCode() == 403){
                            Toast.makeText(ImproveInformationActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ImproveInformationActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else{
                            Toast.makeText(ImproveInformationActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //初始化展示界面
    private void initView(SubordinateDetailResponseData response){
        accountNumber.setText(response.getData().getPhone());
        // The role key picks the visible section: the four store-side roles show the scroll form
        // with a localized role name, "clerk" shows the clerk section and sets isClerk, and any
        // other key shows neither but still fills the non-clerk fields below.
        switch (response.getData().getRoleKey()){
            case "sell":
                character.setText(getResources().getString(R.string.sell));
                nestedScroll.setVisibility(View.VISIBLE);
                break;
            case "brand":
                character.setText(getResources().getString(R.string.brands));
                nestedScroll.setVisibility(View.VISIBLE);
                break;
            case "store":
                character.setText(getResources().getString(R.string.store));
                nestedScroll.setVisibility(View.VISIBLE);
                break;
            case "mainStore":
                character.setText(getResources().getString(R.string.mainStore));
                nestedScroll.setVisibility(View.VISIBLE);
                break;
            case "clerk":
                barberMessageLayout.setVisibility(View.VISIBLE);
                isClerk = true;
                break;
        }
        // Runs after the switch because it depends on the isClerk value set there.
        if(isClerk){
            barberAccountNumber.setText(response.getData().getPhone());
            barberName.setText(response.getData().getName());
            // Shows only the first 10 characters of the entry time, so the value must be at least
            // that long.
            barberEntryTime.setText(response.getData().getEntryTime().substring(0, 10));
            barberWechatAccountEdit.setText(response.getData().getWechatAccount());
        }else{
            storeCode.setText(response.getData().getStoreCode());
            name.setText(response.getData().getDeptName());
            organizeStoreCode.setText(response.getData().getOrganizationCode());
            contact.setText(response.getData().getName());
            alipayAccountEdit.setText(response.getData().getAlipayAccount());
            wechatAccountEdit.setText(response.getData().getWechatAccount());
            bankCardNameEdit.setText(response.getData().getCardUserName());
            bankEdit.setText(response.getData().getCardBank());
            bankCardEdit.setText(response.getData().getCardAccount());
        }

    }
}
