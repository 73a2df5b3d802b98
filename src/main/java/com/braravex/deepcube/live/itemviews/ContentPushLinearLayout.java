/*
 * Shows one IM push message: the text is coloured by DeepCubeStrUtil using the bean's colour. A
 * divider and a match-name arrow appear only when the pushed match differs from the match ID
 * stored in PersonSharePreference.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.deepcube.live.bean.IMPushBean;
import com.braravex.deepcube.util.DeepCubeStrUtil;
import com.braravex.deepcube.util.PersonSharePreference;
import com.braravex.xiaoning.R;

/**
 * IM消息推送
 */
public class ContentPushLinearLayout extends LinearLayout {

    private TextView tvContent;
    private TextView tv_right_arrow;
    private View v_line;
    /**
     * Assigned in every constructor; the chained constructors store the same context again.
     */
    private Context mContext;

    public ContentPushLinearLayout(Context context) {
        this(context, null);
        mContext = context;
    }

    public ContentPushLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public ContentPushLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvContent = (TextView) findViewById(R.id.tv_content);
        tv_right_arrow = (TextView)findViewById(R.id.tv_right_arrow);
        v_line = findViewById(R.id.v_line);
    }

    public void setData(IMPushBean imPushBean) {

        if (imPushBean != null) {
            // The stored match ID is compared with the push's match_id after StrUtil.toInt
            // conversion; equal means the push is about the current match, so the arrow and
            // divider are hidden.
            int nowliveMatchId= PersonSharePreference.getMatchId(mContext);
            if(nowliveMatchId == StrUtil.toInt(imPushBean.getMatchInfo().getMatch_id())){
                v_line.setVisibility(GONE);
                tv_right_arrow.setVisibility(GONE);
            }else{
                v_line.setVisibility(VISIBLE);
                tv_right_arrow.setVisibility(VISIBLE);
                // The match name is only written in this branch; when hidden, the arrow keeps
                // whatever text it had before.
                tv_right_arrow.setText(imPushBean.getMatchInfo().getMatch_name());
            }
            // The message and its colour come from the same bean and are combined by
            // DeepCubeStrUtil into the displayed text.
            tvContent.setText(DeepCubeStrUtil.setStrGroupColors(imPushBean.getMsg(), imPushBean.getColor()));
            tv_right_arrow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }


}
