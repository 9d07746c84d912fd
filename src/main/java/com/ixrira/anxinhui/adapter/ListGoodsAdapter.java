/*
 * Binds goods rows in a layout that also holds a selection icon, which it hides for every row.
 * Each row gets the picture, title, coupon amount, struck-through original price, sales, price
 * after coupon and earnings, plus a marker shown only for items whose is_tmall is "1".
 */
package com.ixrira.anxinhui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.bean.HomeBean;

import java.util.List;

/**
 * 商品列表
 */
public class ListGoodsAdapter extends BaseQuickAdapter<HomeBean.RetDataBean.GoodsListBean, BaseViewHolder> {
    private Context context;

    public ListGoodsAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeBean.RetDataBean.GoodsListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.RetDataBean.GoodsListBean item) {
        // Hidden on every bind, so rows in this list offer no selection.
        helper.getView(R.id.iv_item_msg_chek).setVisibility(View.GONE);
        Glide.with(context).load(item.getPic()).into((ImageView) helper.getView(R.id.iv_item_msg));
        helper.setText(R.id.tv_item_msg_coll_title, item.getTitle());
        helper.setText(R.id.tv_item_msg_coll_vouchers, item.getCouponAmount() + "元");
        TextView tv_item_me_price = helper.getView(R.id.tv_item_me_price);
        // Strike-through is added to the paint flags already set.
        tv_item_me_price.getPaint().setFlags(tv_item_me_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_item_me_price, item.getPrice());
        helper.setText(R.id.tv_item_me_sales, "销量" + item.getVolume());
        helper.setText(R.id.tv_item_me_endPrice, "券后价:" + item.getCouponPrice());
        helper.setText(R.id.tv_item_me_yjj, "赚:" + item.getCommission_y());
        if (item.getIs_tmall().equals("1")) {
            // In BaseQuickAdapter, setGone(id, true) makes the view visible and false removes it
            // from the layout; both branches set it, so a recycled row never keeps the previous
            // item's state.
            helper.setGone(R.id.iv_item_msg_coll_tm, true);
        } else {
            helper.setGone(R.id.iv_item_msg_coll_tm, false);
        }


    }
}
