/*
 * Builds the team statistics screen, showing the parent's profile and three tabs of figures:
 * members, orders and income. A single request posts the saved token to the team data endpoint,
 * and a successful reply with status 1 is parsed by Gson into MeTeamBean. The reply fills the
 * header, the member counts and the order and income totals, and keeps the three sections in
 * fields. The radio group listener swaps which of three panels is visible, relabels the four
 * shared number slots and refills them from the kept section for the chosen tab. Before a reply
 * arrives those sections are null, so switching tabs changes only the labels.
 */
package com.ixrira.anxinhui.activity.me;

import android.support.annotation.IdRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.base.BaseActivity;
import com.ixrira.anxinhui.bean.MeTeamBean;
import com.ixrira.anxinhui.utils.MyLog;
import com.ixrira.anxinhui.utils.PrefUtils;
import com.ixrira.anxinhui.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 功能描述：我的团队
 */
public class MeTeamActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rg_me_team)
    RadioGroup rg_me_team;
    @BindView(R.id.rb_me_team_one)
    RadioButton rb_me_team_one;
    @BindView(R.id.rb_me_team_two)
    RadioButton rb_me_team_two;
    @BindView(R.id.rb_me_team_three)
    RadioButton rb_me_team_three;
    @BindView(R.id.rl_team_one)
    RelativeLayout rl_team_one;
    @BindView(R.id.rl_team_two)
    RelativeLayout rl_team_two;
    @BindView(R.id.tv_team_one_num_text)
    TextView tv_team_one_num_text;
    @BindView(R.id.tv_team_two_num_text)
    TextView tv_team_two_num_text;
    @BindView(R.id.tv_team_three_num_text)
    TextView tv_team_three_num_text;
    @BindView(R.id.tv_team_four_num_text)
    TextView tv_team_four_num_text;
    @BindView(R.id.tv_me_team_details)
    TextView tv_me_team_details;
    @BindView(R.id.iv_me_team_details)
    ImageView iv_me_team_details;
    @BindView(R.id.rl_team_three)
    RelativeLayout rl_team_three;
    @BindView(R.id.tv_me_team_name)
    TextView tv_me_team_name;//昵称
    @BindView(R.id.tv_me_team_ask_code)
    TextView tv_me_team_ask_code;//邀请码
    @BindView(R.id.iv_me_team_head)
    ImageView iv_me_team_head;//头像
    @BindView(R.id.tv_myitem_totle_count)
    TextView tv_myitem_totle_count;//总人数
    @BindView(R.id.tv_myitem_one_count)
    TextView tv_myitem_one_count;//一级会员
    @BindView(R.id.tv_team_four_num)
    TextView tv_team_four_num;//上月订单.直属会员下级
    @BindView(R.id.tv_team_one_num)
    TextView tv_team_one_num;//今日订单.今日
    @BindView(R.id.tv_team_two_num)
    TextView tv_team_two_num;//昨日订单.
    @BindView(R.id.tv_team_three_num)
    TextView tv_team_three_num;//.直属会员
    @BindView(R.id.tv_me_team_two_zong)
    TextView tv_me_team_two_zong;//订单合计
    @BindView(R.id.tv_me_team_details_c)
    TextView tv_me_team_details_c;//订单总数
    @BindView(R.id.tv_me_team_three_zong)
    TextView tv_me_team_three_zong;//收益合计

    /**
     * Sections of the last successful reply, kept so that a tab switch can redraw its numbers
     * without a new request; each stays null until onSucceed assigns it.
     */
    private MeTeamBean.RetDataBean.MyTeamBean my_team;
    private MeTeamBean.RetDataBean.TeamOrderBean team_order;
    private MeTeamBean.RetDataBean.TeamIncomeBean team_income;
    /**
     * The request code handed to requestQueue, which passes it back as "what" in every callback;
     * the callbacks here do not read it.
     */
    private static final int GET_TEAM_DATA = 1;

    @Override
    public int getContentView() {
        return R.layout.act_me_team;
    }

    @Override
    protected void initView() {
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText("团队数据");
        // Checking the first button cannot fill any numbers yet, because my_team is still null
        // until the request succeeds.
        rb_me_team_one.setChecked(true);
        rl_team_one.setVisibility(View.VISIBLE);
        rl_team_two.setVisibility(View.GONE);
        rl_team_three.setVisibility(View.GONE);
        tv_team_one_num_text.setText("今日");
        tv_team_two_num_text.setText("昨日");
        tv_team_three_num_text.setText("直属会员");
        tv_team_four_num_text.setText("直属会员下级");
        tv_me_team_details.setText("团队详情");
        iv_me_team_details.setImageResource(R.mipmap.icon_team_dazhong);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        rg_me_team.setOnCheckedChangeListener(MeTeamCheckChangedListener);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * The four number slots (tv_team_one_num to tv_team_four_num) and their labels are shared by
     * all three tabs, so each case must rewrite every label and value. For example, choosing
     * orders replaces "今日" (today) with "今日订单" (today's orders) and replaces a count such as "5人"
     * with the bare order count "5".
     */
    private RadioGroup.OnCheckedChangeListener MeTeamCheckChangedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            switch (checkedId) {
                case R.id.rb_me_team_one://团队详情
                    rl_team_one.setVisibility(View.VISIBLE);
                    rl_team_two.setVisibility(View.GONE);
                    rl_team_three.setVisibility(View.GONE);
                    tv_team_one_num_text.setText("今日");
                    tv_team_two_num_text.setText("昨日");
                    tv_team_three_num_text.setText("直属会员");
                    tv_team_four_num_text.setText("直属会员下级");
                    tv_me_team_details.setText("团队详情");
                    iv_me_team_details.setImageResource(R.mipmap.icon_team_dazhong);
                    // When no reply has arrived, this is skipped, and the slots keep their earlier
                    // text under the new labels.
                    if (my_team!=null){
                        tv_myitem_totle_count.setText(my_team.getTotal_count() + "人");
                        tv_myitem_one_count.setText(my_team.getOne_count() + "人");
                        tv_team_one_num.setText(my_team.getToday_count() + "人");
                        tv_team_two_num.setText(my_team.getYesterday_count() + "人");
                        // The third slot repeats one_count, the same value as tv_myitem_one_count,
                        // under the "直属会员" (direct members) label.
                        tv_team_three_num.setText(my_team.getOne_count() + "人");
                        tv_team_four_num.setText(my_team.getTwo_count() + "人");
                        // The member tab has no single total line, so the text left by the order
                        // or income tab is cleared here.
                        tv_me_team_details_c.setText("");
                    }
                    break;
                case R.id.rb_me_team_two://订单总数
                    rl_team_one.setVisibility(View.GONE);
                    rl_team_two.setVisibility(View.VISIBLE);
                    rl_team_three.setVisibility(View.GONE);
                    tv_team_one_num_text.setText("今日订单");
                    tv_team_two_num_text.setText("昨日订单");
                    tv_team_three_num_text.setText("本月订单");
                    tv_team_four_num_text.setText("上月订单");
                    tv_me_team_details.setText("订单总数");
                    iv_me_team_details.setImageResource(R.mipmap.icon_team_order);
                    if (team_order!=null){
                        tv_team_one_num.setText(team_order.getToday_count()+"");
                        tv_team_two_num.setText(team_order.getYesterday_count()+"");
                        tv_team_three_num.setText(team_order.getMonth_count()+"");
                        tv_team_four_num.setText(team_order.getLast_month_count()+"");
                        // Writes the order total with the "单" (orders) suffix, so a total_count of
                        // 12 shows as "12单".
                        tv_me_team_details_c.setText(team_order.getTotal_count()+"单");
                    }
                    break;
                case R.id.rb_me_team_three://收益合计
                    rl_team_one.setVisibility(View.GONE);
                    rl_team_two.setVisibility(View.GONE);
                    rl_team_three.setVisibility(View.VISIBLE);
                    tv_team_one_num_text.setText("今日收入");
                    tv_team_two_num_text.setText("昨日收入");
                    tv_team_three_num_text.setText("本月收入");
                    tv_team_four_num_text.setText("上月收入");
                    tv_me_team_details.setText("总收入");
                    iv_me_team_details.setImageResource(R.mipmap.icon_team_money);
                    if (team_income!=null){
                        tv_team_one_num.setText(team_income.getToday_count()+"");
                        tv_team_two_num.setText(team_income.getYesterday_count()+"");
                        tv_team_three_num.setText(team_income.getMonth_count()+"");
                        tv_team_four_num.setText(team_income.getLast_month_count()+"");
                        // Writes the income total with the "元" (yuan) suffix, so a total_count of
                        // 30 shows as "30元".
                        tv_me_team_details_c.setText(team_income.getTotal_count()+"元");
                    }
                    break;
            }
        }
    };

    //数据
    private void getData() {
        // Builds a string request with the token as its only parameter and queues it on
        // requestQueue; the reply is handled on the listener below.
        Request<String> request = NoHttp.createStringRequest("https://m.teamapp.example/api.php/user/team_data");
        request.add("token", PrefUtils.getUserId(this));
        MyLog.testLog("团队数据:https://m.teamapp.example/api.php/user/team_data");
        requestQueue.add(GET_TEAM_DATA, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Shows the loading dialog for the whole request; onFinish dismisses it.
                loading.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                try {
                    MyLog.testLog("团队数据:" + result);
                    // The body is read once as a JSONObject to check "status" and "msg", and
                    // parsed in full by Gson only when status is 1.
                    JSONObject json = new JSONObject(result);
                    int status = json.getInt("status");
                    if (status==1){
                        Gson gson = new Gson();
                        MeTeamBean meTeamBean = gson.fromJson(result, MeTeamBean.class);
                        MeTeamBean.RetDataBean.ParentInfoBean parent_info = meTeamBean.getRet_data().getParent_info();
                        tv_me_team_name.setText(parent_info.getNickname());
                        tv_me_team_ask_code.setText("邀请码:"+parent_info.getAsk_code()+"");
                        // head_pic is joined to the site host, so the reply is expected to carry a
                        // path rather than a full address.
                        Glide.with(MeTeamActivity.this).load("http://m.teamapp.example"+parent_info.getHead_pic()).into(iv_me_team_head);
                        // Keeps the member section so that returning to the first tab can redraw
                        // it; the lines below repeat the listener's first case.
                        my_team = meTeamBean.getRet_data().getMy_team();
                        tv_myitem_totle_count.setText(my_team.getTotal_count() + "人");
                        tv_myitem_one_count.setText(my_team.getOne_count() + "人");
                        tv_team_one_num.setText(my_team.getToday_count() + "人");
                        tv_team_two_num.setText(my_team.getYesterday_count() + "人");
                        tv_team_three_num.setText(my_team.getOne_count() + "人");
                        tv_team_four_num.setText(my_team.getTwo_count() + "人");
                        //订单
                        team_order = meTeamBean.getRet_data().getTeam_order();
                        // The order and income totals go into panels that the listener never
                        // rewrites, so they are written once here.
                        tv_me_team_two_zong.setText(team_order.getTotal_count()+"");
                        //收益：
                        team_income = meTeamBean.getRet_data().getTeam_income();
                        tv_me_team_three_zong.setText(team_income.getTotal_count()+"");
                    }else{
                        // Any status other than 1 shows the server's "msg" text and leaves the
                        // kept sections unchanged.
                        ToastUtils.shortToast(json.getString("msg"));
                    }
                } catch (Exception e) {
                    MyLog.testLog("团队数据:" + e.toString());
                    ToastUtils.shortToast("请求错误，请稍等重试!");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                loading.dismiss();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
