/*
 * Tests the score list's display rules and its reply handling. match builds the JSON of one match;
 * rowView, row and score find a row by its home team, scrolling when needed, and read its texts.
 * The tests cover the labels for each status and period, the three-odds format, protobuf parsing
 * with unknown and broken fields, the error code that logs the user out, and the retry after a
 * failed load.
 */
package com.braravex.zqmf.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.bean.ScoreNew;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules under the score list: row labels by match state, odds formatting, and the protobuf reply. */
@RunWith(RobolectricTestRunner.class)
public class ScoreRulesTest {
  @Before
  public void setUp() {
    TestBackend.reset();
  }

  /**
   * extra is raw JSON inserted after away_name, so it must be comma-separated key-value pairs
   * without braces. id also names the away team, so id 3 gives Away3.
   */
  static String match(String id, String home, String extra) {
    return "{\"gsm_match_id\":\"" + id + "\",\"match_time\":\"2026-12-16 20:00:00\",\"league_name\":\"LigaX\","
        + "\"home_name\":\"" + home + "\",\"away_name\":\"Away" + id + "\"," + extra + "}";
  }

  /** The row whose home team is home, scrolling the list until it shows. */
  static View rowView(ExpandableListView list, String home) {
    // Tries at most one position per list item. Each setSelection moves the first visible item
    // down by one, and Screens.text lays the list out again so that the new children exist.
    for (int top = 0; top < list.getCount(); top++) {
      for (int i = 0; i < list.getChildCount(); i++) {
        if (Screens.texts(list.getChildAt(i)).contains(home)) return list.getChildAt(i);
      }
      list.setSelection(top + 1);
      Screens.text(list);
    }
    throw new AssertionError("no row " + home);
  }

  /** The shown texts of the row whose home team is home. */
  static String row(ExpandableListView list, String home) {
    return String.join("|", Screens.texts(rowView(list, home)));
  }

  /** The score a row shows, as "home:away". */
  static String score(ExpandableListView list, String home) {
    View row = rowView(list, home);
    // Joins the home goals, the middle result view and the away goals in that order, so a 2:1
    // match reads "2:1".
    return ((TextView) row.findViewById(R.id.match_result0)).getText() + ((TextView) row.findViewById(R.id.match_result)).getText().toString()
        + ((TextView) row.findViewById(R.id.match_result1)).getText();
  }

  @Test
  public void rowLabelsFollowMatchStateAndOddsAreFormatted() {
    // Status 3 is in play, and match_period picks the label: HT gives the half-time text, 1H at
    // minute 45 gives "45+", and 2H gives the minute. Status 2 is finished, status 1 is not
    // started, and status 4 shows status_txt.
    ExpandableListView list = Screens.inPlay(new MainActivity[1], "",
        match("1", "HalfTime", "\"status\":\"3\",\"match_period\":\"HT\",\"minute\":\"45\",\"score\":\"1:0\""),
        match("2", "Stoppage", "\"status\":\"3\",\"match_period\":\"1H\",\"minute\":\"45\",\"score\":\"0:0\""),
        match("3", "Playing", "\"status\":\"3\",\"match_period\":\"2H\",\"minute\":\"67\",\"score\":\"2:1\""),
        match("4", "Over", "\"status\":\"2\",\"minute\":\"90\",\"score\":\"3:2\",\"odds\":{\"op\":{\"o1\":\"1.5\",\"o2\":\"3.2\",\"o3\":\"5\"}}"),
        match("5", "Later", "\"status\":\"1\",\"minute\":\"0\",\"odds\":{\"op\":{\"o1\":\"2.1\",\"o2\":\"3.25\",\"o3\":\"3\"}}"),
        match("6", "Rained", "\"status\":\"4\",\"minute\":\"0\",\"status_txt\":\"推迟\""));
    // A first layout pass, so the list creates its rows before they are looked up.
    Screens.text(list);
    assertTrue(row(list, "HalfTime"), row(list, "HalfTime").contains("半场"));
    assertTrue(row(list, "Stoppage"), row(list, "Stoppage").contains("45+"));
    assertTrue(row(list, "Playing"), row(list, "Playing").contains("67|"));
    assertEquals("2:1", score(list, "Playing"));
    assertTrue(row(list, "Over"), row(list, "Over").contains("(完)"));
    assertEquals("3:2", score(list, "Over"));
    // Odds strings are shown with two decimals and two spaces between them, so "2.1", "3.25" and
    // "3" become "2.10  3.25  3.00".
    assertTrue(row(list, "Later"), row(list, "Later").contains("VS") && row(list, "Later").contains("2.10  3.25  3.00"));
    assertTrue(row(list, "Rained"), row(list, "Rained").contains("推迟"));
  }

