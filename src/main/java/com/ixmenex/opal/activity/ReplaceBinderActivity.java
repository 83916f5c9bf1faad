/*
 * Shows the share code of the user's current inviter as text and as a QR code, and lets the user
 * submit another inviter's code, either typed in or filled in from a QR scan. onCreate binds the
 * views first. initData then reads the stored token and user JSON and prepares the loading dialog,
 * and initView draws the code. This order matters because initView needs both the bound views and
 * bindShareCode. replaceBinder posts the field text as JSON; on success, or when the server
 * reports an expired login, the task is cleared and LoginActivity is started. onScanQR and
 * onActivityResult are paired through REQUEST_CODE_SCAN.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.AddCommentResponseData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.callback.AddCommentCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.encode.CodeCreator;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class ReplaceBinderActivity extends BaseActivity {

    /**
     * These three views are assigned by ReplaceBinderActivity_ViewBinding during ButterKnife.bind
     * in onCreate and set back to null by its unbind, so they stay non-private and are usable only
     * between those two calls.
     */
    ImageView replaceBinderImage;
    TextView replaceBinderNumbering;
    EditText referrerEdit;

    /**
     * 更换邀请人Url
     */
    private String replaceBinderURL = "https://shop.example/api/user/changeBindUser";
    /**
     * Reused for every request, and only the "shareCode" key is ever put, so each body is a
     * one-key JSON object holding the latest field text.
     */
    private HashMap<String,String> replaceBinderMap = new HashMap<>();
    private String token;
    private LoadingDialog loadingDialog;
    private Bitmap bitmap;
    // 绑定邀请人分享码
    private String bindShareCode;
    // 更换的邀请人分享码
    private String replaceShareCode;

    /**
     * 扫描二维码
     */
    private int REQUEST_CODE_SCAN = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_binder);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData(){
        token = TokenUtil.stringToken(this);
        LoginResponseData loginResponseData = new Gson().fromJson(UserUtil.userInfo(this),LoginResponseData.class);
        // Walks the stored login JSON down to the bound user; bindShareCode feeds both the QR
        // image and the label in initView.
        bindShareCode = loginResponseData.getData().getBindUser().getShareCode();
        // 加载Loading对话框
        loadingDialog = new LoadingDialog(this,R.style.TransparentDialog);
        // Back presses and outside touches cannot close the dialog, so it stays up until onAfter
        // dismisses it when the request ends.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView(){
        // 生成二维码
        Bitmap bitmapLogo = BitmapFactory.decodeResource(getResources(),R.mipmap.icon);
        // Encodes the share code as a 400 by 400 pixel QR bitmap, with the app icon passed as the
        // logo.
        bitmap = CodeCreator.createQRCode(bindShareCode,400,400,bitmapLogo);
        replaceBinderImage.setImageBitmap(bitmap);
        replaceBinderNumbering.setText(bindShareCode);
    }

    /**
     * 打开二维码扫描界面
     */
    public void onScanQR(){
        Intent intent = new Intent(ReplaceBinderActivity.this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(true);//底部布局（包括闪光灯和相册）
        config.setPlayBeep(false);//是否播放提示音
        config.setShake(false);//是否震动
        config.setShowAlbum(true);//是否显示相册
        config.setShowFlashLight(true);//是否显示闪光灯
        // CaptureActivity reads its options from this "zxingConfig" extra, and the request code
        // lets onActivityResult recognise the scan result.
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * 获取更新的邀请人
     */
    public void replaceBinder(){
        // The text is sent as entered, with no trimming or empty check, so an empty field is
        // posted as an empty shareCode and any rejection shows up through the server-message
        // branch.
        replaceShareCode = referrerEdit.getText().toString();
        replaceBinderMap.put("shareCode",replaceShareCode);
        onReplaceBinderApi();
    }

    /**
     * 调用更换邀请人Api
     */
    private void onReplaceBinderApi(){
        OkHttpUtils
                .postString()
                .url(replaceBinderURL)
                .addHeader("token",token)
                .addHeader("lang",ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(replaceBinderMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AddCommentCallBack() {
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
                        Toast.makeText(ReplaceBinderActivity.this,getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(AddCommentResponseData response, int id) {
                        // Code 0 means the inviter was changed.
                        if(response.getCode() == 0){
                            Toast.makeText(ReplaceBinderActivity.this,getResources().getString(R.string.replace_binder_success), Toast.LENGTH_SHORT).show();
                            // 更换成功，重新登录
                            Intent mIntent = new Intent(ReplaceBinderActivity.this, LoginActivity.class);
                            // CLEAR_TASK together with NEW_TASK removes this screen and everything
                            // under it, so the user lands on a fresh login screen and cannot
                            // navigate back.
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(mIntent);
                        }else if(response.getCode() == 5002
                                || response.getCode() == 403) {
                            // Codes 5002 and 403 both mean the login is no longer valid; they take
                            // the same path as success but show an expired-login message.
                            Toast.makeText(ReplaceBinderActivity.this,getResources().getString(R.string.authentication_expired_please_login_again),Toast.LENGTH_SHORT).show();
                            // 用户信息过期，重新登录
                            Intent mIntent = new Intent(ReplaceBinderActivity.this, LoginActivity.class);
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(mIntent);
                        }else {
                            // Any other code shows the server's own message and leaves the user
                            // here to try again.
                            Toast.makeText(ReplaceBinderActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 获取扫描二维码的结果
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from other requests, cancelled scans and null data are ignored. A successful
        // scan only fills the field; the user still presses the replace button to send it.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                // 打印content
                Log.e("content",content);
                // 将content放入编辑框中
                referrerEdit.setText(content);
            }
        }
    }

    /**
     * 返回按钮
     */
    public void onReturn(){
        finish();
    }
}
