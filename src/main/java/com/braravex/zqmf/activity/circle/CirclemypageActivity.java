/*
 * Opens a user's profile page: show puts the type and the other user's id into the Intent,
 * onInitParams reads them back, and setupViews inflates the layout and passes both to the embedded
 * CirclemypageView, which picks the own or other-user mode and loads the data.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.views.CommonTopView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class CirclemypageActivity extends BasicActivity {
	
	private CommonTopView topview;
	private CirclemypageView person_page_view;
	public DisplayImageOptions options;
	private int type = 0;
	private String other_user_id = "";

	public static void show(Activity act,int type,String other_user_id) {
		Bundle bundle = new Bundle();
		Intent in = new Intent(act, CirclemypageActivity.class);
		in.putExtra("type", type);
		in.putExtra("other_user_id", other_user_id);
		// The extras are already on the Intent, so this new empty bundle adds no keys.
		in.putExtras(bundle);
		act.startActivity(in);
	}
	
	@Override
	protected void onInitParams(Bundle bundle) {
		type = bundle.getInt("type");
		other_user_id = bundle.getString("other_user_id");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.other_user_layout);
		initview();
	}
	
	private void initview() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("Ta的个人主页");
		person_page_view = (CirclemypageView) findViewById(R.id.person_page_view);
		person_page_view.setShowView(type,other_user_id);
	}
}
