/*
 * Confirms and submits a shop order built from intent extras. onCreate decodes either one product
 * or a cart list, works out the price, then loads the user's addresses. calculationPrice is the
 * one place that turns quantity, product list and coupon state into the shown totals, and it runs
 * again after every quantity change, coupon result and popup close. Tapping submit routes on
 * productTypeCommit to a normal, multi-item, group-start or group-join request, and a successful
 * request opens PaymentActivity. The coupon picker and the address picker both return through
 * onActivityResult, told apart by their result code.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.OrderProductAdapter;
import com.ixmenex.opal.adapter.PopupProductAdapter;
import com.ixmenex.opal.bean.AddressListResponseData;
import com.ixmenex.opal.bean.ChooseProductIntentData;
import com.ixmenex.opal.bean.CommitOrderRequestData;
import com.ixmenex.opal.bean.CommitOrderResponseData;
import com.ixmenex.opal.callback.AddressListCallBack;
import com.ixmenex.opal.callback.CommitOrderCallBack;
import com.ixmenex.opal.domain.EventBusMessage;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.ArithUntil;
import com.ixmenex.opal.util.ImageUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.Utils;
import com.ixmenex.opal.util.ViewUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * Bound views can only be used after ButterKnife.bind in onCreate. The price and coupon fields
 * below are shared state: the pickers and listeners write them, and calculationPrice and the
 * submit methods read them.
 */
