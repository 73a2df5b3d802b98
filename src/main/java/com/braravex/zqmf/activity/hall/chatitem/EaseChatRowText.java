/*
 * Renders one hall notice row whose content depends on msgType: 2305 shows text, 2306 shows an
 * image loaded from the message's img field, and 2309 shows a fixed label in place of the message
 * area. onFinishInflate looks up the views once; setUpView stores the message and switches
 * visibilities.
 */
package com.braravex.zqmf.activity.hall.chatitem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.bean.HallMsgBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

/**
 * 大厅公告
 */
public class EaseChatRowText extends BaseChatRow {

    private TextView contentView;
    private ImageView iv_chat_img;//显示图片

    private TextView tv_hall_into;//进入聊天室

    private RelativeLayout rl_send_msg;

    private HallMsgBean hallMsgBean;

    public EaseChatRowText(Context context) {
        super(context);
    }

    public EaseChatRowText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseChatRowText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 初始化view
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        tv_hall_into = (TextView) findViewById(R.id.tv_hall_into);
        iv_chat_img = (ImageView) findViewById(R.id.iv_chat_img);
        rl_send_msg = (RelativeLayout) findViewById(R.id.rl_send_msg);
    }

    /**
     * 设置数据
     *
     * @param message
     * @param position
     * @param adapter
     */
    public void setUpView(HallMsgBean message, int position, RecyclerView.Adapter adapter) {
        super.setUpView(message, position, adapter);
        hallMsgBean = message;

        // Each case sets the visibility of the views it uses; a msgType outside 2305, 2306 and
        // 2309 changes nothing, so the row keeps the visibilities and content from its previous
        // setup.
        switch (this.hallMsgBean.msgType) {
            case 2305:
                //文字消息
                iv_chat_img.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                rl_send_msg.setVisibility(View.VISIBLE);

                // findViewById returns null when the inflated layout has no view with this id, so
                // this view is only touched when present.
                if (tv_hall_into != null)
                    tv_hall_into.setVisibility(View.GONE);

                contentView.setText(hallMsgBean.content);
                break;
            case 2306:
                //图片消息
                contentView.setVisibility(View.GONE);
                iv_chat_img.setVisibility(View.VISIBLE);
                rl_send_msg.setVisibility(View.VISIBLE);

                if (tv_hall_into != null)
                    tv_hall_into.setVisibility(View.GONE);


                // Loads the image by URL from message.img into iv_chat_img, with alerts_default as
                // the fallback drawable.
                GlideImageUtil.getInstance().glideLoadImage(context, message.img, iv_chat_img, R.drawable.alerts_default);
                break;
            case 2309:
                tv_hall_into.setText("情报师-某某某");
                tv_hall_into.setVisibility(View.VISIBLE);
                // Hides the text and image container, so only the tv_hall_into label is visible
                // for this message type.
                rl_send_msg.setVisibility(View.GONE);
                break;
        }

    }
}
