/*
 * Loads the signed-in user's coupons with one POST request when the activity is created. It shows
 * them in a vertical list, or in an empty-state layout if there are none. onCreate binds the
 * views, initData reads the token and builds a placeholder response and the dialog, initView
 * attaches the adapter, and onUserListCoupon sends the request. A successful reply replaces
 * couponListResponseData, and initAdapterView then chooses between the list and the empty layout;
 * tapping a row marks it as selected in the adapter.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.MyCouponAdapter;
import com.ixmenex.opal.bean.CouponListResponseData;
import com.ixmenex.opal.callback.UserListCouponCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class MyCouponActivity extends BaseActivity {

    /**
     * These are package-visible so MyCouponActivity_ViewBinding can assign them during
     * ButterKnife.bind.
     */
    RecyclerView couponRecycler;
    RelativeLayout noDataLayout;

    private String couponURL = "https://shop.example/api/coupon/listUserCoupon";
    private String token;

    /**
     * Starts as an empty placeholder so the adapter can be built before any reply arrives; each
     * successful response overwrites it.
     */
    private CouponListResponseData couponListResponseData;
    private MyCouponAdapter myCouponAdapter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        // Binding comes before initView, which uses couponRecycler.
        ButterKnife.bind(this);

        initData();
        initView();
        onUserListCoupon();
    }

    private void initData() {
        token = TokenUtil.stringToken(this);
        couponListResponseData = new CouponListResponseData();

        // The dialog is non-cancelable, so it stays up until onAfter dismisses it.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        myCouponAdapter = new MyCouponAdapter(couponListResponseData, this);
        couponRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        couponRecycler.setAdapter(myCouponAdapter);

        /* 监听item的点击事件 */
        myCouponAdapter.setOnItemClickListener(new MyCouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection is tracked inside the adapter through setDefSelect, and this listener
                // sends no request.
                myCouponAdapter.setDefSelect(position);
            }
        });
    }

    /*获取用户优惠券列表*/
    private void onUserListCoupon() {
        OkHttpUtils
                .postString()
                .url(couponURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new UserListCouponCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // OkHttpUtils calls onAfter after both success and error, so the dialog is
                        // dismissed either way.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MyCouponActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(CouponListResponseData response, int id) {
                        // Code 0 means success, 5002 and 403 both send the user to login, and any
                        // other code shows the server's message.
                        if (response.getCode() == 0) {
                            couponListResponseData = response;
                            initAdapterView();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(MyCouponActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(MyCouponActivity.this, LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the current task, so Back from the
                            // login screen cannot return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(MyCouponActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /*初始化适配器视图*/
    private void initAdapterView() {
        // For example, a reply with zero coupons hides the list and shows the empty layout, while
        // a reply with three coupons shows the list and passes the whole response to the adapter.
        if (couponListResponseData.getData().size() == 0){
            noDataLayout.setVisibility(View.VISIBLE);
            couponRecycler.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            couponRecycler.setVisibility(View.VISIBLE);
            myCouponAdapter.setData(couponListResponseData);
        }
    }

    /**
     * Called from the back-image click set up by MyCouponActivity_ViewBinding.
     */
    public void onReturn() {
        finish();
    }
}
