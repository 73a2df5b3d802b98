package com.zalnera.videoplayer;

import android.content.Context;

/**
 * Looks up the app's resources by type and name (0 when there is none).
 */
public final class ResourceUtils {
	private ResourceUtils() {
	}

	public static int getIdentifier(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getResourceId(Context context, String type, String name) {
		return getIdentifier(context, type, name);
	}

	/** A styleable array of the app's R; empty when there is none. */
	public static int[] getStyleableArray(Context context, String type, String name) {
		try {
			Object value = Class.forName(context.getPackageName() + ".R$" + type).getField(name).get(null);
			return value instanceof int[] ? (int[]) value : new int[0];
		} catch (Exception e) {
			return new int[0];
		}
	}
}
