/*
 * Sets up a screen whose four buttons each get a click listener holding this activity, then fills
 * three VideoData records with sample page addresses, episode entries and playback state, and
 * creates a PPTVPlayer bound to the activity.
 */
package com.zalnera.videoplayer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.zalnera.videoplayer.bean.VideoData;
import com.zalnera.videoplayer.interfaces.OnDownloadFilesListener;

public class BaiDuVideoListActivity extends Activity {
	VideoData firstVideo;
	VideoData secondVideo;
	VideoData episodeVideo;

	PPTVPlayer player;
	Activity activity;

	private Button flipButton;
	private Button leftButton;
	private Button rightButton;
	private Button extraButton;
	private Button marginButton;
	private TextView titleView;
	private TextView infoView;

	/**
	 * Built when the instance is created, so it exists before onCreate runs.
	 */
	OnDownloadFilesListener downloadListener = new DownloadListenerImpl(this);
	
	public void loadVideoData() {
		firstVideo = new VideoData();
		firstVideo.mRefer = "http://v.pptv.com/show/wJL5d99FtfOTDtI.html";
		
		episodeVideo = new VideoData();
		episodeVideo.mRefer = "http://v.pptv.com/show/wJL5d99FtfOTDtI.html";
		episodeVideo.mCurrentPosition = 1000000;
		episodeVideo.mTitle = "射雕英雄传2";
		episodeVideo.mIsFavorited = true;
		// Adds 50 episode bundles keyed by play_name and play_url, with names ending in 0 through
		// 49.
		for (int i = 0; i < 50; i++) {
			Bundle episode = new Bundle();
			episode.putString("play_name", "射雕英雄传" + i);
			episode.putString("play_url", "http://v.pptv.com/show/wJL5d99FtfOTDtI.html");
			episodeVideo.mEpisodes.add(episode);
		}
		
		secondVideo = new VideoData();
		secondVideo.mRefer = "http://v.pptv.com/show/lUuyMJjibbqwPjfU.html";

		// Depends on onCreate having set activity first; called earlier, the player would receive
		// null.
		player = new PPTVPlayer(activity);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_detail_layout);
		// Must stay ahead of loadVideoData below, which hands this field to the player.
		activity = this;
		flipButton = (Button) findViewById(R.id.flip);
		flipButton.setOnClickListener(new FlipClickListener(this));

		leftButton = (Button) findViewById(R.id.left);
		leftButton.setOnClickListener(new LeftClickListener(this));
		
		rightButton = (Button) findViewById(R.id.right);
		rightButton.setOnClickListener(new RightClickListener(this));

		marginButton = (Button) findViewById(R.id.margin);
		marginButton.setOnClickListener(new MarginClickListener(this));
		
		loadVideoData();
	}

}
