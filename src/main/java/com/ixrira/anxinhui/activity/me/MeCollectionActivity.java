/*
 * Shows the user's collected goods as a paged list with pull-to-refresh, load-more and an edit
 * mode for selecting and removing rows. initData and the refresh gesture reset to page 1, while
 * load-more raises pageNum; both go through getData, whose callbacks parse the JSON into lists,
 * hand it to the adapter and move pageNum back on failure. The shared list lists holds every
 * loaded row, and select-all, the delete button and the adapter all work on it. getData's
 * callbacks use the adapter built in initView, so initView must have run before any response
 * arrives.
 */
package com.ixrira.anxinhui.activity.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.adapter.MeCollAdapter;
import com.ixrira.anxinhui.base.BaseActivity;
import com.ixrira.anxinhui.bean.MeCollBean;
import com.ixrira.anxinhui.utils.Constants;
import com.ixrira.anxinhui.utils.MyLog;
import com.ixrira.anxinhui.utils.PrefUtils;
import com.ixrira.anxinhui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的收藏
 */
public class MeCollectionActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
      //查询值
    private static final int GET_MY_COLL_DATA = 1;
    //第几页
    private int pageNum = 1;
    //每页数据量
    private int pageSize = 10;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_set)
    TextView tv_set;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRefreshLayout.OnRefreshListener listener;
    @BindView(R.id.rv_me_coll)
    RecyclerView rv_me_coll;
    private MeCollAdapter adapter;
    @BindView(R.id.ll_me_coll_edit)
    LinearLayout ll_me_coll_edit;
    @BindView(R.id.cb_me_coll_allchoose)
    CheckBox cb_me_coll_allchoose;
    @BindView(R.id.tv_coll_detele)
    TextView tv_coll_detele;
    //默认集合
    private List<MeCollBean.RetDataBean.GoodsListBean> lists = new ArrayList<>();
    //选中删除集合
    private List<MeCollBean.RetDataBean.GoodsListBean> checkedList = new ArrayList<>();
    //默认为否
    private boolean isEdit = false;
    @Override
    public int getContentView() {
        return R.layout.act_me_coll;
    }

    @Override
    protected void initView() {
        iv_back.setVisibility(View.VISIBLE);
        tv_set.setVisibility(View.VISIBLE);
        tv_title.setText("我的收藏");
        tv_set.setText("管理");
        //下拉刷新
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color));
        // Pulling down reloads from page 1 through initData, so the shown rows are replaced, not
        // appended, when the answer comes.
        listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        };
        swipeRefreshLayout.setOnRefreshListener(listener);
        rv_me_coll.setLayoutManager(new LinearLayoutManager(this));
         // Created with null data; rows only reach the adapter through setNewData in getData.
         adapter = new MeCollAdapter(this, R.layout.item_msg_coll,null);
         rv_me_coll.setAdapter(adapter);
        // Fires when the list nears its end. pageNum is raised before the request, so with pages 1
        // and 2 shown the next call asks for page 3.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rv_me_coll.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum++;
                        getData(pageNum);
                    }
                },0);

            }
        },rv_me_coll);
        // Shown by the adapter while it holds no rows, for example after an empty page 1.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        tv_set.setOnClickListener(this);
        tv_coll_detele.setOnClickListener(this);
        cb_me_coll_allchoose.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // Resetting pageNum first makes any later page still in flight stale, so the check in
        // onSucceed drops its answer.
        pageNum = 1;
        getData(pageNum);
    }
    //数据
    private void getData(final int pageNum){
        Request<String> request = NoHttp.createStringRequest(Constants.MY_COLL_URL);
        request.add("token", PrefUtils.getUserId(this));
        request.add("page", pageNum);
        requestQueue.add(GET_MY_COLL_DATA, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The dialog opened here is closed in onFinish for every page, whether the request
                // succeeded or failed.
                loading.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The answer to a later page asked for before a refresh reset the page number is dropped;
                // page 1 always shows.
                if(pageNum>1&&pageNum!=MeCollectionActivity.this.pageNum){
                    return;
                }
                try {
                  String result= response.get();
                    MyLog.testLog("我的收藏:"+result);
                    JSONObject json=new JSONObject(result);
                    int status=json.getInt("status");
                    // Only status 1 is parsed into beans; any other status shows the server's msg
                    // and then goes through onFailed like a failed request.
                    if(status==1){
                        Gson  gson=new Gson();
                        MeCollBean   meCollBean= gson.fromJson(result,MeCollBean.class);
                        List<MeCollBean.RetDataBean.GoodsListBean>  data=meCollBean.getRet_data().getGoods_list();
                       // An empty page ends paging. An empty page 1 also clears the rows from
                       // before a refresh.
                       if(data.size()>0){
                           // Page 1 replaces the earlier rows and later pages append, so two full
                           // pages of 10 leave 20 rows in lists.
                           if(pageNum==1){
                               lists.clear();
                           }
                           lists.addAll(data);
                           adapter.setNewData(lists);
                           adapter.loadMoreComplete();
                       }else{
                           if(pageNum==1){
                               lists.clear();
                               adapter.setNewData(lists);
                           }
                           // Tells the adapter there is no more data, so it stops asking for
                           // further pages.
                           adapter.loadMoreEnd(false);
                       }

                    }else{
                        ToastUtils.shortToast(json.getString("msg"));
                        onFailed(what, response);
                    }
                }catch (Exception e){
                    MyLog.testLog("我的收藏:"+e.toString());
                    ToastUtils.shortToast("请求错误，请稍等重试!");
                    onFailed(what, response);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Rolls back only when the current page is a load-more page: if page 3 fails,
                // pageNum returns to 2 and the next load-more asks for page 3 again. A failure on
                // page 1 changes nothing.
                if(pageNum>1&&pageNum==MeCollectionActivity.this.pageNum){
                    MeCollectionActivity.this.pageNum--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish(int what) {
                loading.dismiss();
                // Only page-1 loads stop the pull-down spinner; load-more pages show their
                // progress in the adapter's footer instead.
                if(pageNum==1){
                    closeTopLoding();
                }
            }
        });
    }
    /**
     * Both helpers post the spinner change to the layout's message queue so it runs on the UI
     * thread.
     */
    public  void openTopLoding(){
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }
    public  void closeTopLoding(){
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                   finish();
                   break;
            // Toggles edit mode: the label, the edit bar and the adapter's edit state change
            // together, then a full redraw applies the new state to every row.
            case R.id.tv_set:
                if(lists!=null){
              if(isEdit){
                  tv_set.setText("管理");
                  isEdit=false;
                  ll_me_coll_edit.setVisibility(View.GONE);
                  adapter.setEditState(isEdit);
              }else{
                  tv_set.setText("完成");
                  isEdit=true;
                  ll_me_coll_edit.setVisibility(View.VISIBLE);
                  adapter.setEditState(isEdit);
              }
                    adapter.notifyDataSetChanged();
                }
                break;
            // Collects every row whose state is true into checkedList, then removes those rows
            // from lists and redraws; with nothing selected, lists stays as it was.
            case R.id.tv_coll_detele:
                if(lists.size()>0){
                    for (int i = 0;i<lists.size();i++){
                        boolean state= lists.get(i).getState();
                       if(state){
                           checkedList.add(lists.get(i));
                          MyLog.testLog("选中状态:"+lists.get(i));
                       }
                    }
                    lists.removeAll(checkedList);
                   adapter.notifyDataSetChanged();
                }
                break;
        }
    }
    //全选
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
           // Select-all sets the state of every row, bound or not. The full redraw
           // makes each checkbox reflect it.
           for (MeCollBean.RetDataBean.GoodsListBean item : lists) {
               item.setState(isChecked);
           }
           adapter.notifyDataSetChanged();
    }
}
