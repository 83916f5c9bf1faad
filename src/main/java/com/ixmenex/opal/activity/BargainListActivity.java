/*
 * Builds the bargain screen from categories fetched from the server. onCreate binds the views and
 * posts an empty-body request that carries the saved token and a language header. A successful,
 * non-empty category list goes to initPager, which installs the adapter from newPagerAdapter,
 * links tabs and pager both ways and adds one custom tab per category in list order. Subclasses
 * replace only the adapter; the request, the error handling and the tab building stay shared.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.BargainFragmentAdapter;
import com.ixmenex.opal.bean.ProductSortResponseData;
import com.ixmenex.opal.callback.ProductSortCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.view.CustomViewPager;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 砍价活动: one tab per product category, each page listing that category's bargains.
 */
public class BargainListActivity extends BaseActivity {

    CustomViewPager viewPager;
    TabLayout tabLayout;

    private String productSortURL = "https://shop.example/api/product/listCategory";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargain_list);
        ButterKnife.bind(this);
        // The pager has no adapter and the tab strip stays empty until this request answers, and a
        // failed request is not retried.
        listCategoryApi();
    }

    /**
     * The pages of one category each; SingleListActivity gives group buys instead.
     */
    protected PagerAdapter newPagerAdapter(ProductSortResponseData data) {
        return new BargainFragmentAdapter(getSupportFragmentManager(), data);
    }

    private void listCategoryApi() {
        OkHttpUtils.postString()
                .url(productSortURL)
                .addHeader("token", TokenUtil.stringToken(this))
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ProductSortCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(BargainListActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ProductSortResponseData response, int id) {
                        // Code 0 with a null or empty list builds nothing and shows no message, so
                        // the screen stays blank.
                        if (response.getCode() == 0) {
                            if (response.getData() != null && response.getData().size() != 0) {
                                initPager(response);
                            }
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(BargainListActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(BargainListActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(BargainListActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initPager(ProductSortResponseData data) {
        // Runs once per screen, from the single request in onCreate; listeners and tabs are
        // appended, not replaced.
        viewPager.setAdapter(newPagerAdapter(data));
        // The limit equals the category count, so every page stays alive. With 5 categories the
        // limit is 5, more than the 4 neighbours any page can have, and switching tabs never
        // rebuilds a page.
        viewPager.setOffscreenPageLimit(data.getData().size());
        viewPager.setScanScroll(true);
        // Swiping moves the selected tab and tapping a tab moves the pager. Both listeners go by
        // position, so tab i has to match page i.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // Tabs follow the order of data.getData() and are labelled with each entry's name; the
        // first tab added becomes the selected one.
        for (int i = 0; i < data.getData().size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_product_type, null);
            ((TextView) view.findViewById(R.id.txt_tab)).setText(data.getData().get(i).getName());
            view.findViewById(R.id.circle_view).setBackgroundResource(R.drawable.view_product_type_selector);
            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
        }
    }

    public void onReturn() {
        finish();
    }
}
