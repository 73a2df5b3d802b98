/*
 * Binds one HallContentBean to a list row for a train item, showing its create_time and content as
 * received plus its certificate count. Every constructor casts the context to Activity, so the
 * view must be created with an Activity context or construction throws ClassCastException. The
 * selector image follows the bean's isSeletor flag. A click clears that flag and refreshes the
 * adapter, or hands type and position to the HallSelectorCallBack singleton.
 */
package com.braravex.zqmf.activity.hall.view;

import android.app.Activity;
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
import com.braravex.zqmf.views.MyShoopdailog;

public class HallTrainItemLayout extends LinearLayout {

    LinearLayout ll_hall_train;     //选择区域

    TextView tv_hall_time;    //创建时间

    TextView tv_hall_train_number;

    TextView tv_hall_tag;

    TextView tv_hall_train_home;     //内容

    ImageView img_hall_selector;    //删除选择框

    ImageView iv_hall_arrow;        //箭头

    private View viewLine;

    private String mMatchID;

    private Context context;

    /**
     * Replaced on each non-null bind, at the same time as mMatchID is read from it.
     */
    private HallContentBean mBean;

    private long last_time;

    private MyShoopdailog dialogBy;

    private Activity myActivity;

    public HallTrainItemLayout(Context context) {
        super(context);
        this.context=context;
        this.myActivity=((Activity)context);
    }

    public HallTrainItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        this.myActivity=((Activity)context);
    }

    public HallTrainItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        this.myActivity=((Activity)context);
    }


    /**
     * Until this runs every view field is null, so binding must come after inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ll_hall_train= (LinearLayout) findViewById(R.id.ll_hall_train);
        tv_hall_train_home = (TextView) findViewById(R.id.tv_hall_train_home);
        tv_hall_time = (TextView) findViewById(R.id.tv_hall_time);
        tv_hall_train_number = (TextView) findViewById(R.id.tv_hall_train_number);
        tv_hall_tag = (TextView) findViewById(R.id.tv_hall_tag);
        img_hall_selector = (ImageView) findViewById(R.id.img_hall_selector);
        iv_hall_arrow = (ImageView) findViewById(R.id.iv_hall_arrow);
        viewLine=findViewById(R.id.view_line);
    }


    /**
     * A null bean leaves the row and the stored bean unchanged. create_time is shown as raw text
     * with no parsing.
     */
    public void setHallContentBean(final HallContentBean mBean, final BaseAdapter mAdapter, final int type, final int position, boolean clickable){
        if (mBean!=null) {
            this.mBean=mBean;
            mMatchID=mBean.getGsm_match_id();
            tv_hall_time.setText(mBean.create_time);
            tv_hall_train_home.setText(mBean.content);
            // A certificate_num of 3 shows as "X3".
            tv_hall_train_number.setText("X" + mBean.certificate_num);
            // Set on every bind so a reused row shows this bean's selection state.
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

    public void showHallArrow() {
        if(iv_hall_arrow!=null){
            iv_hall_arrow.setVisibility(VISIBLE);
        }
    }

}
