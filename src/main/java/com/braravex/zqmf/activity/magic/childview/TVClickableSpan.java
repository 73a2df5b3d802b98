/*
 * A clickable text span that colours its text from a colour resource and, on a tap, passes its url
 * and title to ClutterFunction.pageShow.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.braravex.zqmf.branch.util.ClutterFunction;

/**
 * A link inside a magic analysis text: drawn in the given colour resource, opening its url.
 */
public class TVClickableSpan extends ClickableSpan {

    private final Context context;
    private final String title;
    private final String url;
    private final int colorRes;

    public TVClickableSpan(Context context, String title, String url, int colorRes) {
        this.context = context;
        this.title = title;
        this.url = url;
        this.colorRes = colorRes;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call applies the default link styling first; the colour set after it overrides
        // the link colour.
        super.updateDrawState(ds);
        ds.setColor(context.getResources().getColor(colorRes));
    }

    @Override
    public void onClick(View widget) {
        // pageShow takes an Activity, so a span built with any other context does nothing when
        // tapped.
        if (context instanceof Activity) {
            ClutterFunction.pageShow((Activity) context, url, title, 0, "");
        }
    }
}
