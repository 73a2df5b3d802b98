/*
 * Shows a centered popup whose list rows come from a POST to AppIntefaceUrlConfig.INDEX_POPS that
 * carries the dialog's type. showDialog must run first: it sets the content view and positions the
 * window, then starts the request. The response text is parsed twice, once by Jackson into
 * ProDialogBean and once with org.json to pull out the raw info.content array. The dialog is
 * filled only when info.show is "1" and that array is non-empty. proDialog builds the header,
 * sizes the panel and attaches a DialogIndexAdapter, and showUp shows the dialog and saves today's
 * date under a preference chosen by type; getProDialog(true) later updates the existing adapter in
 * place.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.view.SpacesItemDecoration;
import com.braravex.zqmf.adapter.DialogIndexAdapter;
import com.braravex.zqmf.bean.ProDialogBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页弹出框
 */
public class MyIndexdailog extends Dialog {
    private Window window = null;
    private Context context;
    /**
     * Rows from the last response that reached proDialog; showUp checks it, so the dialog is never
     * shown with an empty list.
     */
    List<ProDialogBean.DialogContent> contents = null;
    /**
     * In code, type 1 selects one header drawable and one date preference, and any other value
     * selects the other pair; the value is also sent as the request's "type" field.
     */
    private int type = 0;//1魔方2首席
    /**
     * Read only in proDialog after data arrives; when false, nothing is shown until the caller
     * invokes showUp.
     */
    private boolean is_show = false;//是否自动显示
    /**
     * Keeps repeated proDialog runs on the same RecyclerView from stacking another
     * SpacesItemDecoration, which would add spacing again each time.
     */
    private boolean decorationAdded = false;

    /**
     * Created in proDialog; a later getProDialog(true) reuses it only when it is already non-null.
     */
    public DialogIndexAdapter indexAdapter;

    public MyIndexdailog(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    /**
     * The order matters: requestWindowFeature has to precede setContentView, and the layout given
     * as rourceID must contain every view id that proDialog looks up once the response arrives.
     */
    public void showDialog(int rourceID, int x, int y, boolean is_show) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(rourceID);
        this.is_show = is_show;
        windowDeploy(x, y);
        setCanceledOnTouchOutside(false);
        // Passing false always takes the full build path through proDialog rather than the
        // in-place refresh.
        getProDialog(false);
    }

    // 设置窗口显示
    public void windowDeploy(int x, int y) {
        window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.AnimDialog); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(android.R.color.transparent); // 设置对话框背景为透明
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;

        // With gravity CENTER, x and y are pixel offsets from the centered position; for example,
        // y = -50 moves the dialog 50 px up.
        wl.x = x; // 设置窗口显示的x坐标

