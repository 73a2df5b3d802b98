/*
 * Binds a list of follow-order records to RecyclerView rows, with position 0 held by a header
 * view, which by default is an empty View made in the constructor. Callers hand over the records
 * through setList, optionally with a display type from 1 to 4 that decides which blocks, labels
 * and buttons a row shows. onBindViewHolder reads each record's order status, result code,
 * deadline and follow counts, then sets texts, colors and visibilities. It also wires taps on the
 * avatar, the center block and the follow button to other activities. A tap on a row's root
 * reaches the registered item listener through onClick, carrying the record stored as that view's
 * tag.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.OrderDetailActivity;
import com.braravex.zqmf.activity.market.OrderFollowConfirmActivity;
import com.braravex.zqmf.activity.market.bean.MyOrderlBean;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;

import java.util.List;

public class MyMarketOrdersAdapter extends RecyclerView.Adapter<MyMarketOrdersAdapter.Item1ViewHolder> implements View.OnClickListener {
    /**
     * View shown at position 0. It starts as an empty View from the constructor, so the list index
     * used in binding is always shifted by one unless this is set to null.
     */
    private View mHeaderView;
    private View mFooterView;

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_NORMAL = 2;
    /**
     * Display mode from 1 to 4, read on every bind to choose the avatar block, the time labels,
     * the price labels and the follow-button visibility. Values outside 1–4 skip most of those
     * branches.
     */
    private int type = 0;
    private int ot_type = 0;
    /**
     * Rows to show, held by reference. While it is null, getItemCount returns 0, so even the
     * header is not shown.
     */
    private List<MyOrderlBean.OrderFollow> followOrder;

    /**
     * Activity used to inflate rows, read colors and strings, and start the detail, confirm and
     * profile screens.
     */
    private Activity context;
    private long last_time = 0;

    /**
     * The non-null default header makes position 0 a header row from the start, which the position
     * - 1 lookup in onBindViewHolder relies on.
     */
    public MyMarketOrdersAdapter(Activity context, int type) {
        this.context = context;
        this.type = type;
        mHeaderView = new View(context);
    }

    /**
     * Replaces the row list and redraws everything; the display type stays as it was.
     */
    public void setList(List<MyOrderlBean.OrderFollow> followOrder) {
        this.followOrder = followOrder;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list and the display type together, so rows already on screen are rebound under
     * the new type's rules.
     */
    public void setList(List<MyOrderlBean.OrderFollow> followOrder, int type) {
        this.followOrder = followOrder;
        this.type = type;
        notifyDataSetChanged();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, MyOrderlBean.OrderFollow follow);
    }

    /**
     * Receives taps on a row's root view. It stays null until set, and onClick ignores taps while
     * it is null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Registered on each inflated row root in onCreateViewHolder. The tag it reads is the
     * OrderFollow set by the latest bind of that holder, so a recycled row reports its current
     * record.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (MyOrderlBean.OrderFollow) v.getTag());
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Swaps the view used at position 0 and signals an insertion there. Passing null makes
     * getItemViewType report every position as a normal row.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    /**
     * When any header or footer is set, position 0 is the header and every other position, the
     * last included, is a normal row. When neither is set, every position is normal.
     */
    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1) {
            return TYPE_NORMAL;
        }
        return TYPE_NORMAL;
    }

    @Override
    public Item1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same header View instance is wrapped each time this type is requested; the holder
        // constructor skips the findViewById lookups for it.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new Item1ViewHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new Item1ViewHolder(mFooterView);
        }
        // Normal rows inflate the list item layout without attaching it, and the adapter itself
        // handles root clicks for them.
        View layout = LayoutInflater.from(context).inflate(R.layout.adapter_shidan_list_item, parent, false);
        layout.setOnClickListener(this);
        return new Item1ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(final Item1ViewHolder holder, int position) {
        // Only normal rows are bound; the header needs no data.
        if (getItemViewType(position) == TYPE_NORMAL) {
            if (holder instanceof Item1ViewHolder) {
                //重新定位,不要忘了列表头部
                int normalPosition = position;
                if (followOrder != null) {
                    if (position != 0 && followOrder.size() > 1)
                        Logger.i("----------postion---list---->" + followOrder.size());
                }
                // The record index is position minus one because the header sits at position 0.
                // For example, position 3 binds followOrder.get(2). This assumes a header is
                // present.
                final MyOrderlBean.OrderFollow orderFollow = followOrder.get(normalPosition - 1);
                holder.itemView.setTag(orderFollow);

                // Holders are recycled, so each type branch sets the avatar block, follow button
                // and time-ago visibility explicitly rather than relying on defaults.
                if (type == 1 || type == 4) {
                    holder.ll_shidan_head.setVisibility(View.VISIBLE);
                    holder.tv_follow_instant.setVisibility(View.VISIBLE);
                    holder.tv_time_ago.setVisibility(View.GONE);
                    //头部view
                    GlideImageUtil.getInstance().glideCircleLoadImage(context, orderFollow.getProfile_image_url(), holder.iv_icon_url, 4, R.drawable.error_heard);
                    // A new listener is attached on every bind so it captures this row's record.
                    // The profile screen opens only when the record has a non-empty user id.
                    holder.iv_icon_url.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The handler goes on only when Tools.isValidClick returns true;
                            // a false result drops the tap.
                            if (!Tools.isValidClick()) {
                                return;
                            }
                            if (StrUtil.isNotEmpty(orderFollow.getUser_id()))
                                MinemypageActivity.show(context, 2, orderFollow.getUser_id());
                        }
                    });
                } else if (type == 2 || type == 3) {
                    holder.ll_shidan_head.setVisibility(View.GONE);
                    holder.tv_follow_instant.setVisibility(View.GONE);
                    // Type 3 shows the elapsed time only when the order belongs to the logged-in
                    // user; type 2 always shows it.
                    if (type == 3) {
                        if (PersonSharePreference.getUserLogInId().equals(orderFollow.getUser_id())) { //自己的单才显示时间
                            holder.tv_time_ago.setVisibility(View.VISIBLE);
                        } else
                            holder.tv_time_ago.setVisibility(View.GONE);
                    } else
                        holder.tv_time_ago.setVisibility(View.VISIBLE);
                    // created_time is parsed as seconds and scaled to milliseconds, so "60"
                    // becomes 60000 before Tools.CountTime formats it.
                    if (StrUtil.isNotEmpty(orderFollow.getCreated_time()))
                        holder.tv_time_ago.setText(Tools.CountTime(Long.parseLong(orderFollow.getCreated_time()) * 1000));
                }
                holder.tv_name.setText(orderFollow.getNick_name());
                // mutate() gives this view its own drawable state, so recoloring it does not
                // change other rows sharing the same background. The cast requires the background
                // to be a GradientDrawable.
                GradientDrawable gd = (GradientDrawable) holder.tv_strategy.getBackground().mutate();
                // Secret type "2" gets the red fill, and any other value, null included, gets the
                // yellow one. The label itself is hidden when there is no type text.
                if (orderFollow.getSecret_type() != null && orderFollow.getSecret_type().equals("2")) {
                    gd.setColor(context.getResources().getColor(R.color.color_E33C1C));
                } else {
                    gd.setColor(context.getResources().getColor(R.color.score_yellow_bg));
                }
                if (StrUtil.isNotEmpty(orderFollow.getSecret_type_content())) {
                    holder.tv_strategy.setText(orderFollow.getSecret_type_content());
                    holder.tv_strategy.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_strategy.setVisibility(View.GONE);
                }

                // Amounts and counts are concatenated as they come, so a null value shows as
                // "null元" or "null次".
                holder.tv_gendan_funds.setText(orderFollow.getRecommend_bonus() + "元");//跟单成交
                holder.tv_zhongjiang_counts.setText(orderFollow.getTotal_success() + "次");//中奖次数
                holder.tv_fanan_name.setText(orderFollow.getTitle()); //单标题
                holder.tv_fanan_label.setText(orderFollow.getOrder_type()); //方案类型
                // A non-numeric deadline makes parseLong throw. The exception is printed, the
                // deadline text keeps its previous value, and binding continues below.
                try {
                    if (StrUtil.isNotEmpty(orderFollow.getDeadline())) {
                        String hTime = Tools.headLineTime(Long.parseLong(orderFollow.getDeadline()) * 1000);//截止时间
                        // An empty formatted result from Tools.headLineTime is treated as already
                        // closed and shown in yellow.
                        if (StrUtil.isNotEmpty(hTime)) {
                            holder.tv_fanan_time.setText(hTime + "截止");
                            holder.tv_fanan_time.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor1()));
                        } else {
                            holder.tv_fanan_time.setText("已截止");
                            holder.tv_fanan_time.setTextColor(context.getResources().getColor(R.color.score_yellow_bg));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.tv_chuanguan_impl.setText(orderFollow.getPass_the_betting());
                // A null or zero minimum shows only the maximum, so min "0", max "3" gives "3倍",
                // while min "1.5", max "3" gives "1.5-3倍". This parse sits outside both try
                // blocks, so a non-numeric minimum throws out of onBindViewHolder.
                if (orderFollow.getExpected_return_multiple_min() == null || Double.parseDouble(orderFollow.getExpected_return_multiple_min()) == 0)//预期回报倍数最小
                    holder.tv_huibao_impl.setText(orderFollow.getExpected_return_multiple_max() + "倍");
                else
                    holder.tv_huibao_impl.setText(orderFollow.getExpected_return_multiple_min() + "-" + orderFollow.getExpected_return_multiple_max() + "倍");


                // Milliseconds from now until the deadline. It stays 0 when no deadline is given,
                // so such orders fail the finalCurrent > 0 checks and are drawn as closed.
                String hTime = orderFollow.getDeadline();//截止时间
                long current = 0; //系统和截止中间距离
                // Any exception in this block is printed and skips the rest of this row's steps.
                try {
                    if (StrUtil.isNotEmpty(hTime)) {
                        // For example, a deadline 100 seconds ahead gives current = 100000, which
                        // is positive and keeps the follow button active.
                        current = Long.parseLong(hTime) * 1000 - System.currentTimeMillis();
                        Logger.i("-----current---->" + current + "--system--->" + System.currentTimeMillis());
                    }
                    final long finalCurrent = current;
                    // The center block and the follow button get fresh listeners on every bind.
                    // This also restores the follow listener after headTime removed it during an
                    // earlier bind of the same holder.
                    holder.ll_list_item_center.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Tools.isValidClick()) {
                                return;
                            }
                            OrderDetailActivity.show(context, orderFollow.getOrder_id());
                        }
                    });
                    holder.tv_follow_instant.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Tools.isValidClick()) {
                                return;
                            }
                            OrderFollowConfirmActivity.show(context, orderFollow.getOrder_id());
                        }
                    });
                    // tv_time gets the same elapsed-time text as tv_time_ago, from the same
                    // seconds-to-milliseconds scaling.
                    if (StrUtil.isNotEmpty(orderFollow.getCreated_time()))
                        holder.tv_time.setText(Tools.CountTime(Long.parseLong(orderFollow.getCreated_time()) * 1000));
                    //跟单按钮
                    if (orderFollow.getIsFollowed() == 1) {//已跟单
                        holder.tv_follow_instant.setVisibility(View.VISIBLE);
                        holder.tv_follow_instant.setText(context.getResources().getString(R.string.orders_again_follow));
                    } else if (orderFollow.getIsFollowed() == 0) {//未跟单
                        holder.tv_follow_instant.setVisibility(View.VISIBLE);
                        holder.tv_follow_instant.setText(context.getResources().getString(R.string.orders_immed));
                    } else if (orderFollow.getIsFollowed() == 2) {
                        holder.tv_follow_instant.setVisibility(View.GONE);
                    }
                    // Colors are reset to the default scheme first, because the status branches
                    // below recolor these views and a recycled holder would otherwise keep another
                    // row's colors.
                    holder.tv_per_price_label.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                    holder.tv_per_price_impl.setTextColor(context.getResources().getColor(R.color.orders_yellow));
                    holder.tv_per_price_left.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                    holder.tv_per_price_left_money.setTextColor(context.getResources().getColor(R.color.orders_yellow));
                    // From here on gd is the follow button's own mutable background, so the fill
                    // set below and in headTime affects only this row's button.
                    gd = (GradientDrawable) holder.tv_follow_instant.getBackground().mutate();
                    // Status 4 takes priority over the result code: it shows only the status text
                    // and hides the amounts, the follow button and the elapsed time for types 1–4.
                    if (orderFollow.getOrder_status() == 4) {
                        holder.tv_per_price_label.setText(orderFollow.getOrder_status_txt());
                        holder.tv_per_price_impl.setVisibility(View.GONE);
                        if (type == 1 || type == 3 || type == 4 || type == 2) {
                            holder.tv_per_price_left.setVisibility(View.GONE);
                            holder.tv_per_price_left_money.setVisibility(View.GONE);
                            holder.tv_follow_instant.setVisibility(View.GONE);
                        }
                        holder.tv_per_price_label.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                        holder.tv_per_price_impl.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                        holder.tv_per_price_left.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                        holder.tv_per_price_left_money.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                        holder.tv_time_ago.setVisibility(View.GONE);
                    } else if (orderFollow.getOrder_status() == 5) {
                        holder.tv_per_price_label.setText(orderFollow.getOrder_status_txt());
                        holder.tv_per_price_impl.setVisibility(View.GONE);
                        if (finalCurrent > 0 && orderFollow.getLeft_follow_num() > 0) { //跟单剩余次数等于0 显示已截至
                            if (orderFollow.getLeft_follow_num() > 0) {
                                holder.tv_follow_instant.setTextColor(context.getResources().getColor(R.color.white));
                                gd.setColor(context.getResources().getColor(R.color.common_button));
                            } else {
                                headTime(holder.tv_follow_instant, context.getResources().getString(R.string.order_headline), gd);
                            }
                        } else {
                            headTime(holder.tv_follow_instant, context.getResources().getString(R.string.order_headline), gd);
                        }
                        if (type == 1 || type == 3 || type == 4) {
                            holder.tv_per_price_left.setVisibility(View.GONE);
                            holder.tv_per_price_left_money.setVisibility(View.GONE);
                            // For type 3, the owner of the order does not see the follow button.
                            // The equals call needs a non-null user id, and a null one throws into
                            // the catch below.
                            if (type == 3 && orderFollow.getUser_id().equals(PersonSharePreference.getUserLogInId())) {
                                holder.tv_follow_instant.setVisibility(View.GONE);
                            } else
                                holder.tv_follow_instant.setVisibility(View.VISIBLE);
                        } else if (type == 2) {
                            holder.tv_follow_instant.setVisibility(View.GONE);
                            holder.tv_per_price_left.setText("佣金收入:");
                            // Commission income is shown only when it parses to a positive number,
                            // so "12.5" shows "12.5元" while "0" or an empty value hides both
                            // commission views.
                            if (StrUtil.isNotEmpty(orderFollow.getTotal_bonus_share()) && Double.parseDouble(orderFollow.getTotal_bonus_share()) > 0) {
                                holder.tv_per_price_left_money.setText(orderFollow.getTotal_bonus_share() + "元");
                                holder.tv_per_price_left.setVisibility(View.VISIBLE);
                                holder.tv_per_price_left_money.setVisibility(View.VISIBLE);
                            } else {
                                holder.tv_per_price_left.setVisibility(View.GONE);
                                holder.tv_per_price_left_money.setVisibility(View.GONE);
                            }
                        }
                        holder.tv_per_price_label.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                        holder.tv_per_price_impl.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                        holder.tv_per_price_left.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                        holder.tv_per_price_left_money.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                        holder.tv_time_ago.setVisibility(View.GONE);
                    } else {
                        // For any other status, the result code picks the layout: 1 and 2 are
                        // settled results, 0 is still open, and other codes keep the defaults set
                        // above.
                        switch (orderFollow.getResult_enum()) {
                            case 1:
                                if (type == 1) {
                                    holder.tv_per_price_label.setText("已跟:");
                                    // An empty per-share price is replaced by "0" on the record
                                    // itself, so later binds of the same record also read "0".
                                    if (!StrUtil.isNotEmpty(orderFollow.getEach_price()))
                                        orderFollow.setEach_price("0");
                                    // Shows price and share count together, so price "2" and a
                                    // multiple of 5 give "2元(5份)".
                                    holder.tv_per_price_impl.setText(orderFollow.getEach_price() + "元(" + orderFollow.getFollow_multiple_num() + "份)");
                                    holder.tv_per_price_left.setText("方案中奖:");
                                    holder.tv_per_price_impl.setVisibility(View.VISIBLE);
                                    holder.tv_per_price_left_money.setText(orderFollow.getBonus_money() + "元");
                                    holder.tv_per_price_left.setVisibility(View.VISIBLE);
                                    holder.tv_per_price_left_money.setVisibility(View.VISIBLE);
                                    holder.tv_per_price_label.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                                    holder.tv_per_price_impl.setTextColor(context.getResources().getColor(R.color.orders_yellow));
                                    holder.tv_per_price_left.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                                    holder.tv_per_price_left_money.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                                } else {
                                    // Types other than 1 put the bonus in the main label and color
                                    // all four amount views red. Type 2 also shows the commission,
                                    // printed as it comes without the positivity check used under
                                    // status 5.
                                    holder.tv_per_price_label.setText("方案中奖:");
                                    holder.tv_per_price_impl.setText(orderFollow.getBonus_money() + "元");
                                    holder.tv_per_price_impl.setVisibility(View.VISIBLE);
                                    if (type == 1 || type == 3 || type == 4) {
                                        holder.tv_per_price_left.setVisibility(View.GONE);
                                        holder.tv_per_price_left_money.setVisibility(View.GONE);
                                    } else if (type == 2) {
                                        holder.tv_per_price_left.setText("佣金收入:");
                                        holder.tv_per_price_left_money.setText(orderFollow.getTotal_bonus_share() + "元");
                                        holder.tv_per_price_left.setVisibility(View.VISIBLE);
                                        holder.tv_per_price_left_money.setVisibility(View.VISIBLE);
                                    }
                                    holder.tv_per_price_label.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                                    holder.tv_per_price_impl.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                                    holder.tv_per_price_left.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                                    holder.tv_per_price_left_money.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                                }
                                // Settled results never offer following and never show the elapsed
                                // time, whatever the type.
                                holder.tv_follow_instant.setVisibility(View.GONE);
                                holder.tv_time_ago.setVisibility(View.GONE);
                                break;
                            case 2:
                                if (type == 1) {
                                    holder.tv_per_price_label.setText("已跟:");
                                    if (!StrUtil.isNotEmpty(orderFollow.getEach_price()))
                                        orderFollow.setEach_price("0");
                                    holder.tv_per_price_impl.setText(orderFollow.getEach_price() + "元(" + orderFollow.getFollow_multiple_num() + "份)");
                                    holder.tv_per_price_left.setText("方案未中奖");
                                    holder.tv_per_price_impl.setVisibility(View.VISIBLE);
                                    // Type 1 keeps the money view visible but empties it, so a
                                    // recycled row does not show an old amount.
                                    holder.tv_per_price_left_money.setText("");
                                    holder.tv_per_price_left.setVisibility(View.VISIBLE);
                                    holder.tv_per_price_left_money.setVisibility(View.VISIBLE);
                                    holder.tv_per_price_label.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                                    holder.tv_per_price_impl.setTextColor(context.getResources().getColor(R.color.orders_yellow));
                                } else {
                                    // Other types collapse the row to the single not-won label.
                                    holder.tv_per_price_label.setText("方案未中奖");
                                    holder.tv_per_price_impl.setVisibility(View.GONE);
                                    holder.tv_per_price_left.setVisibility(View.GONE);
                                    holder.tv_per_price_left_money.setVisibility(View.GONE);
                                }
                                holder.tv_follow_instant.setVisibility(View.GONE);
                                holder.tv_time_ago.setVisibility(View.GONE);
                                break;
                            case 0:
                                // Same button rule as status 5: the button is active only while
                                // the deadline is ahead and follows remain, and greyed and
                                // untappable otherwise.
                                if (finalCurrent > 0 && orderFollow.getLeft_follow_num() > 0) { //跟单剩余次数等于0 显示已截至
                                    if (orderFollow.getLeft_follow_num() > 0) {
                                        holder.tv_follow_instant.setTextColor(context.getResources().getColor(R.color.white));
                                        gd.setColor(context.getResources().getColor(R.color.common_button));
                                    } else {
                                        headTime(holder.tv_follow_instant, context.getResources().getString(R.string.order_headline), gd);
                                    }
                                } else {
                                    headTime(holder.tv_follow_instant, context.getResources().getString(R.string.order_headline), gd);
                                }
                                // Type 1 shows what the user has followed plus remaining shares.
                                // Types 4 and 3 for other users show per-share price and remaining
                                // shares. Type 2 and type 3 for the user's own orders show
                                // per-share price and the follow count.
                                if (type == 1) {
                                    holder.tv_per_price_label.setText("已跟:");
                                    if (!StrUtil.isNotEmpty(orderFollow.getEach_price()))
                                        orderFollow.setEach_price("0");
                                    holder.tv_per_price_impl.setText(orderFollow.getEach_price() + "元(" + orderFollow.getFollow_multiple_num() + "份)");
                                    holder.tv_per_price_left.setText("还剩:");
                                    holder.tv_per_price_left_money.setText(orderFollow.getLeft_follow_num() + "份");
                                } else if (type == 4) {
                                    holder.tv_per_price_label.setText("每份:");
                                    holder.tv_per_price_impl.setText(orderFollow.getEach_price() + "元");
                                    holder.tv_per_price_left.setText("还剩:");
                                    holder.tv_per_price_left_money.setText(orderFollow.getLeft_follow_num() + "份");
                                } else if (type == 3) { //自己的单显示跟单数，他人的单显示剩余份数
                                    if (orderFollow.getUser_id().equals(PersonSharePreference.getUserLogInId())) {
                                        holder.tv_per_price_label.setText("每份:");
                                        holder.tv_per_price_impl.setText(orderFollow.getEach_price() + "元");
                                        holder.tv_per_price_left.setText("跟单数:");
                                        holder.tv_per_price_left_money.setText(orderFollow.getHad_followed_num() + "单");
                                    } else {
                                        holder.tv_per_price_label.setText("每份:");
                                        holder.tv_per_price_impl.setText(orderFollow.getEach_price() + "元");
                                        holder.tv_per_price_left.setText("还剩:");
                                        holder.tv_per_price_left_money.setText(orderFollow.getLeft_follow_num() + "份");
                                    }
                                } else if (type == 2) {
                                    holder.tv_per_price_label.setText("每份:");
                                    holder.tv_per_price_impl.setText(orderFollow.getEach_price() + "元");
                                    holder.tv_per_price_left.setText("跟单数:");
                                    holder.tv_per_price_left_money.setText(orderFollow.getHad_followed_num() + "单");
                                }
                                // Open orders show all three amount views whichever type branch
                                // set their texts above.
                                holder.tv_per_price_impl.setVisibility(View.VISIBLE);
                                holder.tv_per_price_left.setVisibility(View.VISIBLE);
                                holder.tv_per_price_left_money.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (getItemViewType(position) == TYPE_HEADER) {
        }
    }


    /**
     * Draws the follow button as closed: grey text, the day_search fill on the mutated background,
     * the given label, and no tap handler. The bind for an open order sets the handler again.
     */
    private void headTime(TextView tv_follow_instant, String str, GradientDrawable gd) {
        tv_follow_instant.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
        gd.setColor(context.getResources().getColor(R.color.day_search));
        tv_follow_instant.setOnClickListener(null);
        tv_follow_instant.setText(str);
    }

    private void timeEnd() {
    }

    /**
     * The header and footer each add one row, but a null list gives 0 regardless. With the default
     * header, no footer and 5 records, the count is 6.
     */
    @Override
    public int getItemCount() {
        if (mHeaderView == null && mFooterView == null) {
            return followOrder != null ? (followOrder.size()) : 0;
        } else if (mHeaderView == null && mFooterView != null) {
            return followOrder != null ? (followOrder.size() + 1) : 0;
        } else if (mHeaderView != null && mFooterView == null) {
            return followOrder != null ? (followOrder.size() + 1) : 0;
        }
        return followOrder != null ? (followOrder.size() + 2) : 0;
    }

    /**
     * Inner class so the constructor can compare against the adapter's header and footer views.
     */
    class Item1ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        ImageView iv_icon_url;
        TextView tv_name;
        TextView tv_time;
        TextView tv_gendan_funds;
        TextView tv_zhongjiang_counts;
        TextView tv_strategy;
        TextView tv_fanan_name;
        TextView tv_fanan_label;
        TextView tv_fanan_time;
        TextView tv_chuanguan_impl;
        TextView tv_huibao_impl;
        TextView tv_per_price_impl;
        TextView tv_follow_instant;
        TextView tv_per_price_left;
        TextView tv_per_price_left_money;
        TextView tv_per_price_label;
        LinearLayout ll_shidan_head;
        LinearLayout ll_list_item_center;
        TextView tv_time_ago;

        public Item1ViewHolder(View itemView) {
            super(itemView);
            // Header and footer views do not contain the item layout's ids, so their lookups are
            // skipped and all view fields stay null; onBindViewHolder never touches them for the
            // header.
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
            // Every lookup below assumes the view came from the list item layout; a missing id
            // leaves that field null.
            iv_icon_url = (ImageView) itemView.findViewById(R.id.iv_icon_url);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_gendan_funds = (TextView) itemView.findViewById(R.id.tv_gendan_funds);
            tv_zhongjiang_counts = (TextView) itemView.findViewById(R.id.tv_zhongjiang_counts);
            tv_strategy = (TextView) itemView.findViewById(R.id.tv_strategy);
            tv_fanan_name = (TextView) itemView.findViewById(R.id.tv_fanan_name);
            tv_fanan_label = (TextView) itemView.findViewById(R.id.tv_fanan_label);
            tv_fanan_time = (TextView) itemView.findViewById(R.id.tv_fanan_time);
            tv_chuanguan_impl = (TextView) itemView.findViewById(R.id.tv_chuanguan_impl);
            tv_huibao_impl = (TextView) itemView.findViewById(R.id.tv_huibao_impl);
            tv_per_price_impl = (TextView) itemView.findViewById(R.id.tv_per_price_impl);
            tv_follow_instant = (TextView) itemView.findViewById(R.id.tv_follow_instant);
            tv_per_price_left = (TextView) itemView.findViewById(R.id.tv_per_price_left);
            tv_per_price_left_money = (TextView) itemView.findViewById(R.id.tv_per_price_left_money);
            tv_per_price_label = (TextView) itemView.findViewById(R.id.tv_per_price_label);
            ll_shidan_head = (LinearLayout) itemView.findViewById(R.id.ll_shidan_head);
            ll_list_item_center = (LinearLayout) itemView.findViewById(R.id.ll_list_item_center);
            tv_time_ago = (TextView) itemView.findViewById(R.id.tv_time_ago);
        }

    }
}
