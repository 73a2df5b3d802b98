/*
 * Checks that the in-play Scores list shows a match decoded from a protobuf score/score reply,
 * under a day header. It also checks that the list request carries type 1, page 1 and the
 * logged-in user id.
 */
package com.braravex.zqmf.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.MainActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Scores tab lists the matches that score/score answers (protobuf bytes), grouped by day. */
@RunWith(RobolectricTestRunner.class)
public class ScoreListTest {
  @Before
  public void setUp() {
    TestBackend.reset();
  }

  @Test
  public void inPlayTabShowsMatchesFromProtobufReply() throws Exception {
    Screens.logIn("501");
    ExpandableListView list = Screens.inPlay(new MainActivity[1], "", ScoreDetailTest.MATCH);
    String shown = Screens.text(list);
    // Screens.text joins the shown texts with "|", so the day header comes first, then the league
    // and the home team.
    assertTrue(shown, shown.startsWith("12-16 周三(1)|LigaX|Reds|"));
    assertTrue(shown, shown.contains("|Blues|") && shown.contains("|55|"));
    JSONObject sent = new JSONObject(TestBackend.sent("/score/score").get(0).form.get("data"));
    assertEquals(1, sent.getInt("type"));
    assertEquals(1, sent.getInt("page"));
    assertEquals("501", sent.getString("user_id"));
  }
}
