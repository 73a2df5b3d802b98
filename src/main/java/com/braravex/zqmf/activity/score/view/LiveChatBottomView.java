/*
 * Bottom bar of the live chat with a follow icon and a chat entry. setMatchBean stores the match
 * and sets the icon from its follow flag, and setAttImg can also be called alone to change the
 * icon; tapping the chat entry opens the comments of the stored match.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ScroeDetailCommentsActivity;
import com.braravex.zqmf.bean.MatchBaseBean;

/**
 * Bottom bar of the match detail's live chat: the match's follow state and an entry that opens
 * the match comments.
 */
public class LiveChatBottomView extends LinearLayout implements View.OnClickListener {

    private ImageView iv_match_focus;
    /**
     * Stays null until setMatchBean, and the click handler checks it before use.
     */
    private MatchBaseBean matchBean;

    public LiveChatBottomView(Context context) {
        this(context, null);
    }

    public LiveChatBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.live_chat_bottom_view, this, true);
        iv_match_focus = (ImageView) findViewById(R.id.iv_match_focus);
        TextView tv_chat_input = (TextView) findViewById(R.id.tv_chat_input);
        // Only the chat entry is listened to here; the follow icon gets no click handler in this
        // view.
        tv_chat_input.setOnClickListener(this);
    }

    /**
     * The bean must be non-null, since its follow flag is read at once.
     */
    public void setMatchBean(MatchBaseBean bean) {
        matchBean = bean;
        // A flag of 1 maps to type 1, the followed icon; any other value maps to 2, the unfollowed
        // one.
        setAttImg(bean.getIs_focus() == 1 ? 1 : 2);
    }

    /** 1 shows the followed icon, any other value the unfollowed one. */
    public void setAttImg(int type) {
        iv_match_focus.setImageResource(type == 1 ? R.drawable.match_focus : R.drawable.match_un_focus);
    }

    @Override
    public void onClick(View v) {
        // A tap before setMatchBean, or in a context that is not an Activity, does nothing.
        if (matchBean != null && getContext() instanceof Activity) {
            // Opens the comments with the match's GSM id.
            ScroeDetailCommentsActivity.show((Activity) getContext(), matchBean.getGsm_match_id(), -1, -1);
        }
    }
}
