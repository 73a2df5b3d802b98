package com.braravex.deepcube.views.loadmore;

/**
 * Told by HeadLoadMoreHelper when the head of the list is reached and older items should load.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
