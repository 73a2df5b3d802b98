/*
 * On each setMyTextByType call, reads the odds-star text and url from PersonSharePreference and
 * shows the text. The view is hidden when the text is empty or the Android show flag is "0". A tap
 * opens the url in CommonWebViewActivity, but only when the url is non-empty and the given context
 * is an Activity.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.activity.CommonWebViewActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;

/**
 * Highlighted odds-star entry: shows the configured odds-star text (fixed config) and opens its
 * page when tapped; hidden when no text is configured or in review mode.
 */
public class MyBBStationView extends TextView {

    public MyBBStationView(Context context) {
        super(context);
    }

    public MyBBStationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyTextByType(final Context context, int type, String value) {
        String text = PersonSharePreference.getStringMes(PersonSharePreference.oddsstar_text);
        final String url = PersonSharePreference.getStringMes(PersonSharePreference.oddsstar_url);
        // Putting "0" first avoids a null check: any other flag value, including null, lets the
        // view show.
        if (TextUtils.isEmpty(text) || "0".equals(PersonSharePreference.getAndroidShow())) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setText(text);
        // The url is read once per call and captured here, so a later change in preferences takes
        // effect only after the next call.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url) && context instanceof Activity) {
                    CommonWebViewActivity.show((Activity) context, url);
                }
            }
        });
    }
}
