/*
 * Shows one product's detail page: it requests the product by the id from the launching Intent,
 * then fills the banner, an optional cached video, price, brand, first review, detail images and
 * recommendations from the reply. Favourite toggling, coupon listing and claiming, adding to the
 * cart and buying all use JSON POSTs through OkHttpUtils with the stored token and language
 * headers. Each of these callbacks shows a loading dialog, treats code 0 as success and treats
 * 5002 or 403 as an expired login. Buy and cart actions open a specification popup only when the
 * user's counter id equals the product's, and GoodsAttrsAdapter reports selections back through
 * SKUInterface so a matching SKU can set isChoose. A ChooseProductIntentData object is filled in
 * initBaseView, selectedAttribute and intentProductData, then sent as JSON to the order screen.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.AssessLabelAdapter;
import com.ixmenex.opal.adapter.CouponAdapter;
import com.ixmenex.opal.adapter.DetailImageAdapter;
import com.ixmenex.opal.adapter.GoodsAttrsAdapter;
import com.ixmenex.opal.adapter.ProductListAdapter;
import com.ixmenex.opal.application.MyApplication;
import com.ixmenex.opal.bean.AddCartResponseData;
import com.ixmenex.opal.bean.AddCouponResponseData;
import com.ixmenex.opal.bean.ChooseProductIntentData;
import com.ixmenex.opal.bean.CollectProductResponseData;
import com.ixmenex.opal.bean.DeleteCollectResponseData;
import com.ixmenex.opal.bean.ListCouponResponseData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.ProductDetailResponseData;
import com.ixmenex.opal.callback.AddCartCallBack;
import com.ixmenex.opal.callback.AddCouponCallBack;
import com.ixmenex.opal.callback.CollectProductCallBack;
import com.ixmenex.opal.callback.DeleteCollectCallBack;
import com.ixmenex.opal.callback.ListCouponCallBack;
import com.ixmenex.opal.callback.ProductDetailCallBack;
import com.ixmenex.opal.domain.EventBusMessage;
import com.ixmenex.opal.interfaces.SKUInterface;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.ImageLoaderUtil;
import com.ixmenex.opal.util.ImageUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.util.ViewUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.wang.avi.AVLoadingIndicatorView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnBannerListener because initBaseView passes this activity to the banner, and
 * SKUInterface so GoodsAttrsAdapter can report complete or incomplete specification choices to
 * selectedAttribute and uncheckAttribute.
 */
