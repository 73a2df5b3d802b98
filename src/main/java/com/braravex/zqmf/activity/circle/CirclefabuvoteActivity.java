/*
 * Edits one vote of a new post: its title, options one per line, and single or multiple choice.
 * show() starts it for result 101 with the vote and its index j. setupViews() turns the incoming
 * vote into a Map and, when it has a title, fills the form and treats the session as an edit.
 * finishVote() parses and checks the fields and builds a Map that Jackson turns back into an
 * AddvoteBean. It returns that bean with j unchanged and result code 102 for an edit or 101 for a
 * new vote.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.bean.AddvoteBean;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.views.CommonTopView;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds or edits a vote of a new post: title, one option per line, single or multiple choice. The
 * vote goes back to CirclefabuActivity as "addvotebean" with result 101 (new) or 102 (edited,
 * with its index "j").
 */
public class CirclefabuvoteActivity extends BasicActivity {

    /**
     * Shared by both conversions. With empty beans allowed, a vote with nothing set converts to an
     * empty map instead of throwing.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
    private AddvoteBean addvotebean;
    /**
     * Returned unchanged, so the caller knows which vote was edited.
     */
    private int j;
    private EditText et_vote_title;
    private EditText et_vote_options;
    private CheckBox cb_vote_multiple;

    public static void show(BasicActivity activity, AddvoteBean addvotebean, int j) {
        Intent intent = new Intent(activity, CirclefabuvoteActivity.class);
        intent.putExtra("addvotebean", addvotebean);
        intent.putExtra("j", j);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        addvotebean = (AddvoteBean) getIntent().getSerializableExtra("addvotebean");
        j = getIntent().getIntExtra("j", 0);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.circle_fabu_vote_layout);
        CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("添加投票");
        topview.setRightTextViewText("完成");
        et_vote_title = (EditText) findViewById(R.id.et_vote_title);
        et_vote_options = (EditText) findViewById(R.id.et_vote_options);
        cb_vote_multiple = (CheckBox) findViewById(R.id.cb_vote_multiple);
        // A title in the incoming vote is what marks edit mode. type 2, whether number or text,
        // checks the multiple-choice box, because both print as "2".
        Map<?, ?> vote = MAPPER.convertValue(addvotebean, Map.class);
        if (vote.get("title") != null) {
            et_vote_title.setText(String.valueOf(vote.get("title")));
            if (vote.get("options") instanceof List) {
                et_vote_options.setText(TextUtils.join("\n", (List<?>) vote.get("options")));
            }
            cb_vote_multiple.setChecked("2".equals(String.valueOf(vote.get("type"))));
        }
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode is read from the same map the form was filled from, so a vote with a
                // title returns 102.
                finishVote(vote.get("title") != null);
            }
        });
    }

    private void finishVote(boolean edit) {
        String title = et_vote_title.getText().toString().trim();
        List<String> options = new ArrayList<String>();
        // Blank and space-only lines are dropped, and the rest are trimmed. For example, "A\n\n B
        // \nC" gives [A, B, C].
        for (String option : Arrays.asList(et_vote_options.getText().toString().split("\n"))) {
            if (option.trim().length() > 0) {
                options.add(option.trim());
            }
        }
        // The vote needs a title and at least two options left after blank lines are dropped.
        if (TextUtils.isEmpty(title) || options.size() < 2) {
            Tips.showTips(this, "请填写投票标题和至少两个选项");
            return;
        }
        Map<String, Object> vote = new HashMap<String, Object>();
        vote.put("title", title);
        vote.put("options", options);
        // This uses the same encoding the form reads: 2 means multiple choice and 1 means single.
        vote.put("type", cb_vote_multiple.isChecked() ? 2 : 1);
        Intent data = new Intent();
        data.putExtra("addvotebean", MAPPER.convertValue(vote, AddvoteBean.class));
        data.putExtra("j", j);
        // 102 replaces the vote at index j and 101 adds a new one, as the class comment states.
        setResult(edit ? 102 : 101, data);
        finish();
    }
}
