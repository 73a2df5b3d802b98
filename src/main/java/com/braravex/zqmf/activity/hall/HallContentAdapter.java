/*
 * ListView adapter for hall content lists that mix five kinds of item. getItemViewType maps each
 * bean's viewType 1-5 to the ordinals 0-4 of ITEM_TYPE, and getViewTypeCount returns 5 so the
 * ListView keeps separate recycle pools. getView inflates a new row for its kind, or reuses one,
 * using the custom layout root as its own tag. It then calls setHallContentBean with the bean,
 * this adapter, the list's type and the position. Entertainment rows (kind 3) get a view holder
 * but no bean is bound to them.
 */
package com.braravex.zqmf.activity.hall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.activity.hall.view.HallBoxItemLayout;
import com.braravex.zqmf.activity.hall.view.HallIntelligenceItemLayout;
import com.braravex.zqmf.activity.hall.view.HallTopicItemLayout;
import com.braravex.zqmf.activity.hall.view.HallTrainItemLayout;

import java.util.ArrayList;
import java.util.List;

public class HallContentAdapter extends BaseAdapter {

    private Context context;

    /**
     * The list's category, given to every item when it is bound; it plays no part in choosing view
     * types.
     */
    private int type;

    /**
     * Replaced in the constructor, so a null list passed there makes getCount throw.
     */
    private List<HallContentBean> hallBeans = new ArrayList<>();

    /**
     * The ordinals 0-4 are the view-type ids, so the constant order must stay matched with bean
     * viewType 1-5.
     */
    public enum ITEM_TYPE {
        /**
         * 內容为训练法item
         */
        ITEM_TYPE1,
        /**
         * 内容为专题item
         */
        ITEM_TYPE2,
        /**
         * 内容为娱乐item
         */
        ITEM_TYPE3,
        /**
         * 内容为情报item
         */
        ITEM_TYPE4,
        /**
         * 内容为宝盒item
         */
        ITEM_TYPE5
    }

    public HallContentAdapter(Context context, int type, List<HallContentBean> hallBeans) {
        this.context = context;
        this.type = type;
        this.hallBeans = hallBeans;
    }

    public void setDataList(List<HallContentBean> hallBeans) {
        // Swaps the list reference and redraws; the caller's list is used as is.
        this.hallBeans = hallBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return hallBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return hallBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when setDataList changes the order.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return (0-4), or recycling
        // can hand a row of the wrong kind to getView.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        if (hallBeans != null) {
            // This local shadows the field type and holds the bean's viewType.
            int type = hallBeans.get(position).viewType;
            if (type == 1) {
                return ITEM_TYPE.ITEM_TYPE1.ordinal();
            } else if (type == 2) {
                return ITEM_TYPE.ITEM_TYPE2.ordinal();
            } else if (type == 3) {
                return ITEM_TYPE.ITEM_TYPE3.ordinal();
            } else if (type == 4) {
                return ITEM_TYPE.ITEM_TYPE4.ordinal();
            } else if (type == 5) {
                return ITEM_TYPE.ITEM_TYPE5.ordinal();
            }
        }
        // Any viewType outside 1-5 falls through to 0. For example, viewType 7 gives 0, and the
        // item is drawn with hall_train_item.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Local view-type ordinal used for all the branching; the binding calls below pass the
        // field this.type instead.
        int type = getItemViewType(position);
        HallTrainItemLayout trainItem = null;
        HallTopicItemLayout topicItem = null;
        HallIntelligenceItemLayout intelligenceItem = null;

