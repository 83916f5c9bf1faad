/*
 * Reuses BargainListActivity's screen and changes only its title and its pager adapter, overriding
 * newPagerAdapter to build a SingleFragmentAdapter from the given category data.
 */
package com.ixmenex.opal.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.widget.TextView;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.SingleFragmentAdapter;
import com.ixmenex.opal.bean.ProductSortResponseData;

/**
 * 拼团: the bargain list screen with group-buy pages per category.
 */
public class SingleListActivity extends BargainListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is set after super.onCreate, which must already have set up the view that
        // holds list_title.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.list_title)).setText(R.string.fight_together);
    }

    @Override
    protected PagerAdapter newPagerAdapter(ProductSortResponseData data) {
        return new SingleFragmentAdapter(getSupportFragmentManager(), data);
    }
}
