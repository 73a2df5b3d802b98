/*
 * Drives the AI commentary room and hall through socket and HTTP replies registered in
 * TestBackend, then reads the screens with Screens. Socket messages the app sends are picked out
 * by code with Screens.ws. Opening a room sends 10001 and 272, and a question asked in the room
 * goes out as 273. A quick command from the hall goes out as 280, and asking for another barrage
 * batch sends 289. The screens helper scrolls the room's list row by row so that rows below the
 * first window are read too.
 */
package com.braravex.zqmf.live;

import static com.braravex.zqmf.live.Screens.click;
import static com.braravex.zqmf.live.Screens.start;
import static com.braravex.zqmf.live.Screens.texts;
import static com.braravex.zqmf.live.Screens.ws;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.braravex.deepcube.live.FastCommandActivity;
import com.braravex.deepcube.live.LiveActivity;
import com.braravex.deepcube.live.LiveHallActivity;
import com.braravex.xiaoning.R;
import com.braravex.zqmf.TestBackend;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The AI commentary room and hall over the live socket, with typed text and quick commands. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
  @Before
  public void setUp() {
    TestBackend.reset();
  }

  @After
  public void tearDown() {
    Screens.closeAll();
  }

  @Test
  public void matchRoomJoinsTheMatchShowsCommentaryAndSendsTypedText() {
    TestBackend.put("ws/272", "{\"code\":2049,\"ssid\":7,\"time\":1700000000,\"data\":\"Kick-off: Reds v Blues\"}");
    LiveActivity.show(RuntimeEnvironment.getApplication(), 7);
    Activity room = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    assertTrue(TestBackend.await(() -> texts(room).contains("Kick-off: Reds v Blues")));
    // Opening the room sends a 10001 message naming the android platform and a 272 message with
    // the match id as its param.
    assertTrue(ws(10001).get(0).body.contains("\"platform\":\"android\""));
    assertTrue(ws(272).get(0).body.contains("\"param\":{\"match\":7}"));

    EditText input = room.findViewById(R.id.et_input);
    input.setText("who scores first?");
    // Firing the send editor action submits the typed text. It goes out as a 273 message and is
    // also added to the room's own list.
    input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    assertTrue(TestBackend.await(() -> ws(273).size() == 1));
    assertTrue(ws(273).get(0).body.contains("\"param\":{\"msg\":\"who scores first?\"}"));
    assertTrue(texts(room).contains("who scores first?"));
  }

  @Test
  public void barrageQuestionsOpenFromTheTitleAndATapAsksOne() {
    TestBackend.put("api/barrage", "{\"code\":\"100\",\"data\":{\"questions\":[\"Who is injured?\"]}}");
    LiveActivity.show(RuntimeEnvironment.getApplication(), 7);
    Activity room = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    // The 弹幕 control in the title is clicked only after the room has sent its 272 message.
    assertTrue(TestBackend.await(() -> !ws(272).isEmpty()));
    click(room, "弹幕");
    texts(room); // the layout pass a device makes when the barrage panel appears
    assertTrue(TestBackend.await(() -> texts(room).contains("Who is injured?")));
    // The barrage questions are fetched over HTTP, with the room's match id sent as the match_id
    // form field.
    assertEquals("7", TestBackend.sent("/api/barrage").get(0).form.get("match_id"));
    // Tapping a question asks it exactly as typed text would, as a 273 message.
    click(room, "Who is injured?");
    assertTrue(TestBackend.await(() -> ws(273).size() == 1));
    assertTrue(ws(273).get(0).body.contains("\"param\":{\"msg\":\"Who is injured?\"}"));
  }

  /** The hall's quick commands: one group holding "today's matches". */
  private static final String FAST_COMMANDS = "{\"code\":\"100\",\"data\":{\"point\":\"p\",\"imageUrl\":\"http://static.example/\","
      + "\"list\":[{\"classify\":\"Matches\",\"icon\":\"i.png\",\"items\":[{\"title\":\"Today\",\"content\":\"today's matches\",\"type\":1}]}]}}";

  @Test
  public void hallShowsWelcomeAndSendsAPickedQuickCommand() {
    TestBackend.put("api/v2/app/welcome", "{\"code\":\"100\",\"data\":{\"list\":["
        + "{\"code\":2049,\"scene\":1,\"data\":\"Welcome to the AI hall\"}]}}");
    TestBackend.put("api/fast/instruction", FAST_COMMANDS);
    Activity hall = start(new Intent(RuntimeEnvironment.getApplication(), LiveHallActivity.class));
    assertTrue(TestBackend.await(() -> texts(hall).contains("Welcome to the AI hall")));
    // The first welcome request carries first_in set to 1.
    assertEquals("1", TestBackend.sent("/api/v2/app/welcome").get(0).form.get("first_in"));

    hall.findViewById(R.id.iv_fast_command).performClick();
    // The picker is started for a result, so its intent is read with
    // getNextStartedActivityForResult and kept for routing the result back.
    Intent pick = shadowOf(hall).getNextStartedActivityForResult().intent;
    Activity commands = start(pick);
    assertTrue(TestBackend.await(() -> texts(commands).contains("today's matches")));
    // The picker asks for the hall's command list by sending type hall.
    assertEquals("hall", TestBackend.sent("/api/fast/instruction").get(0).form.get("type"));
    click(commands, "today's matches");
    // The two screens are built separately, so the picked command's result intent is handed to the
    // hall by hand; the hall then sends that command as a 280 message.
    shadowOf(hall).receiveResult(pick, Activity.RESULT_OK, shadowOf(commands).getResultIntent());
    assertTrue(TestBackend.await(() -> ws(280).size() == 1));
    assertTrue(ws(280).get(0).body.contains("\"param\":{\"msg\":\"today's matches\"}"));
  }

  /** A welcome reply without a message list leaves the hall's quick commands working. */
  @Test
  public void hallWelcomeWithoutListKeepsTheHallWorking() {
    TestBackend.put("api/v2/app/welcome", "{\"code\":\"100\",\"data\":{}}");
    TestBackend.put("api/fast/instruction", FAST_COMMANDS);
    Activity hall = start(new Intent(RuntimeEnvironment.getApplication(), LiveHallActivity.class));
    // With no list there is no text to wait for, so the test only waits until the welcome request
    // has been sent.
    assertTrue(TestBackend.await(() -> !TestBackend.sent("/api/v2/app/welcome").isEmpty()));
    hall.findViewById(R.id.iv_fast_command).performClick();
    Activity commands = start(shadowOf(hall).getNextStartedActivityForResult().intent);
    assertTrue(TestBackend.await(() -> texts(commands).contains("today's matches")));
  }

  /**
   * Opens the room for match 7 without registering any pushed message first.
   */
  private Activity room() {
    LiveActivity.show(RuntimeEnvironment.getApplication(), 7);
    return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  /** What the room's list shows, one screen per row scrolled into view from the top; a shown picture pager adds its page count. */
  private static List<String> screens(Activity room) {
    RecyclerView list = room.findViewById(R.id.rv_live_list);
    List<String> out = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      // Each position is scrolled to and then laid out by texts. A screen therefore records every
      // row filling the window at that moment, including neighbours, so rows repeat across
      // entries.
      list.scrollToPosition(i);
      String shown = texts(room);
      // Only the first ViewPager in the window is checked, and only when it has a height and an
      // adapter; a two-picture pager then adds pages 2.
      ViewPager pager = Screens.find(room.getWindow().getDecorView(), ViewPager.class);
      out.add(shown + (pager != null && pager.getHeight() > 0 && pager.getAdapter() != null ? "pages " + pager.getAdapter().getCount() : ""));
    }
    return out;
  }

  @Test
  public void everyKindOfPushedItemShowsAsARowOfTheRoom() {
    // This is the shared tail of each message: room 7, one timestamp, and the data key whose value
    // follows.
    String at = ",\"ssid\":7,\"time\":1700000000,\"data\":";
    // Each numbered key from ws/272/1 to ws/272/8 holds one kind of pushed item.
    TestBackend.put("ws/272/1", "{\"code\":2048" + at + "[{\"type\":\"30\",\"minute\":12,\"msg\":\"Goal by Reds\"},"
        + "{\"type\":\"40\",\"minute\":67,\"msg\":\"Yellow card for Blues\"}]}");
    TestBackend.put("ws/272/2", "{\"code\":2054" + at + "{\"title\":\"Training photos\",\"pics\":[\"http://static.example/1.png\",\"http://static.example/2.png\"]}}");
    TestBackend.put("ws/272/3", "{\"code\":2055" + at + "{\"msg\":\"Latest news\",\"url\":\"http://static.example/more\","
        + "\"news\":[{\"news_id\":1,\"title\":\"Reds win\"},{\"news_id\":2,\"title\":\"Blues lose\"}]}}");
    TestBackend.put("ws/272/4", "{\"code\":2050" + at + "{\"title\":\"Photos\",\"link\":[{\"img\":\"http://static.example/a.png\"},{\"img\":\"http://static.example/b.png\"}]}}");
    TestBackend.put("ws/272/5", "{\"code\":2059" + at + "{\"title\":\"Who wins?\",\"options\":[{\"name\":\"Home win\"},{\"name\":\"Away win\"}]}}");
    TestBackend.put("ws/272/6", "{\"code\":2056,\"msg\":\"Today's matches\"" + at + "[{\"gsm_league_id\":1,\"league_name\":\"Premier\","
        + "\"home_name\":\"Reds\",\"away_name\":\"Blues\",\"status\":3,\"minute\":50},{\"gsm_league_id\":1,\"league_name\":\"Premier\","
        + "\"home_name\":\"Greens\",\"away_name\":\"Whites\",\"status\":2,\"hscore\":2,\"ascore\":1}]}");
    TestBackend.put("ws/272/7", "{\"code\":2189" + at + "{\"question\":\"q\",\"barrage\":[\"Who is injured?\",\"Next match?\"]}}");
    // The last item is timestamped 600 seconds after the others.
    TestBackend.put("ws/272/8", "{\"code\":2170,\"ssid\":7,\"time\":1700000600,\"data\":{\"title\":\"Goal replay\",\"media\":\"http://static.example/v/1.mp4\"}}");
    Activity room = room();
    // The wait goes through screens rather than texts because the last row may lie below the first
    // window.
    assertTrue(TestBackend.await(() -> String.join("\n", screens(room)).contains("Goal replay")));
    List<String> screens = screens(room);
    String all = String.join("\n", screens);
    for (String row : new String[] {"(67')", "Yellow card for Blues", "Training photos", "Blues lose", "查看更多", "pages 2",
        "Who wins?", "Away win", "Today's matches", "Premier", "Whites", "完场", "Next match?", "换一批", "Goal replay"}) {
      assertTrue(row + " is not shown", all.contains(row));
    }
    // Both events of the single 2048 message must appear together on one screen, not merely
    // somewhere in the list.
    assertTrue(screens.stream().anyMatch(s -> s.contains("Goal by Reds") && s.contains("Yellow card for Blues")));
    // (?s) lets the dot cross line breaks, so this looks for a line holding only two digits, a
    // colon and two digits.
    assertTrue("no time divider", all.matches("(?s).*\n\\d\\d:\\d\\d\n.*"));
  }

  /** A match-focus row shows each support info, also one whose list has only the home side. */
  @Test
  public void matchFocusRowShowsSupportInfoWithOneSide() {
    TestBackend.put("ws/272", "{\"code\":2187,\"ssid\":7,\"data\":{\"home_name\":\"Reds\",\"away_name\":\"Blues\",\"info\":["
        + "{\"title\":\"Form\",\"list\":[{\"c\":[\"Reds unbeaten\"]}]},"
        + "{\"title\":\"Injuries\",\"list\":[{\"c\":[\"Keeper out\"]},{\"c\":[\"Striker back\"]}]}]}}");
    Activity room = room();
    assertTrue(TestBackend.await(() -> texts(room).contains("Blues")));
    String all = String.join("\n", screens(room));
    // Numbering restarts at 1 for each list entry, so both injury lines read 1、. The joined
    // screens serve as the failure message.
    assertTrue(all, all.contains("Form\n1、Reds unbeaten") && all.contains("Injuries\n1、Keeper out\n1、Striker back"));
  }

  @Test
  public void aBarrageRowShowsAndAskingForOthersReplacesIt() {
    TestBackend.put("ws/272", "{\"code\":2189,\"ssid\":7,\"data\":{\"question\":\"injuries\",\"barrage\":[\"Who is injured?\",\"Is the keeper fit?\"]}}");
    TestBackend.put("ws/289", "{\"code\":2189,\"ssid\":7,\"data\":{\"question\":\"injuries\",\"barrage\":[\"When is he back?\",\"Who replaces him?\"]}}");
    Activity room = room();
    assertTrue(TestBackend.await(() -> texts(room).contains("Is the keeper fit?")));
    // Asking for another batch sends a 289 message carrying the current question, and the reply
    // registered above answers it.
    click(room, "换一批");
    // The new pair replaces the old one rather than being added below it, so neither old question
    // stays shown.
    assertTrue(TestBackend.await(() -> texts(room).contains("Who replaces him?") && !texts(room).contains("Who is injured?")));
    assertTrue(ws(289).get(0).body.contains("\"question\":\"injuries\""));
    assertFalse(texts(room).contains("Is the keeper fit?"));
  }
}
