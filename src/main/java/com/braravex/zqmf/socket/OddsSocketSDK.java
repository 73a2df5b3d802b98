/*
 * Fans odds updates from the shared WsClient out to registered listeners. Each listener is stored
 * with a key string. When a socket message contains "get match odds", every element after the
 * first in its JSON array is checked for that key. A match is turned into a DishOddsBean that
 * carries its listener, and the bean is posted through mHandler, which calls the listener.
 * Registering a listener opens the connection if it is not already open, while removing one only
 * drops it from the map.
 */
package com.braravex.zqmf.socket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.activity.score.bean.DishOddsBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OddsSocketSDK {
    private static OddsSocketSDK mSocketSDK;
    private static Object mLock = new Object();
    private WsClient wsClient;
    /**
     * Keyed by listener, so registering the same listener again replaces its key string rather
     * than adding a second entry.
     */
    private Map<OddsScoketCallBack, String> wsClientCallBacks;
    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * first calls getInst. The main-thread check below means listeners are called only when that
     * thread is the main thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public synchronized void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(Thread.currentThread() == Looper.getMainLooper().getThread()){
                DishOddsBean bean = (DishOddsBean) msg.obj;
                bean.mBack.onSuccess(bean);
            }
        }
    };

    /**
     * Double-checked creation: the unlocked null test skips the lock after the first call, and the
     * second test under mLock stops two threads that both saw null from each making an instance.
     */
    public static OddsSocketSDK getInst(){
        if(mSocketSDK == null){
            synchronized (mLock) {
                if(mSocketSDK == null){
                    mSocketSDK = new OddsSocketSDK();
                }
            }
        }
        return mSocketSDK;
    }

    private OddsSocketSDK(){
        this.wsClient = WsClient.getInst();
        this.wsClientCallBacks = Collections.synchronizedMap(new HashMap<OddsScoketCallBack, String>());
    }

    public void addSocketLinstener(String socket, OddsScoketCallBack oddCB){
        wsClientCallBacks.put(oddCB, socket);
        connect();
    }

    private void connect(){
        if(!wsClient.isConnected()){
            // A new callback is passed on each connect. onOpen and onError do nothing, so only
            // text messages are handled here.
            wsClient.connect(new WsClient.WsClientCallBack() {
                @Override
                public void onOpen(int i) {

                }

                @Override
                public void onSuccess(String s) {
                    Log.i("android_ws11", s);
                    try{
                        if(!TextUtils.isEmpty(s) && s.contains("get match odds")){
                            JSONArray jsonArray = new JSONArray(s);

                            // Starts at index 1, so the first array element is never matched. For
                            // a listener keyed "k", an element {"k": ...} yields one bean built
                            // from the text of the "k" value.
                            for(int i = 1; i < jsonArray.length(); i++){
                                String sdata =jsonArray.optString(i);
                                // An element that is not a JSON object throws here, and the outer
                                // catch drops the rest of the message.
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Iterating a synchronizedMap's entry set needs a lock on the map
                                // itself, or a put or remove from another thread could break the
                                // iteration.
                                synchronized (wsClientCallBacks) {
                                Iterator<Map.Entry<OddsScoketCallBack, String>> iterator = wsClientCallBacks.entrySet().iterator();
                                while(iterator.hasNext()){
                                    Map.Entry<OddsScoketCallBack, String> entry = iterator.next();
                                    String socket = entry.getValue().toString();
                                    // A listener matches when its string is a key of the
                                    // element. That same string is then the key for the
                                    // bean's JSON.
                                    if(jsonObject.has(socket)){
                                        DishOddsBean dishOddsBean = JsonUtility.convertJS2Obj(jsonObject.optString(socket), DishOddsBean.class);
                                        dishOddsBean.mBack = entry.getKey();

                                        Message msg = mHandler.obtainMessage();
                                        msg.obj = dishOddsBean;
                                        mHandler.sendMessage(msg);
                                    }
                                }
                                }
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(int i) {

                }
            });
        }
    }

    public void removeSocketLinstener(OddsScoketCallBack oddCB){
        if(wsClientCallBacks!=null && wsClientCallBacks.containsKey(oddCB)) {
            wsClientCallBacks.remove(oddCB);
        }
    }

    /**
     * Clears the listeners but keeps the singleton, so a later addSocketLinstener reuses the same
     * wsClient and calls connect again.
     */
    public void onDestroy(){
        wsClient.onDestroy();
        wsClientCallBacks.clear();
    }

    public interface OddsScoketCallBack{
        void onSuccess(DishOddsBean dishOddsBean);
    }
}
