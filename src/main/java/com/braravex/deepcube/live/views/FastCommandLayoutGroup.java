/*
 * Shows a quick-command banner with a tag and a hint, and stays hidden until a command is set.
 * setFastCommand shows or hides it at once, while setFastCommandByAnim slides it in from the left
 * screen edge or out to it. A null command clears both texts and hides the banner. The close
 * button clears the command without animation and then tells the registered listener. The text
 * views are found in onFinishInflate, which runs only when this view itself is inflated from XML,
 * so that must happen before either setter is called.
 */
package com.braravex.deepcube.live.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.deepcube.live.bean.FastCommandSection;
import com.braravex.xiaoning.R;

public class FastCommandLayoutGroup extends FrameLayout implements View.OnClickListener{
    private ImageView mIvClose;
    private TextView mTvTag,mTvHint;
    private int mAnimDuration=150;
    private OnFastCommandListener mOnFastCommandListener;

    private FastCommandSection.ItemsBean mFastCommand;

    public void setOnFastCommandListener(OnFastCommandListener onFastCommandListener){
        mOnFastCommandListener=onFastCommandListener;
    }

    public FastCommandLayoutGroup(Context context) {
        this(context,null);
    }

    public FastCommandLayoutGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FastCommandLayoutGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater=LayoutInflater.from(context);
        // Starts hidden so nothing shows until a command is set.
        setVisibility(View.GONE);
        layoutInflater.inflate(R.layout.cubee_aiball_layout_fastcommand,this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvTag=findViewById(R.id.tv_tag);
        mTvHint=findViewById(R.id.tv_hint);
        mIvClose=findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
    }

    public void setFastCommandByAnim(@Nullable FastCommandSection.ItemsBean fastCommand){
        mFastCommand=fastCommand;
        refreshUI(fastCommand);
        showFastCommandByAnim(mFastCommand!=null);
    }

    public void setFastCommand(@Nullable FastCommandSection.ItemsBean fastCommand){
        mFastCommand=fastCommand;
        refreshUI(fastCommand);
        showFastCommand(mFastCommand!=null);
    }

    private void refreshUI(@Nullable FastCommandSection.ItemsBean fastCommand){
        // A title "abc" shows as "#abc#"; a null command empties both texts.
        mTvTag.setText(fastCommand!=null? "#"+fastCommand.title+"#" :"");
        mTvHint.setText(fastCommand!=null? fastCommand.hint:"");
    }

    private void showFastCommandByAnim(boolean isShow){
        if(isShow) {
            setVisibility(View.VISIBLE);
            // Slides in from one full screen width off to the left to its resting place, starting
            // after a delay equal to the 150 ms duration.
            int width = DeviceUtil.getScreenPixelsWidth(getContext());
            PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat("translationX", -width, 0);
            ObjectAnimator containerAnimator = ObjectAnimator.ofPropertyValuesHolder(this, propertyValuesHolder);
            containerAnimator.setStartDelay(mAnimDuration);
            containerAnimator.setDuration(mAnimDuration);
            containerAnimator.start();
        }else{
            int width = DeviceUtil.getScreenPixelsWidth(getContext());
            PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat("translationX",0, -width);
            ObjectAnimator containerAnimator = ObjectAnimator.ofPropertyValuesHolder(this, propertyValuesHolder);
            containerAnimator.setDuration(mAnimDuration);
            containerAnimator.start();
            // At the end of the slide-out the view stays visible if a new command was set while it
            // was moving.
            containerAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if(mFastCommand==null)
                        setVisibility(View.GONE);
                }
            });

        }
    }

    private void showFastCommand(boolean isShow){
        if(isShow){
            setVisibility(View.VISIBLE);
        }else{
            setVisibility(View.GONE);

        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.iv_close){
            // Hides at once, without animation, before the listener is told.
            setFastCommand(null);
            if(mOnFastCommandListener!=null)
                mOnFastCommandListener.onClose();
        }
    }

    public interface OnFastCommandListener{
        void onClose();
    }

}
