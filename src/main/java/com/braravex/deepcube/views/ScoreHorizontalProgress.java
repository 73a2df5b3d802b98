/*
 * Horizontal match timeline that draws a bar filled in proportion to progress over max and marks
 * events with a tag line and an icon: home events above the bar, away events below it. Callers
 * feed progress, max and the two event lists through public setters and add/cancel methods, and
 * each of these calls postInvalidate. onMeasure fills mRealWidth and measuredHeight, which onDraw
 * and the tap hit test then depend on, so both are valid only after a measure pass.
 * drawEventsPosition and calculateClickPosition map an event minute to an x position with the same
 * formula, shifting second-half minutes at or past max back by max. A tap whose up point lies
 * within 50 px of its down point on both axes chooses the home or away half from its down point
 * and reports the first event within 20 px.
 */
package com.braravex.deepcube.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.deepcube.live.bean.EventBean;
import com.braravex.xiaoning.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 水平进度条
 */

public class ScoreHorizontalProgress extends View {

    /**
     * 画笔
     */
    private Paint mProgressPaint, mBitmapPaint, mNormalPaint, mTagLinePaint;
    /**
     * 控件高度
     */
    public int measuredHeight;
    /**
     * 左侧颜色
     */
    private int progressStrokeColor;

    /**
     * 右侧颜色
     */
    private int normalStrokeColor;
    /**
     * Color of the vertical tag lines. It defaults to the same white as the unfilled bar.
     */
    private int mTagLineColor;


    /**
     * 该数值的宽度将以百分比的形式显示在视图上
     */
    private float progress = 0;
    /**
     * Gap between the far end of a tag line and its icon.
     */
    private float mTagMargin;
    /**
     * Bar length in px: measured width minus horizontal padding. It stays 0 until onMeasure runs.
     */
    public int mRealWidth;
    /**
     * Also used to nudge each mark inward by half its width so the line stays inside the bar.
     */
    private float mTagLineWidth;

