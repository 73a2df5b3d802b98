/*
 * setupViews only wires the five rows to this activity's onClick. The unread numbers are read from
 * PersonSharePreference in onResume, so they refresh each time the screen comes back to the front.
 * onClick zeroes a row's stored count before opening its list, and that zero shows when the user
 * returns.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.CircleAddRecommendActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.views.CommonTopView;

/**
 * Message centre: replies, cites, comments and collections of the user's posts (each with its
 * unread count) open the matching CircleAddRecommendActivity list; the last row opens the push
 * inbox. Type 1 comes from the home bell, 0 from the Mine page.
 */
public class MinemypagenewsActivity extends BasicActivity implements View.OnClickListener {

    private int type;

    public static void show(Activity activity, int type) {
        Intent intent = new Intent(activity, MinemypagenewsActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // A default of 0 gives the Mine-page title when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.minemypagenews_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle(type == 1 ? "消息提醒" : "我的消息");
        findViewById(R.id.rl_reply).setOnClickListener(this);
        findViewById(R.id.rl_cite).setOnClickListener(this);
        findViewById(R.id.rl_comment).setOnClickListener(this);
        findViewById(R.id.rl_collect).setOnClickListener(this);
        findViewById(R.id.rl_push).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.tv_reply_num)).setText(count(PersonSharePreference.getinter_new_num()));
        ((TextView) findViewById(R.id.tv_cite_num)).setText(count(PersonSharePreference.getcite_new_num()));
        ((TextView) findViewById(R.id.tv_comment_num)).setText(count(PersonSharePreference.getcomment_new_num()));
        ((TextView) findViewById(R.id.tv_collect_num)).setText(count(PersonSharePreference.getcollect_new_num()));
    }

    /**
     * Zero and negative counts show an empty label instead of a number; for example 3 shows "3"
     * and 0 shows nothing.
     */
    private String count(int num) {
        return num > 0 ? String.valueOf(num) : "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_reply:
                // The count is cleared before the list opens, so it is zeroed even if that list
                // later fails to load.
                PersonSharePreference.saveinter_new_num(0);
                // Only the last argument differs between rows: 11 here, 10 for cites, 8 for
                // comments and 9 for collections. The first two arguments are 0 and "" in every
                // case.
                CircleAddRecommendActivity.show(this, 0, "", 11);
                break;
            case R.id.rl_cite:
                PersonSharePreference.savecite_new_num(0);
                CircleAddRecommendActivity.show(this, 0, "", 10);
                break;
            case R.id.rl_comment:
                PersonSharePreference.savecomment_new_num(0);
                CircleAddRecommendActivity.show(this, 0, "", 8);
                break;
            case R.id.rl_collect:
                PersonSharePreference.savecollect_new_num(0);
                CircleAddRecommendActivity.show(this, 0, "", 9);
                break;
            case R.id.rl_push:
                // The push row has no stored count, so nothing is reset before the inbox opens.
                MyPushMesActivity.show(this, "", "");
                break;
            default:
                break;
        }
    }
}
