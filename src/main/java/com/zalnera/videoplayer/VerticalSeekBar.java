/*
 * Turns the framework's horizontal AbsSeekBar into a vertical one by rotating the canvas in onDraw
 * and swapping width and height in onSizeChanged, while it reads touch positions along the Y axis
 * itself. A touch goes from onTouchEvent to trackTouchEvent, which turns Y into a scale from 0 to
 * 1, sets progress and calls onProgressRefresh to move the thumb and notify the SeekBarListener.
 * D-pad keys are remapped before the superclass sees them. The touch, key and draw code all read
 * the fromUpToDown flag to pick the direction.
 */
package com.zalnera.videoplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.AbsSeekBar;

public class VerticalSeekBar extends AbsSeekBar {
	/**
	 * Receives start, change and stop callbacks; when it is null, no one is told. It is a separate
	 * field from any listener the superclass keeps.
	 */
	private SeekBarListener mOnSeekBarChangeListener;
	
    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Called on each move so an enclosing scrolling parent does not take over the drag midway;
     * before the view is attached it does nothing.
     */
    private void attemptClaimDrag() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Places the thumb along the bar's long axis in the unrotated frame. w is the bar length, and
     * the thumb travels over w minus both side paddings minus its width, plus twice the thumb
     * offset. Example: w 300, paddings 10 and 10, a thumb 20 wide and offset 5 give 270, so scale
     * 0.5 puts its left edge at 135.
     */
    private void setThumbPos(int w, Drawable thumb, float scale, int gap) {
        int available = w - this.getPaddingLeft() - this.getPaddingRight();
        int thumbWidth = thumb.getIntrinsicWidth();
        int thumbHeight = thumb.getIntrinsicHeight();
        available -= thumbWidth;

        // The extra space for the thumb to move on the track
        available += this.getThumbOffset() * 2;

        int thumbPos = (int) (scale * available);

        int topBound, bottomBound;
        // Integer.MIN_VALUE means keep the thumb's current top and bottom; any other value is the
        // new top edge.
        if (gap == Integer.MIN_VALUE) {
            Rect oldBounds = thumb.getBounds();
            topBound = oldBounds.top;
            bottomBound = oldBounds.bottom;
        } else {
            topBound = gap;
            bottomBound = gap + thumbHeight;
        }

        thumb.setBounds(thumbPos, topBound, thumbPos + thumbWidth, bottomBound);
    }

    /**
     * When false, the bottom end is zero and moving up raises progress; when true, the top end is
     * zero.
     */
    private boolean fromUpToDown = false;

    /**
     * Maps the touch Y to a scale from 0 to 1 and clamps touches inside the padding to the ends.
     * Example, bottom-up with no padding and height 200: y 50 gives (200 - 50) / 200 = 0.75, and
     * with max 100 progress becomes 75.
     */
    private void trackTouchEvent(MotionEvent event) {
        final int h = this.getHeight();
        final int availableHeight = h - this.getPaddingBottom() - this.getPaddingTop();

        int y = (int) event.getY();
        float scale;

        if (fromUpToDown) {
            if (y > h - this.getPaddingBottom()) {
                scale = 1f;
            } else if (y < this.getPaddingTop()) {
                scale = 0f;
            } else {
                scale = (float) y / (float) availableHeight;
            }
        } else {
            if (y < this.getPaddingTop()) {
                scale = 1f;
            } else if (y > h - this.getPaddingBottom()) {
                scale = 0f;
            } else {
                scale = (float) (availableHeight - y) / (float) availableHeight;
            }
        }

        final int max = this.getMax();
        float progress = scale * max;

        // The cast truncates, so 74.9 becomes 74. The framework's own refresh hook is
        // package-private, so onProgressRefresh below is called here.
        this.setProgress((int) progress);
        onProgressRefresh(scale, true);
    }

    /**
     * Only key-down events are rewritten and passed on; key-ups return false. In bottom-up mode up
     * becomes right, which the superclass treats as an increase, so pressing up raises the bar;
     * top-down mode swaps up and down.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            KeyEvent e;
            // Map the D-pad keys onto the rotated bar
            if (fromUpToDown) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        e = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
                        break;

                    case KeyEvent.KEYCODE_DPAD_UP:
                        e = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
                        break;

                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        e = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP);
                        break;

                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        e = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
                        break;

                    default:
                        e = new KeyEvent(KeyEvent.ACTION_DOWN, event.getKeyCode());
                }
            } else {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        e = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
                        break;

                    case KeyEvent.KEYCODE_DPAD_UP:
                        e = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
                        break;

                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        e = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP);
                        break;

                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        e = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
                        break;

                    default:
                        e = new KeyEvent(KeyEvent.ACTION_DOWN, event.getKeyCode());
                }
            }
            handled = e.dispatch(this);
        }

        return handled;
    }

    /**
     * Recorded by onMeasure and used by onDraw to shift the rotated drawing back inside the view.
     */
    private int width;
    private int height;

    @Override
    protected void onDraw(Canvas c) {
        // Draw the horizontal bar rotated into a vertical one
        if (fromUpToDown) {
            c.rotate(90);
            c.translate(0, -width);
        } else {
            // After a -90 degree turn the drawing's x axis points up the screen; shifting by
            // -height starts it at the bottom edge.
            c.rotate(-90);
            c.translate(-height, 0);
        }

        super.onDraw(c);
    }

    /**
     * Takes the spec sizes as given, whatever the spec mode, so the bar fills the most the parent
     * allows.
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        height = MeasureSpec.getSize(heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    // Width and height are swapped because the bar is drawn rotated
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass then lays out its track along the view's height, matching the rotated
        // drawing.
        super.onSizeChanged(h, w, oldw, oldh);
    }
    
    /**
     * A disabled bar returns false and lets the touch pass on; otherwise it consumes every
     * gesture. Down starts tracking before the first position is applied, up applies the last
     * position before stopping, and cancel stops without moving the thumb.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                onStartTrackingTouch();
                trackTouchEvent(event);
                break;

            case MotionEvent.ACTION_MOVE:
                trackTouchEvent(event);
                attemptClaimDrag();
                break;

            case MotionEvent.ACTION_UP:
                trackTouchEvent(event);
                onStopTrackingTouch();
                setPressed(false);
                break;

            case MotionEvent.ACTION_CANCEL:
                onStopTrackingTouch();
                setPressed(false);
                break;
        }
        return true;
    }
    
    /**
     * Kept so onProgressRefresh can move the thumb itself. It has no initializer, so a thumb set
     * while the superclass constructor runs is not wiped afterwards.
     */
    private Drawable mThumb;
    @Override
    public void setThumb(Drawable thumb){
    	this.mThumb = thumb;
    	super.setThumb(thumb);
    }
    
    
    /**
     * Called by trackTouchEvent after each move. Without a thumb only the listener runs. The
     * listener gets getProgress(), not the scale.
     */
    void onProgressRefresh(float scale, boolean fromUser) {
        Drawable thumb = mThumb;
        if (thumb != null) {
            // The view's height is passed as the bar length because the horizontal track is drawn
            // on its side.
            setThumbPos(getHeight(), thumb, scale, Integer.MIN_VALUE);
            invalidate();
        }

        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onProgressChanged(this, getProgress(), fromUser);
        }
    }

    void onStartTrackingTouch() {
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onStartTrackingTouch(this);
        }
    }

    void onStopTrackingTouch() {
    	if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onStopTrackingTouch(this);
        }
    }
    
    public void setOnSeekBarChangeListener(SeekBarListener l) {
        mOnSeekBarChangeListener = l;
    }
}
