package com.ixmenex.opal.view;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * A radio button that a second tap unchecks, like a check box (the cart's select-all mark).
 */
public class CheckRadioButton extends AppCompatRadioButton {

    public CheckRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
