/*
 * Renders one hall content row: an optional text bubble plus one of four cards (train, topic,
 * intelligence, box), on a background picked from whether the bean has text and whether its
 * msgSource is 2307. onFinishInflate looks up the child views once and sends every card's clicks
 * to this row. setUpView stores the bean, hides all four cards and shows only the one matching
 * getViewType(). onClick reads that stored bean to open the matching screen or flow, so setUpView
 * must have run on this row before a card is clicked.
 */
package com.braravex.zqmf.activity.hall.chatitem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity3;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.activity.hall.view.HallBoxItemLayout;
import com.braravex.zqmf.activity.hall.view.HallIntelligenceItemLayout;
import com.braravex.zqmf.activity.hall.view.HallTopicItemLayout;
import com.braravex.zqmf.activity.hall.view.HallTrainItemLayout;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.train.TrainClickListener;
import com.braravex.zqmf.branch.util.PersonSharePreference;

/**
 * 大厅内容的item
 */
public class EaseChatRowInfo extends BaseChatRow {

    /**
     * Shows the bean's commit content inside bubble; setUpView hides bubble when that content is
     * null or empty, so this text is only seen when there is something to show.
     */
    private TextView tv_chatcontent;
    RelativeLayout bubble;

    /**
     * Written only by setUpView and read by onClick; a null bean passed to setUpView leaves the
     * previous value in place.
     */
    private HallContentBean hallContentBean;//bean
    /**
     * 对应的layout
     */
    HallBoxItemLayout hall_box_item;
    HallIntelligenceItemLayout hall_intelligence_item;
    HallTopicItemLayout hall_topic_item;
    HallTrainItemLayout hall_train_item;
    /**
     * 选中时显示的背景
     */
    LinearLayout ll_selector_hall_content;

    public EaseChatRowInfo(Context context) {
        super(context);
    }

