/*
 * Shows a centered popup that lists answer results for a QuestionAnswerData, with a submit button
 * that closes it and opens CoverCustomizationActivity. The popup content is inflated from
 * R.layout.popup_option_result and its RecyclerView is filled by OptionResultAdapter. Outside
 * touches, caught by a touch interceptor as well as by the outside-touchable setting, also close
 * it. A dismiss listener restores the activity background alpha to full, pairing with the dim to
 * 0.4 done as the last step, so every way of closing the popup undoes the dim.
 */
package com.ixmenex.opal.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixmenex.opal.R;
import com.ixmenex.opal.activity.CoverCustomizationActivity;
import com.ixmenex.opal.adapter.OptionResultAdapter;
import com.ixmenex.opal.bean.QuestionAnswerData;

public class QuestionCommitUtil {
    public static void showPopupWindow(View view, final Activity activity,
                                       QuestionAnswerData questionAnswerData) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(activity).inflate(
                R.layout.popup_option_result, null);

        // The final true makes the popup focusable, so it takes key events and the back key
        // dismisses it, which also runs the dismiss listener.
        final PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setContentView(contentView);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        TextView tvSumbit = contentView
                .findViewById(R.id.option_result_submit);
        RecyclerView recyclerView = contentView
                .findViewById(R.id.option_result_recycle);

        OptionResultAdapter optionResultAdapter = new OptionResultAdapter(
                activity, questionAnswerData);
        // RecyclerView lays out no rows until a layout manager is set; vertical with no reversal
        // lists results top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(
                activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(optionResultAdapter);

        // Submit dismisses, which undims through the dismiss listener, before opening
        // CoverCustomizationActivity, so the activity is not left dimmed.
        tvSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                Intent intent = new Intent(activity, CoverCustomizationActivity.class);
                activity.startActivity(intent);
            }
        });

        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Event coordinates are relative to the popup view, so a negative X or Y, or one
                // past its width or height, means the touch landed outside and the popup closes.
                if (event.getY() < 0 || event.getY() > v.getHeight()
                        || event.getX() < 0 || event.getX() > v.getWidth()) {
                    mPopupWindow.dismiss();
                }
                // Returning false lets the popup still handle the touch, so taps inside reach the
                // list and the submit button.
                return false;
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(activity, 1f);
            }
        });
        // 设置好参数之后再show
        mPopupWindow.showAsDropDown(view, 0, 0);
        // Dimming runs last. The dismiss listener above restores it on every dismiss path.
        ViewUtil.backgroundAlpha(activity, 0.4f);
    }

}
