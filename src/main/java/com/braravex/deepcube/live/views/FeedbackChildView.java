/*
 * Shows one table row of up to four text columns, filling columns one to three from different
 * fields of the row depending on the table type. setData relies on the four text views found in
 * onFinishInflate. The two span helpers underline every non-overlapping, case-insensitive match of
 * a pattern, walking left to right by recursion.
 */
package com.braravex.deepcube.live.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.deepcube.live.bean.TableItemBean;
import com.braravex.xiaoning.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackChildView extends LinearLayout {
    private TextView mTvTable0,mTvTable1,mTvTable2,mTvTable3;
    public FeedbackChildView(Context context) {
        this(context,null);
    }

    public FeedbackChildView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FeedbackChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvTable0=findViewById(R.id.tv_table0);
        mTvTable1=findViewById(R.id.tv_table1);
        mTvTable2=findViewById(R.id.tv_table2);
        mTvTable3=findViewById(R.id.tv_table3);
    }

    public void setData(TableItemBean tableBean,String type,int columns, String keyword){
        // Column 2 shows only in four-column tables; INVISIBLE keeps its space in the layout.
        mTvTable2.setVisibility(columns==4? View.VISIBLE: View.INVISIBLE);

        // An exception while setting the name is printed, and the other columns are still filled.
        try {
            mTvTable0.setText(tableBean.name);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A type string other than the three listed keeps -1, and then no column past the first is
        // changed.
        int keyType=-1;
        switch (type) {
            case "球队":
                keyType=1;
                break;
            case "人员":
                keyType=0;
                break;
            case "球场":
                keyType=2;
                break;
        }
        switch (keyType) {
            case 0:
                mTvTable1.setText(tableBean.pos);
                // A number of 0 shows as "-".
                mTvTable2.setText(tableBean.number==0? "-":String.valueOf(tableBean.number));
                mTvTable3.setText(tableBean.club);
                break;
                case 1:
                    mTvTable1.setText(tableBean.league);
                    mTvTable3.setText(tableBean.time);
                    break;
                case 2:
                    mTvTable1.setText(tableBean.club);
                    mTvTable3.setText(tableBean.time);
                    break;
        }
    }

    //    多个关键字存在情况处理
    private SpannableString getKeyWordSpan(String str,String patterStr) throws Exception {
        SpannableString spannableString = new SpannableString(str);
        Pattern patten = Pattern.compile(patterStr, Pattern.CASE_INSENSITIVE);
        dealPattern(spannableString,patten,0);
        return spannableString;
    }

    private void dealPattern(SpannableString spannableString,Pattern patten,int start) throws Exception {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            if (matcher.start() < start)
                continue;
            int end = matcher.start() + key.length();
            // After underlining the first match at or after start, a new call searches on from its
            // end and the loop stops. For "abab" and the pattern "ab", the call from 0 underlines
            // 0 to 2, and the call from 2 underlines 2 to 4. A match ending at the string's end
            // makes no further call.
            spannableString.setSpan(new UnderlineSpan(), matcher.start(), end, 33);
            if (end < spannableString.length()){
                dealPattern(spannableString,patten,end);
            }
            break;
        }
    }
}
