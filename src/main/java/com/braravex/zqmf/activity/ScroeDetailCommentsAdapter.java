/*
 * Rows are bound from the list set by setData. Every row tap and long press goes to the activity's
 * Handler as a message whose what is the row position.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.ADetailListBean;

import java.util.ArrayList;

/**
 * Rows of the match comment list (author and praise count; the checked comment is marked). A tap
 * sends the row index to the handler; a long press also asks for the menu (arg1 99, view in obj).
 */
public class ScroeDetailCommentsAdapter extends BaseAdapter {

    private final Activity activity;
    private final Handler handler;
    /**
     * The list passed to setData is kept itself, not copied, so the caller's later edits show
     * after the next notifyDataSetChanged.
     */
    private ArrayList<ADetailListBean> list = new ArrayList<ADetailListBean>();

    public ScroeDetailCommentsAdapter(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void setData(ArrayList<ADetailListBean> list) {
        // null becomes an empty list, so getCount returns 0 rather than failing.
        this.list = list == null ? new ArrayList<ADetailListBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.scroe_detail_comments_item, parent, false);
        }
        ADetailListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_comment_name)).setText(bean.getNick_name());
        ((TextView) convertView.findViewById(R.id.tv_comment_good)).setText(bean.getGood_count());
        // The colour is set in both cases because row views are recycled; otherwise a reused view
        // would keep the highlight of another comment.
        convertView.setBackgroundColor(bean.isCheck() ? Color.rgb(0xE0, 0xEC, 0xF8) : Color.TRANSPARENT);
        // Listeners are set again on every bind, so a recycled view reports its current position,
        // not the one it was created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(position);
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The message carries what = position, arg1 = 99, arg2 = 0 and obj = the row view.
                // arg1 99 is what sets it apart from a tap, whose arg1 is 0.
                Message msg = handler.obtainMessage(position, 99, 0, v);
                handler.sendMessage(msg);
                // Returning true consumes the long press, so the tap message is not also sent.
                return true;
            }
        });
        return convertView;
    }
}
