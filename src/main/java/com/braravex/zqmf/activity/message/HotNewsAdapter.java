/*
 * Builds the rows of a list of header blocks, where each AHeaderBean becomes one row drawn from a
 * shared layout in one of two arrangements. If the head type is "1", the row shows a large picture
 * tile beside two smaller tiles. Each smaller tile shows either an image or a coloured text card.
 * Any other head type shows three equal coloured cards side by side. Rows are recycled through a
 * ViewHolder, so every bind sets visibility, text, colours and click listeners again. Clicks pass
 * the item's link fields to ClutterFunction.pageShow.
 */
package com.braravex.zqmf.activity.message;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.AHeaderBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.ArrayList;

/**
 * Adapter for a ListView-style widget: getCount and getItem read the list that setData supplies,
 * and getView builds or rebinds one row per bean.
 */
public class HotNewsAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount returns 0 before setData is first called.
     */
    private ArrayList<AHeaderBean> list = new ArrayList<>();

    private LayoutInflater inflater;
    private Context context;
    /**
     * Side length in pixels of one square card. It is computed once in the constructor and reused
     * for every row.
     */
    private int height = 0;

    /**
     * The context must be an Activity, because the click handlers cast it. Height example: if
     * getScreenPixelsWidth returns 1080 and dip2px(8.0F) returns 24, height is (1080 - 48) / 3 =
     * 344. Integer division drops any remainder.
     */
    public HotNewsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        //计算需要设置的高宽
        //(屏幕的宽度 - 两侧间隔之和) / 每行的个数
        height = (DeviceUtil.getScreenPixelsWidth() - (DeviceUtil.dip2px(8.0F) * 2)) /3;
        Logger.i("info","=====HotNewsAdapter=="+height);
    }

    /**
     * Keeps the caller's list object rather than a copy and redraws at once. A null list makes the
     * next getCount throw.
     */
    public void setData(ArrayList<AHeaderBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One row per bean, not per item, so each bean's items are all drawn inside the same row.
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids are not stable if the list is reordered.
        return i;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    /**
     * Makes the view a square of side height. The view must already have layout params, which
     * holds for children of the inflated row.
     */
    private void setParams(View view){
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Each bean must have at least three items, since indexes 0 to 2 are read without a size
     * check. A shorter list throws IndexOutOfBoundsException.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        final AHeaderBean bean = list.get(i);
        if (view == null) {
            holder = new ViewHolder();
            // Inflates without a parent. The children keep the params from their own parents in
            // the layout, which setParams and the image resize depend on.
            view = inflater.inflate(R.layout.hot_news_item, null);
            holder.countText1 = (TextView) view.findViewById(R.id.count_text1);
            holder.titleText = (TextView) view.findViewById(R.id.title_text);
            holder.markText = (TextView) view.findViewById(R.id.mark_text);
            holder.image1 = (ImageView) view.findViewById(R.id.image1);
            holder.professionText1 = (TextView) view.findViewById(R.id.profession_text1);
            holder.introduceText1 = (TextView) view.findViewById(R.id.introduce_text1);
            holder.layout1 = (RelativeLayout) view.findViewById(R.id.layout1);
            holder.layout2 = (RelativeLayout) view.findViewById(R.id.layout2);
            holder.image2 = (ImageView) view.findViewById(R.id.image2);
            holder.text2 = (TextView) view.findViewById(R.id.text2);
            holder.layout2Left = (RelativeLayout) view.findViewById(R.id.left_layout);
            holder.layout2Title1 = (TextView) view.findViewById(R.id.layout2_title1);
            holder.layout2Count1 = (TextView) view.findViewById(R.id.layout2_count1);
            holder.layout2Mark1 = (TextView) view.findViewById(R.id.layout2_mark1);
            holder.layout2Middle = (RelativeLayout) view.findViewById(R.id.middle_layout);
            holder.layout2Title2 = (TextView) view.findViewById(R.id.layout2_title2);
            holder.layout2Count2 = (TextView) view.findViewById(R.id.layout2_count2);
            holder.layout2Mark2 = (TextView) view.findViewById(R.id.layout2_mark2);
            holder.layout2Right = (RelativeLayout) view.findViewById(R.id.right_layout);
            holder.layout2Title3 = (TextView) view.findViewById(R.id.layout2_title3);
            holder.layout2Count3 = (TextView) view.findViewById(R.id.layout2_count3);
            holder.layout2Mark3 = (TextView) view.findViewById(R.id.layout2_mark3);
            holder.rv_small_layout1 = (RelativeLayout) view.findViewById(R.id.rv_small_layout1);
            holder.bigLayout = (LinearLayout) view.findViewById(R.id.big_layout);
            holder.bigLayout1 = (RelativeLayout) view.findViewById(R.id.right_layout1);
            holder.bigLayout2 = (RelativeLayout) view.findViewById(R.id.right_layout2);
            holder.dxxLayout2 = (RelativeLayout) view.findViewById(R.id.right_layout3);
            holder.dxxImage3 = (ImageView) view.findViewById(R.id.image3);
            holder.dxxText3 = (TextView) view.findViewById(R.id.text3);
            holder.dxxX1Layout = (RelativeLayout) view.findViewById(R.id.dxx_x1_layout);
            holder.dxxX1ProfessionText = (TextView) view.findViewById(R.id.dxx_x1_profession_text);
            holder.dxxX1IntroduceText = (TextView) view.findViewById(R.id.dxx_x1_introduce_text);
            holder.dxxX1CountText = (TextView) view.findViewById(R.id.dxx_x1_count_text);
            holder.dxxX2Layout = (RelativeLayout) view.findViewById(R.id.dxx_x2_layout);


            //设置方块的宽高
            setParams(holder.rv_small_layout1);
            // All five square containers get the same side, so three of them fill one row across
            // the screen.
            setParams(holder.bigLayout2);
            setParams(holder.layout2Left);
            setParams(holder.layout2Middle);
            setParams(holder.layout2Right);

            // The cast requires image1's parent in the layout to be a LinearLayout. With height
            // 344, the picture becomes 344 * 4 / 3 = 458 pixels tall.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.image1.getLayoutParams();
            params.height =height * 4 / 3;
            holder.image1.setLayoutParams(params);

            // Stores the holder so a recycled row skips all the findViewById lookups above.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The head type must not be null, or equals throws. Any value other than "1" falls into
        // the three-card layout.
        if(bean.getHead_type().equals("1")){
            holder.layout1.setVisibility(View.VISIBLE);
            holder.layout2.setVisibility(View.GONE);
            // Item 0 always fills the large picture tile. Its click listener goes on bigLayout,
            // the wrapper around the tile.
            final AHeaderBean.AHeaderItemBean item0 = bean.getItems().get(0);
            holder.titleText.setText(item0.getItem_title());
            holder.markText.setText(item0.getItem_remark());
            GlideImageUtil.getInstance().glideLoadImage(context,item0.getImg_url(),holder.image1);
            holder.bigLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClutterFunction.pageShow((Activity)context,item0.getLink_type(),item0.getLink_id(),item0
                            .getLink_id2());
                }
            });
            final AHeaderBean.AHeaderItemBean item1 = bean.getItems().get(1);
            // For the first small tile, an is_image value of "1" shows the picture variant and
            // hides the coloured text card. Any other value shows the text card.
            if(item1.getIs_image().equals("1")){
                holder.bigLayout1.setVisibility(View.GONE);
                holder.dxxLayout2.setVisibility(View.VISIBLE);
                holder.dxxText3.setText(item1.getItem_title());
                GlideImageUtil.getInstance().glideLoadImage(context,item1.getImg_url(),holder.dxxImage3);
                holder.dxxLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClutterFunction.pageShow((Activity)context,item1.getLink_type(),item1.getLink_id(),item1
                                .getLink_id2());
                    }
                });
            }else{
                final String color1 = item1.getItem_color();
                holder.bigLayout1.setVisibility(View.VISIBLE);
                holder.dxxLayout2.setVisibility(View.GONE);
                // The remark goes through setTextSize, so a percentage value shows its number
                // larger than the '%' sign.
                holder.countText1.setText(setTextSize(item1.getItem_remark()));
                holder.countText1.setTextColor(StrUtil.strToColor(getCountColor(color1)));
                holder.professionText1.setText(item1.getItem_title_short());
                holder.introduceText1.setText(item1.getItem_title());
                holder.introduceText1.setTextColor(StrUtil.strToColor(getTextColor(color1)));
                // The colour code picks both the background drawable and the count colour, so one
                // code themes the whole card.
                holder.bigLayout1.setBackgroundResource(getBgImg(color1));
                holder.bigLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClutterFunction.pageShow((Activity)context,item1.getLink_type(),item1.getLink_id(),item1
                                .getLink_id2());
                    }
                });
            }
            final AHeaderBean.AHeaderItemBean item2 = bean.getItems().get(2);
            // For the second small tile, the same image-or-card choice decides whether dxxX2Layout
            // or dxxX1Layout is shown. Both variants sit inside bigLayout2.
            if(item2.getIs_image().equals("1")){
                holder.dxxX1Layout.setVisibility(View.GONE);
                holder.dxxX2Layout.setVisibility(View.VISIBLE);
                holder.text2.setText(item2.getItem_title());
                GlideImageUtil.getInstance().glideLoadImage(context,item2.getImg_url(),holder.image2);
            }else{
                final String color2 = item2.getItem_color();
                holder.dxxX1Layout.setVisibility(View.VISIBLE);
                holder.dxxX2Layout.setVisibility(View.GONE);
                holder.dxxX1ProfessionText.setText(item2.getItem_title_short());
                holder.dxxX1IntroduceText.setTextColor(StrUtil.strToColor(getTextColor(color2)));
                holder.dxxX1IntroduceText.setText(item2.getItem_title());
                holder.dxxX1CountText.setText(setTextSize(item2.getItem_remark()));
                holder.dxxX1CountText.setTextColor(StrUtil.strToColor(getCountColor(color2)));
                holder.bigLayout2.setBackgroundResource(getBgImg(color2));
            }
            // Set after the branch so bigLayout2 opens item 2's link whichever variant is shown.
            holder.bigLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClutterFunction.pageShow((Activity)context,item2.getLink_type(),item2.getLink_id(),item2.getLink_id2());
                }
            });

            // The row may be recycled from the three-card layout. Clearing these listeners stops
            // hidden cards from keeping old links.
            holder.layout2Left.setOnClickListener(null);
            holder.layout2Middle.setOnClickListener(null);
            holder.layout2Right.setOnClickListener(null);
        }else{
            holder.layout1.setVisibility(View.GONE);
            holder.layout2.setVisibility(View.VISIBLE);
            // Likewise, clears the listeners left by a big-tile bind, since those views are now
            // hidden.
            holder.bigLayout.setOnClickListener(null);
            holder.bigLayout1.setOnClickListener(null);
            holder.bigLayout2.setOnClickListener(null);

            // Each of the three cards binds the same way. The short title goes on top, the styled
            // remark in the middle and the full title below, each coloured from the item's colour
            // code.
            final AHeaderBean.AHeaderItemBean item0 = bean.getItems().get(0);
            final String color0 = item0.getItem_color();
            holder.layout2Left.setBackgroundResource(getBgImg(color0));
            holder.layout2Title1.setText(item0.getItem_title_short());
            holder.layout2Count1.setText(setTextSize(item0.getItem_remark()));
            holder.layout2Count1.setTextColor(StrUtil.strToColor(getCountColor(color0)));
            holder.layout2Mark1.setText(item0.getItem_title());
            holder.layout2Mark1.setTextColor(StrUtil.strToColor(getTextColor(color0)));
            holder.layout2Left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClutterFunction.pageShow((Activity)context,item0.getLink_type(),item0.getLink_id(),item0
                            .getLink_id2());
                }
            });


            final AHeaderBean.AHeaderItemBean item1 = bean.getItems().get(1);
            final String color1 = item1.getItem_color();
            holder.layout2Middle.setBackgroundResource(getBgImg(color1));
            holder.layout2Title2.setText(item1.getItem_title_short());
            holder.layout2Count2.setText(setTextSize(item1.getItem_remark()));
            holder.layout2Count2.setTextColor(StrUtil.strToColor(getCountColor(color1)));
            holder.layout2Mark2.setText(item1.getItem_title());
            holder.layout2Mark2.setTextColor(StrUtil.strToColor(getTextColor(color1)));
            holder.layout2Middle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClutterFunction.pageShow((Activity)context,item1.getLink_type(),item1.getLink_id(),item1
                            .getLink_id2());
                }
            });


            final AHeaderBean.AHeaderItemBean item2 = bean.getItems().get(2);
            final String color2 = item2.getItem_color();
            holder.layout2Right.setBackgroundResource(getBgImg(color2));
            holder.layout2Title3.setText(item2.getItem_title_short());
            holder.layout2Count3.setText(setTextSize(item2.getItem_remark()));
            holder.layout2Count3.setTextColor(StrUtil.strToColor(getCountColor(color2)));
            holder.layout2Mark3.setText(item2.getItem_title());
            holder.layout2Mark3.setTextColor(StrUtil.strToColor(getTextColor(color2)));
            holder.layout2Right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClutterFunction.pageShow((Activity)context,item2.getLink_type(),item2.getLink_id(),item2.getLink_id2());
                }
            });
        }
        return view;
    }

    /**
     * 获取背景颜色
     */
    private String getBGColor(String index){
        String bgColor = "#CBE0FE";
        if(index.equals("1")){ //浅蓝色
            bgColor = "#CBE0FE";
        }else if(index.equals("2")){ //浅绿色
            bgColor = "#d3f2d3";
        }else if(index.equals("3")){ //浅黄色
            bgColor = "#f2eada";
        }else if(index.equals("4")){ //淡红色
            bgColor = "#ffcccc";
        }
        return bgColor;
    }
    /**
     * 获取背景图片
     */
    private int getBgImg(String index){
        // Codes "1" to "7" map to seven drawables, in reverse numeric order. Any other code
        // returns 0, and setBackgroundResource(0) removes the card's background. A null code
        // throws from equals.
        int bgImg = 0;
        if(index.equals("1")){
            bgImg = R.drawable.bg_7_2x;
        }else if(index.equals("2")){
            bgImg = R.drawable.bg_6_2x;
        }else if(index.equals("3")){
            bgImg = R.drawable.bg_5_2x;
        }else if(index.equals("4")){
            bgImg = R.drawable.bg_4_2x;
        }else if(index.equals("5")){
            bgImg = R.drawable.bg_3_2x;
        }else if(index.equals("6")){
            bgImg = R.drawable.bg_2_2x;
        }else if(index.equals("7")){
            bgImg = R.drawable.bg_1_2x;
        }
        return bgImg;
    }
    /**
     * 获取顶部说明文字的颜色
     */
    private String getProfessionColor(String index){
        String bgColor = "#b2d1ff";
        if(index.equals("1")){ //浅蓝色
            bgColor = "#b2d1ff";
        }else if(index.equals("2")){ //浅绿色
            bgColor = "#c4e7c4";
        }else if(index.equals("3")){ //浅黄色
            bgColor = "#e6dac3";
        }else if(index.equals("4")){ //淡红色
            bgColor = "#ffb2b2";
        }
        return bgColor;
    }

    /**
     * Colour string for the count text, keyed by the same codes as getBgImg. An unknown code falls
     * back to "#ffffff", and StrUtil.strToColor turns the string into a colour.
     */
    private String getCountColor(String index){
        String bgColor = "#ffffff";
        if(index.equals("1")){
            bgColor = "#96d1fc";
        }else if(index.equals("2")){
            bgColor = "#f9b9b9";
        }else if(index.equals("3")){
            bgColor = "#ccaafa";
        }else if(index.equals("4")){
            bgColor = "#fef2c1";
        }else if(index.equals("5")){
            bgColor = "#f3dab9";
        }else if(index.equals("6")){
            bgColor = "#b8c7f3";
        }else if(index.equals("7")){
            bgColor = "#566288";
        }
        return bgColor;
    }

    /**
     * If the value contains '%', every character except the last is drawn 1.5 times larger. For
     * "35%", "35" is enlarged and the final '%' stays normal size. This assumes the '%' is last,
     * so "5%x" would enlarge "5%". Without '%', the 1.0 span leaves the size unchanged.
     */
    private SpannableString setTextSize(String value){
        SpannableString spannableString = new SpannableString(value);
        if(value.contains("%")){
            spannableString.setSpan(new RelativeSizeSpan(1.5F), 0, value.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            spannableString.setSpan(new RelativeSizeSpan(1.0F), 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
    /**
     * Every caller gets the same colour string whatever code it passes, so the full-title text has
     * one colour on all cards.
     */
    private String getTextColor(String value){
        return "#ffffff";
    }
    /**
     * Caches the views of one inflated row. It is created only when a new row is inflated, and is
     * later read back from the view tag.
     */
    class ViewHolder {
        TextView countText1;
        TextView titleText;
        TextView markText;
        TextView professionText1;
        TextView introduceText1;
        RelativeLayout layout1;
        RelativeLayout layout2;
        ImageView image1;
        ImageView image2;
        TextView text2;
        RelativeLayout layout2Left;
        TextView layout2Title1;
        TextView layout2Count1;
        TextView layout2Mark1;
        RelativeLayout layout2Middle;
        TextView layout2Title2;
        TextView layout2Count2;
        TextView layout2Mark2;
        RelativeLayout layout2Right;
        TextView layout2Title3;
        TextView layout2Count3;
        TextView layout2Mark3;
        //大小方块
        LinearLayout bigLayout;
        /**
         * bigLayout1 and bigLayout2 wrap the two small tiles next to the large picture. dxxLayout2
         * is the picture variant of the first small tile, swapped in place of bigLayout1.
         */
        RelativeLayout bigLayout1;
        RelativeLayout bigLayout2;
        RelativeLayout dxxLayout2;
        ImageView dxxImage3;
        TextView dxxText3;
        RelativeLayout dxxX1Layout;
        TextView dxxX1ProfessionText;
        TextView dxxX1IntroduceText;
        TextView dxxX1CountText;
        RelativeLayout dxxX2Layout;
        RelativeLayout rv_small_layout1;
    }
}
