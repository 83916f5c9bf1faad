/*
 * Screen where a buyer rates a bought product, fills in comment labels, writes text and attaches
 * up to nine pictures, then sends it all as one JSON request. onCreate reads the order and product
 * ids from the intent, builds the picture lists and adapters, and fetches the label list from the
 * server. Picture paths live in originImages and dragImages, which are kept in step and always end
 * with an add placeholder. Picked pictures are compressed and saved on a worker thread, then
 * merged into both lists on the main thread through MyHandler, which refreshes the grid. onSubmit
 * base64-encodes the saved pictures, joins the filled labels, fills addCommentMap and then calls
 * onCommentCommitApi.
 */
package com.ixmenex.opal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.CommentLabelAdapter;
import com.ixmenex.opal.adapter.PostArticleImgAdapter;
import com.ixmenex.opal.application.MyApplication;
import com.ixmenex.opal.bean.CommentLabelResponseData;
import com.ixmenex.opal.bean.OperatingResponseData;
import com.ixmenex.opal.callback.CommentLabelCallBack;
import com.ixmenex.opal.callback.OperatingCallBack;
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

public class PostEvaluationActivity extends BaseActivity {
    /**
     * 评分
     */
    @BindView(R.id.rating_bar)
    AppCompatRatingBar ratingBar;

    /**
     * 评分注释
     */
    @BindView(R.id.rating_text)
    TextView ratingText;

    /**
     * 评论图片
     */
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;

    /**
     * 评论标签
     */
    @BindView(R.id.label_recycler)
    RecyclerView labelRecycler;

    /**
     * 评论内容
     */
    @BindView(R.id.content_edit)
    EditText contentEdit;

    /**
     * 评论标签网络请求地址
     */
    private String commentLabelURL = "https://shop.example/api/product/listCommentLabel";

    /**
     * 添加评论网络请求地址
     */
    private String addCommentURL = "https://shop.example/api/product/addComment";

    /**
     * Request code that onActivityResult matches to pick out the image selector's result from
     * other results.
     */
    private static final int REQUEST_IMAGE = 1002;
    //存放图片资源文件夹，名称
    public static final String FILE_DIR_NAME = "com.kuyue.wechatpublishimagesdrag";
    /**
     * Joined with FILE_DIR_NAME under the SD path to form the folder where compressed pictures are
     * saved; initData creates it before any worker thread writes there.
     */
    public static final String FILE_IMG_NAME = "images";
    //最大图片资源个数
    public static final int IMAGE_SIZE = 9;

    /**
     * 订单Id
     */
    private int orderId;

    /**
     * 商品Id
     */
    private int productId;

    /**
     * 商品SkuId
     */
    private int productSkuId;

    /**
     * 星级
     */
    private int score;

    /**
     * token
     */
    private String token;

    /**
     * Picture paths in display order with the add placeholder last; the click handler indexes it
     * by adapter position, and the selector count is derived from its size.
     */
    private ArrayList<String> originImages;
    /**
     * Parallel list handed to the grid adapter and read by onSubmit; every insert and removal is
     * applied to both lists at the same index so positions match.
     */
    private ArrayList<String> dragImages;
    private PostArticleImgAdapter postArticleImgAdapter;
    /**
     * Application context rather than the activity, passed to the picture adapter and used for the
     * package name lookup.
     */
    private Context mContext;

    /**
     * 评论标签网络请求数据实体类
     */
    private CommentLabelResponseData commentLabelResponseData;

    /**
     * 评论标签适配器
     */
    private CommentLabelAdapter commentLabelAdapter;

    /**
     * 添加评论Map
     */
    private HashMap addCommentMap = new HashMap();

    /**
     * LoadingDialog
     */
    private LoadingDialog loadingDialog;

    /**
     * 评论图片Base64
     */
    private List<String> uploadBase64Images;


    /**
     * Handler
     */
    private MyHandler myHandler = new MyHandler(this);


