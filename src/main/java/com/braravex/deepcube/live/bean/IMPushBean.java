/*
 * A push payload bean with a color string and a nested MatchInfo holding the match id and match
 * name as strings. Each getter returns its public field unchanged.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;

public class IMPushBean extends BaseBean {
    public MatchInfo matchInfo;
    public String color;

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public String getColor() {
        return color;
    }

    public static class MatchInfo extends BaseBean {
        public String match_id;
        public String match_name;

        public String getMatch_id() {
            return match_id;
        }

        public String getMatch_name() {
            return match_name;
        }
    }
}
