/*
 * Lists the user's coupons and returns the chosen one to the caller as an activity result.
 * onCreate restores the previously chosen index, builds the adapter with the order's price and
 * calls onUserListCoupon. The response replaces couponListResponseData, marks the restored coupon
 * and switches between the list and the empty view. Taps on a choice image toggle selectPosition,
 * which onDetermine turns into the result extras.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.UseCouponAdapter;
import com.ixmenex.opal.bean.CouponListResponseData;
import com.ixmenex.opal.callback.UserListCouponCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.Utils;
import com.ixmenex.opal.view.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 使用优惠券: picks one of the user's coupons for the order total ("productPrice") and returns it to
 * DetermineOrderActivity; confirming with none chosen returns "isUseCoupon" false.
 */
public class UseCouponActivity extends BaseActivity {

    private RecyclerView couponRecycler;
    /**
     * While its data is still null, onDetermine just finishes without a result.
     */
    private CouponListResponseData couponListResponseData = new CouponListResponseData();
    private UseCouponAdapter useCouponAdapter;
    private LoadingDialog loadingDialog;
    private int selectPosition; // -1 = 不使用
    private String couponURL = "https://shop.example/api/coupon/listUserCoupon";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_coupon);
        // The index chosen on an earlier visit, echoed back in onDetermine's result; -1 when the
        // extra is absent.
        selectPosition = getIntent().getIntExtra("selectPosition", -1);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        couponRecycler = findViewById(R.id.coupon_recycler);
        // The adapter receives the order total as a double, or 0 when the extra is missing.
        useCouponAdapter = new UseCouponAdapter(couponListResponseData, this, getIntent().getDoubleExtra("productPrice", 0));
        couponRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        couponRecycler.setAdapter(useCouponAdapter);
        useCouponAdapter.setOnItemClickListener((view, position) -> {
            // Only the choice image changes selectPosition; e.g. with 2 selected, tapping 2 gives
            // -1 and tapping 3 gives 3. Other views go to setDefSelectLayout and leave
            // selectPosition as it is.
            if (view.getId() == R.id.choice_image) {
                // 再点已选的券为取消
                selectPosition = selectPosition == position ? -1 : position;
                useCouponAdapter.setDefSelect(position);
            } else {
                useCouponAdapter.setDefSelectLayout(position);
            }
        });
        findViewById(R.id.back_image).setOnClickListener(v -> finish());
        findViewById(R.id.determine).setOnClickListener(v -> onDetermine());
        onUserListCoupon();
    }

    private void onUserListCoupon() {
        OkHttpUtils.postString()
                .url(couponURL)
                .addHeader("token", TokenUtil.stringToken(this))
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new UserListCouponCallBack() {
                    // The non-cancellable loading dialog covers the request from onBefore to
                    // onAfter.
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
                        Toast.makeText(UseCouponActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(CouponListResponseData response, int id) {
                        if (response.getCode() == 0) {
                            couponListResponseData = response;
                            // Null or empty data shows no_data_layout in place of the list.
                            boolean empty = response.getData() == null || response.getData().size() == 0;
                            findViewById(R.id.no_data_layout).setVisibility(empty ? View.VISIBLE : View.GONE);
                            couponRecycler.setVisibility(empty ? View.GONE : View.VISIBLE);
                            // The restored index is marked only if it fits the new list; e.g.
                            // index 4 with 3 coupons falls back to -1, so onDetermine does not use
                            // it to index past the list.
                            if (selectPosition >= 0 && !empty && selectPosition < response.getData().size()) {
                                response.getData().get(selectPosition).setImageChoiced(true);
                            } else {
                                selectPosition = -1;
                            }
                            useCouponAdapter.setData(response);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(UseCouponActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(UseCouponActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(UseCouponActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    // 返回所选优惠券：type 0 折扣率，type 1 减免金额
    private void onDetermine() {
        // With no loaded list it finishes without calling setResult, so the caller sees a
        // cancelled result.
        if (couponListResponseData.getData() == null) {
            finish();
            return;
        }
        Intent data = new Intent();
        // For -1, isUseCoupon is false and none of the coupon extras or selectPosition are added.
        data.putExtra("isUseCoupon", selectPosition != -1);
        if (selectPosition != -1) {
            CouponListResponseData.DataBean userCoupon = couponListResponseData.getData().get(selectPosition);
            CouponListResponseData.DataBean.CouponBean coupon = userCoupon.getCoupon();
            data.putExtra("couponType", coupon.getType());
            // Any type other than 0 sends the amount.
            data.putExtra("cutPrice", coupon.getType() == 0 ? coupon.getDiscount() : coupon.getAmount());
            data.putExtra("couponMinPoint", coupon.getMinPoint());
            data.putExtra("couponName", coupon.getName());
            // couponId is the user-coupon record's id, not the inner coupon's; selectPosition is
            // echoed so the next visit can reopen with that coupon marked.
            data.putExtra("couponId", userCoupon.getId());
            data.putExtra("selectPosition", selectPosition);
        }
        // The result code is Utils.REQUEST_CODE rather than RESULT_OK, so the caller must check
        // for that value.
        setResult(Utils.REQUEST_CODE, data);
        finish();
    }
}
