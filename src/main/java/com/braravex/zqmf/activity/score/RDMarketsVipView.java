/*
 * Inflates a banner row into itself and binds an image, a title and an optional link. setData can
 * be called again, and each call replaces the title, the image and the click handler. With an
 * empty or null url no listener is set, so a tap does nothing.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;

/**
 * Head of the VIP leaderboard: its banner image and title; a tap opens the banner's page.
 */
public class RDMarketsVipView extends LinearLayout {

    private final Activity activity;
    private final ImageView iv_vip_img;
    private final TextView tv_vip_title;

    public RDMarketsVipView(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's children become children of this view and the
        // lookups below find them.
        LayoutInflater.from(activity).inflate(R.layout.rdmarkets_vip_view, this, true);
        iv_vip_img = (ImageView) findViewById(R.id.iv_vip_img);
        tv_vip_title = (TextView) findViewById(R.id.tv_vip_title);
    }

    public void setData(final String url, String img, final String title) {
        tv_vip_title.setText(title);
        // R.drawable.banner is passed as the default image for the banner.
        GlideImageUtil.getInstance().glideLoadImage(activity, img, iv_vip_img, R.drawable.banner);
        // The listener is rebuilt or removed on every call, so a banner reused without a url no
        // longer opens the old page.
        setOnClickListener(TextUtils.isEmpty(url) ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClutterFunction.pageShow(activity, url, title, 0, "");
            }
        });
    }
}
