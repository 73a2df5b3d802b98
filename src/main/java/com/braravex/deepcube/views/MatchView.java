/*
 * Draws one team's formation onto the canvas. setFormats stores rows of players for both sides
 * plus a flag, and onDraw draws only the left rows or only the right rows, mirrored from the right
 * edge. Each player is drawn by inflating a small layout with shirt number and name, turning it
 * into a bitmap through Tools.textview2bitmap, and painting it at a computed position. The first
 * row holds one player, placed at the vertical middle near the edge. Each later row becomes a
 * column whose players are spread evenly down the height. Positions come from width, height and
 * marginLeft, which setLocationValue can replace.
 */
package com.braravex.deepcube.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.deepcube.live.bean.FormatBean;
import com.braravex.deepcube.util.Tools;
import com.braravex.xiaoning.R;

import java.util.ArrayList;

public class MatchView extends View {
    private Paint paint = new Paint();
    private Bitmap bitmap;
    private ArrayList<ArrayList<FormatBean>> leftList, rightList;
    private boolean isHome;
    /**
     * The drawing area in pixels, 791 by 498 by default. It is independent of the view's measured
     * size, and setLocationValue overrides it.
     */
    private int height = 498;
    private int width = 791;
    /**
     * These are computed at field initialisation, after the super constructor has run, so
     * getContext() is already available. circle_width also sets the Glide target size and the
     * bitmap size used in drawLeft and drawRight.
     */
    private int marginLeft = DeviceUtil.dip2px(getContext(), 10.0F);
    private int circle_width = DeviceUtil.dip2px(getContext(), 22.0F);
    private Context mContext;
    private Drawable home_drawable, away_drawable;
    private String s_home_img, s_away_img;
    private int x_goalpx = 30;
    private int x_dmpx = 200;
    /**
     * The x of the first column after row 0. It is recomputed on every draw as width * x_dmpx /
     * 710.
     */
    private int last_d1_dis = 0;
    private String[] home_postion, away_postion;

