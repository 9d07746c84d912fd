/*
 * Fills each order row with four server strings: order number, title, status and creation time,
 * each written as given with no formatting.
 */
package com.ixrira.anxinhui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.bean.MarketMeBean;

import java.util.List;

public class MarketMeAdapter extends BaseQuickAdapter<MarketMeBean.RetDataBean.ListBean, BaseViewHolder> {
    private Context context;

    public MarketMeAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MarketMeBean.RetDataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketMeBean.RetDataBean.ListBean item) {
        helper.setText(R.id.tv_upgrade_order_sn,item.getOrder_sn());
        helper.setText(R.id.tv_upgrade_title,item.getGg_title());
        // The status is shown as the raw string from the server, with no mapping to other text.
        helper.setText(R.id.tv_upgrade_status,item.getStatus());
        helper.setText(R.id.tv_upgrade_createtime,item.getCreate_time());

    }
}
