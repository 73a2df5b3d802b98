/*
 * Paints two football line-ups facing each other on one canvas, with home on the left half and
 * away mirrored on the right half. Callers pass the rows of players to setFormats, the pitch
 * geometry to setLocationValue and crest image URLs to setQyImg. setQyImg starts Glide loads into
 * two SimpleTargets, and each target stores its drawable and calls postInvalidate so the next
 * onDraw uses it. Each player marker is built by inflating a layout with the shirt number and
 * crest, then turning it into a bitmap through Tools.textview2bitmap. If setFormats has not run
 * yet, onDraw throws and catches an exception, so the pitch stays blank.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.FormatBean;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class MatchView extends View {

    /**
     * White paint used for every marker bitmap drawn on the canvas.
     */
    private Paint paint = new Paint();
    private Bitmap bitmap;
    /**
     * Default geometry until setLocationValue overwrites it. Horizontal positions are fractions of
     * width on a 710 scale, for example width*118/710.
     */
    private int height = 316;
    private int width = 700;
    private int marginLeft = 10; //view距离左边的距离
    /**
     * Marker size in pixels. It is also the size requested from Glide for each crest.
     */
    private int circle_width = DeviceUtil.dip2px(30);
    private SimpleTarget target;
    private Drawable home_drawable;
    private String s_home_img;
    private SimpleTarget target2;
    private Drawable away_drawable;
    private String s_away_img;
    private Context mContext;

    public MatchView(Context context) {
        super(context);
        mContext = context;
        initview(context);
    }

    public MatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initview(context);

    }

    private void initview(Context context) {
        paint.setColor(Color.WHITE);

        // Glide calls this once the home crest is ready. Storing the drawable and then calling
        // postInvalidate makes the following onDraw rebuild every home marker with the crest
        // instead of the fallback background.
        target = new SimpleTarget<GlideDrawable>(circle_width, circle_width) {
            @Override
            public void onResourceReady(GlideDrawable arg0, GlideAnimation arg1) {
                try {
                    home_drawable = arg0;
                    Logger.i("info", "=====SimpleTarget=执行到了啊 啊==");
                    postInvalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Same flow as the home target, but it fills away_drawable, which getTextView uses for
        // right-side markers.
        target2 = new SimpleTarget<GlideDrawable>(circle_width, circle_width) {
            @Override
            public void onResourceReady(GlideDrawable arg0, GlideAnimation arg1) {
                try {
                    away_drawable = arg0;
                    postInvalidate();
                    Logger.i("info", "=====SimpleTarget=target2=执行到了啊 啊==");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both sides share the bitmap field and last_d1_dis, so they are drawn one after the other
        // rather than interleaved.
        drawLeft(canvas, leftList);
        drawRight(canvas, rightList);
    }

    /**
     * Written by both draw methods; in the shown code it is only read for logging.
     */
    private int last_d1_dis = 0;

    private void drawLeft(Canvas canvas, ArrayList<ArrayList<FormatBean>> leftList) {

        try {

            // Row 0 of the list holds the goalkeeper, and only its first entry is drawn. If that
            // row is empty, get throws and the catch skips the whole left side.
            bitmap = Tools.textview2bitmap(getTextView(true, leftList.get(0).get(0).getShirtnumber()), circle_width);
            Logger.i("info", "======drawLeft=marginLeft=" + marginLeft + ";width=" + width + ";;;===circle_width=" + circle_width);
            Logger.i("info", "======drawLeft=width=" + (marginLeft + width * 46 / 710 - circle_width / 3) + ";;;===height=" + (height / 2 - circle_width / 2));
            // With width 700 and marginLeft 10, x = 10 + 700*46/710 (45) - circle_width/3. The y
            // value centres the marker vertically at height/2 - circle_width/2.
            canvas.drawBitmap(bitmap, marginLeft + width * 46 / 710 - circle_width / 3, height / 2 - circle_width / 2, paint);

            //后卫线
            int d1_dis = width * 118 / 710;//最后一个后卫所占比例
            // With width 700, d1_dis = 82600/710 = 116. If there are 4 rows (goalkeeper plus 3
            // lines), line_dis = (350-116)/3 = 78, so the lines sit at x = 116, 194 and 272 within
            // the left half. A list with only the goalkeeper row divides by zero here and the
            // catch drops the side.
            last_d1_dis = d1_dis;
            int line_dis = ((width / 2) - d1_dis) / (leftList.size() - 1);//每条队员线所占比例
            Logger.i("info", "==最后一个后卫后==" + last_d1_dis + "=line_dis=" + line_dis);

            for (int j = 1; j < leftList.size(); j++) {
                ArrayList<FormatBean> item = leftList.get(j);
                int p_x = d1_dis + (j - 1) * line_dis;
                int line_h = 0;
                // A line with an even count uses four fixed slots of height/5, matching the
                // L/CL/CR/R tags read in getLeftPy. An odd count is spread evenly instead: with
                // height 316 and 3 players, line_h = 79, giving y = 79, 158 and 237 before the
                // half-marker shift.
                if (item.size() % 2 == 0) {//如果是偶数的话
                    line_h = height / 5;
                } else {
                    line_h = height / (item.size() + 1);
                }
                for (int i = 0; i < item.size(); i++) {
                    int p_y = getLeftPy(item, line_h, i);
                    Logger.i("info", "====getShirtnumber=" + item.get(i).getShirtnumber() + ";p_x=" + p_x + ";p_y=" + p_y);
                    bitmap = Tools.textview2bitmap(getTextView(true, item.get(i).getShirtnumber()), circle_width);
                    canvas.drawBitmap(bitmap, p_x, p_y, paint);
                }

            }
            // Only the bitmap held in the field at this point is recycled, which is the last
            // marker drawn.
            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawRight(Canvas canvas, ArrayList<ArrayList<FormatBean>> item) {

        try {

            bitmap = Tools.textview2bitmap(getTextView(false, item.get(0).get(0).getShirtnumber()), circle_width);
            Logger.i("info", "======drawright=width=" + (width - marginLeft + width * 46 / 710 - circle_width / 3) + ";;;===height=" + (height / 2 - circle_width / 2));
            canvas.drawBitmap(bitmap, width - marginLeft - width * 46 / 710 - (circle_width / 2), height / 2 - circle_width / 2, paint);

            //后卫线
            int d1_dis = width * 118 / 710;//最后一个后卫所占比例
            last_d1_dis = d1_dis;
            int line_dis = ((width / 2) - d1_dis) / (item.size() - 1);//每条队员线所占比例
            Logger.i("info", "==最后一个后卫后==" + last_d1_dis + "=line_dis=" + line_dis);

            for (int j = 1; j < item.size(); j++) {
                ArrayList<FormatBean> defender = item.get(j);
                // This mirrors the left formula. Subtracting circle_width puts each marker's right
                // edge where the matching left marker's left edge would sit; with width 700 the
                // first line is at 700-116-circle_width.
                int p_x = width - (d1_dis + (j - 1) * line_dis) - circle_width;
                int line_h = 0;
                if (defender.size() % 2 == 0) {//如果是偶数的话
                    line_h = height / 5;
                } else {
                    line_h = height / (defender.size() + 1);
                }
                for (int i = 0; i < defender.size(); i++) {
                    int p_y = getRightPy(defender, line_h, i);
                    bitmap = Tools.textview2bitmap(getTextView(false, defender.get(i).getShirtnumber()), circle_width);
                    Logger.i("info", "====getShirtnumber=" + item.get(j).get(i).getShirtnumber() + ";p_x=" + p_x + ";p_y=" + p_y);
                    canvas.drawBitmap(bitmap, p_x, p_y, paint);
                }

            }

            if (bitmap != null) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    View player_view;

    /**
     * A fresh layout is inflated on every call, so each marker is independent. Until Glide
     * delivers a crest, the side's default background resource is shown.
     */
    private View getTextView(boolean isHome, String text) {
        player_view = LayoutInflater.from(mContext).inflate(R.layout.player_penalty_item, null, false);
        ImageView iv_player_qy = (ImageView) player_view.findViewById(R.id.iv_player_qy);
        TextView tv_player_number = (TextView) player_view.findViewById(R.id.tv_player_number);
        tv_player_number.setTextColor(getContext().getResources().getColor(R.color.white));
        tv_player_number.setText(text);

        if (isHome) {
            if (home_drawable != null) {
                iv_player_qy.setBackgroundDrawable(home_drawable);
            } else {
                iv_player_qy.setBackgroundResource(R.drawable.format_home_bg_1);
            }
        } else {
            if (away_drawable != null) {
                iv_player_qy.setBackgroundDrawable(away_drawable);
            } else {
                iv_player_qy.setBackgroundResource(R.drawable.format_away_bg_1);
            }

        }
        return player_view;
    }

    /**
     * For each side, a non-empty URL starts a Glide load into that side's target, with the default
     * background as placeholder and error image. An empty URL sets the default drawable directly.
     * Only the home lookup is wrapped in try.
     */
    private void setImageView(boolean isHome) {


        if (!TextUtils.isEmpty(s_home_img)) {
            GlideImageUtil.getInstance().getGlide(mContext).load(s_home_img).placeholder(R.drawable.format_home_bg_1).error(R.drawable.format_home_bg_1).into(target);
        } else {
            try {
                home_drawable = getResources().getDrawable(R.drawable.format_home_bg_1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(s_away_img)) {
            GlideImageUtil.getInstance().getGlide(mContext).load(s_away_img).placeholder(R.drawable.format_away_bg_1).error(R.drawable.format_away_bg_1).into(target2);
        } else {
            away_drawable = getResources().getDrawable(R.drawable.format_away_bg_1);
        }

    }

    private ArrayList<ArrayList<FormatBean>> leftList;
    private ArrayList<ArrayList<FormatBean>> rightList;
    private String[] home_postion;
    private String[] away_postion;

    /**
     * Stores the caller's list references directly. Index 0 of each outer list must be the
     * goalkeeper row, followed by the outfield lines. No redraw is requested here.
     */
    public void setFormats(ArrayList<ArrayList<FormatBean>> left_list, ArrayList<ArrayList<FormatBean>> right_list, String[] home, String[] away) {
        this.leftList = left_list;
        this.rightList = right_list;
        this.home_postion = home;
        this.away_postion = away;
    }

    /**
     * The order is reversed from getLeftPy because the right side is mirrored, so "R" takes the
     * top slot. For an even-sized line the position_y tag picks slot 1 to 4 regardless of list
     * order; an unknown or null tag falls back to the list index. Example: with px 63, "CL" gives
     * 63+126 - circle_width/2.
     */
    private int getRightPy(ArrayList<FormatBean> plays_array, int px, int i) {
        int p_y = 0;
        if (plays_array.size() % 2 == 0) {//如果是偶数的话

            if (plays_array.get(i).getPosition_y() != null && plays_array.get(i).getPosition_y().equals("R")) {
                p_y = px + px * 0 - circle_width / 2;
            } else if (plays_array.get(i).getPosition_y() != null && plays_array.get(i).getPosition_y().equals("CR")) {
                p_y = px + px * 1 - circle_width / 2;
            } else if (plays_array.get(i).getPosition_y() != null && plays_array.get(i).getPosition_y().equals("CL")) {
                p_y = px + px * 2 - circle_width / 2;
            } else if (plays_array.get(i).getPosition_y() != null && plays_array.get(i).getPosition_y().equals("L")) {
                p_y = px + px * 3 - circle_width / 2;
            } else {
                p_y = px + i * px - circle_width / 2;
            }

        } else {
            p_y = px + i * px - circle_width / 2;
        }
        return p_y;
    }

    /**
     * Uses the same slot scheme as getRightPy, but here "L" is the top slot, followed by CL, CR
     * and R downward. Odd-sized lines always use the list index, so slot i+1.
     */
    private int getLeftPy(ArrayList<FormatBean> plays_array, int px, int i) {
        int p_y = 0;
        if (plays_array.size() % 2 == 0) {//如果是偶数的话

            if (plays_array.get(i).getPosition_y() != null && plays_array.get(i).getPosition_y().equals("L")) {
                p_y = px + px * 0 - circle_width / 2;
            } else if (plays_array.get(i).getPosition_y() != null && plays_array.get(i).getPosition_y().equals("CL")) {
                p_y = px + px * 1 - circle_width / 2;
            } else if (plays_array.get(i).getPosition_y() != null && plays_array.get(i).getPosition_y().equals("CR")) {
                p_y = px + px * 2 - circle_width / 2;
            } else if (plays_array.get(i).getPosition_y() != null && plays_array.get(i).getPosition_y().equals("R")) {
                p_y = px + px * 3 - circle_width / 2;
            } else {
                p_y = px + i * px - circle_width / 2;
            }

        } else {
            p_y = px + i * px - circle_width / 2;
        }
        return p_y;
    }

    /**
     * This variant takes separate lists for each position and places markers with fixed offsets of
     * 17 and 33 pixels. With width 700 and marginLeft 10: forwards at (int)(350-52.5)-17 = 280;
     * start2 = 101 and line_h2 = 83, so midfielders sit at 197 and defenders at 114.
     */
    public void drawLeft3(Canvas canvas, ArrayList<FormatBean> goalie, ArrayList<FormatBean> defender, ArrayList<FormatBean> middlefield, ArrayList<FormatBean> forward) {

        try {
            //守门员
            bitmap = Tools.textview2bitmap(getTextView(true, goalie.get(0).getShirtnumber()));
            canvas.drawBitmap(bitmap, (int) (marginLeft + (width / 2 * 0.12)) - 33, height / 2 - 17, paint);

            //前锋
            int line = height / (forward.size() + 1);
            for (int i = 0; i < forward.size(); i++) {
                bitmap = Tools.textview2bitmap(getTextView(true, forward.get(i).getShirtnumber()));
                canvas.drawBitmap(bitmap, (int) ((width / 2) - (width / 2 * 0.15)) - 17, line * (i + 1) - 17, paint);
            }

            //中场
            int start2 = (int) (marginLeft + (width / 2 * 0.26));
            int line_m = height / (middlefield.size() + 1);
            int line_h2 = ((width / 2) - start2) / 3;
            for (int i = 0; i < middlefield.size(); i++) {
                bitmap = Tools.textview2bitmap(getTextView(true, middlefield.get(i).getShirtnumber()));
                canvas.drawBitmap(bitmap, (int) ((width / 2) - (width / 2 * 0.15)) - line_h2 - 17, line_m * (i + 1) - 17, paint);
            }

            //后卫
            int line_k = height / (defender.size() + 1);
            for (int i = 0; i < defender.size(); i++) {
                bitmap = Tools.textview2bitmap(getTextView(true, defender.get(i).getShirtnumber()));
                canvas.drawBitmap(bitmap, (int) ((width / 2) - (width / 2 * 0.15)) - (line_h2 * 2) - 17, line_k * (i + 1) - 17, paint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Mirror of drawLeft3, built with additions from the centre line. With width 700: forwards at
     * 402-17 = 385; start_ = 94 and line_h3 = 85, so midfielders sit at 470 and defenders at 555.
     * The goalkeeper is at 690-63+10 = 637.
     */
    public void drawRight3(Canvas canvas, ArrayList<FormatBean> goalie, ArrayList<FormatBean> defender, ArrayList<FormatBean> middlefield, ArrayList<FormatBean> forward) {

        try {
            bitmap = Tools.textview2bitmap(getTextView(false, goalie.get(0).getShirtnumber()));
            canvas.drawBitmap(bitmap, (width - marginLeft) - ((int) (width / 2 * 0.18)) + 10, height / 2 - 17, paint);

            //前锋
            int line2 = height / (forward.size() + 1);
            for (int i = 0; i < forward.size(); i++) {

                bitmap = Tools.textview2bitmap(getTextView(false, forward.get(i).getShirtnumber()));
                canvas.drawBitmap(bitmap, (int) ((width / 2) + (width / 2 * 0.15)) - 17, line2 * (i + 1) - 17, paint);
            }

            //中场
            int start_ = (int) (marginLeft + (width / 2 * 0.24));
            int line_m2 = height / (middlefield.size() + 1);
            int line_h3 = ((width / 2) - start_) / 3;
            for (int i = 0; i < middlefield.size(); i++) {
                bitmap = Tools.textview2bitmap(getTextView(false, middlefield.get(i).getShirtnumber()));
                canvas.drawBitmap(bitmap, (int) ((width / 2) + (width / 2 * 0.15)) + line_h3 - 17, line_m2 * (i + 1) - 17, paint);
            }


            //后卫
            int line_k2 = height / (defender.size() + 1);

            for (int i = 0; i < defender.size(); i++) {
                bitmap = Tools.textview2bitmap(getTextView(false, defender.get(i).getShirtnumber()));
                canvas.drawBitmap(bitmap, (int) ((width / 2) + (width / 2 * 0.15)) + line_h3 * 2 - 17, line_k2 * (i + 1) - 17, paint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Both URLs must be set before setImageView runs, because it reads the two fields for both
     * sides in one pass.
     */
    public void setQyImg(String s_home_img, String s_away_img) {
        this.s_home_img = s_home_img;
        this.s_away_img = s_away_img;
        setImageView(false);
    }

    /**
     * Overwrites the geometry read by every draw method. The view is not invalidated here, so the
     * new values take effect on the next draw.
     */
    public void setLocationValue(int location_x, int marginLeft, int height, int width) {
        this.marginLeft = marginLeft;
        this.height = height;
        this.width = width;

        Logger.i("info", "=====marginLeft=" + this.marginLeft + "====height=" + height + "==width=" + width);
    }

    public void removeAllView() {
    }

}
