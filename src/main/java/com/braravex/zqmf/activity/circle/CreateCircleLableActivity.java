/*
 * Label editor started for a result: the caller's current labels are put in the text field, and
 * the top-right button sends back the edited text and closes the screen. Leaving with back sets no
 * result, so the caller sees a cancel.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.views.CommonTopView;

/**
 * Edits the labels of a new post, separated by spaces, and returns them as "lable" (request code
 * 5, RESULT_OK).
 */
public class CreateCircleLableActivity extends BasicActivity {

    private EditText et_lable;

    public static void show(BasicActivity activity, String lable, int type) {
        Intent intent = new Intent(activity, CreateCircleLableActivity.class);
        intent.putExtra("lable", lable);
        intent.putExtra("type", type);
        // The caller must match request code 5 in its onActivityResult to pick up the labels.
        activity.startActivityForResult(intent, 5);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.create_circle_lable_layout);
        CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("添加标签");
        topview.setRightTextViewText("完成");
        et_lable = (EditText) findViewById(R.id.et_lable);
        // A missing extra gives null, which leaves the field empty.
        et_lable.setText(getIntent().getStringExtra("lable"));
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // The ends are trimmed and every run of whitespace, newlines included, becomes a
                // single space: "  a", two line breaks, " b " gives "a b".
                data.putExtra("lable", et_lable.getText().toString().trim().replaceAll("\\s+", " "));
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }
}
