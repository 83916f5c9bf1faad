/*
 * Shows the user's orders as a row of tabs over a swipeable pager of order pages, with one tab for
 * each entry in TAB_TITLES. onCreate binds the views, then initPager attaches the adapter and
 * listeners in both directions, then setTabs builds the custom tab views, and last initView picks
 * the starting tab from the launching Intent. Tabs and pages stay in step because swiping updates
 * the TabLayout and tapping a tab moves the pager.
 */
package com.ixmenex.opal.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.OrderFragmentAdapter;
import com.ixmenex.opal.view.CustomViewPager;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.order_view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.order_tab_layout)
    TabLayout tabLayout;
    private PagerAdapter mPagerAdapter;
    /**
     * Title resources in tab order. The array's length is also the number of tabs, and it sets the
     * pager's offscreen limit, so six titles keep up to six neighbouring pages alive on each side.
     */
    private final int[] TAB_TITLES = new int[]{R.string.all, R.string.pending_payment, R.string.pending_delivered, R.string.pending_receipt, R.string.pending_comment, R.string.pending_share};
    /**
     * One shared background drawable, applied to the indicator view inside every tab.
     */
    private final int TAB_BOTTOM = R.drawable.view_product_type_selector;
    private int index;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        initPager();
        viewPager.setScanScroll(true);
        setTabs(tabLayout, getLayoutInflater(), TAB_TITLES, TAB_BOTTOM);
        // Must run after setTabs, because it selects a tab by its position and the TabLayout has
        // no tabs before then.
        initView();
    }

    private void initView() {
        // Reads the starting tab position from the "index" extra. When the extra is absent it is
        // 0, the first title.
        index = getIntent().getIntExtra("index", 0);
        if (tabLayout != null && tabLayout.getTabAt(1) != null) {
            tabLayout.getTabAt(index).select();
        }
    }

    /**
     * Builds one custom tab for each title. Each tab inflates the item layout, sets its label from
     * the string resource, and gives its indicator view the shared drawable, then it is appended
     * in array order.
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, int[] tabs_text, int drawableId) {
        for (int i = 0; i < tabs_text.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Inflated with no parent because the view is handed to the tab through setCustomView
            // instead of being attached here.
            View view = inflater.inflate(R.layout.item_product_type, null);
            tab.setCustomView(view);
            TextView textView = (TextView) view.findViewById(R.id.txt_tab);
            textView.setText(tabs_text[i]);
            View bottom = view.findViewById(R.id.circle_view);
            bottom.setBackgroundResource(drawableId);
            tabLayout.addTab(tab);
        }
    }

    //初始化Fragment
    private void initPager() {
        mPagerAdapter = new OrderFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mPagerAdapter);
        // Uses the tab count as the limit, so every order page stays created while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(TAB_TITLES.length);
        // Moves the tab indicator to follow swipes. The tab listener below handles the other
        // direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        //添加TabLayout点击事件监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //点击Tab时，ViewPager定位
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

    @OnClick(R.id.back_image)
    public void onReturn() {
        finish();
    }

}
