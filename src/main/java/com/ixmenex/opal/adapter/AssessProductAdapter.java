/*
 * Shows the items of one order awaiting assessment. It wraps them in a new order bean and passes
 * that single order to MyOrderProductAdapter, with 0 as the third argument.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;

import com.ixmenex.opal.bean.OrderListResponseData;

import java.util.Collections;
import java.util.List;

/**
 * 待评价订单里的商品列表：给出商品项本身，行的样式与点击同 MyOrderProductAdapter
 */
public class AssessProductAdapter extends MyOrderProductAdapter {

    public AssessProductAdapter(List<OrderListResponseData.RowsBean.OrderItemListBean> data, Context context) {
        super(Collections.singletonList(order(data)), context, 0);
    }

    /**
     * Builds an order bean that holds only the item list; its other fields keep their defaults.
     */
    private static OrderListResponseData.RowsBean order(List<OrderListResponseData.RowsBean.OrderItemListBean> items) {
        OrderListResponseData.RowsBean order = new OrderListResponseData.RowsBean();
        order.setOrderItemList(items);
        return order;
    }
}
