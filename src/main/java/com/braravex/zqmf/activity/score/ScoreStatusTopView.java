/*
 * Header for a match: both team names and badges, a central score-or-time text, a status line and
 * an optional embedded web page. The constructor builds the web view in code and adds it to
 * fl_game. fl_game stays hidden until setData finds a game entry with is_show "1" and a non-empty
 * url. game_webview and progressBar are public so the owner can call initGameWebview(progressBar);
 * the constructor itself never calls it. setAnimation pulses one badge when asked.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

/**
 * Header of the match detail: both teams, the score or kick-off time and the status, and, when
 * the match has one, its animation page in game_webview.
 */
public class ScoreStatusTopView extends LinearLayout {

    /**
     * Created in the constructor, so it is never null once the view exists.
     */
    public GameWebView game_webview;
    public ProgressBar progressBar;

    private ImageView iv_home_img, iv_away_img;
    private TextView tv_home_name, tv_away_name, tv_score, tv_status;

    public ScoreStatusTopView(Context context) {
        this(context, null);
    }

    public ScoreStatusTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.score_status_top_view, this, true);
        iv_home_img = (ImageView) findViewById(R.id.iv_home_img);
        iv_away_img = (ImageView) findViewById(R.id.iv_away_img);
        tv_home_name = (TextView) findViewById(R.id.tv_home_name);
        tv_away_name = (TextView) findViewById(R.id.tv_away_name);
        tv_score = (TextView) findViewById(R.id.tv_score);
        tv_status = (TextView) findViewById(R.id.tv_status);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        FrameLayout fl_game = (FrameLayout) findViewById(R.id.fl_game);
        // Built in code and added at full size, so it fills fl_game.
        game_webview = new GameWebView(context);
        fl_game.addView(game_webview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The page area starts hidden, and setData decides whether to show it.
        fl_game.setVisibility(GONE);
    }

    /** Status "3" is in play, "2" finished (the score is shown), others not started (the time is shown). */
    public void setData(Activity activity, MatchBaseBean bean, String status) {
        tv_home_name.setText(bean.getHome_name());
        tv_away_name.setText(bean.getAway_name());
        GlideImageUtil.getInstance().glideLoadImage(activity, bean.getHome_img(), iv_home_img, R.drawable.home_team_ico);
        GlideImageUtil.getInstance().glideLoadImage(activity, bean.getAway_img(), iv_away_img, R.drawable.away_team_ico);
        // Only "3" and "2" show the score; for example, 2 and 1 give "2 - 1". Any other status,
        // including null, shows the match time instead.
        if ("3".equals(status) || "2".equals(status)) {
            tv_score.setText(bean.getHome_score() + " - " + bean.getAway_score());
        } else {
            tv_score.setText(bean.getMatch_time());
        }
        // A null or empty status text becomes "", so text from an earlier call is cleared.
        tv_status.setText(TextUtils.isEmpty(bean.getStatus_txt()) ? "" : bean.getStatus_txt());
        View fl_game = findViewById(R.id.fl_game);
        // All three checks must pass. Each call that passes loads the url again, and any failed
        // check hides the area.
        if (bean.getGame() != null && "1".equals(bean.getGame().getIs_show()) && !TextUtils.isEmpty(bean.getGame().getUrl())) {
            fl_game.setVisibility(VISIBLE);
            game_webview.loadUrl(bean.getGame().getUrl());
        } else {
            fl_game.setVisibility(GONE);
        }
    }

    /** Pulses the stronger team's badge: 1 home, 2 away, 0 none. */
    public void setAnimation(int tag) {
        View target = tag == 1 ? iv_home_img : tag == 2 ? iv_away_img : null;
        if (target == null) {
            return;
        }
        // Scales from 1 to 1.2 around the badge's centre.
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Four runs of 500 ms result from a repeat count of 3 plus the first run. REVERSE makes
        // them grow, shrink, grow, shrink, so the pulse lasts about 2 s and ends at normal size.
        pulse.setDuration(500);
        pulse.setRepeatCount(3);
        pulse.setRepeatMode(Animation.REVERSE);
        target.startAnimation(pulse);
    }

    /** The match animation page; its loading shows in the header's progress bar. */
    public static class GameWebView extends WebView {

        public GameWebView(Context context) {
            super(context);
        }

        /**
         * Settings and clients set here apply to pages loaded afterwards.
         */
        public void initGameWebview(final ProgressBar bar) {
            getSettings().setJavaScriptEnabled(true);
            getSettings().setDomStorageEnabled(true);
            // A plain WebViewClient keeps link navigation inside this view instead of handing it
            // to another app.
            setWebViewClient(new WebViewClient());
            setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // A null bar is accepted, and progress is then ignored.
                    if (bar != null) {
                        bar.setProgress(newProgress);
                        // The bar is hidden once progress reaches 100. For example, at 40 it is
                        // shown and set to 40.
                        bar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                    }
                }
            });
        }
    }
}
