/*
 * Builds the hall's message list in three chained requests. loadHistory appends the past messages,
 * loadHeader inserts the notices at the front, and addShared appends the item passed in through
 * show() plus its text. Each step starts from the previous step's callback on both success and
 * failure, so the order is fixed and one failed request does not stop the chain. The list is mixed
 * (HallMsgBean and HallContentBean), and the adapter is notified once, at the end of addShared.
 */
package com.braravex.zqmf.activity.hall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.activity.hall.bean.HallMsgBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The intelligence hall: the hall's notices (hall/header) and its last messages
 * (INTELLIGENCE_HISTORY_MSG) as received rows, followed by the item the user shares from
 * HallContentActivity and the text sent with it, as sent rows (msgSource 2307).
 */
public class CIAHallActivity extends BasicActivity {

    /**
     * This marks rows the user sent, as opposed to received ones. It is set on both the shared
     * item and its text row.
     */
    private static final int MSG_SOURCE_SELF = 2307;
    /**
     * This is the message type given to the text row built from commitContent.
     */
    private static final int MSG_TYPE_TEXT = 2305;

    /**
     * This is cleared after it is added, so the item is appended at most once even if addShared
     * runs again.
     */
    private HallContentBean mBean;
    /**
     * The list holds two element types, and the adapter must check each element's class.
     */
    private List<Object> datas = new ArrayList<Object>();
    private CIAHallAdapter mAdapter;

    /**
     * The bean travels as a Serializable extra, so HallContentBean and all its fields must stay
     * serializable.
     */
    public static void show(Activity activity, HallContentBean bean) {
        Intent intent = new Intent(activity, CIAHallActivity.class);
        intent.putExtra("data", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // This is null when the activity was started without a "data" extra. addShared then adds
        // nothing.
        mBean = (HallContentBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.cia_hall_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("情报大厅");
        RecyclerView recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CIAHallAdapter(this, datas);
        recycler_view.setAdapter(mAdapter);
        // Only the first request starts here, and the rest follow from its callback.
        loadHistory();
    }

    /** The hall's last messages: chat messages, and shared items, which carry their row's viewType. */
    private void loadHistory() {
        new VolleyTask(this, AppIntefaceUrlConfig.INTELLIGENCE_HISTORY_MSG).initGet(new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    // A response that is not a JSON array throws here, and the loop is skipped.
                    JSONArray messages = new JSONArray(response);
                    for (int i = 0; i < messages.length(); i++) {
                        JSONObject message = messages.getJSONObject(i);
                        // The presence of a "viewType" key, whatever its value, selects
                        // HallContentBean. All other messages bind as HallMsgBean.
                        Class<?> type = message.has("viewType") ? HallContentBean.class : HallMsgBean.class;
                        datas.add(JsonUtility.convertJS2Obj(message.toString(), type));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The chain continues even after a parse error, so notices and the shared item
                // still appear.
                loadHeader();
            }

            @Override
            public void fail(VolleyTaskError error) {
                loadHeader();
            }
        });
    }

    private void loadHeader() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.INTELLIGENCE_MSG_HEADER).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                // The result is checked for null before use, and nothing is added in that case.
                List<HallMsgBean> notices = JsonUtility.convertJS2List(response, HallMsgBean.class);
                if (notices != null) {
                    // Inserting at index 0 puts the notices before the history. For example, 3
                    // history rows, 2 notices and a shared item with text give 7 rows: the 2
                    // notices, the 3 history rows, the item, then the text.
                    datas.addAll(0, notices);
                }
                addShared();
            }

            @Override
            public void fail(VolleyTaskError error) {
                addShared();
            }
        });
    }

    private void addShared() {
        if (mBean != null) {
            // The shared item is relabelled as a sent row whatever msgSource it carried.
            mBean.msgSource = MSG_SOURCE_SELF;
            datas.add(mBean);
            // The text row is added only for non-empty text, so null and "" add nothing.
            if (!TextUtils.isEmpty(mBean.commitContent)) {
                HallMsgBean text = new HallMsgBean();
                text.msgSource = MSG_SOURCE_SELF;
                text.msgType = MSG_TYPE_TEXT;
                text.content = mBean.commitContent;
                datas.add(text);
            }
            // Clearing the reference makes a repeated call add nothing new.
            mBean = null;
        }
        // This is the only notify in the chain. Rows added earlier become visible here.
        mAdapter.notifyDataSetChanged();
    }
}
