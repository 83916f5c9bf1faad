/*
 * Shows the user's profile page: avatar, name, signature, wallet balance and a badge count for
 * each order status, plus entry points to related screens. onCreateView inflates and binds the
 * layout, makes the status bar immersive and registers on EventBus; onDestroyView undoes the
 * registration. Each onResume reloads the stored user JSON and token, redraws the profile,
 * installs a scroll listener that fades the toolbar in, and then calls onVisible. onVisible posts
 * to the order-count and balance endpoints only once setUserVisibleHint has marked the page
 * visible and the view exists. An "update_wallet" EventBus message fetches the balance again.
 */
package com.ixmenex.opal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.activity.BaseActivity;
import com.ixmenex.opal.activity.HistoryCustomActivity;
import com.ixmenex.opal.activity.LoginActivity;
import com.ixmenex.opal.activity.MyBargainActivity;
import com.ixmenex.opal.activity.MyCollectionActivity;
import com.ixmenex.opal.activity.MyCouponActivity;
import com.ixmenex.opal.activity.MyOrderActivity;
import com.ixmenex.opal.activity.MySingleActivity;
import com.ixmenex.opal.activity.PersonInformationActivity;
import com.ixmenex.opal.activity.ReceiptAddressActivity;
import com.ixmenex.opal.activity.ServerActivity;
import com.ixmenex.opal.activity.SettingActivity;
import com.ixmenex.opal.activity.TakeCashActivity;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.OrderNumberResponseData;
import com.ixmenex.opal.bean.QueryBalanceResponseData;
import com.ixmenex.opal.callback.OrderNumberCallBack;
import com.ixmenex.opal.callback.QueryBalanceCallBack;
import com.ixmenex.opal.domain.EventBusMessage;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.ImageUtil;
import com.ixmenex.opal.util.StatusBarUtils;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.view.JudgeNestedScrollView;
import com.google.gson.Gson;
import com.hyphenate.util.DensityUtil;
import com.hys.utils.ToastUtils;
import com.superrtc.ContextUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends Fragment {
    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and are null before it.
     */
    ImageView avatarImage;
    TextView toolBarTitle;
    TextView userName;
    TextView signature;
    TextView totalBalance;
    JudgeNestedScrollView scrollView;
    RelativeLayout toolbar;
    TextView pendingPaymentNumber;
    TextView pendingDeliveredNumber;
    TextView pendingReceiptNumber;
    TextView pendingCommentNumber;
    TextView pendingShareNumber;
    /**
     * Compared against a location in the scroll listener; nothing shown here changes it from 0.
     */
    int toolBarPositionY = 0;
    private View view;
    /**
     * Holds the toolbar fade progress in pixels, clamped to the range 0 to h. The listener and
     * initView both write it, and initView resets it to 0.
     */
    private int mScrollY = 0;  //scrollview的初始滑动
    private String userInfo;
    private LoginResponseData loginResponseData;
    private String token;
    private String orderNumberURL = "https://opal-mall.example/api/user/getUserOrderStatusNumbers";
    /**
     * Set only by setUserVisibleHint and read by onVisible to decide whether to fetch data.
     */
    boolean isVisible = false;//是否可见的标志

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must follow inflation because the fields are looked up in the inflated view.
        ButterKnife.bind(MineFragment.this, view);
        StatusBarUtils.immersive(getActivity());
        StatusBarUtils.setPaddingSmart(getActivity(), toolbar);
        // Paired with the unregister in onDestroyView, so each newly created view registers once.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData must run first because initView and the requests read loginResponseData and
        // token.
        initData();
        initView();
        onVisible();
    }

    private void initData() {
        userInfo = UserUtil.userInfo(getActivity());
        loginResponseData = new Gson().fromJson(userInfo, LoginResponseData.class);
        token = TokenUtil.stringToken(getActivity());
    }

    private void initView() {
        Glide.with(view)
                .load("https://opal-mall.example" + loginResponseData.getData().getSysUserVO().getAvatar())
                .apply(ImageUtil.options)
                .into(avatarImage);
        userName.setText(loginResponseData.getData().getSysUserVO().getUserName());
        // The signature is only replaced when it is non-empty, so an empty value leaves the
        // layout's default text.
        if (!loginResponseData.getData().getSysUserVO().getSignature().equals("")) {
            signature.setText(loginResponseData.getData().getSysUserVO().getSignature());
        }
        //监听scrollview的滑动事件
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            //以前的y值
            int lastScrollY = 0;
            //toolbar渐变的最大滑动距离
            int h = DensityUtil.dip2px(getContext(), 100.0F);
            //去掉透明度的白色
            int color = ContextCompat.getColor(ContextUtils.getApplicationContext(), R.color.color_white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] mTextViewLocation = new int[2];
                if (mTextViewLocation[1] < toolBarPositionY) {
                    scrollView.setNeedScroll(false);
                } else {
                    scrollView.setNeedScroll(true);
                }
                // The fade runs while mScrollY or the new scroll is below h. Past h the toolbar
                // stays opaque until the page scrolls back.
                if (mScrollY < h || scrollY < h) {
                    // Example with h at 300 px (100dp at density 3) and scrollY 150: mScrollY
                    // becomes 150, and the alpha is 255*150/300 = 127. That value is shifted into
                    // the top byte and ORed with the alpha-less white, giving half-transparent
                    // white.
                    scrollY = Math.min(h, scrollY);
                    // After the min above, scrollY is never greater than h, so this always assigns
                    // scrollY.
                    mScrollY = scrollY <= h ? scrollY : h;
                    // The title alpha below divides by a fixed 100 pixels rather than h. At
                    // density 3, a scroll of 150 gives 1.5, which is clamped to 1, so the title is
                    // fully shown before the background.
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    //标题透明度
                    toolBarTitle.setAlpha(mScrollY/100f > 1?1:mScrollY/100f);
                }
                lastScrollY = scrollY;
            }
        });
        // Each resume starts the toolbar fully transparent with zero progress, whatever the
        // current scroll position is.
        toolbar.setBackgroundColor(0);
        mScrollY = 0;
    }

    /**
     * Posts an empty JSON body with the token and language headers; the callback type delivers the
     * parsed OrderNumberResponseData.
     */
    private void onOrderNumberApi() {
        OkHttpUtils
                .postString()
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .url(orderNumberURL)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OrderNumberCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The reply can arrive after the fragment has left its activity, and
                        // getResources would then throw, so the callback returns early.
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OrderNumberResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        // Code 0 fills the badges. Codes 5002 and 403 are treated as an expired
                        // login: a toast is shown and LoginActivity is started with NEW_TASK and
                        // CLEAR_TASK, which discards the existing task. Any other code shows the
                        // server's message.
                        if (response.getCode() == 0) {
                            initOrderNumberView(response);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(getActivity(), getResources().
                                            getString(R.string.authentication_expired_please_login_again),
                                    Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    /**
     * For each of the five counts, zero hides its badge, and any other value shows it as text; for
     * example, a pending-payment count of 3 shows "3".
     */
    private void initOrderNumberView(OrderNumberResponseData response) {
        if (response.getData().getNopayNum() == 0) {
            pendingPaymentNumber.setVisibility(View.GONE);
        } else {
            pendingPaymentNumber.setVisibility(View.VISIBLE);
            pendingPaymentNumber.setText(String.valueOf(response.getData().getNopayNum())
            );
        }
        if (response.getData().getNosendNum() == 0) {
            pendingDeliveredNumber.setVisibility(View.GONE);
        } else {
            pendingDeliveredNumber.setVisibility(View.VISIBLE);
            pendingDeliveredNumber.setText(String.valueOf(response.getData().getNosendNum()));
        }
        if (response.getData().getNoreceiveNum() == 0) {
            pendingReceiptNumber.setVisibility(View.GONE);
        } else {
            pendingReceiptNumber.setVisibility(View.VISIBLE);
            pendingReceiptNumber.setText(String.valueOf(response.getData().getNoreceiveNum()));
        }
        if (response.getData().getNocommentNum() == 0) {
            pendingCommentNumber.setVisibility(View.GONE);
        } else {
            pendingCommentNumber.setVisibility(View.VISIBLE);
            pendingCommentNumber.setText(String.valueOf(response.getData().getNocommentNum()));
        }
        if (response.getData().getNogroupNum() == 0) {
            pendingShareNumber.setVisibility(View.GONE);
        } else {
            pendingShareNumber.setVisibility(View.VISIBLE);
            pendingShareNumber.setText(String.valueOf(response.getData().getNogroupNum()));
        }
    }

    public void onUserInfo() {
        Intent intent = new Intent(getActivity(), PersonInformationActivity.class);
        startActivity(intent);
    }

    public void onMyOrder() {
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        // The order screen receives index 0 here, while the five status entries below pass 1
        // through 5.
        intent.putExtra("index", 0);
        startActivity(intent);
    }

    //待付款
    public void onPendingPayment() {
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        intent.putExtra("index", 1);
        startActivity(intent);
    }

    //待发货
    public void onPendingDelivered() {
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        intent.putExtra("index", 2);
        startActivity(intent);
    }

    //待收货
    public void onPendingReceipt() {
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        intent.putExtra("index", 3);
        startActivity(intent);
    }

    //待评论
    public void onPendingComment() {
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        intent.putExtra("index", 4);
        startActivity(intent);
    }

    //待分享
    public void onPendingShare() {
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        intent.putExtra("index", 5);
        startActivity(intent);
    }

    public void onMyCustom() {
        Intent intent = new Intent(getActivity(), HistoryCustomActivity.class);
        startActivity(intent);
    }

    public void onMySingle() {
        Intent intent = new Intent(getActivity(), MySingleActivity.class);
        startActivity(intent);
    }

    public void onMyBargain() {
        Intent intent = new Intent(getActivity(), MyBargainActivity.class);
        startActivity(intent);
    }

    public void onMyCollection() {
        Intent intent = new Intent(getActivity(), MyCollectionActivity.class);
        startActivity(intent);
    }

    public void onMyCoupon() {
        Intent intent = new Intent(getActivity(), MyCouponActivity.class);
        startActivity(intent);
    }

    public void onMyAddress() {
        Intent intent = new Intent(getActivity(), ReceiptAddressActivity.class);
        // The address screen is opened with mode 2.
        intent.putExtra("mode", 2);
        startActivity(intent);
    }

    public void onService() {
        Intent intent = new Intent(getActivity(), ServerActivity.class);
        startActivity(intent);
    }

    public void onSetting() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    /**
     * Does nothing unless the host is a BaseActivity. When the host is one but hasCertification is
     * false, it shows a toast instead of opening the cash-out screen.
     */
    public void onTakeCash() {
        if (getActivity() instanceof BaseActivity) {
            if (((BaseActivity) getActivity()).hasCertification()) {
                Intent intent = new Intent(getActivity(), TakeCashActivity.class);
                startActivity(intent);
            } else {
                ToastUtils.getInstance().show(getContext(), getString(R.string.complete_authentication_first));
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
        }
    }

    private void onVisible() {
        // Both conditions are needed: requests need the bound views to show their results, and
        // they are skipped for hidden pages.
        if (!isVisible || view == null) {
            return;
        }
        onOrderNumberApi();
        onQueryBalanceApi();
    }

    private void onQueryBalanceApi() {
        // The user code is taken from a fresh parse of the stored user info. The token, however,
        // comes from the field set in initData, so it is null until the first onResume.
        LoginResponseData loginResponseData = new Gson().fromJson(UserUtil.userInfo(getActivity()), LoginResponseData.class);
        String queryBalanceURL = "https://opal-mall.example/api/wallet/queryBalance?userCd=" + loginResponseData.getData().getSysUserVO().getUserCd();
        OkHttpUtils
                .postString()
                .url(queryBalanceURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new QueryBalanceCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    @Override
                    public void onResponse(QueryBalanceResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            // Only code 0 updates the text; any other code leaves the previous
                            // balance on screen.
                            totalBalance.setText(String.valueOf(response.getData().getCashAcbal()));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors are ignored here, and the balance text stays unchanged.
                        if (getActivity() == null) {
                            return;
                        }
                    }
                });
    }

    /**
     * Called through the EventBus registration made in onCreateView. Only the "update_wallet"
     * message triggers a new balance request, and other messages are ignored.
     */
    @Subscribe
    public void onUpdateWallet(EventBusMessage data) {
        if (data != null) {
            if (data.getMessage().equals("update_wallet")) {
                onQueryBalanceApi();
            }
        }
    }
}
