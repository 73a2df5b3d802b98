// Stand-in replacement for FlycoTabLayout (com.flyco.tablayout), not served by Maven Central: tab click listener.
package com.flyco.tablayout.listener;

/** Told when a tab is picked, or picked again while selected. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
