/*
 * Shows the products of one order as a vertical list and opens the evaluation screen for the
 * product the user taps. onCreate inflates the layout and binds the views, which sets
 * productRecycler. initData then reads the order id and a JSON product list from the launching
 * Intent and builds the adapter over that list. On an item tap it passes the order id and that
 * product's ids on to PostEvaluationActivity.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.AssessProductAdapter;
import com.ixmenex.opal.bean.OrderListResponseData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class AssessProductListActivity extends BaseActivity{
    RecyclerView productRecycler;
    private int orderId;
    private List<OrderListResponseData.RowsBean.OrderItemListBean> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess_product_list);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initData uses productRecycler, so it must come after binding.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Falls back to 0 when the Intent carries no orderId.
        orderId = getIntent().getIntExtra("orderId", 0);
        Type type = new TypeToken<List<OrderListResponseData.RowsBean.OrderItemListBean>>() {
        }.getType();
        // Gson returns null for a null JSON string, so mData is null when the productMessage extra
        // is absent.
        mData = new Gson().fromJson(getIntent().getStringExtra("productMessage"), type);
        AssessProductAdapter assessProductAdapter = new AssessProductAdapter(mData, this);
        productRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        productRecycler.setAdapter(assessProductAdapter);
        assessProductAdapter.setOnItemClickListener(new AssessProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(AssessProductListActivity.this, PostEvaluationActivity.class);
                intent.putExtra("orderId", orderId);
                // The adapter was given this same list, so the click position indexes mData
                // directly.
                intent.putExtra("productId", mData.get(position).getProductId());
                intent.putExtra("productSkuId", mData.get(position).getProductSkuId());
                startActivity(intent);
            }
        });
    }

    /**
     * Called by the back-image click listener that the view binding installs.
     */
    public void onReturn() {
        this.finish();
    }
}
