/*
 * Shows the mall home page: a banner carousel, three product sections, a coupon entry, and search
 * and scan shortcuts, each filled by its own POST request to the mall API. onCreateView binds the
 * views, builds the three section adapters and the coupon adapter around empty response objects,
 * and then fires the banner, home-product and coupon-list requests; each callback replaces its
 * shared response field and pushes it into its adapter. Every callback reads the result code the
 * same way: 0 updates the views, 5002 or 403 sends the user to LoginActivity, and any other code
 * shows the server's message. Pull-to-refresh repeats only the banner and home-product requests.
 * Tapping the coupon image opens a popup listing coupons, and tapping a coupon there posts a claim
 * and marks that row owned on success.
 */
package com.ixmenex.opal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.activity.BargainDetailActivity;
import com.ixmenex.opal.activity.BargainListActivity;
import com.ixmenex.opal.activity.LoginActivity;
import com.ixmenex.opal.activity.MainActivity;
import com.ixmenex.opal.activity.MallSearchActivity;
import com.ixmenex.opal.activity.ProductDetailActivity;
import com.ixmenex.opal.activity.ProductListActivity;
import com.ixmenex.opal.activity.SingleDetailActivity;
import com.ixmenex.opal.activity.SingleListActivity;
import com.ixmenex.opal.adapter.BargainEventAdapter;
import com.ixmenex.opal.adapter.CouponAdapter;
import com.ixmenex.opal.adapter.HotSaleAdapter;
import com.ixmenex.opal.adapter.SingleEventAdapter;
import com.ixmenex.opal.bean.AddCouponResponseData;
import com.ixmenex.opal.bean.GetBannerResponseData;
import com.ixmenex.opal.bean.ListCouponResponseData;
import com.ixmenex.opal.bean.MallHomeResponseData;
import com.ixmenex.opal.callback.AddCouponCallBack;
import com.ixmenex.opal.callback.GetBannerCallBack;
import com.ixmenex.opal.callback.ListCouponCallBack;
import com.ixmenex.opal.callback.MallHomeCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.ImageLoaderUtil;
import com.ixmenex.opal.util.ImageUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.ViewUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Hosts the mall tab and registers itself as the banner's click listener through
 * setOnBannerListener(this) in initBannerView.
 */
