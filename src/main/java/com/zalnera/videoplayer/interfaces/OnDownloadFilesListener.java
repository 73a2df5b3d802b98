/*
 * Callbacks reporting a file download's start, progress offset, completion and failure.
 */
package com.zalnera.videoplayer.interfaces;

public interface OnDownloadFilesListener {
	void onStart();
	void onProgress(int offset);
	void onComplete();
	void onFail();
}