        wl.y = y;// 设置窗口显示的y坐标
        window.getWindowManager().getDefaultDisplay();
        window.setAttributes(wl);
    }

    public void getProDialog(final boolean is_refresh) {
        JSONObject j = new JSONObject();
        try {
            j.put("type", type);
        } catch (Exception e) {
        }
        VolleyTask volleyTask = new VolleyTask(context, AppIntefaceUrlConfig.INDEX_POPS);
        volleyTask.initPOST(j, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    try {
                        ObjectMapper objectMapper = new ObjectMapper();
                        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        // Together these settings make the parse tolerant: unknown fields are
                        // ignored, and empty strings or empty arrays become null instead of
                        // throwing.
                        objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
                        objectMapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
                        objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true);

                        ProDialogBean proInfo = objectMapper.readValue(data, ProDialogBean.class);

                        // The same text is parsed again as org.json so that the raw info.content
                        // array can be handed to the adapter's setList next to the typed list.
                        JSONObject json = new JSONObject(data);
                        JSONArray match_box = null;
                        if (!json.isNull("info")) {
                            JSONObject info = json.optJSONObject("info");
                            if (info != null && !info.isNull("content")) {
                                match_box = info.optJSONArray("content");
                            }
                        }

                        // Any of these conditions returns without touching or showing the dialog;
                        // for example, show "0" or content [] ends here even though the request
                        // succeeded.
                        if (proInfo == null || proInfo.getInfo() == null
                                || proInfo.getInfo().getShow() == null
                                || !proInfo.getInfo().getShow().equals("1")
                                || match_box == null || match_box.length() <= 0) {
                            return;
                        }
                        //是否刷新数据
                        if (is_refresh && indexAdapter != null) {
                            List<ProDialogBean.DialogContent> contents = proInfo.getInfo().getContent();
                            if (contents != null && contents.size() > 0) {
                                indexAdapter.setList(match_box, type);
                                indexAdapter.setData(contents);
                                return;
                            }

                        }

                        proDialog(proInfo.getInfo(), match_box);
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

    /**
     * @param info       弹框信息
     * @param full_match 所有比赛信息
     */
    private void proDialog(ProDialogBean.DialogInfo info, JSONArray full_match) {
        // Kept in the field so that showUp can check it later.
        contents = info.getContent();
        ImageView iv_pro_dialog_close = (ImageView) findViewById(R.id.iv_pro_dialog_close);
        ImageView iv_dialog_head= (ImageView) findViewById(R.id.iv_dialog_head);
        // The two type branches differ only in the placeholder and error drawable. An empty image
        // URL sets that drawable directly and skips Glide.
        if (type == 1) {
            if (StrUtil.isNotEmpty(info.getImg())) {

                GlideImageUtil
                        .getInstance()
                        .glideLoadImage(context, info.getImg(), iv_dialog_head, R.drawable.mofang_head, R.drawable.mofang_head);
            } else {
                iv_dialog_head.setImageResource(R.drawable.mofang_head);
            }
        } else {
            if (StrUtil.isNotEmpty(info.getImg())) {

                GlideImageUtil
                        .getInstance()
                        .glideLoadImage(context, info.getImg(), iv_dialog_head, R.drawable.shoumi_head, R.drawable.shoumi_head);
            } else {
                iv_dialog_head.setImageResource(R.drawable.shoumi_head);
            }
        }
        iv_pro_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //初始化数据
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyler_pro_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        LinearLayout ll_dialog_pro = (LinearLayout) findViewById(R.id.ll_dialog_pro);
        Logger.i("-----size---sss---->" + contents.size());
        //通过条目数量来显示大小
        if (contents != null && contents.size() >= 4) {
            DeviceUtil.dp2px(context.getResources(), 2.1311654E09F);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.dialog_height));

            layoutParams.setMargins(0, -100, 0, 0);
            ll_dialog_pro.setLayoutParams(layoutParams);
        } else if (contents != null && contents.size() > 0) {//大于0，并且小于4

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.setMargins(0, -100, 0, 0);
            ll_dialog_pro.setLayoutParams(layoutParams);
        }

        // The panel background must be a GradientDrawable. Only its fill is recolored, from the
        // back_color string through StrUtil.strToColor, so the shape itself is kept.
        GradientDrawable drawable = (GradientDrawable) ll_dialog_pro.getBackground();
        drawable.setColor(StrUtil.strToColor(info.getBack_color()));

        if (!decorationAdded) {
            recyclerView.addItemDecoration(new SpacesItemDecoration(10));
            decorationAdded = true;
        }
        // The adapter receives both the typed rows and the raw array with type. Automatic display
        // happens only here, after the data is bound.
        if (contents != null && contents.size() > 0) {
            indexAdapter = new DialogIndexAdapter(context, contents);
            indexAdapter.setList(full_match, type);
            recyclerView.setAdapter(indexAdapter);
            if (is_show) {
                showUp();
            }
        }

    }

    public void showUp() {
        // Does nothing while contents is null or empty, for example before any response has been
        // handled.
        if (contents != null && contents.size() > 0) {
            show();
            //存储弹出时的时间
            long show_time = System.currentTimeMillis();
            // Only the calendar day in the device's default time zone is stored, as yyyy-MM-dd,
            // not the full timestamp.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String D = format.format(new Date(show_time));
            if (type == 1) {//魔方
                PersonSharePreference.saveIndexMarketTime(D);
            } else {//首席
                PersonSharePreference.saveMarketTime(D);
            }
        }

    }
}
