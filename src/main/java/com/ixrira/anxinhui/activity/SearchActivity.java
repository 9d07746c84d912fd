/*
 * Builds a search screen from three sources: stored search history labels, hot search labels
 * fetched from the server, and a text field. History is kept as one comma-separated preference
 * string under "search_record". initView splits that string, drops duplicates and reverses the
 * list so the newest terms show first. Every search, whether typed with the keyboard's search
 * action or picked from a label, opens ListGoodsActivity with the term as "title" and type 5. Only
 * typed searches are written back to the stored history. The labels on screen are not rebuilt from
 * what is written.
 */
package com.ixrira.anxinhui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.activity.home.ListGoodsActivity;
import com.ixrira.anxinhui.adapter.SearchAdapter;
import com.ixrira.anxinhui.base.BaseActivity;
import com.ixrira.anxinhui.bean.HotSearchBean;
import com.ixrira.anxinhui.utils.MyLog;
import com.ixrira.anxinhui.utils.PrefUtils;
import com.ixrira.anxinhui.utils.StringUtils;
import com.ixrira.anxinhui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class SearchActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_search_canle)
    TextView tv_search_canle;

    @BindView(R.id.ll_search_record)
    LinearLayout ll_search_record;
    @BindView(R.id.iv_search_clearn)
    ImageView iv_search_clearn;


    @BindView(R.id.ll_search_hot)
    LinearLayout ll_search_hot;

    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.labels_hot_search)
    LabelsView labels_hot_search;
    @BindView(R.id.labels_record)
    LabelsView labels_record;
    /**
     * History as displayed, newest first. The record label listener indexes into this list by
     * position, so it must stay in the same order as labels_record.
     */
    private List<String> removeList = new ArrayList<>();

    /**
     * Request code passed to requestQueue for the hot search call.
     */
    private static final int GET_HOT_SEARCH_DATA = 1;
    /**
     * Hot terms from the latest successful response. The hot label listener indexes into this list
     * by position.
     */
    private List<String> ret_data = new ArrayList<>();
    private SearchAdapter adapter;

    public static void goSearchActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.act_search;
    }

    @Override
    protected void initView() {
        // Reads the stored string, splits it into entries and removes duplicates before display.
        removeList = StringUtils.removeDuplicate(StringUtils.stringToList(PrefUtils.getString(this, "search_record", "")));
        if (removeList.size() == 0) {
            ll_search_record.setVisibility(View.GONE);
        } else {
            ll_search_record.setVisibility(View.VISIBLE);
            // New terms are appended at the end of the stored string, so reversing puts the most
            // recent first.
            Collections.reverse(removeList);
            labels_record.setLabels(removeList, new LabelsView.LabelTextProvider<String>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, String data) {
                    return data;
                }
            });
        }

        // The ll_search section starts hidden and is made visible only by search().
        ll_search.setVisibility(View.GONE);
        rv_search.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter starts with null data, and nothing shown here supplies any.
        adapter = new SearchAdapter(this, R.layout.item_home, null);
        rv_search.setAdapter(adapter);
    }


    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        tv_search_canle.setOnClickListener(this);
        iv_search_clearn.setOnClickListener(this);
        et_search.setOnEditorActionListener(this);
        labels_record.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Fills the field with the tapped term, moves the cursor to its end and searches
                // at once.
                et_search.setText(removeList.get(position));
                et_search.setSelection(removeList.get(position).length());
                search(removeList.get(position));
            }
        });
        labels_hot_search.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                et_search.setText(ret_data.get(position));
                et_search.setSelection(ret_data.get(position).length());
                search(ret_data.get(position));
            }
        });
    }

    @Override
    protected void initData() {
        getHotData();
    }

    //获取热门搜索数据
    private void getHotData() {
        Request<String> request = NoHttp.createStringRequest("http://shop.example/api.php/goods/hot_search");
        // requestQueue and loading are not declared here, so they come from BaseActivity. The
        // listener's onStart and onFinish bracket the request with the loading indicator.
        requestQueue.add(GET_HOT_SEARCH_DATA, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loading.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                try {
//                    解析返回数据
                    MyLog.testLog("热门搜索:" + result);
                    JSONObject json = new JSONObject(result);
                    // A status of 1 means success. Any other value shows the server's msg text as
                    // a toast.
                    if (json.getInt("status") == 1) {
                        Gson gson = new Gson();
                        HotSearchBean hotSearchBean = gson.fromJson(result, HotSearchBean.class);
                        // Replacing ret_data here keeps hot label click positions aligned with the
                        // labels set just below.
                        ret_data = hotSearchBean.getRet_data();
//                        显示热门搜索数据
                        if (ret_data.size() > 0) {
                            ll_search_hot.setVisibility(View.VISIBLE);
                            labels_hot_search.setLabels(ret_data, new LabelsView.LabelTextProvider<String>() {
                                @Override
                                public CharSequence getLabelText(TextView label, int position, String data) {
                                    return data;
                                }
                            });
                        } else {
                            ll_search_hot.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.shortToast(json.getString("msg"));
                    }
                } catch (Exception e) {
                    MyLog.testLog("热门搜索:" + e.toString());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastUtils.shortToast("网络连接不正常，请稍后重试！");
            }

            @Override
            public void onFinish(int what) {
                // Called after both success and failure, so the loading indicator is always
                // dismissed.
                loading.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search_canle:
                // Only clears the input; the screen stays open.
                et_search.setText("");
                break;

            case R.id.iv_search_clearn:
                // Clearing empties the in-memory list, its labels and the stored string, and hides
                // the section.
                removeList.clear();
                labels_record.removeAllViews();
                PrefUtils.setString(this, "search_record", "");
                ll_search_record.setVisibility(View.GONE);
                break;
        }
    }

    //输入搜索
    private void search(String content) {
        // The three sections are made visible just before leaving, so they are showing when the
        // user returns.
        ll_search_record.setVisibility(View.VISIBLE);
        ll_search_hot.setVisibility(View.VISIBLE);
        ll_search.setVisibility(View.VISIBLE);
//        搜索，跳转到搜索界面
        Intent intent = new Intent(this, ListGoodsActivity.class);
        intent.putExtra("title", content);
        intent.putExtra("type", 5);
        startActivity(intent);
    }

    /**
     * Handles only the keyboard's search action. Returning true consumes it even when the trimmed
     * input is blank and no search starts.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //进行搜索操作
            String content = et_search.getText().toString().trim();
            if (TextUtils.isEmpty(content)) return true;
            search(content);

//            记录搜索历史
            List<String> removeList = StringUtils.removeDuplicate(StringUtils.stringToList(PrefUtils.getString(this, "search_record", "")));
            if (removeList.size() < 20) {
                // For example, a stored value of "a,b" becomes "a,b,c" when c is searched.
                PrefUtils.setString(this, "search_record", PrefUtils.getString(this, "search_record", "") + "," + content);
            } else {
                // The bound is re-read as the list shrinks. With 20 entries, one pass removes the
                // oldest, and the remaining 19 plus the new term make 20.
                for (int i = 0; i < removeList.size() - 19; i++) {
                    removeList.remove(0);
                }
                String result = "";
                for (int i = 0; i < removeList.size(); i++) {
                    result = result + removeList.get(i) + ",";
                }
                PrefUtils.setString(this, "search_record", result + content);

            }
            return true;

        }
        // Other editor actions return false, so their default handling still runs.
        return false;
    }
}
