/*
 * Confirmation screen after a successful payment: keeps the order id received as "orderIds" so the
 * details button can open OrderDetailsActivity for it, while the home and back buttons both open
 * MainActivity.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenex.opal.R;

public class PaymentSuccessActivity extends BaseActivity {
    private String orderIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        orderIds = getIntent().getStringExtra("orderIds");
    }

    @OnClick(R.id.view_details)
    public void onViewDetails() {
        Intent intent = new Intent(this, OrderDetailsActivity.class);
        // The id is passed on under the key "orderSn", with isPayment set to true.
        intent.putExtra("orderSn", orderIds);
        intent.putExtra("isPayment", true);
        startActivity(intent);
    }

    @OnClick(R.id.returns_home)
    public void onReturnHome() {
        // Starts MainActivity without finishing this screen or setting intent flags.
        startActivity(new Intent(this, MainActivity.class));
    }

    @OnClick(R.id.back_image)
    public void onReturn() {
        // Back opens MainActivity, the same as the home button, instead of calling finish.
        startActivity(new Intent(this, MainActivity.class));
    }
}
