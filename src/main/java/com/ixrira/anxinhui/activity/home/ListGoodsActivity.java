/*
 * Shows a paged, sortable list of goods fetched from the home goods endpoint, filtered by the
 * search text and category type passed in the launching intent. Sort choices in the radio group,
 * pull-to-refresh and the adapter's load-more callback all lead into getData, which queues a
 * request carrying the page number and the sort key and direction. The fields pageNum, order_key
 * and order hold the current query, so load-more can ask for the next page of the same sort. A
 * response for page 1 replaces the contents of lists, and later pages append to it. Tapping an
 * item opens the detail screen with the bean at that position.
 */
package com.ixrira.anxinhui.activity.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.adapter.ListGoodsAdapter;
import com.ixrira.anxinhui.base.BaseActivity;
import com.ixrira.anxinhui.bean.HomeBean;
import com.ixrira.anxinhui.utils.Constants;
import com.ixrira.anxinhui.utils.MyLog;
import com.ixrira.anxinhui.utils.PrefUtils;
import com.ixrira.anxinhui.utils.ToastUtils;
import com.ixrira.anxinhui.view.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 列表商品
 */
public class ListGoodsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.swipeRefreshLayout)
    VerticalSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rg_home)
    RadioGroup rg_home;
    @BindView(R.id.rb_home_id)
    RadioButton rb_home_id;
    @BindView(R.id.rb_home_commission)
    RadioButton rb_home_commission;
    @BindView(R.id.rb_home_volume)
    RadioButton rb_home_volume;
    @BindView(R.id.rb_home_price)
    RadioButton rb_home_price;
    @BindView(R.id.rv_list_goods)
    RecyclerView rv_list_goods;

    /**
     * Request identifier passed to the queue; the callbacks receive it as what but do not branch
     * on it.
     */
    private static final int GET_LIST_GOODS = 1;

    /**
     * Category filter from the intent extra type, default 0; getData maps 1, 2 and 3 to extra
     * request parameters.
     */
    private int type;
    /**
     * Search text from the intent, sent as q on every request and shown as the title when
     * non-empty.
     */
    private String title;
    /**
     * Decides the direction of the next commission click. When false, the click sorts ascending
     * and sets it true; when true, the click sorts descending and sets it false. isVolume and
     * isPrice work the same way for their own buttons, each independently of the others.
     */
    private boolean isCommission = false;
    private boolean isVolume = false;
    private boolean isPrice = false;
    /**
     * User id read from preferences and sent as the token parameter; it is reread before page 1
     * loads through initData and before each load-more.
     */
    private String token;
    /**
     * Pages start at 1. A new sort or a refresh resets it to 1, load-more increments it and a
     * failed load-more steps it back.
     */
    private int pageNum;

    /**
     * True until the first request finishes; it decides whether onStart shows the blocking loading
     * dialog.
     */
    private boolean isFisrt = true;

    /**
     * Backing list for the adapter and the source for item clicks, so its positions must match
     * adapter positions.
     */
    private List<HomeBean.RetDataBean.GoodsListBean> lists = new ArrayList<>();
    private ListGoodsAdapter adapter;
    private SwipeRefreshLayout.OnRefreshListener listener;

    /**
     * Reacts to a change of sort button. The id button reloads page 1 sorted by id ascending and
     * resets the other three arrows to the neutral icon. For commission, volume and price, it
     * installs a click listener on that button which reloads page 1 and flips the direction.
     * Example: with isPrice false, a click requests price asc with the sel_two arrow and sets
     * isPrice true; the next click requests price desc with sel_one and sets it back to false.
     */
    private RadioGroup.OnCheckedChangeListener ListGoodsCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
            switch (checkedId) {
                case R.id.rb_home_id:
                    pageNum = 1;
                    getData(pageNum, "id", "asc");
                    // Stored so that load-more keeps requesting the same sort. getData takes its
                    // own arguments, so these lines being after the call does not change the
                    // request.
                    order_key = "id";
                    order = "asc";
                    // Bounds must be set by hand because setCompoundDrawables draws the drawable
                    // with the bounds it already has.
                    Drawable drawable_n = getResources().getDrawable(R.mipmap.icon_sort_nor);
                    drawable_n.setBounds(0, 0, drawable_n.getMinimumWidth(), drawable_n.getMinimumHeight());
                    rb_home_commission.setCompoundDrawables(null, null, drawable_n, null);
                    rb_home_volume.setCompoundDrawables(null, null, drawable_n, null);
                    rb_home_price.setCompoundDrawables(null, null, drawable_n, null);
                    break;
                case R.id.rb_home_commission:
                    rb_home_commission.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageNum = 1;
                            if (isCommission) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_sort_sel_one);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                rb_home_commission.setCompoundDrawables(null, null, drawable, null);
                                getData(pageNum, "commission", "desc");
                                order_key = "commission";
                                order = "desc";
                                isCommission = false;
                            } else {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_sort_sel_two);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                rb_home_commission.setCompoundDrawables(null, null, drawable, null);
                                getData(pageNum, "commission", "asc");
                                order_key = "commission";
                                order = "asc";
                                isCommission = true;
                            }
                            // In either direction, the two other sort buttons go back to the
                            // neutral arrow, so only one button shows a direction.
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_sort_nor);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            rb_home_volume.setCompoundDrawables(null, null, drawable, null);
                            rb_home_price.setCompoundDrawables(null, null, drawable, null);
                        }
                    });
                    break;
                case R.id.rb_home_volume:
                    rb_home_volume.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageNum = 1;
                            if (isVolume) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_sort_sel_one);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                rb_home_volume.setCompoundDrawables(null, null, drawable, null);
                                getData(pageNum, "volume", "desc");
                                order_key = "volume";
                                order = "desc";
                                isVolume = false;
                            } else {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_sort_sel_two);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                rb_home_volume.setCompoundDrawables(null, null, drawable, null);
                                getData(pageNum, "volume", "asc");
                                order_key = "volume";
                                order = "asc";
                                isVolume = true;
                            }
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_sort_nor);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            rb_home_commission.setCompoundDrawables(null, null, drawable, null);
                            rb_home_price.setCompoundDrawables(null, null, drawable, null);
                        }
                    });
                    break;
                case R.id.rb_home_price:
                    rb_home_price.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageNum = 1;
                            if (isPrice) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_sort_sel_one);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                rb_home_price.setCompoundDrawables(null, null, drawable, null);
                                getData(pageNum, "price", "desc");
                                order_key = "price";
                                order = "desc";
                                isPrice = false;
                            } else {
                                Drawable drawable = getResources().getDrawable(R.mipmap.icon_sort_sel_two);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                rb_home_price.setCompoundDrawables(null, null, drawable, null);
                                getData(pageNum, "price", "asc");
                                order_key = "price";
                                order = "asc";
                                isPrice = true;
                            }
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_sort_nor);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            rb_home_commission.setCompoundDrawables(null, null, drawable, null);
                            rb_home_volume.setCompoundDrawables(null, null, drawable, null);
                        }
                    });
                    break;
            }
            // Scrolls back to the top so the reloaded first page is seen from its start.
            rv_list_goods.smoothScrollToPosition(0);
            adapter.notifyDataSetChanged();
        }
    };
    private String order_key = "id";
    private String order = "asc";

    @Override
    public int getContentView() {
        return R.layout.act_list_goods;
    }

    @Override
    protected void initView() {
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);

        // Both extras come from the launching intent; an empty or missing title leaves the title
        // view's text unchanged.
        title = getIntent().getStringExtra("title");
        MyLog.testLog("拿到没有:" + title);
        type = getIntent().getIntExtra("type", 0);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        // Pull-to-refresh runs initData, which reloads page 1 with the id ascending sort.
        listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        };
        swipeRefreshLayout.setOnRefreshListener(listener);

        rb_home_id.setChecked(true);
        rv_list_goods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive through setNewData in the success callback.
        adapter = new ListGoodsAdapter(this, R.layout.item_msg_coll, null);
        rv_list_goods.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Intent intent = new Intent(ListGoodsActivity.this, GoodsDetailsActivity.class);
                // Passes the bean at the tapped position from lists, the same list the adapter
                // shows.
                intent.putExtra("GoodsListBean", lists.get(position));
                startActivity(intent);
            }
        });
        // Asks for the next page with the stored sort. If that request fails, onFailed steps
        // pageNum back so the following attempt requests the same page again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                token = PrefUtils.getUserId(ListGoodsActivity.this);
                getData(pageNum, order_key, order);
            }
        }, rv_list_goods);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        rg_home.setOnCheckedChangeListener(ListGoodsCheckListener);
    }

    @Override
    protected void initData() {
        // Resets to page 1 sorted by id ascending and stores that sort for later load-more calls.
        token = PrefUtils.getUserId(this);
        pageNum = 1;
        getData(pageNum, "id", "asc");
        order_key = "id";
        order = "asc";
    }

    /**
     * Builds and queues one goods request. The parameter pageNum shadows the field, so the
     * callbacks below judge by the page this request asked for, not by the field, which may have
     * moved on since.
     */
    private void getData(int pageNum, String order_key, String order) {
        Request<String> request = NoHttp.createStringRequest(Constants.HOME_GOODS_URL);
        request.add("token", token);
        request.add("page", pageNum);
        request.add("order_key", order_key);
        request.add("order", order);
        request.add("q", title);

        // Category filters: type 1 adds end_price 100, type 2 adds is_overseas 1 and type 3 adds
        // is_tmall 1; type 0 adds nothing.
        if (type == 1) {
            request.add("end_price", "100");
        } else if (type == 2) {
            request.add("is_overseas", "1");
        } else if (type == 3) {
            request.add("is_tmall", "1");
        } else if (type == 4) {
            request.add("order_key", "desc");
        }
        // The logged URL masks the token.
        MyLog.testLog("列表商品:" + Constants.HOME_GOODS_URL + "?page=" + pageNum + "&order_key=" + order_key + "&order=" + order + "&token=***" + "&q=" + title);
        requestQueue.add(GET_LIST_GOODS, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Only the first request shows the blocking dialog; later requests dismiss it in
                // case it is still showing.
                if (isFisrt) {
                    loading.show();
                } else {
                    loading.dismiss();
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                MyLog.testLog("列表商品结果：" + result);
                try {
                    // status is read first with org.json; only status 1 is mapped with Gson into
                    // HomeBean.
                    JSONObject json = new JSONObject(result);
                    int status = json.getInt("status");
                    if (status == 1) {
                        Gson gson = new Gson();
                        HomeBean bean = gson.fromJson(result, HomeBean.class);
                        List<HomeBean.RetDataBean.GoodsListBean> goods_list = bean.getRet_data().getGoods_list();
                        // A non-empty page 1 clears the list first, so a new sort or refresh
                        // replaces the old rows; later pages append. An empty page marks the end
                        // for load-more.
                        if (goods_list.size() > 0) {
                            if (pageNum == 1) {
                                lists.clear();
                            }
                            lists.addAll(goods_list);
                            adapter.setNewData(lists);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd(false);
                        }
                    } else {
                        // Any status other than 1 shows the server's msg and also ends load-more.
                        ToastUtils.shortToast(json.getString("msg"));
                        adapter.loadMoreEnd(false);
                    }
                } catch (Exception e) {
                    MyLog.testLog("错误:" + e.toString());
                    onFailed(what, response);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastUtils.shortToast("网络连接不正常，请稍后重试！");
                // A load-more page that did not come is asked for again.
                if (pageNum > 1) {
                    // Decrements the field, not the shadowing parameter. A failure on page 1
                    // leaves pageNum at 1.
                    ListGoodsActivity.this.pageNum--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish(int what) {
                // The first finish hides the dialog and clears isFisrt, so the dialog is shown at
                // most once.
                if (isFisrt) {
                    loading.dismiss();
                    isFisrt = false;
                }
                // A page-1 request from a refresh, a sort change or the first load stops the
                // pull-to-refresh spinner when it finishes.
                if (pageNum == 1) {
                    closeTopLoding();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Posting defers setRefreshing to the view's message queue, so the call works even before the
     * layout has been laid out.
     */
    public void openTopLoding() {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    public void closeTopLoding() {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }
}
