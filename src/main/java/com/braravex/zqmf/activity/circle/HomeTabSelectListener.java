package com.braravex.zqmf.activity.circle;

/**
 * Tab selection callback of the home header's tab rows; T is the item type of the row.
 */
public interface HomeTabSelectListener<T> {

    void onTabSelect(int position, T item);

    void onTabReselect(int position, T item);
}
