/*
 * Checks the star on an in-play score row. Each test logs in user 501, stubs score/interest with a
 * success reply, taps the star of the match row and reads back the posted form. The interest array
 * in the score reply decides the action: a match not in it is followed (method 1), one in it is
 * unfollowed (method 2). The saved push-time text decides expires.
 */
package com.braravex.zqmf.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ExpandableListView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The star of a score row follows or unfollows the match through score/interest. */
@RunWith(RobolectricTestRunner.class)
public class ScoreFollowTest {
  @Before
  public void setUp() {
    TestBackend.reset();
    Screens.logIn("501");
    TestBackend.put("app/score/interest", "{\"msg_code\":\"9004\",\"data\":\"\"}");
  }

  /**
   * The push time is saved before the list opens, so the request built on the tap can read it.
   * interest is the raw content of the reply's interest array. Child 1 is the match row below the
   * list's first child. The toast is awaited because the reply arrives asynchronously.
   */
  private JSONObject tapStar(String interest, String pushTime) throws Exception {
    PersonSharePreference.savePushTimeText(pushTime);
    ExpandableListView list = Screens.inPlay(new MainActivity[1], interest, ScoreDetailTest.MATCH);
    list.getChildAt(1).findViewById(R.id.fav_img).performClick();
    TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
    return new JSONObject(TestBackend.sent("/score/interest").get(0).form.get("data"));
  }

  @Test
  public void starFollowsMatch() throws Exception {
    // Empty interest means match 77 is not followed yet, so the tap follows it, and the three-day
    // push text gives expires 3.
    JSONObject sent = tapStar("", "3天");
    assertEquals("已关注成功", ShadowToast.getTextOfLatestToast());
    assertEquals(1, sent.getInt("method"));
    assertEquals("77", sent.getString("match_id"));
    assertEquals("501", sent.getString("user_id"));
    assertEquals(3, sent.getInt("expires"));
  }

  /** A followed match is unfollowed; a forever push time sends -1, and none leaves expires out. */
  @Test
  public void starUnfollowsFollowedMatchAndMapsPushTime() throws Exception {
    // Interest holding "77" marks the match as already followed, so the tap unfollows it.
    JSONObject sent = tapStar("\"77\"", "永久");
    assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    assertEquals(2, sent.getInt("method"));
    assertEquals(-1, sent.getInt("expires"));
  }

  @Test
  public void noPushTimeSendsNoExpiry() throws Exception {
    assertFalse(tapStar("", "").has("expires"));
  }
}
