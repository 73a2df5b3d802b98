/*
 * Groups quick-command sections under one point string and an image URL; each section holds its
 * own items.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;

import java.util.List;

public class FastCommandBean extends BaseBean
{
    public String point;
    public String imageUrl;
    public List<FastCommandSection> list;
}
