/*
 * Shows a standings table for two teams, filled from the score data or the odds data in
 * AnalysisMatch. Each side has two rows: row 1 takes the first entry of a two-entry list and row 2
 * takes the second. The usual call order is setHomeAway(EPTeamNameBean) for the names, then
 * setLostVisible to choose the data kind, then a setValue overload. The setValue argument 1 reads
 * the form lists and 2 reads the total lists. The ChooseView tabs later re-run the matching
 * two-argument setValue from the stored data, and some cases hide a side's whole row block.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.views.ChooseView;

import java.util.ArrayList;
import java.util.List;

public class EventPointRankChildView extends RelativeLayout {

    /**
     * Header labels. setY, setZ, setS and setRate replace the text of the s, p, f and d headers,
     * and setLostVisible changes only the visibility of the lose header.
     */
    private TextView tv_analysis_zk;
    private TextView tv_analysis_pm;
    private TextView tv_analysis_s;
    private TextView tv_analysis_p;
    private TextView tv_analysis_f;
    private TextView tv_analysis_d;
    private TextView tv_analysis_lose;

    /**
     * Text in the tv_z_ cells is written only by setHomeTeam1/2 and setHomeZeroValue1/2, and text
     * in the tv_f_ cells only by the matching away methods. Suffix 1 holds the first list entry,
     * suffix 2 the second.
     */
    private TextView tv_z_z1;
    private TextView tv_z_pm1;
    private TextView tv_z_s1;
    private TextView tv_z_p1;
    private TextView tv_z_f1;
    private TextView tv_z_d1;
    private TextView tv_z_lose1;
    private TextView tv_z_z2;
    private TextView tv_z_pm2;
    private TextView tv_z_s2;
    private TextView tv_z_p2;
    private TextView tv_z_f2;
    private TextView tv_z_d2;
    private TextView tv_z_lose2;
    private TextView tv_f_z1;
    private TextView tv_f_pm1;
    private TextView tv_f_s1;
    private TextView tv_f_p1;
    private TextView tv_f_f1;
    private TextView tv_f_d1;
    private TextView tv_f_lose1;
    private TextView tv_f_z2;
    private TextView tv_f_pm2;
    private TextView tv_f_s2;
    private TextView tv_f_p2;
    private TextView tv_f_f2;
    private TextView tv_f_d2;
    private TextView tv_f_lose2;

    /**
     * Root returned by inflate. Because attachToRoot is true, inflate returns this layout itself,
     * so every lookup searches this view's own children.
     */
    private View view;
    private Context context;

    private ChooseView evp_radio;
    private TextView tv_analysis_home;
    private TextView tv_analysis_away;
    /**
     * The last data passed to a setValue overload. The tab listener re-renders from these, so
     * until one is stored a tab click changes nothing.
     */
    private AnalysisMatch.AnalysisScore analysisScore;
    private AnalysisMatch.AnalysisOdds analysisOdd;
    /**
     * Picks the data kind for the tab listener: 1 uses analysisOdd and any other value uses
     * analysisScore. It is set only by setLostVisible and starts at 0, so score data is the
     * default. It is separate from the type parameter of setValue, which picks form (1) or total
     * (2).
     */
    private int type = 0;
    /**
     * Names stored by setHomeAway(EPTeamNameBean). The odds three-argument setValue and the score
     * two-argument setValue apply them; the score three-argument setValue does not.
     */
    private EPTeamNameBean team;
    /**
     * Whole row blocks for each side. A setValue call sets them to GONE when the first entry looks
     * empty. The odds overloads then read both visibilities to decide whether to hide the other
     * panel passed in.
     */
    private RelativeLayout rl_analysis_rank_home;
    private RelativeLayout rl_analysis_rank_away;

    /**
     * Constructor used when the view is inflated from XML. Both constructors store the context and
     * build the same child tree through init.
     */
    public EventPointRankChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }


    public EventPointRankChildView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        // The layout must contain every id looked up below, because the setters use these fields
        // without null checks.
        view = LayoutInflater.from(context).inflate(R.layout.score_new_league_rank_child, this, true);
        evp_radio = (ChooseView) view.findViewById(R.id.evp_radio);

        // The title order fixes the mapping in the listener: position 0 (近6场) re-renders with
        // setValue argument 1, the form lists, and position 1 (全部) with argument 2, the total
        // lists.
        ArrayList<String> list = new ArrayList<>();
        list.add("近6场");
        list.add("全部");
        evp_radio.setTitles(list);
        evp_radio.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int position) {
                // Only the two-argument overloads are called here, so a tab click never touches a
                // second panel. The stored-data null checks make a click before any setValue a
                // no-op. Positions other than 0 and 1 fall through with no effect.
                switch (position) {
                    case 0:
                        if(type==1){
                            if (analysisOdd != null) {
                                setValue(analysisOdd,1);
                            }
                        }else{
                            if (analysisScore != null) {
                                setValue(analysisScore,1);
                            }
                        }
                        break;
                    case 1:
                        if(type==1){
                            if (analysisOdd != null) {
                                setValue(analysisOdd,2);
                            }
                        }else{
                            if (analysisScore != null) {
                                setValue(analysisScore,2);
                            }
                        }
                        break;
                }
            }
        });

        tv_analysis_zk = (TextView) view.findViewById(R.id.tv_analysis_zk);
        tv_analysis_pm = (TextView) view.findViewById(R.id.tv_analysis_pm);
        tv_analysis_s = (TextView) view.findViewById(R.id.tv_analysis_s);
        tv_analysis_p = (TextView) view.findViewById(R.id.tv_analysis_p);
        tv_analysis_f = (TextView) view.findViewById(R.id.tv_analysis_f);
        tv_analysis_d = (TextView) view.findViewById(R.id.tv_analysis_d);
        tv_analysis_lose = (TextView) view.findViewById(R.id.tv_analysis_lose);

        tv_z_z1 = (TextView) view.findViewById(R.id.tv_z_z1);
        tv_z_pm1 = (TextView) view.findViewById(R.id.tv_z_pm1);
        tv_z_s1 = (TextView) view.findViewById(R.id.tv_z_s1);
        tv_z_p1 = (TextView) view.findViewById(R.id.tv_z_p1);
        tv_z_f1 = (TextView) view.findViewById(R.id.tv_z_f1);
        tv_z_d1 = (TextView) view.findViewById(R.id.tv_z_d1);
        tv_z_lose1 = (TextView) view.findViewById(R.id.tv_z_lose1);
        tv_z_z2 = (TextView) view.findViewById(R.id.tv_z_z2);
        tv_z_pm2 = (TextView) view.findViewById(R.id.tv_z_pm2);
        tv_z_s2 = (TextView) view.findViewById(R.id.tv_z_s2);
        tv_z_p2 = (TextView) view.findViewById(R.id.tv_z_p2);
        tv_z_f2 = (TextView) view.findViewById(R.id.tv_z_f2);
        tv_z_d2 = (TextView) view.findViewById(R.id.tv_z_d2);
        tv_z_lose2 = (TextView) view.findViewById(R.id.tv_z_lose2);

        tv_f_z1 = (TextView) view.findViewById(R.id.tv_f_z1);
        tv_f_pm1 = (TextView) view.findViewById(R.id.tv_f_pm1);
        tv_f_s1 = (TextView) view.findViewById(R.id.tv_f_s1);
        tv_f_p1 = (TextView) view.findViewById(R.id.tv_f_p1);
        tv_f_f1 = (TextView) view.findViewById(R.id.tv_f_f1);
        tv_f_d1 = (TextView) view.findViewById(R.id.tv_f_d1);
        tv_f_lose1 = (TextView) view.findViewById(R.id.tv_f_lose1);
        tv_f_z2 = (TextView) view.findViewById(R.id.tv_f_z2);
        tv_f_pm2 = (TextView) view.findViewById(R.id.tv_f_pm2);
        tv_f_s2 = (TextView) view.findViewById(R.id.tv_f_s2);
        tv_f_p2 = (TextView) view.findViewById(R.id.tv_f_p2);
        tv_f_f2 = (TextView) view.findViewById(R.id.tv_f_f2);
        tv_f_d2 = (TextView) view.findViewById(R.id.tv_f_d2);
        tv_f_lose2 = (TextView) view.findViewById(R.id.tv_f_lose2);
        tv_analysis_home = (TextView) view.findViewById(R.id.tv_analysis_home);
        tv_analysis_away = (TextView) view.findViewById(R.id.tv_analysis_away);
        rl_analysis_rank_home = (RelativeLayout) view.findViewById(R.id.rl_analysis_rank_home);
        rl_analysis_rank_away = (RelativeLayout) view.findViewById(R.id.rl_analysis_rank_away);

    }

    /**
     * setY, setZ, setS and setRate each replace the text of one header label: tv_analysis_s,
     * tv_analysis_p, tv_analysis_f and tv_analysis_d in that order.
     */
    public void setY(String str) {
        tv_analysis_s.setText(str);
    }

    public void setZ(String str) {
        tv_analysis_p.setText(str);
    }

    public void setS(String str) {
        tv_analysis_f.setText(str);
    }

    public void setRate(String str) {
        tv_analysis_d.setText(str);
    }

    /**
     * lost is a View visibility constant applied to the lose header and all four lose cells; for
     * example View.GONE removes that column from both sides. The method also stores type, so call
     * it before the user can tap a tab, or the tabs will re-render the score data.
     */
    public void setLostVisible(int lost, int type) {
        this.type = type;
        tv_analysis_lose.setVisibility(lost);
        tv_z_lose1.setVisibility(lost);
        tv_z_lose2.setVisibility(lost);
        tv_f_lose1.setVisibility(lost);
        tv_f_lose2.setVisibility(lost);
    }

    /**
     * Renders score data. type 1 reads getForm and type 2 reads getTotal; any other value only
     * stores the data. analysisScore must not be null, since getTotal is called on it first. Each
     * list is used only when it has exactly two entries; a list of size 1 or 3 leaves that side's
     * cells as they were. evp_rank_away is another panel of this class that may be made visible.
     * This overload does not apply the stored team names.
     */
    public void setValue(AnalysisMatch.AnalysisScore analysisScore, int type, EventPointRankChildView evp_rank_away) {
        this.analysisScore = analysisScore;
        AnalysisMatch.AnalysisScoreChild total = analysisScore.getTotal();
        AnalysisMatch.AnalysisScoreChild form = analysisScore.getForm();
        analysisScore.getTips();


        AnalysisMatch.AnalysisScoreTeam h = null;
        AnalysisMatch.AnalysisScoreTeam h2 = null;
        AnalysisMatch.AnalysisScoreTeam a = null;
        AnalysisMatch.AnalysisScoreTeam a2 = null;
        switch (type) {
            case 1:
                // In the form case the other panel is shown only when form is present. In the
                // total case below it is shown even when total is null.
                if (form != null) {
                    if (evp_rank_away != null) {
                        evp_rank_away.setVisibility(View.VISIBLE);
                    }
                    List<AnalysisMatch.AnalysisScoreTeam> homes = form.getHome();
                    List<AnalysisMatch.AnalysisScoreTeam> aways = form.getAway();
                    // The home block is hidden when the first entry exists and its rank, matches
                    // lost and goals against are all null. The away test below checks only rank
                    // and goals against. Row text is written afterwards either way.
                    if (homes != null && homes.size() == 2) {
                        h = homes.get(0);
                        h2 = homes.get(1);
                        if ((h != null && h.getRank() == null) && h.getMatches_lost() == null&&h.getGoals_against()==null) {
                            setRelativeHome(RelativeLayout.GONE);
                        }
                        setHomeTeam1(h);
                        setHomeTeam2(h2);
                    }
                    if (aways != null && aways.size() == 2) {
                        a = aways.get(0);
                        a2 = aways.get(1);
                        if ((a != null && a.getRank() == null) && a.getGoals_against() == null) {
                            setRelativeAway(RelativeLayout.GONE);
                        }
                        setAwayTeam1(a);
                        setAwayTeam2(a2);
                    }

                    if(h!=null&&a!=null){
                        setTextColor(tv_z_pm1,tv_f_pm1,h.getRank(),a.getRank());
                        setTextColor(tv_z_s1,tv_f_s1,h.getMatches_won(),a.getMatches_won());
                        setTextColor(tv_z_p1,tv_f_p1,h.getMatches_draw(),a.getMatches_draw());
                        setTextColor(tv_z_f1,tv_f_f1,h.getMatches_lost(),a.getMatches_lost());
                        setTextColor(tv_z_d1,tv_f_d1,h.getGoals_pro(),a.getGoals_pro());
                        setTextColor(tv_z_lose1,tv_f_lose1,h.getGoals_against(),a.getGoals_against());
                    }
                }
                break;
            case 2:
                // In the total case, each side's block is hidden when its first entry has both a
                // null rank and a null matches-lost value.
                if (evp_rank_away != null) {
                    evp_rank_away.setVisibility(View.VISIBLE);
                }
                if (total != null) {
                    List<AnalysisMatch.AnalysisScoreTeam> homes = total.getHome();
                    List<AnalysisMatch.AnalysisScoreTeam> aways = total.getAway();
                    if (homes != null && homes.size() == 2) {
                        h = homes.get(0);
                        h2 = homes.get(1);
                        if ((h != null && h.getRank() == null) && h.getMatches_lost() == null) {
                            setRelativeHome(RelativeLayout.GONE);
                        }
                        setHomeTeam1(h);
                        setHomeTeam2(h2);
                    }
                    if (aways != null && aways.size() == 2) {
                        a = aways.get(0);
                        a2 = aways.get(1);
                        if ((a != null && a.getRank() == null) && a.getMatches_lost() == null) {
                            setRelativeAway(RelativeLayout.GONE);
                        }
                        setAwayTeam1(a);
                        setAwayTeam2(a2);
                    }

                    if(h!=null&&a!=null){
                        setTextColor(tv_z_pm1,tv_f_pm1,h.getRank(),a.getRank());
                        setTextColor(tv_z_s1,tv_f_s1,h.getMatches_won(),a.getMatches_won());
                        setTextColor(tv_z_p1,tv_f_p1,h.getMatches_draw(),a.getMatches_draw());
                        setTextColor(tv_z_f1,tv_f_f1,h.getMatches_lost(),a.getMatches_lost());
                        setTextColor(tv_z_d1,tv_f_d1,h.getGoals_pro(),a.getGoals_pro());
                        setTextColor(tv_z_lose1,tv_f_lose1,h.getGoals_against(),a.getGoals_against());


                    }
                }

                break;
        }
    }


    /**
     * Passes null so no other panel is affected, then writes the stored team names over the
     * header. This is the path the tab listener takes for score data.
     */
    public void setValue(AnalysisMatch.AnalysisScore analysisScore, int type) {
        setValue(analysisScore, type, null);
        if (team != null)
            setHomeAway(team.getHome_name(), team.getAway_name());
    }

    private void setTextColorDouble(TextView homeTextColor,TextView awayTextColor,String home,String away){
        try{
            if(!TextUtils.isEmpty(home)){
                TextUtils.isEmpty(away);
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * A null name leaves the label's previous text in place, so one side can be updated alone.
     */
    public void setHomeAway(String home, String away) {
        if (home != null) {
            tv_analysis_home.setText(home);
        }
        if (away != null) {
            tv_analysis_away.setText(away);
        }
    }


    /**
     * Renders odds data. The stored team names are applied first, and analysisOdd must not be
     * null. Rank, win, draw and fail are numbers, turned into text with + "". As with the score
     * overload, only lists of exactly two entries are rendered.
     */
    public void setValue(AnalysisMatch.AnalysisOdds analysisOdd, int type, EventPointRankChildView evp_rank_away) {
        this.analysisOdd = analysisOdd;
        if (team != null)
            setHomeAway(team.getHome_name(), team.getAway_name());

        AnalysisMatch.AnalysisOddsList total = analysisOdd.getTotal();
        AnalysisMatch.AnalysisOddsList form = analysisOdd.getForm();
        AnalysisMatch.AnalysisOddsChild h = null;
        AnalysisMatch.AnalysisOddsChild h2 = null;
        AnalysisMatch.AnalysisOddsChild a = null;
        AnalysisMatch.AnalysisOddsChild a2 = null;

        switch (type) {
            case 1:
                // The other panel is shown before the rows are checked, and the check after the
                // two list blocks may hide it again.
                if (form != null) {
                    List<AnalysisMatch.AnalysisOddsChild> home1 = form.getHome();
                    List<AnalysisMatch.AnalysisOddsChild> away1 = form.getAway();
                    if (evp_rank_away != null) {
                        evp_rank_away.setVisibility(View.VISIBLE);
                    }
                    if (home1 != null && home1.size() == 2) {
                        h = home1.get(0);
                        h2 = home1.get(1);

                        if (h != null && h.getRank() == 0) {
                            h.getFail();
                        }
                        // A row is hidden only when the first entry has rank 0, fail 0 and
                        // team id 0. In every other case the row keeps whatever visibility earlier
                        // calls left it with.
                        if (h != null && h.getRank() == 0 && h.getFail() == 0) {
                            int awayteam_id = 0;
                            if (h != null) {
                                awayteam_id = h.getTeam_id();
                            }
                            if (awayteam_id == 0) {

                                setRelativeHome(RelativeLayout.GONE);
                            }
                        }
                        setHomeTeam1(h);
                        setHomeTeam2(h2);
                    }
                    if (away1 != null && away1.size() == 2) {
                        a = away1.get(0);
                        a2 = away1.get(1);
                        if (a != null && a.getRank() == 0) {
                            a.getFail();
                        }
                        if (a != null && a.getRank() == 0 && a.getFail() == 0) {
                            int awayteam_id = 0;
                            if (a != null) {
                                awayteam_id = a.getTeam_id();
                            }
                            if (awayteam_id == 0) {
                                setRelativeAway(RelativeLayout.GONE);
                            }
                        }
                        setAwayTeam1(a);
                        setAwayTeam2(a2);
                    }
                    // Both blocks being GONE hides the other panel, whether this call hid them or
                    // an earlier one did. For example, if the home block was hidden by an earlier
                    // form render and the away block is hidden now, evp_rank_away ends up GONE
                    // even though it was just made visible.
                    if (rl_analysis_rank_home.getVisibility() == RelativeLayout.GONE &&
                            rl_analysis_rank_away.getVisibility() == RelativeLayout.GONE) {
                        if (evp_rank_away != null) {
                            evp_rank_away.setVisibility(View.GONE);
                        }
                    }

                    if (h != null && a != null) {

                        setTextColor(tv_z_pm1, tv_f_pm1, h.getRank() + "", a.getRank() + "");
                        setTextColor(tv_z_s1, tv_f_s1, h.getWin() + "", a.getWin() + "");
                        setTextColor(tv_z_p1, tv_f_p1, h.getDraw() + "", a.getDraw() + "");
                        setTextColor(tv_z_f1, tv_f_f1, h.getFail() + "", a.getFail() + "");
                        setTextColorDouble(tv_z_d1, tv_f_d1, h.getWin_percent(), a.getWin_percent());

                    }
                }
                break;
            case 2:
                // The total case applies no hide test of its own. The GONE check below still
                // reacts to blocks hidden by earlier form renders.
                if (total != null) {
                    if (evp_rank_away != null) {
                        evp_rank_away.setVisibility(View.VISIBLE);
                    }
                    List<AnalysisMatch.AnalysisOddsChild> home1 = total.getHome();
                    List<AnalysisMatch.AnalysisOddsChild> aways1 = total.getAway();
                    if (home1 != null && home1.size() == 2) {
                        h = home1.get(0);
                        h2 = home1.get(1);
                        setHomeTeam1(h);
                        setHomeTeam2(h2);
                    }
                    if (aways1 != null && aways1.size() == 2) {
                        a = aways1.get(0);
                        a2 = aways1.get(1);
                        setAwayTeam1(a);
                        setAwayTeam2(a2);

                    }
                    if (rl_analysis_rank_home.getVisibility() == RelativeLayout.GONE &&
                            rl_analysis_rank_away.getVisibility() == RelativeLayout.GONE) {
                        if (evp_rank_away != null) {
                            evp_rank_away.setVisibility(View.GONE);
                        }
                    }
                    if (h != null && a != null) {
                        setTextColor(tv_z_pm1, tv_f_pm1, h.getRank() + "", a.getRank() + "");
                        setTextColor(tv_z_s1, tv_f_s1, h.getWin() + "", a.getWin() + "");
                        setTextColor(tv_z_p1, tv_f_p1, h.getDraw() + "", a.getDraw() + "");
                        setTextColor(tv_z_f1, tv_f_f1, h.getFail() + "", a.getFail() + "");
                        setTextColorDouble(tv_z_d1, tv_f_d1, h.getWin_percent(), a.getWin_percent());
                    }
                }
                break;
        }
    }

    /**
     * Team names are still applied, because the three-argument odds overload writes them itself.
     */
    public void setValue(AnalysisMatch.AnalysisOdds analysisOdd, int type) {
        setValue(analysisOdd, type, null);
    }

    /**
     * Only stores the names. They reach the labels on the next setValue call that applies them, so
     * call this first.
     */
    public void setHomeAway(EPTeamNameBean team) {
        this.team = team;
    }

    /**
     * For a null score entry, the score row setters leave the cells' previous text. The odds
     * setters below write a zero row instead.
     */
    private void setHomeTeam1(AnalysisMatch.AnalysisScoreTeam h) {
        if (h != null) {
            tv_z_z1.setText("全");
            tv_z_pm1.setText(h.getRank() + "");
            tv_z_s1.setText(h.getMatches_won());
            tv_z_p1.setText(h.getMatches_draw());
            tv_z_f1.setText(h.getMatches_lost());
            tv_z_d1.setText(h.getGoals_pro());
            tv_z_lose1.setText(h.getGoals_against());
        }

    }

    /**
     * The win percent string gets "%" appended, so "45" shows as "45%". A null or empty string
     * shows as "0%", since TextUtils.isEmpty is true for both. The lose cell is cleared because
     * odds rows have no value for it.
     */
    private void setHomeTeam1(AnalysisMatch.AnalysisOddsChild h) {
        if (h != null) {
            tv_z_z1.setText("全");
            tv_z_pm1.setText(h.getRank() + "");
            tv_z_s1.setText(h.getWin() + "");
            tv_z_p1.setText(h.getDraw() + "");
            tv_z_f1.setText(h.getFail() + "");
            if (!TextUtils.isEmpty(h.getWin_percent()))
                tv_z_d1.setText(h.getWin_percent() + "%");
            else
                tv_z_d1.setText("0%");
            tv_z_lose1.setText("");
        } else {
            setHomeZeroValue1();
        }
    }


    /**
     * Fallback for a null odds entry. It keeps the row label and shows zeros, so the row still
     * reads as a complete line.
     */
    private void setHomeZeroValue1() {
        tv_z_z1.setText("全");
        tv_z_pm1.setText("0");
        tv_z_s1.setText("0");
        tv_z_p1.setText("0");
        tv_z_f1.setText("0");
        tv_z_d1.setText("0%");
        tv_z_lose1.setText("");
    }


    /**
     * Row 2 is labelled 主, while row 1 on each side is labelled 全. Otherwise it fills the same
     * columns from the second list entry.
     */
    private void setHomeTeam2(AnalysisMatch.AnalysisScoreTeam h2) {
        if (h2 != null) {
            tv_z_z2.setText("主");
            tv_z_pm2.setText(h2.getRank() + "");
            tv_z_s2.setText(h2.getMatches_won());
            tv_z_p2.setText(h2.getMatches_draw());
            tv_z_f2.setText(h2.getMatches_lost());
            tv_z_d2.setText(h2.getGoals_pro());
            tv_z_lose2.setText(h2.getGoals_against());
        }
    }

    /**
     * Same rules as the first odds home row: "%" is appended to a non-empty win percent, a null
     * entry falls back to zeros, and the lose cell is cleared.
     */
    private void setHomeTeam2(AnalysisMatch.AnalysisOddsChild h2) {
        if (h2 != null) {
            tv_z_z2.setText("主");
            tv_z_pm2.setText(h2.getRank() + "");
            tv_z_s2.setText(h2.getWin() + "");
            tv_z_p2.setText(h2.getDraw() + "");
            tv_z_f2.setText(h2.getFail() + "");
            if (!TextUtils.isEmpty(h2.getWin_percent()))
                tv_z_d2.setText(h2.getWin_percent() + "%");
            else
                tv_z_d2.setText("0%");
            tv_z_lose2.setText("");
        } else {
            setHomeZeroValue2();
        }
    }

    private void setHomeZeroValue2() {
        tv_z_z2.setText("主");
        tv_z_pm2.setText("0");
        tv_z_s2.setText("0");
        tv_z_p2.setText("0");
        tv_z_f2.setText("0");
        tv_z_d2.setText("0%");
        tv_z_lose2.setText("");
    }


    /**
     * Away counterpart of the score home row 1. Its null entries likewise leave earlier text.
     */
    private void setAwayTeam1(AnalysisMatch.AnalysisScoreTeam a) {
        if (a != null) {
            tv_f_z1.setText("全");
            tv_f_pm1.setText(a.getRank() + "");
            tv_f_s1.setText(a.getMatches_won());
            tv_f_p1.setText(a.getMatches_draw());
            tv_f_f1.setText(a.getMatches_lost());
            tv_f_d1.setText(a.getGoals_pro());
            tv_f_lose1.setText(a.getGoals_against());
        }
    }

    /**
     * Away counterpart of the odds home row 1. A null entry falls back to setAwayZeroValue1.
     */
    private void setAwayTeam1(AnalysisMatch.AnalysisOddsChild a) {
        if (a != null) {
            tv_f_z1.setText("全");
            tv_f_pm1.setText(a.getRank() + "");
            tv_f_s1.setText(a.getWin() + "");
            tv_f_p1.setText(a.getDraw() + "");
            tv_f_f1.setText(a.getFail() + "");
            if (!TextUtils.isEmpty(a.getWin_percent()))
                tv_f_d1.setText(a.getWin_percent() + "%");
            else
                tv_f_d1.setText("0%");
            tv_f_lose1.setText("");
        } else {
            setAwayZeroValue1();
        }
    }

    private void setAwayZeroValue1() {
        tv_f_z1.setText("全");
        tv_f_pm1.setText("0");
        tv_f_s1.setText("0");
        tv_f_p1.setText("0");
        tv_f_f1.setText("0");
        tv_f_d1.setText("0%");
        tv_f_lose1.setText("");
    }

    /**
     * Away row 2 is labelled 客, matching the home row 2 label 主.
     */
    private void setAwayTeam2(AnalysisMatch.AnalysisScoreTeam a2) {
        if (a2 != null) {
            tv_f_z2.setText("客");
            tv_f_pm2.setText(a2.getRank() + "");
            tv_f_s2.setText(a2.getMatches_won());
            tv_f_p2.setText(a2.getMatches_draw());
            tv_f_f2.setText(a2.getMatches_lost());
            tv_f_d2.setText(a2.getGoals_pro());
            tv_f_lose2.setText(a2.getGoals_against());
        }
    }

    /**
     * Away counterpart of the odds home row 2, with the same percent and zero-fallback rules.
     */
    private void setAwayTeam2(AnalysisMatch.AnalysisOddsChild a2) {
        if (a2 != null) {
            tv_f_z2.setText("客");
            tv_f_pm2.setText(a2.getRank() + "");
            tv_f_s2.setText(a2.getWin() + "");
            tv_f_p2.setText(a2.getDraw() + "");
            tv_f_f2.setText(a2.getFail() + "");
            if (!TextUtils.isEmpty(a2.getWin_percent()))
                tv_f_d2.setText(a2.getWin_percent() + "%");
            else
                tv_f_d2.setText("0%");
            tv_f_lose2.setText("");
        } else {
            setAwayZeroValue2();
        }
    }

    private void setAwayZeroValue2() {
        tv_f_z2.setText("客");
        tv_f_pm2.setText("0");
        tv_f_s2.setText("0");
        tv_f_p2.setText("0");
        tv_f_f2.setText("0");
        tv_f_d2.setText("0%");
        tv_f_lose2.setText("");
    }


    /**
     * Takes a View visibility constant. Inside this class only GONE is passed, so these public
     * setters are how a caller shows a hidden block again.
     */
    public void setRelativeHome(int visiblity) {
        rl_analysis_rank_home.setVisibility(visiblity);
    }

    public void setRelativeAway(int visiblity) {
        rl_analysis_rank_away.setVisibility(visiblity);
    }

    private void setTextColor(TextView homeTextView,TextView aTextView,String home,String a){}

}
