/*
 * Defines the contract between the live-match screen and its presenters. IAiBallView is what a
 * presenter calls to change the message list, scrolling, tips, the new-message badge and the
 * picture-in-picture overlay. AiBallPresenter is the abstract presenter, built on BasePresenter
 * typed to that view, that the screen drives for match setup, speech toggling, history paging and
 * activity results. A presenter receives the view, a Context and a SpeechSynthesizerPresenter at
 * construction and passes all three to BasePresenter.
 */
package com.braravex.deepcube.live.constract;

import android.content.Context;
import android.content.Intent;

import com.braravex.deepcube.live.bean.BRUrlBean;
import com.braravex.deepcube.live.bean.FastCommandSection;
import com.braravex.deepcube.live.bean.LiveBean;
import com.braravex.deepcube.live.bean.LiveVideoBean;
import com.braravex.deepcube.live.bean.MatchBean;
import com.braravex.deepcube.views.loadmore.HeadLoadMoreHelper;

import java.util.List;

public interface AiBallConstract {

    /**
     * Implemented by the screen. The presenters in this package call it from their handlers; for
     * example, a cached history page goes through notifyItemRangeInsertedHead and then
     * scrollToBottom.
     */
    interface IAiBallView {

        /**
         * @return 头部加载更多的Helper
         */
        HeadLoadMoreHelper getLoadMoreHelper();

        /**
         * 初始化View
         *
         * @param matchId 比赛ID
         */
        void initView(int matchId);

        /**
         * notifyItemRemoved刷新(通过增强 adapter中数据的具体位置)
         *
         * @param position adapter 中数据的具体位置
         */
        void notifyItemRemovedByAdapterPosition(int position);

        /**
         * notifyItemRemoved刷新(通过普通列表数据的具体位置)
         *
         * @param position 列表中数据的具体位置
         */
        void notifyItemRemovedByListPosition(int position);

        /**
         * notifyItemInserted 刷新
         */
        void notifyItemInserted(LiveBean liveBean, boolean isTemp);

        /**
         * notifyItemRangeInserted 刷新
         */
        void notifyItemRangeInserted(List<LiveBean> data, boolean isTemp);


        /**
         * notifyItemRangeInserted 刷新(插入到头部)
         */
        void notifyItemRangeInsertedHead(List<LiveBean> data);

        /**
         * 选择视屏源弹窗
         */
        void goPlay(LiveVideoBean lvb);

        /**
         * @return 语音解说开关状态
         */
        boolean isAllowReadSpeak();

        /**
         * 提示
         */
        void showTips(String tips);

        /**
         * 增强 "比赛未开始"文字提示View显示或隐藏
         *
         * @param isShow true 显示 false 隐藏
         */
        void showNoStartLayout(boolean isShow);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * 滚动到最底部
         */
        void scrollToBottom();


        /**
         * 刷新底部弹幕布局
         */
        void refreshBarrage(LiveBean userthread_info, boolean isAdd);

        /**
         * 判断ListView是否滑动到了末尾也就是最后一条
         * @param liveBeanList 列表数据
         * @return true拉到最底部，否则的话没有拉到最底部
         */
        boolean isScrollBottom(List<LiveBean> liveBeanList);

        /**
         * 滚动到指定位置
         * @param position 位置
         */
        void scrollToPosition(int position);

        /**
         * 显示新消息提示view
         * @param newNumber 新消息数量
         */
        void showNewsMsgView(int newNumber);

        /**
         * false 不应该显示新消息提示消息；true应该显示。
         */
        boolean isShowNewMsgNumber();

        /**
         * 取消显示新消息
         */
        void cancelNewsMsgView();

        /**
         * 更新画中画
         */
        void updateBRAnim(BRUrlBean brUrlBean);

        /**
         * Getter and setter pair for the quick-command item that the view holds.
         */
        FastCommandSection.ItemsBean getFastCommand();

        void setFastCommand(FastCommandSection.ItemsBean fastCommand);
    }

    /**
     * The constructor is package-private, so every concrete presenter must live in this package,
     * as the hall, live and live-view presenters do.
     */
    abstract class AiBallPresenter extends BasePresenter<IAiBallView> {
        AiBallPresenter(IAiBallView view, Context context, SpeechSynthesizerPresenter speechSynthesizerPresenter) {
            super(view, context, speechSynthesizerPresenter);
        }

        /**
         * 关闭比赛
         */
        public abstract void onExitMatch();

        /**
         * 开启 关闭语音
         */
        public abstract void changeSpeechState();

        /**
         * When question is non-empty, AiBallLivePresenter sends it as a user message shortly after
         * setup; the hall presenter ignores this call.
         */
        public abstract void setMatchInfo(MatchBean matchBean, String question);

        /**
         * @return 返回LiveBean的集合
         */
        public abstract List<LiveBean> getLiveBeans();

        /**
         * Pages older messages back in; AiBallLivePresenter reads them from the local database and
         * advances its page counter after each request.
         */
        public abstract void loadMore();

        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);


    }

}
