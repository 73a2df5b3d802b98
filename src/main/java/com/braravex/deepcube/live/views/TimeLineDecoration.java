/*
 * Draws a marker icon over each visible RecyclerView item after the items themselves are drawn.
 * The constructor decodes three bitmaps once: a normal dot, a time dot and an error dot.
 * onDrawOver walks the attached children, looks up each child's adapter view type, skips some
 * types, and picks the icon's position and bitmap from that type. Each item root must be a
 * ViewGroup whose second child is the content area that anchors the icon. Item offsets are left at
 * their defaults, so icons overlap the items rather than getting space of their own.
 */
package com.braravex.deepcube.live.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.branch.util.Logger;
import com.braravex.xiaoning.R;

public class TimeLineDecoration extends RecyclerView.ItemDecoration {

    /**
     * 图标图片
     */
    private Bitmap mBitmap;
    /**
     * 时间图标图片
     * */
    private Bitmap mTimeDotBitmap;
    /**
     * 异常数据点图标
     * */
    private Bitmap mErrorBitmap;
    /**
     * 图标距离顶部的偏移
     */
    private int mTopOffset;
    /**
     * 画笔
     */
    private Paint mPaint;


    public TimeLineDecoration(Context context, int orientation) {

        // This value is in pixels; the icon's top edge sits this far below the top of the content
        // area.
        mTopOffset = (int) context.getResources().getDimension(R.dimen.dimen_8);

        mBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.cubee_aiball_icon_dot);
        mTimeDotBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.cubee_aiball_icon_time_dot);
        mErrorBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.cubee_aiball_icon_dot_error);
        //实例化画笔并打开抗锯齿
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(context.getResources().getColor(R.color.cyan));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Using onDrawOver rather than onDraw paints the icons on top of the item views.
        super.onDrawOver(c, parent, state);

        // This counts only the children currently attached to the RecyclerView, not the adapter's
        // total item count.
        int childCount = parent.getChildCount();
        RecyclerView.Adapter adapter = parent.getAdapter();
        for (int i = 0; i < childCount; i++) {

            // The cast throws ClassCastException if an item's root view is not a ViewGroup.
            ViewGroup itemView = (ViewGroup) parent.getChildAt(i);
            if (itemView == null) {
                //获取不到itemView时打印出列表中子View的数量和对应下标
                Logger.i("WsClient", "当前RecyclerView的子View数量：" + childCount + ",当前下标：" + i);
                continue;
            }

            int viewAdapterPosition = parent.getChildAdapterPosition(itemView);

            // A negative position is returned for children that have no adapter position, such as
            // items being removed. They are skipped before the adapter is queried.
            if (viewAdapterPosition < 0) {
                continue;
            }

            int viewType = adapter.getItemViewType(viewAdapterPosition);

            //头部和尾部不画图标
            if (viewType == 9091||viewType == 9092){
                continue;
            }


            //获取itemView中的content区域
            View content = itemView.getChildAt(1);
            if (content == null) {
                continue;
            }

            if(viewType == 9001){
                continue;
            }

            // The top is in parent coordinates: item top, plus the content's top inside the item,
            // plus the offset. For example 200 + 16 + 24 = 240.
            int top = itemView.getTop() + content.getTop() + mTopOffset;
            int left;
            //这两类条目的图标画在content右侧
            if(viewType == 273 ||viewType == 9093){
                // Subtracting half the icon width centres the icon on the chosen edge. With a 20px
                // icon and the edge at x=100, the icon spans 90 to 110.
                left =  content .getRight() - mBitmap.getWidth() / 2;
            }else {
                left = itemView.getLeft() + content.getLeft() - mBitmap.getWidth() / 2;
            }

            // All three bitmaps are drawn into a rectangle sized from mBitmap, so the time and
            // error icons are scaled to the normal dot's size. Type 9093 gets both the right-side
            // position and the error icon.
            if(viewType == 2048) {
                //画图标（带时间）
                c.drawBitmap(mTimeDotBitmap, null, new RectF(left, top,
                        left + mBitmap.getWidth(), top + mBitmap.getHeight()), mPaint);
            }else if (viewType == 9093||viewType == 9094){
                //画错误数据的图标
                c.drawBitmap(mErrorBitmap, null, new RectF(left, top,
                        left + mBitmap.getWidth(), top + mBitmap.getHeight()), mPaint);
            }
            else {
                //画图标
                c.drawBitmap(mBitmap, null, new RectF(left, top,
                        left + mBitmap.getWidth(), top + mBitmap.getHeight()), mPaint);
            }


        }
    }


}
