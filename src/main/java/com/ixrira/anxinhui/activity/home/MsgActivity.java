/*
 * Hosts the message list fragment inside fl_msg and closes itself when a FINISH_MSG event arrives
 * on the event bus. It registers with the default EventBus while building the view and unregisters
 * on destroy, so events reach it only between those two points.
 */
package com.ixrira.anxinhui.activity.home;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.ixrira.anxinhui.R;
import com.ixrira.anxinhui.base.BaseActivity;
import com.ixrira.anxinhui.fragment.MsgFragment;
import com.ixrira.anxinhui.utils.Constants;
import com.ixrira.anxinhui.view.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息
 */
public class MsgActivity extends BaseActivity{
    @BindView(R.id.fl_msg)
    FrameLayout fl_msg;

    @Override
    public int getContentView() {
        return R.layout.act_msg;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        MsgFragment msgFragment = new MsgFragment();
        // commit schedules the fragment add instead of running it at once.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_msg, msgFragment).commit();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
    /**
     * Delivered on the main thread so finish runs there; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case Constants.FINISH_MSG:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The check keeps destroy from failing if the activity was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
