/*
 * Hosts an H5 page in a JsBridge web view, opened through the static show overloads, which pack a
 * bean, URL, title and flags into the intent. onInitParams reads those extras. setupViews then
 * runs init, which configures the web view, its file chooser and the named bridge handlers the
 * page can call. It then runs initData, which appends platform, version, device id, tokens,
 * jumpInfo and a signature to the URL before loading it. Payment and file-picker results return
 * through onActivityResult and are handed back to the page, and Back steps through web history
 * before closing.
 */
package com.braravex.zqmf.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.bean.AdvertJTBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.bean.WebViewEventBean;
import com.braravex.zqmf.bean.eventbus.BuyVipStatusEventBean;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.DeviceUuidFactory;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Md5;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SDKUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.branch.util.UnionPayUtil;
import com.braravex.zqmf.branch.util.XPermissionUtils;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 普通网页界面
 */
public class CommonWebViewActivity extends BasicActivity{

    private static final String TAG = CommonWebViewActivity.class.getSimpleName();
    /**
     * Intent key for the flag that makes the getMemberSuccess bridge call close this screen;
     * onInitParams reads it with a default of false.
     */
    private static final String PARAMS_IS_PAY_SUCCESS_FINISH_CURRENT = "params_is_pay_success_finish_current";

    private BridgeWebView web_myview;
    private LoadingView mLoadingView;
    private CommonTopView topview;

    private ImageView ivClose;   //关闭按钮

    /**
     * Pending legacy file-chooser callback; openFileChooser sets it, and onActivityResult delivers
     * the picked Uri and then clears it.
     */
    ValueCallback<Uri> mUploadMessage;
    /**
     * Pending chooser callback from onShowFileChooser; onActivityResult hands it the picked Uri
     * array, or null, then clears it.
     */
    ValueCallback<Uri[]> filePathCall;

    /**
     * Request code of the picker started by pickFile; onActivityResult routes only results with
     * this code to the chooser callbacks.
     */
    int REQUEST_CODE = 10001;
    /**
     * Read from the "protoBean" extra; when present, its jump url wins over the "url" extra and
     * its jump info map feeds jumpInfo.
     */
    private AdvertJTBean protoBean = null;
    private String title;
    private String url = "";

    private CallBackFunction topPayBackFunction;

    /**
     * When true, the getMemberSuccess handler closes this screen after posting its events.
     */
    private boolean mIsPaySuccessFinish = false;
    /**
     * Drives the close button's visibility in initData.
     */
    private boolean isShowClose = false;

    /**
     * show webView use advertJtBean
     */
    public static void show(Activity activity, AdvertJTBean bean) {
        // The bean travels as a Serializable extra, since onInitParams reads it back with
        // getSerializableExtra under the same key.
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("protoBean", bean);
        activity.startActivity(intent);
    }

