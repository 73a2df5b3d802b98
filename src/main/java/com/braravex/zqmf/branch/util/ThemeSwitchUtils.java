/*
 * Maps the saved night-mode flag to colour and drawable resource ids, so that views can choose the
 * day or night variant of each element. Most methods read PersonSharePreference.getNightDay() on
 * every call and return an id without caching. A mode switch therefore affects only the ids
 * requested afterwards, and callers must reapply those ids to views that are already shown.
 */
package com.braravex.zqmf.branch.util;

import com.braravex.zqmf.R;

/***
 * 日夜间 主题切换
 *
 */

public class ThemeSwitchUtils {
    /**
     * Private, because the class only offers static lookups.
     */
    private ThemeSwitchUtils() {
    }

    public static int getScoreWeeksUnFocus() {
        if (PersonSharePreference.getNightDay()) {
            return R.color.night_weeks_unfocus;
        } else {
            return R.color.day_weeks_unfocus;
        }
    }

    /**
     * In day mode this returns the body text colour rather than a weeks-specific colour, so
     * editing day_content_font1 changes it too.
     */
    public static int getScoreWeeksFocus() {
        if (PersonSharePreference.getNightDay()) {
            return R.color.night_weeks_focus;
        } else {
            return R.color.day_content_font1;
        }
    }


    /*
   文本【正文】
    */
    public static int getMainFont() {
        // Returns the same pair of ids as getFontColor1, getpush and getNored, so editing those
        // colour resources affects all four lookups.
        if (PersonSharePreference.getNightDay()) {
            return R.color.night_content_font1;
        } else {
            return R.color.day_content_font1;
        }

    }

    /*
  背景【正文】
    */
    public static int getBgColor3() {
        // Returns the same pair of ids as getodds, so both follow any change to the bg3 resources.
        if (PersonSharePreference.getNightDay()) {
            return R.color.night_bg3;
        } else {
            return R.color.day_bg3;
        }

    }

    /*
 背景【标题】
    */
    public static int getBgColor2() {
        if (PersonSharePreference.getNightDay()) {
            return R.color.night_bg2;
        } else {
            return R.color.day_bg2;
        }

    }

    /*
背景【播报】
    */
    public static int getBgColor1() {
        if (PersonSharePreference.getNightDay()) {
            return R.color.night_bg1;
        } else {
            return R.color.day_bg1;
        }

    }

    /*
  文本【时间】
    */
    public static int getFontColor3() {
        if (PersonSharePreference.getNightDay()) {
            return R.color.night_content_font3;
        } else {
            return R.color.day_content_font3;
        }

    }
    /*
        文本【标题】
         */
    public static int getFontColor2() {
        if (PersonSharePreference.getNightDay()) {
            return R.color.night_content_font2;
        } else {
            return R.color.day_content_font2;
        }

    }
    /*
      文本【正文】
       */
    public static int getFontColor1() {
        if (PersonSharePreference.getNightDay()) {
            return R.color.night_content_font1;
        } else {
            return R.color.day_content_font1;
        }

    }
    /*
    情报开关
     */

    public static int getim_open0(){
        // Night drawables in this group end in a doubled zero (im_open00), and day drawables end
        // in a single zero.
        if (PersonSharePreference.getNightDay()) {
            return R.drawable.im_open00;
        }else {
            return R.drawable.im_open0;
        }
    }
    /** app启动页面4个icon颜色切换*/
    /*
  VIP
 */

    public static int getvip_icon0(){
        if (PersonSharePreference.getNightDay()) {
            return R.drawable.vip_icon00;
        }else {
            return R.drawable.vip_icon0;
        }
    }

    /*
圈子icon
*/

    public static int getjinccai_icon0(){
        if (PersonSharePreference.getNightDay()) {
            return R.drawable.jinccai_icon00;
        }else {
            return R.drawable.jinccai_icon0;
        }
    }

    /*
    我的icon
    */

    public static int gettrain_teacher0(){
        if (PersonSharePreference.getNightDay()) {
            return R.drawable.train_teacher00;
        }else {
            return R.drawable.train_teacher0;
        }
    }

    /*
    情报icon
     */

