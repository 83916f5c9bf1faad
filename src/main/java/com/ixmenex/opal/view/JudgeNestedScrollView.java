/*
 * Decides for each gesture whether the scroll view takes it. The down position is remembered, and
 * later moves that travel further sideways than vertically are never intercepted.
 */
package com.ixmenex.opal.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * NestedScrollView that judges each drag: it leaves horizontal drags to its children, and all
 * touches when setNeedScroll(false).
 */
public class JudgeNestedScrollView extends NestedScrollView {
    private boolean isNeedScroll = true;
    private float downX;
    private float downY;

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedScroll(boolean isNeedScroll) {
        this.isNeedScroll = isNeedScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down event falls through to super when scrolling is on, so NestedScrollView still
        // tracks the gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
            return false;
        }
        return isNeedScroll && super.onInterceptTouchEvent(ev);
    }
}
