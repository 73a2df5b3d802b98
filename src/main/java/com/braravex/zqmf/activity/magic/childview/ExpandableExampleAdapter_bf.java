/*
 * Feeds an expandable list in which each group is one EPConfigBean from the configs given to
 * setData, and its children are that config's modules. A group's view type is its config id: four
 * special ids build custom header views, and every other id gets a title row with a count and an
 * arrow. A child's view type comes from mapping the module key through ExpandableRecyclerItem.
 * That type picks the child view, and the key picks which part of the shared EPBasicBean it shows.
 * setData must run before binding, because both binders read epBasicBean and match_bean. Until
 * then, the group count stays zero.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.IndicatorContentDataView;
import com.braravex.zqmf.activity.magic.MatchExpertRecommendView;
import com.braravex.zqmf.activity.magic.MatchInteractionLiveView2;
import com.braravex.zqmf.activity.magic.bean.RecyclerExpandGroupData;
import com.braravex.zqmf.activity.score.EventPointFutureView;
import com.braravex.zqmf.activity.score.EventPointGsBasicView;
import com.braravex.zqmf.activity.score.EventPointHistoryView;
import com.braravex.zqmf.activity.score.EventPointJudgeView;
import com.braravex.zqmf.activity.score.EventPointOddView;
import com.braravex.zqmf.activity.score.EventPointRankView;
import com.braravex.zqmf.activity.score.EventPointRateView;
import com.braravex.zqmf.activity.score.EventPointShotView;
import com.braravex.zqmf.activity.score.EventPointStatisticView;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.bean.EPConfigBean;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.activity.score.view.EvenCubeN_vaneView;
import com.braravex.zqmf.activity.score.view.EvenCubeOpinionView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_bigView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_forceView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_guestsView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_vaneView;
import com.braravex.zqmf.activity.score.view.EvenCubeR_vipView;
import com.braravex.zqmf.activity.score.view.EvenCubeVoteView;
import com.braravex.zqmf.activity.score.view.OrderRecommondView;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.receiver.MagicExpandCallBack;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class ExpandableExampleAdapter_bf
        extends AbstractExpandableItemAdapter<ExpandableExampleAdapter_bf.MyGroupViewHolder, ExpandableExampleAdapter_bf.MyChildViewHolder> {
    private static final String TAG = "MyExpandableItemAdapter";
    private Context mContext;
    /**
     * Raw JSON handed only to the header with view type 999.
     */
    private JSONObject jsonObject;
    private EPBasicBean epBasicBean;
    /**
     * Group source for the whole adapter. While it is null, every count and view-type method
     * returns 0.
     */
    private List<EPConfigBean> now_configs;
    private MatchBaseAllBean match_bean;
    /**
     * When 0, the recent_news and stats_manual home/away/neutral children get true as their fifth
     * argument.
     */
    private int myType;

    /**
     * Flat index of the money-plan child most recently bound. Read back through
     * getCurrentPosition.
     */
    private int currentPosition;

    /**
     * Key passed to StrUtil.getMagicDetail to fetch the per-module counts that mark child names.
     */
    private int mPosition;

    private EPInternalPriceBean mEPInternalPriceBean;

    /**
     * Only the context and type are kept. Several child views cast mContext to Activity, so those
     * modules bind only when the context is an Activity; otherwise the cast throws into the catch
     * in onBindChildViewHolder.
     */
    public ExpandableExampleAdapter_bf(Context context, List<RecyclerExpandGroupData> list, int type) {


        mContext = context;
        myType = type;

        // ExpandableItemAdapter requires stable ID, and also
        // have to implement the getGroupId()/getChildId() methods appropriately.
        setHasStableIds(true);

    }

    @Override
    public int getGroupCount() {
        return now_configs == null ? 0 : now_configs.size();
    }

    @Override
    public int getChildCount(int groupPosition) {


        // Without configs there are no children. This mirrors getGroupCount, which also reports 0
        // in that case.
        if (now_configs == null) {
            return 0;
        }
        // Out-of-range positions are clamped instead of rejected. With 3 groups, position 5 reads
        // group 2's module count and -1 reads group 0's.
        if (groupPosition < 0) {
            groupPosition = 0;
        } else if (groupPosition >= now_configs.size()) {
            groupPosition = now_configs.size() - 1;
        }
        return now_configs.get(groupPosition).getModules().size();
    }

    /**
     * IDs follow positions, so a group keeps its ID only while setData keeps the same config
     * order.
     */
    @Override
    public long getGroupId(int groupPosition) {
        // This method need to return a unique value within the group
        return groupPosition;
    }

    /**
     * Unique only inside its group, which is all the stable-ID rule needs for children.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This method need to return a unique value within the parent group
        return childPosition;
    }

    /**
     * The config's id doubles as the view type. onCreateGroupViewHolder and onBindGroupViewHolder
     * branch on the values 999, 9998, 9999 and 99990.
     */
    @Override
    public int getGroupItemViewType(int groupPosition) {

        if (now_configs == null) return 0;
        return now_configs.get(groupPosition).getId();
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {

        if (now_configs == null) return 0;
        int viewKey = 0;
        try {

            // Any failure here, such as a bad index or a null module list, is logged, and the type
            // falls back to 0.
            viewKey = ExpandableRecyclerItem.getViewType(now_configs.get(groupPosition)
                    .getModules().get(childPosition).getKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewKey;
    }

    @Override
    public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        MyGroupViewHolder vh = null;

        // Each special header is built in code and wrapped with the two-argument holder
        // constructor. Its title, info and arrow fields therefore stay null, and
        // onBindGroupViewHolder returns before touching them for these types.
        if (999 == viewType) {
            MagicVideoMfDetailView magicVideoMfDetailView = new MagicVideoMfDetailView(mContext);
            vh = new MyGroupViewHolder(magicVideoMfDetailView, viewType);
        } else if (9998 == viewType) {
            MatchInteractionLiveView2 matchInteractionLiveView = new MatchInteractionLiveView2(mContext);
            vh = new MyGroupViewHolder(matchInteractionLiveView, viewType);
        } else if (9999 == viewType) {
            EvenCubeVoteView evenCubeVoteView = new EvenCubeVoteView(mContext);
            vh = new MyGroupViewHolder(evenCubeVoteView, viewType);
        } else if (99990 == viewType) {
            MatchExpertRecommendView matchExpertRecommendView = new MatchExpertRecommendView(mContext);
            vh = new MyGroupViewHolder(matchExpertRecommendView, viewType);
        } else {


            // All other config ids share the title/arrow header layout, which the one-argument
            // holder constructor looks up.
            final View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.score_new_rank_head, parent, false);
            vh = new MyGroupViewHolder(v);
        }
        return vh;
    }

    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {


        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // ExpandableRecyclerItem both assigns child view types and builds the matching view, so
        // the two must agree for the casts in onBindChildViewHolder.
        View v = ExpandableRecyclerItem.getChildView(viewType, mContext);

        return new MyChildViewHolder(v);
    }

    /**
     * Produces the count shown in the header. List modules (trainer, new_info, news,
     * big_data_model) add one per data entry, and every other module adds 1. Example: trainer with
     * 3 entries plus odd gives 4, so the title reads "Title(4)". A list module whose bean is
     * missing adds 0.
     */
    private int getchildSize(List<EPConfigBean.EventPointBasic> modules) {
        int number = 0;

        for (int i = 0; i < modules.size(); i++) {
            if ("trainer".equals(modules.get(i).getKey())) {
                if (epBasicBean.getTrainer() != null)
                    number += epBasicBean.getTrainer().getData().size();
            } else if ("new_info".equals(modules.get(i).getKey())) {
                if (epBasicBean.getNew_info() != null)
                    number += epBasicBean.getNew_info().getData().size();
            } else if ("news".equals(modules.get(i).getKey())) {
                if (epBasicBean.getNews() != null)
                    number += epBasicBean.getNews().getData().size();
            } else if ("big_data_model".equals(modules.get(i).getKey())) {
                if (epBasicBean.getBig_data_model() != null)
                    number += epBasicBean.getBig_data_model().getData().size();
            } else {
                number += 1;
            }
        }
        return number;
    }

    @Override
    public void onBindGroupViewHolder(MyGroupViewHolder holder, int groupPosition, int viewType) {


        // Any exception while binding is printed and binding stops, so the header may be left
        // partly updated.
        try {
            // The video header receives the raw JSON, the basic bean and the price bean, then
            // returns.
            if (999 == viewType) {
                ((MagicVideoMfDetailView) holder.itemView).setDataForView(jsonObject, epBasicBean, mEPInternalPriceBean);
                return;
            } else if (9998 == viewType) {

                MatchInteractionLiveView2 items_live_title =
                        (MatchInteractionLiveView2) holder.itemView;
                // Detail mode is switched on before data is supplied. match_bean must already be
                // set, or the id lookup throws into the catch.
                items_live_title.setIsDetail(true);

                items_live_title.setData(epBasicBean.getLive_list(), "本场互动直播", "更多", 1,
                        match_bean.getData().getGsm_match_id());


                return;
            } else if (99990 == viewType) {

                MatchExpertRecommendView matchExpertRecommendView =
                        (MatchExpertRecommendView) holder.itemView;
                matchExpertRecommendView.setData(epBasicBean.getExpert_info_list(), epBasicBean.getNormal_recommend(),
                        epBasicBean.getOfficial_recommend(), match_bean.getData().getGsm_match_id());

                return;
            }

            //赛事预测
            else if (9999 == viewType) {

                EvenCubeVoteView evenCubeVoteView = (EvenCubeVoteView) holder.itemView;

                long server_time = 0L;

                // The server time is turned into text and parsed back. Empty text keeps 0, while
                // text that is not a number throws, and the catch leaves the vote view without
                // data.
                if (!(TextUtils.isEmpty(epBasicBean.getServer_time() + ""))) {
                    server_time = Long.parseLong(epBasicBean.getServer_time() + "");
                }
                evenCubeVoteView.setDataForView(epBasicBean.getZqmf_vote(), server_time);
                return;
            }
            // Regular headers only. The count comes from getchildSize, not getChildCount, so list
            // modules count their entries rather than counting as one row each.
            String title = now_configs.get(groupPosition).getTitle();
            String total = "(" + getchildSize(now_configs.get(groupPosition).getModules()) + ")";

            holder.tv_score_new_name.setText(title + total);

            // The info text shows only for configs whose is_fee is above 0.
            holder.tv_cube_info_cxt.setVisibility(now_configs.get(groupPosition).getIs_fee() > 0 ? View.VISIBLE : View.GONE);
            // onCheckCanExpandOrCollapseGroup requires a clickable row, so regular headers can
            // always toggle. Special headers returned earlier, so they toggle only if their own
            // view is clickable.
            holder.itemView.setClickable(true);

            // These expand-state flags come from the holder base class, which gets them from the
            // expandable library.
            final int expandState = holder.getExpandStateFlags();

            Log.i("info", "=====expandState==" + expandState + ";ExpandableItemConstants.STATE_FLAG_IS_UPDATED=="
                    + ExpandableItemConstants.STATE_FLAG_IS_UPDATED); // 可通过标识符的形式读取指定位置展开状态


            Log.i("info", "=====expandState=& & & =" + (expandState & ExpandableItemConstants.STATE_FLAG_IS_UPDATED));
            // The arrow changes only when the library marks the flags as updated. On other binds
            // the holder keeps whatever arrow it already shows.
            if ((expandState & ExpandableItemConstants.STATE_FLAG_IS_UPDATED) != 0) {
                boolean isExpanded;
                boolean animateIndicator = ((expandState & Expandable.STATE_FLAG_HAS_EXPANDED_STATE_CHANGED) != 0);

                // Expanded shows the up arrow and collapsed shows the down arrow.
                isExpanded = (expandState & Expandable.STATE_FLAG_IS_EXPANDED) != 0;


                //展开
                holder.iv_event_point.setImageResource(isExpanded ? R.drawable.cube_double_up : R.drawable.cube_double_down);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBindChildViewHolder(MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {

        // Any exception, such as a null section in epBasicBean or a context that is not an
        // Activity, is printed. The child view then keeps its previous contents.
        try {

            Logger.i("info", "========viewType=" + viewType);

            EPConfigBean ePConfigBean = now_configs.get(groupPosition);


            EPConfigBean.EventPointBasic subBean = ePConfigBean.getModules().get(childPosition);

            String key = subBean.getKey();
            String name = subBean.getName();

            // The map links module keys to counts. If this module's key has a count above 0, "-|-"
            // is appended to the name once, and the loop stops at the first match.
            Map<String, Integer> map = StrUtil.getMagicDetail(mPosition);
            if (map != null && map.size() > 0) {
                Iterator<Map.Entry<String, Integer>> entries = map.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String, Integer> entry = entries.next();
                    Logger.i("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                    String desc = entry.getKey();
                    if (key.equals(desc) && entry.getValue() > 0) {
                        name += "-|-";
                        break;
                    }
                }
            }

            // Type-0 children are hidden instead of bound.
            if (ExpandableRecyclerItem.Child_VIEW_0 == viewType) {
                holder.itemView.setVisibility(View.GONE);
            } else if (ExpandableRecyclerItem.Child_VIEW_1 == viewType) { //base

                EventPointShotView eventPointShotView = (EventPointShotView) holder.itemView;
                // Mode 1 shows scorers for match_shooter. Every other key in this type falls to
                // mode 2 with assist data.
                if ("match_shooter".equals(key)) {
                    eventPointShotView.setDataForView(1, name, epBasicBean.getMatch_shooter(),
                            epBasicBean.getBasic(), match_bean.getData());
                } else {
                    eventPointShotView.setDataForView(2, name, epBasicBean.getMatch_assist(),
                            epBasicBean.getBasic(), match_bean.getData());
                }


            } else if (ExpandableRecyclerItem.Child_VIEW_2 == viewType) { //主教练

                EventPointRateView eventPointRateView = (EventPointRateView) holder.itemView;

                // The child's flat index, from getCurrentIndex, is reported to the shared
                // MagicExpandCallBack instance on every bind. The rank, history, statistic,
                // formation, news and big-data children do the same below.
                MagicExpandCallBack.getInst().addExpandNumber(getCurrentIndex(groupPosition, childPosition));

                // The key picks the mode and data: 1 for coach, 2 for odds, 3 for last match. Any
                // other key leaves the view unchanged.
                if ("match_coach".equals(key)) {
                    eventPointRateView.setDataForView(1, name, epBasicBean.getBasic(),
                            epBasicBean.getMatch_coach(), match_bean.getData());
                } else if ("odd".equals(key)) {
                    eventPointRateView.setDataForView(2, name, epBasicBean.getBasic(),
                            epBasicBean.getOdd(), match_bean.getData());
                } else if ("last_match".equals(key)) {
                    eventPointRateView.setDataForView(3, name, epBasicBean.getBasic(),
                            epBasicBean.getLast_match(), match_bean.getData());
                }

            } else if (ExpandableRecyclerItem.Child_VIEW_3 == viewType) { //新直播间内容

                EventPointGsBasicView eventPointGsBasicView = (EventPointGsBasicView) holder.itemView;

                // Only the gs_basic section is needed, and no name is passed.
                eventPointGsBasicView.setData(epBasicBean.getGs_basic());

            } else if (ExpandableRecyclerItem.Child_VIEW_4 == viewType) { //积分排名

                EventPointRankView eventPointRankView = (EventPointRankView) holder.itemView;

                MagicExpandCallBack.getInst().addExpandNumber(getCurrentIndex(groupPosition, childPosition));

                // The rank view gets the possibly marked name, the score table, basic info and the
                // match data.
                eventPointRankView.setData(name, epBasicBean.getScore(), epBasicBean.getBasic(),
                        match_bean.getData());


            } else if (ExpandableRecyclerItem.Child_VIEW_6 == viewType) { //历史交锋

                EventPointHistoryView eventPointHistoryView = (EventPointHistoryView) holder.itemView;
                MagicExpandCallBack.getInst().addExpandNumber(getCurrentIndex(groupPosition, childPosition));

                // History rows are paired with basic info so the view can relate them to the
                // current teams.
                eventPointHistoryView.setDataForView(name, epBasicBean.getHistory_match(), epBasicBean.getBasic());


            } else if (ExpandableRecyclerItem.Child_VIEW_8 == viewType) { //近期赛程

                EventPointFutureView eventPointFutureView = (EventPointFutureView) holder.itemView;
                // Upcoming fixtures use the same name-plus-basic-info pattern as the history view.
                eventPointFutureView.setDataForView(name, epBasicBean.getNext_match(), epBasicBean.getBasic());
            } else if (ExpandableRecyclerItem.Child_VIEW_9 == viewType) { //    交锋统计

                EventPointStatisticView eventPointStatisticView = (EventPointStatisticView) holder.itemView;
                MagicExpandCallBack.getInst().addExpandNumber(getCurrentIndex(groupPosition, childPosition));


                // Each key maps to a numbered mode of the statistic view. tech_point is the
                // exception: it uses a separate setter that also takes basic info.
                if ("stats".equals(key)) {
                    eventPointStatisticView.setDataForView(2, name, epBasicBean.getStats());
                } else if ("tech_goal".equals(key)) {
                    eventPointStatisticView.setDataForView(3, name, epBasicBean.getTech_goal());
                } else if ("tech_diff_team".equals(key)) {
                    eventPointStatisticView.setDataForView(4, name, epBasicBean.getTech_diff_team());
                } else if ("tech_point".equals(key)) {
                    eventPointStatisticView.setData(name, epBasicBean.getBasic(), epBasicBean.getTech_point());

                } else if ("tech_compare".equals(key)) {
                    eventPointStatisticView.setDataForView(6, name, epBasicBean.getTech_compare());
                } else if ("tech_mining".equals(key)) {
                    eventPointStatisticView.setDataForView(7, name, epBasicBean.getTech_mining());
                }
            } else if (ExpandableRecyclerItem.Child_VIEW_11 == viewType) {  //推荐阵容

                IndicatorContentDataExpandViewMore contentDataExpandViewMore
                        = (IndicatorContentDataExpandViewMore) holder.itemView;

                MagicExpandCallBack.getInst().addExpandNumber(getCurrentIndex(groupPosition, childPosition));


                // Formation keys select modes 1 to 3. The third argument is always 0 here, and the
                // view receives the whole epBasicBean.
                if ("first_formation".equals(key)) {
                    contentDataExpandViewMore.setDataForView(1, name, 0, epBasicBean);
                } else if ("injury".equals(key)) {
                    contentDataExpandViewMore.setDataForView(2, name, 0, epBasicBean);
                } else if ("season_formation".equals(key)) {
                    contentDataExpandViewMore.setDataForView(3, name, 0, epBasicBean);
                }

            }
            //终盘以旧-现(经兼容)
            else if (ExpandableRecyclerItem.Child_VIEW_17 == viewType) {
                OddCurveView oddCurveView = (OddCurveView) holder.itemView;
                // The odds curve uses the wrapped odds section together with the match data.
                oddCurveView.setDataForView(name, epBasicBean.getOdd_warp(), match_bean.getData());
            }
            //赛前天气
            else if (ExpandableRecyclerItem.Child_VIEW_18 == viewType) {
                EvenCubeN_vaneView evenCubeN_vaneView = (EvenCubeN_vaneView) holder.itemView;
                // This and several branches below cast mContext to Activity. A different context
                // type throws into the catch.
                evenCubeN_vaneView.setData((Activity) mContext, name, epBasicBean.getMatch_wind());
            }
            //新闻睿语
            else if (ExpandableRecyclerItem.Child_VIEW_19 == viewType) {
                EvenCubeR_forceView evenCubeR_forceView = (EvenCubeR_forceView) holder.itemView;

                MagicExpandCallBack.getInst().addExpandNumber(getCurrentIndex(groupPosition, childPosition));

                // Reads getNews().getData() directly, so a missing news section ends binding in
                // the catch.
                evenCubeR_forceView.setllData((Activity) mContext, name, epBasicBean.getNews().getData());
            }
            //数据微风
            else if (ExpandableRecyclerItem.Child_VIEW_20 == viewType) {
                EvenCubeR_vaneView evenCubeR_vaneView = (EvenCubeR_vaneView) holder.itemView;
                // The box-stats view receives the whole match_bean rather than just its data part.
                evenCubeR_vaneView.setData((Activity) mContext, name, epBasicBean.getBox_stats(), match_bean);
            }
            //节目嘉宾
            else if (ExpandableRecyclerItem.Child_VIEW_21 == viewType) {
                EvenCubeR_guestsView evenCubeR_guestsView = (EvenCubeR_guestsView) holder.itemView;
                // Guest data is bound with the Activity-cast context.
                evenCubeR_guestsView.setDatalinear((Activity) mContext, name, epBasicBean.getProgram_guest());
            }
            //资金计划
            else if (ExpandableRecyclerItem.Child_VIEW_22 == viewType) {
                // Records where the money-plan row sits so an owner can find it through
                // getCurrentPosition. With several money-plan children, the last one bound wins.
                currentPosition = getCurrentIndex(groupPosition, childPosition);

                EvenCubeR_vipView evenCubeR_vipView = (EvenCubeR_vipView) holder.itemView;

                // Both the plan data and its new_status come from money_plan, which must be
                // non-null.
                evenCubeR_vipView.setData((Activity) mContext, name, epBasicBean.getMoney_plan().getData(), epBasicBean.getMoney_plan().getNew_status());
            }
            //球队新闻
            else if (ExpandableRecyclerItem.Child_VIEW_23 == viewType) {

                ((MagicNewsItems) holder.itemView).setDataForView(epBasicBean.getNew_info().getData(),
                        mEPInternalPriceBean);
            }
            //最新教练
            else if (ExpandableRecyclerItem.Child_VIEW_24 == viewType) {

                ((MagicTrainItemsView) holder.itemView).setDataForView((Activity) mContext, epBasicBean.getTrainer(), match_bean);
            }
            //裁判数据
            else if (ExpandableRecyclerItem.Child_VIEW_25 == viewType) {

                EventPointJudgeView eventPointJudgeView = (EventPointJudgeView) holder.itemView;
                // Referee data needs only the name and the judge section.
                eventPointJudgeView.setData(name, epBasicBean.getMatch_judge());
            }
            //主客中立
            else if (ExpandableRecyclerItem.Child_VIEW_26 == viewType) {

                // Login and membership state, including the config id as text, is set before
                // setDataForView, so the content binds against the current member status.
                MagicHomeAwayNeutralView magicHomeAwayNeutralView = (MagicHomeAwayNeutralView) holder.itemView;
                //设置登录和支付状态
                magicHomeAwayNeutralView.setLoginStatusAndMemberState(epBasicBean.isMember(),
                        mEPInternalPriceBean, String.valueOf(ePConfigBean.getId()),
                        epBasicBean.getNc_info());

                // All three keys pass -1 first, and each reads its own hatips. match_manual always
                // passes false, while the other two pass true only when myType is 0.
                if ("recent_news".equals(key)) {
                    magicHomeAwayNeutralView.setDataForView(-1, name, epBasicBean.getRecent_news().getHatips(),
                            mEPInternalPriceBean, myType == 0 ? true : false,
                            key, epBasicBean.getNc_info());
                } else if ("match_manual".equals(key)) {
                    magicHomeAwayNeutralView.setDataForView(-1, name, epBasicBean.getMatch_manual().getHatips(),
                            mEPInternalPriceBean, false, key, epBasicBean.getNc_info());
                } else if ("stats_manual".equals(key)) {
                    magicHomeAwayNeutralView.setDataForView(-1, name, epBasicBean.getStats_manual().getHatips(),
                            mEPInternalPriceBean, myType == 0 ? true : false, key, epBasicBean.getNc_info());
                }
            }
            //赔率分类
            else if (ExpandableRecyclerItem.Child_VIEW_27 == viewType) {
                ((EventPointOddView) holder.itemView).setData(name, epBasicBean.getOdd_change(), epBasicBean.getBasic(),
                        match_bean.getData());
            }
            //即时赔率
            else if (ExpandableRecyclerItem.Child_VIEW_28 == viewType) {
                ((EventPointOddDivergentView) holder.itemView).setData(name, epBasicBean.getOdd_divergent(), epBasicBean.getBasic(),
                        match_bean.getData());
            }
            //球员动态球队阵型 技术统计欧赔盘口经验分析
            else if (ExpandableRecyclerItem.Child_VIEW_F1 == viewType) {
                // Most keys supply only a tips list. odd_read instead uses the overload with mode
                // 2 and the match data.
                IndicatorContentDataView indicatorMoreDataView = (IndicatorContentDataView) holder.itemView;

                if ("match_player_status".equals(key)) {
                    indicatorMoreDataView.setData(name, epBasicBean.getMatch_player_status().getTips());
                } else if ("tech_manual".equals(key)) {
                    indicatorMoreDataView.setData(name, epBasicBean.getTech_manual().getTips());
                } else if ("big_name_list".equals(key)) {
                    indicatorMoreDataView.setData(name, epBasicBean.getBig_name_list().getTips());
                } else if ("formation_manual".equals(key)) {
                    indicatorMoreDataView.setData(name, epBasicBean.getFormation_manual().getTips());
                }
                //欧赔解读
                else if ("odd_read".equals(key)) {
                    indicatorMoreDataView.setData(2, name, epBasicBean.getOdd_read(), match_bean.getData());
                } else if ("odd_manual".equals(key)) {
                    indicatorMoreDataView.setData(name, epBasicBean.getOdd_manual().getTips());
                } else if ("analyst".equals(key)) {
                    indicatorMoreDataView.setData(name, epBasicBean.getAnalyst().getTips());
                }

            }
            //大数据模型
            else if (ExpandableRecyclerItem.Child_VIEW_29 == viewType) {
                // Big-data rows also report their flat index before binding.
                EvenCubeR_bigView evenCubeR_bigView = (EvenCubeR_bigView) holder.itemView;

                MagicExpandCallBack.getInst().addExpandNumber(getCurrentIndex(groupPosition, childPosition));

                // Unlike its neighbours, this view takes no module name.
                evenCubeR_bigView.setData((Activity) mContext, epBasicBean.getBig_data_model());
            }
            //预测
            else if (ExpandableRecyclerItem.Child_VIEW_30 == viewType) {
                OrderRecommondView orderRecommondView = (OrderRecommondView) holder.itemView;

                // The prediction view receives the whole match_bean.
                orderRecommondView.setData((Activity) mContext, name, epBasicBean.getOrder_recommond(), match_bean);
            }
            //共识指数
            else if (ExpandableRecyclerItem.Child_VIEW_31 == viewType) {
                EvenCubeOpinionView evenCubeOpinionView = (EvenCubeOpinionView) holder.itemView;

                // The consensus view takes the Activity, the name and the consensus section.
                evenCubeOpinionView.setData((Activity) mContext, name, epBasicBean.getConsensus_exponent());
            } else {
                // Any type without a branch is hidden.
                holder.itemView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Gives the row a child would occupy, counted from 0, if every group were expanded: all
     * children of earlier groups, plus one row per header up to and including its own. For groups
     * with 3 and 2 children, group 1 child 0 gives 3 + 1 + 1 + 0 = 5, i.e. rows G0, c, c, c, G1,
     * c.
     */
    private int getCurrentIndex(int groupPosition, int childPosition) {

        int index = 0;

        if (groupPosition > 0) {
            for (int i = groupPosition - 1; i >= 0; i--) {
                // Each earlier group adds its module count through the same clamped getChildCount.
                index += getChildCount(i);
            }
        }
        index = index + groupPosition + 1 + childPosition;


        return index;
    }

    /**
     * Returns 0 until a money-plan child has been bound.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * The touch point and direction are not used. Toggling depends only on the header view being
     * enabled and clickable, and onBindGroupViewHolder makes regular headers clickable.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MyGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return holder.itemView.isEnabled() && holder.itemView.isClickable();
    }


    /**
     * The library base class supplies the expand-state flags read in onBindGroupViewHolder.
     */
    public static abstract class MyBaseViewHolder extends AbstractExpandableItemViewHolder {
        public MyBaseViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Holds the title, info text and arrow for regular headers. These three fields are null for
     * the custom headers.
     */
    public static class MyGroupViewHolder extends MyBaseViewHolder {

        TextView tv_score_new_name;
        TextView tv_cube_info_cxt;

        ImageView iv_event_point;

        public MyGroupViewHolder(View v) {
            super(v);

            // Expects the score_new_rank_head layout. Any other view leaves these lookups null.
            tv_score_new_name = (TextView) v.findViewById(R.id.tv_score_new_name);
            tv_cube_info_cxt = (TextView) v.findViewById(R.id.tv_cube_info_cxt);
            iv_event_point = (ImageView) v.findViewById(R.id.iv_event_point);

        }

        /**
         * Used for the code-built headers. The header fields are left null because those views
         * bind themselves.
         */
        public MyGroupViewHolder(View v, int viewType) {
            super(v);
        }
    }

    /**
     * Children need no cached sub-views, because each binder casts itemView to its concrete view.
     */
    public static class MyChildViewHolder extends MyBaseViewHolder {

        public MyChildViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Replaces every piece of bound state at once, then refreshes the whole list. Counts, view
     * types and both binders read these fields, so a partial update is not possible through this
     * method.
     */
    public void setData(JSONObject jsonObject, EPBasicBean epBasicBean, List<EPConfigBean> configs,
                        MatchBaseAllBean match_bean, int position, EPInternalPriceBean internalPriceBean) {
        this.jsonObject = jsonObject;
        this.epBasicBean = epBasicBean;
        this.now_configs = configs;
        this.match_bean = match_bean;
        // Later used as the lookup key for StrUtil.getMagicDetail when child names are built.
        mPosition = position;
        mEPInternalPriceBean = internalPriceBean;
        notifyDataSetChanged();
    }


    /**
     * Inherits the ExpandableItemConstants flags, so the binder can read them as
     * Expandable.STATE_FLAG_IS_EXPANDED and Expandable.STATE_FLAG_HAS_EXPANDED_STATE_CHANGED.
     */
    private interface Expandable extends ExpandableItemConstants {

    }
}
