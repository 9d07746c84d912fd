/*
 * Inflates item_gird and caches its name text and picture, so the adapter can fill a cell without
 * searching the view again.
 */
package com.ixrira.anxinhui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrira.anxinhui.R;

/**
 * 分类网格的一格：图片加名称
 */
public class GirdItemViewHolder extends RecyclerView.ViewHolder {

    public TextView tvName;
    public ImageView iv_name;

    public GirdItemViewHolder(Context context, ViewGroup parent) {
        // Inflates with attachToRoot false, since the RecyclerView adds the view itself.
        super(LayoutInflater.from(context).inflate(R.layout.item_gird, parent, false));
        tvName = itemView.findViewById(R.id.tv_name);
        iv_name = itemView.findViewById(R.id.iv_name);
    }
}
