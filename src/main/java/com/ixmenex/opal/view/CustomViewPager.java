/*
 * Gates both of ViewPager's touch hooks on one flag. With the flag off, the pager neither takes
 * touches from its children nor scrolls on drags.
 */
package com.ixmenex.opal.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping is off until setScanScroll(true); setCurrentItem always works.
 */
public class CustomViewPager extends ViewPager {
    /**
     * Read on every touch event, so a change takes effect from the next event on.
     */
    private boolean isCanScroll = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When the flag is off, super is never called, so ViewPager sees no part of the drag.
        return isCanScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }
}
