/*
 * Shows one row per push-message type with its icon and name, plus a preview of the latest message
 * and an unread badge when the bean carries its message data. getItem and getView both clamp a
 * position past the end to the last item, so a position that outlives a shrunken list still binds
 * a row.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.PushMesTypeBean;
import com.braravex.zqmf.views.NumberView;

import java.util.ArrayList;

public class MyNotificationAdapter extends BaseAdapter {

    private Context mContext;//上下文环境变量
    private LayoutInflater inflater;//用于加载item布局
    private ArrayList<PushMesTypeBean> pmtList;//消息类型列表

    public MyNotificationAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        pmtList = new ArrayList<PushMesTypeBean>();
        this.mContext = context;
    }

    /**
     * 设置新数据
     * @param pmtList
     */
    public void setList(ArrayList<PushMesTypeBean> pmtList){
        this.pmtList = pmtList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pmtList == null ? 0 : pmtList.size();
    }

    @Override
    public Object getItem(int position) {
        // Example: with 3 items, position 5 becomes 2. With an empty or null list the position is
        // used unchanged.
        if(pmtList != null && (pmtList.size() > 0) && (pmtList.size() <= position)){
            position = pmtList.size() - 1;
        }
        return pmtList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated once per new row; the holder in the tag keeps the found views for reuse.
            convertView = inflater.inflate(R.layout.circle_mynotification_item, null);
            holder.im_icon_url = (ImageView) convertView.findViewById(R.id.im_icon_url);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_new = (NumberView) convertView.findViewById(R.id.tv_new);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if(pmtList != null && (pmtList.size() > 0) && (pmtList.size() <= position)){
            position = pmtList.size() - 1;
        }
        PushMesTypeBean pmtBean = pmtList.get(position);
        holder.im_icon_url.setImageResource(pmtBean.getN_icon());
        holder.tv_title.setText(pmtBean.getN_name());
        // Without message data, both the preview and the badge are hidden. Both are set again on
        // every bind, so recycled rows don't keep stale state.
        if(pmtBean.getPmc_bean() ==  null){
            holder.tv_content.setVisibility(View.GONE);
            holder.tv_new.setVisibility(View.GONE);
        } else {
            holder.tv_content.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(pmtBean.getPmc_bean().getContent())){
                holder.tv_content.setText("最新一条消息内容:"+pmtBean.getPmc_bean().getContent());
            } else {
                holder.tv_content.setText("无新消息");
            }
            // The badge appears only for a positive count, drawn through NumberView.setNumberView.
            if(pmtBean.getPmc_bean().getCount() > 0){
                holder.tv_new.setVisibility(View.VISIBLE);
                holder.tv_new.setNumberView(pmtBean.getPmc_bean().getCount(),true);
            } else {
                holder.tv_new.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    class ViewHolder {
        ImageView im_icon_url;
        TextView tv_title;
        TextView tv_content;
        NumberView tv_new;
    }
}
