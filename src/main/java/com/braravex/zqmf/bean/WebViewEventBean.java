package com.braravex.zqmf.bean;

/**
 * EventBus event from one web view screen (source class name) to another (target simple name),
 * carrying data.
 */
public class WebViewEventBean<T> {
    private String source;
    private String target;
    private T data;

    public WebViewEventBean(String source, String target) {
        this.source = source;
        this.target = target;
    }

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
