/*
 * Feeds a RecyclerView from a list of LiveBean items. Each row's layout is chosen from the bean's
 * item_type, and the bean's data payload is bound to the view class that layout inflates. The
 * insert, change and remove methods first update mBeans, then raise the matching notification,
 * turning list indexes into adapter positions by adding the header count. When a
 * HeadLoadMoreHelper is set, its adapter receives every such notification and supplies the header
 * count in place of this adapter's own. The last barrage row is tracked in mLastBarrageBean so
 * that it can later be replaced or removed where it sits.
 */
package com.braravex.deepcube.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.deepcube.baseadpater.BaseRecyclerAdapter;
import com.braravex.deepcube.live.bean.DataStatBean;
import com.braravex.deepcube.live.bean.EventBean;
import com.braravex.deepcube.live.bean.FormBean;
import com.braravex.deepcube.live.bean.FormationBean;
import com.braravex.deepcube.live.bean.HelpBean;
import com.braravex.deepcube.live.bean.IMPushBean;
import com.braravex.deepcube.live.bean.ImageBean;
import com.braravex.deepcube.live.bean.LiveBarrageBean;
import com.braravex.deepcube.live.bean.LiveBean;
import com.braravex.deepcube.live.bean.LiveVideoBean;
import com.braravex.deepcube.live.bean.MatchFocusBean;
import com.braravex.deepcube.live.bean.Music;
import com.braravex.deepcube.live.bean.NewsBean;
import com.braravex.deepcube.live.bean.NewsListBean;
import com.braravex.deepcube.live.bean.ScheduleAllBean;
import com.braravex.deepcube.live.bean.TextPushBean;
import com.braravex.deepcube.live.itemviews.AudioLinearLayout;
import com.braravex.deepcube.live.itemviews.ContentPushLinearLayout;
import com.braravex.deepcube.live.itemviews.EventDataView;
import com.braravex.deepcube.live.itemviews.FootballTeamRankView;
import com.braravex.deepcube.live.itemviews.FromSourceLayout;
import com.braravex.deepcube.live.itemviews.ImagesBannerView;
import com.braravex.deepcube.live.itemviews.LiveBarrageItemView;
import com.braravex.deepcube.live.itemviews.LiveHelpView;
import com.braravex.deepcube.live.itemviews.LiveTextCatalogView;
import com.braravex.deepcube.live.itemviews.LiveTextView;
import com.braravex.deepcube.live.itemviews.MatchCastView;
import com.braravex.deepcube.live.itemviews.MatchFocusView;
import com.braravex.deepcube.live.itemviews.MultiImageTextLinearLayout;
import com.braravex.deepcube.live.itemviews.NewsImagesView;
import com.braravex.deepcube.live.itemviews.NewsListLinearLayout;
import com.braravex.deepcube.live.itemviews.NewsView;
import com.braravex.deepcube.live.itemviews.QATextButtonsView;
import com.braravex.deepcube.live.itemviews.ScheduleViewView;
import com.braravex.deepcube.live.itemviews.ScienceAnalyzeView;
import com.braravex.deepcube.live.itemviews.TextButtonsView;
import com.braravex.deepcube.live.itemviews.VideoLinearLayout;
import com.braravex.deepcube.live.itemviews.WordEntryLinearLayout;
import com.braravex.deepcube.live.listener.OnIntoLiveRoomInterface;
import com.braravex.deepcube.live.listener.SpeechSynthesisDataCheckInterface;
import com.braravex.deepcube.live.views.LiveFeedbackView;
import com.braravex.deepcube.live.views.MatchGuideView;
import com.braravex.deepcube.util.DateUtils;
import com.braravex.deepcube.views.loadmore.HeadLoadMoreHelper;
import com.braravex.xiaoning.R;

import java.util.Date;
import java.util.List;

public class LiveAdapter extends BaseRecyclerAdapter<LiveBean> implements SpeechSynthesisDataCheckInterface {

    /**
     * Optional wrapper. Once it is set, the mutation methods take their header count from its
     * adapter and notify that adapter, and the audio row is handed that adapter too.
     */
    protected HeadLoadMoreHelper mHelper;
    /**
     * The barrage bean currently shown last. It is found again with lastIndexOf, so the same
     * object, or an equal one, must still be held in mBeans.
     */
    public LiveBean mLastBarrageBean;
    /**
     * Set to false in the constructor and again after each refreshBarrage; nothing in this class
     * reads it.
     */
    public boolean isRefreshBarrage;
    /**
     * Handed to each row's source layout on bind; the constructor starts it as true.
     */
    public boolean mIsHall; //视讯是首页还是直播间标记

