/*
 * Sends a match id to every registered BuyInterllingenCallBack, in the order they were added,
 * through one lazily created shared instance.
 */
package com.braravex.zqmf.receiver;

import java.util.ArrayList;
import java.util.List;

public class UserBuyInterllingenCallBack {

    private UserBuyInterllingenCallBack() {
    }

    public static UserBuyInterllingenCallBack getInst() {
        if (mInst == null) {
            synchronized (mLock) {
                if (mInst == null) {
                    mInst = new UserBuyInterllingenCallBack();
                }
            }
        }
        return mInst;
    }

    private static UserBuyInterllingenCallBack mInst;
    private static Object mLock = new Object();

    private List<BuyInterllingenCallBack> mActions = new ArrayList<BuyInterllingenCallBack>();


    public interface BuyInterllingenCallBack {
        public void onBuyCallBack(String matchId);
    }

    // 接口实现者注册监听
    public void addBuyInterllAction(BuyInterllingenCallBack action) {
        // The contains() check keeps each listener registered at most once, so repeated adds by
        // the same object don't cause double calls.
        if(!mActions.contains(action)) {
            this.mActions.add(action);
        }
    }

    public void removeBuyInterllAction(BuyInterllingenCallBack action) {
        if(this.mActions != null) {
            this.mActions.remove(action);
        }
    }

    public List<BuyInterllingenCallBack> getmActions() {
        // Returns the live list, not a copy, so changes made through it change who is notified.
        return mActions;

    }

    // 接口提供者调用
    public void onUserChangeAction(String matchId) {
        if(this.mActions != null) {
            // The count is read once, so listeners added during a dispatch are not called in that
            // pass.
            int actionCount = this.mActions.size();
            for(int i = 0; i < actionCount; i++) {
                try {
                    this.mActions.get(i).onBuyCallBack(matchId);
                } catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

}
