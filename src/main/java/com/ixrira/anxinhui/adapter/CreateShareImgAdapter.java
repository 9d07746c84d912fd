/*
 * Shows selectable images, each with a check icon whose picture follows the item's isCheck flag.
 * Tapping the icon flips that flag on the item itself and then calls the optional
 * SubClickListener. The icon changes on screen only when convert runs again for that row, for
 * example after the owner refreshes the adapter.
 */
package com.ixrira.anxinhui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.bean.ChekImgBean;

import java.util.List;

public class CreateShareImgAdapter extends BaseQuickAdapter<ChekImgBean, BaseViewHolder> {
    private Boolean isCheck = false;
    private Context context;
    private SubClickListener subClickListener;

    public CreateShareImgAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ChekImgBean> data) {
        super(layoutResId, data);
        this.context = context;

    }
    /**
     * Optional; when unset, taps still toggle isCheck but nothing else hears about them.
     */
    public void setsubClickListener(SubClickListener subClickListener) {
        this.subClickListener = subClickListener;
    }
    @Override
    protected void convert(BaseViewHolder helper, ChekImgBean item) {
        Glide.with(context).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_item_create_share_img));
        final ImageView iv_create_share_check = helper.getView(R.id.iv_create_share_check);
        iv_create_share_check.setImageResource(item.isCheck ? R.mipmap.icon_check_sel : R.mipmap.icon_check_nor);
        iv_create_share_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the item, so the selection survives row recycling and can be
                // read back from the data list.
                item.isCheck = !item.isCheck;
                if (subClickListener!=null){
                    subClickListener.subClickListener();
                }
            }
        });

    }
    public interface SubClickListener {
        void subClickListener();

    }

}
