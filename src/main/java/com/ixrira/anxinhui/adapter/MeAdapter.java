/*
 * Binds each MeRecyBean to one row of the supplied layout, showing its image resource and its
 * title; the stored context is not read when binding.
 */
package com.ixrira.anxinhui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.bean.MeRecyBean;

import java.util.List;

public class MeAdapter extends BaseQuickAdapter<MeRecyBean, BaseViewHolder> {
    private Context context;

    public MeAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MeRecyBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeRecyBean item) {
        // getImg must return a drawable resource id, because setImageResource treats the value as
        // one.
        helper.setImageResource(R.id.iv_item_me, item.getImg());
        helper.setText(R.id.tv_item_me, item.getTitle());
    }

}
