/*
 * A vertical layout inflated from magic_video_view that holds a video player and a text view.
 * setDataForView fills the text, then sets up the player from a loosely typed video object.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The magic analysis video of a match in its player, with the expert's reasoning below it.
 */
public class MagicVideoView extends LinearLayout {

    private final JCVideoPlayerStandard jc_video;
    private final TextView tv_video_content;

    public MagicVideoView(Context context) {
        this(context, null);
    }

    public MagicVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated views become children of this layout; the
        // findViewById lookups below depend on this having run first.
        LayoutInflater.from(context).inflate(R.layout.magic_video_view, this, true);
        jc_video = (JCVideoPlayerStandard) findViewById(R.id.jc_video);
        tv_video_content = (TextView) findViewById(R.id.tv_video_content);
    }

    public MagicVideoView getMagicDetailVideoView() {
        return this;
    }

    public JCVideoPlayerStandard getJcVideoPlayerStandard() {
        return jc_video;
    }

    /** video is the zqmf_video data; its "url" (or "video_url") is played. */
    public void setDataForView(Activity activity, Object video, String showContent, EPInternalPriceBean priceBean) {
        // The text is set before the try block, so it still shows when the video data cannot be
        // read.
        tv_video_content.setText(showContent);
        try {
            JsonNode node = new ObjectMapper().valueToTree(video);
            // Falls back from "url" to "video_url" and then to an empty string; for example, a
            // node with only video_url set plays that address.
            String url = node.path("url").asText(node.path("video_url").asText(""));
            jc_video.setUp(url, node.path("title").asText(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
