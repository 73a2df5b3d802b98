/*
 * Decodes the event list of a match. Jackson builds an EventOjBean from each element of the data
 * array, setting its seven strings through accessors named after the keys, and reads match as a
 * MatchBean. The minute and minute_extra values arrive as separate strings and are not parsed
 * here.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of the event list (goals, cards, substitutions) of a match.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null, not empty, when the reply has no data array.
     */
    private List<EventOjBean> data;
    /**
     * When match is set, Java serialization of this bean also writes it, so MatchBean must be
     * Serializable too.
     */
    private MatchBean match;

    public List<EventOjBean> getData() {
        return data;
    }

    public void setData(List<EventOjBean> data) {
        this.data = data;
    }

    public MatchBean getMatch() {
        return match;
    }

    public void setMatch(MatchBean match) {
        this.match = match;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventOjBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String code;
        private String person;
        private String shirtnumber;
        /**
         * Text, so sorting by minute needs parsing first; compared as strings, "10" comes before
         * "9".
         */
        private String minute;
        /**
         * Kept as a string, so compare it with equals rather than ==.
         */
        private String team_id;
        private String minute_extra;
        /**
         * Kept as the raw string; no meaning is assigned to its values here.
         */
        private String s_type;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getShirtnumber() {
            return shirtnumber;
        }

        public void setShirtnumber(String shirtnumber) {
            this.shirtnumber = shirtnumber;
        }

        public String getMinute() {
            return minute;
        }

        public void setMinute(String minute) {
            this.minute = minute;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getMinute_extra() {
            return minute_extra;
        }

        public void setMinute_extra(String minute_extra) {
            this.minute_extra = minute_extra;
        }

        public String getS_type() {
            return s_type;
        }

        public void setS_type(String s_type) {
            this.s_type = s_type;
        }
    }
}
