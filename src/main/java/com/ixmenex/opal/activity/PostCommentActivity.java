/*
 * Lets the user write a text post with up to nine pictures and send it to the server as JSON.
 * Picked image paths are compressed into small JPEG copies on a worker thread by MyRunnable. The
 * copies are then merged into two parallel lists, originImages and dragImages, which end with a
 * resource URI for the add button. MyHandler redraws the grid on the main thread once that work is
 * done. On submit, each non-resource entry of dragImages is read back and Base64 encoded, and
 * onPostCommentApi posts it with the text and the stored token. A blocking dialog stays up while
 * the request runs.
 */
package com.ixmenex.opal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.PostArticleImgAdapter;
import com.ixmenex.opal.application.MyApplication;
import com.ixmenex.opal.bean.AddCommentResponseData;
import com.ixmenex.opal.callback.AddCommentCallBack;
import com.ixmenex.opal.domain.EventBusMessage;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.hys.utils.AppUtils;
import com.hys.utils.DensityUtils;
import com.hys.utils.ImageUtils;
import com.hys.utils.InitCacheFileUtils;
import com.hys.utils.SdcardUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class PostCommentActivity extends BaseActivity {

    /**
     * Together with FILE_IMG_NAME, names the folder under the SD card path where MyRunnable writes
     * compressed copies; initData prepares it through InitCacheFileUtils before any image is
     * processed.
     */
    public static final String FILE_DIR_NAME = "com.kuyue.wechatpublishimagesdrag";
    public static final String FILE_IMG_NAME = "images";
    /**
     * Upper limit on pictures per post; initRcv derives the picker's count from it.
     */
    public static final int IMAGE_SIZE = 9;

    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int REQUEST_IMAGE = 1002;

    private String postTrendURL = "https://api.example/api/userTrend/createTrend";

    /**
     * dragImages and originImages are kept parallel: new files go in at the same index in both,
     * and a delete removes the same position from both, so a grid position means the same entry in
     * each.
     */
    private ArrayList<String> dragImages;
    private ArrayList<String> originImages;

    /**
     * Rebuilt on every submit from dragImages, with one Base64 string per picked image, or null
     * where a file could not be read.
     */
    private List<String> uploadBase64Images;

    private Context mContext;

    private PostArticleImgAdapter postArticleImgAdapter;

    RecyclerView rcvImg;

    EditText contentEdit;

    private String content;

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper and everything it handles runs on the UI thread.
     */
    private MyHandler myHandler = new MyHandler(PostCommentActivity.this);

    /**
     * Raw map that Gson serialises into the request body; each submit overwrites its content and
     * uploadImage keys.
     */
    private HashMap postTrendMap = new HashMap();
    private String token;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initRcv, which uses rcvImg. initData must also come
        // first, because the adapter is built on dragImages.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_comment);
        ButterKnife.bind(this);

        initData();
        initRcv();
    }

    private void initData() {
        // Read once here and sent later as the token header of the post request.
        token = TokenUtil.stringToken(this);

        originImages = new ArrayList<>();

        mContext = getApplicationContext();

        InitCacheFileUtils.initImgDir(FILE_DIR_NAME, FILE_IMG_NAME);

        // Trailing "add" entry that opens the image picker
        String addLastResId = getString(R.string.glide_plus_icon_string)
                + AppUtils.getPackageInfo(mContext).packageName
                + "/mipmap/" + R.mipmap.add_image_button;

        // The add entry goes into originImages first and is then copied, so both lists start with
        // that single entry.
        dragImages = new ArrayList<>();
        originImages.add(addLastResId);
        dragImages.addAll(originImages);

        new Thread(new PostEvaluationActivity.MyRunnable(dragImages, originImages, dragImages, myHandler, false)).start();

        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        // Neither back nor an outside touch closes the dialog, so it stays up until onAfter
        // dismisses it when the request ends.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initRcv() {
        postArticleImgAdapter = new PostArticleImgAdapter(mContext, dragImages);

        // Three columns laid out vertically.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(postArticleImgAdapter);
        postArticleImgAdapter.setOnItemClickListener(new PostArticleImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.sdv:
                        // Only the add entry, recognised by the plus marker string in its URI,
                        // opens the picker; tapping a picked image does nothing here.
                        if (originImages.get(position).contains(getString(R.string.glide_plus_icon_string))) {
                            // originImages includes the add entry, so the count is the number of
                            // free slots. With 3 pictures (size 4) the picker allows 9 - 4 + 1 = 6
                            // more, and with no pictures it allows 9.
                            MultiImageSelector.create()
                                    .showCamera(true)
                                    .count(IMAGE_SIZE - originImages.size() + 1)
                                    .multi()
                                    .start(PostCommentActivity.this, REQUEST_IMAGE);
                        }
                        break;
                    case R.id.delete_image:
                        // The same position is removed from both lists to keep them parallel.
                        originImages.remove(position);
                        dragImages.remove(position);
                        postArticleImgAdapter.setDatas(originImages);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests, or a cancelled picker, are ignored.
        if (requestCode != REQUEST_IMAGE || resultCode != Activity.RESULT_OK) {
            return;
        }
        // select_result carries the chosen file paths; with add true the runnable compresses them
        // off the main thread and inserts the new copies before the add entry.
        new Thread(new MyRunnable(data.getStringArrayListExtra("select_result"), originImages, dragImages, myHandler, true)).start();
    }

    /**
     * Compresses picked images on a worker thread. With add true it changes the shared lists only
     * through handler.post, so those edits run on the handler's thread. With add false it rewrites
     * entries of images in place on the worker thread.
     */
    static class MyRunnable implements Runnable {
        ArrayList<String> images;
        ArrayList<String> originImages;
        ArrayList<String> dragImages;
        Handler handler;
        boolean add;

        public MyRunnable(ArrayList<String> images, ArrayList<String> originImages, ArrayList<String> dragImages, Handler handler, boolean add) {
            this.images = images;
            this.originImages = originImages;
            this.dragImages = dragImages;
            this.handler = handler;
            this.add = add;
        }

        @Override
        public void run() {
            SdcardUtils sdcardUtils = new SdcardUtils();
            final ArrayList<String> saved = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                // An entry carrying the plus marker is the add button, not a file, and is skipped.
                if (!images.get(i).contains(MyApplication.getInstance().getString(R.string.glide_plus_icon_string))) {
                    // Scales each picture against a 100 dp by 100 dp target, converted to pixels
                    // for the current screen density.
                    Bitmap bitmap = ImageUtils.compressScaleByWH(images.get(i), DensityUtils.dp2px(MyApplication.getInstance().getAppContext(), 100), DensityUtils.dp2px(MyApplication.getInstance().getAppContext(), 100));
                    // The name is img_ plus the current time in milliseconds plus .jpg, placed
                    // under the SD path, FILE_DIR_NAME and FILE_IMG_NAME.
                    String fileName = sdcardUtils.getSDPATH() + PostCommentActivity.FILE_DIR_NAME +
                            "/" + PostCommentActivity.FILE_IMG_NAME + "/" + String.format("img_%d.jpg", new Object[]{Long.valueOf(System.currentTimeMillis())});
                    ImageUtils.save(bitmap, fileName, Bitmap.CompressFormat.JPEG, true);
                    // With add false, the saved path replaces the original in images itself; with
                    // add true, it is collected in saved for the insert below.
                    if (!add) {
                        images.set(i, fileName);
                    } else {
                        saved.add(fileName);
                    }
                }
            }
            if (add) {
                // Posted rather than run here, so the shared lists change on the handler's thread,
                // the same one that redraws the grid.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This is the slot just before the trailing "add" entry. Inserting here keeps that
                        // entry last. For example, with size 4, two new files go to indexes 3 and 4 and the
                        // entry moves to 5.
                        int index = originImages.size() - 1;
                        dragImages.addAll(index, saved);
                        originImages.addAll(index, saved);
                    }
                });
            }
            // Queued after the post above on the same handler, so the insert runs first and the
            // grid is redrawn after the lists have changed.
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    public void onSubmit() {
        content = contentEdit.getText().toString();
        // Blank or whitespace-only text shows a toast and sends nothing.
        if (null == content || content.trim().length() == 0) {
            Toast.makeText(this, "请说点什么", Toast.LENGTH_SHORT).show();
        } else {
            uploadBase64Images = new ArrayList<>();
            for (int i = 0; i < dragImages.size(); i++) {
                // A resource URI marks the add entry; every other entry is a file path. For
                // example, two pictures plus the add entry give two Base64 strings.
                if (!dragImages.get(i).contains("android.resource://")) {
                    uploadBase64Images.add(fileToBase64(new File(dragImages.get(i))));
                }
            }

            postTrendMap.put("content", content);
            postTrendMap.put("uploadImage", uploadBase64Images);
            onPostCommentApi();
        }
    }

    private void onPostCommentApi() {
        // Sends postTrendMap as a JSON body, with the stored token and the language as headers.
        OkHttpUtils
                .postString()
                .url(postTrendURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(postTrendMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AddCommentCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // onBefore and onAfter bracket the request, showing and then dismissing
                        // the non-cancellable dialog.
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(PostCommentActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(AddCommentResponseData response, int id) {
                        // Code 0 means success: other listeners are told through EventBus, then
                        // this screen closes.
                        if (response.getCode() == 0) {
                            EventBus.getDefault().post(new EventBusMessage<>("mini_program", "postSuccess"));
                            Toast.makeText(PostCommentActivity.this, getResources().getString(R.string.post_success), Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(PostCommentActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(PostCommentActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            // Any other code shows the message the server returned.
                            Toast.makeText(PostCommentActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Reads the file in a single read whose buffer is sized by available(), then encodes the bytes
     * read with Base64.DEFAULT. Returns null when the file is missing or the read fails, and
     * closes the stream in finally either way.
     */
    public static String fileToBase64(File file) {
        String base64 = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }


    /**
     * Holds the activity only weakly, so a queued message does not keep a closed activity
     * reachable. A message arriving after the activity is gone is dropped, and what 1 is the only
     * message it acts on.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Activity> reference;

        public MyHandler(Activity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PostCommentActivity activity = (PostCommentActivity) reference.get();
            if (null != activity) {
                if (msg.what == 1) {
                    activity.postArticleImgAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any runnables and messages still queued on the handler when the activity is
        // destroyed.
        myHandler.removeCallbacksAndMessages(null);
    }

    public void onReturn() {
        finish();
    }
}
