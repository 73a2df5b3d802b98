/*
 * Shows a match's list of train entries inside a scrolling page and routes taps on them to forum
 * pages, a train flow or a login screen. setDataForView must be called after inflation: it copies
 * the match fields, builds the TrainOpenAdapter, installs the tap handler and then fills the list
 * through getTrainData. A tap is gated by Tools.LongSpace, checked against login state, and handed
 * to skip, which opens a forum topic or intro page for type "2" entries and a TrainClickListener
 * for the rest. skip also registers the view with HallSelectorCallBack so that onSeleotrCallBack
 * can reopen the intro page for the last tapped entry, and onDetachedFromWindow removes that
 * registration. postPlayer sends a player request and, on code "9004", opens TrainActivity and
 * posts a TrainEventBean.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.hall.HallSelectorCallBack;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.score.adapter.TrainOpenAdapter;
import com.braravex.zqmf.activity.score.bean.TrainListBean;
import com.braravex.zqmf.activity.train.TrainActivity;
import com.braravex.zqmf.activity.train.TrainClickListener;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.eventbus.TrainEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.ListViewForScrollView;
import com.braravex.zqmf.views.MyShoopdailog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONObject;

public class MagicTrainItemsView extends LinearLayout implements View.OnClickListener ,HallSelectorCallBack.HallSeleotrCallBack {

    private ListViewForScrollView trainlistview;

    private Context mContext;

    /**
     * Copied from match_bean in setDataForView; mMatchID is later sent by both skip and
     * postPlayer.
     */
    private String mMatchID;
    private String mLottery_id;
    private String is_mf;
    private String mStatus;
    /**
     * Filtered entries shown by the adapter; onItemClick indexes it directly by list position, so
     * it must stay the same list the adapter was given.
     */
    private ArrayList<TrainListBean.traonListBean> trainListBeans = new ArrayList<>();
    private TrainOpenAdapter trainOpenAdapter;
    private Activity myActivity;
    /**
     * Time of the previous tap, compared with the current time by Tools.LongSpace to gate repeated
     * taps.
     */
    private long last_time;
    /**
     * Entry most recently tapped; skip and onSeleotrCallBack both read it.
     */
    private TrainListBean.traonListBean trainlbean;
    private MatchBaseAllBean match_bean;

    private MyShoopdailog dialogBy;


    public MagicTrainItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        initview();
    }

    public MagicTrainItemsView(Context context) {
        super(context);
        this.mContext = context;

        initview();
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this view;
     * trainlistview is only set here, so setDataForView depends on this running first.
     */
    public void initview() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.magic_train_info_items, this, true);
        initNeckView(view);
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * 初始化控件
     */
    private void initNeckView(View view) {

        trainlistview = view.findViewById(R.id.trainlistview);


    }


    public void setDataForView(final Activity activity, final TrainListBean list, MatchBaseAllBean match_bean) {
        myActivity = activity;
        this.match_bean = match_bean;

        // If getData() is null the first call throws, the exception is printed, and all four
        // fields keep their earlier values (null on the first call).
        try {
            mMatchID = match_bean.getData().getGsm_match_id();
            mStatus = match_bean.getData().getStatus();
            mLottery_id = match_bean.getData().getLottery_id();
            is_mf = match_bean.getData().getIs_zqmf();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new adapter is built on every call, so calling setDataForView again replaces the
        // previous adapter and tap handler.
        trainOpenAdapter = new TrainOpenAdapter(myActivity, 0);
        trainlistview.setAdapter(trainOpenAdapter);
        trainlistview.setFocusable(false);
        trainlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // The entry is recorded before the tap gate, so even a rejected tap changes
                // trainlbean.
                trainlbean = trainListBeans.get(position);
                // Both branches stamp last_time, so the gap is always measured from the previous
                // tap, whether it was accepted or rejected.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();

                    // When logged out, the login screen is shown first; on success skip is posted
                    // to the activity's UI thread, and on failure nothing happens.
                    if (!PersonSharePreference.isLogInState(activity)) {
                        LoginActivity.show(activity, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        skip(position);
                                    }
                                });

                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    } else {
                        skip(position);
                    }
                } else {
                    last_time = System.currentTimeMillis();
                }

            }

        });
        getTrainData(list);
    }

    private void skip(int position) {
        // Registration lets onSeleotrCallBack fire later; it is undone in onDetachedFromWindow.
        HallSelectorCallBack.getInst().addUserLoginObserverAction(this);
        if (trainlbean.getType() != null && trainlbean.getType().equals("2") ) {

            // && binds tighter than ||, so this reads as join_type "4", or is_auth non-empty and
            // above zero; for example join_type "1" with is_auth "3" opens the topic page, while
            // is_auth "0" falls to the intro page with the entry id.
            if (trainlbean.getJoin_type() != null && trainlbean.getJoin_type().equals("4") || StrUtil.isNotEmpty(trainlbean.getIs_auth())&& StrUtil.toInt(trainlbean.getIs_auth())>0){
                MyWebViewForumActivity.show(myActivity, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_topic,"","","","1",PersonSharePreference.getUserLogInId(),trainlbean.getTopic_id());
            }else {
                MyWebViewForumActivity.show(myActivity, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_intro,"","",trainlbean.getId(),"1",PersonSharePreference.getUserLogInId());
            }

        }else{
            // The position is sent 1-based as text, so the first row (position 0) is sent as "1".
            new TrainClickListener(myActivity,trainlbean.getId(),mMatchID,""+(position+1),"").onClick();
        }
    }


    /**
     * Clears the list, keeps only entries whose pattern_text is empty, hands them to the adapter
     * with the match's mofang fee, and hides the list when none remain; a null list or match data
     * is caught, which can leave the list cleared without the adapter being updated.
     */
    private void getTrainData(TrainListBean list) {
        try {

            if (trainListBeans.size() > 0) {
                trainListBeans.clear();
            }
            for (int i = 0; i < list.getData().size(); i++) {
                if(TextUtils.isEmpty(list.getData().get(i).getPattern_text())) {
                    trainListBeans.add(list.getData().get(i));
                }
            }
            trainOpenAdapter.setList(trainListBeans,match_bean.getData().getMofang_fee());

            if(trainListBeans.size()<1){
                trainlistview.setVisibility(GONE);
            }else{
                trainlistview.setVisibility(VISIBLE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }






    /**
     * A failing put is swallowed, so the request is still sent with whatever fields were added
     * before it.
     */
    public void postPlayer(final String dealer_id,String playerCost,final String floor) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("user_id",PersonSharePreference.getUserLogInId());
            jsonObject.put("dealer_id",dealer_id);
            jsonObject.put("floor",floor);
            jsonObject.put("player_cost",playerCost);
            jsonObject.put("match_id",mMatchID);
        }catch (Exception e){

        }
        new VolleyTask(myActivity, AppIntefaceUrlConfig.TRAIN_POSTPLAYER).initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    JSONObject json=new JSONObject(result);
                    // Only msg_code "9004" produces a visible result; any other code is ignored,
                    // and a missing msg_code throws inside the try and is only printed.
                    if (json.getString("msg_code").equals("9004")){
                        String msg= json.optString("msg");
                        Tips.showTips(myActivity,msg);
                        TrainActivity.show(myActivity,dealer_id,mMatchID,0);
                        EventBus.getDefault().post(new TrainEventBean());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(myActivity,error.getMessage());
            }
        });
    }




    @Override
    public void onSeleotrCallBack(int flag, int item) {
        MyWebViewForumActivity.show(myActivity, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_intro,"","",trainlbean.getId(),"1",PersonSharePreference.getUserLogInId());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        HallSelectorCallBack.getInst().removeUserLoginObserverAction(this);
    }
}
