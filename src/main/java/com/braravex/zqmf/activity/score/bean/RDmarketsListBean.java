/*
 * Maps a paged list response nested two levels deep: data holds a ListDataBean with a template_id
 * and its own data, which holds a ListPageBean with rule_url, url and the entries. For the JSON
 * {"data":{"template_id":2,"data":{"list":[{}]}}}, getData().getData().getList() returns a
 * one-entry list. Entries are RDmarketsIndexBean.ListBean rows, and the outer class is a BaseBean
 * subclass.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RDmarketsListBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    private ListDataBean data;

    public ListDataBean getData() {
        return data;
    }

    public void setData(ListDataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListDataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * A missing template_id reads 0, so 0 also stands for absent.
         */
        private int template_id;
        private ListPageBean data;

        public int getTemplate_id() {
            return template_id;
        }

        public void setTemplate_id(int template_id) {
            this.template_id = template_id;
        }

        public ListPageBean getData() {
            return data;
        }

        public void setData(ListPageBean data) {
            this.data = data;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListPageBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String rule_url;
        private String url;
        /**
         * Null when the list key is absent, so a chain like getData().getData().getList() can
         * return null, or throw NullPointerException at an earlier step.
         */
        private List<RDmarketsIndexBean.ListBean> list;

        public String getRule_url() {
            return rule_url;
        }

        public void setRule_url(String rule_url) {
            this.rule_url = rule_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<RDmarketsIndexBean.ListBean> getList() {
            return list;
        }

        public void setList(List<RDmarketsIndexBean.ListBean> list) {
            this.list = list;
        }
    }
}
