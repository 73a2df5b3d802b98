/*
 * Lists invited users for a ListView: each MyinviteBean.listBean row shows an avatar, a nickname,
 * a creation time and a money value. getView reuses convertView along with the ViewHolder stored
 * in its tag, so the findViewById lookups happen once per inflated row. setList swaps the list and
 * notifies the view.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.train.bean.MyinviteBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class MyinviteAdapter extends BaseAdapter {
    private ArrayList<MyinviteBean.listBean> launchBeans;
    /**
     * holder and bean are overwritten on each getView call and hold the current row only during
     * that call.
     */
    private ViewHolder holder = null;
    private LayoutInflater inflater;
    private MyinviteBean.listBean bean;
    private Context context;

    public MyinviteAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setList(ArrayList<MyinviteBean.listBean> launchBeans) {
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
            convertView = inflater.inflate(R.layout.circle_myinvite_item, null);

            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_name = convertView.findViewById(R.id.tv_name);

            holder.tv_many = convertView.findViewById(R.id.tv_many);
            holder.im_icon_url = convertView.findViewById(R.id.im_icon_url);

            convertView.setTag(holder);
        } else {
            // A reused row gets its cached views back from the tag set when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        bean = launchBeans.get(position);
        GlideImageUtil.getInstance().glideLoadImageDefaultHeard(context, bean.getUser_img(), holder.im_icon_url);

        holder.tv_name.setText(bean.getNick_name());
        // The creation time is reformatted from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd HH:mm", which
        // drops the seconds.
        holder.tv_time.setText(Tools.getStringToStr(bean.getCreate_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        holder.tv_many.setText(bean.getMoney());
        return convertView;
    }

    class ViewHolder {
        TextView tv_time;
        TextView tv_name;
        TextView tv_many;
        ImageView im_icon_url;
    }
}
