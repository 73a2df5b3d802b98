/*
 * Hosts an in-app web page for ad click-through content: the constructors inflate a layout that
 * holds a web view and a skip button, then set up the web view with script, storage and download
 * handlers. Callers pass an ad link to handleUrl, which stores the AdDetailListener and then
 * chooses a path by scheme. http and https links load directly, while aphone links are split into
 * an action and its segments. Every load in handleUrl goes through loadUrl, which calls the
 * listener's onShow before the page loads. The adReady flag, set through setAdReady, lets an owner
 * track whether the page is on screen.
 */
package com.zalnera.videoplayer.Vast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zalnera.videoplayer.ResourceUtils;

import java.net.URLDecoder;

public class AdWebView extends FrameLayout {
	public WebView webView;
	private View adLayout;
	private Button skipButton;
	/**
	 * Both clients are built during field initialization, before the constructor body runs, so
	 * setupWebView can install them as soon as the layout is inflated.
	 */
	private WebChromeClient chromeClient = new AdWebChromeClient(this);
	private final WebViewClient webClient = new AdWebViewClient(this);
	AdDetailListener detailListener;
	private boolean adReady;
	final Context context;
	private AdWebListener webListener;

	public AdWebView(Context ctx) {
		super(ctx);
		context = ctx;
		initView();
	}

	public AdWebView(Context ctx, AttributeSet attr) {
		super(ctx, attr);
		context = ctx;

		initView();
	}

	/**
	 * This must run before setupWebView, because the web view, the ad layout and the skip button
	 * only exist once the ad_web_view layout is inflated into this frame. Each id is resolved by
	 * name through ResourceUtils.
	 */
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(ResourceUtils.getResourceId(getContext(), "layout", "ad_web_view"), this);
		adLayout = findViewById(ResourceUtils.getResourceId(getContext(), "id", "ad_web_layout"));
		skipButton = (Button) findViewById(ResourceUtils.getResourceId(getContext(), "id", "skip_ad_web_btn"));
		skipButton.setOnClickListener(new SkipButtonClickListener(this));
		setupWebView();
	}

	public void setupWebView() {
		webView = (WebView) findViewById(ResourceUtils.getResourceId(getContext(), "id", "webView"));
		// Script, DOM storage and a database are all enabled before any page loads. The database
		// lives in a folder whose path is built from the app's package name.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(webClient);
		webView.setWebChromeClient(chromeClient);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath(
				"/data/data/" + webView.getContext().getPackageName() + "/databases/");
		// Wide viewport and overview mode together make a page laid out for a wider screen open
		// zoomed out, so that it fits the view's width.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setSupportZoom(true);
		webView.setDownloadListener(new AdDownloadListener(this));
	}

	public void setWebListener(AdWebListener webListener) {
		this.webListener = webListener;
	}

	private static final String HTTP_PREFIX = "http://";
	private static final String HTTPS_PREFIX = "https://";
	private static final String APHONE_PREFIX = "aphone://";
	private static final String APAD_PREFIX = "apad://";
	private static final String SEPARATOR = "/";
	private static final String OPENWEB_ACTION = "openweb";
	private static final String DOWNLOAD_ACTION = "download";

	/**
	 * Nothing happens unless handleUrl has stored a detail listener. When there is one, onShow
	 * runs first, so the owner pauses playback and reveals the layout before the page starts
	 * loading.
	 */
	public void loadUrl(String url) {
		if (null != detailListener) {
			detailListener.onShow(this);
			webView.loadUrl(url);
		}
	}

	/**
	 * The listener is stored before any branch runs, so loadUrl, which is reached from the http
	 * and openweb paths, can fire onShow on it.
	 */
	public void handleUrl(String adurl, AdDetailListener listener) {
		detailListener = listener;
		// A link without a scheme separator is decoded before the prefix checks, so a
		// percent-encoded link such as "http%3A%2F%2F..." still matches as http.
		if (!adurl.contains("://")) {
			adurl = URLDecoder.decode(adurl);
		}
		if (adurl.startsWith(HTTP_PREFIX) || adurl.startsWith(HTTPS_PREFIX)) {
			loadUrl(adurl);
		} else if (adurl.startsWith(APHONE_PREFIX)) {
			// Everything after the aphone prefix is split on slashes. The first segment names the
			// action and the rest are its arguments.
			String[] params = adurl.substring(APHONE_PREFIX.length()).split(SEPARATOR);
			if (null != params) {
				String action = params[0];
				if (OPENWEB_ACTION.equals(action)) {
					StringBuffer sb = new StringBuffer();
					for (int i = 1; i < (params.length - 1); ++i) {
						sb.append(params[i]);
						sb.append(SEPARATOR);
					}
					loadUrl(URLDecoder.decode(sb.append(params[params.length - 1]).toString()));
				} else if (DOWNLOAD_ACTION.equals(action)) {
					// This path expects at least an action, a URL and a title segment. The URL and
					// the title are each decoded from a single segment, so any slashes inside them
					// must be percent-encoded. The icon uses the rejoin loop instead, so
					// download/U/T/a/b gives the icon a/b.
					String downloadUrl = URLDecoder.decode(params[1]);
					String title = URLDecoder.decode(params[2]);
					StringBuffer sb = new StringBuffer();
					for (int i = 3; i < (params.length - 1); ++i) {
						sb.append(params[i]);
						sb.append(SEPARATOR);
					}
					String app_icon = URLDecoder.decode(sb.append(params[params.length - 1]).toString());
					onDownload(downloadUrl, title, app_icon);
				}
			}
		} else if (adurl.startsWith(APAD_PREFIX)) {
			// apad links are not handled
		}
	}

	public void onDownload(String downloadUrl, String title, String app_icon) {

	}

	public void setAdReady(boolean adReady) {
		this.adReady = adReady;
	}

	public View getAdLayout() {
		return adLayout;
	}

	public WebView getWebView() {
		return webView;
	}

	public boolean isAdReady() {
		return adReady;
	}

	public AdWebListener getWebListener() {
		return webListener;
	}

}
