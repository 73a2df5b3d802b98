/*
 * Collects one JSON payload made of many named sections into typed beans. Jackson matches each key
 * to the setter of the same snake_case name (setNc_info reads nc_info) and builds that section's
 * bean; unknown keys are skipped. Several keys share one bean type, and sections with no fixed
 * shape are kept as Object. The class does no work itself: callers read sections through getters.
 * A section missing from the payload stays null, while server_time and member fall back to 0 and
 * false.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.activity.magic.bean.OddsCurveAllBean;
import com.braravex.zqmf.bean.ExpertRecommendBean;
import com.braravex.zqmf.bean.LiveHomeBean;
import com.braravex.zqmf.bean.OfficialRecommendBean;
import com.braravex.zqmf.bean.RecommendNormalBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPBasicBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private EPTeamNameBean basic;
    private NcInfoBean nc_info;
    /**
     * Fields typed Object hold whatever Jackson builds for untyped JSON. That is a LinkedHashMap
     * for an object, an ArrayList for an array, or a String, Number, Boolean or null for a scalar,
     * so readers must check the runtime type before casting.
     */
    private Object league_room_list;
    private ZqmfDetailBean zqmf_detail;
    private Object zqmf_video;
    /**
     * big_data_model, new_info and news share DataListBean, so each of these sections keeps only
     * its data list of untyped elements. Any other key inside those sections is dropped.
     */
    private DataListBean big_data_model;
    private VipListBean money_plan;
    private DataListBean new_info;
    private DataListBean news;
    /**
     * server_time is a primitive long, so an absent key leaves 0. Under Jackson's default settings
     * a JSON null also reads as 0, so a 0 cannot be told apart from a missing value.
     */
    private long server_time;
    private TrainListBean trainer;
    /**
     * analyst, big_name_list, formation_manual, match_player_status, odd_manual and tech_manual
     * all use TipsBean. Each of these sections keeps only its tips string array.
     */
    private TipsBean analyst;
    private TipsBean big_name_list;
    private Object box_stats;
    private Object consensus_exponent;
    private ExpertRecommendBean expert_info_list;
    private TipsBean formation_manual;
    private EPGsBasicBean gs_basic;
    /**
     * history_match, last_match, next_match, odd and score each use their own nested type of
     * AnalysisMatch, not a shared one.
     */
    private AnalysisMatch.AnalysisHistory history_match;
    private AnalysisMatch.AnalysisLast last_match;
    private LiveHomeBean live_list;
    /**
     * match_assist and match_shooter are both read with the EPShooterBean shape. Keys that bean
     * does not declare are dropped from either section.
     */
    private EPShooterBean match_assist;
    private EPCoachBean match_coach;
    private Object match_judge;
    /**
     * match_manual, recent_news and stats_manual all map to EPMatchManualBean, whose only property
     * is hatips.
     */
    private EPMatchManualBean match_manual;
    private TipsBean match_player_status;
    private EPShooterBean match_shooter;
    private Object match_wind;
    private AnalysisMatch.AnalysisNext next_match;
    private RecommendNormalBean normal_recommend;
    private AnalysisMatch.AnalysisOdds odd;
    private EPOddChangeBean odd_change;
    private EuropeOddDivergentBean odd_divergent;
    private TipsBean odd_manual;
    private Object odd_read;
    private OddsCurveAllBean odd_warp;
    private OfficialRecommendBean official_recommend;
    /**
     * The JSON key read here is order_recommond, taken from the setter name. Renaming the
     * accessors would stop this section from being filled.
     */
    private MarketOrderRecommend order_recommond;
    private Object program_guest;
    private EPMatchManualBean recent_news;
    private AnalysisMatch.AnalysisScore score;
    private EPStatsBean stats;
    private EPMatchManualBean stats_manual;
    private EPTechCompareBean tech_compare;
    private EPTechDiffBean tech_diff_team;
    private EPTechGoalBean tech_goal;
    private TipsBean tech_manual;
    private EPTechMinBean tech_mining;
    private EPTechPointBean tech_point;
    private Object zqmf_vote;
    /**
     * member is a primitive boolean read through isMember and setMember, so its key is member and
     * a missing key leaves false.
     */
    private boolean member;

    public EPTeamNameBean getBasic() {
        return basic;
    }

    public void setBasic(EPTeamNameBean basic) {
        this.basic = basic;
    }

    public NcInfoBean getNc_info() {
        return nc_info;
    }

    public void setNc_info(NcInfoBean nc_info) {
        this.nc_info = nc_info;
    }

    /**
     * Returns the untyped value exactly as Jackson built it. Test it with instanceof before
     * treating it as a Map or List.
     */
    public Object getLeague_room_list() {
        return league_room_list;
    }

    public void setLeague_room_list(Object league_room_list) {
        this.league_room_list = league_room_list;
    }

    public ZqmfDetailBean getZqmf_detail() {
        return zqmf_detail;
    }

    public void setZqmf_detail(ZqmfDetailBean zqmf_detail) {
        this.zqmf_detail = zqmf_detail;
    }

    public Object getZqmf_video() {
        return zqmf_video;
    }

    public void setZqmf_video(Object zqmf_video) {
        this.zqmf_video = zqmf_video;
    }

    public DataListBean getBig_data_model() {
        return big_data_model;
    }

    public void setBig_data_model(DataListBean big_data_model) {
        this.big_data_model = big_data_model;
    }

    public VipListBean getMoney_plan() {
        return money_plan;
    }

    public void setMoney_plan(VipListBean money_plan) {
        this.money_plan = money_plan;
    }

    public DataListBean getNew_info() {
        return new_info;
    }

    public void setNew_info(DataListBean new_info) {
        this.new_info = new_info;
    }

    public DataListBean getNews() {
        return news;
    }

    public void setNews(DataListBean news) {
        this.news = news;
    }

    /**
     * Returns the raw long from the payload. Nothing here converts or checks its unit.
     */
    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public TrainListBean getTrainer() {
        return trainer;
    }

    public void setTrainer(TrainListBean trainer) {
        this.trainer = trainer;
    }

    public TipsBean getAnalyst() {
        return analyst;
    }

    public void setAnalyst(TipsBean analyst) {
        this.analyst = analyst;
    }

    public TipsBean getBig_name_list() {
        return big_name_list;
    }

    public void setBig_name_list(TipsBean big_name_list) {
        this.big_name_list = big_name_list;
    }

    public Object getBox_stats() {
        return box_stats;
    }

    public void setBox_stats(Object box_stats) {
        this.box_stats = box_stats;
    }

    public Object getConsensus_exponent() {
        return consensus_exponent;
    }

    public void setConsensus_exponent(Object consensus_exponent) {
        this.consensus_exponent = consensus_exponent;
    }

    public ExpertRecommendBean getExpert_info_list() {
        return expert_info_list;
    }

    public void setExpert_info_list(ExpertRecommendBean expert_info_list) {
        this.expert_info_list = expert_info_list;
    }

    public TipsBean getFormation_manual() {
        return formation_manual;
    }

    public void setFormation_manual(TipsBean formation_manual) {
        this.formation_manual = formation_manual;
    }

    public EPGsBasicBean getGs_basic() {
        return gs_basic;
    }

    public void setGs_basic(EPGsBasicBean gs_basic) {
        this.gs_basic = gs_basic;
    }

    /**
     * Returns null when history_match was absent, so chained reads into the AnalysisMatch type
     * need a guard first.
     */
    public AnalysisMatch.AnalysisHistory getHistory_match() {
        return history_match;
    }

    public void setHistory_match(AnalysisMatch.AnalysisHistory history_match) {
        this.history_match = history_match;
    }

    public AnalysisMatch.AnalysisLast getLast_match() {
        return last_match;
    }

    public void setLast_match(AnalysisMatch.AnalysisLast last_match) {
        this.last_match = last_match;
    }

    public LiveHomeBean getLive_list() {
        return live_list;
    }

    public void setLive_list(LiveHomeBean live_list) {
        this.live_list = live_list;
    }

    public EPShooterBean getMatch_assist() {
        return match_assist;
    }

    public void setMatch_assist(EPShooterBean match_assist) {
        this.match_assist = match_assist;
    }

    public EPCoachBean getMatch_coach() {
        return match_coach;
    }

    public void setMatch_coach(EPCoachBean match_coach) {
        this.match_coach = match_coach;
    }

    public Object getMatch_judge() {
        return match_judge;
    }

    public void setMatch_judge(Object match_judge) {
        this.match_judge = match_judge;
    }

    public EPMatchManualBean getMatch_manual() {
        return match_manual;
    }

    public void setMatch_manual(EPMatchManualBean match_manual) {
        this.match_manual = match_manual;
    }

    public TipsBean getMatch_player_status() {
        return match_player_status;
    }

    public void setMatch_player_status(TipsBean match_player_status) {
        this.match_player_status = match_player_status;
    }

    public EPShooterBean getMatch_shooter() {
        return match_shooter;
    }

    public void setMatch_shooter(EPShooterBean match_shooter) {
        this.match_shooter = match_shooter;
    }

    public Object getMatch_wind() {
        return match_wind;
    }

    public void setMatch_wind(Object match_wind) {
        this.match_wind = match_wind;
    }

    public AnalysisMatch.AnalysisNext getNext_match() {
        return next_match;
    }

    public void setNext_match(AnalysisMatch.AnalysisNext next_match) {
        this.next_match = next_match;
    }

    public RecommendNormalBean getNormal_recommend() {
        return normal_recommend;
    }

    public void setNormal_recommend(RecommendNormalBean normal_recommend) {
        this.normal_recommend = normal_recommend;
    }

    public AnalysisMatch.AnalysisOdds getOdd() {
        return odd;
    }

    public void setOdd(AnalysisMatch.AnalysisOdds odd) {
        this.odd = odd;
    }

    public EPOddChangeBean getOdd_change() {
        return odd_change;
    }

    public void setOdd_change(EPOddChangeBean odd_change) {
        this.odd_change = odd_change;
    }

    public EuropeOddDivergentBean getOdd_divergent() {
        return odd_divergent;
    }

    public void setOdd_divergent(EuropeOddDivergentBean odd_divergent) {
        this.odd_divergent = odd_divergent;
    }

    public TipsBean getOdd_manual() {
        return odd_manual;
    }

    public void setOdd_manual(TipsBean odd_manual) {
        this.odd_manual = odd_manual;
    }

    public Object getOdd_read() {
        return odd_read;
    }

    public void setOdd_read(Object odd_read) {
        this.odd_read = odd_read;
    }

    public OddsCurveAllBean getOdd_warp() {
        return odd_warp;
    }

    public void setOdd_warp(OddsCurveAllBean odd_warp) {
        this.odd_warp = odd_warp;
    }

    public OfficialRecommendBean getOfficial_recommend() {
        return official_recommend;
    }

    public void setOfficial_recommend(OfficialRecommendBean official_recommend) {
        this.official_recommend = official_recommend;
    }

    /**
     * Returns the MarketOrderRecommend built from the order_recommond key, or null when that key
     * was absent.
     */
    public MarketOrderRecommend getOrder_recommond() {
        return order_recommond;
    }

    public void setOrder_recommond(MarketOrderRecommend order_recommond) {
        this.order_recommond = order_recommond;
    }

    public Object getProgram_guest() {
        return program_guest;
    }

    public void setProgram_guest(Object program_guest) {
        this.program_guest = program_guest;
    }

    public EPMatchManualBean getRecent_news() {
        return recent_news;
    }

    public void setRecent_news(EPMatchManualBean recent_news) {
        this.recent_news = recent_news;
    }

    public AnalysisMatch.AnalysisScore getScore() {
        return score;
    }

    public void setScore(AnalysisMatch.AnalysisScore score) {
        this.score = score;
    }

    public EPStatsBean getStats() {
        return stats;
    }

    public void setStats(EPStatsBean stats) {
        this.stats = stats;
    }

    public EPMatchManualBean getStats_manual() {
        return stats_manual;
    }

    public void setStats_manual(EPMatchManualBean stats_manual) {
        this.stats_manual = stats_manual;
    }

    public EPTechCompareBean getTech_compare() {
        return tech_compare;
    }

    public void setTech_compare(EPTechCompareBean tech_compare) {
        this.tech_compare = tech_compare;
    }

    public EPTechDiffBean getTech_diff_team() {
        return tech_diff_team;
    }

    public void setTech_diff_team(EPTechDiffBean tech_diff_team) {
        this.tech_diff_team = tech_diff_team;
    }

    public EPTechGoalBean getTech_goal() {
        return tech_goal;
    }

    public void setTech_goal(EPTechGoalBean tech_goal) {
        this.tech_goal = tech_goal;
    }

    public TipsBean getTech_manual() {
        return tech_manual;
    }

    public void setTech_manual(TipsBean tech_manual) {
        this.tech_manual = tech_manual;
    }

    public EPTechMinBean getTech_mining() {
        return tech_mining;
    }

    public void setTech_mining(EPTechMinBean tech_mining) {
        this.tech_mining = tech_mining;
    }

    public EPTechPointBean getTech_point() {
        return tech_point;
    }

    public void setTech_point(EPTechPointBean tech_point) {
        this.tech_point = tech_point;
    }

    /**
     * Like the other Object sections, this can be any JSON shape or null, so cast only after a
     * type check.
     */
    public Object getZqmf_vote() {
        return zqmf_vote;
    }

    public void setZqmf_vote(Object zqmf_vote) {
        this.zqmf_vote = zqmf_vote;
    }

    public boolean isMember() {
        return member;
    }

    /**
     * Setters here keep the reference passed in, so later changes to that object show through this
     * bean.
     */
    public void setMember(boolean member) {
        this.member = member;
    }

    /**
     * ZqmfDetailBean wraps the zqmf_detail section in a data object whose only kept property is
     * expert_reason. getZqmf_detail().getData().getExpert_reason() can meet null at each step.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ZqmfDetailBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private ZqmfDetailDataBean data;

        public ZqmfDetailDataBean getData() {
            return data;
        }

        public void setData(ZqmfDetailDataBean data) {
            this.data = data;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ZqmfDetailDataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String expert_reason;

        public String getExpert_reason() {
            return expert_reason;
        }

        public void setExpert_reason(String expert_reason) {
            this.expert_reason = expert_reason;
        }
    }

    /**
     * DataListBean keeps a section's data array as Jackson built it: each element is a map, list
     * or scalar. The list is null when the key is missing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataListBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<Object> data;

        /**
         * Returns the list itself, not a copy, so edits through it change this bean.
         */
        public List<Object> getData() {
            return data;
        }

        public void setData(List<Object> data) {
            this.data = data;
        }
    }

    /**
     * TipsBean keeps only the tips array of a section. The getter hands out that same array, so
     * writing into it changes the bean.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TipsBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String[] tips;

        public String[] getTips() {
            return tips;
        }

        public void setTips(String[] tips) {
            this.tips = tips;
        }
    }
}
