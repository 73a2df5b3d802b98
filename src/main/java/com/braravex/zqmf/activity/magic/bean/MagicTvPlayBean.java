/*
 * Models the programme list response: a BaseBean wrapper whose data list holds TvPlayBean items,
 * each with a title, a time and an end_url_rex string. MagicTvPlayAdapter shows the title and time
 * of each item.
 */
package com.braravex.zqmf.activity.magic.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MagicTvPlayBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    /**
     * Stays null when the response has no data array.
     */
    private List<TvPlayBean> data;

    public List<TvPlayBean> getData() {
        return data;
    }

    public void setData(List<TvPlayBean> data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TvPlayBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String title;
        private String time;
        private String end_url_rex;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getEnd_url_rex() {
            return end_url_rex;
        }

        public void setEnd_url_rex(String end_url_rex) {
            this.end_url_rex = end_url_rex;
        }
    }
}
