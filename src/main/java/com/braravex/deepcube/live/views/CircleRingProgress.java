/*
 * Draws a pie chart of three shares and then covers its middle with a filled circle, so the result
 * looks like a ring. Each wedge is drawn on a smaller square than the one before, so the three
 * parts step inward. Shares and colors come from styled attributes at construction and can be
 * changed later. setProgress redraws at full size, while setProgressByAnim grows every wedge from
 * zero. The sum of the shares is kept in mMax, and each wedge sweeps its fraction of 360 degrees
 * times animPercent. onMeasure must run before onDraw, since it fills in the radii and the three
 * rectangles that drawing reads.
 */
package com.braravex.deepcube.live.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.braravex.xiaoning.R;

import java.util.ArrayList;
import java.util.List;

public class CircleRingProgress extends View {
    private final int DEFAULT_WIN_PROGRESS = 0;// 第一部分进度
    private final int DEFAULT_DRAW_PROGRESS = 0;// 第二部分进度
    private final int DEFAULT_LOSE_PROGRESS = 0;// 第三部分进度

    private final int DEFAULT_WIN_COLOR = Color.RED;// 第一部分颜色
    private final int DEFAULT_DRAW_COLOR = Color.GREEN;// 第二部分颜色
    private final int DEFAULT_LOSE_COLOR = Color.BLUE;// 第三部分颜色
    private final int DEFAULT_CENTER_COLOR = Color.WHITE;// 中间圆的颜色

    private int mWinProgress;// 第一部分进度

    private int mDrawProgress;// 第二部分进度

    private int mLoseProgress;// 第三部分进度

    private int mWinColor;// 第一部分颜色

    private int mDrawColor;// 第二部分颜色

    private int mLoseColor;// 第三部分颜色

    private int mCenterColor;// 中间圆颜色

    /**
     * Sum of the three shares, recomputed whenever they change; zero makes drawCircleRing draw
     * equal wedges.
     */
    private int mMax = 0;// 最大进度

    private int mRealWidth;// 控件实际宽度

    private float mRidius;// 外圆半径
    private float mCenterRadius;// 内圆半径

    // 第一部分，第二部分，第三部分的Rectf
    private RectF mWinRectf, mDrawRectf, mLoseRectf;

    private Paint mRingPaint, mCenterPaint;

    /**
     * Colors in drawing order win, draw, lose; the list index also picks the share and rectangle
     * in drawCircleRing.
     */
    List<Integer> mColors=new ArrayList<>();

    private ValueAnimator mValueAnimator;
    /**
     * Scale from 0 to 1 applied to every sweep angle; 1 means the full shares are drawn.
     */
    private float animPercent=0;

    public CircleRingProgress(Context context) {
        this(context,null);
    }

