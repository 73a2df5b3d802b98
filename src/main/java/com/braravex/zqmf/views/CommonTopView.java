/*
 * Builds the title bar in code: a left text, a centred title, a right image, a text to the left of
 * that image, and a small red dot in the top-right corner. Every piece except the left and title
 * texts starts GONE, and each setter sets the text or image and makes that piece visible. The
 * private dp and drawable helpers turn dp sizes into pixels and prepare bounded icons for the
 * texts.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

/**
 * The screens' title bar: a back text on the left (it presses back), the title in the middle, a
 * text and an image button on the right, and a red notice dot on the image.
 */
public class CommonTopView extends RelativeLayout {

    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRightMenu;
    private View noticeRed;

    public CommonTopView(Context context) {
        this(context, null);
    }

    public CommonTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        setMinimumHeight(dp(48));
        // A background set through the XML attributes is kept, and the default colour is applied
        // only when none was given.
        if (getBackground() == null) {
            setBackgroundResource(R.color.app_top_title);
        }
        int pad = dp(12);

        tvLeft = new TextView(context);
        // generated ids let RelativeLayout rules refer to these children without clashing with ids
        // in the host layout.
        tvLeft.setId(generateViewId());
        tvLeft.setGravity(Gravity.CENTER_VERTICAL);
        tvLeft.setPadding(pad, 0, pad, 0);
        tvLeft.setTextColor(Color.WHITE);
        tvLeft.setText("返回");
        LayoutParams lpLeft = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lpLeft.addRule(ALIGN_PARENT_LEFT);
        addView(tvLeft, lpLeft);
        tvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the view's context is not an Activity itself, for example
                // when it is wrapped in another context.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });

        tvTitle = new TextView(context);
        tvTitle.setId(generateViewId());
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine(true);
        LayoutParams lpTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(CENTER_IN_PARENT);
        addView(tvTitle, lpTitle);

        ivRightMenu = new ImageView(context);
        ivRightMenu.setId(generateViewId());
        ivRightMenu.setPadding(pad, 0, pad, 0);
        ivRightMenu.setVisibility(GONE);
        LayoutParams lpIv = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lpIv.addRule(ALIGN_PARENT_RIGHT);
        addView(ivRightMenu, lpIv);

        tvRight = new TextView(context);
        // The right text gets a fixed resource id, unlike the others, so it can be looked up by
        // that id from outside.
        tvRight.setId(R.id.tv_topRightText);
        tvRight.setGravity(Gravity.CENTER_VERTICAL);
        tvRight.setPadding(pad, 0, pad, 0);
        tvRight.setTextColor(Color.WHITE);
        tvRight.setVisibility(GONE);
        LayoutParams lpRight = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        // The right text sits to the left of the image menu, so the image must be added first for
        // its id to exist here.
        lpRight.addRule(LEFT_OF, ivRightMenu.getId());
        addView(tvRight, lpRight);

        // The dot is added last so it is drawn above the image menu. It is an 8dp red oval placed
        // 10dp from the top and right edges.
        noticeRed = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        noticeRed.setBackground(dot);
        noticeRed.setVisibility(GONE);
        LayoutParams lpDot = new LayoutParams(dp(8), dp(8));
        lpDot.addRule(ALIGN_PARENT_RIGHT);
        lpDot.setMargins(0, dp(10), dp(10), 0);
        addView(noticeRed, lpDot);
    }

    public void setAppTitle(String title) {
        tvTitle.setText(title);
    }

    public void setAppTitle(int resId) {
        tvTitle.setText(resId);
    }

    public TextView getLeftText() {
        return tvLeft;
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    public ImageView getIv_right_menu() {
        return ivRightMenu;
    }

    public void setRightTextViewText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    public void setRightTextViewText(int resId) {
        tvRight.setText(resId);
        tvRight.setVisibility(VISIBLE);
    }

    /** The right text with an icon on its right. */
    public void setRightTextImg(String text, int drawableRes) {
        tvRight.setText(text);
        // The icon keeps its own size. A resource of 0 yields null, which clears the right icon.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable(drawableRes, 0), null);
        tvRight.setVisibility(VISIBLE);
    }

    /** The left text with an icon on its left. */
    public void setLeftTextImg(String text, int drawableRes) {
        setLeftTextImg(text, drawableRes, 0);
    }

    /** The left text with an icon of the given size (dp, 0 = its own size) on its left. */
    public void setLeftTextImg(String text, int drawableRes, int sizeDp) {
        tvLeft.setText(text);
        // setCompoundDrawables needs bounds already set, which the drawable helper provides.
        tvLeft.setCompoundDrawables(drawable(drawableRes, sizeDp), null, null, null);
        tvLeft.setVisibility(VISIBLE);
    }

    public void setImageRigthRes(int drawableRes) {
        ivRightMenu.setImageResource(drawableRes);
        ivRightMenu.setVisibility(VISIBLE);
    }

    public void setTopViewBg(int res) {
        setBackgroundResource(res);
    }

    public void showNoticeRed(int visibility) {
        noticeRed.setVisibility(visibility);
    }

    /**
     * Returns null for resource 0 or an unresolvable drawable. Otherwise it bounds the drawable to
     * a square of sizeDp, for example 20dp is 40x40px at density 2, or to its intrinsic size
     * clamped to at least 1px.
     */
    private Drawable drawable(int res, int sizeDp) {
        if (res == 0) return null;
        Drawable d = ContextCompat.getDrawable(getContext(), res);
        if (d == null) return null;
        // The intrinsic size can be -1 for drawables without one, so Math.max keeps the bounds at
        // least 1px.
        int w = sizeDp > 0 ? dp(sizeDp) : Math.max(1, d.getIntrinsicWidth());
        int h = sizeDp > 0 ? dp(sizeDp) : Math.max(1, d.getIntrinsicHeight());
        d.setBounds(0, 0, w, h);
        return d;
    }
}
