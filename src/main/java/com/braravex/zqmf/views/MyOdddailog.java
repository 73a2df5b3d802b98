/*
 * Bottom-anchored, full-width input dialog that posts a user's text for a match to
 * AppIntefaceUrlConfig.ODDS_ADDANALYZE. showDialog stores match_id, ot_type and bid, inflates
 * odds_open_dialog, shows the window, then binds the views and wires cancel and submit. Submit is
 * throttled through last_time and Tools.LongSpace; for non-empty text it calls AddOddsRead, which
 * sends the stored ids plus the URL-encoded text and dismisses on success. windowDeploy requests
 * the soft keyboard, and cancel hides it.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.net.URLEncoder;

import org.json.JSONObject;

public class MyOdddailog extends Dialog {
    private Window window = null;
    private Context context;
    private TextView tv_cancel, tv_nametiele, tv_submet;
    private EditText content_edit;

    /**
     * Set by showDialog and sent unchanged by AddOddsRead, so AddOddsRead depends on showDialog
     * having run.
     */
    private String bid, ot_type, match_id;
    /**
     * Every tap on submit overwrites this, whether the tap is accepted or refused.
     */
    private long last_time = 0;//发表按钮的点击时间
    public MyOdddailog(Context context) {
        super(context);
        this.context = context;
    }

    public void showDialog(int resouceID, int x, int y, String match_id, String ot_type, String bid, String title) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.match_id = match_id;
        this.ot_type = ot_type;
        this.bid = bid;
        setContentView(R.layout.odds_open_dialog);
        windowDeploy(x, y);
        setCanceledOnTouchOutside(false);
        show();
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);//取消
        tv_nametiele = (TextView) findViewById(R.id.tv_nametiele);//标题
        tv_submet = (TextView) findViewById(R.id.tv_submet);//发表
        content_edit = (EditText) findViewById(R.id.content_edit);//输入框
        // Focus is put on the input so that the keyboard requested in windowDeploy types into it.
        content_edit.setFocusable(true);
        content_edit.setFocusableInTouchMode(true);
        content_edit.requestFocus();
        content_edit.requestFocusFromTouch();
        tv_nametiele.setText(title);
        // The title background must be a GradientDrawable; only its fill is set, to the current
        // theme's score item color.
        GradientDrawable gd0 = (GradientDrawable) tv_nametiele.getBackground();
        gd0.setColor(context.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text means the next opening starts empty. The keyboard is hidden
                // using the input's window token before the dialog is dismissed.
                content_edit.setText("");
                window = getWindow();
                InputMethodManager inputMethod = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏键盘
                inputMethod.hideSoftInputFromWindow(content_edit.getWindowToken(), 0);
                dismiss();
            }
        });
        tv_submet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap goes through only when Tools.LongSpace accepts the gap between now and the
                // previous tap. last_time is reset in both branches, so each tap, accepted or not,
                // becomes the reference for the next check.
                if (Tools.LongSpace(System.currentTimeMillis(),last_time)) {
                    last_time = System.currentTimeMillis();
                    // Only zero-length text is refused, so text made only of spaces is still sent.
                    if (content_edit.getText().toString().length() > 0) {
                        AddOddsRead();
                    } else {
                        Tips.showTips((Activity) context, "请输入评论内容！");
                    }
                }else {
                    last_time = System.currentTimeMillis();
                }
            }
        });
    }

    public void AddOddsRead() {
        // This waiting tip is hidden again in both the success and the fail callback.
        Tips.showWaitingTips((Activity) context);
        JSONObject j = new JSONObject();
        try {
            j.put("user_id", PersonSharePreference.getUserLogInId());

            j.put("match_id", match_id);
            j.put("ot_type", ot_type);
            j.put("bid", bid);
            // URLEncoder.encode without a charset uses the platform default encoding; for example,
            // a space becomes "+".
            j.put("content", URLEncoder.encode(content_edit.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(context, AppIntefaceUrlConfig.ODDS_ADDANALYZE);
        volleyTask.initPOST(j, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    // On success the dialog closes and the input is cleared before the waiting tip
                    // is replaced by the confirmation; an exception here is only printed.
                    dismiss();
                    content_edit.setText("");
                    Tips.hiddenWaitingTips((Activity) context);
                    Tips.showTips((Activity) context, "发布成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.hiddenWaitingTips((Activity) context);
                Tips.showTips((Activity) context, error.getMessage());
            }
        });

    }

    // 设置窗口显示
    public void windowDeploy(int x, int y) {
        window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.AnimaOddDialog); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(android.R.color.transparent); // 设置对话框背景为透明
        final WindowManager.LayoutParams wl = window.getAttributes();
        // BOTTOM gravity with MATCH_PARENT width pins the dialog to the bottom edge across the
        // full width, and y then counts upward from that edge.
        wl.gravity = Gravity.BOTTOM;

        wl.x = x; // 设置窗口显示的x坐标

        wl.y = y;// 设置窗口显示的y坐标

        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window gains focus;
        // toggleSoftInput flips the keyboard's current state.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager m = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
