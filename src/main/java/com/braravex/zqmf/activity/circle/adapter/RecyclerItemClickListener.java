/*
 * Watches touches on a RecyclerView without consuming them: each event is fed to a GestureDetector
 * that reports true only for a single tap-up, and then the listener receives the child under the
 * touch and its adapter position. Scrolling and other gestures pass through, because interception
 * always returns false.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a single tap on a RecyclerView row into onItemClick(view, position).
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mListener;
    private GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here makes the detector report true for the up event of a single
                // tap, which is what the intercept check waits for.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // Short-circuit order means the detector sees an event only when a child lies under the
        // touch and a listener is set.
        if (child != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a row that is
            // being removed; it is passed on unchanged.
            mListener.onItemClick(child, view.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
