package com.zalnera.videoplayer.stats;

import com.zalnera.videoplayer.Logger2;
import com.zalnera.videoplayer.bean.VideoData;

/**
 * The play-statistics side of a session: reads the session's VideoData from the cache, and report()
 * only logs, since no statistics server is part of this build.
 */
public final class StatsReporter {
	private static final StatsReporter INSTANCE = new StatsReporter();

	private StatsReporter() {
	}

	public static StatsReporter getInstance() {
		return INSTANCE;
	}

	public VideoData getVideoData(String vvid) {
		return com.zalnera.videoplayer.cache.StatsReporter.getInstance().getVideoData(vvid);
	}

	public void report(String vvid) {
		Logger2.info("play session ended: " + vvid);
	}
}
