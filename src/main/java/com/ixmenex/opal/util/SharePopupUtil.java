/*
 * Shows a focusable bottom popup that dims the screen while open. Tapping a WeChat target loads
 * the thumbnail with Glide and then calls WxShareUtil.shareWeb with the app name as the
 * description. The popup is returned so callers can dismiss it themselves.
 */
package com.ixmenex.opal.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixmenex.opal.R;

/**
 * The share popup of BaseShareActivity and BaseShareFragment: WeChat friends, Moments or cancel.
 * The page is shared once its thumbnail has loaded, or without one when the image fails.
 */
public class SharePopupUtil {

    public static PopupWindow show(final Activity activity, final String pageUrl, final String title, final String imageUrl, boolean moments) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_share, null);
        // Focusable true lets the back key and outside taps close the popup.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.popupwindow_anim_style);
        // Runs on every kind of dismissal, so the dim set below is always undone.
        popupWindow.setOnDismissListener(() -> ViewUtil.backgroundAlpha(activity, 1f));
        // One listener serves all three buttons. It dismisses first, then maps the pressed view id
        // to friend or Moments, and cancel only closes.
        View.OnClickListener listener = v -> {
            popupWindow.dismiss();
            if (v.getId() != R.id.share_cancel) {
                share(activity, pageUrl, title, imageUrl, v.getId() == R.id.share_wechat_moments);
            }
        };
        view.findViewById(R.id.share_wechat_friend).setOnClickListener(listener);
        view.findViewById(R.id.share_wechat_moments).setOnClickListener(listener);
        // With moments false the Moments button is hidden, leaving friend and cancel.
        view.findViewById(R.id.share_wechat_moments).setVisibility(moments ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.share_cancel).setOnClickListener(listener);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Dims after showing, and the dismiss listener restores full opacity.
        ViewUtil.backgroundAlpha(activity, 0.4f);
        return popupWindow;
    }

    private static void share(final Activity activity, final String pageUrl, final String title, String imageUrl, final boolean toTimeline) {
        // Loads the image at its own size as a Bitmap. The share starts only when one of the two
        // callbacks below runs.
        Glide.with(activity).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                WxShareUtil.shareWeb(activity, pageUrl, title, activity.getString(R.string.app_name), resource, toTimeline);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Shares with a null thumbnail when the image cannot load, so a bad URL does not
                // block the share.
                WxShareUtil.shareWeb(activity, pageUrl, title, activity.getString(R.string.app_name), null, toTimeline);
            }
        });
    }
}
