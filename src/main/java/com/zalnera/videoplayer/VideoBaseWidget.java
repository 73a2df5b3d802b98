/*
 * Base for player panels filled from XML: subclasses find their child views in initViews, which
 * runs once inflation has finished. hide, show and isVisible toggle the panel.
 */
package com.zalnera.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class VideoBaseWidget extends LinearLayout{
    /**
     * Only the two-argument constructor sets this; the one-argument constructor leaves it null.
     */
    protected Context context;

    public VideoBaseWidget(Context context) {
        super(context);
    }

    public VideoBaseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    protected abstract void initViews();
}
