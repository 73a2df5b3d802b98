/*
 * Drives the Scores tab's league filter from end to end. The in-play list loads, and the filter
 * icon starts ScoreScreenActivity, which fetches leagues from score/league_name. One league is
 * unticked and the choice is confirmed. Resuming the main screen must then send a new score/score
 * request that carries only the league still ticked.
 */
package com.braravex.zqmf.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.ScoreScreenActivity;
import com.braravex.zqmf.views.CommonTopView;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The filter button of the Scores tab picks leagues, and the list reloads with them. */
@RunWith(RobolectricTestRunner.class)
public class ScoreFilterTest {
  @Before
  public void setUp() {
    // Clears the registered replies and the recorded requests, so that sent(...).get(0) and the
    // counts below refer to this test alone.
    TestBackend.reset();
  }

  @Test
  public void filterByLeagueReloadsInPlayList() throws Exception {
    // A one-element array lets Screens.inPlay hand back the MainActivity it starts, alongside the
    // list it returns.
    MainActivity[] main = new MainActivity[1];
    Screens.inPlay(main, "", ScoreDetailTest.MATCH);
    main[0].findViewById(R.id.iv_screen).performClick();
    Intent filter = shadowOf(main[0]).getNextStartedActivity();
    assertEquals(ScoreScreenActivity.class.getName(), filter.getComponent().getClassName());

    // Registered before the filter screen is built, so that the league request it makes while
    // loading gets these two leagues.
    TestBackend.put("app/score/league_name", "{\"msg_code\":\"9004\",\"data\":[[\"8\",\"LigaX\"],[\"9\",\"LigaY\"]]}");
    ScoreScreenActivity screen = Robolectric.buildActivity(ScoreScreenActivity.class, filter).setup().get();
    GridView leagues = screen.findViewById(R.id.match_gridview);
    TestBackend.await(() -> Screens.text(leagues).contains("LigaY"));
    // Leagues are asked for with type 1, the same type the in-play list request uses.
    assertEquals(1, new JSONObject(TestBackend.sent("/score/league_name").get(0).form.get("data")).getInt("type"));
    leagues.performItemClick(leagues.getChildAt(1), 1, 1); // untick LigaY
    ((CommonTopView) screen.findViewById(R.id.topview)).getRightTextView().performClick();
    // Tapping the top bar's right text confirms the choice and finishes the filter screen.
    assertTrue(screen.isFinishing());

    // Counting the earlier score requests tells the reload apart from the first load: get(before)
    // below is the first request sent after the filter.
    int before = TestBackend.sent("/score/score").size();
    // The reload is driven by resuming the main screen, so its controller is paused and then
    // resumed.
    Screens.main.pause().resume();
    TestBackend.await(() -> TestBackend.sent("/score/score").size() > before);
    JSONObject reload = new JSONObject(TestBackend.sent("/score/score").get(before).form.get("data"));
    // Only league 8 remains after league 9 (LigaY) was unticked.
    assertEquals("8", reload.getString("league_id"));
    assertEquals(1, reload.getInt("type"));
  }
}
