/*
 * Holds one match record as Jackson binds it from JSON: each key has a private field and a plain
 * getter and setter, and no method computes anything. Jackson names every property after its
 * accessors, so getGsm_match_id binds the key gsm_match_id and get_id binds _id, wherever the
 * field is declared. Nested JSON objects bind to other beans: zhibo to a list of the static
 * zhiboBean, liveEntrance to liveBean, and caiguo, odds, buyVipEntrance, game and banner to beans
 * of other classes. Instances are mutable, and lists pass in and out by reference.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unknown JSON keys are skipped instead of raising an error, so a response carrying extra keys
 * still binds; a key the server renames simply leaves its field at null or 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MatchBaseBean implements Serializable{
	/**
	 * Fixed stream version for Java serialization; changing it makes bytes written under the old
	 * value fail to read back with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String gsm_match_id;
	private String gsm_league_id;
	private String match_period;
	private String competition_name;
	private String league_name;
	private String minute;
	private String match_time;
	/**
	 * Scores, minutes, ids and counts are kept as text: Jackson accepts a JSON number for a String
	 * field and stores its digits, so 2 becomes "2", and any comparison or sum needs parsing by
	 * the caller.
	 */
	private String home_score;
	private String away_score;
	private String home_name;
	private String away_name;
	private String dxq;
	private String jingcai;
	private String _id;
	private String minute_extra;
	private String score;
	/**
	 * Declared as ArrayList, so Jackson builds an ArrayList of zhiboBean from the JSON array; with
	 * the key missing the field stays null, not empty, so readers must check before iterating.
	 */
	private ArrayList<zhiboBean> zhibo;
	private String away_team_id;
	private String season_id;
	private String score_flag;
	private String home_team_id;
	private String away_img;
	private String home_img;
	private String lottery_id;
	private String away_team_rc;
	private String is_video;
	private String home_team_rc;
	private String away_team_yc;
	private String home_team_yc;
	private String status;
	/**
	 * Java serialization of a MatchBaseBean writes each non-null field, so this and the other
	 * nested bean types, plus each element of the lists, must be Serializable or writing fails
	 * with NotSerializableException.
	 */
	private ScoreBean.CaiGuosBean caiguo;
	/**
	 * is_focus, is_ai, is_exit_coupon and is_show are primitive ints: a missing or null JSON value
	 * leaves 0, so absent cannot be told from zero, and Jackson by default turns a text value "1"
	 * into 1 but throws on text like "yes".
	 */
	private int is_focus;
	private String is_expert;
	private String expert_id;
	private String expert_title;
	/**
	 * Bound from a nested JSON object through the ImgBean class of RDmarketsIndexBean; stays null
	 * when the key is absent.
	 */
	private RDmarketsIndexBean.ImgBean buyVipEntrance;
	private liveBean liveEntrance;
	/**
	 * Typed as a nested class of ScoreBean, as caiguo is, so the shape of these JSON objects is
	 * set by those classes, not here.
	 */
	private ScoreBean.OddsBean odds;
	private String status_txt;
	private String yapan;
	private String jinghua_count;
	private String is_zqmf;
	private String post_id;
	private String animation_url;
	private String is_league;
	private String home_team_rank;
	private String away_team_rank;
	
	/**
	 * With Object as element type Jackson builds untyped values: each JSON object becomes a
	 * LinkedHashMap, each array an ArrayList, text a String and whole numbers Integer or Long, so
	 * readers must check and cast.
	 */
	private List<Object> expert_channel;
	private String lecture;
	private String magiccube_alert_text;// 墨方的文字提示语
	   private String mofang_fee;
	   private String magiccube_fee_text;
	   private String magiccube_click_open;
	private int is_ai;
	/**
	 * Absent keys read as 0 here, the state the comment marks as unclaimed.
	 */
	private int is_exit_coupon;// 1：已领取  0：未领取
	private String dealer_count;// 经销商数量
	
	public RDmarketsIndexBean.ImgBean getBuyVipEntrance() {
		return buyVipEntrance;
	}
	public void setBuyVipEntrance(RDmarketsIndexBean.ImgBean buyVipEntrance) {
		this.buyVipEntrance = buyVipEntrance;
	}
	public liveBean getLiveEntrance() {
		return liveEntrance;
	}
	public void setLiveEntrance(liveBean liveEntrance) {
		this.liveEntrance = liveEntrance;
	}
	/**
	 * Returns the stored list itself, not a copy, as getBanner and getZhibo do, so a caller's
	 * changes alter this bean.
	 */
	public List<Object> getExpert_channel() {
		return expert_channel;
	}
	public void setExpert_channel(  List<Object> expert_channel) {
		this.expert_channel = expert_channel;
	}
	public String getLecture() {
		return lecture;
	}
	public void setLecture(String lecture) {
		this.lecture = lecture;
	}
	/**
	 * Declared among the accessors; position plays no part in binding, which follows the getGame
	 * and setGame names.
	 */
	private IntelligenceDetailBean.gameBean game;

	public IntelligenceDetailBean.gameBean getGame() {
		return game;
	}
	public void setGame(IntelligenceDetailBean.gameBean game) {
		this.game = game;
	}


		public String getAnimation_url() {return animation_url;}
		public void setAnimation_url(String animation_url) {this.animation_url = animation_url;}

		public String getJinghua_count() {
			return jinghua_count;
		}
		public void setJinghua_count(String jinghua_count) {
			this.jinghua_count = jinghua_count;
		}
		/**
		 * No initializer, so it stays null when the key is absent or when JSON gives null.
		 */
		private List<BanBean> banner;

    public int getIs_ai() {
        return is_ai;
    }

    public void setIs_ai(int is_ai) {
        this.is_ai = is_ai;
    }

    public int getIs_exit_coupon() {
        return is_exit_coupon;
    }

    public void setIs_exit_coupon(int is_exit_coupon) {
        this.is_exit_coupon = is_exit_coupon;
    }

    public List<BanBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BanBean> banner) {
        this.banner = banner;
    }

    private String stronger_team;

    public String getStronger_team() {
        return stronger_team;
    }

    public void setStronger_team(String stronger_team) {
        this.stronger_team = stronger_team;
    }

	public String getMagiccube_alert_text() {
		return magiccube_alert_text;
	}
	public void setMagiccube_alert_text(String magiccube_alert_text) {
		this.magiccube_alert_text = magiccube_alert_text;
	}
	public String getMofang_fee() {
		return mofang_fee;
	}
	public void setMofang_fee(String mofang_fee) {
		this.mofang_fee = mofang_fee;
	}
	public String getMagiccube_fee_text() {
		return magiccube_fee_text;
	}
	public void setMagiccube_fee_text(String magiccube_fee_text) {
		this.magiccube_fee_text = magiccube_fee_text;
	}
	public String getMagiccube_click_open() {
		return magiccube_click_open;
	}
	public void setMagiccube_click_open(String magiccube_click_open) {
		this.magiccube_click_open = magiccube_click_open;
	}
	public String getIs_zqmf() {
		return is_zqmf;
	}
	public void setIs_zqmf(String is_zqmf) {
		this.is_zqmf = is_zqmf;
	}
	public String getPost_id() {
		return post_id;
	}
	public void setPost_id(String post_id) {
		this.post_id = post_id;
	}
	public String getIs_league() {
		return is_league;
	}
	public void setIs_league(String is_league) {
		this.is_league = is_league;
	}
	public String getGsm_match_id() {
		return gsm_match_id;
	}
	public void setGsm_match_id(String gsm_match_id) {
		this.gsm_match_id = gsm_match_id;
	}
	public ScoreBean.CaiGuosBean getCaiguo() {
		return caiguo;
	}
	public void setCaiguo(ScoreBean.CaiGuosBean caiguo) {
		this.caiguo = caiguo;
	}

	public String getSeason_id() {
		return season_id;
	}
	public void setSeason_id(String season_id) {
		this.season_id = season_id;
	}
	private String comment_count;
	public String getComment_count() {
		return comment_count;
	}
	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}
	public String getHome_team_rank() {
		return home_team_rank;
	}
	public void setHome_team_rank(String home_team_rank) {
		this.home_team_rank = home_team_rank;
	}
	public String getAway_team_rank() {
		return away_team_rank;
	}
	public void setAway_team_rank(String away_team_rank) {
		this.away_team_rank = away_team_rank;
	}
	/**
	 * getDealer_count and setDealer_count sit apart; Jackson pairs accessors by name, so they
	 * still form the one property dealer_count.
	 */
	public String getDealer_count() {
        return dealer_count;
    }


	public String getIs_expert() {
		return is_expert;
	}
	public void setIs_expert(String is_expert) {
		this.is_expert = is_expert;
	}
	public String getExpert_id() {
		return expert_id;
	}

	public String getExpert_title() {
		return expert_title;
	}
	public void setExpert_title(String expert_title) {
		this.expert_title = expert_title;
	}
	public void setExpert_id(String expert_id) {
		this.expert_id = expert_id;
	}
	public void setDealer_count(String dealer_count) {
        this.dealer_count = dealer_count;
    }


	public String getHome_img() {
		return home_img;
	}
	public void setHome_img(String home_img) {
		this.home_img = home_img;
	}
	public String getAway_img() {
		return away_img;
	}
	public void setAway_img(String away_img) {
		this.away_img = away_img;
	}
	public String getDxq() {
		return dxq;
	}
	public void setDxq(String dxq) {
		this.dxq = dxq;
	}
	public String getIs_video() {
		return is_video;
	}
	public void setIs_video(String is_video) {
		this.is_video = is_video;
	}

	public ArrayList<zhiboBean> getZhibo() {
		return zhibo;
	}
	/**
	 * Keeps the caller's list by reference rather than copying it, so later edits to that list
	 * show through getZhibo.
	 */
	public void setZhibo(ArrayList<zhiboBean> zhibo) {
		this.zhibo = zhibo;
	}
	public String getLottery_id() {
		return lottery_id;
	}
	public void setLottery_id(String lottery_id) {
		this.lottery_id = lottery_id;
	}
	public int getIs_focus() {
		return is_focus;
	}
	/**
	 * Stores any int unchecked; nothing in this class limits the value to particular flags.
	 */
	public void setIs_focus(int is_focus) {
		this.is_focus = is_focus;
	}
	
	/**
	 * A key separate from home_team_rank, as away_rank is from away_team_rank; Jackson fills each
	 * only from its own key, so the pair can differ or one can be null.
	 */
	private String home_rank;
	private String away_rank;
	
	public String getHome_rank() {
		return home_rank;
	}
	public void setHome_rank(String home_rank) {
		this.home_rank = home_rank;
	}
	public String getAway_rank() {
		return away_rank;
	}
	public void setAway_rank(String away_rank) {
		this.away_rank = away_rank;
	}
	private int is_show;
	public int getIs_show() {
		return is_show;
	}
	public void setIs_show(int is_show) {
		this.is_show = is_show;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * From this accessor pair Jackson takes the property name _id, matching the JSON key with its
	 * leading underscore.
	 */
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}

	/**
	 * score, score_2, score_3 and score_4 bind four independent keys; no value here is derived
	 * from another.
	 */
	private String score_2;
	public String getScore_2() {
		return score_2;
	}
	public void setScore_2(String score_2) {
		this.score_2 = score_2;
	}
	private String score_3;
	public String getScore_3() {
		return score_3;
	}
	public void setScore_3(String score_3) {
		this.score_3 = score_3;
	}
	private String score_4;
	public String getScore_4() {
		return score_4;
	}
	public void setScore_4(String score_4) {
		this.score_4 = score_4;
	}
	public String getHome_team_yc() {
		return home_team_yc;
	}
	public void setHome_team_yc(String home_team_yc) {
		this.home_team_yc = home_team_yc;
	}
	
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getMatch_period() {
		return match_period;
	}
	public void setMatch_period(String match_period) {
		this.match_period = match_period;
	}
	

	public String getAway_team_id() {
		return away_team_id;
	}
	public void setAway_team_id(String away_team_id) {
		this.away_team_id = away_team_id;
	}

	public String getStatus_txt() {
		return status_txt;
	}
	public void setStatus_txt(String status_txt) {
		this.status_txt = status_txt;
	}
	public String getMinute_extra() {
		return minute_extra;
	}
	public void setMinute_extra(String minute_extra) {
		this.minute_extra = minute_extra;
	}
	public String getHome_name() {
		return home_name;
	}
	public void setHome_name(String home_name) {
		this.home_name = home_name;
	}
	public String getAway_team_yc() {
		return away_team_yc;
	}
	public void setAway_team_yc(String away_team_yc) {
		this.away_team_yc = away_team_yc;
	}
	public String getGsm_league_id() {
		return gsm_league_id;
	}
	public void setGsm_league_id(String gsm_league_id) {
		this.gsm_league_id = gsm_league_id;
	}
	public String getMatch_time() {
		return match_time;
	}
	public void setMatch_time(String match_time) {
		this.match_time = match_time;
	}
	public String getHome_score() {
		return home_score;
	}
	public void setHome_score(String home_score) {
		this.home_score = home_score;
	}

	public String getHome_team_rc() {
		return home_team_rc;
	}
	public void setHome_team_rc(String home_team_rc) {
		this.home_team_rc = home_team_rc;
	}
	public String getScore_flag() {
		return score_flag;
	}
	public void setScore_flag(String score_flag) {
		this.score_flag = score_flag;
	}
	public String getAway_team_rc() {
		return away_team_rc;
	}
	public void setAway_team_rc(String away_team_rc) {
		this.away_team_rc = away_team_rc;
	}
	public String getMinute() {
		return minute;
	}
	public void setMinute(String minute) {
		this.minute = minute;
	}
	public String getCompetition_name() {
		return competition_name;
	}
	public void setCompetition_name(String competition_name) {
		this.competition_name = competition_name;
	}

	public String getHome_team_id() {
		return home_team_id;
	}
	public void setHome_team_id(String home_team_id) {
		this.home_team_id = home_team_id;
	}
	public String getLeague_name() {
		return league_name;
	}
	public void setLeague_name(String league_name) {
		this.league_name = league_name;
	}
	public String getAway_score() {
		return away_score;
	}
	public void setAway_score(String away_score) {
		this.away_score = away_score;
	}
	public String getAway_name() {
		return away_name;
	}
	public void setAway_name(String away_name) {
		this.away_name = away_name;
	}
	public ScoreBean.OddsBean getOdds() {
		return odds;
	}
	public void setOdds(ScoreBean.OddsBean odds) {
		this.odds = odds;
	}
	public String getYapan() {
		return yapan;
	}
	public void setYapan(String yapan) {
		this.yapan = yapan;
	}
	public String getJingcai() {
		return jingcai;
	}
	public void setJingcai(String jingcai) {
		this.jingcai = jingcai;
	}
	public String getRound() {
		return round;
	}
	public void setRound(String round) {
		this.round = round;
	}
	private String round;
	public String getPptv_video() {
		return pptv_video;
	}
	public void setPptv_video(String pptv_video) {
		this.pptv_video = pptv_video;
	}
	private String pptv_video;

	/**
	 * Holds the link and txt pair bound from the liveEntrance object; with no serialVersionUID,
	 * Java computes one from the class shape, so changing its members changes the stream version.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class liveBean implements Serializable{
		private String link;
		private String txt;

	    public String getTxt() {
	        return txt;
	    }

	    public void setTxt(String txt) {
	        this.txt = txt;
	    }

	    public String getLink() {
			return link;
		}
		public void setLink(String link) {
			this.link = link;
		}

	}
	/**
	 * One element of the zhibo array; all seven properties are Strings, so each missing key reads
	 * as null, and extra keys are skipped as in the outer class.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class zhiboBean implements Serializable{
		private static final long serialVersionUID = 1L;
		private String address;
		private String author;

		private String img;
		private String title;
		private String  play_type;
		private String jc_code;

		public String getAuthor() {
			return author;
		}
		public void setAuthor(String author) {
			this.author = author;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		private String source;
		public String getImg() {
			return img;
		}
		public void setImg(String img) {
			this.img = img;
		}
		public String getAddress() {
			return address;
		}
		public void setAddress(String address) {
			this.address = address;
		}

		public String getPlay_type() {
			return play_type;
		}
		public void setPlay_type(String play_type) {
			this.play_type = play_type;
		}

		public String getSource() {
			return source;
		}
		public void setSource(String source) {
			this.source = source;
		}

		public String getJc_code() {
			return jc_code;
		}
		public void setJc_code(String jc_code) {
			this.jc_code = jc_code;
		}
	}
}
