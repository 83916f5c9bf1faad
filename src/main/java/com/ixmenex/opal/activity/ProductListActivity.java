/*
 * Shows product categories as tabs over a swipeable pager. onCreate binds the views, reads the
 * stored token, and then sends a POST with an empty body to the category endpoint, carrying the
 * token and the language as headers. On a response with code 0 and at least one category, the
 * category names become the tab titles. The pager is then given a ProductFragmentAdapter built
 * from the same response, and the tabs are added so that tab and pager selections follow each
 * other.
 */
package com.ixmenex.opal.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.ProductFragmentAdapter;
import com.ixmenex.opal.bean.ProductSortResponseData;
import com.ixmenex.opal.callback.ProductSortCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.view.CustomViewPager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/*
    商品类型展示界面
 */

public class ProductListActivity extends BaseActivity {

    /**
     * Filled in the same order as the response's category list, so tab i matches page i of the
     * adapter built from that list.
     */
    private final List<String> TAB_TITLES = new ArrayList<>();
    /**
     * The view pager and the tab layout are left package-visible because the binding class assigns
     * them directly.
     */
    CustomViewPager viewPager;
    /**
     * A drawable set as the background of the circle view on every tab.
     */
    private final int TAB_BOTTOM = R.drawable.view_product_type_selector;
    private PagerAdapter mPagerAdapter;

    TabLayout tabLayout;

    private ProductSortResponseData productSortResponseData;

    /**
     * Holds the category count, which initPager uses as the off-screen page limit. For example,
     * with 5 categories the limit is 5, so all 5 pages stay alive while the user swipes between
     * them.
     */
    private int size;

    private String productSortURL = "https://shop.example/api/product/listCategory";

    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        // Binding must come after setContentView, because the views it looks up come from that
        // layout.
        ButterKnife.bind(this);
        // The token has to be read before the request is sent, since it goes into the token
        // header.
        initData();
        listCategoryApi();
    }

    private void initData() {
        //获取token
        token = TokenUtil.stringToken(ProductListActivity.this);
    }

    /**
     * Requests the category list. The endpoint takes no parameters, so an empty string is posted
     * with a JSON media type.
     */
    private void listCategoryApi() {
        //请求参数为空字符串,用postString()
        OkHttpUtils.postString()
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .url(productSortURL)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ProductSortCallBack() {
                    // A network failure only shows a toast, which leaves the screen without tabs
                    // or pages.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //请求失败
                        Toast.makeText(ProductListActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ProductSortResponseData response, int id) {
                        // A non-zero code is ignored without any message to the user.
                        if (response.getCode() == 0) {
                            productSortResponseData = response;
                            // An empty category list builds nothing, so the pager keeps no adapter
                            // and no tabs appear.
                            if (productSortResponseData.getData().size() != 0) {
                                for (int i = 0; i < productSortResponseData.getData().size(); i++) {
                                    TAB_TITLES.add(response.getData().get(i).getName());
                                }
                                size = productSortResponseData.getData().size();
                                // The pager and the tab-selected listener are set up before the
                                // tabs exist, so the listener is already in place when the tabs
                                // are added.
                                initPager();
                                viewPager.setScanScroll(true);
                                setTabs(tabLayout, getLayoutInflater(), TAB_TITLES, TAB_BOTTOM);
                            }
                        }
                    }
                });
    }

    //设置下面的tab
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, List<String> tabTitle, int tabImg) {
        // Adds one tab per title, in list order, each with a custom view that shows the title and
        // the shared circle drawable.
        for (int i = 0; i < tabTitle.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Inflated with no parent, because the tab takes ownership of the view through
            // setCustomView.
            View view = inflater.inflate(R.layout.item_product_type, null);
            tab.setCustomView(view);
            TextView textView = (TextView) view.findViewById(R.id.txt_tab);
            textView.setText(tabTitle.get(i));
            View circleView = view.findViewById(R.id.circle_view);
            circleView.setBackgroundResource(tabImg);
            tabLayout.addTab(tab);
        }
    }

    //初始化pager
    private void initPager() {
        // The adapter receives the whole response, so it builds its pages from the same category
        // list that supplied the tab titles.
        mPagerAdapter = new ProductFragmentAdapter(getSupportFragmentManager(),
                productSortResponseData);
        viewPager.setAdapter(mPagerAdapter);
        // Uses the category count so that no page is destroyed while the user moves between tabs.
        viewPager.setOffscreenPageLimit(size);
        // Swiping the pager selects the matching tab, and the listener below does the reverse, so
        // tab and page stay in step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Passing false jumps straight to the page instead of scrolling through the pages
                // in between.
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Called by the binding when the back image is tapped, and closes this screen.
     */
    public void onReturn() {
        finish();
    }
}
