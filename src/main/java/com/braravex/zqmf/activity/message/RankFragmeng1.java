/*
 * Template for the analysis screen's tables. onCreateView draws the header from heads(), sends one
 * POST to url() with the "id" argument under idKey(), parses the reply with rows(), and lists the
 * result through TableAdapter. TableAdapter turns each row into text with cells() and compares
 * teamId() with the two team arguments. Subclasses override only these hooks, and the hooks must
 * agree on one row type, because cells and teamId cast the objects that rows returns. The loading
 * view shows no data for an empty list or a parse error, and failure for a request error.
 */
package com.braravex.zqmf.activity.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.RankTeamBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * League table of the analysis screen (MSG_SCORE for the season), one row per team under the
 * column headers; the match's two teams (ids passed as home_name/away_name) are marked. The other
 * tables of that screen are subclasses that change the endpoint, the key sent and the columns.
 */
public class RankFragmeng1 extends Fragment {

    /**
     * Each subclass declares its own factory so that the right class gets the same three
     * arguments.
     */
    public static Fragment getInstance(String id, String homeName, String awayName) {
        return init(new RankFragmeng1(), id, homeName, awayName);
    }

    /**
     * Shared by the subclass factories. The keys must match the ones onCreateView and TableAdapter
     * read back.
     */
    static Fragment init(Fragment fragment, String id, String homeName, String awayName) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("home_name", homeName);
        bundle.putString("away_name", awayName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hook for the endpoint of the single request; the subclasses override it.
     */
    protected String url() {
        return AppIntefaceUrlConfig.MSG_SCORE;
    }

    /**
     * Hook for the JSON key under which the "id" argument is sent. RankPointFragment sends
     * "match_id" instead.
     */
    protected String idKey() {
        return "season_id";
    }

    /** The column headers, in the order of cells(). */
    protected int heads() {
        return R.array.rank_heads_score;
    }

    /**
     * Hook that parses the whole response as a JSON array of rows. Anything it throws is caught in
     * success() and shows the no-data state.
     */
    protected List<?> rows(String data) throws Exception {
        return new ObjectMapper().readValue(data, new TypeReference<ArrayList<RankTeamBean>>() {
        });
    }

    /**
     * Hook for the id that is compared with the home_name and away_name arguments to place the
     * mark; null gives no mark.
     */
    protected String teamId(Object row) {
        return ((RankTeamBean) row).getTeam_id();
    }

    /** Rank, team, played, won/drawn/lost, goals for/against, points. */
    protected String[] cells(Object row) {
        RankTeamBean b = (RankTeamBean) row;
        return new String[]{b.getRank(), b.getTeam_name(), b.getMatches_total(),
                b.getMatches_won() + "/" + b.getMatches_draw() + "/" + b.getMatches_lost(),
                b.getGoals_pro() + "/" + b.getGoals_against(), b.getPoints()};
    }

    /**
     * Six fixed cell views per row. Cells past the sixth are never shown, and missing cells are
     * hidden.
     */
    private static final int[] COLS = {R.id.tv_col1, R.id.tv_col2, R.id.tv_col3, R.id.tv_col4, R.id.tv_col5, R.id.tv_col6};

    /**
     * Puts cells[i] in view i and shows it, and hides the views that have no cell. For example,
     * the scorers table gives 4 cells, so tv_col5 and tv_col6 are GONE. The header and the rows
     * both go through this method, so columns line up only if the header array has as many entries
     * as cells() returns.
     */
    private static void fill(View item, String[] cells) {
        for (int i = 0; i < COLS.length; i++) {
            TextView tv = (TextView) item.findViewById(COLS[i]);
            tv.setText(i < cells.length ? cells[i] : "");
            tv.setVisibility(i < cells.length ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rank_fragment, container, false);
        final LoadingView loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        // The header goes through fill too, so its column count is the length of the heads()
        // string array.
        fill(view.findViewById(R.id.ll_rank_head), getResources().getStringArray(heads()));
        final TableAdapter adapter = new TableAdapter(getActivity());
        ((ListView) view.findViewById(R.id.listview)).setAdapter(adapter);
        JSONObject object = new JSONObject();
        try {
            // This is inside the try, so a missing Bundle is caught and printed, and the request
            // is sent with an empty object.
            object.put(idKey(), getArguments().getString("id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shown before the request. Every path in the callback then replaces it with the list, the
        // no-data view, or the failure view.
        loadingview.loading();
        new VolleyTask(getActivity(), url()).initPOST(object, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // Copied into a List<Object> because the adapter holds plain Objects while
                    // rows() returns a typed list.
                    adapter.setList(new ArrayList<Object>(rows(result)));
                    // An empty array shows the no-data view instead of an empty table.
                    if (adapter.getCount() == 0) {
                        loadingview.showNoData();
                    } else {
                        loadingview.hiddenLoadingView();
                    }
                } catch (Exception e) {
                    // A parse error or a cast failure lands here and is shown as no data, not as a
                    // failed request.
                    e.printStackTrace();
                    loadingview.showNoData();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // Only a request error reaches this path, and it shows the failure state.
                loadingview.loadingFail();
            }
        });
        return view;
    }

    /**
     * A non-static inner class, so it calls the hooks of the actual subclass instance and reads
     * that instance's arguments.
     */
    private class TableAdapter extends MyBaseAdapter<Object> {
        TableAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Any recycled row can be reused, because fill resets every column and the mark is set
            // again on each call.
            View item = convertView != null ? convertView : mInflater.inflate(R.layout.rank_table_item, parent, false);
            Object row = mList.get(position);
            fill(item, cells(row));
            String team = teamId(row);
            TextView tv_mark = (TextView) item.findViewById(R.id.tv_mark);
            // Both checks call equals on the row's id, so a null argument never matches.
            boolean home = team != null && team.equals(getArguments().getString("home_name"));
            boolean away = team != null && team.equals(getArguments().getString("away_name"));
            // The text is the home mark when the row matches home and the away mark otherwise. It
            // is shown only if one of them matched, so a team equal to both arguments shows the
            // home mark.
            tv_mark.setText(home ? R.string.rank_mark_home : R.string.rank_mark_away);
            tv_mark.setVisibility(home || away ? View.VISIBLE : View.GONE);
            return item;
        }
    }
}
