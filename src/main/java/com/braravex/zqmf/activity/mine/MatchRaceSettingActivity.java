/*
 * Lets the user choose one of three fixture-list options and stores the choice as 0, 1 or 2
 * through PersonSharePreference. onResume reads the stored number to mark one of three icons.
 * onClick marks the tapped option, saves its number and shows a tip that the change takes effect
 * on the next launch. Each option has both a row and an icon routed to the same onClick, so
 * tapping either one has the same effect.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.views.CommonTopView;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置比赛赛程
 *
 */
public class MatchRaceSettingActivity extends BasicActivity implements View.OnClickListener {


	private RelativeLayout rl_match_score_all,rl_match_score_jc,rl_match_score_yp;
	private CommonTopView topview;
	private ImageView iv_match_race_all,iv_match_race_jc,iv_match_race_hot;
	private TextView tv_jc;

	/**
	 * Starts this screen from the given activity without extras, so what it shows depends only on
	 * the stored preference.
	 */
	public static void show(Activity atv) {
		atv.startActivity(new Intent(atv, MatchRaceSettingActivity.class));
	}

	@Override
	protected void onInitParams(Bundle arg0) {

	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		// The layout must be set before initview, because every findViewById there looks its view
		// up in this layout.
		setContentView(R.layout.match_race_layout);
		initview();


	}

	private void initview() {
		rl_match_score_all=(RelativeLayout)findViewById(R.id.rl_match_score_all);
		rl_match_score_all.setOnClickListener(this);
		rl_match_score_jc=(RelativeLayout)findViewById(R.id.rl_match_score_jc);
		rl_match_score_jc.setOnClickListener(this);
		rl_match_score_yp=(RelativeLayout)findViewById(R.id.rl_match_score_yp);
		rl_match_score_yp.setOnClickListener(this);

		topview=(CommonTopView)findViewById(R.id.topview);
		topview.setAppTitle("比分赛程");
		iv_match_race_all =(ImageView)findViewById(R.id.iv_match_race_all);
		iv_match_race_all.setOnClickListener(this);
		iv_match_race_jc=(ImageView)findViewById(R.id.iv_match_race_jc);
		iv_match_race_jc.setOnClickListener(this);
		iv_match_race_hot=(ImageView)findViewById(R.id.iv_match_race_hot);
		iv_match_race_hot.setOnClickListener(this);

		tv_jc=(TextView)findViewById(R.id.tv_jc);
		tv_jc.setText(getJc());
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on every resume, not only on creation, so the marks follow the stored value: 1
		// marks the jc icon, 2 the hot icon, and any other number, including 0, the all icon.
		if (PersonSharePreference.getMatchRace()==1) {
			checkFoucs(iv_match_race_jc.getId());
		}else if (PersonSharePreference.getMatchRace()==2) {
			checkFoucs(iv_match_race_hot.getId());	
		}else {
			checkFoucs(iv_match_race_all.getId());
		}
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}
	/**
	 * 切换赛程选项的选中状态
	 * 
	 * @param id 被点击或当前选中的控件 id
	 */
	private void checkFoucs(int id) {
		// Each icon is focused when the id is its own id or its row's id, and unfocused otherwise.
		// For example, the rl_match_score_yp row id lights iv_match_race_hot. An id matching none
		// of the six leaves all three icons unfocused.
		iv_match_race_all.setImageResource(id == iv_match_race_all.getId() || id == rl_match_score_all.getId() ? R.drawable.select_focus : R.drawable.select_unfocus);
		iv_match_race_jc.setImageResource(id == iv_match_race_jc.getId() || id == rl_match_score_jc.getId() ? R.drawable.select_focus : R.drawable.select_unfocus);	
		iv_match_race_hot.setImageResource(id == iv_match_race_hot.getId() || id == rl_match_score_yp.getId() ? R.drawable.select_focus : R.drawable.select_unfocus);
	}

	@Override
	public void onClick(View v) {
		// The marks are updated before the value is saved, and both steps use the same id, so a
		// row tap and an icon tap for one option give the same mark and the same stored number.
		checkFoucs(v.getId());
		switch (v.getId()) {
		// The row and the icon of each option store the same number: all is 0, jc is 1, and the yp
		// row and the hot icon both store 2.
		case R.id.iv_match_race_all:
			//全部赛程
			PersonSharePreference.saveMatchRace(0);
			Tips.showTips(MatchRaceSettingActivity.this,"下次启动生效");
			break;
		case R.id.iv_match_race_jc:
			//竞彩赛程
			PersonSharePreference.saveMatchRace(1);
			Tips.showTips(MatchRaceSettingActivity.this,"下次启动生效");
			break;
		case R.id.iv_match_race_hot:
			//亚盘赛程
			PersonSharePreference.saveMatchRace(2);
			Tips.showTips(MatchRaceSettingActivity.this,"下次启动生效");
			break;
		case R.id.rl_match_score_all:
			//全部赛程
			PersonSharePreference.saveMatchRace(0);
			Tips.showTips(MatchRaceSettingActivity.this,"下次启动生效");
			break;
		case R.id.rl_match_score_jc:
			//竞彩赛程
			PersonSharePreference.saveMatchRace(1);
			Tips.showTips(MatchRaceSettingActivity.this,"下次启动生效");
			break;
		case R.id.rl_match_score_yp:
			//亚盘赛程
			PersonSharePreference.saveMatchRace(2);
			Tips.showTips(MatchRaceSettingActivity.this,"下次启动生效");
			break;
		// Any other id stores 0, the same as the all option.
		default:
			PersonSharePreference.saveMatchRace(0);
			Tips.showTips(MatchRaceSettingActivity.this,"下次启动生效");
			break;
		}
	}
	/**
	 * 保存当前选择后对赛事展示的修改
	 */
	private void saveCheckMatchRace(){
		AppMain.getApp().setScreen_type(1);// 首先设置为赛事展示的选择方式
		switch (PersonSharePreference.getMatchRace()) {
		case 0:
			AppMain.getApp().setLottery1(0);
			AppMain.getApp().setLottery2(0);
			AppMain.getApp().setLottery3(0);
			break;
		case 1:
			AppMain.getApp().setLottery1(1);
			AppMain.getApp().setLottery2(1);
			AppMain.getApp().setLottery3(1);
			break;
		case 2:
			AppMain.getApp().setHot1(1);
			AppMain.getApp().setHot2(1);
			AppMain.getApp().setHot3(1);
			break;
		default:
			AppMain.getApp().setLottery1(0);
			AppMain.getApp().setLottery2(0);
			AppMain.getApp().setLottery3(0);
			break;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Ends the Umeng page started in onResume; the two calls must stay paired for time on this
		// screen to be counted.
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}
}
