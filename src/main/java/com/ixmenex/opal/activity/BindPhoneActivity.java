/*
 * Binds a phone number to the account described by the intent extras, checks the number with an
 * SMS code, and then logs in. Tapping the code button validates the number and asks the server
 * whether it is registered. On success it requests a code, keeps it in verificationCode, and shows
 * or hides the referrer field. Submitting compares the typed code with the stored one: registered
 * numbers log in at once, while new ones must first accept a protocol shown in a popup. Login
 * posts phoneCodeMap, saves the token and the user JSON to two preference files, and opens the
 * next screen by role.
 */
package com.ixmenex.opal.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.GetProtocolResponseData;
import com.ixmenex.opal.bean.GetVerificationResponseData;
import com.ixmenex.opal.bean.IsRegisterResponseData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.callback.GetProtocolCallBack;
import com.ixmenex.opal.callback.GetVerificationCallBack;
import com.ixmenex.opal.callback.IsRegisterCallBack;
import com.ixmenex.opal.callback.LoginCallBack;
import com.ixmenex.opal.util.TimeCountUtil;
import com.ixmenex.opal.util.Utils;
import com.ixmenex.opal.util.ViewUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class BindPhoneActivity extends BaseActivity {

    /**
     * The view fields are filled by BindPhoneActivity_ViewBinding during ButterKnife.bind, so they
     * are null until onCreate reaches that call.
     */
    EditText mPhoneEdit;
    EditText mVerificationEdit;
    TextView  mGetVerification;
    ImageButton mLoginButton;
    View   mView;
    FrameLayout referrerLayout;
    EditText referrerEdit;
    /**
     * A new popup is built each time showPopupWindow runs. It is kept as a field so the agree
     * button and the touch interceptor can dismiss it.
     */
    PopupWindow mPopupWindow;

    private String getVerificationURL = "https://opal.example/api/register/sendVerifyCode";
    private String loginURL           = "https://opal.example/api/register/appUserLogin";
    private String isRegisterURL      = "https://opal.example/api/register/isRegister";
    private String getProtocolURL     = "https://opal.example/api/protocol/getProtocol";

    /**
     * Drives the code button's countdown. Its ismIsGetVerificationCode flag is read by the phone
     * watcher and is set false after a successful send.
     */
    private TimeCountUtil mTimeCountUtil;

    /**
     * Holds the code returned by the send-code request. It stays null until a send succeeds, so
     * submitting before then always fails the comparison in onLoginSubmit.
     */
    private String               verificationCode;
    /**
     * editor writes to the tokenStorage file and userInfoEditor to the userInfo file; both are
     * committed together after login.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences        sharedPreferences;
    private LoadingDialog            loadingDialog;

    private int    identityType;
    private int    sex;
    private String phone;
    private String avatar;
    private String identifier;
    private String userName;

    /**
     * Set from the isRegister response. It is false until then, which sends onLoginSubmit down the
     * protocol path.
     */
    private boolean isRegister;

    public static final String TEST_PHONE = "13000000000";
    private SharedPreferences userInfoSharedPreferences;
    private SharedPreferences.Editor userInfoEditor;
    /**
     * phoneMap is the body of the send-code request and only ever holds the phone key.
     * phoneCodeMap is the login body: initData seeds it from the intent, and it later gets phone,
     * code and, for new users only, shareCode.
     */
    private HashMap<String, String> phoneMap=new HashMap<>();
    private HashMap<String, String> phoneCodeMap=new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Must come before initView, which attaches watchers to the bound views.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        if (mTimeCountUtil != null) {
            mTimeCountUtil.cancel();
        }
        super.onDestroy();
    }

    private void initData() {
        sharedPreferences = getSharedPreferences("tokenStorage", Context.MODE_PRIVATE);
        userInfoSharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        userInfoEditor = userInfoSharedPreferences.edit();
        // Missing int extras default to 0. Missing string extras are stored in phoneCodeMap as
        // null.
        identityType = getIntent().getIntExtra("identityType", 0);
        sex = getIntent().getIntExtra("sex", 0);
        avatar = getIntent().getStringExtra("avatar");
        identifier = getIntent().getStringExtra("identifier");
        userName = getIntent().getStringExtra("userName");
        phoneCodeMap.put("identityType",String.valueOf(identityType));
        phoneCodeMap.put("sex",String.valueOf(sex));
        phoneCodeMap.put("avatar",avatar);
        phoneCodeMap.put("identifier",identifier);
        phoneCodeMap.put("userName",userName);
        // Made non-cancelable so the user cannot close it while a request runs; each request's
        // onAfter dismisses it.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        mPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // afterTextChanged runs later in the same edit and overrides this, so the final
                // button state is decided there.
                mGetVerification.setClickable(true);
                mGetVerification.setBackground(getResources().getDrawable(R.drawable.orange_15));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fewer than 11 characters, for example a 10-digit entry, always greys the button
                // out. At 11 or more it is enabled only while ismIsGetVerificationCode is true,
                // and onGetVerificationApi sets that flag false after a successful send.
                if (editable.length() < 11) {
                    mGetVerification.setClickable(false);
                    mGetVerification.setBackground(getResources().getDrawable(R.drawable.gray_15));
                } else {
                    if (mTimeCountUtil.ismIsGetVerificationCode()) {
                        mGetVerification.setClickable(true);
                        mGetVerification.setBackground(getResources().getDrawable(R.drawable.orange_15));
                    } else {
                        mGetVerification.setClickable(false);
                        mGetVerification.setBackground(getResources().getDrawable(R.drawable.gray_15));
                    }
                }
            }
        });
        // Created after the phone watcher is attached, but the watcher only reads it on later
        // edits. It receives 59000 and 1000 along with the code button it updates.
        mTimeCountUtil = new TimeCountUtil(59000, 1000, mGetVerification, this, true);
        mVerificationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The submit button is disabled and half-orange whenever the code field is empty.
                if (editable.length() == 0) {
                    mLoginButton.setEnabled(false);
                    mLoginButton.setBackground(getResources().getDrawable(R.drawable.orange_half_28));
                } else {
                    mLoginButton.setEnabled(true);
                    mLoginButton.setBackground(getResources().getDrawable(R.drawable.orange_28));
                }
            }
        });
    }

    /**
     * Click handler for the code button. It records the number in phoneMap even if the number is
     * then rejected. Only a non-empty number that Utils.isMobile accepts goes on to the
     * registration check, which in turn requests the code.
     */
    public void onGetVerification() {

        String phoneNumber = mPhoneEdit.getText().toString();
        phoneMap.put("phone",phoneNumber);
        if (phoneNumber.length() > 0) {
            if (Utils.isMobile(phoneNumber)) {
                onIsRegister(phoneNumber);
            } else {
                Toast.makeText(BindPhoneActivity.this, getResources().getString(R.string.phone_wrong_format), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(BindPhoneActivity.this, getResources().getString(R.string.please_input_phone), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Click handler for submit. It writes phone and code into phoneCodeMap before checking the
     * typed code against the one the server returned.
     */
    public void onLoginSubmit() {
        phone = mPhoneEdit.getText().toString();
        String verification = mVerificationEdit.getText().toString();
        phoneCodeMap.put("phone",phone);
        phoneCodeMap.put("code",verification);
        // Matching codes branch on isRegister: registered numbers log in directly, and others must
        // first fetch and accept the protocol.
        if (verification.equals(verificationCode)) {
            if (isRegister) {
                onLoginApi();
            } else {
                onGetProtocol();
            }
        } else {
            Toast.makeText(BindPhoneActivity.this, getResources().getString(R.string.verification_code_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts phoneMap as JSON. It is called only from onIsRegister's success path, so phoneMap
     * already holds the checked number.
     */
    public void onGetVerificationApi() {

        OkHttpUtils.postString().url(getVerificationURL)
                .content(new Gson().toJson(phoneMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(this)
                .build()
                .execute(new GetVerificationCallBack() {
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
                        Toast.makeText(BindPhoneActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(GetVerificationResponseData response, int id) {
                        // A response code of 0 means success. The countdown starts, the flag is
                        // cleared so the phone watcher keeps the button grey, and the returned
                        // code is kept for onLoginSubmit.
                        if (response.getCode() == 0) {
                            mTimeCountUtil.start();
                            mTimeCountUtil.setmIsGetVerificationCode(false);
                            verificationCode = response.getData().getCode();
                            // Rereads the field instead of using phoneMap, so the test-number
                            // check uses whatever is typed when the response arrives.
                            phone=mPhoneEdit.getText().toString();
                            // The test account gets its code filled in automatically
                            if(phone.equals(TEST_PHONE)){
                                mVerificationEdit.setText(verificationCode);
                            }
                        } else {
                            Toast.makeText(BindPhoneActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sends the number as the phonenumber query parameter.
     */
    public void onIsRegister(String phoneNumber) {

        OkHttpUtils.get().addParams("phonenumber",phoneNumber).url(isRegisterURL)
                .build()
                .execute(new IsRegisterCallBack() {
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
                        Toast.makeText(BindPhoneActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(IsRegisterResponseData response, int id) {
                        if (response.getCode() == 0) {
                            // The code request is queued before isRegister is set. Both happen
                            // inside this callback, so isRegister is set before any later submit
                            // click is handled.
                            onGetVerificationApi();
                            // Registered numbers hide the referrer field; new ones show it so a
                            // share code can go with the login.
                            if (response.getData().isIsRegistered()) {
                                isRegister = true;
                                referrerLayout.setVisibility(View.GONE);
                            } else {
                                isRegister = false;
                                referrerLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Toast.makeText(BindPhoneActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Posts phoneCodeMap as JSON with a 10000 ms connect timeout. It is reached from onLoginSubmit
     * for registered numbers, or from the popup's agree button for new ones.
     */
    public void onLoginApi() {
        OkHttpUtils.postString().content(new Gson().toJson(phoneCodeMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(loginURL)
                .build()
                .connTimeOut(10000L)
                .execute(new LoginCallBack() {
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
                        Toast.makeText(BindPhoneActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(LoginResponseData response, int id) {
                        if (response.getCode() == 0) {
                            // A success response with no data leaves the user on this screen with
                            // no message.
                            if (response.getData() != null) {
                                // A missing role is replaced by one keyed common, so the routing
                                // below can read a key and such users go to MainActivity.
                                if (response.getData().getSysUserVO().getSysRole() == null) {
                                    response.getData().getSysUserVO().setSysRole(new LoginResponseData.DataBean.SysUserVOBean.SysRoleBean());
                                    response.getData().getSysUserVO().getSysRole().setRoleKey("common");
                                }
                                // OpenSystemType is set to 0 before the response is serialized, so
                                // the stored user JSON carries that value.
                                response.getData().setOpenSystemType(0);
                                editor.putString("token", response.getData().getToken());
                                userInfoEditor.putString("userInfo", new Gson().toJson(response,LoginResponseData.class));
                                // commit writes synchronously, so the token and user info are
                                // saved before the next activity starts.
                                editor.commit();
                                userInfoEditor.commit();
                                Intent intent;
                                // Role key common goes to MainActivity; any other key goes to
                                // SwitchEntranceActivity.
                                if (response.getData().getSysUserVO().getSysRole().getRoleKey().equals("common"))
                                    intent = new Intent(BindPhoneActivity.this, MainActivity.class);
                                else
                                    intent = new Intent(BindPhoneActivity.this, SwitchEntranceActivity.class);

                                startActivity(intent);
                                // Finishing removes this screen from the back stack once the user
                                // is logged in.
                                finish();
                            }
                        } else {
                            Toast.makeText(BindPhoneActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Fetches protocol number 1 for a new user. Only a successful response opens the agreement
     * popup, and login waits for the user to agree there.
     */
    public void onGetProtocol() {
        HashMap<String,Object>  protocolParams=new HashMap<>();
        protocolParams.put("tocolNumber",1);
        OkHttpUtils.postString()
                .content(new Gson().toJson(protocolParams))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(getProtocolURL)
                .build()
                .execute(new GetProtocolCallBack() {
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
                        Toast.makeText(BindPhoneActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(GetProtocolResponseData response, int id) {
                        if (response.getCode() == 0) {
                            showPopupWindow(response);
                        } else {
                            Toast.makeText(BindPhoneActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Builds a focusable agreement popup over mView, dims the activity, and fills the popup with
     * the protocol's name and HTML body. Agreeing is the only way from here to onLoginApi.
     */
    private void showPopupWindow(GetProtocolResponseData response) {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_agreement, null);
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(view);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
        mPopupWindow.showAsDropDown(mView, 0, 0);
        // Dimmed to 0.4 here. The dismiss listener restores 1, so every way of dismissing the
        // popup undoes the dimming.
        ViewUtil.backgroundAlpha(this, 0.4f);
        TextView name = (TextView) view.findViewById(R.id.protocol_name);
        TextView content = (TextView) view.findViewById(R.id.agreement_body);
        name.setText(response.getData().getProtocol().getTocolName());
        content.setText(Html.fromHtml(response.getData().getProtocol().getContent()));
        TextView mReadAgree = (TextView) view.findViewById(R.id.read_agree);
        CheckBox mAgreeCheck = (CheckBox) view.findViewById(R.id.agreement_check);
        // The agree button follows the checkbox: checked means enabled with full orange, unchecked
        // means disabled with half orange.
        mAgreeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mReadAgree.setEnabled(true);
                    mReadAgree.setBackground(getResources().getDrawable(R.drawable.orange_no_12));
                } else {
                    mReadAgree.setEnabled(false);
                    mReadAgree.setBackground(getResources().getDrawable(R.drawable.orange_half_12));
                }
            }
        });
        // Lets a long protocol body scroll inside its view.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        mReadAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first fires the dismiss listener, which restores the background
                // before login starts. The referrer text, possibly empty, is added as shareCode
                // only on this new-user path.
                mPopupWindow.dismiss();
                phoneCodeMap.put("shareCode",referrerEdit.getText().toString());
                onLoginApi();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(BindPhoneActivity.this, 1f);
            }
        });
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A touch outside the popup content's bounds, such as a negative x, dismisses it.
                // Returning false lets the touch continue to normal handling.
                if (motionEvent.getY() < 0 || motionEvent.getY() > view.getHeight() || motionEvent.getX() < 0 || motionEvent.getX() > view.getWidth()) {
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Bound to the back image; closes the screen without logging in.
     */
    public void onReturn(){
        finish();
    }

}
