/*
 * Loads the product of one bargain activity by the intent's "id" and fills the banner, the
 * optional video, the price, the brand, the first review and the detail images. From there the
 * user can favorite the product, share it, or start a bargain. Every server call is a JSON POST
 * with the token and language headers; code 0 means success, 5002 or 403 goes to login through
 * onLoginExpired, and other codes show the server message. bargainDetailResponseData stays null
 * until the first load succeeds, and collectOrCancel, onChooseSpecification and onShare return
 * early while it is null. Starting a bargain runs the SKU chooser, which sets productSkuId through
 * the SKUInterface callbacks, and then initBargain, which opens BargainEventDetailActivity.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.AssessLabelAdapter;
import com.ixmenex.opal.adapter.DetailImageAdapter;
import com.ixmenex.opal.adapter.GoodsAttrsAdapter;
import com.ixmenex.opal.application.MyApplication;
import com.ixmenex.opal.bean.BargainDetailResponseData;
import com.ixmenex.opal.bean.CollectProductResponseData;
import com.ixmenex.opal.bean.InitBargainResponseData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.ProductDetailResponseData;
import com.ixmenex.opal.callback.BargainDetailCallBack;
import com.ixmenex.opal.callback.CollectProductCallBack;
import com.ixmenex.opal.callback.InitBargainCallBack;
import com.ixmenex.opal.interfaces.SKUInterface;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.ImageLoaderUtil;
import com.ixmenex.opal.util.ImageUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.util.ViewUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.wang.avi.AVLoadingIndicatorView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 砍价商品详情: the product of one bargain activity (extra "id"). The user picks a SKU and starts a
 * bargain on it, then invites friends on BargainEventDetailActivity.
 */
public class BargainDetailActivity extends BaseShareActivity implements SKUInterface {

    /**
     * mView is the anchor for both popups: the specification chooser is shown at the bottom of the
     * window and the not-buyable notice in the center.
     */
    View mView;
    Banner banner;
    RecyclerView mProductLabelRecycleView;
    TextView productName;
    TextView productPrice;
    TextView salesVolume;
    TextView brand;
    LinearLayout reviewLayout;
    TextView reviewNumber;
    TextView viewAll;
    TextView notCommented;
    RecyclerView detailImageRecycler;
    ImageView avatarImage;
    TextView reviewName;
    AppCompatRatingBar reviewRating;
    TextView reviewContent;
    RelativeLayout viewAllLayout;
    RelativeLayout brandLayout;
    ImageView collectImage;
    VideoView videoView;
    ImageView videoPlayImageView;
    ImageView closeVideo;
    AVLoadingIndicatorView loadingVideoView;
    TextView videoErrorText;

