/*
 * Binds each collected goods item to a row that shows its picture, title, coupon amount,
 * struck-through price, sales volume and post-coupon price, plus a check icon that is visible only
 * in edit mode. setEditState switches the mode for every row. A row click then either toggles that
 * item's selection or, outside edit mode, shows a toast.
 */
package com.ixrira.anxinhui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.bean.MeCollBean;
import com.ixrira.anxinhui.utils.ToastUtils;

import java.util.List;

/**
 * Collection list rows. isEdit and each row's state are read on every bind, so a change only shows
 * after the rows are bound again, for example by notifyDataSetChanged.
 */
public class MeCollAdapter extends BaseQuickAdapter<MeCollBean.RetDataBean.GoodsListBean, BaseViewHolder> {
    private Context context;
    /**
     * Shared by every row, and false until setEditState is called.
     */
    private boolean isEdit;

    public void setEditState(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public MeCollAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MeCollBean.RetDataBean.GoodsListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeCollBean.RetDataBean.GoodsListBean item) {
        // The picture value goes to Glide as is, with no base URL prefix.
        Glide.with(context).load(item.getPic()).into((ImageView) helper.getView(R.id.iv_item_msg));//左侧图片
        helper.setText(R.id.tv_item_msg_coll_title, item.getTitle());
        helper.setText(R.id.tv_item_msg_coll_vouchers, item.getCouponAmount() + "元");//优惠券金额
        TextView tv_item_me_price = helper.getView(R.id.tv_item_me_price);
        // Strike-through is added to the paint flags already set.
        tv_item_me_price.getPaint().setFlags(tv_item_me_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        helper.setText(R.id.tv_item_me_price, item.getPrice());
        helper.setText(R.id.tv_item_me_sales, "销量" + item.getVolume());
        helper.setText(R.id.tv_item_me_endPrice, "券后价:" + item.getCouponPrice());

        // setGone with true makes the check icon visible, so the icon appears only while editing.
        if (isEdit) {
            helper.setGone(R.id.iv_item_msg_chek, true);
        } else {
            helper.setGone(R.id.iv_item_msg_chek, false);
        }
        // The icon is reset from the item's state on every bind because a recycled row view keeps
        // whatever image it showed before.
        if (item.getState()) {
            helper.setImageResource(R.id.iv_item_msg_chek, R.mipmap.icon_check_sel);
        } else {
            helper.setImageResource(R.id.iv_item_msg_chek, R.mipmap.icon_check_nor);
        }

        LinearLayout ll_item_msg_coll = helper.getView(R.id.ll_item_msg_coll);
        // A new listener is set on each bind and replaces the one from the row's previous item, so
        // the captured helper and item match the row that is currently bound.
        ll_item_msg_coll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the click flips the stored state and updates the icon in place, so
                // the change shows without rebinding the row.
                if (isEdit) {
                    if (item.getState()) {
                        helper.setImageResource(R.id.iv_item_msg_chek, R.mipmap.icon_check_nor);
                        item.setState(false);
                    } else {
                        helper.setImageResource(R.id.iv_item_msg_chek, R.mipmap.icon_check_sel);
                        item.setState(true);
                    }
                } else {
                    ToastUtils.shortToast("进入详情页");
                }

            }
        });

    }

}
