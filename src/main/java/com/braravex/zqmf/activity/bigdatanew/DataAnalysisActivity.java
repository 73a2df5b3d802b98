/*
 * Shows the analysis result for a chosen search. show() passes a DataSearchBean and two JSON
 * strings (a terms object and a type array) as extras, and onInitParams reads them back.
 * setupViews builds the views. initView then starts loadData, which posts the search to the
 * analysis endpoint and builds one bar view per team, scaled against the largest rate. It also
 * calls setPiechartBigView, which fills three summary lines and a three-slice pie from the bean
 * using text templates from the app's init data. The parsed response is kept in result, so a tap
 * on the events area opens the detail screen only after a successful load.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataSearchBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataTeamsLvBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataTeamsLvResult;
import com.braravex.zqmf.activity.bigdatanew.view.BigDataTeamAnalysisLayout;
import com.braravex.zqmf.activity.bigdatanew.view.PiechartBigView;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 大数据 - 数据分析页面
 */

public class DataAnalysisActivity extends BasicActivity implements View.OnClickListener {

    private CommonTopView topView;
    private TextView tv_data_content;
    private PiechartBigView piechartBigView;
    private TextView tv_data_1;
    private TextView tv_data_2;
    private TextView tv_data_3;
    private LoadingView loadingView;
    /**
     * Source for the pie chart and the three summary lines; when it is null the whole chart area
     * is hidden.
     */
    private DataSearchBean match_bean;
    /**
     * termsobj must be JSON object text and typejson JSON array text; both go unchanged into the
     * request body and on to DataEventsDetailActivity.
     */
    private String termsobj, typejson;
    private LinearLayout linear;
    // 胜、平、负
    private TextView tv_win, tv_flat, tv_lose;
    private View view_hs_line;
    private View layout_data_big_view;
    /**
     * Pixel height per unit of lv, set in the success callback before createData needs it; it
     * stays 0 until a response with at least one team arrives.
     */
    private int heightS = 0; // 1分的高度

    /**
     * Non-null only after a response has parsed; onClick checks it before reading the league id.
     */
    private DataTeamsLvResult result;// 请求回来整个的数据

    /**
     * The extra keys written here must match the ones read in onInitParams, or the screen starts
     * with null values.
     */
    public static void show(Activity activity, DataSearchBean bean, String termsobj, String typejson) {
        Intent i = new Intent(activity, DataAnalysisActivity.class);
        i.putExtra("match_bean", bean);
        i.putExtra("termsobj", termsobj);
        i.putExtra("typejson", typejson);
        activity.startActivity(i);
    }

    @Override
    protected void onInitParams(Bundle e) {

        match_bean = (DataSearchBean) e.getSerializable("match_bean");
        termsobj = e.getString("termsobj");
        typejson = e.getString("typejson");
    }

    @Override
    protected void setupViews(Bundle saved) {
        setContentView(R.layout.activity_data_analysis);
        initView();

    }

    private void initView() {
        topView = (CommonTopView) findViewById(R.id.topview);
        topView.setAppTitle("分析结果");
        tv_data_content = (TextView) findViewById(R.id.tv_data_content);
        tv_win = (TextView) findViewById(R.id.tv_win);
        tv_flat = (TextView) findViewById(R.id.tv_flat);
        layout_data_big_view = findViewById(R.id.layout_data_big_view);
        tv_lose = (TextView) findViewById(R.id.tv_lose);
        tv_data_1 = (TextView) findViewById(R.id.tv_data_1);
        tv_data_3 = (TextView) findViewById(R.id.tv_data_3);
        tv_data_2 = (TextView) findViewById(R.id.tv_data_2);
        piechartBigView = (PiechartBigView) findViewById(R.id.piechartbigView);
        loadingView = (LoadingView) findViewById(R.id.loadingview);
        view_hs_line = findViewById(R.id.view_hs_line);
        // A tap on the loading view sends the whole request again through loadData.
        loadingView.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        linear = (LinearLayout) findViewById(R.id.linear);
        findViewById(R.id.data_events_layout).setOnClickListener(this);

        // loadData only sends the request and fills the bars in its callback, so the pie section
        // is filled here from data the activity already holds.
        loadData();
        setPiechartBigView();

    }

