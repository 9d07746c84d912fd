/*
 * Fills each row of a BaseQuickAdapter list with the time, title and content of an item and loads
 * its picture. The path from getPic is appended to Constants.BASE_URL before Glide loads it, so
 * items carry paths relative to that base; the stored context is used only for Glide.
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
import com.ixrira.anxinhui.bean.CirleDetailsBean;
import com.ixrira.anxinhui.utils.Constants;

import java.util.List;

public class CirleDetailsAdapter extends BaseQuickAdapter<CirleDetailsBean.DataBean, BaseViewHolder> {
    private Context context;

    public CirleDetailsAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<CirleDetailsBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CirleDetailsBean.DataBean item) {

        helper.setText(R.id.tv_cirle_details_time, item.getTime());
        helper.setText(R.id.tv_cirle_details_title, item.getTitle());
        helper.setText(R.id.tv_cirle_details_content, item.getContent());
        // String concatenation turns a null pic into the text "null" at the end of the URL.
        Glide.with(context).load(Constants.BASE_URL+item.getPic()).into((ImageView) helper.getView(R.id.iv_cirle_details_content));

    }

}
