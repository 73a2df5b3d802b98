/*
 * Holds only public static final float ratios, one per ad placement. A height is width times the
 * ratio: a 1000-pixel-wide banner at 0.32 gets 320 pixels.
 */
package com.braravex.zqmf.config;

/**
 * 广告宽度是活动类型的宽度，高度根据广告类型不同按以下宽高比计算
 */
public class AdAspectRatioConfig {

    //banner的宽高比
    public static final float bannerRatio = 0.32f;

    //活动大厅的宽高比
    public static final float hallRatio = 0.40f;

    //推荐列表活动的宽高比
    public static final float activityRatio = 0.43f;

    //指数页面弹窗广告的宽高比
    public static final float dialogRatio = 0.19f;

    //首页的广告位宽高比
    public static final float adRatio = 0.10f;

    public static final float adv_score = 0.16f;

    public static final float dialog_adv = 2.4545455f;

}
