/*
 * Shows the market page's expert-order and recommended-order panel. It inflates one layout, keeps
 * references to its text views, two expert tiles and a grid, and fills them from an
 * RDNewmarketsBean through setData. setData stores the expert list and the order list in fields
 * that the click handlers and the grid item listener later read by index, so taps act on whatever
 * data was last bound. The grid is fed by the inner ShiDanAdapter, whose rows are bound by
 * setDataView through a recycled Holder. Panel taps open list screens, and tile or row taps open a
 * personal page or an order detail.
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.OrderDetailActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.activity.score.bean.MarketOrderRecommend;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.activity.shidan.ShidanExpertListActivity;
import com.braravex.zqmf.activity.shidan.ShidanRecommendListActivity;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 市单和推荐单主页
 *
 */
public class ShiDanRecommendView extends RelativeLayout implements View.OnClickListener {
    Activity myActivity;
    /**
     * Context the layout was inflated with; the panel click handlers cast it to Activity, so this
     * view must be created from an Activity context or those taps throw ClassCastException.
     */
    Context mContext;
    //市单
    RelativeLayout shidan_expert_rlayout;
    TextView tv_total_money_label;
    TextView tv_total_money;
    TextView tv_shidan_expert_count_label;
    TextView expert_unit_txt;
    TextView tv_shidan_expert_count;
    SingleItemIconView left_item_view;
    SingleItemIconView right_item_view;
    //推荐单
    RelativeLayout shidan_recommened_rlayout;
    TextView tv_fabu_count_label;
    TextView tv_fabu_count;
    TextView tv_gendan_count_label;
    TextView tv_gendan_count;
    GridView gridview;
    /**
     * Created once in initview and kept attached to the grid; later data only replaces its list.
     */
    ShiDanAdapter shiDanAdapter;

    public ShiDanRecommendView(Context context) {
        super(context);
        initview(context);
    }

