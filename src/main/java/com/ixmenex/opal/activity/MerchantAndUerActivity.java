/*
 * Activates a signed-in user's account by one of two paths: a typed account and name, or a WeChat
 * sign-in. On success it saves the result into the stored user info and opens
 * ManagementSystemActivity. onCreate must run first, because it prepares the WeChat API, the token
 * and the saved login data that the later steps use. The WeChat path is asynchronous.
 * onWeiXinLogin sends an auth request, and a "login" event carrying a code arrives through
 * EventBus. getAccessToken trades the code for an openid, and getWeiXinUserInfo fetches the
 * nickname. Both paths end in onUserActive.
 */
package com.ixmenex.opal.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.AccessToken;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.UserActiveBean;
import com.ixmenex.opal.bean.WeChatUserInfo;
import com.ixmenex.opal.bean.WeiXin;
import com.ixmenex.opal.callback.AccessTokenCallBack;
import com.ixmenex.opal.callback.UserActiveCallBack;
import com.ixmenex.opal.callback.WeChatUserInfoCallBack;
import com.ixmenex.opal.domain.EventBusMessage;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.Constant;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MerchantAndUerActivity extends BaseActivity {

  /**
   * These are sent as type in onUserActive: MERCHANT_ID goes with the typed account, and
   * PERSONAL_OPENID goes with the WeChat openid.
   */
  private static final String MERCHANT_ID = "MERCHANT_ID";

  private static final String PERSONAL_OPENID = "PERSONAL_OPENID";

  /**
   * Filled by ButterKnife.bind in onCreate, so these are null before that call.
   */
  EditText accountEdit;
  EditText nameEdit;
  private String grant_type = "authorization_code";
  private String accessTokenURL = "https://api.weixin.qq.com/sns/oauth2/access_token";
  private String userInfoURL = "https://api.weixin.qq.com/sns/userinfo";
  private Map<String, String> map = new HashMap<String, String>();

  /**
   * Read once in onCreate and sent as the token header on the activation request.
   */
  private String token;

  private String userCd;

  private IWXAPI wxAPI;

  private SharedPreferences sharedPreferences;
  private SharedPreferences.Editor editor;

  private LoginResponseData loginResponseData;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_merchant_user);

    ButterKnife.bind(this);

    EventBus.getDefault().register(this);


    wxAPI = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID, true);
    wxAPI.registerApp(Constant.WECHAT_APPID);

    token = TokenUtil.stringToken(this);

    // This screen expects a saved login whose data includes sysUserVO. The parsed object is kept,
    // changed in onUserActive on success, and written back.
    loginResponseData = new Gson().fromJson(UserUtil.userInfo(this), LoginResponseData.class);

    userCd = loginResponseData.getData().getSysUserVO().getUserCd();

    // onUserActive writes the updated login JSON back into this file under the key userInfo.
    sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    editor = sharedPreferences.edit();

  }

  /**
   * This call only starts the WeChat sign-in. The result comes back later through
   * onEventMainThread, not from this method. The snsapi_userinfo scope requests the profile access
   * that getWeiXinUserInfo needs later.
   */
  public void onWeiXinLogin() {
    final SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    req.state = String.valueOf(System.currentTimeMillis());

    wxAPI.sendReq(req);
  }

  /**
   * Sends the typed account and name, both trimmed. Nothing here checks them, so blank fields are
   * sent as empty strings.
   */
  public void onDetermineActive() {

    onUserActive(MERCHANT_ID, accountEdit.getText().toString().trim(), nameEdit.getText().toString()
        .trim());
  }

  @Subscribe
  public void onEventMainThread(EventBusMessage data) {
    if (data != null && data.getMessage().equals("login")) {
      WeiXin weiXin = (WeiXin) data.getData();
      Log.e("ansen", "recive eventbus:" + weiXin.getErrCode());

      if (weiXin.getType() == 1) {
        if (!TextUtils.isEmpty(weiXin.getCode())) {
          getAccessToken(weiXin.getCode());
        } else {
          Toast.makeText(this, getString(R.string.wechat_login_failed), Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  /**
   * Exchanges the one-time code for an access token and openid. Success continues in
   * getWeiXinUserInfo, and a network error ends the chain with a toast.
   */
  public void getAccessToken(String code) {
    OkHttpUtils.get()
        .url(accessTokenURL)
        .addParams("appid", Constant.WECHAT_APPID)
        .addParams("secret", Constant.WECHAT_SECRET)
        .addParams("code", code)
        .addParams("grant_type", grant_type)
        .build()
        .execute(new AccessTokenCallBack() {
          @Override
          public void onError(Call call, Exception e, int id) {
            Toast.makeText(MerchantAndUerActivity.this,
                getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onResponse(AccessToken response, int id) {
            Log.e("openid", response.getOpenid());

            getWeiXinUserInfo(response);

          }
        });
  }

  /**
   * accessToken is final because the callback reads it. The account sent to the server is the
   * openid, and the nickname becomes the name.
   */
  public void getWeiXinUserInfo(final AccessToken accessToken) {
    OkHttpUtils.get()
        .url(userInfoURL)
        .addParams("access_token", accessToken.getAccess_token())
        .addParams("openid", accessToken.getOpenid())
        .build()
        .execute(new WeChatUserInfoCallBack() {

          @Override
          public void onError(Call call, Exception e, int id) {
            Toast.makeText(MerchantAndUerActivity.this,
                getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onResponse(WeChatUserInfo response, final int id) {

            onUserActive(PERSONAL_OPENID, accessToken.getOpenid(), response.getNickname());
          }
        });
  }

  /**
   * This is the common end of both paths. The three values travel in the query string with an
   * empty JSON body. A non-zero code shows the server's msg and changes nothing. On code 0,
   * openSystemType is set to 1 and the user code to account. The login JSON is then saved with
   * commit, which writes synchronously, so the data is stored before ManagementSystemActivity
   * starts.
   */
  private void onUserActive(String type, final String account, final String name) {

    map = new HashMap<>();
    map.put("type", type);
    map.put("account", account);
    map.put("name", name);

    // query values are percent-encoded so names containing '&', '#' or spaces stay intact
    String url = Uri.parse("https://opal-api.example/api/register/realNameAuthentication")
        .buildUpon()
        .appendQueryParameter("type", type)
        .appendQueryParameter("account", account)
        .appendQueryParameter("name", name)
        .build()
        .toString();

    OkHttpUtils
        .postString()
        .url(url)
        .addHeader("token", token)
        .addHeader("lang", ApiUtil.BASE_LANGUAGE)
        .content("")
        .mediaType(MediaType.parse("application/json; charset=utf-8"))
        .tag(this)
        .build()
        .execute(new UserActiveCallBack() {

          @Override
          public void onError(Call call, Exception e, int id) {
            Toast.makeText(MerchantAndUerActivity.this,
                getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
          }

          @Override
          public void onResponse(UserActiveBean response, int id) {
            if (response.getCode() != 0) {
              Toast.makeText(MerchantAndUerActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
              return;
            }
            loginResponseData.getData().setOpenSystemType(1);
            loginResponseData.getData().getSysUserVO().setUserCd(account);

            editor.putString("userInfo", new Gson().toJson(loginResponseData, LoginResponseData.class));
            editor.commit();

            Intent intent = new Intent(MerchantAndUerActivity.this, ManagementSystemActivity.class);
            startActivity(intent);

          }
        });
  }

  /**
   * Unregistering keeps later login events from reaching a destroyed activity. It must stay paired
   * with the register call in onCreate.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
