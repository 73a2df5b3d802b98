// Plain stand-in for Umeng share (com.umeng.socialize), not served by Maven Central: a shared web link.
package com.umeng.socialize.media;

/** A link with title, description and thumbnail. */
public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
