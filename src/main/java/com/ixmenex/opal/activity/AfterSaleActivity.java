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

/**
 * Shows one order item and offers a refund or an exchange. Both open ApplyRefundActivity with the
 * same extras, differing only in "type" (1 for refund, 3 for exchange).
 */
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
    private String productImageURL;
    private String productNameURL;
    private String productSizeURL;
    private double productPriceURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // Missing extras give 0 ids and a 0.0 price; missing string extras come back null.
        orderId = getIntent().getIntExtra("orderId",0);
        orderItemId = getIntent().getIntExtra("orderItemId",0);
        productImageURL = getIntent().getStringExtra("productImage");
        productNameURL = getIntent().getStringExtra("productName");
        productSizeURL = getIntent().getStringExtra("productSize");
        productPriceURL = getIntent().getDoubleExtra("productPrice",0);
    }

    private void initView() {
        // The image path is relative and gets the host prefixed.
        Glide.with(this).load("https://shop.example" + productImageURL).apply(ImageUtil.options).into(productImage);
        productName.setText(productNameURL);
        productSize.setText(productSizeURL);
        // The price uses Java's double formatting, so 12.5 shows as "12.5" after the symbol, not
        // "12.50".
        productPrice.setText(getResources().getString(R.string.money_symbol) + productPriceURL);
    }

    @OnClick(R.id.refund_product)
    public void onRefundProduct() {
        Intent intent = new Intent(this, ApplyRefundActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderItemId",orderItemId);
        // Type 1 marks a refund; all other extras are forwarded unchanged.
        intent.putExtra("type",1);
        intent.putExtra("productImage",productImageURL);
        intent.putExtra("productName",productNameURL);
        intent.putExtra("productSize",productSizeURL);
        intent.putExtra("productPrice",productPriceURL);
        startActivity(intent);
        // Finishing after the start means back from the next screen skips this one.
        finish();
    }

    @OnClick(R.id.exchange_product)
    public void onExchangeProduct() {
        Intent intent = new Intent(this, ApplyRefundActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderItemId",orderItemId);
        // Type 3 marks an exchange; everything else matches the refund path.
        intent.putExtra("type",3);
        intent.putExtra("productImage",productImageURL);
        intent.putExtra("productName",productNameURL);
        intent.putExtra("productSize",productSizeURL);
        intent.putExtra("productPrice",productPriceURL);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.back_image})
    public void onReturn() {
        finish();
    }
}
