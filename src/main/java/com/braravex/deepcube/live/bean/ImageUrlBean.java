/*
 * A bean with two image URL strings. The image views fall back to the other URL when the one they
 * prefer is empty.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;

public class ImageUrlBean extends BaseBean {
    public String compress_img;
    public String img;
}
