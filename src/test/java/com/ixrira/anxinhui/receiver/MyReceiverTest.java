/*
 * Checks the push receiver by sending it the broadcasts the manifest routes to it, then reading
 * the started activities and the Robolectric log. push builds and delivers each intent and then
 * runs the main looper; logged searches the log lines under one tag. Opening a notification with
 * JSON extras must start MsgActivity in a new task. Bad or absent extras, and the other actions
 * tried, may only write logs.
 */
package com.ixrira.anxinhui.receiver;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixrira.anxinhui.activity.home.MsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** JPush's four broadcasts reach MyReceiver as the manifest registers it. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends the broadcast the way the push service does: to this app, with its category. */
    private void push(String action, String extras) {
        // The action is the push prefix plus the short name, and setting the package and adding
        // the package name as a category matches how the receiver is reached; every broadcast
        // carries the same alert text.
        Intent intent = new Intent("cn.jpush.android.intent." + action).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra("cn.jpush.android.ALERT", "618大促开启");
        if (extras != null) {
            intent.putExtra("cn.jpush.android.EXTRA", extras);
        }
        app.sendBroadcast(intent);
        // sendBroadcast only queues delivery; idling the main looper runs the receiver before the
        // caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("anxinhui")) {
            // Matches by substring, so a log line only needs to contain the text.
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void openedNotificationWithJsonExtrasOpensMessages() {
        push("NOTIFICATION_OPENED", "{\"key\":1}");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MsgActivity.class.getName(), next.getComponent().getClassName());
        // The flag is needed because a receiver starts the activity from a context that is not an
        // activity.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openedNotificationWithBadExtrasIsOnlyLogged() {
        // One push has extras that are not JSON and one has none; together they start nothing and
        // leave exactly two lines under the MyReceiver tag.
        push("NOTIFICATION_OPENED", "key=1");
        push("NOTIFICATION_OPENED", null);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(2, ShadowLog.getLogsForTag("MyReceiver").size());
    }

    @Test
    public void otherActionsAreOnlyLogged() {
        push("REGISTRATION", null);
        push("MESSAGE_RECEIVED", "{\"key\":1}");
        push("NOTIFICATION_RECEIVED", "{\"key\":1}");
        // Extras that are not JSON on a received notification are still logged as they stand, as
        // the last logged check shows.
        push("NOTIFICATION_RECEIVED", "not json");
        assertTrue(logged("JPush用户注册成功"));
        assertTrue(logged("接受到推送下来的自定义消息"));
        assertTrue(logged("键值对信息 : {\"key\":1}"));
        assertTrue(logged("键值对信息 : not json"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
