/*
 * Checks the match detail reached from the score list, and the live page that shows the lineups.
 * rowOpensDetailWithHeader taps each of two list rows in turn, stubs the base detail for that row,
 * builds the started screen and reads its header view. livePageShowsLineups hosts LiveFragmentNew1
 * on its own and checks the starters. It then posts a match change on EventBus and expects a
 * second fetch for the new match.
 */
package com.braravex.zqmf.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ExpandableListView;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.score.LiveFragmentNew1;
import com.braravex.zqmf.activity.score.ScoreStatusTopView;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.bean.eventbus.SelMatchEventBean;
import de.greenrobot.event.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A row of the score list opens the match detail (score/match_base_detail); the detail's live page. */
@RunWith(RobolectricTestRunner.class)
public class ScoreDetailTest {
  /**
   * A match in play: status 3, score 2:1, at minute 55.
   */
  static final String MATCH = "{\"gsm_match_id\":\"77\",\"status\":\"3\",\"match_time\":\"2026-12-16 20:00:00\","
      + "\"league_name\":\"LigaX\",\"home_name\":\"Reds\",\"away_name\":\"Blues\",\"score\":\"2:1\",\"minute\":\"55\"}";
  /**
   * A match not yet started: status 1 and no score.
   */
  static final String LATER = "{\"gsm_match_id\":\"78\",\"status\":\"1\",\"match_time\":\"2026-12-16 22:00:00\","
      + "\"league_name\":\"LigaX\",\"home_name\":\"Greens\",\"away_name\":\"Greys\"}";

  @Before
  public void setUp() {
    TestBackend.reset();
  }

  /** The header shows the score of a match in play (status 3) and the kick-off time of one not started (1). */
  @Test
  public void rowOpensDetailWithHeader() throws Exception {
    MainActivity[] main = new MainActivity[1];
    ExpandableListView list = Screens.inPlay(main, "", MATCH, LATER);
    // Each detail reply adds fields by replacing the closing brace. The played match gains
    // home_score and away_score, and both gain an empty banner.
    String[] details = {MATCH.replace("}", ",\"home_score\":\"2\",\"away_score\":\"1\",\"banner\":[]}"), LATER.replace("}", ",\"banner\":[]}")};
    String[] shown = new String[2];
    // Positions 1 and 2 hold MATCH and LATER, in that order.
    for (int row = 1; row <= 2; row++) {
      // The stub is swapped before each tap, so each detail loads its own match.
      TestBackend.put("app/score/match_base_detail", "{\"msg_code\":\"9004\",\"data\":" + details[row - 1] + "}");
      list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
      Intent detail = shadowOf(main[0]).getNextStartedActivity();
      assertEquals(ScoreDetailActivity3.class.getName(), detail.getComponent().getClassName());
      ScoreDetailActivity3 screen = Robolectric.buildActivity(ScoreDetailActivity3.class, detail).setup().get();
      TestBackend.await(() -> Screens.text(screen).contains("LigaX"));
      shown[row - 1] = Screens.text(Screens.find(screen.getWindow().getDecorView(), ScoreStatusTopView.class));
    }
    // The header joins the two scores as "2 - 1" between the team names.
    assertTrue(shown[0], shown[0].contains("Reds|2 - 1|Blues"));
    assertTrue(shown[1], shown[1].contains("Greens|2026-12-16 22:00:00|Greys"));
    // The first request, from the row tapped first, carries match 77.
    JSONObject sent = new JSONObject(TestBackend.sent("/score/match_base_detail").get(0).form.get("data"));
    assertEquals("77", sent.getString("match_id"));
  }

  /** The live page, as the detail's pager builds it for its page 2, lays out both teams' starters (scorev2/match_detail_new); a newly chosen match is fetched with its own stage. */
  @Test
  public void livePageShowsLineups() throws Exception {
    // The test expects the position_x codes to show as labels: A as 前锋, GK as 门将, M as 中场 and D1
    // as 后卫.
    String player = "{\"person\":\"%s\",\"shirtnumber\":\"%s\",\"position_x\":\"%s\"}";
    TestBackend.put("app/scorev2/match_detail_new", "{\"msg_code\":\"9004\",\"data\":{\"zhenrong\":{\"coach_team_a\":\"Kim\","
        + "\"formations\":{\"home_id\":\"1\",\"away_id\":\"2\",\"player\":{\"home\":[" + String.format(player, "Ann", "9", "A") + ","
        + String.format(player, "Bea", "1", "GK") + "],\"away\":[" + String.format(player, "Cid", "7", "M") + ","
        + String.format(player, "Dan", "4", "D1") + "]}},\"lineups_bench\":[],\"suspensions_injury\":[]}}}");
    FragmentActivity detail = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // The fragment gets page 2, match 77, status "3" and minute "55", the same status and minute
    // as MATCH.
    detail.getSupportFragmentManager().beginTransaction().add(android.R.id.content, LiveFragmentNew1.newInstance(2, "77", "3", "55")).commitNow();
    TestBackend.await(() -> Screens.text(detail).contains("Dan"));
    String shown = Screens.text(detail);
    assertTrue(shown, shown.contains("主队教练|Kim") && shown.contains("首发|9|Ann|前锋|1|Bea|门将|7|Cid|中场|4|Dan|后卫"));
    assertEquals("77", new JSONObject(TestBackend.sent("/scorev2/match_detail_new").get(0).form.get("data")).getString("match_id"));
    MatchBaseBean chosen = new MatchBaseBean();
    chosen.setGsm_match_id("78");
    chosen.setStatus("3");
    chosen.setMinute("30");
    MatchBaseAllBean all = new MatchBaseAllBean();
    all.setData(chosen);
    // Posting SelMatchEventBean on the default EventBus tells the open live page about the newly
    // chosen match 78.
    EventBus.getDefault().post(new SelMatchEventBean(all));
    assertTrue(TestBackend.await(() -> TestBackend.sent("/scorev2/match_detail_new").size() == 2));
    JSONObject sent = new JSONObject(TestBackend.sent("/scorev2/match_detail_new").get(1).form.get("data"));
    assertEquals("78", sent.getString("match_id"));
    // The second request carries match 78 and type "2".
    assertEquals("2", sent.getString("type"));
  }
}
