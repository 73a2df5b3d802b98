/*
 * Answers whether the device has a connected active network or a Wi-Fi one by asking the AppMain
 * application's ConnectivityManager on each call. It also keeps at most one connectivity broadcast
 * receiver registered on that application, held in a static field. registerReceiver and
 * unregisterReceiver both check that field, so repeated calls to either are harmless.
 */
package com.braravex.zqmf.branch.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.braravex.deepcube.event.NetWorConnectEvent;
import com.braravex.zqmf.branch.app.AppMain;

import de.greenrobot.event.EventBus;

/**
 * The device's network state, and a receiver that posts NetWorConnectEvent when a connection is up again.
 */
public class NetworkManager {
    /**
     * Null while nothing is registered. This null check makes registerReceiver do nothing on a
     * second call and unregisterReceiver do nothing before any registration.
     */
    private static BroadcastReceiver receiver;

    public static boolean networkIsConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * Checks only the network type, not whether the Wi-Fi network is connected.
     */
    public boolean isWIFI() {
        NetworkInfo info = activeNetwork();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static void registerReceiver() {
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Connectivity broadcasts also arrive when the network drops; only those after
                    // which the active network is connected post the event.
                    if (networkIsConnected()) {
                        EventBus.getDefault().post(new NetWorConnectEvent());
                    }
                }
            };
            AppMain.getApp().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void unregisterReceiver() {
        if (receiver != null) {
            AppMain.getApp().unregisterReceiver(receiver);
            // Cleared so a later registerReceiver creates and registers a fresh receiver.
            receiver = null;
        }
    }

    /**
     * Null when the service or an active network is missing; both callers treat null as not
     * connected.
     */
    private static NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) AppMain.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
