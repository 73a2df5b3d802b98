/*
 * Builds a horizontal row of tabs, each a vertical item with a text above a marker line, and keeps
 * the texts and lines in two parallel lists indexed by tab position. setTitles rebuilds the whole
 * row and selects tab 0. A tap runs setActionTab and then the listener, so the listener sees the
 * new selection already drawn. Colours are resource ids resolved through color, and the
 * one-argument setActionTab reuses the stored selected and unselected ids.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of equal-width text tabs. The chosen tab gets the selected text colour and either a
 * coloured underline or, in background mode, a coloured background; a tap chooses the tab and
 * reports its index.
 */
public class TabsView extends LinearLayout {

    public interface TabsViewOnClickLinstener {
        void onClick(int index);
    }

    /**
     * Parallel to lines: entry i of each list belongs to tab i, which setActionTab relies on when
     * it walks both by the same index.
     */
    private final List<TextView> tabs = new ArrayList<TextView>();
    private final List<View> lines = new ArrayList<View>();
    private TabsViewOnClickLinstener linstener;
    private boolean bgMode;
    /**
     * These are colour resource ids, not colour values; 0 means no colour (see color).
     */
    private int markColor, selectColor, unselectColor;

    public TabsView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabsOnClickLinstener(TabsViewOnClickLinstener linstener) {
        this.linstener = linstener;
    }

    public void setTitles(ArrayList<String> titles, boolean bgMode, int markColor, int selectColor, int unselectColor) {
        // The default marker height is 2dp, e.g. 4 px on a screen of density 2.
        setTitles(titles, bgMode, markColor, selectColor, unselectColor,
                (int) (2 * getResources().getDisplayMetrics().density));
    }

    public void setTitles(ArrayList<String> titles, boolean bgMode, int markColor, int selectColor, int unselectColor, int lineHeight) {
        this.bgMode = bgMode;
        this.markColor = markColor;
        this.selectColor = selectColor;
        this.unselectColor = unselectColor;
        // Clears the old views and both lists so that positions restart at 0 and match the new
        // titles.
        removeAllViews();
        tabs.clear();
        lines.clear();
        for (int i = 0; i < titles.size(); i++) {
            // Copied to a final local so that each click listener keeps its own position.
            final int index = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            // Height 0 with weight 1 lets the text take all of the item's height that the marker
            // line leaves over.
            item.addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            View line = new View(getContext());
            line.setBackgroundColor(color(markColor));
            item.addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setActionTab(index);
                    if (linstener != null) {
                        linstener.onClick(index);
                    }
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tv);
            lines.add(line);
        }
        // With no titles, the loop in setActionTab runs zero times and nothing is drawn as
        // selected.
        setActionTab(0);
    }

    public void setActionTab(int index) {
        setActionTab(index, selectColor, unselectColor);
    }

    /**
     * Stores the colours for later one-argument calls. An index outside 0..size-1 leaves every tab
     * unselected.
     */
    public void setActionTab(int index, int selectColor, int unselectColor) {
        this.selectColor = selectColor;
        this.unselectColor = unselectColor;
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == index;
            tabs.get(i).setTextColor(color(selected ? selectColor : unselectColor));
            tabs.get(i).setSelected(selected);
            // In background mode the marker is removed and the item (the text's parent) is
            // coloured instead; 0 clears the background of unselected tabs.
            if (bgMode) {
                lines.get(i).setVisibility(GONE);
                ((View) tabs.get(i).getParent()).setBackgroundColor(selected ? color(markColor) : 0);
            } else {
                // INVISIBLE rather than GONE keeps the line's height, so the text does not shift
                // when the selection moves.
                lines.get(i).setVisibility(selected ? VISIBLE : INVISIBLE);
            }
        }
    }

    private int color(int res) {
        // An id of 0 stays 0 (fully transparent when used as a colour) instead of being looked up
        // as a resource.
        return res == 0 ? 0 : ContextCompat.getColor(getContext(), res);
    }
}
