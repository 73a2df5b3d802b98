/*
 * Shows one match's statistics as a list of bars. When the view is created it takes match_id from
 * the arguments and posts it to the statistics endpoint. Each entry of the reply's "tech" array
 * becomes a ProgressView in layout1. The LoadingView covers the list until at least one row is
 * added. It shows "暂无统计" when the array is empty or the request or parsing fails, and tapping it
 * restarts loading and sends the request again.
 */
package com.braravex.zqmf.activity.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.StatisticsBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.views.LoadingView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 直播详情分布列表
 */
public class LiveFmChild2 extends Fragment implements View.OnClickListener {

	private LinearLayout layout1;

	private String match_id;

	private LoadingView loadingview;

	public static LiveFmChild2 newInstance(int position, String match_id) {
		LiveFmChild2 f = new LiveFmChild2();
		Bundle b = new Bundle();
		b.putInt("position", position);
		b.putString("match_id", match_id);
		f.setArguments(b);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.live_fm_child2, null);

		initview(view);

		return view;
	}

	private void initview(View view) {

		// match_id has to be read before getDataTask runs, because the request body is built from
		// it.
		match_id = getArguments().getString("match_id");
		layout1 = (LinearLayout) view.findViewById(R.id.layout1);

		loadingview = (LoadingView) view.findViewById(R.id.loadingview);
		loadingview.setOnClickListener(this);

		getDataTask();

	}

	/**
	 * Builds a body of the form {"match_id": id} and posts it. The result is handled in the
	 * listener, so the rows appear only after the reply arrives.
	 */
	private void getDataTask() {

		JSONObject obj = new JSONObject();
		try {
			obj.put("match_id", match_id);
		} catch (Exception e1) {

		}

		VolleyTask task = new VolleyTask(getActivity(), "http://api.example/app/score/statistics");
		task.initPOST(obj, new DataTaskListener() {

			@Override
			public void success(String data) {

				try {

					JSONObject obj = new JSONObject(data);

					ObjectMapper mapper = new ObjectMapper();
					JSONArray array = obj.getJSONArray("tech");
					// Clearing the layout first means a retry after a tap replaces the rows
					// instead of adding a second copy.
					layout1.removeAllViews();

					for (int i = 0; i < array.length(); i++) {

						// Each array element is read as JSON text and mapped onto StatisticsBean.
						// An element that fails to map jumps to the catch, so rows added before it
						// stay while the no-statistics text is shown.
						StatisticsBean bean = mapper.readValue(array.getString(i),
								StatisticsBean.class);

						ProgressView view = new ProgressView(getActivity());
						view.setValue(bean.getHome_team(), bean.getAway_team(),
								bean.getEvent(), bean.getUnit());

						layout1.addView(view);
					}

					// For example, a reply of {"tech":[]} adds no rows and keeps the LoadingView
					// visible with the empty text.
					if (array.length() > 0) {
						loadingview.setVisibility(View.GONE);
					} else
						loadingview.setResultText("暂无统计");

				} catch (Exception e) {

					e.printStackTrace();

					loadingview.setResultText("暂无统计");
				}

			}

			@Override
			public void fail(VolleyTaskError error) {

				loadingview.setResultText("暂无统计");

			}

		});
	}

	@Override
	public void onClick(View v) {
		if (v == loadingview) {
			loadingview.loading();
			getDataTask();
		}
	}

}
