package com.zalnera.videoplayer.cache;

import com.zalnera.videoplayer.bean.VideoData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the VideoData of each play session, keyed by its vv tag, for the player screens to read.
 */
public final class StatsReporter {
	private static final StatsReporter INSTANCE = new StatsReporter();
	private final Map<String, VideoData> videoData = new ConcurrentHashMap<String, VideoData>();

	private StatsReporter() {
	}

	public static StatsReporter getInstance() {
		return INSTANCE;
	}

	public void putVideoData(String vvid, VideoData data) {
		if (vvid != null && data != null) {
			videoData.put(vvid, data);
		}
	}

	public VideoData getVideoData(String vvid) {
		return vvid == null ? null : videoData.get(vvid);
	}
}
