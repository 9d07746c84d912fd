/*
 * BaseQuickAdapter for home goods rows: each bind loads the picture with Glide and writes the
 * title, the original price with a prefix, monthly sales, the coupon price and the coupon amount
 * into fixed view ids of the layout given to the constructor. It adds no tap handling of its own,
 * and the stored context is used only for Glide.
 */
package com.ixrira.anxinhui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.bean.HomeBean;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeBean.RetDataBean.GoodsListBean, BaseViewHolder> {
    private Context context;

    public HomeAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeBean.RetDataBean.GoodsListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.RetDataBean.GoodsListBean item) {
        Glide.with(context).load(item.getPic()).into((ImageView) helper.getView(R.id.iv_item_home));
        helper.setText(R.id.tv_item_home_title, item.getTitle());
        helper.setText(R.id.tv_item_home_price, "原价:" + item.getPrice());
        helper.setText(R.id.tv_item_home_sales, "月销" + item.getVolume());
        // The coupon price is shown bare, without a prefix.
        helper.setText(R.id.tv_item_home_endPrice, item.getCouponPrice());
        helper.setText(R.id.tv_item_msg_coll_vouchers, item.getCouponAmount() + "元");


    }
}
