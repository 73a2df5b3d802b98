/*
 * Shows the lineups for one match. It posts the match id to the match-detail endpoint and fills
 * coach and referee names, formation text, both starting elevens, a drawn pitch, bench columns and
 * injury/suspension columns from the reply. onCreateView binds every view and starts the first
 * fetch. The loading view's retry and any MyScoreDetailEventBean from the default EventBus start
 * the same fetch again. The success callback stores home_id, away_id and both badge URLs before it
 * builds any rows, because every row builder reads these fields to choose a side and a badge.
 * Registration on EventBus in onCreate is paired with unregistration in onDestroy.
 */
package com.braravex.zqmf.activity.score;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.FormatBean;
import com.braravex.zqmf.bean.FormatiosLineupBean;
import com.braravex.zqmf.bean.LiveBenchBean;
import com.braravex.zqmf.bean.LiveFMBean;
import com.braravex.zqmf.bean.LiveFMPlayerBean;
import com.braravex.zqmf.bean.eventbus.MyScoreDetailEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 阵容
 */
public class LiveFmChild3 extends Fragment implements View.OnClickListener {

    /**
     * Created once in intiview and attached to matchViewLayout only by drawTeam, which also passes
     * it the pitch position and size, the row lists, the formation arrays and the badge URLs.
     */
    private MatchView matchview;
    private TextView leftFormatText;
    private TextView rightFormatText;
    private LinearLayout matchViewLayout;
    /**
     * The only request parameter; it comes from the fragment arguments and is replaced by onEvent
     * before a refetch.
     */
    private String match_id;
    private LoadingView loadingview;
    private LinearLayout leftInjuryLayout;
    private LinearLayout rightInjuryLayout;
    private RelativeLayout injuryTitleLayout;
    private RelativeLayout matchLayout;
    private RelativeLayout rl_bench;
    private LinearLayout left_bench_layout;
    private LinearLayout right_bench_layout;
    private RelativeLayout rl_namelist;
    /**
     * Filled from the formations object on each successful fetch. initBench and initInjury compare
     * each entry's team_id with these to send it to the left (home) or right (away) column; an
     * entry matching neither is not shown.
     */
    private String home_id, away_id;
    private TextView noDataText;
    private LinearLayout contentLayout;
    private LinearLayout leftShowLayout;
    private LinearLayout rightShowLayout;
    /**
     * Badge URLs used by initQyImgView for every row and passed to matchview; an empty value makes
     * rows fall back to the side's bundled drawable.
     */
    private String home_qy_img, away_qy_img;
    private LinearLayout ll_home_coach;
    private LinearLayout ll_away_coach;
    private LinearLayout ll_center_referee;
    private TextView tv_home_coach;
    private TextView tv_away_coach;
    private TextView tv_center_referee;
    private RelativeLayout rl_formation;
    /**
     * Raw strings from the reply; an empty value or the text "null" hides the matching row in the
     * coach and referee block.
     */
    private String coach_team_a;
    private String coach_team_b;
    private String referee;
    private LinearLayout ll_bg_pitch;
    private LinearLayout ll_namelist_show;

    /**
     * Packs position and match_id into the argument bundle; intiview reads match_id back from
     * here, so the fragment should be created through this method.
     */
    public static LiveFmChild3 newInstance(int position, String match_id) {

        LiveFmChild3 f = new LiveFmChild3();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("match_id", match_id);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onEvent receives MyScoreDetailEventBean posts; onDestroy removes the
        // registration again.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned root itself.
        View view = inflater.inflate(R.layout.live_fm_child3, null);
        intiview(view);
        return view;
    }