  @Test
  public void replyWithUnknownFieldsStillLists() {
    // Fields 3 to 6 are not part of the score message, so the parser must skip each one by its
    // wire type.
    ByteArrayOutputStream extra = new ByteArrayOutputStream();
    extra.write(0x18); // field 3, varint 300
    Screens.varint(extra, 300);
    extra.write(0x21); // field 4, fixed64
    extra.write(new byte[8], 0, 8);
    extra.write(0x2d); // field 5, fixed32
    extra.write(new byte[4], 0, 4);
    extra.write(0x32); // field 6, bytes "xy"
    extra.write(2);
    extra.write('x');
    extra.write('y');
    byte[] known = Screens.scoreReply(9004, "[" + match("1", "Kept", "\"status\":\"1\"") + "]");
    ByteArrayOutputStream all = new ByteArrayOutputStream();
    all.write(extra.toByteArray(), 0, extra.size());
    all.write(known, 0, known.length);
    // The same unknown block also follows the known fields, so skipping must work right up to the
    // end of the input.
    all.write(extra.toByteArray(), 0, extra.size());
    TestBackend.putBytes("app/score/score", all.toByteArray());
    MainActivity main = Screens.mainOnTab(0);
    // UnderWayView is the in-play page that holds the list.
    View page = Screens.find(main.getWindow().getDecorView(), com.braravex.zqmf.activity.score.UnderWayView.class);
    assertTrue(TestBackend.await(() -> Screens.text(page).contains("Kept")));
  }

  @Test
  public void truncatedOrMalformedReplyIsRejected() {
    // A complete reply with an empty JSON array as its text. It supplies the cut copy below and
    // also shows that the whole message still parses.
    byte[] whole = Screens.scoreReply(9004, "[]");
    byte[][] bad = {
      java.util.Arrays.copyOf(whole, whole.length - 1), // text shorter than its length
      {0x08, (byte) 0x80}, // varint cut off
      {0x0b}, // wire type 3 (groups) is not part of this message
      {0x21, 1, 2}, // fixed64 cut off
    };
    // Every malformed case must throw IOException; a normal return from parseFrom fails the test.
    for (byte[] b : bad) {
      try {
        ScoreNew.Score.parseFrom(b);
        fail("accepted " + java.util.Arrays.toString(b));
      } catch (IOException expected) {
        // rejected
      }
    }
    // The complete message returns its text field unchanged.
    assertEquals("[]", parse(whole).getData());
  }

  /**
   * Turns an IOException into a test failure for input that is expected to parse.
   */
  private static ScoreNew.Score parse(byte[] b) {
    try {
      return ScoreNew.Score.parseFrom(b);
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }

  @Test
  public void tokenErrorCodeLogsOutAndAsksForLogin() {
    Screens.logIn("501");
    // Code 6001 with empty text is the token-error reply.
    TestBackend.putBytes("app/score/score", Screens.scoreReply(6001, ""));
    MainActivity main = Screens.mainOnTab(0);
    // Waits until the reply handling has cleared the login flag.
    TestBackend.await(() -> !PersonSharePreference.isLogInState(main));
    assertFalse(PersonSharePreference.isLogInState(main));
    assertEquals("", PersonSharePreference.getUserLogInId());
    boolean login = false;
    // The login screen may be started from the application context or from the activity, so both
    // queues are drained and a match in either one counts.
    for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
      login |= i.getComponent() != null && LoginActivity.class.getName().equals(i.getComponent().getClassName());
    }
    for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
      login |= i.getComponent() != null && LoginActivity.class.getName().equals(i.getComponent().getClassName());
    }
    assertTrue(login);
  }

  @Test
  public void failedLoadOffersRetryThatLoads() {
    MainActivity main = Screens.mainOnTab(0); // no data yet: the stand-in answers 404
    View page = Screens.find(main.getWindow().getDecorView(), com.braravex.zqmf.activity.score.UnderWayView.class);
    TestBackend.await(() -> Screens.text(page).contains("加载失败，点击重试"));
    assertTrue(Screens.text(page).contains("加载失败，点击重试"));
    TestBackend.putBytes("app/score/score", Screens.scoreReply(9004, "[" + match("1", "Retried", "\"status\":\"1\"") + "]"));
    // The reply is registered before the tap on the loading view, so the retry gets data.
    page.findViewById(R.id.loadingview).performClick();
    assertTrue(TestBackend.await(() -> Screens.text(page).contains("Retried")));
    // Once the data shows, the failure text must be gone.
    assertFalse(Screens.text(page).contains("加载失败"));
  }
}
