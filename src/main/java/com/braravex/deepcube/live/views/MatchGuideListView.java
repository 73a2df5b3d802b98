/*
 * A non-scrolling vertical list: each guide item becomes an inflated row with an icon, title and
 * content, and tapping a row sends its keyword as plain text through AppJumpUtil. setDatas stores
 * the list and rebuilds it. Nothing is recycled, so each rebuild removes all children and inflates
 * every row again.
 */
package com.braravex.deepcube.live.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.deepcube.live.bean.MatchGuideBean;
import com.braravex.deepcube.util.AppJumpUtil;
import com.braravex.xiaoning.R;

import java.util.ArrayList;
import java.util.List;

public class MatchGuideListView extends LinearLayout {
    private List<MatchGuideBean> mDatas;
    private LayoutInflater mLayoutInflater;

    public MatchGuideListView(Context context) {
        this(context, null);
    }

    public MatchGuideListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchGuideListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setDatas(List<MatchGuideBean> datas) {
        // A null list becomes an empty one, so the rebuild below just clears the rows.
        mDatas = datas == null ? new ArrayList<MatchGuideBean>() : datas;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        removeAllViews();

        if (mDatas != null && mDatas.size() != 0) {
            LayoutParams layoutParams = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Orientation is set only when there is at least one row.
            setOrientation(LinearLayout.VERTICAL);

            for (int i = 0; i < mDatas.size(); i++) {
                final int index = i;
                View convertView = getView(index);

                if (convertView == null) {
                    throw new NullPointerException("listview item layout is null, please check getView()...");
                }
                // Each row is added at its own index with full width and wrap height. The layout
                // was inflated with no parent, so these params are the ones the row gets.
                addView(convertView, index, layoutParams);

            }

        }

    }

    private View getView(final int position) {
        View convertView;
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(getContext());
        }

        convertView = mLayoutInflater.inflate(R.layout.cubee_aiball_guide_item, null, false);

        // Rows alternate background colours: even positions, starting with the first, get
        // gray_ededed and odd ones gray_f4f4f4.
        convertView.setBackgroundResource(position % 2 == 0 ? R.color.gray_ededed : R.color.gray_f4f4f4);

        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);

        TextView tvContent = (TextView) convertView.findViewById(R.id.tv_content);

        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);

        MatchGuideBean matchGuideBean = mDatas.get(position);

        GlideImageUtil.getInstance().glideCircleLoadImageNoStyle(getContext(), matchGuideBean.img, ivIcon, 0);

        tvTitle.setText(matchGuideBean.title);
        tvContent.setText(matchGuideBean.content);

        // The keyword is read from mDatas at tap time, not when the row is built.
        convertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppJumpUtil.sendPlainText(mDatas.get(position).keyword, false);
            }
        });

        return convertView;

    }


}
