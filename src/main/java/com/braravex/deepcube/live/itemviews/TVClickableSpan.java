/*
 * A clickable text span that draws its text with no underline and no shadow, in a color given as a
 * color resource. The three-argument constructor uses android.R.color.white as that color. The
 * message text and jump parameter are stored on the span.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

public class TVClickableSpan extends ClickableSpan {
    private String str_mes;//字符串内容
    private Context context;//上下文
    private int text_color;//文字颜色资源
    /**
     * 跳转参数
     */
    private String jump_msg;

    public TVClickableSpan(Context context, String str_mes, String jump_msg, int text_color) {
        this.str_mes = str_mes;
        this.context = context;
        this.jump_msg = jump_msg;
        this.text_color = text_color;
    }

    /**
     * @param context
     * @param str_mes  内容
     * @param jump_msg 根据内容分析是否需要跳转的参数
     */
    public TVClickableSpan(Context context, String str_mes, String jump_msg) {
        this.str_mes = str_mes;
        this.context = context;
        this.jump_msg = jump_msg;
        this.text_color = android.R.color.white;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);//去除默认的下划线
        // text_color must be a color resource id, since it is resolved through the context's
        // Resources on every draw; an id that is not a resource throws
        // Resources.NotFoundException.
        ds.setColor(context.getResources().getColor(text_color));//需要修改颜色，可以根据自己的需求写
        ds.clearShadowLayer();
    }

    @Override
    public void onClick(View widget) {
        if (TextUtils.isEmpty(jump_msg)) {
        }
    }
}
