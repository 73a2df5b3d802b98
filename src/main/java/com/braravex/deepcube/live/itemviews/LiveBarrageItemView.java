/*
 * Shows a horizontal strip of barrage suggestions inside one row of a LiveAdapter list and turns
 * taps on it into actions. onFinishInflate builds the strip with an empty BarrageAdapter. setData
 * then fills it and installs a listener that works on the row's LiveAdapter and ViewHolder.
 * Tapping a suggestion removes this row from the LiveAdapter and sends the text through
 * AppJumpUtil, while the refresh control spins and sends the stored question as a code-289
 * message. Detaching from the window cancels the refresh request on mRequestTask.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.branch.util.Tools;
import com.braravex.deepcube.http.RequestTask;
import com.braravex.deepcube.live.adapter.BarrageAdapter;
import com.braravex.deepcube.live.adapter.LiveAdapter;
import com.braravex.deepcube.live.bean.LiveBarrageBean;
import com.braravex.deepcube.util.AppJumpUtil;
import com.braravex.deepcube.util.WSProtocolUtil;
import com.braravex.xiaoning.R;

public class LiveBarrageItemView extends LinearLayout {


	private RecyclerView mRvList;
	private BarrageAdapter mAdapter;
	private LiveBarrageBean mLiveBarrageBean;
	private RequestTask mRequestTask;
	/**
	 * The holder is kept instead of a fixed position so that the row's current adapter position is
	 * read at tap time, after earlier rows may have shifted it.
	 */
	private RecyclerView.ViewHolder mHolder;
	private LiveAdapter mLiveAdapter;

	public LiveBarrageItemView(Context context) {
		this(context, null);
	}

	public LiveBarrageItemView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LiveBarrageItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mRequestTask = new RequestTask(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		mRvList = (RecyclerView) findViewById(R.id.rv_list);
		mRvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		mAdapter = new BarrageAdapter(getContext(), null);
		mRvList.setAdapter(mAdapter);
	}

	/**
	 * This must run after inflation, because mAdapter is created in onFinishInflate. A null bean
	 * or an empty barrage list changes nothing on screen, so the strip keeps its previous items
	 * and listener.
	 */
	public void setData(LiveAdapter liveAdapter, RecyclerView.ViewHolder viewHolder, LiveBarrageBean liveBarrageBean) {
		this.mLiveAdapter = liveAdapter;
		this.mHolder = viewHolder;
		this.mLiveBarrageBean = liveBarrageBean;
		if (mLiveBarrageBean != null && mLiveBarrageBean.barrage != null && mLiveBarrageBean.barrage.size() > 0) {
			mAdapter.setDatas(mLiveBarrageBean.barrage);
			mAdapter.setOnBarrageItemClickListener(new BarrageAdapter.OnBarrageItemClickListener() {
				@Override
				public void onBarrageClick(String content) {
					// NO_POSITION means the row no longer maps to an adapter slot, so the tap is
					// ignored rather than removing some other row.
					if (Tools.isValidClick() && mHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
						mLiveAdapter.notifyItemRemovedByAdapterPosition(mHolder.getAdapterPosition());
						mLiveAdapter.mLastBarrageBean = null;
						AppJumpUtil.sendPlainText(content, true);
					}
				}

				@Override
				public void onBarrageRefresh(View holder) {
					if (Tools.isValidClick() && mLiveBarrageBean != null && !TextUtils.isEmpty(mLiveBarrageBean.question)) {
						holder.animate().rotationBy(360).setDuration(200).start();
						mLiveAdapter.isRefreshBarrage = true;
						new WSProtocolUtil.Builder(289).params("question", mLiveBarrageBean.question).build().send();
					}
				}

			});
			// Resets the strip to its first item, so a reused row does not stay scrolled where the
			// previous data left it.
			mRvList.scrollToPosition(0);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mRequestTask.cancelTask("http://app.sample.example/api/barrage/refresh");
	}
}
