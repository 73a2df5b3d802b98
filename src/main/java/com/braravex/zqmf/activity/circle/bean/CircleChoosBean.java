/*
 * Jackson model of a station list reply: a BaseBean whose data list holds ChoosBean entries of
 * title and id, with unknown fields ignored at both levels.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CircleChoosBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    private List<ChoosBean> data;

    public List<ChoosBean> getData() {
        return data;
    }

    public void setData(List<ChoosBean> data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChoosBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String title;
        private String id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
