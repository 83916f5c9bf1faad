/*
 * Shows one mall product with its group-buy teams. The id from the launching intent is posted to
 * the detail endpoint, and the response fills the banner, the optional video, the review preview,
 * the album images, the team list and the share data. The stored response stays null until that
 * request succeeds, and both buy handlers return early until then. Buying alone, starting a group
 * and joining a listed team all pass a brand check against the user's own brand, then open the
 * same specification popup. There the SKU match and the quantity are gathered into one
 * ChooseProductIntentData, which goes to the order screen as JSON. The collect icon sends an add
 * or a delete request according to the last known collect state, and each of the three requests
 * sends the user to login on a session-expired code.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatRatingBar;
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
import android.view.WindowManager;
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

import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.AssessLabelAdapter;
import com.ixmenex.opal.adapter.DetailImageAdapter;
import com.ixmenex.opal.adapter.ParticipateSingleAdapter;
import com.ixmenex.opal.adapter.SingleAttrsAdapter;
import com.ixmenex.opal.application.MyApplication;
import com.ixmenex.opal.bean.ChooseProductIntentData;
import com.ixmenex.opal.bean.CollectProductResponseData;
import com.ixmenex.opal.bean.DeleteCollectResponseData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.SingleDetailResponseData;
import com.ixmenex.opal.bean.TimeDownBean;
import com.ixmenex.opal.callback.CollectProductCallBack;
import com.ixmenex.opal.callback.DeleteCollectCallBack;
import com.ixmenex.opal.callback.SingleDetailCallBack;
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
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives SKU selection events from SingleAttrsAdapter through SKUInterface and banner taps
 * through OnBannerListener. Several public no-argument methods are view actions that read state
 * set by initBaseView, such as productId, collectStatus and the share fields.
 */
public class SingleDetailActivity extends BaseShareActivity implements OnBannerListener,SKUInterface {

