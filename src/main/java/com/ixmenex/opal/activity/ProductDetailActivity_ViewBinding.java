/*
 * Connects a ProductDetailActivity's view fields to the views found by resource id in the given
 * source, and attaches click listeners that forward taps to the activity's handler methods. The
 * constructor looks up every view, casts each one to its field's type and stores it on the target.
 * Views that carry a listener are also kept in private fields so that unbind can detach them
 * later. Unbind clears all of these fields and listeners, and it may succeed only once for each
 * binding.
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
 * The type parameter lets the binding fill in fields on any subclass of ProductDetailActivity as
 * well as on the class itself.
 */
public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null to detect a second call.
   */
  protected T target;

  /**
   * Each field ending in Click keeps a reference to a view whose listener was set in the
   * constructor, because unbind needs the same view to remove the listener.
   */
  private View collectImageClick;

  private View viewAllLayoutClick;

  private View brandLayoutClick;

  private View customVideoClick;

  private View videoPlayClick;

  private View closeVideoClick;

  private View receiveCouponClick;

  private View shoppingCartClick;

  private View chooseSpecificationClick;

  private View productShareClick;

  private View addShoppingCartDetailClick;

  private View buyNowDetailClick;

  private View backImageClick;

  private View customerServiceClick;

  /**
   * The finder resolves each id against the source. The quoted text names the field or method the
   * view is needed for, so a missing view can be reported against that member.
   */
  public ProductDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mProductLabelRecycleView = finder.findRequiredViewAsType(source, R.id.product_detail_label_recycle, "field 'mProductLabelRecycleView'", RecyclerView.class);
    target.mRecommendRecycle = finder.findRequiredViewAsType(source, R.id.product_recommend_recycle, "field 'mRecommendRecycle'", RecyclerView.class);
    // The main view and the recommendation divider are stored as plain View, so no cast is applied
    // to them.
    target.mView = finder.findRequiredView(source, R.id.product_detail_main, "field 'mView'");
    target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productPrice = finder.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.salesVolume = finder.findRequiredViewAsType(source, R.id.sales_volume, "field 'salesVolume'", TextView.class);
    target.brand = finder.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.reviewLayout = finder.findRequiredViewAsType(source, R.id.review_detail_layout, "field 'reviewLayout'", LinearLayout.class);
    target.reviewNumber = finder.findRequiredViewAsType(source, R.id.product_review_number, "field 'reviewNumber'", TextView.class);
    target.viewAll = finder.findRequiredViewAsType(source, R.id.view_all, "field 'viewAll'", TextView.class);
    target.notCommented = finder.findRequiredViewAsType(source, R.id.not_commented, "field 'notCommented'", TextView.class);
    target.recommendYouLine = finder.findRequiredView(source, R.id.recommend_you_line, "field 'recommendYouLine'");
    target.recommendYou = finder.findRequiredViewAsType(source, R.id.recommend_you, "field 'recommendYou'", TextView.class);
    target.detailImageRecycler = finder.findRequiredViewAsType(source, R.id.detail_image_recycler, "field 'detailImageRecycler'", RecyclerView.class);
    // The collect icon is looked up once and then used twice: it is cast into the collectImage
    // field and it also receives the click handler.
    View view = finder.findRequiredView(source, R.id.collect_image, "field 'collectImage' and method 'collectOrCancel'");
    target.collectImage = finder.castView(view, R.id.collect_image, "field 'collectImage'", ImageView.class);
    collectImageClick = view;
    // Debouncing collapses rapid repeated taps, so one quick double tap does not run
    // collectOrCancel twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectOrCancel();
      }
    });
    target.avatarImage = finder.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
    target.reviewName = finder.findRequiredViewAsType(source, R.id.review_name, "field 'reviewName'", TextView.class);
    target.reviewRating = finder.findRequiredViewAsType(source, R.id.review_rating, "field 'reviewRating'", AppCompatRatingBar.class);
    target.reviewContent = finder.findRequiredViewAsType(source, R.id.review_content, "field 'reviewContent'", TextView.class);
    // The review_layout view fills viewAllLayout and opens all reviews. It is a different view
    // from review_detail_layout, which was stored in reviewLayout above.
    view = finder.findRequiredView(source, R.id.review_layout, "field 'viewAllLayout' and method 'onViewAll'");
    target.viewAllLayout = finder.castView(view, R.id.review_layout, "field 'viewAllLayout'", RelativeLayout.class);
    viewAllLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAll();
      }
    });
    view = finder.findRequiredView(source, R.id.brand_layout, "field 'brandLayout' and method 'onBrand'");
    target.brandLayout = finder.castView(view, R.id.brand_layout, "field 'brandLayout'", RelativeLayout.class);
    brandLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrand();
      }
    });
    // A tap on the video surface itself calls onPauseVideo, while the separate play and close
    // icons below each have their own handler.
    view = finder.findRequiredView(source, R.id.custom_video, "field 'videoView' and method 'onPauseVideo'");
    target.videoView = finder.castView(view, R.id.custom_video, "field 'videoView'", VideoView.class);
    customVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.video_play, "field 'videoPlayImageView' and method 'onVideoPlay'");
    target.videoPlayImageView = finder.castView(view, R.id.video_play, "field 'videoPlayImageView'", ImageView.class);
    videoPlayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoPlay();
      }
    });
    view = finder.findRequiredView(source, R.id.close_video, "field 'closeVideo' and method 'onCloseVideo'");
    target.closeVideo = finder.castView(view, R.id.close_video, "field 'closeVideo'", ImageView.class);
    closeVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseVideo();
      }
    });
    // The loading indicator and the error text take no clicks, so no Click field is kept for them.
    target.loadingVideoView = finder.findRequiredViewAsType(source, R.id.loading_video_view, "field 'loadingVideoView'", AVLoadingIndicatorView.class);
    target.videoErrorText = finder.findRequiredViewAsType(source, R.id.video_error_text, "field 'videoErrorText'", TextView.class);
    // From here on, views are wanted only for their clicks, so no activity field is filled. The
    // Click field is the only reference that remains for each of them.
    view = finder.findRequiredView(source, R.id.receive_coupon_layout, "method 'onReceiveCoupon'");
    receiveCouponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReceiveCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.shopping_cart, "method 'onShoppingCart'");
    shoppingCartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShoppingCart();
      }
    });
    view = finder.findRequiredView(source, R.id.choose_specification, "method 'onChooseSpecification'");
    chooseSpecificationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseSpecification();
      }
    });
    view = finder.findRequiredView(source, R.id.product_share, "method 'onProductShare'");
    productShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductShare();
      }
    });
    view = finder.findRequiredView(source, R.id.add_shopping_cart_detail, "method 'onAddShoppingCart'");
    addShoppingCartDetailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddShoppingCart();
      }
    });
    view = finder.findRequiredView(source, R.id.buy_now_detail, "method 'onBuyNow'");
    buyNowDetailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyNow();
      }
    });
    // The back image forwards to onReturn, the same name the list and protocol screens use for
    // their back buttons.
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    backImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
    view = finder.findRequiredView(source, R.id.customer_service, "method 'onCustomerService'");
    customerServiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerService();
      }
    });
  }

  /**
   * Removes the binding. All view fields on the activity are nulled, every listener is detached,
   * and the target is dropped, so neither side holds the other afterwards.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after the bindings were cleared, fails here before anything is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields stops it from holding on to the view hierarchy once it is
    // unbound.
    target.banner = null;
    target.mProductLabelRecycleView = null;
    target.mRecommendRecycle = null;
    target.mView = null;
    target.productName = null;
    target.productPrice = null;
    target.salesVolume = null;
    target.brand = null;
    target.reviewLayout = null;
    target.reviewNumber = null;
    target.viewAll = null;
    target.notCommented = null;
    target.recommendYouLine = null;
    target.recommendYou = null;
    target.detailImageRecycler = null;
    target.collectImage = null;
    target.avatarImage = null;
    target.reviewName = null;
    target.reviewRating = null;
    target.reviewContent = null;
    target.viewAllLayout = null;
    target.brandLayout = null;
    target.videoView = null;
    target.videoPlayImageView = null;
    target.closeVideo = null;
    target.loadingVideoView = null;
    target.videoErrorText = null;

    // Each listener captures the target. Setting the listener back to null stops later taps from
    // calling into an unbound activity, and nulling the field releases the view.
    collectImageClick.setOnClickListener(null);
    collectImageClick = null;
    viewAllLayoutClick.setOnClickListener(null);
    viewAllLayoutClick = null;
    brandLayoutClick.setOnClickListener(null);
    brandLayoutClick = null;
    customVideoClick.setOnClickListener(null);
    customVideoClick = null;
    videoPlayClick.setOnClickListener(null);
    videoPlayClick = null;
    closeVideoClick.setOnClickListener(null);
    closeVideoClick = null;
    receiveCouponClick.setOnClickListener(null);
    receiveCouponClick = null;
    shoppingCartClick.setOnClickListener(null);
    shoppingCartClick = null;
    chooseSpecificationClick.setOnClickListener(null);
    chooseSpecificationClick = null;
    productShareClick.setOnClickListener(null);
    productShareClick = null;
    addShoppingCartDetailClick.setOnClickListener(null);
    addShoppingCartDetailClick = null;
    buyNowDetailClick.setOnClickListener(null);
    buyNowDetailClick = null;
    backImageClick.setOnClickListener(null);
    backImageClick = null;
    customerServiceClick.setOnClickListener(null);
    customerServiceClick = null;

    // Marks the binding as cleared so the guard at the top rejects any further unbind.
    this.target = null;
  }
}
