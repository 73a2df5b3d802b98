/*
 * Sends a money value as a String to every registered UserMoneyCallBack through one lazily created
 * shared instance, in the order the listeners were added.
 */
package com.braravex.zqmf.receiver;

import java.util.ArrayList;
import java.util.List;

public class UserMoneyTopCallBack {

    private UserMoneyTopCallBack() {
    }

    public static UserMoneyTopCallBack getInst() {
        if (mInst == null) {
            synchronized (mLock) {
                if (mInst == null) {
                    mInst = new UserMoneyTopCallBack();
                }
            }
        }
        return mInst;
    }

    private static UserMoneyTopCallBack mInst;
    private static Object mLock = new Object();

    private List<UserMoneyCallBack> mActions = new ArrayList<UserMoneyCallBack>();


    public interface UserMoneyCallBack {
        public void onUserMoneyCallBack(String money);
    }

    // 接口实现者注册监听
    public void addUserMoneyChangeAction(UserMoneyCallBack action) {
        // The same listener object is added at most once, so a second add does nothing.
        if(!mActions.contains(action)) {
            this.mActions.add(action);
        }
    }

    public void removeUserMoneyChangeAction(UserMoneyCallBack action) {
        if(this.mActions != null) {
            // Removing a listener that was never added leaves the list unchanged.
            this.mActions.remove(action);
        }
    }

    // 接口提供者调用
    public void onUserMoneyChange(String money) {
        if(this.mActions != null) {
            // The size is captured before the loop, so listeners added during notification are not
            // reached until the next change.
            int actionCount = this.mActions.size();
            for(int i = 0; i < actionCount; i++) {
                try {
                    this.mActions.get(i).onUserMoneyCallBack(money);
                } catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

}
