/*
 * Decodes one bet of a betting record. Jackson sets the seven public string fields directly and
 * fills bet_result through its accessors, creating one BetResult per array element; unknown keys
 * are ignored at both levels.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of one bet of a betting record: match, score and the result of each option.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BetDetail implements Serializable {
    private static final long serialVersionUID = 1L;
    public String first_half_score;
    public String home_team;
    public String name_field1;
    public String name_field2;
    public String play_type_name;
    public String score;
    public String visitors_team;
    private List<BetResult> bet_result;

    public List<BetResult> getBet_result() {
        return bet_result;
    }

    public void setBet_result(List<BetResult> bet_result) {
        this.bet_result = bet_result;
    }

    /**
     * Carries its own ignoreUnknown, because the annotation on the outer class does not reach
     * nested types; Jackson sets its three public fields directly.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BetResult implements Serializable {
        private static final long serialVersionUID = 1L;
        public String option_result_status;
        public String option_content;
        public String option_result;
    }
}
