/*
 * Shows a message and a vertical stack of table views built from a trace-question payload. setData
 * reads the payload out of a LiveBean and sets the message text. It then matches the number of
 * child table views to the number of tables by removing extras, reusing existing children and
 * inflating new ones. Each child gets its table plus the bean's seq and the question. A missing or
 * empty table list removes every child and leaves the message text as it was.
 */
package com.braravex.deepcube.live.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.deepcube.live.bean.LiveBean;
import com.braravex.deepcube.live.bean.TableBean;
import com.braravex.deepcube.live.bean.TraceQuestionBean;
import com.braravex.xiaoning.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*直播交互表格*/
public class LiveFeedbackView extends RelativeLayout {

    private LinearLayout mLlContainer;
    private LinearLayout.LayoutParams mLayoutParams;
    private LayoutInflater mLayoutInflater;
    private TextView mTvContent ;

    public LiveFeedbackView(Context context) {
        this(context, null);
    }

    public LiveFeedbackView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveFeedbackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept for inflating new table views in setData.
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvContent =  (TextView) findViewById(R.id.tv_content);
        mLlContainer = (LinearLayout) findViewById(R.id.ll_container);
        mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each table view is added at full width and wrap height with a 10dp bottom gap, converted
        // to pixels by dip2px.
        mLayoutParams.bottomMargin = DeviceUtil.dip2px(getContext(), 10);
    }

    /**
     * 设置数据
     *
     * @param liveBean 集合数据
     */
    public void setData(LiveBean liveBean) {
        // liveBean.data must be a TraceQuestionBean or null; any other type throws
        // ClassCastException here.
        TraceQuestionBean traceQuestionBean = (TraceQuestionBean) liveBean.data;

        if (traceQuestionBean != null && traceQuestionBean.values != null && traceQuestionBean.values.size() > 0) {
                try {
                    mTvContent.setText(traceQuestionBean.msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            List<TableBean> tables = traceQuestionBean.values;
            int tableReuseCount = mLlContainer.getChildCount();
            // Extra children are trimmed from the end. With 5 existing views and 3 tables, 2 views
            // are removed from index 3 and views 0 to 2 are reused. With 2 existing and 4 tables,
            // 0 and 1 are reused and two new views are inflated.
            if (tables.size() < tableReuseCount) {
                mLlContainer.removeViews(tables.size(), tableReuseCount - tables.size());
            }

            for (int i = 0; i < tables.size(); i++) {
                FeedbackTilteLinearLayout feedbackTilteLinearLayout = null;
                if (i < tableReuseCount) {
                    feedbackTilteLinearLayout = (FeedbackTilteLinearLayout) mLlContainer.getChildAt(i);
                } else {
                    // The new view is inflated against this view but not attached, so it has no
                    // parent until the addView below. Reused children already have a parent, which
                    // is how the check below tells them apart. Every child of the container is
                    // expected to be a FeedbackTilteLinearLayout.
                    feedbackTilteLinearLayout = (FeedbackTilteLinearLayout) mLayoutInflater.inflate(R.layout.cubee_aiball_layout_feedback_title, LiveFeedbackView.this, false);
                }
                feedbackTilteLinearLayout.setData(traceQuestionBean.values.get(i), liveBean.seq, traceQuestionBean.question);
                if (feedbackTilteLinearLayout.getParent() == null) {
                    mLlContainer.addView(feedbackTilteLinearLayout, mLayoutParams);
                }
            }
        } else {
            //清除子集
            mLlContainer.removeAllViews();
        }

    }

    private SpannableString getKeyWordSpan(String data, String keystring) throws Exception {
        SpannableString spannable = new SpannableString(data);
        Pattern iswordpattern = Pattern.compile(keystring,
                Pattern.CASE_INSENSITIVE);
        dealPattern(spannable, iswordpattern, 0);
        return spannable;
    }

    private void dealPattern(SpannableString spannable, Pattern iswordpattern,
                             int flag) throws Exception {
        Matcher m_word = iswordpattern.matcher((CharSequence) spannable);
        while (m_word.find()) {
            String word;
            word = m_word.group();

            if (m_word.start() < flag)
                continue;

            int end = m_word.start() + word.length();
            spannable.setSpan(new UnderlineSpan(), m_word.start(), end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (end < spannable.length()) {
                dealPattern(spannable, iswordpattern, end);

            }
            return;
        }

    }

}
