/*
 * Shows the membership-agreement page in a WebView, makes the user tick an agreement toggle, and
 * then buys the selected membership through the Alipay SDK. The chosen MemberBean comes in through
 * show's extras and is read in onInitParams. When the buy button is pressed with the toggle set,
 * its id is posted to the server. The server reply is passed as order info to PayTask.payV2 on a
 * background thread. The result map is then posted to mHandler on the main thread, which opens the
 * member page on status "9000" and otherwise shows a tip. A "native" JavaScript bridge lets the
 * page open the forum page or a game page.
 */
package com.braravex.zqmf.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.mine.MyMemberActivity;
import com.braravex.zqmf.bean.MemberBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.config.PayResult;
import com.braravex.zqmf.views.CommonTopView;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员服务协议webview页面
 */
public class WebProtocolActivity  extends BasicActivity implements View.OnClickListener {

    private WebView webview;
    /**
     * Fixed page address; setupViews loads the page only when this is non-empty.
     */
    private String weburl="https://market.example/membersubscription.html";
    private CommonTopView topview;
    /**
     * Starts false, so buying is blocked until the first tap on ivProtocol. Each tap flips it, and
     * the image's selected state mirrors it.
     */
    private boolean isProtocol=false;  //是否已经同意
    private ImageView ivProtocol;
    /**
     * Read from the "member_bean" extra in onInitParams; its id is sent as shop_id when buying.
     */
    private MemberBean selBean;

    /**
     * The what code for messages posted to mHandler; the handler acts only on this code.
     */
    private static final int SDK_PAY_FLAG = 1;  //阿里
    private static final int SDK_AUTH_FLAG = 2;


