/*
 * A horizontal row of four answer buttons for a quiz item, bound from a LiveBean whose data is a
 * QAInteractiveBean. setData labels one button per option, hides the unused ones and, when the
 * bean already records an answer (isQA with type 2), marks the user's choice and the correct one.
 * A click on an unanswered question stores the button's position in index and calls requestData,
 * which posts that option's params and updates the same bean from the reply. A type 1 reply is
 * posted on the EventBus and may be cached. A type 2 reply stores both choices, recolors the
 * buttons if this view still shows that question, and writes the bean back to the database.
 */
package com.braravex.deepcube.live.itemviews;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.braravex.commonlib.net.okgo.DataTaskListener;
import com.braravex.commonlib.net.okgo.TaskError;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.deepcube.config.LiveDataSplit;
import com.braravex.deepcube.greendao.DBManager;
import com.braravex.deepcube.http.RequestTask;
import com.braravex.deepcube.live.bean.LiveBean;
import com.braravex.deepcube.live.bean.QAInteractiveBean;
import com.braravex.deepcube.live.bean.QAOptions;
import com.braravex.deepcube.live.bean.QARequest;
import com.braravex.xiaoning.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QAButtonViewGroup extends LinearLayout {

    private LiveBean liveBean;
    /**
     * Points at the bound bean's option list; requestData reads the clicked option's params from
     * it.
     */
    private List<QAOptions> options;
    private QAInteractiveBean interactiveBean;
    private ArrayList<Button> mButtons = new ArrayList<>();
    /**
     * Position of the last clicked option, written by the click listener just before requestData
     * reads it.
     */
    private int index;

    public QAButtonViewGroup(@NonNull Context context) {
        this(context, null);
    }

    public QAButtonViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this view, and its four buttons are kept in display order, so an
     * option's position is also its button's position in mButtons; a question therefore needs at
     * most four options.
     */
    public QAButtonViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater mlayoutInflater = LayoutInflater.from(context);
        mlayoutInflater.inflate(R.layout.cubee_aiball_layout_horizontal_button, this);
        Button btn1 = (Button) findViewById(R.id.btn_one);
        Button btn2 = (Button) findViewById(R.id.btn_two);
        Button btn3 = (Button) findViewById(R.id.btn_three);
        Button btn4 = (Button) findViewById(R.id.btn_four);
        mButtons.add(btn1);
        mButtons.add(btn2);
        mButtons.add(btn3);
        mButtons.add(btn4);
    }

    /**
     * A null bean, or one with no options, leaves the buttons as they were; otherwise every shown
     * button is reset before the recorded answer is painted, so a view reused for another question
     * carries nothing over.
     */
    public void setData(LiveBean mLiveBean) {
        if(mLiveBean!=null) {
            liveBean = mLiveBean;
            QAInteractiveBean iBean = (QAInteractiveBean) mLiveBean.data;
            if (iBean != null && iBean.options != null && iBean.options.size() > 0) {
                interactiveBean = iBean;
                options = iBean.options;
                for (int i = 0; i < options.size(); i++) {
                    mButtons.get(i).setVisibility(VISIBLE);
                    mButtons.get(i).setBackgroundResource(R.drawable.cubee_aiball_shape_circle_corner_white_frame);
                    QAOptions interactiveBtnBean = options.get(i);
                    mButtons.get(i).setText(interactiveBtnBean.name);
                    // The tag holds the option position, which the listener turns back into an
                    // index when the button is tapped.
                    mButtons.get(i).setTag(i);
                    mButtons.get(i).setSelected(false);
                    mButtons.get(i).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // interactiveBean is read when the tap happens, so the check uses
                            // whichever question is bound at that moment; once isQA is set,
                            // further taps do nothing.
                            if (!interactiveBean.isQA) {
                                index = (Integer) v.getTag();
                                requestData();
                            }
                        }
                    });
                }
                // With three options, for example, this loop hides only the fourth button.
                for (int i = options.size(); i < mButtons.size(); i++) {
                    mButtons.get(i).setVisibility(GONE);
                }
                if (iBean.isQA && iBean.type == 2) {
                    // Both choices must be below four to index the buttons; for example,
                    // user_choice 1 and correct_choice 3 mark the second button false and the
                    // fourth correct.
                    if (iBean.user_choice < mButtons.size() && iBean.correct_choice < mButtons.size()) {
                        if (iBean.user_choice == iBean.correct_choice) {
                            mButtons.get(iBean.user_choice).setBackgroundResource(R.drawable.layer_list_button_correct);
                            mButtons.get(iBean.user_choice).setSelected(true);
                        } else {
                            mButtons.get(iBean.user_choice).setBackgroundResource(R.drawable.layer_list_button_false);
                            mButtons.get(iBean.user_choice).setSelected(true);
                            mButtons.get(iBean.correct_choice).setBackgroundResource(R.drawable.layer_list_button_correct);
                            mButtons.get(iBean.correct_choice).setSelected(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Bean, LiveBean and index are copied into finals before the request, so the callback works on
     * the question that was tapped even if setData rebinds this view in the meantime.
     */
    private void requestData() {
        final QARequest request = interactiveBean.request;
        final QAInteractiveBean qaBean = interactiveBean;
        final LiveBean qaLiveBean = liveBean;
        final int qaIndex = index;
        if(request!=null){
            RequestTask mTask = new RequestTask(getContext(),"http://api.service.example"+request.url);
            HashMap<String,String> map = new HashMap<>();
            // The form body has a single entry: the request's key mapped to the clicked option's
            // params.
            map.put(request.request_key,options.get(index).params);
            mTask.initPOST(map, new DataTaskListener() {
                @Override
                public void success(String content) {
                    LiveBean mLiveBean = LiveDataSplit.getServerToLiveData(getContext(),content);
                    if(mLiveBean!=null){
                        // Copying the reply type onto the shared bean lets a later setData see
                        // type 2 and redraw the recorded answer.
                        qaBean.type = mLiveBean.type;
                        switch (mLiveBean.type){
                            case 1:
                                qaBean.isQA = true;
                                EventBus.getDefault().post(mLiveBean);
                                // Replies with scene 1 are only posted; all others are stamped
                                // with the current time and stored with their raw content.
                                if(mLiveBean.scene!=1){
                                    mLiveBean.cacheTime = System.currentTimeMillis();
                                    LiveDataSplit.insertMatchData(getContext(), mLiveBean, content);
                                }
                                break;
                            case 2:
                                qaBean.isQA = true;
                                qaBean.user_choice = qaIndex;
                                qaBean.correct_choice = mLiveBean.correct_choice;
                                // Comparing by reference tells whether the view still holds the
                                // bean that was answered.
                                if(interactiveBean!=qaBean){
                                    // The view now shows another question, so its buttons are left alone.
                                }else if(qaIndex==mLiveBean.correct_choice){
                                    mButtons.get(qaIndex).setBackgroundResource(R.drawable.layer_list_button_correct);
                                    mButtons.get(qaIndex).setSelected(true);
                                }else{
                                    mButtons.get(qaIndex).setBackgroundResource(R.drawable.layer_list_button_false);
                                    mButtons.get(qaIndex).setSelected(true);
                                    mButtons.get( mLiveBean.correct_choice).setBackgroundResource(R.drawable.layer_list_button_correct);
                                    mButtons.get( mLiveBean.correct_choice).setSelected(true);
                                }
                                // qaBean is the same object as qaLiveBean.data, so the row
                                // stored under qaLiveBean.cacheTime carries the new isQA and
                                // choices.
                                DBManager.getInstance(getContext().getApplicationContext()).updateMatchMsg(qaLiveBean.cacheTime, qaLiveBean);
                                break;
                        }

                    }
                }

                @Override
                public void fail(TaskError error) {
                    // The cast means this view must live in an Activity context for an error to be
                    // shown.
                    Tips.showTips((Activity) getContext(), error.getMessage());
                }
            });
        }
    }

}
