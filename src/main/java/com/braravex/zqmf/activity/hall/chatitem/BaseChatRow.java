package com.braravex.zqmf.activity.hall.chatitem;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Base of the hall's chat rows: the row is the root of its layout and keeps the bound message,
 * its position and the adapter. Subclasses look up their views in onFinishInflate.
 */
public class BaseChatRow extends LinearLayout implements View.OnClickListener {

    protected Context context;
    protected Activity activity;
    protected Object message;
    protected int position;
    protected RecyclerView.Adapter adapter;

    public BaseChatRow(Context context) {
        super(context);
        init(context);
    }

    public BaseChatRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseChatRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.activity = (Activity) context;
    }

    public void setUpView(Object message, int position, RecyclerView.Adapter adapter) {
        this.message = message;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
