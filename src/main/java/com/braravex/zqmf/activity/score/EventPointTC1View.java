/*
 * A row view for one tactical point. It inflates score_new_tactic_child_item into itself and keeps
 * an icon and two text views, which setData fills from either the home side or the away side of an
 * EPTechPointBean.PointData.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPTechPointBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

public class EventPointTC1View extends LinearLayout implements View.OnClickListener{
	
	private Context context;

	private ImageView iv_sactics_child;         //战术图片
	private TextView tv_sac_child_name;         //战术名称
	private TextView tv_sac_child_status; 		// 战术状态

	public EventPointTC1View(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public EventPointTC1View(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/**
	 * Both constructors call this before any setData call. It inflates with attachToRoot true, so
	 * the layout's children are added under this LinearLayout and the view returned is this view,
	 * and the findViewById lookups search those children.
	 */
	private void initView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.score_new_tactic_child_item, this, true);
		iv_sactics_child = (ImageView) view.findViewById(R.id.iv_sactics_child);
		tv_sac_child_name = (TextView) view.findViewById(R.id.tv_sac_child_name);
        tv_sac_child_status = (TextView) view.findViewById(R.id.tv_sac_child_status);

	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	/**
	 * type 1 takes the home name, strength text and icon, and type 2 takes the away ones. Any
	 * other value leaves the views as they were. dataOne must be non-null for types 1 and 2.
	 */
	public void setData(int type, EPTechPointBean.PointData dataOne) {

		switch (type) {
		case 1://主队
			tv_sac_child_name.setText(dataOne.getHome_feature_name());
            tv_sac_child_status.setText(dataOne.getHome_strength_txt());
			// The banner drawable is passed for both drawable arguments of the image load.
			GlideImageUtil.getInstance().glideLoadImage(context, dataOne.getHome_icon(), iv_sactics_child,
					R.drawable.banner, R.drawable.banner);
			break;

		case 2://客队
			tv_sac_child_name.setText(dataOne.getAway_feature_name());
            tv_sac_child_status.setText(dataOne.getAway_strength_txt());
			GlideImageUtil.getInstance().glideLoadImage(context, dataOne.getAway_icon(), iv_sactics_child,
					R.drawable.banner, R.drawable.banner);
			break;

		default:
			break;
		}

	}


}
