/*
 * Groups the parts of one home-page ranking entry, each a nested bean that Jackson fills from the
 * JSON key of the same name, and drops unknown keys at this level. Callers read a part through its
 * getter. Any part whose key is missing or null stays null, so each part needs a null check before
 * its own getters are called.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeRankItemEntity implements Serializable {
    /**
     * box_info : {"box_desc":"仙人指路","box_id":"2684","money":"233"}
     * match_info : {"all_match":"0","match_id":"0","play_id":"0","type":"0"}
     * rank_info : {"rank_img":null,"sub_data":["100","1.35","1.07","1.17"]}
     */
    private HomeAdvBean adv;
    /**
     * The adv and user_info parts do not appear in the sample above. Like the other parts, they
     * are null whenever the response leaves them out.
     */
    private HomeRankUserInfoBean user_info;
    private HomeRankBoxInfoBean box_info;
    private HomeRankMatchInfoBean match_info;
    private HomeRankInfoBean rank_info;

    public HomeAdvBean getAdv() {
        return adv;
    }

    public void setAdv(HomeAdvBean adv) {
        this.adv = adv;
    }

    public HomeRankUserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(HomeRankUserInfoBean user_info) {
        this.user_info = user_info;
    }

    public HomeRankBoxInfoBean getBox_info() {
        return box_info;
    }

    public void setBox_info(HomeRankBoxInfoBean box_info) {
        this.box_info = box_info;
    }

    public HomeRankMatchInfoBean getMatch_info() {
        return match_info;
    }

    public void setMatch_info(HomeRankMatchInfoBean match_info) {
        this.match_info = match_info;
    }

    public HomeRankInfoBean getRank_info() {
        return rank_info;
    }

    public void setRank_info(HomeRankInfoBean rank_info) {
        this.rank_info = rank_info;
    }
}
