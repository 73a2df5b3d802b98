/*
 * Binds one HallContentBean to a list row for an intelligence item: its title, a thumbnail loaded
 * through GlideImageUtil, the author name, and a creation time converted by Tools.CountTime.
 * onFinishInflate must find the child views before any bind. The selector image follows the bean's
 * isSeletor flag. A click clears that flag and refreshes the adapter, or hands type and position
 * to the HallSelectorCallBack singleton.
 */
package com.braravex.zqmf.activity.hall.view;

import android.content.Context;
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

public class HallIntelligenceItemLayout extends LinearLayout {

    LinearLayout ll_hall_train;     //选择区域

    TextView tv_hall_train_time;    //发布时间

    TextView tv_hall_train_name;     //NAME

    ImageView iv_hall_topic;        //图片

    ImageView img_hall_selector;    //删除选择框

    ImageView iv_hall_arrow;        //箭头

    private View viewLine;

    TextView tv_hall_topic_content ;

    /**
     * Stored by every constructor; it is passed to the image loader on each bind.
     */
    private Context context;

    public HallIntelligenceItemLayout(Context context) {
        super(context);
        this.context=context;
    }

    public HallIntelligenceItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public HallIntelligenceItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    /**
     * Until this runs every view field is null, so binding must come after inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ll_hall_train= (LinearLayout) findViewById(R.id.ll_hall_train);
        tv_hall_topic_content = (TextView) findViewById(R.id.tv_hall_topic_content);
        tv_hall_train_time = (TextView) findViewById(R.id.tv_hall_train_time);
        tv_hall_train_name = (TextView) findViewById(R.id.tv_hall_train_name);
        iv_hall_topic = (ImageView) findViewById(R.id.iv_hall_topic);
        img_hall_selector = (ImageView) findViewById(R.id.img_hall_selector);
        iv_hall_arrow = (ImageView) findViewById(R.id.iv_hall_arrow);
        viewLine=findViewById(R.id.view_line);
    }


    /**
     * A null bean leaves the row untouched; type and position are used only by the click handler.
     */
    public void setHallContentBean(final HallContentBean mBean, final BaseAdapter mAdapter, final int type, final int position, boolean clickable){
        if (mBean!=null) {
            tv_hall_topic_content.setText(mBean.title);
            GlideImageUtil.getInstance().glideCircleLoadImage(context,mBean.img,iv_hall_topic,5,R.drawable.alerts_default);

            // Set on every bind so a reused row shows this bean's selection state.
            if(mBean.isSeletor){
                img_hall_selector.setSelected(true);
            }else{
                img_hall_selector.setSelected(false);
            }

            // create_time must match the yyyy-MM-dd HH:mm:ss pattern given here.
            // Tools.getStringToLong parses it to a long, and the text shown is whatever
            // Tools.CountTime makes of that value.
            tv_hall_train_time.setText(Tools.CountTime(Tools.getStringToLong(mBean.getCreate_time(), "yyyy-MM-dd HH:mm:ss")));
            tv_hall_train_name.setText(mBean.user_name);
            if(mBean.isSeletor){
                img_hall_selector.setSelected(true);
            }else{
                img_hall_selector.setSelected(false);
            }

            // With clickable false no listener is installed. The handler only ever clears
            // isSeletor, redrawing through the adapter when one was given; otherwise it reports
            // type and position to the shared callback.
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
