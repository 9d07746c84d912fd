/*
 * Shows the user's orders on two swipeable tabs, each backed by a fragment. initData builds
 * matching title and fragment lists, wraps the fragments in ViewPagerFragmentAdapter and links the
 * tab bar to the pager, so tabs and pages follow each other. The back arrow closes the screen.
 */
package com.ixrira.anxinhui.activity.me;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.base.BaseActivity;
import com.ixrira.anxinhui.fragment.me.MarketMeFragment;
import com.ixrira.anxinhui.fragment.me.UpgradeMeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单详情
 */
public class MeOrderActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tab_me_order)
    TabLayout tab_me_order;
    @BindView(R.id.vp_me_order)
    ViewPager vp_me_order;
    private List<String> titles;
    /**
     * The adapter takes pages from this list by index, so titles must hold an entry at each of the
     * same indexes.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();
    @Override
    public int getContentView() {
        return R.layout.act_me_order;
    }

    @Override
    protected void initView() {
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText("订单详情");
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        titles=new ArrayList<>();
        titles.add("升级订单");
        titles.add("商家订单");
        UpgradeMeFragment upgradeMeFragment=new UpgradeMeFragment();
        MarketMeFragment  marketMeFragment=new MarketMeFragment();
        fragments.add(upgradeMeFragment);
        fragments.add(marketMeFragment);
        ViewPagerFragmentAdapter adapter=new ViewPagerFragmentAdapter(getSupportFragmentManager());
        vp_me_order.setAdapter(adapter);
        tab_me_order.setupWithViewPager(vp_me_order);
        // Selecting a tab moves the pager to the page at the same position, for example tab 1 to
        // the MarketMeFragment page.
        tab_me_order.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                    vp_me_order.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
    /**
     * 订单ViewPager适配器
     */
    private class ViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

        public ViewPagerFragmentAdapter(FragmentManager funManager) {
            super(funManager);
        }

        /**
         * Returns the instance already stored rather than building a new one, so position 0 is
         * always the UpgradeMeFragment and position 1 the MarketMeFragment.
         */
        @Override
        public Fragment getItem(int position) {
                return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Keeps the default FragmentStatePagerAdapter answer, which leaves existing pages
            // where they are when the adapter is notified of changes.
            return super.getItemPosition(object);

        }

        @Override
        public int getCount() {
           // With fragments null the pager shows no pages; otherwise its size, two here, sets the
           // page count.
           return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These strings become the tab labels through setupWithViewPager.
            return titles == null ? null : titles.get(position);
        }
    }
}
