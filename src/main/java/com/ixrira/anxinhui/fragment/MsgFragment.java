/*
 * Shows a paged list of system notices with pull-to-refresh and load-more. Pull-to-refresh and
 * initData reset pageNum to 1. The adapter's load-more callback increments pageNum, and both paths
 * then call getData. getData posts one request per page; onSucceed reads the status with
 * JSONObject and the items with Gson, replacing lists on page 1 and appending to it on later
 * pages. pageNum holds the latest requested page; responses compare their own page with it to drop
 * stale later pages, and failures step it back so the page is asked for again. The back icon posts
 * FINISH_MSG on EventBus.
 */
package com.ixrira.anxinhui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.adapter.MsgAdapter;
import com.ixrira.anxinhui.base.BaseFragment;
import com.ixrira.anxinhui.bean.MsgBean;
import com.ixrira.anxinhui.login.LoginActivity;
import com.ixrira.anxinhui.utils.Constants;
import com.ixrira.anxinhui.utils.MyLog;
import com.ixrira.anxinhui.utils.PrefUtils;
import com.ixrira.anxinhui.utils.ToastUtils;
import com.ixrira.anxinhui.view.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MsgFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRefreshLayout.OnRefreshListener listener;
    private MsgAdapter adapter;
    private static final int GET_LIST_MSG_DATA = 1;
    /**
     * The page numbers start at 1. This field holds the latest page requested, and failure
     * handling decrements it so the next load-more retries the same page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Holds every notice received so far; it is handed to the adapter with setNewData after each
     * change.
     */
    private List<MsgBean.RetDataBean.ListBean> lists = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.frag_msg;
    }

    @Override
    protected void initView() {
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText("消息");
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        // A pull-to-refresh reruns initData, which starts again from page 1.
        listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        };
        swipeRefreshLayout.setOnRefreshListener(listener);

        rv_msg.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts without data; the first successful response fills it.
        adapter = new MsgAdapter(getContext(), R.layout.item_msg, null);
        rv_msg.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With a delay of 0, the increment and the request run on a later turn of the main
                // looper instead of inside the adapter's callback.
                rv_msg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum++;
                        getData(pageNum);
                    }
                }, 0);
            }
        }, rv_msg);
    }

    @Override
    protected void initListner() {
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        pageNum = 1;
        getData(pageNum);

    }

    /**
     * The parameter shadows the field: it is the page this request asks for, while the field may
     * change before the response arrives.
     */
    private void getData(int pageNum) {
        Request<String> request = NoHttp.createStringRequest("https://m.backend.example/api.php/user/system_notice");
        request.add("page", pageNum);
        // The stored user id is sent as the token.
        request.add("token", PrefUtils.getUserId(getContext()));
        MyLog.testLog("消息列表:" + "https://m.backend.example/api.php/user/system_notice" + "?page=" + pageNum);
        requestQueue.add(GET_LIST_MSG_DATA, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Drops a later page that was overtaken. Example: pages 1 to 3 are loaded (field
                // is 3), then a refresh sets the field to 1; a page 3 response that arrives
                // afterwards has 3 ≠ 1 and is ignored. Page 1 responses always pass.
                if (pageNum > 1 && pageNum != MsgFragment.this.pageNum) {
                    return; // 刷新后才到的旧页
                }
                try {
                    String result = response.get();
                    MyLog.testLog("消息列表:" + result);
                    JSONObject json = new JSONObject(result);
                    int status = json.getInt("status");
                    if (status == 1) {
                        Gson gson = new Gson();
                        MsgBean msgBean = gson.fromJson(result, MsgBean.class);
                        List<MsgBean.RetDataBean.ListBean> list = msgBean.getRet_data().getList();
                        // A non-empty page replaces the list when it is page 1 and is appended
                        // otherwise; loadMoreComplete lets the adapter ask for the next page.
                        if (list.size() > 0) {
                            if (pageNum == 1) {
                                lists.clear();
                            }
                            lists.addAll(list);
                            adapter.setNewData(lists);
                            adapter.loadMoreComplete();
                        } else {
                            // An empty page 1 also clears the old items off the screen; an empty
                            // page of any number ends load-more.
                            if (pageNum == 1) {
                                lists.clear();
                                adapter.setNewData(lists);
                            }
                            adapter.loadMoreEnd(false);
                        }
                    } else if (status == -2) {
                        LoginActivity.goLoginActivity(getContext());
                    } else {
                        ToastUtils.shortToast(json.getString("msg"));
                        adapter.loadMoreEnd(false);
                    }

                } catch (Exception e) {
                    MyLog.testLog("消息列表:" + e.toString());
                    // When a later page cannot be parsed, the field steps back so the next
                    // load-more asks for that page again. Example: page 2 fails, the field returns
                    // to 1, and the next scroll requests page 2. A failure on page 1 leaves the
                    // field at 1.
                    if (pageNum > 1) {
                        MsgFragment.this.pageNum--;
                        adapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A network failure on a later page is undone only if that page is still the
                // latest request; an overtaken page leaves the field alone.
                if (pageNum > 1 && pageNum == MsgFragment.this.pageNum) {
                    MsgFragment.this.pageNum--;
                    adapter.loadMoreFail();
                    ToastUtils.shortToast("网络连接不正常，请稍后重试！");
                }
            }

            @Override
            public void onFinish(int what) {
                // Every page-1 request hides the refresh spinner when it ends, whether it
                // succeeded or failed.
                if (pageNum == 1) {
                    closeTopLoding();
                }

            }
        });
    }


    /**
     * 上方加载的动画
     */
    public void openTopLoding() {
        // Posted to the view's queue, so the spinner change runs on the main thread after the work
        // queued before it.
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

    @Override
    public void onClick(View v) {
        // The back icon does not close anything itself; it posts FINISH_MSG, and closing is left
        // to whichever subscriber receives that event.
        switch (v.getId()) {
            case R.id.iv_back:
                EventBus.getDefault().post(new MessageEvent(Constants.FINISH_MSG));
                break;

        }
    }
}
