/*
 * Customises ShareSDK's authorization screen. onCreate logs the platform and views, hides the
 * ShareSDK logo, turns off the pop-up animation and enlarges the title's right button; onDestroy
 * only logs.
 */
package com.braravex.zqmf.adapter;

import android.util.TypedValue;

import cn.sharesdk.framework.TitleLayout;
import cn.sharesdk.framework.authorize.AuthorizeAdapter;

import com.braravex.zqmf.branch.util.Logger;

public class MyShareAdapter extends AuthorizeAdapter{
	
	@Override
	public void onCreate() {
		Logger.i("info","> ShareSDKUIShell created!");
		Logger.i("info",">   PlatName: " + getPlatformName());
		Logger.i("info",">   TitleLayout: " + getTitleLayout());
		Logger.i("info",">   WebBody: " + getWebBody());
		hideShareSDKLogo();
		disablePopUpAnimation();
		
		//获取titleLayout对象
		TitleLayout layout=getTitleLayout();
		// The size is in sp, so the 30 follows the user's font scale.
		layout.getBtnRight().setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
		
	}
	
	@Override
	public void onDestroy() {
		Logger.i("> ShareSDKUIShell will be destroyed.");
	}

}
