/*
 * Plain Serializable holder for a user's index data. It holds id, nickname, image, fan count,
 * follow flag, title, link and text fields, plus five CircleHomeBean.MatchInfoNumBean blocks: box,
 * overses, bet, training and topic. It has no logic; each value is read and written only through
 * its getter and setter. It carries no Jackson annotations, so any handling of unknown fields
 * depends on whichever mapper fills it.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.braravex.zqmf.bean.CircleHomeBean;

import java.io.Serializable;

public class OverseaIndexBean implements Serializable {

    /**
     * Named fensNum here, unlike the fansNum field in CircleMyattenBean.
     */
    private String fensNum;
    private String user_id;
    private String title;
    private String href;
    private String rel_id;
    /**
     * An int, so a missing value reads as 0, while CircleMyattenBean keeps the same flag as a
     * String.
     */
    private int is_guanzhu;
    private String nick_name;
    private String user_img;
    /**
     * The first of five blocks of the same type, each with its own getter and setter.
     */
    private CircleHomeBean.MatchInfoNumBean  box;

    /**
     * These accessors come before the declaration of rank_masg, which Java allows for fields.
     */
    public String getRank_masg() {
        return rank_masg;
    }

    public void setRank_masg(String rank_masg) {
        this.rank_masg = rank_masg;
    }

    public CircleHomeBean.MatchInfoNumBean getBox() {
        return box;
    }

    public void setBox(CircleHomeBean.MatchInfoNumBean box) {
        this.box = box;
    }

    /**
     * Same type as box, so all five blocks can be shown by the same code.
     */
    private CircleHomeBean.MatchInfoNumBean overses;
    private CircleHomeBean.MatchInfoNumBean bet;
    private CircleHomeBean.MatchInfoNumBean training;
    private CircleHomeBean.MatchInfoNumBean topic;
    /**
     * Free text, kept as received.
     */
    private String good_league;

    private String rank_masg;
    /**
     * Returns the int flag directly, with no conversion from a string.
     */
    public int getIs_guanzhu() {
        return is_guanzhu;
    }

    public void setIs_guanzhu(int is_guanzhu) {
        this.is_guanzhu = is_guanzhu;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getRel_id() {
        return rel_id;
    }

    public void setRel_id(String rel_id) {
        this.rel_id = rel_id;
    }


    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public String getGood_league() {
        return good_league;
    }

    public void setGood_league(String good_league) {
        this.good_league = good_league;
    }

    public String getFensNum() {
        return fensNum;
    }

    public void setFensNum(String fensNum) {
        this.fensNum = fensNum;
    }

    public CircleHomeBean.MatchInfoNumBean getOverses() {
        return overses;
    }

    public void setOverses(CircleHomeBean.MatchInfoNumBean overses) {
        this.overses = overses;
    }

    public CircleHomeBean.MatchInfoNumBean getBet() {
        return bet;
    }

    public void setBet(CircleHomeBean.MatchInfoNumBean bet) {
        this.bet = bet;
    }

    public CircleHomeBean.MatchInfoNumBean getTraining() {
        return training;
    }

    public void setTraining(CircleHomeBean.MatchInfoNumBean training) {
        this.training = training;
    }

    public CircleHomeBean.MatchInfoNumBean getTopic() {
        return topic;
    }

    public void setTopic(CircleHomeBean.MatchInfoNumBean topic) {
        this.topic = topic;
    }
}
