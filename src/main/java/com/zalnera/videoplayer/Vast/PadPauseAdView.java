/*
 * Adapts the ad player for a layout with no countdown and no detail view. After the parent finds
 * its children during inflation, this subclass hides the detail view and the countdown, and
 * narrows the ad view with 110 dp side margins, centred in the parent. The call order in
 * onFinishInflate matters, because setupViews reads fields that the parent sets there.
 */
package com.zalnera.videoplayer.Vast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalnera.videoplayer.DensityUtil;
import com.zalnera.videoplayer.ResourceUtils;

public class PadPauseAdView extends PadPlayerAdView {
	private RelativeLayout punchBoxView;

	public PadPauseAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void setupViews() {
		punchBoxView = (RelativeLayout) findViewById(ResourceUtils.getResourceId(activity, "id", "punchbox_full_adview"));
		mFrontAdDetailView.setVisibility(View.GONE);
		adView.countDownTextView.setVisibility(View.GONE);
		setAdLayoutParams();
	}

	private void setAdLayoutParams() {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.leftMargin = DensityUtil.dp2px(activity, 110.0);
		params.rightMargin = DensityUtil.dp2px(activity, 110.0);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		adView.setLayoutParams(params);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setupViews();
	}
}
