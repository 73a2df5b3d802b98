/*
 * Feeds a ListView with one row per BetRecords entry, showing time, cost type, cost, winnings and
 * a status badge. The status string decides the badge's visibility and background and the winnings
 * text and color. Those are first reset to defaults on every bind, because row views are recycled
 * through the ViewHolder tag.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.BetRecords;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Resources.getColor(int), used for the winnings color, is deprecated, and this annotation
 * silences that warning.
 */
@SuppressWarnings("deprecation")
public class BetMainAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<BetRecords> list = new ArrayList<BetRecords>();

	public BetMainAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	/**
	 * A null or empty list is ignored, leaving the earlier rows shown; otherwise the list is kept
	 * by reference.
	 */
	public void setData(List<BetRecords> list) {
		if (list != null && list.size() > 0) {
			this.list = list;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		if (list != null) {
			return this.list.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int i) {
		if (list != null && i < list.size()) {
			return list.get(i);
		}
		return null;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.bet_main_item, null);
			holder.tv_bet_item_time = (TextView) convertView.findViewById(R.id.tv_bet_item_time);
			holder.tv_bet_item_name = (TextView) convertView.findViewById(R.id.tv_bet_item_name);
			holder.tv_bet_item_buy = (TextView) convertView.findViewById(R.id.tv_bet_item_buy);
			holder.tv_bet_item_win = (TextView) convertView.findViewById(R.id.tv_bet_item_win);
			holder.tv_bet_item_status = (TextView) convertView.findViewById(R.id.tv_bet_item_status);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		BetRecords bet = list.get(i);
		holder.tv_bet_item_status.setText(bet.status);
		holder.tv_bet_item_win.setText(bet.win_cost);
		holder.tv_bet_item_buy.setText(bet.cost);
		holder.tv_bet_item_name.setText(bet.cost_type);
		holder.tv_bet_item_time.setText(bet.create_time);
		// The color and badge are reset first because a recycled row that last showed "赢" would
		// otherwise keep its yellow winnings and red badge on a "输" row.
		holder.tv_bet_item_win.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor2()));
		holder.tv_bet_item_status.setBackgroundResource(R.drawable.score_detail_analysis_lose);
		// Status "未结算" hides the badge and puts the status text in the winnings slot. "赢" shows
		// the badge in red with yellow winnings, while "输" and "走" show the badge with the
		// defaults. A null or any other status hides the badge and shows "无" as the winnings.
		if (bet.status != null && bet.status.equals("未结算")) {
			holder.tv_bet_item_status.setVisibility(View.GONE);
			holder.tv_bet_item_win.setText(bet.status);
		} else if (bet.status != null && bet.status.equals("赢")) {
			holder.tv_bet_item_status.setVisibility(View.VISIBLE);
			holder.tv_bet_item_win.setTextColor(context.getResources().getColor(R.color.score_yellow_bg));
			holder.tv_bet_item_status.setBackgroundResource(R.drawable.score_detail_analysis_red);
		} else if (bet.status != null && bet.status.equals("输")) {
			holder.tv_bet_item_status.setVisibility(View.VISIBLE);
		} else if (bet.status != null && bet.status.equals("走")) {
			holder.tv_bet_item_status.setVisibility(View.VISIBLE);
		} else {
			holder.tv_bet_item_status.setVisibility(View.GONE);
			holder.tv_bet_item_win.setText("无");
		}
		
		return convertView;
	}

	class ViewHolder {
		TextView tv_bet_item_name, tv_bet_item_buy,
		tv_bet_item_time, tv_bet_item_status,
		tv_bet_item_win;
	}
}
