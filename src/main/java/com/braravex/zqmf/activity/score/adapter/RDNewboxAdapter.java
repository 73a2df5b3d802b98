/*
 * Binds a list of recommendation entries to ListView rows through BaseAdapter. setList swaps in
 * the list and triggers a redraw. The ListView then calls getCount and getView, which inflates
 * recommend_new_item only when there is no row to recycle, caches its views in a ViewHolder stored
 * as the view tag, and fills them from the entry at that position. Each visibility, text,
 * paint-flag or colour change has a matching opposite branch, so a recycled row does not keep
 * state from the entry it showed before.
 */
package com.braravex.zqmf.activity.score.adapter;

import com.braravex.zqmf.branch.util.StrUtil;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class RDNewboxAdapter  extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Held by reference, not copied, and null until setList is called; getCount reports that as
	 * zero rows.
	 */
	private ArrayList<RDmarketsIndexBean.ListBean> ListBeans;
	/**
	 * Bean and holder are scratch values overwritten at the start of every getView call, so they
	 * only mean something within one call.
	 */
	private RDmarketsIndexBean.ListBean Bean;
	private ViewHolder holder = null;
	
	public RDNewboxAdapter(Context context){
		inflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	/**
	 * 刷新数据
	 * @param Attlist
	 */
	public void setList(ArrayList<RDmarketsIndexBean.ListBean> Attlist){
		this.ListBeans = Attlist;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list gives zero rows, so the ListView does not ask for items or views before
		// setList has supplied data.
		return ListBeans==null?0:ListBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return ListBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means there is no row to recycle, so a new one is inflated and its
		// views are looked up once; otherwise the holder saved in the tag is reused.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.recommend_new_item, null);
			holder.tv_league_name = (TextView) convertView
					.findViewById(R.id.tv_league_name);
			holder.tv_jc_weekday = (TextView) convertView
					.findViewById(R.id.tv_jc_weekday);
			holder.tv_match_time = (TextView) convertView
					.findViewById(R.id.tv_match_time);
			holder.tv_team_name = (TextView) convertView
					.findViewById(R.id.tv_team_name);
			holder.tv_zhanji = (TextView) convertView
					.findViewById(R.id.tv_zhanji);

			holder.tv_keyword = (TextView) convertView
					.findViewById(R.id.tv_keyword);

			holder.tv_top_num = (TextView) convertView
					.findViewById(R.id.tv_top_num);
			holder.tv_step_num = (TextView) convertView
					.findViewById(R.id.tv_step_num);
			holder.tv_money = (TextView) convertView
					.findViewById(R.id.tv_money);
			
			holder.tv_time = (TextView) convertView
					.findViewById(R.id.tv_time);
			
			holder.tv_recommend_name = (TextView) convertView
					.findViewById(R.id.tv_recommend_name);
			holder.tv_price_dw = (TextView) convertView
					.findViewById(R.id.tv_price_dw);
			holder.tv_price_time_over = (TextView) convertView
					.findViewById(R.id.tv_price_time_over);
			holder.tv_nick_name = (TextView) convertView
					.findViewById(R.id.tv_nick_name);
			holder.iv_essence = (ImageView) convertView
					.findViewById(R.id.iv_essence);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		Bean = ListBeans.get(position);
		// is_screen "2" shows the essence badge; INVISIBLE rather than GONE keeps the badge's
		// space, so the row layout does not shift.
		if ("2".equals(Bean.getIs_screen())) {
			holder.iv_essence.setVisibility(View.VISIBLE);
		} else {
			holder.iv_essence.setVisibility(View.INVISIBLE);
		}
		
		holder.tv_time.setText(Tools.CountTime(Bean.getCreate_time()));
		holder.tv_nick_name.setText(Bean.getNick_name());
		holder.tv_league_name.setText(Bean.getLeague_name());
		// match_time is reformatted from "yyyy-MM-dd HH:mm:ss" to "HH:mm", which keeps only the
		// clock time.
		holder.tv_match_time.setText(Tools.getStringToStr(Bean.getMatch_time(),"yyyy-MM-dd HH:mm:ss","HH:mm"));
		String _score = "";
		try {
			// The score is padded with two spaces on each side, e.g. home "A", score "2:1", away
			// "B" gives "A  2:1  B". An empty or null score gives " VS " instead; for null the
			// concatenation first yields "  null  ", but TextUtils.isEmpty then replaces it.
			_score = "  "+Bean.getMatch_score()+"  ";
			if(TextUtils.isEmpty(Bean.getMatch_score())){
				_score = " VS ";
			}
		} catch (Exception e1) {
		}
		holder.tv_team_name.setText(Bean.getHome_name()+ _score + Bean.getAway_name());
		
		holder.tv_zhanji.setText(Bean.getZhanji());
		holder.tv_keyword.setText(Bean.getKeyword());
		holder.tv_top_num.setText("(" + Bean.getTop_num() + ")");
		holder.tv_step_num.setText("(" + Bean.getStep_num() + ")");
		// Box types other than 2 show the lottery weekday and a pick label: 0 gives "竞彩(单选)", 1
		// gives "竞彩(双选)", and any other value gives "竞彩()". Type 2 shows the match date as MM-dd
		// with a fixed label.
		if (Bean.getBox_type() != 2) {
			holder.tv_jc_weekday.setText(Bean.getJc_weekday());
			String recom_mes = "";
			if (Bean.getBox_type() == 0) {
				recom_mes = "单选";
			} else if (Bean.getBox_type() == 1) {
				recom_mes = "双选";
			}
			holder.tv_recommend_name.setText("竞彩(" + recom_mes + ")");
		} else if (Bean.getBox_type() == 2) {
			holder.tv_jc_weekday.setText(Tools.getStringToStr(Bean.getMatch_time(),"yyyy-MM-dd HH:mm:ss","MM-dd"));
			holder.tv_recommend_name.setText("竞彩亚盘");
		}
		
		// A money value that StrUtil.toInt turns into 0 marks a free entry: both price views are
		// hidden and only the ended/free label shows.
		if(StrUtil.toInt(Bean.getMoney())==0){//免费
			holder.tv_money.setVisibility(View.GONE);
			holder.tv_price_dw.setVisibility(View.GONE);
			holder.tv_price_time_over.setVisibility(View.VISIBLE);
		}else{//收费
			// For a paid entry with match_status 2, the price and unit are shown together in
			// tv_price_dw, struck through, while tv_money stays hidden.
			if(Bean.getMatch_status()==2){//推荐已结束
				holder.tv_money.setVisibility(View.GONE);
				holder.tv_price_dw.setVisibility(View.VISIBLE);
				holder.tv_price_dw.setText(Bean.getMoney()+"欢呼币");
				holder.tv_price_dw.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线 
				holder.tv_price_time_over.setVisibility(View.VISIBLE);
			}else{
				holder.tv_money.setVisibility(View.VISIBLE);
				holder.tv_money.setText(Bean.getMoney()+"");
				holder.tv_price_dw.setVisibility(View.VISIBLE);
				holder.tv_price_dw.setText("欢呼币");
				// Clears only the strike-through bit, because this row may be recycled from an
				// ended entry that set it.
				holder.tv_price_dw.setPaintFlags(holder.tv_price_dw.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
				holder.tv_price_time_over.setVisibility(View.GONE);
			}
		}
		
		// Read entries get the grey unfocused colour on five views, and unread ones get their own
		// colours on the same five. Both branches must keep touching the same set so recycled rows
		// are fully recoloured.
		if (Bean.isIs_read()) {
			holder.tv_league_name.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
			holder.tv_keyword.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
			holder.tv_nick_name.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
			
			holder.tv_money.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
			holder.tv_price_time_over.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
			
		} else {
			holder.tv_league_name.setTextColor(context.getResources().getColor(R.color.person_home_text_red));
			holder.tv_keyword.setTextColor(context.getResources().getColor(R.color.recommend_text_color));
			holder.tv_nick_name.setTextColor(context.getResources().getColor(R.color.box_detail_name_color));
			
			holder.tv_money.setTextColor(context.getResources().getColor(R.color.recommend_text_price_color));
			holder.tv_price_time_over.setTextColor(context.getResources().getColor(R.color.orange));
		}
		
		return convertView;
	}
	
	class ViewHolder{
		/**赛事ID**/
		TextView tv_jc_match_id;
		/**玩法ID**/
		TextView tv_gamble_type;

		/**联赛名称**/
		TextView tv_league_name;
		
		/**比分**/
		TextView tv_match_score;
		
		TextView tv_match_mes;
		TextView tv_match_status;
        /**竞彩星期和轮次，如：周三001**/
		TextView tv_jc_weekday;
		/**比赛时间**/
		TextView tv_match_time;
		/**对阵球队**/
		TextView tv_team_name;
		
		ImageView iv_essence;
		
		/**战绩**/
		TextView tv_zhanji;
		
		TextView tv_keyword;
		
		TextView tv_top_num;
		TextView tv_step_num;
		TextView tv_time;
		/**竞彩推荐名称**/
		TextView tv_recommend_name;
		TextView tv_money;
		
		TextView tv_nick_name;
		/**原价**/
		TextView tv_price_dw;
		/**付费已结束**/
		TextView tv_price_time_over;
	}

	
	
}
