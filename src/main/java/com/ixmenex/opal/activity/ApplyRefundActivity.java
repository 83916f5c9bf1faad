/*
 * Collects a reason and up to nine photos for a refund or exchange request on one order item, then
 * posts them as JSON. onCreate reads the order and product extras, shows the product, and seeds
 * the photo lists with a single add tile. Photos picked through the selector come back in
 * onActivityResult, where MyRunnable compresses each to a JPEG on a worker thread and MyHandler
 * refreshes the grid on the main thread. originImages and dragImages are kept index-aligned with
 * the add tile last. onSubmit Base64-encodes the saved files, and applyRefundApi sends them with
 * the token header.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.PostArticleImgAdapter;
import com.ixmenex.opal.application.MyApplication;
import com.ixmenex.opal.bean.OperatingResponseData;
import com.ixmenex.opal.callback.OperatingCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.ImageUtil;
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

public class ApplyRefundActivity extends BaseActivity {

    private static final int REQUEST_IMAGE = 1002; //相册选取requestCode
    /**
     * Caps the photo count; the add tile sits in the lists beside the photos, so the picker count
     * in initRcv adds one back for it.
     */
    public static final int IMAGE_SIZE = 9; //最大选取图片数量
    /**
     * Joined as SDPATH + FILE_DIR_NAME + "/" + FILE_IMG_NAME to form the folder for compressed
     * copies; initData creates the folder before any photo is saved.
     */
    public static final String FILE_DIR_NAME = "com.kuyue.wechatpublishimagesdrag"; //获取图片缓存路径根目录
    public static final String FILE_IMG_NAME = "images"; //获取Image缓存路径根目录

    RecyclerView rcvImg;
    EditText reasonEdit;
    TextView title;
    ImageView productImage;
    TextView productName;
    TextView productSize;
    TextView productPrice;

    private Context mContext;
    /**
     * Entries stay in the same order as originImages; after compression a photo's entry is its
     * saved JPEG path, while the add tile keeps its resource string. The adapter is built on this
     * list.
     */
    private ArrayList<String> dragImages; //图片经过压缩后的集合
    /**
     * Created while the activity object is constructed, so it is bound to the main thread's
     * looper; it holds the activity only weakly.
     */
    private MyHandler myHandler = new MyHandler(ApplyRefundActivity.this);
    /**
     * Keeps the add tile as its last entry, which is what the picker count and MyRunnable's insert
     * position rely on.
     */
    private ArrayList<String> originImages;  //保存图片的集合
    private PostArticleImgAdapter postArticleImgAdapter;

    private String applyRefundURL = "https://opal.example/api/order/applyRefund";
    /**
     * Reused across submits; each valid submit overwrites all five keys before serializing.
     */
    private HashMap<String, Object> applyRefundMap = new HashMap<>();
    private String token;
    private int orderId;
    private int orderItemId;
    /**
     * 1 titles the screen as a refund and 3 as an exchange; sent to the server unchanged as
     * "type".
     */
    private int type;
    private String productImagePath;
    private String productNameText;
    private String productSizeText;
    private double productPriceValue;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund);
        ButterKnife.bind(this);
        initData();
        initView();
        initRcv();
    }

    private void initData() {
        // Read once here and sent as the "token" header on the request.
        token = TokenUtil.stringToken(ApplyRefundActivity.this);
        // Missing extras default to 0, and the price to 0.0, and are sent as they are.
        orderId = getIntent().getIntExtra("orderId", 0);
        orderItemId = getIntent().getIntExtra("orderItemId", 0);
        type = getIntent().getIntExtra("type", 0);
        productImagePath = getIntent().getStringExtra("productImage");
        productNameText = getIntent().getStringExtra("productName");
        productSizeText = getIntent().getStringExtra("productSize");
        productPriceValue = getIntent().getDoubleExtra("productPrice", 0);

        originImages = new ArrayList<>();
        mContext = getApplicationContext();
        //1.初始化文件目录
        InitCacheFileUtils.initImgDir(FILE_DIR_NAME, FILE_IMG_NAME);
        // Builds the add tile's entry from the glide_plus_icon_string prefix, the package name and
        // a mipmap path. Later code recognises the tile only by that prefix, so the prefix must
        // stay in the string.
        String url = getString(R.string.glide_plus_icon_string) + AppUtils.getPackageInfo(mContext).packageName + "/mipmap/2131558460";
        //2.压缩图片展示图(在线程中处理耗时)
        dragImages = new ArrayList<>();
        // The tile is the only entry at first, so both lists start as [tile].
        originImages.add(url);
        dragImages.addAll(originImages);
        // Runs in replace mode with dragImages as the source list. The tile is skipped, so nothing
        // is compressed here, and the thread only posts message 1 to refresh the grid.
        Thread thread = new Thread(new MyRunnable(dragImages, originImages, dragImages, myHandler, false));
        thread.start();
        // Can't be dismissed by back or by tapping outside, so it stays up from onBefore to
        // onAfter of the request.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);//屏蔽虚拟键
        loadingDialog.setCanceledOnTouchOutside(false);//禁止点击屏幕隐藏进度框
    }

    private void initView() {

        // Any other type value leaves the layout's default title.
        if (type == 1) {
            title.setText(getResources().getString(R.string.apply_refund));
        } else if (type == 3) {
            title.setText(getResources().getString(R.string.apply_exchange));
        }

        // The extra holds a path relative to the server host.
        Glide.with(this)
                .load("https://opal.example" + productImagePath)
                .apply(ImageUtil.options)
                .into(productImage);

        productName.setText(productNameText);
        productSize.setText(productSizeText);
        // The price is appended with Java's default double formatting, e.g. 12.5 shows as "12.5"
        // and 12 as "12.0" after the symbol.
        productPrice.setText(getResources().getString(R.string.money_symbol) + productPriceValue);
    }

    /**
     * 初始化Recycler
     */
    private void initRcv() {
        postArticleImgAdapter = new PostArticleImgAdapter(mContext, dragImages);
        // Three columns, laid out vertically (orientation 1).
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, 1);
        rcvImg.setLayoutManager(staggeredGridLayoutManager);
        rcvImg.setAdapter(postArticleImgAdapter);
        // Clicks are told apart by the id of the clicked child view.
        postArticleImgAdapter.setOnItemClickListener((view, position) -> {
            switch (view.getId()) {
                case R.id.sdv:
                    // Only the add tile opens the picker; taps on a photo do nothing here.
                    if (originImages.get(position).contains(getString(R.string.glide_plus_icon_string))) {
                        // With three photos plus the tile, originImages.size() is 4, so 9 - 4 + 1
                        // = 6 more may be picked, reaching nine.
                        MultiImageSelector.create()
                                .showCamera(true) //展示拍摄按钮
                                .count(IMAGE_SIZE - originImages.size() + 1) //总共可选图片个数
                                .multi()
                                .start(ApplyRefundActivity.this, REQUEST_IMAGE);
                    }
                    break;
                case R.id.delete_image:
                    // Removes the same index from both lists so they stay aligned; the adapter is
                    // then handed originImages.
                    originImages.remove(position);
                    dragImages.remove(position);
                    postArticleImgAdapter.setDatas(originImages);
                    break;
            }
        });
    }


    /**
     * 处理相册选取的图片
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        选取结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Append mode: the selected paths are compressed off the main thread and inserted
                // before the tile by a task posted to the handler.
                Thread thread = new Thread(new MyRunnable(data.getStringArrayListExtra("select_result"), originImages, dragImages, myHandler, true));
                thread.start();
            }
        }
    }

    /**
     * 子线程压缩图片,修改图片展示集合,压缩本地存储的文件,耗时操作
     */
    static class MyRunnable implements Runnable {
        /**
         * Paths to compress. In replace mode this is dragImages itself, so it is rewritten in
         * place.
         */
        ArrayList<String> images;
        ArrayList<String> originImages;
        ArrayList<String> dragImages;
        Handler handler;
        /**
         * false rewrites entries of images in place; true collects the new paths for insertion
         * before the tile.
         */
        boolean add; //图片要进行添加还是覆盖

        MyRunnable(ArrayList<String> images, ArrayList<String> originImages, ArrayList<String> dragImages, Handler handler, boolean add) {
            this.images = images;
            this.originImages = originImages;
            this.dragImages = dragImages;
            this.handler = handler;
            this.add = add;
        }

        @Override
        public void run() {
            SdcardUtils sdcardUtils = new SdcardUtils();
            // New photos are collected here and inserted on the handler's thread just before the
            // tile, so the selection order stays. [a, tile] plus x, y gives [a, x, y, tile].
            final ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                // Entries holding the tile prefix are never compressed or moved.
                if (!images.get(i).contains(MyApplication.getInstance().getString(R.string.glide_plus_icon_string))) {
                    //1.压缩图片
                    Bitmap bitmap = ImageUtils.compressScaleByWH(images.get(i),
                            DensityUtils.dp2px(MyApplication.getInstance().getAppContext(), 100),
                            DensityUtils.dp2px(MyApplication.getInstance().getAppContext(), 100));
                    //2.获取SDCard根路径
                    String SDPATH = sdcardUtils.getSDPATH();
                    //3.拼接存储目录路径
                    String path = SDPATH + FILE_DIR_NAME + "/" + FILE_IMG_NAME + "/" + String.format("img_%d.jpg", System.currentTimeMillis());
                    //4.压缩本地存储的文件
                    ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, true);
                    // Replace mode swaps the source entry for the saved path; append mode only
                    // collects it.
                    if (!add) {
                        images.set(i, path);
                    } else {
                        paths.add(path);
                    }
                }
            }
            if (add) {
                // The list changes run on the handler's thread, not this worker, and are queued
                // ahead of message 1 below, so the adapter already holds the new entries when it
                // is notified.
                handler.post(() -> {
                    // The insert index is the tile's index, the last one: [a, tile] has size 2, so
                    // position is 1.
                    int position = originImages.size() - 1;
                    dragImages.addAll(position, paths);
                    originImages.addAll(position, paths);
                });
            }
            // what = 1 is the only code MyHandler acts on.
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * handler消息控制循环
     */
    private static class MyHandler extends Handler {

        /**
         * Held weakly so a queued message does not keep a closed activity alive; if the activity
         * has been collected, the message is dropped.
         */
        private WeakReference<Activity> reference;

        MyHandler(Activity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ApplyRefundActivity activity = (ApplyRefundActivity) reference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        // Redraws the whole grid from the adapter's current list.
                        activity.postArticleImgAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    public void onSubmit() {
        List<String> uploadImages = new ArrayList<>();
        for (int i = 0; i < dragImages.size(); i++) {
            if (!dragImages.get(i).contains("android.resource://")) {
                File file = new File(dragImages.get(i));
                uploadImages.add(fileToBase64(file));
            }
        }

        String reason = reasonEdit.getText().toString().trim();

        // The reason is checked before the photos, so an empty reason shows only the reason toast.
        if (reason.length() == 0) {
            Toast.makeText(this, getResources().getString(R.string.please_input_reason), Toast.LENGTH_SHORT).show();
        } else if (uploadImages.size() == 0) {
            Toast.makeText(this, getResources().getString(R.string.please_input_image), Toast.LENGTH_SHORT).show();
        } else {
            applyRefundMap.put("orderId", orderId);
            applyRefundMap.put("orderItemId", orderItemId);
            applyRefundMap.put("reason", reason);
            applyRefundMap.put("type", type);
            applyRefundMap.put("uploadImages", uploadImages);
            applyRefundApi();
        }
    }

    private void applyRefundApi() {
        // Sends the map as a JSON body with the token and language headers; the callback's hooks
        // run around the call.
        OkHttpUtils.postString()
                .url(applyRefundURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().
                        toJson(applyRefundMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OperatingCallBack() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shown here and hidden in onAfter, so the dialog is up only while the
                        // call runs.
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ApplyRefundActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OperatingResponseData response, int id) {
                        // Code 0 shows the server's message and closes the screen.
                        if (response.getCode() == 0) {
                            Toast.makeText(ApplyRefundActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                            ApplyRefundActivity.this.finish();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(ApplyRefundActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ApplyRefundActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(ApplyRefundActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void onReturn() {
        finish();
    }

    //图片转为Base64
    public static String fileToBase64(File file) {
        // Reads the file into a buffer sized by available() and encodes only the bytes actually
        // read; returns null if the file can't be opened or read.
        String base64 = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            // Base64.DEFAULT wraps the output with line breaks.
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path; a failure to close is only logged.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears this handler's queued refresh messages and posted insert tasks.
        myHandler.removeCallbacksAndMessages(null);
    }
}
