/*
 * Shows the current user's contacts in two tabs, fetched once by user id, and hands the tapped
 * contact back to the caller. setupViews builds the views and then calls getTask, which creates
 * the shared adapter and posts the request; on success the response fills both lists and the first
 * tab is shown. The tab handlers swap the adapter's list and set cont, which onItemClick reads to
 * pick the list and the bundle key for the chosen bean before finishing with result code 100.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.adapter.ContactsAdapter;
import com.braravex.zqmf.bean.ContactslistBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 
 * 联系人选择页
 * 
 */
public class ScroedetailContactsActivity extends BasicActivity {

	private ListView listview;
	private TextView tvfocuson, tvfocusout;
	private ContactsAdapter adapter;

	/**
	 * Starts the page without asking for a result, so a contact tap still closes the page but its
	 * result is not delivered to the caller.
	 */
	public static void show(Activity mActivity) {

		Intent mIntent = new Intent(mActivity, ScroedetailContactsActivity.class);
		mActivity.startActivity(mIntent);

	}



	/**
	 * Starts the page with request code 100; the caller's onActivityResult then receives result
	 * code 100 with the chosen contact in the extras.
	 */
	public static void showResutfor(Activity mActivity) {

		Intent mIntent = new Intent(mActivity, ScroedetailContactsActivity.class);
		mActivity.startActivityForResult(mIntent, 100);

	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {

	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {

		setContentView(R.layout.contacts_layout);

		CommonTopView topview = (CommonTopView) findViewById(R.id.topview);

		topview.setAppTitle("联系人");

		listview = (ListView) findViewById(R.id.listview);

		tvfocuson = (TextView) findViewById(R.id.tv_focus_on);

		tvfocusout = (TextView) findViewById(R.id.tv_focus_out);
		// The second tab shows inter_albean, while the first tab shows att_alBean.
		tvfocusout.setText("@过的");

		// getTask creates the adapter that the listeners below share, so it must stay ahead of any
		// code that uses adapter.
		getTask();

		tvfocuson.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				tvfocusout.setBackgroundResource(R.color.common_bg);
				tvfocuson.setBackgroundResource(R.color.white);
				// Setting the adapter again after setList makes the ListView rebuild its rows from
				// the new list; cont 0 tells onItemClick that positions index att_alBean.
				adapter.setList(att_alBean);
				listview.setAdapter(adapter);
				cont =0;
			}
		});

		tvfocusout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tvfocusout.setBackgroundResource(R.color.white);
				tvfocuson.setBackgroundResource(R.color.common_bg);
				adapter.setList(inter_albean);
				listview.setAdapter(adapter);
				cont =1;
		
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// cont picks the list the tapped position belongs to; the bean goes under
				// "attlistBean" for the first tab or "interlistBean" for the second, so the
				// receiver tells the tabs apart by key.
				if (cont==0) {
					ContactslistBean.AttlistBean  attlistBean=att_alBean.get(arg2);
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("attlistBean", attlistBean);
					intent.putExtras(bundle);
					intent.setClass(ScroedetailContactsActivity.this, ScroeDetailviAReplyActivity.class);
					// The intent is only handed back through setResult as data, so the class set
					// on it does not start anything.
					ScroedetailContactsActivity.this.setResult(100, intent);
					ScroedetailContactsActivity.this.finish();
					
				}else {
					ContactslistBean.AttlistBean  interlistBean=inter_albean.get(arg2);
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("interlistBean", interlistBean);
					intent.putExtras(bundle);
					intent.setClass(ScroedetailContactsActivity.this, ScroeDetailviAReplyActivity.class);
					ScroedetailContactsActivity.this.setResult(100, intent);
					ScroedetailContactsActivity.this.finish();
				}
				
				ScroedetailContactsActivity.this.setResult(1001, new Intent());
				ScroedetailContactsActivity.this.finish();
			}
		});

	}

	/**
	 * 0 while the first tab (att_alBean) is showing and 1 for the second (inter_albean); the page
	 * opens on the first tab.
	 */
	private int cont = 0;

	/**
	 * Null until the first success callback; att_alBean then becomes an empty list even when
	 * msg_code is not "9004", while inter_albean stays null in that case.
	 */
	ArrayList<ContactslistBean.AttlistBean> att_alBean = null;

	ArrayList<ContactslistBean.AttlistBean> inter_albean = null;

	public void getTask() {

		JSONObject obj = new JSONObject();

		try {

			// The login id is the only request field; if reading or putting it throws, the error
			// is printed and the request is still sent without user_id.
			String user_id = PersonSharePreference.getUserLogInId();
			obj.put("user_id", user_id);

		} catch (Exception e) {
			e.printStackTrace();
		}
		adapter = new ContactsAdapter(this);
		VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.GET_USERLIST_BYID);

		task.initPOST(obj, true, new DataTaskListener() {

			@Override
			public void success(String data) {

				try {

					att_alBean = new ArrayList<ContactslistBean.AttlistBean>();

					ContactslistBean  c_l_bean = mapper.readValue(data, ContactslistBean.class);
					// The lists are filled and shown only when msg_code equals "9004"; any other
					// code leaves the list empty, and a parse error is only printed.
					if (c_l_bean.getMsg_code().equals("9004")) {

						att_alBean=c_l_bean.getData().getAtt_list();

						inter_albean=c_l_bean.getData().getInter_list();
							
						adapter.setList(att_alBean);
						listview.setAdapter(adapter);

					}

				} catch (Exception e) {

					e.printStackTrace();

				}

			}

			@Override
			public void fail(VolleyTaskError error) {

				error.printStackTrace();
				// A failed request only shows the error message; the lists keep whatever they held
				// before.
				Tips.showTips(ScroedetailContactsActivity.this, error.getMessage());

			}
		});

	}

}
