/*
 * Runs a paced retry countdown on an Android Handler. startCounting schedules a first tick one
 * period later. Each tick reschedules itself from the interval table and calls onCall. When the
 * table runs out, the countdown cancels itself and calls onFinished, while doCancel stops all
 * ticks and resets the attempt count.
 */
package com.braravex.deepcube.ws;

import android.os.Handler;

import com.braravex.zqmf.branch.util.Logger;

public class CountUtils {

    public static final String TAG = "WsClient";
    private CallBack callBack;
    private int connectCount = 1;
    private int period = 1000;
    public volatile boolean isCounting = false;
    /**
     * Delay in seconds before the next tick after tick n, at index n-1, multiplied by period; ten
     * entries give at most ten onCall ticks.
     */
    private static final int[] mReconnectInterval = {5, 10, 15, 20, 25, 25, 25, 25, 25, 25};
    private Handler handler = new Handler();
    private Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            // connectCount is 1-based and reaches 11 after ten ticks, so the eleventh run resets
            // through doCancel and reports onFinished instead of calling.
            if (connectCount > mReconnectInterval.length) {
                doCancel();
                if (callBack != null) {
                    callBack.onFinished();
                }
                return;
            } else {
                // Rescheduling before onCall means a doCancel made from inside onCall also removes
                // this next tick.
                handler.postDelayed(this, mReconnectInterval[connectCount - 1] * period);
            }
            if (callBack != null && isCounting) {
                callBack.onCall();
            }
            connectCount++;
        }
    };


    CountUtils(CallBack callBack) {
        this.callBack = callBack;
    }

    void setCallBack(CallBack callBackobj) {
        this.callBack = callBackobj;
    }

    void startCounting() {
        if (!isCounting) {
            Logger.d(TAG, " ====== CountUtils =>> startCounting() ====== ");
            isCounting = true;
            handler.removeCallbacks(reconnectRunnable);
            handler.postDelayed(reconnectRunnable, connectCount * period);
        }
    }

    void doCancel() {
        if (isCounting) {
            Logger.d(TAG, " ====== CountUtils =>> doCancel() ====== ");
            handler.removeCallbacksAndMessages(null);
            connectCount = 1;
            isCounting = false;
        }
    }


    int getConnectCount() {
        return connectCount;
    }


    interface CallBack {
        void onCall();

        void onFinished();
    }
}
