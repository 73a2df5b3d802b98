/*
 * Jackson-mapped model of a match analysis response: team names and basic info, head-to-head
 * history, recent results, upcoming fixtures, odds records and league standings, each section held
 * in a nested static class. Every class ignores unknown JSON properties, so extra keys are skipped
 * instead of failing the parse, and every class is Serializable with version 1L. Missing keys
 * leave fields null (or 0 for ints), so readers must null-check each level. Most sections split
 * into home and away halves, and several further into all, homeaway, league and league_homeaway
 * slices.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Root of the analysis tree; Jackson fills each field from the JSON key of the same name through
 * the public setters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AnalysisMatch implements Serializable {
    /**
     * Java serialization compares this value when reading an instance back; it is 1L in every
     * class of this tree.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Typed with the separate EPTeamNameBean class rather than a nested one, so its content is
     * defined there.
     */
    private EPTeamNameBean basic;
    private String away_name;
    /**
     * Head-to-head section; null when the response has no history_match key.
     */
    private AnalysisMatch.AnalysisHistory history_match;
    private String home_name;
    private AnalysisMatch.AnalysisLast last_match;
    private AnalysisMatch.AnalysisNext next_match;
    /**
     * odd and odds share the AnalysisOdds type but each is read only from the key of its own name,
     * so a response carrying just one of them leaves the other null.
     */
    private AnalysisMatch.AnalysisOdds odd;
    private AnalysisMatch.AnalysisOdds odds;
    /**
     * Standings section, read from the score key.
     */
    private AnalysisMatch.AnalysisScore score;

    public EPTeamNameBean getBasic() {
        return basic;
    }

    public void setBasic(EPTeamNameBean basic) {
        this.basic = basic;
    }

    public String getAway_name() {
        return away_name;
    }

    public void setAway_name(String away_name) {
        this.away_name = away_name;
    }

    public AnalysisMatch.AnalysisHistory getHistory_match() {
        return history_match;
    }

    public void setHistory_match(AnalysisMatch.AnalysisHistory history_match) {
        this.history_match = history_match;
    }

    public String getHome_name() {
        return home_name;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public AnalysisMatch.AnalysisLast getLast_match() {
        return last_match;
    }

    public void setLast_match(AnalysisMatch.AnalysisLast last_match) {
        this.last_match = last_match;
    }

    public AnalysisMatch.AnalysisNext getNext_match() {
        return next_match;
    }

    public void setNext_match(AnalysisMatch.AnalysisNext next_match) {
        this.next_match = next_match;
    }

    public AnalysisMatch.AnalysisOdds getOdd() {
        return odd;
    }

    public void setOdd(AnalysisMatch.AnalysisOdds odd) {
        this.odd = odd;
    }

    public AnalysisMatch.AnalysisOdds getOdds() {
        return odds;
    }

    public void setOdds(AnalysisMatch.AnalysisOdds odds) {
        this.odds = odds;
    }

    public AnalysisMatch.AnalysisScore getScore() {
        return score;
    }

    public void setScore(AnalysisMatch.AnalysisScore score) {
        this.score = score;
    }

    /**
     * Head-to-head section: from and total have the same AnalysisHistoryFrom shape, filled from
     * separate keys, and tips is a single string.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisHistory implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Read from the from key, with the same shape as total below.
         */
        private AnalysisMatch.AnalysisHistoryFrom from;
        private String tips;
        private AnalysisMatch.AnalysisHistoryFrom total;

        public AnalysisMatch.AnalysisHistoryFrom getFrom() {
            return from;
        }

        public void setFrom(AnalysisMatch.AnalysisHistoryFrom from) {
            this.from = from;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public AnalysisMatch.AnalysisHistoryFrom getTotal() {
            return total;
        }

        public void setTotal(AnalysisMatch.AnalysisHistoryFrom total) {
            this.total = total;
        }
    }

    /**
     * Pairs the list of past meetings (match) with per-team tallies for home and away; both sides
     * use the same four-slice shape.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisHistoryFrom implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Past meetings grouped by slice; see AnalysisHistoryMatch.
         */
        private AnalysisMatch.AnalysisHistoryMatch match;
        private AnalysisMatch.AnalysisHistoryFromMore away;
        private AnalysisMatch.AnalysisHistoryFromMore home;

        public AnalysisMatch.AnalysisHistoryMatch getMatch() {
            return match;
        }

        public void setMatch(AnalysisMatch.AnalysisHistoryMatch match) {
            this.match = match;
        }

        public AnalysisMatch.AnalysisHistoryFromMore getAway() {
            return away;
        }

        public void setAway(AnalysisMatch.AnalysisHistoryFromMore away) {
            this.away = away;
        }

        public AnalysisMatch.AnalysisHistoryFromMore getHome() {
            return home;
        }

        public void setHome(AnalysisMatch.AnalysisHistoryFromMore home) {
            this.home = home;
        }
    }

    /**
     * Win, draw and loss counts and goals for (goals_pro) and against, all kept as strings, so any
     * sum needs parsing first and must cope with null or non-numeric text.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisHistoryFromChild implements Serializable {
        private static final long serialVersionUID = 1L;
        private String draw;
        private String goals_against;
        private String goals_pro;
        private String lose;
        private String win;

        public String getDraw() {
            return draw;
        }

        public void setDraw(String draw) {
            this.draw = draw;
        }

        public String getGoals_against() {
            return goals_against;
        }

        public void setGoals_against(String goals_against) {
            this.goals_against = goals_against;
        }

        public String getGoals_pro() {
            return goals_pro;
        }

        public void setGoals_pro(String goals_pro) {
            this.goals_pro = goals_pro;
        }

        public String getLose() {
            return lose;
        }

        public void setLose(String lose) {
            this.lose = lose;
        }

        public String getWin() {
            return win;
        }

        public void setWin(String win) {
            this.win = win;
        }
    }

    /**
     * One team's tallies in four slices named all, homeaway, league and league_homeaway; each
     * slice is a full AnalysisHistoryFromChild, and any absent slice stays null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisHistoryFromMore implements Serializable {
        private static final long serialVersionUID = 1L;
        private AnalysisMatch.AnalysisHistoryFromChild all;
        private AnalysisMatch.AnalysisHistoryFromChild homeaway;
        private AnalysisMatch.AnalysisHistoryFromChild league;
        private AnalysisMatch.AnalysisHistoryFromChild league_homeaway;

        public AnalysisMatch.AnalysisHistoryFromChild getAll() {
            return all;
        }

        public void setAll(AnalysisMatch.AnalysisHistoryFromChild all) {
            this.all = all;
        }

        public AnalysisMatch.AnalysisHistoryFromChild getHomeaway() {
            return homeaway;
        }

        public void setHomeaway(AnalysisMatch.AnalysisHistoryFromChild homeaway) {
            this.homeaway = homeaway;
        }

        public AnalysisMatch.AnalysisHistoryFromChild getLeague() {
            return league;
        }

        public void setLeague(AnalysisMatch.AnalysisHistoryFromChild league) {
            this.league = league;
        }

        public AnalysisMatch.AnalysisHistoryFromChild getLeague_homeaway() {
            return league_homeaway;
        }

        public void setLeague_homeaway(AnalysisMatch.AnalysisHistoryFromChild league_homeaway) {
            this.league_homeaway = league_homeaway;
        }
    }

    /**
     * Same four slice names as AnalysisHistoryFromMore, but each slice holds a list of meetings
     * instead of one tally.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisHistoryMatch implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<AnalysisMatch.AnalysisHistoryMatchChild> all;
        private List<AnalysisMatch.AnalysisHistoryMatchChild> homeaway;
        private List<AnalysisMatch.AnalysisHistoryMatchChild> league;
        private List<AnalysisMatch.AnalysisHistoryMatchChild> league_homeaway;

        public List<AnalysisMatch.AnalysisHistoryMatchChild> getAll() {
            return all;
        }

        public void setAll(List<AnalysisMatch.AnalysisHistoryMatchChild> all) {
            this.all = all;
        }

        public List<AnalysisMatch.AnalysisHistoryMatchChild> getHomeaway() {
            return homeaway;
        }

        public void setHomeaway(List<AnalysisMatch.AnalysisHistoryMatchChild> homeaway) {
            this.homeaway = homeaway;
        }

        public List<AnalysisMatch.AnalysisHistoryMatchChild> getLeague() {
            return league;
        }

        public void setLeague(List<AnalysisMatch.AnalysisHistoryMatchChild> league) {
            this.league = league;
        }

        public List<AnalysisMatch.AnalysisHistoryMatchChild> getLeague_homeaway() {
            return league_homeaway;
        }

        public void setLeague_homeaway(List<AnalysisMatch.AnalysisHistoryMatchChild> league_homeaway) {
            this.league_homeaway = league_homeaway;
        }
    }

    /**
     * Has no fields besides the version, so with unknown properties ignored every meeting object
     * parses into an empty instance and the lists carry only their length.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisHistoryMatchChild implements Serializable {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Recent-form section: per-side AnalysisLastList results, an analyze summary with one Analyze
     * per side, and tips as an array of strings, unlike the single tips string of AnalysisHistory.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisLast implements Serializable {
        private static final long serialVersionUID = 1L;
        private AnalyzeBean analyze;
        private AnalysisMatch.AnalysisLastList away;
        private AnalysisMatch.AnalysisLastList home;
        /**
         * Array form of tips; a missing key leaves it null, not an empty array.
         */
        private String[] tips;

        public AnalyzeBean getAnalyze() {
            return analyze;
        }

        public void setAnalyze(AnalyzeBean analyze) {
            this.analyze = analyze;
        }

        public AnalysisMatch.AnalysisLastList getAway() {
            return away;
        }

        public void setAway(AnalysisMatch.AnalysisLastList away) {
            this.away = away;
        }

        public AnalysisMatch.AnalysisLastList getHome() {
            return home;
        }

        public void setHome(AnalysisMatch.AnalysisLastList home) {
            this.home = home;
        }

        /**
         * Returns the stored array itself, so a caller that changes an element changes this bean.
         */
        public String[] getTips() {
            return tips;
        }

        public void setTips(String[] tips) {
            this.tips = tips;
        }

        /**
         * Nested inside AnalysisLast but typed with the top-level nested Analyze class; it holds
         * one title and percent pair for each side.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AnalyzeBean implements Serializable {
            private static final long serialVersionUID = 1L;
            private AnalysisMatch.Analyze home;
            private AnalysisMatch.Analyze away;

            public AnalysisMatch.Analyze getHome() {
                return home;
            }

            public void setHome(AnalysisMatch.Analyze home) {
                this.home = home;
            }

            public AnalysisMatch.Analyze getAway() {
                return away;
            }

            public void setAway(AnalysisMatch.Analyze away) {
                this.away = away;
            }
        }
    }

    /**
     * One past match of a team: opponent name (vs_name), score, home or away marker, league name
     * and time, all strings, plus odd_result as an array of strings.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisLastChild implements Serializable {
        private static final long serialVersionUID = 1L;
        private String score;
        private String vs_name;
        private String homeaway;
        private String league_name;
        private String[] odd_result;
        private String time;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getVs_name() {
            return vs_name;
        }

        public void setVs_name(String vs_name) {
            this.vs_name = vs_name;
        }

        public String getHomeaway() {
            return homeaway;
        }

        public void setHomeaway(String homeaway) {
            this.homeaway = homeaway;
        }

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        /**
         * Returns the stored array itself, not a copy; null when the key is absent.
         */
        public String[] getOdd_result() {
            return odd_result;
        }

        public void setOdd_result(String[] odd_result) {
            this.odd_result = odd_result;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Same four slice lists as the history section, each a list of AnalysisLastChild, plus free
     * keywords and tips strings for the side.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisLastList implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<AnalysisMatch.AnalysisLastChild> all;
        private List<AnalysisMatch.AnalysisLastChild> homeaway;
        private List<AnalysisMatch.AnalysisLastChild> league;
        /**
         * Plain string, read from the keywords key; null when absent.
         */
        private String keywords;
        private List<AnalysisMatch.AnalysisLastChild> league_homeaway;
        private String tips;

        public List<AnalysisMatch.AnalysisLastChild> getAll() {
            return all;
        }

        public void setAll(List<AnalysisMatch.AnalysisLastChild> all) {
            this.all = all;
        }

        public List<AnalysisMatch.AnalysisLastChild> getHomeaway() {
            return homeaway;
        }

        public void setHomeaway(List<AnalysisMatch.AnalysisLastChild> homeaway) {
            this.homeaway = homeaway;
        }

        public List<AnalysisMatch.AnalysisLastChild> getLeague() {
            return league;
        }

        public void setLeague(List<AnalysisMatch.AnalysisLastChild> league) {
            this.league = league;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public List<AnalysisMatch.AnalysisLastChild> getLeague_homeaway() {
            return league_homeaway;
        }

        public void setLeague_homeaway(List<AnalysisMatch.AnalysisLastChild> league_homeaway) {
            this.league_homeaway = league_homeaway;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }

    /**
     * Upcoming fixtures, one list per side.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisNext implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<AnalysisMatch.AnalysisNextChild> home;
        private List<AnalysisMatch.AnalysisNextChild> away;

        public List<AnalysisMatch.AnalysisNextChild> getHome() {
            return home;
        }

        public void setHome(List<AnalysisMatch.AnalysisNextChild> home) {
            this.home = home;
        }

        public List<AnalysisMatch.AnalysisNextChild> getAway() {
            return away;
        }

        public void setAway(List<AnalysisMatch.AnalysisNextChild> away) {
            this.away = away;
        }
    }

    /**
     * Also has no fields besides the version, so upcoming fixtures parse into empty instances and
     * the lists carry only their count.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisNextChild implements Serializable {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Odds records per side: total and form are both AnalysisOddsList read from separate keys, and
     * tips is an array of strings.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisOdds implements Serializable {
        private static final long serialVersionUID = 1L;
        private AnalysisMatch.AnalysisOddsList total;
        private AnalysisMatch.AnalysisOddsList form;
        private String[] tips;

        public AnalysisMatch.AnalysisOddsList getTotal() {
            return total;
        }

        public void setTotal(AnalysisMatch.AnalysisOddsList total) {
            this.total = total;
        }

        public AnalysisMatch.AnalysisOddsList getForm() {
            return form;
        }

        public void setForm(AnalysisMatch.AnalysisOddsList form) {
            this.form = form;
        }

        public String[] getTips() {
            return tips;
        }

        public void setTips(String[] tips) {
            this.tips = tips;
        }
    }

    /**
     * Mixes types: fail, rank and team_id are ints, so a missing key reads as 0 and cannot be told
     * apart from a real zero, while win, draw and win_percent are strings and read as null when
     * missing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisOddsChild implements Serializable {
        private static final long serialVersionUID = 1L;
        private String win_percent;
        private int fail;
        private int rank;
        private String draw;
        private String win;
        private int team_id;
        /**
         * Jackson needs this no-argument constructor to create instances; declaring the
         * one-argument constructor removes the implicit default, so this one must stay.
         */
        public AnalysisOddsChild() {
        }

        /**
         * Builds an entry with only win_percent set: new AnalysisOddsChild("50%") has win and draw
         * null and fail, rank and team_id 0.
         */
        public AnalysisOddsChild(String win_percent) { this.win_percent = win_percent; }

        public String getWin_percent() {
            return win_percent;
        }

        public void setWin_percent(String win_percent) {
            this.win_percent = win_percent;
        }

        public int getFail() {
            return fail;
        }

        public void setFail(int fail) {
            this.fail = fail;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getDraw() {
            return draw;
        }

        public void setDraw(String draw) {
            this.draw = draw;
        }

        public String getWin() {
            return win;
        }

        public void setWin(String win) {
            this.win = win;
        }

        public int getTeam_id() {
            return team_id;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }
    }

    /**
     * Odds entries as lists, one per side.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisOddsList implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<AnalysisMatch.AnalysisOddsChild> away;
        private List<AnalysisMatch.AnalysisOddsChild> home;

        public List<AnalysisMatch.AnalysisOddsChild> getAway() {
            return away;
        }

        public void setAway(List<AnalysisMatch.AnalysisOddsChild> away) {
            this.away = away;
        }

        public List<AnalysisMatch.AnalysisOddsChild> getHome() {
            return home;
        }

        public void setHome(List<AnalysisMatch.AnalysisOddsChild> home) {
            this.home = home;
        }
    }

    /**
     * Standings section: total and form tables per side plus a single tips string.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisScore implements Serializable {
        private static final long serialVersionUID = 1L;
        private AnalysisMatch.AnalysisScoreChild total;
        private AnalysisMatch.AnalysisScoreChild form;
        private String tips;

        public AnalysisMatch.AnalysisScoreChild getTotal() {
            return total;
        }

        public void setTotal(AnalysisMatch.AnalysisScoreChild total) {
            this.total = total;
        }

        public AnalysisMatch.AnalysisScoreChild getForm() {
            return form;
        }

        public void setForm(AnalysisMatch.AnalysisScoreChild form) {
            this.form = form;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }

    /**
     * Standings rows as lists, one per side; each row is an AnalysisScoreTeam.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisScoreChild implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<AnalysisMatch.AnalysisScoreTeam> away;
        private List<AnalysisMatch.AnalysisScoreTeam> home;

        public List<AnalysisMatch.AnalysisScoreTeam> getAway() {
            return away;
        }

        public void setAway(List<AnalysisMatch.AnalysisScoreTeam> away) {
            this.away = away;
        }

        public List<AnalysisMatch.AnalysisScoreTeam> getHome() {
            return home;
        }

        public void setHome(List<AnalysisMatch.AnalysisScoreTeam> home) {
            this.home = home;
        }
    }

    /**
     * A team's table row: rank, matches won, drawn and lost, goals for (goals_pro) and against,
     * and points, all strings, so sorting by rank or points needs parsing first; as text, "10"
     * sorts before "9".
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnalysisScoreTeam implements Serializable {
        private static final long serialVersionUID = 1L;
        private String rank;
        private String matches_lost;
        private String goals_against;
        private String matches_draw;
        private String matches_won;
        private String goals_pro;
        private String points;

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getMatches_lost() {
            return matches_lost;
        }

        public void setMatches_lost(String matches_lost) {
            this.matches_lost = matches_lost;
        }

        public String getGoals_against() {
            return goals_against;
        }

        public void setGoals_against(String goals_against) {
            this.goals_against = goals_against;
        }

        public String getMatches_draw() {
            return matches_draw;
        }

        public void setMatches_draw(String matches_draw) {
            this.matches_draw = matches_draw;
        }

        public String getMatches_won() {
            return matches_won;
        }

        public void setMatches_won(String matches_won) {
            this.matches_won = matches_won;
        }

        public String getGoals_pro() {
            return goals_pro;
        }

        public void setGoals_pro(String goals_pro) {
            this.goals_pro = goals_pro;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }
    }

    /**
     * A title with a percent string, used for each side of AnalysisLast.AnalyzeBean; the percent
     * stays text exactly as received, so any arithmetic on it needs parsing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Analyze implements Serializable {
        private static final long serialVersionUID = 1L;
        private String percent;
        private String title;

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
