package com.braravex.zqmf.activity.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.view.TitleTipsView;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONObject;

/**
 * League table of the analysis screen (MSG_SCORE for the season), one line per team. The other
 * tables of that screen are subclasses that change the endpoint and the key sent.
 */
public class RankFragmeng1 extends Fragment {

    public static Fragment getInstance(String id, String homeName, String awayName) {
        return init(new RankFragmeng1(), id, homeName, awayName);
    }

    static Fragment init(Fragment fragment, String id, String homeName, String awayName) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("home_name", homeName);
        bundle.putString("away_name", awayName);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected String url() {
        return AppIntefaceUrlConfig.MSG_SCORE;
    }

    protected String idKey() {
        return "season_id";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rank_fragment, container, false);
        final LoadingView loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        final TextView tv_rank = (TextView) view.findViewById(R.id.tv_rank);
        JSONObject object = new JSONObject();
        try {
            object.put(idKey(), getArguments().getString("id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(getActivity(), url()).initPOST(object, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    String text = TitleTipsView.text(new ObjectMapper().readTree(result));
                    if (text.isEmpty()) {
                        loadingview.showNoData();
                    } else {
                        loadingview.hiddenLoadingView();
                        tv_rank.setText(text);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.showNoData();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                loadingview.loadingFail();
            }
        });
        return view;
    }
}
