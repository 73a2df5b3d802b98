/*
 * Draws one vertical bar that grows up from the bottom of the padded area, with height
 * proportional to progress divided by max. The constructor reads the initial progress, max and
 * colour from attributes, then builds the paint. setProgress shows the bar at full computed height
 * right away. setProgressByAnim resets the animation fraction to 0 and starts a one-second bounce
 * animation that scales the height up to full. onMeasure records the inner size that
 * drawVerticalBar reads, and onDraw shifts the canvas by the padding.
 */
package com.braravex.deepcube.live.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;

import com.braravex.xiaoning.R;

/**
 * 自定义View   垂直进度条
 * mPaint设置相关定制化属性
 *
 *  <declare-styleable name="VerticalBarProcress">
 *         <attr name="vertical_bar_progress" format="integer"/> //初始进度
 *         <attr name="vertical_bar_max" format="integer"/> //最大值
 *         <attr name="vertical_bar_color" format="color"/> //颜色
 *     </declare-styleable>
 * setProgress(int max, int progress) 设置进程
 * startAnim() 开始动画
 *
 */
public class VerticalBarProcress extends View{

    private int mProgress;
    private final int DEFAULT_PROGRESS = 0;

    private int mMax;
    private final int DEFAULT_MAX = 100;

    private RectF mRectF;

    private Paint mPaint;
    private int mColor;
    private final int DEFAULT_COLOR = Color.RED;

    private float mRealWidth;  //不包含padding
    private float mRealHeight;  //不包含padding
    /**
     * This fraction multiplies the bar's computed height; 1 draws it at full height.
     */
    private float animPercent = 0;  //动画执行的百分比

    public VerticalBarProcress(Context context) {
        this(context,null);
    }

    public VerticalBarProcress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalBarProcress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes must be read before initPaint, because the paint takes its colour from
        // mColor.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,R.styleable.VerticalBarProcress,defStyleAttr,0);
        initByAttributes(typedArray);
        typedArray.recycle();

        initPaint();
    }

    private void initByAttributes(TypedArray typedArray){
        mProgress = typedArray.getInteger(R.styleable.VerticalBarProcress_vertical_bar_progress, DEFAULT_PROGRESS);
        mMax = typedArray.getInteger(R.styleable.VerticalBarProcress_vertical_bar_max,DEFAULT_MAX);
        mColor = typedArray.getColor(R.styleable.VerticalBarProcress_vertical_bar_color,DEFAULT_COLOR);

        // Routing the XML values through setProgress sets animPercent to 1, so the initial
        // progress shows without animation.
        setProgress(mMax,mProgress);
    }
    private void initPaint(){
        mPaint = new Paint();
        // The colour is fixed once the paint is built here; no method changes it afterwards.
        mPaint.setColor(mColor);  //initByAttributes中获得
        mPaint.setAntiAlias(true);  //抗锯齿
        mPaint.setDither(true); //防抖动

        mRectF = new RectF();
    }

    public void setProgress(int max,int progress){
        // If an animator from startAnim is still running, its updates keep overwriting animPercent
        // until it ends.
        animPercent = 1;
        mMax = max;
        mProgress = progress;
        postInvalidate(); //可在子线程中调用
    }

    public void setProgressByAnim(int max,int progress){
        // The bar collapses to zero height until the first animation frame arrives.
        animPercent = 0;
        mMax = max;
        mProgress = progress;
        startAnim();
    }

    public void startAnim(){
        // Each call creates a new animator. Earlier animators are not cancelled and also write
        // animPercent until they finish.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //简单明了的赋值方式
                animPercent = (float) animation.getAnimatedValue();
                //重新绘制重要方法
                //Android中有两个刷新页面的方法，
                // invalidate和postInvalidate
                //他们的区别是：
                //调用 invalidate ()，提请一个重画请求，
                // 需要在UI线程中执行，否则会报异常，重回函数
                //调用 postInvalidate()，提请一个重画请求，
                // 但是该方法可以在非UI线程中执行，或者在子线程中执行
                //所以在开发中要灵活选择，其实也很简这两个方法的关系就好像 handle.send 与 handle.post.
                postInvalidate();
            }
        });

        valueAnimator.setDuration(1000);
        // The bounce interpolator makes the bar reach full height, drop back and rise again before
        // settling at 1.
        valueAnimator.setInterpolator(new BounceInterpolator());
        valueAnimator.start();
    }

    private int getProgress() {
        return mProgress;
    }
    private int getMax() {
        return mMax;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Spec sizes are taken regardless of mode, so wrap_content fills the available space just
        // like match_parent.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);

        // The inner size excludes padding and is read by drawVerticalBar, so drawing must happen
        // after measurement.
        mRealWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        mRealHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        // After this translate, drawing at (0,0) lands just inside the padding.
        canvas.translate(getPaddingLeft(),getPaddingTop());

        drawVerticalBar(canvas);

        canvas.restore();
    }

    private void drawVerticalBar(Canvas canvas){

        //计算进度比例
        float position;
        // A max of 0 would make the float division below infinite, so the bar is drawn at full
        // height instead.
        if(getMax()==0){
            position = mRealHeight;
        }else {
            // Example: progress 30, max 100 and an inner height of 200 give a position of 60. With
            // animPercent 0.5 the top is 200 - 30 = 170, so the bar covers 170 to 200.
            position = getProgress() * 1.0f / getMax() * 1.0f * mRealHeight;
        }

        mRectF.left = 0; //左侧右移
        mRectF.top = mRealHeight - animPercent * position; //顶部下移
        mRectF.right = mRealWidth; //右侧左移
        mRectF.bottom =  mRealHeight; //底部上移

        // The corners are rounded with a 2px radius in both directions.
        canvas.drawRoundRect(mRectF,2,2,mPaint);
    }
}
