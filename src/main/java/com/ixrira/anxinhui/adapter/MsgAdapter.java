/*
 * Binds each message list item to a row that shows its date, its title, its bz text and a picture
 * loaded by Glide.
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
import com.ixrira.anxinhui.bean.MsgBean;
import com.ixrira.anxinhui.utils.Constants;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgBean.RetDataBean.ListBean, BaseViewHolder> {
    private Context context;

    public MsgAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MsgBean.RetDataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.RetDataBean.ListBean item) {
        helper.setText(R.id.tv_item_msg_date, item.getAdd_time());
        helper.setText(R.id.tv_item_msg_title, item.getTitle());
        helper.setText(R.id.tv_item_msg_content, item.getBz());
        // The pic value is appended to Constants.BASE_URL, so it must be a path relative to that
        // base; a null pic would produce a URL ending in the text null.
        Glide.with(context).load(Constants.BASE_URL + item.getPic()).into((ImageView) helper.getView(R.id.iv_item_msg));
    }

}