    private SimpleTarget target = new SimpleTarget<GlideDrawable>(circle_width, circle_width) {
        @Override
        public void onResourceReady(GlideDrawable drawable, GlideAnimation glideAnimation) {
            try {
                // Stores the loaded drawable and schedules a redraw. postInvalidate can be called
                // from any thread.
                home_drawable = drawable;
                Logger.i("info", "=====SimpleTarget=执行到了啊 啊==");
                postInvalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    private SimpleTarget target2 = new SimpleTarget<GlideDrawable>(circle_width, circle_width) {
        @Override
        public void onResourceReady(GlideDrawable drawable, GlideAnimation glideAnimation) {
            try {
                away_drawable = drawable;
                postInvalidate();
                Logger.i("info", "=====SimpleTarget=target2=执行到了啊 啊==");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    public MatchView(Context context) {
        super(context);
        this.mContext = context;
        initview(context);
    }

    public MatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initview(context);
    }

    private void initview(Context context) {
        paint.setColor(Color.WHITE);
    }

    /**
     * Holds only the most recent inflated player view; each getTextView call replaces it.
     */
    View player_view;

    /**
     * 生成球员视图
     */
    private View getTextView(boolean isHome, FormatBean mBean) {
        // A fresh view is inflated for every player on every draw. With a null root, the layout's
        // own root LayoutParams are not applied.
        player_view = LayoutInflater.from(mContext).inflate(
                R.layout.cubee_aiball_layout_match_formation, null, false);
        TextView tv_number = (TextView) player_view.findViewById(R.id.tv_player_number);
        TextView tv_view = (TextView) player_view.findViewById(R.id.tv_name);
        ImageView img_bench_down = (ImageView) player_view.findViewById(R.id.img_bench_down);
        tv_number.setTextColor(getContext().getResources().getColor(R.color.white));
        tv_number.setText(mBean.shirtnumber);
        tv_view.setText(mBean.person);
        if (isHome) {
            tv_number.setBackgroundResource(R.drawable.
                    cubee_aiball_shape_circle_away);
        } else {
            tv_number.setBackgroundResource(R.drawable.
                    cubee_aiball_shape_circle_red);
        }

        // The bench icon appears only when replaced is exactly 1.
        img_bench_down.setVisibility(mBean.replaced == 1 ? View.VISIBLE : View.GONE);
        return player_view;
    }

    private void setImageView(boolean is_home) {

    }

    /**
     * Both lists are kept by reference. invalidate schedules onDraw, which uses isHome to pick
     * which list is drawn.
     */
    public void setFormats(ArrayList<ArrayList<FormatBean>> leftList,
                           ArrayList<ArrayList<FormatBean>> rightList, boolean isHome) {
        this.leftList = leftList;
        this.rightList = rightList;
        this.isHome = isHome;
        invalidate();
    }

    public void setQyImg(String home_img, String away_img) {
        s_home_img = home_img;
        s_away_img = away_img;
        setImageView(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before setFormats is called the lists are null. The resulting NullPointerException is
        // caught inside drawLeft or drawRight, so nothing is drawn.
        if (isHome) {
            drawLeft(canvas, leftList);
        } else {
            drawRight(canvas, rightList);
        }
    }

    /**
     * 绘制主队
     */
    private void drawLeft(Canvas canvas, ArrayList<ArrayList<FormatBean>> leftList) {

        try {
            bitmap = Tools.textview2bitmap(getTextView(true, leftList.get(0).get(0)), circle_width);
            Logger.i("info", "======drawLeft=marginLeft=" + marginLeft + ";width=" + width + ";;;===circle_width=" + circle_width);
            Logger.i("info", "======drawLeft" + "=width=" + (marginLeft + width * x_goalpx / 710 - circle_width / 3) + ";;;===" + "height=" + (height / 2 - circle_width / 2));
            // With the default width of 791, width * x_goalpx / 710 = 23730 / 710 = 33 in integer
            // math. The single row-0 player is centred at marginLeft + 33 horizontally, and its
            // top sits at height / 2 - circle_width / 2 = 249 - circle_width / 2.
            canvas.drawBitmap(bitmap, marginLeft + width * x_goalpx / 710 - bitmap.getWidth() / 2, height / 2 - circle_width / 2, paint);
            last_d1_dis = width * x_dmpx / 710;
            // The remaining width is split evenly across the remaining rows. With defaults and 4
            // rows: last_d1_dis = 158200 / 710 = 222, and line_dis = (791 - 222) / 3 = 189. With
            // only one row the divisor is 0, and the ArithmeticException is caught after the
            // goalkeeper is drawn.
            int line_dis = (width - last_d1_dis) / (leftList.size() - 1);
            Logger.i("info", "==最后一个后卫后==" + last_d1_dis + "=line_dis=" + line_dis);
            for (int i = 1; i < leftList.size(); i++) {
                ArrayList<FormatBean> alist = leftList.get(i);
                // Columns sit at 222, 411 and 600 for i = 1, 2 and 3 with the defaults above.
                int p_x = last_d1_dis + (i - 1) * line_dis;
                int y_dis = height / (alist.size() + 1);
                for (int j = 0; j < alist.size(); j++) {
                    // The height is divided into alist.size() + 1 gaps. For 4 players, y_dis = 498
                    // / 5 = 99, so the centres are at 99, 198, 297 and 396, shifted up by half a
                    // circle to get the top edge.
                    int p_y = j * y_dis + y_dis - circle_width / 2;
                    Logger.i("info", "====getShirtnumber=" + alist.get(j).shirtnumber + ";p_x=" + p_x + ";p_y=" + p_y);
                    bitmap = Tools.textview2bitmap(getTextView(true, alist.get(j)), circle_width);
                    // Each bitmap is centred on p_x and then moved 30 pixels to the right.
                    canvas.drawBitmap(bitmap, p_x - bitmap.getWidth() / 2 + 30, p_y, paint);
                }
            }

            // Only the bitmap from the last conversion is recycled, and only on a software canvas:
            // a hardware canvas draws it later, when the frame renders. Earlier ones are left to
            // the collector.
            if (bitmap != null && !canvas.isHardwareAccelerated()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 绘制客队
     */
    private void drawRight(Canvas canvas, ArrayList<ArrayList<FormatBean>> rightList) {
        try {
            bitmap = Tools.textview2bitmap(getTextView(false, rightList.get(0).get(0)), circle_width);
            Logger.i("info", "======drawright" + "=width=" + (width - marginLeft + width * x_goalpx / 710 - circle_width / 3) + ";;;===" + "height=" + (height / 2 - circle_width / 2));
            // Mirror of the left side: the row-0 player is centred at width - marginLeft - 33 with
            // default width.
            canvas.drawBitmap(bitmap, width - marginLeft - width * x_goalpx / 710 - bitmap.getWidth() / 2, height / 2 - circle_width / 2, paint);
            last_d1_dis = width * x_dmpx / 710;
            int line_dis = (width - last_d1_dis) / (rightList.size() - 1);
            Logger.i("info", "==最后一个后卫后==" + last_d1_dis + "=line_dis=" + line_dis);
            for (int i = 1; i < rightList.size(); i++) {
                ArrayList<FormatBean> alist = rightList.get(i);
                // Columns are measured back from the right edge and moved one more circle_width
                // left. For i = 1 with defaults, this gives 791 - 222 - circle_width.
                int p_x = width - (last_d1_dis + (i - 1) * line_dis) - circle_width;

                int y_dis = height / (alist.size() + 1);
                for (int j = 0; j < alist.size(); j++) {
                    int p_y = j * y_dis + y_dis - circle_width / 2;
                    bitmap = Tools.textview2bitmap(getTextView(false, alist.get(j)), circle_width);
                    Logger.i("info", "====getShirtnumber=" + rightList.get(i).get(j).shirtnumber + ";p_x=" + p_x + ";p_y=" + p_y);
                    canvas.drawBitmap(bitmap, p_x - bitmap.getWidth() / 2 + 30, p_y, paint);
                }
            }
            if (bitmap != null && !canvas.isHardwareAccelerated()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 绘制左边
     */
    public void drawLeft3(Canvas canvas,
                          ArrayList<FormatBean> list1,
                          ArrayList<FormatBean> list2,
                          ArrayList<FormatBean> list3,
                          ArrayList<FormatBean> list4) {
        try {
            // Takes four fixed rows instead of a nested list, and uses the one-argument
            // textview2bitmap overload. list1 supplies one player near the left edge, and list4,
            // list3 and list2 form three columns stepping toward that edge.
            bitmap = Tools.textview2bitmap(getTextView(true, list1.get(0)));
            canvas.drawBitmap(bitmap, (int) (marginLeft + width / 2 * 0.12) - 33, height / 2 - 17, paint);
            //  前锋
            int margin3 = height / (list4.size() + 1);
            for (int i = 0; i < list4.size(); i++) {
                bitmap = Tools.textview2bitmap(getTextView(true, list4.get(i)));
                // width / 2 is integer division before the double multiply. With width 791: 395 -
                // 59.25 gives 335 after the cast, minus 17 gives 318.
                canvas.drawBitmap(bitmap, (int) (width / 2 - width / 2 * 0.15) - 17, (i + 1) * margin3 - 17, paint);
            }

            //  中锋
            int width1 = (int) (marginLeft + width / 2 * 0.26);
            int margin2 = height / (list3.size() + 1);
            // widthMargin is one third of the gap between width1 and mid-width. list3 sits one
            // such step left of list4, and list2 sits two steps left.
            int widthMargin = (width / 2 - width1) / 3;
            for (int i = 0; i < list3.size(); i++) {
                bitmap = Tools.textview2bitmap(getTextView(true, list3.get(i)));
                canvas.drawBitmap(bitmap, (int) (width / 2 - width / 2 * 0.15) - widthMargin - 17, (i + 1) * margin2 - 17, paint);
            }

            //  后卫
            int margin1 = height / (list2.size() + 1);
            for (int i = 0; i < list2.size(); i++) {
                bitmap = Tools.textview2bitmap(getTextView(true, list2.get(i)));
                canvas.drawBitmap(bitmap, (int) (width / 2 - width / 2 * 0.15) - widthMargin * 2 - 17, (i + 1) * margin1 - 17, paint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 绘制右边
     */
    public void drawRight3(Canvas canvas,
                           ArrayList<FormatBean> list1,
                           ArrayList<FormatBean> list2,
                           ArrayList<FormatBean> list3,
                           ArrayList<FormatBean> list4) {
        try {
            bitmap = Tools.textview2bitmap(getTextView(false, list1.get(0)));
            // Same scheme mirrored: list1 is near the right edge, and the list4, list3 and list2
            // columns step rightward from width / 2 + width / 2 * 0.15.
            canvas.drawBitmap(bitmap, width - marginLeft - (int) (width / 2 * 0.18) + 10, height / 2 - 17, paint);
            //  前锋
            int margin3 = height / (list4.size() + 1);
            for (int i = 0; i < list4.size(); i++) {
                bitmap = Tools.textview2bitmap(getTextView(false, list4.get(i)));
                canvas.drawBitmap(bitmap, (int) (width / 2 + width / 2 * 0.15) - 17, (i + 1) * margin3 - 17, paint);
            }

            //  中锋
            int width1 = (int) (marginLeft + width / 2 * 0.24);
            int margin2 = height / (list3.size() + 1);
            int widthMargin = (width / 2 - width1) / 3;
            for (int i = 0; i < list3.size(); i++) {
                bitmap = Tools.textview2bitmap(getTextView(false, list3.get(i)));
                canvas.drawBitmap(bitmap, (int) (width / 2 + width / 2 * 0.15) + widthMargin - 17, (i + 1) * margin2 - 17, paint);
            }

            //  后卫
            int margin1 = height / (list2.size() + 1);
            for (int i = 0; i < list2.size(); i++) {
                bitmap = Tools.textview2bitmap(getTextView(false, list2.get(i)));
                canvas.drawBitmap(bitmap, (int) (width / 2 + width / 2 * 0.15) + widthMargin * 2 - 17, (i + 1) * margin1 - 17, paint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置位置
     */
    public void setLocationValue(int top, int left, int height, int width) {
        // The new values are only stored here; they take effect on the next onDraw, which this
        // method does not request.
        marginLeft = left;
        this.height = height;
        this.width = width;
        Logger.i("info", "=====marginLeft=" + marginLeft + "====height=" + height + "==width=" + width);
    }

    public void removeAllView() {

    }
}
