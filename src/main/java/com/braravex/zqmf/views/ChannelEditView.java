/*
 * Routes taps on the child views that exist when the layout finishes inflating to one listener,
 * passing the tapped child's position among them.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of channel entries; a tap on an entry reports its index to the listener.
 */
public class ChannelEditView extends LinearLayout {

    public interface onViewOnClickLinstener {
        void onClick(int choickId);
    }

    private onViewOnClickLinstener linstener;

    public ChannelEditView(Context context) {
        super(context);
    }

    public ChannelEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewOnClickLinstener(onViewOnClickLinstener linstener) {
        this.linstener = linstener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Click handlers are attached here, once, to the children present after inflation, so a
        // child added later in code reports nothing and the index is the child's position at that
        // moment.
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (linstener != null) {
                        linstener.onClick(index);
                    }
                }
            });
        }
    }
}