public class ProductDetailActivity extends BaseShareActivity implements OnBannerListener, SKUInterface {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.video_play_image_view)
    ImageView videoPlayImageView;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.sales_volume)
    TextView salesVolume;
    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.brand_layout)
    RelativeLayout brandLayout;
    @BindView(R.id.review_number)
    TextView reviewNumber;
    @BindView(R.id.view_all)
    TextView viewAll;
    @BindView(R.id.avatar_image)
    ImageView avatarImage;
    @BindView(R.id.review_name)
    TextView reviewName;
    @BindView(R.id.review_rating)
    AppCompatRatingBar reviewRating;
    @BindView(R.id.review_content)
    TextView reviewContent;
    @BindView(R.id.product_label_recycle_view)
    RecyclerView mProductLabelRecycleView;
    @BindView(R.id.detail_image_recycler)
    RecyclerView detailImageRecycler;
    @BindView(R.id.recommend_recycle)
    RecyclerView mRecommendRecycle;
    @BindView(R.id.not_commented)
    TextView notCommented;
    @BindView(R.id.close_video)
    ImageView closeVideo;
    @BindView(R.id.review_layout)
    LinearLayout reviewLayout;
    @BindView(R.id.collect_image)
    ImageView collectImage;
    @BindView(R.id.view_all_layout)
    RelativeLayout viewAllLayout;
    @BindView(R.id.loading_video_view)
    AVLoadingIndicatorView loadingVideoView;
    @BindView(R.id.recommend_you)
    TextView recommendYou;
    @BindView(R.id.recommend_you_line)
    View recommendYouLine;
    @BindView(R.id.video_error_text)
    TextView videoErrorText;
    /**
     * Anchor view for every popup created here; each popup is positioned relative to it.
     */
    @BindView(R.id.view)
    View mView;
    /**
     * Banner image URLs and a parallel list of empty titles, both built in initBaseView with one
     * entry per advertisement image so the two lists have equal length.
     */
    private List<String> list_path;
    private List<String> list_text;
    /**
     * Product id from the launching Intent; it is 0 when the extra is absent, and that 0 is still
     * sent in the detail request.
     */
    private int id;
    private ProductDetailResponseData productDetailResponseData;
    /**
     * Body of the detail request, holding only the "id" key; Gson turns it into JSON in
     * onProductDetail.
     */
    private HashMap map;
    private String token;
    /**
     * Mirrors the server's favourite state: set from isCollected in initBaseView and flipped only
     * after a code-0 reply, so a failed add or delete leaves it as it was.
     */
    private boolean collectStatus = false;
    private String collectURL = "https://shop.example/api/userProduct/addUserProduct"; //收藏
    private String deleteCollectURL = "https://shop.example/api/userProduct/deleteUserProduct"; //删除收藏
    private String userCouponURL = "https://shop.example/api/coupon/listCoupon"; //查询可领取优惠券
    private String receiveCouponURL = "https://shop.example/api/coupon/addCoupon"; //领取优惠券
    private ListCouponResponseData mCouponData;
    /**
     * Holds whichever of the coupon popup or the not-allowed popup was created last; both methods
     * overwrite it.
     */
    private PopupWindow mPopupWindow;
    private CouponAdapter mCouponAdapter;
    /**
     * Id of the coupon tapped last in the coupon popup; it is also put into the claim request
     * body.
     */
    private int couponId;
    private LoadingDialog loadingDialog;
    private GoodsAttrsAdapter mAdapter;
    // 规格弹窗
    private PopupWindow mSpecificationPopup;
    RecyclerView mSpecificationRecycle;
    private TextView mReduce;
    private TextView mAdd;
    private EditText mNumber;
    /**
     * Quantity shared by the +/- buttons, the text watcher, addCart and intentProductData; typed
     * text can leave it at 0 or above 99 until a buy check clamps it.
     */
    private int num = 1;
    private TextView addShoppingCart;
    private TextView buyNow;
    private ImageView popupProductImage;
    private TextView popupProductName;
    private TextView popupProductPrice;
    private ImageView popupCloseImage;
    /**
     * True only while the current selection matches one SKU; set by selectedAttribute, cleared by
     * uncheckAttribute and by each close path written here, and checked before any cart or buy
     * action.
     */
    private boolean isChoose;
    /**
     * Set from the product in initBaseView, so it is 0 before the detail reply; it is also sent to
     * the cart request and the review list screen.
     */
    private int productId; // 收藏链接使用
    private AssessLabelAdapter mAssessLabelAdapter;
    private List<String> mLabelData; // 评价 标签
    private String productDetailURL = "https://shop.example/api/product/detailProduct"; //商品详情
    private HttpProxyCacheServer proxy;
    private ChooseProductIntentData chooseProductIntentData; // 跳转到 选择产品 界面，进行数据传递
    /**
     * Never reassigned in this class, so cart requests, order data and share links all carry type
     * 0.
     */
    private int productType = 0; // 商品类型
    private ProductListAdapter mProductListAdapter;
    /**
     * SKU id picked by selectedAttribute; it keeps its last matched value after the popup closes,
     * and addCart reads it from here.
     */
    private int productSkuId;
    private String addCartURL = "https://shop.example/api/cart/addProduct2cart";
    private int brandDeptId; // 专柜id
    private int deptId; // 商品所属的专柜id
    private TextView determine;// 确定选择商品
    private int buyOrAddCart; // 1：加入购物车 2：立即购买
    private DetailImageAdapter detailImageAdapter; // 详情图片 大图
    /**
     * Detail image paths appended by initBaseView and shared with detailImageAdapter.
     */
    private List<String> mDetailImageString;
    /**
     * Host-prefixed video path; it stays null when the product has no video.
     */
    private String videoPath = null;
    // 分享
    private String sharePageURL; // 商品分享
    /**
     * Share title and image URL are set together with sharePageURL in initBaseView and stay null
     * until the detail reply has been handled.
     */
    private String shareTitle;
    private String shareImageURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        // initData must run before initView, because initView builds adapters from
        // productDetailResponseData and the lists that initData creates. The detail request comes
        // last, since its reply fills those same adapters.
        initData();
        initView();
        onProductDetail();
    }

    private void initData() {
        // 从Intent中接受商品id
        id = getIntent().getIntExtra("id", 0);
        // Token and counter id are read only here; every request in this class reuses this token
        // for the life of the activity.
        token = TokenUtil.stringToken(this);
        brandDeptId = UserUtil.brandDeptIdUtil(this); // 获取 专柜id
        map = new HashMap();
        map.put("id", id);
        // Empty placeholder so the adapters have an object before the reply; the buy gates check
        // its getData() for null before reading further.
        productDetailResponseData = new ProductDetailResponseData();
        chooseProductIntentData = new ChooseProductIntentData();
        mCouponData = new ListCouponResponseData();
        mLabelData = new ArrayList<>();
        mDetailImageString = new ArrayList<>();
        // Registers on the default EventBus, the same bus addCart posts to.
        EventBus.getDefault().register(this);
        // Dialog that cannot be cancelled, shown by each request's onBefore and dismissed in
        // onAfter, so the user cannot close it while a call is running.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }


    private void initView() {
        // The recommend adapter starts with the placeholder response; initBaseView later passes it
        // the real response through setData.
        mProductListAdapter = new ProductListAdapter(productDetailResponseData, this);
        mRecommendRecycle.setLayoutManager(new GridLayoutManager(this, 2));
        mRecommendRecycle.setAdapter(mProductListAdapter);

        // 详情图片 大图
        detailImageAdapter = new DetailImageAdapter(mDetailImageString, this);
        detailImageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        detailImageRecycler.setAdapter(detailImageAdapter);

        // 推荐商品
        mProductListAdapter.setOnItemClickListener(new ProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens another instance of this same screen for the tapped recommendation;
                // position indexes the recommend list of the response held at tap time.
                Intent intent = new Intent(ProductDetailActivity.this, ProductDetailActivity.class);
                intent.putExtra("id", productDetailResponseData.getData().getRecommendList().get(position).getId());
                startActivity(intent);
            }
        });

        // 评价 标签
        mAssessLabelAdapter = new AssessLabelAdapter(mLabelData, this);
        // Review labels scroll horizontally in one row.
        mProductLabelRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mProductLabelRecycleView.setAdapter(mAssessLabelAdapter);
    }

    // 领取优惠券
    @OnClick(R.id.receive_coupon)
    public void onReceiveCoupon() {
        onListCoupon(); // 先显示优惠券，再做领取操作
    }

    // 点击收藏
    @OnClick(R.id.collect_layout)
    public void collectOrCancel() {
        if (collectStatus) { // 已经收藏该宝贝 ，点击收藏（取消收藏)宝贝
            deleteCollect();
        } else {
            collectProduct();
        }
    }

    // 打开购物车
    @OnClick(R.id.shopping_cart_image)
    public void onShoppingCart() {
        startActivity(new Intent(this, ShoppingCartActivity.class));
    }

    // 收藏宝贝
    private void collectProduct() {
        // Local map shadows the field map and carries only productId, which is 0 until
        // initBaseView has run.
        HashMap map = new HashMap();
        map.put("productId", productId);
        OkHttpUtils
                .postString()
                .url(collectURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CollectProductCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The favourite icon is made unclickable for the whole call and made
                        // clickable again in onAfter, which OkHttpUtils runs after either
                        // onResponse or onError.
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
                        // A network failure only shows a toast; collectStatus and the icon stay
                        // unchanged.
                        Toast.makeText(ProductDetailActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(CollectProductResponseData response, int id) {
                        if (response.getCode() == 0) { // 收藏成功
                            collectImage.setImageResource(R.mipmap.mall_icon_collet_select);
                            collectStatus = true;
                            Toast.makeText(ProductDetailActivity.this, getResources().getString(R.string.collect_success), Toast.LENGTH_SHORT).show();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) { // token 过期
                            Toast.makeText(ProductDetailActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ProductDetailActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Any other code shows the server's message text as it is.
                            Toast.makeText(ProductDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    // 取消收藏
    private void deleteCollect() {
        HashMap map = new HashMap();
        map.put("productId", productId);
        OkHttpUtils
                .postString()
                .url(deleteCollectURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new DeleteCollectCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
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
                        Toast.makeText(ProductDetailActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(DeleteCollectResponseData response, int id) {
                        if (response.getCode() == 0) { // 取消收藏成功
                            // On success the icon and collectStatus go back to the not-favourite
                            // state, so the next tap calls collectProduct.
                            collectImage.setImageResource(R.mipmap.mall_icon_collet);
                            collectStatus = false;
                            Toast.makeText(ProductDetailActivity.this, getResources().getString(R.string.cancel_collect_success), Toast.LENGTH_SHORT).show();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) { // token 过期
                            Toast.makeText(ProductDetailActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ProductDetailActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(ProductDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    // 优惠券 弹窗
    private void showPopupWindow() {
        // Builds a new coupon popup on every call, replacing mPopupWindow and mCouponAdapter; the
        // new adapter starts with whatever mCouponData holds at this moment.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_coupon, null);
        // The last argument makes the popup focusable, so it takes touches and the back key away
        // from the activity.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 动画效果
        mPopupWindow.setAnimationStyle(R.style.popupwindow_anim_style);
        mPopupWindow.setContentView(view);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        // 显示在底部
        mPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);

        ImageView popup_coupon_close = view.findViewById(R.id.popup_coupon_close);
        RecyclerView coupon_recycle = view.findViewById(R.id.coupon_recycle);
        mCouponAdapter = new CouponAdapter(mCouponData, this);
        coupon_recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        coupon_recycle.setAdapter(mCouponAdapter);
        // Change animations are turned off so that notifyItemChanged after a successful claim
        // redraws the row in place instead of cross-fading it.
        RecyclerView.ItemAnimator itemAnimator = coupon_recycle.getItemAnimator();
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        // 领取优惠券
        mCouponAdapter.setOnItemClickListener(new CouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Marks the tapped row as selected before the request; position is passed on so
                // the claim reply updates that same row.
                mCouponAdapter.setDefSelect(position);
                couponId = mCouponData.getData().getCouponList().get(position).getId();
                HashMap map = new HashMap();
                map.put("couponId", couponId);
                onReceiveCoupon(map, position);
            }
        });

        // 关闭弹窗
        popup_coupon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Brightness is restored here and again by the dismiss listener, so it comes back
                // whichever way the popup closes.
                mPopupWindow.dismiss();
                ViewUtil.backgroundAlpha(ProductDetailActivity.this, 1.0f);
            }
        });

        // 弹窗关闭时恢复背景
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(ProductDetailActivity.this, 1f);
            }
        });

        // A touch whose coordinates fall outside the popup content, such as y below 0 or beyond
        // its height, closes the popup and restores brightness; both branches return false, so
        // normal touch handling still runs.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getY() < 0 || event.getY() > v.getHeight() || event.getX() < 0 || event.getX() > v.getWidth()) {
                    mPopupWindow.dismiss();
                    ViewUtil.backgroundAlpha(ProductDetailActivity.this, 1f);
                    return false;
                }
                return false;
            }
        });

        mPopupWindow.showAsDropDown(mView, 0, 0);
        // Dims the activity window to 0.4 alpha while the popup is open; each close path sets it
        // back to 1.
        ViewUtil.backgroundAlpha(this, 0.4f);
    }

    // 选择规格 先判断 专柜 和 当前商品 是否相同，如果相同则能购买
    @OnClick(R.id.choose_specification_layout)
    public void onChooseSpecification() {
        // Buying is allowed only when the user's counter (brandDeptId) equals the product's
        // deptId. deptId is an int that stays 0 until the detail response arrives, and nothing
        // opens before the product data has loaded.
        if (productDetailResponseData.getData() == null) {
            return;
        }
        if (brandDeptId == deptId) {
            showSpecificationPopupWindow();
        } else {
            showNotBuyPopupWindow();
        }

    }

    // 弹出 无法购买 弹窗
    private void showNotBuyPopupWindow() {
        // Popup for users whose counter differs from the product's; its confirm button closes both
        // the popup and this product page.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_cancel_buy, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(view);
        mPopupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
        mPopupWindow.showAsDropDown(mView, 0, 0);
        ViewUtil.backgroundAlpha(this, 0.4f);
        // Local view, separate from the determine field used by the single-button specification
        // popup.
        TextView determine = view.findViewById(R.id.determine);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(ProductDetailActivity.this, 1f);
            }
        });
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                // finish() follows dismiss, so the user leaves this product screen and returns to
                // the one before it.
                finish();
            }
        });

    }

    // 领取优惠券
    public void onReceiveCoupon(HashMap map, int position) {
        // Claims one coupon. map carries couponId, and position must index the list now held in
        // mCouponData so the owned flag lands on the tapped row.
        OkHttpUtils
                .postString()
                .url(receiveCouponURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AddCouponCallBack() {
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
                        // A failed claim only shows a toast; the row keeps its selected state and
                        // is not marked as owned.
                        Toast.makeText(ProductDetailActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(AddCouponResponseData response, int id) {
                        if (response.getCode() == 0) { // 领取成功
                            // Sets the owned flag on the local row and redraws only that row,
                            // without requesting the list again.
                            mCouponData.getData().getCouponList().get(position).setHasOwned(1);
                            mCouponAdapter.notifyItemChanged(position);
                            Toast.makeText(ProductDetailActivity.this, getResources().getString(R.string.successfully_received), Toast.LENGTH_SHORT).show();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) { // token 过期
                            Toast.makeText(ProductDetailActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ProductDetailActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(ProductDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    // 查询可领取优惠券
    public void onListCoupon() {
        // Fetches the claimable coupons with an empty body; the popup opens only when the reply
        // has code 0.
        OkHttpUtils
                .postString()
                .url(userCouponURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ListCouponCallBack() {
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
                        Toast.makeText(ProductDetailActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ListCouponResponseData response, int id) {
                        if (response.getCode() == 0) { // 查询优惠券成功
                            // showPopupWindow must come first, because it creates mCouponAdapter;
                            // the fresh response is then stored and passed to that adapter. The
                            // item click handler reads mCouponData at tap time, so it sees this
                            // new response.
                            showPopupWindow();
                            mCouponData = response;
                            mCouponAdapter.setData(mCouponData);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) { // token 过期
                            Toast.makeText(ProductDetailActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ProductDetailActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(ProductDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    // 选择商品规格，加入购物车或立即购买
    private void showSpecificationPopupWindow() {
        // Two-button variant for adding to the cart or buying directly. Each call inflates new
        // views and rebinds the shared fields mReduce, mAdd, mNumber and the popup labels, so the
        // +/- and text listeners always act on the popup shown last.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_specification, null);
        mSpecificationPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 动画效果
        mSpecificationPopup.setAnimationStyle(R.style.popupwindow_anim_style);
        mSpecificationPopup.setContentView(view);
        // 显示在底部
        mSpecificationPopup.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        mSpecificationPopup.showAsDropDown(mView, 0, 0);
        ViewUtil.backgroundAlpha(this, 0.4f);
        mReduce = view.findViewById(R.id.specification_reduce);
        mAdd = view.findViewById(R.id.specification_add);
        mNumber = view.findViewById(R.id.specification_number);
        num = 1; // the new popup's field shows 1
        popupProductImage = view.findViewById(R.id.specification_image);
        popupProductName = view.findViewById(R.id.specification_name);
        popupProductPrice = view.findViewById(R.id.specification_price);
        addShoppingCart = view.findViewById(R.id.add_shopping_cart);
        buyNow = view.findViewById(R.id.buy_now);
        popupCloseImage = view.findViewById(R.id.specification_close_image);
        mSpecificationRecycle = view.findViewById(R.id.specification_recycle);

        // The header shows the product's main image, name and lowest price; selectedAttribute
        // replaces the price with the SKU price once it finds a match.
        Glide.with(view).load("https://shop.example" + productDetailResponseData.getData().getProduct().getImg()).apply(ImageUtil.options).into(popupProductImage);
        popupProductName.setText(productDetailResponseData.getData().getProduct().getName());
        popupProductPrice.setText(getResources().getString(R.string.money_symbol) + productDetailResponseData.getData().getProduct().getLowPrice());

        // The attribute adapter gets the specification groups and the SKU list, and reports each
        // selection change back to this activity through SKUInterface.
        mAdapter = new GoodsAttrsAdapter(this, productDetailResponseData.getData().getProduct().getSpecificationList(), productDetailResponseData.getData().getProduct().getSkuList());
        mAdapter.setSKUInterface(this);
        mSpecificationRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSpecificationRecycle.setAdapter(mAdapter);
        // Tags let the shared OnAddAndReduceListener tell the two buttons apart.
        mAdd.setTag("+");
        mReduce.setTag("-");

        popupCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing clears isChoose so a selection does not carry over to the next popup,
                // which starts with a new adapter.
                isChoose = false;
                mSpecificationPopup.dismiss();
                ViewUtil.backgroundAlpha(ProductDetailActivity.this, 1.0f);
            }
        });

        // 弹窗关闭时恢复背景
        mSpecificationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(ProductDetailActivity.this, 1f);
            }
        });

        // 加入购物车
        addShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding to the cart needs a complete SKU selection; without one a prompt is shown
                // and the popup stays open.
                if (isChoose) {
                    isChoose = false;
                    mSpecificationPopup.dismiss();
                    ViewUtil.backgroundAlpha(ProductDetailActivity.this, 1f);
                    // addCart runs after dismiss and reads num and productSkuId from fields, which
                    // keep their values after the popup closes.
                    addCart();
                } else {
                    Toast.makeText(ProductDetailActivity.this, getString(R.string.please_select_product_specifications), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 立即购买
        buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChoose) {
                    // num can be 0 after the field is emptied, or above 99 when typed directly.
                    // Example: typing 150 writes 99 back and ends the tap, so the user sees the
                    // corrected amount and taps again to go on.
                    if (num < 1 || num > 99) {
                        num = num < 1 ? 1 : 99;
                        mNumber.setText(String.valueOf(num));
                        return;
                    }
                    isChoose = false;
                    mSpecificationPopup.dismiss();
                    ViewUtil.backgroundAlpha(ProductDetailActivity.this, 1f);
                    Intent intent = new Intent(ProductDetailActivity.this, DetermineOrderActivity.class);
                    // The extra is the JSON string built by intentProductData.
                    intent.putExtra("productMessage", intentProductData());
                    startActivity(intent);
                } else {
                    Toast.makeText(ProductDetailActivity.this, getString(R.string.please_select_product_specifications), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same outside-touch rule as the coupon popup, except that it also clears isChoose.
        mSpecificationPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getY() < 0 || event.getY() > v.getHeight() || event.getX() < 0 || event.getX() > v.getWidth()) {
                    isChoose = false;
                    mSpecificationPopup.dismiss();
                    ViewUtil.backgroundAlpha(ProductDetailActivity.this, 1f);
                    return false;
                }
                return false;
            }
        });

        // New listener instances are created for each popup; they read the shared fields, not this
        // method's locals.
        mReduce.setOnClickListener(new OnAddAndReduceListener());
        mAdd.setOnClickListener(new OnAddAndReduceListener());
        mNumber.addTextChangedListener(new OnNumberTextChangeListener());
    }

    // 视频开始播放
    @OnClick(R.id.video_play_image_view)
    public void onVideoPlay() {
        // The video view is visible only after a first play, so a visible view means this tap
        // resumes after a pause.
        if (videoView.getVisibility() == View.VISIBLE) { // 再次点击播放
            videoView.start();
        } else { // 第一次点击播放
            // First play: swap the banner for the video, show the close button and the loading
            // indicator, and disable the video view so its tap-to-pause handler cannot fire until
            // onPrepared enables it.
            videoView.start();
            videoView.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            closeVideo.setVisibility(View.VISIBLE);
            loadingVideoView.setVisibility(View.VISIBLE);
            videoView.setEnabled(false);
        }
        // The play overlay hides in both cases; a pause or the end of playback shows it again.
        videoPlayImageView.setVisibility(View.GONE);
    }

    // 视频暂停播放
    @OnClick(R.id.video_view)
    public void onPauseVideo() {
        // Bound to the video view itself, so tapping the playing video pauses it and brings back
        // the play overlay.
        videoView.pause();
        videoPlayImageView.setVisibility(View.VISIBLE);
    }

    // 视频停止播放
    @OnClick(R.id.close_video)
    public void onCloseVideo() {
        // Stops playback and restores the banner layout; the error text is hidden as well, so a
        // later play starts without it.
        videoView.stopPlayback();
        videoView.setVisibility(View.GONE);
        banner.setVisibility(View.VISIBLE);
        videoPlayImageView.setVisibility(View.VISIBLE);
        closeVideo.setVisibility(View.GONE);
        loadingVideoView.setVisibility(View.GONE);
        videoErrorText.setVisibility(View.GONE);
    }

    /**
     * Banner taps do nothing; this method exists because the activity is passed as the banner's
     * listener in initBaseView.
     */
    @Override
    public void OnBannerClick(int position) {
    }

    // 选择 规格
    @Override
    public void selectedAttribute(String[] attr) {
        // Joins the selected values in the order the adapter supplies them; for example, {"Red",
        // "L"} gives "RedL".
        String s = "";
        for (int i = 0; i < attr.length; i++) {
            s += attr[i];
        }
        Log.e("select", s);
        // Reset first, so a selection that matches no SKU leaves the buy and cart buttons blocked.
        isChoose = false;
        // Each SKU's spec values are joined the same way and compared as text. The loop does not
        // stop at a match, so if several SKUs match, the price and id of the last one are kept.
        for (int i = 0; i < productDetailResponseData.getData().getProduct().getSkuList().size(); i++) {
            String k = "";
            for (int j = 0; j < productDetailResponseData.getData().getProduct().getSkuList().get(i).getSpcVOList().size(); j++) {
                k += productDetailResponseData.getData().getProduct().getSkuList().get(i).getSpcVOList().get(j).getSpcVal();
            }
            Log.e("product", k);
            if (s.equals(k)) {
                popupProductPrice.setText(getResources().getString(R.string.money_symbol) + productDetailResponseData.getData().getProduct().getSkuList().get(i).getPrice());
                isChoose = true;
                productSkuId = productDetailResponseData.getData().getProduct().getSkuList().get(i).getId();
                chooseProductIntentData.setProductSkuId(productSkuId); // 给跳转到 “订单” 界面添加 sku id 值
                chooseProductIntentData.setProductSize(s); // 给 跳转到 “订单” 界面 添加商品的规格
                chooseProductIntentData.setProductPrice(productDetailResponseData.getData().getProduct().getSkuList().get(i).getPrice());
            }
        }
        Log.e("selectedAttribute", String.valueOf(isChoose));
    }

    // 没有选择 规格
    @Override
    public void uncheckAttribute(String[] attr) {
        // Any incomplete selection blocks buying; the popup price keeps whatever value it showed
        // last.
        isChoose = false;
        Log.e("uncheckAttribute", String.valueOf(isChoose));
    }

    // 分享宝贝
    public void onProductShare() {
        // The share values come from initBaseView; before the detail reply all three are null.
        showSharePopWindow(sharePageURL, shareTitle, shareImageURL);
    }

    // 商品详情
    private void onProductDetail() {
        // Loads the product by id. A code-0 reply replaces productDetailResponseData and draws the
        // whole page; any other outcome leaves the placeholder in place.
        OkHttpUtils
                .postString()
                .url(productDetailURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ProductDetailCallBack() {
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
                        // After a failed load the placeholder stays, so the buy and cart gates
                        // keep returning early.
                        Toast.makeText(ProductDetailActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ProductDetailResponseData response, int id) {
                        if (response.getCode() == 0) { // 查询商品详情成功
                            productDetailResponseData = response;
                            initBaseView();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) { // token 过期
                            Toast.makeText(ProductDetailActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ProductDetailActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(ProductDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Shared by the "+" and "-" buttons, which are told apart by the tags set when the popup is
     * built. Button steps keep num between 1 and 99. At 99, "+" makes 100, which is undone, and
     * the text stays "99". At 1, "-" is undone the same way. An empty field resets num to 1 and
     * writes "1" instead of stepping. Every setText here also runs OnNumberTextChangeListener,
     * which stores the same value back into num.
     */
    class OnAddAndReduceListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            mNumber.clearFocus();
            String s = mNumber.getText().toString();
            // The text only decides between resetting and stepping; the step itself uses num,
            // which the text watcher keeps in step with the field. Example: typing 42 and then
            // pressing "+" gives 43.
            if (s == null || s.equals("")) {
                num = 1;
                mNumber.setText("1");
            } else {
                if (v.getTag().equals("+")) {
                    num++;
                    if (num > 99) {
                        num--;
                    } else {
                        mNumber.setText(String.valueOf(num));
                    }

                } else if (v.getTag().equals("-")) {
                    num--;
                    if (num < 1) {
                        num++;
                    } else {
                        mNumber.setText(String.valueOf(num));
                    }
                }
            }
        }
    }

    /**
     * Copies the field's text into num after each edit. Empty text stores 0, which the buy checks
     * later raise to 1, and a negative number leaves num unchanged. The cursor is moved to the
     * end, so text written by the +/- buttons leaves the caret after the last digit.
     */
    class OnNumberTextChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String s1 = s.toString();
            if (s1 == null || s1.equals("")) {
                num = 0;
            } else {
                int i = Integer.parseInt(s1);
                if (i >= 0) {
                    mNumber.setSelection(mNumber.getText().toString().length());
                    num = i;
                }
            }
        }
    }

    /**
     * Fills every section from productDetailResponseData and sets the ids that the buy gates,
     * favourite calls, review link and share link rely on; it runs once for each successful detail
     * reply.
     */
    private void initBaseView() {
        list_path = new ArrayList<>();
        list_text = new ArrayList<>();
        // deptId is compared with brandDeptId by all three buy and cart gates.
        deptId = productDetailResponseData.getData().getProduct().getDeptId(); // 商品所属的专柜id
        // Advertisement images arrive as one comma-separated string of paths; each path gets the
        // host prefix plus an empty title. Example: "/a.jpg,/b.jpg" gives two banner URLs and two
        // empty titles.
        String[] advertisementImages = productDetailResponseData.getData().getProduct().getImgAdvertisement().split(",");
        // 轮播图
        for (int i = 0; i < advertisementImages.length; i++) {
            list_path.add("https://shop.example" + advertisementImages[i]);
            list_text.add("");
        }

        // 视频播放
        if (productDetailResponseData.getData().getProduct().getVideo() == null || productDetailResponseData.getData().getProduct().getVideo().length() <= 0) {
            videoPlayImageView.setVisibility(View.GONE);
        } else {
            videoPath = "https://shop.example" + productDetailResponseData.getData().getProduct().getVideo();
            // The video plays through the local URL from HttpProxyCacheServer, so it streams
            // through the proxy's disk cache instead of straight from the host.
            proxy = MyApplication.getProxy(getApplicationContext());
            String proxyUrl = proxy.getProxyUrl(videoPath);
            videoView.setVideoPath(proxyUrl);
            // End of playback only brings back the play overlay; the view stays visible, so the
            // next tap takes the resume branch of onVideoPlay.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    videoPlayImageView.setVisibility(View.VISIBLE);
                }
            });

            // Once prepared, the spinner hides and the view is enabled so taps can pause it.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    loadingVideoView.setVisibility(View.GONE);
                    videoView.setEnabled(true);
                }
            });
            // Returning true marks the error as handled, so VideoView does not show its own error
            // dialog; the error text takes its place.
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    loadingVideoView.setVisibility(View.GONE);
                    videoErrorText.setVisibility(View.VISIBLE);
                    return true;
                }
            });
        }

        // 轮播图
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(list_text);
        //设置图片加载器
        banner.setImageLoader(new ImageLoaderUtil());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        // With auto-play on and a 3000 ms delay, the banner moves on every three seconds.
        banner.isAutoPlay(true);
        // 设置轮播时间
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片集合
        banner.setImages(list_path)
                //轮播图的监听
                .setOnBannerListener(this)
                //开始调用的方法，启动轮播图。
                .start();
        // 商品信息
        productName.setText(productDetailResponseData.getData().getProduct().getName());
        productPrice.setText(getResources().getString(R.string.money_symbol) + productDetailResponseData.getData().getProduct().getLowPrice());
        salesVolume.setText(getResources().getString(R.string.sales_volume_symbol) + productDetailResponseData.getData().getProduct().getMonthlySale() + getResources().getString(R.string.product_unit));
        // productId is set here, so the favourite, review and cart calls send 0 until this has
        // run.
        productId = productDetailResponseData.getData().getProduct().getId();
        // The brand row is shown only when the reply has a department description, and that row is
        // what opens onBrand.
        if (productDetailResponseData.getData().getDeptDescription() != null) {
            brand.setText(productDetailResponseData.getData().getDeptDescription().getName());
            brandLayout.setVisibility(View.VISIBLE);
        } else {
            brandLayout.setVisibility(View.GONE);
        }
        // 商品评价
        reviewNumber.setText("(" + productDetailResponseData.getData().getCommnetCount() + ")");
        if (productDetailResponseData.getData().getCommnetCount() == 0) {
            reviewLayout.setVisibility(View.GONE);
            notCommented.setVisibility(View.VISIBLE);
            viewAll.setVisibility(View.GONE);
            viewAllLayout.setClickable(false);
        } else {
            reviewLayout.setVisibility(View.VISIBLE);
            notCommented.setVisibility(View.GONE);
            viewAll.setVisibility(View.VISIBLE);
            viewAllLayout.setClickable(true);

            Glide.with(this).load("https://shop.example" + productDetailResponseData.getData().getComment().getAvatar()).apply(ImageUtil.options).into(avatarImage);
            reviewName.setText(productDetailResponseData.getData().getComment().getUserName());
            reviewRating.setRating(productDetailResponseData.getData().getComment().getScore());
            reviewContent.setText(productDetailResponseData.getData().getComment().getContent());

            // Labels arrive as one comma-separated string. An empty string hides the label list,
            // and empty pieces, such as the one between two adjacent commas, are skipped.
            if (productDetailResponseData.getData().getComment().getCommentLabelJson().equals("")) {
                mProductLabelRecycleView.setVisibility(View.GONE);
            } else {
                String[] commentLabel = productDetailResponseData.getData().getComment().getCommentLabelJson().split(",");
                for (int i = 0; i < commentLabel.length; i++) {
                    if (!commentLabel[i].equals("")) {
                        mLabelData.add(commentLabel[i]);
                    }
                }
                mAssessLabelAdapter.setData(mLabelData);
            }
        }

        // Detail images are split the same way, with empty pieces dropped; the paths go to the
        // adapter without the host prefix.
        String[] albumImgs = productDetailResponseData.getData().getProduct().getAlbumImgs().split(",");
        for (int i = 0; i < albumImgs.length; i++) {
            if (!albumImgs[i].equals("")) {
                mDetailImageString.add(albumImgs[i]);
            }
        }
        detailImageAdapter.setData(mDetailImageString);

        // An empty recommend list hides the heading, its divider and the grid.
        if (productDetailResponseData.getData().getRecommendList().size() == 0) {
            recommendYouLine.setVisibility(View.GONE);
            recommendYou.setVisibility(View.GONE);
            mRecommendRecycle.setVisibility(View.GONE);
        } else {
            recommendYouLine.setVisibility(View.VISIBLE);
            recommendYou.setVisibility(View.VISIBLE);
            mRecommendRecycle.setVisibility(View.VISIBLE);
            mProductListAdapter.setData(productDetailResponseData);
        }

        // 收藏
        if (productDetailResponseData.getData().getIsCollected() == 0) {
            collectImage.setImageResource(R.mipmap.mall_icon_collet);
            collectStatus = false;
        } else {
            collectImage.setImageResource(R.mipmap.mall_icon_collet_select);
            collectStatus = true;
        }

        // Product id, image and name go into the order data here; SKU, size and price come from
        // selectedAttribute, and quantity and type from intentProductData.
        chooseProductIntentData.setProductId(productDetailResponseData.getData().getProduct().getId());
        chooseProductIntentData.setProductImage(productDetailResponseData.getData().getProduct().getImg());
        chooseProductIntentData.setProductName(productDetailResponseData.getData().getProduct().getName());
        // 分享产品
        sharePageURL = ApiUtil.BASE_SHARE_URL + "?id=" + productId + "&type=" + productType + "&barginActivityUserId=&groupActivityUserId=&activityId=&lang=" + ApiUtil.BASE_LANGUAGE
                + "&shareCode=" + new Gson().fromJson(UserUtil.userInfo(ProductDetailActivity.this), LoginResponseData.class).getData().getBindUser().getShareCode();
        // The share link puts productId and productType into the query, leaves the activity
        // parameters empty, and appends the share code that Gson parses from the stored user info
        // JSON. Example: productId 12 gives "?id=12&type=0&..." after the base share URL.
        Log.e("sharePageURL", sharePageURL);
        shareTitle = productDetailResponseData.getData().getProduct().getName();
        // The share image is the product's main image with the host prefix.
        shareImageURL = "https://shop.example" + productDetailResponseData.getData().getProduct().getImg();
    }

    // 构造 立即购买 跳转需要的参数
    private String intentProductData() {
        // Quantity and type are written just before serializing, so the JSON carries the num in
        // effect when the button was tapped.
        chooseProductIntentData.setQuantity(num); // 给跳转到 “订单” 界面添加 商品数量
        chooseProductIntentData.setProductType(productType); // 给 跳转到 “订单” 界面 添加 商品类型
        // The result becomes the "productMessage" extra for the order screen.
        return new Gson().toJson(chooseProductIntentData, ChooseProductIntentData.class);
    }


    // 返回上级页面
    @OnClick(R.id.return_layout)
    public void onReturn() {
        finish();
    }

    // 品牌介绍
    @OnClick(R.id.brand_layout)
    public void onBrand() {
        Intent intent = new Intent(this, BrandIntroductionActivity.class);
        // The brand icon path and text are passed on unchanged to the brand screen.
        intent.putExtra("imagePath", productDetailResponseData.getData().getDeptDescription().getIcon());
        intent.putExtra("brandContent", productDetailResponseData.getData().getDeptDescription().getContent());
        startActivity(intent);
    }

    // 在线客服
    @OnClick(R.id.customer_service_layout)
    public void onCustomerService() {
        // The bundle and service number are handed to the chat intent builder as given, with
        // KeFuChatActivity as the target screen.
        Bundle bundle = new Bundle();
        bundle.putInt("img_selected", 4);
        startActivity(new IntentBuilder(this)
                .setTargetClass(KeFuChatActivity.class)
                .setServiceIMNumber("service2")
                .setShowUserNick(true)
                .setBundle(bundle)
                .build());

    }

    // 全部评论
    @OnClick(R.id.view_all_layout)
    public void onViewAll() {
        Intent intent = new Intent(this, EvaluationDetailActivity.class);
        // The review list is opened by productId, which is 0 before the detail reply.
        intent.putExtra("productId", productId);
        startActivity(intent);
    }

    // 加入购物车
    @OnClick(R.id.add_shopping_cart_layout)
    public void onAddShoppingCart() {
        // Same gate as onChooseSpecification. buyOrAddCart is set before the popup opens, so its
        // single confirm button knows which action to run.
        if (productDetailResponseData.getData() == null) {
            return;
        }
        if (brandDeptId == deptId) {
            buyOrAddCart = 1;
            showSpecificationBuyPopupWindow();
        } else {
            showNotBuyPopupWindow();
        }
    }

    // 立即购买
    @OnClick(R.id.buy_immediately_layout)
    public void onBuyNow() {
        if (productDetailResponseData.getData() == null) {
            return;
        }
        if (brandDeptId == deptId) {
            buyOrAddCart = 2;
            showSpecificationBuyPopupWindow();
        } else {
            showNotBuyPopupWindow();
        }
    }

    // 选择商品规格，按 buyOrAddCart 加入购物车或立即购买
    private void showSpecificationBuyPopupWindow() {
        // Single-button variant opened from the bottom bar: the determine button either adds to
        // the cart or opens the order screen, depending on buyOrAddCart. Like the two-button
        // version, it rebinds the shared fields and starts num at 1.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_specification_single, null);
        mSpecificationPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 动画效果
        mSpecificationPopup.setAnimationStyle(R.style.popupwindow_anim_style);
        mSpecificationPopup.setContentView(view);
        // 显示在底部
        mSpecificationPopup.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        mSpecificationPopup.showAsDropDown(mView, 0, 0);
        // Lets the popup's content view take focus in touch mode.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        ViewUtil.backgroundAlpha(this, 0.4f);
        mReduce = view.findViewById(R.id.specification_reduce);
        mAdd = view.findViewById(R.id.specification_add);
        mNumber = view.findViewById(R.id.specification_number);
        num = 1; // the new popup's field shows 1
        popupProductImage = view.findViewById(R.id.specification_image);
        popupProductName = view.findViewById(R.id.specification_name);
        popupProductPrice = view.findViewById(R.id.specification_price);
        determine = view.findViewById(R.id.determine_order);
        popupCloseImage = view.findViewById(R.id.specification_close_image);
        mSpecificationRecycle = view.findViewById(R.id.specification_recycle);

        Glide.with(view).load("https://shop.example" + productDetailResponseData.getData().getProduct().getImg()).apply(ImageUtil.options).into(popupProductImage);
        popupProductName.setText(productDetailResponseData.getData().getProduct().getName());
        popupProductPrice.setText(getResources().getString(R.string.money_symbol) + productDetailResponseData.getData().getProduct().getLowPrice());

        mAdapter = new GoodsAttrsAdapter(this, productDetailResponseData.getData().getProduct().getSpecificationList(), productDetailResponseData.getData().getProduct().getSkuList());
        mAdapter.setSKUInterface(this);
        mSpecificationRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSpecificationRecycle.setAdapter(mAdapter);
        mAdd.setTag("+");
        mReduce.setTag("-");

        popupCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isChoose = false;
                mSpecificationPopup.dismiss();
                ViewUtil.backgroundAlpha(ProductDetailActivity.this, 1.0f);
            }
        });

        // 弹窗关闭时恢复背景
        mSpecificationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(ProductDetailActivity.this, 1f);
            }
        });

        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 adds to the cart; any other value, which here means 2, goes to order
                // confirmation.
                if (buyOrAddCart == 1) {
                    if (isChoose) {
                        // The request starts before the popup closes; it reads fields that outlive
                        // the popup, so the order does not matter.
                        addCart();
                        isChoose = false;
                        mSpecificationPopup.dismiss();
                        ViewUtil.backgroundAlpha(ProductDetailActivity.this, 1f);
                    } else {
                        Toast.makeText(ProductDetailActivity.this, getString(R.string.please_select_product_specifications), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (isChoose) {
                        // Same clamp as in the two-button popup: an out-of-range num is corrected
                        // in the field and the tap ends.
                        if (num < 1 || num > 99) {
                            num = num < 1 ? 1 : 99;
                            mNumber.setText(String.valueOf(num));
                            return;
                        }
                        isChoose = false;
                        mSpecificationPopup.dismiss();
                        ViewUtil.backgroundAlpha(ProductDetailActivity.this, 1f);
                        Intent intent = new Intent(ProductDetailActivity.this, DetermineOrderActivity.class);
                        intent.putExtra("productMessage", intentProductData());
                        startActivity(intent);
                    } else {
                        Toast.makeText(ProductDetailActivity.this, getString(R.string.please_select_product_specifications), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        mSpecificationPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getY() < 0 || event.getY() > v.getHeight() || event.getX() < 0 || event.getX() > v.getWidth()) {
                    isChoose = false;
                    mSpecificationPopup.dismiss();
                    ViewUtil.backgroundAlpha(ProductDetailActivity.this, 1f);
                    return false;
                }
                return false;
            }
        });

        mReduce.setOnClickListener(new OnAddAndReduceListener());
        mAdd.setOnClickListener(new OnAddAndReduceListener());
        mNumber.addTextChangedListener(new OnNumberTextChangeListener());

    }

    // 加入购物车
    private void addCart() {
        // Every value is sent as a string, and questionnaireRecordId is always empty here;
        // productSkuId is whatever selectedAttribute matched last.
        HashMap map = new HashMap();
        map.put("productId", String.valueOf(productId));
        map.put("productSkuId", String.valueOf(productSkuId));
        map.put("quantity", String.valueOf(num));
        map.put("productType", String.valueOf(productType));
        map.put("questionnaireRecordId", "");
        OkHttpUtils
                .postString()
                .url(addCartURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AddCartCallBack() { // 加入购物车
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
                        Toast.makeText(ProductDetailActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(AddCartResponseData response, int id) {
                        if (response.getCode() == 0) { // 加入购物车成功
                            Toast.makeText(ProductDetailActivity.this, getResources().getString(R.string.add_shopping_cart_success), Toast.LENGTH_SHORT).show();
                            // On success a message is posted on the default EventBus so
                            // subscribers can refresh their cart state; the popup has already
                            // closed by this point.
                            EventBus.getDefault().post(new EventBusMessage("mini_program", "UpdateCartStatus"));
                        } else if (response.getCode() == 5002 || response.getCode() == 403) { // token 过期
                            Toast.makeText(ProductDetailActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ProductDetailActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(ProductDetailActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


}
