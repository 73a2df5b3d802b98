/*
 * Holds a section whose only property is a hatips object; EPBasicBean uses it for match_manual,
 * recent_news and stats_manual. HaTipsBean groups its data by three sides: home, away and medium.
 * For each side it keeps plain tip strings, a *_new list of PayMagicInternalBean entries, and the
 * string lists *_href and *_href_tips. It also carries one EPInternalPriceBean, and every list is
 * null when its key is missing.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPMatchManualBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private HaTipsBean hatips;

    public HaTipsBean getHatips() {
        return hatips;
    }

    public void setHatips(HaTipsBean hatips) {
        this.hatips = hatips;
    }

    /**
     * Nothing here keeps the lists of one side in step: home_href and home_href_tips, for example,
     * may differ in length. Code that pairs them by index must stop at the shorter size.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HaTipsBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private List<String> medium;
        private List<String> away;
        /**
         * The *_new lists hold PayMagicInternalBean objects, while home, away and medium hold only
         * strings. A side can carry both forms at once, and neither list replaces the other here.
         */
        private List<PayMagicInternalBean> away_new;
        private List<String> home;
        private List<PayMagicInternalBean> home_new;
        private List<PayMagicInternalBean> medium_new;
        private List<String> away_href;
        private List<String> away_href_tips;
        private List<String> home_href;
        private List<String> home_href_tips;
        private List<String> medium_href;
        private List<String> medium_href_tips;
        /**
         * This field's JSON name comes from its accessors, getmEPInternalPriceBean and
         * setmEPInternalPriceBean, which Jackson maps to the key mEPInternalPriceBean rather than
         * to a snake_case key. Renaming the accessors changes that key.
         */
        private EPInternalPriceBean mEPInternalPriceBean;

        public EPInternalPriceBean getmEPInternalPriceBean() { return mEPInternalPriceBean; }

        public void setmEPInternalPriceBean(EPInternalPriceBean mEPInternalPriceBean) { this.mEPInternalPriceBean = mEPInternalPriceBean; }

        /**
         * Returns the live list, not a copy, so adding to it changes this bean.
         */
        public List<String> getMedium() {
            return medium;
        }

        public void setMedium(List<String> medium) {
            this.medium = medium;
        }

        public List<String> getAway() {
            return away;
        }

        public void setAway(List<String> away) {
            this.away = away;
        }

        /**
         * Returns null when away_new was missing, even if the plain away list is present, so check
         * each list on its own.
         */
        public List<PayMagicInternalBean> getAway_new() {
            return away_new;
        }

        public void setAway_new(List<PayMagicInternalBean> away_new) {
            this.away_new = away_new;
        }

        public List<String> getHome() {
            return home;
        }

        public void setHome(List<String> home) {
            this.home = home;
        }

        public List<PayMagicInternalBean> getHome_new() {
            return home_new;
        }

        public void setHome_new(List<PayMagicInternalBean> home_new) {
            this.home_new = home_new;
        }

        public List<PayMagicInternalBean> getMedium_new() {
            return medium_new;
        }

        public void setMedium_new(List<PayMagicInternalBean> medium_new) {
            this.medium_new = medium_new;
        }

        public List<String> getAway_href() {
            return away_href;
        }

        public void setAway_href(List<String> away_href) {
            this.away_href = away_href;
        }

        public List<String> getAway_href_tips() {
            return away_href_tips;
        }

        public void setAway_href_tips(List<String> away_href_tips) {
            this.away_href_tips = away_href_tips;
        }

        public List<String> getHome_href() {
            return home_href;
        }

        public void setHome_href(List<String> home_href) {
            this.home_href = home_href;
        }

        public List<String> getHome_href_tips() {
            return home_href_tips;
        }

        public void setHome_href_tips(List<String> home_href_tips) {
            this.home_href_tips = home_href_tips;
        }

        public List<String> getMedium_href() {
            return medium_href;
        }

        public void setMedium_href(List<String> medium_href) {
            this.medium_href = medium_href;
        }

        public List<String> getMedium_href_tips() {
            return medium_href_tips;
        }

        /**
         * Like the other setters, this keeps the caller's list reference, and passing null clears
         * this side's medium_href_tips.
         */
        public void setMedium_href_tips(List<String> medium_href_tips) {
            this.medium_href_tips = medium_href_tips;
        }
    }
}
