package com.zalnera.videoplayer;

import android.content.Intent;
import android.net.Uri;

import com.zalnera.videoplayer.cache.StatsReporter;
import com.zalnera.videoplayer.bean.VideoData;

import java.util.UUID;

/**
 * Given the play address of a video, keeps its VideoData under a new vv tag and opens the player on
 * it, so the player can show the video's title, episodes and favourite mark.
 */
public class ReferCallback {
	private final PPTVPlayer player;
	private final VideoData videoData;

	public ReferCallback(PPTVPlayer player, VideoData videoData) {
		this.player = player;
		this.videoData = videoData;
	}

	public void onParsed(String playUrl) {
		if (playUrl == null) {
			return;
		}
		videoData.mPlayUrl = playUrl;
		String vvid = UUID.randomUUID().toString();
		StatsReporter.getInstance().putVideoData(vvid, videoData);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playUrl));
		intent.setClass(player.mContext, VideoPlayerFragmentActivity.class);
		intent.putExtra("vv_tag", vvid);
		intent.putExtra("view_from", 26);
		intent.putExtra("ks", "990");
		player.mContext.startActivity(intent);
	}
}
