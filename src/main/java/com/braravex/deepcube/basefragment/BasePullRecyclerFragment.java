/*
 * Shows a paged list in a SwipeRefreshRecyler on top of BaseLoadingFragment: pull-down reloads
 * page 1 and load-more fetches the current page. onCreateViewLazy sets the layout, wires the
 * adapter and the refresh listener, then calls initView. A subclass parses the JSON in
 * onRequestCallBack and passes the items to notifyDataSetChanged(List). That method clears the
 * list on page 1, appends the items, advances page and sets the overlay and footer state.
 */
package com.braravex.deepcube.basefragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.braravex.zqmf.branch.task.Tips;
import com.braravex.deepcube.baseadpater.BaseRecyclerAdapter;
import com.braravex.deepcube.views.LoadMoreView;
import com.braravex.deepcube.views.SwipeRefreshRecyler;
import com.braravex.xiaoning.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePullRecyclerFragment<T> extends BaseLoadingFragment {

	private SwipeRefreshRecyler pullToRefreshListView;

	protected BaseRecyclerAdapter<T> adapter;

	/**
	 * Null until getBeans creates it; the add, remove and clear helpers do nothing before that, so
	 * the adapter should get its list from getBeans.
	 */
	private List<T> beans;

	private LoadMoreView moreView;

	@Override
	public int getLayoutIdRes() {
		return R.id.sf_listview;
	}

	public int getLayoutRes(){
		return R.layout.cubee_aiball_layout_pull_recycler;
	}

	public int getSwipeRefreshRecyler(){
		return R.id.sf_listview;
	}

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		// Goes through BaseLoadingFragment.setContentView, so the overlay is attached and shows
		// loading.
		setContentView(getLayoutRes());
		pullToRefreshListView = (SwipeRefreshRecyler)findViewById(getSwipeRefreshRecyler());

		adapter = getRecylerViewAdapter();

		// Without paging moreView stays null, and loadMoreStatus and noMoreData leave the footer
		// alone.
		if(isLoadMore()){
			moreView = (LoadMoreView) LayoutInflater.from(mActivity).inflate(R.layout.cubee_aiball_layout_pull_more,null);
			adapter.setLoadMoreView(moreView);
		}

		pullToRefreshListView.setAdapter(adapter);

		pullToRefreshListView.setOnRefreshOrLoadMoreListener(new SwipeRefreshRecyler.OnRefreshOrLoadMoreListener() {
			@Override
			public void onPullDown() {
				// Resetting to 1 makes the next result replace the list; load-more reuses the page
				// that notifyDataSetChanged already advanced.
				page = 1;
				loadData();
			}

			@Override
			public void onLoadMore() {
				loadData();
			}
		});
		initView();
	}



	public List<T> getBeans() {
		if(beans ==null){
			beans = new ArrayList<>();
		}
		return beans;
	}

	public void addBeans(List<T> beans) {
		if(beans!=null&&this.beans!=null){
			this.beans.addAll(beans);
		}
	}
	public void addBean(T bean) {
		if(beans!=null){
			beans.add(bean);
		}
	}
	public void removeBean(int index) {
		if(beans!=null){
			beans.remove(index);
		}
	}
	public void removeBean(T bean) {
		if(beans!=null){
			beans.remove(bean);
		}
	}
	public void clearBeans() {
		if(beans!=null){
			beans.clear();
		}
	}
	public void notifyDataSetChanged() {
		if(adapter!=null){
			// Shows the beans as they are: the items a subclass added stay, also on page 1.
			adapter.notifyDataSetChanged();
			loadComplete();
		}
	}

	public void notifyDataSetChanged(List<T> datas) {
		// Fewer than 10 items marks the last page. Example: page 1 with 10 items clears the list,
		// sets status 2, moves page to 2 and shows the items. Page 2 with 4 items appends them and
		// marks no more data, leaving page at 2. A null or empty result shows the no-data state on
		// page 1 or without paging; otherwise it shows a toast and the no-more footer.
		if(adapter!=null&&datas!=null&&datas.size()>0){
			if(page==1){
				clearBeans();
				adapter.notifyDataSetChanged();
			}

			if(isLoadMore()){
				if(datas.size()<10){
					noMoreData();
				}else{
					loadMoreStatus(2);
					page++;
				}
			}
			addBeans(datas);
			adapter.notifyDataSetChanged();

			hideLoading();
		}else{
			//如果是加载更多
			if(isLoadMore()){
				if(page==1){
					showLoadingNoData();
				}else{
					Tips.showTips(mActivity,R.string.cubee_aiball_app_no_more_data);
					noMoreData();
					hideLoading();
				}
			}else{
				showLoadingNoData();
			}
		}

		loadComplete();

	}

	/**
	 * 加载更多
     */
	protected void loadMoreStatus(int status){
		if(moreView!=null){
			moreView.setLoadingStatus(status);
		}
	}

	/**
	 * 刷新完成
	 */
	protected void loadComplete(){
		// Requires onCreateViewLazy to have run, since the refresh view is null before it.
		pullToRefreshListView.setRefreshing(false);
	}

	/**
	 * 没有更多显示
	 */
	protected void noMoreData(){
		pullToRefreshListView.setRefreshing(false);
		if(moreView!=null){
			moreView.setLoadingStatus(4);
		}
	}

	public RecyclerView getRecyclerView(){
		return pullToRefreshListView !=null? pullToRefreshListView.getRecyclerView():null;
	}

	public abstract BaseRecyclerAdapter<T> getRecylerViewAdapter();

	public abstract void initView();

}
