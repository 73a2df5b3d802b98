package com.braravex.zqmf.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 15: a row of the score list opens the match detail, which loads score/match_base_detail. */
@RunWith(RobolectricTestRunner.class)
public class ScoreDetailTest {
  static final String MATCH = "{\"gsm_match_id\":\"77\",\"status\":\"3\",\"match_time\":\"2026-12-16 20:00:00\","
      + "\"league_name\":\"LigaX\",\"home_name\":\"Reds\",\"away_name\":\"Blues\",\"score\":\"2:1\",\"minute\":\"55\"}";

  @Before
  public void setUp() {
    TestBackend.reset();
  }

  @Test
  public void rowOpensDetailWithHeader() throws Exception {
    TestBackend.put("app/score/match_base_detail", "{\"msg_code\":\"9004\",\"data\":" + MATCH.replace("}", ",\"banner\":[]}") + "}");
    MainActivity[] main = new MainActivity[1];
    ExpandableListView list = Screens.inPlay(main, "", MATCH);
    list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
    Intent detail = shadowOf(main[0]).getNextStartedActivity();
    assertEquals(ScoreDetailActivity3.class.getName(), detail.getComponent().getClassName());

    ScoreDetailActivity3 screen = Robolectric.buildActivity(ScoreDetailActivity3.class, detail).setup().get();
    TestBackend.await(() -> Screens.text(screen).contains("LigaX"));
    String shown = Screens.text(screen);
    assertTrue(shown, shown.contains("LigaX") && shown.contains("Reds") && shown.contains("2026-12-16 20:00:00"));
    JSONObject sent = new JSONObject(TestBackend.sent("/score/match_base_detail").get(0).form.get("data"));
    assertEquals("77", sent.getString("match_id"));
  }
}
