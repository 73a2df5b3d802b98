/*
 * Lists matches grouped under title rows, with one row selectable as the current match and a check
 * box marking favourites. Binding hides a row's title when its newType equals the previous row's,
 * so the list must already be ordered with equal newType values together. Tapping a row's
 * attention area selects it through setSelectedPosition, informs onAtentionGameChangeListener and
 * redraws the list; tapping the check box only reports the requested favourite state.
 * setAttentionChange then flips the stored fav flag and either animates the box or rebinds the
 * row.
 */
package com.braravex.deepcube.live.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.deepcube.live.bean.MatchBean;
import com.braravex.xiaoning.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyAtentionContestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Backing list kept by reference; each bean's isSelected and fav flags are changed in place.
     */
    private List<MatchBean> mDataList;
    private final LayoutInflater mLayoutInflater;
    /**
     * Optional; with no listener set, both kinds of tap are ignored.
     */
    public onAtentionGameChangeListener mOnAtentionGameChangeListener;
    /**
     * Bean of the row before the one most recently bound past position 0; shared across binds.
     */
    private MatchBean lastMatchBean = null;

    public MyAtentionContestAdapter(Context context, List<MatchBean> dataList) {
        mContext = context;
        mDataList = dataList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setDataList(List<MatchBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Leaves only the bean at selectedPosition selected and clears the flag on all others; a
     * position outside the list clears every bean. The caller must redraw afterwards.
     */
    private void setSelectedPosition(int selectedPosition) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (i == selectedPosition) {
                mDataList.get(i).isSelected = true;
            } else {
                mDataList.get(i).isSelected = false;
            }
        }
    }

    private ArrayList<MatchBean> handleDataList(List<MatchBean> dataList) {
        ArrayList<MatchBean> newDataList = new ArrayList<>();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                MatchBean matchBean = dataList.get(i);
                matchBean.newType = matchBean.fav == 1 ? 100 : matchBean.gsm_league_id;
                newDataList.add(matchBean);
            }
            Collections.sort(newDataList);
        }
        return newDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_attention_contest, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SimpleHolder) {
            bindSimpleHolder((SimpleHolder) holder, position);
        }
    }

    private void bindSimpleHolder(SimpleHolder holder, final int position) {
        // A title is shown at position 0 and wherever newType differs from the previous row's. For
        // example newType values 100, 100, 7 show a title on rows 0 and 2 and hide it on row 1.
        if (position > 0 && position < mDataList.size()) {
            lastMatchBean = mDataList.get(position - 1);
        }
        MatchBean dataModel = mDataList.get(position);
        if (lastMatchBean != null && position != 0) {
            if (dataModel.newType == lastMatchBean.newType) {
                holder.mLl_title.setVisibility(View.GONE);
            } else {
                holder.mLl_title.setVisibility(View.VISIBLE);
            }
        } else {//第一个应该显示比赛或关注的title
            holder.mLl_title.setVisibility(View.VISIBLE);
        }
        holder.mTv_title.setText(dataModel.title);
        holder.tv_time.setText(String.valueOf(dataModel.minute) + "'");
        // The selected row highlights both its time and its attention area through the selected
        // state.
        holder.tv_time.setSelected(dataModel.isSelected);
        holder.mRl_attention.setSelected(dataModel.isSelected);
        // Home and away names are stacked on two lines, and the two scores are laid out the same
        // way.
        holder.tv_team.setText(dataModel.home_name + "\n" + dataModel.away_name);
        String[] scores = getScores(dataModel.score);
        // Without two score parts, tv_score is cleared.
        if (scores != null && scores.length >= 2) {
            holder.tv_score.setText(scores[0] + "\n" + scores[1]);
        } else {
            holder.tv_score.setText("");
        }
        holder.checkBox.setChecked(dataModel.fav == 1);
    }

    /**
     * Splits the score on ":", so "2:1" gives {"2","1"}; a null or empty score gives null rather
     * than an empty array.
     */
    public static String[] getScores(String score) {
        return !TextUtils.isEmpty(score) ? score.split(":") : null;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setAttentionChange(CheckBox checkBox, int position) {
        // Toggles fav between 0 and 1, turning any value other than 0 into 0.
        mDataList.get(position).fav = mDataList.get(position).fav == 0 ? 1 : 0;
        // Turning a favourite on with a box given checks that box directly and plays the bounce
        // without a rebind; turning it off, or with no box, rebinds the row so the box follows
        // fav.
        if (mDataList.get(position).fav == 1 && checkBox != null) {
            checkBox.setChecked(mDataList.get(position).fav == 1);
            startStarAnim(checkBox).start();
        } else {
            notifyItemChanged(position);
        }
    }

    /**
     * Returns, unstarted, a set that scales the box from 1.0 to 1.5 and back to 1.0 on both axes
     * at once over 800 ms with a bounce.
     */
    private AnimatorSet startStarAnim(CheckBox checkBox) {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(checkBox, "scaleX", 1.0f, 1.5f, 1.0f);
        scaleXAnim.setDuration(800);
        scaleXAnim.setInterpolator(new BounceInterpolator());

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(checkBox, "scaleY", 1.0f, 1.5f, 1.0f);
        scaleYAnim.setDuration(800);
        scaleYAnim.setInterpolator(new BounceInterpolator());

        set.play(scaleXAnim).with(scaleYAnim);
        return set;
    }


    public class SimpleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_time;
        public TextView tv_team;
        public ImageView iv_play;
        public TextView tv_score;
        public CheckBox checkBox;
        private LinearLayout mLl_title;
        private TextView mTv_title;
        private RelativeLayout mRl_attention;

        public SimpleHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_team = (TextView) itemView.findViewById(R.id.tv_team);
            iv_play = (ImageView) itemView.findViewById(R.id.iv_play);
            tv_score = (TextView) itemView.findViewById(R.id.tv_score);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            mLl_title = (LinearLayout) itemView.findViewById(R.id.ll_title);
            mTv_title = (TextView) itemView.findViewById(R.id.tv_title);
            mRl_attention = (RelativeLayout) itemView.findViewById(R.id.rl_attention);
            mRl_attention.setOnClickListener(this);
            checkBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.rl_attention) {
                MatchBean matchBean = mDataList.get(getAdapterPosition());
                // Tapping a row that is already selected does nothing. The flags are updated
                // before the callback so the listener sees the new selection, and
                // notifyDataSetChanged then rebinds every row so the previous row loses its
                // highlight.
                if (mOnAtentionGameChangeListener != null && !matchBean.isSelected) {
                    setSelectedPosition(getAdapterPosition());
                    mOnAtentionGameChangeListener.onGameChange(getAdapterPosition(), mDataList.get(getAdapterPosition()));
                    notifyDataSetChanged();
                }
            } else if (id == R.id.checkBox) {
                if (mOnAtentionGameChangeListener != null) {
                    MatchBean model = mDataList.get(getAdapterPosition());
                    // A click toggles a CheckBox by itself; resetting it to the stored fav keeps
                    // the box showing the saved state, while the requested new state (true
                    // whenever fav is not 1) goes to the listener.
                    checkBox.setChecked(model.fav == 1);
                    mOnAtentionGameChangeListener.onCheckChange(checkBox, model, model.fav != 1, getAdapterPosition());
                }
            }
        }
    }

    public void setOnAtentionGameChangeListener(onAtentionGameChangeListener onAtentionGameChangeListener) {
        mOnAtentionGameChangeListener = onAtentionGameChangeListener;
    }

    /**
     * onGameChange fires when a row becomes the selected one; onCheckChange passes the box, bean,
     * requested favourite state and position for a favourite toggle.
     */
    public interface onAtentionGameChangeListener {
        void onGameChange(int position, MatchBean matchBean);

        void onCheckChange(CheckBox checkBox, MatchBean matchBean, boolean isChecked, int position);
    }

}