    public ShiDanRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    /**
     * Inflates into this view itself, so every findViewById below searches the new children; the
     * expert tiles get click listeners here, while the two panels get theirs only in setData.
     */
    private void initview(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.recommended_markets_shidan, this);
        //市单
        shidan_expert_rlayout = (RelativeLayout) view.findViewById(R.id.shidan_expert_rlayout);
        tv_total_money_label = (TextView) view.findViewById(R.id.tv_total_money_label);
        tv_total_money = (TextView) view.findViewById(R.id.tv_total_money);
        tv_shidan_expert_count_label = (TextView) view.findViewById(R.id.tv_shidan_expert_count_label);
        expert_unit_txt = (TextView) view.findViewById(R.id.expert_unit_txt);
        tv_shidan_expert_count = (TextView) view.findViewById(R.id.tv_shidan_expert_count);
        left_item_view = (SingleItemIconView) view.findViewById(R.id.left_item_view);
        left_item_view.setOnClickListener(this);
        right_item_view = (SingleItemIconView) view.findViewById(R.id.right_item_view);
        right_item_view.setOnClickListener(this);
        //推荐单
        shidan_recommened_rlayout = (RelativeLayout) view.findViewById(R.id.shidan_recommened_rlayout);
        tv_fabu_count_label = (TextView) view.findViewById(R.id.tv_fabu_count_label);
        tv_fabu_count = (TextView) view.findViewById(R.id.tv_fabu_count);
        tv_gendan_count_label = (TextView) view.findViewById(R.id.tv_gendan_count_label);
        tv_gendan_count = (TextView) view.findViewById(R.id.tv_gendan_count);
        gridview = (GridView) view.findViewById(R.id.gridview);
        shiDanAdapter = new ShiDanAdapter();
        gridview.setAdapter(shiDanAdapter);
    }

    /**
     * Returns before touching anything when data is null, so the two panels stay non-clickable
     * until real data arrives; activity is kept for the tile and row handlers.
     */
    public void setData(final Activity activity, RDNewmarketsIndexBean.RDNewmarketsBean data) {
        if (data == null) return;
        this.activity = activity;
        shidan_expert_rlayout.setOnClickListener(this);
        shidan_recommened_rlayout.setOnClickListener(this);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the orders field, which is the same list handed to the adapter
                // below, so row n opens the order_id of orders[n].
                if (orders != null && orders.size() > 0) {
                    OrderDetailActivity.show(activity, orders.get(position).order_id);
                }
            }
        });
        MarketOrderRecommend order_recommend = data.order_recommend;
        // Without an order_recommend block the listeners are still set, but every text and list
        // keeps its earlier value.
        if (order_recommend == null) return;
        if (order_recommend.getOrder_title() != null) {
            tv_total_money_label.setText(order_recommend.getOrder_title().total_bonus_txt);
            tv_total_money.setText(order_recommend.getOrder_title().total_bonus);
        }
        if (order_recommend.getOrder_expert() != null) {
            tv_shidan_expert_count_label.setText(order_recommend.getOrder_expert().expert_txt);
            tv_shidan_expert_count.setText(order_recommend.getOrder_expert().expert_num);
            orderExpertChildList = order_recommend.getOrder_expert().getExperts();
            // Tiles are filled by list size: 2 fills both, 1 fills the left and resets the right
            // with setDataView(), and null, empty or more than 2 resets both.
            if (orderExpertChildList != null && orderExpertChildList.size() == 2) {
                left_item_view.setData(orderExpertChildList.get(0));
                right_item_view.setData(orderExpertChildList.get(1));
            } else if (orderExpertChildList != null && orderExpertChildList.size() == 1) {
                left_item_view.setData(orderExpertChildList.get(0));
                right_item_view.setDataView();
            } else {
                left_item_view.setDataView();
                right_item_view.setDataView();
            }
        }
        if (order_recommend.getOrder_recommend() != null) {
            tv_fabu_count_label.setText(order_recommend.getOrder_recommend().total_num_txt);
            // Appending an empty string passes a String; an int passed to setText would be read as
            // a string resource id.
            tv_fabu_count.setText(order_recommend.getOrder_recommend().total_num + "");
            tv_gendan_count_label.setText(order_recommend.getOrder_recommend().total_people_num_txt);
            tv_gendan_count.setText(order_recommend.getOrder_recommend().total_people_num);
            orders = order_recommend.getOrder_recommend().getOrders();
            // A null order list skips setData, so the adapter keeps whatever list it held before.
            if (orders != null) {
                shiDanAdapter.setData(orders);
            }
        }
    }

    private List<MarketOrderRecommend.OrderItem> orders;
    private List<MarketOrderRecommend.OrderExpertChild> orderExpertChildList = null;
    private Activity activity;

    @Override
    public void onClick(View v) {
        // Panel taps start list screens with mContext cast to Activity, while tile taps use the
        // activity saved in setData; before setData the expert list is still null, so tile taps do
        // nothing then.
        switch (v.getId()) {
            case R.id.shidan_expert_rlayout://市单专家列表
                ShidanExpertListActivity.show((Activity) mContext);
                break;
            case R.id.left_item_view:
                if (orderExpertChildList != null && orderExpertChildList.size() > 0) {
                    // Only the left expert's page opens here, and only when there are experts.
                    PersonalHomePageActivity.show(activity, orderExpertChildList.get(0).user_id, "3", 0);
                }
                break;
            case R.id.right_item_view:
                // The right tile opens a page only when exactly two experts were bound, the only
                // case where setData filled it.
                if (orderExpertChildList != null && orderExpertChildList.size() == 2) {
                    PersonalHomePageActivity.show(activity, orderExpertChildList.get(1).user_id, "3", 0);
                }
                break;
            case R.id.shidan_recommened_rlayout://推荐单列表
                ShidanRecommendListActivity.show((Activity) mContext);
                break;

            default:
                break;
        }

    }

    /**
     * getCount swaps a null list for an empty one, so the grid can ask for a count before setData
     * and get 0.
     */
    class ShiDanAdapter extends BaseAdapter {
        List<MarketOrderRecommend.OrderItem> mList;

        /**
         * A null list becomes empty, and notifyDataSetChanged makes the grid rebuild its rows.
         */
        public void setData(List<MarketOrderRecommend.OrderItem> list) {
            mList = list;
            if (mList == null) {
                mList = new ArrayList<>();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (mList == null) {
                mList = new ArrayList<>();
            }
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_shidan_item, null);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_return_value = (TextView) convertView.findViewById(R.id.tv_return_value);
                holder.tv_see_status = (TextView) convertView.findViewById(R.id.tv_see_status);
                holder.iv_status = (ImageView) convertView.findViewById(R.id.iv_status);
                holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            MarketOrderRecommend.OrderItem item = mList.get(position);
            setDataView(item, holder);
            return convertView;
        }
    }

    /**
     * Each branch below sets both the background and the text color or icon, so a recycled row
     * never keeps the other row's style.
     */
    void setDataView(MarketOrderRecommend.OrderItem item, Holder holder) {
        if (item == null || holder == null) {
            return;
        }
        holder.tv_title.setText(item.title);
        // A failure inside the image load is caught and printed, so the remaining fields are still
        // bound.
        try {
            GlideImageUtil.getInstance().glideCircleLoadImage(mContext, item.avatar, holder.iv_icon, 4, R.drawable.error_heard);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tv_name.setText(item.user_name);
        holder.tv_return_value.setText(item.multiple_txt);
        // secret_type 2 gives the red outline and red text; any other value gets the orange pair.
        if (item.secret_type == 2) {
            holder.tv_see_status.setBackgroundResource(R.drawable.shape_e34444_stroke_circle);
            holder.tv_see_status.setTextColor(getResources().getColor(R.color.color_E33C1C));
        } else {
            holder.tv_see_status.setBackgroundResource(R.drawable.shape_ff9600_stroke_circle);
            holder.tv_see_status.setTextColor(getResources().getColor(R.color.score_yellow_bg));
        }
        holder.tv_see_status.setText(item.secret_txt);
        // hot_or_new 1 shows the hot icon; every other value shows the new icon.
        if (item.hot_or_new == 1) {
            holder.iv_status.setImageResource(R.drawable.iv_hot);
        } else {
            holder.iv_status.setImageResource(R.drawable.iv_new);
        }
    }

    /**
     * Cached child views of one grid row, stored as that row's tag.
     */
    class Holder {
        ImageView iv_icon;
        ImageView iv_status;
        TextView tv_title;
        TextView tv_name;
        TextView tv_see_status;
        TextView tv_return_value;
    }
}
