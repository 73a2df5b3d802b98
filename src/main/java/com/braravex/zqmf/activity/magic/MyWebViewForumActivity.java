/*
 * Opens a forum page in a WebView. show packs the URL, page kind, ids and title into the Intent,
 * and setupViews reads them back. setupViews then appends platform, version, device id and tokens
 * to the URL, adds a JSON jumpInfo with its MD5 signature, and loads the result. Back steps
 * through the page history before it leaves the activity.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.util.DeviceUuidFactory;
import com.braravex.zqmf.branch.util.Md5;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.CommonTopView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The forum H5 pages (square, channel intro, topic, bean exchange). The page kind and its ids go
 * to the page in a signed jumpInfo, as in CommonWebViewActivity.
 */
public class MyWebViewForumActivity extends BasicActivity {

    /**
     * These page kind values travel as jumpType and are sent to the page inside jumpInfo.
     */
    public static final int h5_type_forum_intro = 1;
    public static final int h5_type_forum_topic = 2;
    public static final int h5_type_forum_exchange = 5;

    /**
     * Kept as a field so that gobackButtonClick can walk the page history.
     */
    private WebView web_myview;

    public static void show(Activity activity, String url, int jumpType, String title, String isWK, String id, String isApp, String user_id) {
        // The shorter form sends an empty topic_id.
        show(activity, url, jumpType, title, isWK, id, isApp, user_id, "");
    }

    public static void show(Activity activity, String url, int jumpType, String title, String isWK, String id, String isApp, String user_id, String topic_id) {
        Intent intent = new Intent(activity, MyWebViewForumActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("jumpType", jumpType);
        intent.putExtra("title", title);
        intent.putExtra("isWK", isWK);
        intent.putExtra("id", id);
        intent.putExtra("isApp", isApp);
        intent.putExtra("user_id", user_id);
        intent.putExtra("topic_id", topic_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle state) {
    }

    @Override
    protected void setupViews(Bundle state) {
        setContentView(R.layout.activity_forum_webview_layout);
        Intent in = getIntent();
        CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
        String title = in.getStringExtra("title");
        // An empty title hides the whole top bar rather than showing a blank title.
        if (TextUtils.isEmpty(title)) {
            topview.setVisibility(View.GONE);
        } else {
            topview.setAppTitle(title);
        }
        web_myview = (WebView) findViewById(R.id.web_myview);
        WebSettings settings = web_myview.getSettings();
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        web_myview.setWebViewClient(new WebViewClient());
        String url = in.getStringExtra("url");
        // With no URL there is nothing to load, so the activity closes at once.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // LinkedHashMap keeps insertion order, so the same inputs always give the same JSON text,
        // and with it the same signature; extras that are missing go in as null values.
        Map<String, String> jump = new LinkedHashMap<>();
        jump.put("isApp", in.getStringExtra("isApp"));
        jump.put("isWK", in.getStringExtra("isWK"));
        jump.put("jumpType", String.valueOf(in.getIntExtra("jumpType", 0)));
        jump.put("id", in.getStringExtra("id"));
        jump.put("topic_id", in.getStringExtra("topic_id"));
        jump.put("user_id", in.getStringExtra("user_id"));
        String mfToken = PersonSharePreference.getStringMes(PersonSharePreference.forum_mf_token);
        // Picks ? or & so that the parameters join a URL that may already have a query; a missing
        // forum token is sent as an empty value.
        url += (url.contains("?") ? "&" : "?") + "platform=mofang&versionNum=" + Tools.getAppVersionName()
                + "&form=android&idfa=" + new DeviceUuidFactory(this).getDeviceUuid().toString()
                + "&mf_token=" + (mfToken == null ? "" : mfToken);
        String loginToken = PersonSharePreference.getWinytoken();
        if (!TextUtils.isEmpty(loginToken)) {
            url += "&loginToken=" + loginToken;
        }
        try {
            // The signature is the MD5 of the sign key, the jumpInfo JSON and the key again, and
            // both values are URI-encoded. If serialization throws, the page loads without
            // jumpInfo or newSign.
            String jumpInfo = mapper.writeValueAsString(jump);
            String key = PersonSharePreference.getSignKey();
            url += "&jumpInfo=" + Uri.encode(jumpInfo) + "&newSign=" + Uri.encode(Md5.md5((key + jumpInfo + key).getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        web_myview.loadUrl(url);
    }

    @Override
    protected void gobackButtonClick() {
        // web_myview is null until setupViews has found it.
        if (web_myview != null && web_myview.canGoBack()) {
            web_myview.goBack();
        } else {
            super.gobackButtonClick();
        }
    }
}
