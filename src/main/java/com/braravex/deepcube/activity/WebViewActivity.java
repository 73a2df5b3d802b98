/*
 * Hosts a web page in a ProgressWebView under the app's title bar, with a JS bridge through which
 * the page can start native video playback, stop it, and ask for version data. Two show overloads
 * build the Intent, and onInitParams copies its four extras into the fields that setupViews relies
 * on to set the title, wire the clients, load or restore the page and register bridge handlers.
 * isEnableWebGoBack makes the title-bar back button and the hardware Back key walk the web history
 * before closing. isEnableHtmlTitle lets the page's own title replace the given one. Lifecycle
 * methods pause and resume the WebView, stop video on pause, and detach and destroy the WebView on
 * destroy.
 */
package com.braravex.deepcube.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.jzvd.JZVideoPlayer;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.deepcube.baseactivity.BaseTitleActivity;
import com.braravex.deepcube.live.views.ProgressWebView;
import com.braravex.deepcube.views.MyVideoPlayer;
import com.braravex.xiaoning.R;

/**
 * <p/>
 * 功能描述：添加一个App的 web 界面
 */
public class WebViewActivity extends BaseTitleActivity implements View.OnTouchListener {

    public static final String EXTRA_WEB_TITLE = "title";
    public static final String EXTRA_WEB_URL = "url";
    public static final String ENABLE_WEB_GO_BACK = "isEnableWebBack";//是否支持web内部返回事件
    public static final String ENABLE_WEB_HTML_TITLE = "isEnableHTMLTitle";//是否启用web内部的标题



    /**
     * This starts as the URL extra and is replaced by each URL whose page finishes loading.
     */
    private String mUrl;
    private String title;
    /**
     * Both flags start false and are overwritten in onInitParams, where getBoolean also yields
     * false for a missing extra.
     */
    private boolean isEnableWebGoBack = false;
    private boolean isEnableHtmlTitle = false;


    private ProgressWebView mWebView;
    private MyVideoPlayer mVideoPlayer;
    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    /**
     * 默认不启用Web返回事件 和 web标题
     * @param context 上下文
     * @param url 访问的地址
     * @param title 标题
     */
    public static void show(Activity context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_WEB_URL, url);
        intent.putExtra(EXTRA_WEB_TITLE, title);
        // Both flags are written explicitly as false so onInitParams reads the same defaults as
        // the other overload.
        intent.putExtra(ENABLE_WEB_GO_BACK, false);
        intent.putExtra(ENABLE_WEB_HTML_TITLE, false);

