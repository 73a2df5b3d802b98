/*
 * A single centred TextView for one lottery option. setData shows the name followed by the odds
 * and keeps the odds apart for getTag2Data, and setViewflag switches between the selected and
 * unselected colours.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One lottery option: its result name and odds; a chosen option is highlighted.
 */
public class JingCaiItemView extends TextView {

    private String tag2Data = "";

    public JingCaiItemView(Context context) {
        this(context, null);
    }

    public JingCaiItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Applies the unselected look from the start, so a new item never has the default TextView
        // style.
        setViewflag(false);
    }

    public void setData(String name, String odds) {
        // Null odds are kept as an empty string, so getTag2Data never returns null and the text
        // does not show the word null.
        tag2Data = odds == null ? "" : odds;
        setText(name + " " + tag2Data);
    }

    public String getTag2Data() {
        return tag2Data;
    }

    public void setViewflag(boolean selected) {
        setSelected(selected);
        setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        setBackgroundColor(selected ? Color.rgb(0xE8, 0x4C, 0x3D) : Color.rgb(0xF2, 0xF2, 0xF2));
    }
}
