/*
 * Draws a two-colour horizontal bar that splits its width between a home rate and its complement.
 * setHomeRate stores the rate, derives the away rate as 1 minus it, and requests a redraw.
 * onMeasure records the drawable width inside the padding and the measured height, and onDraw uses
 * these to lay the line along the vertical middle. Colours and stroke width come from styled
 * attributes, with white, black and 4dp as defaults.
 */
package com.braravex.deepcube.live.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.braravex.xiaoning.R;

public class AnalyzeHorizontalProgress extends View {

    private final int default_progress_color = 0xffffffff;
    private final int default_normal_color = Color.rgb(0, 0, 0);

    private final int default_max = 100;
    private double mAwayRate;
    private double mHomeRate;
    /**
     * Field initialisers run after View's constructor, so getResources() works here, and this
     * default exists before initByAttributes reads it.
     */
    private final float default_stroke_width = dp2px(getResources(), 4);

    private int progressStrokeColor;
    private int normalStrokeColor;
    private float strokeWidth;

    private Paint mProgressPaint;
    private Paint mNormalPaint;

    /**
     * Width between the left and right padding; it is set in onMeasure and used as the full length
     * of the bar.
     */
    public int mRealWidth;
    public int measuredHeight;

    public AnalyzeHorizontalProgress(Context context) {
        this(context, null);
    }

    public AnalyzeHorizontalProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalyzeHorizontalProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources.Theme theme = context.getTheme();
        // 获取自定义属性
        final TypedArray array = theme.obtainStyledAttributes(attrs, R.styleable.AnalyzeHorizontalProgress, defStyleAttr, 0);
        // 初始化自定义的属性
        initByAttributes(array);
        // 回收
        array.recycle();
        // 初始化画笔
        initPainters();
    }

    /**
     * dp转px
     *
     * @param resources
     * @param dp
     * @return
     */
    public float dp2px(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        // Adds half a pixel but returns a float without rounding: 4dp at density 2.0 gives 8.5.
        return dp * scale + 0.5f;
    }

    /**
     * 初始化自定义属性
     *
     * @param array
     */
    protected void initByAttributes(TypedArray array) {
        progressStrokeColor = array.getColor(R.styleable.AnalyzeHorizontalProgress_analyze_horizontal_progress_color, default_progress_color);
        normalStrokeColor = array.getColor(R.styleable.AnalyzeHorizontalProgress_analyze_horizontal_normal_color, default_normal_color);
        strokeWidth = array.getDimension(R.styleable.AnalyzeHorizontalProgress_analyze_horizontal_stroke_width, default_stroke_width);
    }

    /**
     * 初始化画笔
     */
    protected void initPainters() {
        mProgressPaint = new Paint();
        mProgressPaint.setColor(progressStrokeColor);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeWidth(strokeWidth);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        // Round caps reach half the stroke width past each end of a line, and this holds for both
        // paints.
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);

        mNormalPaint = new Paint();
        mNormalPaint.setColor(normalStrokeColor);
        mNormalPaint.setAntiAlias(true);
        mNormalPaint.setStrokeWidth(strokeWidth);
        mNormalPaint.setStyle(Paint.Style.STROKE);
        mNormalPaint.setStrokeCap(Paint.Cap.ROUND);
    }


    /**
     * 设置主队概率
     *
     * @param homeRate
     */
    public void setHomeRate(double homeRate) {
        mHomeRate = homeRate;
        // With home 0.7 the away rate becomes 0.3, within floating-point error. Both rates stay 0
        // until this is first called.
        mAwayRate = 1 - mHomeRate;
        // postInvalidate lets this setter be called from a thread other than the UI thread.
        postInvalidate();
    }


    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight;
        int widthVal = MeasureSpec.getSize(widthMeasureSpec);
        int heightVal = MeasureSpec.getSize(heightMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);

        if (heightModel == MeasureSpec.EXACTLY) {//具体值
            defaultHeight = heightVal;
        } else {//wrap_content
            // Without an exact height, the bar needs the padding plus the truncated stroke width.
            // Padding of 2 and 2 with an 8.5 px stroke gives 12, and AT_MOST then caps that at the
            // given size.
            defaultHeight = getPaddingBottom() + getPaddingTop() + (int) strokeWidth;
            if (heightModel == MeasureSpec.AT_MOST) {
                defaultHeight = Math.min(defaultHeight, heightVal);
            }
        }

        // The width is always the spec size, whatever the mode.
        setMeasuredDimension(widthVal, defaultHeight);
        mRealWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        measuredHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        int paddingLeft = getPaddingLeft();
        // Moves the origin to the left padding and the vertical middle, so every line below is
        // drawn at y = 0.
        canvas.translate(paddingLeft, measuredHeight / 2);
        // Before setHomeRate is called both rates are 0, so this first branch draws the whole bar
        // in the progress colour.
        if (mAwayRate == 0d) {//客队概率为0
            canvas.drawLine(0, 0, mRealWidth, 0, mProgressPaint);
            canvas.restore();
        } else if (mHomeRate == 0d) {//主队概率为0
            // A home rate of exactly 0 leaves the whole bar in the normal colour.
            canvas.drawLine(0, 0, mRealWidth, 0, mNormalPaint);
            canvas.restore();
        } else {
            // The progress segment starts at the left and covers the home share: with mRealWidth
            // 300 and home 0.4 it ends at 120. The clamp keeps a rate above 1 inside the bar.
            int mAwayDrawWidth = (int) (mHomeRate * mRealWidth);
            if (mAwayDrawWidth >= mRealWidth) {
                mAwayDrawWidth = mRealWidth;
            }
            // The full bar is drawn in the normal colour first, so the progress segment painted
            // next lies on top of it.
            canvas.drawLine(0, 0, mRealWidth, 0, mNormalPaint);

            canvas.drawLine(0, 0, mAwayDrawWidth, 0, mProgressPaint);
            canvas.restore();
        }
    }
}
