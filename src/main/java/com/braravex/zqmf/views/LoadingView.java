/*
 * Builds in code a vertical panel with a progress bar, a no-data image, a message, and a row of
 * two buttons. Each public state method (loading, loadingFail, showNoData, setResultText,
 * hiddenLoadingView) sets which of these show. The failed flag decides whether a tap on the panel
 * reaches the retry listener, and the no-data buttons report 1 or 2 to their own listener.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The state panel of a list or page: loading, load failed (a tap retries), no data (an image,
 * a text and up to two buttons), or hidden.
 */
public class LoadingView extends LinearLayout {

    public interface LoadingClickListener {
        void onClick(View v);
    }

    /** A no-data button was tapped: 1 the left one, 2 the right one. */
    public interface LoadingNoDataClickLinstener {
        void noDataClick(int index);
    }

    private ProgressBar progressBar;
    private ImageView ivNoData;
    private TextView tvMessage;
    private LinearLayout llButtons;
    private TextView btnLeft;
    private TextView btnRight;
    private LoadingClickListener clickListener;
    private LoadingNoDataClickLinstener noDataListener;
    /**
     * Shown by showNoData. setNoDataText swaps it, and a null text becomes empty.
     */
    private String noDataText = "暂无数据";
    private int noDataImageRes;
    /**
     * True only after loadingFail, and every other state method except setResultText clears it, so
     * taps reach the retry listener only in the failed state.
     */
    private boolean failed;
    /**
     * A message kept from setResultText that loadingFail shows in place of its default text until
     * loading clears it.
     */
    private String resultText;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = dp(16);
        setPadding(pad, pad, pad, pad);

        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(dp(40), dp(40)));

        ivNoData = new ImageView(context);
        ivNoData.setVisibility(GONE);
        addView(ivNoData, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.DKGRAY);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setPadding(0, dp(8), 0, 0);
        addView(tvMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        llButtons = new LinearLayout(context);
        llButtons.setOrientation(HORIZONTAL);
        llButtons.setGravity(Gravity.CENTER);
        llButtons.setVisibility(GONE);
        // button adds each button to llButtons, so these calls must come after llButtons is
        // created. They are added left to right, reporting 1 and 2.
        btnLeft = button(context, 1);
        btnRight = button(context, 2);
        addView(llButtons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The whole panel is the retry target, but a tap does nothing unless the last state was a
        // failure and a listener is set.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (failed && clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    private TextView button(Context context, final int index) {
        TextView b = new TextView(context);
        b.setTextColor(Color.WHITE);
        b.setBackgroundColor(Color.parseColor("#E8541E"));
        b.setPadding(dp(16), dp(6), dp(16), dp(6));
        b.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp(8), 0, dp(8), 0);
        llButtons.addView(b, lp);
        b.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noDataListener != null) {
                    noDataListener.noDataClick(index);
                }
            }
        });
        return b;
    }

    public void setOnClick(LoadingClickListener listener) {
        clickListener = listener;
    }

    public void setNoDataClickLisnter(LoadingNoDataClickLinstener listener) {
        noDataListener = listener;
    }

    public void loading() {
        failed = false;
        // Clears any earlier result message so the next failure shows the default text.
        resultText = null;
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        ivNoData.setVisibility(GONE);
        llButtons.setVisibility(GONE);
        tvMessage.setText("加载中...");
    }

    public void loadingFail() {
        failed = true;
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        ivNoData.setVisibility(GONE);
        llButtons.setVisibility(GONE);
        // Keeps failed true so a tap on the panel calls the retry listener.
        tvMessage.setText(resultText != null ? resultText : "加载失败，点击重试");
    }

    public void showNoData() {
        failed = false;
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        // The image is shown only when a resource was set. Otherwise its visibility is left as the
        // previous state set it.
        if (noDataImageRes != 0) {
            ivNoData.setImageResource(noDataImageRes);
            ivNoData.setVisibility(VISIBLE);
        }
        tvMessage.setText(noDataText);
        // The button row appears only when setNoDataBtnText has given at least one button non-null
        // text.
        boolean buttons = btnLeft.getVisibility() == VISIBLE || btnRight.getVisibility() == VISIBLE;
        llButtons.setVisibility(buttons ? VISIBLE : GONE);
    }

    public void hiddenLoadingView() {
        // Clears failed so a hidden panel cannot start a retry.
        failed = false;
        setVisibility(GONE);
    }

    public void setNoDataText(String text) {
        noDataText = text == null ? "" : text;
    }

    public void setNoDataText(int resId) {
        setNoDataText(getContext().getString(resId));
    }

    public void setNoDataImageRes(int resId) {
        noDataImageRes = resId;
    }

    /** Shows a result message (such as a request's error); a following loadingFail keeps it. */
    public void setResultText(String text) {
        // Leaves failed unchanged, so a panel that had failed still retries on tap while showing
        // this message.
        resultText = text;
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        ivNoData.setVisibility(GONE);
        llButtons.setVisibility(GONE);
        tvMessage.setText(text);
    }

    public void setNoDataBtnText(String left, String right) {
        setNoDataBtnText(left, right, 0);
    }

    /** The no-data buttons (null hides one), topMarginDp above them. */
    public void setNoDataBtnText(String left, String right, int topMarginDp) {
        btnLeft.setText(left);
        btnLeft.setVisibility(left == null ? GONE : VISIBLE);
        btnRight.setText(right);
        btnRight.setVisibility(right == null ? GONE : VISIBLE);
        // The cast holds because llButtons was added to this LinearLayout with
        // LinearLayout.LayoutParams. A topMarginDp of 0 removes any earlier margin.
        LayoutParams lp = (LayoutParams) llButtons.getLayoutParams();
        lp.topMargin = dp(topMarginDp);
        llButtons.setLayoutParams(lp);
    }
}
