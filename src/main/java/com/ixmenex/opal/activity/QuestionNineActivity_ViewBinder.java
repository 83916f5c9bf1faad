/*
 * Creates the QuestionNineActivity view binding for ButterKnife; its Unbinder later releases the
 * fields and the back-image listener.
 */
package com.ixmenex.opal.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionNineActivity_ViewBinder implements ViewBinder<QuestionNineActivity> {
  @Override
  public Unbinder bind(Finder finder, QuestionNineActivity target, Object source) {
    return new QuestionNineActivity_ViewBinding<>(target, finder, source);
  }
}
