// Stand-in for SmartRefreshLayout v1's layout (the library is not served by any registry): holds one
// content view; a pull down when it is at the top refreshes, a pull up when it is at the end loads
// more. Touches still go to the content as usual; the layout only watches the drag.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Watches each drag from finger down to finger up and, on release, starts a refresh or a load-more
 * when the finger moved more than 64 dp and the content could not scroll that way. The busy flag
 * blocks another pull until a finish call's posted runnable clears it. Unlike the library, which
 * moves the content and header with the finger during the pull, this stub never moves the content;
 * it only shows or hides the header and footer.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int pullDistance;
    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean busy;
    private float downY;
    private int downTop;
    private boolean couldScrollUp;
    private boolean couldScrollDown;
    private final Runnable finish = () -> {
        busy = false;
        show(header, false);
        show(footer, false);
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setRefreshHeader(View header) {
        this.header = swap(this.header, header, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(View footer) {
        this.footer = swap(this.footer, footer, Gravity.BOTTOM);
        return this;
    }

    private View swap(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        int width = gravity == Gravity.BOTTOM ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        addView(view, new LayoutParams(width, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(finish, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(finish, delayed);
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            downTop = screenTop();
            couldScrollUp = canScroll(content(), -1);
            couldScrollDown = canScroll(content(), 1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && !busy && screenTop() == downTop) {
            // A drag that moved an outer view (e.g. a collapsing app bar) is not a pull.
            float dy = ev.getRawY() - downY;
            if (dy > pullDistance && refreshListener != null && !couldScrollUp && !canScroll(content(), -1)) {
                busy = true;
                show(header, true);
                refreshListener.onRefresh(this);
            } else if (-dy > pullDistance && loadMoreListener != null && !couldScrollDown && !canScroll(content(), 1)) {
                busy = true;
                show(footer, true);
                loadMoreListener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int screenTop() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return location[1];
    }

    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
