/*
 * Shows product categories as a vertical tab strip beside a horizontal pager, one page per
 * category. initData requests the category list once. When the reply has a status of 1, it is
 * parsed with Gson into ret_data, and only then is a TypeAdapter built, set on the pager and the
 * tab strip linked to it. The adapter reads ret_data on every call, so the page count, the titles
 * and each TypeChildFragment all come from that list. Any other status shows the server's msg, and
 * parse errors are only logged.
 */
package com.ixrira.anxinhui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;

import butterknife.BindView;

import cn.youngkaaa.yviewpager.YViewPager;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.base.BaseFragment;
import com.ixrira.anxinhui.bean.TypeBean;
import com.ixrira.anxinhui.fragment.type.TypeChildFragment;
import com.ixrira.anxinhui.utils.MyLog;
import com.ixrira.anxinhui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.QTabView;

public class TypeFragment extends BaseFragment {
	/**
	 * Tag passed with the request to the queue; the callbacks receive it but don't branch on it.
	 */
	private static final int GET_TYPE_DATA = 1;
	@BindView(R.id.tab_type_left)
	VerticalTabLayout tab_type_left;
	@BindView(R.id.vp_type_right)
	YViewPager vp_type_right;

	/**
	 * Starts empty and is replaced, not filled, by the parsed reply; the adapter reads whichever
	 * list this field holds at the time of each call.
	 */
	private List<TypeBean.RetDataBean> ret_data = new ArrayList<>();
	private TypeAdapter adapter;

	@Override
	protected int setLayoutResourceID() {
		return R.layout.frag_type;
	}

	@Override
	protected void initView() {
		// 垂直导航
		tab_type_left.addTab(new QTabView(getContext()));
		// Pages swipe sideways while the tabs run vertically on the left.
		vp_type_right.setDirection(YViewPager.HORIZONTAL);
		tab_type_left.setIndicatorGravity(Gravity.RIGHT);
	}

	@Override
	protected void initListner() {

	}

	@Override
	protected void initData() {
		getData();
	}

	private void getData() {
		Request<String> request = NoHttp.createStringRequest("http://m.shop.example/api.php/goods/cat_list");
		requestQueue.add(GET_TYPE_DATA, request, new OnResponseListener<String>() {
			@Override
			public void onStart(int what) {

			}

			@Override
			public void onSucceed(int what, Response<String> response) {
				String result = response.get();
				try {
					MyLog.testLog("类型:" + result);
					JSONObject json = new JSONObject(result);
					// A missing status key or malformed JSON throws here and lands in the catch,
					// which only logs it.
					int status = json.getInt("status");
					if (status == 1) {
						Gson gson = new Gson();
						TypeBean typeBean = gson.fromJson(result, TypeBean.class);
						ret_data = typeBean.getRet_data();
						// 适配器
						adapter = new TypeAdapter(getChildFragmentManager());
						vp_type_right.setAdapter(adapter);
						// Linked after setAdapter, so the pager already has its pages and titles
						// when the tabs are tied to it.
						tab_type_left.setupWithViewPager(vp_type_right);
					} else {
						ToastUtils.shortToast(json.getString("msg"));
					}
				} catch (Exception e) {
					MyLog.testLog("类型:" + e.toString());
				}
			}

			@Override
			public void onFailed(int what, Response<String> response) {

			}

			@Override
			public void onFinish(int what) {

			}
		});

	}

	/**
	 * 商品分类的Adapter
	 */
	private class TypeAdapter extends FragmentPagerAdapter {
		public TypeAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// 实例化Fragment==>传递数据给Fragment
			return TypeChildFragment.newInstance(ret_data.get(position));
		}

		@Override
		public int getCount() {
			return ret_data.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return ret_data.get(position).getName();
		}
	}

}
