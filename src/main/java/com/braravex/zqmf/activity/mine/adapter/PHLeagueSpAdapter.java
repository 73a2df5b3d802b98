/*
 * Shows league statistics on a user's page. Each LeagueBean row shows the league name, its count,
 * that count's share of all counts as a percentage, and an ROI value, label and color. setList
 * stores the list and totals every count into c_count before notifying. getView then computes each
 * row's share from that total and tints the row with the ROI color.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PHLeagueSpAdapter extends BaseAdapter {
    private List<PagerHomeUserBean.LeagueBean> leaderboard;
    private ArrayList<PagerHomeUserBean.SpBean> sp;
    private int type = 0;
    private ViewHolder holder = null;
    private LayoutInflater inflater;
    /**
     * Sum of the counts in the current list, rebuilt by each setList and used as the denominator
     * of every row's percentage.
     */
    private int c_count = 0;
    /**
     * Two decimal places with at least one integer digit: 75 gives "75.00" and 0.5 gives "0.50".
     */
    DecimalFormat df = new DecimalFormat("#0.00");

    private Context context;

    public PHLeagueSpAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setList(ArrayList<PagerHomeUserBean.LeagueBean> leaderboard, int type) {
        this.type = type;
        this.leaderboard = leaderboard;
        // Reset before summing so that a second setList doesn't add onto the previous total.
        c_count = 0;
        for (int i = 0; i < leaderboard.size(); i++) {//总和
            c_count += leaderboard.get(i).getCount();
        }
        Logger.i("info", "===c_count=" + c_count);
        notifyDataSetChanged();
    }

    public int getCount() {
        return leaderboard == null ? 0 : leaderboard.size();
    }

    public Object getItem(int position) {
        return leaderboard.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.ph_league_sp_item, null);
            holder.tv_league_name = convertView.findViewById(R.id.tv_league_name);
            holder.tv_leag_count = convertView.findViewById(R.id.tv_leag_count);
            holder.tv_league_percent = convertView.findViewById(R.id.tv_league_percent);
            holder.tv_league_roi = convertView.findViewById(R.id.tv_league_roi);
            holder.tv_league_roi_name = convertView.findViewById(R.id.tv_league_roi_name);
            holder.ll_right_roi = convertView.findViewById(R.id.ll_right_roi);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PagerHomeUserBean.LeagueBean bean = leaderboard.get(position);
        // Turning the count into a double makes the division floating-point. With counts 3 and 1,
        // c_count is 4 and the first row shows 3 / 4 * 100 = "75.00", where integer division would
        // give 0. A c_count of 0 yields NaN or Infinity instead of throwing.
        double count_double_data = Double.valueOf(bean.getCount());
        double percent = (count_double_data / c_count) * 100;

        holder.tv_league_name.setText(bean.getLeague_name());
        holder.tv_leag_count.setText(bean.getCount() + "");
        holder.tv_league_percent.setText(df.format(percent));
        holder.tv_league_roi.setText(bean.getRoi().getRoi());
        holder.tv_league_roi_name.setText(bean.getRoi().getDesc());
        // The ROI color string, converted by StrUtil.strToColor, tints both the right-hand ROI
        // background and the league name text.
        holder.ll_right_roi.setBackgroundColor(StrUtil.strToColor(bean.getRoi().getColor()));
        holder.tv_league_name.setTextColor(StrUtil.strToColor(bean.getRoi().getColor()));
        return convertView;
    }

    class ViewHolder {
        TextView tv_league_name;
        TextView tv_leag_count;
        TextView tv_league_percent;//百分比
        TextView tv_league_roi;
        TextView tv_league_roi_name;//投资回报
        LinearLayout ll_right_roi;//投资回报底色
    }
}
