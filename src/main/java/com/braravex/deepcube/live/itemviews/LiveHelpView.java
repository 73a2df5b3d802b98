/*
 * Renders one help message row: the message text, an avatar chosen by the type code, and a help
 * button. The button opens helpBean.link in WebViewActivity and posts an EventHelpBean on the
 * default EventBus. Views are looked up in onFinishInflate, so setData needs an inflated layout
 * and a non-null helpBean.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.deepcube.activity.WebViewActivity;
import com.braravex.deepcube.live.bean.EventHelpBean;
import com.braravex.deepcube.live.bean.HelpBean;
import com.braravex.deepcube.util.PersonSharePreference;
import com.braravex.xiaoning.R;

import de.greenrobot.event.EventBus;

public class LiveHelpView extends RelativeLayout {
    private TextView mText;
    private ImageView ivHead;
    private TextView tvHelp;
    private Context mContext;
    public LiveHelpView(Context context) {
        super(context);
        mContext= context;
    }

    public LiveHelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext= context;

    }

    public LiveHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext= context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mText = (TextView) findViewById(R.id.tv_title);
        ivHead= (ImageView) findViewById(R.id.iv_head);
        tvHelp = (TextView) findViewById(R.id.tvHelp);
    }

    public void setData(final HelpBean helpBean,int type) {
        mText.setText(helpBean.getMsg());

        // Type 9094 shows the error head but leaves the text color untouched, so a reused view
        // keeps whatever color it had before. Types 273 and 9093 load the user's stored image URL
        // as a circle at size 100, with the default player head as fallback, and use white text.
        // Every other type uses the default head and the default text color.
        if(type==9094){
            ivHead.setImageResource(R.drawable.cubee_aiball_head_error);
        }else if(type==273
                ||type==9093){
            GlideImageUtil.getInstance().glideCircleLoadImage(getContext(),
                    PersonSharePreference.getStringMes(mContext,PersonSharePreference.USER_IMG_URL),ivHead,100,R.drawable.cubee_aiball_icon_default_player_header);
            mText.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        }else{
            ivHead.setImageResource(R.drawable.cubee_aiball_head);
            mText.setTextColor(ContextCompat.getColor(getContext(),R.color.cubee_aiball_txt_default));
        }

        // The listener is replaced on each call, so the button always opens the link of the latest
        // helpBean.
        tvHelp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the help link and posts EventHelpBean, but only when
                // Tools.isValidClick() returns true.
                if(Tools.isValidClick()){
                    String url = helpBean.link;
                    WebViewActivity.show(mContext, url, "帮助", true, true);
                    EventBus.getDefault().post(new EventHelpBean());
                }

            }
        });

    }

}
