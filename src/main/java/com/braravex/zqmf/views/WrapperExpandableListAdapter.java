/*
 * Forwards every data and view query to a wrapped BaseExpandableListAdapter, so a list can keep
 * one adapter object while the real adapter behind it is swapped. An observer registered on the
 * wrapped adapter re-fires that adapter's change and invalidation notices as this adapter's own,
 * which keeps the wrapper's observers in step. setAdapter moves that observer from the old adapter
 * to the new one and then announces a change.
 */
package com.braravex.zqmf.views;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/**
 * Expandable list adapter that hands every call to the adapter it wraps and passes on its data
 * changes; FloatingGroupExpandableListView takes its adapter in this form.
 */
public class WrapperExpandableListAdapter extends BaseExpandableListAdapter {

    private BaseExpandableListAdapter mWrappedAdapter;
    /**
     * A single observer instance is kept so the same object can be unregistered from the old
     * adapter when it is replaced.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public WrapperExpandableListAdapter(BaseExpandableListAdapter adapter) {
        setAdapter(adapter);
    }

    public void setAdapter(BaseExpandableListAdapter adapter) {
        // Unregistering first stops the old adapter's notices from reaching this wrapper's
        // observers after the swap.
        if (mWrappedAdapter != null) {
            mWrappedAdapter.unregisterDataSetObserver(mObserver);
        }
        mWrappedAdapter = adapter;
        // The adapter must not be null, because registering on it would throw.
        mWrappedAdapter.registerDataSetObserver(mObserver);
        // Tells observers the whole data set may differ, since the new adapter's counts replace
        // the old one's.
        notifyDataSetChanged();
    }

    public BaseExpandableListAdapter getWrappedAdapter() {
        return mWrappedAdapter;
    }

    @Override
    public int getGroupCount() {
        return mWrappedAdapter.getGroupCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mWrappedAdapter.getChildrenCount(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mWrappedAdapter.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mWrappedAdapter.getChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return mWrappedAdapter.getGroupId(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return mWrappedAdapter.getChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return mWrappedAdapter.hasStableIds();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return mWrappedAdapter.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return mWrappedAdapter.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return mWrappedAdapter.isChildSelectable(groupPosition, childPosition);
    }

    /**
     * Type counts and types are forwarded too, so convertView recycling follows the wrapped
     * adapter's view types.
     */
    @Override
    public int getGroupTypeCount() {
        return mWrappedAdapter.getGroupTypeCount();
    }

    @Override
    public int getGroupType(int groupPosition) {
        return mWrappedAdapter.getGroupType(groupPosition);
    }

    @Override
    public int getChildTypeCount() {
        return mWrappedAdapter.getChildTypeCount();
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return mWrappedAdapter.getChildType(groupPosition, childPosition);
    }
}
