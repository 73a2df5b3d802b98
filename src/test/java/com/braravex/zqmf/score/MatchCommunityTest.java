/*
 * Checks two groups of the match detail's analysis list: the live channels group (config id 9998)
 * and the expert group (config id 99990). group() stubs zqmf/detail with one config group plus its
 * data, opens the detail and returns the group's view. tap() pauses before each click. Each test
 * follows a tap to the started screen, builds that screen from the intent, and checks the match id
 * it posts.
 */
package com.braravex.zqmf.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.market.MyDetailRecommendActivity;
import com.braravex.zqmf.activity.market.MyNewInteractActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A match's live channels and its expert recommendations, from the detail's modules. */
@RunWith(RobolectricTestRunner.class)
public class MatchCommunityTest {
  /**
   * One channel row, used both as the detail's top entry and as the full list's entry. Its
   * channel_id c9 is what the opened channel's intent should carry.
   */
  static final String CHANNEL = "{\"channel_id\":\"c9\",\"channel_name\":\"Derby talk\",\"anchor_name\":\"Ann\",\"popularity\":\"120\"}";

  @Before
  public void setUp() {
    TestBackend.reset();
  }

  /** Opens the detail with one analysis group of config id and the given extra data; returns the group's view. */
  private View group(ScoreDetailActivity3[] detail, int id, String data, String shows) {
    TestBackend.put("app/zqmf/detail", "{\"msg_code\":\"9004\",\"data\":{\"config\":[{\"id\":" + id
        + ",\"title\":\"g\",\"modules\":[]}]," + data + "}}");
    detail[0] = Screens.openDetail(ScoreAnalysisTest.DETAIL);
    RecyclerView modules = detail[0].findViewById(R.id.recycler_view);
    // Waiting for the given text means the group is bound before its rows are read.
    TestBackend.await(() -> Screens.rowsText(modules).contains(shows));
    return Screens.rows(modules).get(0);
  }

  /** A tap after a pause: the app drops a second tap within 500 ms of wall-clock time. */
  private static void tap(View v) throws InterruptedException {
    // 600 ms is past the 500 ms window left by any earlier tap.
    Thread.sleep(600);
    v.performClick();
  }

  @Test
  public void liveModuleListsChannelsAndOpensOne() throws Exception {
    Screens.logIn("501");
    ScoreDetailActivity3[] detail = new ScoreDetailActivity3[1];
    // The group holds moreNum 3 and a single top channel, and is recognised by its heading text.
    View live = group(detail, 9998, "\"live_list\":{\"moreNum\":3,\"live_top4\":[" + CHANNEL + "]}", "本场互动直播");
    RecyclerView channels = live.findViewById(R.id.rcLive);
    assertTrue(Screens.rowsText(channels).contains("Derby talk"));
    // rlRight opens the screen with every channel of the match.
    tap(live.findViewById(R.id.rlRight));
    Intent all = shadowOf(detail[0]).getNextStartedActivity();
    assertEquals(MyNewInteractActivity.class.getName(), all.getComponent().getClassName());

    TestBackend.put("app/recommend/allLiveList", "{\"msg_code\":\"9004\",\"data\":{\"all_live_list\":[" + CHANNEL + "]}}");
    MyNewInteractActivity list = Robolectric.buildActivity(MyNewInteractActivity.class, all).setup().get();
    RecyclerView rows = list.findViewById(R.id.recyclerview);
    TestBackend.await(() -> Screens.rowsText(rows).contains("Derby talk"));
    // The full channel list is requested for match 77, carried over in the intent.
    assertEquals("77", new JSONObject(TestBackend.sent("/recommend/allLiveList").get(0).form.get("data")).getString("match_id"));
    tap(Screens.rows(rows).get(0));
    Intent channel = shadowOf(list).getNextStartedActivity();
    assertEquals(MyWebViewForumActivity.class.getName(), channel.getComponent().getClassName());
    assertEquals("c9", channel.getStringExtra("id"));
  }

  @Test
  public void expertModuleOpensMatchRecommendations() throws Exception {
    ScoreDetailActivity3[] detail = new ScoreDetailActivity3[1];
    // The expert box is empty and the normal recommendation holds one ranked entry with roi_rate
    // 0.8.
    View experts = group(detail, 99990, "\"expert_info_list\":{\"expert_box\":[]},\"normal_recommend\":{\"normal_title\":\"论坛推荐\","
        + "\"default_rank\":{\"data\":[{\"name\":\"Kim\",\"roi_rate\":0.8,\"box_info\":{\"price\":\"8\"}}]}}", "Kim");
    RecyclerView rows = experts.findViewById(R.id.rv);
    // roi_rate 0.8 is shown as "80.00%", and the title row comes before the entry.
    assertTrue(Screens.rowsText(rows), Screens.rowsText(rows).startsWith("论坛推荐|") && Screens.rowsText(rows).contains("|Kim|80.00%"));
    tap(Screens.rows(rows).get(0));
    Intent next = shadowOf(detail[0]).getNextStartedActivity();
    assertEquals(MyDetailRecommendActivity.class.getName(), next.getComponent().getClassName());

    // Two match types are returned, and the test then waits until a nextNormal request has been
    // sent.
    TestBackend.put("app/recommend/normal", "{\"msg_code\":\"9004\",\"data\":{\"matchTypeList\":[{\"match_type\":\"1\"},{\"match_type\":\"2\"}]}}");
    Robolectric.buildActivity(MyDetailRecommendActivity.class, next).setup();
    TestBackend.await(() -> !TestBackend.sent("/recommend/nextNormal").isEmpty());
    assertEquals("77", new JSONObject(TestBackend.sent("/recommend/normal").get(0).form.get("data")).getString("match_id"));
    JSONObject page = new JSONObject(TestBackend.sent("/recommend/nextNormal").get(0).form.get("data"));
    // The next page is expected with match_type "2", the second type in the list.
    assertEquals("2", page.getString("match_type"));
  }
}
