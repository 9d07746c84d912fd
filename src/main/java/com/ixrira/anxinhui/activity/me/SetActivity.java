/*
 * Shows the settings screen. It displays the current cache size, clears the cache on tap, opens
 * the about page and logs the user out after a confirmation dialog. Logout clears the JPush alias
 * and tags, posts a MessageEvent carrying Constants.LOGIN_SUCCESS on the default EventBus, empties
 * the stored user id and restarts SplashActivity in a fresh task. The message and version rows
 * only show a toast.
 */
package com.ixrira.anxinhui.activity.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.activity.SplashActivity;
import com.ixrira.anxinhui.base.BaseActivity;
import com.ixrira.anxinhui.utils.Constants;
import com.ixrira.anxinhui.utils.DataCleanManager;
import com.ixrira.anxinhui.utils.MyLog;
import com.ixrira.anxinhui.utils.PrefUtils;
import com.ixrira.anxinhui.utils.ToastUtils;
import com.ixrira.anxinhui.view.MessageEvent;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人——设置
 */

public class SetActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.btn_set_cancellation)
    Button btn_set_cancellation;

    @BindView(R.id.tv_set_clearn)
    TextView tv_set_clearn;

    @BindView(R.id.ll_set_msg)
    LinearLayout ll_set_msg;

    @BindView(R.id.ll_set_clearn)
    LinearLayout ll_set_clearn;

    @BindView(R.id.ll_set_veason)
    LinearLayout ll_set_veason;

    @BindView(R.id.ll_set_about)
    LinearLayout ll_set_about;

    @Override
    public int getContentView() {
        return R.layout.act_me_set;
    }

    @Override
    protected void initView() {
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText("设置");
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        ll_set_msg.setOnClickListener(this);
        ll_set_clearn.setOnClickListener(this);
        ll_set_veason.setOnClickListener(this);
        ll_set_about.setOnClickListener(this);
        btn_set_cancellation.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        try
        {
            // If measuring the cache fails, the stack trace is printed and the label keeps the
            // text from the layout.
            getCacheSize();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes on any exception from DataCleanManager.getTotalCacheSize, so each caller has to catch
     * it.
     */
    public void getCacheSize() throws Exception
    {
        String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
        tv_set_clearn.setText(totalCacheSize);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
               break;
            case R.id.ll_set_msg:
                ToastUtils.shortToast("消息通知");
               break;
            case R.id.ll_set_clearn:
                // The size is read again after clearing, so the label shows what remains. If that
                // read throws, totalCacheSize stays null, the TextView shows empty text, and the
                // toast still reports success.
                DataCleanManager.clearAllCache(this);
                String totalCacheSize = null;
                try {
                    totalCacheSize = DataCleanManager.getTotalCacheSize(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_set_clearn.setText(totalCacheSize);
                ToastUtils.shortToast("已清理!");
               break;
            case R.id.ll_set_veason:
                ToastUtils.shortToast("版本更新");
               break;
            case R.id.ll_set_about:
                Intent intent = new Intent(this,AboutActivity.class);
                startActivity(intent);
               break;
            case R.id.btn_set_cancellation:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示");
                builder.setMessage("确认退出此账号");
                // Logout sits on the negative button slot and cancel on the positive slot; the
                // labels, not the slots, tell the user which is which.
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // setAlias runs before the user id is cleared, and its outcome arrives
                        // only through mAliasCallback, which just logs it.
                        setAlias();
                        //发送订阅
                        EventBus.getDefault().post(new MessageEvent(Constants.LOGIN_SUCCESS));
                        //清除之前的Activity，回到启动页
                        Intent intent = new Intent(SetActivity.this,SplashActivity.class);
                        // CLEAR_TASK finishes every activity of the task, this one included, so the
                        // SplashActivity it starts is the only one left.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // The stored id is emptied before startActivity, so it is already blank
                        // when SplashActivity starts in the new task.
                        PrefUtils.setUserId(SetActivity.this,"");
                        startActivity(intent);
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
               break;
        }
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 and code 6002 each get their own log line, and any other code is logged with
            // its number; no branch retries or changes the UI.
            switch (code) {
                case 0:
                    String logs = "Set tag and alias success极光推送别名设置成功";
                    MyLog.testLog(logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试";
                    MyLog.testLog(logs);
                    break;
                default:
                    logs = "极光推送设置失败，Failed with errorCode = " + code;
                    MyLog.testLog(logs);
            }
        }
    };

    /**
     * Uses the application context, so the request is not tied to this activity, which the logout
     * flow finishes right after calling it.
     */
    private void setAlias(){
        // 清空极光推送别名和标签
        JPushInterface.setAliasAndTags(getApplicationContext(), "", null, mAliasCallback);
    }
}
