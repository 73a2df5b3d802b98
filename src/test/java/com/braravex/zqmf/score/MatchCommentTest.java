/*
 * Opens the comments screen for match 77 as user 501, posts a comment and checks that the list
 * reloads. page() builds a comment list reply from nick names. The test swaps the stubbed reply
 * before posting, so the reload after the post returns two rows.
 */
package com.braravex.zqmf.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.ScroeDetailCommentsActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The match comments screen lists Alerts/getCommentBygsmId and posts a comment. */
@RunWith(RobolectricTestRunner.class)
public class MatchCommentTest {
  /**
   * Rows get ids c0, c1 and so on, each with good_count 2. comment_count equals the number of
   * names, and sp_user is always empty.
   */
  static String page(String... names) {
    StringBuilder rows = new StringBuilder();
    for (int i = 0; i < names.length; i++) {
      // A comma goes before every row but the first, which keeps the JSON array valid.
      rows.append(i == 0 ? "" : ",").append("{\"id\":\"c").append(i).append("\",\"nick_name\":\"").append(names[i]).append("\",\"good_count\":\"2\"}");
    }
    return "{\"msg_code\":\"9004\",\"comment_count\":" + names.length + ",\"sp_user\":[],\"comment\":[" + rows + "]}";
  }

  @Before
  public void setUp() {
    TestBackend.reset();
    // The logged-in id 501 is later expected as the posted user_id.
    Screens.logIn("501");
  }

  @Test
  public void commentsListAndPostReloadsFirstPage() throws Exception {
    TestBackend.put("app/Alerts/getCommentBygsmId", page("Ann"));
    ScroeDetailCommentsActivity screen = Robolectric.buildActivity(ScroeDetailCommentsActivity.class,
        Screens.intentOf(a -> ScroeDetailCommentsActivity.show(a, "77"))).setup().get();
    ListView list = screen.findViewById(R.id.listview);
    TestBackend.await(() -> Screens.text(list).contains("Ann"));

    TestBackend.put("app/Alerts/addComment", "{\"msg_code\":\"9004\",\"msg\":\"评论成功\",\"data\":\"\"}");
    // The stub is replaced before the tap, so the reload that follows the post gets the two-row
    // page.
    TestBackend.put("app/Alerts/getCommentBygsmId", page("Ann", "Bo"));
    ((EditText) screen.findViewById(R.id.reply_edit)).setText("Nice goal & more");
    // Tapping abort_layout sends the text typed into reply_edit.
    screen.findViewById(R.id.abort_layout).performClick();
    TestBackend.await(() -> Screens.text(list).contains("Bo"));
    assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    String shown = Screens.text(list);
    // "Ann" appears only once, so the reload replaced the first page instead of adding to it.
    assertEquals(shown, shown.indexOf("Ann"), shown.lastIndexOf("Ann"));
    JSONObject sent = new JSONObject(TestBackend.sent("/Alerts/addComment").get(0).form.get("data"));
    assertEquals("77", sent.getString("match_id"));
    // The content is sent form-encoded: spaces become "+" and "&" becomes "%26".
    assertEquals("Nice+goal+%26+more", sent.getString("content"));
    assertEquals("501", sent.getString("user_id"));
  }
}
