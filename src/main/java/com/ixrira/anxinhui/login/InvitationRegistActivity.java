/*
 * Lets a new user enter an invitation code before sign-in is completed. The token comes in as an
 * Intent extra through goInvitationRegistActivity and is sent with the code to the server. Only
 * when the server answers status 1 is the token saved as the user id, set as the push alias and
 * announced with a login-success event, after which the screen closes.
 */
package com.ixrira.anxinhui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.base.BaseActivity;
import com.ixrira.anxinhui.utils.Constants;
import com.ixrira.anxinhui.utils.MyLog;
import com.ixrira.anxinhui.utils.PrefUtils;
import com.ixrira.anxinhui.utils.ToastUtils;
import com.ixrira.anxinhui.view.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 功能：填写邀请码
 */
public class InvitationRegistActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_regist_invitation)
    EditText et_regist_invitation;
    @BindView(R.id.btn_regist_invitation)
    Button btn_regist_invitation;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private static final int ADD_INVITATION_DATA = 1;
    /**
     * Taken from the intent, not from stored preferences; it becomes the stored user id only once
     * the code is accepted.
     */
    private String token;

    /**
     * Puts the token under the "token" key that initView reads back.
     */
    public static void goInvitationRegistActivity(Context context, String token) {
        Intent intent = new Intent(context, InvitationRegistActivity.class);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.act_regist_invitation;
    }

    @Override
    protected void initView() {
        // Null if the activity was started without the "token" extra.
        token = getIntent().getStringExtra("token");
        tv_title.setText("新用户注册验证");
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        btn_regist_invitation.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_regist_invitation:
                // Trimmed, so input of only spaces counts as empty and nothing is sent.
                String inviation = et_regist_invitation.getText().toString().trim();
                if (TextUtils.isEmpty(inviation)) {
                    ToastUtils.shortToast("请输入邀请码!");
                    return;
                }
                addInviationCode(inviation);
                break;
        }
    }

    private void addInviationCode(String code) {
        Request<String> request = NoHttp.createStringRequest(Constants.ADD_INVIATION_CODE_URL);
        request.add("code", code);
        request.add("token", token);
        requestQueue.add(ADD_INVITATION_DATA, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                loading.show();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                try {
                    MyLog.testLog("填写邀请码:" + result);
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("status") == 1) {
                        ToastUtils.shortToast(json.getString("msg"));
                        // Saved before the event is posted, so the new user id is already stored
                        // when LOGIN_SUCCESS goes out.
                        PrefUtils.setUserId(InvitationRegistActivity.this, token);
                        //极光设置别名
                        JPushInterface.setAliasAndTags(getApplicationContext(), token, null, null);
                        EventBus.getDefault().post(new MessageEvent(Constants.LOGIN_SUCCESS));
                        finish();
                    } else {
                        // A rejected code keeps the screen open with the entered text, so the user
                        // can edit it and send again.
                        ToastUtils.shortToast(json.getString("msg"));
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed is only logged; no message is shown, and the
                    // dialog is still closed in onFinish.
                    MyLog.testLog("填写邀请码:" + e.toString());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastUtils.shortToast("网络连接不正常，请稍后重试！");
            }

            @Override
            public void onFinish(int what) {
                // Runs after success or failure, closing the dialog opened in onStart.
                loading.dismiss();
            }
        });
    }
}
