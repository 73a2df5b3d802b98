/*
 * Builds modal alert dialogs, one per fixed message, that back and outside touches cannot dismiss;
 * the only way out is the OK button, which finishes the given activity.
 */
package com.zalnera.videoplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * The player's notices; each closes the player when confirmed.
 */
public final class DialogFactory {
	private DialogFactory() {
	}

	/**
	 * Shared builder; the caller must still show the returned dialog, and the activity captured by
	 * the button is the one finished.
	 */
	private static Dialog create(final Activity activity, String message) {
		return new AlertDialog.Builder(activity)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).create();
	}

	public static Dialog createNoNetworkDialog(Activity activity) {
		return create(activity, "网络不可用，请检查网络设置");
	}

	public static Dialog createNotSupportDialog(Activity activity) {
		return create(activity, "暂不支持播放该视频");
	}

	public static Dialog createMobileForbiddenDialog(Activity activity) {
		return create(activity, "当前为移动网络，已停止播放");
	}
}
