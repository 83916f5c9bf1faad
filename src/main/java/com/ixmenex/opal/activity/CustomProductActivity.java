/*
 * Shows a customized bottle product and lets the user add it to the cart or buy it at once.
 * Product data comes either from a JSON extra in the launching intent or, when the intent carries
 * a nonzero "id", from a POST whose response fills the same fields before initView renders them.
 * The cart and buy buttons open a specification popup only when the product's deptId equals the
 * user's brandDeptId, and otherwise show a notice popup. The adapter reports choices through
 * SKUInterface, which matches them to a SKU and sets isChoose, and the confirm button then posts
 * to the cart or opens the order screen.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.CustomAttrsAdapter;
import com.ixmenex.opal.bean.AddCartResponseData;
import com.ixmenex.opal.bean.BottleCoverResponseData;
import com.ixmenex.opal.bean.ChooseProductIntentData;
import com.ixmenex.opal.callback.AddCartCallBack;
import com.ixmenex.opal.callback.BottleCoverCallBack;
import com.ixmenex.opal.domain.EventBusMessage;
import com.ixmenex.opal.interfaces.SKUInterface;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.ImageUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.util.ViewUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 瓶身定制商品详情页。
 */
public class CustomProductActivity extends BaseActivity implements SKUInterface {
    /**
     * Whether a complete product specification has been selected
     */
    private boolean isChoose = false;

    /**
     * Purchase quantity, updated by the +/- listener and by the text watcher on the number field;
     * it is 0 while the field is empty.
     */
    private int num = 1;
    /**
     * 1 makes the popup's confirm button add to the cart, 2 makes it open the order screen; set by
     * whichever button opened the popup.
     */
    private int buyOrAddCart = 1;

    /**
     * Source of every product view and of the SKU list; it is set either by parsing the intent
     * extra or by a successful cover request (code 0).
     */
    private BottleCoverResponseData bottleCoverResponseData;
    /**
     * Collects image, name and recipe number in initView, SKU id and price in selectedAttribute,
     * and the remaining fields in intentProductData.
     */
    private ChooseProductIntentData chooseProductIntentData;
    private LoadingDialog loadingDialog;
    private String token;
    /**
     * Fixed to 3 in initData and sent with both the cart request and the order data.
     */
    private int productType;
    /**
     * Compared with deptId in the cart and buy handlers; purchase is only offered when the two are
     * equal.
     */
    private int brandDeptId;

    private int deptId;
    private int productId;
    /**
     * Sent with cart and order data and passed to the report and cover screens; taken from the
     * intent's "id" extra or from the parsed record.
     */
    private int questionnaireRecordId;
    /**
     * Id of the last SKU matched in selectedAttribute; an uncheck leaves it as is, so isChoose is
     * what shows whether it is current.
     */
    private int productSkuId;

    private String addCartURL = "https://shop.example/api/cart/addProduct2cart";
    private String submitCoverURL = "https://shop.example/api/questionnaire/changeCustomImage";

