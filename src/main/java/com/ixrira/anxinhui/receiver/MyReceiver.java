/*
 * Receives JPush broadcasts and branches on the intent action. Registration and custom-message
 * actions are only logged. A received notification has its title, alert text and extras logged,
 * and an opened notification launches MsgActivity. Any other action is logged as unhandled, and
 * the handlers read fixed JPush extra keys from the intent's Bundle.
 */
package com.ixrira.anxinhui.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixrira.anxinhui.activity.home.MsgActivity;
import com.ixrira.anxinhui.utils.MyLog;

import org.json.JSONObject;

/**
 * 自定义广播接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    private NotificationManager nm;
    private static final String TYPE_THIS = "y";
    private static final String TYPE_ANOTHER = "s";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The NotificationManager is fetched on the first broadcast and kept in the field, so
        // later broadcasts to this receiver instance reuse it.
        if (nm == null) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        //user registered with JPush
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            MyLog.testLog("JPush用户注册成功");
        }
        //receive message from pushing
        else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            MyLog.testLog("接受到推送下来的自定义消息");
            //收到消息不需要操作，点击结果时进行操作
        }
        //user receives noti
        else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            MyLog.testLog("接受到推送下来的通知");
            receivingNotification(context, bundle);
        }
        //user clicks noti
        else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            MyLog.testLog("用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            MyLog.testLog("极光错误Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Only logs the three values; a key that is absent comes back as null and string concatenation
     * logs it as the text "null".
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        MyLog.testLog(" title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        MyLog.testLog("message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        MyLog.testLog("键值对信息 : " + extras);
    }

    /**
     * Parses the JSON extras first, so MsgActivity starts only when parsing succeeds.
     */
    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject extraJson = new JSONObject(extras);
            int tye = extraJson.optInt("key");
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity,
            // and starting an activity from such a context without it fails.
            context.startActivity(new Intent(context, MsgActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        } catch (Exception e) {
            // Any exception from parsing or from starting the activity ends here, so a bad payload
            // is logged and no screen opens.
            Log.e(TAG, "Unexpected: extras is not a valid json", e);
        }
    }

}
