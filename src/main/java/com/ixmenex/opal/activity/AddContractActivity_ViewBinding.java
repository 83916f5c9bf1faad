/*
 * Fills AddContractActivity's bound view fields and attaches its three click handlers, then undoes
 * all of it in unbind. The constructor must run after the activity's layout is set, and unbind may
 * run only once.
 */
package com.ixmenex.opal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class AddContractActivity_ViewBinding<T extends AddContractActivity> implements Unbinder {
  protected T target;

  /**
   * Each view field keeps a clicked view so unbind can detach its listener.
   */
  private View view2131231685;

  private View view2131231267;

  private View view2131230827;

  /**
   * findRequiredViewAsType and findRequiredView fail with the given description when a view is
   * missing or, for the first, of another type.
   */
  public AddContractActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.editNote = finder.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", EditText.class);
    target.searchedUserLayout = finder.findRequiredViewAsType(source, R.id.ll_user, "field 'searchedUserLayout'", RelativeLayout.class);
    target.avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view2131231685 = finder.findRequiredView(source, R.id.search, "method 'onSearch'");
    // DebouncingOnClickListener drops rapid repeat taps, so one tap on search sends one request.
    view2131231685.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view2131231267 = finder.findRequiredView(source, R.id.indicator, "method 'onAddContractApi'");
    view2131231267.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddContractApi();
      }
    });
    view2131230827 = finder.findRequiredView(source, R.id.back_image, "method 'onReturn'");
    view2131230827.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturn();
      }
    });
  }

  /**
   * Clears the activity's view fields and listeners so the binding holds no views after the screen
   * is gone.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editNote = null;
    target.searchedUserLayout = null;
    target.avatar = null;
    target.name = null;

    view2131231685.setOnClickListener(null);
    view2131231685 = null;
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;

    // Nulled last so the check above catches any later call.
    this.target = null;
  }
}
