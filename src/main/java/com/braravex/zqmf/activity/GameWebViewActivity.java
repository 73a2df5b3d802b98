/*
 * Hosts a web game page in a WebView and bridges it to the app. The page calls methods on the
 * object exposed to JavaScript as "native"; those calls arrive off the main thread, so most of
 * them post a Message to myHandler, which does the UI work such as hiding the top bar, sharing,
 * recharging or VIP jumps. In the other direction, Java calls page functions through "javascript:"
 * URLs: getAppToken after a same-host page finishes, unionToH5AdPay, payUnionCallback and
 * payResult. The entry URL read from the Intent must be set before init runs, since init and
 * isGameHost both read the url field.
 */
package com.braravex.zqmf.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.mine.RechargeActivity;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.bean.WebViewEventBean;
import com.braravex.zqmf.bean.eventbus.BuyVipStatusEventBean;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SDKUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.branch.util.UnionPayUtil;
import com.braravex.zqmf.branch.util.XPermissionUtils;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;


public class GameWebViewActivity extends BasicActivity {
    /**
     * Message codes sent by the JavaScript bridge methods and dispatched by myHandler; each bridge
     * method sets exactly one of them.
     */
    private static final int MSG_EXIT_FULL_SCREEN = 2;
    private static final int MSG_FULL_SCREEN = 1;
    private static final int MSG_SHARE = 3;
    private static final int MSG_PAY = 4;
    private static final int MSG_BUY_VIP_SUCESS = 5;
    private static final int MSG_BUY_VIP_DETAIL = 6;
    /**
     * Intent extra keys written by the show methods and read back in onInitParams, so both sides
     * must use the same constants.
     */
    private static final String PARAMS_TITLE = "title";
    private static final String PARAMS_LOAD_URL = "load_url";
    private static final String PARAMS_FROM_WEBVIEW = "params_from_webview";

    private CommonTopView topview;
    private WebView web_myview;
    /**
     * url is the entry address; init later appends the versionNum parameter to it. isGameHost
     * compares page hosts against it.
     */
    private String url, title, mFromWebView;
    private LoadingView mLoadingView;

    /**
     * Starts the activity without PARAMS_FROM_WEBVIEW, so mFromWebView is null and the lecture
     * notification in MSG_BUY_VIP_SUCESS is skipped.
     */
    public static void show(Activity mContext, String title, String loadUrl) {
        Intent intent = new Intent(mContext, GameWebViewActivity.class);
        intent.putExtra(PARAMS_LOAD_URL, loadUrl);
        intent.putExtra(PARAMS_TITLE, title);
        mContext.startActivity(intent);
    }

    /**
     * fromWebView is kept in mFromWebView; only the value "lectureH5" changes behaviour, in the
     * VIP success handling.
     */
    public static void show(Activity mContext, String title, String loadUrl, String fromWebView) {
        Intent intent = new Intent(mContext, GameWebViewActivity.class);
        intent.putExtra(PARAMS_LOAD_URL, loadUrl);
        intent.putExtra(PARAMS_TITLE, title);
        intent.putExtra(PARAMS_FROM_WEBVIEW, fromWebView);
        mContext.startActivity(intent);
    }

