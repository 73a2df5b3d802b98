/*
 * Lays out every item of a ListAdapter side by side in a LinearLayout inside a horizontal scroll
 * view, without recycling views. Each fill clears the row and asks the adapter for fresh views. A
 * DataSetObserver on the current adapter refills the row on change or invalidation, and setAdapter
 * moves that observer from the old adapter to the new one. Item taps go to an
 * AdapterView.OnItemClickListener with a null parent.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Horizontally scrolling row of an adapter's items; a tap on an item reports its position.
 */
public class MyHorizontalListView extends HorizontalScrollView {

    private final LinearLayout container;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * The observer is kept in a field so the same instance can later be unregistered from this
     * adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public MyHorizontalListView(Context context) {
        this(context, null);
    }

    public MyHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops a replaced adapter from refilling this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // With a null adapter, fill only clears the row.
        fill();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void fill() {
        container.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is null here, so every item is built anew and the adapter is never given
            // a view to reuse.
            final View item = adapter.getView(i, null, container);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The parent argument is null because this row is not an AdapterView, so
                        // listeners must not rely on it.
                        onItemClickListener.onItemClick(null, item, position, adapter.getItemId(position));
                    }
                }
            });
            container.addView(item);
        }
    }
}
