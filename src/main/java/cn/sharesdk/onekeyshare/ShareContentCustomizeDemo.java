/*
 * Adjusts share parameters before sending: only for the platform named "Twitter" is the text
 * replaced, and other platforms pass through unchanged.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback{
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		if ("Twitter".equals(platform.getName())) {
			paramsToShare.setText("测试的");
		}
	}

}
