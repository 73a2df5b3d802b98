/*
 * Binds one team's past matches into rows of a RecyclerView. setData takes the list, a mark
 * choosing whether homeName (1) or awayName (2) is the team shown, and both names, then refreshes
 * every row. onBindViewHolder puts the team's name on the side given by the row's homeaway value
 * and the opponent on the other side, and colours the team's cell through scoreMatch. It also
 * fills the result badge and rate text from odd_result. Rows depend on setData for mark and names;
 * before it is called, mark is 0 and no names are written.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class MatchHisRecyclerAdapter extends RecyclerView.Adapter<MatchHisRecyclerAdapter.ViewHolder> {
    /**
     * Starts empty; setData ignores a null list, so the previous list stays in place.
     */
    List<AnalysisMatch.AnalysisLastChild> homeList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * 1 selects homeName and 2 selects awayName; any other value leaves both name cells without
     * new text.
     */
    private int mark;
    private String homeName;
    private String awayName;
    private View holderView;

    public MatchHisRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setData(List<AnalysisMatch.AnalysisLastChild> homeList, int mark, String homeName, String awayName) {
        if (homeList != null) {
            this.homeList = homeList;
        }
        this.mark = mark;
        this.homeName = homeName;
        this.awayName = awayName;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holderView = inflater.inflate(R.layout.analysis_fragment_history_item, parent, false);
        return new ViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        AnalysisMatch.AnalysisLastChild analysisHistory = homeList.get(pos);
        // The match time is shown as a short date in yy/MM/dd form via Tools.mathTime_s.
        holder.tv_analysis_result_time.setText(Tools.mathTime_s(analysisHistory.getTime(), "yy/MM/dd"));
        holder.tv_analysis_result_match.setText(analysisHistory.getLeague_name());
        String homeaway = analysisHistory.getHomeaway();
        String score = analysisHistory.getScore();
        // Both name colours are reset first because holders are reused; scoreMatch then recolours
        // only the team's own cell.
        holder.tv_analysis_result_home.setTextColor(context.getResources().getColor(R.color.night_content_font2));
        holder.tv_analysis_result_team.setTextColor(context.getResources().getColor(R.color.night_content_font2));
        if (mark == 1) {
            // "away" puts the opponent in the left cell and the team in the right one, scored from
            // the second number; "home" puts the team left, scored from the first; any other value
            // blanks both cells.
            if (!TextUtils.isEmpty(homeaway) && homeaway.equals("away")) {
                holder.tv_analysis_result_home.setText(analysisHistory.getVs_name());
                holder.tv_analysis_result_team.setText(homeName);
                //客队比分
                scoreMatch(score, holder.tv_analysis_result_team, 2);
            } else if (!TextUtils.isEmpty(homeaway) && homeaway.equals("home")) {
                holder.tv_analysis_result_home.setText(homeName);
                holder.tv_analysis_result_team.setText(analysisHistory.getVs_name());
                //主队比分
                scoreMatch(score, holder.tv_analysis_result_home, 1);
            } else {
                holder.tv_analysis_result_home.setText("");
                holder.tv_analysis_result_team.setText("");
            }
        } else if (mark == 2) {
            if (!TextUtils.isEmpty(homeaway) && homeaway.equals("away")) {
                holder.tv_analysis_result_home.setText(analysisHistory.getVs_name());
                holder.tv_analysis_result_team.setText(awayName);
                //客队比分
                scoreMatch(score, holder.tv_analysis_result_team, 2);
            } else if (!TextUtils.isEmpty(homeaway) && homeaway.equals("home")) {
                holder.tv_analysis_result_home.setText(awayName);
                holder.tv_analysis_result_team.setText(analysisHistory.getVs_name());
                //主队比分
                scoreMatch(score, holder.tv_analysis_result_home, 1);
            } else {
                holder.tv_analysis_result_home.setText("");
                holder.tv_analysis_result_team.setText("");
            }
        }

        holder.tv_analysis_result_score.setText(score);

        // odd_result holds the rate text at [0], the result word at [1] and an optional
        // replacement rate text at [2].
        String[] strings = analysisHistory.getOdd_result();

        if (strings != null && strings.length >= 2) {
            holder.tv_analysis_result_rate.setText(strings[0]);
            // 赢, 走 and 输 each pick a badge background and a rate colour; any other word gets a
            // white badge and keeps the rate colour a recycled holder last had.
            if (strings[1].equals("赢")) {
                holder.tv_analysis_result.setBackgroundResource(R.drawable.score_detail_analysis);
                holder.tv_analysis_result_rate.setTextColor(context.getResources().getColor(R.color.score_num));
            } else if (strings[1].equals("走")) {
                holder.tv_analysis_result.setBackgroundResource(R.drawable.score_detail_analysis_yellow);//黄
                holder.tv_analysis_result_rate.setTextColor(context.getResources().getColor(R.color.score_yellow_bg));
            } else if (strings[1].equals("输")) {
                holder.tv_analysis_result.setBackgroundResource(R.drawable.score_detail_analysis_blue);//蓝
                holder.tv_analysis_result_rate.setTextColor(context.getResources().getColor(R.color.common_green));
            } else {
                holder.tv_analysis_result.setBackgroundResource(R.color.white);
            }
            holder.tv_analysis_result.setText(strings[1]);
            // With three items the rate shows strings[2]; with exactly two, or more than three,
            // the rate cell is hidden even though strings[0] was written to it.
            if (strings.length == 3) {
                holder.tv_analysis_result_rate.setText(strings[2]);
                holder.tv_analysis_result_rate.setVisibility(View.VISIBLE);
            } else {
                holder.tv_analysis_result_rate.setVisibility(View.GONE);
            }
        } else {
            // Only the background is reset here, so the badge keeps any text from a recycled
            // holder.
            holder.tv_analysis_result.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Colours a cell from an "a:b" score, with mark 1 reading a as the team's goals and mark 2
     * reading b; for example "2:1" gives text_red with mark 1 and common_green with mark 2, and a
     * draw gives score_detail_ogzgs_bg.
     */
    private void scoreMatch(String score, TextView textView, int mark) {
        // A null score, or one that does not split into exactly two parts such as "2-1", leaves
        // the colour reset by onBindViewHolder.
        if (score != null && score.split(":") != null && score.split(":").length == 2) {
            String[] scores = score.split(":");
            if (mark == 1) {
                if (StrUtil.toInt(scores[0]) > StrUtil.toInt(scores[1])) {
                    textView.setTextColor(context.getResources().getColor(R.color.text_red));
                } else if (StrUtil.toInt(scores[0]) < StrUtil.toInt(scores[1])) {
                    textView.setTextColor(context.getResources().getColor(R.color.common_green));
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.score_detail_ogzgs_bg));
                }
            } else if (mark == 2) {
                if (StrUtil.toInt(scores[0]) > StrUtil.toInt(scores[1])) {
                    textView.setTextColor(context.getResources().getColor(R.color.common_green));
                } else if (StrUtil.toInt(scores[0]) < StrUtil.toInt(scores[1])) {
                    textView.setTextColor(context.getResources().getColor(R.color.text_red));
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.score_detail_ogzgs_bg));
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        // homeList starts non-null and setData never assigns null, so the null check only matters
        // if a subclass or same-package code sets it.
        if (homeList != null)
            return homeList.size();
        else
            return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the seven text views of one row so binding does not look them up again.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_analysis_result_time;
        TextView tv_analysis_result_match;
        TextView tv_analysis_result_home;
        TextView tv_analysis_result_team;
        TextView tv_analysis_result_score;
        TextView tv_analysis_result_rate;
        TextView tv_analysis_result;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_analysis_result_time = (TextView) itemView.findViewById(R.id.tv_analysis_result_time);
            tv_analysis_result_match = (TextView) itemView.findViewById(R.id.tv_analysis_result_match);
            tv_analysis_result_home = (TextView) itemView.findViewById(R.id.tv_analysis_result_home);
            tv_analysis_result_team = (TextView) itemView.findViewById(R.id.tv_analysis_result_team);
            tv_analysis_result_score = (TextView) itemView.findViewById(R.id.tv_analysis_result_score);

            tv_analysis_result_rate = (TextView) itemView.findViewById(R.id.tv_analysis_result_rate);

            tv_analysis_result = (TextView) itemView.findViewById(R.id.tv_analysis_result);
        }

    }
}