    private void intiview(View view) {
        // Read before the first fetch; getArguments() is null unless the fragment was built with
        // arguments as in newInstance.
        match_id = getArguments().getString("match_id");

        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        loadingview.setNoDataText(R.string.magic_detail_no_zr);
        // The retry tap on the loading view reruns the whole fetch, including the reset of content
        // visibility.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getDataTask();
            }
        });
        leftInjuryLayout = (LinearLayout) view.findViewById(R.id.left_injury_layout);
        rightInjuryLayout = (LinearLayout) view.findViewById(R.id.right_injury_layout);
        leftShowLayout = (LinearLayout) view.findViewById(R.id.left_show_layout);
        rightShowLayout = (LinearLayout) view.findViewById(R.id.right_show_layout);
        matchLayout = (RelativeLayout) view.findViewById(R.id.match_layout);
        // Built before the data arrives so drawTeam can configure and attach it later.
        matchview = new MatchView(getActivity());
        matchViewLayout = (LinearLayout) view.findViewById(R.id.matchview_layout);
        leftFormatText = (TextView) view.findViewById(R.id.left_formation_text);
        rightFormatText = (TextView) view.findViewById(R.id.right_formation_text);
        contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
        injuryTitleLayout = (RelativeLayout) view.findViewById(R.id.injury_title_layout);
        noDataText = (TextView) view.findViewById(R.id.nodata_text);
        rl_bench = (RelativeLayout) view.findViewById(R.id.rl_bench);
        left_bench_layout = (LinearLayout) view.findViewById(R.id.left_bench_layout);
        right_bench_layout = (LinearLayout) view.findViewById(R.id.right_bench_layout);

        rl_namelist = (RelativeLayout) view.findViewById(R.id.rl_namelist);
        ll_namelist_show = (LinearLayout) view.findViewById(R.id.ll_namelist_show);


        rl_formation = (RelativeLayout) view.findViewById(R.id.rl_formation);
        ll_home_coach = (LinearLayout) view.findViewById(R.id.ll_home_coach);
        ll_away_coach = (LinearLayout) view.findViewById(R.id.ll_away_coach);
        ll_center_referee = (LinearLayout) view.findViewById(R.id.ll_center_referee);
        tv_home_coach = (TextView) view.findViewById(R.id.tv_home_coach);
        tv_away_coach = (TextView) view.findViewById(R.id.tv_away_coach);
        tv_center_referee = (TextView) view.findViewById(R.id.tv_center_referee);
        ll_bg_pitch = (LinearLayout) view.findViewById(R.id.ll_bg_pitch);

        // Runs after every view field above is bound, because the network callbacks write to all
        // of them.
        getDataTask();
    }


    /**
     * Switches the fragment to the match in the posted bean and reloads everything; a null bean is
     * ignored and the current match stays.
     */
    public void onEvent(MyScoreDetailEventBean bean) {
        if (bean != null) {
            match_id = bean.getMatch_id();
            getDataTask();
        }
    }


    /**
     * Hides the content and shows the spinner, then posts the match id. The success callback walks
     * the reply in a fixed order: coaches and referee, formations, starting lists, pitch, bench,
     * injuries, then the emptiness checks.
     */
    private void getDataTask() {
        contentLayout.setVisibility(View.GONE);
        loadingview.setVisibility(View.VISIBLE);
        loadingview.loading();

        JSONObject paramJson = new JSONObject();
        // put is declared to throw JSONException; a failure is swallowed, and the request is then
        // sent without match_id.
        try {
            paramJson.put("match_id", match_id);
        } catch (Exception E) {

        }

        // Results come back through the listener: success gets the raw body text and fail gets a
        // VolleyTaskError.
        VolleyTask volleyTask = new VolleyTask(getActivity(), AppIntefaceUrlConfig.MAGIC_MATCH_DETAIL_URL);
        volleyTask.initPOST(paramJson, new DataTaskListener() {
            @Override
            public void success(String msg) {
                try {
                    // Outer try: bad JSON, a missing formations object, or a bench or injury list
                    // Jackson cannot read all end in the catch below, which shows the no-data
                    // state.
                    JSONObject jsonObject = new JSONObject(msg);
                    ObjectMapper objectMapper = new ObjectMapper();
                    // 首先解析教练裁判信息
                    coach_team_a = jsonObject.optString("coach_team_a");
                    coach_team_b = jsonObject.optString("coach_team_b");
                    referee = jsonObject.optString("referee");
                    JSONObject formatJsonObject = jsonObject.optJSONObject("formations");
                    // optJSONObject returns null when "formations" is absent, and the optString
                    // call then throws into the outer catch before any list is built.
                    home_id = formatJsonObject.optString("home_id");
                    away_id = formatJsonObject.optString("away_id");
                    home_qy_img = formatJsonObject.optString("home_qy_img");
                    away_qy_img = formatJsonObject.optString("away_qy_img");

                    // Inner try: a failure in the formation text, coach and referee, starting
                    // lists or pitch drawing is only printed, so the bench and injury sections
                    // still render.
                    String leftF = null, rightF = null;
                    // 首发阵容的数据，为空时表示没有首发名单
                    JSONObject playerJson = null;
                    try {
                        leftF = formatJsonObject.optString("home_postion");
                        rightF = formatJsonObject.optString("away_postion");
                        // Every comma becomes a dash for display; a value such as 4,4,2 is shown
                        // as 4-4-2. A value without commas leaves the formation text unchanged.
                        if (!TextUtils.isEmpty(leftF) && leftF.contains(",")) {
                            leftF = leftF.replace(",", "-");
                            Logger.i("info", "====leftF=" + leftF);
                            leftFormatText.setText(leftF);
                        }
                        if (!TextUtils.isEmpty(rightF) && rightF.contains(",")) {
                            rightF = rightF.replace(",", "-");
                            Logger.i("info", "====leftF=" + rightF);
                            rightFormatText.setText(rightF);
                        }

                        // 教练和裁判

                        if (TextUtils.isEmpty(coach_team_a) || "null".equals(coach_team_a)) {
                            ll_home_coach.setVisibility(View.GONE);
                        } else {
                            // The shared coach and referee block is made visible as soon as any
                            // one of the three names is present.
                            rl_formation.setVisibility(View.VISIBLE);
                            ll_home_coach.setVisibility(View.VISIBLE);
                            tv_home_coach.setText(coach_team_a);
                        }

                        if (TextUtils.isEmpty(coach_team_b) || "null".equals(coach_team_b)) {
                            ll_away_coach.setVisibility(View.GONE);
                        } else {
                            rl_formation.setVisibility(View.VISIBLE);
                            ll_away_coach.setVisibility(View.VISIBLE);
                            tv_away_coach.setText(coach_team_b);

                        }

                        if (TextUtils.isEmpty(referee) || "null".equals(referee)) {
                            ll_center_referee.setVisibility(View.GONE);
                        } else {
                            rl_formation.setVisibility(View.VISIBLE);
                            ll_center_referee.setVisibility(View.VISIBLE);
                            tv_center_referee.setText(referee);
                        }
                        //教练，裁判结束

                        if (!formatJsonObject.isNull("player")) {
                            // playerJson is set before the lists are parsed, so a failed parse
                            // below still counts as a starting list in the visibility check after
                            // the bench and injuries.
                            playerJson = formatJsonObject.getJSONObject("player");
                            //左侧主队的阵型信息
                            ArrayList<LiveFMPlayerBean> leftList = objectMapper.readValue(playerJson.optString("home"), new TypeReference<ArrayList<LiveFMPlayerBean>>() {
                            });
                            //右侧客队的阵型信息
                            ArrayList<LiveFMPlayerBean> rightList = objectMapper.readValue(playerJson.optString("away"), new TypeReference<ArrayList<LiveFMPlayerBean>>() {
                            });

                            // Home goes to the left column and away to the right; each call clears
                            // its column first, so a refetch does not append duplicates.
                            initLeftShow(leftList);
                            initRightShow(rightList);
                        }

                        // 阵型的绘制
                        FormatiosLineupBean selectFormatBean = null;
                        // The pitch layout is a nested "formations" string inside the formations
                        // object. When it is empty, selectFormatBean stays null and no pitch is
                        // drawn.
                        String formatiosString = formatJsonObject.optString("formations");
                        if (!TextUtils.isEmpty(formatiosString)) {
                            selectFormatBean = objectMapper.readValue(formatiosString, FormatiosLineupBean.class);
                        }

                        // Parsed again from the JSON rather than from leftF and rightF, so the
                        // comma-to-dash display change does not affect these arrays; a parse
                        // failure here skips drawTeam.
                        String[] leftPosition = objectMapper.readValue(formatJsonObject.optString("home_postion"), String[].class);
                        String[] rightPosition = objectMapper.readValue(formatJsonObject.optString("away_postion"), String[].class);
                        if (selectFormatBean != null) {
                            drawTeam(selectFormatBean, leftPosition, rightPosition);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 添加替补信息的处理
                    ArrayList<LiveBenchBean> benchBeanList = objectMapper.readValue(jsonObject.optString("lineups_bench"), new TypeReference<ArrayList<LiveBenchBean>>() {
                    });
                    initBench(benchBeanList);

                    //下面是伤停的数据列表
                    ArrayList<LiveFMBean> linkList = objectMapper.readValue(jsonObject.optString("suspensions_injury"), new TypeReference<ArrayList<LiveFMBean>>() {
                    });
                    initInjury(linkList);
                    // The spinner is hidden and the pitch background shown first; the two
                    // emptiness checks below can switch both back.
                    loadingview.setVisibility(View.GONE);
                    ll_bg_pitch.setVisibility(View.VISIBLE);


                    // No starting list: the name list is hidden. Only when the bench and the
                    // injury list are also empty does the no-data view return here.
                    if (playerJson == null) {

                        rl_namelist.setVisibility(View.GONE);
                        ll_namelist_show.setVisibility(View.GONE);
                        if ((benchBeanList == null || benchBeanList.size() < 1) && (linkList == null || linkList.size() < 1)) {
                            //没有数据的情况下
                            loadingview.setVisibility(View.VISIBLE);
                            ll_bg_pitch.setVisibility(View.GONE);
                            loadingview.showNoData();
                        }
                    } else {
                        rl_namelist.setVisibility(View.VISIBLE);
                        ll_namelist_show.setVisibility(View.VISIBLE);
                    }

                    // Second check, driven by visibility: if initBench hid the bench (empty, or no
                    // entry matched either team) and there is no starting list, no-data is shown
                    // even when injury rows exist. Example: no player key, empty bench, two
                    // injuries passes the first check but lands here.
                    if (rl_bench.getVisibility() == View.GONE && rl_namelist.getVisibility() == View.GONE) {
                        //如果替补和阵容 都还没显示 就显示 没数据的提示
                        loadingview.setVisibility(View.VISIBLE);
                        ll_bg_pitch.setVisibility(View.GONE);
                        loadingview.showNoData();
                    }


                    // Reached on every path that did not throw, so the content is shown even under
                    // a no-data view.
                    contentLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    rl_bench.setVisibility(View.GONE);
                    rl_namelist.setVisibility(View.GONE);
                    ll_bg_pitch.setVisibility(View.GONE);
                    loadingview.showNoData();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                rl_bench.setVisibility(View.GONE);
                ll_bg_pitch.setVisibility(View.GONE);
                loadingview.showNoData();
            }
        });


    }

    /**
     * 初始化左侧主队的首发阵容
     */
    private void initLeftShow(ArrayList<LiveFMPlayerBean> leftList) {
        // One row per home starter in list order. The position tag is hidden when getTitle gives
        // an empty label, and punish and result texts are hidden because starters carry neither.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        leftShowLayout.removeAllViews();
        for (int i = 0; i < leftList.size(); i++) {
            LiveFMPlayerBean liveFMPlayerBean = leftList.get(i);
            View view = inflater.inflate(R.layout.live_fm_child3_home_item1, null);
            ((TextView) view.findViewById(R.id.name)).setText(liveFMPlayerBean.getPerson());
            if (TextUtils.isEmpty(getTitle(liveFMPlayerBean.getPosition_x()))) {
                view.findViewById(R.id.rl_tag).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.rl_tag).setVisibility(View.VISIBLE);
            }
            // Uses home_qy_img, which the success callback set before this method is called.
            initQyImgView((ImageView) view.findViewById(R.id.iv_qy_img), true);
            ((TextView) view.findViewById(R.id.title)).setText(getTitle(liveFMPlayerBean.getPosition_x()));
            ((TextView) view.findViewById(R.id.number_text)).setText(liveFMPlayerBean.getShirtnumber());
            ((TextView) view.findViewById(R.id.punish_text)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.result_text)).setVisibility(View.GONE);
            leftShowLayout.addView(view);
        }
    }

    /**
     * 初始化右侧客队的首发阵容
     */
    private void initRightShow(ArrayList<LiveFMPlayerBean> rightList) {
        // Mirror of initLeftShow for away starters, using the away row layout and the away badge.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        rightShowLayout.removeAllViews();
        for (int i = 0; i < rightList.size(); i++) {
            LiveFMPlayerBean liveFMPlayerBean = rightList.get(i);
            View view = inflater.inflate(R.layout.live_fm_child3_home_item2, null);
            ((TextView) view.findViewById(R.id.name)).setText(liveFMPlayerBean.getPerson());
            if (TextUtils.isEmpty(getTitle(liveFMPlayerBean.getPosition_x()))) {
                view.findViewById(R.id.rl_tag).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.rl_tag).setVisibility(View.VISIBLE);
            }

            initQyImgView((ImageView) view.findViewById(R.id.iv_qy_img), false);
            ((TextView) view.findViewById(R.id.title)).setText(getTitle(liveFMPlayerBean.getPosition_x()));
            ((TextView) view.findViewById(R.id.number_text)).setText(liveFMPlayerBean.getShirtnumber());
            ((TextView) view.findViewById(R.id.punish_text)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.result_text)).setVisibility(View.GONE);
            rightShowLayout.addView(view);
        }
    }

    /**
     * Chooses the side's bundled drawable and URL. With a URL it hands both to GlideImageUtil;
     * with an empty URL it shows the drawable directly.
     */
    private void initQyImgView(ImageView iv_qy_img, boolean isHome) {
        int resId = 0;
        String url = "";
        if (isHome) {
            resId = R.drawable.format_home_bg_1;
            url = home_qy_img;
        } else {
            resId = R.drawable.format_away_bg_1;
            url = away_qy_img;
        }
        Logger.i("info", "===initQyImgView=url=" + url);
        if (!TextUtils.isEmpty(url)) {
            GlideImageUtil.getInstance().glideLoadImage(getActivity(), url, iv_qy_img, resId);
        } else {
            iv_qy_img.setImageResource(resId);
        }


    }

    //点击事件处理
    @Override
    public void onClick(View v) {
        // Reloads only when the clicked view is the loading view itself; any other view is
        // ignored.
        if (v == loadingview) {
            getDataTask();
        }
    }

    /**
     * 位置确定
     * GK 门将
     * D1/D2 后卫
     * DM 后腰
     * M 中场
     * AM 前腰
     * A 前锋
     */
    private String getTitle(String posotion) {
        // Maps a position code to a display label, matching case-sensitively: "D2" gets the same
        // label as "D1", while "gk", unknown codes and null all give "", which callers treat as no
        // tag.
        if (posotion == null) {
            return "";
        }
        if (posotion.equals("GK")) {
            return "门将";
        } else if (posotion.equals("D1") || posotion.equals("D2")) {
            return "后卫";
        } else if ("DM".equals(posotion)) {
            return "后腰";
        } else if (posotion.equals("M")) {
            return "中场";
        } else if (posotion.equals("AM")) {
            return "前腰";
        } else if (posotion.equals("A")) {
            return "前锋";
        }
        return "";
    }

    /**
     * 替补席的处理
     */
    private void initBench(ArrayList<LiveBenchBean> benchBeanList) {
        // Both columns are cleared before the empty check, so a refetch with no bench also removes
        // the old rows.
        left_bench_layout.removeAllViews();
        right_bench_layout.removeAllViews();
        if (benchBeanList == null || benchBeanList.size() < 1) {
            rl_bench.setVisibility(View.GONE);
            return;
        }

        // Becomes true once any entry matches either team id, so the section is shown only if at
        // least one row will be drawn.
        boolean isHome = false;
        ArrayList<LiveBenchBean> benchListleft = new ArrayList<>();
        ArrayList<LiveBenchBean> benchListRight = new ArrayList<>();

        for (int i = 0; i < benchBeanList.size(); i++) {
            LiveBenchBean liveBenchBean = benchBeanList.get(i);
            if (home_id.equals(liveBenchBean.getTeam_id())) {
                isHome = true;
                benchListleft.add(liveBenchBean);
            } else if (away_id.equals(liveBenchBean.getTeam_id())) {
                isHome = true;
                benchListRight.add(liveBenchBean);
            }
        }
        // Decided before the rows are built; setDataForBenchView runs even when this hides the
        // section.
        rl_bench.setVisibility(isHome == true ? View.VISIBLE : View.GONE);
        // 将替补席的数据显示出来
        setDataForBenchView(benchListleft, benchListRight);

    }

    /**
     * 将替补席的数据显示出来
     */
    private void setDataForBenchView(ArrayList<LiveBenchBean> benchListleft, ArrayList<LiveBenchBean> benchListRight) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Pairs rows by index and lets the longer side drive the loop. The shorter side gets
        // placeholder rows whose content is INVISIBLE, which keeps their space so both columns
        // have the same row count and line up. Example: 3 home and 1 away gives 3 left rows and,
        // on the right, 1 filled row plus 2 placeholders. Equal sizes take this branch.
        if (benchListleft.size() >= benchListRight.size()) { // 左侧主队的数据多  左侧显示的更多些
            for (int i = 0; i < benchListleft.size(); i++) {
                View leftView = inflater.inflate(R.layout.live_fm_child3_home_item1, null);
                View rightView = inflater.inflate(R.layout.live_fm_child3_home_item2, null);

                left_bench_layout.addView(leftView); // 左侧主队的信息

                LiveBenchBean leftBenchBean = benchListleft.get(i); // 左侧主队的信息
                ((TextView) leftView.findViewById(R.id.name)).setText(leftBenchBean.getPerson());
                // The number block is shown only for a non-empty shirt number; otherwise
                // left_layout keeps the visibility from the row layout.
                if (!TextUtils.isEmpty(leftBenchBean.getShirtnumber())) {
                    leftView.findViewById(R.id.left_layout).setVisibility(View.VISIBLE);
                    ((TextView) leftView.findViewById(R.id.number_text)).setText(leftBenchBean.getShirtnumber());
                }

                initQyImgView((ImageView) leftView.findViewById(R.id.iv_qy_img), true);
                ((TextView) leftView.findViewById(R.id.title)).setVisibility(View.GONE);
                ((TextView) leftView.findViewById(R.id.result_text)).setVisibility(View.GONE);
                ((TextView) leftView.findViewById(R.id.punish_text)).setVisibility(View.GONE);
                // Index i is within the away list only while away has entries left; after that a
                // placeholder is added instead.
                if (i < benchListRight.size()) { // 右侧客队的信息
                    LiveBenchBean rightBenchBean = benchListRight.get(i);

                    right_bench_layout.addView(rightView); // 右侧客队的信息

                    ((TextView) rightView.findViewById(R.id.name)).setText(rightBenchBean.getPerson());
                    if (!TextUtils.isEmpty(rightBenchBean.getShirtnumber())) {
                        rightView.findViewById(R.id.left_layout).setVisibility(View.VISIBLE);
                        ((TextView) rightView.findViewById(R.id.number_text)).setText(rightBenchBean.getShirtnumber());
                    }

                    initQyImgView((ImageView) rightView.findViewById(R.id.iv_qy_img), false);
                    ((TextView) rightView.findViewById(R.id.title)).setVisibility(View.GONE);
                    ((TextView) rightView.findViewById(R.id.result_text)).setVisibility(View.GONE);
                    ((TextView) rightView.findViewById(R.id.punish_text)).setVisibility(View.GONE);
                } else {
                    // INVISIBLE rather than GONE so the empty row still takes space next to its
                    // filled partner.
                    rightView.findViewById(R.id.left_layout).setVisibility(View.INVISIBLE);
                    right_bench_layout.addView(rightView); // 右侧客队的界面显示
                }


            }
        } else if (benchListleft.size() < benchListRight.size()) { // 右侧客队的数据多  右侧显示的更多些
            // Mirror of the branch above, with the away list driving the loop and the home column
            // padded.
            for (int i = 0; i < benchListRight.size(); i++) {
                View leftView = inflater.inflate(R.layout.live_fm_child3_home_item1, null);
                View rightView = inflater.inflate(R.layout.live_fm_child3_home_item2, null);

                right_bench_layout.addView(rightView); // 右侧客队的信息

                LiveBenchBean rightBenchBean = benchListRight.get(i); // 右侧客队的信息
                ((TextView) rightView.findViewById(R.id.name)).setText(rightBenchBean.getPerson());
                if (!TextUtils.isEmpty(rightBenchBean.getShirtnumber())) {
                    rightView.findViewById(R.id.left_layout).setVisibility(View.VISIBLE);
                    ((TextView) rightView.findViewById(R.id.number_text)).setText(rightBenchBean.getShirtnumber());
                }

                initQyImgView((ImageView) rightView.findViewById(R.id.iv_qy_img), false);
                ((TextView) rightView.findViewById(R.id.title)).setVisibility(View.GONE);
                ((TextView) rightView.findViewById(R.id.result_text)).setVisibility(View.GONE);
                ((TextView) rightView.findViewById(R.id.punish_text)).setVisibility(View.GONE);

                if (i < benchListleft.size()) { // 左侧主队的信息
                    LiveBenchBean leftBenchBean = benchListleft.get(i);

                    left_bench_layout.addView(leftView); // 左侧主队的信息

                    ((TextView) leftView.findViewById(R.id.name)).setText(leftBenchBean.getPerson());
                    if (!TextUtils.isEmpty(leftBenchBean.getShirtnumber())) {
                        leftView.findViewById(R.id.left_layout).setVisibility(View.VISIBLE);
                        ((TextView) leftView.findViewById(R.id.number_text)).setText(leftBenchBean.getShirtnumber());
                    }
                    initQyImgView((ImageView) leftView.findViewById(R.id.iv_qy_img), true);
                    ((TextView) leftView.findViewById(R.id.title)).setVisibility(View.GONE);
                    ((TextView) leftView.findViewById(R.id.result_text)).setVisibility(View.GONE);
                    ((TextView) leftView.findViewById(R.id.punish_text)).setVisibility(View.GONE);
                } else {
                    // Keeps the padded home row's space so the columns stay aligned.
                    leftView.findViewById(R.id.left_layout).setVisibility(View.INVISIBLE);
                    left_bench_layout.addView(leftView); // 左侧主队的界面显示
                }

            }
        }
    }


    /**
     * 将伤停列表的数据显示出来
     */
    private void setDataForLineView(ArrayList<LiveFMBean> leftList, ArrayList<LiveFMBean> rightList) {
        // Same index pairing and INVISIBLE padding as the bench, but rows show name, position
        // label and description, and the number text is blanked.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        if (leftList.size() >= rightList.size()) { // 左侧主队的数据多  左侧显示的更多些
            for (int i = 0; i < leftList.size(); i++) {
                View leftView = inflater.inflate(R.layout.live_fm_child3_home_item1, null);
                View rightView = inflater.inflate(R.layout.live_fm_child3_home_item2, null);

                leftInjuryLayout.addView(leftView); // 左侧主队的信息

                LiveFMBean leftLiveFMBean = leftList.get(i); // 左侧主队的信息
                ((TextView) leftView.findViewById(R.id.name)).setText(leftLiveFMBean.getName());
                ((TextView) leftView.findViewById(R.id.title)).setText(getTitle(leftLiveFMBean.getPosition()));
                ((TextView) leftView.findViewById(R.id.number_text)).setText("");
                ((TextView) leftView.findViewById(R.id.result_text)).setText(leftLiveFMBean.getDescription());

                initQyImgView((ImageView) leftView.findViewById(R.id.iv_qy_img), true);


                if (i < rightList.size()) { // 右侧客队的信息
                    LiveFMBean rightLiveFMBean = rightList.get(i);

                    rightInjuryLayout.addView(rightView); // 右侧客队的信息
                    initQyImgView((ImageView) rightView.findViewById(R.id.iv_qy_img), false);
                    ((TextView) rightView.findViewById(R.id.name)).setText(rightLiveFMBean.getName());
                    ((TextView) rightView.findViewById(R.id.title)).setText(getTitle(rightLiveFMBean.getPosition()));
                    ((TextView) rightView.findViewById(R.id.number_text)).setText("");
                    ((TextView) rightView.findViewById(R.id.result_text)).setText(rightLiveFMBean.getDescription());

                } else {
                    rightInjuryLayout.addView(rightView); // 右侧客队的界面显示
                    // Made invisible after being added; the row still takes space in the column.
                    rightView.findViewById(R.id.left_layout).setVisibility(View.INVISIBLE);
                }


            }
        } else if (leftList.size() < rightList.size()) { // 右侧客队的数据多  右侧显示的更多些
            for (int i = 0; i < rightList.size(); i++) {
                View leftView = inflater.inflate(R.layout.live_fm_child3_home_item1, null);
                View rightView = inflater.inflate(R.layout.live_fm_child3_home_item2, null);

                rightInjuryLayout.addView(rightView); // 右侧客队的信息

                LiveFMBean rightLiveFMBean = rightList.get(i); // 右侧客队的信息
                initQyImgView((ImageView) rightView.findViewById(R.id.iv_qy_img), false);
                ((TextView) rightView.findViewById(R.id.name)).setText(rightLiveFMBean.getName());
                ((TextView) rightView.findViewById(R.id.title)).setText(getTitle(rightLiveFMBean.getPosition()));
                ((TextView) rightView.findViewById(R.id.number_text)).setText("");
                ((TextView) rightView.findViewById(R.id.result_text)).setText(rightLiveFMBean.getDescription());

                if (i < leftList.size()) { // 左侧主队的信息
                    LiveFMBean leftLiveFMBean = leftList.get(i);

                    leftInjuryLayout.addView(leftView); // 左侧主队的信息
                    initQyImgView((ImageView) leftView.findViewById(R.id.iv_qy_img), true);
                    ((TextView) leftView.findViewById(R.id.name)).setText(leftLiveFMBean.getName());
                    ((TextView) leftView.findViewById(R.id.title)).setText(getTitle(leftLiveFMBean.getPosition()));
                    ((TextView) leftView.findViewById(R.id.number_text)).setText("");
                    ((TextView) leftView.findViewById(R.id.result_text)).setText(leftLiveFMBean.getDescription());


                } else {
                    leftInjuryLayout.addView(leftView); // 左侧主队的界面显示
                    leftView.findViewById(R.id.left_layout).setVisibility(View.INVISIBLE);
                }

            }
        }
    }


    /**
     * 伤停的数据显示
     */
    private void initInjury(ArrayList<LiveFMBean> linkList) {
        // Mirrors initBench: both columns are cleared first, and a null or empty list hides only
        // the injury title and returns.
        leftInjuryLayout.removeAllViews();
        rightInjuryLayout.removeAllViews();
        if (linkList == null || linkList.size() < 1) {
            injuryTitleLayout.setVisibility(View.GONE);
            return;
        }
        boolean isHome = false;
        ArrayList<LiveFMBean> listleft = new ArrayList<>();
        ArrayList<LiveFMBean> listRight = new ArrayList<>();
        for (int i = 0; i < linkList.size(); i++) {
            LiveFMBean liveFMBean = linkList.get(i);
            if (home_id.equals(liveFMBean.getTeam_id())) {
                isHome = true;
                listleft.add(liveFMBean);
            } else if (away_id.equals(liveFMBean.getTeam_id())) {
                isHome = true;
                listRight.add(liveFMBean);
            }
        }
        // Shown when at least one injury matched either team; entries for other team ids are
        // dropped.
        injuryTitleLayout.setVisibility(isHome == true ? View.VISIBLE : View.GONE);

        //将伤停的数据显示出来
        setDataForLineView(listleft, listRight);

    }


    /**
     * Fits the pitch image to the screen width minus 5dp per side and keeps its aspect ratio. It
     * then hands matchview the box and the per-line rows of both teams.
     */
    private void drawTeam(FormatiosLineupBean selectFormatBean, String[] leftPosition, String[] rightPosition) {

        //场地左右各留出5dp 撑满屏幕的宽度减去这部分
        int screenWidth = DeviceUtil.getScreenPixelsWidth() - DeviceUtil.dip2px(10.0F);
        //参照UI给的切片比例定制父容器的比例

        //获取切片的信息
        Bitmap pitchBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.score_2x);

        // Only the image's width-to-height ratio is used, so density scaling by decodeResource
        // does not change the result.
        int height = pitchBitmap.getHeight();
        int width = pitchBitmap.getWidth();

        //根据实际的宽度计算高度的显示
        height = screenWidth * height / width;

        //设置绘制场地的父容器的高度
        ViewGroup.LayoutParams layoutParams = matchLayout.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = screenWidth;
        matchLayout.setLayoutParams(layoutParams);

        //获取控件在屏幕中的坐标信息
        int[] location = new int[2];
        // Reports the position from the last layout pass; the size set just above takes effect
        // only on the next pass.
        matchLayout.getLocationOnScreen(location);

        int screenX = location[0];
        int screenY = location[1];
        ArrayList<ArrayList<FormatBean>> leftTeamList = initFormatBean(selectFormatBean.getHome(), true);
        // Home rows are ordered left to right and away rows right to left, so both sides read from
        // the outside in on the pitch.
        ArrayList<ArrayList<FormatBean>> rightTeamList = initFormatBean(selectFormatBean.getAway(), false);

        // Both teams need at least one non-empty line; otherwise the pitch is not attached and the
        // no-data text is shown.
        if (leftTeamList.size() >= 1 && rightTeamList.size() >= 1) {
            // Note the argument order: vertical position first, then horizontal position, height
            // and width.
            matchview.setLocationValue(screenY, screenX, height, screenWidth);//切片的绘制
            matchview.setFormats(leftTeamList, rightTeamList, leftPosition, rightPosition); //球队信息的绘制
            matchview.setQyImg(home_qy_img, away_qy_img);
            // Attaches the configured view to the pitch container so it is drawn on screen.
            matchViewLayout.addView(matchview);
            noDataText.setVisibility(View.GONE);
        } else {
            noDataText.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 阵型 左右队是不一样的 home是从左往右数  away是从右往左数
     */
    private ArrayList<ArrayList<FormatBean>> initFormatBean(FormatiosLineupBean.HomeTeamBean home, boolean isHome) {
        // Builds lines in the order GK, D1, DM, M, AM, A and skips null or empty ones. The
        // goalkeeper line is kept as given and every other line is sorted for its side. Example:
        // GK 1, D1 4, M 4, A 2 gives four lines of sizes 1, 4, 4, 2.
        ArrayList<ArrayList<FormatBean>> list = new ArrayList<ArrayList<FormatBean>>();
        if (home != null) {
            if (home.getGK() != null && home.getGK().size() > 0) {
                list.add(home.getGK());
            }
            if (home.getD1() != null && home.getD1().size() > 0) {
                list.add(getList(isHome, home.getD1()));
            }
            if (home.getDM() != null && home.getDM().size() > 0) {
                list.add(getList(isHome, home.getDM()));
            }
            if (home.getM() != null && home.getM().size() > 0) {
                list.add(getList(isHome, home.getM()));
            }
            if (home.getAM() != null && home.getAM().size() > 0) {
                list.add(getList(isHome, home.getAM()));
            }
            if (home.getA() != null && home.getA().size() > 0) {
                list.add(getList(isHome, home.getA()));
            }
        }
        return list;
    }

    /**
     * Home lines use the order L to R and away lines the reverse; for example away players at L, C
     * and R come out as R, C, L.
     */
    private ArrayList<FormatBean> getList(boolean isHome, ArrayList<FormatBean> formatLists) {
        String[] LeftSort = new String[]{"L", "CL", "C", "CR", "R"};
        String[] rightSort = new String[]{"R", "CR", "C", "CL", "L"};
        return sortFormatList(formatLists, isHome ? LeftSort : rightSort);
    }

    /**
     * @param list 传入需要排序的列表
     * @param sort 根据排序策略的排序数据
     */
    private ArrayList<FormatBean> sortFormatList(ArrayList<FormatBean> list, String[] sort) {
        // Walks the slot order and takes, for each slot, the first player whose uppercased
        // position_y equals it. A second player in the same slot is dropped, and so is any player
        // whose position_y is not one of the five codes. Example: c, L, C under L to R gives L
        // then c.
        ArrayList<FormatBean> sortedArrayList = new ArrayList<>();
        for (int i = 0; i < sort.length; i++) {
            String s = sort[i];
            for (int j = 0; j < list.size(); j++) {
                if (s.equals(list.get(j).getPosition_y().toUpperCase())) {
                    sortedArrayList.add(list.get(j));
                    break;
                }
            }
        }
        return sortedArrayList;
    }

    /**
     * Always returns six lines in the order GK, D1, DM, M, AM, A. Each comes from getFormat, so a
     * missing or unreadable key gives an empty line rather than being skipped.
     */
    private ArrayList<ArrayList<FormatBean>> initFormatBean(JSONObject home) {
        ArrayList<ArrayList<FormatBean>> list = new ArrayList<ArrayList<FormatBean>>();
        //GK,D1,DM,M,AM,A
        list.add(getFormat("GK", home));
        list.add(getFormat("D1", home));
        list.add(getFormat("DM", home));
        list.add(getFormat("M", home));
        list.add(getFormat("AM", home));
        list.add(getFormat("A", home));

        return list;
    }

    /**
     * Parses the JSON array text stored under type. A missing key gives an empty string, and any
     * parse failure is replaced by an empty list, so one bad key does not affect the others.
     */
    private ArrayList<FormatBean> getFormat(String type, JSONObject jsonObject) {
        ArrayList<FormatBean> list;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            list = objectMapper.readValue(jsonObject.optString(type), new TypeReference<ArrayList<FormatBean>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so onEvent no longer runs once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
