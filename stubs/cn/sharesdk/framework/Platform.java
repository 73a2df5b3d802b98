// Plain stand-in for ShareSDK (cn.sharesdk.framework), served only by Mob's own repository: a share platform; no platform is reached, so every share is cancelled.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/** A named platform whose share() answers the listener with onCancel, on the main thread. */
public class Platform {
    public static final int ACTION_SHARE = 9;

    /** What to share. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private Bitmap imageData;
        private String imagePath;
        private String imageUrl;
        private String titleUrl;
        private String site;
        private String siteUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }
    }

    private final String name;
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Whether authorization may use the platform's own app (single sign-on); kept only, as nothing is authorized here. */
    public void SSOSetting(boolean disabled) {
        this.ssoDisabled = disabled;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onCancel(Platform.this, ACTION_SHARE);
            }
        });
    }
}
