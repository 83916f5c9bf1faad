// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview.view): a bottom panel with cancel and
// submit over a row of NumberPicker wheels, shown in a Dialog or over the activity's content.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions o;
    protected final LinearLayout wheels;
    private final LinearLayout container;
    private final FrameLayout root;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        o = options;
        Context c = o.context;
        float dp = c.getResources().getDisplayMetrics().density;
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(o.titleBgColor);
        bar.addView(button(o.cancelText, o.cancelColor, dp, v -> dismiss()));
        bar.addView(new View(c), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(button(o.submitText, o.submitColor, dp, v -> {
            submit(v);
            dismiss();
        }));
        Paint divider = new Paint();
        divider.setColor(o.dividerColor);
        wheels = new LinearLayout(c) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                // Lines over the wheels' own selection dividers, 48dp apart around the middle.
                for (int s = -1; s <= 1; s += 2) {
                    float y = getHeight() / 2f + s * 24 * dp;
                    canvas.drawRect(0, y - dp / 2, getWidth(), y + dp / 2, divider);
                }
            }
        };
        wheels.setBackgroundColor(o.bgColor);
        wheels.setGravity(Gravity.CENTER_VERTICAL);
        container = new LinearLayout(c);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setClickable(true);
        container.addView(bar);
        container.addView(wheels);
        root = new FrameLayout(c);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (o.isDialog) {
            dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(o.outSideCancelable);
        } else {
            dialog = null;
            root.setBackgroundColor(0x60000000);
            root.setOnClickListener(v -> {
                if (o.outSideCancelable) {
                    dismiss();
                }
            });
        }
    }

    private TextView button(String text, int color, float dp, View.OnClickListener l) {
        TextView b = new TextView(o.context);
        b.setText(text);
        b.setTextColor(color);
        b.setTextSize(o.subCalSize);
        b.setPadding((int) (16 * dp), (int) (10 * dp), (int) (16 * dp), (int) (10 * dp));
        b.setOnClickListener(l);
        return b;
    }

    /** Reports the current choice to the listener; the panel is dismissed after. */
    protected abstract void submit(View v);

    protected NumberPicker wheel() {
        NumberPicker p = new NumberPicker(o.context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Text color and size only reach the wheels on API 29 and up, where NumberPicker has these
        // setters; the library's own wheel views take them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            p.setTextColor(o.textColorCenter);
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, o.contentTextSize,
                    o.context.getResources().getDisplayMetrics()));
        }
        wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    /** Shows names as the values min, min+1, … and selects value. */
    protected void fill(NumberPicker p, int min, String[] names, int value) {
        p.setDisplayedValues(null);
        p.setMinValue(min);
        p.setMaxValue(min + names.length - 1);
        p.setDisplayedValues(names);
        p.setValue(value);
        p.setWrapSelectorWheel(o.cyclic);
    }

    /**
     * Without a dialog, the panel is added to the activity's content view at once; the library
     * adds it to the window's decor view and plays an enter animation.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (root.getParent() == null) {
            ((ViewGroup) ((Activity) o.context).findViewById(android.R.id.content)).addView(root);
        }
    }

    /**
     * Removal is immediate here and this dismiss is private; the library's dismiss is public and
     * plays an exit animation before removing the view.
     */
    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /** The Dialog the picker shows in, or null when it overlays the activity (no isDialog(true)). */
    public Dialog getDialog() {
        return dialog;
    }

    /** The panel; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