    // Custom product page views
    @BindView(R.id.custom_product_image)
    ImageView customProductImage;
    @BindView(R.id.custom_product_title)
    TextView customProductTitle;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.product_recipe_number)
    TextView productRecipeNumber;


    // Specification of popup window related properties
    private PopupWindow mSpecificationPopup;
    private TextView mReduce;
    private TextView mAdd;
    private EditText mNumber;
    private ImageView popupProductImage;
    private TextView popupProductName;
    private TextView popupProductPrice;
    private TextView determine;
    private ImageView popupCloseImage;
    /**
     * Notice popup shown when the product's department differs from the user's brand department.
     */
    private PopupWindow mPopupWindow;
    private CustomAttrsAdapter mAdapter;
    RecyclerView mSpecificationRecycle;
    /**
     * Anchor view passed to showAtLocation and showAsDropDown for both popups.
     */
    View mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_product);
        // Binding must come before initData, since initView writes to the bound views.
        ButterKnife.bind(this);

        initData();
    }

    /**
     * Token and brandDeptId are read before either branch because the cover request sends the
     * token and the purchase gate needs brandDeptId.
     */
    private void initData() {
        productType = 3;
        token = TokenUtil.stringToken(this);
        brandDeptId = UserUtil.brandDeptIdUtil(this);
        chooseProductIntentData = new ChooseProductIntentData();

        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        // A nonzero "id" extra means the data must be fetched; with no extra, getIntExtra returns
        // 0 and the JSON extra is parsed instead.
        if (getIntent().getIntExtra("id", 0) != 0) {
            questionnaireRecordId = getIntent().getIntExtra("id", 0);
            // The request sends empty customImage and labelText with the record id, and its
            // response carries the full product and record data that initView needs.
            HashMap hashMap = new HashMap();
            //去get数据
            hashMap.put("customImage", "");
            hashMap.put("labelText", "");
            hashMap.put("recordId", questionnaireRecordId);
            onCommitCover(hashMap);
        } else {
            String stringBottleCover = getIntent().getStringExtra("bottleCoverResponseData");
            Gson gson = new Gson();
            bottleCoverResponseData = gson.fromJson(stringBottleCover, BottleCoverResponseData.class);

            productId = bottleCoverResponseData.getData().getCustomProduct().getId();
            deptId = bottleCoverResponseData.getData().getCustomProduct().getDeptId();
            // In this branch the record id comes from the parsed record, while the fetch branch
            // keeps the id from the intent.
            questionnaireRecordId = bottleCoverResponseData.getData().getRecord().getId();
            initView();
        }
    }

    /**
     * Fills the page and copies image, name and recipe number into chooseProductIntentData so the
     * order data carries them.
     */
    private void initView() {
        Glide.with(this)
                .load("https://shop.example" + bottleCoverResponseData.getData().getRecord().getBottleCompositeImg())
                .apply(ImageUtil.options_full) //原图加载
                .into(customProductImage);
        // The relative image path is stored, without the host prefix used for loading.
        chooseProductIntentData.setProductImage(bottleCoverResponseData.getData().getRecord().getBottleCompositeImg());

        customProductTitle.setText(bottleCoverResponseData.getData().getCustomProduct().getName());
        chooseProductIntentData.setProductName(bottleCoverResponseData.getData().getCustomProduct().getName());

        productRecipeNumber.setText(bottleCoverResponseData.getData().getRecord().getRecipeNumber());
        chooseProductIntentData.setRecipeNumber(bottleCoverResponseData.getData().getRecord().getRecipeNumber());

        // Doubles are appended as text: low 99.0 and high 129.0 show the money symbol with
        // "99.0~129.0", and equal prices show just "99.0".
        double highPrice = bottleCoverResponseData.getData().getCustomProduct().getHighPrice();
        double lowPrice = bottleCoverResponseData.getData().getCustomProduct().getLowPrice();
        if (highPrice == lowPrice) {
            productPrice.setText(getResources().getString(R.string.money_symbol) + lowPrice);
        } else {
            productPrice.setText(getResources().getString(R.string.money_symbol) + lowPrice + "~" + highPrice);
        }
    }

    @OnClick(R.id.custom_product_analysis_report)
    public void onAnalysisReport() {
        Intent intent = new Intent(CustomProductActivity.this, AnalysisReportActivity.class);
        // Uses the record id taken from the intent or the passed response.
        intent.putExtra("id", questionnaireRecordId);
        startActivity(intent);
    }

    @OnClick(R.id.revise_button)
    public void onCustomModification() {
        Intent intent = new Intent(this, CoverCustomizationActivity.class);
        // This screen reads the record id under the key "recordId", while the report screen gets
        // it as "id".
        intent.putExtra("recordId", questionnaireRecordId);
        startActivity(intent);
    }

    @OnClick(R.id.add_cart_button)
    public void onAddShoppingCart() {
        Log.e("deptId", "deptId" + deptId);
        Log.e("brandDeptId", "brandDeptId" + brandDeptId);
        // buyOrAddCart is set before the popup opens because the confirm listener reads it on each
        // click.
        if (deptId == brandDeptId) {
            buyOrAddCart = 1;
            showSpecificationBuyPopupWindow();
        } else {
            showNotBuyPopupWindow();
        }
    }

    @OnClick(R.id.buy_now)
    public void onBuyNow() {
        if (deptId == brandDeptId) {
            buyOrAddCart = 2;
            showSpecificationBuyPopupWindow();
        } else {
            showNotBuyPopupWindow();
        }
    }

    /**
     * Dims the window to alpha 0.4 while shown; the dismiss listener restores alpha 1, so the
     * confirm button's dismiss also restores it.
     */
    private void showNotBuyPopupWindow() {
        //加载布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_cancel_buy, null);

        //给气泡窗口设置宽高
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //将布局设置给气泡窗口
        mPopupWindow.setContentView(contentView);

        //权限窗口显示的视图(可认为时界面的根视图)
        mPopupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
        mPopupWindow.showAsDropDown(mView, 0, 0);
        ViewUtil.backgroundAlpha(this, 0.4f);  //0.0-1.0
        // This local view shadows the determine field, which belongs to the specification popup.
        TextView determine = contentView.findViewById(R.id.determine);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(CustomProductActivity.this, 1f);  //0.0-1.0
            }
        });

        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    @OnClick(R.id.shopping_cart_image)
    public void onShoppingCart() {
        Intent intent = new Intent(CustomProductActivity.this, ShoppingCartActivity.class);
        startActivity(intent);
    }

    /**
     * Each call inflates a fresh popup and adapter and reassigns the popup fields, so the chosen
     * attributes start empty and the quantity at 1 every time.
     */
    private void showSpecificationBuyPopupWindow() {
        //加载布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_specification_single, null);

        //给气泡窗口设置宽高
        mSpecificationPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //将布局设置给气泡窗口
        mSpecificationPopup.setContentView(contentView);

        mSpecificationPopup.setAnimationStyle(R.style.popupwindow_anim_style);  // 设置动画效果

        //权限窗口显示的视图(可认为时界面的根视图)
        mSpecificationPopup.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        mSpecificationPopup.showAsDropDown(mView, 0, 0);
        // Background stays dimmed until a dismiss, close, confirm or outside touch sets alpha back
        // to 1.
        ViewUtil.backgroundAlpha(this, 0.4f);  //0.0-1.0
        mReduce = contentView.findViewById(R.id.specification_reduce);
        mAdd = contentView.findViewById(R.id.specification_add);
        mNumber = contentView.findViewById(R.id.specification_number);
        num = 1; // the new popup's field shows 1
        popupProductImage = contentView.findViewById(R.id.specification_image);
        popupProductName = contentView.findViewById(R.id.specification_name);
        popupProductPrice = contentView.findViewById(R.id.specification_price);
        determine = contentView.findViewById(R.id.determine_order);
        popupCloseImage = contentView.findViewById(R.id.specification_close_image);

        // The list shows one row per specification from the adapter.
        mSpecificationRecycle = contentView.findViewById(R.id.specification_recycle);

        Glide.with(contentView)
                .load("https://shop.example" + bottleCoverResponseData.getData().getCustomProduct().getImg())
                .apply(ImageUtil.options)
                .into(popupProductImage);
        popupProductName.setText(bottleCoverResponseData.getData().getCustomProduct().getName());
        // Shows the low price until a full SKU match replaces it with that SKU's price.
        popupProductPrice.setText(getResources().getString(R.string.money_symbol) + bottleCoverResponseData.getData().getCustomProduct().getLowPrice());

        // 设置 adapter
        mAdapter = new CustomAttrsAdapter(this, bottleCoverResponseData.getData().getCustomProduct().getSpecificationList(),
                bottleCoverResponseData.getData().getCustomProduct().getSkuList());
        // The adapter calls back into selectedAttribute and uncheckAttribute as the user picks
        // values.
        mAdapter.setSKUInterface(this);

        // 设置 layout_manager
        mSpecificationRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // 关联
        mSpecificationRecycle.setAdapter(mAdapter);

        // 绑定数据
        mAdd.setTag("+");
        // OnAddAndReduceListener reads these tags to decide the direction of the change.
        mReduce.setTag("-");

        popupCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing isChoose means a reopened popup, whose new adapter starts with nothing
                // chosen, needs a new selection before confirming.
                isChoose = false;
                mSpecificationPopup.dismiss();

                ViewUtil.backgroundAlpha(CustomProductActivity.this, 1f);  //0.0-1.0
            }
        });

        // Runs on every dismiss, including those from the close, confirm and outside-touch
        // handlers.
        mSpecificationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(CustomProductActivity.this, 1f);  //0.0-1.0
            }
        });

        // 设置确定监听器
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart branch sends num as it stands, while the buy branch first checks it
                // against the range 1 to 99.
                if (buyOrAddCart == 1) {
                    if (isChoose) {
                        // 添加到购物车
                        addCart();

                        isChoose = false;
                        mSpecificationPopup.dismiss();

                        ViewUtil.backgroundAlpha(CustomProductActivity.this, 1f);  //0.0-1.0
                    } else {
                        Toast.makeText(CustomProductActivity.this, getString(R.string.please_select_product_specifications), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (isChoose) {
                        // Example: an empty field leaves num 0, which becomes 1, or 150 becomes
                        // 99; the field is rewritten and the popup stays open so the user confirms
                        // again.
                        if (num < 1 || num > 99) {
                            num = num < 1 ? 1 : 99;
                            mNumber.setText(String.valueOf(num));
                            return;
                        }
                        isChoose = false;
                        mSpecificationPopup.dismiss();

                        ViewUtil.backgroundAlpha(CustomProductActivity.this, 1f);  //0.0-1.0

                        Intent intent = new Intent(CustomProductActivity.this, DetermineOrderActivity.class);
                        // intentProductData completes the data with product id, quantity, type and
                        // record id and returns it as JSON.
                        intent.putExtra("productMessage", intentProductData());
                        startActivity(intent);
                    } else {
                        Toast.makeText(CustomProductActivity.this, getString(R.string.please_select_product_specifications), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // PopupWindow点击空白处消失
        mSpecificationPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Coordinates are relative to the popup view, so a negative value or one beyond
                // its width or height means the touch fell outside it.
                if (event.getY() < 0 || event.getY() > v.getHeight() || event.getX() < 0 || event.getX() > v.getWidth()) {
                    isChoose = false;
                    // 代表点击到了Popupwindow 外部
                    mSpecificationPopup.dismiss();

                    ViewUtil.backgroundAlpha(CustomProductActivity.this, 1f);  //0.0-1.0
                }
                // 如果return true，会拦截事件，无法对PopupWindow外面的视图进行操作。
                return false;
            }
        });

        // 减
        mReduce.setOnClickListener(new OnAddAndReduceListener());
        // 加
        mAdd.setOnClickListener(new OnAddAndReduceListener());
        // 输入产品购买数量
        mNumber.addTextChangedListener(new OnNumberTextChangeListener());
    }

    /**
     * Joins the chosen values with no separator and compares the result with each SKU's spcVal
     * values joined in list order; for example ["Red", "500ml"] gives "Red500ml" and matches a SKU
     * whose values are "Red" then "500ml". isChoose is cleared first, so without a match it stays
     * false and the price shown is not changed; if several SKUs match, the last one sets the price
     * and SKU id.
     */
    @Override
    public void selectedAttribute(String[] attr) {
        String select = "";
        for (int i = 0; i < attr.length; i++) {
            select += attr[i];
        }
        Log.e("select", select);
        isChoose = false;

        for (int i = 0; i < bottleCoverResponseData.getData().getCustomProduct().getSkuList().size(); i++) {
            String product = "";
            for (int j = 0; j < bottleCoverResponseData.getData().getCustomProduct().getSkuList().get(i).getSpcVOList().size(); j++) {
                product += bottleCoverResponseData.getData().getCustomProduct().getSkuList().get(i).getSpcVOList().get(j).getSpcVal();
            }
            Log.e("product", product);

            if (select.equals(product)) {
                popupProductPrice.setText(getResources().getString(R.string.money_symbol) + bottleCoverResponseData.getData().getCustomProduct().getSkuList().get(i).getPrice());
                isChoose = true;

                productSkuId = bottleCoverResponseData.getData().getCustomProduct().getSkuList().get(i).getId();
                chooseProductIntentData.setProductSkuId(productSkuId);
                chooseProductIntentData.setProductPrice(bottleCoverResponseData.getData().getCustomProduct().getSkuList().get(i).getPrice());
            }
        }

        Log.e("selectedAttribute", String.valueOf(isChoose));
    }

    /**
     * Any uncheck clears isChoose but leaves the shown price and productSkuId as they were.
     */
    @Override
    public void uncheckAttribute(String[] attr) {
        isChoose = false;

        Log.e("uncheckAttribute", String.valueOf(false));
    }

    /**
     * If the field is empty, the click only resets num and the text to 1, and the next "+" then
     * gives 2.
     */
    class OnAddAndReduceListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mNumber.clearFocus();

            // An empty field only resets to 1 and ignores the button's direction.
            String numberText = mNumber.getText().toString();
            if (numberText == null || numberText.equals("")) {
                num = 1;
                mNumber.setText("1");
            } else {
                if (v.getTag().equals("+")) {
                    // Example: at 99, "+" makes num 100, which is undone and the text is left at
                    // 99.
                    num += 1;
                    if (num > 99) {
                        num -= 1;
                    } else {
                        mNumber.setText(String.valueOf(num));
                    }
                } else if (v.getTag().equals("-")) {
                    // Example: at 1, "-" makes num 0, which is undone and the text stays 1.
                    num -= 1;
                    if (num < 1) {
                        num += 1;
                    } else {
                        // setText fires afterTextChanged, which parses the new text and sets num
                        // to the same value.
                        mNumber.setText(String.valueOf(num));
                    }
                }
            }
        }
    }

    /**
     * Keeps num equal to what the user types; an empty field gives 0, which the buy branch later
     * raises to 1.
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
            String temp = s.toString();
            if (temp == null || temp.equals("")) {
                num = 0;
            } else {
                int number = Integer.parseInt(temp);
                // A parsed value of 0 is accepted here and left for the confirm check to correct.
                if (number >= 0) {
                    mNumber.setSelection(mNumber.getText().toString().length());  // 将光标移至最后位置
                    num = number;
                }
            }
        }
    }

    /*
     *下单时需要传的数据
     */
    private String intentProductData() {
        chooseProductIntentData.setProductId(productId);
        chooseProductIntentData.setQuantity(num);
        chooseProductIntentData.setProductType(productType);
        chooseProductIntentData.setQuestionnaireRecordId(questionnaireRecordId);

        Gson gson = new Gson();
        return gson.toJson(chooseProductIntentData, ChooseProductIntentData.class);
    }

    /**
     * 添加到购物车
     */
    private void addCart() {
        // Every value is sent as a string in a JSON object.
        HashMap paramsMap = new HashMap();
        paramsMap.put("productId", String.valueOf(productId));
        paramsMap.put("productSkuId", String.valueOf(productSkuId));
        paramsMap.put("quantity", String.valueOf(num));
        paramsMap.put("productType", String.valueOf(productType));
        paramsMap.put("questionnaireRecordId", String.valueOf(questionnaireRecordId));

        Gson gson = new Gson();
        String jsonStr = gson.toJson(paramsMap);

        OkHttpUtils.postString()
                .url(addCartURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(jsonStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new AddCartCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(CustomProductActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(AddCartResponseData response, int id) {
                        // Code 0 posts an EventBusMessage with "mini_program" and
                        // "UpdateCartStatus" before the success toast.
                        if (response.getCode() == 0) {
                            EventBus.getDefault().post(new EventBusMessage<String>("mini_program", "UpdateCartStatus"));
                            Toast.makeText(CustomProductActivity.this, getResources().getString(R.string.add_cart_successful), Toast.LENGTH_SHORT).show();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(CustomProductActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(CustomProductActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(CustomProductActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /*
     *  瓶身定制提交
     */
    public void onCommitCover(HashMap hashMap) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(hashMap);
        OkHttpUtils.postString()
                .url(submitCoverURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(jsonStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BottleCoverCallBack() {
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
                        Toast.makeText(CustomProductActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BottleCoverResponseData response, int id) {
                        if (response.getCode() == 0) {
                            // The response replaces the data and productId and deptId are read
                            // again, but questionnaireRecordId keeps the value from the intent.
                            bottleCoverResponseData = response;

                            productId = bottleCoverResponseData.getData().getCustomProduct().getId();
                            deptId = bottleCoverResponseData.getData().getCustomProduct().getDeptId();
                            // The page is only filled on success; on an error or another code it
                            // keeps its empty layout.
                            initView();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(CustomProductActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(CustomProductActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(CustomProductActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @OnClick(R.id.activity_custom_return)
    public void onReturn() {
        Intent intent = new Intent(CustomProductActivity.this, MainActivity.class);
        // Starts MainActivity without finishing this activity.
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        // The event still goes to super, so the default Back handling runs after MainActivity is
        // started.
        return super.onKeyDown(keyCode, event);
    }
}
