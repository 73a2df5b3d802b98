// Stand-in replacement for OkGo 3 (com.lzy.okgo), not served by Maven Central: download progress.
package com.lzy.okgo.model;

/** Bytes written so far of a download. */
public class Progress {
    public String url;
    public String filePath;
    public long currentSize;
    public long totalSize;
    public float fraction;

    @Override
    public String toString() {
        return "Progress{fraction=" + fraction + ", totalSize=" + totalSize + ", currentSize=" + currentSize
                + ", filePath=" + filePath + ", url=" + url + "}";
    }
}
