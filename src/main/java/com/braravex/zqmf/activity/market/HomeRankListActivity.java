/*
 * Hosts a ranking list screen. show starts it with a match id extra; setupViews then inflates the
 * layout, wires the back button to finish, and places a new RankListFragment in the flMain
 * container.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.fragment.RankListFragment;

public class HomeRankListActivity extends BasicActivity {

    /**
     * @param atv
     * @param match_id
     * @return void
     * @Description: 展示
     */
    public static void show(Activity atv,String match_id) {
        Bundle params = new Bundle();
        params.putString("match_id", match_id);
        Intent intent = new Intent(atv, HomeRankListActivity.class);
        intent.putExtras(params);
        atv.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {

    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_rank_list);
        initview();
    }


    private void initview() {
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RankListFragment rankListFragment = new RankListFragment();
        // commitAllowingStateLoss still commits if the activity has already saved its state, but
        // that change is lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.flMain,rankListFragment).commitAllowingStateLoss();
    }
}
