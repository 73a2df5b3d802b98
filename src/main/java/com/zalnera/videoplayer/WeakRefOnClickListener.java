package com.zalnera.videoplayer;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A click listener that holds its component weakly, so the listener does not keep it alive.
 */
public abstract class WeakRefOnClickListener<T> implements View.OnClickListener {
	private final WeakReference<T> ref;

	public WeakRefOnClickListener(T component) {
		ref = new WeakReference<T>(component);
	}

	public T getComponent() {
		return ref.get();
	}

	@Override
	public void onClick(View v) {
		onViewClick(v);
	}

	public abstract void onViewClick(View v);
}
