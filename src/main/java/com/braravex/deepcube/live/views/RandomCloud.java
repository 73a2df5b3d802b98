/*
 * Shows up to ten keyword bubbles at random spots inside this layout and can make them bob up and
 * down. addKeywords stores the texts, and go2Show rebuilds the bubbles from them. startFloatAnim
 * gives each current bubble its own endless vertical animator. mFloating remembers whether
 * floating is on, so a later go2Show restarts it for the fresh bubbles. mAnimators holds the
 * running animators, so every rebuild, cancel or detach stops them first.
 */
package com.braravex.deepcube.live.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Cloud of keyword bubbles at random places that float up and down; tapping one hands its
 * TextView to the item click listener.
 */
public class RandomCloud extends FrameLayout {
    /**
     * Most keywords shown at once.
     */
    private static final int MAX_SHOWN = 10;
    private final ArrayList<String> mKeywords = new ArrayList<>();
    /**
     * Running float animators, one per bubble; cancelAnimators stops them all and forgets them.
     */
    private final List<ObjectAnimator> mAnimators = new ArrayList<>();
    private final Random mRandom = new Random();
    private OnClickListener mOnItemClickListener;
    private boolean mFloating;

    public RandomCloud(Context context) {
        this(context, null);
    }

    public RandomCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the keywords that the next go2Show places.
     */
    public void addKeywords(ArrayList<String> keywords) {
        mKeywords.clear();
        if (keywords != null) {
            mKeywords.addAll(keywords);
        }
    }

    /**
     * Places the keywords at random positions. A positive animType fades them in.
     */
    public void go2Show(final int animType) {
        // Before the first layout the size is 0 and no position could be picked, so the call is
        // posted once; if the size is still 0 when it runs, nothing is shown.
        if (getWidth() == 0 || getHeight() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (getWidth() > 0 && getHeight() > 0) {
                        go2Show(animType);
                    }
                }
            });
            return;
        }
        // Old bubbles and their animators go before the new ones are placed, so repeated calls do
        // not pile up views.
        cancelAnimators();
        removeAllViews();
        int count = Math.min(MAX_SHOWN, mKeywords.size());
        for (int i = 0; i < count; i++) {
            TextView tv = new TextView(getContext());
            tv.setText(mKeywords.get(i));
            // nextInt(4) gives 0 to 3, so sizes run from 13 to 16 sp.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13 + mRandom.nextInt(4));
            tv.setTextColor(0xFFFFFFFF);
            tv.setBackgroundColor(0x66000000);
            int pad = (int) (6 * getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            // The listener is read at tap time, so one set after go2Show still receives taps.
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(v);
                    }
                }
            });
            // Measuring first gives the bubble's size, which the margins below need to keep it
            // inside the cloud.
            tv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The margin leaves room for the whole bubble: a 1080 px wide cloud and a 200 px
            // bubble give a left margin from 0 to 879. Math.max keeps the bound at least 1 for
            // nextInt, so a bubble wider than the cloud sits at 0.
            lp.leftMargin = mRandom.nextInt(Math.max(1, getWidth() - tv.getMeasuredWidth()));
            lp.topMargin = mRandom.nextInt(Math.max(1, getHeight() - tv.getMeasuredHeight()));
            addView(tv, lp);
            if (animType > 0) {
                tv.setAlpha(0f);
                tv.animate().alpha(1f).setDuration(400).start();
            }
        }
        if (mFloating) {
            startFloatAnim();
        }
    }

    /**
     * Lets every shown keyword drift up and down until cancelFloatAnim.
     */
    public void startFloatAnim() {
        mFloating = true;
        cancelAnimators();
        // Bubbles drift 6 dp above and below their place, and each takes 1500 to 2999 ms per
        // sweep, so they move out of step.
        float range = 6 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(getChildAt(i), "translationY", -range, range);
            animator.setDuration(1500 + mRandom.nextInt(1500));
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.start();
            mAnimators.add(animator);
        }
    }

    public void cancelFloatAnim() {
        mFloating = false;
        cancelAnimators();
    }

    private void cancelAnimators() {
        for (ObjectAnimator animator : mAnimators) {
            animator.cancel();
        }
        mAnimators.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimators();
        super.onDetachedFromWindow();
    }
}
