/*
 * Shows the signed-in user's market orders as a paged list with pull-to-refresh and load-more.
 * initView reads the stored user id once as the token. It wires the refresh gesture to initData
 * and the adapter's load-more callback to the next page, and both paths end in getData, which
 * sends token and page and fills the shared lists. The pageNum field is the page the list is at:
 * initData resets it to 1, load-more raises it, and a failed later page lowers it again so the
 * same page is asked for on retry.
 */
package com.ixrira.anxinhui.fragment.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.adapter.MarketMeAdapter;
import com.ixrira.anxinhui.base.BaseFragment;
import com.ixrira.anxinhui.bean.MarketMeBean;
import com.ixrira.anxinhui.utils.Constants;
import com.ixrira.anxinhui.utils.MyLog;
import com.ixrira.anxinhui.utils.PrefUtils;
import com.ixrira.anxinhui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MarketMeFragment extends BaseFragment {
    @BindView(R.id.rv_me_market)
    RecyclerView rv_me_market;
    private MarketMeAdapter adapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRefreshLayout.OnRefreshListener listener;
    /**
     * Request id passed to the queue; the listener below does not look at it.
     */
    private static final int GET_MARKET_ME_DATA = 1;
    /**
     * Read once in initView, so a change of the stored user id is not seen until the view is built
     * again.
     */
    private String token;
    private int pageNum = 1, pageSize = 10;
    /**
     * Holds every row loaded so far across pages; page 1 clears it, later pages append to it, and
     * this same list is handed to the adapter each time.
     */
    private List<MarketMeBean.RetDataBean.ListBean> lists = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.frag_me_market;
    }

    @Override
    protected void initView() {
        token = PrefUtils.getUserId(getContext());
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        };
        swipeRefreshLayout.setOnRefreshListener(listener);
        rv_me_market.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; rows arrive only through setNewData in getData.
        adapter = new MarketMeAdapter(getContext(), R.layout.item_upgrade_me, null);
        rv_me_market.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The increment and the request run in a later main-thread message, after the
                // adapter's load-more callback has returned.
                rv_me_market.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field moves before the request, so the reply handlers can compare
                        // their own page against it; e.g. the field goes from 1 to 2 and
                        // getData(2) is sent.
                        pageNum++;
                        getData(pageNum);
                    }
                }, 0);
            }
        }, rv_me_market);
    }

    @Override
    protected void initListner() {
    }

    @Override
    protected void initData() {
        // Resetting to 1 makes any reply still pending for a later page stale, since its page no
        // longer equals the field.
        pageNum = 1;
        getData(pageNum);
    }

    /**
     * The parameter shadows the field: inside the listener, pageNum is the page this request asked
     * for, while MarketMeFragment.this.pageNum is the page the list is at now.
     */
    private void getData(int pageNum) {
        //网络请求，当前页码，更新数据
        Request<String> request = NoHttp.createStringRequest(Constants.ORDER_MARKET_URL);
        request.add("token", token);
        request.add("page", pageNum);
        MyLog.testLog("商家订单:" + Constants.ORDER_MARKET_URL + "?page=" + pageNum);
        requestQueue.add(GET_MARKET_ME_DATA, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The answer to a later page asked for before a refresh reset the page number is dropped;
                // page 1 always shows.
                if (pageNum > 1 && pageNum != MarketMeFragment.this.pageNum) {
                    return;
                }
                String info = response.get();
                try {
                    MyLog.testLog("商家订单:" + info);
                    JSONObject jsonObject = new JSONObject(info);
                    String status = jsonObject.getString("status");
                    // Status is compared as the string "1"; any other value shows the server's msg
                    // and is then handled like a network failure.
                    if ("1".equals(status)) {
                        Gson gson = new Gson();
                        MarketMeBean marketMeBean = gson.fromJson(info, MarketMeBean.class);
                        List<MarketMeBean.RetDataBean.ListBean> list = marketMeBean.getRet_data().getList();
                        // A non-empty page 1 replaces the rows, a later page appends: 10 rows,
                        // then 10 more, gives 20.
                        if (list.size() > 0) {
                            if (pageNum == 1) {
                                lists.clear();
                            }
                            lists.addAll(list);
                            adapter.setNewData(lists);
                            adapter.loadMoreComplete();
                        } else {
                            // An empty page 1 clears the rows so an old list is not left on
                            // screen; an empty later page keeps the rows, leaves the field at that
                            // page number and tells the adapter there is nothing more.
                            if (pageNum == 1) {
                                lists.clear();
                                adapter.setNewData(lists);
                            }
                            adapter.loadMoreEnd(false);
                        }
                    } else {
                        ToastUtils.shortToast(jsonObject.getString("msg"));
                        onFailed(what, response);
                    }
                } catch (Exception e) {
                    MyLog.testLog("商家订单:" + e.toString());
                    onFailed(what, response);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Only the current later page rolls back: with the field at 3 and request 3
                // failing, the field becomes 2 and the footer shows failure, so the next load-more
                // asks for 3 again; a stale or page-1 failure changes nothing.
                if (pageNum > 1 && pageNum == MarketMeFragment.this.pageNum) {
                    MarketMeFragment.this.pageNum--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish(int what) {
                // Only a page-1 request, from refresh or initData, stops the spinner; load-more
                // uses the adapter footer instead.
                if (pageNum == 1) {
                    closeTopLoding();
                }
            }
        });
    }

    //下拉刷新时打开动画
    public void openTopLoding() {
        // Posting to the view runs setRefreshing on the main thread in a later message.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    //结束下拉刷新动画
    public void closeTopLoding() {
        // Posted like openTopLoding, so it can be called from the reply callback and still runs on
        // the main thread.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