        context.startActivity(intent);
    }

    /**
     * @param context 上下文
     * @param url 访问的地址
     * @param title 标题
     * @param isEnableWebGoBack 是否需要处理Web的返回事件
     * @param isEnableHtmlTitle 是否使用网页标题作为App的标题
     */
    public static void show(Context context, String url, String title, boolean isEnableWebGoBack, boolean isEnableHtmlTitle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_WEB_URL, url);
        intent.putExtra(EXTRA_WEB_TITLE, title);
        intent.putExtra(ENABLE_WEB_GO_BACK, isEnableWebGoBack);
        intent.putExtra(ENABLE_WEB_HTML_TITLE, isEnableHtmlTitle);
        context.startActivity(intent);
    }
    @Override
    protected void onInitParams(Bundle bundle) {
        // The bundle is dereferenced without a null check, so callers must start this activity
        // with extras, as both show methods do.
        mUrl = bundle.getString(EXTRA_WEB_URL);
        title = bundle.getString(EXTRA_WEB_TITLE);
        isEnableWebGoBack = bundle.getBoolean(ENABLE_WEB_GO_BACK);
        isEnableHtmlTitle = bundle.getBoolean(ENABLE_WEB_HTML_TITLE);
    }

    @Override
    protected void setupViews(Bundle bundle) {
        setContentView(R.layout.cubee_aiball_activity_webview);
        initView(bundle);
        initWebViewSetting(bundle);

        // With web back enabled, the title-bar back button steps back through history and only
        // closes the activity once there is no earlier page.
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEnableWebGoBack) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
        setupJSBridge();
    }

    /** 初始化 View */
    private void initView(Bundle bundle) {
        mWebView = (ProgressWebView) findViewById(R.id.app_webview);
        setAppTitle(title);
    }

    private void setupJSBridge() {

        mWebView.registerHandler("goNewsDetailGetnewId", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //data是js发送过来的信息。
            }
        });

        mWebView.registerHandler("initVideo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The JSON payload from the page carries link and title; goPlay ignores an empty
                // link.
                Logger.d("fhp","************* WebViewActivity ==>> initVideo() 执行!");

                // 取值解析
                String link = JsonUtility.optString(data, "link");
                // This local title shadows the field, so playing a video does not change the
                // activity title.
                String title = JsonUtility.optString(data, "title");
                goPlay(title, link);
            }
        });

        mWebView.registerHandler("startAudio", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.d("fhp","************* WebViewActivity ==>> startAudio() 执行!");

                // mVideoPlayer stays null until initVideo first plays something, so before that
                // this call does nothing.
                if (mVideoPlayer!=null){
                    mVideoPlayer.closeVideo();
                }
            }
        });

        mWebView.registerHandler("getAppVersion", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.d("fhp","************* WebViewActivity ==>> getAppVersion() 执行!");
                String appVersion = "1.29";
                // The reply is a fixed JSON object with version, os and source fields, sent back
                // through the page's callback.
                String returnData = "{\"version\":\"" + appVersion + "\",\"os\":\"android\",\"source\":\"mofang\"}";
                function.onCallBack(returnData);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the WebView state here gives initWebViewSetting something to restore when the
        // activity is recreated.
        if (mWebView != null)
            mWebView.saveState(outState);
    }


    private void initWebViewSetting(Bundle savedInstanceState) {
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }

            //控制Web的加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is forwarded to ProgressWebView so it can draw its own loading bar.
                mWebView.onProgressChanged(view, newProgress);
            }

            //当获取到H5页面内部标题的时候，更新App内部的上部分Title
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored, so the title passed to show stays until the page
                // reports a real one.
                if (isEnableHtmlTitle && !TextUtils.isEmpty(title)){
                    setAppTitle(title);
                }
            }
        });
        // BridgeWebViewClient carries the JS bridge messages, and calling super first keeps its
        // own page-finished handling.
        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mUrl = url;
                // Automatic image loading is switched back on if it was off, so images appear once
                // the page has finished.
                if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                    mWebView.getSettings().setLoadsImagesAutomatically(true);
                }
                // This also covers pages whose title was not delivered through onReceivedTitle.
                if (isEnableHtmlTitle && !TextUtils.isEmpty(mWebView.getTitle())){
                    setAppTitle(mWebView.getTitle());
                }
            }
        });

        // A saved state restores the previous history and page instead of reloading the starting
        // URL.
        if(savedInstanceState != null){
            mWebView.restoreState(savedInstanceState);
        }else{
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void onAppTitleRightClick(int position) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    /**
     * 处理系统的返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back presses with web back enabled are handled here; all other keys fall through to
        // the default handling, which ends in onBackPressed.
        if (event.getAction() == KeyEvent.ACTION_DOWN && (isEnableWebGoBack && keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView.canGoBack()) {
                // Playback is stopped before leaving the page so the video does not continue over
                // the previous one.
                if (mVideoPlayer!=null) {
                    mVideoPlayer.closeVideo();
                }
                mWebView.goBack();
            } else {
                finish();
            }
            // Returning true consumes the key so the system does not also close the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goPlay(String title, String videoUrl) {
        if (!TextUtils.isEmpty(videoUrl)) {
            // The player view is looked up on the first play and reused for later calls, which
            // also makes it non-null for the pause and back handlers.
            mVideoPlayer = (MyVideoPlayer) findViewById(R.id.videoPlayer);
            if (mVideoPlayer.getVisibility() != View.VISIBLE)
                mVideoPlayer.setVisibility(View.VISIBLE);
            String displayTitle = "";
            if (!TextUtils.isEmpty(title))
                displayTitle = title;
            mVideoPlayer.setUp(videoUrl, 0, displayTitle);

            mVideoPlayer.startVideo();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mWebView != null){
            mWebView.onPause();
        }
        if (mVideoPlayer!=null) {
            // All player instances are released and this one closed, so leaving the screen always
            // stops playback.
            JZVideoPlayer.releaseAllVideos();
            mVideoPlayer.closeVideo();
        }
    }

    /**
     * When a player exists, JZVideoPlayer.backPress gets the first chance at the press, and the
     * activity only goes back when that returns false.
     */
    @Override
    public void onBackPressed() {
        // 播放器先处理返回（如退出全屏）
        if (mVideoPlayer == null || !JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mWebView != null){
            // This resumes the WebView that onPause paused.
            mWebView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The WebView is detached from its parent and cleared before destroy so the destroyed
            // view is no longer held in the layout.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }


}