    @BindView(R.id.view_all)
    TextView viewAll;
    @BindView(R.id.view_all_layout)
    RelativeLayout viewAllLayout;
    @BindView(R.id.review_layout)
    LinearLayout reviewLayout;
    @BindView(R.id.not_commented)
    TextView notCommented;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.product_label_recycle_view)
    RecyclerView mProductLabelRecycleView;
    /**
     * Review labels for the first comment. The same list object is handed to AssessLabelAdapter in
     * initView, and initBaseView fills it later and then calls setData.
     */
    private List<String> mLabelData;
    private AssessLabelAdapter mAssessLabelAdapter;
    @BindView(R.id.edit)
    RecyclerView detailImageRecycler;
    /**
     * Holds the number of entries in the response's group team list. It is shown in
     * groupNumberPeople, and 0 hides the whole team section.
     */
    private int groupSize; //拼单人数
    /**
     * Bound by ButterKnife, then replaced by the RecyclerView inside each newly inflated
     * specification popup.
     */
    @BindView(R.id.d_specification_recycle)
    RecyclerView mSpecificationRecycle;
    @BindView(R.id.collect_image)
    ImageView collectImage;
    /**
     * A new popup is created on every open. This field points at the latest one, which its own
     * listeners dismiss.
     */
    private PopupWindow mSpecificationPopup;
    private TextView mReduce, mAdd ;
    private EditText mNumber;
    @BindView(R.id.brand)
    TextView brand;
    private SingleAttrsAdapter mAdapter;
    @BindView(R.id.root_view)
    View mView;
    private HttpProxyCacheServer proxy;
    /**
     * Set by the buy handlers or by a team tap before the specification popup opens. It is copied
     * into the order data only when the order is confirmed.
     */
    private int productType;//商品购买类型：0.单独购买，2.拼团，4.参与拼单
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.brand_layout)
    RelativeLayout brandLayout;
    @BindView(R.id.review_number)
    TextView reviewNumber;
    @BindView(R.id.sales_volume)
    TextView salesVolume;
    private TextView individualShopping;
    /**
     * Drives collectOrCancel: true sends a delete request and false an add request. It changes
     * only when the detail loads or when a collect response has code 0.
     */
    private boolean collectStatus =false;//用户是否已收藏该产品
    /**
     * Both collect endpoints take a JSON body of the form {"productId": n} plus token and lang
     * headers.
     */
    private String collectURL = "https://mall.example/api/userProduct/addUserProduct";
    private String deleteCollectURL = "https://mall.example/api/userProduct/deleteUserProduct";
    private TextView groupShopping;
    /**
     * Builds up the order payload in stages. Product id, image and name are set on load; size, SKU
     * id and price on a SKU match; the group leader id on a team tap; and quantity, type and
     * activity id in intentProductData.
     */
    private  ChooseProductIntentData chooseProductIntentData;
    /**
     * Quantity shown in the popup. The buttons keep it within 1 to 99, but the text watcher can
     * set any non-negative typed value, including 0 for empty text, so the confirm handler clamps
     * it again.
     */
    private  int num =1;
    private TextView popupProductName;
    private ImageView popupProductImage;
    private TextView popupProductPrice;
    private  TextView determineOrder;
    private ImageView popupCloseImage;
    private TextView timeCountdown;
    /**
     * True only while the latest selection string equals the value string of some SKU. The confirm
     * button refuses to order otherwise.
     */
    private boolean isChoose =false;
    /**
     * Body of the detail request, {"id": id}, serialized by Gson from this raw HashMap.
     */
    private HashMap map;
    private String singleDetailURL = "https://mall.example/api/group/detail";
    private SingleDetailResponseData singleDetailResponseData;
    private PopupWindow mPopupWindow;
    /**
     * Compared with brandDeptId before buying. When the two differ, the not-buy popup is shown
     * instead of the specification popup.
     */
    private int deptId;//当前产品品牌
    private int brandDeptId;//用户品牌
    private int productId;
    /**
     * Banner image URLs and their matching titles. list_text receives one empty title per image,
     * so both lists keep the same length.
     */
    private List<String> list_path;
    private List<String> list_text;
    @BindView(R.id.group_layout)
    LinearLayout groupLayout;
    private TextView quotaNumber;
    @BindView(R.id.participate_recycle)
    RecyclerView mParticipateRecycle;
    /**
     * Starts empty and is replaced by the response's own team list. Click positions from
     * ParticipateSingleAdapter index into it.
     */
    private List<SingleDetailResponseData.DataBean.GroupTeamListBean> mParticipateSingleResponseData;
    private ParticipateSingleAdapter mParticipateSingleAdapter;
    private  PopupWindow mGroupPopupWindow;
    /**
     * At most one countdown runs. It is cancelled before a new one is made, when the team popup is
     * dismissed, and in onDestroy.
     */
    private CountDownTimer mGroupCountDownTimer;
    private ImageView groupCloseImage;
    private ImageView avatarMainImage;
    private TextView participateGroup;
    private int groupLeaderId;//拼单团长用户id
    /**
     * Remaining milliseconds per team, in the same order as the team list, computed once at load
     * time.
     */
    private List<TimeDownBean> mTimeDownBeanList;
    private int userId;//当前用户id
    @BindView(R.id.rating_bar)
    AppCompatRatingBar reviewRating;
    @BindView(R.id.avatar_image)
    ImageView avatarImage;
    @BindView(R.id.review_name)
    TextView reviewName;
    @BindView(R.id.review_content)
    TextView reviewContent;
    private String token;
    private LoadingDialog loadingDialog;
    @BindView(R.id.detail_video_view)
    VideoView videoView;
    @BindView(R.id.group_number_people)
    TextView groupNumberPeople;

    @BindView(R.id.play_image_view)
    ImageView videoPlayImageView;
    @BindView(R.id.close_image_view)
    ImageView closeVideo;
    @BindView(R.id.group_line)
    View groupLine;
    /**
     * Stays null when the product has no video; in that case the play button is hidden.
     */
    private String videoPath =null;
    /**
     * Product id from the launching intent, 0 when the extra is missing. It goes into the detail
     * request and the share URL.
     */
    private int id;
    @BindView(R.id.loading_video_view)
    AVLoadingIndicatorView loadingVideoView;
    @BindView(R.id.video_error_text)
    TextView videoErrorText;
    /**
     * Taken from the response's groupActivity and sent with every order, including single
     * purchases.
     */
    private int groupActivityId;//当前拼团id
    private DetailImageAdapter detailImageAdapter;
    private List<String> mDetailImageString;

    private String shareTitle;
    private String shareImageURL;
    private String sharePageURL;
    /**
     * Only decides which SKU price selectedAttribute uses: 1 takes the regular price, and any
     * other value takes the group price.
     */
    private int singleOrGroup;//1 单独购买，2参与拼团

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_detail);
        // Binding must come before initView, which configures the ButterKnife-bound RecyclerViews.
        ButterKnife.bind(this);
        // initData creates the lists and reads the token before initView wires adapters to them.
        // onSingleDetail runs last because its callback fills those views and lists.
        initData();
        initView();
        onSingleDetail();

    }
    private void initData() {
        id = getIntent().getIntExtra("id",0);
        token = TokenUtil.stringToken(this);
        brandDeptId = UserUtil.brandDeptIdUtil(this);
        map = new HashMap();
        map.put("id",id);
        mLabelData = new ArrayList<>();
        mDetailImageString = new ArrayList<>();
        chooseProductIntentData = new ChooseProductIntentData();
        mParticipateSingleResponseData = new ArrayList<>();
        EventBus.getDefault().register(this);
        String userInfo = UserUtil.userInfo(this);
        // The stored user info is JSON parsed into LoginResponseData. The userId taken from it is
        // used later to stop users joining their own team.
        LoginResponseData loginResponseData = new Gson().fromJson(userInfo, LoginResponseData.class);
        userId =loginResponseData.getData().getSysUserVO().getUserId();

        // Not cancelable by back or outside taps, so it stays up from onBefore to onAfter of each
        // request.
        loadingDialog =new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

    }
    private void initView() {
        // Both adapters start on empty lists, which initBaseView fills after the detail response.
        mAssessLabelAdapter = new AssessLabelAdapter(mLabelData,SingleDetailActivity.this);
        mProductLabelRecycleView.setLayoutManager(new LinearLayoutManager(SingleDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
        mProductLabelRecycleView.setAdapter(mAssessLabelAdapter);
        detailImageAdapter = new DetailImageAdapter(mDetailImageString,SingleDetailActivity.this);
        detailImageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        detailImageRecycler.setAdapter(detailImageAdapter);
    }
    //监听返回
    public void onReturn(){
        finish();
    }
    //收藏
    public void collectOrCancel(){
        // Which request runs depends only on collectStatus. The icon and the flag are updated in
        // the response callbacks, not here.
        if(collectStatus){
            deleteCollect();
        }else{
            collectProduct();
        }

    }
    //请求收藏数据
    private void collectProduct() {
        // This local map shadows the map field, so the detail request body is untouched.
        HashMap map = new HashMap();
        map.put("productId",productId);
        OkHttpUtils.postString().url(collectURL).addHeader("token",token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CollectProductCallBack(){
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The icon is unclickable for the life of the request, so repeated taps
                        // cannot send overlapping requests. onAfter restores it whether the call
                        // succeeded or failed.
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
                        Toast.makeText(SingleDetailActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(CollectProductResponseData response, int id) {
                        // Code 0 means the product was added. Codes 5002 and 403 are treated as an
                        // expired session, and any other code shows the server message.
                        if(response.getCode() == 0){
                            collectImage.setImageResource(R.mipmap.mall_icon_collet_select);
                            collectStatus =true;
                            Toast.makeText(SingleDetailActivity.this,getResources().getString(R.string.collect_success),Toast.LENGTH_SHORT).show();
                        }else if(response.getCode() == 5002||response.getCode() == 403){
                            Toast.makeText(SingleDetailActivity.this,getResources().getString(R.string.authentication_expired_please_login_again),Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(SingleDetailActivity.this,LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes this activity and the rest
                            // of its task, so the login screen becomes the only one.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else{
                            Toast.makeText(SingleDetailActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    //请求删除收藏数据
    private void deleteCollect() {
        HashMap map = new HashMap();
        map.put("productId",productId);
        OkHttpUtils.postString().url(deleteCollectURL).addHeader("token",token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new DeleteCollectCallBack(){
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
                        // Unlike the add request, a transport failure here shows the exception
                        // message instead of the network_error string.
                        Toast.makeText(SingleDetailActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(DeleteCollectResponseData response, int id) {
                        if(response.getCode() == 0){
                            collectImage.setImageResource(R.mipmap.mall_icon_collet);
                            collectStatus =false;
                            Toast.makeText(SingleDetailActivity.this,getResources().getString(R.string.cancel_collect_success),Toast.LENGTH_SHORT).show();
                        }else if(response.getCode() == 5002||response.getCode() == 403){
                            Toast.makeText(SingleDetailActivity.this,getResources().getString(R.string.authentication_expired_please_login_again),Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(SingleDetailActivity.this,LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else{
                            Toast.makeText(SingleDetailActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    //显示购买规格弹出框
    private void showSpecificationSinglePopupWindow() {
        // Each call inflates a fresh layout, so fields such as mNumber and popupProductPrice
        // always refer to the latest popup. The SKU callbacks write into those fields.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_specification_single, null);
        // Passing true for focusable lets the quantity EditText receive keyboard input inside the
        // popup.
        mSpecificationPopup = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mSpecificationPopup.setAnimationStyle(R.style.popupwindow_anim_style);
        mSpecificationPopup.setContentView(view);
        mSpecificationPopup.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        mSpecificationPopup.showAsDropDown(mView, 0, 0);

        // Dims the window behind the popup. Each dismiss path sets the alpha back to 1.
        ViewUtil.backgroundAlpha(SingleDetailActivity.this, 0.4f);

        mReduce = (TextView) view.findViewById(R.id.specification_reduce);
        mAdd = (TextView) view.findViewById(R.id.specification_add);
        mNumber = (EditText) view.findViewById(R.id.specification_number);
        num = 1; // the new popup's field shows 1

        popupProductImage = (ImageView)view.findViewById(R.id.specification_image);
        popupProductName = (TextView)view.findViewById(R.id.specification_name);
        popupProductPrice = (TextView)view.findViewById(R.id.specification_price);
        determineOrder = (TextView)view.findViewById(R.id.determine_order);
        popupCloseImage =(ImageView) view.findViewById(R.id.specification_close_image);
        mSpecificationRecycle = (RecyclerView)view.findViewById(R.id.specification_recycle);
        // Server image paths are relative, so they are prefixed with the mall host here and
        // elsewhere.
        Glide.with(view).load("https://mall.example"+singleDetailResponseData.getData().getProduct().getImg()).apply(ImageUtil.options).into(popupProductImage);
        popupProductName.setText(singleDetailResponseData.getData().getProduct().getName());
        // Shows the product's lowest price until a full SKU match replaces it with that SKU's
        // price.
        popupProductPrice.setText(getResources().getString(R.string.money_symbol)+ singleDetailResponseData.getData().getProduct().getLowPrice());

        // The adapter gets both the specification groups and the SKU list. It reports each
        // selection or deselection back through selectedAttribute and uncheckAttribute.
        mAdapter = new SingleAttrsAdapter(this, singleDetailResponseData.getData().getProduct().getSpecificationList(), singleDetailResponseData.getData().getProduct().getSkuList());
        mAdapter.setSKUInterface(SingleDetailActivity.this);
        mSpecificationRecycle.setLayoutManager(new LinearLayoutManager(SingleDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        mSpecificationRecycle.setAdapter(mAdapter);

        mSpecificationPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the content view's bounds dismisses the popup. Returning false
                // lets the touch still be handled normally.
                if (event.getY() < 0 || event.getY() > v.getHeight() || event.getX() < 0 || event.getX() > v.getWidth()) {
                    mSpecificationPopup.dismiss();
                    ViewUtil.backgroundAlpha(SingleDetailActivity.this, 1f);
                }
                return false;
            }
        });
        mSpecificationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(SingleDetailActivity.this,1f);
            }
        });

        // The tags let one listener class tell the two buttons apart.
        mAdd.setTag("+");
        mReduce.setTag("-");

        popupCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSpecificationPopup.dismiss();
                ViewUtil.backgroundAlpha(SingleDetailActivity.this,1f);
            }
        });
        determineOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ordering needs a SKU match first, then a quantity within 1 to 99.
                if(isChoose){
                    // An out-of-range value is clamped and shown, and the tap ends there, so the
                    // user sees the corrected amount and taps again. Typing 150 gives 99, and
                    // clearing the field (num 0) gives 1.
                    if (num < 1 || num > 99) {
                        num = num < 1 ? 1 : 99;
                        mNumber.setText(String.valueOf(num));
                        return;
                    }
                    mSpecificationPopup.dismiss();
                    ViewUtil.backgroundAlpha(SingleDetailActivity.this,1f);
                    // The order screen receives the payload as a JSON string under productMessage,
                    // built by intentProductData at this moment.
                    Intent intent = new Intent(SingleDetailActivity.this,DetermineOrderActivity.class);
                    intent.putExtra("productMessage",intentProductData());
                    startActivity(intent);
                }else{
                    Toast.makeText(SingleDetailActivity.this, getString(R.string.please_select_product_specifications), Toast.LENGTH_SHORT).show();
                }
            }
        });
        mReduce.setOnClickListener(new OnAddAndReduceListener());

        mAdd.setOnClickListener(new OnAddAndReduceListener());

        mNumber.addTextChangedListener(new OnNumberTextChangeListener());
    }
    //对勾选规格值进行监听
    @Override
    public void selectedAttribute(String[] attr) {
        // Builds one string from the selected values, in the order the adapter passes them.
        String selectStr ="";//选中的值
        String skuData;
        for (int i = 0; i < attr.length; i++) {
            selectStr+= attr[i];
        }
        // Every SKU is scanned. On a match, isChoose turns true and the size string, SKU id and
        // price are stored for the order. When nothing matches, isChoose stays false and the
        // stored SKU keeps whatever it held before.
        isChoose = false;
        // Each SKU's values are concatenated in its spcVOList order. For example, selecting Red
        // and L gives RedL, which matches a SKU whose values are Red then L but not one listed as
        // L then Red. If several SKUs match, the last one's values are the ones kept.
        for(int i =0 ;i <singleDetailResponseData.getData().getProduct().getSkuList().size();i++){
            skuData = "";
            for(int p =0;p<singleDetailResponseData.getData().getProduct().getSkuList().get(i).getSpcVOList().size();p++){
                skuData+= singleDetailResponseData.getData().getProduct().getSkuList().get(i).getSpcVOList().get(p).getSpcVal();
            }
            if(selectStr.equals(skuData)){
                isChoose =true;
                chooseProductIntentData.setProductSize(selectStr);
                //1 单独购买，2拼团
                if(singleOrGroup == 1){
                    // A single purchase stores the regular SKU price. The else branch, used for
                    // starting or joining a group, stores the group price.
                    popupProductPrice.setText(getResources().getString(R.string.money_symbol)+ singleDetailResponseData.getData().getProduct().getSkuList().get(i).getPrice());
                    chooseProductIntentData.setProductSkuId(singleDetailResponseData.getData().getProduct().getSkuList().get(i).getId());
                    chooseProductIntentData.setProductPrice(singleDetailResponseData.getData().getProduct().getSkuList().get(i).getPrice());
                }else{
                    popupProductPrice.setText(getResources().getString(R.string.money_symbol)+ singleDetailResponseData.getData().getProduct().getSkuList().get(i).getGroupPrice());
                    chooseProductIntentData.setProductSkuId(singleDetailResponseData.getData().getProduct().getSkuList().get(i).getId());
                    chooseProductIntentData.setProductPrice(singleDetailResponseData.getData().getProduct().getSkuList().get(i).getGroupPrice());
                }
            }
        }
    }
    //对取消勾选规格值进行监听
    @Override
    public void uncheckAttribute(String[] attr) {
        // Any deselection blocks ordering until selectedAttribute finds a full match again. The
        // stored SKU fields are left as they were.
        isChoose = false;
    }

    //加减操作的点击事件
    class OnAddAndReduceListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mNumber.clearFocus();
            // Steps start from num, not from the field's text. The text is read only to detect an
            // empty field.
            String number = mNumber.getText().toString();

            // An empty field is treated as 1 and written back as "1", without stepping.
            if (null != number && !number.equals("")) {

                // Stepping past 99 is undone and the field is left as it was; for example, num 99
                // becomes 100 and then 99 again. Each setText fires the text watcher, which sets
                // num to the same value.
                if (v.getTag().equals("+")) {
                    num++;
                    if (num > 99) {
                        num--;
                    } else {
                        mNumber.setText(String.valueOf(num));

                    }
                } else if(v.getTag().equals("-")){
                    // Decrementing below 1 is undone the same way, so the minus button stops at 1.
                    num--;
                    if (num < 1) {
                        num++;
                    } else {
                        mNumber.setText(String.valueOf(num));
                    }
                }

            } else {
                // 没有输入的时候
                num = 1;
                mNumber.setText("1");
            }
        }
    }

    //对输入框内容变化的监听
    class OnNumberTextChangeListener implements TextWatcher {

        // 输入框内容为空则数量置为0
        @Override
        public void afterTextChanged(Editable s) {

            // Keeps num in step with whatever is typed into the quantity field.
            String str = s.toString();
            if (null != str && !str.equals("")) {

                int a = Integer.parseInt(str);
                // Any non-negative value is accepted here, including 0 and values above 99,
                // because the confirm handler does the clamping. The cursor is moved to the end,
                // so button updates leave it after the last digit.
                if (a >= 0) {
                    mNumber.setSelection(mNumber.getText().toString().length());
                    num = a;
                }
            } else {
                // Empty text leaves num at 0 until a value is typed or a button writes "1".
                num = 0;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
    //请求拼团详情接口数据
    private void onSingleDetail() {
        // Posts {"id": id} with token and lang headers. The loading dialog covers the request from
        // onBefore to onAfter.
        OkHttpUtils.postString().url(singleDetailURL).addHeader("token",token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new SingleDetailCallBack(){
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
                        Toast.makeText(SingleDetailActivity.this, getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(SingleDetailResponseData response, int id) {
                        if(response.getCode() == 0){
                            // The response is stored before initBaseView runs, because that method
                            // and the buy, share and brand handlers all read it.
                            SingleDetailActivity.this.singleDetailResponseData =response;
                            initBaseView();
                        }else if(response.getCode() == 5002||response.getCode() == 403){
                            Toast.makeText(SingleDetailActivity.this,getResources().getString(R.string.authentication_expired_please_login_again),Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(SingleDetailActivity.this,LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else{
                            Toast.makeText(SingleDetailActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }
    public void onViewAll(){
        // The review list screen is keyed by productId, which is set from the detail response.
        Intent intent = new Intent(SingleDetailActivity.this,EvaluationDetailActivity.class);
        intent.putExtra("productId",productId);
        startActivity(intent);
    }
    public void onVideoPlay(){
        // When the video is already showing, paused or finished, it simply resumes. Otherwise this
        // is the first start, which swaps the banner for the video.
        if(videoView.getVisibility() == View.VISIBLE){
            videoView.start();
        }else{
            videoView.start();//开始播放视频
            videoView.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            closeVideo.setVisibility(View.VISIBLE);
            loadingVideoView.setVisibility(View.VISIBLE);
            // The view stays disabled, with the loading indicator shown, until onPrepared enables
            // it and hides the indicator.
            videoView.setEnabled(false);
        }
        // The play icon comes back on pause or on completion.
        videoPlayImageView.setVisibility(View.GONE);
    }
    public void onPauseVideo(){
        videoView.pause();
        videoPlayImageView.setVisibility(View.VISIBLE);
    }
    public void onCloseVideo(){
            // Returns the header to the banner layout, hiding the video, the close button, the
            // loading indicator and any error text.
            videoView.stopPlayback();
            videoView.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            videoPlayImageView.setVisibility(View.VISIBLE);
            closeVideo.setVisibility(View.GONE);
            loadingVideoView.setVisibility(View.GONE);
            videoErrorText.setVisibility(View.GONE);
    }
    //单独购买
    public void onIndividualShopping(){
        //1 单独购买，2参与拼团
        if(singleDetailResponseData == null){
            return;
        }
        // Only products of the user's own brand can be bought. For a different brand, the not-buy
        // popup offers only an exit from this screen.
        if(brandDeptId == deptId){
            // Type 0 together with singleOrGroup 1 orders at the regular SKU price.
            singleOrGroup  =1;
            productType = 0;
            showSpecificationSinglePopupWindow();
        }else{
            showNotBuyPopupWindow();
        }
    }
    //开启拼团
    public void onGroupShopping(){
        //1 单独购买，2参与拼团
        Log.e("brandDeptId",""+brandDeptId);
        Log.e("deptId",""+deptId);
        // Same guard as onIndividualShopping: nothing happens before the detail has loaded.
        if(singleDetailResponseData == null){
            return;
        }
        if(brandDeptId == deptId){
            // Starting a group uses type 2 and the group SKU price.
            singleOrGroup =2;
            productType = 2;
            showSpecificationSinglePopupWindow();
        }else{
            showNotBuyPopupWindow();
        }

    }
    //初始化拼团页面
    private void initBaseView() {
        // Reads the product's brand id, which the purchase check compares with the user's brand.
        deptId  = singleDetailResponseData.getData().getProduct().getDeptId();
        this.list_path = new ArrayList<>();
        this.list_text = new ArrayList<>();

        // Fills the order payload fields that do not depend on a selection.
        chooseProductIntentData.setProductId(singleDetailResponseData.getData().getProduct().getId());
        chooseProductIntentData.setProductImage(singleDetailResponseData.getData().getProduct().getImg());
        chooseProductIntentData.setProductName(singleDetailResponseData.getData().getProduct().getName());

        String allImagePath = singleDetailResponseData.getData().getProduct().getImgAdvertisement();
        // imgAdvertisement is a comma-separated list of paths, and each path becomes a
        // host-prefixed banner URL. A list like /a.jpg,/b.jpg yields two images, and a trailing
        // comma adds none, because String.split drops trailing empty strings.
        String[] detailsImageSplit = allImagePath.split(",");
        for (int i = 0; i <detailsImageSplit.length; i++) {
            list_path.add("https://mall.example"+detailsImageSplit[i]);
            list_text.add("");
        }
        if(singleDetailResponseData.getData().getProduct().getVideo() != null){
            videoPath ="https://mall.example"+singleDetailResponseData.getData().getProduct().getVideo();
            // The video plays through the application's HttpProxyCacheServer, which returns a
            // local proxy URL in place of the remote one.
            proxy = MyApplication.getProxy(getApplicationContext());
            String proxyUrl = proxy.getProxyUrl(videoPath);
            videoView.setVideoPath(proxyUrl);//设置视频源
            // Completion shows the play icon again, so onVideoPlay can restart the video.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    videoPlayImageView.setVisibility(View.VISIBLE);
                }
            });
            // Once the video is prepared, the loader is hidden and the view is enabled again.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    loadingVideoView.setVisibility(View.GONE);
                    videoView.setEnabled(true);
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    loadingVideoView.setVisibility(View.GONE);
                    videoErrorText.setVisibility(View.VISIBLE);
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener. The error text replaces the loader.
                    return true;
                }
            });
        }else{
            // Without a video, the play button is never shown.
            videoPlayImageView.setVisibility(View.GONE);
        }
        //轮播图设置
        banner.setBannerStyle(1);
        banner.setBannerTitles(list_text);
        banner.setImageLoader(new ImageLoaderUtil());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000); //轮播时间
        banner.setIndicatorGravity(6);//指示器居中
        // start begins the carousel with the collected URLs. Clicks reach OnBannerClick, which
        // ignores them.
        banner.setImages(list_path).setOnBannerListener(this).start();

        // productId is the same product id written into the order payload above. The collect,
        // delete and review-list actions all use it.
        productId = singleDetailResponseData.getData().getProduct().getId();
        productName.setText(singleDetailResponseData.getData().getProduct().getName());
        productPrice.setText(getResources().getString(R.string.money_symbol)+singleDetailResponseData.getData().getProduct().getLowPrice());

        //判断是否有品牌描述
        if(singleDetailResponseData.getData().getDeptDescription() != null){
            // The brand row only appears when the response has a brand description.
            brandLayout.setVisibility(View.VISIBLE);
            brand.setText(singleDetailResponseData.getData().getDeptDescription().getName());
        }else {
            brandLayout.setVisibility(View.GONE);
        }
        // The comment count is shown in brackets; for example, 12 becomes (12).
        reviewNumber.setText("("+singleDetailResponseData.getData().getCommnetCount()+")");
        salesVolume.setText(getResources().getString(R.string.sales_volume_symbol)+singleDetailResponseData.getData().getProduct().getMonthlySale()+getResources().getString(R.string.product_unit));
        //是否收藏
        if(singleDetailResponseData.getData().getIsCollected() == 0){
            // isCollected 0 means not collected; any other value counts as collected.
            collectImage.setImageResource(R.mipmap.mall_icon_collet);
            collectStatus =false;
        }else {
            collectImage.setImageResource(R.mipmap.mall_icon_collet_select);
            collectStatus =true;
        }
        // With no comments, the preview is replaced by the not-commented text and the view-all row
        // stops responding to clicks.
        if(singleDetailResponseData.getData().getCommnetCount()== 0){
            reviewLayout.setVisibility(View.GONE);
            notCommented.setVisibility(View.VISIBLE);
            viewAll.setVisibility(View.GONE);
            viewAllLayout.setClickable(false);
        }else{
            reviewLayout.setVisibility(View.VISIBLE);
            notCommented.setVisibility(View.GONE);
            viewAll.setVisibility(View.VISIBLE);
            viewAllLayout.setClickable(true);
            //一条用户评论
            Glide.with(this).load("https://mall.example"+singleDetailResponseData.getData().getComment().getAvatar())
                    .apply(ImageUtil.options)
                    .into(avatarImage);
            // Only the response's single comment is previewed.
            reviewName.setText(singleDetailResponseData.getData().getComment().getUserName());
            reviewRating.setRating(singleDetailResponseData.getData().getComment().getScore());
            reviewContent.setText(singleDetailResponseData.getData().getComment().getContent());
            // An empty label string hides the label row. Otherwise the comma-separated labels are
            // added with empty pieces skipped, so Fast,,Good gives Fast and Good.
            if(singleDetailResponseData.getData().getComment().getCommentLabelJson().equals("")){
                mProductLabelRecycleView.setVisibility(View.GONE);
            }else{
                String[] allLabel = singleDetailResponseData.getData().getComment().getCommentLabelJson().split(",");
                for(int i = 0 ;i<allLabel.length;i++){
                    if(!allLabel[i].equals("")){
                        mLabelData.add(allLabel[i]);
                    }
                }
                mAssessLabelAdapter.setData(mLabelData);
            }
        }

        String[] allImage;
        // Album images are also comma-separated. Empty pieces are skipped, and the paths are
        // stored without the host prefix before going to the detail image adapter.
        allImage = singleDetailResponseData.getData().getProduct().getAlbumImgs().split(",");
        for(int i = 0 ;i<allImage.length;i++){
            if(!allImage[i].equals("")){
                mDetailImageString.add(allImage[i]);
            }
        }
        detailImageAdapter.setData(mDetailImageString);

        //判断是否有拼团,显示或隐藏
        groupSize = singleDetailResponseData.getData().getGroupTeamList().size();
        // With no teams, the section and its divider are hidden. Otherwise the team count and the
        // list of joinable teams are shown.
        if(groupSize == 0 ){
            groupLayout.setVisibility(View.GONE);
            groupLine.setVisibility(View.GONE);
        }else{
            groupLayout.setVisibility(View.VISIBLE);
            groupLine.setVisibility(View.VISIBLE);
            groupNumberPeople.setText(String.valueOf(groupSize));
            mTimeDownBeanList = new ArrayList<>();
            for (int i = 0; i < singleDetailResponseData.getData().getGroupTeamList().size(); i++) {
                // Each team's remaining time is its invalidTime in seconds, times 1000, minus the
                // current time; a team expiring ten minutes from now gives about 600000 ms. If the
                // time fails to parse, dateTimeStamp gives 0, and the value becomes the negative
                // of the current time.
                mTimeDownBeanList.add(new TimeDownBean(dateTimeStamp(singleDetailResponseData.getData().getGroupTeamList().get(i).getInvalidTime(), "yyyy-MM-dd HH:mm:ss") * 1000 - System.currentTimeMillis()));
            }
            // The adapter, the click handler and mTimeDownBeanList all use the same positions in
            // this list.
            mParticipateSingleResponseData = singleDetailResponseData.getData().getGroupTeamList();
            mParticipateSingleAdapter = new ParticipateSingleAdapter(mParticipateSingleResponseData, SingleDetailActivity.this, mTimeDownBeanList);
            // The fixed size and the disabled change animations on the next lines let item updates
            // redraw in place, without the cross-fade change animation.
            mParticipateRecycle.setHasFixedSize(true); //item高度固定
            mParticipateRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            ((SimpleItemAnimator) mParticipateRecycle.getItemAnimator()).setSupportsChangeAnimations(false);
            mParticipateRecycle.setAdapter(mParticipateSingleAdapter);
            mParticipateSingleAdapter.setItemClickListener(new ParticipateSingleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    // Type and price mode are set to joining before the own-team check, so they
                    // stay set even when the tap is refused.
                    productType = 4;
                    singleOrGroup = 2;
                    // A user cannot join a team whose user id is their own; they get a message
                    // instead of the popup.
                    if(userId == mParticipateSingleResponseData.get(position).getUserId()){
                        Toast.makeText(SingleDetailActivity.this, getString(R.string.you_have_already_participated_in_the_event), Toast.LENGTH_SHORT).show();
                    }else{
                        // The team's group activity user id goes into the order payload as the
                        // leader id.
                        groupLeaderId = mParticipateSingleResponseData.get(position).getGroupActivityUserId();
                        chooseProductIntentData.setGroupLeaderId(groupLeaderId);
                        showParticipateGroupPopup(position);
                    }
                }
            });
        }

        // Read from the response's groupActivity with no null check. This id is sent with every
        // order.
        groupActivityId =singleDetailResponseData.getData().getGroupActivity().getId();

        // The share link carries the product id, type 2, two empty user id parameters, the
        // activity id, the language and the user's share code, for example
        // ?id=5&type=2&barginActivityUserId=&groupActivityUserId=&activityId=7&lang=...
        sharePageURL = ApiUtil.BASE_SHARE_URL+"?id="+id+
                "&type="+"2"+
                "&barginActivityUserId="+""+
                "&groupActivityUserId="+""+
                "&activityId="+groupActivityId+
                "&lang="+ ApiUtil.BASE_LANGUAGE+
                "&shareCode="+new Gson().fromJson(UserUtil.userInfo(this), LoginResponseData.class).getData().getBindUser().getShareCode();
        // The title and image set here are what onProductShare passes on.
        shareTitle = singleDetailResponseData.getData().getProduct().getName();
        shareImageURL = "https://mall.example"+singleDetailResponseData.getData().getProduct().getImg();
        Log.e("sharePageURL",sharePageURL);
    }

    //参与拼单弹出框
    private void showParticipateGroupPopup(int position) {

        View view = LayoutInflater.from(this).inflate(R.layout.popup_participate_group, null);
        // A centered popup sized to its content, with the window behind it dimmed like the
        // specification popup.
        mGroupPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mGroupPopupWindow.setAnimationStyle(R.style.popupwindow_anim_style);
        mGroupPopupWindow.setContentView(view);
        mGroupPopupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
        mGroupPopupWindow.showAsDropDown(mView, 0, 0);

        ViewUtil.backgroundAlpha(SingleDetailActivity.this, 0.4f);

        quotaNumber = view.findViewById(R.id.quota_number);
        timeCountdown = view.findViewById(R.id.time);
        avatarMainImage = view.findViewById(R.id.avatar_main_image);
        participateGroup = view.findViewById(R.id.participate_group);
        groupCloseImage = view.findViewById(R.id.close_image);

        // Shows the team's lessNumber value in the quota field.
        quotaNumber.setText(String.valueOf(mParticipateSingleResponseData.get(position).getLessNumber()));
        // Any timer left from an earlier popup is cancelled, so only one ticks.
        if (mGroupCountDownTimer != null) {
            mGroupCountDownTimer.cancel();
        }
        // Counts down from the team's remaining time, with a tick each second.
        mGroupCountDownTimer = new CountDownTimer(dateTimeStamp(singleDetailResponseData.getData().getGroupTeamList().get(position).getInvalidTime(), "yyyy-MM-dd HH:mm:ss") * 1000 - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Hours are not wrapped at 24; for example, 90061000 ms gives 25 hours, 1 minute
                // and 1 second, shown as 25:01:01. Each part under 10 gets a leading zero.
                long hour = millisUntilFinished / (60 * 60 * 1000);
                long min = ((millisUntilFinished / 1000) / 60) % 60;
                long second = (millisUntilFinished / 1000) % 60;
                String hourR;
                String minR;
                String secondR;
                if (hour < 10) {
                    hourR = "0" + hour;
                } else {
                    hourR = "" + hour;
                }
                if (min < 10) {
                    minR = "0" + min;
                } else {
                    minR = "" + min;
                }

                if (second < 10) {
                    secondR = "0" + second;
                } else {
                    secondR = "" + second;
                }
                timeCountdown.setText(hourR + ":" + minR + ":" + secondR);

            }

            // Nothing happens at the end, so the label keeps its last shown value.
            @Override
            public void onFinish() {

            }
        }.start();
        //加载头像
        Glide.with(view)
                .load("https://mall.example" + singleDetailResponseData.getData().getGroupTeamList().get(position).getAvatar())
                .apply(ImageUtil.avatarOptions)
                .into(avatarMainImage);
        // An outside touch dismisses the popup. The dismiss listener then stops the timer and
        // removes the dim.
        mGroupPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getY() < 0 || event.getY() > v.getHeight() || event.getX() < 0 || event.getX() > v.getWidth()) {
                    mGroupPopupWindow.dismiss();
                }
                return false;
            }
        });
        groupCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGroupPopupWindow.dismiss();
            }
        });
        mGroupPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mGroupCountDownTimer != null) {
                    mGroupCountDownTimer.cancel();
                }
                ViewUtil.backgroundAlpha(SingleDetailActivity.this, 1f);
            }
        });
        // Joining dismisses this popup, which cancels its timer. It then opens the specification
        // popup, with productType 4 already set by the team tap.
        participateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出选择规格弹出框
                mGroupPopupWindow.dismiss();

                showSpecificationSinglePopupWindow();
            }
        });
    }
    //将时间字符串转换为秒级时间戳，解析失败返回0
    public static long dateTimeStamp(String dateTime, String format) {
        // Parses in the device's default time zone and returns whole seconds since the epoch,
        // which callers multiply by 1000. Any exception during parsing leaves the result at 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        Date date;
        long timeStamp = 0;
        try {
            date = simpleDateFormat.parse(dateTime);
            timeStamp = date.getTime()/1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * Banner taps are ignored.
     */
    @Override
    public void OnBannerClick(int position) {
    }
    //商品分享
    public void onProductShare(){
        // Uses the share URL, title and image built in initBaseView; all three are null until the
        // detail has loaded.
        showSharePopWindow(sharePageURL,shareTitle,shareImageURL);

    }
    //品牌简介
    public void onBrand(){
        // Passes the brand icon path and the description text from the loaded detail's
        // deptDescription to the brand screen.
        Intent intent = new Intent(SingleDetailActivity.this,BrandIntroductionActivity.class);
        intent.putExtra("imagePath",singleDetailResponseData.getData().getDeptDescription().getIcon());
        intent.putExtra("brandContent",singleDetailResponseData.getData().getDeptDescription().getContent());
        startActivity(intent);
    }
    //显示未购买品牌
    private void showNotBuyPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_cancel_buy, null);
        // Shown when the product's brand differs from the user's. Confirming both dismisses it and
        // closes this screen.
        mPopupWindow = new PopupWindow(view,WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(view);
        mPopupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
        mPopupWindow.showAsDropDown(mView, 0, 0);
        ViewUtil.backgroundAlpha(SingleDetailActivity.this,0.4f);

        TextView determine = view.findViewById(R.id.determine);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(SingleDetailActivity.this,1f);
            }
        });
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                finish();
            }
        });
    }


    //联系客服
    public void onCustomerService() {
        // Opens the help-desk chat screen for service2 with the user's nickname shown. The bundle
        // carries img_selected set to 4.
        Bundle bundle = new Bundle();
        bundle.putInt("img_selected", 4);
        Intent intent = new IntentBuilder(this)
                .setTargetClass(KeFuChatActivity.class)
                .setServiceIMNumber("service2")
                .setShowUserNick(true)
                .setBundle(bundle)
                .build();
        startActivity(intent);
    }
    private String intentProductData(){
        // Adds the last fields at confirm time (quantity, purchase type and activity id), then
        // serializes the whole payload with Gson.
        chooseProductIntentData.setQuantity(num);
        chooseProductIntentData.setProductType(productType);
        chooseProductIntentData.setGroupActivityId(groupActivityId);
        String s = new Gson().toJson(chooseProductIntentData,ChooseProductIntentData.class);
        return s;
    }

    @Override
    protected void onDestroy() {
        // The team countdown is cancelled so it stops updating the popup once the activity is
        // gone.
        if (mGroupCountDownTimer != null) {
            mGroupCountDownTimer.cancel();
        }
        super.onDestroy();
    }

}
