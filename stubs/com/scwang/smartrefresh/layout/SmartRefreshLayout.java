// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): holds one content view; pulling it down at
// its top refreshes, pulling it up at its bottom loads more, each with a spinner held until finished.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private final View header, footer;
    private final int slop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true, noMoreData;
    private int state = IDLE;
    /** 1 while pulling down, -1 while pulling up. */
    private int pull;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bare progress bars stand in for the library's header and footer views, and nothing can
        // replace them here, unlike in the library, where a custom header or footer can be set.
        header = new ProgressBar(context);
        footer = new ProgressBar(context);
        addView(header);
        addView(footer);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The content is the child added after the header and footer (from the layout). */
    private View content() {
        return getChildCount() > 2 ? getChildAt(2) : null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            measureChild(v, widthSpec, i < 2 ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : heightSpec);
            if (i >= 2) {
                w = Math.max(w, v.getMeasuredWidth());
                h = Math.max(h, v.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            int w = v.getMeasuredWidth(), h = v.getMeasuredHeight(), x = (r - l - w) / 2;
            int y = i == 0 ? -h : i == 1 ? b - t : 0;
            v.layout(x, y, x + w, y + h);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        track(e);
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        return true;
    }

    /**
     * Only the event's own Y is followed, so a second finger is not tracked, and a
     * nested-scrolling child is not taken into account, unlike in the library, which works with
     * nested scrolling.
     */
    private void track(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - downY;
                View c = content();
                if (pull == 0 && state == IDLE && c != null) {
                    if (dy > slop && refreshListener != null && !c.canScrollVertically(-1)) {
                        pull = 1;
                    } else if (dy < -slop && loadMoreListener != null && loadMoreEnabled && !noMoreData
                            && !c.canScrollVertically(1)) {
                        pull = -1;
                    }
                }
                if (pull != 0) {
                    offset(pull > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2), false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != 0) {
                    release();
                }
                pull = 0;
                break;
        }
    }

    /** Past the spinner's height the pull starts a refresh (which clears no-more-data) or a load; else it springs back. */
    private void release() {
        int hold = pull > 0 ? header.getHeight() : -footer.getHeight();
        if (Math.abs(content().getTranslationY()) < Math.abs(hold)) {
            offset(0, true);
            return;
        }
        offset(hold, true);
        if (pull > 0) {
            state = REFRESHING;
            noMoreData = false;
            refreshListener.onRefresh(this);
        } else {
            state = LOADING;
            loadMoreListener.onLoadMore(this);
        }
    }

    private void offset(float y, boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            if (animate) {
                getChildAt(i).animate().translationY(y).setDuration(200);
            } else {
                getChildAt(i).setTranslationY(y);
            }
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finish(REFRESHING);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finish(LOADING);
    }

    /** Ends the load; pulling up loads no more until the next refresh. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finish(LOADING);
    }

    private RefreshLayout finish(int busy) {
        if (state == busy) {
            state = IDLE;
            offset(0, true);
        }
        return this;
    }
}
