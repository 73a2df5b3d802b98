package com.braravex.zqmf.live;

import static com.braravex.zqmf.live.Screens.click;
import static com.braravex.zqmf.live.Screens.start;
import static com.braravex.zqmf.live.Screens.texts;
import static com.braravex.zqmf.live.Screens.ws;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.braravex.deepcube.live.FastCommandActivity;
import com.braravex.deepcube.live.LiveActivity;
import com.braravex.deepcube.live.LiveHallActivity;
import com.braravex.xiaoning.R;
import com.braravex.zqmf.TestBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 56: the AI commentary room and hall over the live socket, with typed text and quick commands. */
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
    assertTrue(ws(10001).get(0).body.contains("\"platform\":\"android\""));
    assertTrue(ws(272).get(0).body.contains("\"param\":{\"match\":7}"));

    EditText input = room.findViewById(R.id.et_input);
    input.setText("who scores first?");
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
    assertTrue(TestBackend.await(() -> !ws(272).isEmpty()));
    click(room, "弹幕");
    texts(room); // the layout pass a device makes when the barrage panel appears
    assertTrue(TestBackend.await(() -> texts(room).contains("Who is injured?")));
    assertEquals("7", TestBackend.sent("/api/barrage").get(0).form.get("match_id"));
    click(room, "Who is injured?");
    assertTrue(TestBackend.await(() -> ws(273).size() == 1));
    assertTrue(ws(273).get(0).body.contains("\"param\":{\"msg\":\"Who is injured?\"}"));
  }

  @Test
  public void hallShowsWelcomeAndSendsAPickedQuickCommand() {
    TestBackend.put("api/v2/app/welcome", "{\"code\":\"100\",\"data\":{\"list\":["
        + "{\"code\":2049,\"scene\":1,\"data\":\"Welcome to the AI hall\"}]}}");
    TestBackend.put("api/fast/instruction", "{\"code\":\"100\",\"data\":{\"point\":\"p\",\"imageUrl\":\"http://static.example/\","
        + "\"list\":[{\"classify\":\"Matches\",\"icon\":\"i.png\",\"items\":[{\"title\":\"Today\",\"content\":\"today's matches\",\"type\":1}]}]}}");
    Activity hall = start(new Intent(RuntimeEnvironment.getApplication(), LiveHallActivity.class));
    assertTrue(TestBackend.await(() -> texts(hall).contains("Welcome to the AI hall")));
    assertEquals("1", TestBackend.sent("/api/v2/app/welcome").get(0).form.get("first_in"));

    hall.findViewById(R.id.iv_fast_command).performClick();
    Intent pick = shadowOf(hall).getNextStartedActivityForResult().intent;
    Activity commands = start(pick);
    assertTrue(TestBackend.await(() -> texts(commands).contains("today's matches")));
    assertEquals("hall", TestBackend.sent("/api/fast/instruction").get(0).form.get("type"));
    click(commands, "today's matches");
    shadowOf(hall).receiveResult(pick, Activity.RESULT_OK, shadowOf(commands).getResultIntent());
    assertTrue(TestBackend.await(() -> ws(280).size() == 1));
    assertTrue(ws(280).get(0).body.contains("\"param\":{\"msg\":\"today's matches\"}"));
  }
}
