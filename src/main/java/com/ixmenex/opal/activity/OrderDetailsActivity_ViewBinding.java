/*
 * Binds the order-details screen's views and click handlers onto an OrderDetailsActivity, and
 * later releases them. The constructor finds each required view in source by id, casts it to the
 * field's widget type and stores it on the target. Five of those views also get a debouncing click
 * listener that calls a target method, and this object keeps them in its own fields. unbind undoes
 * both steps; it clears target when done and refuses a second call, so it may run at most once per
 * instance.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

/**
 * T lets a subclass of OrderDetailsActivity reuse this binding, as long as the fields it writes
 * stay visible from this package.
 */
public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
    /**
     * Held until unbind so the target's fields can be nulled there; a null value afterwards marks
     * the bindings as cleared.
     */
    protected T target;

    /**
     * Each of these fields keeps a view that was given a click listener, so unbind can remove that
     * listener; views bound only to a target field need no such reference.
     */
    private View view2131230935;

    private View view2131231457;

    private View view2131231053;

    private View view2131230827;

    private View view2131231052;

    /**
     * Every lookup is required, so a layout missing any of these ids fails the whole binding with
     * an exception whose message includes the quoted field or method description.
     */
    public OrderDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView throws instead of returning null, so no bound field is left null by a
        // missing view; castView then checks the view against the expected widget class.
        view = finder.findRequiredView(source, R.id.order_status_title, "field 'mOrderStatusTitle'");
        target.mOrderStatusTitle = finder.castView(view, R.id.order_status_title, "field 'mOrderStatusTitle'", TextView.class);
        view = finder.findRequiredView(source, R.id.order_status_image, "field 'mOrderStatusImage'");
        target.mOrderStatusImage = finder.castView(view, R.id.order_status_image, "field 'mOrderStatusImage'", ImageView.class);
        view = finder.findRequiredView(source, R.id.logistics_information_layout, "field 'mLogisticsInformationLayout'");
        target.mLogisticsInformationLayout = finder.castView(view, R.id.logistics_information_layout, "field 'mLogisticsInformationLayout'", RelativeLayout.class);
        // Assigned without castView because the field is a plain View, so any widget type in the
        // layout is accepted.
        view = finder.findRequiredView(source, R.id.logistics_information_view, "field 'mLogisticsInformationView'");
        target.mLogisticsInformationView = view;
        view = finder.findRequiredView(source, R.id.contract_service_layout, "field 'mContractServiceLayout'");
        target.mContractServiceLayout = finder.castView(view, R.id.contract_service_layout, "field 'mContractServiceLayout'", LinearLayout.class);
        // This view fills a field and also triggers a method, so the description used in error
        // messages names both.
        view = finder.findRequiredView(source, R.id.cancel_assess_button, "field 'mCancelOrAssess' and method 'cancelAssessButton'");
        target.mCancelOrAssess = finder.castView(view, R.id.cancel_assess_button, "field 'mCancelOrAssess'", TextView.class);
        // Kept so unbind can detach the listener below; that listener captures target, and leaving
        // it on the view would keep the activity reachable after unbind.
        view2131230935 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still pending its reset, so a quick double tap runs cancelAssessButton once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelAssessButton();
            }
        });
        view = finder.findRequiredView(source, R.id.order_status_button, "field 'mOrderStatusButton' and method 'orderStatusButton'");
        target.mOrderStatusButton = finder.castView(view, R.id.order_status_button, "field 'mOrderStatusButton'", TextView.class);
        // Same pattern as the cancel/assess button: a field plus a click handler, with the view
        // kept for unbind.
        view2131231457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.orderStatusButton();
            }
        });
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
        target.mBottomLayout = finder.castView(view, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
        view = finder.findRequiredView(source, R.id.top_layout, "field 'mTopLayout'");
        target.mTopLayout = finder.castView(view, R.id.top_layout, "field 'mTopLayout'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.top_payment_layout, "field 'mTopPaymentLayout'");
        target.mTopPaymentLayout = finder.castView(view, R.id.top_payment_layout, "field 'mTopPaymentLayout'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.person_information_layout, "field 'mPersonInformationLayout'");
        target.mPersonInformationLayout = finder.castView(view, R.id.person_information_layout, "field 'mPersonInformationLayout'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.total_top_layout, "field 'mTotalTopLayout'");
        target.mTotalTopLayout = finder.castView(view, R.id.total_top_layout, "field 'mTotalTopLayout'", FrameLayout.class);
        // Also a plain View, so no cast is applied.
        view = finder.findRequiredView(source, R.id.main_view, "field 'mView'");
        target.mView = view;
        view = finder.findRequiredView(source, R.id.paid_amount, "field 'paidAmount'");
        target.paidAmount = finder.castView(view, R.id.paid_amount, "field 'paidAmount'", TextView.class);
        view = finder.findRequiredView(source, R.id.order_user_name, "field 'orderUserName'");
        target.orderUserName = finder.castView(view, R.id.order_user_name, "field 'orderUserName'", TextView.class);
        view = finder.findRequiredView(source, R.id.order_user_phone, "field 'orderUserPhone'");
        target.orderUserPhone = finder.castView(view, R.id.order_user_phone, "field 'orderUserPhone'", TextView.class);
        view = finder.findRequiredView(source, R.id.order_user_address, "field 'orderUserAddress'");
        target.orderUserAddress = finder.castView(view, R.id.order_user_address, "field 'orderUserAddress'", TextView.class);
        view = finder.findRequiredView(source, R.id.express_delivery, "field 'expressDelivery'");
        target.expressDelivery = finder.castView(view, R.id.express_delivery, "field 'expressDelivery'", TextView.class);
        view = finder.findRequiredView(source, R.id.express_delivery_number, "field 'expressDeliveryNumber'");
        target.expressDeliveryNumber = finder.castView(view, R.id.express_delivery_number, "field 'expressDeliveryNumber'", TextView.class);
        view = finder.findRequiredView(source, R.id.product_recycler, "field 'productRecycler'");
        target.productRecycler = finder.castView(view, R.id.product_recycler, "field 'productRecycler'", RecyclerView.class);
        view = finder.findRequiredView(source, R.id.product_amount, "field 'productAmount'");
        target.productAmount = finder.castView(view, R.id.product_amount, "field 'productAmount'", TextView.class);
        view = finder.findRequiredView(source, R.id.coupon, "field 'coupon'");
        target.coupon = finder.castView(view, R.id.coupon, "field 'coupon'", TextView.class);
        view = finder.findRequiredView(source, R.id.order_total, "field 'orderTotal'");
        target.orderTotal = finder.castView(view, R.id.order_total, "field 'orderTotal'", TextView.class);
        view = finder.findRequiredView(source, R.id.order_numbers, "field 'orderNumbers'");
        target.orderNumbers = finder.castView(view, R.id.order_numbers, "field 'orderNumbers'", TextView.class);
        view = finder.findRequiredView(source, R.id.order_date_times, "field 'orderDateTimes'");
        target.orderDateTimes = finder.castView(view, R.id.order_date_times, "field 'orderDateTimes'", TextView.class);
        // From here on, views are bound only for their clicks, so the target gets no field for
        // them and unbind only detaches their listeners.
        view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
        view2131230827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReturn();
            }
        });
        view = finder.findRequiredView(source, R.id.copy_order_number, "method 'onCopyOrderNumber'");
        view2131231053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCopyOrderNumber();
            }
        });
        view = finder.findRequiredView(source, R.id.copy_express_delivery_number, "method 'onCopyExpressNumber'");
        view2131231052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCopyExpressNumber();
            }
        });
    }

    /**
     * Clears in three steps: it nulls every target field set by the constructor, removes the five
     * click listeners and drops those view references, and then clears target. A second call finds
     * target null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        // Copied to a local so the fields can be cleared through it while this.target is nulled
        // only at the end.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mOrderStatusTitle = null;
        target.mOrderStatusImage = null;
        target.mLogisticsInformationLayout = null;
        target.mLogisticsInformationView = null;
        target.mContractServiceLayout = null;
        target.mCancelOrAssess = null;
        target.mOrderStatusButton = null;
        target.mBottomLayout = null;
        target.mTopLayout = null;
        target.mTopPaymentLayout = null;
        target.mPersonInformationLayout = null;
        target.mTotalTopLayout = null;
        target.mView = null;
        target.paidAmount = null;
        target.orderUserName = null;
        target.orderUserPhone = null;
        target.orderUserAddress = null;
        target.expressDelivery = null;
        target.expressDeliveryNumber = null;
        target.productRecycler = null;
        target.productAmount = null;
        target.coupon = null;
        target.orderTotal = null;
        target.orderNumbers = null;
        target.orderDateTimes = null;

        // The listener is removed before the view reference is dropped, because the debounced
        // listener holds the target.
        view2131230935.setOnClickListener(null);
        view2131230935 = null;
        view2131231457.setOnClickListener(null);
        view2131231457 = null;
        view2131230827.setOnClickListener(null);
        view2131230827 = null;
        view2131231053.setOnClickListener(null);
        view2131231053 = null;
        view2131231052.setOnClickListener(null);
        view2131231052 = null;

        // Set last so any later unbind call trips the guard above.
        this.target = null;
    }
}