    /**
     * Only stored here and returned by the getter; nothing in this class calls it.
     */
    private OnIntoLiveRoomInterface mOnIntoLiveRoomInterface;

    /**
     * The raw list goes straight to the base adapter, which holds it as mBeans for all later reads
     * and edits made by the methods below.
     */
    public LiveAdapter(Context context, List liveBeen) {
        super(context, liveBeen);
        isRefreshBarrage = false;
        mIsHall = true;
    }

    public void setLoadMoreHelper(HeadLoadMoreHelper headLoadMoreHelper) {
        this.mHelper = headLoadMoreHelper;
    }

    public void setOnIntoLiveRoomInterface(OnIntoLiveRoomInterface onIntoLiveRoomInterface) {
        this.mOnIntoLiveRoomInterface = onIntoLiveRoomInterface;
    }

    public OnIntoLiveRoomInterface getOnIntoLiveRoomInterface() {
        return mOnIntoLiveRoomInterface;
    }

    /**
     * Every bean passes, because no check is made on its type or its payload.
     */
    @Override
    public boolean checkDataType(LiveBean bean) {
        //可以验证数据类型
        return true;
    }

    /**
     * Drops the tracked barrage row. If the bean is no longer in the list, lastIndexOf gives -1,
     * the removal call ignores it, and the field is still cleared.
     */
    public void removeLastBarrageItem(){
        if(mLastBarrageBean != null){
            int position = mBeans.lastIndexOf(mLastBarrageBean);
            notifyItemRemovedByListPosition(position);
            mLastBarrageBean = null;
        }
    }

    /**
     * Swaps the tracked barrage row for a new bean at the same index, and the new bean becomes the
     * tracked one. Nothing happens when no barrage row is tracked. The tracked bean must still be
     * in mBeans, because its index is passed straight to set.
     */
    public void refreshBarrage(LiveBean liveBean) {

        if(mLastBarrageBean != null){
            int position = mBeans.lastIndexOf(mLastBarrageBean);
            notifyItemChangedByListPosition(position, liveBean);
            mLastBarrageBean = liveBean;
            isRefreshBarrage = false;
        }
    }

    /**
     * Puts the beans before all existing items in their given order. The notified range starts
     * after the header rows and is as long as the list passed in. When a load-more helper is set,
     * its wrapping adapter gets the notification instead of this one.
     */
    public synchronized void notifyItemRangeInsertedHead(List<LiveBean> beans) {
        mBeans.addAll(0, beans);
        if (mHelper != null) {
            // Worked example: with 2 header rows and 3 new beans, adapter rows 2, 3 and 4 are
            // reported as inserted.
            mHelper.getAdapter().notifyItemRangeInserted(mHelper.getAdapter().getHeadersCount(), beans.size());
        } else {
            notifyItemRangeInserted(getHeaderCount(), beans.size());
        }
    }

    /**
     * Single-bean form of the head insert: one item right after the header rows.
     */
    public synchronized void notifyItemInsertedHead(LiveBean bean) {
        // With one header row, the new bean is reported at adapter position 1.
        mBeans.add(0, bean);
        if (mHelper != null) {
            mHelper.getAdapter().notifyItemRangeInserted(mHelper.getAdapter().getHeadersCount(), 1);
        } else {

            notifyItemRangeInserted(getHeaderCount(), 1);
        }
    }

    /**
     * Takes an index into mBeans, not an adapter position. The row reported as changed is that
     * index plus the header count, so index 4 with one header row becomes adapter position 5.
     */
    public synchronized void notifyItemChangedByListPosition(int position, LiveBean bean) {
        mBeans.set(position, bean);
        if (mHelper != null) {
            mHelper.getAdapter().notifyItemChanged(position + mHelper.getAdapter().getHeadersCount());
        } else {
            notifyItemChanged(position + getHeaderCount());
        }
    }

    /**
     * The reverse of the list-position form: the caller passes an adapter position, the header
     * count is subtracted to find the bean, and the position itself is reported unchanged. With 2
     * header rows, position 5 removes mBeans index 3.
     */
    public synchronized void notifyItemRemovedByAdapterPosition(int position) {
        if (mHelper != null) {
            mBeans.remove(position - mHelper.getAdapter().getHeadersCount());
            mHelper.getAdapter().notifyItemRemoved(position);
        } else {
            mBeans.remove(position - getHeaderCount());
            notifyItemRemoved(position);
        }
    }

