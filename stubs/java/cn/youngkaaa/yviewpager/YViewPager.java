// Stand-in for YViewPager (the library is not served by any registry): a ViewPager that turns its
// pages sideways (HORIZONTAL) or up and down (VERTICAL).
package cn.youngkaaa.yviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class YViewPager extends ViewPager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private int direction = HORIZONTAL;

    public YViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirection(int direction) {
        this.direction = direction;
        // Vertical: each page is moved back under the pager and down by its offset.
        setPageTransformer(false, direction != VERTICAL ? null : (page, position) -> {
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (direction != VERTICAL) {
            return super.onInterceptTouchEvent(ev);
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(direction == VERTICAL ? swapXY(ev) : ev);
    }

    /**
     * Turns a vertical drag into the horizontal one the pager understands (and back).
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }
}
