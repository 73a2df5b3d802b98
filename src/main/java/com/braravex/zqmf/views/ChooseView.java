/*
 * Builds a horizontal row of TextViews from a list of titles and keeps one of them chosen.
 * setTitles rebuilds the row and chooses the first item, setActionTab restyles every item from the
 * chosen index, and a tap on an item that is not already chosen restyles the row and then calls
 * the listener.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Small segmented choice of text items; the chosen item is marked selected, and a tap on
 * another item chooses it and reports its index.
 */
public class ChooseView extends LinearLayout {

    public interface TabsViewOnClickLinstener {
        void onClick(int position);
    }

    private TabsViewOnClickLinstener linstener;
    /**
     * Index of the chosen item. It stays -1 until setTitles or setActionTab runs.
     */
    private int current = -1;

    public ChooseView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabsOnClickLinstener(TabsViewOnClickLinstener linstener) {
        this.linstener = linstener;
    }

    public void setTitles(ArrayList<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            // The padding is given in dp and converted to pixels, so 8dp is 16px at density 2,
            // with half that above and below.
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the already chosen item is ignored, so the listener only hears
                    // about real changes.
                    if (index == current) {
                        return;
                    }
                    setActionTab(index);
                    if (linstener != null) {
                        linstener.onClick(index);
                    }
                }
            });
            addView(tv);
        }
        // With an empty list this still sets current to 0, but there is no child to style.
        setActionTab(0);
    }

    public void setActionTab(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            // The cast needs every child to be a TextView, which holds as long as children only
            // come from setTitles.
            TextView tv = (TextView) getChildAt(i);
            tv.setSelected(i == index);
            tv.setTextColor(i == index ? Color.WHITE : Color.DKGRAY);
            tv.setBackgroundColor(i == index ? Color.rgb(0x3F, 0x7F, 0xBF) : Color.TRANSPARENT);
        }
    }
}
