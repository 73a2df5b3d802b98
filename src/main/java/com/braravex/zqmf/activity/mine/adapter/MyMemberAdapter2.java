/*
 * Shows the user's member feed as a RecyclerView list in which each MyMemberDataBean becomes
 * either a normal row or an official row. getItemViewType picks the row kind from the box bean's
 * is_official flag. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder passes the bean to that holder's bind. setList swaps in a new list and redraws.
 * The holders fill in the avatar, name, relative publish time and team names, and set a tap that
 * opens a detail screen. Each tap casts the constructor's context to Activity, so it must be an
 * Activity.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.MsgBoxDetailActivity;
import com.braravex.zqmf.bean.ChannelBean;
import com.braravex.zqmf.bean.MemberBoxBean;
import com.braravex.zqmf.bean.MyMemberDataBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

/**
 * 我的--我的会员   新布局, 增加了官方的三项展示
 */
public class MyMemberAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder treats any value other than
     * ITEM_TYPE_MEMBER as the official layout.
     */
    public static final int ITEM_TYPE_MEMBER = 1;//自己正常布局
    public static final int ITEM_TYPE_SQHR = 2;//官方布局
    private ArrayList<MyMemberDataBean> ListBeans = new ArrayList<MyMemberDataBean>();
    private long last_time = 0;
    private String lastTimeMark = "";
    private LayoutInflater inflater;
    private Context context;
    private Handler handler;

    public MyMemberAdapter2(Context context, Handler handler) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.handler = handler;
    }

    /**
     * Keeps the given list reference rather than a copy and refreshes every row, so later changes
     * made to that list show up on the next bind.
     */
    public void setList(ArrayList<MyMemberDataBean> ListBeans) {
        this.ListBeans = ListBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind is always read from the box bean, whatever the bean's type; is_official
        // equal to 1 gives the official layout, and any other value gives the normal one.
        if (ListBeans.get(position).getBoxBean().getIs_official() == 1) {
            return ITEM_TYPE_SQHR;
        } else {
            return ITEM_TYPE_MEMBER;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == ITEM_TYPE_MEMBER) {
            // 正常
            View view = inflater.inflate(R.layout.item_me_my_member, parent, false);
            viewHolder = new ViewHolder(view);
        } else {
            // 官方的布局
            View view = inflater.inflate(R.layout.item_me_my_member2, parent, false);
            viewHolder = new ViewHolderSqhr(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry returns early, leaving a recycled holder showing whatever it last
        // displayed.
        final MyMemberDataBean bean = ListBeans.get(position);
        if (bean == null) {
            return;
        }
        // The instanceof checks send the bean to the holder that onCreateViewHolder built for this
        // view type.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(bean);
        } else if (holder instanceof ViewHolderSqhr) {
            ((ViewHolderSqhr) holder).bind(bean);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return ListBeans == null ? 0 : ListBeans.size();
    }

    /**
     * Holder for official rows: besides the fields of a normal box row, it shows the official
     * label and the official title.
     */
    protected class ViewHolderSqhr extends RecyclerView.ViewHolder {
        ImageView ivUserHeard;
        TextView tvHomeName, tvAwayName, tvName, tvType, tvFbTime, tvExpertTag, tvQbType;

        public ViewHolderSqhr(View view) {
            super(view);
            ivUserHeard = view.findViewById(R.id.ivUserHeard);
            tvHomeName = view.findViewById(R.id.tvHomeName);
            tvAwayName = view.findViewById(R.id.tvAwayName);
            tvName = view.findViewById(R.id.tvName);
            tvType = view.findViewById(R.id.tvType);
            tvFbTime = view.findViewById(R.id.tvFbTime);
            tvExpertTag = view.findViewById(R.id.tvExpertTag);
            tvQbType = view.findViewById(R.id.tvQbType);
        }

        public void bind(MyMemberDataBean bean) {
            MemberBoxBean boxBean = bean.getBoxBean();
            GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(context, boxBean.getAvatar(), ivUserHeard, 100, R.drawable.error_heard2);
            tvName.setText(boxBean.getNick_name());

            // create_time in "yyyy-MM-dd HH:mm:ss" goes through date2TimeStamp, is parsed as a
            // long, multiplied by 1000 and turned back into a string; a result of 1500 becomes
            // "1500000". The next line parses it again for CountTime, and 发布 is appended to the
            // text.
            String publish_time = Long.parseLong(Tools.date2TimeStamp(boxBean.getCreate_time(), "yyyy-MM-dd HH:mm:ss")) * 1000 + "";
            String countTime = Tools.CountTime(Long.parseLong(publish_time));
            tvFbTime.setText(countTime + "发布");

            tvType.setText(boxBean.getOt_type_name());//大小还是滚盘
            tvHomeName.setText(boxBean.getHome_name());
            tvAwayName.setText(boxBean.getAway_name());

            tvExpertTag.setText(boxBean.getOfficial_label());
            tvQbType.setText(boxBean.getOfficial_title());

            // A new listener replaces the old one on each bind, so a recycled row never keeps the
            // previous item's action.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Free boxes (is_free 1) open the detail screen directly with the box id as a
                    // string and the ot type. Any other value wraps the box in a market BoxBean
                    // and goes through recommendBoxPayInfo instead.
                    if (boxBean.getIs_free() == 1) {
                        MsgBoxDetailActivity.show((Activity) context, "", boxBean.getBox_id() + "", boxBean.getOt_type());
                    } else {
                        BoxItemClickListener clickListener = new BoxItemClickListener(new MyMarketBean.BoxBean(boxBean), context);
                        clickListener.recommendBoxPayInfo();
                    }
                }
            });
        }
    }

    /**
     * Holder for normal rows, shared by box items and channel items.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivUserHeard;
        TextView tvName, tvType, tvFbTime, tvHomeName, tvAwayName;

        public ViewHolder(View view) {
            super(view);
            ivUserHeard = view.findViewById(R.id.ivUserHeard);
            tvName = view.findViewById(R.id.tvName);
            tvType = view.findViewById(R.id.tvType);
            tvFbTime = view.findViewById(R.id.tvFbTime);
            tvHomeName = view.findViewById(R.id.tvHomeName);
            tvAwayName = view.findViewById(R.id.tvAwayName);
        }

        public void bind(MyMemberDataBean bean) {
            // Type 1 builds the row from the box bean; any other type is handled as a channel item
            // built from the channel bean.
            if (bean.getType() == 1) {//1盒友 其余 频道
                final MemberBoxBean boxBean = bean.getBoxBean();
                GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(context, boxBean.getAvatar(), ivUserHeard, 100, R.drawable.error_heard2);
                tvName.setText(boxBean.getNick_name());

                // Same conversion as the official row: the parsed timestamp is scaled by 1000
                // before CountTime formats it.
                String publish_time = Long.parseLong(Tools.date2TimeStamp(boxBean.getCreate_time(), "yyyy-MM-dd HH:mm:ss")) * 1000 + "";

                String countTime = Tools.CountTime(Long.parseLong(publish_time));
                tvFbTime.setText(countTime + "发布");//发布时间

                tvType.setText(boxBean.getOt_type_name());//大小还是滚盘
                tvHomeName.setText(boxBean.getHome_name());
                tvAwayName.setText(boxBean.getAway_name());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MsgBoxDetailActivity.show((Activity) context, "", boxBean.getBox_id() + "", boxBean.getOt_type());
                    }
                });
            } else {//互动
                final ChannelBean channelBean = bean.getChannelBean();
                tvName.setText(channelBean.getNick_name());
                // Channel rows take their time from start_time rather than create_time, and their
                // type label is the fixed text 互动.
                String publish_time = Long.parseLong(Tools.date2TimeStamp(channelBean.getStart_time(), "yyyy-MM-dd HH:mm:ss")) * 1000 + "";
                String countTime = Tools.CountTime(Long.parseLong(publish_time));
                tvFbTime.setText(countTime + "发布");//发布时间
                tvType.setText("互动");
                // The team names are cleared because this holder may be recycled from a box row
                // and would otherwise still show that row's teams.
                tvHomeName.setText("");
                tvAwayName.setText("");
                GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(context, channelBean.getAvatar(), ivUserHeard, 100, R.drawable.error_heard2);//发布者头像
                // Tapping a channel row opens the forum web page. It passes the URL stored under
                // forum_h5_url in PersonSharePreference, the forum intro type, the channel id and
                // the logged-in user id.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 频道详情页
                        MyWebViewForumActivity.show((Activity) context,
                                PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url),
                                MyWebViewForumActivity.h5_type_forum_intro, "", "", channelBean.getChannel_id(), "1", PersonSharePreference.getUserLogInId());
                    }
                });
            }
        }
    }
}
