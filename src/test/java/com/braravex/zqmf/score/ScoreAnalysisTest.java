/*
 * Covers the analysis groups of the match detail and the league tables they lead to. setUp stubs
 * zqmf/detail with one group holding a standings module: home at rank 3 with 40 points, away at
 * rank 9 with 31. DETAIL and modules() are also used by other test classes to open the same match.
 * The tests read the module, tap its header into AnalysisFragmentActivity, and open a cup table
 * directly to switch its tabs.
 */
package com.braravex.zqmf.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.score.AnalysisFragmentActivity;
import com.braravex.zqmf.activity.score.EventPointSubHeadView;
import com.braravex.zqmf.views.TabsView;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The detail's analysis modules (zqmf/detail) and the league tables they open. */
@RunWith(RobolectricTestRunner.class)
public class ScoreAnalysisTest {
  /**
   * The shared match has id 77, home team 11 and away team 12. is_league "1" marks it as a league
   * match.
   */
  static final String DETAIL = "{\"gsm_match_id\":\"77\",\"gsm_league_id\":\"8\",\"is_league\":\"1\",\"status\":\"1\","
      + "\"league_name\":\"LigaX\",\"home_name\":\"Reds\",\"away_name\":\"Blues\",\"home_team_id\":\"11\",\"away_team_id\":\"12\",\"match_time\":\"2026-12-16 20:00:00\",\"banner\":[]}";
  /**
   * A team's standing with the rank and points filled in. The record of 12, 4 and 2 is expected as
   * "胜12 平4 负2".
   */
  static final String TEAM = "{\"rank\":\"%s\",\"points\":\"%s\",\"matches_won\":\"12\",\"matches_draw\":\"4\",\"matches_lost\":\"2\"}";

  @Before
  public void setUp() {
    TestBackend.reset();
    TestBackend.put("app/zqmf/detail", "{\"msg_code\":\"9004\",\"data\":{\"config\":[{\"id\":1,\"title\":\"基本面\","
        + "\"modules\":[{\"key\":\"score\",\"name\":\"联赛积分\"}]}],\"score\":{\"total\":{\"home\":["
        + String.format(TEAM, "3", "40") + "],\"away\":[" + String.format(TEAM, "9", "31") + "]}}}}");
  }

  /** The first analysis tab's module list, once it shows the standings module. */
  static RecyclerView modules(ScoreDetailActivity3 detail) {
    RecyclerView list = detail.findViewById(R.id.recycler_view);
    // Waiting for the module name means the list is bound before callers read it.
    TestBackend.await(() -> Screens.rowsText(list).contains("联赛积分"));
    return list;
  }

  @Test
  public void detailShowsStandingsModule() throws Exception {
    ScoreDetailActivity3 detail = Screens.openDetail(DETAIL);
    String shown = Screens.rowsText(modules(detail));
    // The group title carries its module count, here "基本面(1)".
    assertTrue(shown, shown.contains("基本面(1)"));
    assertTrue(shown, shown.contains("40") && shown.contains("31"));
    assertTrue(shown, shown.contains("胜12 平4 负2"));
    JSONObject sent = new JSONObject(TestBackend.sent("/zqmf/detail").get(0).form.get("data"));
    assertEquals("77", sent.getString("match_id"));
    // The detail request carries match 77 and type 0.
    assertEquals(0, sent.getInt("type"));
  }

  @Test
  public void standingsHeaderOpensLeagueTable() throws Exception {
    ScoreDetailActivity3 detail = Screens.openDetail(DETAIL);
    // Row 0 is the group header; row 1 holds the standings module.
    View standings = Screens.rows(modules(detail)).get(1);
    Screens.find(standings, EventPointSubHeadView.class).performClick();
    Intent next = shadowOf(detail).getNextStartedActivity();
    assertEquals(AnalysisFragmentActivity.class.getName(), next.getComponent().getClassName());
    String row = "{\"rank\":\"%s\",\"team_id\":\"%s\",\"team_name\":\"%s\",\"matches_total\":\"18\",\"matches_won\":\"%s\","
        + "\"matches_draw\":\"2\",\"matches_lost\":\"1\",\"goals_pro\":\"30\",\"goals_against\":\"10\",\"points\":\"%s\"}";
    // Reds has team id 11, the same as home_team_id in DETAIL.
    TestBackend.put("app/MfRanking/score", "{\"msg_code\":\"9004\",\"data\":[" + String.format(row, "1", "10", "Condores", "16", "50") + ","
        + String.format(row, "2", "11", "Reds", "12", "40") + "]}");
    AnalysisFragmentActivity table = Robolectric.buildActivity(AnalysisFragmentActivity.class, next).setup().get();
    TestBackend.await(() -> Screens.text(table).contains("Reds"));
    String shown = Screens.text(table);
    assertTrue(shown, shown.contains("积分榜") && shown.contains("排名|球队|场次|胜/平/负|进/失|积分|"));
    // Reds, whose id 11 is the match's home team, is expected with "主" after its name; Condores
    // gets no mark.
    assertTrue(shown, shown.contains("|1|Condores|18|16/2/1|30/10|50|2|Reds|主|18|12/2/1|30/10|40"));
    // The table is requested with season_id "8", the same value as gsm_league_id in DETAIL.
    assertEquals("8", new JSONObject(TestBackend.sent("/MfRanking/score").get(0).form.get("data")).getString("season_id"));
  }

  /** A cup match (is_league not "1") opens its promotion path by match id; the tabs switch tables by season. */
  @Test
  public void cupMatchOpensPromotionPathAndTabsSwitchTables() throws Exception {
    TestBackend.put("app/MfRanking/cupRanking", "{\"msg_code\":\"9004\",\"data\":[{\"rank\":\"1\",\"team_id\":\"11\",\"team_name\":\"Reds\"}]}");
    TestBackend.put("app/MfRanking/shooter", "{\"msg_code\":\"9004\",\"data\":[{\"rank\":\"1\",\"name\":\"Ola\",\"team_name\":\"Blues\","
        + "\"team_id\":\"12\",\"count\":\"9\"},{\"rank\":\"2\",\"name\":\"Ivo\",\"team_name\":\"Condores\",\"team_id\":\"10\",\"count\":\"7\"}]}");
    // The table is opened straight from an intent, with match 77, home team 11 and away team 12,
    // without passing through the detail.
    AnalysisFragmentActivity table = Robolectric.buildActivity(AnalysisFragmentActivity.class, Screens.intentOf(
        a -> AnalysisFragmentActivity.show(a, "77", "11", "12", 0, "CupX", "0", "8"))).setup().get();
    TestBackend.await(() -> Screens.text(table).contains("Reds"));
    assertTrue(Screens.text(table), Screens.text(table).contains("晋级之路"));
    assertEquals("77", new JSONObject(TestBackend.sent("/MfRanking/cupRanking").get(0).form.get("data")).getString("match_id"));
    ((ViewGroup) Screens.find(table.getWindow().getDecorView(), TabsView.class)).getChildAt(2).performClick();
    TestBackend.await(() -> Screens.text(table).contains("Ivo"));
    String shown = Screens.text(table);
    // Ola plays for team 12, the away side, and is marked "客"; Ivo's team 10 plays in neither side
    // and gets no mark.
    assertTrue(shown, shown.contains("排名|球员|球队|进球|1|Ola|客|Blues|9|2|Ivo|Condores|7"));
    assertEquals("8", new JSONObject(TestBackend.sent("/MfRanking/shooter").get(0).form.get("data")).getString("season_id"));
  }
}
