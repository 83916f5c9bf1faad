/*
 * Shows a fixed loading layout in a dialog; the caller supplies the theme, which decides how the
 * window looks.
 */
package com.ixmenex.opal.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.ixmenex.opal.R;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }
}
