/*
 * Keeps a single object that passes every call to the deepcube WsClient, fetched for the
 * application on each call. It converts that client's callbacks into this interface: an error
 * becomes onError(-1), an open becomes onOpen(0), and messages pass through unchanged.
 */
package com.braravex.zqmf.socket;

import com.braravex.zqmf.branch.app.AppMain;

/**
 * The app's shared socket (deepcube's WsClient), with the callback OddsSocketSDK uses.
 */
public class WsClient {
    private static WsClient inst;

    public static WsClient getInst() {
        if (inst == null) {
            inst = new WsClient();
        }
        return inst;
    }

    private com.braravex.deepcube.ws.WsClient client() {
        return com.braravex.deepcube.ws.WsClient.getInst(AppMain.getApp());
    }

    public boolean isConnected() {
        return client().isShouldReConnect();
    }

    public void connect(final WsClientCallBack callBack) {
        client().connect(new com.braravex.deepcube.ws.WsClient.WsClientCallBack() {
            @Override
            public void onError(Exception e) {
                callBack.onError(-1);
            }

            @Override
            public void onSuccess(String str) {
                callBack.onSuccess(str);
            }

            @Override
            public void onOpen() {
                callBack.onOpen(0);
            }
        });
    }

    public void onDestroy() {
        client().onDestroy();
    }

    public interface WsClientCallBack {
        void onOpen(int code);

        void onSuccess(String str);

        void onError(int code);
    }
}
