/*
 * Builds the personal center screen. A header is filled from one profile request, a four-cell grid
 * holds fixed shortcuts, and taps open other screens. initView creates the adapter that
 * initListner attaches to, so initView has to run first. The profile request sends the stored
 * token and branches on the status code in the reply: 1 fills the header, -2 opens login, and
 * anything else shows the server's message.
 */
package com.ixrira.anxinhui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.activity.me.MeCollectionActivity;
import com.ixrira.anxinhui.activity.me.MeOrderActivity;
import com.ixrira.anxinhui.activity.me.MeTeamActivity;
import com.ixrira.anxinhui.activity.me.MeUpgradeActivity;
import com.ixrira.anxinhui.activity.me.SetActivity;
import com.ixrira.anxinhui.activity.me.WithDrawalActivity;
import com.ixrira.anxinhui.adapter.MeAdapter;
import com.ixrira.anxinhui.base.BaseFragment;
import com.ixrira.anxinhui.bean.MeBean;
import com.ixrira.anxinhui.bean.MeRecyBean;
import com.ixrira.anxinhui.login.InvitationCodeActivity;
import com.ixrira.anxinhui.login.LoginActivity;
import com.ixrira.anxinhui.utils.Constants;
import com.ixrira.anxinhui.utils.MyLog;
import com.ixrira.anxinhui.utils.PrefUtils;
import com.ixrira.anxinhui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的：个人中心数据，以及进入提现、邀请码、升级和下方四个入口
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rv_me)
    RecyclerView rv_me;
    @BindView(R.id.iv_me_head)
    ImageView iv_me_head;
    @BindView(R.id.tv_me_name)
    TextView tv_me_name;
    @BindView(R.id.tv_me_money)
    TextView tv_me_money;
    @BindView(R.id.tv_me_yqm_code)
    TextView tv_me_yqm_code;
    @BindView(R.id.tv_me_level_num)
    TextView tv_me_level_num;
    @BindView(R.id.ll_me_tixian)
    LinearLayout ll_me_tixian;
    @BindView(R.id.ll_me_yqm)
    LinearLayout ll_me_yqm;
    @BindView(R.id.tv_me_eranings_one)
    TextView tv_me_eranings_one;//今日
    @BindView(R.id.tv_me_eranings_two)
    TextView tv_me_eranings_two;//昨日
    @BindView(R.id.tv_me_eranings_three)
    TextView tv_me_eranings_three;//本月
    @BindView(R.id.tv_me_eranings_four)
    TextView tv_me_eranings_four;//上月
    @BindView(R.id.tv_me_level)
    TextView tv_me_level;
    @BindView(R.id.iv_me_earnings_js)
    ImageView iv_me_earnings_js;

    /**
     * The request code passed to the queue. The callbacks receive it as what but do not check it.
     */
    private static final int GET_ME_DATA = 1;
    private MeAdapter adapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.frag_me;
    }

    @Override
    protected void initView() {
        // The order of these entries must match the position switch in initListner: 0 is orders, 1
        // is team, 2 is collection, and any other position is settings.
        List<MeRecyBean> list = new ArrayList<>();
        list.add(new MeRecyBean(R.mipmap.icon_me_order, "我的订单"));
        list.add(new MeRecyBean(R.mipmap.icon_me_team, "我的团队"));
        list.add(new MeRecyBean(R.mipmap.icon_me_coll, "我的收藏"));
        list.add(new MeRecyBean(R.mipmap.icon_me_set, "设置"));
        // Four columns, so the four entries take up exactly one row.
        rv_me.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new MeAdapter(getContext(), R.layout.item_me, list);
        rv_me.setAdapter(adapter);
    }

    @Override
    protected void initListner() {
        // adapter is assigned in initView. If this runs earlier, the setOnItemClickListener call
        // below throws NullPointerException.
        ll_me_tixian.setOnClickListener(this);
        ll_me_yqm.setOnClickListener(this);
        tv_me_level.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Class<?> cls;
                switch (position) {
                    case 0:
                        cls = MeOrderActivity.class;
                        break;
                    case 1:
                        cls = MeTeamActivity.class;
                        break;
                    case 2:
                        cls = MeCollectionActivity.class;
                        break;
                    // The default covers position 3, and it would also catch any entry added after
                    // it, which would then open settings too.
                    default:
                        cls = SetActivity.class;
                        break;
                }
                startActivity(new Intent(getContext(), cls));
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    //个人中心数据
    private void getData() {
        // The token sent is the stored user id. PrefUtils returns an empty string for it when
        // nothing is stored.
        Request<String> request = NoHttp.createStringRequest(Constants.ME_URL);
        request.add("token", PrefUtils.getUserId(getContext()));
        MyLog.testLog("个人中心:" + Constants.ME_URL);
        requestQueue.add(GET_ME_DATA, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The body is parsed twice: JSONObject reads status and msg, and Gson maps the
                // whole body onto MeBean for the profile fields.
                String result = response.get();
                try {
                    MyLog.testLog("个人中心:" + result);
                    JSONObject json = new JSONObject(result);
                    int status = json.getInt("status");
                    // Status 1 fills every header view. Status -2 sends the user to the login
                    // screen. Any other value shows the server's msg as a toast.
                    if (status == 1) {
                        Gson gson = new Gson();
                        MeBean.RetDataBean ret_data = gson.fromJson(result, MeBean.class).getRet_data();
                        tv_me_name.setText(ret_data.getNickname());
                        // The avatar address is built by appending head_pic to BASE_URL.
                        Glide.with(getContext()).load(Constants.BASE_URL + ret_data.getHead_pic()).into(iv_me_head);
                        tv_me_money.setText("余额:￥" + ret_data.getMoney());
                        tv_me_yqm_code.setText("邀请码:" + ret_data.getAsk_code());
                        tv_me_level.setText(ret_data.getLevel());
                        tv_me_level_num.setText(ret_data.getLevel_num());
                        tv_me_eranings_one.setText("今日收益\n￥" + ret_data.getToday());
                        tv_me_eranings_two.setText("昨日收益\n￥" + ret_data.getYesterday());
                        tv_me_eranings_three.setText("本月收益\n￥" + ret_data.getMonth());
                        tv_me_eranings_four.setText("上月收益\n￥" + ret_data.getLast_month());
                    } else if (status == -2) {
                        LoginActivity.goLoginActivity(getContext());
                    } else {
                        ToastUtils.shortToast(json.getString("msg"));
                    }
                } catch (Exception e) {
                    MyLog.testLog("个人中心:" + e.toString());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the three header views registered in initListner reach this switch. Grid taps go
        // through the adapter's item listener instead.
        switch (v.getId()) {
            case R.id.ll_me_tixian:
                startActivity(new Intent(getContext(), WithDrawalActivity.class));
                break;
            case R.id.ll_me_yqm:
                startActivity(new Intent(getContext(), InvitationCodeActivity.class));
                break;
            case R.id.tv_me_level:
                startActivity(new Intent(getContext(), MeUpgradeActivity.class));
                break;
        }
    }
}
