/*
 * Draws a goal image stretched across the view's padded area and, once a position is set, a ball
 * image centered on that point. The constructor decodes both bitmaps and records their pixel
 * sizes. onMeasure takes the width it is given and picks a height that keeps the goal image's
 * aspect ratio, then stores the padded size that onDraw uses. setPoint is the only way to place
 * the ball, and it triggers a redraw.
 */
package com.braravex.deepcube.live.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.braravex.xiaoning.R;

/**
 * 球门信息
 */

public class FootballDoorFieldView extends View {

    /**
     * 球门
     */
    private Bitmap mGoalDoorBitmap;

    /**
     * 足球
     */
    private Bitmap mBallBitmap;
    /**
     * 球门shape
     */
    private RectF mRectFBg;
    /**
     * 约束的窗口宽
     */
    private float mRealWidth;
    /**
     * 约束的窗口高
     */
    private float mRealHeight;
    /**
     * 球门与足球宽高
     */
    private int mDoorWidth, mDoorHeight, mBallWidth, mBallHeight;

    /**
     * 足球点位
     */
    private Point mPoint;

    /**
     * bitmap画笔
     */
    private Paint mBitmapPaint;

    public FootballDoorFieldView(Context context) {
        this(context, null);
    }

    public FootballDoorFieldView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballDoorFieldView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initPaint();
    }

    private void init() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // One Options object is reused for both decodes. Its out fields are read right after each
        // decode, so each size is captured before the next decode overwrites it.
        mGoalDoorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cubee_aiball_icon_football_goal_door, options);
        mDoorWidth = options.outWidth;
        mDoorHeight = options.outHeight;

        mBallBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cubee_aiball_icon_soccer_ball, options);
        mBallWidth = options.outWidth;
        mBallHeight = options.outHeight;

    }

    private void initPaint() {
        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);
        mBitmapPaint.setDither(true);
    }

    /**
     * Coordinates are in pixels from the top-left of the padded area, since onDraw translates the
     * canvas by the padding first. postInvalidate schedules the redraw, so this can be called off
     * the UI thread.
     */
    public void setPoint(int x, int y) {
        mPoint = new Point(x, y);
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height follows the goal image's ratio: a 600x300 goal at width 1080 gives 300*1080/600 =
        // 540. The product is computed before the division, so the result is truncated only once.
        // Any height the parent asks for is ignored.
        setMeasuredDimension(width, mDoorHeight * width / mDoorWidth);

        mRealWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        mRealHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());

        mRectFBg = new RectF(0, 0, mRealWidth, mRealHeight);

        canvas.drawBitmap(mGoalDoorBitmap, null, mRectFBg, mBitmapPaint);

        if (mPoint != null) {
            // The ball is drawn at its decoded size, centered on the point. A 40x40 ball at (100,
            // 50) fills 80..120 across and 30..70 down. Half sizes use integer division, so an odd
            // width such as 41 gives a 40-pixel box.
            RectF rectF = new RectF(mPoint.x - mBallWidth / 2,
                    mPoint.y - mBallHeight / 2,
                    mPoint.x + mBallWidth / 2,
                    mPoint.y + mBallHeight / 2);
            canvas.drawBitmap(mBallBitmap, null, rectF, mBitmapPaint);
        }

        canvas.restore();
    }
}
