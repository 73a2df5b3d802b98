/*
 * A BridgeWebView subclass that adds a horizontal ProgressBar, full width and 3dp tall, as a child
 * at its top-left corner. The bar follows only the values passed to onProgressChanged.
 */
package com.braravex.deepcube.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * JS-bridge WebView with a thin load-progress bar along its top edge.
 */
public class ProgressWebView extends BridgeWebView {
    private final ProgressBar mProgressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        // The LayoutParams here are the WebView's absolute ones, placing the bar at x 0 and y 0.
        addView(mProgressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
    }

    /**
     * Called from the page's WebChromeClient; hides the bar once loading is complete.
     */
    public void onProgressChanged(WebView view, int newProgress) {
        // Values of 100 or more hide the bar, and any lower value shows it again. For example, a
        // new load reporting 10 brings the bar back at 10%.
        if (newProgress >= 100) {
            mProgressBar.setVisibility(GONE);
        } else {
            mProgressBar.setVisibility(VISIBLE);
            mProgressBar.setProgress(newProgress);
        }
    }
}