    /**
     * Stores the bean as a Serializable under "member_bean", the same key onInitParams reads back.
     */
    public static void show(Activity activity,MemberBean bean) {
        Intent intent = new Intent(activity, WebProtocolActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("member_bean", bean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    @Override
    protected void onInitParams(Bundle intent) {
        selBean=  (MemberBean) intent.getSerializable("member_bean");
    }

    @SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.webview_protocol_layout);
        webview = (WebView) findViewById(R.id.webview);
        topview=(CommonTopView)findViewById(R.id.topview);
        topview.setAppTitle("会员服务协议");
        topview.getRightTextView().setVisibility(View.GONE);
        ivProtocol=(ImageView) findViewById(R.id.ivProtocol);
        ivProtocol.setOnClickListener(this);
        findViewById(R.id.btnBuy).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        // Stops before any WebView setup, leaving an empty page with a tip instead of loading.
        if (TextUtils.isEmpty(weburl)) {
            Tips.showTips(this, "网页加载有误");
            return;
        }
        initWebView();
    }

    /** 初始化web配置 */
    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void initWebView() {
        // The waiting tip stays up until the chrome client sees progress reach 100.
        Tips.showWaitingTips(this);
        webview.loadUrl(weburl);
        final WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);

        webview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                if(progress==100) {
                    Tips.hiddenWaitingTips(WebProtocolActivity.this);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returns the default result, so navigation stays inside this WebView.
                return super.shouldOverrideUrlLoading(view, request);

            }
            // Load errors are swallowed here: no tip is shown and the page stays as it is.
            @Override
            public void onReceivedError(WebView view, int errorCode,
                    String description, String failingUrl) {
            }
        });
        // Page scripts reach the bridge methods as native.jumpToLectureHall() and
        // native.goGame(json).
        webview.addJavascriptInterface(getHtmlObject(), "native");

        // Mixed-content mode exists only from API 21. Compatibility mode lets an HTTPS page load
        // some HTTP resources.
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
        // The DOM database and the app cache share one folder, "webcache", under the app's private
        // files directory.
        final String cacheDirPath  = getFilesDir().getAbsolutePath() + "/webcache";
        Logger.i("cacheDirPath=" + cacheDirPath);
        settings.setDatabasePath(cacheDirPath);
        settings.setAppCachePath(cacheDirPath);
        settings.setAppCacheEnabled(true);

        // A wide viewport combined with overview mode fits the page width to the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @JavascriptInterface
    private Object getHtmlObject(){
        // On API 17 and above, only methods marked @JavascriptInterface on this object can be
        // called from page scripts.
        Object insertObj = new Object() {
            @JavascriptInterface
            public void jumpToLectureHall() {
                Logger.i("--------jumpToLectureHall------>");
                // The forum address is read from preferences on each call, so the latest saved
                // value is used. It is passed with the fixed arguments 4 and "1" and the logged-in
                // user id.
                String weburl = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
                MyWebViewForumActivity.show(WebProtocolActivity.this,weburl,4,
                        "","","","1", PersonSharePreference.getUserLogInId());
            }
            @JavascriptInterface
            public void goGame(String param) {
                // Expects a JSON string with "title" and "jump_url", e.g.
                // {"title":"Cup","jump_url":"u"} opens a game page titled Cup. An empty param is
                // ignored. If a key is missing, getString throws, the exception is only printed,
                // and nothing opens.
                if(StrUtil.isNotEmpty(param)){
                    try {
                        Logger.i("--------param----->"+param);
                        JSONObject jsonObject = new JSONObject(param);
                        String title = jsonObject.getString("title");
                        String jumpUrl = jsonObject.getString("jump_url");
                        Logger.i("------title---->"+title+"---jumpUrl--->"+jumpUrl);
                        GameWebViewActivity.show(WebProtocolActivity.this,title,jumpUrl);
                    } catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }
        };
        return insertObj;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webview.loadData("about:blank", "text/html", "utf-8");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBuy:
                // Without the toggle set, a tip asks the user to agree first and no request is
                // sent.
                if(!isProtocol){
                    Tips.showTips(this,"请您先勾选并同意魔方会员服务协议");
                    return;
                }
               aliPayPact(selBean.getId());
                break;
            case R.id.btnCancel:
        		finish();
                break;
            case R.id.ivProtocol:
                // Two taps bring the toggle back to not agreed.
                isProtocol=!isProtocol;
                ivProtocol.setSelected(isProtocol);
                break;
            default:
                break;
        }

    }

    /**
     * 阿里 支付订单
     */
    private void aliPayPact(String shop_id) {
        // The waiting tip is hidden again in both the success and the fail callback.
        Tips.showWaitingTips(this);

        // Request body: user_id from preferences, shop_type "1", and shop_id. If a put fails, the
        // exception is swallowed and the request is still sent without that field.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("shop_type", "1");
            jsonObject.put("shop_id", shop_id);    //商品id
        } catch (Exception e) {
        }

        String url= AppIntefaceUrlConfig.PAY_PACT_ALIPAY;
        VolleyTask task = new VolleyTask(WebProtocolActivity.this, url);
        task.initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String data) {
                Tips.hiddenWaitingTips(WebProtocolActivity.this);
                try {
                    Log.i("kaka", "data=11="+data);
                    goAlipaySdk(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(WebProtocolActivity.this, "数据解析错误");
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
                Tips.showTips(WebProtocolActivity.this, e.getMessage());
                Tips.hiddenWaitingTips(WebProtocolActivity.this);
            }
        });
    }

    /**
     * 跳转到阿里支付SDK
     */
    private void goAlipaySdk(String orderInfo) {
        final   String infos = orderInfo;

        // payV2 blocks until the user finishes paying, so it runs on a new thread rather than the
        // main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    String orderInfo = infos;
                    PayTask alipay = new PayTask(WebProtocolActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    // The result map is wrapped in a Message tagged SDK_PAY_FLAG so the handler
                    // can update the UI on the main thread.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        new Thread(payRunnable).start();
    }


    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so handleMessage may touch views.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.i("kaka","====payResult"+payResult.toString());
                    // Status "9000" counts as success: a tip is shown, the member page opens, and
                    // this screen finishes so Back does not return to the agreement.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Tips.showTips("支付成功");
                        MyMemberActivity.show(WebProtocolActivity.this);
                        finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        if(resultInfo!=null&&payResult.getMemo()!=null){
                            Tips.showTips(resultInfo + payResult.getMemo());
                        }else{
                            Tips.showTips("该笔订单真实的支付结果，需等待服务端确认");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

}
