/*
 * Loads the chosen match's teams into the header with one post, then sends the typed content and
 * price with another. Both requests start from params(), so every request carries user_id,
 * match_id and page, plus box_id and box_type whenever a box_id was passed. submit picks one of
 * three endpoints from box_id and type. The screen closes after a successful submit, and any
 * failure shows the error message.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import org.json.JSONObject;

/**
 * Step 2 of publishing a tip box: the match (market/cBoxStep2New), then the recommendation text
 * and price. A new box is saved through market/saveBox, a new plan box (type 1) through
 * market/preSaveBox; a booked plan box (box_id given) is completed through market/updatePreBox.
 * page is the page of the caller's list the box was picked from, sent on as the box detail does.
 */
public class SendMesBoxStep2Activity extends BasicActivity {

    /**
     * Read from the intent once in onInitParams. The short show overloads pass "" for box_id,
     * which params() and submit() both treat as no existing box.
     */
    private String match_id;
    private String box_id;
    private TextView tv_match;
    private EditText et_content;
    private EditText et_price;

    public static void show(Activity activity, String match_id) {
        show(activity, match_id, 0);
    }

    public static void show(Activity activity, String match_id, int type) {
        // Starts a new box: page, money, box_type and is_pre are all 0 and box_id is empty, so
        // submit chooses saveBox or preSaveBox by type alone.
        activity.startActivity(intent(activity, 0, match_id, "", 0, 0, 0).putExtra("type", type));
    }

    /**
     * Opens an existing box. No type extra is set here, so it reads as 0, but a non-empty box_id
     * sends the submit to updatePreBox regardless.
     */
    public static void show(Activity activity, int page, String match_id, String box_id, int money, int box_type,
                            int is_pre) {
        activity.startActivity(intent(activity, page, match_id, box_id, money, box_type, is_pre));
    }

    /**
     * Builds the extras shared by both entry points; the shorter overload adds type on top of this
     * intent.
     */
    private static Intent intent(Activity activity, int page, String match_id, String box_id, int money, int box_type,
                                 int is_pre) {
        Intent intent = new Intent(activity, SendMesBoxStep2Activity.class);
        intent.putExtra("page", page);
        intent.putExtra("match_id", match_id);
        intent.putExtra("box_id", box_id);
        intent.putExtra("money", money);
        intent.putExtra("box_type", box_type);
        intent.putExtra("is_pre", is_pre);
        return intent;
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        match_id = getIntent().getStringExtra("match_id");
        box_id = getIntent().getStringExtra("box_id");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.send_box_step2_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("发布推荐");
        tv_match = (TextView) findViewById(R.id.tv_match);
        et_content = (EditText) findViewById(R.id.et_content);
        et_price = (EditText) findViewById(R.id.et_price);
        int money = getIntent().getIntExtra("money", 0);
        // Only a positive money pre-fills the price. The 0 from new boxes leaves the field empty,
        // while money 20 shows "20".
        if (money > 0) {
            et_price.setText(String.valueOf(money));
        }
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        loadMatch();
    }

    /**
     * Builds a fresh object on each call, so submit can add content and money without touching
     * what loadMatch sent.
     */
    private JSONObject params() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("match_id", match_id);
            data.put("page", getIntent().getIntExtra("page", 0));
            // TextUtils.isEmpty treats both null and "" as no box, so box_type is only ever sent
            // alongside a box_id.
            if (!TextUtils.isEmpty(box_id)) {
                data.put("box_id", box_id);
                data.put("box_type", getIntent().getIntExtra("box_type", 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    private void loadMatch() {
        new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_CBOXSTEP2New).initPOST(params(), new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    // The response is read as a single match object; missing fields appear as
                    // empty strings in the header.
                    JSONObject match = new JSONObject(response);
                    tv_match.setText(match.optString("league_name") + "  " + match.optString("home_name")
                            + " VS " + match.optString("away_name"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(SendMesBoxStep2Activity.this, error.getMessage());
            }
        });
    }

    private void submit() {
        String content = et_content.getText().toString().trim();
        // Content is the only required field. The price goes as trimmed text, which may be empty.
        if (TextUtils.isEmpty(content)) {
            Tips.showTips(this, "请输入推荐内容");
            return;
        }
        JSONObject data = params();
        try {
            data.put("content", content);
            data.put("money", et_price.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, box_id "" with type 1 gives preSaveBox, box_id "" with type 0 gives
        // saveBox, and any non-empty box_id gives updatePreBox.
        String url = !TextUtils.isEmpty(box_id) ? AppIntefaceUrlConfig.MARKET_UPDATEPREBOX
                : getIntent().getIntExtra("type", 0) == 1 ? AppIntefaceUrlConfig.MARKET_PRESAVEBOX : AppIntefaceUrlConfig.MYMARKET_SAVEBOX;
        new VolleyTask(this, url).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                Tips.showTips(SendMesBoxStep2Activity.this, "发布成功");
                finish();
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(SendMesBoxStep2Activity.this, error.getMessage());
            }
        });
    }
}
