/*
 * Binds a JSON object holding a "station" and a "list" of users. CircleSetAdminFragment reads the
 * list into its rows and posts the station object through EventBus. Both nested types are
 * serializable and skip unknown keys.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * A station's people (Station/getStationUserInfo, Station/getApplyUserInfo): the station and its
 * members or applicants.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StationUserBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * This is null when the response has no "station" key. CircleSetAdminFragment checks for that
     * before posting it.
     */
    private Station station;
    /**
     * This is null when "list" is absent. The fragment checks for that before adding the rows.
     */
    private List<User> list;

    public Station getStation() {
        return station;
    }

    public void setStation(Station station) {
        this.station = station;
    }

    public List<User> getList() {
        return list;
    }

    public void setList(List<User> list) {
        this.list = list;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class User implements Serializable {
        private static final long serialVersionUID = 1L;
        private String user_id;
        private String nick_name;
        /**
         * CircleSetAdminFragment shows the administrator label only when this is exactly 1. Any
         * other value, including 0 from an absent key, hides it.
         */
        private int is_mgr_user;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getIs_mgr_user() {
            return is_mgr_user;
        }

        public void setIs_mgr_user(int is_mgr_user) {
            this.is_mgr_user = is_mgr_user;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Station implements Serializable {
        private static final long serialVersionUID = 1L;
        private String title;
        private String id;
        private String img;
        /**
         * Both flags are ints that default to 0 when absent. No meaning is assigned to them in
         * this class.
         */
        private int is_mgr_user;
        private int is_station_head;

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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIs_mgr_user() {
            return is_mgr_user;
        }

        public void setIs_mgr_user(int is_mgr_user) {
            this.is_mgr_user = is_mgr_user;
        }

        public int getIs_station_head() {
            return is_station_head;
        }

        public void setIs_station_head(int is_station_head) {
            this.is_station_head = is_station_head;
        }
    }
}
