/*
 * Holds one video's playback, episode, favorite and download state as public fields with no
 * methods. Callers read and write the fields directly.
 */
package com.zalnera.videoplayer.bean;

import android.os.Bundle;

import java.util.ArrayList;

public class VideoData {

	public static final String KEY_ALBUM_ID = "album_id";
	public static final String KEY_VIDEO_ID = "video_id";
	public static final String KEY_REFER = "refer";

	/**
	 * Resolution levels run from 0 to 3, and a larger code names a higher level. mResolution holds
	 * one of them.
	 */
	public static int RESOLUTION_SUPER_HIGH = 3;
	public static int RESOLUTION_HIGH = 2;
	public static int RESOLUTION_NORMAL = 1;
	public static int RESOLUTION_LOW = 0;
	
	/**
	 * Download states are stored in mDownloadStatus. Failure is the only negative code.
	 */
	public static int DOWNLOAD_FAILURE = -1;
	public static int DOWNLOAD_DONE = 0;
	public static int DOWNLOAD_ONGOING = 1;
	public static int DOWNLOAD_PAUSED = 2;
	public static int DOWNLOAD_NONE = 3;
	
	public String mRefer;
	public String mVideoId;
	public String mTitle;
	/**
	 * Each episode is one Bundle. The list starts empty, so it is never null after construction.
	 */
	public ArrayList<Bundle> mEpisodes = new ArrayList<Bundle>();
	public int mCurrentEpisode;
	
	public Bundle mVideo = new Bundle();
	public int mTotalEpisode;
	
	public boolean mIsFavorited;
	// 专辑id
	public String mAlbumId;
	
	public String mPlayUrl;
	public String mDownloadUrl;
	
	public boolean mIsFinished;
	public int mResolution;
	public int mDownloadStatus;
	public long mVideoDuration;
	public long mCurrentPosition;
}
