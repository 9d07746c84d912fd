/*
 * Adapter over GoodsBean rows that uses the supplied layout; convert sets no views, so each row
 * appears as the layout inflates it, and the stored context is not read.
 */
package com.ixrira.anxinhui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrira.anxinhui.bean.GoodsBean;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    private Context context;

    public SearchAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GoodsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
    }
}
