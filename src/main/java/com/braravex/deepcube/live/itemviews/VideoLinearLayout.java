/*
 * Shows a video card: an optional top tip, a title, and a cover image sized to the screen width
 * minus 30dp at a 16:9 ratio. Tapping the cover or the play icon posts the LiveVideoBean on the
 * default EventBus. Playback is left to the subscribers registered for that event type. The child
 * views come from onFinishInflate and must exist before setData.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.deepcube.live.bean.LiveVideoBean;
import com.braravex.xiaoning.R;

import de.greenrobot.event.EventBus;

public class VideoLinearLayout extends LinearLayout {

    private LinearLayout llVideoTab;
    private TextView tvTopInfo;
    private ImageView ivVideo;
    private ImageView ivVideoPlay;
    private TextView tvTitle;

    public VideoLinearLayout(Context context) {
        this(context, null);
    }

    public VideoLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvTopInfo = (TextView) findViewById(R.id.tvTopInfo);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        llVideoTab = (LinearLayout) findViewById(R.id.llVideoTab);
        ivVideo = (ImageView) findViewById(R.id.ivVideo);
        ivVideoPlay = (ImageView) findViewById(R.id.ivVideoPlay);
    }

    public void setData(LiveVideoBean liveVideoBean) {
        setTopTips(liveVideoBean.title);

        // An empty media_title leaves the title from the previous bind unchanged.
        if (!TextUtils.isEmpty(liveVideoBean.media_title)) {
            tvTitle.setText(liveVideoBean.media_title);
        }

        // The cast requires ivVideo's parent in the layout to be a RelativeLayout; any other
        // parent throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivVideo.getLayoutParams();
        int width = DeviceUtil.getScreenPixelsWidth(getContext()) - DeviceUtil.dip2px(getContext(), 30);
        // Example: a 1080-pixel screen at density 3 gives a width of 1080 - 90 = 990 and a height
        // of 990 * 9 / 16 = 556, using integer division.
        int height = width * 9 / 16;
        params.width = width;
        params.height = height;
        ivVideo.setLayoutParams(params);

        if (liveVideoBean.link != null && liveVideoBean.link.size() > 0) {
            GlideImageUtil.getInstance().glideCircleLoadImageNoStyle(getContext(), liveVideoBean.link.get(0).compress_img, ivVideo, R.drawable.cubee_aiball_icon_loading_pic);
        } else {
            // Without links the placeholder is set directly, so a reused row does not keep an
            // older cover.
            ivVideo.setImageResource(R.drawable.cubee_aiball_icon_loading_pic);
        }
        // Each view gets its own listener instance, and both hold the bean bound here.
        ivVideo.setOnClickListener(new MyVideoListener(liveVideoBean));
        ivVideoPlay.setOnClickListener(new MyVideoListener(liveVideoBean));
    }

    /**
     * Holds the bean captured at bind time, so a tap posts that bean even if the view is bound
     * again later with a new listener.
     */
    private class MyVideoListener implements OnClickListener {

        LiveVideoBean mLiveVideoBean;

        public MyVideoListener(LiveVideoBean liveVideoBean) {
            mLiveVideoBean = liveVideoBean;
        }

        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(mLiveVideoBean);
        }
    }

    private void setTopTips(String topInfo) {
        // llVideoTab is made visible in both branches; only tvTopInfo is hidden, when topInfo is
        // null or empty.
        if (TextUtils.isEmpty(topInfo)) {
            llVideoTab.setVisibility(View.VISIBLE);
            tvTopInfo.setVisibility(View.GONE);
        } else {
            llVideoTab.setVisibility(View.VISIBLE);
            tvTopInfo.setVisibility(View.VISIBLE);
            tvTopInfo.setText(topInfo);
        }
    }
}