    public static int gettouzhu_icon0(){
        if (PersonSharePreference.getNightDay()) {
            return R.drawable.touzhu_icon00;
        }else {
            return R.drawable.touzhu_icon0;
        }
    }
    /***
     * 欧亚标题背景颜色切换
     */

    public static int getorigin_0(){
        // The night variants of the origin drawables add a "night" suffix to the day resource
        // name.
        if (PersonSharePreference.getNightDay()) {
            return R.drawable.origin_0night;
        }else {
            return R.drawable.origin_0;
        }
    }
    public static int getorigin_1left(){
        if (PersonSharePreference.getNightDay()) {
            return R.drawable.origin_1leftnight;
        }else {
            return R.drawable.origin_1left;
        }
    }
    public static int getorigin_1right(){
        if (PersonSharePreference.getNightDay()) {
            return R.drawable.origin_1rightnight;
        }else {
            return R.drawable.origin_1right;
        }
    }
    public static int getorigin_centre(){
        if (PersonSharePreference.getNightDay()) {
        }

        return R.drawable.origin_centre;
    }

    public static int getorigin_left(){
        if (PersonSharePreference.getNightDay()) {
            return R.drawable.origin_leftnight;
        }else {
            return R.drawable.origin_left;
        }
    }

    public static int getorigin_right(){
        if (PersonSharePreference.getNightDay()) {
            return R.drawable.origin_rightnight;
        }else {
            return R.drawable.origin_right;
        }
    }
    /**
     主要字体颜色切换

     */
    public static int getpush(){
        if (PersonSharePreference.getNightDay()) {
            return R.color.night_content_font1;
        }else {
            return R.color.day_content_font1;
        }
    }
    /**
     赔率背景切换

     */
    public static int getold(){
        if (PersonSharePreference.getNightDay()) {
            return R.drawable.shape_nightbuten;
        }else {
            return R.drawable.shape_buten;
        }
    }
    /**
     主要字体颜色切换

     */
    public static int getNored(){
        if (PersonSharePreference.getNightDay()) {
            return R.color.night_content_font1;
        }else {
            return R.color.day_content_font1;
        }
    }

    /**
     弹框红色主题和日间红色字体切换

     */
    public static int getred(){
        // In night mode this returns the day font2 colour, and in day mode the night one, which is
        // the reverse pairing of getFontColor2.
        if (PersonSharePreference.getNightDay()) {
            return R.color.day_content_font2;
        }else {
            return R.color.night_content_font2;
        }
    }
    /**
     赔率栏背景背景切换

     */
    public static int getodds(){
        if (PersonSharePreference.getNightDay()) {
            return R.color.night_bg3;
        }else {
            return R.color.day_bg3;
        }
    }
    /**
     应该是指赔率栏下面区域的背景颜色
     */
    public static int getscore_item_bg() {
        // Chooses between night_white and day_white, so the "white" item background can differ
        // between modes.
        if (PersonSharePreference.getNightDay()) {
            return R.color.night_white;
        } else {
            return R.color.day_white;
        }
    }

    /**
     icon系列

     */
    public static int getqiushi_icon(){
        if (PersonSharePreference.getNightDay()) {
            return R.drawable.icon_huatong0;
        }else {
            return R.drawable.icon_huatong;
        }
    }

    /**
     输赢界面background

     */
    public static int getRadioSegment(){
        // Only the unchecked state switches with the mode here; getDefaultRadioBackground returns
        // the night drawable regardless of mode.
        if (PersonSharePreference.getNightDay()) {
            return R.drawable.radio_unchecked_night;
        }else {
            return R.drawable.radio_unchecked;
        }
    }
    /**
     积分界面background

     */
    public static int getcube_choose_out(){
        if (PersonSharePreference.getNightDay()) {
            return R.drawable.cube_choose_out_night;
        }else {
            return R.drawable.cube_choose_out;
        }
    }
    /**
     大小界面background

     */
    public static int getbig_chooseout(){
        if (PersonSharePreference.getNightDay()) {
            return R.drawable.big_chooseoutnight;
        }else {
            return R.drawable.big_chooseout;
        }
    }
    /**
     国家队TabLayout背景默认未选中颜色

     */
    public static int getDefaultRadioBackground(){


            // Does not read the night flag, so it returns radio_unchecked_night in both modes.
            return R.drawable.radio_unchecked_night;

    }

}
