/*
 * Shows one comment on the user's post and sends an answer to it. show() passes the comment as a
 * Serializable extra along with the type. onInitParams() reads them back, and setupViews() depends
 * on that to choose the title and fill in the comment's fields. reply() checks the input, posts
 * the text as a new comment on the same post citing this one, and closes the screen only on
 * success.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.bean.MycommentsBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import org.json.JSONObject;

/**
 * Answers a reply (type 1) or cite (type 2) of the user's post: shows that comment, and the text
 * goes to Comment/addComment on that post, citing the comment.
 */
public class CircleReplymyActivity extends BasicActivity {

    /**
     * This is null if the extra is missing. The header texts then stay empty and reply() refuses
     * to send.
     */
    private MycommentsBean.CommentsBean commentBean;
    private int type;
    private EditText et_reply;

    public static void show(Activity activity, MycommentsBean.CommentsBean commentBean, int type) {
        Intent intent = new Intent(activity, CircleReplymyActivity.class);
        intent.putExtra("commentBean", commentBean);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        commentBean = (MycommentsBean.CommentsBean) getIntent().getSerializableExtra("commentBean");
        // The type defaults to 1 when absent. Any value other than 2 shows the reply title.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.circle_replymy_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle(type == 2 ? "引用我的" : "回复我的");
        // The guard lets the screen open without a comment instead of crashing.
        if (commentBean != null) {
            ((TextView) findViewById(R.id.tv_nick_name)).setText(commentBean.getNick_name());
            ((TextView) findViewById(R.id.tv_content)).setText(commentBean.getContent());
            ((TextView) findViewById(R.id.tv_time)).setText(commentBean.getCreate_time());
        }
        et_reply = (EditText) findViewById(R.id.et_reply);
        findViewById(R.id.btn_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reply();
            }
        });
    }

    private void reply() {
        // Trimming turns input of only spaces into "", which the check below rejects.
        String content = et_reply.getText().toString().trim();
        // A missing comment gets the same prompt as empty text, because the request would have no
        // post to target.
        if (TextUtils.isEmpty(content) || commentBean == null) {
            Tips.showTips(this, "请输入回复内容");
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            // post_id and match_id are copied from the shown comment, so the answer lands on the
            // same post.
            data.put("post_id", commentBean.getPos_id());
            data.put("match_id", commentBean.getMatch_id());
            data.put("content", content);
            // cite_id is the shown comment's id, which links the new comment to it.
            data.put("cite_id", commentBean.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_addComment).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                Tips.showTips(CircleReplymyActivity.this, "回复成功");
                // The screen closes only after success. On failure the typed text stays, so the
                // user can try again.
                finish();
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(CircleReplymyActivity.this, error.getMessage());
            }
        });
    }
}
