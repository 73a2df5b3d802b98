/*
 * Abstract base for a quality selection panel shown and hidden by toggling the visibility of
 * initView, which isShowing also reads. dismiss hides the panel and then calls the onDismiss2
 * hook, while building and updating the content are left to subclasses.
 */
package com.zalnera.videoplayer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public abstract class QualitySwitchView implements PopupWindow.OnDismissListener {
	protected LinearLayout contentLayout;
	protected Context context;
	protected final ViewGroup initView;

	public QualitySwitchView(Context context, ViewGroup initView) {
		this.context = context;
		this.initView = initView;
	}

	protected abstract void createContent();

	public void init() {
	}

	@Override
	public void onDismiss() {
	}

	public void show() {
		initView.setVisibility(View.VISIBLE);
		// Requests layout so the newly visible panel is measured again.
		initView.requestLayout();
	}
	
	public void hide(){
		initView.setVisibility(View.INVISIBLE);
	}

	public void dismiss() {
		hide();
		onDismiss2();
	}

	protected abstract void onDismiss2();

	public abstract void onShow();

	public boolean isShowing() {
		return initView.getVisibility() == View.VISIBLE;
	}
	
	public abstract void updateContent();

}