    public EaseChatRowInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseChatRowInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化view，使他们可点击
     */
    @Override
    protected void onFinishInflate() {
        // Runs after the layout's children are inflated, which is why the findViewById lookups
        // succeed here and not in the constructors.
        super.onFinishInflate();
        tv_chatcontent = (TextView) findViewById(R.id.tv_chatcontent);
        hall_train_item = (HallTrainItemLayout) findViewById(R.id.hall_train_item);
        hall_box_item = (HallBoxItemLayout) findViewById(R.id.hall_box_item);
        hall_intelligence_item = (HallIntelligenceItemLayout) findViewById(R.id.hall_intelligence_item);
        hall_topic_item = (HallTopicItemLayout) findViewById(R.id.hall_topic_item);
        ll_selector_hall_content = (LinearLayout) findViewById(R.id.ll_selector_hall_content);

        // All four cards share this row as their listener; onClick tells them apart by view id, so
        // a card added to the layout needs its own case there.
        hall_train_item.setOnClickListener(this);
        hall_box_item.setOnClickListener(this);
        hall_intelligence_item.setOnClickListener(this);
        hall_topic_item.setOnClickListener(this);

        bubble = (RelativeLayout) findViewById(R.id.bubble);

    }
    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // The base row's click handling runs first; then the clicked card's id picks the target,
        // each using fields of the bean stored by setUpView.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.hall_intelligence_item://情报
                IntelligenceDetailActivity3.show(activity, hallContentBean.getId());
                break;
            case R.id.hall_topic_item://主题
                // Opens the forum web page in topic mode, using the forum URL and logged-in user
                // id held in PersonSharePreference and the bean's related id.
                MyWebViewForumActivity.show(activity,
                        PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url),
                        MyWebViewForumActivity.h5_type_forum_topic,
                        "", "", "", "1", PersonSharePreference.getUserLogInId(), hallContentBean.getRelated_id());
                break;
            case R.id.hall_box_item://盲盒
                // BoxItemClickListener works on a market BoxBean, so the match names, box id,
                // gamble type and money are copied from the hall bean, and the logged-in user id
                // is added before checkItem runs.
                MyMarketBean.BoxBean boxBean = new MyMarketBean.BoxBean();

                boxBean.setHome_name(hallContentBean.getHome_name());
                boxBean.setAway_name(hallContentBean.getAway_name());
                boxBean.setBox_id(hallContentBean.getBox_id());
                boxBean.setGamble_type(hallContentBean.getGamble_type());
                boxBean.setUser_id(PersonSharePreference.getUserLogInId());
                boxBean.setMoney(hallContentBean.getMoney());

                BoxItemClickListener boxItemClickListener = new BoxItemClickListener(boxBean, activity);
                boxItemClickListener.checkItem();

                break;
            case R.id.hall_train_item://火车
                // Hands the bean's id and match id to TrainClickListener and starts its flow at
                // once through onClick.
                TrainClickListener trainClickListener = new TrainClickListener(activity, hallContentBean.getId(), hallContentBean.getGsm_match_id(),
                        "1", "");
                trainClickListener.onClick();
                break;
        }
    }

    /**
     * 设置数据
     *
     * @param beans
     * @param position
     * @param adapter
     */
    public void setUpView(HallContentBean beans, int position, RecyclerView.Adapter adapter) {
        super.setUpView(beans, position, adapter);
        // With a null bean nothing below runs, so the row keeps whatever text, card and background
        // it showed before.
        if (beans != null) {
            hallContentBean = beans;

            // All cards are hidden first because a row can be set up again for a different bean; a
            // row that showed a train card and then gets a box bean would otherwise show both
            // cards.
            hall_box_item.setVisibility(View.GONE);
            hall_intelligence_item.setVisibility(View.GONE);
            hall_topic_item.setVisibility(View.GONE);
            hall_train_item.setVisibility(View.GONE);

            // Four backgrounds are possible: with text and msgSource 2307 the bubble shows on
            // ic_hall_content_send, with text and any other source on ic_hall_content; without
            // text the bubble is hidden and the background is hall_chat_bgwhite_right for 2307,
            // hall_chat_bgwhite_left otherwise.
            if (hallContentBean.getCommitContent() != null && !hallContentBean.getCommitContent().equals("")) {
                tv_chatcontent.setText(hallContentBean.getCommitContent());
                bubble.setVisibility(View.VISIBLE);
                if (hallContentBean.getMsgSource() == 2307)//如果是发给别人的消息
                    ll_selector_hall_content.setBackgroundResource(R.drawable.ic_hall_content_send);
                else
                    ll_selector_hall_content.setBackgroundResource(R.drawable.ic_hall_content);
            } else {
                bubble.setVisibility(View.GONE);
                if (hallContentBean.getMsgSource() == 2307)//如果是发给别人的消息
                    ll_selector_hall_content.setBackgroundResource(R.drawable.hall_chat_bgwhite_right);
                else
                    ll_selector_hall_content.setBackgroundResource(R.drawable.hall_chat_bgwhite_left);
            }
            // The cases 1, 2, 4 and 5 are the values the hall list fragments assign as viewType;
            // any other value, such as 3, leaves all four cards hidden and the row shows only the
            // bubble and background.
            switch (hallContentBean.getViewType()) {
                case 1:
                    //火车item
                    hall_train_item.setVisibility(View.VISIBLE);
                    hall_train_item.setHallContentBean(beans, null, 0, 0,false);
                    hall_train_item.hideLayoutSelector();
                    hall_train_item.showHallArrow();
                    break;
                case 2:
                    //主题
                    hall_topic_item.setVisibility(View.VISIBLE);
                    hall_topic_item.setHallContentBean(beans, null, 0, 0,false);
                    hall_topic_item.hideLayoutSelector();
                    hall_topic_item.showHallArrow();
                    break;
                case 4:
                    //情报
                    hall_intelligence_item.setVisibility(View.VISIBLE);
                    hall_intelligence_item.setHallContentBean(beans, null, 0, 0,false);
                    hall_intelligence_item.hideLayoutSelector();
                    hall_intelligence_item.showHallArrow();
                    break;
                case 5:
                    //盲盒
                    hall_box_item.setVisibility(View.VISIBLE);
                    hall_box_item.setHallContentBean(beans, null, 0, 0,false);
                    hall_box_item.hideLayoutSelector();
                    hall_box_item.showHallArrow();
                    break;
            }
        }
    }
}
