/*
 * Shows a startup web page and moves on to MainActivity when that page calls back through a
 * JavaScript bridge. show puts the page address and launch state (version flags, push bean, ad
 * fields, target page type and argument) into the extras, and onInitParams copies the state into
 * fields. setupViews enables JavaScript, loads the address and registers the "wst" bridge. When
 * the page calls wst.closeCoverView, intentToMain forwards the stored values to MainActivity,
 * records the first entry in preferences, and finishes this screen.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.PushMatchBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;

/**
 * 启动界面
 */
public class WelcomWebViewActivity extends BasicActivity {

    private ProgressDialog dialog;
    private WebView web_myview;
    private boolean[] isNewVer;//是否有新版本信息
    private String versionMes = ""; //版本信息
    private PushMatchBean pushBean;//是否是推送跳转
    private String adsTitle;//广告业标题
    private String adsImgPath;//广告页图片路径
    private String adsHref;//广告页跳转地址
    /**
     * The "" defaults are replaced in onInitParams, where getStringExtra gives null for a missing
     * extra.
     */
    private String page_type="";    //启动页跳转页面
    private String page_arg="";    //启动页跳转页面参数

    public static void show(Activity activity, String url, boolean[] isNewVer, String versionMes
            , PushMatchBean pushBean, String adsTitle, String adsImgPath, String adsHref
            , String page_type, String page_arg) {
        Intent intent = new Intent(activity, WelcomWebViewActivity.class);
        intent.putExtra("load_url", url);
        intent.putExtra("pushBean", pushBean);
        intent.putExtra("isNewVer", isNewVer);
        intent.putExtra("versionMes", versionMes);
        intent.putExtra("adsTitle", adsTitle);
        intent.putExtra("adsImgPath", adsImgPath);
        intent.putExtra("adsHref", adsHref);
        intent.putExtra("page_type", page_type);
        intent.putExtra("page_arg", page_arg);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle intent) {
        // Values come from getIntent() directly rather than from the Bundle argument.
        isNewVer = getIntent().getBooleanArrayExtra("isNewVer");
        versionMes = getIntent().getStringExtra("versionMes");
        pushBean = (PushMatchBean) getIntent().getSerializableExtra("pushBean");
        adsTitle = getIntent().getStringExtra("adsTitle");
        adsImgPath = getIntent().getStringExtra("adsImgPath");
        adsHref = getIntent().getStringExtra("adsHref");
        page_type = getIntent().getStringExtra("page_type");
        page_arg = getIntent().getStringExtra("page_arg");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcom_webview_layout);
        init();
        initData();
    }

    private void init() {
        web_myview = (WebView) findViewById(R.id.welcom_myview);
        WebSettings webSettings = web_myview.getSettings();
        //允许加载JavaScript
        webSettings.setJavaScriptEnabled(true);
        //允许缩放操作
        webSettings.setSupportZoom(true);
    }

    private void initData() {
        // The page address is read here, not in onInitParams, and is never stored in a field.
        String url = getIntent().getStringExtra("load_url");
        web_myview.loadUrl(url);
        web_myview.addJavascriptInterface(new WebAppInterface(), "wst");
    }

    private void intentToMain(boolean[] isNewVer, String versionMes, PushMatchBean pushBean,
                              String adsTitle, String adsImgPath, String adsHref, String page_type, String pageTypeCarg) {
        Intent intent = new Intent(this, MainActivity.class);
        // Records the first entry before MainActivity starts.
        PersonSharePreference.savefirstEnter(1);
        // Keys are renamed on the way to MainActivity: "isNewVer" becomes "is_new_ver" and
        // "pushBean" becomes "push_bean". The other keys keep their names.
        intent.putExtra("is_new_ver", isNewVer);
        intent.putExtra("push_bean", pushBean);
        intent.putExtra("adsTitle", adsTitle);
        intent.putExtra("adsImgPath", adsImgPath);
        intent.putExtra("adsHref", adsHref);
        intent.putExtra("versionMes", versionMes);
        intent.putExtra("page_type",page_type);
        intent.putExtra("page_arg",pageTypeCarg);
        startActivity(intent);
        // Finishing removes the welcome screen, so Back from the main screen does not return here.
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        // The null check covers a destroy that happens before setupViews has assigned the WebView.
        if (null != web_myview) {
            web_myview.removeAllViews();
            web_myview.destroy();
        }
    }

    public class WebAppInterface {
        @JavascriptInterface
        public void closeCoverView(int isclose) {
            intentToMain(isNewVer, versionMes, pushBean, adsTitle, adsImgPath, adsHref, page_type, page_arg);
        }
    }
    public static boolean fin;
}
