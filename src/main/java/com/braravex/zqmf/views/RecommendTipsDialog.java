/*
 * The constructor builds a no-title dialog from the tips layout and wires its close view to
 * dismiss it, so callers only need to call show.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.braravex.zqmf.R;

/**
 * Tip dialog of the recommendation market, closed by its button.
 */
public class RecommendTipsDialog extends Dialog {

    public RecommendTipsDialog(Activity context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_recommend_tips);
        findViewById(R.id.tv_tips_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
