/*
 * Fills a ConditioningIngredientsViewHolder's three text views, item, ingredient and functions,
 * from its row by id, and sets them to null on unbind.
 */
package com.ixmenex.opal.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class ConditioningIngredientsAdapter$ConditioningIngredientsViewHolder_ViewBinding<T extends ConditioningIngredientsAdapter.ConditioningIngredientsViewHolder> implements Unbinder {
  protected T target;

  public ConditioningIngredientsAdapter$ConditioningIngredientsViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.forProject = finder.findRequiredViewAsType(source, R.id.for_project, "field 'forProject'", TextView.class);
    target.conditioningIngredients = finder.findRequiredViewAsType(source, R.id.conditioning_ingredients, "field 'conditioningIngredients'", TextView.class);
    target.efficacy = finder.findRequiredViewAsType(source, R.id.efficacy, "field 'efficacy'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forProject = null;
    target.conditioningIngredients = null;
    target.efficacy = null;

    this.target = null;
  }
}
