package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares text and an image to the platform set with setPlatform: builds the share parameters, lets
 * the customize callback change them, and hands the result to the callback.
 */
public class OnekeyShare {
	private String text;
	private String imageUrl;
	private String imagePath;
	private String platform;
	private boolean silent;
	private boolean disableSSO;
	private ShareContentCustomizeCallback customizeCallback;
	private PlatformActionListener callback;

	public void setText(String text) {
		this.text = text;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void disableSSOWhenAuthorize() {
		disableSSO = true;
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback customizeCallback) {
		this.customizeCallback = customizeCallback;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	/** Shares to the chosen platform; without one there is nothing to share to. */
	public void show(Context context) {
		if (platform == null) {
			return;
		}
		ShareSDK.initSDK(context);
		Platform target = ShareSDK.getPlatform(context, platform);
		Platform.ShareParams params = new Platform.ShareParams();
		params.setText(text);
		if (imagePath != null && !imagePath.isEmpty()) {
			params.setImagePath(imagePath);
		}
		if (imageUrl != null && !imageUrl.isEmpty()) {
			params.setImageUrl(imageUrl);
		}
		if (customizeCallback != null) {
			customizeCallback.onShare(target, params);
		}
		target.SSOSetting(disableSSO);
		target.setPlatformActionListener(callback);
		target.share(params);
	}
}
