package com.zalnera.videoplayer.Vast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * Ad images: only local files are read, since no ad server is reached in this build; a remote
 * address gives no image, and nothing is cached.
 */
public final class AdImageLoader {
	private AdImageLoader() {
	}

	public static Bitmap loadBitmap(Context context, String url) {
		if (url == null) {
			return null;
		}
		String path = url.startsWith("file:") ? Uri.parse(url).getPath() : url;
		return path != null && path.startsWith("/") ? BitmapFactory.decodeFile(path) : null;
	}

	public static void deleteCache(String url) {
	}
}
