package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.bean.MyCommentSubmitBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.util.Iterator;

/**
 * A post or news flash of a station (Station/postShow) as text. "评论" opens
 * IntelligenceCommentDialog; its text goes to Comment/addComment.
 */
public class IntelligenceDetailActivity extends BasicActivity {

    private String post_id;
    private LoadingView loadingview;
    private TextView tv_post_content;

    public static void show(Activity activity, String post_id) {
        show(activity, post_id, false);
    }

    public static void show(Activity activity, String post_id, boolean fromDialog) {
        activity.startActivity(intent(activity, post_id, ""));
    }

    static Intent intent(Activity activity, String post_id, String match_id) {
        Intent intent = new Intent(activity, IntelligenceDetailActivity.class);
        intent.putExtra("post_id", post_id);
        intent.putExtra("match_id", match_id);
        return intent;
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        post_id = getIntent().getStringExtra("post_id");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.intelligence_detail_layout);
        CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("详情");
        topview.setRightTextViewText("评论");
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PersonSharePreference.isLogInState(IntelligenceDetailActivity.this)) {
                    showCommentDialog();
                } else {
                    LoginActivity.show(IntelligenceDetailActivity.this);
                }
            }
        });
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        tv_post_content = (TextView) findViewById(R.id.tv_post_content);
        loadData();
    }

    private void loadData() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("post_id", post_id);
            data.put("match_id", getIntent().getStringExtra("match_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_POSTSHOW).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    StringBuilder text = new StringBuilder();
                    append(new JSONTokener(response).nextValue(), text);
                    tv_post_content.setText(text.toString().trim());
                    loadingview.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.loadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                loadingview.loadingFail();
            }
        });
    }

    private void showCommentDialog() {
        IntelligenceCommentDialog dialog = new IntelligenceCommentDialog(this,
                new File(getExternalCacheDir(), "temp_pic.jpg"), post_id);
        dialog.setSubmitCallBack(new IntelligenceCommentDialog.SubmitCallBack() {
            @Override
            public void onSubmitCallBack(MyCommentSubmitBean confirmData) {
                postComment(confirmData);
            }
        });
        dialog.show();
    }

    private void postComment(MyCommentSubmitBean comment) {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("post_id", post_id);
            data.put("content", comment.getContent());
            data.put("comment_type", comment.getCommentType());
            data.put("anonymous", comment.getAnonymous());
            data.put("cite_id", comment.getCiteID());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_addComment).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                Tips.showTips(IntelligenceDetailActivity.this, "评论成功");
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(IntelligenceDetailActivity.this, error.getMessage());
            }
        });
    }

    private void append(Object value, StringBuilder text) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject obj = (JSONObject) value;
            for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
                append(obj.get(keys.next()), text);
            }
        } else if (value instanceof JSONArray) {
            JSONArray arr = (JSONArray) value;
            for (int i = 0; i < arr.length(); i++) {
                append(arr.get(i), text);
            }
        } else if (value != null && value != JSONObject.NULL && value.toString().length() > 0) {
            text.append(value).append('\n');
        }
    }
}
