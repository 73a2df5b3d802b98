/*
 * Process-wide singleton that keeps a list of HallSeleotrCallBack listeners. Listeners are added
 * or removed by reference. onLoginSuccess sends (type, position) to each listener in the order
 * they were added, and catches each listener's exceptions so the later listeners still run.
 */
package com.braravex.zqmf.activity.hall;

import java.util.ArrayList;
import java.util.List;

public class HallSelectorCallBack {
	
	private static HallSelectorCallBack mInst;
	private static Object mLock = new Object();
	
	private List<HallSeleotrCallBack> mActions;
	private HallSelectorCallBack() {
		mActions = new ArrayList<HallSeleotrCallBack>();
	}
	
	public static HallSelectorCallBack getInst() {
		if (mInst == null) {
			synchronized (mLock) {
				if (mInst == null) {
					mInst = new HallSelectorCallBack();
				}
			}
		}
		return mInst;
	}
	
	public void addUserLoginObserverAction(HallSeleotrCallBack action) {
		// A listener already in the list, judged by equals, is not added again.
		if (mActions.contains(action) == false) {
			mActions.add(action);
		}
	}
	
	public void removeUserLoginObserverAction(HallSeleotrCallBack action) {
		if (mActions != null) {
			mActions.remove(action);
		}
	}
	public void onLoginSuccess(int type,int position) {
		if (mActions != null) {
			// The count is read once, before the loop starts.
			int count = mActions.size();
			for (int i = 0; i < count; i++) {
				try {
					mActions.get(i).onSeleotrCallBack(type,position);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public interface HallSeleotrCallBack {
		void onSeleotrCallBack(int type,int position);
	}
}
