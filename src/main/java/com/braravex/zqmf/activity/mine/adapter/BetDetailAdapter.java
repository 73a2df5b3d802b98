/*
 * Feeds a ListView with one row per BetDetail, showing teams, half-time and full scores, two label
 * fields and up to two bet results, each with a win or lose icon. Callers hand it rows through
 * setData and can switch play_type through setDetail, and getView reads both each time a row is
 * drawn. Rows reuse inflated views through a ViewHolder kept in the view's tag, so every bind sets
 * each visibility and image afresh instead of relying on the layout's defaults.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.BetDetail;
import com.braravex.zqmf.bean.BetDetail.BetResult;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class BetDetailAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Starts empty so getCount and getView work before any setData call.
	 */
	private List<BetDetail> list = new ArrayList<BetDetail>();

	public BetDetailAdapter(Context context, int play_type) {
		this.context = context;
		this.play_type = play_type;
		inflater = LayoutInflater.from(context);
	}
	/**
	 * A null or empty list is ignored and the previous rows stay on screen; otherwise the given
	 * list itself is kept by reference, not copied, and the view is told to redraw.
	 */
	public void setData(List<BetDetail> list) {
		if (list != null && list.size() > 0) {
			this.list = list;
			notifyDataSetChanged();
		}
	}
	/**
	 * Only stores the mode; rows already on screen change only when they are next bound, since
	 * this does not call notifyDataSetChanged.
	 */
	public void  setDetail(int play_type) {
		this.play_type = play_type;
		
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

	/**
	 * Nonzero shows the play type name column in each row, and zero hides it.
	 */
	private int play_type;
	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated without a parent, so the layout parameters declared on the row's root in
			// the XML are not applied against the list.
			convertView = inflater.inflate(R.layout.bet_detail_item, null);
			holder.tv_detail_item_week = (TextView) convertView.findViewById(R.id.tv_detail_item_week);
			holder.tv_detail_item_num = (TextView) convertView.findViewById(R.id.tv_detail_item_num);
			holder.tv_detail_item_home = (TextView) convertView.findViewById(R.id.tv_detail_item_home);
			holder.tv_detail_item_away = (TextView) convertView.findViewById(R.id.tv_detail_item_away);
			holder.tv_detail_item_half = (TextView) convertView.findViewById(R.id.tv_detail_item_half);
			holder.tv_detail_item_full = (TextView) convertView.findViewById(R.id.tv_detail_item_full);
			holder.tv_detail_item_play = (TextView) convertView.findViewById(R.id.tv_detail_item_play);
			
			holder.tv_detail_item_result = (TextView) convertView.findViewById(R.id.tv_detail_item_result);
			holder.tv_detail_item_odd = (TextView) convertView.findViewById(R.id.tv_detail_item_odd);
			holder.iv_detail_lose = (ImageView) convertView.findViewById(R.id.iv_detail_lose);
			
			holder.tv_detail_item_result2 = (TextView) convertView.findViewById(R.id.tv_detail_item_result2);
			holder.tv_detail_item_odd2 = (TextView) convertView.findViewById(R.id.tv_detail_item_odd2);
			holder.iv_detail_lose2 = (ImageView) convertView.findViewById(R.id.iv_detail_lose2);
			holder.rl_bet_detail2 = (RelativeLayout) convertView.findViewById(R.id.rl_bet_detail2);
			holder.rl_bet_detail1 = (RelativeLayout) convertView.findViewById(R.id.rl_bet_detail1);
			
			// The holder is stored in the tag so a recycled row skips the findViewById lookups
			// above.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		BetDetail detail = list.get(i);
		holder.tv_detail_item_home.setText(detail.home_team);
		holder.tv_detail_item_away.setText(detail.visitors_team);
		holder.tv_detail_item_half.setText(detail.first_half_score);
		holder.tv_detail_item_full.setText(detail.score);
		holder.tv_detail_item_play.setText(detail.play_type_name);
		holder.tv_detail_item_week.setText(detail.name_field1);
		holder.tv_detail_item_num.setText(detail.name_field2);
		
		
		if (play_type != 0) {
			holder.tv_detail_item_play.setVisibility(View.VISIBLE);
		} else {
			holder.tv_detail_item_play.setVisibility(View.GONE);
		}
		// Only the first two results are shown: one result hides the second block, two or more
		// fill both blocks, and none hides both. For example, a list of three results shows
		// entries 0 and 1 and drops entry 2.
		List<BetResult> bet_result = detail.getBet_result();
		if (bet_result != null && bet_result.size() > 0) {
			if (bet_result.size() == 1) {
				holder.rl_bet_detail1.setVisibility(View.VISIBLE);
				holder.rl_bet_detail2.setVisibility(View.GONE);
				BetResult betResult = bet_result.get(0);
				holder.tv_detail_item_result.setText(betResult.option_result);
				holder.tv_detail_item_odd.setText(betResult.option_content);
				// Only status "1" gets the win icon; null or any other value, such as "0", gets
				// the lose icon, which also overwrites an icon left over from a recycled row.
				if (betResult.option_result_status != null && betResult.option_result_status.equals("1")) {
					holder.iv_detail_lose.setImageResource(R.drawable.bet_detail_win);
				} else {
					holder.iv_detail_lose.setImageResource(R.drawable.bet_detail_lose);
				}
			} else {
				holder.rl_bet_detail1.setVisibility(View.VISIBLE);
				holder.rl_bet_detail2.setVisibility(View.VISIBLE);
				BetResult betResult1 = bet_result.get(0);
				holder.tv_detail_item_result.setText(betResult1.option_result);
				holder.tv_detail_item_odd.setText(betResult1.option_content);
				if (betResult1.option_result_status != null && betResult1.option_result_status.equals("1")) {
					holder.iv_detail_lose.setImageResource(R.drawable.bet_detail_win);
				} else {
					holder.iv_detail_lose.setImageResource(R.drawable.bet_detail_lose);
				}
				
				BetResult betResult2 = bet_result.get(1);
				holder.tv_detail_item_result2.setText(betResult2.option_result);
				holder.tv_detail_item_odd2.setText(betResult2.option_content);
				if (betResult2.option_result_status != null && betResult2.option_result_status.equals("1")) {
					holder.iv_detail_lose2.setImageResource(R.drawable.bet_detail_win);
				} else {
					holder.iv_detail_lose2.setImageResource(R.drawable.bet_detail_lose);
				}
			}	
		} else {
			// Hiding both blocks here matters because a recycled row may still show results from
			// an earlier bet.
			holder.rl_bet_detail1.setVisibility(View.GONE);
			holder.rl_bet_detail2.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Holds the row's child views so each is looked up once per inflated row; the second result
	 * block has its own text, odds and icon fields.
	 */
	class ViewHolder {
		TextView tv_detail_item_week, tv_detail_item_num,
		tv_detail_item_home, tv_detail_item_away,
		tv_detail_item_half,tv_detail_item_full,
		tv_detail_item_play,tv_detail_item_result,
		tv_detail_item_odd;
		ImageView iv_detail_lose;
		
		TextView tv_detail_item_result2,
		tv_detail_item_odd2;
		ImageView iv_detail_lose2;
		RelativeLayout rl_bet_detail1, rl_bet_detail2;
	}
}
