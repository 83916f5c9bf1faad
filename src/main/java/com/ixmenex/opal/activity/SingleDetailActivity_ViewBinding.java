/*
 * Sets SingleDetailActivity's view fields and click handlers from the views under source, and
 * undoes both in unbind. Each id that is both a field and a click target is found once with
 * findRequiredView, cast to the field type with castView, and kept in a private View field. It
 * then gets a DebouncingOnClickListener that calls the matching activity method. unbind nulls
 * every activity field, removes each stored listener and finally drops target, so it runs at most
 * once and a second call throws.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;
import com.wang.avi.AVLoadingIndicatorView;
import com.youth.banner.Banner;

/**
 * Binds the group-buy detail screen from SingleDetailActivity's annotations; its click handlers
 * are bound to the ids of activity_single_detail.
 */
public class SingleDetailActivity_ViewBinding<T extends SingleDetailActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This field and the following private View fields hold each view that got a click listener,
   * including the back, share, customer service and two shopping buttons that have no activity
   * field, so unbind can detach the listeners without looking the views up again.
   */
  private View viewAllLayoutView;

  private View collectImageView;

  private View brandLayoutView;

  private View detailVideoView;

  private View playImageView;

  private View closeImageView;

  private View backImageView;

  private View productShareView;

  private View customerServiceView;

  private View individualShoppingView;

  private View groupShoppingView;

  /**
   * Every lookup is required, so a missing id makes the Finder fail here, before the activity uses
   * any field; the quoted strings name the field or method for that failure message.
   */
  public SingleDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view in turn; the private field assignment after each lookup keeps
    // the handle to it.
    View view;
    target.viewAll = finder.findRequiredViewAsType(source, R.id.view_all, "field 'viewAll'", TextView.class);
    // Found as a plain View first so the same instance can be cast into viewAllLayout and also
    // given the onViewAll listener.
    view = finder.findRequiredView(source, R.id.view_all_layout, "field 'viewAllLayout' and method 'onViewAll'");
    target.viewAllLayout = finder.castView(view, R.id.view_all_layout, "field 'viewAllLayout'", RelativeLayout.class);
    viewAllLayoutView = view;
    // ButterKnife's debouncing is shared by all DebouncingOnClickListeners, so a tap that lands
    // right after another tap on any of these views is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewAll();
      }
    });
    target.reviewLayout = finder.findRequiredViewAsType(source, R.id.review_layout, "field 'reviewLayout'", LinearLayout.class);
    target.notCommented = finder.findRequiredViewAsType(source, R.id.not_commented, "field 'notCommented'", TextView.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mProductLabelRecycleView = finder.findRequiredViewAsType(source, R.id.product_label_recycle_view, "field 'mProductLabelRecycleView'", RecyclerView.class);
    // detailImageRecycler comes from the id edit, so a layout change must keep a RecyclerView
    // under that id.
    target.detailImageRecycler = finder.findRequiredViewAsType(source, R.id.edit, "field 'detailImageRecycler'", RecyclerView.class);
    target.mSpecificationRecycle = finder.findRequiredViewAsType(source, R.id.d_specification_recycle, "field 'mSpecificationRecycle'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.collect_image, "field 'collectImage' and method 'collectOrCancel'");
    target.collectImage = finder.castView(view, R.id.collect_image, "field 'collectImage'", ImageView.class);
    collectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.collectOrCancel();
      }
    });
    target.brand = finder.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    // mView is bound as an untyped View, so any view type under root_view satisfies it.
    target.mView = finder.findRequiredView(source, R.id.root_view, "field 'mView'");
    target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productPrice = finder.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.brand_layout, "field 'brandLayout' and method 'onBrand'");
    target.brandLayout = finder.castView(view, R.id.brand_layout, "field 'brandLayout'", RelativeLayout.class);
    brandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBrand();
      }
    });
    target.reviewNumber = finder.findRequiredViewAsType(source, R.id.review_number, "field 'reviewNumber'", TextView.class);
    target.salesVolume = finder.findRequiredViewAsType(source, R.id.sales_volume, "field 'salesVolume'", TextView.class);
    target.groupLayout = finder.findRequiredViewAsType(source, R.id.group_layout, "field 'groupLayout'", LinearLayout.class);
    target.mParticipateRecycle = finder.findRequiredViewAsType(source, R.id.participate_recycle, "field 'mParticipateRecycle'", RecyclerView.class);
    target.reviewRating = finder.findRequiredViewAsType(source, R.id.rating_bar, "field 'reviewRating'", AppCompatRatingBar.class);
    target.avatarImage = finder.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
    target.reviewName = finder.findRequiredViewAsType(source, R.id.review_name, "field 'reviewName'", TextView.class);
    target.reviewContent = finder.findRequiredViewAsType(source, R.id.review_content, "field 'reviewContent'", TextView.class);
    // Tapping the video view itself calls onPauseVideo; the view is both the videoView field and a
    // click target.
    view = finder.findRequiredView(source, R.id.detail_video_view, "field 'videoView' and method 'onPauseVideo'");
    target.videoView = finder.castView(view, R.id.detail_video_view, "field 'videoView'", VideoView.class);
    detailVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPauseVideo();
      }
    });
    target.groupNumberPeople = finder.findRequiredViewAsType(source, R.id.group_number_people, "field 'groupNumberPeople'", TextView.class);
    // The play and close image views follow the same pattern, calling onVideoPlay and
    // onCloseVideo.
    view = finder.findRequiredView(source, R.id.play_image_view, "field 'videoPlayImageView' and method 'onVideoPlay'");
    target.videoPlayImageView = finder.castView(view, R.id.play_image_view, "field 'videoPlayImageView'", ImageView.class);
    playImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onVideoPlay();
      }
    });
    view = finder.findRequiredView(source, R.id.close_image_view, "field 'closeVideo' and method 'onCloseVideo'");
    target.closeVideo = finder.castView(view, R.id.close_image_view, "field 'closeVideo'", ImageView.class);
    closeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCloseVideo();
      }
    });
    target.groupLine = finder.findRequiredView(source, R.id.group_line, "field 'groupLine'");
    target.loadingVideoView = finder.findRequiredViewAsType(source, R.id.loading_video_view, "field 'loadingVideoView'", AVLoadingIndicatorView.class);
    target.videoErrorText = finder.findRequiredViewAsType(source, R.id.video_error_text, "field 'videoErrorText'", TextView.class);
    // From here on the views are click targets only; the activity has no field for them, so only
    // the private View fields keep them.
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onReturn();
      }
    });
    view = finder.findRequiredView(source, R.id.product_share, "method 'onProductShare'");
    productShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onProductShare();
      }
    });
    view = finder.findRequiredView(source, R.id.customer_service, "method 'onCustomerService'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCustomerService();
      }
    });
    view = finder.findRequiredView(source, R.id.individual_shopping, "method 'onIndividualShopping'");
    individualShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onIndividualShopping();
      }
    });
    view = finder.findRequiredView(source, R.id.group_shopping, "method 'onGroupShopping'");
    groupShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onGroupShopping();
      }
    });
  }

  /**
   * Nulls the 29 activity view fields first, then clears the 11 click listeners, then drops
   * target. Nulling the fields lets the activity release the views after teardown, and removing
   * the listeners ends their hold on target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a completed unbind, so a second call throws instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewAll = null;
    target.viewAllLayout = null;
    target.reviewLayout = null;
    target.notCommented = null;
    target.banner = null;
    target.mProductLabelRecycleView = null;
    target.detailImageRecycler = null;
    target.mSpecificationRecycle = null;
    target.collectImage = null;
    target.brand = null;
    target.mView = null;
    target.productName = null;
    target.productPrice = null;
    target.brandLayout = null;
    target.reviewNumber = null;
    target.salesVolume = null;
    target.groupLayout = null;
    target.mParticipateRecycle = null;
    target.reviewRating = null;
    target.avatarImage = null;
    target.reviewName = null;
    target.reviewContent = null;
    target.videoView = null;
    target.groupNumberPeople = null;
    target.videoPlayImageView = null;
    target.closeVideo = null;
    target.groupLine = null;
    target.loadingVideoView = null;
    target.videoErrorText = null;

    // Setting each listener to null removes the anonymous listener, and with it the reference to
    // target that the listener captured.
    viewAllLayoutView.setOnClickListener(null);
    viewAllLayoutView = null;
    collectImageView.setOnClickListener(null);
    collectImageView = null;
    brandLayoutView.setOnClickListener(null);
    brandLayoutView = null;
    detailVideoView.setOnClickListener(null);
    detailVideoView = null;
    playImageView.setOnClickListener(null);
    playImageView = null;
    closeImageView.setOnClickListener(null);
    closeImageView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
    productShareView.setOnClickListener(null);
    productShareView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    individualShoppingView.setOnClickListener(null);
    individualShoppingView = null;
    groupShoppingView.setOnClickListener(null);
    groupShoppingView = null;

    // Cleared last; this null is what the check at the start of unbind tests.
    this.target = null;
  }
}
