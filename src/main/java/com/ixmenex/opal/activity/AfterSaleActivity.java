/*
 * Shows one ordered item from the order id, item id, image path, name, size and price passed in
 * the launching intent. Refund and exchange taps pass the same extras to ApplyRefundActivity, with
 * type 1 or 3, and close this screen.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.util.ImageUtil;

public class AfterSaleActivity extends BaseActivity {
    @BindView(R.id.product_image)
    ImageView productImage;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_size)
    TextView productSize;
    @BindView(R.id.product_price)
    TextView productPrice;

    private int orderId;
    private int orderItemId;
    private String productImagePath;
    private String productNameText;
    private String productSizeText;
    private double productPriceValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale);
        ButterKnife.bind(this);
        initData();
        // initView reads the fields that initData fills, so the order matters.
        initView();
    }

    private void initData() {
        // A missing extra yields 0 for both ids and is passed on unchanged.
        orderId = getIntent().getIntExtra("orderId",0);
        orderItemId = getIntent().getIntExtra("orderItemId",0);
        productImagePath = getIntent().getStringExtra("productImage");
        productNameText = getIntent().getStringExtra("productName");
        productSizeText = getIntent().getStringExtra("productSize");
        // A missing price becomes 0.0.
        productPriceValue = getIntent().getDoubleExtra("productPrice",0);
    }

    private void initView() {
        Glide.with(this).load("https://shop.example" + productImagePath).apply(ImageUtil.options).into(productImage);
        productName.setText(productNameText);
        productSize.setText(productSizeText);
        // The double is appended as Java prints it, so 12.5 shows as symbol plus "12.5" and 12 as
        // symbol plus "12.0".
        productPrice.setText(getResources().getString(R.string.money_symbol) + productPriceValue);
    }

    @OnClick(R.id.refund_product)
    public void onRefundProduct() {
        Intent intent = new Intent(this, ApplyRefundActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderItemId",orderItemId);
        // Type 1 marks a refund for ApplyRefundActivity; the exchange button sends 3 instead.
        intent.putExtra("type",1);
        intent.putExtra("productImage",productImagePath);
        intent.putExtra("productName",productNameText);
        intent.putExtra("productSize",productSizeText);
        intent.putExtra("productPrice",productPriceValue);
        startActivity(intent);
        // Finishing means that going back from ApplyRefundActivity skips this screen.
        finish();
    }

    @OnClick(R.id.exchange_product)
    public void onExchangeProduct() {
        Intent intent = new Intent(this, ApplyRefundActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderItemId",orderItemId);
        intent.putExtra("type",3);
        intent.putExtra("productImage",productImagePath);
        intent.putExtra("productName",productNameText);
        intent.putExtra("productSize",productSizeText);
        intent.putExtra("productPrice",productPriceValue);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.back_image})
    public void onReturn() {
        finish();
    }
}
