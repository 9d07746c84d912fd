/*
 * Runs the phone-number login screen, where one click requests an SMS code and another sends phone
 * and code to the login endpoint. A `TimeCount` countdown locks the send-code view for 120 seconds
 * after each valid request. A successful login either opens the invitation screen (when
 * `set_askcode` is 0) or stores the token, sets it as the push alias, broadcasts `LOGIN_SUCCESS`
 * and closes. The activity registers with EventBus in `initView` and unregisters in `onDestroy`,
 * so it can be closed by a `LOGIN_SUCCESS` posted from another screen.
 */
package com.ixrira.anxinhui.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.base.BaseActivity;
import com.ixrira.anxinhui.bean.LoginResultBean;
import com.ixrira.anxinhui.utils.Constants;
import com.ixrira.anxinhui.utils.MyLog;
import com.ixrira.anxinhui.utils.PrefUtils;
import com.ixrira.anxinhui.utils.RegexUtils;
import com.ixrira.anxinhui.utils.SystemTitleUtils;
import com.ixrira.anxinhui.utils.ToastUtils;
import com.ixrira.anxinhui.view.MessageEvent;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_login_phone)
    EditText et_login_phone;
    @BindView(R.id.et_login_yzm)
    EditText et_login_yzm;
    @BindView(R.id.tv_login_wx)
    TextView tv_login_wx;
    @BindView(R.id.tv_login_yzm)
    TextView tv_login_yzm;
    @BindView(R.id.btn_login)
    Button btn_login;

    private int miao;
    private TimeCount time;

    /**
     * Starts this screen with a plain Intent and no flags, so a non-Activity context would need
     * `FLAG_ACTIVITY_NEW_TASK` for `startActivity` to succeed.
     */
    public static void goLoginActivity(Context mContext) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.act_login;
    }

    @Override
    protected void initView() {
        SystemTitleUtils.setStatusBarTranslucentBlack(this);

        //注册eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching `tv_login_yzm` after the activity is gone;
        // `time` is null if no code was ever requested.
        if (time != null) {
            time.cancel();
        }
        //解除注册eventbus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initListener() {
        btn_login.setOnClickListener(this);
        tv_login_yzm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //获取保存的用户名
        String username = PrefUtils.getString(this, "username", "");
        // `username` is written only by `goLogin` after a successful response, so this pre-fills
        // the last phone number that logged in.
        if (!TextUtils.isEmpty(username)) {
            et_login_phone.setText(username);
        }
    }

    @Override
    public void onBackPressed() {
        // Posted before `super.onBackPressed()`, so subscribers learn the login was abandoned
        // while this activity is still running.
        EventBus.getDefault().post(new MessageEvent(Constants.LOGIN_BACK));
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_yzm:
                String yzmPhone = et_login_phone.getText().toString().trim();
                // Validation runs before the timer starts, so an empty or badly formed number
                // leaves the button clickable.
                if (TextUtils.isEmpty(yzmPhone)) {
                    ToastUtils.shortToast("请输入手机号");
                    return;
                }

                if (!RegexUtils.isMobileExact(yzmPhone)) {
                    ToastUtils.shortToast("请正确的手机号");
                    return;
                }

                //防止重复点击
                time = new TimeCount(120000, 1000);//构造CountDownTimer对象
                time.start();

                getYzm(yzmPhone);
                break;
            case R.id.btn_login:
                String etPhone = et_login_phone.getText().toString().trim();
                String etYzm = et_login_yzm.getText().toString().trim();
                if (TextUtils.isEmpty(etPhone) || TextUtils.isEmpty(etYzm)) {
                    ToastUtils.shortToast("手机号或验证码为空!");
                    return;
                }
                if (!RegexUtils.isMobileExact(etPhone)) {
                    ToastUtils.shortToast("请输入正确格式手机号!");
                    return;
                }
                goLogin(etPhone, etYzm);

                break;
            default:
                break;
        }
    }

    /**
     * Request ids passed to `requestQueue` and echoed back as `what` in the listener callbacks,
     * which here ignore them.
     */
    private static final int SEND_SMS_DATA = 1;
    private static final int GO_LOGIN_DATA = 2;

    /**
     * Sends `mobile` and `code`; `loading` is shown in `onStart` and hidden in `onFinish`, which
     * follows both success and failure.
     */
    private void goLogin(final String etPhone, String etYzm) {
        Request<String> request = NoHttp.createStringRequest("https://m.app.example/api.php/user/do_login");
        request.add("mobile", etPhone);
        request.add("code", etYzm);
        requestQueue.add(GO_LOGIN_DATA, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {
                loading.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                try {
                    MyLog.testLog("登录:" + result);
                    JSONObject json = new JSONObject(result);
                    // Only status 1 is parsed into `LoginResultBean`; any other status shows the
                    // server's `msg`, and a JSON or parse error is only logged, with no toast.
                    if (json.getInt("status") == 1) {

                        Gson gson = new Gson();
                        LoginResultBean loginResultBean = gson.fromJson(result, LoginResultBean.class);
                        int set_askcode = loginResultBean.getRet_data().getSet_askcode();
                        String token = loginResultBean.getRet_data().getToken();
                        // When set_askcode is 0 only the username is saved and this screen stays
                        // open; it closes later only when a "login_success" event arrives at eventBus().
                        if (set_askcode == 0) {
                            PrefUtils.setString(LoginActivity.this, "username", etPhone);
                            InvitationRegistActivity.goInvitationRegistActivity(LoginActivity.this, token);

                        } else {
                            PrefUtils.setString(LoginActivity.this, "username", etPhone);
                            // In this branch the token is saved as the user id and reused as the
                            // push alias.
                            PrefUtils.setUserId(LoginActivity.this, token);
                            PrefUtils.isUserId(LoginActivity.this);
                            //极光设置别名
                            setAlias(token);

                            // This activity is also a subscriber, so the post reaches its own
                            // `eventBus()` as well as other screens.
                            EventBus.getDefault().post(new MessageEvent(Constants.LOGIN_SUCCESS));
                            finish();
                        }
                    } else {
                        ToastUtils.shortToast(json.getString("msg"));
                    }
                } catch (Exception e) {
                    MyLog.testLog("登录:" + e.toString());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastUtils.shortToast("网络连接不正常，请稍后重试！");
            }

            @Override
            public void onFinish(int what) {
                loading.dismiss();
            }
        });
    }

    /**
     * Passes null tags, so only the alias is set; the outcome arrives in `mAliasCallback`.
     */
    private void setAlias(String token) {
        JPushInterface.setAliasAndTags(getApplicationContext(), token, null, mAliasCallback);
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success" + "极光推送别名设置成功";
                    MyLog.testLog(logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s." + "极光推送别名设置失败，60秒后重试";
                    MyLog.testLog(logs);
                    break;

                default:
                    logs = "极光推送设置失败，Failed with errorCode = " + code;
                    MyLog.testLog(logs);
            }
        }

    };

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getYzm(String phone) {
        Request<String> request = NoHttp.createStringRequest("https://m.app.example/api.php/index/send_sms");
        request.add("mobile", phone);
        requestQueue.add(SEND_SMS_DATA, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                try {
                    MyLog.testLog("发送验证码：" + result);
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("status") == 1) {
                        String msg = json.getString("msg");
                        ToastUtils.shortToast(msg);
                    } else {
                        ToastUtils.shortToast(json.getString("msg"));
                    }
                } catch (Exception e) {
                    MyLog.testLog("发送验证码：" + e.toString());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastUtils.shortToast("网络连接不正常，请稍后重试！");
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * Delivered on the main thread, so calling `finish()` here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case Constants.LOGIN_SUCCESS:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * The first tick comes right after `start()`, so the view becomes unclickable at once; whole
     * seconds remaining are shown, e.g. 45300 ms left gives "45s".
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_login_yzm.setClickable(false);
            miao = (int) (millisUntilFinished / 1000);
            tv_login_yzm.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // Resets the label and makes the view clickable again once the 120000 ms run out.
            tv_login_yzm.setText("发送验证码");
            tv_login_yzm.setClickable(true);
        }
    }

}
