// Stand-in replacement for FlycoTabLayout (com.flyco.tablayout), not served by Maven Central: one tab's data.
package com.flyco.tablayout.listener;

/** Title and icons (0 for none) of a CommonTabLayout tab. */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
