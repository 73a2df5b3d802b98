// Stand-in replacement for FlycoTabLayout (com.flyco.tablayout), not served by Maven Central: segmented text tabs.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/** A row of text-only tabs. */
public class SegmentTabLayout extends TextTabLayout {
    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(String[] titles) {
        setTabs(titles, new int[0][]);
    }
}