    public synchronized void notifyItemRemovedByListPosition(int position) {
        // Negative indexes are ignored, so callers can pass a lastIndexOf result of -1 directly.
        if (position >= 0) {
            mBeans.remove(position);
            if (mHelper != null) {
                mHelper.getAdapter().notifyItemRemoved(position + mHelper.getAdapter().getHeadersCount());
            } else {

                notifyItemRemoved(position + getHeaderCount());
            }
        }
    }

    /**
     * Appends one bean at the end of the list; a null bean is ignored.
     */
    public synchronized void notifyItemInsert(LiveBean data) {
        if (data != null) {
            mBeans.add(data);
            if (mHelper != null) {
                // The size is read after the add, so size minus 1 is the new bean's index. With 4
                // beans before the add and one header row, adapter position 5 is reported.
                mHelper.getAdapter().notifyItemInserted(mBeans.size() - 1 + mHelper.getAdapter().getHeadersCount());
            } else {
                notifyItemInserted(mBeans.size() - 1 + getHeaderCount());
            }
        }
    }

    /**
     * Appends several beans at the end; a null or empty list changes nothing.
     */
    public synchronized void notifyItemRangeInsert(List<LiveBean> bean) {
        if (bean != null && bean.size() != 0) {
            // The start is read before addAll, so it marks the first new index. With 4 existing
            // beans, 3 new ones and one header row, the reported range starts at 5 and has length
            // 3.
            int start = mBeans.size();
            mBeans.addAll(bean);
            if (mHelper != null) {
                mHelper.getAdapter().notifyItemRangeInserted(start + mHelper.getAdapter().getHeadersCount(), bean.size());
            } else {
                notifyItemRangeInserted(start + getHeaderCount(), bean.size());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if(position < 0 && position > mBeans.size() + getHeaderCount()) {
            return type;
        }
        // The base adapter's type is read first. The three base codes below are returned as they
        // are, and any other position is read as a bean row.
        type = super.getItemViewType(position);
        switch (type) {
            // header / footer / empty view types of the base adapter
            case 9001:
            case 9002:
            case 9003:

                break;

            default:
                // Adapter positions count the header rows, so the header count is subtracted: with
                // one header row, position 3 reads mBeans index 2.
                type = mBeans.get(position - getHeaderCount()).item_type;
                break;
        }
        return type;
    }


    /**
     * Maps each item_type to a layout, and every row of any type is wrapped in the ViewHolder
     * below. Several types share a layout: 273 and 9093 use the text-send layout, 2053 and 2070
     * use the text-button layout, and 2049, 9094 and any unlisted type use the plain text layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {


        ViewHolder holder;

        switch (viewType) {
            case 273:
                //发送文字
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_text_send, parent, false));
                break;

            case 2054:
                //视讯新闻
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_news, parent, false));
                break;
            case 20540000:
                //视讯新闻 展示多张图片的类型
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_news_images, parent, false));
                break;

            case 2055:
                //新闻列表
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_news_list, parent, false));
                break;

            case 2056:
                //赛程
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_schedule, parent, false));
                break;

            case 2053:
            case 2070:
                //集cs2讯和竞猜
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_text_button, parent, false));
                break;

            case 2059:
                //问题竞猜
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_text_button_qa, parent, false));
                break;

            case 2048:
                //事件
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_event, parent, false));
                break;

            case 2050:
                //图片
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_images, parent, false));
                break;

            case 2170:
                //视频
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_video_play, parent, false));
                break;

            case 2186:
                //内容推送
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_content_push, parent, false));
                break;

            case 2187:
                //焦点赛事
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_match_focus, parent, false));
                break;

            // Help-button row, bound below as a LiveHelpView.
            case 4096:
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_help_btn, parent, false));
                break;
            // Feedback row, bound below as a LiveFeedbackView with the whole bean.
            case 4097:
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_feedback, parent, false));
                break;
            case 2052:
                //西甲数据
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_sciencs_analyze_list, parent, false));
                break;

            case 2051:
                //西甲积分榜
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_football_team_rank, parent, false));
                break;

            case 2049:
            case 9094:
                //js2讯
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_text, parent, false));
                break;

            case 2190:
                //图加新闻内容
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_multi_image_text, parent, false));
                break;

            case 3001:
                //主题引导
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_match_guide, parent, false));
                break;
            case 2180:
                //音频
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_audio, parent, false));
                break;
            case 2511:
                //文字目录
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_text_catalog, parent, false));
                break;
            case 2189:
                //弹幕
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_barrage, parent, false));
                break;

            // onBindData has no case for this type, so apart from the source layout the inflated
            // layout is shown as it is.
            case 9091:
                //新的消息 提示
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_new_msg, parent, false));
                break;
            case 2056003:
                //客场阵型
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_match_cast_away, parent, false));
                break;
            case 2056002:
                //主场阵型
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_match_cast_home, parent, false));
                break;

            case 9093:
                //cs2讯发送错误
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_text_send, parent, false));
                break;

            case 9092:
                //item 时间
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_time, parent, false));
                break;

            case 2049002:
                //单词词条
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_word_entry, parent, false));
                break;

            // Unknown types fall back to the plain text layout. onBindData has no case for them,
            // so only the source layout is filled.
            default:
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_live_text, parent, false));
                break;
        }

        return holder;
    }

    /**
     * position is used directly as an index into mBeans, so it must arrive as a list position, not
     * an adapter position. The source layout is filled first for every ViewHolder. The switch then
     * casts itemView to the view class the layout is expected to inflate, and casts the bean's
     * data to that type's payload class. Each case catches any exception and only prints it, so a
     * wrong cast or a null payload leaves the row without its data instead of stopping the list.
     */
    @Override
    public void onBindData(RecyclerView.ViewHolder mHolder, int position, int itemViewType) {
        if (mHolder instanceof ViewHolder) {
            ((ViewHolder) mHolder).setCommandData(mBeans.get(position), mIsHall);
        }
        switch (itemViewType) {

            case 2052:
                try {
                    // The raw List is cast without a check on its elements, so a wrong element
                    // type only shows up when the view reads it.
                    List<DataStatBean> dataStatBeen = (List) mBeans.get(position).data;
                    ((ScienceAnalyzeView) mHolder.itemView).setData(dataStatBeen);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            case 2051:
                try {
                    // The standings view takes the inner data field of the FormBean, not the bean
                    // itself.
                    FormBean formBean = (FormBean) mBeans.get(position).data;
                    ((FootballTeamRankView) mHolder.itemView).setData(formBean.data);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 273:
                try {
                    LiveTextView liveTextView = (LiveTextView) mHolder.itemView;
                    // The same LiveTextView class serves types 273, 9093, 9094 and 2049, and the
                    // type code passed with the text tells it which variant to render.
                    liveTextView.setData((String) mBeans.get(position).data, 273);

                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 2054:
                try {
                    NewsView newsView = (NewsView) mHolder.itemView;
                    NewsBean newsBean = (NewsBean) mBeans.get(position).data;
                    newsView.setData(newsBean);

                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 20540000:
                try {
                    NewsImagesView newsView = (NewsImagesView) mHolder.itemView;
                    NewsBean newsBean = (NewsBean) mBeans.get(position).data;
                    newsView.setData(newsBean);

                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 2055:
                try {
                    NewsListLinearLayout newsListLinearLayout = (NewsListLinearLayout) mHolder.itemView;
                    newsListLinearLayout.setData((NewsListBean) mBeans.get(position).data);

                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 2056:
                try {
                    ScheduleViewView mScheduleViewView = (ScheduleViewView) mHolder.itemView;
                    // Besides the schedule payload, the view gets this row's list position and
                    // this adapter.
                    mScheduleViewView.setData((ScheduleAllBean) mBeans.get(position).data, position, this);

                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 2070:
            case 2053:
                try {
                    TextButtonsView textButtonsView = (TextButtonsView) mHolder.itemView;
                    // This view and the question view below take the whole LiveBean rather than
                    // only its payload.
                    textButtonsView.setDatas(mBeans.get(position));

                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 2059:
                try {
                    QATextButtonsView textButtonsView = (QATextButtonsView) mHolder.itemView;
                    textButtonsView.setDatas(mBeans.get(position));

                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;


            case 2048:
                try {
                    EventDataView mLiveTextView1 = (EventDataView) mHolder.itemView;
                    EventBean eventBean = (EventBean) mBeans.get(position).data;
                    // A null event skips setData, so the view keeps whatever it showed before.
                    if (eventBean != null) {
                        mLiveTextView1.setData(eventBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 2170:
                try {
                    VideoLinearLayout videoLinearLayout = (VideoLinearLayout) mHolder.itemView;
                    videoLinearLayout.setData((LiveVideoBean) mBeans.get(position).data);

                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 2187:
                try {
                    MatchFocusView matchFocusView = (MatchFocusView) mHolder.itemView;
                    matchFocusView.setData((MatchFocusBean) mBeans.get(position).data);

                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 4096:
                try {
                    LiveHelpView helpView = (LiveHelpView) mHolder.itemView;
                    // The help view is given 2049 as its type code, not 4096.
                    helpView.setData((HelpBean) mBeans.get(position).data, 2049);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case 4097:
                try {
                    LiveFeedbackView liveFeedbackView = (LiveFeedbackView) mHolder.itemView;
                    liveFeedbackView.setData(mBeans.get(position));
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 9092:
                try {
                    TextView textView = (TextView) mHolder.itemView.findViewById(R.id.tv_time);
                    // time is treated as seconds and multiplied by 1000 to give the milliseconds
                    // Date expects. The long literal makes the product a long, so a value of
                    // 1600000000 becomes 1600000000000 without int overflow.
                    textView.setText(DateUtils.getTimestampString(new Date(mBeans.get(position).time * 1000L)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 9093:
                try {
                    LiveTextView sendmsgError = (LiveTextView) mHolder.itemView;
                    sendmsgError.setData((String) mBeans.get(position).data, 9093);

                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 9094:
                try {
                    LiveTextView liveTextView = (LiveTextView) mHolder.itemView;
                    liveTextView.setData((String) mBeans.get(position).data, 9094);

                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 2049:
                try {
                    LiveTextView liveTextView = (LiveTextView) mHolder.itemView;
                    String message;
                    // Text rows carry either a plain String or a TextPushBean; for the latter, its
                    // getMsg text is shown.
                    if (mBeans.get(position).data instanceof String) {
                        message = (String) mBeans.get(position).data;
                    } else {
                        message = ((TextPushBean) mBeans.get(position).data).getMsg();
                    }
                    liveTextView.setData(message, 2049);

                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 2050:
                try {
                    ImageBean imageBean = (ImageBean) mBeans.get(position).data;
                    ((ImagesBannerView) mHolder.itemView).setData(imageBean);

                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 2189:
                try {
                    LiveBarrageItemView liveBarrageItemView = (LiveBarrageItemView) mHolder.itemView;
                    // Along with its payload, the barrage view receives this adapter and the
                    // holder itself.
                    liveBarrageItemView.setData(this, mHolder, (LiveBarrageBean) mBeans.get(position).data );

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 2190:
                try {
                    MultiImageTextLinearLayout multiImageTextLinearLayout = (MultiImageTextLinearLayout) mHolder.itemView;
                    // Image-plus-text rows use the same ImageBean payload class as the image
                    // banner rows above.
                    multiImageTextLinearLayout.setData((ImageBean) mBeans.get(position).data);

                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 2180:
                try {
                    AudioLinearLayout audioLinearLayout = (AudioLinearLayout) mHolder.itemView;
                    // When a helper is set, the audio view gets the wrapping adapter, which is the
                    // one the mutation methods notify; otherwise it gets this adapter.
                    audioLinearLayout.setData(mHelper != null ? mHelper.getAdapter() : this, (Music) mBeans.get(position).data);

                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 2186:
                try {
                    ContentPushLinearLayout contentPushLinearLayout = (ContentPushLinearLayout) mHolder.itemView;
                    contentPushLinearLayout.setData((IMPushBean) mBeans.get(position).data);

                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 2056003:
            // Away and home formations share MatchCastView and differ only in the layout inflated
            // for them.
            case 2056002:
                try {
                    MatchCastView mMatchCastView = (MatchCastView) mHolder.itemView;
                    FormationBean formationBean = (FormationBean) mBeans.get(position).data;
                    mMatchCastView.setData(formationBean);

                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;

            case 2511:
                try {
                    LiveTextCatalogView liveTextCatalogView = (LiveTextCatalogView) mHolder.itemView;
                    // The raw List is passed without a check on its elements, as with the
                    // data-statistics case, and the same holds for the guide case below.
                    liveTextCatalogView.setData((List) mBeans.get(position).data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 3001:
                try {
                    MatchGuideView matchGuideView = (MatchGuideView) mHolder.itemView;
                    matchGuideView.setData((List) mBeans.get(position).data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2049002:
                try {
                    WordEntryLinearLayout wordEntryLinearLayout = (WordEntryLinearLayout) mHolder.itemView;
                    // The word entry view takes the whole LiveBean rather than only its payload.
                    wordEntryLinearLayout.setData(mBeans.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


        }
    }


    /**
     * Holder shared by all row types. Its only extra job is filling the optional source layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final FromSourceLayout mLayoutFromSource;

        public ViewHolder(View itemView) {
            super(itemView);

            // findViewById returns null when the layout has no layout_from_source view, and
            // setCommandData checks for that.
            mLayoutFromSource = (FromSourceLayout) itemView.findViewById(R.id.layout_from_source);
        }

        /**
         * Passes the bean and the hall flag to the source layout; for layouts without one it does
         * nothing.
         */
        void setCommandData(LiveBean bean, boolean isHall) {

            if (mLayoutFromSource != null) {
                mLayoutFromSource.setData(bean, isHall);
            }
        }
    }
}
