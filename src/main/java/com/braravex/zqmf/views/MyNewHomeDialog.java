/*
 * Shows a centered image popup whose picture and click target come from a POST to
 * AppIntefaceUrlConfig.INDEX_POPUP carrying the logged-in user id. showDialog sets the layout,
 * then windowDeploy positions the window and calls getViewData to wire the close, open and image
 * views, and getProDialog runs last to request the data. The success handler stores the "content"
 * value in advP and loads "img" into ivAdv. Tapping the open button or the image dismisses the
 * dialog and, once advP is non-empty, passes it to ClutterFunction.pageShow.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.adapter.DialogIndexAdapter;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONObject;

/**
 * 首页新人弹出层
 */
public class MyNewHomeDialog extends Dialog {
    private Window window = null;
    private Context context;
    private int type = 0;

    private boolean is_show = false;//是否自动显示

    public DialogIndexAdapter indexAdapter;
    /**
     * Looked up in getViewData, which runs before the request starts, so the success handler
     * always has a view to load into.
     */
    ImageView ivAdv;
    /**
     * Stays empty until a response supplies "content". The click handlers test it, so a tap before
     * data arrives only dismisses the dialog.
     */
    String advP = "";

    public MyNewHomeDialog(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    /**
     * getProDialog comes last so that the views are already bound when the response arrives; the
     * layout given as rourceID must hold every id used in getViewData.
     */
    public void showDialog(int rourceID, int x, int y, boolean is_show) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(rourceID);
        this.is_show = is_show;
        windowDeploy(x, y);
        setCanceledOnTouchOutside(false);
        getProDialog();
    }

    // 设置窗口显示
    public void windowDeploy(int x, int y) {
        window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.AnimDialog); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(android.R.color.transparent); // 设置对话框背景为透明
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;

        // With gravity CENTER, x and y are pixel offsets from the centered position.
        wl.x = x; // 设置窗口显示的x坐标

        wl.y = y;// 设置窗口显示的y坐标
        window.getWindowManager().getDefaultDisplay();
        window.setAttributes(wl);
        // Called from here, so windowDeploy must run after setContentView or the view lookups
        // return null.
        getViewData();
    }

    private void getViewData() {
        ImageView iv_pro_dialog_close = (ImageView) findViewById(R.id.iv_pro_dialog_close);
        ivAdv = (ImageView) findViewById(R.id.ivAdv);
        iv_pro_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvData1 = (TextView) findViewById(R.id.tvData1);
        TextView tvTipsAll = (TextView) findViewById(R.id.tvTipsAll);
        TextView tvTipsRed = (TextView) findViewById(R.id.tvTipsRed);
        ImageView ivOpen = (ImageView) findViewById(R.id.ivOpen);
        ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before navigating; pageShow receives context cast to Activity,
                // so context must be an Activity.
                dismiss();
                if (!advP.isEmpty())
                    ClutterFunction.pageShow((Activity) context, advP, "", 0, "", false);
            }
        });
        ivAdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (!advP.isEmpty())
                    ClutterFunction.pageShow((Activity) context, advP, "", 0, "", false);
            }
        });
    }

    public void getProDialog() {
        JSONObject j = new JSONObject();
        try {
            // The stored login id is sent as user_id; an exception from put is ignored and leaves
            // the body without it.
            j.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
        }
        VolleyTask volleyTask = new VolleyTask(context, AppIntefaceUrlConfig.INDEX_POPUP);
        volleyTask.initPOST(j, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    try {
                        ObjectMapper objectMapper = new ObjectMapper();
                        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
                        objectMapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
                        objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true);

                        // A non-empty response shows the dialog immediately only when the is_show
                        // flag given to showDialog is true.
                        if (data != null && data.length() > 0) {
                            // Both fields are read from the raw response text with
                            // JsonUtility.optString, not through the configured mapper.
                            String img = JsonUtility.optString(data, "img");
                            advP = JsonUtility.optString(data, "content");
                            GlideImageUtil
                                    .getInstance()
                                    .glideLoadImage(getContext(), img, ivAdv);
                            if (is_show)
                                showUp();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                } finally {
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // context must be an Activity for this cast to succeed.
                Tips.showTips((Activity) context, error.getMessage());
            }
        });

    }

    public void showUp() {
        // Saves epoch milliseconds from System.currentTimeMillis before show(), so the time is
        // recorded even for the showing that follows.
        PersonSharePreference.saveLong("home_tips_dialog_show_time", System.currentTimeMillis());
        show();
    }
}
