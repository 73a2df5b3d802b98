/*
 * Shows the user's invite page. After binding its views and the advert view, it posts the user id
 * to the invitation-gift endpoint. On a "9004" reply it fills the title and invite code, keeps
 * four share fields, loads the rule page in the WebView, and draws a QR code of the share link
 * with the launcher icon in its centre. The logo must be scaled into mBitmap before cretaeBitmap
 * runs, because that method reads logo pixels from mBitmap. The save button, debounced to one
 * second, captures the window to a PNG and opens ShareActivity with the stored share fields,
 * asking for read-storage permission first when SDKUtil.hasMashroom() returns true.
 */
package com.braravex.zqmf.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.ShareActivity;
import com.braravex.zqmf.activity.train.bean.MyinviteRewardBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SDKUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.branch.util.XPermissionUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CommonTopView;

import java.util.Hashtable;

import org.json.JSONObject;

public class MyInviteCodeActivity extends BasicActivity implements View.OnClickListener{
    /**
     * Starts this screen with an empty extras bundle; onInitParams reads nothing, so the page
     * depends only on the logged-in user id read when the request is built.
     */
    public static void show(Activity context){
        Intent intent = new Intent(context, MyInviteCodeActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    private TextView tv_invitcode,tv_save,tv_title;
    private WebView webview;
    /**
     * Holds the scaled 80x80 launcher icon while cretaeBitmap runs, then is reassigned to the
     * finished QR bitmap that im_code displays.
     */
    private Bitmap mBitmap;
    private ImageView im_code;
    private CommonTopView topview;
    /**
     * Half the side of the central logo square, in QR pixels. It pairs with the 80x80 logo scale:
     * the strict bounds in cretaeBitmap read logo offsets 1 to 79, so the logo must be at least 80
     * pixels on each side.
     */
    private static final int IMAGE_HALFWIDTH = 40;
    private AdvertView adv_view;//广告
    @Override
    protected void onInitParams(Bundle bundle) {
    }
    @Override
    protected void setupViews(Bundle bundle) {
        // The layout must be set before initview, since every findViewById there returns null
        // without it.
        setContentView(R.layout.circle_myinvitecode_layout);
        initview();
        initAdvertising();
        getInvitGift();
    }
    private void initview(){
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("邀请有礼");
        im_code = (ImageView)findViewById(R.id.im_code);
        tv_invitcode = (TextView)findViewById(R.id.tv_invitcode);
        tv_save = (TextView)findViewById(R.id.tv_save);
        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_save.setOnClickListener(this);
        webview = (WebView)findViewById(R.id.webview);

    }
    /**
     * Only a "9004" msg_code updates the views. Any other code, or an exception while reading the
     * response, leaves the page as laid out; an exception also shows a parse-error tip.
     */
    private void getInvitGift() {
        JSONObject json = new JSONObject();
        try {
            // If put throws, the exception is dropped and the request is sent without user_id.
            json.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
        }
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_INVITATIONGIFT);
        task.initPOST(json, true, new DataTaskListener() {
            @Override
            public void success(String strData) {
                try {
                    ObjectMapper om = new ObjectMapper();
                    MyinviteRewardBean bean = om.readValue(strData, MyinviteRewardBean.class);
                    if ("9004".equals(bean.getMsg_code())){
                        tv_title.setText(bean.getData().getTitle());
                        tv_invitcode.setText(bean.getData().getCode());
                        // These four fields feed share(); until this branch runs they stay empty
                        // strings, so an early tap on save shares empty text and links.
                        shareTitle=bean.getData().getShare().getShareTitle();
                        shareCount=bean.getData().getShare().getShareCount();
                        shareUrl=bean.getData().getShare().getShare();
                        imageUrl=bean.getData().getShare().getShareImage();
                        initWebView(bean.getData().getRule_url());
                        //添加logo图片
                        mBitmap = BitmapFactory.decodeResource(getResources(),
                                R.drawable.ic_launcher);
                        // The scale factors map the icon to 80x80 whatever its source size; for a
                        // 144x144 icon both factors are 80/144, about 0.556, and createBitmap
                        // returns an 80x80 copy.
                        Matrix matrix = new Matrix();
                        //设置logo图片的大小，如果太大，直接盖住二维码
                        matrix.setScale(80.0f / mBitmap.getWidth(), 80.0f / mBitmap.getHeight());
                        mBitmap=Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
                                mBitmap.getHeight(), matrix, false);
                        // Must come after the scaling above: cretaeBitmap reads logo pixels from
                        // mBitmap while building the code, then this line overwrites mBitmap with
                        // the result. A WriterException lands in the catch below and shows the
                        // parse-error tip.
                        mBitmap=cretaeBitmap(bean.getData().getShare().getShare());
                        im_code.setImageBitmap(mBitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(MyInviteCodeActivity.this, "数据解析错误");
                }
            }

            @Override
            public void fail(VolleyTaskError errorInfo) {
                // Network or server failures show the message from VolleyTaskError; the views keep
                // their layout defaults.
                errorInfo.printStackTrace();
                Tips.showTips(MyInviteCodeActivity.this, errorInfo.getMessage());
            }
        });
    }
    /**
     * Configures the rule WebView: JavaScript, zoom, DOM storage, a database and app cache under
     * the app's files directory, and wide-viewport overview layout. The URL is passed to loadUrl
     * before these settings are applied.
     */
    private void initWebView(String path) {
        webview.loadUrl(path);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//允许使用js
        webSettings.setSupportZoom(true);  //是否可以缩放，默认true
        //web端
        webview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int level) {
                // Hides the waiting tip once the page reports full progress; lower levels leave it
                // showing.
                if (level == 100) {
                    Tips.hiddenWaitingTips(MyInviteCodeActivity.this);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps each link navigation inside this
            // WebView instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String path) {
                view.loadUrl(path);
                return true;
            }
            // Load errors are ignored here; no tip or fallback is shown.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
            }
        });
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The same files-directory subfolder, webcache, serves as both the database path and the
        // app cache path.
        String cacheDirPath = this.getFilesDir().getAbsolutePath()+ "/webcache";
        Logger.i("cacheDirPath="+cacheDirPath);
        webSettings.setDatabasePath(cacheDirPath);
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }
    @Override
    public void onClick(View arg0) {
        if (arg0 == tv_save){
            // Debounce: a tap within 1000 ms of the last accepted tap is dropped. last_time starts
            // at 0, so the first tap always passes; a tap at 5,000,400 ms after one accepted at
            // 5,000,000 ms is ignored.
            if (System.currentTimeMillis() - last_time <= 1000) {
                return;
            }
            last_time = System.currentTimeMillis();
            if (SDKUtil.hasMashroom()){
                // Request code 10001; a grant goes straight to share(), a denial shows the
                // save_space alert and nothing is shared.
                XPermissionUtils.requestPermissions(MyInviteCodeActivity.this, 10001, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        share();
                    }

                    @Override
                    public void onPermissionDenied() {
                        XPermissionUtils.showAlertDialog(MyInviteCodeActivity.this, getString(R.string.save_space));
                    }
                });
            }else {
                share();
            }
        }
    }
    private long last_time = 0;
    private void share() {
        ShareDataBean share = new ShareDataBean();
        // The screenshot always goes to the same screen.png under the SD path, so each share
        // overwrites the previous file.
        String file_path = DeviceUtil.getSDPath() + "/" + "screen" + ".png";
        // Captures the window's decor view, passing the combined top-bar and status-bar height to
        // getViewBitmap. If saving fails, no image path is set, but the share still opens with the
        // text and link fields.
        if (Tools.savePic(Tools.getViewBitmap(getWindow().getDecorView(), topview.getHeight() + DeviceUtil.getStatusBarHeight()), file_path)) {
            share.setShare_image_path(file_path);
        }
        share.setShare_text(shareCount);
        share.setShare_title(shareTitle);
        share.setShare_http_url(shareUrl);
        share.setShare_image_url(imageUrl);
        // Status type is "5" and the alert, match and user ids are blank for this share.
        share.setShare_status_alerts_id("");
        share.setShare_status_match_id("");
        share.setShare_status_type("5");
        share.setShare_status_user_id("");
        ShareActivity.show(this, share);
    }
    /**
     * Share fields, filled by the invitation-gift response and read by share().
     */
    private String shareTitle="";
    private String shareCount="";
    private String shareUrl="";
    private String imageUrl="";

    /**
     * Encodes contents as a QR matrix requested at 300x300 with UTF-8 text, a one-module margin
     * and level H error correction, the QR level that tolerates the most damage, here the area
     * under the logo. Each pixel becomes a logo pixel inside the central square, black for a set
     * module, or white. Width and height are read back from the matrix rather than assumed.
     */
    public Bitmap cretaeBitmap(String contents) throws WriterException {  //生成带字符串的二维码
        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix bitMatrix = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, 300,300,hints);
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        int halfW = width/2;
        int halfH = height/2;
        int[] pixels = new int[width*height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Strict bounds give a 79x79 window. For a 300-wide matrix halfW is 150, so x runs
                // from 111 to 189 and the logo column x - 150 + 40 runs from 1 to 79; logo column
                // 0 and row 0 are never drawn.
                if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH
                        && y > halfH - IMAGE_HALFWIDTH && y < halfH + IMAGE_HALFWIDTH) { //insert logo pic center
                    pixels[y * width + x] = mBitmap.getPixel(x - halfW + IMAGE_HALFWIDTH, y - halfH + IMAGE_HALFWIDTH);
                } else if(bitMatrix.get(x, y)) {
                    // Opaque black for a set module and opaque white otherwise, in ARGB.
                    pixels[y*width+x] = 0xff000000;
                }else {
                    pixels[y*width+x] = 0xffffffff;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // setPixels copies the array row by row, with stride width, into a fresh ARGB_8888 bitmap
        // of the matrix size.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
    /**
     * 广告
     * */
    private void initAdvertising() {
        adv_view = (AdvertView) findViewById(R.id.adv_view);
        adv_view.setImageUrl(this, 16, 0);
    }
}
