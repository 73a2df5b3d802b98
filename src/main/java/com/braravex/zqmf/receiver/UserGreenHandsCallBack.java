/*
 * Calls every registered UserGreenCallBack, in registration order, when onUserChangeAction runs.
 * The lazily created shared instance holds the listener list, and the event carries no data.
 */
package com.braravex.zqmf.receiver;

import java.util.ArrayList;
import java.util.List;

public class UserGreenHandsCallBack {

    private UserGreenHandsCallBack() {
    }

    public static UserGreenHandsCallBack getInst() {
        if (mInst == null) {
            synchronized (mLock) {
                if (mInst == null) {
                    mInst = new UserGreenHandsCallBack();
                }
            }
        }
        return mInst;
    }

    private static UserGreenHandsCallBack mInst;
    private static Object mLock = new Object();

    private List<UserGreenCallBack> mActions = new ArrayList<UserGreenCallBack>();


    public interface UserGreenCallBack {
        public void onUserCallBack();
    }

    // 接口实现者注册监听
    public void addUserChangeAction(UserGreenCallBack action) {
        // Duplicate registrations are ignored, so each listener is called once per event.
        if(!mActions.contains(action)) {
            this.mActions.add(action);
        }
    }

    public void removeUserChangeAction(UserGreenCallBack action) {
        if(this.mActions != null) {
            this.mActions.remove(action);
        }
    }

    // 接口提供者调用
    public void onUserChangeAction() {
        if(this.mActions != null) {
            // Reading the size up front means a listener added mid-dispatch waits for the next
            // call.
            int actionCount = this.mActions.size();
            for(int i = 0; i < actionCount; i++) {
                try {
                    this.mActions.get(i).onUserCallBack();
                } catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

}
