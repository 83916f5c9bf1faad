/*
 * Runs the login screen, offering phone number plus SMS code, WeChat sign-in and QQ sign-in. For a
 * phone login, onGetVerification checks the number and onIsRegister asks the server whether it is
 * registered. That response triggers onGetVerificationApi, which stores the returned code and
 * starts the countdown. onLoginSubmit then compares the typed code and either calls onLoginApi
 * directly or first shows the protocol popup, whose agree button calls onLoginApi. WeChat results
 * arrive by EventBus and pass through getAccessToken and getWeiXinUserInfo; QQ results arrive
 * through onActivityResult and BaseUiListener; both end in onThirdLoginApi, which reads the shared
 * profile fields. A successful login saves the token and the serialized response to
 * SharedPreferences, then opens MainActivity or SwitchEntranceActivity by role key and finishes.
 */
package com.ixmenex.opal.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.AccessToken;
import com.ixmenex.opal.bean.GetProtocolResponseData;
import com.ixmenex.opal.bean.GetVerificationResponseData;
import com.ixmenex.opal.bean.IsRegisterResponseData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.WeChatUserInfo;
import com.ixmenex.opal.bean.WeiXin;
import com.ixmenex.opal.callback.AccessTokenCallBack;
import com.ixmenex.opal.callback.GetProtocolCallBack;
import com.ixmenex.opal.callback.GetVerificationCallBack;
import com.ixmenex.opal.callback.IsRegisterCallBack;
import com.ixmenex.opal.callback.LoginCallBack;
import com.ixmenex.opal.callback.WeChatUserInfoCallBack;
import com.ixmenex.opal.domain.EventBusMessage;
import com.ixmenex.opal.helper.DemoHelper;
import com.ixmenex.opal.util.Constant;
import com.ixmenex.opal.util.TimeCountUtil;
import com.ixmenex.opal.util.Utils;
import com.ixmenex.opal.util.ViewUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    /**
     * When the phone field holds exactly this number, onGetVerificationApi copies the received
     * code into the code field.
     */
    public static final String TEST_PHONE="13800000000";
    @BindView(R.id.et_phone)
    EditText mPhoneEdit;
    @BindView(R.id.et_verification_code)
    EditText mVerificationEdit;
    @BindView(R.id.tv_get_verification)
    TextView mGetVerification;
    @BindView(R.id.ib_login)
    ImageButton mLoginButton;
    @BindView(R.id.fl_referrer)
    FrameLayout referrerLayout;
    @BindView(R.id.et_referrer)
    EditText referrerEdit;
    @BindView(R.id.cb_agreement)
    CheckBox cb_agreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;
    View mView;
    /**
     * Holds the agreement popup built by showPopupWindow; its agree button, touch interceptor and
     * dismiss listener all act through this field.
     */
    PopupWindow mPopupWindow;
    /**
     * Code returned by the send-code endpoint, which onLoginSubmit compares with the typed code.
     * It stays null until a send succeeds, and code.equals(null) is false, so every submit before
     * then shows the wrong-code toast.
     */
    private String verificationCode;
    /**
     * Countdown that drives the get-code button; its flag, read through ismIsGetVerificationCode,
     * decides whether an 11-character number makes the button clickable.
     */
    private TimeCountUtil mTimeCountUtil;
    /**
     * JSON body of the send-code request; it holds only the "phone" key, overwritten on each tap.
     */
    private HashMap<String,String> phoneMap;
    /**
     * JSON body of the phone login, holding "phone" and "code" and, after the agreement popup,
     * "shareCode". Once added, shareCode stays in the map for later submits.
     */
    private HashMap<String,String> phoneCodeMap;
    /**
     * tokenStorage keeps the login token, userInfo keeps the whole serialized login response, and
     * openIdInfo keeps the WeChat openid.
     */
    private SharedPreferences sharedPreferences, userInfoSharedPreferences,sharedPreferencesOpenId;
    private SharedPreferences.Editor editor,userInfoEditor,editorOpenId;
    /**
     * Set from the isRegister response; onLoginSubmit logs in directly when true and shows the
     * protocol popup first when false.
     */
    private boolean isRegister;

    private LoadingDialog loadingDialog;
    /**
     * Server endpoints, in order: send code, phone login, registration check and protocol text;
     * the first three are called in that chain.
     */
    private String getVerificationURL = "https://app.example/api/register/sendVerifyCode";
    private String loginURL="https://app.example/api/register/appUserLogin";
    private String isRegisterURL="https://app.example/api/register/isRegister";
    private String getProtocolURL="https://app.example/api/protocol/getProtocol";

    /**
     * Profile of the third-party user, filled by the WeChat or QQ user-info callback and passed as
     * extras to BindPhoneActivity when the account is not yet bound.
     */
    private String avatar,userName,identifier;
    /**
     * Stored as 0 or 1. WeChat sex value 2 maps to 1 and any other value to 0; a QQ gender equal
     * to R.string.sex_man maps to 0 and anything else to 1.
     */
    private int sex;
    /**
     * Fixed grant type sent with the WeChat code-for-token exchange in getAccessToken.
     */
    private String grant_type="authorization_code";
    private String accessTokenURL="https://api.weixin.qq.com/sns/oauth2/access_token";
    private String userInfoURL="https://api.weixin.qq.com/sns/userinfo";
    private String thirdLoginURL="https://app.example/api/register/appThirdLogin";
    /**
     * JSON body of onThirdLoginApi; its keys identityType and identifier are overwritten on each
     * call.
     */
    private HashMap<String,String> thirdLoginMap=new HashMap<>();
    //1微信,2qq
    private int identityType;
    private IWXAPI wxAPI;
    private  Tencent mTencent;
    /**
     * onActivityResult forwards a result to the QQ SDK only when it carries this request code
     * together with QQ_RESULT_CODE, whose value -1 equals Activity.RESULT_OK.
     */
    private static int QQ_REQUEST_CODE=11101;
    private static int QQ_RESULT_CODE=-1;
    private boolean isVisible;
    /**
     * One listener instance is handed both to mTencent.login and to Tencent.onActivityResultData,
     * so the login result reaches the same onComplete.
     */
    private BaseUiListener baseUiListener = new BaseUiListener();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, and init uses the bound views, so
        // these three calls must keep this order.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        //初始化事件
        init();
        // The privacy-policy link loads protocol number 2 from the server and shows it in a
        // dialog.
        tv_privacy_policy.setOnClickListener(v->{
            showAgreementDialog("隐私政策内容","隐私政策");
        });
    }

    /**
     * Posts {"tocolNumber":2} to the protocol endpoint and, on success, renders the returned HTML
     * in a plain AlertDialog titled with the title argument. A network failure shows the exception
     * message as a toast.
     */
    private void showAgreementDialog(String content,String title) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("tocolNumber",2);
        OkHttpUtils.postString()
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(getProtocolURL)
                .build()
                .execute(new GetProtocolCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(GetProtocolResponseData response, int id) {
                        // A response code of 0 means success; every server callback in this class
                        // branches on it, and any other code shows the server's msg.
                        if (response.getCode() == 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                            builder.setTitle(title)
                                    .setMessage(Html.fromHtml(response.getData().getProtocol().getContent()))
                                    .setPositiveButton("关闭",null)
                                    .show();

                        } else {
                            Toast.makeText(LoginActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible=true;
        Log.e("onResume---isVisible",String.valueOf(isVisible));
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible=false;
        Log.e("onPause---isVisible",String.valueOf(isVisible));
    }

    /**
     * 初始化
     */
    public void init() {
        // The editors are created once here and reused; each save path calls commit, which writes
        // to disk before returning.
        sharedPreferences = getSharedPreferences("tokenStorage", MODE_PRIVATE);
        userInfoSharedPreferences = getSharedPreferences("userInfo", MODE_PRIVATE);
        sharedPreferencesOpenId = getSharedPreferences("openIdInfo", MODE_PRIVATE);

        editor = sharedPreferences.edit();
        userInfoEditor=userInfoSharedPreferences.edit();
        editorOpenId=sharedPreferencesOpenId.edit();

        phoneMap=new HashMap<>();
        phoneCodeMap=new HashMap<>();

        // The loading dialog cannot be dismissed by the user; request callbacks show it in
        // onBefore and hide it in onAfter, which runs on both success and error.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Login starts disabled and is enabled by the code-field watcher below as soon as the
        // field has text.
        mLoginButton.setEnabled(false);

        // Countdown of 59000 ms with a 1000 ms tick, bound to the get-code text view.
        mTimeCountUtil=new TimeCountUtil(59000, 1000,mGetVerification,this,true);

        //初始化验证码获取
        mPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            // Only the length is checked here; the format is checked later by Utils.isMobile. For
            // example, "1380000" (7 characters) leaves the button grey, while 11 characters with
            // no countdown running turn it orange and clickable.
            if(s.length()<11){
                mGetVerification.setClickable(false);
                //不能点击的背景
                mGetVerification.setBackground(getResources().getDrawable(R.drawable.gray_15));
            }else {
                    // While a countdown runs, this flag is false (cleared in
                    // onGetVerificationApi), so even a full-length number keeps the button grey.
                    if (mTimeCountUtil.ismIsGetVerificationCode()) {
                        mGetVerification.setClickable(true);
                        //可以点击的背景
                        mGetVerification.setBackground(getResources().getDrawable(R.drawable.orange_15));
                    } else {
                        mGetVerification.setClickable(false);
                        //不能点击的背景
                        mGetVerification.setBackground(getResources().getDrawable(R.drawable.gray_15));
                    }
                }
            }
        });

        //初始化点击登录按钮的状态和背景
        mVerificationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables login; whether the code is correct is only checked in
                // onLoginSubmit.
                if(s.length()==0){
                    mLoginButton.setEnabled(false);
                    //不能点击的背景
                    mLoginButton.setBackground(getResources().getDrawable(R.drawable.orange_half_28));
                }else {
                    mLoginButton.setEnabled(true);
                    //可以点击的背景
                    mLoginButton.setBackground(getResources().getDrawable(R.drawable.orange_28));
                }
            }
        });

        // Registration lets onEventMainThread receive the WeChat auth result; onDestroy
        // unregisters. EventBus throws if the same subscriber registers twice, so init must run
        // only once.
        EventBus.getDefault().register(this);
        Log.e("EventBus--register","EventBus--register");

        // The WeChat API object is created and registered with the app id here, before
        // onWeiXinLogin uses it to send a request.
        wxAPI = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID,true);
        // 将该app注册到微信
        wxAPI.registerApp(Constant.WECHAT_APPID);
        // The Tencent instance is shared by onQQSign and BaseUiListener, which stores the openid
        // and token on it.
        mTencent=Tencent.createInstance(Constant.QQ_APPID,getApplicationContext());

    }

    /**
     * 获取验证码
     */
    public void onGetVerification() {
        String phone=mPhoneEdit.getText().toString();
        // The number is stored before it is validated, but the send request only runs after the
        // registration check succeeds.
        phoneMap.put("phone",phone);
        if(phone.length()>0){
            // An empty field shows the please-input toast, and a non-empty value that fails
            // Utils.isMobile shows the wrong-format toast; only a valid number starts the request
            // chain.
            if(Utils.isMobile(phone)){
                // The registration check comes first, and its success callback is what requests
                // the SMS code.
                onIsRegister(phone);
            }else {
                Toast.makeText(LoginActivity.this, getResources().getString(R.string.phone_wrong_format), Toast.LENGTH_SHORT).show();
            }
           }else {
                Toast.makeText(LoginActivity.this, getResources().getString(R.string.please_input_phone), Toast.LENGTH_SHORT).show();
            }
     }

    /**
     * 登录提交
     */
    public void onLoginSubmit(){
        // The agreement checkbox is checked before anything else, so an unchecked box stores
        // nothing and makes no request.
        if(!cb_agreement.isChecked()){
            Toast.makeText(LoginActivity.this,"请先阅读同意隐私政策",Toast.LENGTH_SHORT).show();
            return;
        }
        String phone=mPhoneEdit.getText().toString();
        String code=mVerificationEdit.getText().toString();
        // The map is filled from the current fields before the comparison, so a later login sends
        // whatever is typed now.
        phoneCodeMap.put("phone",phone);
        phoneCodeMap.put("code",code);
        if(code.equals(verificationCode)){
            // A registered user logs in at once; a new user first loads protocol 1, and the
            // popup's agree button adds shareCode and then logs in.
            if(isRegister){
                onLoginApi();
            }else {
                onGetProtocol();
            }
        }else {
            Toast.makeText(LoginActivity.this, getResources().getString(R.string.verification_code_wrong), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Request code for the QR scanner, kept distinct from QQ_REQUEST_CODE (11101) so
     * onActivityResult can tell the two results apart.
     */
    private int REQUEST_CODE_SCAN =111;

    /**
     * 扫码填写推荐码
     */
    public void onScanQR(){
        // Opens the scanner configured by ZxingConfig; the scanned text comes back in
        // onActivityResult under "codedContent" and fills the referrer field.
        Intent intent = new Intent(LoginActivity.this, CaptureActivity.class);
         ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(true);//底部布局（包括闪光灯和相册）
        config.setPlayBeep(false);//是否播放扫描声音
        config.setShake(false);//是否震动
        config.setShowAlbum(true);//是否显示相册
        config.setShowFlashLight(true);//是否显示闪光灯
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * 显示弹窗
     */
    private void showPopupWindow(GetProtocolResponseData response) {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_agreement, null);
        // The last argument makes the popup focusable, so it takes touches and key events while
        // shown.
        mPopupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);

        //显示PopupWindow
        mPopupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
        mPopupWindow.showAsDropDown(mView, 0, 0);

        //设置背景颜色变化
        ViewUtil.backgroundAlpha(this,0.4f);
        TextView protocolName = (TextView) contentView.findViewById(R.id.protocol_name);
        TextView agreementBody = (TextView) contentView.findViewById(R.id.agreement_body);
        // The title and the HTML body both come from the same protocol object of the response.
        protocolName.setText(response.getData().getProtocol().getTocolName());
        agreementBody.setText(Html.fromHtml(response.getData().getProtocol().getContent()));

        TextView readAgree = (TextView) contentView.findViewById(R.id.read_agree);
        CheckBox agreementCheck=(CheckBox) contentView.findViewById(R.id.agreement_check);
        //勾选同意协议才能点同意并提交
        agreementCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                   // readAgree follows the checkbox: it is enabled with the full-colour background
                   // when checked and disabled with the half-colour one when unchecked.
                   if(isChecked){
                       readAgree.setEnabled(true);
                       //可以点击的背景
                       readAgree.setBackground(getResources().getDrawable(R.drawable.orange_no_12));
                   }else {
                       readAgree.setEnabled(false);
                       //不能点击的背景
                       readAgree.setBackground(getResources().getDrawable(R.drawable.orange_half_12));
                   }
                }
        );

        //使TextView可滚动
        agreementBody.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Agreeing closes the popup, adds the referrer text (an empty string if the field is
        // blank) as shareCode, then logs in with the phone and code stored by onLoginSubmit.
        readAgree.setOnClickListener(v -> {
                mPopupWindow.dismiss();
                phoneCodeMap.put("shareCode",referrerEdit.getText().toString());
                onLoginApi();
                }
        );

        // A touch outside the content bounds, for example y = -5 or x greater than the width,
        // closes the popup. Returning false lets the popup still handle the event normally.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getY() < 0 || event.getY() > v.getHeight() || event.getX() < 0 || event.getX() > v.getWidth()) {
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });

        // 当PopupWindow消失时，恢复背景色的变化
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(LoginActivity.this, 1.0f);
            }
        });

    }

    /**
     * 获取验证码
     */
    public void onGetVerificationApi(){
        // Sends phoneMap as JSON and tags the request with this activity; the loading dialog
        // covers the call.
        OkHttpUtils.postString()
                .url(getVerificationURL)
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
                        Toast.makeText(LoginActivity.this,getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(GetVerificationResponseData response, int id) {
                  if(response.getCode()==0){
                      // Starting the countdown and clearing the flag keeps the phone watcher from
                      // re-enabling the get-code button during the countdown.
                      mTimeCountUtil.start();
                      mTimeCountUtil.setmIsGetVerificationCode(false);
                      // The code is kept locally so onLoginSubmit can compare it without another
                      // request.
                      verificationCode=response.getData().getCode();
                      if(mPhoneEdit.getText().toString().equals(TEST_PHONE)){
                          mVerificationEdit.setText(verificationCode);
                      }
                      Log.e("verificationCode","received");
                  }else {
                      Toast.makeText(LoginActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                  }
                    }
                });
    }

    /**
     * 判断是否注册过
     * @param phoneNumber
     */
    public void onIsRegister(String phoneNumber){
        // GET with the number as the "phonenumber" query parameter; the loading dialog covers the
        // call.
        OkHttpUtils.get()
                .addParams("phonenumber",phoneNumber)
                .url(isRegisterURL)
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
                        Toast.makeText(LoginActivity.this,getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(IsRegisterResponseData response, int id) {
                        if(response.getCode()==0){
                            // The send-code request is started before isRegister is updated, but
                            // both happen in this same callback, so isRegister is set well before
                            // the code can come back and be submitted.
                            onGetVerificationApi();
                            // Registered users hide the referrer field; new users see it so a
                            // share code can be typed or scanned before agreeing.
                            if(response.getData().isIsRegistered()){
                                isRegister=true;
                                referrerLayout.setVisibility(View.GONE);
                            }else {
                                isRegister=false;
                                referrerLayout.setVisibility(View.VISIBLE);
                            }
                        }else {
                            Toast.makeText(LoginActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
     }

    /**
     * 点击登录
     */
    public void onLoginApi(){
        // Posts phoneCodeMap as JSON with a 10-second connect timeout.
        OkHttpUtils.postString()
                .content(new Gson().toJson(phoneCodeMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(loginURL)
                .build()
                .connTimeOut(10 * 1000)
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
                        Toast.makeText(LoginActivity.this,getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(LoginResponseData response, int id) {
                           if(response.getCode()==0){
                               // A success code with null data does nothing beyond hiding the
                               // loading dialog.
                               if(response.getData()!=null) {
                                   // A missing role is replaced with one whose key is "common", so
                                   // the role check below always has a role and such users go to
                                   // MainActivity.
                                   if(response.getData().getSysUserVO().getSysRole()==null){
                                       response.getData().getSysUserVO().setSysRole(new LoginResponseData.DataBean.SysUserVOBean.SysRoleBean());
                                       response.getData().getSysUserVO().getSysRole().setRoleKey("common");
                                   }
                                   // Set before serialization, so the saved userInfo JSON carries
                                   // this value.
                                   response.getData().setOpenSystemType(0);
                                   // Both the token and the whole response are saved and committed
                                   // before the next screen starts.
                                   editor.putString("token", response.getData().getToken());
                                   userInfoEditor.putString("userInfo", new Gson().toJson(response, LoginResponseData.class));
                                   editor.commit();
                                   userInfoEditor.commit();
                                   // The user-profile manager gets the nickname, the avatar path
                                   // prefixed with the server base, and the current user name
                                   // taken from getEasemob().getUserId().
                                   DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(response.getData().getSysUserVO().getUserName());
                                   DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar("https://app.example"+response.getData().getSysUserVO().getAvatar());
                                   DemoHelper.getInstance().setCurrentUserName(response.getData().getEasemob().getUserId()+"");
                                   //跳转
                                   Intent intent;
                                   // Role key "common" opens MainActivity and any other key opens
                                   // SwitchEntranceActivity. finish removes the login screen from
                                   // the back stack.
                                   if(response.getData().getSysUserVO().getSysRole().getRoleKey().equals("common")){
                                       intent = new Intent(LoginActivity.this, MainActivity.class);
                                   }else {
                                       intent = new Intent(LoginActivity.this, SwitchEntranceActivity.class);
                                   }
                                   startActivity(intent);
                                   finish();
                               }
                           }else {
                               Toast.makeText(LoginActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                           }
                    }
                });
    }

    /**
     * Loads protocol number 1 (the privacy dialog uses 2) and shows it in the agreement popup; a
     * failure shows the exception message as a toast.
     */
    public void onGetProtocol(){
        HashMap<String,Object> map=new HashMap<>();
        map.put("tocolNumber",1);
        OkHttpUtils.postString()
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(getProtocolURL)
                .build()
                .execute(new GetProtocolCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(GetProtocolResponseData response, int id) {
                        if (response.getCode() == 0) {
                            showPopupWindow(response);
                        } else {
                            Toast.makeText(LoginActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 微信登录
     */
    public void onWeiXinLogin() {
        // identityType is set before the request because onThirdLoginApi reads it once the token
        // and profile calls finish.
        identityType=1;
        //发送授权
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope is needed for the later /sns/userinfo call that reads
        // nickname, avatar and sex.
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        // The result is not returned here; it arrives as an EventBusMessage handled by
        // onEventMainThread.
        wxAPI.sendReq(req);

    }

    @Subscribe
    public void onEventMainThread(EventBusMessage data) {
        Log.e("data---",data != null ? data.getMessage() : "null");
        // Only messages tagged "login" are handled; their payload is cast to WeiXin, and only type
        // 1 with a non-empty code continues to the token exchange.
        if (data != null && data.getMessage().equals("login")) {
            WeiXin weiXin = (WeiXin) data.getData();
            Log.e("ansen", "recive eventbus:" + weiXin.getErrCode());
            if (weiXin.getType()==1) {
                if (!TextUtils.isEmpty(weiXin.getCode())) {
                    // 拿code去换取access_token
                    getAccessToken(weiXin.getCode());
                } else {
                    Toast.makeText(LoginActivity.this, getString(R.string.wechat_login_failed), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * 根据code获取access_token和openId
     * @param code
     */
    public void getAccessToken(String code){
        // Exchanges the WeChat authorization code, together with the app id, secret and
        // grant_type, for an access token and openid.
        OkHttpUtils.get()
                .url(accessTokenURL)
                .addParams("appid", Constant.WECHAT_APPID)
                .addParams("secret",Constant.WECHAT_SECRET)
                .addParams("code",code)
                .addParams("grant_type",grant_type)
                .build()
                .execute(new AccessTokenCallBack() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(LoginActivity.this,getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(AccessToken response, int id) {
                       // The response is passed on without checking it, and the next step reads
                       // its openid and access token.
                       getWeiXinUserInfo(response);
                    }
                });

     }

    /**
     * 获取微信用户信息
     * @param accessToken
     */
    public void getWeiXinUserInfo(AccessToken accessToken){
        // The openid is saved to openIdInfo before the profile request, so it is stored even if
        // that request fails.
        editorOpenId.putString("openId",accessToken.getOpenid());
        editorOpenId.commit();
        OkHttpUtils.get()
                .url(userInfoURL)
                .addParams("access_token",accessToken.getAccess_token())
                .addParams("openid",accessToken.getOpenid())
                .build()
                .execute(new WeChatUserInfoCallBack() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(LoginActivity.this,getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(WeChatUserInfo response, int id) {
                        // Worked mapping: WeChat sex 2 gives sex = 1, while 1 or 0 give sex = 0.
                        if(response.getSex()==2){
                            sex=1;
                        }else {
                            sex=0;
                        }
                        avatar=response.getHeadimgurl();
                        // identifier takes the openid from the profile response, and
                        // onThirdLoginApi sends it as the account key.
                        identifier=response.getOpenid();
                        userName=response.getNickname();
                        onThirdLoginApi();
                    }
                });
    }

    /**
     * Shared final step of the WeChat and QQ flows. It reads identityType and identifier from
     * fields, so the flow that last set them decides what is sent.
     */
    private void onThirdLoginApi(){
        thirdLoginMap.put("identityType",String.valueOf(identityType));
        thirdLoginMap.put("identifier",identifier);
        OkHttpUtils.postString()
                .url(thirdLoginURL)
                .content(new Gson().toJson(thirdLoginMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(this)
                .build().execute(new LoginCallBack() {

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
                        Toast.makeText(LoginActivity.this,getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(LoginResponseData response, int id) {
                        if(response.getCode()==0){
                            if(response.getData()!=null){
                                // isBind 0 opens BindPhoneActivity with the collected profile and
                                // does not finish this screen. Otherwise the token and response
                                // are saved as in onLoginApi, without the user-profile manager
                                // updates.
                                if(response.getData().getIsBind()==0){
                                    Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                                    intent.putExtra("identifier",identifier);
                                    intent.putExtra("sex",sex);
                                    intent.putExtra("avatar",avatar);
                                    intent.putExtra("userName",userName);
                                    intent.putExtra("identityType",identityType);
                                    startActivity(intent);
                                }else {
                                    // As in onLoginApi, a missing role defaults to "common" so the
                                    // routing check below always has a role.
                                    if(response.getData().getSysUserVO().getSysRole()==null){
                                        response.getData().getSysUserVO().setSysRole(new LoginResponseData.DataBean.SysUserVOBean.SysRoleBean());
                                        response.getData().getSysUserVO().getSysRole().setRoleKey("common");
                                    }
                                    response.getData().setOpenSystemType(0);
                                    editor.putString("token", response.getData().getToken());
                                    userInfoEditor.putString("userInfo", new Gson().toJson(response, LoginResponseData.class));
                                    editor.commit();
                                    userInfoEditor.commit();
                                    Intent intent;
                                    // The same role routing as the phone login: "common" goes to
                                    // MainActivity and any other key to SwitchEntranceActivity,
                                    // then this screen finishes.
                                    if(response.getData().getSysUserVO().getSysRole().getRoleKey().equals("common")){
                                        response.getData().setOpenSystemType(0);
                                        intent =new Intent(LoginActivity.this, MainActivity.class);
                                    }else {
                                        intent =new Intent(LoginActivity.this, SwitchEntranceActivity.class);
                                    }
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }else {
                            Toast.makeText(LoginActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Receives the result of the QQ login. On ret 0 it stores the openid in identifier and the
     * token on mTencent, then fetches the QQ profile, which ends in onThirdLoginApi.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object value) {
            Log.e("TAG", "qq login complete");
            try {
                JSONObject jsonObject = (JSONObject) value;
                // A missing key throws JSONException, which is caught and printed; a non-zero ret
                // is ignored, so the flow stops quietly.
                int ret = jsonObject.getInt("ret");
                if (ret == 0) {
                    //保存QQ授权返回的openid和access_token
                    identifier = jsonObject.getString("openid");
                    String accessToken = jsonObject.getString("access_token");
                    String expiresIn = jsonObject.getString("expires_in");
                    // The openid and token must be set on mTencent first, because getUserInfo
                    // builds UserInfo from mTencent.getQQToken().
                    mTencent.setOpenId(identifier);
                    mTencent.setAccessToken(accessToken, expiresIn);

                    getUserInfo();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            // Errors and cancels are only logged; the user sees no message.
            Log.e("TAG", uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            Log.e("TAG", "cancel");
        }

        /**
         * 获取QQ用户信息
         */
        private void getUserInfo() {
            UserInfo info = new UserInfo(LoginActivity.this, mTencent.getQQToken());
            info.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object value) {
                    try {
                        JSONObject jsonObject = (JSONObject) value;
                        // A gender equal to the localized "man" string gives sex = 0, and any
                        // other value gives 1.
                        if(jsonObject.getString("gender").equals(getString(R.string.sex_man))){
                            sex=0;
                        }else {
                            sex=1;
                        }

                        // The QQ avatar URL and nickname fill the same fields the WeChat path
                        // fills, so onThirdLoginApi and BindPhoneActivity treat both alike.
                        avatar=jsonObject.getString("figureurl_qq");
                        userName=jsonObject.getString("nickname");

                        onThirdLoginApi();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    Log.e("TAG", uiError.errorMessage);
                }

                @Override
                public void onCancel() {

                }
            });

        }
    }

    /**
     * Sets identityType to 2 and starts QQ login with the get_user_info scope; the result comes
     * back through onActivityResult to baseUiListener.
     */
    public void onQQSign() {
        identityType=2;
        mTencent.login(this, "get_user_info", baseUiListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a QQ login result with code 11101 and result -1 is forwarded to the SDK listener.
        if (requestCode == QQ_REQUEST_CODE && resultCode == QQ_RESULT_CODE) {
            Tencent.onActivityResultData(requestCode, resultCode, data, baseUiListener);
        }

        // A scan returns its text under "codedContent", and the text is put into the referrer
        // field; a cancelled scan or missing data is ignored.
        if(requestCode==REQUEST_CODE_SCAN&&resultCode==RESULT_OK&&data!=null){
            String content=data.getStringExtra("codedContent");
            Log.e("content",content);
            referrerEdit.setText(content);
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown bound to mGetVerification before the activity goes, and the EventBus
        // registration from init is removed after super.onDestroy.
        if (mTimeCountUtil != null) {
            mTimeCountUtil.cancel();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
