package com.ixmenex.opal.fragment;

/**
 * 待评价: the orders of status 3.
 */
public class OrderPendingCommentFragment extends OrderAllFragment {

    public OrderPendingCommentFragment() {
        entityMap.put("status", "3");
    }
}
