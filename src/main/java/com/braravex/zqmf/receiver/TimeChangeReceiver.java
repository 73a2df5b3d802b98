/*
 * Handles the system's once-a-minute time tick broadcast by logging the current time and posting
 * an EventTimeChangeReceiverBean carrying "1" on the default EventBus.
 */
package com.braravex.zqmf.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.braravex.zqmf.bean.eventbus.EventTimeChangeReceiverBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Tools;

import de.greenrobot.event.EventBus;

public class TimeChangeReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Any action other than ACTION_TIME_TICK does nothing.
        switch (action) {
            case Intent.ACTION_TIME_TICK:

                // The formatted time only goes into the log line, so subscribers receive no
                // timestamp.
                String str = Tools.mathLongTimeToFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                Logger.i("kaka", "==1分钟一次="+"str=" + str);
                EventBus.getDefault().post(new EventTimeChangeReceiverBean("1"));
                break;

        }

    }
}