public class DetermineOrderActivity extends BaseActivity {
    @BindView(R.id.order_user_name)
    TextView orderUserName; // 收货人
    @BindView(R.id.order_user_phone)
    TextView orderUserPhone; // 收货人电话
    @BindView(R.id.order_user_address)
    TextView orderUserAddress; // 收货人地址
    @BindView(R.id.product_image)
    ImageView productImage; // 商品图片
    @BindView(R.id.product_name)
    TextView productName; // 商品名字
    @BindView(R.id.product_recipe_number)
    TextView productRecipeNumber; // 商品规格
    @BindView(R.id.product_price)
    TextView productPrice; // 商品单价
    @BindView(R.id.product_amount)
    TextView productAmount; // 商品金额
    @BindView(R.id.order_total)
    TextView orderTotal; // 订单总价
    @BindView(R.id.m_number)
    EditText mNumber; // 商品数量
    @BindView(R.id.coupon)
    TextView coupon; // 优惠券金额
    @BindView(R.id.paid)
    TextView paid; // 实付
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.coupon_message)
    TextView couponMessage;
    @BindView(R.id.more_product_message_layout)
    RelativeLayout moreProductMessageLayout;
    @BindView(R.id.product_message_layout)
    RelativeLayout productMessageLayout;
    @BindView(R.id.product_unit_number)
    TextView productUnitNumber;
    @BindView(R.id.product_recycler)
    RecyclerView productRecycler;
    @BindView(R.id.no_message_layout)
    RelativeLayout noMessageLayout;
    @BindView(R.id.address_message_layout)
    RelativeLayout addressMessageLayout;
    @BindView(R.id.default_label)
    TextView defaultLabel;
    @BindView(R.id.coupon_price_layout)
    RelativeLayout couponPriceLayout;
    @BindView(R.id.coupon_layout)
    RelativeLayout couponLayout;
    @BindView(R.id.m_add)
    TextView mAdd;
    @BindView(R.id.m_reduce)
    TextView mReduce;

    /**
     * Sent as the token header on every request; read once in initData.
     */
    private String token;
    private LoadingDialog loadingDialog;
    /**
     * Address picked from the server list by initAddressMessage. A picked address goes into
     * addressList instead, and only addressId is sent with the order.
     */
    private AddressListResponseData.DataBean mData;
    /**
     * Quantity for the single-product flows. The buttons keep it between 1 and 99, and it becomes
     * 0 when the field is emptied. calculationPrice and the submit requests read it.
     */
    private int num;
    private double productSinglePrice;
    /**
     * Order sum before any coupon. It is also passed to the coupon picker as productPrice.
     */
    private double totalPrice;
    private int productId;
    private int productSKUId;
    private ChooseProductIntentData chooseProductIntentData;

    private AddressListResponseData.DataBean addressList;
    private CommitOrderRequestData commitOrderRequestData;
    private List<CommitOrderRequestData.ProductListBean> mList;
    private OrderProductAdapter orderProductAdapter;
    /**
     * Cart items from the productShoppingMessage extra. In the single-product path it stays the
     * empty list made in initData, so the popup and the multi-item total only have data in the
     * cart path.
     */
    private List<ChooseProductIntentData> mProductList;
    /**
     * Amount after the coupon, shown both as the order total and as the paid amount.
     */
    private double totalPaid;
    /**
     * Sent with every submit; stays 0 until an address is loaded or picked.
     */
    private int addressId;
    /**
     * 0 means no coupon is selected, and the normal and multi-item submits then send an empty
     * userCouponId.
     */
    private int couponId;
    /**
     * Fixed reduction applied when couponType is 1.
     */
    private double couponAmount = 0;
    /**
     * Price ratio applied when couponType is 0; 1.0 leaves the total unchanged.
     */
    private double couponDistance = 1.0;
    /**
     * Starts at 1 with couponAmount 0, so before any coupon is chosen totalPaid equals totalPrice.
     */
    private int couponType = 1;
    /**
     * Position of the chosen coupon in the picker, -1 for none; it is handed back to
     * UseCouponActivity so that activity knows the current choice.
     */
    private int couponSelectPosition = -1;
    /**
     * Minimum order sum of the chosen coupon. When a later total falls below it, calculationPrice
     * drops the coupon.
     */
    private double couponMinPrice = 0;
    private PopupWindow mPopupWindow;
    View mView;
    private String addressListURL = "https://shop.example/api/userAddress/listUserAddress";
    private String commitOrderURL = "https://shop.example/api/order/submitOrder";
    /**
     * -1 means the single item did not come from the cart, and onNormalProductOrder then sends no
     * cartId.
     */
    private int cartId = -1;
    private String groupCommitOrderURL = "https://shop.example/api/group/init";
    private String initGroupCommitOrderURL = "https://shop.example/api/group/joint";
    private String remark;
    private int productType;
    /**
     * 1 is a normal submit, 2 a group submit and 3 a multi-item submit. initData sets it, and both
     * calculationPrice and commitOrder switch on it.
     */
    private int productTypeCommit;
    private int questionnaireRecordId;
    /**
     * Set when any cart item has a product type other than 0; both coupon rows are then hidden.
     */
    private boolean notUseCoupon = false;
    /**
     * Only filled for product type 4 and only sent by onInitGroupProductOrder.
     */
    private int groupLeaderId;
    /**
     * Filled for product types 2 and 4; onGroupProductOrder sends it.
     */
    private int groupActivityId;

    /**
     * Views must be bound before initData writes to them. The price is computed once the product
     * fields are filled. The address request starts last, and its result does not change the
     * price.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_determine_order);
        ButterKnife.bind(this);
        initData();
        calculationPrice();
        onGetAddressList();
    }

    /**
     * Reads the single-product extra first and reads the cart list only when that extra is absent.
     * The text watcher is attached after mNumber.setText, so filling in the starting quantity does
     * not trigger a recalculation before onCreate calls calculationPrice itself.
     */
    private void initData() {
        token = TokenUtil.stringToken(this);
        // The dialog cannot be cancelled by the user, so it stays up until a request's onAfter
        // dismisses it.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        mData = new AddressListResponseData.DataBean();
        mProductList = new ArrayList<>();

        // 单件商品||优惠券商品||拼团商品
        chooseProductIntentData = new Gson().fromJson(getIntent().getStringExtra("productMessage"), ChooseProductIntentData.class);
        // A null result means the productMessage extra was absent or empty, so the cart branch
        // below runs.
        if (chooseProductIntentData != null) {
            productMessageLayout.setVisibility(View.VISIBLE);
            moreProductMessageLayout.setVisibility(View.GONE);
            productType = chooseProductIntentData.getProductType();
            // Type 0 is an ordinary item that may take coupons. Types 2 and 4 are group items
            // submitted with productTypeCommit 2, and type 4 also carries the leader id. Type 3
            // submits as normal but hides coupons and shows getRecipeNumber instead of the trimmed
            // size.
            switch (productType) {
                case 0:
                    productTypeCommit = 1;
                    couponLayout.setVisibility(View.VISIBLE);
                    couponPriceLayout.setVisibility(View.VISIBLE);
                    productRecipeNumber.setText(chooseProductIntentData.getProductSize().trim());
                    break;
                case 2: // 拼团商品
                    productTypeCommit = 2;
                    couponLayout.setVisibility(View.GONE);
                    couponPriceLayout.setVisibility(View.GONE);
                    productRecipeNumber.setText(chooseProductIntentData.getProductSize().trim());
                    groupActivityId = chooseProductIntentData.getGroupActivityId();
                    break;
                case 3:
                    productTypeCommit = 1;
                    couponLayout.setVisibility(View.GONE);
                    couponPriceLayout.setVisibility(View.GONE);
                    productRecipeNumber.setText(chooseProductIntentData.getRecipeNumber());
                    break;
                case 4:
                    productTypeCommit = 2;
                    couponLayout.setVisibility(View.GONE);
                    couponPriceLayout.setVisibility(View.GONE);
                    productRecipeNumber.setText(chooseProductIntentData.getProductSize().trim());
                    groupActivityId = chooseProductIntentData.getGroupActivityId();
                    groupLeaderId = chooseProductIntentData.getGroupLeaderId();
                    break;
            }
            // Price, quantity and ids are read for every product type, whether or not the switch
            // above matched it.
            productSinglePrice = chooseProductIntentData.getProductPrice();
            num = chooseProductIntentData.getQuantity();
            productId = chooseProductIntentData.getProductId();
            productSKUId = chooseProductIntentData.getProductSkuId();
            questionnaireRecordId = chooseProductIntentData.getQuestionnaireRecordId();
            // The product's image path is appended to the fixed host prefix before Glide loads it.
            Glide.with(this).load("https://shop.example" + chooseProductIntentData.getProductImage()).apply(ImageUtil.options).into(productImage);
            productName.setText(chooseProductIntentData.getProductName());
            productPrice.setText(getResources().getString(R.string.money_symbol) + productSinglePrice);
            mNumber.setText(num + "");
        } else {
            // 多条商品数据
            Type type = new TypeToken<List<ChooseProductIntentData>>() {
            }.getType();
            mProductList = new Gson().fromJson(getIntent().getStringExtra("productShoppingMessage"), type);
            // A cart with a single item reuses the single-product layout and the normal submit. It
            // keeps the item's cart id, which onNormalProductOrder then sends.
            if (mProductList.size() == 1) {
                productTypeCommit = 1;
                if (mProductList.get(0).getProductType() == 0) {
                    couponLayout.setVisibility(View.VISIBLE);
                    couponPriceLayout.setVisibility(View.VISIBLE);
                } else {
                    couponLayout.setVisibility(View.GONE);
                    couponPriceLayout.setVisibility(View.GONE);
                }
                productMessageLayout.setVisibility(View.VISIBLE);
                moreProductMessageLayout.setVisibility(View.GONE);
                productSinglePrice = mProductList.get(0).getProductPrice();
                num = mProductList.get(0).getQuantity();
                productId = mProductList.get(0).getProductId();
                productSKUId = mProductList.get(0).getProductSkuId();
                productType = mProductList.get(0).getProductType();
                cartId = mProductList.get(0).getCardId();
                questionnaireRecordId = mProductList.get(0).getQuestionnaireRecordId();
                Glide.with(this).load("https://shop.example" + mProductList.get(0).getProductImage()).apply(ImageUtil.options).into(productImage);
                productName.setText(mProductList.get(0).getProductName());
                productPrice.setText(getResources().getString(R.string.money_symbol) + productSinglePrice);
                mNumber.setText(num + "");
            } else {
                // With two or more items, coupons show only if every item has product type 0. For
                // example, items of types 0, 0 and 3 set notUseCoupon and hide both coupon rows.
                productTypeCommit = 3;
                for (int i = 0; i < mProductList.size(); i++) {
                    if (mProductList.get(i).getProductType() != 0) {
                        notUseCoupon = true;
                    }
                }
                if (notUseCoupon) {
                    couponLayout.setVisibility(View.GONE);
                    couponPriceLayout.setVisibility(View.GONE);
                } else {
                    couponLayout.setVisibility(View.VISIBLE);
                    couponPriceLayout.setVisibility(View.VISIBLE);
                }
                productMessageLayout.setVisibility(View.GONE);
                moreProductMessageLayout.setVisibility(View.VISIBLE);
                // The items appear in a horizontal strip, with a count label built from the total
                // and unit strings.
                orderProductAdapter = new OrderProductAdapter(this, mProductList);
                productRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                productRecycler.setAdapter(orderProductAdapter);
                productUnitNumber.setText(getResources().getString(R.string.total) + mProductList.size() + getResources().getString(R.string.product_unit));
            }
            Log.e("size", "" + mProductList.size());
        }

        // The tags let one listener class tell the add button from the reduce button.
        mAdd.setTag("+");
        mReduce.setTag("-");
        mReduce.setOnClickListener(new OnAddAndReduceListener());
        mAdd.setOnClickListener(new OnAddAndReduceListener());
        //添加EditText值得监听
        mNumber.addTextChangedListener(new OnNumberTextChangeListener());
    }

    /**
     * Posts an empty JSON body with the token and language headers. Code 0 with addresses shows
     * one of them, and code 0 with an empty list shows the no-address layout. 5002 or 403 sends
     * the user to login, and any other code shows the server's message.
     */
    public void onGetAddressList() {
        OkHttpUtils
                .postString()
                .url(addressListURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AddressListCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Shown in onBefore and dismissed in onAfter, which pairs the dialog with
                        // the request whether it succeeds or fails.
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(DetermineOrderActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(AddressListResponseData response, int id) {
                        if (response.getCode() == 0) {
                            if (response.getData().size() > 0) {
                                addressMessageLayout.setVisibility(View.VISIBLE);
                                noMessageLayout.setVisibility(View.GONE);
                                initAddressMessage(response);
                            } else {
                                addressMessageLayout.setVisibility(View.GONE);
                                noMessageLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(DetermineOrderActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(DetermineOrderActivity.this, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes this screen and the rest
                            // of the back stack, so pressing back on the login screen does not
                            // return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(DetermineOrderActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Only called when the list is non-empty, so index 0 exists. For example, with defaultStatus
     * values 0, 1, 1 the second entry is shown; with all 0 the first entry is shown.
     */
    private void initAddressMessage(AddressListResponseData response) {
        // 优先使用默认地址，否则使用第一条
        mData = response.getData().get(0);
        for (int i = 0; i < response.getData().size(); i++) {
            if (response.getData().get(i).getDefaultStatus() == 1) {
                mData = response.getData().get(i);
                break;
            }
        }
        orderUserName.setText(mData.getContact());
        orderUserPhone.setText(mData.getPhone());
        // City and detail are joined without a separator.
        orderUserAddress.setText(mData.getCity() + mData.getDetail());
        if (mData.getDefaultStatus() == 1) {
            defaultLabel.setVisibility(View.VISIBLE);
        } else {
            defaultLabel.setVisibility(View.GONE);
        }
        // This id is what every submit path sends as addressId.
        addressId = mData.getId();
    }

    /**
     * Products and sums go through ArithUntil rather than plain double operators. For example, one
     * item at 50.0 with num 3 gives 150.0, and a cart holding 2 × 20.0 and 1 × 35.0 gives 75.0.
     */
    private void calculationPrice() {
        totalPrice = 0.0;
        switch (productTypeCommit) {
            case 1:
            case 2:
                totalPrice = ArithUntil.mul(productSinglePrice, num);
                break;
            case 3:
                for (int i = 0; i < mProductList.size(); i++) {
                    double m = ArithUntil.mul(mProductList.get(i).getProductPrice(), mProductList.get(i).getQuantity());
                    totalPrice = ArithUntil.add(totalPrice, m);
                }
                break;
        }
        // Drops a coupon whose minimum the new total no longer meets. For example, a coupon with
        // minimum 100 chosen at a total of 120 is cleared when the quantity drops the total to 90.
        // The reset values leave totalPaid equal to totalPrice for either coupon type, and
        // couponMinPrice itself is kept.
        if (totalPrice < couponMinPrice) {
            coupon.setText("");
            couponMessage.setText("");
            couponId = 0;
            couponDistance = 1.0;
            couponAmount = 0.0;
            couponSelectPosition = -1;
        }
        // Type 0 multiplies by the ratio, so 150 × 0.9 gives 135 paid; type 1 subtracts, so 150 −
        // 20 gives 130. The ratio discount text is only rewritten while a coupon is selected.
        switch (couponType) {
            case 0:
                totalPaid = ArithUntil.mul(totalPrice, couponDistance);
                if (couponId != 0) {
                    coupon.setText("-" + getResources().getString(R.string.money_symbol) + ArithUntil.mul(totalPrice, ArithUntil.sub(1, couponDistance)));
                }
                break;
            case 1:
                totalPaid = ArithUntil.sub(totalPrice, couponAmount);
                break;
        }
        // Amounts are shown with the currency symbol and Java's default double-to-string format.
        productAmount.setText(getResources().getString(R.string.money_symbol) + totalPrice);
        orderTotal.setText(getResources().getString(R.string.money_symbol) + totalPaid);
        paid.setText(getResources().getString(R.string.money_symbol) + totalPaid);
    }

    /**
     * Reads the remark at submit time, then picks the request by productTypeCommit. Within 2,
     * product type 2 starts a group and any other type, 4 from initData, joins an existing one.
     */
    @OnClick(R.id.commit_order)
    public void commitOrder() {
        // 提交订单
        remark = editRemark.getText().toString();
        switch (productTypeCommit) {
            case 1:
                onNormalProductOrder();
                break;
            case 2:
                if (productType == 2) { // 拼团
                    onGroupProductOrder();
                } else {
                    onInitGroupProductOrder();
                }
                break;
            case 3:
                onMoreProductCommitOrder();
                break;

        }

    }

    /**
     * Joins a group by sending groupLeaderId, not groupActivityId, along with the address,
     * product, SKU, quantity and remark as a plain map. On success it opens PaymentActivity with
     * the order number and pay amount but no deptId.
     */
    private void onInitGroupProductOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", addressId);
        map.put("groupLeaderId", groupLeaderId);
        map.put("productId", productId);
        map.put("productSkuId", productSKUId);
        map.put("quantity", num);
        map.put("remark", remark);
        OkHttpUtils
                .postString()
                .url(initGroupCommitOrderURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CommitOrderCallBack() {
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
                        Toast.makeText(DetermineOrderActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(CommitOrderResponseData response, int id) {
                        if (response.getCode() == 0) {
                            Intent intent = new Intent(DetermineOrderActivity.this, PaymentActivity.class);
                            intent.putExtra("orderIds", response.getData().getOrderSn());
                            intent.putExtra("payAccount", response.getData().getPayAmount());
                            startActivity(intent);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(DetermineOrderActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(DetermineOrderActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(DetermineOrderActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Builds a one-item product list from the single-product fields. cartId is set only when the
     * item came from the cart. The ids go as text, while questionnaireRecordId is passed as an
     * int.
     */
    private void onNormalProductOrder() {
        mList = new ArrayList<>();
        commitOrderRequestData = new CommitOrderRequestData();
        commitOrderRequestData.setAddressId(addressId + "");
        if (mList.size() == 0) {
            mList.add(new CommitOrderRequestData.ProductListBean());
        }

        if (cartId != -1) {
            mList.get(0).setCartId(cartId + "");
        }

        mList.get(0).setProductId(productId + "");
        mList.get(0).setProductSkuId(productSKUId + "");
        mList.get(0).setProductType(productType + "");
        mList.get(0).setQuantity(num + "");
        mList.get(0).setQuestionnaireRecordId(questionnaireRecordId);
        commitOrderRequestData.setProductList(mList);
        commitOrderRequestData.setRemark(remark);
        // An empty string, not "0", is sent when no coupon is chosen.
        if (couponId == 0) {
            commitOrderRequestData.setUserCouponId("");
        } else {
            commitOrderRequestData.setUserCouponId(couponId + "");
        }
        onCommitOrderApi();
    }

    /**
     * Builds one entry per cart item, each with its own cart id, type and quantity from
     * mProductList. The single-item num and questionnaireRecordId are not used on this path.
     */
    private void onMoreProductCommitOrder() {
        mList = new ArrayList<>();
        commitOrderRequestData = new CommitOrderRequestData();
        commitOrderRequestData.setAddressId(addressId + "");
        for (int i = 0; i < mProductList.size(); i++) {
            mList.add(new CommitOrderRequestData.ProductListBean());
            mList.get(i).setCartId(mProductList.get(i).getCardId() + "");
            mList.get(i).setProductId(mProductList.get(i).getProductId() + "");
            mList.get(i).setProductSkuId(mProductList.get(i).getProductSkuId() + "");
            mList.get(i).setProductType(mProductList.get(i).getProductType() + "");
            mList.get(i).setQuantity(mProductList.get(i).getQuantity() + "");
        }
        commitOrderRequestData.setProductList(mList);
        commitOrderRequestData.setRemark(remark);
        if (couponId == 0) {
            commitOrderRequestData.setUserCouponId("");
        } else {
            commitOrderRequestData.setUserCouponId(couponId + "");
        }
        onCommitOrderApi();
    }

    /**
     * Shared by the normal and multi-item paths, and commitOrderRequestData must be built before
     * it is called. It is the only success handler here that posts an EventBus message before
     * opening payment.
     */
    public void onCommitOrderApi() {
        OkHttpUtils
                .postString()
                .url(commitOrderURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(commitOrderRequestData, CommitOrderRequestData.class))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CommitOrderCallBack() {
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
                        Toast.makeText(DetermineOrderActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(CommitOrderResponseData response, int id) {
                        if (response.getCode() == 0) {
                            // Posts the UpdateCartStatus text on the default EventBus before
                            // moving to payment.
                            EventBus.getDefault().post(new EventBusMessage<>("mini_program", "UpdateCartStatus"));
                            Intent intent = new Intent(DetermineOrderActivity.this, PaymentActivity.class);
                            intent.putExtra("orderIds", response.getData().getOrderSn());
                            intent.putExtra("payAccount", response.getData().getPayAmount());
                            intent.putExtra("deptId", response.getData().getDeptId());
                            Log.e("response", getString(R.string.ordinary));
                            startActivity(intent);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(DetermineOrderActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(DetermineOrderActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(DetermineOrderActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Starts a group by sending groupActivityId to groupCommitOrderURL. Unlike the other paths,
     * success passes the response's id rather than its order number as orderIds.
     */
    private void onGroupProductOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", addressId);
        map.put("groupActivityId", groupActivityId);
        map.put("productId", productId);
        map.put("productSkuId", productSKUId);
        map.put("quantity", num);
        map.put("remark", remark);
        OkHttpUtils
                .postString()
                .url(groupCommitOrderURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CommitOrderCallBack() {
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
                        Toast.makeText(DetermineOrderActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(CommitOrderResponseData response, int id) {
                        if (response.getCode() == 0) {
                            Intent intent = new Intent(DetermineOrderActivity.this, PaymentActivity.class);
                            intent.putExtra("orderIds", response.getData().getId());
                            intent.putExtra("payAccount", response.getData().getPayAmount());
                            intent.putExtra("deptId", response.getData().getDeptId());
                            Log.e("response", getString(R.string.fight_together));
                            startActivity(intent);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(DetermineOrderActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(DetermineOrderActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(DetermineOrderActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Passes the pre-coupon total and the previous selection to the picker. Its answer comes back
     * in onActivityResult with resultCode REQUEST_CODE.
     */
    @OnClick(R.id.use_coupon)
    public void onUseCoupon() {
        Intent intent = new Intent(DetermineOrderActivity.this, UseCouponActivity.class);
        intent.putExtra("productPrice", totalPrice);
        intent.putExtra("selectPosition", couponSelectPosition);
        startActivityForResult(intent, Utils.REQUEST_CODE);
    }

    /**
     * Both pickers are started with REQUEST_CODE, so the result code tells them apart:
     * REQUEST_CODE carries a coupon result and RESPONSE_CODE carries a picked address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Utils.REQUEST_CODE && resultCode == Utils.REQUEST_CODE) {
            boolean isUseCoupon = data.getBooleanExtra("isUseCoupon", false);
            if (isUseCoupon) {
                // A missing couponType defaults to 0, the ratio type.
                couponType = data.getIntExtra("couponType", 0);
                couponSelectPosition = data.getIntExtra("selectPosition", -1);
                // Kept so that later quantity changes can drop the coupon once the total falls
                // under this minimum.
                couponMinPrice = data.getDoubleExtra("couponMinPoint", 0);
                switch (couponType) {
                    case 0:
                        couponDistance = data.getDoubleExtra("cutPrice", 0);
                        // The shown discount, the total times (1 − ratio), is written by
                        // calculationPrice below. With 200 and 0.8 it shows −40.
                        break;
                    case 1:
                        couponAmount = data.getDoubleExtra("cutPrice", 0);
                        // The fixed-amount text is written here directly, while the ratio text
                        // waits for calculationPrice.
                        coupon.setText("-" + getResources().getString(R.string.money_symbol) + couponAmount);
                        break;
                }
                couponMessage.setText(data.getStringExtra("couponName"));
                couponId = data.getIntExtra("couponId", 0);
            } else {
                Log.e("resdsdsdassdas", "asdasdasdasdasd");
                // Declining a coupon clears it the same way the minimum check does, but leaves
                // couponSelectPosition and couponType as they were.
                coupon.setText("");
                couponMessage.setText("");
                couponId = 0;
                couponDistance = 1.0;
                couponAmount = 0;
            }
            // Runs after both outcomes, so totalPaid always reflects the new coupon state.
            calculationPrice();
        }
        if (requestCode == Utils.REQUEST_CODE && resultCode == Utils.RESPONSE_CODE) {
            addressMessageLayout.setVisibility(View.VISIBLE);
            noMessageLayout.setVisibility(View.GONE);
            // The address comes back as JSON of the same bean type as the list entries and is
            // shown the same way as in initAddressMessage.
            String message = data.getStringExtra("addressMessage");
            Log.e("addressMessage", message);
            Gson gson = new Gson();
            addressList = gson.fromJson(data.getStringExtra("addressMessage"), AddressListResponseData.DataBean.class);
            orderUserName.setText(addressList.getContact());
            orderUserPhone.setText(addressList.getPhone());
            orderUserAddress.setText(addressList.getCity() + addressList.getDetail());
            if (addressList.getDefaultStatus() == 1) {
                defaultLabel.setVisibility(View.VISIBLE);
            } else {
                defaultLabel.setVisibility(View.GONE);
            }
            // Replacing addressId here makes the next submit use the picked address.
            addressId = addressList.getId();

        }
    }

    /**
     * Lists mProductList in a bottom popup with its item count. The popup dims the activity to
     * alpha 0.4, and the dismiss listener restores alpha 1.0 however the popup is closed.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_product_more, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.product_list_recycler);
        ImageView mImageView = (ImageView) contentView.findViewById(R.id.popup_close);
        TextView mTextView = (TextView) contentView.findViewById(R.id.product_list_size);
        mTextView.setText("(" + mProductList.size() + ")");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(DetermineOrderActivity.this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(new PopupProductAdapter(mProductList, DetermineOrderActivity.this));
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recalculating on close picks up the current quantities held in mProductList,
                // which PopupProductAdapter was given.
                calculationPrice();
                mPopupWindow.dismiss();
            }
        });
        // 点击弹窗以外的区域时关闭弹窗
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();
                // Coordinates are relative to the popup view, so a touch outside 0 to width by 0
                // to height lies outside it. Returning false lets the event continue to normal
                // handling.
                if ((y < 0) || (y > v.getHeight()) || (x < 0) || (x > v.getWidth())) {
                    // Both ways of closing the popup recalculate the price and restore the full
                    // background alpha.
                    calculationPrice();
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(DetermineOrderActivity.this, 1.0f);
            }
        });
        mPopupWindow.showAsDropDown(mView, 0, 0);
        ViewUtil.backgroundAlpha(DetermineOrderActivity.this, 0.4f);
    }

    @OnClick(R.id.product_list)
    public void onProductList() {
        showPopupWindow();
    }

    @OnClick(R.id.return_btn)
    public void onReturn() {
        finish();
    }

    /**
     * Both add and modify open ReceiptAddressActivity in mode 1 with REQUEST_CODE; a chosen
     * address comes back with RESPONSE_CODE.
     */
    @OnClick({R.id.add_address, R.id.address_message_layout})
    public void onAddAddress() {
        //新增地址
        Intent intent = new Intent(DetermineOrderActivity.this, ReceiptAddressActivity.class);
        intent.putExtra("mode", 1);
        startActivityForResult(intent, Utils.REQUEST_CODE);
    }

    @OnClick(R.id.modify_address)
    public void onModifyAddress() {
        // 修改地址
        Intent intent = new Intent(DetermineOrderActivity.this, ReceiptAddressActivity.class);
        intent.putExtra("mode", 1);
        startActivityForResult(intent, Utils.REQUEST_CODE);

    }

    /**
     * For example, at num 99 pressing + makes 100, steps back to 99 and leaves the text alone; at
     * num 1 pressing − stays at 1. An empty field is reset to 0 without applying the button. Each
     * setText also fires the text watcher, which recalculates before this method's own
     * calculationPrice call.
     */
    class OnAddAndReduceListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mNumber.clearFocus();
            String mText = mNumber.getText().toString();
            if (mText == null || mText.equals("")) {
                num = 0;
                mNumber.setText("0");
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
            calculationPrice();
        }
    }

    //EditText监听器
    class OnNumberTextChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        //在编辑框的输入发生改变之后调用该方法
        @Override
        public void afterTextChanged(Editable s) {
            String num_one = s.toString();
            if (num_one == null || num_one.equals("")) {
                num = 0;
            } else {
                int number_one = Integer.parseInt(num_one);
                if (number_one >= 0) {
                    // Moving the caret to the end keeps it after the last digit. This changes only
                    // the selection, not the text, so the watcher does not fire again.
                    mNumber.setSelection(mNumber.getText().toString().length());
                    num = number_one;
                }

            }
            calculationPrice();
        }
    }


}