    /**
     * Read once from the intent, with 0 when the extra is missing. It is sent as "id" to the
     * detail call, as "barginActivityId" to the init call, and as activityId in the share link.
     */
    private int id; // 砍价活动id
    private String token;
    private LoadingDialog loadingDialog;
    private BargainDetailResponseData bargainDetailResponseData;
    /**
     * Tracks whether the product is in the user's favorites. It is set from isCollected after
     * loading and flipped only after a successful add or delete, and it decides which URL
     * collectOrCancel posts to.
     */
    private boolean collectStatus = false;
    /**
     * These two list instances are handed to their adapters in onCreate; initBaseView appends to
     * them and then calls setData.
     */
    private List<String> mLabelData = new ArrayList<>();
    private List<String> mDetailImageString = new ArrayList<>();
    private AssessLabelAdapter mAssessLabelAdapter;
    private DetailImageAdapter detailImageAdapter;
    private PopupWindow mSpecificationPopup;
    /**
     * Reset to 0 each time the chooser opens, set by selectedAttribute when a full SKU matches,
     * and cleared by uncheckAttribute; the confirm button refuses to start a bargain while it is
     * 0.
     */
    private int productSkuId; // 0 = 规格未选全
    private String bargainDetailURL = "https://shop.example/api/bargin/detail";
    private String initBargainURL = "https://shop.example/api/bargin/init";
    private String collectURL = "https://shop.example/api/userProduct/addUserProduct";
    private String deleteCollectURL = "https://shop.example/api/userProduct/deleteUserProduct";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargain_detail);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        // The token is read once here and reused by every request this screen makes.
        token = TokenUtil.stringToken(this);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        mAssessLabelAdapter = new AssessLabelAdapter(mLabelData, this);
        mProductLabelRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mProductLabelRecycleView.setAdapter(mAssessLabelAdapter);
        detailImageAdapter = new DetailImageAdapter(mDetailImageString, this);
        detailImageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        detailImageRecycler.setAdapter(detailImageAdapter);
        // Views and adapters must exist before this call, because the response handler writes into
        // them directly.
        onBargainDetail();
    }

    // 砍价商品详情
    private void onBargainDetail() {
        HashMap map = new HashMap();
        map.put("id", id);
        OkHttpUtils.postString().url(bargainDetailURL).addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BargainDetailCallBack() {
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
                        Toast.makeText(BargainDetailActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BargainDetailResponseData response, int id) {
                        if (response.getCode() == 0) {
                            // The response is stored before the views are filled, because the
                            // click handlers and the SKU callbacks read product data from this
                            // field.
                            bargainDetailResponseData = response;
                            initBaseView();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            onLoginExpired();
                        } else {
                            Toast.makeText(BargainDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Shared handler for codes 5002 and 403. It starts login on a cleared task, so this screen
     * leaves the back stack.
     */
    private void onLoginExpired() {
        Toast.makeText(this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void initBaseView() {
        BargainDetailResponseData.DataBean data = bargainDetailResponseData.getData();
        ProductDetailResponseData.DataBean.ProductBean product = data.getProduct();
        List<String> listPath = new ArrayList<>();
        List<String> listText = new ArrayList<>();
        // Each comma-separated path gets the site host prefixed, plus one empty title, so titles
        // and images stay equal in count. For example, "/a.jpg,/b.jpg" gives two full URLs and two
        // blank titles.
        for (String path : product.getImgAdvertisement().split(",")) {
            listPath.add("https://shop.example" + path);
            listText.add("");
        }
        if (product.getVideo() != null && !product.getVideo().equals("")) {
            // The video is played through the application's proxy URL for the full address, not
            // directly from the site.
            videoView.setVideoPath(MyApplication.getProxy(getApplicationContext()).getProxyUrl("https://shop.example" + product.getVideo()));
            videoView.setOnCompletionListener(mp -> videoPlayImageView.setVisibility(View.VISIBLE));
            videoView.setOnPreparedListener(mp -> {
                loadingVideoView.setVisibility(View.GONE);
                // The video view is re-enabled only once prepared; onVideoPlay disables it while
                // the loading indicator shows.
                videoView.setEnabled(true);
            });
            videoView.setOnErrorListener((mp, what, extra) -> {
                loadingVideoView.setVisibility(View.GONE);
                videoErrorText.setVisibility(View.VISIBLE);
                // Returning true marks the error as handled, so the player shows no default error
                // dialog and does not call the completion listener.
                return true;
            });
        } else {
            // With no video path, the play button is hidden, so onVideoPlay is never reached for
            // this product.
            videoPlayImageView.setVisibility(View.GONE);
        }
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setBannerTitles(listText);
        banner.setImageLoader(new ImageLoaderUtil());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // The banner advances every 3000 ms and starts only after the images are set by the final
        // call.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setImages(listPath).start();

        productName.setText(product.getName());
        // The price shown is the bargain data's original price, not a field of the product bean.
        productPrice.setText(getResources().getString(R.string.money_symbol) + data.getOrigPrice());
        salesVolume.setText(getResources().getString(R.string.sales_volume_symbol) + product.getMonthlySale() + getResources().getString(R.string.product_unit));
        if (data.getDeptDescription() != null) {
            brand.setText(data.getDeptDescription().getName());
            brandLayout.setVisibility(View.VISIBLE);
        } else {
            brandLayout.setVisibility(View.GONE);
        }
        reviewNumber.setText("(" + data.getCommnetCount() + ")");
        // With zero reviews, the review block and the view-all link are hidden, "not commented" is
        // shown, and the row stops taking clicks.
        if (data.getCommnetCount() == 0) {
            reviewLayout.setVisibility(View.GONE);
            notCommented.setVisibility(View.VISIBLE);
            viewAll.setVisibility(View.GONE);
            viewAllLayout.setClickable(false);
        } else {
            reviewLayout.setVisibility(View.VISIBLE);
            notCommented.setVisibility(View.GONE);
            viewAll.setVisibility(View.VISIBLE);
            viewAllLayout.setClickable(true);
            Glide.with(this).load("https://shop.example" + data.getComment().getAvatar()).apply(ImageUtil.options).into(avatarImage);
            reviewName.setText(data.getComment().getUserName());
            reviewRating.setRating(data.getComment().getScore());
            reviewContent.setText(data.getComment().getContent());
            // Labels come as one comma-separated string and empty pieces are skipped, so
            // "soft,,mild" gives two labels; the label row is hidden when none remain.
            for (String label : data.getComment().getCommentLabelJson().split(",")) {
                if (!label.equals("")) {
                    mLabelData.add(label);
                }
            }
            mProductLabelRecycleView.setVisibility(mLabelData.isEmpty() ? View.GONE : View.VISIBLE);
            mAssessLabelAdapter.setData(mLabelData);
        }
        // Album images are filtered the same way as labels, with empty entries dropped, before the
        // adapter refreshes.
        for (String image : product.getAlbumImgs().split(",")) {
            if (!image.equals("")) {
                mDetailImageString.add(image);
            }
        }
        detailImageAdapter.setData(mDetailImageString);
        // Any nonzero isCollected value counts as collected and chooses the filled icon.
        collectStatus = data.getIsCollected() != 0;
        collectImage.setImageResource(collectStatus ? R.mipmap.mall_icon_collet_select : R.mipmap.mall_icon_collet);
    }

    public void collectOrCancel() {
        if (bargainDetailResponseData == null) {
            return;
        }
        HashMap map = new HashMap();
        map.put("productId", bargainDetailResponseData.getData().getProduct().getId());
        // The current state picks the request: a collected product is deleted from favorites, any
        // other product is added.
        OkHttpUtils.postString().url(collectStatus ? deleteCollectURL : collectURL).addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CollectProductCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The icon stops taking clicks until onAfter, so a second tap cannot send
                        // another request while one is in flight.
                        collectImage.setClickable(false);
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        collectImage.setClickable(true);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(BargainDetailActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(CollectProductResponseData response, int id) {
                        if (response.getCode() == 0) {
                            // The state flips only after the server confirms, and the toast text
                            // follows the new state.
                            collectStatus = !collectStatus;
                            collectImage.setImageResource(collectStatus ? R.mipmap.mall_icon_collet_select : R.mipmap.mall_icon_collet);
                            Toast.makeText(BargainDetailActivity.this, getResources().getString(collectStatus ? R.string.collect_success : R.string.cancel_collect_success), Toast.LENGTH_SHORT).show();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            onLoginExpired();
                        } else {
                            Toast.makeText(BargainDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    // 选择规格与发起砍价都先选规格，确定后发起砍价
    public void onChooseSpecification() {
        // Nothing happens until the detail has loaded, because the chooser reads the product's
        // specifications and SKUs.
        if (bargainDetailResponseData == null) {
            return;
        }
        // If the user's brand department differs from the product's department, the not-buyable
        // notice opens instead of the chooser.
        if (UserUtil.brandDeptIdUtil(this) != bargainDetailResponseData.getData().getProduct().getDeptId()) {
            showNotBuyPopupWindow();
            return;
        }
        ProductDetailResponseData.DataBean.ProductBean product = bargainDetailResponseData.getData().getProduct();
        View view = LayoutInflater.from(this).inflate(R.layout.popup_specification_single, null);
        mSpecificationPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mSpecificationPopup.setAnimationStyle(R.style.popupwindow_anim_style);
        // The window behind the popup is dimmed to 0.4 while it shows and restored to full opacity
        // when it is dismissed.
        mSpecificationPopup.setOnDismissListener(() -> ViewUtil.backgroundAlpha(this, 1f));
        mSpecificationPopup.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        ViewUtil.backgroundAlpha(this, 0.4f);
        // 砍价只砍一件
        view.findViewById(R.id.specification_reduce).setVisibility(View.GONE);
        // The quantity controls are hidden because a bargain always covers a single item.
        view.findViewById(R.id.specification_number).setVisibility(View.GONE);
        view.findViewById(R.id.specification_add).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.specification_price)).setText(getResources().getString(R.string.money_symbol) + bargainDetailResponseData.getData().getOrigPrice());
        ((TextView) view.findViewById(R.id.specification_name)).setText(product.getName());
        Glide.with(view).load("https://shop.example" + product.getImg()).apply(ImageUtil.options).into((ImageView) view.findViewById(R.id.specification_image));
        // Cleared on every opening, so a SKU picked in an earlier chooser does not carry over into
        // this one.
        productSkuId = 0;
        // The adapter gets the specification groups and the SKU list, and reports each full
        // selection or deselection back through this activity's SKUInterface methods.
        GoodsAttrsAdapter adapter = new GoodsAttrsAdapter(this, product.getSpecificationList(), product.getSkuList());
        adapter.setSKUInterface(this);
        RecyclerView recycler = view.findViewById(R.id.specification_recycle);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        view.findViewById(R.id.specification_close_image).setOnClickListener(v -> mSpecificationPopup.dismiss());
        view.findViewById(R.id.determine_order).setOnClickListener(v -> {
            // The bargain starts only once the selection matches a SKU; closing the popup first
            // means initBargain runs with no chooser on screen.
            if (productSkuId == 0) {
                Toast.makeText(this, getString(R.string.please_select_product_specifications), Toast.LENGTH_SHORT).show();
            } else {
                mSpecificationPopup.dismiss();
                initBargain();
            }
        });
    }

    @Override
    public void selectedAttribute(String[] attr) {
        // The selected values are joined in order, with no separator, and compared with each SKU's
        // values joined the same way. For example, ["Red","M"] gives "RedM" and matches a SKU
        // whose spec values are Red then M. If several SKUs match, the last one wins; if none
        // match, productSkuId keeps its previous value.
        String selected = "";
        for (String value : attr) {
            selected += value;
        }
        for (ProductDetailResponseData.DataBean.ProductBean.SkuListBean sku : bargainDetailResponseData.getData().getProduct().getSkuList()) {
            String values = "";
            for (ProductDetailResponseData.DataBean.ProductBean.SkuListBean.SpcVOListBean spc : sku.getSpcVOList()) {
                values += spc.getSpcVal();
            }
            if (selected.equals(values)) {
                productSkuId = sku.getId();
            }
        }
    }

    @Override
    public void uncheckAttribute(String[] attr) {
        // Any deselection means the choice is incomplete, so the SKU is cleared whatever attr
        // holds.
        productSkuId = 0;
    }

    // 发起砍价，成功后到砍价进度页邀请好友
    private void initBargain() {
        HashMap map = new HashMap();
        // The activity id and the chosen SKU are sent. On success, the new barginActivityUserId is
        // the only value passed on to the progress screen.
        map.put("barginActivityId", id);
        map.put("productSkuId", productSkuId);
        OkHttpUtils.postString().url(initBargainURL).addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new InitBargainCallBack() {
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
                        Toast.makeText(BargainDetailActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(InitBargainResponseData response, int id) {
                        if (response.getCode() == 0) {
                            Intent intent = new Intent(BargainDetailActivity.this, BargainEventDetailActivity.class);
                            intent.putExtra("barginActivityUserId", response.getData().getBarginActivityUserId());
                            startActivity(intent);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            onLoginExpired();
                        } else {
                            Toast.makeText(BargainDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showNotBuyPopupWindow() {
        // The notice offers only a confirm button, which dismisses the popup and closes this
        // screen.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_cancel_buy, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(() -> ViewUtil.backgroundAlpha(this, 1f));
        popupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
        ViewUtil.backgroundAlpha(this, 0.4f);
        view.findViewById(R.id.determine).setOnClickListener(v -> {
            popupWindow.dismiss();
            finish();
        });
    }

    /**
     * Starting a bargain from the share button goes through the same department check and chooser
     * as picking a specification.
     */
    public void onShareBargain() {
        onChooseSpecification();
    }

    // 分享砍价商品（type 3 打开本页）
    public void onShare() {
        if (bargainDetailResponseData == null) {
            return;
        }
        ProductDetailResponseData.DataBean.ProductBean product = bargainDetailResponseData.getData().getProduct();
        // For product 12 in activity 5 the link looks like
        // "?id=12&type=3&barginActivityUserId=&groupActivityUserId=&activityId=5&lang=…&shareCode=…".
        // The share code comes from the stored user info, parsed as LoginResponseData.
        String sharePageURL = ApiUtil.BASE_SHARE_URL + "?id=" + product.getId() + "&type=3&barginActivityUserId=&groupActivityUserId=&activityId=" + id
                + "&lang=" + ApiUtil.BASE_LANGUAGE
                + "&shareCode=" + new Gson().fromJson(UserUtil.userInfo(this), LoginResponseData.class).getData().getBindUser().getShareCode();
        showSharePopWindow(sharePageURL, product.getName(), "https://shop.example" + product.getImg());
    }

    public void onViewAll() {
        // The list of reviews is keyed by the product id, not by the bargain activity id.
        Intent intent = new Intent(this, EvaluationDetailActivity.class);
        intent.putExtra("productId", bargainDetailResponseData.getData().getProduct().getId());
        startActivity(intent);
    }

    public void onBrand() {
        // The brand page receives the department's icon path and description text as extras.
        Intent intent = new Intent(this, BrandIntroductionActivity.class);
        intent.putExtra("imagePath", bargainDetailResponseData.getData().getDeptDescription().getIcon());
        intent.putExtra("brandContent", bargainDetailResponseData.getData().getDeptDescription().getContent());
        startActivity(intent);
    }

    public void onVideoPlay() {
        // On the first play the banner is swapped for the video, the close button and loading
        // indicator appear, and the video view stays disabled until prepared. A later play after a
        // pause only resumes playback.
        videoView.start();
        if (videoView.getVisibility() != View.VISIBLE) {
            videoView.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            closeVideo.setVisibility(View.VISIBLE);
            loadingVideoView.setVisibility(View.VISIBLE);
            videoView.setEnabled(false);
        }
        videoPlayImageView.setVisibility(View.GONE);
    }

    public void onPauseVideo() {
        // Pausing brings back the play button so onVideoPlay can resume playback.
        videoView.pause();
        videoPlayImageView.setVisibility(View.VISIBLE);
    }

    public void onCloseVideo() {
        // Closing stops playback and returns every video control to its initial state, with the
        // banner showing again.
        videoView.stopPlayback();
        videoView.setVisibility(View.GONE);
        banner.setVisibility(View.VISIBLE);
        videoPlayImageView.setVisibility(View.VISIBLE);
        closeVideo.setVisibility(View.GONE);
        loadingVideoView.setVisibility(View.GONE);
        videoErrorText.setVisibility(View.GONE);
    }

    public void onCustomerService() {
        // The chat opens through the helpdesk IntentBuilder with a fixed service number, the user
        // nickname shown, and a bundle holding img_selected = 4.
        Bundle bundle = new Bundle();
        bundle.putInt("img_selected", 4);
        startActivity(new IntentBuilder(this)
                .setTargetClass(KeFuChatActivity.class)
                .setServiceIMNumber("service2")
                .setShowUserNick(true)
                .setBundle(bundle)
                .build());
    }

    public void onReturn() {
        finish();
    }
}
