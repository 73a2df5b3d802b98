package com.braravex.zqmf.views.wheelview;

/**
 * Told when a wheel starts being scrolled and when it has settled on an item.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
