package com.ixmenex.opal.fragment;

/**
 * 待发货: the orders of status 1.
 */
public class OrderPendingDeliveredFragment extends OrderAllFragment {

    public OrderPendingDeliveredFragment() {
        entityMap.put("status", "1");
    }
}
