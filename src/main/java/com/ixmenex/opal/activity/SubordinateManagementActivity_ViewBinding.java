/*
 * Connects a SubordinateManagementActivity to its layout: the constructor looks up four required
 * views into the activity's fields and attaches debounced click handlers that call onNewAdd and
 * onReturn, and unbind undoes all of this. The binding keeps the target and the two clicked views
 * so that unbind can detach their listeners. After unbind the target is null, and a second call
 * throws.
 */
package com.ixmenex.opal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixmenex.opal.R;

public class SubordinateManagementActivity_ViewBinding<T extends SubordinateManagementActivity>
        implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses a null value here as its
     * already-cleared marker.
     */
    protected T target;
    private View newAddView;
    private View backImageView;

    public SubordinateManagementActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.managementName = finder.findRequiredViewAsType(source, R.id.management_name,
                "field 'managementName'", TextView.class);
        target.subordinateRecyclerView = finder.findRequiredViewAsType(source,
                R.id.subordinate_recycler_view, "field 'subordinateRecyclerView'",
                RecyclerView.class);
        // The add view is both a field and a click target, so it is found once as a plain View,
        // then cast for the field and kept for the listener.
        View view = finder.findRequiredView(source, R.id.new_add, "field 'newAdd' and method " +
                "'onNewAdd'");
        target.newAdd = finder.castView(view, R.id.new_add, "field 'newAdd'", TextView.class);
        newAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNewAdd();
            }
        });
        target.clerkRecyclerView = finder.findRequiredViewAsType(source, R.id.clerk_recycler_view,
                "field 'clerkRecyclerView'", RecyclerView.class);
        // The back image only gets a click handler, so it is kept by the binding and not stored on
        // the activity.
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
        // Guards against a second unbind, when the stored views are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.managementName = null;
        target.subordinateRecyclerView = null;
        target.newAdd = null;
        target.clerkRecyclerView = null;

        // Clearing each listener drops the anonymous class that captured the target, so the views
        // no longer reach the activity.
        newAddView.setOnClickListener(null);
        newAddView = null;
        backImageView.setOnClickListener(null);
        backImageView = null;

        this.target = null;
    }
}
