/*
 * Plain RecyclerView adapter for goods rows from the home data. onBindViewHolder fills a
 * ViewHolder with image, title, prices, sales, earnings and coupon amount, and a tap opens
 * GoodsDetailsActivity with the item as an extra. add appends a page at the end and notifies only
 * the inserted range, while refresh replaces the whole content. Both change the same list object
 * passed to the constructor, so the caller's list changes too.
 */
package com.ixrira.anxinhui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.activity.home.GoodsDetailsActivity;
import com.ixrira.anxinhui.bean.HomeBean;
import com.ixrira.anxinhui.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

public class Home2Adapter extends RecyclerView.Adapter<Home2Adapter.ViewHolder> {

    /**
     * The initial empty list is replaced by whatever the constructor receives; the raw List
     * parameter is not type-checked, so it must hold GoodsListBean items.
     */
    private List<HomeBean.RetDataBean.GoodsListBean> lists = new ArrayList<>();
    private Context context;

    public Home2Adapter(Context context, List lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide loads the pic value as given, with no base URL prefix.
        Glide.with(context).load(lists.get(position).getPic()).into(holder.iv_item_home);
        holder.tv_item_home_title.setText(lists.get(position).getTitle());
        holder.tv_item_home_price.setText("原价:" + lists.get(position).getPrice());
        holder.tv_item_home_sales.setText("月销" + lists.get(position).getVolume());
        holder.tv_item_yjxy.setText("赚￥" + lists.get(position).getCommission_y());
        // The coupon price is shown bare, while the original price, sales and earnings get text
        // prefixes.
        holder.tv_item_home_endPrice.setText(lists.get(position).getCouponPrice());
        holder.tv_item_msg_coll_vouchers.setText(lists.get(position).getCouponAmount() + "元");
        holder.ll_item_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                // The bean goes in as an extra, so its type must be Serializable or Parcelable for
                // putExtra to accept it.
                intent.putExtra("GoodsListBean", lists.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return lists == null ? 0 : lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_home;
        private TextView tv_item_home_title;
        private TextView tv_item_home_price;
        private TextView tv_item_home_sales;
        private TextView tv_item_home_endPrice;
        private TextView tv_item_msg_coll_quan;
        private TextView tv_item_msg_coll_vouchers;
        private TextView tv_item_yjxy;
        private LinearLayout ll_item_home;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_item_home = itemView.findViewById(R.id.iv_item_home);
            tv_item_home_title = itemView.findViewById(R.id.tv_item_home_title);
            tv_item_home_price = itemView.findViewById(R.id.tv_item_home_price);
            tv_item_home_sales = itemView.findViewById(R.id.tv_item_home_sales);
            tv_item_home_endPrice = itemView.findViewById(R.id.tv_item_home_endPrice);
            tv_item_msg_coll_quan = itemView.findViewById(R.id.tv_item_msg_coll_quan);
            tv_item_msg_coll_vouchers = itemView.findViewById(R.id.tv_item_msg_coll_vouchers);
            tv_item_yjxy = itemView.findViewById(R.id.tv_item_yjxy);
            ll_item_home = itemView.findViewById(R.id.ll_item_home);
        }
    }

    /**
     * 设置上拉加载更多的数据
     */
    public void add(List<HomeBean.RetDataBean.GoodsListBean> addMessageList) {

        // Example: with 20 rows and 10 new items, they land at positions 20 to 29 and
        // notifyItemRangeInserted(20, 10) updates only those.
        int position = lists.size();
        lists.addAll(position, addMessageList);
        MyLog.testLog("加载更多：" + lists.size());
        notifyItemRangeInserted(position, addMessageList.size());

    }

    /**
     * 设置刷新的新数据
     */
    public void refresh(List<HomeBean.RetDataBean.GoodsListBean> newList) {
        // Removing every element of the list from itself empties it in place while keeping the
        // same list object.
        lists.removeAll(lists);
        lists.addAll(newList);
        // A full notify is used because every row may have changed.
        notifyDataSetChanged();
    }

}