    /**
     * show webView use url
     */
    public static void show(Activity activity, String url) {
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * With false this behaves like the url-only overload, because onInitParams defaults the flag
     * to false.
     */
    public static void show(Activity activity, String url, boolean isShowClose) {
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isShowClose", isShowClose);
        activity.startActivity(intent);
    }

    /**
     * Like the three-argument overload, plus the flag that closes the screen once the page reports
     * member purchase success.
     */
    public static void show(Activity activity, String url, boolean isShowClose, boolean isPaySuccessFinish) {
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isShowClose", isShowClose);
        intent.putExtra(PARAMS_IS_PAY_SUCCESS_FINISH_CURRENT, isPaySuccessFinish);
        activity.startActivity(intent);
    }

    /**
     * show webView use url with title
     */
    public static void show(Activity activity, String title, String url) {
        // A non-empty title makes init show the top bar with that text.
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle state) {
        // Each key matches one written by the show overloads; missing booleans default to false
        // and missing strings or the bean stay null.
        protoBean = (AdvertJTBean) getIntent().getSerializableExtra("protoBean");
        title = getIntent().getStringExtra("title");
        isShowClose = getIntent().getBooleanExtra("isShowClose", false);
        mIsPaySuccessFinish = getIntent().getBooleanExtra(PARAMS_IS_PAY_SUCCESS_FINISH_CURRENT, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupViews(Bundle state) {
        // The layout must provide loadingView, topview, web_myview and ivClose, which init looks
        // up by id.
        setContentView(R.layout.activity_js_bridge_wv_layout);
        // init must run before initData, which uses ivClose and web_myview.
        init();
        initData();
    }

    @SuppressLint("AddJavascriptInterface")
    private void init() {
        mLoadingView = (LoadingView) findViewById(R.id.loadingView);
        topview = (CommonTopView) findViewById(R.id.topview);
        // The top bar is shown only for a non-empty title, which onInitParams must already have
        // read.
        if (null != title && !title.equals("")) {
            topview.setVisibility(View.VISIBLE);
            topview.setAppTitle(title);
        }
        web_myview = (BridgeWebView) findViewById(R.id.web_myview);
        ivClose = (ImageView) findViewById(R.id.ivClose);
        // The custom client intercepts the alipay schemes; the default handler gets bridge
        // messages whose name has no registered handler.
        web_myview.setWebViewClient(new MyWebViewClient(web_myview));
        web_myview.setDefaultHandler(new myHadlerCallBack());
        //JS调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上
            BridgeWebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings webSetting = web_myview.getSettings();

        webSetting.setDomStorageEnabled(true);
        // 设置空出缓冲区使用空的DOM存储API
        webSetting.setJavaScriptEnabled(true);
        //设置 JavaScript执行
        webSetting.setSupportZoom(true);
        //设置 支持缩放
        webSetting.setDatabaseEnabled(true);
        //设置 支持数据库
        webSetting.setDatabasePath(this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        //设置数据库路径

        webSetting.setUseWideViewPort(true);//关键点
        webSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        String cacheDirPath = this.getApplicationContext().getCacheDir().getAbsolutePath();
        //设置缓存路径
        webSetting.setAppCachePath(cacheDirPath);
        webSetting.setAllowFileAccess(true);// 可以读取文件缓存(manifest生效)
        webSetting.setAppCacheEnabled(true);
        // Mixed content mode exists only from API 21; compatibility mode lets an HTTPS page load
        // some HTTP resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        web_myview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress arrives in steps up to 100, and the loading view is hidden only once
                // the page completes.
                if (newProgress >= 100) {
                    showLoading(false);
                }
            }

            //For Android  >= 4.1
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {

                // Every legacy chooser overload funnels into the single-argument one, ignoring the
                // accept type and capture hint.
                openFileChooser(uploadFile);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
                openFileChooser(uploadFile);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile) {

                // Only the latest callback is kept; pickFile opens a picker for any MIME type.
                mUploadMessage = uploadFile;
                pickFile();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                //handler for Android 5+
                filePathCall = filePathCallback;
                // Returning true tells the WebView this activity owns the callback and will answer
                // it from onActivityResult.
                pickFile();
                return true;
            }
        });

        // The page asks to leave; the screen closes whatever the argument is, which is only
        // logged.
        web_myview.registerHandler("backToHistory", new BridgeHandler() {
            @Override
            public void handler(String s, com.github.lzyzsd.jsbridge.CallBackFunction callBackFunction) {
                Logger.i("fhp", "222222222222222222===backToHistory = " + s);
                finish();
            }
        });
        web_myview.registerHandler("startCustomerService", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                Logger.i("info", "222222222222222222===startCustomerService = " + s);
                Tools.skipCustomerWebView(CommonWebViewActivity.this);
            }
        });
        web_myview.registerHandler("toAnyWhere", new BridgeHandler() {
            @Override
            public void handler(String details, CallBackFunction callBackFunction) {
                Logger.i("info", "222222222222222222===搭配json 到所有协议界面 ==" + details);
                // The page passes a description for ClutterFunction.pageShow; empty input and taps
                // rejected by Tools.isValidClick are ignored.
                if (Tools.isValidClick() && !TextUtils.isEmpty(details))
                    ClutterFunction.pageShow(CommonWebViewActivity.this, details, "", 0, "");
            }
        });
        web_myview.registerHandler("callUpService", new BridgeHandler() {
            @Override
            public void handler(String details, CallBackFunction callBackFunction) {
                Logger.i("info", "222222222222222222===callUpService ==" + details);
                if (StrUtil.isNotEmpty(details)) {
                    try {
                        // Expects JSON such as {"phoneNumber":"123"}, which becomes an ACTION_DIAL
                        // intent for tel:123, so the dialer opens with the number filled in but
                        // the call is not placed. Malformed JSON is only logged.
                        JSONObject jsonObject = new JSONObject(details);
                        if (!jsonObject.isNull("phoneNumber")) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + jsonObject.getString("phoneNumber")));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        web_myview.registerHandler("sendMosaicGold", new BridgeHandler() {
            @Override
            public void handler(String details, CallBackFunction callBackFunction) {
                Logger.i("info", "222222222222222222===sendMosaicGold ==" + details);
                if (StrUtil.isNotEmpty(details)) {
                    try {
                        JSONObject jsonObject = new JSONObject(details);
                        // Only a present, non-null jump_url is opened, tagged with the current
                        // user id from preferences.
                        if (!jsonObject.isNull("jump_url")) {
                            ClutterFunction.pageShow(CommonWebViewActivity.this, jsonObject.get("jump_url").toString(), "i_go_lai_bet", 0, PersonSharePreference.getUserLogInId());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        //分享
        web_myview.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(final String params, CallBackFunction callBackFunction) {
                Logger.i(TAG, TAG + " -->> registerHandler(share) : params =" + params);
                if (StrUtil.isNotEmpty(params) && Tools.isValidClick()) {
                    // When SDKUtil.hasMashroom() is true, storage read permission is requested
                    // first and share runs only if it is granted, while a denial shows an
                    // explanatory dialog. Otherwise share runs straight away.
                    if (SDKUtil.hasMashroom()) {
                        //检查状态
                        XPermissionUtils.requestPermissions(CommonWebViewActivity.this, 10001, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                share(params);
                            }

                            @Override
                            public void onPermissionDenied() {
                                XPermissionUtils.showAlertDialog(CommonWebViewActivity.this, getString(R.string.save_space));
                            }
                        });
                    } else {
                        share(params);
                    }
                }
            }
        });
        //已是会员
        web_myview.registerHandler("getMemberSuccess", new BridgeHandler() {
            @Override
            public void handler(String params, com.github.lzyzsd.jsbridge.CallBackFunction function) {
                Logger.i("fhp", "======getMemberSuccess===");
                // Status 1 is posted on the default EventBus to every BuyVipStatusEventBean
                // subscriber.
                BuyVipStatusEventBean buyVipStatusEventBean = new BuyVipStatusEventBean(1);
                EventBus.getDefault().post(buyVipStatusEventBean);
                // Pages opened with from_webview set to lectureH5 also post a WebViewEventBean
                // wrapping the same status, addressed by the two activity names given to its
                // constructor.
                if (protoBean != null && "lectureH5".equals(protoBean.getFrom_webview())) {
                    Logger.i("fhp", "======刷新互动===");
                    WebViewEventBean<BuyVipStatusEventBean> webViewEventBean = new WebViewEventBean<>(GameWebViewActivity.class.getName(), MyWebViewForumActivity.class.getSimpleName());
                    webViewEventBean.setData(buyVipStatusEventBean);
                    EventBus.getDefault().post(webViewEventBean);
                }
                if (mIsPaySuccessFinish) {
                    finish();
                }
            }
        });

        //銀聯支付
        web_myview.registerHandler("payUnion", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                if (StrUtil.isNotEmpty(data) && Tools.isValidClick()) {
                    Log.i("kaka", "==payUnion=data=" + data);
                    final String price = JsonUtility.optString(data, "price");
                    final String payType = JsonUtility.optString(data, "payType");
                    // A payType of "-1" creates the UnionPay order from the price alone; any other
                    // value goes through toAdPay, which first queries the device's secure-element
                    // pay info so the order carries its seType.
                    if ("-1".equals(payType)) {
                        UnionPayUtil.getInstance().setmContext(CommonWebViewActivity.this).requestCreateOrder(price);
                    } else {
                        toAdPay(price);
                    }
                }
            }
        });

        // Calls the page's goVipDetail handler once during setup with an empty payload; whatever
        // the page answers is passed to vipCenterJumpToOther.
        web_myview.callHandler("goVipDetail", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Logger.i("info", "======goVipDetail==data=" + data);
                ClutterFunction.vipCenterJumpToOther(CommonWebViewActivity.this, data);
            }
        });

        // Queries the secure-element pay info at startup so the page learns the seType; failures
        // are only logged.
        toH5AdPay();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * @Description 银联支付
     */
    private void toAdPay(final String price) {
        // The query answers asynchronously through the callback; the catch covers only exceptions
        // thrown while starting it.
        try {
            UPPayAssistEx.getSEPayInfo(this, new UPQuerySEPayInfoCallback() {
                @Override
                public void onResult(String SEName, String seType, int cardNumbers, Bundle bundle) {
                    Log.e("kaka", "onResult = " + "SEName=" + SEName + ";seType=" + seType
                            + ";cardNumbers=" + cardNumbers);
                    UnionPayUtil.getInstance().setmContext(CommonWebViewActivity.this).requestCreateOrder(price, seType);
                }

                @Override
                public void onError(String SEName, String seType, String errorCode,
                                    String errorDesc) {
                    Log.e("kaka", "onError+" + "SEName=" + SEName + ";seType=" + seType
                            + ";errorCode=" + errorCode + ";errorDesc=" + errorDesc);
                    String errorShow = "";
                    // Three recognised error codes get their own message and any other code gets a
                    // generic one; the message is shown as a tip and no order is created.
                    if ("01".equals(errorCode)) {
                        errorShow = "未安装手机Pay 或 TSM控件版本低 或 硬件不支持";
                    } else if ("02".equals(errorCode)) {
                        errorShow = "未开通手机Pay 或 没有绑定卡片";
                    } else if ("04".equals(errorCode)) {
                        errorShow = "检测未安装TSM控件";
                    } else {
                        errorShow = "获取手机Pay出错!";
                    }
                    Tips.showTips(CommonWebViewActivity.this, errorShow);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化信息
    private void toH5AdPay() {
        try {
            UPPayAssistEx.getSEPayInfo(this, new UPQuerySEPayInfoCallback() {
                @Override
                public void onResult(String SEName, String seType, int cardNumbers, Bundle bundle) {
                    Log.e("kaka", "onResult = " + "SEName=" + SEName + ";seType=" + seType
                            + ";cardNumbers=" + cardNumbers);
                    // Guards against a missing web view; seType goes as the raw payload to the
                    // page's unionToH5AdPay handler, whose reply is only logged.
                    if (null != web_myview) {
                        web_myview.callHandler("unionToH5AdPay", seType, new CallBackFunction() {
                            @Override
                            public void onCallBack(String data) {
                                Logger.i("info", "======goVipDetail==data=" + data);
                            }
                        });
                    }
                }

                @Override
                public void onError(String SEName, String seType, String errorCode,
                                    String errorDesc) {
                    Log.e("kaka", "onError+" + "SEName=" + SEName + ";seType=" + seType
                            + ";errorCode=" + errorCode + ";errorDesc=" + errorDesc);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void share(String params) {
        // The screenshot is written to one fixed file, so each share overwrites the previous
        // image.
        String path = DeviceUtil.getSDPath() + "/screen.png";
        ShareDataBean shareDataBean = new ShareDataBean();
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Captures the window's decor view, passing the top bar height plus the status bar
            // height to getViewBitmap.
            Bitmap bitmap = Tools.getViewBitmap(getWindow().getDecorView(),
                    topview.getHeight()
                            + DeviceUtil.getStatusBarHeight());
            // The local image path is set only when saving succeeds; otherwise the share carries
            // just the remote image URL.
            if (Tools.savePic(bitmap, path)) {
                shareDataBean.setShare_image_path(path);
            }
            // getString throws when title, content, img or url is missing, and the catch then
            // returns without opening the share screen; the status fields below are fixed to type
            // 4 and empty ids.
            shareDataBean.setShare_title(jsonObject.getString("title"));
            shareDataBean.setShare_text(jsonObject.getString("content"));
            shareDataBean.setShare_image_url(jsonObject.getString("img"));
            shareDataBean.setShare_http_url(jsonObject.getString("url"));
            shareDataBean.setShare_status_alerts_id("");
            shareDataBean.setShare_status_match_id("");
            shareDataBean.setShare_status_type("4");
            shareDataBean.setShare_status_user_id("");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        ShareActivity.show(CommonWebViewActivity.this, shareDataBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The legacy callback is served first if both are pending, and a null result tells the
        // WebView the pick was cancelled.
        if (requestCode == REQUEST_CODE) {
            if (null == mUploadMessage && null == filePathCall) {
                return;
            } else if (null != mUploadMessage) {
                // A cancelled pick or a missing intent yields null.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();

                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            } else if (null != filePathCall) {
                Uri[] uris = null;
                try {
                    // A null intent or null data string makes this throw, leaving uris null, which
                    // the WebView treats as a cancelled pick.
                    uris = new Uri[]{Uri.parse(intent.getDataString())};
                } catch (Exception e) {

                }
                if (null != filePathCall) {
                    filePathCall.onReceiveValue(uris);
                }
                // Clearing the callback keeps a later result from answering a request that was
                // already completed.
                filePathCall = null;
            }
        }

        //银联支付回调
        if (null != intent && intent.getExtras() != null) {

            // This check runs for every request code, the file picker's included, and acts only
            // when the extras carry a non-empty pay_result.
            if (!TextUtils.isEmpty(intent.getExtras().getString("pay_result"))) {
                String str = "";
                String result = intent.getExtras().getString("pay_result");
                // success, fail and cancel map to messages that are only logged; any other value
                // leaves str empty.
                if (result.equalsIgnoreCase("success")) {
                    str = "支付成功！";
                } else if (result.equalsIgnoreCase("fail")) {
                    str = "支付失败！";
                } else if (result.equalsIgnoreCase("cancel")) {
                    str = "用户取消了支付";
                }
                Logger.i("info", "==unionpay=" + str);
                //支付结果回调
                String contentJson = result;
                // The raw pay_result string, not the mapped message, goes to the page's
                // payUnionCallback handler.
                web_myview.callHandler("payUnionCallback", contentJson, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        Logger.i("info", "======goVipDetail==data=" + data);
                    }
                });
            }


        }
    }

    private void initData() {
        // Visibility follows the isShowClose extra read in onInitParams.
        ivClose.setVisibility(isShowClose ? View.VISIBLE : View.GONE);
        String uri = getIntent().getStringExtra("url");
        // Copies the bean's alternative jumpUrl into jump_url when the latter is null, so the
        // checks below only look at one field.
        if (protoBean != null && protoBean.getJump_url() == null) {
            protoBean.setJump_url(protoBean.getJumpUrl());
        }
        // Proceeds when the bean has a non-empty jump url or the url extra is non-empty, and
        // closes the screen otherwise. A bean always wins over the url extra, so a bean with an
        // empty jump url leaves uri empty and the else branch below finishes.
        if (protoBean != null && StrUtil.isNotEmpty(protoBean.getJump_url()) || StrUtil.isNotEmpty(uri)) {
            if (protoBean != null) {
                uri = protoBean.getJump_url();
            } else if (!StrUtil.isNotEmpty(uri)) {
                return;
            }
            if (StrUtil.isNotEmpty(uri)) {
                String identifierStr = new DeviceUuidFactory(this).getDeviceUuid().toString();
                String str = "http";
                if (AppIntefaceUrlConfig.ZQMFURL.startsWith("https://")) {
                    str = "https";
                }
                // Tokens are attached only for the app's own hosts, as judged by isAppHost; other
                // hosts get an empty mf_token value.
                String mfToken = isAppHost(uri) ? PersonSharePreference.getStringMes(PersonSharePreference.forum_mf_token) : null;
                // Picks the separator: a URL with no query, like .../page, gets ?platform=...,
                // while one with a query, like .../page?a=1, gets &platform=...; the appended
                // parameters are otherwise identical.
                if (StrUtil.isUrlHaveQuestionMark(uri)) {
                    uri += "&platform=mofang" + "&requestType=" + str
                            + "&versionNum="
                            + Tools.getAppVersionName()
                            + "&form=android" + "&iostype="
                            + AppConfig.ANDROID_VERSON_TYPE_NOW + "&idfa=" + identifierStr + "&mf_token=" + (mfToken == null ? "" : mfToken);
                } else {
                    uri += "?platform=mofang" + "&requestType=" + str
                            + "&versionNum="
                            + Tools.getAppVersionName()
                            + "&form=android" + "&iostype="
                            + AppConfig.ANDROID_VERSON_TYPE_NOW + "&idfa=" + identifierStr + "&mf_token=" + (mfToken == null ? "" : mfToken);
                }
            } else {
                finish();
                return;
            }
            String signKey = PersonSharePreference.getSignKey();
            // loginToken is added only for the app's hosts and only when one is stored; & is
            // correct here because the query was started above.
            String loginToken = isAppHost(uri) ? PersonSharePreference.getWinytoken() : null;
            if (!TextUtils.isEmpty(loginToken)) {
                uri += "&loginToken=" + loginToken;
            }

            Map<String, String> jumpMap = null;
            // The bean's own jump map is used when it has one; otherwise a default map with isApp
            // 1, isWK 0 and jumpType 4 is built. Either map is then changed in place.
            if (protoBean != null) {
                jumpMap = protoBean.getJumpInfo();
            }
            if (jumpMap == null) {
                jumpMap = new HashMap<>();
                jumpMap.put("isApp", "1");
                jumpMap.put("isWK", "0");
                jumpMap.put("jumpType", "4");
            }

            String jumpInfo = null;
            if (jumpMap != null) {
                try {
                    if (PersonSharePreference.getAndroidShow() != null) {
                        // isDudit inverts the stored show flag: "1" gives "0", any other non-null
                        // value gives "1", and null leaves the key unset.
                        jumpMap.put("isDudit", PersonSharePreference.getAndroidShow().equals("1") ? "0" : "1");
                    }
                    jumpMap.put("user_id", PersonSharePreference.getUserLogInId());
                    // The sign is the MD5 of this exact unencoded JSON framed by the sign key on
                    // both sides, while both values go into the URL encoded. A failure here is
                    // logged and any parameters not yet appended are left out.
                    jumpInfo = mapper.writeValueAsString(jumpMap);
                    uri += "&jumpInfo=" + Uri.encode(jumpInfo);
                    // 签名: md5(key + jumpInfo + key)
                    String newSign = Md5.md5((signKey + jumpInfo + signKey).getBytes());
                    uri += "&newSign=" + Uri.encode(newSign);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The regex masks each token value up to the next &, so mf_token=abc&x is logged as
            // mf_token=***&x.
            Logger.i("info", "=====url=" + uri.replaceAll("(mf_token|loginToken)=[^&]*", "$1=***"));
            web_myview.loadUrl(uri);
        } else {
            finish();
        }
    }

    /**
     * 页面是否在应用自己的主机（接口或论坛H5）上，只有它们能拿到登录凭证
     */
    private boolean isAppHost(String pageUrl) {
        // A URL without a host never matches; host comparison ignores case, and the forum branch
        // is checked only when a forum URL is stored.
        String host = Uri.parse(pageUrl).getHost();
        String forumUrl = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
        return host != null && (host.equalsIgnoreCase(Uri.parse(AppIntefaceUrlConfig.ZQMFURL).getHost())
                || forumUrl != null && host.equalsIgnoreCase(Uri.parse(forumUrl).getHost()));
    }

    /**
     * Builds the jump info JSON by string concatenation, with jumpType "1" when the argument is
     * empty.
     */
    private String getJumpInfo(String jumpType) {
        String user_Id = PersonSharePreference.getUserLogInId();
        String jumpinfo = "";
        if (!TextUtils.isEmpty(jumpType)) {
            jumpinfo = "{\"user_id\":\"" + user_Id + "\"," + "\"jumpType\":\"" + jumpType + "\"}";
        } else {
            jumpinfo = "{\"user_id\":\"" + user_Id + "\"," + "\"jumpType\":\"1\"}";
        }
        return jumpinfo;
    }

    public void pickFile() {
        Intent chooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
        chooserIntent.setType("*/*");
        startActivityForResult(chooserIntent, REQUEST_CODE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through the web view's history and consumes the key; with no
            // history left, the screen finishes.
            if (web_myview != null && web_myview.canGoBack()) {
                web_myview.goBack();
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showLoading(boolean is) {
        if (mLoadingView != null) {
            // Within this class only the hide branch is reached, from onProgressChanged.
            if (is)
                mLoadingView.loading();
            else mLoadingView.hiddenLoadingView();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 自定义的支付宝WebViewClient
     */
    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The alipay prefix also matches alipays:, so both kinds of URL go to an external app,
            // and returning true keeps the WebView from loading them.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    new AlertDialog.Builder(CommonWebViewActivity.this)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                }
                            }).setNegativeButton("取消", null).show();
                }
                return true;
            }
            // Every other URL gets the bridge client's default handling.
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    class myHadlerCallBack extends DefaultHandler {

        @Override
        public void handler(String s, com.github.lzyzsd.jsbridge.CallBackFunction callBackFunction) {
            // Messages sent to a name with no registered handler show as a toast, but only when
            // the page expects a reply; the callback itself is never invoked.
            if (callBackFunction != null) {
                Toast.makeText(CommonWebViewActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
