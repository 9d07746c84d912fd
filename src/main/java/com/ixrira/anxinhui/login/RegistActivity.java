/*
 * Runs a registration form that checks a phone number and SMS code locally, with no network calls.
 * The send-code button validates the number, starts a 120-second `TimeCount` lock and calls
 * `getYzm`, which stores the code that registration later compares against. Registration succeeds
 * only when the typed code equals that stored `yzm`, then shows a toast and closes.
 */
package com.ixrira.anxinhui.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.base.BaseActivity;
import com.ixrira.anxinhui.utils.RegexUtils;
import com.ixrira.anxinhui.utils.SystemTitleUtils;
import com.ixrira.anxinhui.utils.ToastUtils;

public class RegistActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_regist_phone)
    EditText et_regist_phone;
    @BindView(R.id.et_regist_yzm)
    EditText et_regist_yzm;
    @BindView(R.id.btn_regist)
    Button btn_regist;
    @BindView(R.id.tv_regist_invitation)
    TextView tv_regist_invitation;
    @BindView(R.id.btn_regist_yzm)
    Button btn_regist_yzm;
    private String yzm = "";
    private int miao;
    private TimeCount time;

    @Override
    public int getContentView() {
        return R.layout.act_regist;
    }

    @Override
    protected void initView() {
        SystemTitleUtils.setStatusBarTranslucentBlack(this);

        //获取邀请码
        String inviation = getIntent().getStringExtra("inviation");
        tv_regist_invitation.setText(inviation);
    }

    @Override
    protected void initListener() {
        btn_regist.setOnClickListener(this);
        btn_regist_yzm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_regist:
                String etPhone = et_regist_phone.getText().toString().trim();
                String etYzm = et_regist_yzm.getText().toString().trim();
                if (TextUtils.isEmpty(etPhone) || TextUtils.isEmpty(etYzm)) {
                    ToastUtils.shortToast("手机号或验证码为空!");
                    return;
                }
                if (!RegexUtils.isMobileExact(etPhone)) {
                    ToastUtils.shortToast("请输入正确格式手机号!");
                    return;
                }
                // Compared against the value `getYzm` last stored, so the send-code button must
                // have been used first.
                if (!etYzm.equals(yzm)) {
                    ToastUtils.shortToast("验证码错误!");
                    return;
                }
                //TODO:模拟注册
                ToastUtils.shortToast("注册成功!");
                finish();

                break;
            case R.id.btn_regist_yzm:
                String yzmPhone = et_regist_phone.getText().toString().trim();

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
            default:
                break;
        }
    }

    /**
     * Does not use `yzmPhone`; it only sets the code that the `btn_regist` branch checks.
     */
    private void getYzm(String yzmPhone) {
        //TODO:模拟发送验证码
        yzm = "1234";
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btn_regist_yzm.setClickable(false);
            miao = (int) (millisUntilFinished / 1000);
            btn_regist_yzm.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            btn_regist_yzm.setText("发送验证码");
            btn_regist_yzm.setClickable(true);
        }
    }
}
