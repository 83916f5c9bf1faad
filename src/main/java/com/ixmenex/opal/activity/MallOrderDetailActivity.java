/*
 * Shows the details of one shop order. onCreate binds the views, reads the order id from the
 * launching Intent and attaches an adapter to the product list. It then posts the id as JSON, with
 * the stored token, to the order-detail endpoint, while a loading dialog that cannot be cancelled
 * covers the screen. When the reply code is 0, the held response is replaced and initView copies
 * the receiver, logistics, amounts, order number and time into the views and passes the data to
 * the adapter. Codes 5002 and 403 send the user to login, and any other code shows the server
 * message as a toast.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.MallOrderDetailAdapter;
import com.ixmenex.opal.bean.MallOrderDetailResponseData;
import com.ixmenex.opal.callback.MallOrderDetailCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.Utils;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class MallOrderDetailActivity extends BaseActivity {

    @BindView(R.id.order_user_name)
    TextView orderUserName;

    @BindView(R.id.order_user_phone)
    TextView orderUserPhone;

    @BindView(R.id.order_user_address)
    TextView orderUserAddress;

    @BindView(R.id.logistics_information_view)
    View logisticsInformationView;

    @BindView(R.id.logistics_information_layout)
    RelativeLayout logisticsInformationLayout;

    @BindView(R.id.express_delivery)
    TextView expressDelivery;

    @BindView(R.id.express_delivery_number)
    TextView expressDeliveryNumber;

    @BindView(R.id.product_amount)
    TextView productAmount;

    @BindView(R.id.freight)
    TextView freight;

    @BindView(R.id.coupon)
    TextView coupon;

    @BindView(R.id.order_total)
    TextView orderTotal;

    @BindView(R.id.order_numbers)
    TextView orderNumbers;

    @BindView(R.id.order_date_times)
    TextView orderDateTimes;

    @BindView(R.id.mall_order_recycler)
    RecyclerView mallOrderRecycler;

    /**
     * Read once in initData and sent as the "token" header of the detail request.
     */
    private String token;
    /**
     * Order id taken from the Intent extra "id". When the extra is missing it is 0, and that 0 is
     * still sent as "0".
     */
    private int id;
    private LoadingDialog loadingDialog;

    private String mallOrderDetailURL = "https://shop.example/api/appSystem/getOrderDetail";
    /**
     * Request body. It holds only the "id" entry, which Gson writes as, for example, {"id":"42"}
     * for order 42.
     */
    private HashMap<String,String> mallOrderDetailMap = new HashMap<>();

    private MallOrderDetailAdapter mallOrderDetailAdapter;

    /**
     * Starts as an empty instance so the adapter is built with a non-null object. The first
     * response with code 0 replaces it, and initView reads only this field.
     */
    private MallOrderDetailResponseData mallOrderDetailResponseData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_detail);

        // Binding must come first, because initRecyclerView uses mallOrderRecycler and initView
        // writes to the bound TextViews. Unbound fields would be null.
        ButterKnife.bind(this);

        // initData must run before initRecyclerView and the request, since it creates the
        // placeholder response the adapter receives and the dialog the callbacks show.
        initData();

        initRecyclerView();

        mallOrderDetailApi();
    }

    private void initData() {

        token = TokenUtil.stringToken(this);

        id = getIntent().getIntExtra("id",0);
        mallOrderDetailMap.put("id",String.valueOf(id));

        mallOrderDetailResponseData = new MallOrderDetailResponseData();

        loadingDialog = new LoadingDialog(this,R.style.TransparentDialog);
        // With both flags off, neither back nor an outside touch closes the dialog. Only onAfter
        // dismisses it, so the screen stays blocked until the request finishes.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initRecyclerView() {

        // The adapter holds the placeholder object. Later reassigning the activity field does not
        // reach the adapter, which is why initView calls setData explicitly.
        mallOrderDetailAdapter = new MallOrderDetailAdapter(mallOrderDetailResponseData,this);

        mallOrderRecycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mallOrderRecycler.setAdapter(mallOrderDetailAdapter);
    }

    private void mallOrderDetailApi() {

        // Posts the map as a UTF-8 JSON string, with the token and language as headers. The
        // callback turns the reply into MallOrderDetailResponseData.
        OkHttpUtils
                .postString()
                .url(mallOrderDetailURL)
                .addHeader("token",token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(mallOrderDetailMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MallOrderDetailCallBack() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Paired with the dismiss in onAfter, which runs after onResponse or
                        // onError.
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // On a failed request the held response and the views are left as they
                        // were.
                        Toast.makeText(MallOrderDetailActivity.this,getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(MallOrderDetailResponseData response, int id) {

                        if (response.getCode() == 0) {

                            // Assigned before initView because initView reads the field, not the
                            // response parameter.
                            mallOrderDetailResponseData = response;

                            initView();

                        } else if (response.getCode() == 5002 || response.getCode() == 403) {

                            Toast.makeText(MallOrderDetailActivity.this,getResources().getString(R.string.authentication_expired_please_login_again),Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(MallOrderDetailActivity.this, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK empties the current task, so back
                            // from login does not return to this screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                        } else {

                            Toast.makeText(MallOrderDetailActivity.this,response.getMsg(),Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    private void initView () {

        orderUserName.setText(mallOrderDetailResponseData.getData().getReceiveName());

        orderUserPhone.setText(mallOrderDetailResponseData.getData().getReceivePhone());

        orderUserAddress.setText(mallOrderDetailResponseData.getData().getReceiveCity() + mallOrderDetailResponseData.getData().getReceiveDetail());

        // The logistics block shows only when both the company and the tracking number are
        // non-empty. For example, company "X" with number "" hides both views, and the copy target
        // then keeps its layout text.
        if (mallOrderDetailResponseData.getData().getDeliveryCompany().equals("") || mallOrderDetailResponseData.getData().getDeliverySn().equals("")) {

            logisticsInformationView.setVisibility(View.GONE);

            logisticsInformationLayout.setVisibility(View.GONE);

        } else {

            logisticsInformationView.setVisibility(View.VISIBLE);

            logisticsInformationLayout.setVisibility(View.VISIBLE);

            expressDelivery.setText(mallOrderDetailResponseData.getData().getDeliveryCompany());

            expressDeliveryNumber.setText(mallOrderDetailResponseData.getData().getDeliverySn());

        }

        // Each amount is the money_symbol string followed by the value exactly as returned, with
        // no formatting or rounding here.
        productAmount.setText(getResources().getString(R.string.money_symbol) + mallOrderDetailResponseData.getData().getTotalAmount());

        // Freight is always displayed as the symbol plus "0". It is not read from the response.
        freight.setText(getResources().getString(R.string.money_symbol) + "0");

        coupon.setText(getResources().getString(R.string.money_symbol) + mallOrderDetailResponseData.getData().getCouponAmount());

        orderTotal.setText(getResources().getString(R.string.money_symbol) + mallOrderDetailResponseData.getData().getPayAmount());

        orderNumbers.setText(mallOrderDetailResponseData.getData().getOrderSn());

        orderDateTimes.setText(mallOrderDetailResponseData.getData().getCreateTime());

        // Passes the same response object to the adapter so the product rows match the header
        // fields.
        mallOrderDetailAdapter.setData(mallOrderDetailResponseData);

    }

    @OnClick(R.id.copy_order_number)
    public void onCopyOrderNumber() {

        // Copies whatever the order-number view currently shows. Before a successful response,
        // that is the layout's own text.
        Utils.copy(MallOrderDetailActivity.this,orderNumbers.getText().toString());

        Toast.makeText(MallOrderDetailActivity.this,getResources().getString(R.string.copy_success),Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.copy_express_delivery_number)
    public void onCopyExpressNumber() {

        // Copies the tracking-number view's text even when the logistics block is hidden, in which
        // case initView never filled it.
        Utils.copy(MallOrderDetailActivity.this,expressDeliveryNumber.getText().toString());

        Toast.makeText(MallOrderDetailActivity.this,getResources().getString(R.string.copy_success),Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.back_image)
    public void onReturn() {

        finish();
    }
}
