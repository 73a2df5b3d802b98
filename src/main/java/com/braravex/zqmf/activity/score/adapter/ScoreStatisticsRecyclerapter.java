/*
 * Shows one comparison bar per statistics entry, home team against away team. setList swaps in the
 * entries and refreshes the list; onBindViewHolder stores the holder being bound in a field and
 * then calls setStyle. setStyle chooses between a split bar and a single full bar, and for a split
 * bar mathWidth sizes the home segment and picks the marker image. Both write to whichever holder
 * the field last held, so they only reach the right row when called right after that assignment.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.StatisticsBean;
import com.braravex.zqmf.branch.util.DeviceUtil;

import java.util.ArrayList;

public class ScoreStatisticsRecyclerapter extends RecyclerView.Adapter<ScoreStatisticsRecyclerapter.ViewHolder>{

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Full bar length: screen width in dp less 20, times the density; e.g. 360 dp at density 3.0
     * gives 340 * 3.0 = 1020, so a 60% home share makes the left segment 612 wide.
     */
    private float width= (DeviceUtil.getScreenDpWidth() - 20) * DeviceUtil.getScreenDensity();
    private ArrayList<StatisticsBean.sticsBean> scoreTeamBeans;
    /**
     * Set on every bind and read by setStyle and mathWidth instead of passing the holder along.
     */
    private ViewHolder holder;

    public ScoreStatisticsRecyclerapter(Context context) {
        mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setList(ArrayList<StatisticsBean.sticsBean> scoreTeamBeans) {
        this.scoreTeamBeans = scoreTeamBeans;
        notifyDataSetChanged();
    }

    @Override
    public ScoreStatisticsRecyclerapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.score_view_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        this.holder=holder;
        // The list is non-null here because getItemCount reports 0 until setList supplies one.
        StatisticsBean.sticsBean info=scoreTeamBeans.get(position);
        setStyle(info);
    }


    public void setStyle(StatisticsBean.sticsBean data) {
        holder.tv_view.setVisibility(View.VISIBLE);
        holder.tv_view.setText(data.getTitle());
        // A non-numeric rate makes parseDouble throw NumberFormatException; a total of zero or
        // less takes the gray single-bar branch at the end.
        double dleftl=Double.parseDouble(data.getHome_team_rate());
        double drightl=Double.parseDouble(data.getAway_team_rate());

        if ((dleftl+drightl)>0.00){

            // With one side at zero only the full bar rl_null2 shows, blue when home is 0 and red
            // when away is 0, and its texts go into tv_leftnum and tv_rightnum.
            if (Double.parseDouble(data.getHome_team_rate())==0.00){
                holder.rl_null1.setVisibility(View.GONE);
                holder.rl_null2.setVisibility(View.VISIBLE);
                // Unit "1" shows the rates with a percent sign, e.g. "45%"; any other unit shows
                // the raw home_team and away_team values.
                if ((data.getUnit()).equals("1")){
                    holder.tv_leftnum.setText(data.getHome_team_rate()+"%");
                    holder.tv_rightnum.setText(data.getAway_team_rate()+"%");
                }else{
                    holder.tv_leftnum.setText(data.getHome_team());
                    holder.tv_rightnum.setText(data.getAway_team());
                }
                holder.rl_null2.setBackgroundResource(R.drawable.blue);
            }else if (Double.parseDouble(data.getAway_team_rate())==0.00){
                holder.rl_null1.setVisibility(View.GONE);
                holder.rl_null2.setVisibility(View.VISIBLE);
                if ((data.getUnit()).equals("1")){
                    holder.tv_leftnum.setText(data.getHome_team_rate()+"%");
                    holder.tv_rightnum.setText(data.getAway_team_rate()+"%");
                }else{
                    holder.tv_leftnum.setText(data.getHome_team());
                    holder.tv_rightnum.setText(data.getAway_team());
                }
                holder.rl_null2.setBackgroundResource(R.drawable.red);
            }else{
                // Both rates are non-zero, so the split bar shows; the home rate is a percentage,
                // turned into the left segment's fraction, e.g. 60 becomes 0.6.
                holder.rl_null1.setVisibility(View.VISIBLE);
                holder.rl_null2.setVisibility(View.GONE);
                if ((data.getUnit()).equals("1")){
                    holder.tv_left.setText(data.getHome_team_rate() + "%");
                    holder.tv_right.setText(data.getAway_team_rate() + "%");
                }else{
                    holder.tv_left.setText(data.getHome_team());
                    holder.tv_right.setText(data.getAway_team());
                }
                mathWidth(Double.parseDouble(data.getHome_team_rate())*0.01,holder.tv_left);
            }
        }else{
            holder.rl_null1.setVisibility(View.GONE);
            holder.rl_null2.setVisibility(View.VISIBLE);
            holder.rl_null2.setBackgroundResource(R.drawable.gray);
            if ((data.getUnit()).equals("1")){
                holder.tv_leftnum.setText(data.getHome_team_rate()+"%");
                holder.tv_rightnum.setText(data.getAway_team_rate()+"%");
            }else{
                holder.tv_leftnum.setText(data.getHome_team());
                holder.tv_rightnum.setText(data.getAway_team());
            }
        }


    }

    private void mathWidth(double value, TextView tv) {
        tv.setVisibility(View.VISIBLE);
        // Keeps the left segment between 10% and 90% of the bar: 0.05 becomes 0.1 and 0.95 becomes
        // 0.9, while 0 and values of 1 or more pass unchanged.
        if (value < 0.1 && value > 0) {
            value = 0.1;
        } else if(value < 1 && value > 0.9 ) {
            value = 0.9;
        }
        ViewGroup.LayoutParams params = tv.getLayoutParams();
        params.width = (int) (width * value);
        tv.setLayoutParams(params);

        // The marker follows the clamped fraction: below one half it uses red_left, above it
        // red_right, and exactly 0.5 red_centre, e.g. 0.6 picks red_right.
        if (value<0.5){
            holder.im_cont.setImageDrawable(mContext.getResources().getDrawable(R.drawable.red_left));
        }else if (value>0.5){
            holder.im_cont.setImageDrawable(mContext.getResources().getDrawable(R.drawable.red_right));
        }else if (value==0.5){
            holder.im_cont.setImageDrawable(mContext.getResources().getDrawable(R.drawable.red_centre));
        }
    }


    @Override
    public int getItemCount() {
        // Zero until setList supplies a list.
        return scoreTeamBeans == null ? 0 : scoreTeamBeans.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_left;
        TextView tv_right;
        TextView tv_leftnum;
        TextView tv_rightnum;
        TextView tv_view;
        ImageView im_cont;
        RelativeLayout rl_null1;
        RelativeLayout rl_null2;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_left = (TextView)itemView.findViewById(R.id.tv_left);
            tv_right=(TextView)itemView.findViewById(R.id.tv_right);
            tv_leftnum=(TextView)itemView.findViewById(R.id.tv_leftnum);
            tv_rightnum=(TextView)itemView.findViewById(R.id.tv_rightnum);
            tv_view=(TextView)itemView.findViewById(R.id.tv_view);
            im_cont=(ImageView)itemView.findViewById(R.id.im_cont);
            rl_null1=(RelativeLayout)itemView.findViewById(R.id.rl_null1);
            rl_null2=(RelativeLayout)itemView.findViewById(R.id.rl_null2);
            // Both bars start hidden so that only the one setStyle picks becomes visible.
            rl_null1.setVisibility(View.GONE);
            rl_null2.setVisibility(View.GONE);
        }
    }
}
