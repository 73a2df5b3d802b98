/*
 * Keeps a shared map from expand views to their group positions, plus one stored number, on a
 * lazily created instance that clear() throws away.
 */
package com.braravex.zqmf.receiver;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class MagicExpandCallBack {

    private MagicExpandCallBack() {
    }

    public static MagicExpandCallBack getInst() {
        if (mInst == null) {
            synchronized (mLock) {
                if (mInst == null) {
                    mInst = new MagicExpandCallBack();
                }
            }
        }
        return mInst;
    }

    private static MagicExpandCallBack mInst;
    private static Object mLock = new Object();

    private Map<View, Integer> expandViews = new HashMap<View, Integer>();

    private int number;

    public void addExpandView(View expandView, int groupPosition) {
        // Adding the same view again replaces its earlier position.
        expandViews.put(expandView, groupPosition);
    }

    public void addExpandNumber(int number) {
        this.number = number;
    }

    public int getExpandNumber() {
        return number;
    }

    public void removeView(View view) {
        expandViews.remove(view);
    }

    public int getViewIndex(View view) {
        // The view must have been added and not yet removed, since a missing entry gives null and
        // unboxing it to int throws NullPointerException.
        return expandViews.get(view);
    }

    public void clear() {
        if (expandViews != null) {
            expandViews.clear();
        }

        this.number = 0;
        // With the instance dropped, the next getInst() builds a fresh one, while references taken
        // earlier still point at the cleared object.
        mInst = null;

    }
}