    /**
     * Builds the same Intent as the four-argument show and launches it with startActivity.
     */
    public static void showActivityForResult(Activity mContext, String title, String loadUrl, String fromWebView) {
        Intent intent = new Intent(mContext, GameWebViewActivity.class);
        intent.putExtra(PARAMS_LOAD_URL, loadUrl);
        intent.putExtra(PARAMS_TITLE, title);
        intent.putExtra(PARAMS_FROM_WEBVIEW, fromWebView);
        mContext.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {
        // Any missing extra yields null here; init appends to url, so a caller must always supply
        // a load URL.
        url = getIntent().getStringExtra(PARAMS_LOAD_URL);
        title = getIntent().getStringExtra(PARAMS_TITLE);
        mFromWebView = getIntent().getStringExtra(PARAMS_FROM_WEBVIEW);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game_webview_layout);
        // Registration enables the onEvent(String) callback; it is balanced by unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        mLoadingView = (LoadingView) findViewById(R.id.loadingView);
        // The spinner stays visible until onProgressChanged reports 100.
        showLoading(true);
        web_myview = (WebView) findViewById(R.id.welcom_myview);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setVisibility(View.VISIBLE);
        topview.setAppTitle(title);

        // Pages reach the bridge methods as native.methodName(...); only methods annotated with
        // @JavascriptInterface are visible to the script.
        web_myview.addJavascriptInterface(getHtmlObject(), "native");

        // 屏蔽长按
        web_myview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        WebSettings webSet = web_myview.getSettings();
        webSet.setJavaScriptEnabled(true);// 设置可用JavaScript
        webSet.setSupportZoom(false);// 不支持缩放
        webSet.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSet.setAllowUniversalAccessFromFileURLs(true);
        }


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            web_myview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        web_myview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress can report 100 more than once; hiding an already hidden view is
                // harmless.
                if (newProgress >= 100) {
                    showLoading(false);
                }
            }
        });
        // webview加载的界面
        web_myview.setWebViewClient(new WebViewClient() {// 如果不这样写，当点击webview界面的页面时，就会弹出浏览器，
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Activity context = GameWebViewActivity.this;

                //处理支付宝
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        // Starting the activity throws when no app handles the Alipay URI; the
                        // dialog offers the Alipay download page instead.
                        new AlertDialog.Builder(GameWebViewActivity.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    // The url parameter shadows the field, but isGameHost compares it against the
                    // field, which holds the entry address.
                    if (isGameHost(url)) {
                        view.loadUrl(url);
                    } else {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Login id, game token and nickname go only to pages on the entry host. Each is
                // escaped because it is placed inside a single-quoted JS string.
                if (isGameHost(url)) {
                    String userLogId = PersonSharePreference.getUserLogInId();
                    String gametoken = PersonSharePreference.getGametoken();
                    String nickName = PersonSharePreference.getNickName();
                    web_myview.loadUrl("javascript: getAppToken('" + escapeJs(userLogId) + "'," + "'" + escapeJs(gametoken) + "','" + escapeJs(nickName) + "')");
                }
                // 加载完成通知H5广告位
                toH5AdPay();
            }
        });
        webSet.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSet.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSet.setDomStorageEnabled(true);
        webSet.setDatabaseEnabled(true);

        // One directory under the app's private files dir serves as both the database path and the
        // app cache path.
        String cacheDirPath = getFilesDir().getAbsolutePath() + "/webcache";

        Logger.i("cacheDirPath=" + cacheDirPath);
        // 设置数据库缓存路径
        webSet.setDatabasePath(cacheDirPath);
        // 设置Application Caches 缓存目录
        webSet.setAppCachePath(cacheDirPath);
        // 开启Application Cache功能
        webSet.setAppCacheEnabled(true);

        webSet.setUseWideViewPort(true);

        webSet.setLoadWithOverviewMode(true);

        // Picks the query separator. A URL without '?' gets "?versionNum=" plus the version name;
        // one that already has a query gets "&versionNum=" instead.
        String paramSeartorStr = StrUtil.isUrlHaveQuestionMark(url) ? "&" : "?";
        url = url + paramSeartorStr + "versionNum=" + Tools.getAppVersionName();
        Log.i("kaka", "==190url=" + url);
        web_myview.loadUrl(url);
    }

    /**
     * 页面是否与游戏入口地址同一主机
     */
    private boolean isGameHost(String pageUrl) {
        // A null page URL or entry URL counts as a different host, so no credentials are injected
        // and links open externally.
        if (pageUrl == null || url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        // Compares hosts case-insensitively. A URL with no host, such as a file or javascript URI,
        // parses to a null host and yields false.
        return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    /**
     * 转义放进JS单引号字符串里的值
     */
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added for quotes and newlines are
        // not doubled again. For example, it's becomes it\'s, and a line break becomes the two
        // characters \n. A null value stays null.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }


    /**
     * Created on the main thread as an activity field, so handleMessage runs on the main thread.
     * That lets bridge calls from the WebView's JavaScript thread touch views safely.
     */
    Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FULL_SCREEN:
                    topview.setVisibility(View.GONE);
                    break;

                case MSG_EXIT_FULL_SCREEN:
                    topview.setVisibility(View.VISIBLE);
                    break;
                case MSG_SHARE:
                    if (SDKUtil.hasMashroom()) {
                        // The Looper recycles msg once handleMessage returns, and the permission
                        // callback may run later. The data is therefore copied into a new Message
                        // first.
                        final Message shareMsg = Message.obtain(msg);
                        XPermissionUtils.requestPermissions(GameWebViewActivity.this, 10001, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                // Sharing proceeds only after READ_EXTERNAL_STORAGE is granted
                                // under request code 10001; a denial shows the save_space dialog
                                // instead.
                                share(shareMsg);
                            }

                            @Override
                            public void onPermissionDenied() {
                                XPermissionUtils.showAlertDialog(GameWebViewActivity.this, getString(R.string.save_space));
                            }
                        });
                    } else {
                        share(msg);
                    }
                    break;

                case MSG_PAY:
                    MobclickAgent.onEvent(GameWebViewActivity.this, "foot_chongzhi");
                    RechargeActivity.show(GameWebViewActivity.this);
                    // Records the game as the recharge source in the static AppConfig.recharge,
                    // which other code can read.
                    AppConfig.recharge = StrUtil.getResoucesStr(GameWebViewActivity.this, R.string.sc_game);
                    break;
                case MSG_BUY_VIP_SUCESS:
                    // Broadcasts status 1 to every EventBus subscriber of BuyVipStatusEventBean. A
                    // "lectureH5" caller also gets a WebViewEventBean addressed from this class to
                    // MyWebViewForumActivity.
                    BuyVipStatusEventBean tBuyVipStatusEventBean = new BuyVipStatusEventBean(1);
                    EventBus.getDefault().post(tBuyVipStatusEventBean);
                    Log.i("fhp", "javascript: setAppCallBack('introRefresh')");
                    if ("lectureH5".equals(mFromWebView)) {
                        WebViewEventBean<BuyVipStatusEventBean> tWebViewEventBean = new WebViewEventBean<>(GameWebViewActivity.class.getName(), MyWebViewForumActivity.class.getSimpleName());
                        tWebViewEventBean.setData(tBuyVipStatusEventBean);
                        EventBus.getDefault().post(tWebViewEventBean);
                    }
                    break;
                case MSG_BUY_VIP_DETAIL:
                    Bundle bundle = msg.getData();
                    // Passes the raw JSON string given to goVipDetail on unchanged.
                    String centerJson = bundle.getString("data");
                    ClutterFunction.vipCenterJumpToOther(GameWebViewActivity.this, centerJson);
                    break;
            }

            // The base Handler.handleMessage does nothing, so unknown codes are silently ignored.
            super.handleMessage(msg);
        }
    };


    /**
     * Builds a ShareDataBean from the JSON passed to native.share. It needs the keys title,
     * content, img and url; getString throws when any is missing, and then nothing is shared.
     */
    private void share(Message msg) {
        Bundle bundle_share = msg.getData();
        String shareArgs = bundle_share.getString("shareArgs");
        String shareImagePath = DeviceUtil.getSDPath() + "/screen.png";
        ShareDataBean shareDataBean = new ShareDataBean();
        JSONObject shareJson = null;
        try {
            shareJson = new JSONObject(shareArgs);
            // Renders the decor view, passing top bar height plus status bar height as the offset,
            // and writes it to screen.png on external storage. A failed save only omits the local
            // image path; sharing still goes ahead.
            if (Tools.savePic(Tools.getViewBitmap(getWindow().getDecorView(), topview.getHeight() + DeviceUtil.getStatusBarHeight()), shareImagePath)) {
                shareDataBean.setShare_image_path(shareImagePath);
            }
            shareDataBean.setShare_title(shareJson.getString("title"));
            shareDataBean.setShare_text(shareJson.getString("content"));
            shareDataBean.setShare_image_url(shareJson.getString("img"));
            shareDataBean.setShare_http_url(shareJson.getString("url"));

            shareDataBean.setShare_status_alerts_id("");
            shareDataBean.setShare_status_match_id("");
            // Only the type field is filled, with "4"; the alert, match and user ids are sent
            // empty.
            shareDataBean.setShare_status_type("4");
            shareDataBean.setShare_status_user_id("");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        ShareActivity.show(GameWebViewActivity.this, shareDataBean);
    }


    /**
     * 与html交互的对象
     */
    @JavascriptInterface
    private Object getHtmlObject() {
        // The methods below run on a WebView background thread. Those that change views or start
        // screens post to myHandler. gameExit, webviewJump and payUnion act directly.
        Object insertObj = new Object() {
            @JavascriptInterface
            public void fullScreen() {
                Message msg = new Message();
                msg.what = MSG_FULL_SCREEN;
                myHandler.sendMessage(msg);
            }

            @JavascriptInterface
            public void getMemberSuccess() {
                Message msg = new Message();
                msg.what = MSG_BUY_VIP_SUCESS;
                myHandler.sendMessage(msg);
            }

            @JavascriptInterface
            public void goVipDetail(String shareArgs) {
                // Calls are dropped unless Tools.isValidClick() accepts them.
                if (Tools.isValidClick()) {//点击有效
                    Logger.i("ssssssssss", "goVipDetail" + shareArgs);
                    Bundle bundle_share = new Bundle();// 存放数据
                    bundle_share.putString("data", shareArgs);
                    Message msg = new Message();
                    msg.what = MSG_BUY_VIP_DETAIL;
                    msg.setData(bundle_share);
                    myHandler.sendMessage(msg);
                }
            }

            @JavascriptInterface
            public void exitFullScreen() {
                Message msg = new Message();
                msg.what = MSG_EXIT_FULL_SCREEN;
                myHandler.sendMessage(msg);
            }

            @JavascriptInterface
            public void share(String shareArgs) {
                if (Tools.isValidClick()) {//点击有效
                    Logger.i("ssssssssss", "ssssssssshareArgs" + shareArgs);
                    Bundle bundle_share = new Bundle();// 存放数据
                    bundle_share.putString("shareArgs", shareArgs);
                    Message msg = new Message();
                    msg.what = MSG_SHARE;
                    msg.setData(bundle_share);
                    myHandler.sendMessage(msg);
                }
            }

            @JavascriptInterface
            public void pay() {
                // The Bundle is empty; MSG_PAY reads no data from it.
                Bundle bundle_share = new Bundle();// 存放数据
                Message msg = new Message();
                msg.what = MSG_PAY;
                msg.setData(bundle_share);
                myHandler.sendMessage(msg);
            }

            /**
             * 游戏退出
             */
            @JavascriptInterface
            public void gameExit() {
                Logger.i("info", "============gameExit=========");

                // Ends the activity; onDestroy then unregisters from EventBus and destroys the
                // WebView.
                if (Tools.isValidClick()) {//点击有效
                    finish();
                }
            }

            /**
             * 功能：进入广告页
             */
            @JavascriptInterface
            public void webviewJump(String jumpJson) {
                Logger.i("info", "=====adJump=jumpJson=" + jumpJson);
                if (Tools.isValidClick()) {
                    ClutterFunction.pageShow(GameWebViewActivity.this, jumpJson, "", 0, "");
                }
            }

            /**
             * 功能：银联支付，payType为-1时直接创建订单
             */
            @JavascriptInterface
            public void payUnion(final String jsonData) {
                Logger.i("info", "=====payUnion=jumpJson=" + jsonData);
                // An empty or null payload is ignored. A payType of "-1" creates the order
                // straight from price. Any other value first queries the phone's pay info through
                // toAdPay, so the order also carries the seType.
                if (StrUtil.isNotEmpty(jsonData)) {
                    if (Tools.isValidClick()) {
                        String price = JsonUtility.optString(jsonData, "price");
                        String payType = JsonUtility.optString(jsonData, "payType");
                        if ("-1".equals(payType)) {
                            UnionPayUtil.getInstance().setmContext(GameWebViewActivity.this).requestCreateOrder(price);
                        } else {
                            toAdPay(price);
                        }
                    }
                }
            }
        };
        return insertObj;
    }

    /**
     * 功能：银联广告位
     */
    private void toAdPay(final String price) {
        try {
            // The card query is asynchronous, and the order is created only from onResult. Errors
            // show a tip instead, and exceptions thrown by the query itself are only logged.
            UPPayAssistEx.getSEPayInfo(this, new UPQuerySEPayInfoCallback() {
                @Override
                public void onResult(String SEName, String seType, int cardNumbers, Bundle reserved) {
                    Log.e("kaka", "onResult = SEName=" + SEName + ";seType=" + seType + ";cardNumbers=" + cardNumbers);
                    UnionPayUtil.getInstance().setmContext(GameWebViewActivity.this).requestCreateOrder(price, seType);
                }

                @Override
                public void onError(String SEName, String seType, String errorCode, String errorDesc) {
                    Log.e("kaka", "onError+SEName=" + SEName + ";seType=" + seType + ";errorCode=" + errorCode + ";errorDesc=" + errorDesc);
                    String msg = null;
                    // Error codes "01", "02" and "04" get specific messages; every other code gets
                    // the generic one.
                    if ("01".equals(errorCode)) {
                        msg = "未安装手机Pay 或 TSM控件版本低 或 硬件不支持";
                    } else if ("02".equals(errorCode)) {
                        msg = "未开通手机Pay 或 没有绑定卡片";
                    } else if ("04".equals(errorCode)) {
                        msg = "检测未安装TSM控件";
                    } else {
                        msg = "获取手机Pay出错!";
                    }
                    Tips.showTips(GameWebViewActivity.this, msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * EventBus delivers posted String events here, and the value is passed to the page's payResult
     * function. It is placed inside single quotes without escaping, unlike the values in
     * onPageFinished.
     */
    public void onEvent(String tRechargeResultStatus) {
        web_myview.loadUrl("javascript: payResult('" + tRechargeResultStatus + "')");
    }

    /**
     * 功能：银联广告位
     */
    private void toH5AdPay() {
        try {
            // Called after every page load. On success it sends seType to the page's
            // unionToH5AdPay; errors are only logged.
            UPPayAssistEx.getSEPayInfo(this, new UPQuerySEPayInfoCallback() {
                @Override
                public void onResult(String SEName, String seType, int cardNumbers, Bundle reserved) {
                    Log.e("kaka", "onResult = SEName=" + SEName + ";seType=" + seType + ";cardNumbers=" + cardNumbers);
                    // The result can arrive after the view is gone, hence the null check.
                    if (web_myview != null) {
                        web_myview.loadUrl("javascript: unionToH5AdPay('" + seType + "')");
                    }
                }

                @Override
                public void onError(String SEName, String seType, String errorCode, String errorDesc) {
                    Log.e("kaka", "onError+SEName=" + SEName + ";seType=" + seType + ";errorCode=" + errorCode + ";errorDesc=" + errorDesc);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 在ActivityResult中获取支付结果 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying a non-empty pay_result extra are treated as UnionPay results. The
        // status is "success", "fail" or "cancel".
        if (data != null && data.getExtras() != null
                && !TextUtils.isEmpty(data.getExtras().getString("pay_result"))) {
            Logger.i("info","==data=pay_result="+data.getExtras().getString("pay_result"));
            String str = data.getExtras().getString("pay_result");
            String unionpay_result = "";
            // The readable message is only logged. The page receives the raw status string through
            // payUnionCallback.
            if (str.equalsIgnoreCase("success")) {
                unionpay_result = "支付成功！";
            } else if (str.equalsIgnoreCase("fail")) {
                unionpay_result = "支付失败！";
            } else if (str.equalsIgnoreCase("cancel")) {
                unionpay_result = "用户取消了支付";
            }
            Logger.i("info", "==unionpay=" + unionpay_result);

            web_myview.loadUrl("javascript: payUnionCallback('" + str + "')");
        }
        // Forwarded for every result, pay or not, so the share SDK can finish its own callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy still stops further onEvent calls into a destroyed
        // WebView.
        EventBus.getDefault().unregister(this);

        if (web_myview != null) {
            // Child views are removed before destroy is called.
            web_myview.removeAllViews();
            web_myview.destroy();
        }
    }


    public void showLoading(boolean isOpen) {
        // The null check allows calls before init has assigned the loading view.
        if (mLoadingView != null) {
            if (isOpen) {
                mLoadingView.loading();
            } else {
                mLoadingView.hiddenLoadingView();
            }

        }
    }


    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and closes the screen only when there is no earlier
        // page.
        if (web_myview.canGoBack()) {
            web_myview.goBack();
        } else {
            finish();
        }
    }


}
