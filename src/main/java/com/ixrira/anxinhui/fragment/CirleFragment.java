/*
 * Builds the community screen as three swipeable pages under a tab strip. initView sets the header
 * text, and initData creates the three child fragments with matching tab titles, then joins a
 * ViewPager to the TabLayout. The inner adapter reads the fragments and titles lists, so both must
 * be filled before the adapter is set. Index i in titles labels the page at index i in fragments.
 */
package com.ixrira.anxinhui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.base.BaseFragment;
import com.ixrira.anxinhui.fragment.cirle.CirleMarketFragment;
import com.ixrira.anxinhui.fragment.cirle.CirleNoviceFragment;
import com.ixrira.anxinhui.fragment.cirle.CirleStudyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 圈子页面
 */

public class CirleFragment extends BaseFragment {

    /**
     * Bound from the frag_cirle layout by view binding; these stay null until binding runs, and
     * initView and initData dereference them.
     */
    @BindView(R.id.tab_cirle)
    TabLayout tab_cirle;

    @BindView(R.id.vp_cirle)
    ViewPager vp_cirle;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Kept in step with fragments by index; getPageTitle reads it by position.
     */
    private List<String> titles;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    protected int setLayoutResourceID() {
        return R.layout.frag_cirle;
    }

    @Override
    protected void initView() {
        tv_title.setText("社区");
    }

    @Override
    protected void initListner() {

    }

    @Override
    protected void initData() {
        titles = new ArrayList<>();
        titles.add("营销素材");
        titles.add("新手必发");
        titles.add("商学院");
        // The order of the three adds below sets the page order and must match the order of the
        // titles above.
        CirleMarketFragment marketFragment = new CirleMarketFragment();
        CirleNoviceFragment noviceFragment= new CirleNoviceFragment();
        CirleStudyFragment cirleStudyFragment = new CirleStudyFragment();

        fragments.add(marketFragment);
        fragments.add(noviceFragment);
        fragments.add(cirleStudyFragment);
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager());
        vp_cirle.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter's getCount and
        // getPageTitle, giving three tabs.
        tab_cirle.setupWithViewPager(vp_cirle);

        tab_cirle.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting tab 2, for example, moves the pager to page 2, the third fragment.
                vp_cirle.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * Pages come from the enclosing fragment's lists and are not created here.
     */
    private class ViewPagerFragmentAdapter extends FragmentStatePagerAdapter {
        public ViewPagerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance stored in initData, so the pager reuses those three objects.
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // The base PagerAdapter returns POSITION_UNCHANGED, so notifyDataSetChanged keeps
            // existing pages where they are.
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            // With a null list this reports zero pages; otherwise it reports the list size, three
            // after initData.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position of 3 or more would go past the three titles; getCount keeps positions
            // below the fragment count.
            return titles == null?null:titles.get(position);
        }
    }
}
