// Plain stand-in for ShareSDK (cn.sharesdk.framework), served only by Mob's own repository: customiser of the authorize page, which this stand-in never shows.
package cn.sharesdk.framework.authorize;

import android.widget.RelativeLayout;

import cn.sharesdk.framework.TitleLayout;

/** Hooks of the authorize page; since no authorize page opens, nothing calls them. */
public class AuthorizeAdapter {
    private String platformName;
    private TitleLayout titleLayout;
    private RelativeLayout webBody;
    private boolean logoHidden;
    private boolean popUpAnimationDisabled;

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public String getPlatformName() {
        return platformName;
    }

    public TitleLayout getTitleLayout() {
        return titleLayout;
    }

    public RelativeLayout getWebBody() {
        return webBody;
    }

    public void hideShareSDKLogo() {
        logoHidden = true;
    }

    public void disablePopUpAnimation() {
        popUpAnimationDisabled = true;
    }
}
