package com.braravex.zqmf.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.braravex.zqmf.branch.util.NotificationHandler;

/**
 * Receives the push service's custom messages and shows each one as a notification through
 * NotificationHandler (the message text, its JSON extra, and an id of its own).
 */
public class MyJPushReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static int notifyId = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null || !ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        NotificationHandler.getInstance(context).createSimpleNotification(context,
                bundle.getString(EXTRA_MESSAGE), bundle.getString(EXTRA_EXTRA), ++notifyId);
    }
}