    /**
     * Order matters: initData builds the lists and label holder that initView and initRcv hand to
     * their adapters, and commentLabelApi runs last because its callback writes to
     * commentLabelAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_evaluation);
        ButterKnife.bind(this);
        initData();
        initView();
        initRcv();
        commentLabelApi();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        token = TokenUtil.stringToken(this);
        commentLabelResponseData = new CommentLabelResponseData();
        originImages = new ArrayList<>();
        mContext = getApplicationContext();
        // Missing extras fall back to 0, and that value is sent unchanged in addCommentMap on
        // submit.
        orderId = getIntent().getIntExtra("orderId", 0);
        productId = getIntent().getIntExtra("productId", 0);
        productSkuId = getIntent().getIntExtra("productSkuId", 0);
        InitCacheFileUtils.initImgDir(FILE_DIR_NAME, FILE_IMG_NAME);
        // Entry for the add tile; it begins with glide_plus_icon_string, the marker that the click
        // handler and MyRunnable look for with contains.
        String addString = getString(R.string.glide_plus_icon_string)
                + AppUtils.getPackageInfo(mContext).packageName + "/mipmap/" + 2131558460;
        dragImages = new ArrayList<>();
        originImages.add(addString);
        dragImages.addAll(originImages);
        // With add false and a list holding only the placeholder, nothing is compressed here; the
        // run just ends by sending message 1, which refreshes the grid.
        new Thread(new MyRunnable(dragImages, originImages, dragImages, myHandler, false)).start();
        // The dialog cannot be closed by back or an outside touch, so it stays up until a
        // request's onAfter dismisses it.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The rating is truncated to int, so 3.5 stars shows just_so; a value outside 0 to
                // 5 would leave the text as it was.
                switch ((int) rating) {
                    case 5:
                        ratingText.setText(getResources().getString(R.string.very_good));
                        break;
                    case 4:
                        ratingText.setText(getResources().getString(R.string.good));
                        break;
                    case 3:
                        ratingText.setText(getResources().getString(R.string.just_so));
                        break;
                    case 2:
                        ratingText.setText(getResources().getString(R.string.poor));
                        break;
                    case 1:
                        ratingText.setText(getResources().getString(R.string.very_poor));
                        break;
                    case 0:
                        ratingText.setText(getResources().getString(R.string.satisfaction));
                        break;
                }
            }
        });

        // The adapter starts with the empty holder made in initData; commentLabelApi later passes
        // it the server data through setData.
        commentLabelAdapter = new CommentLabelAdapter(commentLabelResponseData, this);
        labelRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        labelRecycler.setAdapter(commentLabelAdapter);
    }

    /**
     * 初始化评论相册
     */
    private void initRcv() {
        postArticleImgAdapter = new PostArticleImgAdapter(mContext, dragImages);
        // Three-column vertical grid, so nine pictures plus the add tile take four rows.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(postArticleImgAdapter);

        postArticleImgAdapter.setOnItemClickListener(new PostArticleImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.sdv:
                        // Only the tile whose path carries the placeholder marker opens the
                        // selector; taps on picture tiles fall through to break and do nothing.
                        if (originImages.get(position).contains(getString(R.string.glide_plus_icon_string))) {
                            // Remaining slots are IMAGE_SIZE minus the list size plus one for the
                            // placeholder, so with [a, b, +] it asks for 9 - 3 + 1 = 7 and the
                            // total stays at nine or fewer.
                            MultiImageSelector.create()
                                    .showCamera(true) // 是否显示摄像头
                                    .count(IMAGE_SIZE - originImages.size() + 1)
                                    .multi()
                                    .start(PostEvaluationActivity.this, REQUEST_IMAGE);
                        }
                        break;
                    case R.id.delete_image:
                        // Removes the same index from both lists to keep them parallel; setDatas
                        // then hands originImages to the adapter for redraw.
                        originImages.remove(position);
                        dragImages.remove(position);
                        postArticleImgAdapter.setDatas(originImages);
                        break;
                }
            }
        });
    }

    /**
     * 评论标签网络请求
     */
    private void commentLabelApi() {
        // Posts an empty JSON body with the token and lang headers; the response fills the label
        // list shown in labelRecycler.
        OkHttpUtils
                .postString()
                .url(commentLabelURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CommentLabelCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shown when the request starts and dismissed in onAfter, so the screen is
                        // blocked while labels load.
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(PostEvaluationActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(CommentLabelResponseData response, int id) {
                        if (response.getCode() == 0) {
                            // onSubmit reads names and input values from this field, so it is
                            // pointed at the same response object the adapter now shows.
                            commentLabelResponseData = response;
                            commentLabelAdapter.setData(response);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(PostEvaluationActivity.this,
                                    getResources().getString(R.string.authentication_expired_please_login_again),
                                    Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(PostEvaluationActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Any other nonzero code only shows the server's message; the label
                            // list keeps its previous data.
                            Toast.makeText(PostEvaluationActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 添加评论接口
     */
    private void onCommentCommitApi() {
        // Serializes addCommentMap as onSubmit filled it, so it must only run after onSubmit has
        // put every key.
        OkHttpUtils
                .postString()
                .url(addCommentURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(addCommentMap))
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
                        Toast.makeText(PostEvaluationActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OperatingResponseData response, int id) {
                        if (response.getCode() == 0) {
                            //评论成功
                            Toast.makeText(PostEvaluationActivity.this, getResources().getString(R.string.commit_success), Toast.LENGTH_SHORT).show();
                            // Only code 0 closes the screen; on other codes and on network errors
                            // it stays open so the user can submit again.
                            finish();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(PostEvaluationActivity.this,
                                    getResources().getString(R.string.authentication_expired_please_login_again),
                                    Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(PostEvaluationActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(PostEvaluationActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // select_result holds the chosen file paths; MyRunnable with add true compresses them off
        // the main thread and inserts them before the placeholder.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            new Thread(new MyRunnable(data.getStringArrayListExtra("select_result"), originImages, dragImages,
                    myHandler, true)).start();
        }
    }

    /**
     * 提交评论
     */
    @OnClick(R.id.submit)
    public void onSubmit() {
        // Stays null when no labels were loaded, and commentLabelJson is then sent as null.
        String commentLabelString = null;
        String editString = contentEdit.getText().toString();

        uploadBase64Images = new ArrayList<>();
        for (int i = 0; i < dragImages.size(); i++) {
            if (!dragImages.get(i).contains("android.resource://")) {
                uploadBase64Images.add(fileToBase64(new File(dragImages.get(i))));
            }
        }

        if (commentLabelResponseData != null && commentLabelResponseData.getData() != null &&
                commentLabelResponseData.getData().size() > 0) {
            StringBuffer buffer = new StringBuffer();
            // Each label with a non-empty input adds its name and value with no separator, then a
            // comma; labels Size with M and Fit with Good give SizeM,FitGood once the last comma
            // is cut. With none filled the result is an empty string.
            for (int i = 0; i < commentLabelResponseData.getData().size(); i++) {
                if (!TextUtils.isEmpty(commentLabelResponseData.getData().get(i).getInputValue())) {
                    buffer.append(commentLabelResponseData.getData().get(i).getName() +
                            commentLabelResponseData.getData().get(i).getInputValue());
                    buffer.append(",");
                }
            }
            if (buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
            }
            commentLabelString = buffer.toString();
            Log.e("TAG", commentLabelString);
        }

        // Truncated like the label text, so 4.5 stars is sent as score 4.
        score = (int) ratingBar.getRating();
        // The map is reused across taps, but every key is put again each time, so each submit
        // carries the current values.
        addCommentMap.put("commentLabelJson", commentLabelString);
        addCommentMap.put("content", editString);
        addCommentMap.put("orderId", orderId);
        addCommentMap.put("productId", productId);
        addCommentMap.put("productSkuId", productSkuId);
        addCommentMap.put("score", score);
        addCommentMap.put("uploadBase64Images", uploadBase64Images);

        Log.e("addCommentMap", new Gson().toJson(addCommentMap));

        onCommentCommitApi();
    }

    /**
     * 文件转base64字符串
     */
    public static String fileToBase64(File file) {
        // Reads the whole file into a buffer sized by available() and encodes the bytes actually
        // read; if opening or reading fails it returns null, and that null is added to
        // uploadBase64Images as is.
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
            // Closing in finally releases the stream whether reading worked or threw.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

    /**
     * Worker that compresses each non-placeholder path to fit 200dp by 200dp, saves it as a JPEG
     * in the cache folder and reports back through handler. With add false it writes each saved
     * path back into images in place; with add true it gathers the paths for the main thread to
     * insert.
     */
    static class MyRunnable implements Runnable {
        ArrayList<String> images;
        ArrayList<String> originImages;
        ArrayList<String> dragImages;
        Handler handler;
        boolean add;

        public MyRunnable(ArrayList<String> images, ArrayList<String> originImages, ArrayList<String> dragImages,
                          Handler handler, boolean add) {
            this.images = images;
            this.originImages = originImages;
            this.dragImages = dragImages;
            this.handler = handler;
            this.add = add;
        }

        @Override
        public void run() {
            SdcardUtils sdcardUtils = new SdcardUtils();
            // new images are inserted before the trailing "add" placeholder
            final ArrayList<String> names = new ArrayList<>();
            // Saved paths are collected here and inserted on the main thread at the placeholder
            // index. With [a, b, +] it is 2, so new paths go in at 2, 3 and onward, and + stays last.
            for (int i = 0; i < images.size(); i++) {
                // The placeholder is skipped by testing for the marker string rather than by
                // position.
                if (!images.get(i).contains(MyApplication.getInstance().getString(R.string.glide_plus_icon_string))) {
                    Bitmap bitmap = ImageUtils.compressScaleByWH(images.get(i),
                            DensityUtils.dp2px(MyApplication.getInstance().getAppContext(), 200.0F),
                            DensityUtils.dp2px(MyApplication.getInstance().getAppContext(), 200.0F));
                    // The file name comes from the current time in milliseconds, as in
                    // img_<millis>.jpg.
                    String fileName = String.format("img_%d.jpg", System.currentTimeMillis());
                    String name = sdcardUtils.getSDPATH() + FILE_DIR_NAME + "/"
                            + FILE_IMG_NAME + "/" + fileName;
                    ImageUtils.save(bitmap, name, Bitmap.CompressFormat.JPEG, true);
                    if (!add) {
                        images.set(i, name);
                    } else {
                        names.add(name);
                    }
                }
            }
            if (add) {
                // The insertion is posted instead of done here so both lists only change on the
                // handler's thread, the main thread where the adapter reads them.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        int count = originImages.size() - 1;
                        dragImages.addAll(count, names);
                        originImages.addAll(count, names);
                    }
                });
            }
            // Sent after the post above on the same queue, so the insertion runs before message 1
            // triggers notifyDataSetChanged.
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * 处理handler消息
     */
    private static class MyHandler extends Handler {
        /**
         * Held weakly so queued messages do not keep a closed activity alive; once it is gone
         * handleMessage drops the message.
         */
        private WeakReference<Activity> reference;

        public MyHandler(Activity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final PostEvaluationActivity activity = (PostEvaluationActivity) reference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // Message 1 is the only code handled; it redraws the whole picture grid after
                    // the lists change.
                    activity.postArticleImgAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued insertions and refresh messages so none of them runs after the screen is
        // destroyed.
        myHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 返回
     */
    @OnClick(R.id.back_image)
    public void onReturn() {
        finish();
    }

}