public class MallFragment extends Fragment implements OnBannerListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.hot_sale_recycle)
    RecyclerView mHotSaleRecycle;
    @BindView(R.id.single_event_recycle)
    RecyclerView mSingleEventRecycle;
    @BindView(R.id.bargain_event_recycle)
    RecyclerView mBargainEventRecycle;
    @BindView(R.id.hot_sale_view)
    TextView hotSaleView;
    @BindView(R.id.single_event_view)
    TextView singleEventView;
    @BindView(R.id.bargain_event_view)
    TextView bargainEventView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.coupon_image)
    ImageView couponImage;
    @BindView(R.id.coupon_card)
    CardView couponCard;

    /**
     * Root view from onCreateView; it is also the anchor the coupon popup is shown against.
     */
    private View view;
    /**
     * The popup currently open, kept as a field so the close button and the touch interceptor can
     * dismiss it; each call to showPopupWindow replaces it with a new one.
     */
    private PopupWindow mPopupWindow;

    /**
     * Read once in initData and sent as the token header on all four requests, so a token changed
     * later is not picked up until the view is created again.
     */
    private String token;
    private CouponAdapter mCouponAdapter;
    private HotSaleAdapter mHotSaleAdapter;
    private SingleEventAdapter mSingleEventAdapter;
    private BargainEventAdapter mBargainEventAdapter;
    /**
     * Starts as an empty response so the coupon adapter can be built before any data arrives; it
     * is replaced only when the coupon list comes back non-empty, and the popup click handler
     * reads it to find the tapped coupon's id.
     */
    private ListCouponResponseData mCouponData;
    /**
     * Starts empty and is replaced by each successful home-page response; the item click handlers
     * read it at click time, so a tapped position indexes the response last handed to the
     * adapters.
     */
    private MallHomeResponseData mallHomeResponseData;
    /**
     * Image URLs and captions for the banner, rebuilt on every banner response and always the same
     * length.
     */
    private List<String> list_path;
    private List<String> list_text;

    private String getBannerURL = "https://mall-api.example/api/file/findBanner?serviceType=4";
    private String mallHomeURL = "https://mall-api.example/api/product/homepage";
    private String userCouponURL = "https://mall-api.example/api/coupon/listCoupon";
    private String receiveCouponURL = "https://mall-api.example/api/coupon/addCoupon";

    /**
     * Matched in onActivityResult to pick out the scanner's result from other activity results.
     */
    private int REQUEST_CODE_SCAN = 111;
    /**
     * Id of the coupon last tapped in the popup.
     */
    private int couponId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mall, container, false);
        // Binding must come before initView, which uses the @BindView fields.
        ButterKnife.bind(this, view);
        // initData must run before initView: the adapters are built from the response objects it
        // creates, and the requests below send the token it reads.
        initData();
        initView();
        // Each of these requests updates only its own part of the page when it returns.
        onGetBanner();
        onGetMallHomeProduct();
        onListCoupon();
        return view;
    }

    private void initData() {
        token = TokenUtil.stringToken(getActivity());
        mallHomeResponseData = new MallHomeResponseData();
        mCouponData = new ListCouponResponseData();
    }

    private void initView() {
        mHotSaleAdapter = new HotSaleAdapter(mallHomeResponseData, getContext());
        // Hot products are laid out two per row.
        mHotSaleRecycle.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mHotSaleRecycle.setAdapter(mHotSaleAdapter);

        mHotSaleAdapter.setOnItemListener(new HotSaleAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                // The id comes from the response stored in mallHomeResponseData, the same one
                // initProductView hands to this adapter.
                intent.putExtra("id", mallHomeResponseData.getData().getHotProductList().get(position).getId());
                startActivity(intent);
            }
        });

        mSingleEventAdapter = new SingleEventAdapter(mallHomeResponseData, getContext());
        mSingleEventRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mSingleEventRecycle.setAdapter(mSingleEventAdapter);

        mSingleEventAdapter.setOnItemListener(new SingleEventAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getActivity(), SingleDetailActivity.class);
                // Same lookup, against getGroupProductList.
                intent.putExtra("id", mallHomeResponseData.getData().getGroupProductList().get(position).getId());
                startActivity(intent);
            }
        });

        mBargainEventAdapter = new BargainEventAdapter(mallHomeResponseData, getContext());
        mBargainEventRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBargainEventRecycle.setAdapter(mBargainEventAdapter);

        mBargainEventAdapter.setOnItemListener(new BargainEventAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getActivity(), BargainDetailActivity.class);
                // Same lookup against getBarginProduct, passed as the id extra to
                // BargainDetailActivity.
                intent.putExtra("id", mallHomeResponseData.getData().getBarginProduct().get(position).getId());
                startActivity(intent);
            }
        });

        // Only pull-down refresh is used; loading more at the bottom is turned off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the banner and home products but not the coupon list; the
                // spinner is stopped in the home request's onAfter.
                onGetBanner();
                onGetMallHomeProduct();
            }
        });

        // Built now with the empty coupon data so the popup always has an adapter; onListCoupon
        // fills it later.
        mCouponAdapter = new CouponAdapter(mCouponData, getContext());
    }


    public void onGetBanner() {
        OkHttpUtils.postString().addHeader("token", token).addHeader("lang", ApiUtil.BASE_LANGUAGE).url(getBannerURL).content("").mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new GetBannerCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback can arrive after the fragment has left its activity;
                        // returning early skips the Toast and getResources(), which throws when
                        // the fragment is not attached.
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(GetBannerResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        // Code 0 with null data leaves the current banner unchanged.
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                initBannerData(response);
                            }

                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            // Codes 5002 and 403 mean the session is no longer valid: the user is
                            // told, and LoginActivity starts as the root of a new task, clearing
                            // the activities behind it.
                            Toast.makeText(getActivity(), getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getActivity(), LoginActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        } else {
                            // Any other code shows the server's own message.
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Turns the banner response into parallel lists for the Banner view: each file path gets the
     * API host prefixed, and each image gets an empty caption so the title list matches the image
     * list in size. For example, a response with three entries gives three full URLs and three
     * empty strings, and initBannerView then restarts the carousel with them.
     */
    public void initBannerData(GetBannerResponseData getBannerResponseData) {
        list_path = new ArrayList<>();
        list_text = new ArrayList<>();
        for (int i = 0; i < getBannerResponseData.getData().size(); i++) {
            list_path.add("https://mall-api.example" + getBannerResponseData.getData().get(i).getFilePath());
            list_text.add("");
        }
        initBannerView();
    }

    public void initBannerView() {
        // Reconfigured on every call: circle indicator centred, default transition, auto-play
        // every 3000 ms, images loaded through ImageLoaderUtil.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setBannerTitles(list_text);
        banner.setImageLoader(new ImageLoaderUtil());
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setImages(list_path)
                .setOnBannerListener(this)
                .start();
    }

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Each "more" link below opens the full list for its section; initProductView sets whether it
     * is visible.
     */
    @OnClick(R.id.hot_sale_view)
    public void onHotSaleView() {
        startActivity(new Intent(getActivity(), ProductListActivity.class));
    }

    @OnClick(R.id.single_event_view)
    public void onSingleEventView() {
        startActivity(new Intent(getActivity(), SingleListActivity.class));
    }

    @OnClick(R.id.bargain_event_view)
    public void onBargainEventView() {
        startActivity(new Intent(getActivity(), BargainListActivity.class));
    }

    @OnClick(R.id.mall_search)
    public void onMallSearch() {
        startActivity(new Intent(getActivity(), MallSearchActivity.class));
    }


    @OnClick(R.id.mall_scan)
    public void onMallScan() {
        // Opens the ZXing capture screen; its result comes back to onActivityResult under
        // REQUEST_CODE_SCAN.
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        /*ZxingConfig是配置类  可以设置是否显示底部布局，闪光灯，相册，  是否播放提示音  震动等
         * */
        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(true);
        config.setPlayBeep(false);//是否播放扫描声音
        config.setShake(false);//是否震动
        config.setShowAlbum(true);//是否显示相册
        config.setShowFlashLight(true);//是否显示闪光灯
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 接收二维码扫描结果
         */
        if (requestCode == REQUEST_CODE_SCAN) {
            //返回扫描结果
            if (resultCode == Activity.RESULT_OK && data != null) {
                //取得扫描结果
                String content = data.getStringExtra("codedContent");
                // The app's own share links open in MainActivity as a shared link does; other texts are ignored.
                if (content != null && content.startsWith(ApiUtil.BASE_SHARE_URL)) {
                    // The scanned text becomes the data of an explicit ACTION_VIEW intent, so it
                    // goes straight to MainActivity.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(content), getActivity(), MainActivity.class));
                }
            }

        }
    }

    @OnClick(R.id.coupon_image)
    public void onGetCoupon() {
        showPopupWindow();
    }

    private void showPopupWindow() {
        // A new popup is inflated on every tap, but it reuses the single mCouponAdapter, so the
        // list keeps its data and owned marks between openings.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_coupon, null);
        // The final true makes the popup focusable, so it takes focus while shown.
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setAnimationStyle(R.style.popupwindow_anim_style);
        mPopupWindow.setContentView(contentView);
        //设置点击外部之后 隐藏
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.showAsDropDown(view, 0, 0);
        // Dims the activity behind the popup to 40%; the close button, the dismiss listener and
        // the touch interceptor each set it back to 1.
        ViewUtil.backgroundAlpha(getActivity(), 0.4f);

        ImageView closeImage;
        RecyclerView couponRecycle;
        closeImage = (ImageView) contentView.findViewById(R.id.popup_coupon_close);
        couponRecycle = (RecyclerView) contentView.findViewById(R.id.coupon_recycle);
        couponRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Change animations are turned off below so the row refreshed by notifyItemChanged after a
        // claim updates in place without a cross-fade.
        couponRecycle.setAdapter(mCouponAdapter);
        ((SimpleItemAnimator) couponRecycle.getItemAnimator()).setSupportsChangeAnimations(false);

        mCouponAdapter.setOnItemClickListener(new CouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Highlights the tapped row, then claims it: the map becomes the JSON body, for
                // example {"couponId":12} for coupon id 12, and the position is passed on so the
                // same row can be marked owned.
                mCouponAdapter.setDefSelect(position);
                couponId = mCouponData.getData().getCouponList().get(position).getId();
                HashMap h = new HashMap();
                h.put("couponId", couponId);
                onReceiveCoupon(h, position);
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                ViewUtil.backgroundAlpha(getActivity(), 1f);
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(getActivity(), 1f);
            }
        });
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Coordinates are relative to the popup content, so a point below zero or past its
                // width or height lies outside the popup and dismisses it.
                if (event.getY() < 0 || event.getY() > v.getHeight() || event.getX() < 0 || event.getX() > v.getWidth()) {
                    mPopupWindow.dismiss();
                    ViewUtil.backgroundAlpha(getActivity(), 1f);
                }
                // Returning false lets the popup handle the touch as usual.
                return false;
            }
        });
    }

    public void onGetMallHomeProduct() {
        OkHttpUtils.postString().url(mallHomeURL).addHeader("token", token).addHeader("lang", ApiUtil.BASE_LANGUAGE).content("").mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new MallHomeCallBack() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(MallHomeResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            // The new response replaces the field the item click handlers read,
                            // and is then pushed to all three adapters.
                            mallHomeResponseData = response;
                            initProductView();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getActivity(), LoginActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        } else {
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Hands the current home response to the three adapters and sets each section's "more" link
     * and the coupon image from it. A "more" link appears only when its list is long enough: 8 or
     * more hot products, 4 or more group or bargain products; for example 7 hot products hide the
     * hot-sale link and 8 show it.
     */
    private void initProductView() {
        mBargainEventAdapter.setData(mallHomeResponseData);
        mSingleEventAdapter.setData(mallHomeResponseData);
        mHotSaleAdapter.setData(mallHomeResponseData);

        if (mallHomeResponseData.getData().getHotProductList().size() < 8) {
            hotSaleView.setVisibility(View.GONE);
        } else {
            hotSaleView.setVisibility(View.VISIBLE);
        }

        if (mallHomeResponseData.getData().getGroupProductList().size() < 4) {
            singleEventView.setVisibility(View.GONE);
        } else {
            singleEventView.setVisibility(View.VISIBLE);
        }
        if (mallHomeResponseData.getData().getBarginProduct().size() < 4) {
            bargainEventView.setVisibility(View.GONE);
        } else {
            bargainEventView.setVisibility(View.VISIBLE);
        }

        // The coupon image shows whenever the home page reports at least one coupon; its picture
        // is loaded only when an image file is given, with the API host prefixed to the file path.
        if (mallHomeResponseData.getData().getCoupon().getCouponSize() > 0) {
            couponImage.setVisibility(View.VISIBLE);
            if (getActivity() != null && mallHomeResponseData.getData().getCoupon().getImageFile() != null) {
                Glide.with(getActivity()).load("https://mall-api.example" +
                        mallHomeResponseData.getData().getCoupon().getImageFile().getFilePath()).apply(ImageUtil.options).into(couponImage);
            }
        } else {
            couponImage.setVisibility(View.GONE);
        }
    }

    public void onListCoupon() {
        OkHttpUtils.postString().url(userCouponURL).addHeader("token", token).addHeader("lang", ApiUtil.BASE_LANGUAGE).content("").mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new ListCouponCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ListCouponResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            // An empty list hides the coupon card and keeps the previous
                            // mCouponData, so the popup adapter still holds the last non-empty
                            // list.
                            if (response.getData().getCouponList().size() == 0) {
                                couponCard.setVisibility(View.GONE);
                            } else {
                                couponCard.setVisibility(View.VISIBLE);
                                // A non-empty list replaces the shared data that the popup click
                                // handler and onReceiveCoupon index into.
                                mCouponData = response;
                                mCouponAdapter.setData(mCouponData);
                            }
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getActivity(), LoginActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        } else {
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Posts the claim for one coupon, with the map serialized by Gson as the JSON body. On code 0
     * it sets hasOwned to 1 on the coupon at position in mCouponData and redraws only that row;
     * other codes get the same login and message handling as the other requests.
     */
    public void onReceiveCoupon(HashMap h, final int position) {
        OkHttpUtils.postString().url(receiveCouponURL).addHeader("token", token).addHeader("lang", ApiUtil.BASE_LANGUAGE).content(new Gson().toJson(h)).mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new AddCouponCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(AddCouponResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            mCouponData.getData().getCouponList().get(position).setHasOwned(1);
                            mCouponAdapter.notifyItemChanged(position);
                            Toast.makeText(getContext(), getResources().getString(R.string.successfully_received), Toast.LENGTH_SHORT).show();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getActivity(), LoginActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        } else {
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


}
