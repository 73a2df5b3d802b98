/*
 * Displays one text message with a head image and styles both by a numeric type code. The views
 * are looked up in onFinishInflate, so setData must run after inflation.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.deepcube.util.PersonSharePreference;
import com.braravex.xiaoning.R;

public class LiveTextView extends RelativeLayout {


	private TextView mText;
	private ImageView ivHead;

	public LiveTextView(Context context) {
		super(context);

	}

	public LiveTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public LiveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mText = (TextView) findViewById(R.id.tv_info);
		ivHead= (ImageView) findViewById(R.id.iv_head);
	}

	public void setData(String content,int type) {
		mText.setText(content);

		// Every branch sets both the image and the text color, so a reused view never keeps the
		// previous message's style. Type 9094 uses the error head and error color. Types 273 and
		// 9093 show the user's stored image URL as a circle and fall back to the default player
		// head.
		if(type==9094){
			ivHead.setImageResource(R.drawable.cubee_aiball_head_error);
			mText.setTextColor(ContextCompat.getColor(getContext(),R.color.cubee_aiball_txt_default_error));
		}else if(type==273
				||type==9093){
			String userImg = PersonSharePreference.getStringMes(getContext(),PersonSharePreference.USER_IMG_URL);
			GlideImageUtil.getInstance().glideCircleLoadImage(getContext(),userImg,ivHead,100,R.drawable.cubee_aiball_icon_default_player_header);
			mText.setTextColor(ContextCompat.getColor(getContext(),R.color.cubee_aiball_txt_default));
		}else{
			ivHead.setImageResource(R.drawable.cubee_aiball_head);
			mText.setTextColor(ContextCompat.getColor(getContext(),R.color.cubee_aiball_txt_default));
		}

	}

}
