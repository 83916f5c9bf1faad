/*
 * Attaches the views of a MallFragment layout to the fragment's fields and connects their click
 * handlers. The constructor looks up each view in source through the Finder and casts it to the
 * field's type. For clickable views it also keeps a private reference and attaches a listener that
 * calls the matching fragment method. unbind reverses these steps and then clears target. The
 * binding is therefore meant to be built once and unbound once, and a second unbind throws
 * IllegalStateException.
 */
package com.ixmenex.opal.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MallFragment_ViewBinding<T extends MallFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; unbind reads a null here as a
   * repeated call.
   */
  protected T target;

  /**
   * The view fields are held only so unbind can remove the click listeners; there is one field per
   * clickable view.
   */
  private View view2131231249;

  private View view2131231750;

  private View view2131230863;

  private View view2131231057;

  private View view2131231362;

  private View view2131231361;

  /**
   * findRequiredView and findRequiredViewAsType fail when the id is absent from source, and the
   * quoted description names the field or method in that failure message.
   */
  public MallFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mHotSaleRecycle = finder.findRequiredViewAsType(source, R.id.hot_sale_recycle, "field 'mHotSaleRecycle'", RecyclerView.class);
    target.mSingleEventRecycle = finder.findRequiredViewAsType(source, R.id.single_event_recycle, "field 'mSingleEventRecycle'", RecyclerView.class);
    target.mBargainEventRecycle = finder.findRequiredViewAsType(source, R.id.bargain_event_recycle, "field 'mBargainEventRecycle'", RecyclerView.class);
    target.couponImage = finder.findRequiredViewAsType(source, R.id.coupon_image, "field 'couponImage'", ImageView.class);
    // This view both fills a field and takes a click handler, so it is looked up once and then
    // cast, rather than looked up twice.
    view = finder.findRequiredView(source, R.id.hot_sale_view, "field 'hotSaleView' and method 'onHotSaleView'");
    target.hotSaleView = finder.castView(view, R.id.hot_sale_view, "field 'hotSaleView'", TextView.class);
    view2131231249 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's debounce is
    // reset, so a double tap calls onHotSaleView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHotSaleView();
      }
    });
    view = finder.findRequiredView(source, R.id.single_event_view, "field 'singleEventView' and method 'onSingleEventView'");
    target.singleEventView = finder.castView(view, R.id.single_event_view, "field 'singleEventView'", TextView.class);
    view2131231750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSingleEventView();
      }
    });
    view = finder.findRequiredView(source, R.id.bargain_event_view, "field 'bargainEventView' and method 'onBargainEventView'");
    target.bargainEventView = finder.castView(view, R.id.bargain_event_view, "field 'bargainEventView'", TextView.class);
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBargainEventView();
      }
    });
    target.smartRefreshLayout = finder.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = finder.findRequiredView(source, R.id.coupon_card, "field 'couponCard' and method 'onGetCoupon'");
    target.couponCard = finder.castView(view, R.id.coupon_card, "field 'couponCard'", CardView.class);
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCoupon();
      }
    });
    // The search view has a handler but no fragment field, so it is only stored for unbind.
    view = finder.findRequiredView(source, R.id.mall_search, "method 'onMallSearch'");
    view2131231362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMallSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.mall_scan, "method 'onMallScan'");
    view2131231361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMallScan();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHotSaleRecycle = null;
    target.mSingleEventRecycle = null;
    target.mBargainEventRecycle = null;
    target.couponImage = null;
    target.hotSaleView = null;
    target.singleEventView = null;
    target.bargainEventView = null;
    target.smartRefreshLayout = null;
    target.banner = null;
    target.couponCard = null;

    // The anonymous listeners capture target, so they are removed before the references are
    // dropped; otherwise the views would keep the fragment reachable.
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131231750.setOnClickListener(null);
    view2131231750 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231362.setOnClickListener(null);
    view2131231362 = null;
    view2131231361.setOnClickListener(null);
    view2131231361 = null;

    this.target = null;
  }
}
