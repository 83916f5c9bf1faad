/*
 * Shows order reports as a swipeable pager with a tab strip of three titled tabs. onCreate
 * inflates the layout and lets ButterKnife fill viewPager and tabLayout and wire the back and
 * subordinate clicks. It then builds the pager and adds the tabs last. Pager swipes move the tab
 * selection and tab taps move the pager, so both stay on the same index.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.OrderReportStatusAdapter;
import com.ixmenex.opal.util.Utils;
import com.ixmenex.opal.view.CustomViewPager;

public class OrderReportActivity extends BaseActivity {

    /**
     * Package-private so the binding class in this package can assign it; null until
     * ButterKnife.bind runs.
     */
    CustomViewPager viewPager;
    TabLayout tabLayout;

    /**
     * String resource ids in tab order; tapping tab i selects pager page i.
     */
    private final int[] TAB_TITLES = new int[]{R.string.not_report, R.string.already_report, R.string.all};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_report);
        ButterKnife.bind(this);
        // Must follow bind, since it uses both views. It must also precede setTabs, so the tab
        // selection listener is already in place when adding the first tab selects it.
        initPager();
        viewPager.setScanScroll(true);
        setTabs(tabLayout, getLayoutInflater(), TAB_TITLES);
    }

    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, int[] tabTitle) {
        for (int i = 0; i < tabTitle.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Inflated without a parent because setCustomView attaches it to the tab.
            View view = inflater.inflate(R.layout.item_product_type, null);
            tab.setCustomView(view);
            TextView txtTitle = (TextView) view.findViewById(R.id.txt_tab);
            txtTitle.setText(tabTitle[i]);
            view.findViewById(R.id.circle_view).setBackgroundResource(R.drawable.view_product_type_selector);
            tabLayout.addTab(tab);
        }
    }

    private void initPager() {
        OrderReportStatusAdapter adapter = new OrderReportStatusAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps up to three pages on each side of the current one alive instead of
        // recreating them on swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // false jumps straight to the page without the scroll animation.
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

    public void onReturn() {
        // A caller that started this screen for a result receives Utils.RESPONSE_CODE before
        // finish closes it.
        setResult(Utils.RESPONSE_CODE);
        finish();
    }

    public void onSubordinate() {
        // finish is not called, so this screen stays on the back stack under the new one.
        startActivity(new Intent(this, ManagementReportActivity.class));
    }
}
