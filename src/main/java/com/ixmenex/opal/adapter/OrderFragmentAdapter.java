/*
 * Supplies the six order pages of a pager, creating a new fragment for each tab index. The order
 * is all, pending payment, pending delivery, pending receipt, pending comment and pending share.
 */
package com.ixmenex.opal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmenex.opal.fragment.OrderAllFragment;
import com.ixmenex.opal.fragment.OrderPendingCommentFragment;
import com.ixmenex.opal.fragment.OrderPendingDeliveredFragment;
import com.ixmenex.opal.fragment.OrderPendingPaymentFragment;
import com.ixmenex.opal.fragment.OrderPendingReceiptFragment;
import com.ixmenex.opal.fragment.OrderPendingShareFragment;

/**
 * 我的订单六页，顺序同 MyOrderActivity 的标签：全部、待付款、待发货、待收货、待评价、待分享
 */
public class OrderFragmentAdapter extends FragmentPagerAdapter {
    public OrderFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new OrderAllFragment();
            case 1:
                return new OrderPendingPaymentFragment();
            case 2:
                return new OrderPendingDeliveredFragment();
            case 3:
                return new OrderPendingReceiptFragment();
            case 4:
                return new OrderPendingCommentFragment();
            // Index 5 lands here, and so does any other value outside 0 to 4, so the share page
            // also covers unexpected indices.
            default:
                return new OrderPendingShareFragment();
        }
    }

    @Override
    public int getCount() {
        // Must equal the number of pages getItem can return; a larger count would repeat the share
        // page.
        return 6;
    }
}
