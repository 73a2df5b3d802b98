/*
 * Draws a row of small dots plus a larger focus image that slides and spins from dot to dot to
 * mark the current position. initPoints builds the row and the overlay. A layout listener then
 * waits until the first dot has a real screen position, parks the focus image over it and hides
 * that dot; until then changeSelectedPoint ignores calls. After that, changeSelectedPoint works
 * out the target x from screen positions and either runs anim or jumps straight there when moving
 * between the two end dots. The dot under the focus image is kept INVISIBLE.
 */
package com.braravex.zqmf.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.braravex.zqmf.R;

/**
 * Description：带移动动画的位置指示点
 */
public class IndexAnimPointView extends RelativeLayout {
    private LinearLayout pointBox;
    private int focusImageID;
    /**
     * animX is the focus image's current x relative to this view; nextX is where it goes next.
     */
    private float animX,nextX;
    /**
     * Index of the dot currently covered by the focus image.
     */
    private int unfocusImageID, defualtIndex;
    private ImageView animImg;
    private int marginWidth = 20;
    /**
     * True until the first layout has placed the focus image; changeSelectedPoint does nothing
     * while it is true.
     */
    private boolean isIndex = true;
    /**
     * Set by a direct end-to-end jump so that a still-running animation's end handler snaps the
     * image back to animX.
     */
    private boolean isNoAnim = false;

    public IndexAnimPointView(Context context) {
        super(context);
    }

    public IndexAnimPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexAnimPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initPoints(Context context, int len, int defIndex) {
        initPoints(context, len, defIndex, R.drawable.point_blu0_focus, R.drawable.point_blu1_focus);
    }

    /**
     * Rebuilds all children: len dots of 20x20 px with 20 px side margins in a centered row, plus
     * a 30x30 focus image over them. Selection always restarts at index 0, and isIndex is reset so
     * the listener places the image again. At least one dot is needed, because the listener is
     * attached to the first one.
     */
    public void initPoints(Context context, int len, int defIndex, int unfocusImageID, int focusImageID) {
        pointBox = new LinearLayout(context);
        RelativeLayout.LayoutParams bpm = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        pointBox.setLayoutParams(bpm);
        pointBox.setGravity(Gravity.CENTER);
        bpm.addRule(CENTER_VERTICAL);
        this.unfocusImageID = unfocusImageID;
        this.focusImageID = focusImageID;
        isIndex = true;
        defualtIndex = 0;
        for (int i = 0; i < len; i++) {
            ImageView iv = new ImageView(context);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            param.setMargins(marginWidth, 0, marginWidth, 0);
            param.width = 20;
            param.height = 20;
            iv.setLayoutParams(param);
            iv.setBackgroundResource(this.unfocusImageID);
            pointBox.addView(iv);
        }
        removeAllViews();
        this.animImg = new ImageView(context);
        LayoutParams ayparams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ayparams.setMargins(marginWidth, 0, marginWidth, 0);
        ayparams.width = 30;
        ayparams.height = 30;
        animImg.setImageResource(this.focusImageID);
        animImg.setLayoutParams(ayparams);
        ayparams.addRule(CENTER_VERTICAL);
        addView(pointBox);
        addView(animImg);
        addLisnter();
    }

    private void addLisnter(){
        // The listener stays registered; the isIndex guard turns it into a no-op after the first
        // successful placement.
        pointBox.getChildAt(0).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(isIndex){
                    int [] location = new int[2];
                    pointBox.getChildAt(0).getLocationOnScreen(location);
                    // Subtracting 5 centers the 30 px image over a 20 px dot, since (30 - 20) / 2
                    // = 5. A non-positive result means the dot is not laid out yet, so placement
                    // waits for a later layout pass.
                    animX = location[0]-5;
                    if (animX > 0){
                        // Turns the screen x into an x inside this view, the coordinate that setX
                        // uses.
                        animX -= getScreenX(IndexAnimPointView.this);
                        animImg.setX(animX);
                        pointBox.getChildAt(0).setVisibility(INVISIBLE);
                        isIndex=false;
                    }
                }
            }
        });
    }
    public void changeSelectedPoint(int newIndex){
        if(!isIndex) {
            if (newIndex == defualtIndex) {
                return;
            }
            isNoAnim = false;
            int count = Math.abs(defualtIndex - newIndex);
            boolean isleft = defualtIndex < newIndex ? true : false;
            // With exactly two dots it always animates; with more, it skips the animation only
            // when the old and new index are both end dots. With 4 dots, 0 to 3 jumps, while 0 to
            // 1 or 2 to 3 animates.
            boolean isAnim = pointBox.getChildCount() == 2 ? true : (defualtIndex == 0 || defualtIndex == (pointBox.getChildCount() - 1)) && (newIndex == 0 || newIndex == (pointBox.getChildCount() - 1)) == true ? false : true;
            nextX = getScreenX((ImageView)pointBox.getChildAt(newIndex)).intValue() - getScreenX(this).intValue() - 5;
            pointBox.getChildAt(defualtIndex).setVisibility(VISIBLE);
            defualtIndex = newIndex;
            if (isAnim) {
                anim(isleft);
            } else {
                // With more than two dots, an end-to-end move has count equal to childCount - 1 (3
                // for 4 dots), so this branch swaps which end dot is hidden and moves the image
                // without a tween.
                if (count == pointBox.getChildCount() - 1) {
                    animX = nextX;
                    if (!isleft) {
                        pointBox.getChildAt(pointBox.getChildCount() - 1).setVisibility(VISIBLE);
                        pointBox.getChildAt(0).setVisibility(INVISIBLE);
                    } else {
                        pointBox.getChildAt(pointBox.getChildCount() - 1).setVisibility(INVISIBLE);
                        pointBox.getChildAt(0).setVisibility(VISIBLE);
                    }
                    isNoAnim = true;
                    animImg.setX(animX);
                }
            }
        }

    }



    /**
     * Tweens x from animX to nextX while turning a full rotation over 800 ms, forward when moving
     * to a higher index and backward otherwise. animX is updated at once, so the next move starts
     * from this target. Runs after defualtIndex already holds the new index.
     */
    private void anim(boolean isleft){
        ObjectAnimator h1 = ObjectAnimator.ofFloat(animImg, "x", animX,nextX);
        animX = nextX;
        ObjectAnimator r = ObjectAnimator.ofFloat(animImg, "rotation", isleft ? 0 : 360, isleft ? 360 : 0);
        AnimatorSet animForSet = new android.animation.AnimatorSet();
        animForSet.play(h1).with(r);
        animForSet.setDuration(800);
        animForSet.start();
        if(isleft) {
            // Reveals the dot next to the target on the side the image comes from; the target dot
            // is hidden when the animation ends.
            pointBox.getChildAt(defualtIndex - 1).setVisibility(VISIBLE);
        }else {
            pointBox.getChildAt(defualtIndex + 1).setVisibility(VISIBLE);
        }
        animForSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                pointBox.getChildAt(defualtIndex).setVisibility(INVISIBLE);
                if(isNoAnim){
                    animImg.setX(animX);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private Integer getScreenX(View v){
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        return loc[0];
    }
}
