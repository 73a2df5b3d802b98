/*
 * Covers two ways into match content from ScoreDetailActivity3. Opening the detail with 10 as the
 * last argument loads zqmf/matchJingHua and shows the news in a bottom dialog. The other test
 * stubs zqmf/detail with one trainer module and taps its row to open the train topic by id. Both
 * tests wait on the asynchronous replies before reading views.
 */
package com.braravex.zqmf.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A detail opened for the highlights (magic 10) lists zqmf/matchJingHua in its bottom dialog;
 * the analysis' train module opens a train topic.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchHighlightsTest {
  @Before
  public void setUp() {
    TestBackend.reset();
  }

  @Test
  public void highlightsDialogListsMatchNews() throws Exception {
    // The detail loads the match base data on opening, so that data is stubbed with the shared
    // DETAIL.
    TestBackend.put("app/score/match_base_detail", "{\"msg_code\":\"9004\",\"data\":" + ScoreAnalysisTest.DETAIL + "}");
    // The dealer list is empty and there is a single news item.
    TestBackend.put("app/zqmf/matchJingHua", "{\"msg_code\":\"9004\",\"data\":{\"lotteryDealer\":{\"data\":[]},"
        + "\"newInfo\":[{\"id\":\"n1\",\"title\":\"Keeper out injured\",\"home_name\":\"Reds\",\"away_name\":\"Blues\",\"price\":\"0\"}]}}");
    Intent intent = Screens.intentOf(a -> ScoreDetailActivity3.show(a, "77", "1", "", "Reds", "Blues", "0", "0", 10));
    Robolectric.buildActivity(ScoreDetailActivity3.class, intent).setup();
    // The dialog appears only after the reply arrives, so the test waits until the latest dialog
    // exists and is showing.
    TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    Dialog dialog = ShadowDialog.getLatestDialog();
    String shown = Screens.rowsText((RecyclerView) dialog.findViewById(R.id.recyler_pro_dialog));
    // Each news row joins the two team names as "Reds VS Blues".
    assertTrue(shown, shown.contains("Keeper out injured") && shown.contains("Reds VS Blues"));
    assertEquals("77", new JSONObject(TestBackend.sent("/zqmf/matchJingHua").get(0).form.get("data")).getString("match_id"));
  }

  @Test
  public void trainModuleOpensTrainTopic() throws Exception {
    Screens.logIn("501");
    // One config group holds one trainer module, whose data is a single train entry with id t5.
    TestBackend.put("app/zqmf/detail", "{\"msg_code\":\"9004\",\"data\":{\"config\":[{\"id\":3,\"title\":\"练卖\","
        + "\"modules\":[{\"key\":\"trainer\",\"name\":\"练卖场\"}]}],\"trainer\":{\"data\":[{\"id\":\"t5\",\"type\":\"2\","
        + "\"nick_name\":\"Coach Lee\",\"type_txt\":\"让球\",\"player_join_num\":\"3\",\"player_num\":\"10\"}]}}}");
    ScoreDetailActivity3 detail = Screens.openDetail(ScoreAnalysisTest.DETAIL);
    RecyclerView modules = detail.findViewById(R.id.recycler_view);
    // The group title carries its module count, here "练卖(1)".
    TestBackend.await(() -> Screens.rowsText(modules).contains("练卖(1)"));
    // Row 0 is the group header; row 1 holds the trainer module.
    ListView trains = Screens.rows(modules).get(1).findViewById(R.id.trainlistview);
    String shown = Screens.text(trains);
    // Players joined and the player limit are shown as "3/10".
    assertTrue(shown, shown.contains("Coach Lee") && shown.contains("3/10"));
    trains.performItemClick(trains.getChildAt(0), 0, 0);
    Intent topic = shadowOf(detail).getNextStartedActivity();
    assertEquals(MyWebViewForumActivity.class.getName(), topic.getComponent().getClassName());
    assertEquals("t5", topic.getStringExtra("id"));
  }
}
