/*
 * Screen for writing content about one chosen hall item. It is opened through show with a
 * HallContentBean under the key "data" and reads the bean back from the Bundle it receives. It
 * then shows a preview of that item by inflating the layout that matches the bean's viewType.
 * Tapping the top bar's right text stores the typed text in commitContent and opens
 * CIAHallActivity with the same bean. mBean must already be set when setupViews runs, or no
 * preview is added and the submit tap does nothing.
 */
package com.braravex.zqmf.activity.hall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.activity.hall.view.HallBoxItemLayout;
import com.braravex.zqmf.activity.hall.view.HallIntelligenceItemLayout;
import com.braravex.zqmf.activity.hall.view.HallTopicItemLayout;
import com.braravex.zqmf.activity.hall.view.HallTrainItemLayout;
import com.braravex.zqmf.views.CommonTopView;

/**
 * 新增内容
 */

public class HallContentActivity extends BasicActivity {

	private LinearLayout ll_hall_content;

    private CommonTopView topview;

    private HallContentBean mBean;

    private TextView iv_icon_next;

    private EditText add_content;

    /**
     * The bean travels as a Serializable extra, so HallContentBean has to be serializable; "data"
     * is the key onInitParams reads.
     */
    public static void show(Activity context, HallContentBean hallBean) {
        Intent intent = new Intent(context, HallContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", hallBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {
    	// Assumes a non-null Bundle that carries the "data" key.
    	mBean = (HallContentBean) savedInstanceState.getSerializable("data");
    }

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.hall_content);
		initview();

	}

    private void initview() {

    	ll_hall_content = (LinearLayout)findViewById(R.id.ll_hall_content);

        topview = (CommonTopView)findViewById(R.id.topview);
        topview.setAppTitle(getString(R.string.hall_send_content));
        topview.setRightTextViewText(getString(R.string.zamf_commint));
        topview.getRightTextView().setTextSize(14);
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mBean != null){
					// add_content is looked up later in initview, but the listener only fires
					// after initview has finished, so the field is set by then.
					mBean.commitContent = add_content.getText().toString();
                    CIAHallActivity.show(HallContentActivity.this,mBean);
                    closeInput();
				}
			}
		});

        iv_icon_next = (TextView)findViewById(R.id.iv_icon_next);
        add_content = (EditText)findViewById(R.id.add_content);
        addContentView();
    }

    /**
     * viewType 1, 2, 4 and 5 map to the train, topic, intelligence and box layouts; 3 and any
     * other value add no preview.
     */
    private void addContentView() {
    	if(mBean != null){
    		int type = mBean.viewType;
    		switch (type) {
				case 1:
					// Inflating with a null parent drops the root's XML layout params, so the
					// LinearLayout's defaults apply.
					HallTrainItemLayout trainItemLayout = (HallTrainItemLayout)LayoutInflater.from(HallContentActivity.this).inflate(R.layout.hall_train_item, null);
					ll_hall_content.addView(trainItemLayout);
					// The null adapter, zero type and position, and false appear to set up a
					// display-only preview, and hideLayoutSelector then hides the selection
					// control.
					trainItemLayout.setHallContentBean(mBean, null, 0, 0,false);
					trainItemLayout.hideLayoutSelector();
					break;
				case 2:
					HallTopicItemLayout topicItemLayout = (HallTopicItemLayout)LayoutInflater.from(HallContentActivity.this).inflate(R.layout.hall_topic_item, null);
					ll_hall_content.addView(topicItemLayout);
					topicItemLayout.setHallContentBean(mBean, null, 0, 0,false);
					topicItemLayout.hideLayoutSelector();
					break;
				case 3:
					break;
				case 4:
					HallIntelligenceItemLayout intelligenceItemLayout= (HallIntelligenceItemLayout)LayoutInflater.from(HallContentActivity.this).inflate(R.layout.hall_intelligence_item, null);
					ll_hall_content.addView(intelligenceItemLayout);
					intelligenceItemLayout.setHallContentBean(mBean, null, 0, 0,false);
					intelligenceItemLayout.hideLayoutSelector();
					break;
				
				case 5:
					HallBoxItemLayout boxItemLayout= (HallBoxItemLayout)LayoutInflater.from(HallContentActivity.this).inflate(R.layout.hall_box_item, null);
					ll_hall_content.addView(boxItemLayout);
					boxItemLayout.setHallContentBean(mBean, null, 0, 0,false);
					boxItemLayout.hideLayoutSelector();
					break;
				default:
					break;
			}
    	}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the inflated preview views when the activity is destroyed.
		if(ll_hall_content != null){
        	ll_hall_content.removeAllViews();
        }
	}
}
