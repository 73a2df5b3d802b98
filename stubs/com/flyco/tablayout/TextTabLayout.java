// Stand-in replacement for FlycoTabLayout (com.flyco.tablayout), not served by Maven Central: shared row of TextView tabs.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/** A horizontal row of equal TextView tabs; the selected one is marked selected and coloured. */
abstract class TextTabLayout extends LinearLayout {
    /**
     * The colours are fixed and the XML attributes are ignored, while the library reads its
     * selected and unselected text colours from tl_ attributes.
     */
    private static final int SELECTED_COLOR = Color.rgb(0xE5, 0x39, 0x35);
    private static final int UNSELECTED_COLOR = Color.DKGRAY;
    private int currentTab;
    private int[][] icons = new int[0][];
    private OnTabSelectListener listener;

    TextTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    void setTabs(String[] titles, int[][] tabIcons) {
        removeAllViews();
        icons = tabIcons;
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 16, 0, 16);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (currentTab >= titles.length) {
            currentTab = 0;
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    /**
     * The selected tab is marked only by colour, selected state and icon, and no indicator is
     * drawn, unlike the library, which draws one for the selected tab.
     */
    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            int icon = i < icons.length ? icons[i][selected ? 0 : 1] : 0;
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }
}
