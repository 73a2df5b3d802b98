/*
 * Single-page follow screen: it inflates activity_my_follow363 and puts one MyFollowFragment363
 * into the flFollow container through a fragment transaction. show starts it for a result with
 * request code 805, the same value MyFollowActivity uses, and attaches an empty Bundle, so
 * onInitParams has nothing to read.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;

/**
 * 我的关注列表
 *
 */
public class MyFollowActivity363 extends BasicActivity implements View.OnClickListener {
    private CommonTopView topview;
    public static final int requestCode = 805;


    public static void show(Activity activity, ArrayList<MyMarketBean.BoxBean> boxBeans, int type) {
        Intent intent = new Intent(activity, MyFollowActivity363.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_follow363  );
        initview();

    }

    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("关注");
        myFollowFragment1 = MyFollowFragment363.newInstance();
        // replace swaps out any fragment already in flFollow, and commit applies the change
        // asynchronously, not before this method returns.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.flFollow, myFollowFragment1);
        beginTransaction.commit();

    }

    private MyFollowFragment363 myFollowFragment1;


    @Override
    protected void onResume() {
        super.onResume();
        // Logs a fixed marker each time the screen resumes.
        Logger.i("-------type------fragment--->");

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onInitParams(Bundle parms) {

    }
}
