/*
 * Wraps a string array as wheel items; a null array becomes an empty one, so the count is 0 and
 * every lookup returns null.
 */
package com.braravex.zqmf.views.wheelview.adapter;

import android.content.Context;

/**
 * Items of a wheel taken from a string array.
 */
public class ArrayWheelAdapter {

    private final Context context;
    private final String[] items;

    public ArrayWheelAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items == null ? new String[0] : items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        // Out-of-range indices give null, which WheelView uses to skip rows past either end.
        return index >= 0 && index < items.length ? items[index] : null;
    }
}
