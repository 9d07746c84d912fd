/*
 * Binds each header entry to an image loaded by Glide from getImg and a title text; the layout
 * passed to the constructor must contain both view ids.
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
import com.ixrira.anxinhui.bean.HomeHeadBean;

import java.util.List;

public class HomeHeadAdapter extends BaseQuickAdapter<HomeHeadBean, BaseViewHolder> {
    private Context context;

    public HomeHeadAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeHeadBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHeadBean item) {
            // The stored context is the scope Glide loads in.
            Glide.with(context).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_item_head_home));
            helper.setText(R.id.tv_item_head_home_title,item.getTitle());

    }
}
