/*
 * Picks a quick command and returns it to the caller. It is started for result with a type, which
 * setupViews sends as the request's type parameter after building the list. onRequestCallBack
 * fills the adapter section by section or shows the no-data state. A tap returns the item under
 * EXTRA_FAST_COMMAND with RESULT_OK and finishes the screen.
 */
package com.braravex.deepcube.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.deepcube.baseactivity.BaseLoadingActivity;
import com.braravex.deepcube.http.MApiUriConfig;
import com.braravex.deepcube.live.adapter.FastCommandAdapter;
import com.braravex.deepcube.live.bean.FastCommandBean;
import com.braravex.deepcube.live.bean.FastCommandSection;
import com.braravex.xiaoning.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Picker of the quick commands for the hall ("hall") or a match room ("match"); the tapped
 * command goes back to the caller as the result.
 */
public class FastCommandActivity extends BaseLoadingActivity implements FastCommandAdapter.OnFastCommandItemClickListener {
    /**
     * Callers match this code in onActivityResult to tell the picker's result apart.
     */
    public static final int REQUEST_CODE = 444;
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_FAST_COMMAND = "fast_command";
    private String mType;
    private FastCommandAdapter mAdapter;

    public static void showActivityForResult(Activity activity, String type) {
        Intent intent = new Intent(activity, FastCommandActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // The type is read from the launch extras and sent unchanged as the request's type
        // parameter.
        mType = bundle.getString(EXTRA_TYPE);
    }

    @Override
    protected void setupViews(Bundle bundle) {
        setContentView(R.layout.cubee_aiball_activity_fast_command);
        setAppTitle(R.string.cubee_aiball_fast_command_title);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_fast_command);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FastCommandAdapter(this);
        mAdapter.setOnFastCommandItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        Map<String, String> params = new HashMap<>();
        params.put("type", mType);
        loadData(MApiUriConfig.GET_FAST_COMMAND, params);
    }

    @Override
    public int getLayoutIdRes() {
        return R.id.rv_fast_command;
    }

    @Override
    public void onRequestCallBack(String result) {
        FastCommandBean bean = JsonUtility.convertJS2Obj(result, FastCommandBean.class);
        // A result that fails to parse, has no list, or has an empty list shows the no-data state
        // and adds nothing.
        if (bean == null || bean.list == null || bean.list.isEmpty()) {
            showLoadingNoData();
            return;
        }
        // Header info goes in first; sections are then appended in the order received, followed by
        // one full redraw.
        mAdapter.setContentInfo(bean.point, bean.imageUrl);
        for (FastCommandSection section : bean.list) {
            mAdapter.addSection(section);
        }
        mAdapter.notifyDataSetChanged();
        hideLoading();
    }

    @Override
    public void onFastCommandClick(FastCommandSection.ItemsBean itemsBean) {
        Intent data = new Intent();
        // The tapped item goes back under EXTRA_FAST_COMMAND. The caller reads it with the same
        // key when the result is RESULT_OK.
        data.putExtra(EXTRA_FAST_COMMAND, itemsBean);
        setResult(RESULT_OK, data);
        finish();
    }
}
