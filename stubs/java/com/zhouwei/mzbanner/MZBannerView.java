// Stand-in for MZBannerView (the library is not served by any registry): a pager of pages made by
// the caller's holders, the next and previous pages peeking at the sides, with a dot indicator.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a ViewPager whose side padding lets the neighbouring pages peek in, with a dot line at the
 * bottom centre. setPages copies the list and sets an adapter that makes a new holder for each
 * page it instantiates. updateIndicator draws one dot per page, filled for the current one, and
 * hides the dots when there are fewer than two pages or they are turned off.
 */
public class MZBannerView<T> extends FrameLayout {
    private final ViewPager pager;
    private final TextView indicator;
    private boolean indicatorVisible = true;

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dp = (int) getResources().getDisplayMetrics().density;
        pager = new ViewPager(context);
        pager.setClipToPadding(false);
        pager.setPadding(30 * dp, 0, 30 * dp, 0);
        pager.setPageMargin(10 * dp);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setPadding(0, 0, 0, 8 * dp);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorVisible = visible;
        updateIndicator();
    }

    /**
     * Shows one page per item, each made and bound by a new holder from the creator.
     */
    @SuppressWarnings("unchecked")
    public void setPages(List<T> datas, final MZHolderCreator creator) {
        final List<T> items = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(getContext());
                holder.onBind(getContext(), position, items.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        updateIndicator();
    }

    private void updateIndicator() {
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < count; i++) {
            dots.append(i == pager.getCurrentItem() ? '●' : '○');
        }
        indicator.setText(dots);
        indicator.setVisibility(indicatorVisible && count > 1 ? VISIBLE : GONE);
    }
}
