/*
 * Shows a list of matches in a RecyclerView, one row per MatchBean, with league, both teams,
 * score, a minute or start time and a favourite star. Taps on the row or the star are not acted on
 * here but reported through OnChoicenessMatchListener with the tapped position and bean.
 * setAttentionChange flips a bean's fav flag, rebinds that row and bounces the star when the match
 * becomes a favourite. The list given to the constructor or setDataList is kept by reference and
 * read by position when binding and handling clicks.
 */
package com.braravex.deepcube.live.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.deepcube.live.bean.MatchBean;
import com.braravex.deepcube.util.Tools;
import com.braravex.xiaoning.R;

import java.util.List;

public class MatchPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Backing list read by binding, clicks and setAttentionChange; it may be null, in which case
     * getItemCount reports zero rows.
     */
    private List<MatchBean> mDataList;
    private final LayoutInflater mLayoutInflater;
    /**
     * Optional; while unset, row and star taps do nothing.
     */
    private OnChoicenessMatchListener mOnChoicenessMatchListener;

    public void setOnChoicenessMatchListener(OnChoicenessMatchListener onChoicenessMatchListener) {
        mOnChoicenessMatchListener = onChoicenessMatchListener;
    }

    public MatchPopAdapter(Context context, List<MatchBean> dataList) {
        mContext = context;
        mDataList = dataList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setDataList(List<MatchBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new PopItemHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_pop_attention_match, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PopItemHolder) {
            ((PopItemHolder) holder).bindViewHolder(mDataList, position, mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setAttentionChange(ImageView ivAttention, int position) {
        // Toggles fav between 0 and 1, turning any value other than 0 into 0. With fav 0 it
        // becomes 1, the rebind marks the star selected and the bounce plays; with fav 1 it
        // becomes 0 and the row is only rebound.
        mDataList.get(position).fav = mDataList.get(position).fav == 0 ? 1 : 0;
        notifyItemChanged(position);
        if (mDataList.get(position).fav == 1 && ivAttention != null) {
            startStarAnim(ivAttention).start();
        }
    }

    /**
     * Builds, without starting, a set that scales the star from 1.0 to 1.5 and back to 1.0 on both
     * axes together over 800 ms with a bounce; the caller starts it.
     */
    private AnimatorSet startStarAnim(ImageView mIvStar) {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(mIvStar, "scaleX", 1.0f, 1.5f, 1.0f);
        scaleXAnim.setDuration(800);
        scaleXAnim.setInterpolator(new BounceInterpolator());

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(mIvStar, "scaleY", 1.0f, 1.5f, 1.0f);
        scaleYAnim.setDuration(800);
        scaleYAnim.setInterpolator(new BounceInterpolator());

        set.play(scaleXAnim).with(scaleYAnim);
        return set;
    }

    public class PopItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mTvTitle;
        public TextView mTvStartTime;
        public TextView mTvTime;
        public TextView mTvLeftTeam;
        public TextView mTvLeftSumScore;
        public TextView mTvTag;
        public TextView mTvRightSumScore;
        public TextView mTvRightTeam;
        public ImageView mIvStar;
        public RelativeLayout mRlAttention;
        private LinearLayout mLlItem;

        public PopItemHolder(View itemView) {
            super(itemView);
            mLlItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvStartTime = (TextView) itemView.findViewById(R.id.tv_start_time);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvLeftTeam = (TextView) itemView.findViewById(R.id.tv_left_team);
            mTvLeftSumScore = (TextView) itemView.findViewById(R.id.tv_left_sum_score);
            mTvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            mTvRightSumScore = (TextView) itemView.findViewById(R.id.tv_right_sum_score);
            mTvRightTeam = (TextView) itemView.findViewById(R.id.tv_right_team);
            mIvStar = (ImageView) itemView.findViewById(R.id.ivStar);
            mRlAttention = (RelativeLayout) itemView.findViewById(R.id.rl_attention);
            mLlItem.setOnClickListener(this);
            mIvStar.setOnClickListener(this);
        }


        /**
         * dataList and position are not read; every shown value comes from matchBean.
         */
        public void bindViewHolder(List<MatchBean> dataList, int position, MatchBean matchBean) {
            // For a status other than 3 or 1, the start time and ":" tag are shown and the minute
            // is hidden.
            if (matchBean.status == 3) {//正在比赛中
                mTvStartTime.setVisibility(View.INVISIBLE);
                mTvTime.setVisibility(View.VISIBLE);
                // A running match shows its minute with an apostrophe, so minute 67 gives "67'".
                mTvTime.setText(matchBean.minute + "'");
                mTvTag.setText(":");
            } else if (matchBean.status == 1) {//未开始
                mTvStartTime.setVisibility(View.VISIBLE);
                mTvTime.setVisibility(View.INVISIBLE);
                mTvStartTime.setText(matchBean.getStartTime());
                mTvTag.setText("VS");
            } else {
                mTvStartTime.setVisibility(View.VISIBLE);
                mTvTime.setVisibility(View.INVISIBLE);
                mTvStartTime.setText(matchBean.getStartTime());
                mTvTag.setText(":");
            }
            mTvTitle.setText(matchBean.league_name);
            mTvLeftTeam.setText(matchBean.home_name);
            mTvRightTeam.setText(matchBean.away_name);
            // The first score part goes to the home (left) side and the second to the away (right)
            // side; a null result or one with fewer than two parts shows 0 on both sides.
            String[] scores = Tools.getScores(matchBean.score);
            if (scores != null && scores.length >= 2) {
                mTvLeftSumScore.setText(scores[0]);
                mTvRightSumScore.setText(scores[1]);
            } else {
                mTvLeftSumScore.setText("0");
                mTvRightSumScore.setText("0");
            }
            // The star's selected state follows fav, so a rebind after setAttentionChange updates
            // the star.
            mIvStar.setSelected(matchBean.fav == 1);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // getAdapterPosition returns NO_POSITION when the holder no longer maps to a row, for
            // example while it is being removed; such taps are dropped so the list is never
            // indexed with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (id == R.id.ivStar) {
                if (mOnChoicenessMatchListener != null) {
                    MatchBean matchBean = mDataList.get(getAdapterPosition());
                    // isCare is the requested new state, the inverse of the current one: a match
                    // with fav 1 reports false, any other value reports true. The bean's fav is
                    // not changed here.
                    mOnChoicenessMatchListener.onCareSwitch(mIvStar, matchBean, matchBean.fav != 1, getAdapterPosition());
                }
            } else if (id == R.id.ll_item) {
                if (mOnChoicenessMatchListener != null) {
                    mOnChoicenessMatchListener.onMatchSwitch(getAdapterPosition(), mDataList.get(getAdapterPosition()));
                }
            }
        }
    }

    /**
     * Both callbacks receive the adapter position and the bean read from the backing list at that
     * position.
     */
    public interface OnChoicenessMatchListener {
        //关注切换
        void onCareSwitch(ImageView imageView, MatchBean matchBean, boolean isCare, int position);

        //比赛切换
        void onMatchSwitch(int position, MatchBean matchBean);
    }

}
