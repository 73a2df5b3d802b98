/*
 * Reuses the base table flow with its own endpoint, header array and row type, and keeps the base
 * "season_id" key. Its row fields are of mixed types, so cells() and teamId() turn them into
 * strings first.
 */
package com.braravex.zqmf.activity.message;

import android.support.v4.app.Fragment;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.RankOddsBean;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Index table (MSG_ODDS) of the analysis screen: rank, team, handicap won, push, lost, win rate.
 */
public class RankFragmeng2 extends RankFragmeng1 {

    public static Fragment getInstance(String id, String homeName, String awayName) {
        return init(new RankFragmeng2(), id, homeName, awayName);
    }

    @Override
    protected String url() {
        return AppIntefaceUrlConfig.MSG_ODDS;
    }

    @Override
    protected int heads() {
        return R.array.rank_heads_odds;
    }

    @Override
    protected List<?> rows(String data) throws Exception {
        return new ObjectMapper().readValue(data, new TypeReference<ArrayList<RankOddsBean>>() {
        });
    }

    @Override
    protected String teamId(Object row) {
        // String.valueOf turns the id into text so equals can compare it with the string
        // arguments; a numeric 12, for example, becomes "12".
        return String.valueOf(((RankOddsBean) row).getTeam_id());
    }

    @Override
    protected String[] cells(Object row) {
        RankOddsBean b = (RankOddsBean) row;
        // Adding "" turns rank and fail into text whatever their type, and the win rate gets a
        // percent sign, so 55 shows as "55%". The six cells fill all six columns.
        return new String[]{b.getRank() + "", b.getTeam_name(), b.getWin(), b.getDraw(), b.getFail() + "", b.getWin_percent() + "%"};
    }
}
