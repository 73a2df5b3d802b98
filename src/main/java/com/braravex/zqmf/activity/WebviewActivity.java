/*
 * General WebView screen that either loads an address or renders an HTML string, with an optional
 * share button in the top bar. Callers use one of the show overloads to put the title, address,
 * content, menu flag and share fields into the extras, and onInitParams copies them into fields.
 * setupViews then decides whether the share button is visible, and initWebView chooses between
 * address and inline content and installs the same "native" bridge for the forum and game pages.
 * Tapping the share button builds a ShareDataBean from the share fields and opens ShareActivity,
 * going through login first when the user is logged out. shareTask instead builds the share data
 * from a server reply.
 */
package com.braravex.zqmf.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewActivity extends BasicActivity implements View.OnClickListener {

    private WebView webview;
    //title loadurl   boolea 是否显示menu
    private String title;
    /**
     * When both weburl and webContent are set, weburl wins and webContent is not loaded.
     */
    private String weburl;
    private String webContent;
    private CommonTopView topview;
    /**
     * The share button shows only when this is true and the share title, content and image are all
     * non-empty.
     */
    private boolean isShow = true;
    private String shareTitle;//这里点击分享显示的title  , content , image //为空的不显示

    private String shareContent;
    private String shareImage;
    private String shareurl;  //这里点击分享跳转的url


    /**
     * Sets no share keys, so the share fields stay null and the share button stays hidden.
     */
    public static void show(Activity activity, String title, String weburl, String webContent, boolean isShow) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("weburl", weburl);
        bundle.putString("webContent", webContent);
        bundle.putBoolean("isShow", isShow);

        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Empty content and the menu flag on; the page is loaded from the address.
     */
    public static void show(Activity activity, String title, String weburl) {
        show(activity, title, weburl, "", true);
    }

    /**
     * The content comes before the address here, unlike the other four-argument overload. For
     * example, show(a, "T", "<p>x</p>", "") renders the HTML because the address is empty.
     */
    public static void show(Activity activity, String title, String webContent, String webUrl) {
        show(activity, title, webUrl, webContent, true);
    }

    public static void show(Activity activity, String title, String weburl, boolean isShow) {
        show(activity, title, weburl, "", isShow);
    }

    /**
     * Always sets isShow to true and never sets webContent. The share keys used here must match
     * the ones read in onInitParams.
     */
    public static void show(Activity activity, String title, String shareTitle, String shareContent,String shareImage,String shareurl,String weburl) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("weburl", weburl);
        bundle.putBoolean("isShow", true);
        bundle.putString("share_content", shareContent);
        bundle.putString("share_title", shareTitle);
        bundle.putString("share_image", shareImage);
        bundle.putString("shareurl", shareurl);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle intent) {
        title = intent.getString("title");
        weburl = intent.getString("weburl");
        webContent = intent.getString("webContent");
        // Bundle.getBoolean gives false when the key is absent.
        isShow = intent.getBoolean("isShow");
        shareContent = intent.getString("share_content");
        shareTitle = intent.getString("share_title");
        shareImage = intent.getString("share_image");
        shareurl = intent.getString("shareurl");
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void setupViews(Bundle savedInstanceState) {

        setContentView(R.layout.webview_layout);
        webview = (WebView) findViewById(R.id.webview);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle(title);
        // When all three share strings are present, the icon is set on the right text view and the
        // click listener is attached. Its visibility is decided again by the checks below; only
        // the icon and the listener remain from this block.
        if (StrUtil.isNotEmpty(shareTitle) && StrUtil.isNotEmpty(shareContent) && StrUtil.isNotEmpty(shareImage)) {//显示分享view
            Drawable drawable = getResources().getDrawable(R.drawable.fenxiang_1x);
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            topview.getRightTextView().setCompoundDrawables(drawable, null, null, null);
            topview.getRightTextView().setVisibility(View.VISIBLE);
            topview.getRightTextView().setOnClickListener(this);
        }
        topview.getRightTextView().setVisibility(View.GONE);
        // Final visibility is VISIBLE only with isShow and all three share strings non-empty;
        // shareurl is not checked.
        if (isShow && StrUtil.isNotEmpty(shareTitle) && StrUtil.isNotEmpty(shareContent) && StrUtil.isNotEmpty(shareImage)) {
            topview.getRightTextView().setVisibility(View.VISIBLE);
        } else {
            topview.getRightTextView().setVisibility(View.GONE);
        }
        // The error appears only when both sources are empty; either one alone is enough to load.
        if (TextUtils.isEmpty(weburl) && TextUtils.isEmpty(webContent)) {
            Tips.showTips(this, "网页加载有误");
            return;
        }
        initWebView();
    }

    /**
     * 初始化web配置
     */
    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void initWebView() {
        Tips.showWaitingTips(this);
        // With no address, webContent is rendered as data in utf-8 instead of being fetched.
        if (TextUtils.isEmpty(weburl)) {
            webview.loadData(webContent, "", "utf-8");
        } else {
            webview.loadUrl(weburl);
        }
        final WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        webview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    Tips.hiddenWaitingTips(WebviewActivity.this);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
            }
        });
        webview.addJavascriptInterface(getHtmlObject(), "native");

        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //设置优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //设置缓存形式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启 DOM storage API，开启 LocalStorage 存储，默认关闭
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        final String cacheDirPath = getFilesDir().getAbsolutePath() + "/webcache";
        Logger.i("cacheDirPath=" + cacheDirPath);
        settings.setDatabasePath(cacheDirPath);
        settings.setAppCachePath(cacheDirPath);
        settings.setAppCacheEnabled(true);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @JavascriptInterface
    private Object getHtmlObject() {
        Object insertObj = new Object() {
            @JavascriptInterface
            public void jumpToLectureHall() {
                Logger.i("--------jumpToLectureHall------>");
                String weburl = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
                MyWebViewForumActivity.show(WebviewActivity.this,weburl,4,
                        "","","","1", PersonSharePreference.getUserLogInId());
            }
            @JavascriptInterface
            public void goGame(String param) {
                if(StrUtil.isNotEmpty(param)){
                    try {
                        Logger.i("--------param----->"+param);
                        JSONObject jsonObject = new JSONObject(param);
                        String title = jsonObject.getString("title");
                        String jumpUrl = jsonObject.getString("jump_url");
                        Logger.i("------title---->"+title+"---jumpUrl--->"+jumpUrl);
                        GameWebViewActivity.show(WebviewActivity.this,title,jumpUrl);
                    } catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }
        };
        return insertObj;
    }

    /**
     * Posts an empty JSON body and reads title, content, img and url from the reply's "data"
     * object into a bean with status type "4", then opens ShareActivity. Any missing key or bad
     * reply only shows a parse-failure tip.
     */
    private void shareTask() {
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.APP_ACTIVITY_SHARE);
        task.initPOST(new JSONObject(), true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    JSONObject resobj = new JSONObject(data).getJSONObject("data");
                    ShareDataBean shareData = new ShareDataBean();//shareTitle shareContent shareImage shareurl
                    shareData.setShare_title(resobj.getString("title"));
                    shareData.setShare_text(resobj.getString("content"));
                    shareData.setShare_image_url(resobj.getString("img"));
                    shareData.setShare_http_url(resobj.getString("url"));
                    shareData.setShare_status_alerts_id("");
                    shareData.setShare_status_match_id("");
                    shareData.setShare_status_type("4");
                    shareData.setShare_status_user_id("");

                    ShareActivity.show(WebviewActivity.this, shareData);

                } catch (Exception e) {
                    Tips.showTips("数据解析失败");
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                Tips.showTips("数据获取失败,无法分享");
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The page is blanked before the WebView is destroyed.
        webview.loadUrl("about:blank");
        webview.destroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reached only when setupViews attached this listener, which needs all three share
            // strings.
            case R.id.tv_topRightText:    //右边按钮
                // Declared final so the login callback below can share the same bean.
                final ShareDataBean shareBean = new ShareDataBean();
                shareBean.setShare_http_url(shareurl);
                shareBean.setShare_title(shareTitle);
                shareBean.setShare_text(shareContent);
                shareBean.setShare_image_url(shareImage);
                Logger.i("-----title--->"+shareTitle+"---content--->"+shareContent+"---img---->"+shareImage+"---shareurl--->"+shareurl);
                shareBean.setShare_status_alerts_id("");
                shareBean.setShare_status_match_id("");
                shareBean.setShare_status_type("");
                shareBean.setShare_status_user_id("");

                // A logged-in user shares at once. Otherwise login opens first and the share
                // starts only in its success callback; onFail does nothing, so a cancelled login
                // leaves this screen unchanged.
                if (PersonSharePreference.isLogInState(this)) {
                    ShareActivity.show(this, shareBean);
                } else {
                    LoginActivity.show(this, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            ShareActivity.show(WebviewActivity.this, shareBean);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
                break;
            default:
                break;
        }

    }

}
