/*
 * Starts playback from a VideoData refer and launches the player activity for a URL. play hands
 * the refer to SoFileLoader on a new background thread with a ReferCallback tied to this object,
 * while native library downloads go through VastLoader with a SoDownloadCallback. getPPTVPlayer
 * returns one shared instance holding the Activity from its first call.
 */
package com.zalnera.videoplayer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalnera.videoplayer.Vast.VastLoader;
import com.zalnera.videoplayer.bean.VideoData;
import com.zalnera.videoplayer.interfaces.OnDownloadFilesListener;
import com.zalnera.videoplayer.loader.SoFileLoader;

import java.util.UUID;

public class PPTVPlayer {
	volatile boolean firstSoDowned = false;
	volatile boolean secondSoDowned = false;

	OnDownloadFilesListener onDownloadFilesListener;
	private static PPTVPlayer instance;
	Activity mContext;
	
	long currentLength = 0;
	long totalLength = 0;
	
	public void registerDownloadListener(OnDownloadFilesListener listener){
		this.onDownloadFilesListener = listener;
	}
	
	public PPTVPlayer(Activity context){
		mContext = context;
	}
	

	/**
	 * Returns at once; parseRefer runs on a newly started thread on every call.
	 */
	public void play(final VideoData videoData) {
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				parseRefer(videoData);
		
			}
		}).start();
		
	}
	
	final void parseRefer(VideoData videoData){
		// Items without a refer are skipped and no callback is created.
		if(videoData.mRefer != null){
			String refer = videoData.mRefer;
			SoFileLoader.parseRefer(mContext, refer, new ReferCallback(this, videoData));
		}
	}
	
	public String getPartnerName(){
		return "PPTV";
	}
	/**
     * so文件已存在时返回true
     */
    public boolean isSoFilesExist() {
		return SoFileLoader.isSoFileExist(mContext);
	}
    /**
     * 开始下载so文件
     */
    public void startDownLoadSo() {
    	downloadSoFiles();
    }
	
	
	 private void downloadSoFiles() {
         VastLoader.downloadSoFiles(new SoDownloadCallback(this));
     }
	
	public static PPTVPlayer getPPTVPlayer(Activity context) {
        // Double-checked creation under the class lock; once built, the Activity passed on later
        // calls is ignored.
        if(instance == null) {
            synchronized(PPTVPlayer.class) {
                if(instance == null) {
                    instance = new PPTVPlayer(context);
                }
            }
        }
        return instance;
    }
	
    public void playLink(String url) {

        if(url != null) {
            Uri videouri = Uri.parse(url);
            Intent videointent = new Intent("android.intent.action.VIEW", videouri);
            videointent.setClass(mContext, VideoPlayerFragmentActivity.class);
            // Each launch gets a fresh random UUID as its vv_tag extra; a null url launches
            // nothing.
            videointent.putExtra("vv_tag", UUID.randomUUID().toString());
            videointent.putExtra("view_from", 26);
            videointent.putExtra("ks", "990");
            mContext.startActivity(videointent);
        }

    }
}