    /**
     * 初始化饼图的数据
     */
    private void setPiechartBigView() {
        if (match_bean == null) {
            layout_data_big_view.setVisibility(View.GONE);
        } else {
            try {
                DataSearchBean.SearchAllBean searchAllBean = match_bean.getData().getAll();
                DataInitBean bean = AppMain.getApp().getInitBean();
                if (searchAllBean != null&& bean != null) {
                    DataInitBean.Use_textBean use_textBean = bean.getData().getUse_text();
                    if (use_textBean != null) {
                        // Template analyze_result_1 contains the tokens xxx and yy; they are
                        // replaced by the red-coloured match count and match percentage, and the
                        // percentage gets a trailing %.
                        StringBuffer xxx = Tools.returnColorText(searchAllBean.getMatch_count(), "red");
                        StringBuffer yy = Tools.returnColorText(searchAllBean.getMatch_per(), "red");
                        String text = use_textBean.getAnalyze_result_1();
                        text = Tools.replace("xxx", xxx.toString(), text);
                        text = Tools.replace("yy", yy.toString() + "%", text);
                        tv_data_1.setText(Html.fromHtml(text));
                        // A null result_per here throws inside the try, and the outer catch then
                        // skips the remaining summary text; the block below hides the chart for
                        // that case.
                        DataSearchBean.Result_perBean result_perBean = searchAllBean.getResult_per();
                        xxx = Tools.returnColorText(result_perBean.getX1(), "red");
                        yy = Tools.returnColorText(result_perBean.getX2(), "red");
                        StringBuffer z = Tools.returnColorText(result_perBean.getX4(), "red");
                        text = use_textBean.getAnalyze_result_2();
                        // The tokens are filled crosswise: x1 takes X4, x2 takes X2 and x3 takes
                        // X1, in the same order as the 胜/平/负 pie labels below.
                        text = Tools.replace("x1", z.toString() + "%", text);
                        text = Tools.replace("x2", yy.toString() + "%", text);
                        text = Tools.replace("x3", xxx.toString() + "%", text);
                        tv_data_2.setText(Html.fromHtml(text));
                        // A null or non-numeric percentage makes parseFloat throw, and the outer
                        // catch swallows it, leaving tv_data_3 untouched.
                        float num1 = Float.parseFloat(result_perBean.getX1());
                        float num2 = Float.parseFloat(result_perBean.getX2());
                        float num3 = Float.parseFloat(result_perBean.getX4());
                        String m = null;
                        // Only a strict maximum picks a side. With X1=50, X2=20 and X4=30, X1 wins
                        // and m is 客胜. A tie for the top value, or X2 being largest, leaves m null
                        // and hides the third line.
                        if (num1 > num2 && num1 > num3) {
                            m = "客胜";
                        } else if (num3 > num1 && num3 > num2) {
                            m = "主胜";
                        }
                        if (m == null) {
                            tv_data_3.setVisibility(View.GONE);
                        } else {
                            try {
                                // The list needs at least three entries; X1 of the first, X2 of
                                // the second and X3 of the third are used. A shorter or null list
                                // throws, and the line is hidden.
                                ArrayList<DataSearchBean.Goal_perBean> list = searchAllBean.getGoal_per();
                                text = String.format(getString(R.string.data_analysis_tv_3),
                                        m,
                                        list.get(0).getX1() + "%",
                                        list.get(1).getX2() + "%",
                                        list.get(2).getX3() + "%"
                                );
                                tv_data_3.setText(text);
                            } catch (Exception e) {
                                tv_data_3.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }

            // This block is outside the try, so the chart area is hidden when getData(), getAll()
            // or getResult_per() is null.
            if (match_bean.getData() == null || match_bean.getData().getAll() == null
                    || match_bean.getData().getAll().getResult_per() == null) {
                layout_data_big_view.setVisibility(View.GONE);
                return;
            }
            ArrayList<PagerHomeUserBean.LeagueBean> piedata = new ArrayList<>();
            //3个圈
            int pieSize = 3;
            for (int i = 0; i < pieSize; i++) {
                PagerHomeUserBean.LeagueBean leagueBean = new PagerHomeUserBean.LeagueBean();
                // Slice counts are the percentage times 100, truncated to int, so "45.5" becomes
                // 4550. An empty value adds no slice, and its label shows 0%.
                if (i == 0) {
                    if (!TextUtils.isEmpty(match_bean.getData().getAll().getResult_per().getX4())) {
                        leagueBean.setCount((int) (StrUtil
                                .toDouble(match_bean.getData().getAll().getResult_per().getX4()) * 100));
                        leagueBean.setLeague_name("胜");
                        piedata.add(leagueBean);
                        tv_win.setText("胜" + match_bean.getData().getAll().getResult_per().getX4() + "%");
                    } else {
                        tv_win.setText("胜0%");
                    }
                } else if (i == 1) {
                    if (!TextUtils.isEmpty(match_bean.getData().getAll().getResult_per().getX2())) {
                        leagueBean.setCount((int) (StrUtil
                                .toDouble(match_bean.getData().getAll().getResult_per().getX2()) * 100));
                        leagueBean.setLeague_name("平");
                        piedata.add(leagueBean);
                        tv_flat.setText("平" + match_bean.getData().getAll().getResult_per().getX2() + "%");
                    } else {
                        tv_flat.setText("平0%");
                    }
                } else if (i == 2) {
                    if (!TextUtils.isEmpty(match_bean.getData().getAll().getResult_per().getX1())) {
                        leagueBean.setCount((int) (StrUtil
                                .toDouble(match_bean.getData().getAll().getResult_per().getX1()) * 100));
                        leagueBean.setLeague_name("负");
                        piedata.add(leagueBean);
                        tv_lose.setText("负" + match_bean.getData().getAll().getResult_per().getX1() + "%");
                    } else {
                        tv_lose.setText("负0%");
                    }
                }

            }
            // When all three percentages are empty, one unnamed slice with count 1 is added so the
            // chart still has data to draw.
            if (TextUtils.isEmpty(match_bean.getData().getAll().getResult_per().getX4())
                    && TextUtils.isEmpty(match_bean.getData().getAll().getResult_per().getX2())
                    && TextUtils.isEmpty(match_bean.getData().getAll().getResult_per().getX1())) {
                PagerHomeUserBean.LeagueBean leagueBean = new PagerHomeUserBean.LeagueBean();
                leagueBean.setCount(1);
                leagueBean.setLeague_name("");
                piedata.add(leagueBean);
            }
            piechartBigView.setRecomment1Data(this, piedata);
        }
    }

    /**
     * 创建 主客队排名的数据
     */
    private void createData(List<DataTeamsLvBean> list) {
        BigDataTeamAnalysisLayout BigDataTeamAnalysisLayout;
        // Right-hand gap of 10dp, converted to pixels, placed between adjacent team views.
        int view_w = DeviceUtil.dip2px(10);
        for (int i = 0; i < list.size(); i++) {
            // Inflated with a null parent, so the layout's own root params are not applied; only
            // views that get a margin receive explicit params.
            BigDataTeamAnalysisLayout = (BigDataTeamAnalysisLayout) LayoutInflater.from(this).inflate(R.layout.layout_data_team_analysis, null);
            // The last view gets no margin, so the row does not end with a trailing gap.
            if (i != list.size() - 1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = view_w;
                BigDataTeamAnalysisLayout.setLayoutParams(layoutParams);
            }

            BigDataTeamAnalysisLayout.setData(heightS, list.get(i));

            linear.addView(BigDataTeamAnalysisLayout);
        }
    }

    /**
     * 加载 主客队排名的数据
     */
    private void loadData() {
        // 提交json数据
        JSONObject jObjPost = new JSONObject();
        try {
            // The user id and change_status are put first, so they are present even if parsing the
            // search strings below fails.
            jObjPost.put("user_id", PersonSharePreference.getUserLogInId());
            jObjPost.put("change_status", 2);
            // A termsobj or typejson that fails to parse throws here; the exception is only
            // printed, and the request still goes out without the search fields.
            jObjPost.put("search_terms", new JSONObject(termsobj));
            JSONArray jArray = new JSONArray(typejson);
            jObjPost.put("search_term_type", jArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.DATA_ANALYSIS_RESULT);
        task.initPOST(jObjPost, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    // The parse reads the Jackson-style mapper inherited from the base activity; a
                    // parse failure lands in the catch below and shows the no-data state.
                    result = mapper.readValue(response, DataTeamsLvResult.class);
                    if (result != null) {
                        List<DataTeamsLvBean> data = result.getTeams_lv();
                        // When teams_lv is null or empty no branch runs, so the loading view keeps
                        // whatever state it was in.
                        if (data != null && data.size() > 0) {
                            double maxT = 0;
                            maxT = data.get(0).getLv(); // 取第一个值  当最大值
                            // 比较  重置最大值
                            for (DataTeamsLvBean up : data) {
                                if (up.getLv() > maxT) {
                                    maxT = up.getLv();
                                }
                            }
                            // 进行比例换算
                            double heightChild = DeviceUtil.dip2px(90); //定高度
                            // Bars fill a fixed 90dp height. With lv values 2, 5 and 4, maxT is 5;
                            // at a dip2px(90) of 180 px, point is 36, so each unit of lv is 36 px.
                            // If every lv is 0, the division gives infinity and the int cast
                            // yields Integer.MAX_VALUE.
                            double point = heightChild / maxT;
                            heightS = (int) point;
                            createData(data);
                            // 设置底部提示
                            tv_data_content.setText(Html.fromHtml(result.getTeams_text()));
                            loadingView.setVisibility(View.GONE);
                        }
                    } else {
                        // A null parse result shows the no-data state, which differs from the
                        // network failure state set in fail.
                        loadingView.setVisibility(View.VISIBLE);
                        loadingView.showNoData();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.showNoData();
                }
            }

            @Override
            public void fail(VolleyTaskError result) {
                // A network or server error shows the failure state, whose click handler retries
                // through loadData.
                loadingView.setVisibility(View.VISIBLE);
                loadingView.loadingFail();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.data_events_layout:
                // 数据未加载完成时不跳转
                if (result != null) {
                    // The detail screen gets the league id from the response plus the same search
                    // strings this screen was started with.
                    DataEventsDetailActivity.show(this, result.getLeague_id(), termsobj, typejson);
                }
                break;
        }
    }
}
