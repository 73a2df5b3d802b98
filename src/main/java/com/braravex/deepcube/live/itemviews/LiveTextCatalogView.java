/*
 * Shows a horizontal list of GuideBean catalog entries and sends the tapped entry's keyword as
 * plain text through AppJumpUtil with the flag false. The list, adapter and tap listener are set
 * up once in onFinishInflate, and setData only hands new entries to the adapter.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.braravex.deepcube.listener.OnItemClickListener;
import com.braravex.deepcube.live.adapter.CatalogAdapter;
import com.braravex.deepcube.live.bean.GuideBean;
import com.braravex.deepcube.util.AppJumpUtil;
import com.braravex.xiaoning.R;

import java.util.List;

public class LiveTextCatalogView extends RelativeLayout {


	private RecyclerView mRvList;
	private CatalogAdapter mAdapter;

	public LiveTextCatalogView(Context context) {
		this(context, null);
	}

	public LiveTextCatalogView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LiveTextCatalogView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		mRvList = (RecyclerView) findViewById(R.id.rv_list);

		LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
		mRvList.setLayoutManager(layoutManager);
		mRvList.setHasFixedSize(true);
		mAdapter = new CatalogAdapter(getContext(), null);
		mRvList.setAdapter(mAdapter);

		mAdapter.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void setOnItemClickListener(RecyclerView.Adapter adapter, int poistion, Object object) {
				// Items that are not a GuideBean are ignored, so other objects in the adapter
				// produce no message.
				if(object instanceof GuideBean){
					String des = ((GuideBean) object).keyword;
					AppJumpUtil.sendPlainText(des,false);

				}
			}
		});

	}

	public void setData(List<GuideBean> guideBeanList){
		// A null or empty list is ignored, which leaves the previous entries on screen.
		if(guideBeanList!=null&&guideBeanList.size()>0){

			mAdapter.setData(guideBeanList);
		}
	}

}
