/*
 * Base for list screens: it puts a pull-to-refresh RecyclerView under the loading overlay, feeds
 * it through a subclass adapter, and keeps a page counter for paged loading. setupViews wires
 * pull-down to reset the page and reload, and load-more to reload. The subclass's
 * onRequestCallBack is expected to parse the result and pass it to notifyDataSetChanged(List),
 * which clears, appends, advances the page and picks the empty or no-more state. beans is the list
 * this class changes; it exists only once getBeans has been called.
 */
package com.braravex.deepcube.baseactivity;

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

public abstract class BasePullRecyclerActivity<T> extends BaseLoadingActivity {
    private BaseRecyclerAdapter<T> adapter;
    private LoadMoreView moreView;
    private SwipeRefreshRecyler pullToRefreshListView;
    private List<T> beans;

    @Override
    public int getLayoutIdRes() {
        // Points the loading overlay at the list view, so the loading, error and no-data states
        // cover the list.
        return R.id.sf_listview;
    }

    public int getLayoutRes() {
        return R.layout.cubee_aiball_layout_pull_recycler;
    }

    public int getSwipeRefreshRecyler() {
        return R.id.sf_listview;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(getLayoutRes());
        pullToRefreshListView = (SwipeRefreshRecyler) findViewById(getSwipeRefreshRecyler());
        adapter = getRecylerViewAdapter();
        // The load-more footer exists only in load-more mode; loadMoreStatus and noMoreData do
        // nothing otherwise.
        if (isLoadMore()) {
            moreView = (LoadMoreView) LayoutInflater.from(this).inflate(R.layout.cubee_aiball_layout_pull_more, null);
            adapter.setLoadMoreView(moreView);
        }
        pullToRefreshListView.setAdapter(adapter);
        pullToRefreshListView.setOnRefreshOrLoadMoreListener(new SwipeRefreshRecyler.OnRefreshOrLoadMoreListener() {

            @Override
            public void onPullDown() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // The page is not changed here; notifyDataSetChanged(List) already advanced it
                // after the last full page.
                loadData();
            }
        });
    }

    public List<T> getBeans() {
        // Created lazily; the add, remove and clear helpers below do nothing until this has run
        // once.
        if (beans == null) {
            beans = new ArrayList<>();
        }
        return beans;
    }

    public void addBeans(List<T> beans) {
        if (beans != null && this.beans != null) {
            this.beans.addAll(beans);
        }
    }

    public void addBean(T object) {
        if (beans != null) {
            beans.add(object);
        }
    }

    public void removeBean(int position) {
        if (beans != null) {
            beans.remove(position);
        }
    }

    public void removeBean(T object) {
        if (beans != null) {
            beans.remove(object);
        }
    }

    public void clearBeans() {
        if (beans != null) {
            beans.clear();
        }
    }

    /**
     * 刷新数据
     */
    public void notifyDataSetChanged() {
        if (adapter != null) {
            if (isLoadMore() && page == 1) {
                clearBeans();
                adapter.notifyDataSetChanged();
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void notifyDataSetChanged(List<T> patientBeans) {
        if (adapter != null && patientBeans != null && patientBeans.size() > 0) {
            // Page 1 means a fresh load, so the old rows are dropped before the new ones are
            // appended.
            if (page == 1) {
                clearBeans();
                adapter.notifyDataSetChanged();
            }
            if (isLoadMore()) {// 加载更多
                // Ten rows count as a full page. Example in load-more mode: page 1 gets 10 rows,
                // so the footer gets status 2 and page becomes 2; a later reply of 7 rows marks no
                // more data, and page stays 2.
                if (patientBeans.size() < 10) {
                    noMoreData();
                } else {
                    loadMoreStatus(2);
                    page++;
                }
            }
            addBeans(patientBeans);
            adapter.notifyDataSetChanged();
            hideLoading();
        } else {
            // Empty or null reply: on page 1 the no-data layout shows; on a later page the rows
            // already shown stay and a tip says there is no more.
            if (isLoadMore()) {
                if (page == 1) {
                    showLoadingNoData();
                } else {
                    Tips.showTips(mActivity, R.string.cubee_aiball_app_no_more_data);
                    noMoreData();
                    hideLoading();
                }
            } else {
                showLoadingNoData();
            }
        }
        // Stops the refresh spinner on every path, including empty replies.
        loadComplete();
    }

    /**
     * 数据加载完成
     */
    protected void loadComplete() {
        pullToRefreshListView.setRefreshing(false);
    }

    protected void loadMoreStatus(int status) {
        if (moreView != null) {
            moreView.setLoadingStatus(status);
        }
    }

    /**
     * 没有更多数据
     */
    protected void noMoreData() {
        if (moreView != null) {
            moreView.setLoadingStatus(4);
        }
    }

    public RecyclerView getRecyclerView() {
        if (pullToRefreshListView != null) {
            return pullToRefreshListView.getRecyclerView();
        }
        return null;
    }

    public abstract BaseRecyclerAdapter<T> getRecylerViewAdapter();

}
