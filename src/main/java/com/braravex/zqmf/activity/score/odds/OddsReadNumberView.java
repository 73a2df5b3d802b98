/*
 * A row under an odds view that shows either a count with a caption chosen by type or a fallback
 * caption, and opens a detail screen when tapped. setViewData picks the mode. A positive count
 * from rn sends taps to OddsReadNewActivity. Otherwise the fallback text is shown, and
 * setOpListener, setyYpListener or setDxqListener sends taps to AllOddsDetailActivity with the
 * list for that type.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.OddsReadNewActivity;
import com.braravex.zqmf.activity.score.bean.AsianBean;
import com.braravex.zqmf.activity.score.bean.EuropeBean;
import com.braravex.zqmf.activity.score.bean.SizeBean;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.ArrayList;

public class OddsReadNumberView extends LinearLayout implements View.OnClickListener {
	private RelativeLayout rl_read_number;
	private TextView tv_odds_number_1, tv_person_number,
			tv_odds_number_3;
	private ImageView iv_img_arrow;
	private Context mContext;
	private String number;
	// 0表示欧赔，1表示亚盘，2表示大小球
	private int type;
	private MyViewOnClickLinstener mListener;

	public OddsReadNumberView(Context context) {
		super(context);
		mContext = context;
		initview();
	}

	public OddsReadNumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initview();
	}

	private void initview() {

		// Inflated with attachToRoot true, so the layout's children join this LinearLayout and the
		// lookups below find them.
		View contentView = LayoutInflater.from(getContext()).inflate(
				R.layout.odds_read_number_view, this, true);
		rl_read_number = (RelativeLayout) contentView
				.findViewById(R.id.rl_read_odds);
		tv_odds_number_1 = (TextView) contentView
				.findViewById(R.id.tv_odds_number_1);
		tv_person_number = (TextView) contentView
				.findViewById(R.id.tv_person_number);
		tv_odds_number_3 = (TextView) contentView
				.findViewById(R.id.tv_odds_number_3);
		iv_img_arrow = (ImageView) contentView.findViewById(R.id.iv_img_arrow);

	}

	/**
	 * A count greater than zero shows it with a caption for the type; zero, a negative number or
	 * anything StrUtil.toInt maps to those shows the fallback caption. Type 0 selects the Euro
	 * branch, 1 the Asia branch, and any other value the Size branch.
	 */
	public void setViewData(final int type, String rn, final String matchId, final long dateTime, 
			final ArrayList<EuropeBean> listEuro, final ArrayList<AsianBean> listAsia, 
			final ArrayList<SizeBean> listSize, final String process) {
		this.type = type;
		number = rn;
		int num = StrUtil.toInt(number);
		if (num > 0) {
			
			// Types 0 and 1 have their own captions, and every other type shares the third.
			String text = type == 0 ? mContext
					.getString(R.string.str_mes_odds_op)
					: type == 1 ? mContext
							.getString(R.string.str_mes_odds_yp) : mContext
							.getString(R.string.str_mes_odds_jqs);

			tv_odds_number_1.setVisibility(View.VISIBLE);
			tv_person_number.setVisibility(View.VISIBLE);
			tv_odds_number_3.setVisibility(View.VISIBLE);

			tv_person_number.setText(rn);
			tv_odds_number_3.setText(text);
			
			rl_read_number.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Maps the type to the code OddsReadNewActivity receives: 0 gives "0", 1 gives
					// "5", and any other value gives "4".
					String type1 = "0";
					switch (type) {
					case 0:
						type1 = "0";
						break;
					case 1:
						type1 = "5";
						break;
					default:
						type1 = "4";
						break;
					}
					// The cast requires this view's context to be an Activity; any other context
					// fails with a ClassCastException when tapped.
					OddsReadNewActivity.show((Activity) getContext(), matchId, type1, dateTime, process);
				}
			});
			
		} else {
			setDefaultMes();
			//点击事件
			if(type == 0) {
				// A null list returns with the fallback text shown and leaves any click listener
				// set by an earlier call in place.
				if(listEuro == null) return;
				setOpListener(dateTime, matchId, listEuro, process);
			} else if(type==1) {
				if(listAsia == null) return;
				setyYpListener(dateTime, matchId, listAsia, process);
			} else {
				if(listSize == null) return;
				setDxqListener(dateTime, matchId, listSize, process);
			}
		}

	}
	
	/**
	 * The three setters call different AllOddsDetailActivity.show overloads. The type (0, 1 or 2)
	 * and the list take different argument positions in each, so the argument order must match its
	 * overload.
	 */
	public void setOpListener(final long dateTime, final String matchId, 
			final ArrayList<EuropeBean> list, final String process) {
		
		rl_read_number.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AllOddsDetailActivity.show((Activity) getContext(), list, 0, dateTime, matchId, process, false, 0);
			}
		});
	}

	public void setyYpListener(final long dateTime, final String matchId, 
			final ArrayList<AsianBean> list, final String process) {
		
		rl_read_number.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AllOddsDetailActivity.show((Activity) getContext(), 1, list, dateTime, matchId, process, false, 0);
			}
		});
		
	}
	
	public void setDxqListener(final long dateTime, final String matchId, 
			final ArrayList<SizeBean> list, final String process) {
		
		rl_read_number.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AllOddsDetailActivity.show((Activity) getContext(), 2, dateTime, list, matchId, process, false, 0);
			}
		});
	}

	/**
	 * Hides the count views but keeps the caption visible with the fallback text.
	 */
	private void setDefaultMes() {
		tv_odds_number_1.setVisibility(View.GONE);
		tv_person_number.setVisibility(View.GONE);
		tv_odds_number_3.setVisibility(View.VISIBLE);
		tv_odds_number_3.setText(mContext
				.getString(R.string.str_mes_odds_other));
	}

	public void onClick(View v) {
		v.getId();
	}

	public void setmListener(MyViewOnClickLinstener l) {
		mListener = l;
	}

	public interface MyViewOnClickLinstener {
		public void onClick(int position);
	}
}
