/*
 * Fills a feedback table: a heading with type and line count, three or four column titles, and one
 * FeedbackChildView row per item inside a child container. Rows already in the container are
 * reused by position, surplus rows are removed and missing ones are inflated, so repeated setData
 * calls don't rebuild everything. Each row gets an alternating background and a click handler that
 * sends the row's type, idx and the given seq through WSProtocolUtil. The constructor casts the
 * context to Activity, so it must be one.
 */
package com.braravex.deepcube.live.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.Tools;
import com.braravex.deepcube.live.bean.TableBean;
import com.braravex.deepcube.live.bean.TableItemBean;
import com.braravex.deepcube.util.WSProtocolUtil;
import com.braravex.xiaoning.R;

import java.util.List;

public class FeedbackTilteLinearLayout extends LinearLayout {
    private LayoutInflater mLayoutInflater;
    private TextView mTvTitleName;
    private TextView mTvTable0, mTvTable1, mTvTable2, mTvTable3;
    private LinearLayout mLlContainer;
    private Activity mActivity;
    public FeedbackTilteLinearLayout(Context context) {
        this(context,null);
    }

    public FeedbackTilteLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FeedbackTilteLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater=LayoutInflater.from(context);
        mActivity = (Activity) getContext();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvTitleName=findViewById(R.id.tv_title_name);
        mTvTable0=findViewById(R.id.tv_table0);
        mTvTable1=findViewById(R.id.tv_table1);
        mTvTable2=findViewById(R.id.tv_table2);
        mTvTable3=findViewById(R.id.tv_table3);
        mLlContainer=findViewById(R.id.ll_container);
    }


    public void setData(TableBean tableBean, String seq, String keyword){
        List<TableItemBean> rowList = tableBean.items;
        if (rowList != null && rowList.size() > 0) {
            mTvTitleName.setText(tableBean.type + "  (" + tableBean.line + ")");

            // A four-title table shows titles 0 to 3 in order; otherwise column 2 is hidden and
            // the third title moves to column 3, so title must hold at least three entries.
            mTvTable2.setVisibility(tableBean.title.size() == 4 ? View.VISIBLE : View.INVISIBLE);
            mTvTable0.setText(tableBean.title.get(0));
            mTvTable1.setText(tableBean.title.get(1));
            mTvTable2.setText(mTvTable2.getVisibility() == View.VISIBLE ? tableBean.title.get(2) : "");
            mTvTable3.setText(mTvTable2.getVisibility() == View.VISIBLE ? tableBean.title.get(3) : tableBean.title.get(2));

            int size = rowList.size();
            int itemReuseCount = mLlContainer.getChildCount();

            // With 5 existing rows and 3 items, rows 3 and 4 are removed and the first three are
            // kept for reuse.
            if (size < itemReuseCount) {
                mLlContainer.removeViews(size, itemReuseCount - size);
            }

            for (int index = 0; index < rowList.size(); index++) {
                FeedbackChildView feedBackChildView;
                if (index < itemReuseCount) {
                    // The cast expects every child of the container to be a FeedbackChildView.
                    feedBackChildView = (FeedbackChildView) mLlContainer.getChildAt(index);
                } else {
                    // Inflated with this as parent only to get layout params; it is not attached
                    // here.
                    feedBackChildView = (FeedbackChildView) mLayoutInflater.inflate(R.layout.cubee_aiball_item_feedback_child, this, false);
                }
                TableItemBean tableItemBean = rowList.get(index);
                // Rows at even 1-based positions are transparent and the others tinted, so index 0
                // is tinted and index 1 is clear.
                if ((index + 1) % 2 == 0)
                    feedBackChildView.setBackgroundColor(Color.TRANSPARENT);
                else
                    feedBackChildView.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white_1a));
                feedBackChildView.setData(tableItemBean,tableBean.type, tableBean.title.size(),keyword);
                // Setting a new listener replaces the one from a reused row's earlier data, so a
                // click sends the current item's values.
                setItemClickEvent(feedBackChildView,tableBean.type,tableItemBean.idx,seq);
                // Reused rows already have the container as parent; only new ones are added,
                // appended after them in order.
                if (feedBackChildView.getParent() == null)
                    mLlContainer.addView(feedBackChildView);
            }
        } else {
            // With no items all rows are removed, while the heading and column titles keep their
            // previous texts.
            mLlContainer.removeAllViews();
        }
    }

    private void setItemClickEvent(View view, final String type, final int idx, final String ack) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends message 277 with type, idx and seq as ack, only when
                // Tools.isValidClick() returns true.
                if (Tools.isValidClick()) {
                    new WSProtocolUtil.Builder(277).params("type", type).params("idx", idx).params("ack", ack).build().send();
                }
            }
        });
    }

}