        HallBoxItemLayout boxItem = null;
        // A null convertView means a new row. Otherwise the ListView hands back a view from the
        // same type's pool, so the tag cast below matches.
        if (convertView == null) {
            if (type == ITEM_TYPE.ITEM_TYPE1.ordinal()) {
                convertView = LayoutInflater.from(context).inflate(R.layout.hall_train_item, parent, false);
                trainItem = (HallTrainItemLayout) convertView;
                // The custom layout root is stored as its own tag, so reuse gets back the same
                // object.
                convertView.setTag(trainItem);
            } else if (type == ITEM_TYPE.ITEM_TYPE2.ordinal()) {
                convertView = LayoutInflater.from(context).inflate(R.layout.hall_topic_item, parent, false);
                topicItem = (HallTopicItemLayout) convertView;
                convertView.setTag(topicItem);
            } else if (type == ITEM_TYPE.ITEM_TYPE3.ordinal()) {
                convertView = LayoutInflater.from(context).inflate(R.layout.hall_entertainment_item, parent, false);
                // Item3ViewHolder looks up the entertainment row's children once, when the row is
                // created.
                convertView.setTag(new Item3ViewHolder(convertView));
            } else if (type == ITEM_TYPE.ITEM_TYPE4.ordinal()) {
                convertView = LayoutInflater.from(context).inflate(R.layout.hall_intelligence_item, parent, false);
                intelligenceItem = (HallIntelligenceItemLayout) convertView;
                convertView.setTag(intelligenceItem);
            } else if (type == ITEM_TYPE.ITEM_TYPE5.ordinal()) {
                convertView = LayoutInflater.from(context).inflate(R.layout.hall_box_item, parent, false);
                boxItem = (HallBoxItemLayout) convertView;
                convertView.setTag(boxItem);
            }
        } else {
            if (type == ITEM_TYPE.ITEM_TYPE1.ordinal()) {
                trainItem = (HallTrainItemLayout) convertView.getTag();
            } else if (type == ITEM_TYPE.ITEM_TYPE2.ordinal()) {
                topicItem = (HallTopicItemLayout) convertView.getTag();
            } else if (type == ITEM_TYPE.ITEM_TYPE3.ordinal()) {
                Item3ViewHolder holder = (Item3ViewHolder) convertView.getTag();
            } else if (type == ITEM_TYPE.ITEM_TYPE4.ordinal()) {
                intelligenceItem = (HallIntelligenceItemLayout) convertView.getTag();
            } else if (type == ITEM_TYPE.ITEM_TYPE5.ordinal()) {
                boxItem = (HallBoxItemLayout) convertView.getTag();
            }
        }
        // Binding runs for both new and reused rows, so each reused row is fully overwritten with
        // the current bean.
        HallContentBean contentBean = hallBeans.get(position);
        if (type == ITEM_TYPE.ITEM_TYPE1.ordinal() && trainItem != null) {
            trainItem.setHallContentBean(contentBean, this, this.type, position, true);
        } else if (type == ITEM_TYPE.ITEM_TYPE2.ordinal() && topicItem != null) {
            topicItem.setHallContentBean(contentBean, this, this.type, position, true);
        } else if (type == ITEM_TYPE.ITEM_TYPE3.ordinal()) {

        } else if (type == ITEM_TYPE.ITEM_TYPE4.ordinal() && intelligenceItem != null) {
            intelligenceItem.setHallContentBean(contentBean, this, this.type, position, true);
        } else if (type == ITEM_TYPE.ITEM_TYPE5.ordinal() && boxItem != null) {
            boxItem.setHallContentBean(contentBean, this, this.type, position, true);
        }

        return convertView;
    }

    /**
     * Caches four child views of the entertainment row layout.
     */
    class Item3ViewHolder {
        ImageView iv_left_icon;

        TextView tv_left_content11;

        TextView tv_left_time11;

        ImageView img_hall_selector;

        public Item3ViewHolder(View convertView) {
            super();
            this.iv_left_icon = (ImageView) convertView.findViewById(R.id.iv_left_icon);
            this.tv_left_content11 = (TextView) convertView.findViewById(R.id.tv_left_content_11);
            this.tv_left_time11 = (TextView) convertView.findViewById(R.id.tv_left_time_11);
            this.img_hall_selector = (ImageView) convertView.findViewById(R.id.img_hall_selector);
        }
    }
}
