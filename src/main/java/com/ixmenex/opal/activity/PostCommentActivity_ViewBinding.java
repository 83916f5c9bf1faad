/*
 * Wires PostCommentActivity to its layout. The constructor looks up the image grid and text field,
 * assigns them to the activity's package-visible fields, and attaches click listeners that call
 * onSubmit and onReturn. unbind undoes each step and may run only once.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class PostCommentActivity_ViewBinding<T extends PostCommentActivity> implements Unbinder {
  protected T target;

    private View submitView;
    private View backImageView;

  public PostCommentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail at bind time if the layout lacks the id, instead of leaving a null
    // field.
    target.rcvImg = finder.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.contentEdit = finder.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
      View view;
      view = finder.findRequiredView(source, R.id.submit, "method 'onSubmit'");
      submitView = view;
      // The debouncing listener drops a click that follows right after another, so a quick double
      // tap does not call onSubmit twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSubmit();
        }
      });
      view = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
      backImageView = view;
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
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcvImg = null;
    target.contentEdit = null;

      // Listeners are detached before the view references are dropped, so the views no longer
      // point back to the activity.
      submitView.setOnClickListener(null);
      submitView = null;

      backImageView.setOnClickListener(null);
      backImageView = null;

      this.target = null;
  }
}
