/*
 * Lists invite rewards for a ListView: each MyinviteRewardBean.listBean row shows a nickname, a
 * money value, the reward source, a status and a creation time. getView reuses convertView along
 * with the ViewHolder stored in its tag, so views are looked up once per inflated row. setList
 * swaps the list and notifies the view, and a null list counts as empty.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.train.bean.MyinviteRewardBean;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class MyinviteRewarAdapter extends BaseAdapter {
    private ArrayList<MyinviteRewardBean.listBean> launchBeans;
    /**
     * holder and bean are overwritten on each getView call and are only meaningful within that
     * call.
     */
    private ViewHolder holder = null;
    private LayoutInflater inflater;
    private MyinviteRewardBean.listBean bean;
    private Context context;

    public MyinviteRewarAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setList(ArrayList<MyinviteRewardBean.listBean> launchBeans) {
        this.launchBeans = launchBeans;
        notifyDataSetChanged();
    }

    public int getCount() {
        return launchBeans == null ? 0 : launchBeans.size();
    }

    public Object getItem(int position) {
        return launchBeans.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflated without a parent, so the layout root's own layout params are not applied.
            convertView = inflater.inflate(R.layout.circle_myinviteaward_item, null);

            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_name = convertView.findViewById(R.id.tv_name);

            holder.tv_many = convertView.findViewById(R.id.tv_many);
            holder.tv_rewar = convertView.findViewById(R.id.tv_rewar);
            holder.tv_status = convertView.findViewById(R.id.tv_status);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bean = launchBeans.get(position);
        holder.tv_name.setText(bean.getNick_name());
        holder.tv_many.setText(bean.getMoney());
        // tv_rewar shows the reward source text, and tv_status below shows the status string as
        // given.
        holder.tv_rewar.setText(bean.getSource());

        holder.tv_name.setText(bean.getNick_name());
        holder.tv_status.setText(bean.getStatus());
        // The seconds are dropped and a newline separates the date from the time, so the time
        // shows on two lines, e.g. date above and HH:mm below.
        holder.tv_time.setText(Tools.getStringToStr(bean.getCreate_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd\nHH:mm"));
        return convertView;
    }

    class ViewHolder {
        TextView tv_time;
        TextView tv_name;
        TextView tv_many;
        TextView tv_rewar;
        TextView tv_status;
    }
}
