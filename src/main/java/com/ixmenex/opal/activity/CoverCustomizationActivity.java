/*
 * Lets the user build a bottle cover from a cropped photo and a label text, then submits it and
 * opens the product screen. On creation it does one of two things. If the intent carries a
 * non-zero recordId, it loads that record's images and text. Otherwise it posts the saved
 * questionnaire JSON to get a new recordId and back image. Separately, it fetches the
 * image-license protocol text shown in a popup. A photo from the gallery or camera passes through
 * the system crop activity and is kept both as mCutUri and as a Base64 JPEG in customImage;
 * onComplete or onSkip then post it with recordId and the label to the cover endpoint.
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
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.BottleCoverResponseData;
import com.ixmenex.opal.bean.GetProtocolResponseData;
import com.ixmenex.opal.bean.QuestionCommitResponseData;
import com.ixmenex.opal.bean.RecordImageResponseData;
import com.ixmenex.opal.callback.BottleCoverCallBack;
import com.ixmenex.opal.callback.GetProtocolCallBack;
import com.ixmenex.opal.callback.QuestionCommitCallBack;
import com.ixmenex.opal.callback.RecordImageCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.ImageUtil;
import com.ixmenex.opal.util.PermissionUtil;
import com.ixmenex.opal.util.TokenUtil;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class CoverCustomizationActivity extends BaseActivity {
    private static final String TAG = "CoverCustomization";
    /**
     * Request codes passed to startActivityForResult and routed in onActivityResult: a camera
     * result leads to crop, a gallery pick leads to crop, and a crop result is displayed and
     * encoded.
     */
    private static final int REQUEST_TAKE_PHOTO = 0;
    private static final int REQUEST_CROP = 1;
    private static final int SCAN_OPEN_PHONE = 2;
    /**
     * Only permission results carrying this code are checked in onRequestPermissionsResult;
     * results with any other code produce no toast.
     */
    private static final int REQUEST_PERMISSION = 100;
    @BindView(R.id.custom_image)
    ImageView mCustomImage;
    @BindView(R.id.bottle_image)
    ImageView mBottleImage;
    @BindView(R.id.edit_label)
    EditText labelEdit;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.skip)
    TextView skipView;
    @BindView(R.id.complete)
    TextView completeView;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    /**
     * Questionnaire answers as a JSON string read from the "questionChoose" preferences and posted
     * unchanged as the request body; it is an empty string when nothing was saved.
     */
    private String questionRequestData;
    private String token;
    private LoadingDialog loadingDialog;
    private PopupWindow mPopupWindow;
    private PopupWindow mPicturePopupWindow;
    private String labelText;
    /**
     * Camera target file and its shareable URI, both set in takePhoto; they are saved in
     * onSaveInstanceState so the camera result can still find them if the activity is recreated
     * while the camera app is in front.
     */
    private File imgFile;
    private Uri imgUri;
    /**
     * Crop output location, set in cropPhoto before the crop activity starts; it is read back in
     * the REQUEST_CROP branch and also decides whether the complete button shows.
     */
    private Uri mCutUri;
    /**
     * Stays null until the protocol request returns code 0; showRequirePopupWindow does nothing
     * while it is null.
     */
    private GetProtocolResponseData getProtocolResponseData;
    /**
     * Comes either from the intent extra or from the questionnaire response; it stays 0 if neither
     * has arrived yet, and that 0 is what cover commits would then send.
     */
    private int recordId;
    private String submitQuestionnaireURL = "https://api.service.example/api/questionnaire/userSubmitQuestionnaire";
    private String submitCoverURL = "https://api.service.example/api/questionnaire/changeCustomImage";
    private String recordImageURL = "https://api.service.example/api/questionnaire/getQuestionnaireRecordImage";
    private String getProtocolURL = "https://api.service.example/api/protocol/getProtocol";
    SharedPreferences sharedPreferences;
    /**
     * Serialized by Gson as a one-entry JSON object, for example {"recordId":12}, for the record
     * image request.
     */
    private Map<String, Integer> recordImageMap = new HashMap<>();
    /**
     * An empty string means no cropped photo yet, and onComplete uses this to decide whether the
     * agreement checkbox is required; it becomes null if encoding the cropped image fails.
     */
    private String customImage = "";
    /**
     * One listener shared by four views of the photo popup. Gallery and camera start their
     * activity before dismissing; cancel and a tap on the popup's outer layout only dismiss. Each
     * branch also restores full background alpha, as does the dismiss listener.
     */
    private View.OnClickListener pop = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_photo://打开相册
                    openGallery();
                    mPopupWindow.dismiss();
                    ViewUtil.backgroundAlpha(CoverCustomizationActivity.this, 1f);
                    break;
                case R.id.tv_photograph://打开相机
                    takePhoto();
                    mPopupWindow.dismiss();
                    ViewUtil.backgroundAlpha(CoverCustomizationActivity.this, 1f);
                    break;
                case R.id.tv_cancel:
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                        ViewUtil.backgroundAlpha(CoverCustomizationActivity.this, 1f);
                    }
                    break;
                case R.id.dialog_ll:
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                        ViewUtil.backgroundAlpha(CoverCustomizationActivity.this, 1f);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cover_customization);
        // Views must be bound before initData, because the network callbacks it starts write into
        // mBottleImage, mCustomImage and labelEdit.
        ButterKnife.bind(this);
        // Restores the camera and crop locations before anything else runs, so a result arriving
        // after process or activity recreation refers to the same files.
        if (savedInstanceState != null) {
            imgUri = savedInstanceState.getParcelable("imgUri");
            mCutUri = savedInstanceState.getParcelable("cutUri");
            String imgPath = savedInstanceState.getString("imgFile");
            if (imgPath != null)
                imgFile = new File(imgPath);
        }
        // initData starts either the record load or the questionnaire submit; onGetProtocol runs
        // independently, and no order between the responses is assumed.
        initData();
        initView();
        onGetProtocol();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imgUri", imgUri);
        outState.putParcelable("cutUri", mCutUri);
        if (imgFile != null)
            outState.putString("imgFile", imgFile.getAbsolutePath());
    }

    private void initData() {
        sharedPreferences = getSharedPreferences("questionChoose", MODE_PRIVATE);
        questionRequestData = sharedPreferences.getString("questionRequestData", "");
        token = TokenUtil.stringToken(this);
        loadingDialog = new LoadingDialog(CoverCustomizationActivity.this, R.style.TransparentDialog);
        // Not cancelable, so the user cannot dismiss the loading dialog while a request is in
        // flight; each request's onAfter hides it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // A recordId extra of 0 is treated as absent. For example, an extra of 37 loads record 37
        // and skips the questionnaire submit, while a missing extra posts the questionnaire, whose
        // response supplies recordId.
        if (getIntent().getIntExtra("recordId", 0) != 0) {
            recordId = getIntent().getIntExtra("recordId", 0);
            recordImageMap.put("recordId", recordId);
            onRecordImageApi();
        } else {
            onSubmitQuestionnaire();
        }
    }

    private void initView() {
        labelEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Complete replaces skip as soon as there is label text or a crop location. For
                // example, clearing the text after a crop still leaves complete visible, because
                // mCutUri is non-null.
                if (s.length() > 0 || mCutUri != null)
                {
                    skipView.setVisibility(View.GONE);
                    completeView.setVisibility(View.VISIBLE);
                }
                else
                {
                    skipView.setVisibility(View.VISIBLE);
                    completeView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 拍照
     */
    public void onTakePhoto(){
        // With permission, the photo source popup opens. Without it, an explanation dialog is
        // shown first, and only its positive button asks for permissions; the negative button just
        // shows a toast.
        if (PermissionUtil.checkPermission(this)) {
            showPopupWindow();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("权限请求说明") .setMessage("我们需要相机权限来拍摄照片和视频，以便为您提供更好的服务。请授予相机权限。\r\n" +
                    "我们需要存储权限来保存照片和视频，以便为您提供更好的服务。请授予存储权限。\r\n" +
                    "我们需要电话权限便于您联系客服，以便为您提供更好的服务。请授予电话权限。\r\n" +
                    "我们需要定位权限来自动添加收货地址，以便为您提供更好的服务。请授予定位权限。\r\n" +
                    "我们需要录音权限来发送语音信息，以便为您提供更好的服务。请授予录音权限。").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionUtil.requestPermission(CoverCustomizationActivity.this);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(CoverCustomizationActivity.this, "您拒绝了相机权限，无法使用相机功能", Toast.LENGTH_SHORT).show();
                }
            });
            builder.create().show();
        }
    }

    @OnClick(R.id.iv_return)
    public void onReturn() {
        finish();
    }

    // 显示popup(仿底部弹出框效果)
    private void showPopupWindow() {
        // A new popup and content view are created on every call, and mPopupWindow is replaced, so
        // the shared listener always dismisses the latest one.
        View contentView = getLayoutInflater().inflate(R.layout.popup_carmera, null);
        // 宽度设置为屏幕的宽度
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //popupwindow 动画样式
        mPopupWindow.setAnimationStyle(R.style.popupwindow_anim_style);
        //在底部显示
        mPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        //设置背景色，灰暗效果
        ViewUtil.backgroundAlpha(this, 0.4f);
        //popupwindow里的子View 的点击事件
        popupWindowSelectPhoto(contentView);
        //监听popupwindow消失事件，取消遮盖层
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景色，恢复正常色彩
                ViewUtil.backgroundAlpha(CoverCustomizationActivity.this, 1f);
            }
        });
    }

    //popupwindow里的子View 的点击事件
    private void popupWindowSelectPhoto(View mView) {
        TextView tv_photo = (TextView) mView.findViewById(R.id.tv_photo);
        TextView tv_photograph = (TextView) mView.findViewById(R.id.tv_photograph);
        TextView tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
        LinearLayout dialog_ll = (LinearLayout) mView.findViewById(R.id.dialog_ll);
        tv_photo.setOnClickListener(pop);
        tv_photograph.setOnClickListener(pop);
        tv_cancel.setOnClickListener(pop);
        dialog_ll.setOnClickListener(pop);
    }


    private void openGallery() {
        // The picked image comes back as a content URI in the result intent's data, which the
        // SCAN_OPEN_PHONE branch hands to cropPhoto.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        startActivityForResult(intent, SCAN_OPEN_PHONE);
    }

    private void takePhoto() {
        // The file name is a timestamp to the second, so two photos taken within the same second
        // share one file name.
        String format = "yyyyMMddHHmmss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        String dateStr = simpleDateFormat.format(new Date());
        String name = "photo_" + dateStr;
        String dir = Environment.getExternalStorageDirectory() + "/take_photo";
        File destDir = new File(dir);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        imgFile = new File(destDir, name + ".jpeg");
        imgUri = CoverCustomizationActivity.getUriForFile(getApplicationContext(), imgFile);
        //android获取原始图片
        Intent getImageIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        getImageIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // With EXTRA_OUTPUT set, the camera writes the full image to imgUri instead of returning a
        // thumbnail, which is why the result branch uses imgUri rather than the returned intent.
        getImageIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, imgUri); //输出储存路径
        getImageIntent.putExtra("return-data", false);

        startActivityForResult(getImageIntent, REQUEST_TAKE_PHOTO);
    }

    /**
     * For a camera capture, the crop output overwrites the captured file itself. For a gallery
     * pick, it goes to a new timestamped file in the same folder, created here if missing.
     */
    private void cropPhoto(Uri uri, boolean isCameraCapture) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("crop", "true");
        // The crop aspect is 1020:696, about 1.47 wide for each unit of height.
        cropIntent.putExtra("aspectX", 1020);
        cropIntent.putExtra("aspectY", 696);
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("noFaceDetection", true);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // With return-data false, the crop activity writes the result to EXTRA_OUTPUT and returns
        // no bitmap in the intent, so the REQUEST_CROP branch reads mCutUri.
        cropIntent.putExtra("return-data", false);
        if (isCameraCapture) {
            //path：调用相机拍摄的照片路径
            mCutUri = Uri.fromFile(imgFile);
        } else {
            String format = "yyyyMMddHHmmss";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
            String dateStr = simpleDateFormat.format(new Date());
            String name = "photo_" + dateStr;
            File cropFile = new File(Environment.getExternalStorageDirectory() + "/take_photo/", name + ".jpeg");
            if (!cropFile.getParentFile().exists()) {
                cropFile.getParentFile().mkdirs();
            }
            mCutUri = Uri.fromFile(cropFile);
        }
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCutUri);
        //最好通知相册更新一下:以防找不到刚拍的照片
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        sendBroadcast(intent);
        startActivityForResult(cropIntent, REQUEST_CROP);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous image and customImage stay in
        // place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO:
                    //调用相机拍照
                    cropPhoto(imgUri, true);
                    break;
                case REQUEST_CROP:
                    //裁剪得到的结果
                    //显示结果
                    mCustomImage.setImageURI(mCutUri);
                    // The cropped file is read again and stored as Base64, and this is the value
                    // later sent as customImage.
                    customImage = uriToBase64(mCutUri);
                    // Same rule as the label's TextWatcher, applied here because a crop result
                    // changes mCutUri without any text change.
                    if (labelEdit.getText().length() > 0 || mCutUri != null)
                    {
                        skipView.setVisibility(View.GONE);
                        completeView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        skipView.setVisibility(View.VISIBLE);
                        completeView.setVisibility(View.GONE);
                    }
                    break;
                case SCAN_OPEN_PHONE:
                    // data.getData() is the picked image's URI. The case then runs into default,
                    // which only breaks.
                    cropPhoto(data.getData(), false);
                default:
                    break;
            }
        }

    }

    /**
     * Throws NullPointerException for a null context or file. On API 24 and later, the authority
     * string must match a FileProvider the app declares, or FileProvider rejects the call.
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

    private String uriToBase64(Uri uri) {
        Bitmap bmp = null;
        ByteArrayOutputStream bos = null;
        String base64 = null;

        try {
            // Decodes the whole image into a bitmap, re-encodes it as JPEG at quality 100, and
            // Base64-encodes the bytes with DEFAULT flags, which wrap lines every 76 characters.
            // The result is null if decoding throws IOException or yields no bitmap.
            bmp = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            if (bmp != null) {
                bos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
                base64 = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Closing the ByteArrayOutputStream a second time has no effect, so the finally block
            // is harmless after the close in the try.
            if (bos != null) {
                try {
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

    /**
     * Posts the stored questionnaire JSON with the token and language headers. The loading dialog
     * shows in onBefore and hides in onAfter around the request.
     */
    public void onSubmitQuestionnaire() {
        OkHttpUtils.postString()
                .url(submitQuestionnaireURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(questionRequestData)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new QuestionCommitCallBack() {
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
                        Toast.makeText(CoverCustomizationActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(QuestionCommitResponseData response, int id) {
                        // Code 0 with data loads the back image by prefixing the host to the
                        // returned relative path, and stores the new recordId for later cover
                        // commits.
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                Glide.with(CoverCustomizationActivity.this).load("https://api.service.example" + response.getData().getBackImage()).apply(ImageUtil.options).into(mBottleImage);
                                recordId = response.getData().getRecordId();
                            }
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(CoverCustomizationActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(CoverCustomizationActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
                            Toast.makeText(CoverCustomizationActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Loads an existing record's back image, custom image and label, sending {"recordId": n} from
     * recordImageMap.
     */
    private void onRecordImageApi() {
        OkHttpUtils.postString()
                .url(recordImageURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(recordImageMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new RecordImageCallBack() {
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
                        Toast.makeText(CoverCustomizationActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(RecordImageResponseData response, int id) {
                        if (response.getCode() == 0) {
                            Glide.with(CoverCustomizationActivity.this)
                                    .load("https://api.service.example" + response.getData().getBackImg())
                                    .apply(ImageUtil.options_full)
                                    .into(mBottleImage);
                            Glide.with(CoverCustomizationActivity.this)
                                    .load("https://api.service.example" + response.getData().getCustomImg())
                                    .apply(ImageUtil.options)
                                    .into(mCustomImage);
                            // setText triggers the TextWatcher, which already switches to complete
                            // when the loaded text is non-empty.
                            labelEdit.setText(response.getData().getText());
                            // The switch to complete here also requires a non-null custom image
                            // path; when either value is null, the visibility left by the
                            // TextWatcher stays.
                            if (response.getData().getText() != null && response.getData().getCustomImg() != null) {
                                skipView.setVisibility(View.GONE);
                                completeView.setVisibility(View.VISIBLE);
                            }
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(CoverCustomizationActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(CoverCustomizationActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
                            Toast.makeText(CoverCustomizationActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @OnClick(R.id.complete)
    public void onComplete() {
        // The agreement checkbox is required only when a photo was cropped and encoded. For
        // example, a label with no photo submits with customImage "" even if the box is unchecked.
        labelText = labelEdit.getText().toString();
        if (customImage != null && !customImage.equals("")) {
            if (checkBox.isChecked()) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("customImage", customImage);
                map.put("labelText", labelText);
                map.put("recordId", recordId);
                onCommitCover(map);
            } else {
                Toast.makeText(CoverCustomizationActivity.this, getResources().getString(R.string.please_agree_agreement_first), Toast.LENGTH_SHORT).show();
            }

        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("customImage", customImage);
            map.put("labelText", labelText);
            map.put("recordId", recordId);
            onCommitCover(map);
        }

    }

    @OnClick(R.id.skip)
    public void onSkip() {
        // Skip always submits an empty image and label for the current recordId, regardless of
        // what was entered.
        HashMap<String, Object> map = new HashMap<>();
        map.put("customImage", "");
        map.put("labelText", "");
        map.put("recordId", recordId);
        onCommitCover(map);
    }

    @OnClick(R.id.picture_license_required)
    public void onPictureLicenseRequired() {
        showRequirePopupWindow();
    }

    // 显示图片授权协议popup
    private void showRequirePopupWindow() {
        // Does nothing until onGetProtocol has stored a successful response, so taps before then
        // are ignored.
        if (getProtocolResponseData == null) {
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_picture_required, null);
        mPicturePopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPicturePopupWindow.setContentView(contentView);
        mPicturePopupWindow.setOutsideTouchable(true);
        mPicturePopupWindow.setFocusable(true);
        mPicturePopupWindow.setTouchable(true);
        //在中间显示
        mPicturePopupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
        mPicturePopupWindow.showAsDropDown(mView, 0, 0);
        //设置背景色，灰暗效果
        ViewUtil.backgroundAlpha(this, 0.4f);

        // Fills the popup with the protocol title and its body parsed from HTML; the body scrolls
        // inside the TextView.
        TextView protocolName = (TextView) contentView.findViewById(R.id.protocol_name);
        TextView agreementBody = (TextView) contentView.findViewById(R.id.agreement_body);
        TextView readAgree = (TextView) contentView.findViewById(R.id.read_agree);
        protocolName.setText(getProtocolResponseData.getData().getProtocol().getTocolName());
        agreementBody.setText(Html.fromHtml(getProtocolResponseData.getData().getProtocol().getContent()));
        //让TextView文本滚动
        agreementBody.setMovementMethod(ScrollingMovementMethod.getInstance());
        readAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPicturePopupWindow.dismiss();
                // Tapping the read-and-agree text checks the agreement box, which satisfies the
                // check in onComplete.
                checkBox.setChecked(true);
            }
        });
        mPicturePopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the content view's bounds dismisses the popup. Returning false
                // lets the event continue to the popup's normal handling.
                if (event.getY() < 0 || event.getY() > v.getHeight() || event.getX() < 0 || event.getX() > v.getWidth()) {
                    mPicturePopupWindow.dismiss();
                }
                return false;
            }
        });
        //监听popupwindow消失事件，取消遮盖层
        mPicturePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景色，恢复正常色彩
                ViewUtil.backgroundAlpha(CoverCustomizationActivity.this, 1f);
            }
        });
    }

    /**
     * Fetches protocol number 1 without the token header or the loading dialog; only a code 0
     * response is kept for the license popup.
     */
    public void onGetProtocol() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tocolNumber", 1);
        OkHttpUtils.postString()
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(getProtocolURL)
                .build()
                .execute(new GetProtocolCallBack() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(CoverCustomizationActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(GetProtocolResponseData response, int id) {

                        if (response.getCode() == 0) {
                            getProtocolResponseData = response;
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(CoverCustomizationActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(CoverCustomizationActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
                            Toast.makeText(CoverCustomizationActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Posts the given map as JSON to the cover endpoint. On code 0, the whole response is
     * re-serialized to a JSON string and passed as the "bottleCoverResponseData" extra to
     * CustomProductActivity, while this activity stays in the back stack.
     */
    public void onCommitCover(HashMap<String, Object> map) {

        OkHttpUtils.postString()
                .url(submitCoverURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BottleCoverCallBack() {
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
                        Toast.makeText(CoverCustomizationActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BottleCoverResponseData response, int id) {
                        if (response.getCode() == 0) {
                            // The response travels as a string extra, so the receiving activity
                            // must parse it back as BottleCoverResponseData.
                            String data = new Gson().toJson(response, BottleCoverResponseData.class);
                            Intent intent = new Intent(CoverCustomizationActivity.this, CustomProductActivity.class);
                            intent.putExtra("bottleCoverResponseData", data);
                            startActivity(intent);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(CoverCustomizationActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(CoverCustomizationActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
                            Toast.makeText(CoverCustomizationActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // An empty result array, as when the request is interrupted, counts as a failure too;
            // only the first permission's result is checked.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getResources().getString(R.string.permission_grant_failed), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
