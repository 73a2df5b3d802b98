/*
 * Shows a list of choices in a dialog-style screen and records the one the user picks. setupViews
 * reads the mode and the preselected value from the launching intent. initview then fills the
 * shared list with one of three option sets and checks the matching entry. The adapter reports a
 * tap through handler, which moves the check mark. In modes 1 and 2 the handler keeps the value in
 * type_state; in the default mode it writes it to PersonSharePreference at once. Tapping
 * cancelText returns type_state to the caller, with the mode as the result code.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.adapter.PushTimeAdapter;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**我关注的比赛(接收通知时间) /接收通知(推送频率)
 */
public class PushTimeActivity extends BasicActivity implements View.OnClickListener {

    private PushTimeAdapter adapter;

    /**
     * Backs the adapter directly. Entries are appended once by one initlist method; after that
     * only their checked flags change, followed by notifyDataSetChanged.
     */
    private ArrayList<TimeBean> list = new ArrayList<PushTimeActivity.TimeBean>();

    private TextView cancelText;
    private ListView listview;
    private int showSetType;//区分设置的是推送时间还是频率 1:时间  2:频率
    /**
     * Starts at -1 when the extra is absent. In modes 1 and 2 handler overwrites it, and onClick
     * returns it as the "select" extra.
     */
    private int type_state;//需要选中的状态
    private TextView tv_set_title;
    @Override
	protected void onInitParams(Bundle savedInstanceState) {
		
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.push_time_layout);
		// Both extras default to -1. A mode of -1, or any value other than 1 or 2, falls through
		// to initlist.
		showSetType = getIntent().getIntExtra("show_set_type", -1);
		type_state = getIntent().getIntExtra("type_state", -1);
		// Must run after both fields are read, because it picks the option set from showSetType
		// and the preselection from type_state.
		initview();
	}
	/**
	 * Uses request code 1. The caller's onActivityResult receives showSetType as the result code
	 * and the chosen value under "select".
	 */
	public static void show(Activity activity,int show_type,int type_state) {
		Intent intent = new Intent(activity, PushTimeActivity.class);
		intent.putExtra("show_set_type", show_type);
		intent.putExtra("type_state", type_state);
		activity.startActivityForResult(intent,1);
	}

    private void initview() {
    	
        adapter = new PushTimeAdapter(this, list, handler);
        listview = (ListView) findViewById(R.id.listview);
        listview.setAdapter(adapter);

        cancelText = (TextView) findViewById(R.id.cancel_text);
        cancelText.setOnClickListener(this);
        tv_set_title = (TextView) findViewById(R.id.tv_set_title);
        if(showSetType ==1)initlist1();
        else if(showSetType ==2){
        	initlist2();
        }else initlist();
    }

    /**
     * Default mode: each day value is a duration in days, with -1 for the permanent choice. The
     * checked row comes from the saved preference, not from type_state; a saved 7 checks the third
     * row.
     */
    private void initlist() {
        TimeBean bean = new TimeBean();
        bean.setTime("1天");
        bean.setChecked(false);
        bean.setDay(1);
        list.add(bean);

        TimeBean bean1 = new TimeBean();
        bean1.setTime("3天");
        bean1.setChecked(false);
        bean1.setDay(3);
        list.add(bean1);

        TimeBean bean2 = new TimeBean();
        bean2.setTime("1周");
        bean2.setChecked(false);
        bean2.setDay(7);
        list.add(bean2);

        TimeBean bean3 = new TimeBean();
        bean3.setTime("1个月");
        bean3.setChecked(false);
        bean3.setDay(30);
        list.add(bean3);

        TimeBean bean4 = new TimeBean();
        bean4.setTime("永久");
        bean4.setChecked(false);
        bean4.setDay(-1);
        list.add(bean4);
        
		for (int i = 0; i < list.size(); i++) {
			if (PersonSharePreference.getFocusMatchTime() == (list.get(i)
					.getDay())) {
				list.get(i).setChecked(true);
			}
		}
    }
    /**
     * Mode 1: the day values 0 to 3 are indices into AppConfig.strs_push_time. The entry equal to
     * type_state is checked, so a type_state outside 0..3 leaves every row unchecked.
     */
    private void initlist1() {
    	tv_set_title.setText("选择推送时间"); 
        TimeBean bean = new TimeBean();
        bean.setTime(AppConfig.strs_push_time[0]);
        bean.setChecked(false);
        bean.setDay(0);
        list.add(bean);

        TimeBean bean1 = new TimeBean();
        bean1.setTime(AppConfig.strs_push_time[1]);
        bean1.setChecked(false);
        bean1.setDay(1);
        list.add(bean1);

        TimeBean bean2 = new TimeBean();
        bean2.setTime(AppConfig.strs_push_time[2]);
        bean2.setChecked(false);
        bean2.setDay(2);
        list.add(bean2);

        TimeBean bean3 = new TimeBean();
        bean3.setTime(AppConfig.strs_push_time[3]);
        bean3.setChecked(false);
        bean3.setDay(3);
        list.add(bean3);
        
		for (int i = 0; i < list.size(); i++) {
			if (type_state == (list.get(i)
					.getDay()))list.get(i).setChecked(true);
		}
    }
	/**
	 * Mode 2 uses the same scheme with indices 0 and 1 into AppConfig.strs_push_rate.
	 */
	private void initlist2() {
		tv_set_title.setText("选择推送频次"); 
        TimeBean bean = new TimeBean();
        bean.setTime(AppConfig.strs_push_rate[0]);
        bean.setChecked(false);
        bean.setDay(0);
        list.add(bean);

        TimeBean bean1 = new TimeBean();
        bean1.setTime(AppConfig.strs_push_rate[1]);
        bean1.setChecked(false);
        bean1.setDay(1);
        list.add(bean1);
		Logger.i("info", "====ssss="+type_state);
		for (int i = 0; i < list.size(); i++) {
			if (type_state == (list.get(i).getDay()))
				list.get(i).setChecked(true);
		}
	}

    /**
     * msg.what is the tapped row. That row is checked and every other row cleared, so at most one
     * stays checked; an index outside the list clears all of them.
     */
    private Handler handler = new Handler() {
    	@Override
    	public void handleMessage(Message msg) {
    		
    		int index = msg.what;
    		
    		for(int i=0;i<list.size();i++){
    			TimeBean bean = list.get(i);
    			if(i==index){
    				bean.setChecked(true);
    				if(showSetType ==1){
    					type_state = bean.getDay();
    				}
    				else if(showSetType ==2){
    					type_state = bean.getDay();
    				}else{
    					// Only the default mode persists here, so its choice takes effect whatever
    					// the cancel result is.
    					PersonSharePreference.saveFocusMatchTime(bean.getDay());
    					PersonSharePreference.savePushTimeText(bean.getTime());
    				}
    					
    			}else{
    				bean.setChecked(false);
    			}
    		}
    		adapter.notifyDataSetChanged();
    	}
    };

    public class TimeBean {
        private int day;
        private String time;
        private boolean isChecked;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }
    }

	@Override
	public void onClick(View v) {
		// Closing through cancelText is the only path that sets a result. type_state is either the
		// last tapped value or the original extra if nothing was tapped.
		if(v==cancelText){
			Logger.i("info", "====111showSetType="+showSetType+";select="+type_state);
			Intent intent = new Intent();
			intent.putExtra("select", type_state);
			setResult(showSetType,intent);
			finish();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch-down that Tools.isOutOfBounds accepts is consumed. The default Activity
		// handling, which can finish the activity on an outside touch, then never runs for it.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (Tools.isOutOfBounds(PushTimeActivity.this, event)) {
				return true;
			}
		}

		return super.onTouchEvent(event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Page and session tracking for both analytics agents; onPause ends what this starts.
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(this);
		TCAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
		TCAgent.onPause(this);
	}
}
