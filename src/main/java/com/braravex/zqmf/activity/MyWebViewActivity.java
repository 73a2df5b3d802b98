/*
 * Loads the url extra in a WebView with JavaScript on and a plain WebViewClient, so links open
 * inside the view rather than in a browser. Back first walks the page history and leaves the
 * screen only when there is none.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braravex.zqmf.R;
import com.braravex.zqmf.views.CommonTopView;

/**
 * Plain in-app web page with a title bar: agreements, disclaimers, rule pages.
 */
public class MyWebViewActivity extends BasicActivity {

    private String url;
    private String title;
    private WebView webView;

    public static void show(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, MyWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle params) {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_webview_layout);
        CommonTopView topView = (CommonTopView) findViewById(R.id.topview);
        // A missing title extra gives an empty title rather than null.
        topView.setAppTitle(title == null ? "" : title);
        webView = (WebView) findViewById(R.id.my_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Without a url the view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void gobackButtonClick() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.gobackButtonClick();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroyed before super.onDestroy so the WebView's resources are released while the
            // activity still exists.
            webView.destroy();
        }
        super.onDestroy();
    }
}
