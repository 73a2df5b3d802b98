/*
 * Shows one match's lineup page: the two formations, coaches and referee, starting players per
 * side, a drawn pitch, and bench and injury lists, with a no-data state when these are missing. A
 * request is sent when the loading view's retry is clicked or when a MyScoreDetailEventBean
 * arrives over EventBus. The fragment registers for EventBus in onCreate and unregisters in
 * onDestroy. getDataTask POSTs the match_id, and steDataforView parses the reply. steDataforView
 * first stores home_id, away_id and both crest URLs in fields, because initBench, initInjury and
 * initQyImgView read those fields later in the same pass.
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
import com.braravex.zqmf.activity.magic.childview.MyLLAddViewOnLayoutView;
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

public class LiveFmChild3_31 extends Fragment implements View.OnClickListener {

    private TextView leftFormatText, rightFormatText, noDataText;
    private MyLLAddViewOnLayoutView leftInjuryLayout, rightInjuryLayout, leftShowLayout, rightShowLayout, left_bench_layout, right_bench_layout;
    private RelativeLayout rl_bench, rl_namelist;
    /**
     * Filled by steDataforView from each reply. home_id and away_id decide which column a bench or
     * injury entry goes in. home_qy_img and away_qy_img are the crest URLs that every row and the
     * pitch use.
     */
    private String match_id, coach_team_a, coach_team_b, referee, home_id, away_id,home_qy_img,away_qy_img;
    private RelativeLayout matchLayout, injuryTitleLayout, rl_formation;
    private LinearLayout matchViewLayout, contentLayout, ll_namelist_show, ll_home_coach, ll_away_coach, ll_center_referee, ll_bg_pitch;
    private LoadingView loadingview;
    /**
     * Replaced by a new MatchView on every drawTeam call.
     */
    private MatchView matchview;

    private TextView tv_home_coach, tv_away_coach, tv_center_referee;

    /**
     * Only "match_id" is read back, in intiview. "position" is stored but not read in this class.
     */
    public static LiveFmChild3_31 newInstance(int mPosition, String match_id) {
        LiveFmChild3_31 frg = new LiveFmChild3_31();
        Bundle args = new Bundle();
        args.putInt("position", mPosition);
        args.putString("match_id", match_id);
        frg.setArguments(args);
        return frg;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy, so onEvent can fire from creation until destruction,
        // even while no view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_fm_child3, null);
        intiview(view);
        return view;
    }

    private void intiview(View view) {
        // getArguments() must be non-null here, so the fragment has to be built through
        // newInstance or be given arguments some other way.
        match_id = getArguments().getString("match_id");
        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        loadingview.setNoDataText(R.string.magic_detail_no_zr);
        // Retry hook: a click on the loading view sends the request again.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {

            @Override
            public void onClick(View view) {
                getDataTask();
            }
        });

        leftInjuryLayout = (MyLLAddViewOnLayoutView) view.findViewById(R.id.left_injury_layout);
        rightInjuryLayout = (MyLLAddViewOnLayoutView) view.findViewById(R.id.right_injury_layout);
        leftShowLayout = (MyLLAddViewOnLayoutView) view.findViewById(R.id.left_show_layout);
        rightShowLayout = (MyLLAddViewOnLayoutView) view.findViewById(R.id.right_show_layout);
        matchLayout = (RelativeLayout) view.findViewById(R.id.match_layout);
        matchViewLayout = (LinearLayout) view.findViewById(R.id.matchview_layout);
        leftFormatText = (TextView) view.findViewById(R.id.left_formation_text);
        rightFormatText = (TextView) view.findViewById(R.id.right_formation_text);
        contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
        injuryTitleLayout = (RelativeLayout) view.findViewById(R.id.injury_title_layout);
        noDataText = (TextView) view.findViewById(R.id.nodata_text);
        rl_bench = (RelativeLayout) view.findViewById(R.id.rl_bench);
        left_bench_layout = (MyLLAddViewOnLayoutView) view.findViewById(R.id.left_bench_layout);
        right_bench_layout = (MyLLAddViewOnLayoutView) view.findViewById(R.id.right_bench_layout);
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
    }

    /**
     * EventBus 2 finds this method by its onEvent name. A non-null event replaces match_id and
     * reloads; a null event is ignored.
     */
    public void onEvent(MyScoreDetailEventBean myScoreMatchEventBean) {
        if (myScoreMatchEventBean != null) {
            match_id = myScoreMatchEventBean.getMatch_id();
            getDataTask();
        }
    }

    private void getDataTask() {
        // Hides the content and shows the spinner before the request. Only a successful parse sets
        // contentLayout back to visible.
        contentLayout.setVisibility(View.GONE);
        loadingview.setVisibility(View.VISIBLE);
        loadingview.loading();
        JSONObject jsonObject = new JSONObject();
        // put with a literal key and a String value does not fail here, so the catch only covers
        // the checked JSONException. If match_id is null, put drops the key and the body is {}.
        try {
            jsonObject.put("match_id", match_id);
        } catch (Exception e) {
        }
        VolleyTask task = new VolleyTask(getActivity(), AppIntefaceUrlConfig.MAGIC_MATCH_DETAIL_URL);
        task.initPOST(jsonObject, new DataTaskListener() {

            @Override
            public void success(String result) {
                steDataforView(result);
            }

            @Override
            public void fail(VolleyTaskError volleyTaskError) {
                rl_bench.setVisibility(View.GONE);
                ll_bg_pitch.setVisibility(View.GONE);
                loadingview.showNoData();
            }
        });
    }

    /**
     * Uses two try levels. The inner one covers formations, coaches and starting players, so a
     * failure there still lets the bench and injury lists render. The outer one covers the whole
     * reply; any exception that reaches it swaps everything for the no-data view.
     */
    public void steDataforView(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            ObjectMapper mapper = new ObjectMapper();

            coach_team_a = jsonObject.optString("coach_team_a");
            coach_team_b = jsonObject.optString("coach_team_b");
            referee = jsonObject.optString("referee");
            // optJSONObject returns null when "formations" is missing or not an object. The next
            // line then throws into the outer catch, and the whole page shows no data.
            JSONObject jb_formations = jsonObject.optJSONObject("formations");//球员布阵json数据
            // optString returns "" for a missing key, so home_id and away_id are never null after
            // this point. initBench and initInjury rely on that when they call equals on them.
            home_id = jb_formations.optString("home_id");
            away_id = jb_formations.optString("away_id");
            home_qy_img = jb_formations.optString("home_qy_img");
            away_qy_img = jb_formations.optString("away_qy_img");
            // Declared outside the inner try because the visibility checks after the bench and
            // injury lists read it.
            JSONObject player = null;
			try{
                String home_postion = jb_formations.optString("home_postion");
                String away_postion = jb_formations.optString("away_postion");
                //设置两边阵型
                if (!TextUtils.isEmpty(home_postion) && home_postion.contains(",")) {
                    String home_postion_new = home_postion.replace(",", "-");
                    Logger.i("info", "====leftF=" + home_postion_new);
                    leftFormatText.setText(home_postion_new);
                } else {
                    leftFormatText.setText("");
                }
                if (!TextUtils.isEmpty(away_postion) && away_postion.contains(",")) {
                    String away_postion_new = away_postion.replace(",", "-");
                    Logger.i("info", "====leftF=" + away_postion_new);
                    rightFormatText.setText(away_postion_new);
                } else {
                    rightFormatText.setText("");
                }
                //设置主教练
                if (!TextUtils.isEmpty(coach_team_a) && !"null".equals(coach_team_a)) {
                    rl_formation.setVisibility(View.VISIBLE);
                    ll_home_coach.setVisibility(View.VISIBLE);
                    tv_home_coach.setText(coach_team_a);
                } else {
                    ll_home_coach.setVisibility(View.GONE);
                    tv_home_coach.setText("");
                }
                //设置客教练
                if (!TextUtils.isEmpty(coach_team_b) && !"null".equals(coach_team_b)) {
                    rl_formation.setVisibility(View.VISIBLE);
                    ll_away_coach.setVisibility(View.VISIBLE);
                    tv_away_coach.setText(coach_team_b);
                } else {
                    ll_away_coach.setVisibility(View.GONE);
                    tv_away_coach.setText("");
                }
                //设置裁判
                if (!TextUtils.isEmpty(referee) && !"null".equals(referee)) {
                    rl_formation.setVisibility(View.VISIBLE);
                    ll_center_referee.setVisibility(View.VISIBLE);
                    tv_center_referee.setText(referee);
                } else {
                    ll_center_referee.setVisibility(View.GONE);
                    tv_center_referee.setText("");
                }

                // isNull is true for a missing key or a JSON null, so player stays null in both
                // cases. A value that is not an object makes getJSONObject throw into the inner
                // catch.
                if (!jb_formations.isNull("player")) {
                    player = jb_formations.getJSONObject("player");
                }
                ArrayList<LiveFMPlayerBean> lineUpListleftBeans = null;
                ArrayList<LiveFMPlayerBean> lineUpListrightBeans = null;

                // optString gives "" for a missing side, and Jackson throws on empty content. That
                // skips the rest of the inner block, including the pitch drawing.
                if (player != null) {
                    lineUpListleftBeans = mapper.readValue(player.optString("home"),
                            new TypeReference<ArrayList<LiveFMPlayerBean>>() {
                            });
                    lineUpListrightBeans = mapper.readValue(player.optString("away"),
                            new TypeReference<ArrayList<LiveFMPlayerBean>>() {
                            });
                    initLeftShow(lineUpListleftBeans);
                    initRightShow(lineUpListrightBeans);
                }


                //球场阵型
                String lineUpListLeftJsonString = jb_formations.optString("formations");
                FormatiosLineupBean leftBean = null;
                try {
                    if (!TextUtils.isEmpty(lineUpListLeftJsonString)) {
                        leftBean = mapper.readValue(lineUpListLeftJsonString,
                                FormatiosLineupBean.class);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                // No usable pitch data: old pitch views are removed so an earlier match's drawing
                // does not stay on screen.
                if (leftBean == null) {
                    if (matchViewLayout != null) {
                        matchViewLayout.removeAllViews();
                    }
                } else {
                    drawTeam(leftBean, null, null);
                }
			}catch (Exception e){
				e.printStackTrace();
			}
			//替补
            ArrayList<LiveBenchBean> lineUpListBenchBeans = mapper.readValue(jsonObject.optString("lineups_bench"),
                    new TypeReference<ArrayList<LiveBenchBean>>() {
                    });
            // Must run after home_id and away_id are set above; initBench sets rl_bench
            // visibility, and the checks below read it.
            initBench(lineUpListBenchBeans);


            //伤停
            ArrayList<LiveFMBean> injuryBeans = mapper.readValue(jsonObject.optString("suspensions_injury"),
                    new TypeReference<ArrayList<LiveFMBean>>() {
                    });
            initInjury(injuryBeans);
            // Assumes content exists; the two checks below can reverse this.
            loadingview.setVisibility(View.GONE);
            ll_bg_pitch.setVisibility(View.VISIBLE);
            //无首发无阵容出现图
            if (player == null) {
                rl_namelist.setVisibility(View.GONE);
                ll_namelist_show.setVisibility(View.GONE);
                if((lineUpListBenchBeans == null || lineUpListBenchBeans.size()<1)&&(injuryBeans == null || injuryBeans.size()<1)) {
                    loadingview.setVisibility(View.VISIBLE);
                    ll_bg_pitch.setVisibility(View.GONE);
                    loadingview.showNoData();
                }
            } else {
                rl_namelist.setVisibility(View.VISIBLE);
                ll_namelist_show.setVisibility(View.VISIBLE);
            }
            //无数据显示
            if (rl_bench.getVisibility() == View.GONE && rl_namelist.getVisibility() == View.GONE ) {
                loadingview.setVisibility(View.VISIBLE);
                ll_bg_pitch.setVisibility(View.GONE);
                loadingview.showNoData();
            }
            // Reached on every path that parses without an exception, including the no-data ones
            // above.
            contentLayout.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            // contentLayout is not touched here, so it stays hidden from getDataTask.
            e.printStackTrace();
            rl_bench.setVisibility(View.GONE);
            rl_namelist.setVisibility(View.GONE);
            ll_bg_pitch.setVisibility(View.GONE);
            loadingview.showNoData();
        } finally {
            leftInjuryLayout.requestLayout();
            rightInjuryLayout.requestLayout();
            leftShowLayout.requestLayout();
            rightShowLayout.requestLayout();
            left_bench_layout.requestLayout();
            right_bench_layout.requestLayout();
        }
    }

    /**
     * Clears the home start column and adds one row per player in list order. The list must be
     * non-null, because size() is called on it.
     */
    private void initLeftShow(ArrayList<LiveFMPlayerBean> leftMatchBeans) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        if (leftShowLayout != null) {
            leftShowLayout.removeAllViews();
        }
        for (int i = 0; i < leftMatchBeans.size(); i++) {
            LiveFMPlayerBean liveFMPlayerBean = leftMatchBeans.get(i);
            View view = inflater.inflate(R.layout.live_fm_child3_home_item1, null);
            ((TextView) view.findViewById(R.id.name)).setText(liveFMPlayerBean.getPerson());
            // A position that getTitle does not map gives "", which hides the whole tag area
            // instead of showing an empty label.
            if(TextUtils.isEmpty(getTitle(liveFMPlayerBean.getPosition_x()))){
                view.findViewById(R.id.rl_tag).setVisibility(View.GONE);
            }else{
                view.findViewById(R.id.rl_tag).setVisibility(View.VISIBLE);
            }
            // true selects the home crest URL and the home fallback drawable.
            initQyImgView((ImageView) view.findViewById(R.id.iv_qy_img),true);
            ((TextView) view.findViewById(R.id.title)).setText(getTitle(liveFMPlayerBean
                    .getPosition_x()));
            ((TextView) view.findViewById(R.id.number_text)).setText(liveFMPlayerBean
                    .getShirtnumber());
            ((TextView) view.findViewById(R.id.punish_text)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.result_text)).setVisibility(View.GONE);
            leftShowLayout.addView(view);
        }
    }

    /**
     * Same as initLeftShow for the away column. It uses the second row layout and the away crest.
     */
    private void initRightShow(ArrayList<LiveFMPlayerBean> rightMatchBeans) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        if (rightShowLayout != null) {
            rightShowLayout.removeAllViews();
        }
        for (int i = 0; i < rightMatchBeans.size(); i++) {
            LiveFMPlayerBean liveFMPlayerBean = rightMatchBeans.get(i);
            View view = inflater.inflate(R.layout.live_fm_child3_home_item2, null);
            ((TextView) view.findViewById(R.id.name)).setText(liveFMPlayerBean.getPerson());
            if(TextUtils.isEmpty(getTitle(liveFMPlayerBean.getPosition_x()))){
                view.findViewById(R.id.rl_tag).setVisibility(View.GONE);
            }else{
                view.findViewById(R.id.rl_tag).setVisibility(View.VISIBLE);
            }
            initQyImgView((ImageView) view.findViewById(R.id.iv_qy_img),false);
            ((TextView) view.findViewById(R.id.title)).setText(getTitle(liveFMPlayerBean
                    .getPosition_x()));
            ((TextView) view.findViewById(R.id.number_text)).setText(liveFMPlayerBean
                    .getShirtnumber());
            ((TextView) view.findViewById(R.id.punish_text)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.result_text)).setVisibility(View.GONE);
            rightShowLayout.addView(view);
        }
    }

    /**
     * tAg true means home. A non-empty URL goes to GlideImageUtil together with the team's default
     * drawable. An empty or null URL sets that drawable directly.
     */
    private void initQyImgView(ImageView view,boolean tAg) {
        String teamUrl=null;
        int resId=0;
        if (tAg){
            resId=R.drawable.format_home_bg_1;
            teamUrl=home_qy_img;
        }else{
            resId=R.drawable.format_away_bg_1;
            teamUrl=away_qy_img;
        }
        Logger.i("info","===initQyImgView=url="+teamUrl);
        if (!TextUtils.isEmpty(teamUrl)){
            GlideImageUtil.getInstance().glideLoadImage(getActivity(),teamUrl,view,resId);
        }else{
            view.setImageResource(resId);
        }
    }

    /**
     * Maps position codes to display titles. D1 and D2 both map to the same title. Any other code
     * gives "", which callers use to hide the tag. A null position also gives "".
     */
    private String getTitle(String position) {
        String result = "";
        if ("GK".equals(position))
            result = "门将";
        else if ("D1".equals(position) || "D2".equals(position))
            result = "后卫";
        else if ("DM".equals(position))
            result = "后腰";
        else if ("M".equals(position))
            result = "中场";
        else if ("AM".equals(position))
            result = "前腰";
        else if ("A".equals(position))
            result = "前锋";
        return result;
    }

    /**
     * A null list counts as empty. Entries whose team id matches neither team are dropped. For
     * example, with home_id "10", away_id "20" and bench team ids 10, 10, 20 and 30, the left gets
     * two rows, the right gets one, and 30 is dropped. rl_bench shows only when at least one entry
     * matched.
     */
    private void initBench(ArrayList<LiveBenchBean> beans) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        boolean isShow = false;
        ArrayList<LiveBenchBean> beans_left = new ArrayList<>();
        ArrayList<LiveBenchBean> beans_right = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            LiveBenchBean bean = beans.get(i);
            if (home_id.equals(bean.getTeam_id())) {
                isShow = true;
                beans_left.add(bean);
            } else if (away_id.equals(bean.getTeam_id())) {
                isShow = true;
                beans_right.add(bean);
            }
        }
        rl_bench.setVisibility(isShow ? View.VISIBLE : View.GONE);
        setDataForBenchView(beans_left, beans_right);
    }

    /**
     * Builds both bench columns with the same row count so the rows line up. It loops over the
     * longer side and pads the shorter side with rows whose content is INVISIBLE. For example,
     * with 3 left and 1 right, right rows 2 and 3 are blank but keep their height. When both lists
     * are empty, the first branch runs zero times and both columns are left empty.
     */
    private void setDataForBenchView(ArrayList<LiveBenchBean> beans_left, ArrayList<LiveBenchBean> beans_right) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        if (left_bench_layout != null) {
            left_bench_layout.removeAllViews();
        }
        if (right_bench_layout != null) {
            right_bench_layout.removeAllViews();
        }
        if (beans_left.size() >= beans_right.size()) {
            for (int i = 0; i < beans_left.size(); i++) {
                View view_left = inflater.inflate(R.layout.live_fm_child3_home_item1, null);
                View view_right = inflater.inflate(R.layout.live_fm_child3_home_item2, null);
                left_bench_layout.addView(view_left);
                LiveBenchBean liveBenchBean_left = beans_left.get(i);
                ((TextView) view_left.findViewById(R.id.name)).setText(liveBenchBean_left.getPerson());
                // The number area is only made visible when a shirt number exists. Otherwise it
                // keeps the visibility the row layout gives it.
                if(!TextUtils.isEmpty(liveBenchBean_left.getShirtnumber())){
                    view_left.findViewById(R.id.left_layout).setVisibility(View.VISIBLE);
                    ((TextView) view_left.findViewById(R.id.number_text)).setText(liveBenchBean_left.getShirtnumber());
                }
                initQyImgView((ImageView) view_left.findViewById(R.id.iv_qy_img),true);
                ((TextView) view_left.findViewById(R.id.title)).setVisibility(View.GONE);
                ((TextView) view_left.findViewById(R.id.result_text)).setVisibility(View.GONE);
                ((TextView) view_left.findViewById(R.id.punish_text)).setVisibility(View.GONE);
                if (i < beans_right.size()) {
                    LiveBenchBean liveBenchBean_right = beans_right.get(i);
                    right_bench_layout.addView(view_right);
                    ((TextView) view_right.findViewById(R.id.name)).setText(liveBenchBean_right.getPerson());
                    if(!TextUtils.isEmpty(liveBenchBean_right.getShirtnumber())){
                        view_right.findViewById(R.id.left_layout).setVisibility(View.VISIBLE);
                        ((TextView) view_right.findViewById(R.id.number_text)).setText(liveBenchBean_right.getShirtnumber());
                    }
                    initQyImgView((ImageView) view_right.findViewById(R.id.iv_qy_img),false);
                    ((TextView) view_right.findViewById(R.id.title)).setVisibility(View.GONE);
                    ((TextView) view_right.findViewById(R.id.result_text)).setVisibility(View.GONE);
                    ((TextView) view_right.findViewById(R.id.punish_text)).setVisibility(View.GONE);
                } else {
                    // INVISIBLE, unlike GONE, keeps the row's height, so the row beside it on the
                    // other side stays level.
                    view_right.findViewById(R.id.left_layout).setVisibility(View.INVISIBLE);
                    right_bench_layout.addView(view_right);
                }
            }
        } else if (beans_left.size() < beans_right.size()) {
            for (int i = 0; i < beans_right.size(); i++) {
                View view_left = inflater.inflate(R.layout.live_fm_child3_home_item1, null);
                View view_right = inflater.inflate(R.layout.live_fm_child3_home_item2, null);
                right_bench_layout.addView(view_right);
                LiveBenchBean liveBenchBean_right = beans_right.get(i);
                ((TextView) view_right.findViewById(R.id.name)).setText(liveBenchBean_right.getPerson());
                if(!TextUtils.isEmpty(liveBenchBean_right.getShirtnumber())){
                    view_right.findViewById(R.id.left_layout).setVisibility(View.VISIBLE);
                    ((TextView) view_right.findViewById(R.id.number_text)).setText(liveBenchBean_right.getShirtnumber());
                }
                initQyImgView((ImageView) view_right.findViewById(R.id.iv_qy_img),false);
                ((TextView) view_right.findViewById(R.id.title)).setVisibility(View.GONE);
                ((TextView) view_right.findViewById(R.id.result_text)).setVisibility(View.GONE);
                ((TextView) view_right.findViewById(R.id.punish_text)).setVisibility(View.GONE);
                if (i < beans_left.size()) {
                    LiveBenchBean liveBenchBean_left = beans_left.get(i);
                    left_bench_layout.addView(view_left);
                    ((TextView) view_left.findViewById(R.id.name)).setText(liveBenchBean_left.getPerson());
                    if(!TextUtils.isEmpty(liveBenchBean_left.getShirtnumber())){
                        view_left.findViewById(R.id.left_layout).setVisibility(View.VISIBLE);
                        ((TextView) view_left.findViewById(R.id.number_text)).setText(liveBenchBean_left.getShirtnumber());
                    }

                    initQyImgView((ImageView) view_left.findViewById(R.id.iv_qy_img),true);
                    ((TextView) view_left.findViewById(R.id.title)).setVisibility(View.GONE);
                    ((TextView) view_left.findViewById(R.id.result_text)).setVisibility(View.GONE);
                    ((TextView) view_left.findViewById(R.id.punish_text)).setVisibility(View.GONE);
                } else {
                    view_left.findViewById(R.id.left_layout).setVisibility(View.INVISIBLE);
                    left_bench_layout.addView(view_left);
                }
            }
        }
    }

    /**
     * Injury columns with the same row padding as setDataForBenchView. Each row shows the name,
     * the getTitle label and the description in result_text, and the number is cleared to "".
     */
    private void setDataForLineView(ArrayList<LiveFMBean> beans_left, ArrayList<LiveFMBean> beans_right) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        if (leftInjuryLayout != null) {
            leftInjuryLayout.removeAllViews();
        }
        if (rightInjuryLayout != null) {
            rightInjuryLayout.removeAllViews();
        }
        if (beans_left.size() >= beans_right.size()) {
            for (int i = 0; i < beans_left.size(); i++) {
                View view_left = inflater.inflate(R.layout.live_fm_child3_home_item1, null);
                View view_right = inflater.inflate(R.layout.live_fm_child3_home_item2, null);
                leftInjuryLayout.addView(view_left);
                LiveFMBean liveFMBean_left = beans_left.get(i);
                ((TextView) view_left.findViewById(R.id.name)).setText(liveFMBean_left.getName());
                ((TextView) view_left.findViewById(R.id.title)).setText(getTitle(liveFMBean_left.getPosition()));
                ((TextView) view_left.findViewById(R.id.number_text)).setText("");
                ((TextView) view_left.findViewById(R.id.result_text)).setText(liveFMBean_left.getDescription());
                initQyImgView((ImageView) view_left.findViewById(R.id.iv_qy_img),true);
                if (i < beans_right.size()) {
                    LiveFMBean liveFMBean_right = beans_right.get(i);
                    rightInjuryLayout.addView(view_right);
                    initQyImgView((ImageView) view_right.findViewById(R.id.iv_qy_img),false);
                    ((TextView) view_right.findViewById(R.id.name)).setText(liveFMBean_right.getName());
                    ((TextView) view_right.findViewById(R.id.title)).setText(getTitle(liveFMBean_right.getPosition()));
                    ((TextView) view_right.findViewById(R.id.number_text)).setText("");
                    ((TextView) view_right.findViewById(R.id.result_text)).setText(liveFMBean_right.getDescription());
                } else {

                    rightInjuryLayout.addView(view_right);
                    // The padding row is added before it is blanked; the order does not matter,
                    // because INVISIBLE keeps the row's space either way.
                    view_right.findViewById(R.id.left_layout).setVisibility(View.INVISIBLE);
                }
            }
        } else if (beans_left.size() < beans_right.size()) {
            for (int i = 0; i < beans_right.size(); i++) {
                View view_left = inflater.inflate(R.layout.live_fm_child3_home_item1, null);
                View view_right = inflater.inflate(R.layout.live_fm_child3_home_item2, null);
                rightInjuryLayout.addView(view_right);
                LiveFMBean liveFMBean_right = beans_right.get(i);
                initQyImgView((ImageView) view_right.findViewById(R.id.iv_qy_img),false);
                ((TextView) view_right.findViewById(R.id.name)).setText(liveFMBean_right.getName());
                ((TextView) view_right.findViewById(R.id.title)).setText(getTitle(liveFMBean_right.getPosition()));
                ((TextView) view_right.findViewById(R.id.number_text)).setText("");
                ((TextView) view_right.findViewById(R.id.result_text)).setText(liveFMBean_right.getDescription());
                if (i < beans_left.size()) {
                    LiveFMBean liveFMBean_left = beans_left.get(i);
                    leftInjuryLayout.addView(view_left);
                    initQyImgView((ImageView) view_left.findViewById(R.id.iv_qy_img),true);
                    ((TextView) view_left.findViewById(R.id.name)).setText(liveFMBean_left.getName());
                    ((TextView) view_left.findViewById(R.id.title)).setText(getTitle(liveFMBean_left.getPosition()));
                    ((TextView) view_left.findViewById(R.id.number_text)).setText("");
                    ((TextView) view_left.findViewById(R.id.result_text)).setText(liveFMBean_left.getDescription());
                } else {
                    leftInjuryLayout.addView(view_left);
                    view_left.findViewById(R.id.left_layout).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Same split as initBench, keyed on home_id and away_id, but for injuries. It toggles
     * injuryTitleLayout and fills the rows through setDataForLineView.
     */
    private void initInjury(ArrayList<LiveFMBean> beans) {
        if (beans == null) {
            beans = new ArrayList<>();
        }
        boolean isShow = false;
        ArrayList<LiveFMBean> beans_left_injury = new ArrayList<>();
        ArrayList<LiveFMBean> beans_right_injury = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            LiveFMBean bean = beans.get(i);

            if (home_id.equals(bean.getTeam_id())) {
                isShow = true;
                beans_left_injury.add(bean);
            } else if (away_id.equals(bean.getTeam_id())) {
                isShow = true;
                beans_right_injury.add(bean);
            }
        }
        injuryTitleLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        setDataForLineView(beans_left_injury, beans_right_injury);
    }

    /**
     * 根据阵容数据画阵型
     */
    private void drawTeam(FormatiosLineupBean leftBean,
                          String[] alphas1, String[] alphas2) {

        // The pitch spans the screen width minus a 10dp margin. The background bitmap is decoded
        // only for its aspect ratio. Example: a 1080px screen at density 3 gives 1080 - 30 = 1050.
        // A 700x1000 bitmap then gives a height of 1000 * 1050 / 700 = 1500. The multiplication
        // runs first, so integer division loses less.
        int screenWidth = DeviceUtil.getScreenPixelsWidth();
        int leftAndRightDp = 10;
        screenWidth = screenWidth - DeviceUtil.dip2px(leftAndRightDp);
        Bitmap BG = BitmapFactory.decodeResource(getResources(),
                R.drawable.score_2x);


        matchview = new MatchView(getActivity());
        if (matchViewLayout != null) {
            matchViewLayout.removeAllViews();
        }
        int layoutHeight = BG.getHeight() * screenWidth / BG.getWidth();
        ViewGroup.LayoutParams layoutParams = matchLayout.getLayoutParams();
        layoutParams.height = layoutHeight;
        layoutParams.width = screenWidth;
        matchLayout.setLayoutParams(layoutParams);
        int[] location = new int[2];
        // Read right after setLayoutParams, before the next layout pass, so y is the container's
        // current on-screen top. x is just the margin in pixels, not location[0].
        matchLayout.getLocationOnScreen(location);
        int x = DeviceUtil.dip2px(leftAndRightDp);
        int y = location[1];

        ArrayList<ArrayList<FormatBean>> beans_left = initFormatBean(leftBean.getHome(), true);
        ArrayList<ArrayList<FormatBean>> beans_right = initFormatBean(leftBean.getAway(), false);
        // Both sides need at least one non-empty row. Otherwise nothing is added, the container
        // stays cleared, and noDataText is shown.
        if (beans_left != null && beans_right != null && beans_left.size() >= 1 && beans_right.size() >= 1) {
            matchview.setLocationValue(y, x, layoutHeight, screenWidth);
            // The one call in this class, from steDataforView, passes null for both alpha arrays.
            matchview.setFormats(beans_left, beans_right, alphas1, alphas2);
            matchview.setQyImg(home_qy_img,away_qy_img);
            matchViewLayout.addView(matchview);
            noDataText.setVisibility(View.GONE);
        } else {
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one row per line, from goalkeeper forward: GK, D1, DM, M, AM, A. Null or empty lines
     * are skipped, so the row count can be below six. The GK line is added as parsed; the other
     * lines are reordered by getList.
     */
    private ArrayList<ArrayList<FormatBean>> initFormatBean(FormatiosLineupBean.HomeTeamBean bean, boolean isHome) {
        ArrayList<ArrayList<FormatBean>> beans = new ArrayList<>();
        if (bean != null) {
            if (bean.getGK() != null && bean.getGK().size() > 0)
                beans.add(bean.getGK());
            if (bean.getD1() != null && bean.getD1().size() > 0)
                beans.add(getList(isHome, bean.getD1()));
            if (bean.getDM() != null && bean.getDM().size() > 0)
                beans.add(getList(isHome, bean.getDM()));
            if (bean.getM() != null && bean.getM().size() > 0)
                beans.add(getList(isHome, bean.getM()));
            if (bean.getAM() != null && bean.getAM().size() > 0)
                beans.add(getList(isHome, bean.getAM()));
            if (bean.getA() != null && bean.getA().size() > 0)
                beans.add(getList(isHome, bean.getA()));
        }
        return beans;

    }

    /**
     * 待排序
     */
    private ArrayList<FormatBean> getList(boolean isHome, ArrayList<FormatBean> list) {
        // Home players are ordered left to right L, CL, C, CR, R; away uses the reverse, so the
        // two halves mirror each other.
        return sortFormatList(list, isHome ? new String[]{"L", "CL", "C", "CR", "R"} : new String[]{"R", "CR", "C", "CL", "L"});
    }

    /**
     * 根据y坐标排序
     */
    private ArrayList<FormatBean> sortFormatList(ArrayList<FormatBean> list, String[] strings) {
        // For each slot in order, takes the first player whose position_y matches, compared after
        // upper-casing the data side. Extra players in the same slot, and players whose slot is
        // not listed, are dropped. Example: home input [C, l, R, C] gives [l, C, R].
        ArrayList<FormatBean> result = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            String value = strings[i];
            for (int j = 0; j < list.size(); j++) {
                if (value.equals(list.get(j).getPosition_y().toUpperCase())) {
                    result.add(list.get(j));
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Overload that reads the lines straight from a JSON object. It always returns six rows, in
     * the same order as above, and keeps empty ones, unlike the bean-based overload.
     */
    private ArrayList<ArrayList<FormatBean>> initFormatBean(JSONObject object) {
        ArrayList<ArrayList<FormatBean>> beans = new ArrayList<>();
        beans.add(getFormat("GK", object));
        beans.add(getFormat("D1", object));
        beans.add(getFormat("DM", object));
        beans.add(getFormat("M", object));
        beans.add(getFormat("AM", object));
        beans.add(getFormat("A", object));
        return beans;

    }

    /**
     * A missing key gives "", which Jackson rejects. The exception is caught and turned into an
     * empty list, so a missing line never fails the caller.
     */
    private ArrayList<FormatBean> getFormat(String key, JSONObject object) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            return mapper.readValue(object.optString(key),
                    new TypeReference<ArrayList<FormatBean>>() {
                    });
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<FormatBean>();
        }
    }

    @Override
    public void onClick(View v) {

        // Reloads only when the clicked view is the loading view itself.
        if (v == loadingview)
            getDataTask();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops onEvent deliveries to this fragment; pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
