/*
 * Binds each upgrade record to a row that shows its order number, its name, its money amount
 * prefixed with the ￥ sign, and its time.
 */
package com.ixrira.anxinhui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.bean.UpgradeMeBean;

import java.util.List;

public class UpgradeMeAdapter extends BaseQuickAdapter<UpgradeMeBean.RetDataBean.ListBean, BaseViewHolder> {

    private Context context;

    public UpgradeMeAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<UpgradeMeBean.RetDataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UpgradeMeBean.RetDataBean.ListBean item) {
        // Prefixing with "" converts whatever the getter returns into text, so a null value shows
        // as the word null instead of reaching setText as null.
        helper.setText(R.id.tv_upgrade_order_sn, "" + item.getOrder_sn());
        helper.setText(R.id.tv_upgrade_title, "" + item.getName());
        helper.setText(R.id.tv_upgrade_status, "￥" + item.getMoney());
        helper.setText(R.id.tv_upgrade_createtime, item.getTime());
    }
}
