/*
 * Holds its component through a weak reference, so the listener does not keep it alive and
 * getComponent can return null once it is collected. Subclasses receive each click as view, list
 * and position.
 */
package com.zalnera.videoplayer;

import android.view.View;
import android.widget.AdapterView;

import java.lang.ref.WeakReference;

/**
 * An item click listener that holds its component weakly.
 */
public abstract class WeakRefListViewOnItemClickListener<T> implements AdapterView.OnItemClickListener {
	private final WeakReference<T> ref;

	public WeakRefListViewOnItemClickListener(T component) {
		ref = new WeakReference<T>(component);
	}

	public T getComponent() {
		return ref.get();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Drops the row id and passes the remaining arguments in the order view, list, position.
		onViewClick(view, parent, position);
	}

	public abstract void onViewClick(View view, AdapterView<?> listView, int position);
}