    public CircleRingProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CircleRingProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleRingProgress, defStyleAttr, 0);
        initByAttributes(typedArray);
        initPaint();
    }

    protected void initByAttributes(TypedArray typedArray) {
        //初始默认值给0, 保证最初绘制时的最大进度是360度
        this.mWinProgress = typedArray.getInteger(R.styleable.CircleRingProgress_ring_progress_win, DEFAULT_WIN_PROGRESS);
        this.mDrawProgress = typedArray.getInteger(R.styleable.CircleRingProgress_ring_progress_draw, DEFAULT_DRAW_PROGRESS);
        this.mLoseProgress = typedArray.getInteger(R.styleable.CircleRingProgress_ring_progress_lose, DEFAULT_LOSE_PROGRESS);
        this.mWinColor = typedArray.getColor(R.styleable.CircleRingProgress_ring_win_color, DEFAULT_WIN_COLOR);
        this.mDrawColor = typedArray.getColor(R.styleable.CircleRingProgress_ring_draw_color, DEFAULT_DRAW_COLOR);
        this.mLoseColor = typedArray.getColor(R.styleable.CircleRingProgress_ring_lose_color, DEFAULT_LOSE_COLOR);
        this.mCenterColor = typedArray.getColor(R.styleable.CircleRingProgress_ring_center_color, DEFAULT_CENTER_COLOR);

        mColors.add(mWinColor);
        mColors.add(mDrawColor);
        mColors.add(mLoseColor);

        setMax(mWinProgress + mDrawProgress + mLoseProgress);
        setProgress(mWinProgress, mDrawProgress, mLoseProgress);

        typedArray.recycle();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);// 抗锯齿
        mRingPaint.setDither(true);// 开启抖动

        mCenterPaint = new Paint();
        mCenterPaint.setColor(mCenterColor);// 内圆颜色
        mCenterPaint.setAntiAlias(true);
        mCenterPaint.setDither(true);

        mWinRectf = new RectF();
        mDrawRectf = new RectF();
        mLoseRectf = new RectF();
    }

    /**
     * 设置最大值
     */
    private void setMax(int max) {
        mMax = max;
    }

    /**
     * 设置进度
     */
    public void setProgress(int winProgress,int drawProgress,int loseProgress) {
        mWinProgress = winProgress;
        mDrawProgress = drawProgress;
        mLoseProgress = loseProgress;
        if(mValueAnimator!=null&&mValueAnimator.isRunning()){
            mValueAnimator.cancel();
        }
        // Draws the new shares at full size right away, replacing any animation that was under
        // way.
        animPercent=1f;
        setMax(mWinProgress + mDrawProgress + mLoseProgress);
        invalidate();
    }

    public void setProgressByAnim(int winProgress,int drawProgress,int loseProgress) {
        mWinProgress = winProgress;
        mDrawProgress = drawProgress;
        mLoseProgress = loseProgress;
        // The sum is updated before the animation starts so the first frame already divides by the
        // new total.
        setMax(mWinProgress + mDrawProgress + mLoseProgress);
        startAnim();//开始动画
    }

    /**
     * 获取第一部分已有进度
     */
    private float getWinProcress() {
        // Returned as float so procress / getMax() in drawCircleRing divides in floating point;
        // with ints, 1 / 4 would give 0.
        return mWinProgress;
    }

    /**
     * 获取第二部分已有进度
     */
    private float getDrawProcress() {
        return mDrawProgress;
    }

    /**
     * 获取第三部分已有进度
     */
    private float getLoseProcress() {
        return mLoseProgress;
    }

    /**
     * 获取最大进度
     */
    private float getMax() {
        return mMax;
    }

    public void startAnim(){
        if(mValueAnimator!=null&&mValueAnimator.isRunning()){
            mValueAnimator.cancel();
        }
        // Reset to 0 so the first frame draws no wedges; each update then stores the eased value
        // and redraws over 600 ms.
        animPercent=0f;
        mValueAnimator=ValueAnimator.ofFloat(0f,1f);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animPercent=(float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mValueAnimator.setDuration(600);
        mValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mValueAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.max(widthSize, heightSize);// 既然是圆，在同时有宽和高的情况下，这里取最大值
        setMeasuredDimension(size, size);
        // Padding is subtracted horizontally only, and this content width is used for both axes;
        // for example, a 180 px content width gives an outer radius of 90 and an inner circle
        // radius of 30.
        mRealWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        mRidius = mRealWidth / 2;
        mCenterRadius = mRidius / 3;

        // 设置第一，第二，第三部分Rectf
        mWinRectf.set(mRealWidth / 2 - mRidius, mRealWidth / 2 - mRidius, mRealWidth , mRealWidth );// 设置第一部分位置
        // With radius 90, this rectangle is inset 10 px on each side and the next one 20 px, so
        // each later wedge is shorter than the one before.
        mDrawRectf.set(mWinRectf.left + mRidius / 9, mWinRectf.top + mRidius / 9, mWinRectf.right - mRidius / 9, mWinRectf.bottom - mRidius / 9);// 设置第二部分位置，位于第一部分的内侧，周围缩进半径的1/9
        mLoseRectf.set(mWinRectf.left + mRidius * 2 / 9, mWinRectf.top + mRidius * 2 / 9, mWinRectf.right - mRidius * 2 / 9, mWinRectf.bottom - mRidius * 2 / 9);// 设置第三部分位置，位于第二部分的内侧，周围缩进半径的2/9
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 为了保证无论padding取何值，整个圆都能正常绘制在空间内
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());// 移动坐标系到Padding值的位置
        drawCircleRing(canvas);// 画第一、二、三部分

        // 画内圆
        canvas.drawCircle(mRealWidth / 2, mRealWidth / 2, mCenterRadius, mCenterPaint);
        canvas.restore();
    }

    private void drawCircle(Canvas canvas) {
    }

    /**
     * 画第一、二、三部分
     *
     * @param canvas：画布
     */
    private void drawCircleRing(Canvas canvas) {
        // -90 degrees is 12 o'clock; the wedges follow clockwise, each starting where the previous
        // one ended.
        float startAngle=-90f;

        for(int i=0;i<mColors.size();i++){
            float procress;
            RectF currentRectf;

            if(i==0){
                procress=getWinProcress();
                currentRectf=mWinRectf;
            }else if(i==1){
                procress=getDrawProcress();
                currentRectf=mDrawRectf;
            }else{
                procress=getLoseProcress();
                currentRectf=mLoseRectf;
            }

            float sweepAngle;
            // With no shares at all, each of the three wedges gets 360 / 3 = 120 degrees, so an
            // empty chart still shows a full circle.
            if(getMax()==0) {
                sweepAngle = (360 / (mColors.size())) * animPercent;
            }else{
                // For example, shares 2, 1 and 1 give mMax 4 and sweeps of 180, 90 and 90 degrees
                // at animPercent 1, or half of each midway through the animation.
                sweepAngle=(procress/getMax())*360*animPercent;
            }


            mRingPaint.setColor(mColors.get(i));
            // useCenter true draws filled pie slices out of the rectangle's center; the inner
            // circle drawn afterwards in onDraw hides their tips.
            canvas.drawArc(currentRectf, startAngle, sweepAngle, true, mRingPaint);
            startAngle=startAngle+sweepAngle;
        }
    }

    /**
     * dp转px工具类函数
     *
     * @param dp dp值
     */
    public static float dp2px(Resources resource, float dp) {
        final float scale = resource.getDisplayMetrics().density;
        // Adds half a pixel so a caller that casts to int gets the nearest value: 1 dp at density
        // 2.625 gives 3.125, which casts to 3.
        return dp * scale + 0.5f;
    }

    /**
     * sp转px工具类函数
     *
     * @param sp sp值
     */
    public static float sp2px(Resources resources, float sp) {
        final float scale = resources.getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the update listener from calling invalidate after the view has left the window.
        if(mValueAnimator!=null&&mValueAnimator.isRunning()){
            mValueAnimator.cancel();;
        }
    }
}
