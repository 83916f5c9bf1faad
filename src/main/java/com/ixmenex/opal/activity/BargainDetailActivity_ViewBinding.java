/*
 * Wires a bargain product-detail activity to its layout. The constructor fills 24 activity fields
 * with views found by id and attaches click listeners to eleven views, each forwarding to one
 * no-argument method on the activity. Six of those clickable views are also stored on the
 * activity, found once and cast to their widget type; the other five are kept only in this object.
 * unbind clears every activity field, removes all eleven listeners and then drops the activity
 * reference, so a second unbind throws.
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

public class BargainDetailActivity_ViewBinding<T extends BargainDetailActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view, held so unbind can detach each listener; together these fields
   * match the eleven setOnClickListener calls in the constructor.
   */
  private View reviewLayoutView;

  private View brandLayoutView;

  private View collectImageView;

  private View customVideoView;

  private View videoPlayView;

  private View closeVideoView;

  private View chooseSpecificationView;

  private View backImageView;

  private View productShareView;

  private View shareBargainView;

  private View customerServiceView;

  public BargainDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // mView is taken as a plain View with no cast, so any widget type with the bargain_detail_main
    // id is accepted.
    target.mView = finder.findRequiredView(source, R.id.bargain_detail_main, "field 'mView'");
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mProductLabelRecycleView = finder.findRequiredViewAsType(source, R.id.bargain_detail_label_recycle, "field 'mProductLabelRecycleView'", RecyclerView.class);
    target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productPrice = finder.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.salesVolume = finder.findRequiredViewAsType(source, R.id.sales_volume, "field 'salesVolume'", TextView.class);
    target.brand = finder.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    // reviewLayout comes from review_detail_layout, while viewAllLayout further down comes from
    // review_layout; these are two distinct views and must not be swapped.
    target.reviewLayout = finder.findRequiredViewAsType(source, R.id.review_detail_layout, "field 'reviewLayout'", LinearLayout.class);
    target.reviewNumber = finder.findRequiredViewAsType(source, R.id.product_review_number, "field 'reviewNumber'", TextView.class);
    target.viewAll = finder.findRequiredViewAsType(source, R.id.view_all, "field 'viewAll'", TextView.class);
    target.notCommented = finder.findRequiredViewAsType(source, R.id.not_commented, "field 'notCommented'", TextView.class);
    target.detailImageRecycler = finder.findRequiredViewAsType(source, R.id.detail_image_recycler, "field 'detailImageRecycler'", RecyclerView.class);
    target.avatarImage = finder.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
    target.reviewName = finder.findRequiredViewAsType(source, R.id.review_name, "field 'reviewName'", TextView.class);
    target.reviewRating = finder.findRequiredViewAsType(source, R.id.review_rating, "field 'reviewRating'", AppCompatRatingBar.class);
    target.reviewContent = finder.findRequiredViewAsType(source, R.id.review_content, "field 'reviewContent'", TextView.class);
    // The view is looked up once and reused: castView checks its type for the field, and the same
    // instance receives the click listener, so the field and the clickable view are always the
    // same object.
    view = finder.findRequiredView(source, R.id.review_layout, "field 'viewAllLayout' and method 'onViewAll'");
    target.viewAllLayout = finder.castView(view, R.id.review_layout, "field 'viewAllLayout'", RelativeLayout.class);
    reviewLayoutView = view;
    // The listener captures the final target parameter rather than this.target, so it keeps
    // calling the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewAll();
      }
    });
    // The handlers receive no View argument, so the activity cannot tell which view fired; each id
    // maps to its own method instead.
    view = finder.findRequiredView(source, R.id.brand_layout, "field 'brandLayout' and method 'onBrand'");
    target.brandLayout = finder.castView(view, R.id.brand_layout, "field 'brandLayout'", RelativeLayout.class);
    brandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBrand();
      }
    });
    view = finder.findRequiredView(source, R.id.collect_image, "field 'collectImage' and method 'collectOrCancel'");
    target.collectImage = finder.castView(view, R.id.collect_image, "field 'collectImage'", ImageView.class);
    collectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.collectOrCancel();
      }
    });
    // The VideoView itself is clickable: a tap on the video calls onPauseVideo, separate from the
    // play and close images bound just below.
    view = finder.findRequiredView(source, R.id.custom_video, "field 'videoView' and method 'onPauseVideo'");
    target.videoView = finder.castView(view, R.id.custom_video, "field 'videoView'", VideoView.class);
    customVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPauseVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.video_play, "field 'videoPlayImageView' and method 'onVideoPlay'");
    target.videoPlayImageView = finder.castView(view, R.id.video_play, "field 'videoPlayImageView'", ImageView.class);
    videoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onVideoPlay();
      }
    });
    view = finder.findRequiredView(source, R.id.close_video, "field 'closeVideo' and method 'onCloseVideo'");
    target.closeVideo = finder.castView(view, R.id.close_video, "field 'closeVideo'", ImageView.class);
    closeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCloseVideo();
      }
    });
    // The loading indicator and the error text are display-only and get no listeners.
    target.loadingVideoView = finder.findRequiredViewAsType(source, R.id.loading_video_view, "field 'loadingVideoView'", AVLoadingIndicatorView.class);
    target.videoErrorText = finder.findRequiredViewAsType(source, R.id.video_error_text, "field 'videoErrorText'", TextView.class);
    // From here on the views matter only for their clicks, so no activity field is assigned and
    // only the local reference survives for unbind.
    view = finder.findRequiredView(source, R.id.choose_specification, "method 'onChooseSpecification'");
    chooseSpecificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onChooseSpecification();
      }
    });
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onReturn();
      }
    });
    view = finder.findRequiredView(source, R.id.product_share, "method 'onShare'");
    productShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onShare();
      }
    });
    view = finder.findRequiredView(source, R.id.share_bargain, "method 'onShareBargain'");
    shareBargainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onShareBargain();
      }
    });
    // This id has an iv_ prefix, unlike its neighbours; the layout must use exactly that id or the
    // constructor throws.
    view = finder.findRequiredView(source, R.id.iv_customer_service, "method 'onCustomerService'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCustomerService();
      }
    });
  }

  /**
   * The null check comes first so a repeated call fails before touching any view, and this.target
   * is cleared last as the marker that the bindings are gone.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields releases its references to views of the layout being torn
    // down.
    target.mView = null;
    target.banner = null;
    target.mProductLabelRecycleView = null;
    target.productName = null;
    target.productPrice = null;
    target.salesVolume = null;
    target.brand = null;
    target.reviewLayout = null;
    target.reviewNumber = null;
    target.viewAll = null;
    target.notCommented = null;
    target.detailImageRecycler = null;
    target.avatarImage = null;
    target.reviewName = null;
    target.reviewRating = null;
    target.reviewContent = null;
    target.viewAllLayout = null;
    target.brandLayout = null;
    target.collectImage = null;
    target.videoView = null;
    target.videoPlayImageView = null;
    target.closeVideo = null;
    target.loadingVideoView = null;
    target.videoErrorText = null;

    // Each clickable view loses its listener and then its reference; all eleven must be listed,
    // because any listener left attached would still reach the activity through the captured
    // target.
    reviewLayoutView.setOnClickListener(null);
    reviewLayoutView = null;
    brandLayoutView.setOnClickListener(null);
    brandLayoutView = null;
    collectImageView.setOnClickListener(null);
    collectImageView = null;
    customVideoView.setOnClickListener(null);
    customVideoView = null;
    videoPlayView.setOnClickListener(null);
    videoPlayView = null;
    closeVideoView.setOnClickListener(null);
    closeVideoView = null;
    chooseSpecificationView.setOnClickListener(null);
    chooseSpecificationView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
    productShareView.setOnClickListener(null);
    productShareView = null;
    shareBargainView.setOnClickListener(null);
    shareBargainView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;

    this.target = null;
  }
}
