/*
 * Maps a rank response: the BaseBean fields plus a data object whose rank_list array is read into
 * an ArrayList of HomeRankItemEntity.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeRankBaseBean extends BaseBean {

    private static final long serialVersionUID = 1L;

    private RankListBean data;

    public RankListBean getData() {
        return data;
    }

    public void setData(RankListBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RankListBean implements Serializable {

        /**
         * Declared as ArrayList, so Jackson builds an ArrayList; it is null, not empty, when
         * rank_list is absent, so check before iterating.
         */
        private ArrayList<HomeRankItemEntity> rank_list;

        public ArrayList<HomeRankItemEntity> getRank_list() {
            return rank_list;
        }

        public void setRank_list(ArrayList<HomeRankItemEntity> rank_list) {
            this.rank_list = rank_list;
        }
    }
}
