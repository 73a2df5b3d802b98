/*
 * Adds pinch zoom to an ImageView once enable() is called. The ScaleGestureDetector feeds each
 * scale step to zoom, which keeps the total scale between 1 and 3. zoom applies that scale around
 * the fingers' focus through an image matrix. At scale 1 the view goes back to its original scale
 * type.
 */
package com.braravex.deepcube.views;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that can be pinch-zoomed once enable() is called.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private ScaleType mBaseScaleType;
    private boolean mZoomEnabled;
    private float mScale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /**
     * Turns pinch zoom on.
     */
    public void enable() {
        mZoomEnabled = true;
    }

    private void zoom(float factor, float focusX, float focusY) {
        // Clamps the total scale: at 2.5, a factor of 1.5 asks for 3.75, which is held to 3, so
        // only 1.2 is applied below.
        float target = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
        if (target == mScale) {
            return;
        }
        // The first step copies the current image matrix before switching to MATRIX, so the
        // picture does not jump from its fitted look.
        if (getScaleType() != ScaleType.MATRIX) {
            mBaseScaleType = getScaleType();
            mMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        float applied = target / mScale;
        mScale = target;
        if (mScale == 1f) {
            setScaleType(mBaseScaleType);
            return;
        }
        mMatrix.postScale(applied, applied, focusX, focusY);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mZoomEnabled) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        if (mScaleDetector.isInProgress() || event.getPointerCount() > 1) {
            return true;
        }
        // Returning true on ACTION_DOWN keeps the view receiving the rest of the gesture, so the
        // detector can see a second finger.
        return super.onTouchEvent(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
