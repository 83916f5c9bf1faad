/*
 * Shows the signed-in user's name, signature and avatar from the stored login JSON, and lets the
 * user replace the avatar. Tapping the avatar row checks permissions and then opens a bottom popup
 * offering the gallery or the camera. Either result comes back through onActivityResult to the
 * system crop activity. The cropped file is then read back, Base64-encoded and posted as JSON to
 * the update endpoint. imgUri, imgFile and mCutUri carry state across these activity round trips
 * and are saved in the instance state so a recreated activity can finish the flow. On success the
 * avatar view, the in-memory login data and the "userInfo" preferences are updated, and onRestart
 * reloads them after the name or signature screens return.
 */
package com.ixmenex.opal.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.UserUpdateResponseData;
import com.ixmenex.opal.callback.UserUpdateCallBack;
import com.ixmenex.opal.helper.DemoHelper;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.ImageUtil;
import com.ixmenex.opal.util.PermissionUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.util.ViewUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 个人资料页
 */

public class PersonInformationActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult switches on: camera capture, crop result and gallery
     * pick.
     */
    private static final int REQUEST_TAKE_PHOTO = 0;
    private static final int REQUEST_CROP = 1;
    private static final int SCAN_OPEN_PHONE = 2;

    /**
     * onRequestPermissionsResult reacts only to results carrying this request code.
     */
    private static final int REQUEST_PERMISSION = 100;

    /**
     * Output location handed to the crop activity; the REQUEST_CROP branch reads the image back
     * from here, so it must survive recreation.
     */
    private Uri mCutUri;

    /**
     * URI the camera writes the captured image to, built by getUriForFile; it is passed to
     * cropPhoto after capture.
     */
    private Uri imgUri;

    /**
     * Camera target file; in the camera path it is also the crop output, so the crop overwrites
     * the capture.
     */
    private File imgFile;

    @BindView(R.id.main_view)
    View mView;

    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.signature)
    TextView signature;

    @BindView(R.id.avatar_image)
    ImageView avatarImage;

    /**
     * Sent as the "token" header on the update request.
     */
    private String token;

    private String userInfo;

    /**
     * Parsed from the stored JSON; onResponse changes its avatar and writes it back to
     * preferences.
     */
    private LoginResponseData loginResponseData;

    private String modifyURL = "https://shop.example/api/user/update";

    private LoadingDialog loadingDialog;

    /**
     * The "userInfo" preferences file; the editor is used in onResponse to persist the updated
     * login JSON.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private PopupWindow mPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_information);
        ButterKnife.bind(this);
        // The camera or crop app runs in front of this activity, which may be recreated meanwhile;
        // restoring these values lets onActivityResult continue with the same files.
        if (savedInstanceState != null) {
            imgUri = savedInstanceState.getParcelable("imgUri");
            mCutUri = savedInstanceState.getParcelable("cutUri");
            String imgPath = savedInstanceState.getString("imgFile");
            if (imgPath != null)
                imgFile = new File(imgPath);
        }
        // initData must run first because initView reads loginResponseData.
        initData();
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read back in onCreate.
        outState.putParcelable("imgUri", imgUri);
        outState.putParcelable("cutUri", mCutUri);
        // File is not Parcelable, so only its absolute path is stored and rebuilt in onCreate.
        if (imgFile != null)
            outState.putString("imgFile", imgFile.getAbsolutePath());
    }

    /**
     * Also called from onRestart; the null check keeps a single loading dialog instead of creating
     * one per call.
     */
    private void initData() {
        token = TokenUtil.stringToken(this);
        userInfo = UserUtil.userInfo(this);
        loginResponseData = new Gson().fromJson(userInfo, LoginResponseData.class);
        sharedPreferences = getSharedPreferences("userInfo", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    private void initView() {
        // The stored avatar is a relative path, so the server origin is prefixed before Glide
        // loads it.
        Glide.with(this).load("https://shop.example" + loginResponseData.getData().getSysUserVO().getAvatar()).apply(ImageUtil.options).into(avatarImage);
        userName.setText(loginResponseData.getData().getSysUserVO().getUserName());
        // An empty signature leaves the view's layout text unchanged.
        if (!loginResponseData.getData().getSysUserVO().getSignature().equals(""))
            signature.setText(loginResponseData.getData().getSysUserVO().getSignature());
    }

    public void onModifyUserName() {
        startActivity(new Intent(this, ModifyUserNameActivity.class));
    }

    public void onModifySignature() {
        startActivity(new Intent(this, ModifySignatureActivity.class));
    }

    public void onReturn() {
        finish();
    }

    /**
     * Re-reads the stored user data so edits saved while another activity was on top show on
     * return.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
        initView();
    }

    /**
     * With permissions granted the popup opens directly; otherwise an explanation dialog runs
     * first, its confirm button requests permissions, and onRequestPermissionsResult opens the
     * popup once they are granted.
     */
    public void onModifyAvatar() {
        if (PermissionUtil.checkPermission(this)) {
            showPopupWindow();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("权限请求说明")
                    .setMessage("我们需要相机权限来拍摄照片和视频，以便为您提供更好的服务。请授予相机权限。\r\n"
                            + "我们需要存储权限来保存照片和视频，以便为您提供更好的服务。请授予存储权限。\r\n"
                            + "我们需要电话权限便于您联系客服，以便为您提供更好的服务。请授予电话权限。\r\n"
                            + "我们需要定位权限来自动添加收货地址，以便为您提供更好的服务。请授予定位权限。\r\n"
                            + "我们需要录音权限来发送语音信息，以便为您提供更好的服务。请授予录音权限。")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionUtil.requestPermission(PersonInformationActivity.this);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(PersonInformationActivity.this, "您拒绝了相机权限，无法使用相机功能", Toast.LENGTH_SHORT).show();
                        }
                    });
            builder.create().show();
        }
    }



    /**
     * 弹出选择窗口
     */

    private void showPopupWindow(){
        View inflate = getLayoutInflater().inflate(R.layout.popup_carmera, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; focusable true lets an outside
        // touch or Back dismiss it.
        mPopupWindow = new PopupWindow(inflate, -1, -2, true);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.popupwindow_anim_style);
        mPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        // Dims the window to 0.4 alpha while the popup shows; the dismiss listener restores it to
        // 1.
        ViewUtil.backgroundAlpha(this, 0.4f);
        popupWindowSelectPhoto(inflate);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(PersonInformationActivity.this, 1f);
            }
        });
    }

    /**
     * Shared by the four popup views: the two picker entries start their activity and then
     * dismiss; cancel and the outer container only dismiss.
     */
    private View.OnClickListener pop = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_photo:
                    openGallery();
                    mPopupWindow.dismiss();
                    break;
                case R.id.tv_photograph:
                    takePhoto();
                    mPopupWindow.dismiss();
                    break;
                case R.id.tv_cancel:
                    if (mPopupWindow != null)
                        mPopupWindow.dismiss();
                    break;
                case R.id.dialog_ll:
                    if (mPopupWindow != null)
                        mPopupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };


    private void popupWindowSelectPhoto(View inflate) {
        TextView mTVPhoto = (TextView) inflate.findViewById(R.id.tv_photo);
        TextView mTVPhotograph = (TextView) inflate.findViewById(R.id.tv_photograph);
        TextView mTVCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        LinearLayout dialog_ll = (LinearLayout) inflate.findViewById(R.id.dialog_ll);
        mTVPhoto.setOnClickListener(pop);
        mTVPhotograph.setOnClickListener(pop);
        mTVCancel.setOnClickListener(pop);
        dialog_ll.setOnClickListener(pop);
    }


    /**
     * 打开相册
     */
    private void openGallery() {
        // The picked image's URI comes back in the result intent under SCAN_OPEN_PHONE.
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK);
        openAlbumIntent.setType("image/*");//相片类型
        startActivityForResult(openAlbumIntent, SCAN_OPEN_PHONE);
    }


    /**
     * 拍照获取图片并裁剪
     */
    private void takePhoto() {
        // The name has one-second resolution, so two captures within the same second map to the
        // same file.
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String filename = "photo_" + timeStampFormat.format(new Date());
        String fileDir = Environment.getExternalStorageDirectory() + "/take_photo";
        File path = new File(fileDir);
        if (!path.exists()) {
            path.mkdirs();
        }
        imgFile = new File(path, filename + ".jpeg");
        imgUri = getUriForFile(getApplicationContext(), imgFile);

        //打开相机
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //添加Uri持久授权标志，写入图片地址
        openCameraIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // With EXTRA_OUTPUT the camera writes the full image to imgUri, so onActivityResult uses
        // the stored imgUri rather than the returned intent.
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        openCameraIntent.putExtra("return-data", false);//返回数据判断
        startActivityForResult(openCameraIntent, REQUEST_TAKE_PHOTO);
    }


    /**
     * 裁剪图片方法实现
     */
    private void cropPhoto(Uri uri, boolean isTakePhoto) {
        // Builds an intent for the system crop action with a 1:1 aspect ratio and JPEG output
        // written to mCutUri rather than returned inline.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        //设置宽高比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("circleCrop", true);
        //添加访问uri的权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        // Camera path: the crop overwrites the captured file. Gallery path: a new timestamped file
        // under take_photo, so the picked original is left untouched.
        if (isTakePhoto) {
            mCutUri = Uri.fromFile(imgFile);
        } else {
            //创建个输出文件，用来存放新的裁剪后的图片。
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            String filename = "photo_" + timeStampFormat.format(new Date());
            File file = new File(Environment.getExternalStorageDirectory() + "/take_photo/", filename + ".jpeg");
            if (!file.getParentFile().exists()) { //如果目录不存在
                file.getParentFile().mkdirs(); //创建目录
            }
            mCutUri = Uri.fromFile(file);
        }
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, mCutUri);
        //发送广播更新相册
        Intent media = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        media.setData(uri);
        sendBroadcast(media);
        //开启裁剪
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Base64 of the cropped avatar; null or empty means no update request is sent.
     */
    private String avatarImageBase;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the stored URIs as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SCAN_OPEN_PHONE:
                    Uri originalUri = data.getData();//获得图片的uri
                    cropPhoto(originalUri, false);
                    break;
                case REQUEST_TAKE_PHOTO:
                    cropPhoto(imgUri, true);
                    break;
                case REQUEST_CROP:  // 图片裁剪返回
                    avatarImageBase = uriToBase64(mCutUri);
                    HashMap<String, String> params = new HashMap<>();
                    // Only the avatar carries a value; userName and signature go out as empty
                    // strings.
                    if (avatarImageBase != null && !avatarImageBase.equals("")){
                        params.put("userName","");
                        params.put("signature","");
                        params.put("avatar",avatarImageBase);
                        onModify(params);
                    }
                    break;
            }
        }
    }


    /**
     * The authority string must match a FileProvider declared for the app, or
     * FileProvider.getUriForFile cannot resolve the file.
     */
    private static Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.ixmenex.opal.FileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * 将uri 转换为 Base64 字符串
     * @param mUri 图片uri
     */
    private String uriToBase64(Uri mUri) {
        Bitmap bitmap;
        String avatarString = null;
        ByteArrayOutputStream baos = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mUri);
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks every 76 characters.
                avatarString = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return avatarString;
    }


    /**
     * Posts params as a JSON body with token and language headers. onBefore shows the blocking
     * loading dialog and onAfter hides it, whether the request succeeds or fails.
     */
    private void onModify(HashMap<String, String> params) {
        OkHttpUtils.postString().url(modifyURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(params))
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
                        Toast.makeText(PersonInformationActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(UserUpdateResponseData response, int id) {
                        // Code 0 means success: the returned avatar path is shown, copied into the
                        // login data and pushed to the profile manager with the name and user ID.
                        if (response.getCode() == 0) {
                            Glide.with(PersonInformationActivity.this).load("https://shop.example" + response.getData().getAvatar()).apply(ImageUtil.avatarOptions).into(avatarImage);
                            loginResponseData.getData().getSysUserVO().setAvatar(response.getData().getAvatar());
                            DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(loginResponseData.getData().getSysUserVO().getUserName());
                            DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar("https://shop.example" + loginResponseData.getData().getSysUserVO().getAvatar());
                            DemoHelper.getInstance().setCurrentUserName("" + loginResponseData.getData().getEasemob().getUserId());
                            // commit writes synchronously, so the next initData (for example in
                            // onRestart) reads the new avatar.
                            editor.putString("userInfo", new Gson().toJson(loginResponseData, LoginResponseData.class));
                            editor.commit();
                            if (loadingDialog != null)
                                Log.e("respoasdasd", "mdzzzzzz");
                        } else {
                            Toast.makeText(PersonInformationActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // Only the first grant result is checked; an empty array, as after a cancelled
            // request, counts as refused.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // 权限被拒绝，显示相关提示
                Toast.makeText(this, getResources().getString(R.string.permission_grant_failed), Toast.LENGTH_SHORT).show();
            } else {
                showPopupWindow();
            }
        }
    }
}
