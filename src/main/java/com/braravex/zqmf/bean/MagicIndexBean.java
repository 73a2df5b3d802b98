/*
 * Maps one match row of the magic index list: team names, results, favourites, flags and ids. It
 * also carries three nested objects (the index figures, a live link and an advert) and a list of
 * coloured tags. Jackson reads the row top-down and creates each nested type from its own JSON
 * object, skipping unknown keys at every level. Every absent object, list or string stays null and
 * define_count falls back to 0, so readers must guard each nested part before use.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of one match of the magic index list: teams, favourites, index figures, tags and
 * advert.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MagicIndexBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null when the key is missing, and empty when the JSON array is empty. Each entry pairs a
     * colour with a name.
     */
    private List<TagBean> tag_array;
    /**
     * A single nested object holding separate unprefixed and away titles and results, plus a name.
     */
    private GaussianIndexBean gaussian_index;
    /**
     * home_fav and away_fav are separate strings read from their own keys. Nothing here ties them
     * to the results.
     */
    private String home_fav;
    /**
     * Flags such as this one, is_line_up and video_flg are Strings, not booleans. Their text is
     * kept as sent and must be compared as text.
     */
    private String is_gs;
    /**
     * Null unless the row carries a live_item object.
     */
    private LiveItemBean live_item;
    /**
     * Read from the JSON key advertise. It is null when the row has none.
     */
    private BanBean advertise;
    private String away_fav;
    private String away_result;
    private String away_team_name;
    /**
     * The only int in the row, so a missing key leaves 0 instead of null. Callers cannot tell an
     * absent count from a real zero.
     */
    private int define_count;
    /**
     * Kept as the raw string, and no time parsing happens here.
     */
    private String distime;
    /**
     * Three separate ids are held: gsm_match_id, gsm_id and jc_match_id. Each is a String from its
     * own key, and none is derived from another.
     */
    private String gsm_match_id;
    private String home_result;
    private String home_team_name;
    private String is_line_up;
    private String league_name;
    /**
     * A String, so a number with leading zeros keeps them.
     */
    private String match_number;
    private String video_flg;
    private String voice_content;
    private String gsm_id;
    private String jc_match_id;

    public List<TagBean> getTag_array() {
        return tag_array;
    }

    public void setTag_array(List<TagBean> tag_array) {
        this.tag_array = tag_array;
    }

    public GaussianIndexBean getGaussian_index() {
        return gaussian_index;
    }

    public void setGaussian_index(GaussianIndexBean gaussian_index) {
        this.gaussian_index = gaussian_index;
    }

    public String getHome_fav() {
        return home_fav;
    }

    public void setHome_fav(String home_fav) {
        this.home_fav = home_fav;
    }

    public String getIs_gs() {
        return is_gs;
    }

    public void setIs_gs(String is_gs) {
        this.is_gs = is_gs;
    }

    public LiveItemBean getLive_item() {
        return live_item;
    }

    public void setLive_item(LiveItemBean live_item) {
        this.live_item = live_item;
    }

    public BanBean getAdvertise() {
        return advertise;
    }

    public void setAdvertise(BanBean advertise) {
        this.advertise = advertise;
    }

    public String getAway_fav() {
        return away_fav;
    }

    public void setAway_fav(String away_fav) {
        this.away_fav = away_fav;
    }

    public String getAway_result() {
        return away_result;
    }

    public void setAway_result(String away_result) {
        this.away_result = away_result;
    }

    public String getAway_team_name() {
        return away_team_name;
    }

    public void setAway_team_name(String away_team_name) {
        this.away_team_name = away_team_name;
    }

    public int getDefine_count() {
        return define_count;
    }

    public void setDefine_count(int define_count) {
        this.define_count = define_count;
    }

    public String getDistime() {
        return distime;
    }

    public void setDistime(String distime) {
        this.distime = distime;
    }

    public String getGsm_match_id() {
        return gsm_match_id;
    }

    public void setGsm_match_id(String gsm_match_id) {
        this.gsm_match_id = gsm_match_id;
    }

    public String getHome_result() {
        return home_result;
    }

    public void setHome_result(String home_result) {
        this.home_result = home_result;
    }

    public String getHome_team_name() {
        return home_team_name;
    }

    public void setHome_team_name(String home_team_name) {
        this.home_team_name = home_team_name;
    }

    public String getIs_line_up() {
        return is_line_up;
    }

    public void setIs_line_up(String is_line_up) {
        this.is_line_up = is_line_up;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getMatch_number() {
        return match_number;
    }

    public void setMatch_number(String match_number) {
        this.match_number = match_number;
    }

    public String getVideo_flg() {
        return video_flg;
    }

    public void setVideo_flg(String video_flg) {
        this.video_flg = video_flg;
    }

    public String getVoice_content() {
        return voice_content;
    }

    public void setVoice_content(String voice_content) {
        this.voice_content = voice_content;
    }

    public String getGsm_id() {
        return gsm_id;
    }

    public void setGsm_id(String gsm_id) {
        this.gsm_id = gsm_id;
    }

    public String getJc_match_id() {
        return jc_match_id;
    }

    public void setJc_match_id(String jc_match_id) {
        this.jc_match_id = jc_match_id;
    }

    /**
     * One tag of the row: a colour and a name, both strings. Unknown keys are ignored.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TagBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String color;
        private String name;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The unprefixed title and results pair with away_title and away_results, and name is shared.
     * All are strings left unparsed.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GaussianIndexBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String title;
        private String away_title;
        private String results;
        private String away_results;
        private String name;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAway_title() {
            return away_title;
        }

        public void setAway_title(String away_title) {
            this.away_title = away_title;
        }

        public String getResults() {
            return results;
        }

        public void setResults(String results) {
            this.results = results;
        }

        public String getAway_results() {
            return away_results;
        }

        public void setAway_results(String away_results) {
            this.away_results = away_results;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Wraps only a link string, which stays null if the live item has no link key.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LiveItemBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
