// Stand-in for VerticalTabLayout (the library is not served by any registry): a scrolling column of
// tabs with a bar beside the selected one; set up with a ViewPager it shows a tab per page title and
// keeps the tab and the page together.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import q.rorbin.verticaltablayout.widget.QTabView;

/**
 * Tab height is a fixed 48dp, and the bar is a fixed 3dp red strip that jumps straight to the
 * selected tab. The library instead lets these sizes and the colour be set through attributes and
 * animates its indicator between tabs.
 */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout tabs;
    private final Paint paint = new Paint();
    private final int tabHeight;
    private int indicatorGravity = Gravity.LEFT;
    private int selected = -1;
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tabHeight = (int) (48 * density);
        paint.setColor(Color.parseColor("#de3023"));
        final int barWidth = (int) (3 * density);
        setFillViewport(true);
        tabs = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                if (selected >= 0 && selected < getChildCount()) {
                    View tab = getChildAt(selected);
                    int x = indicatorGravity == Gravity.RIGHT ? getWidth() - barWidth : 0;
                    canvas.drawRect(x, tab.getTop(), x + barWidth, tab.getBottom(), paint);
                }
            }
        };
        tabs.setOrientation(LinearLayout.VERTICAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addTab(QTabView tab) {
        final int index = tabs.getChildCount();
        tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        tab.setOnClickListener(v -> {
            select(index);
            if (viewPager != null) {
                viewPager.setCurrentItem(index);
            }
        });
        if (selected < 0) {
            select(0);
        }
    }

    /**
     * Gravity.LEFT or Gravity.RIGHT: the side of the selected tab's bar.
     */
    public void setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        tabs.invalidate();
    }

    /**
     * Replaces the tabs with one per page of the pager's adapter, titled by getPageTitle.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        tabs.removeAllViews();
        selected = -1;
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            QTabView tab = new QTabView(getContext());
            tab.setText(adapter.getPageTitle(i));
            addTab(tab);
        }
        viewPager.addOnPageChangeListener(pageListener);
        if (tabs.getChildCount() > 0) {
            select(viewPager.getCurrentItem());
        }
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == index);
        }
        View tab = tabs.getChildAt(index);
        if (tab != null) {
            smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
        }
        tabs.invalidate();
    }
}
