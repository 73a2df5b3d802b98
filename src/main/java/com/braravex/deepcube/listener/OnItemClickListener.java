/*
 * Callback for a click on a RecyclerView item, with adapter, position and data.
 */
package com.braravex.deepcube.listener;

import android.support.v7.widget.RecyclerView;

public interface OnItemClickListener {
    void setOnItemClickListener(RecyclerView.Adapter adapter,int position,Object data);
}
