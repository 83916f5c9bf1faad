/*
 * Wires a CustomProductActivity to its layout. The constructor looks up each required view in
 * source through the Finder. It stores five of them in the activity's fields and gives six others
 * debounced click listeners that call the matching activity handler. The six clickable views are
 * kept in private fields so that unbind can detach their listeners and drop the activity's view
 * fields. unbind can succeed only once per binding.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class CustomProductActivity_ViewBinding<T extends CustomProductActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means this binding has already
   * been released.
   */
  protected T target;

  /**
   * Each private view field exists only so unbind can remove that view's listener; none is handed
   * to the target.
   */
  private View viewAnalysisReport;

  private View viewCustomModificationBottleLayout;

  private View viewAddShoppingCart;

  private View viewBuyNow;

  private View viewShoppingCart;

  private View viewBackImage;

  public CustomProductActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for every clickable lookup; the label string names the field or method and goes into
    // the error Butter Knife throws when the id is missing from source.
    View view;
    target.customProductImage = finder.findRequiredViewAsType(source, R.id.custom_product_image, "field 'customProductImage'", ImageView.class);
    target.customProductTitle = finder.findRequiredViewAsType(source, R.id.custom_product_title, "field 'customProductTitle'", TextView.class);
    target.productRecipeNumber = finder.findRequiredViewAsType(source, R.id.product_recipe_number, "field 'productRecipeNumber'", TextView.class);
    target.productPrice = finder.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.mView = finder.findRequiredView(source, R.id.main_layout, "field 'mView'");
    view = finder.findRequiredView(source, R.id.view_analysis_report, "method 'onAnalysisReport'");
    viewAnalysisReport = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears it; debouncing drops a repeat tap that arrives before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnalysisReport();
      }
    });
    view = finder.findRequiredView(source, R.id.custom_modification_bottle_layout, "method 'onCustomModification'");
    viewCustomModificationBottleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomModification();
      }
    });
    view = finder.findRequiredView(source, R.id.add_shopping_cart, "method 'onAddShoppingCart'");
    viewAddShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddShoppingCart();
      }
    });
    view = finder.findRequiredView(source, R.id.buy_now, "method 'onBuyNow'");
    viewBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyNow();
      }
    });
    view = finder.findRequiredView(source, R.id.shopping_cart, "method 'onShoppingCart'");
    viewShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShoppingCart();
      }
    });
    view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    viewBackImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is null only after a completed unbind, so this check runs before any field is touched
    // and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customProductImage = null;
    target.customProductTitle = null;
    target.productRecipeNumber = null;
    target.productPrice = null;
    target.mView = null;

    // Each listener is removed before its reference is dropped, because the listener holds the
    // target.
    viewAnalysisReport.setOnClickListener(null);
    viewAnalysisReport = null;
    viewCustomModificationBottleLayout.setOnClickListener(null);
    viewCustomModificationBottleLayout = null;
    viewAddShoppingCart.setOnClickListener(null);
    viewAddShoppingCart = null;
    viewBuyNow.setOnClickListener(null);
    viewBuyNow = null;
    viewShoppingCart.setOnClickListener(null);
    viewShoppingCart = null;
    viewBackImage.setOnClickListener(null);
    viewBackImage = null;

    this.target = null;
  }
}
