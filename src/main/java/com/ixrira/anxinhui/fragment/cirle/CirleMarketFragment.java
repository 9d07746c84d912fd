/*
 * Lists articles from the article endpoint with type 1 in a RecyclerView, with pull-to-refresh and
 * load-more paging. The first load and every refresh go through initData, which resets pageNum to
 * 1; load-more raises pageNum and asks for that page. Each reply is parsed with Gson into the
 * shared lists, which page 1 replaces and later pages extend, before the adapter is handed the
 * list again. Replies for an outdated page are dropped, failed load-more pages lower pageNum for a
 * retry, and the refresh spinner is closed only after page-1 requests.
 */
package com.ixrira.anxinhui.fragment.cirle;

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
import com.ixrira.anxinhui.adapter.CirleDetailsAdapter;
import com.ixrira.anxinhui.base.BaseFragment;
import com.ixrira.anxinhui.bean.CirleDetailsBean;
import com.ixrira.anxinhui.login.LoginActivity;
import com.ixrira.anxinhui.utils.MyLog;
import com.ixrira.anxinhui.utils.PrefUtils;
import com.ixrira.anxinhui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CirleMarketFragment extends BaseFragment {
    /**
     * Tag passed with each request to the queue; the callbacks receive it but don't branch on it.
     */
    private static final int GET_CIRLE_MARKET_DATA = 1;
    @BindView(R.id.rv_cirle_market)
    RecyclerView rv_cirle_market;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created with no data in initView; every later update passes it the lists field.
     */
    private CirleDetailsAdapter adapter;
    private SwipeRefreshLayout.OnRefreshListener listener;
    private String token;
    /**
     * Set to 1 on refresh and raised by one before each load-more request; lowered again when that
     * request fails, so the page is asked for once more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Holds every item loaded since the last page-1 reply; the same list object is given to
     * setNewData each time.
     */
    private List<CirleDetailsBean.DataBean> lists = new ArrayList<>();
    @Override
    protected int setLayoutResourceID() {
        return R.layout.frag_cirle_market;
    }

    @Override
    protected void initView() {
        token = PrefUtils.getUserId(getContext());  //用户token
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        //下拉刷新===>SwipeRefreshLayout+侦听
        listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        };
        swipeRefreshLayout.setOnRefreshListener(listener);
        //列表
        rv_cirle_market.setLayoutManager(new LinearLayoutManager(getContext()));
        //适配器
        adapter = new CirleDetailsAdapter(getContext(), R.layout.item_cirle_details, null);
        rv_cirle_market.setAdapter(adapter);
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting defers the page change and request to a later turn of the UI thread
                // instead of running them inside the adapter's callback.
                rv_cirle_market.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //获取数据
                        pageNum++;
                        getData(pageNum);
                    }
                }, 0);
            }
        }, rv_cirle_market);
    }

    @Override
    protected void initListner() {

    }

    @Override
    protected void initData() {
        // Resetting to 1 makes any load-more reply still in flight count as outdated, and makes
        // the next reply replace the list.
        pageNum = 1;
        // 获取数据
        getData(pageNum);
    }

    /**
     * This parameter hides the field, so the callbacks below see the page this request was sent
     * with. For example, a page-3 response that arrives after a refresh is dropped.
     */
    private void getData(int pageNum) {
        Request<String> request = NoHttp.createStringRequest("http://m.shop.example/api.php/index/article");
        request.add("type", "1");
        request.add("page", pageNum);

        MyLog.testLog("营销素材:http://m.shop.example/api.php/index/article?type=1&page=1");
        requestQueue.add(GET_CIRLE_MARKET_DATA, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Page-1 replies always pass, so each refresh reply replaces the list; a later
                // page passes only if the field still points at it.
                if (pageNum > 1 && pageNum != CirleMarketFragment.this.pageNum) {
                    return; // 刷新后才到的旧页
                }
                String info = response.get();
                try {
                    MyLog.testLog("营销素材:"+info);
                    JSONObject json = new JSONObject(info);
                    // Status 1 carries data, -2 sends the user to login, and any other value shows
                    // the server's msg. A missing key or bad JSON throws into the catch below.
                    int status = json.getInt("status");
                    if (status == 1) {
                        Gson gson = new Gson();
                        CirleDetailsBean cirleDetailsBean = gson.fromJson(info, CirleDetailsBean.class);
                        List<CirleDetailsBean.DataBean> list = cirleDetailsBean.getData();
                        // With a non-empty result, page 1 replaces the list and later pages
                        // append. An empty result ends load-more (an empty page 1 also clears the
                        // list), and pageNum stays on the empty page.
                        if (list.size() > 0) {
                            if (pageNum == 1) {
                                lists.clear();
                            }
                            lists.addAll(list);
                            adapter.setNewData(lists);
                            // 加载完成
                            adapter.loadMoreComplete();
                        } else {
                            if (pageNum == 1) {
                                lists.clear();
                                adapter.setNewData(lists);
                            }
                            // 没有数据===加载结束.
                            adapter.loadMoreEnd(false);
                        }
                    } else if (status == -2) {
                        //退出登录
                        LoginActivity.goLoginActivity(getContext());
                    } else {
                        // Load-more also ends on an error status, and pageNum is not lowered, so
                        // that page is not requested again until a refresh.
                        ToastUtils.shortToast(json.getString("msg"));
                        // 没有数据===加载结束.
                        adapter.loadMoreEnd(false);
                    }
                } catch (Exception e) {
                    // JSON or Gson failures are logged; a load-more page that fails so is asked
                    // for again.
                    MyLog.testLog("营销素材错误:"+e.toString());
                    // A page-1 parse failure keeps the old list and leaves pageNum at 1.
                    if (pageNum > 1) {
                        CirleMarketFragment.this.pageNum--;
                        adapter.loadMoreFail();
                    }
                }


            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Only the current load-more page is rolled back. For example, with the field at
                // 3, a failed page 3 sets it to 2, so the next load-more asks for 3 again. Page-1
                // network failures show nothing and keep the old list.
                if (pageNum > 1 && pageNum == CirleMarketFragment.this.pageNum) {
                    CirleMarketFragment.this.pageNum--;
                    adapter.loadMoreFail();
                    ToastUtils.shortToast("网络连接不正常，请稍后重试！");
                }
            }

            @Override
            public void onFinish(int what) {
                // Runs after success or failure alike, so a page-1 request always stops the
                // refresh spinner; load-more requests, including dropped outdated ones, leave it
                // alone.
                if (pageNum == 1) {
                    closeTopLoding();
                }
            }
        });
    }

    // 给外面做打开方法
    public void openTopLoding() {
        // Posting to the view lets this be called from outside the UI thread; the spinner change
        // runs later on that thread.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    // 给外面做关闭方法
    public void closeTopLoding() {
        // Posted like openTopLoding, so the spinner change runs on the UI thread after the current
        // work.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

}
