package com.braravex.zqmf;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tabs in a list and answers getTabWidget() with null; this
 * one shadows nothing, so the home screen's tab host runs the platform's code.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
  /** Likewise for the tab specs, whose indicators the platform's TabHost needs. */
  @Implements(TabHost.TabSpec.class)
  public static class RealTabSpec {}
}
