/*
 * A bean with a request_key string and a url string.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;

public class QARequest extends BaseBean {
    public String request_key;
    public String url;
}
