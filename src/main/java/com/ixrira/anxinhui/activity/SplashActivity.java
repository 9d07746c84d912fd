/*
 * Shows a splash screen for two seconds, then routes by whether a user id is stored. With a user
 * id it opens MainActivity and closes itself. Without one it opens LoginActivity and stays
 * underneath, waiting on the event bus. A login success event then opens MainActivity and finishes
 * the splash, while a login-back event just finishes it. Teardown drops the delayed message and
 * unregisters from the bus.
 */
package com.ixrira.anxinhui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.base.BaseActivity;
import com.ixrira.anxinhui.login.LoginActivity;
import com.ixrira.anxinhui.utils.Constants;
import com.ixrira.anxinhui.utils.PrefUtils;
import com.ixrira.anxinhui.utils.SystemTitleUtils;
import com.ixrira.anxinhui.view.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description:启动页面
 */
public class SplashActivity extends BaseActivity {


    @Override
    public int getContentView() {
        return R.layout.act_splash;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        SystemTitleUtils.setStatusBarTranslucentBlack(this);
        // Posts message 1 after 2000 ms; the handler below does the routing when it arrives.
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    //接收任意线程的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case Constants.LOGIN_SUCCESS:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            // Closes the splash that was kept under LoginActivity, without opening the main
            // screen.
            case Constants.LOGIN_BACK:
                finish();
                break;
        }
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so
     * handleMessage runs on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // PrefUtils.isUserId decides between the main screen and the login screen.
                    if (PrefUtils.isUserId(SplashActivity.this)) {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    } else {
                        // The splash is not finished here, so it stays in the back stack to
                        // receive the login events above.
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The pending message 1 is dropped, so a splash left within the two seconds opens nothing.
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
