/*
 * Wires three required views of SwitchEntranceActivity to its methods, each through a debounced
 * click listener: the mall layout to onCustomMall, the management layout to onBackendManagement
 * and the back image to onReturn. No activity fields are set, so the binding keeps the three views
 * itself. unbind uses them to remove the listeners and then drops the target, and a second unbind
 * throws.
 */
package com.ixmenex.opal.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class SwitchEntranceActivity_ViewBinding<T extends SwitchEntranceActivity>
        implements Unbinder {
    protected T target;
    private View customMallLayoutView;
    private View backendManagementLayoutView;
    private View backImageView;

    public SwitchEntranceActivity_ViewBinding(final T target, Finder finder, Object source) {
        // One local is reused for every lookup, and each result is copied into its own field
        // before the next lookup overwrites it.
        View view;
        this.target = target;

        view = finder.findRequiredView(source, R.id.custom_mall_layout, "method 'onCustomMall'");
        customMallLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCustomMall();
            }
        });
        view = finder.findRequiredView(source, R.id.backend_management_layout,
                "method 'onBackendManagement'");
        backendManagementLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackendManagement();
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
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }


        // Only listeners are cleared here, because the constructor assigned no fields on the
        // target.
        customMallLayoutView.setOnClickListener(null);
        customMallLayoutView = null;
        backendManagementLayoutView.setOnClickListener(null);
        backendManagementLayoutView = null;
        backImageView.setOnClickListener(null);
        backImageView = null;

        this.target = null;
    }
}
