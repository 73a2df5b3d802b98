/*
 * Shows a mixed RecyclerView list of MemberBoxBean rows: group titles, an empty-state entry with a
 * link, and member box cards with avatar, match, league, price and labels. Each bean's itemType
 * chooses the view type, which picks the layout and holder in onCreateViewHolder, and
 * onBindViewHolder then hands the bean to that holder's bind method. Tapping a card either opens
 * the detail screen for free boxes or starts the pay flow. Tapping the empty-state link calls back
 * to the owner through MyViewClick.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.MsgBoxDetailActivity;
import com.braravex.zqmf.bean.MemberBoxBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class MyMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view type codes that beans report through getItemType. Only GROUP and
     * SQHR_EMPTY have their own layouts; MEMBER, SQHR and any other code share the member card
     * layout.
     */
    public static final int ITEM_TYPE_MEMBER = 0x0001;

    public static final int ITEM_TYPE_SQHR = 0x0002;
    public static final int ITEM_TYPE_GROUP = 0x0003; //分组
    public static final int ITEM_TYPE_SQHR_EMPTY = 0x0004; //空视图展示入口

    private ArrayList<MemberBoxBean> ListBeans = new ArrayList<>();
    private long last_time = 0;
    private String lastTimeMark = "";
    private LayoutInflater inflater;
    private Context context;
    private Handler handler;

    public MyMemberAdapter(Context context, Handler handler) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.handler = handler;
    }

    /**
     * Keeps the caller's list by reference and redraws all rows; a null list makes getItemCount
     * return zero.
     */
    public void setList(ArrayList<MemberBoxBean> list) {
        this.ListBeans = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean at each position decides which holder type is created for it.
        return ListBeans.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_GROUP) {
            View view = inflater.inflate(R.layout.item_me_my_member_group, parent, false);
            RecyclerView.ViewHolder holder = new ViewHolderGroup(view);
            return holder;
        } else if (viewType == ITEM_TYPE_SQHR_EMPTY) {
            View view = inflater.inflate(R.layout.item_me_my_member_hr_empty, parent, false);
            RecyclerView.ViewHolder holder = new HrEmptyHolderGroup(view);
            return holder;
        }

        // This is the fallback for every type not matched above.
        View view = inflater.inflate(R.layout.item_me_my_member3, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolderSqhr(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int p) {
        final MemberBoxBean boxBean = ListBeans.get(p);

        // A null bean leaves the holder as it was, so a recycled holder would still show its
        // previous row's content.
        if (boxBean == null) return;
        // The holder's class, not the bean's type, picks the bind method. The two match because
        // onCreateViewHolder built the holder from that same type.
        if (holder instanceof ViewHolderGroup) {
            ((ViewHolderGroup) holder).bind(boxBean);
        } else if (holder instanceof HrEmptyHolderGroup) {
            ((HrEmptyHolderGroup) holder).bind(boxBean);
        } else if (holder instanceof ViewHolderSqhr) {
            ((ViewHolderSqhr) holder).bind(boxBean);

        }
    }

    @Override
    public int getItemCount() {
        return ListBeans == null ? 0 : ListBeans.size();
    }


    protected class ViewHolderSqhr extends RecyclerView.ViewHolder {
        ImageView ivUserHeard;
        TextView tvHomeName, tvAwayName;
        TextView tvName;
        TextView tvType;
        TextView tvExpertTag;
        TextView tvQbType;
        TextView tvLabel;
        TextView tvPrice;

        public ViewHolderSqhr(View itemView) {
            super(itemView);
            ivUserHeard = (ImageView) itemView.findViewById(R.id.ivUserHeard);
            tvHomeName = (TextView) itemView.findViewById(R.id.tvHomeName);
            tvAwayName = (TextView) itemView.findViewById(R.id.tvAwayName);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvType = (TextView) itemView.findViewById(R.id.tvType);
            tvExpertTag = (TextView) itemView.findViewById(R.id.tvExpertTag);
            tvQbType = (TextView) itemView.findViewById(R.id.tvQbType);
            tvLabel = (TextView) itemView.findViewById(R.id.tvLabel);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
        }

        public void bind(final MemberBoxBean boxBean) {

            // Loads the avatar as a center-cropped circle at size 100, falling back to
            // R.drawable.error_heard2 on error.
            GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(context, boxBean.getAvatar(), ivUserHeard, 100, R.drawable.error_heard2);
            tvName.setText(boxBean.getNick_name());



            tvType.setText(boxBean.getOt_type_name());
            tvHomeName.setText(boxBean.getHome_name());
            tvAwayName.setText(boxBean.getAway_name());
            // The match time is reformatted from "yyyy-MM-dd HH:mm:ss" to "HH:mm" plus a comma, so
            // a kickoff at 19:30 gives "19:30," followed by the league name. If the time is empty
            // or fails to parse, the label is just the league name.
            String time = "";
            try {
                if (!TextUtils.isEmpty(boxBean.getMatch_time()))
                    time = Tools.getStringToStr(boxBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm") + ",";
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvLabel.setText(time + boxBean.getLeague_name());

            try {
                tvPrice.setText(boxBean.getInfo_box_price());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The expert tag shows only when the official label is non-empty. Otherwise it is
            // hidden, so recycled cards do not keep an old tag.
            if (!TextUtils.isEmpty(boxBean.getOfficial_label())) {
                tvExpertTag.setText(boxBean.getOfficial_label());
                tvExpertTag.setVisibility(View.VISIBLE);
            } else {
                tvExpertTag.setVisibility(View.GONE);
            }
            tvQbType.setText(boxBean.getOfficial_title());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An is_free value of 1 opens MsgBoxDetailActivity directly, which needs the
                    // adapter's context to be an Activity. Any other value builds a
                    // MyMarketBean.BoxBean from this bean and starts the pay info flow through
                    // BoxItemClickListener.
                    if (boxBean.getIs_free() == 1) {
                        MsgBoxDetailActivity.show((Activity) context, "", boxBean.getBox_id() + "", boxBean.getOt_type());
                    } else {
                        new BoxItemClickListener(new MyMarketBean.BoxBean(boxBean), context).recommendBoxPayInfo();
                    }
                }
            });
        }
    }

    protected class HrEmptyHolderGroup extends RecyclerView.ViewHolder {
        TextView tvMoreMember, tvEmptyMsg;

        public HrEmptyHolderGroup(View itemView) {
            super(itemView);
            tvMoreMember = (TextView) itemView.findViewById(R.id.tvMoreMember);
            tvEmptyMsg = (TextView) itemView.findViewById(R.id.tvEmptyMsg);
        }

        public void bind(final MemberBoxBean boxBean) {
            tvMoreMember.setText(boxBean.getItemTitle());
            tvEmptyMsg.setText(boxBean.getDes());

            // The link click goes to the owner only when a MyViewClick is set; otherwise it does
            // nothing.
            tvMoreMember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myViewClick != null) {
                        myViewClick.addHrListListener();
                    }
                }
            });

        }
    }


    protected class ViewHolderGroup extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public ViewHolderGroup(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }

        public void bind(final MemberBoxBean boxBean) {
            tvTitle.setText(boxBean.getItemTitle());
        }
    }

    private MyViewClick myViewClick;

    public MyViewClick getMyViewClick() {
        return myViewClick;
    }

    public void setMyViewClick(MyViewClick headerHolderView) {
        this.myViewClick = headerHolderView;
    }

    /**
     * Set by the owning screen through setMyViewClick to react when the empty-state link is
     * tapped.
     */
    public interface MyViewClick {
        void addHrListListener();
    }

}
