/*
 * Keeps a single OkHttp WebSocket connection to a fixed server and retries it after failures.
 * connect builds the client once and opens the socket; the listener's onOpen stores the socket,
 * sends a signed handshake and stops the retry countdown. onFailure starts a CountUtils countdown
 * whose ticks call reConnect, which connects only while isDisConnect is set and the network is up.
 * sendMessage adds device and user fields to each outgoing map. Network events from EventBus
 * restart the countdown, and onDestroy tears everything down and clears the singleton so the next
 * getInst builds a fresh instance.
 */
package com.braravex.deepcube.ws;

import android.content.Context;
import android.os.Handler;

import com.braravex.zqmf.branch.util.DeviceUuidFactory;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Md5;
import com.braravex.deepcube.event.NetWorConnectEvent;
import com.braravex.deepcube.util.PersonSharePreference;
import com.braravex.deepcube.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.CookieStore;

import de.greenrobot.event.EventBus;

import java.net.ConnectException;
import java.util.TreeMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WsClient {

    //region: 变量
    public static final String TAG = "WsClient";

    /**
     * Set only in the listener's onOpen, never from newWebSocket's return value, so sends and
     * handshakes made before the first open are dropped silently.
     */
    private WebSocket mWebSocket;
    private Request request;
    private static WsClient mWsClient = null;
    private Context mContext;
    private OkHttpClient mOkHttpClient;
    private OkHttpClient.Builder build = new OkHttpClient.Builder();

    private ScheduledExecutorService mScheduledExecutorService;
    private CountUtils reConnectUtils;

    /**
     * Starts true so the first buildConnect connects; cleared only in onOpen, and set again on
     * close, failure, disconnect and when the countdown runs out.
     */
    private volatile boolean isDisConnect = true;
    /**
     * True only between a successful open and a later failure or offline reconnect attempt.
     */
    private volatile boolean shouldReConnect = false;

    private WsClientCallBack wsClientCallBack;

    private ReentrantLock mLock = new ReentrantLock();
    private Handler handler = new Handler();
    //endregion


    public static WsClient getInst(Context context) {
        // Created lazily on the first call; onDestroy resets it to null so a later call builds a
        // new client.
        if (mWsClient == null) {
            mWsClient = new WsClient(context);
        }
        return mWsClient;
    }


    public boolean isConnect() {
        return !isDisConnect;
    }

    public boolean isConnecting() {
        // Reports whether the retry countdown is running, not whether a socket handshake is in
        // flight.
        return reConnectUtils.isCounting;
    }

    public boolean isShouldReConnect() {
        return shouldReConnect;
    }


    private void reConnect() {
        Logger.d(TAG, "====== WsClient =>> reConnect() ======");
        //如果网络不可用，直接返回
        if (!Utils.isNetworkAvailable(mContext)) {
            Logger.d(TAG, "====== network is un available ======");
            isDisConnect = true;
            shouldReConnect = false;
            if (wsClientCallBack != null) {
                wsClientCallBack.onError(new ConnectException("连接断开"));
            }
        } else {
            //如果没连接，试一下能否连接
            buildConnect();
        }
    }


    /**
     * 建立连接
     */

    private synchronized void buildConnect() {
        // Skips the attempt while a socket is open; synchronized serializes the check with the
        // connect call.
        if (isDisConnect) {
            connect(wsClientCallBack);
        }
    }


    private WsClient(Context context) {
        // Stores the application context, which lives as long as the process, rather than the
        // context passed in.
        mContext = context.getApplicationContext();
        EventBus.getDefault().register(this);
        // Each countdown tick tries to reconnect; when the ten ticks run out, the client is marked
        // disconnected and no further attempt is scheduled.
        reConnectUtils = new CountUtils(new CountUtils.CallBack() {
            @Override
            public void onCall() {
                reConnect();
            }

            @Override
            public void onFinished() {
                isDisConnect = true;
            }
        });
    }

    /**
     * A network-connected event resets and restarts any countdown, so the first reconnect tick
     * comes one second later and the interval table starts again from its first entry.
     */
    public void onEventMainThread(NetWorConnectEvent netWorkConnectEvent) {
        reConnectUtils.doCancel();
        startHeartHit();
    }

    public void startHeartHit() {
        reConnectUtils.startCounting();
    }


    public void setClientCallBack(WsClientCallBack wsClientCallBack) {
        this.wsClientCallBack = wsClientCallBack;
    }

    public void connect(WsClientCallBack wsClientCallBack) {
        this.wsClientCallBack = wsClientCallBack;
        if (mOkHttpClient == null) {
            // Shares OkGo's cookie jar so cookies stored by HTTP requests are sent on the
            // WebSocket upgrade request.
            CookieJarImpl cookieJar = OkGo.getInstance().getCookieJar();
            CookieStore cookieStore = cookieJar.getCookieStore();
            Logger.i("WsClient", "===cookies=" + cookieStore.getAllCookie().size());
            // Built once and reused by later connects; the 10 s ping interval keeps the connection
            // exercised while it is idle.
            mOkHttpClient = build
                    .readTimeout(3000, TimeUnit.MILLISECONDS)
                    .writeTimeout(5000, TimeUnit.MILLISECONDS)
                    .connectTimeout(10000, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true)
                    .cookieJar(cookieJar)
                    .pingInterval(10, TimeUnit.SECONDS)
                    .build();
        }
        if (request == null) {
            request = new Request.Builder().url("ws://socket.sample-host.example:9127/").build();
        }

        // Cancels every call still queued or running on this client before opening a new one.
        mOkHttpClient.dispatcher().cancelAll();
        try {
            // If the thread is interrupted while waiting for the lock, no socket is opened and
            // only a stack trace is printed.
            mLock.lockInterruptibly();
            try {
                Logger.d(TAG, "connecting");
                // The returned socket is ignored; the listener stores it in onOpen.
                mOkHttpClient.newWebSocket(request, mWebSocketListener);
            } finally {
                mLock.unlock();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * 握手
     */
    public void handShake(int code) {
        // TreeMap keeps the keys sorted; the nested param map carries only the sign.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        TreeMap<String, Object> param = new TreeMap<>();
        DeviceUuidFactory duf = new DeviceUuidFactory(mContext);
        String uuid = duf.getDeviceUuid().toString();
        treeMap.put("code", code);
        treeMap.put("version", "1.29");
        treeMap.put("idfa", uuid);
        treeMap.put("platform", "android");
        treeMap.put("uid", PersonSharePreference.getUserId());
        treeMap.put("source", "mofang");
        treeMap.put("issdk", "1");

        StringBuffer stringBuffer = new StringBuffer();

        // The sign input is colon-joined: with version 1.29 and platform android it reads
        // robot:1.29:<uuid>:android:<uid>, and that string is then hashed with MD5.
        stringBuffer.append("robot:");
        stringBuffer.append(treeMap.get("version") + ":");
        stringBuffer.append(treeMap.get("idfa") + ":");
        stringBuffer.append(treeMap.get("platform") + ":");
        stringBuffer.append(treeMap.get("uid"));
        String sign = Md5.md5(stringBuffer.toString().getBytes());

        param.put("sign", sign);
        treeMap.put("param", param); // param/sign=$Md5("robot","version","idfa","platform","uid") 说明：用于验证客户端身份有效性


        String sendMsg = JsonUtility.obj2JOStr(treeMap);
        // Dropped when no socket has opened yet.
        if (mWebSocket != null) {
            mWebSocket.send(sendMsg);
        }
    }

    /**
     * 释放
     */
    public void onDestroy() {
        Logger.d(TAG, "===== WsClient =>> onDestroy() =====");
        // The counter's callback is cleared as well as its ticks cancelled, so no tick can reach
        // reConnect after the context is nulled; the singleton is cleared last.
        disconnect();
        wsClientCallBack = null;
        reConnectUtils.setCallBack(null);
        reConnectUtils.doCancel();
        stopObserver();
        EventBus.getDefault().unregister(this);
        mContext = null;
        mWsClient = null;
    }

    public void onResume() {
        // Re-registers after onDestroy's unregister; the isRegistered guard avoids the exception
        // EventBus throws on a double register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void startObserver() {
    }

    private void stopObserver() {
    }


    public void disconnect() {
        // Does nothing before the first open, since mWebSocket is still null.
        if (mWebSocket != null) {
            if (mOkHttpClient != null) {
                mOkHttpClient.dispatcher().cancelAll();
            }
            stopObserver();
            // close and the flag update run on the handler's thread; 1000 is the WebSocket
            // normal-closure status, and mWebSocket is not cleared.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mWebSocket.close(1000, "关闭");
                    isDisConnect = true;
                }
            });
        }
    }


    /**
     * 发送消息
     */
    public void sendMessage(TreeMap<String, Object> treeMap, SendMessageCallback sendMessageCallback) {
        // No callback fires when no socket has opened or when an exception is thrown; success is
        // reported as soon as send has been called.
        try {
            if (mWebSocket != null) {
                //如果网络不可用，直接返回
                if (!Utils.isNetworkAvailable(mContext)) {
                    onSendMessageError(sendMessageCallback);
                } else {
                    if (treeMap != null) {
                        // The common fields overwrite any caller values under the same keys, and
                        // the caller's map is changed in place.
                        treeMap.put("ssid", PersonSharePreference.getMatchSsid(mContext));
                        DeviceUuidFactory duf = new DeviceUuidFactory(mContext);
                        String uuid = duf.getDeviceUuid().toString();
                        treeMap.put("idfa", uuid);
                        treeMap.put("uid", PersonSharePreference.getUserId());
                        treeMap.put("platform", "android");
                        treeMap.put("version", "1.29");
                        treeMap.put("source", "mofang");
                        treeMap.put("issdk", "1");
                    }
                    String sendMsg = JsonUtility.obj2JOStr(treeMap);
                    Logger.i(TAG, "****** WsClient =>> sendMessage() = " + sendMsg);
                    mWebSocket.send(sendMsg);
                    onSendMessageSuccess(sendMessageCallback);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends a preformatted string without adding the common fields; it follows the same callback
     * rules as the map version.
     */
    private void sendMessage(String msg, SendMessageCallback sendMessageCallback) {
        try {
            if (mWebSocket != null) {
                //如果网络不可用，直接返回
                if (!Utils.isNetworkAvailable(mContext)) {
                    onSendMessageError(sendMessageCallback);
                } else {
                    mWebSocket.send(msg);
                    onSendMessageSuccess(sendMessageCallback);
                }
            }
        } catch (Exception ignored) {
        }
    }


    private void onSendMessageSuccess(SendMessageCallback sendMessageCallback) {
        if (sendMessageCallback != null) {
            sendMessageCallback.onSuccess();
        }
    }

    private void onSendMessageError(SendMessageCallback sendMessageCallback) {
        if (sendMessageCallback != null) {
            sendMessageCallback.onFailed();
        }
    }

    public interface SendMessageCallback {
        void onSuccess();

        void onFailed();
    }


    public interface WsClientCallBack {
        void onError(Exception e);

        void onSuccess(String str);

        void onOpen();
    }


    private WebSocketListener mWebSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            Logger.d(TAG, "====== WsClient =>> WebSocketListener =>> onOpen() ======" + response.toString());
            // Runs on an OkHttp thread. The countdown cancel is posted to the handler thread,
            // where its ticks run, and the handshake with code 10001 is sent before the caller's
            // onOpen.
            shouldReConnect = true;
            isDisConnect = false;
            mWebSocket = webSocket;
            handShake(10001);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    reConnectUtils.doCancel();
                }
            });
            startObserver();
            if (wsClientCallBack != null) {
                wsClientCallBack.onOpen();
            }

        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            // Text frames go straight to the caller's onSuccess; binary frames below are ignored.
            super.onMessage(webSocket, text);
            // 用于文本信息接收
            if (wsClientCallBack != null) {
                wsClientCallBack.onSuccess(text);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            // 用于ByteString消息（即二进制消息）
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            // 正在关闭
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            Logger.i(TAG, "===== WsClient =>> onClose(code,reason) =>> code=" + code + "; reason=" + reason + " =====");
            stopObserver();
            // Marks the client disconnected but, unlike onFailure, starts no countdown.
            isDisConnect = true;
            // close()被调用，并且收到服务器回应后的回调
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            t.printStackTrace();
            Logger.d(TAG, "==== WsClient =>> WebSocketListener =>> onFailure() =>> response=" + response + " =====");
            // Flags change on the OkHttp thread and the countdown start is posted. On a first
            // failure the countdown starts at count 1, so no error is reported. A failure after
            // the first tick (count 2) finds the countdown already running, leaves it running, and
            // reports onError.
            isDisConnect = true;
            shouldReConnect = false;
            stopObserver();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    reConnectUtils.startCounting();
                    // 连接失败
                    if (wsClientCallBack != null && reConnectUtils.getConnectCount() != 1) {
                        wsClientCallBack.onError(new ConnectException("连接断开"));
                    }
                }
            });
        }
    };
}
