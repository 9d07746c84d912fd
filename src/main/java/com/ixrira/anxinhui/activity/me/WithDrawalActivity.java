/*
 * Shows a user's withdrawable, settled and unsettled amounts and submits withdrawal requests.
 * initData calls getData, which posts the stored token and, on a status of 1, keeps the
 * withdrawable amount in can_withdrawal and prints all three figures. A click on the button checks
 * the three input fields and compares the entered amount with can_withdrawal before goWithDrawal
 * posts the request, so a submit is refused until the first fetch has filled that field. Both
 * requests go through the inherited requestQueue and show the inherited loading dialog from start
 * to finish.
 */
package com.ixrira.anxinhui.activity.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.base.BaseActivity;
import com.ixrira.anxinhui.bean.WithDrawalBean;
import com.ixrira.anxinhui.utils.Constants;
import com.ixrira.anxinhui.utils.MyLog;
import com.ixrira.anxinhui.utils.PrefUtils;
import com.ixrira.anxinhui.utils.SystemTitleUtils;
import com.ixrira.anxinhui.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 提现
 */
public class WithDrawalActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_with_drawal_can_withdrawal)
    TextView tv_with_drawal_can_withdrawal;
    @BindView(R.id.tv_with_drawal_settled_money)
    TextView tv_with_drawal_settled_money;
    @BindView(R.id.tv_with_drawal_unsettled_money)
    TextView tv_with_drawal_unsettled_money;
    @BindView(R.id.btn_with_drawal)
    Button btn_with_drawal;
    @BindView(R.id.et_with_drawal_zfb)
    EditText et_with_drawal_zfb;
    @BindView(R.id.et_with_drawal_name)
    EditText et_with_drawal_name;
    @BindView(R.id.et_with_drawal_money)
    EditText et_with_drawal_money;
    /**
     * Request codes passed to requestQueue.add so each callback receives the code of the call it
     * answers: 1 for the balance fetch, 2 for the withdrawal submit.
     */
    private static final int GET_WITHDRAWAL_DATA = 1;
    private static final int GET_WITHDRAWAL_GO_DATA = 2;
    /**
     * Withdrawable amount as the server's string; it stays null until getData succeeds, which is
     * what the emptiness check in onClick relies on to block a submit.
     */
    private String can_withdrawal;

    @Override
    public int getContentView() {
        return R.layout.act_with_drawal;
    }

    @Override
    protected void initView() {
        SystemTitleUtils.setStatusBarTranslucentWhite(this);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText("提现");
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        btn_with_drawal.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        Request<String> request = NoHttp.createStringRequest(Constants.WITHDRAWAL_URL);
        // The token parameter is filled from the stored user id.
        request.add("token", PrefUtils.getUserId(this));

        requestQueue.add(GET_WITHDRAWAL_DATA, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loading.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                try {
                    // Only a status of 1 counts as success; any other status shows the server's
                    // msg, and a parse failure, missing key or null bean is only logged, leaving
                    // the labels and can_withdrawal unchanged.
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("status") == 1) {
                        MyLog.testLog("提现:" + result);
                        Gson gson = new Gson();
                        WithDrawalBean withDrawalBean = gson.fromJson(result, WithDrawalBean.class);
                        WithDrawalBean.RetDataBean ret_data = withDrawalBean.getRet_data();
                        // Kept as a string so onClick can both test it for emptiness and parse it
                        // later.
                        can_withdrawal = ret_data.getCan_withdrawal();
                        tv_with_drawal_can_withdrawal.setText("￥" + can_withdrawal);
                        tv_with_drawal_settled_money.setText("￥" + ret_data.getSettled_money());
                        tv_with_drawal_unsettled_money.setText("￥" + ret_data.getUnsettled_money());

                    } else {
                        ToastUtils.shortToast(json.getString("msg"));
                    }

                } catch (Exception e) {
                    MyLog.testLog("提现:" + e.toString());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                // Runs after success or failure alike, so the dialog shown in onStart is always
                // closed.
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
            // Checks run in a fixed order and stop at the first failure with a toast: zfb, name
            // and money must be non-blank after trimming, then the balance must have been fetched
            // and be non-zero, then the amount must parse and not exceed it.
            case R.id.btn_with_drawal:
                String zfb = et_with_drawal_zfb.getText().toString().trim();
                String name = et_with_drawal_name.getText().toString().trim();
                String money = et_with_drawal_money.getText().toString().trim();
                if (TextUtils.isEmpty(zfb)) {
                    ToastUtils.shortToast("请输入支付宝账号!");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.shortToast("请输入姓名!");
                    return;
                }
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.shortToast("请输入提现金额!");
                    return;
                }
                if (TextUtils.isEmpty(can_withdrawal)) {
                    ToastUtils.shortToast("网络连接不正常，请退出后重试！");
                    return;
                }
                // Example: a fetched can_withdrawal of "50.00" parses to 50.0; unlike the amount
                // below, this parse is not inside a try.
                double canWithdrawalValue = Double.parseDouble(can_withdrawal);
                if (canWithdrawalValue == 0) {
                    ToastUtils.shortToast("暂无可提现额度!");
                    return;
                }
                double moneyValue;
                try {
                    moneyValue = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    ToastUtils.shortToast("请输入正确的提现金额!");
                    return;
                }
                // Equal amounts pass because the test is strict: with 50.0 available, "50" is sent
                // and "50.01" is refused.
                if (canWithdrawalValue < moneyValue) {
                    ToastUtils.shortToast("提现金额大于可提现金额!");
                    return;
                }
                // The trimmed text, not the parsed double, is sent, so "50.0" is posted exactly as
                // typed.
                goWithDrawal(zfb, name, money);
                break;
            default:
                break;
        }
    }

    /**
     * 去提现
     */
    private void goWithDrawal(String zfb, String name, String money) {
        // Posts the zfb account, real name, amount and token; it relies on onClick having
        // validated them first.
        Request<String> request = NoHttp.createStringRequest(Constants.WITHDRAWAL_GO_URL);

        request.add("zfb_account", zfb);
        request.add("truename", name);
        request.add("money", money);
        request.add("token", PrefUtils.getUserId(this));

        requestQueue.add(GET_WITHDRAWAL_GO_DATA, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loading.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    String result = response.get();
                    MyLog.testLog("去提现:" + result);
                    JSONObject json = new JSONObject(result);
                    // Success shows only a short toast; the displayed balances are not fetched
                    // again here, so they stay as they were until getData runs again.
                    if (json.getInt("status") == 1) {
                        ToastUtils.shortToast("成功");
                    } else {
                        ToastUtils.shortToast(json.getString("msg"));
                    }
                } catch (Exception e) {
                    MyLog.testLog("错误：" + e.toString());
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
}
