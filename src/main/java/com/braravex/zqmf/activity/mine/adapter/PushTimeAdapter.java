/*
 * Shows each TimeBean's label and checked state, and passes taps to PushTimeActivity's handler
 * instead of changing the bean here. The handler owns the selection logic. It must update the
 * beans and refresh the list before a check mark changes.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.PushTimeActivity;

import java.util.ArrayList;

/**
 * Rows of PushTimeActivity: a label with a check mark. A tap sends the row index to the handler
 * as msg.what.
 */
public class PushTimeAdapter extends BaseAdapter {

    private BasicActivity mActivity;
    /**
     * Shared with the activity by reference, so bean changes made there show after a refresh.
     */
    private ArrayList<PushTimeActivity.TimeBean> mList;
    private Handler mHandler;

    public PushTimeAdapter(BasicActivity activity, ArrayList<PushTimeActivity.TimeBean> list, Handler handler) {
        mActivity = activity;
        mList = list;
        mHandler = handler;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_push_time, null);
        }
        PushTimeActivity.TimeBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getTime());
        CheckBox cb_time = (CheckBox) convertView.findViewById(R.id.cb_time);
        // Not clickable, so only the row listener reacts to taps and the mark follows the bean
        // alone.
        cb_time.setClickable(false);
        cb_time.setChecked(bean.isChecked());
        // Reattached on every bind, because a recycled row would otherwise report the position it
        // was first bound to.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.sendEmptyMessage(position);
            }
        });
        return convertView;
    }
}
