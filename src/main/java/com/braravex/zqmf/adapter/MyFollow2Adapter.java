/*
 * Feeds an expandable list with leagues as group rows and each league's teams as child rows, and
 * each row has a follow toggle. Tapping a toggle flips the bean's is_fav at once, redraws the list
 * and posts a follow or unfollow request through VolleyTask. If that request fails, the callback
 * restores the flag and redraws again. Team toggles also recount the followed teams, put the count
 * into the optional TextView and signal the optional Handler. All row state lives in the shared
 * bean list, which setList can replace.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MyFollowTeamBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreGroupBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class MyFollow2Adapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Keeps the caller's list reference, so is_fav changes made here are visible to the caller's
     * beans too.
     */
    private ArrayList<MyFollowTeamBean.LeagueBean> list = new ArrayList<>();
    private float width = DeviceUtil.getScreenDpWidth() * DeviceUtil.getScreenDensity();
    private Handler handler;
    /**
     * When type is 2, group rows hide the league toggle and show an expand-state icon instead.
     */
    private int type;
    /**
     * Set only by the five-argument constructor; while it is null, refreshSelected skips the count
     * text but still messages the handler.
     */
    private TextView textView;

    private boolean focusFlag = false;

    /**
     * A null list becomes an empty one, so getGroupCount returns 0 instead of throwing.
     */
    public MyFollow2Adapter(ArrayList<MyFollowTeamBean.LeagueBean> list, Activity activity, int type, Handler handler) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<MyFollowTeamBean.LeagueBean>();
        }
        this.type = type;
        this.activity = activity;
        this.handler = handler;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public MyFollow2Adapter(ArrayList<MyFollowTeamBean.LeagueBean> list, Activity activity, int type, Handler handler, TextView textView) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<MyFollowTeamBean.LeagueBean>();
        }
        this.type = type;
        this.activity = activity;
        this.handler = handler;
        this.textView = textView;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Follows the same null rule as the constructors, then redraws every visible row from the new
     * list.
     */
    public void setList(ArrayList<MyFollowTeamBean.LeagueBean> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Calls getTeams() on the league at that position; refreshSelected walks the same team
        // lists.
        return list.get(groupPosition).getTeams().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // An out-of-range position is caught, and a fresh ScoreGroupBean is returned instead of
        // throwing.
        try {
            return list.get(groupPosition);
        } catch (Exception e) {
            return new ScoreGroupBean();
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        try {
            return list.get(groupPosition).getTeams().get(childPosition);
        } catch (Exception e) {
            return new ScoreBean();
        }
    }

    /**
     * Ids are just positions, and hasStableIds reports false, so the list does not rely on them
     * after data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (null == convertView) {
            holder = new GroupViewHolder();
            // Inflated against the parent with attachToRoot false, so the row's layout params
            // apply but the list still owns attaching it.
            convertView = inflater.inflate(
                    R.layout.my_follow_fragment_group, parent, false);
            holder.fav_img = (ImageView) convertView.findViewById(R.id.fav_img);
            holder.tv_my_follow_group = (TextView) convertView.findViewById(R.id.tv_my_follow_group);
            holder.fav_icon = (ImageView) convertView.findViewById(R.id.fav_icon);
            convertView.setTag(holder);
        } else {
            try {
                holder = (GroupViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
                holder = null;
            }
        }
        try {
            final MyFollowTeamBean.LeagueBean bean = list.get(groupPosition);
            if (null != bean) {
                // If league_name is empty and cn_name is not, cn_name is copied into the bean
                // itself, so later binds already see the filled name.
                if(!StrUtil.isNotEmpty(bean.league_name) && StrUtil.isNotEmpty(bean.cn_name)){
                    bean.league_name = bean.cn_name;
                }
                holder.tv_my_follow_group.setText(bean.league_name);
                // Only is_fav == 1 shows score_in; every other value shows score_out.
                if (bean.is_fav == 1) {
                    holder.fav_img.setImageResource(R.drawable.score_in);
                } else {
                    holder.fav_img.setImageResource(R.drawable.score_out);
                }
                // The league toggle is hidden for league_id 0 and for type 2 lists.
                if (bean.league_id == 0 || type == 2) {
                    holder.fav_img.setVisibility(View.GONE);
                } else {
                    holder.fav_img.setVisibility(View.VISIBLE);
                }
                if (type == 2) {
                    holder.fav_icon.setVisibility(View.VISIBLE);
                    // In type 2 the icon follows the expand state: follow_team_s_icon when
                    // expanded, follow_team_icon when collapsed.
                    if (isExpanded) {
                        holder.fav_icon.setImageResource(R.drawable.follow_team_s_icon);
                    }else {
                        holder.fav_icon.setImageResource(R.drawable.follow_team_icon);
                    }

                }else{
                    holder.fav_icon.setVisibility(View.GONE);
                }
                Logger.i("-----isExpanded---->" + isExpanded);
            }
            // The listener is set again on each bind, so a recycled row acts on the league now at
            // this position rather than an earlier one.
            holder.fav_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The local is_fav flips before the request is sent. The fail callback puts
                    // the flag back to its old value.
                    if (bean.is_fav == 1) {
                        bean.is_fav = 0;
                        FocusMatch("2", bean, null);
                    } else {
                        bean.is_fav = 1;
                        FocusMatch("1", bean, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            // Inflated without a parent, unlike group rows.
            convertView = inflater.inflate(
                    R.layout.my_follow_fragment_child, null);
            holder.fav_img = (ImageView) convertView.findViewById(R.id.fav_img);
            holder.tv_my_follow_name = (TextView) convertView.findViewById(R.id.tv_my_follow_name);
            holder.iv_team_logo = (ImageView) convertView.findViewById(R.id.iv_team_logo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyFollowTeamBean.TeamBean bean = list.get(groupPosition).getTeams().get(childPosition);
        if (null != bean) {
            // Same name fallback as group rows: club_name fills an empty name_cn and stays in the
            // bean.
            if(!StrUtil.isNotEmpty(bean.name_cn) && StrUtil.isNotEmpty(bean.club_name)){
                bean.name_cn = bean.club_name;
            }
            holder.tv_my_follow_name.setText(bean.name_cn);
        }
        if (bean.is_fav == 1) {
            holder.fav_img.setImageResource(R.drawable.score_in);
        } else {
            holder.fav_img.setImageResource(R.drawable.score_out);
        }
        // Team toggles call the TeamBean overload, which also recounts followed teams and messages
        // the handler.
        holder.fav_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.is_fav == 1) {
                    bean.is_fav = 0;
                    FocusMatch("2", bean);
                    Logger.i("-------aaaaaa------->");

                } else {
                    bean.is_fav = 1;
                    FocusMatch("1", bean);
                    Logger.i("-------bbbbbbbb------->");
                }
            }
        });
        // R.drawable.banner is passed for both fallback image arguments of the logo load.
        GlideImageUtil.getInstance().glideLoadImage(activity, bean.img, holder.iv_team_logo, R.drawable.banner, R.drawable.banner);

        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * 关注联赛或取消关注
     */
    private void FocusMatch(final String action, final MyFollowTeamBean.LeagueBean bean, ImageView view) {
        // Action "1" follows and "2" unfollows; league_id is sent as a string, so 12 becomes "12".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", action);
            jsonObject.put("league_ids", bean.league_id+"");
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callbacks run later, so the notifyDataSetChanged at the end of this method first
        // draws the already-flipped flag.
        VolleyTask task = new VolleyTask(activity, AppIntefaceUrlConfig.ATTENTION_LEAGUE);
        task.initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // Success shows a tip chosen only by action; the result body is not read.
                    if (action.equals("1")) {
                        Tips.showTips(activity, "已关注成功");
                    } else {
                        Tips.showTips(activity, "已取消关注");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(activity, error.getMessage());
                // Puts back the value from before the tap: a failed "1" had set is_fav to 1, so it
                // returns to 0, and a failed "2" returns it to 1.
                bean.is_fav = action.equals("1") ? 0 : 1;
                notifyDataSetChanged();
            }
        });
        // Redraws right away so the toggle icon shows the new value before the server answers.
        notifyDataSetChanged();
    }

    /**
     * 关注球队或取消关注
     */
    private void FocusMatch(final String action, final MyFollowTeamBean.TeamBean bean) {
        focusFlag = false;
        // The team id is put as its own value, without the string conversion the league request
        // uses.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", action);
            jsonObject.put("team_ids", bean.team_id);
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the team endpoint; the callbacks mirror the league version but also call
        // refreshSelected.
        VolleyTask task = new VolleyTask(activity, AppIntefaceUrlConfig.ATTENTION_TEAM);
        task.initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    if (action.equals("1")) {
                        Tips.showTips(activity, "已关注成功");
                    } else {
                        Tips.showTips(activity, "已取消关注");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(activity, error.getMessage());
                // After the rollback, refreshSelected recounts, so the count and handler message
                // match the restored flag.
                bean.is_fav = action.equals("1") ? 0 : 1;
                notifyDataSetChanged();
                refreshSelected();
            }
        });
        notifyDataSetChanged();
        // Runs right after the tap's flip, so the count and handler message show the new state
        // before the request returns.
        refreshSelected();
    }


    /** Shows how many teams are followed and tells the handler whether all of them are. */
    private void refreshSelected() {
        // Without a handler nothing happens here, not even the count text update.
        if(handler != null){
            // flag: some team is not followed; sum: number of followed teams
            boolean flag = false;
            int sum = 0;
            // Example: leagues with teams whose is_fav is [1,0] and [1] give flag true and sum 2,
            // so the text reads "已选:2" and message 0 is sent. An empty list gives flag false and
            // sum 0, and message 1 is sent.
            Iterator<MyFollowTeamBean.LeagueBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                MyFollowTeamBean.LeagueBean ll = iterator.next();
                for(MyFollowTeamBean.TeamBean teamBean : ll.getTeams()){
                    // Any is_fav other than 0 counts as followed, matching the toggle's 1/0
                    // values.
                    if(teamBean.is_fav == 0){
                        flag = true;
                    }else{
                        sum ++;
                    }
                }
            }
            Logger.i("------flag---->" + flag);
            if(textView != null){
                textView.setText("已选:" + sum);
            }
            if (flag) {
                handler.sendEmptyMessage(0);
            } else {
                handler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Cached on each child row via setTag and fetched with getTag when the view is recycled.
     */
    class ViewHolder {
        ImageView iv_team_logo;
        TextView tv_my_follow_name;

        ImageView fav_img;
    }

    /**
     * Cached on each group row; fav_icon is the expand-state icon used only when type is 2.
     */
    class GroupViewHolder {
        TextView tv_my_follow_group;
        ImageView fav_img;
        ImageView fav_icon;

    }
}
