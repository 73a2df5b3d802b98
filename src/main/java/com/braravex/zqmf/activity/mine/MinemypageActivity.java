/*
 * Reads type and the other user's id from the Intent and passes both, with a Handler, to the
 * MinemypageView in its layout, which does the page's work. The activity itself only picks the
 * title and closes when the view signals back.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.views.CommonTopView;

/**
 * A user's page: hosts MinemypageView, type 1 for the user's own page, 2 for another user's.
 */
public class MinemypageActivity extends BasicActivity {

    private int type;
    private String other_user_id;

    public static void show(Activity activity, int type, String other_user_id) {
        Intent intent = new Intent(activity, MinemypageActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("other_user_id", other_user_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // A missing type falls back to 2, so a launch without it shows the other-user title.
        type = getIntent().getIntExtra("type", 2);
        other_user_id = getIntent().getStringExtra("other_user_id");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.minemypage_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle(type == 1 ? "我的主页" : "Ta的个人主页");
        MinemypageView person_page_view = (MinemypageView) findViewById(R.id.person_page_view);
        // The Handler's no-argument constructor binds it to the looper of the thread that runs
        // setupViews, so the view's messages are handled there.
        person_page_view.setShowView(type, other_user_id, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // arg1 44 is sent after the user logs out from this page.
                if (msg.arg1 == 44) {
                    finish();
                }
            }
        });
    }
}
