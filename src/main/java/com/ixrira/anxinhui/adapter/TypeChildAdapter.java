/*
 * Plain RecyclerView adapter that shows the name and picture of each child entry in a
 * GirdItemViewHolder, reading from a list it holds by reference.
 */
package com.ixrira.anxinhui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ixrira.anxinhui.bean.TypeBean;
import com.ixrira.anxinhui.utils.Constants;

import java.util.List;

public class TypeChildAdapter extends RecyclerView.Adapter {
    Context context;
    List<TypeBean.RetDataBean.ChildBean> list;

    /**
     * This only swaps the reference; the RecyclerView shows the new items after the caller calls a
     * notify method such as notifyDataSetChanged.
     */
    public void setList(List<TypeBean.RetDataBean.ChildBean> list) {
        this.list = list;
    }

    public TypeChildAdapter(Context context, List<TypeBean.RetDataBean.ChildBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type argument is ignored, so every position gets the same kind of holder.
        return new GirdItemViewHolder(context, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        GirdItemViewHolder vh = (GirdItemViewHolder) viewHolder;
        vh.tvName.setText(list.get(i).getName());

        Glide.with(context).load(Constants.BASE_URL + list.get(i).getPic()).into(vh.iv_name);


    }


    @Override
    public int getItemCount() {
        // The list must be non-null here; a null list throws NullPointerException when the
        // RecyclerView asks for the count.
        return list.size();
    }
}
