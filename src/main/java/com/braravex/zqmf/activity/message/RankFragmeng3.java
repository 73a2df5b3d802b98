/*
 * Points the base table at a list of players: its own endpoint, header array, row parser and four
 * cells, so the last two columns are hidden. The mark follows each player's team_id and marks
 * players from the match's two teams. RankFragmeng4 extends this class and inherits the parser and
 * the cells.
 */
package com.braravex.zqmf.activity.message;

import android.support.v4.app.Fragment;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.RankPlayerBean;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Scorers table (MSG_SHOOTER) of the analysis screen: rank, player, team, goals.
 */
public class RankFragmeng3 extends RankFragmeng1 {

    public static Fragment getInstance(String id, String homeName, String awayName) {
        return init(new RankFragmeng3(), id, homeName, awayName);
    }

    @Override
    protected String url() {
        return AppIntefaceUrlConfig.MSG_SHOOTER;
    }

    @Override
    protected int heads() {
        return R.array.rank_heads_shooter;
    }

    @Override
    protected List<?> rows(String data) throws Exception {
        return new ObjectMapper().readValue(data, new TypeReference<ArrayList<RankPlayerBean>>() {
        });
    }

    @Override
    protected String teamId(Object row) {
        // The mark is per player, so every player whose team id equals the home or away argument
        // is marked.
        return ((RankPlayerBean) row).getTeam_id();
    }

    @Override
    protected String[] cells(Object row) {
        RankPlayerBean b = (RankPlayerBean) row;
        // With four cells, fill hides tv_col5 and tv_col6, and the header array needs four entries
        // to line up.
        return new String[]{b.getRank(), b.getName(), b.getTeam_name(), b.getCount()};
    }
}
