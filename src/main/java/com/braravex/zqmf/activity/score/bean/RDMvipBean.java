/*
 * Maps a response whose data object carries a title, url, image and a userlist. The list entries
 * reuse RDmarketsIndexBean.ListBean, so a change to that class changes what this list accepts. As
 * a BaseBean subclass, the outer class is filled alongside its parent's properties, and unknown
 * JSON keys are skipped at both levels.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RDMvipBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String title;
        private String url;
        private String img;
        /**
         * A missing userlist key leaves null rather than an empty list, so callers must check
         * before iterating.
         */
        private List<RDmarketsIndexBean.ListBean> userlist;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public List<RDmarketsIndexBean.ListBean> getUserlist() {
            return userlist;
        }

        public void setUserlist(List<RDmarketsIndexBean.ListBean> userlist) {
            this.userlist = userlist;
        }
    }
}
