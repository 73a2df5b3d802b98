// Stand-in replacement for FlycoTabLayout (com.flyco.tablayout), not served by Maven Central: tabs from CustomTabEntity items.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/** A row of tabs, each with a title and optional selected/unselected icons. */
public class CommonTabLayout extends TextTabLayout {
    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        String[] titles = new String[tabEntitys.size()];
        int[][] icons = new int[titles.length][];
        for (int i = 0; i < titles.length; i++) {
            CustomTabEntity entity = tabEntitys.get(i);
            titles[i] = entity.getTabTitle();
            icons[i] = new int[]{entity.getTabSelectedIcon(), entity.getTabUnselectedIcon()};
        }
        setTabs(titles, icons);
    }
}