    /**
     * Without a listener, taps on event marks are ignored.
     */
    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        mOnEventClickListener = onEventClickListener;
    }

    private OnEventClickListener mOnEventClickListener;


    /**
     * 最大进度
     */
    private float max = 0;
    /**
     * Distance from the bar to the end of each tag line. It defaults to twice the default stroke
     * width.
     */
    private float mTagLineLong;

    /**
     * 默认开始颜色　荧绿色
     */
    private final int default_left_color = Color.rgb(100, 255, 99);

    /**
     * 默认右侧进度颜色 白色
     */
    private final int default_right_color = Color.rgb(255, 255, 255);

    /**
     * 默认最大进度 100
     */
    private final int default_max = 100;


    /**
     * 线宽度
     */
    private float strokeWidth;

    /**
     * Drawn above the bar and hit-tested in the upper half of the view; mAwayEvents is the mirror
     * below.
     */
    private ArrayList<EventBean> mHomeEvents = new ArrayList<>();
    private ArrayList<EventBean> mAwayEvents = new ArrayList<>();
    /**
     * Decoded once in the constructor and chosen per event type in drawEventsPosition.
     */
    private Bitmap mFootbalBitmap;
    private Bitmap mRedCardBitmap;
    private Bitmap mYellowCardBitmap;
    private Bitmap mPenaltyBitmap;
    private Bitmap mYellowRedBitmap;
    /**
     * Down point kept so that ACTION_UP can tell a tap from a drag.
     */
    float downX = 0;
    float downY = 0;

    /**
     * 最小套件大小
     */
    private final int min_size = 100;

    /**
     * 默认画笔宽度 6dp
     */
    private final float default_stroke_width = dp2px(getResources(), 6);


    public ScoreHorizontalProgress(Context context) {
        this(context, null);
    }

    public ScoreHorizontalProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreHorizontalProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before initPainters because the paints copy colors and widths from
        // these fields.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScoreHorizontalProgress, defStyleAttr, 0);
        initByAttributes(typedArray);//初始化属性数据
        //注意这里一定要清空这个对象
        typedArray.recycle();
        initPainters();//初始化画笔
        mFootbalBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.cubee_aiball_icon_football);
        mRedCardBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.cubee_aiball_icon_red_card);
        mYellowCardBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.cubee_aiball_icon_yellow_card);
        mPenaltyBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.cubee_aiball_icon_yellow_card);
        mYellowRedBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.cubee_aiball_icon_yellow_red);

    }

    /**
     * Adds 0.5 for rounding but returns a float, so the half stays; for example, 6 dp at density 3
     * gives 18.5.
     */
    public float dp2px(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }


    /**
     * 属性の设置
     */
    protected void initByAttributes(TypedArray typedArray) {
        //左侧颜色
        progressStrokeColor = typedArray.getColor(R.styleable.ScoreHorizontalProgress_score_horizontal_progress_color, default_left_color);
        //右侧颜色
        normalStrokeColor = typedArray.getColor(R.styleable.ScoreHorizontalProgress_score_horizontal_normal_color, default_right_color);

        mTagLineColor = typedArray.getColor(R.styleable.ScoreHorizontalProgress_score_horizontal_tag_line_color, default_right_color);
        //标签竖线宽度
        mTagLineWidth = typedArray.getDimension(R.styleable.ScoreHorizontalProgress_score_horizontal_tag_line_width, DeviceUtil.dip2px(getContext(), 1));
        //笔触宽度
        strokeWidth = typedArray.getDimension(R.styleable.ScoreHorizontalProgress_score_horizontal_stroke_width, default_stroke_width);
        //标签线与对应图标间的距离
        mTagMargin = typedArray.getDimension(R.styleable.ScoreHorizontalProgress_score_horizontal_tag_margin, dp2px(getResources(), 4));
        //标签竖线长度
        mTagLineLong = typedArray.getDimension(R.styleable.ScoreHorizontalProgress_score_horizontal_tag_line_long, default_stroke_width * 2);

        //最大进度 默认为100
        setMax(typedArray.getInt(R.styleable.ScoreHorizontalProgress_score_horizontal_max, default_max));
        //初始化时左侧的进度 默认为0
        setProgress(typedArray.getInt(R.styleable.ScoreHorizontalProgress_score_horizontal_progress, 0));

    }

    /**
     * 画笔的初始化
     */
    protected void initPainters() {
        //进度部分画笔
        mProgressPaint = new Paint();
        //设置画笔颜色
        mProgressPaint.setColor(progressStrokeColor);
        //设置帮助快速绘制的画笔锯齿
        mProgressPaint.setAntiAlias(true);
        //设置画笔宽度
        mProgressPaint.setStrokeWidth(strokeWidth);
        //设置画笔的样式
        mProgressPaint.setStyle(Paint.Style.STROKE);

        //默认部分画笔
        mNormalPaint = new Paint();
        mNormalPaint.setColor(normalStrokeColor);
        mNormalPaint.setAntiAlias(true);
        mNormalPaint.setStrokeWidth(strokeWidth);
        mNormalPaint.setStyle(Paint.Style.STROKE);

        //标签线画笔
        mTagLinePaint = new Paint();
        mTagLinePaint.setColor(mTagLineColor);
        mTagLinePaint.setAntiAlias(true);
        mTagLinePaint.setStrokeWidth(mTagLineWidth);
        mTagLinePaint.setStyle(Paint.Style.STROKE);
        // A square cap extends the line by half its width at both ends.
        mTagLinePaint.setStrokeCap(Paint.Cap.SQUARE);

        // Plain paint for drawing icon bitmaps.
        mBitmapPaint = new Paint();
    }


    public float getProgress() {
        return progress;
    }

    /**
     * Not clamped here. onDraw clamps a value above max back to max.
     */
    public void setProgress(float leftValue) {
        progress = leftValue;
        postInvalidate();
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        postInvalidate();
    }

    public ArrayList<EventBean> getHomeEvents() {
        return mHomeEvents;
    }

    public void addHomeEvent(EventBean eventBean) {
        this.mHomeEvents.add(eventBean);
        postInvalidate();
    }

    public void addHomeEvents(List<EventBean> eventBeens) {
        this.mHomeEvents.addAll(eventBeens);
        postInvalidate();
    }

    /**
     * Removes the last home event whose type matches the mapped type of the cancel event: "1019"
     * matches "30", "1041" matches "50", "1085" matches "40". Any other type removes nothing.
     * position is overwritten on each match, so with matching "30" events at indices 0 and 3,
     * index 3 is removed.
     */
    public void cancelHomeEvent(EventBean eventBean) {
        int position = -1;
        for (int i = 0; i < mHomeEvents.size(); i++) {
            EventBean eventBeen = mHomeEvents.get(i);
            switch (eventBean.type) {
                case "1019":
                    if (String.valueOf(30).equals(eventBeen.type)) {
                        position = i;
                    }
                    break;
                case "1041":
                    if (String.valueOf(50).equals(eventBeen.type)) {
                        position = i;
                    }
                    break;
                case "1085":
                    if (String.valueOf(40).equals(eventBeen.type)) {
                        position = i;
                    }
                    break;
            }
        }
        if (position != -1) {
            this.mHomeEvents.remove(position);
            postInvalidate();
        }
    }

    public ArrayList<EventBean> getAwayEvents() {
        return mAwayEvents;
    }

    public void addAwayEvent(EventBean eventBean) {
        this.mAwayEvents.add(eventBean);
        postInvalidate();
    }

    public void addAwayEevents(List<EventBean> eventBeens) {
        this.mAwayEvents.addAll(eventBeens);
        postInvalidate();
    }

    /**
     * Same mapping and last-match rule as cancelHomeEvent, applied to the away list.
     */
    public void cancelAwayEvent(EventBean eventBean) {
        int position = -1;
        for (int i = 0; i < mAwayEvents.size(); i++) {
            EventBean eventBeen = mAwayEvents.get(i);
            switch (eventBean.type) {
                case "1019":
                    if (String.valueOf(30).equals(eventBeen.type)) {
                        position = i;
                    }
                    break;
                case "1041":
                    if (String.valueOf(50).equals(eventBeen.type)) {
                        position = i;
                    }
                    break;
                case "1085":
                    if (String.valueOf(40).equals(eventBeen.type)) {
                        position = i;
                    }
                    break;
            }
        }
        if (position != -1) {
            this.mAwayEvents.remove(position);
            postInvalidate();
        }
    }

    /**
     * Leaves max and the listener unchanged.
     */
    public void clearAllData() {
        this.mHomeEvents.clear();
        this.mAwayEvents.clear();
        this.progress = 0;
        postInvalidate();
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return min_size;
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return min_size;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width always takes the spec size. Height comes from the icons unless the parent gives an
        // exact size.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);//获取宽度尺寸
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);//获取高度测量模式
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);//获取高度尺寸
        int width = widthSize;//默认宽度都为xml中的设置值
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {//如果用户指定了高度则直接使用
            height = heightSize;
        } else {//如果用户没有指定则使用默认高度
            int fHeight = mFootbalBitmap.getHeight();
            int rHeight = mRedCardBitmap.getHeight();
            int yHeight = mYellowCardBitmap.getHeight();
            int max = Math.max(Math.max(fHeight, rHeight), yHeight);
            // For example, zero padding, a tallest icon of 40 px, a tag line of 36 px and a margin
            // of 12 px give 88 px.
            height = (int) (getPaddingTop() + getPaddingBottom() + max + mTagLineLong + mTagMargin); //最小高度
            if (heightMode == MeasureSpec.AT_MOST) {//wrap_contents时特殊处理
                height = Math.min(height, heightSize);
            }
        }
        // Doubles the height so the upper half holds home marks and the lower half away marks; an
        // exact height of 50 therefore measures as 100.
        setMeasuredDimension(width, height * 2);//重置高度
        // Cached here because onDraw and the hit test read these fields instead of measuring.
        mRealWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        measuredHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //平移画布
        canvas.save();
        // Moves the origin to the bar's left end at mid-height, so negative y is the home side and
        // positive y the away side.
        canvas.translate(getPaddingLeft(), measuredHeight / 2);
        // Unfilled bar drawn first across the full width. If max is 0, the whole bar is then
        // painted in the progress color and no events are drawn, which avoids dividing by max.
        canvas.drawLine(0, 0, mRealWidth, 0, mNormalPaint);
        //判断合法性
        if (getMax() == 0) {
            //画一条最大进度条
            canvas.drawLine(0, 0, mRealWidth, 0, mProgressPaint);
            canvas.restore();
        } else {
            // setProgress posts another invalidate, so one extra draw follows the clamp.
            if (getProgress() > getMax()) {
                setProgress(getMax());
            }
            //计算进度条长度
            float radio = (getProgress() / getMax());
            // For example, progress 45 with max 90 and width 600 fills 300 px.
            float radioProgress = radio * (float) (mRealWidth);
            if (getProgress() == 0) {
                canvas.drawLine(0, 0, mRealWidth, 0, mNormalPaint);
            } else {
                canvas.drawLine(0, 0, radioProgress, 0, mProgressPaint);
            }


            //画事件标记
            drawEventsPosition(mHomeEvents, canvas, true);
            // Events are drawn only on the branch where max is non-zero.
            drawEventsPosition(mAwayEvents, canvas, false);
            canvas.restore();

        }
    }

    /**
     * Computes each event's x position along the bar and draws its tag line and icon. Events whose
     * type is not 30, 40, 50 or 45 get no bitmap and draw nothing.
     */
    private void drawEventsPosition(ArrayList<EventBean> dataList, Canvas canvas, boolean isHome) {
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                EventBean eventBean = dataList.get(i);
                float time = eventBean.minute;
                // Second-half minutes are counted from the half's start; for example, with max 45,
                // a "2H" minute of 60 becomes 15. A "2H" minute below max is left as it is.
                if ("2H".equals(eventBean.match_period) && time >= getMax()) {
                    time = time - getMax();
                }

                // For example, with max 45, a first-half minute of 47 is placed at 45.
                if (time > getMax()) {//如果超出最大比赛时间
                    time = getMax();
                }
                // 计算相对于总时间的比例
                float progressRadio = time / getMax();

                // 计算在画布上的位置
                float progress = progressRadio * (float) mRealWidth;
                // A mark at minute 0 moves right by half the line width and every other mark moves
                // left, so lines at either end of the bar stay within it.
                if (time == 0.0) progress += mTagLineWidth / 2;
                else progress -= mTagLineWidth / 2;
                Bitmap bitmap = null;
                switch (eventBean.type) {
                    case "30":
                        bitmap = mFootbalBitmap;
                        break;
                    case "40":
                        bitmap = mYellowCardBitmap;
                        break;
                    case "50": //红牌
                        bitmap = mRedCardBitmap;
                        break;
                    case "45":
                        bitmap = mYellowRedBitmap;
                        break;
                }

                if (bitmap != null) {
                    // Centers the icon on the line. Its box ends mTagMargin beyond the tag line's
                    // tip.
                    int left = (int) progress - bitmap.getWidth() / 2;
                    int right = (int) progress + bitmap.getWidth() / 2;
                    int top = (int) -(mTagLineLong + mTagMargin + bitmap.getHeight());
                    int bottom = (int) -(mTagLineLong + mTagMargin);

                    if (isHome) {
                        canvas.drawLine(progress, 0, progress, -mTagLineLong, mTagLinePaint);
                        Rect rect = new Rect(left, top, right, bottom);
                        canvas.drawBitmap(bitmap, null, rect, mBitmapPaint);
                    } else {
                        canvas.drawLine(progress, 0, progress, mTagLineLong, mTagLinePaint);
                        // Mirrors the home box by negating top and bottom, so the icon sits below
                        // the bar.
                        Rect rect = new Rect(left, -bottom, right, -top);
                        canvas.drawBitmap(bitmap, null, rect, mBitmapPaint);
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so the view keeps receiving the gesture through to ACTION_UP.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                // A tap counts only if the move is at most 50 px on each axis, progress is
                // non-zero and not above max. The down point's y then picks home (upper half) or
                // away (lower half).
                float dX = Math.abs(upX - downX);
                float dY = Math.abs(upY - downY);
                //点击
                if (dX <= 50 && dY <= 50 && downY < getMeasuredHeight() / 2 && getProgress() != 0 && getMax() >= getProgress()) {//判断是否在Home时间轴上
                    calculateClickPosition(mHomeEvents, downX, true);
                } else if (dX <= 50 && dY <= 50 && downY >= getMeasuredHeight() / 2 && getProgress() != 0 && getMax() >= getProgress()) {//判断是否在Away时间轴上
                    calculateClickPosition(mAwayEvents, downX, false);
                }
                break;
        }
        return true;
    }

    /**
     * Maps each minute with the same formula as drawEventsPosition, then adds left padding because
     * touch x is in view coordinates, while drawing was translated. The loop stops at the first
     * event within ±20 px, so on overlapping marks the earlier list entry wins.
     */
    private void calculateClickPosition(ArrayList<EventBean> dataList, float downX, boolean isHome) {
        if (dataList != null && dataList.size() > 0 && mOnEventClickListener != null) {
            for (int i = 0; i < dataList.size(); i++) {
                EventBean eventBean = dataList.get(i);
                float time = eventBean.minute;
                if ("2H".equals(eventBean.match_period) && time >= getMax()) {
                    time = time - getMax();
                }

                if (time > getMax()) {//如果超出最大比赛时间
                    time = getMax();
                }
                // 计算相对于总时间的比例
                float progressRadio = time / getMax();

                // 计算在画布上的位置
                float progress = progressRadio * (float) mRealWidth;
                if (time == 0.0) progress += mTagLineWidth / 2;
                else progress -= mTagLineWidth / 2;

                progress = progress + getPaddingLeft();//加上偏移量

                if (downX >= progress - 20 && downX <= progress + 20) {
                    mOnEventClickListener.onEventClick(eventBean, isHome);
                    break;
                }
            }
        }
    }

    /**
     * isHome tells which list the clicked event came from.
     */
    public interface OnEventClickListener {
        void onEventClick(EventBean eventBean, boolean isHome);
    }
}
