// Plain stand-in for Umeng share (com.umeng.socialize), not served by Maven Central: the share/sign-in platforms.
package com.umeng.socialize.bean;

/** Platforms the app names. */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, SINA, MORE, SMS, EMAIL, FLICKR, FOURSQUARE, TUMBLR, POCKET,
    PINTEREST, LINKEDIN, INSTAGRAM, YNOTE, EVERNOTE
}
