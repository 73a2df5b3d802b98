/*
 * Binds one HallContentBean to a list row for a topic item: end time, content text, a price with a
 * coin icon or a free label, a certificate count, and a thumbnail loaded through GlideImageUtil.
 * onFinishInflate must find the child views before binding. The selector image follows the bean's
 * isSeletor flag. A click clears that flag and refreshes the adapter, or hands type and position
 * to the HallSelectorCallBack singleton.
 */
package com.braravex.zqmf.activity.hall.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.HallSelectorCallBack;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;

public class HallTopicItemLayout extends LinearLayout {


    LinearLayout ll_hall_train;     //选择区域

    TextView tv_hall_time;    //结束时间

    TextView tv_hall_train_number;

    TextView tv_hall_tag;

    TextView tv_hall_train_home;     //价格

    ImageView iv_hall_topic;        //图片

    ImageView img_hall_selector;    //删除选择框

    ImageView iv_hall_arrow;        //箭头

    TextView tv_hall_topic_content ;

    private View viewLine;

    private Context context;

    public HallTopicItemLayout(Context context) {
        super(context);
        this.context=context;
    }

    public HallTopicItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public HallTopicItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    /**
     * Until this runs every view field is null, so setHallContentBean must come after inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ll_hall_train= (LinearLayout) findViewById(R.id.ll_hall_train);
        tv_hall_topic_content = (TextView) findViewById(R.id.tv_hall_topic_content);
        tv_hall_time = (TextView) findViewById(R.id.tv_hall_time);
        tv_hall_train_number = (TextView) findViewById(R.id.tv_hall_train_number);
        tv_hall_tag = (TextView) findViewById(R.id.tv_hall_tag);
        tv_hall_train_home = (TextView) findViewById(R.id.tv_hall_train_home);
        img_hall_selector = (ImageView) findViewById(R.id.img_hall_selector);
        iv_hall_topic = (ImageView) findViewById(R.id.iv_hall_topic);
        iv_hall_arrow = (ImageView) findViewById(R.id.iv_hall_arrow);
        viewLine=findViewById(R.id.view_line);
    }


    /**
     * A null bean leaves the row untouched. topic_end_time and content are shown exactly as
     * received.
     */
    public void setHallContentBean(final HallContentBean mBean, final BaseAdapter mAdapter, final int type, final int position, boolean clickable){
        if (mBean!=null) {
            tv_hall_time.setText(mBean.topic_end_time);
            tv_hall_topic_content.setText(mBean.content);

            // The cost is shown only when it is non-null and accepted by Tools.matchNumber; it
            // then gets the coin drawable on the right, 5 pixels from the text. Anything else
            // shows the fixed free label and clears the drawable, so a reused row loses an earlier
            // icon.
            if (mBean.player_cost != null && Tools.matchNumber(mBean.getPlayer_cost())){
                tv_hall_train_home.setText(mBean.player_cost);
                tv_hall_train_home.setCompoundDrawablePadding(5);//与文本的距离
                tv_hall_train_home.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(context, R.drawable.ic_huanhu_money), null);
            } else {
                tv_hall_train_home.setText("免费");
                tv_hall_train_home.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // A certificate_num of 3 shows as "X3".
            tv_hall_train_number.setText("X" + mBean.certificate_num);
            GlideImageUtil.getInstance().glideCircleLoadImage(context,mBean.img,iv_hall_topic,5,R.drawable.alerts_default);


            // Set on every bind so a reused row shows this bean's selection state.
            if(mBean.isSeletor){
                img_hall_selector.setSelected(true);
            }else{
                img_hall_selector.setSelected(false);
            }

            // With clickable false no listener is installed. The handler only ever clears
            // isSeletor, redrawing the list through the adapter when one was given; otherwise it
            // reports type and position to the shared callback.
            if (clickable) {
                this.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mBean.isSeletor){
                            mBean.isSeletor=false;
                            if(mAdapter!=null){
                                mAdapter.notifyDataSetChanged();
                            }
                        }else {
                            HallSelectorCallBack.getInst().onLoginSuccess(type,position);
                        }
                    }
                });
            }
        }

    }

    /**
     * Hides the selection area and divider line; does nothing when the area is absent from the
     * layout.
     */
    public void hideLayoutSelector() {
        if(ll_hall_train!=null){
            ll_hall_train.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * Skips silently when the layout has no arrow view.
     */
    public void showHallArrow() {
        if(iv_hall_arrow!=null){
            iv_hall_arrow.setVisibility(VISIBLE);
        }
    }
}
