/*
 * Feeds a message intent to MyJPushReceiver and follows the notification's content intent into
 * MainActivity. MainActivity must then start the screen that matches push_type and log the click
 * through score/saveMsgClickLog. The other tests skip the receiver and pass a PushMatchBean to
 * MainActivity directly as the push_bean extra. In those tests, type 12 selects tab 4, type 3 with
 * an href opens the web page, type 5 opens the post detail, and type 4 opens the match detail with
 * its lottery id.
 */
package com.braravex.zqmf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.CommonWebViewActivity;
import com.braravex.zqmf.bean.PushMatchBean;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity;
import com.braravex.zqmf.receiver.MyJPushReceiver;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message becomes a notification whose tap opens MainActivity, which routes by push_type. */
@RunWith(RobolectricTestRunner.class)
public class PushJumpTest {
  private Application app;

  @Before
  public void setUp() {
    TestBackend.reset();
    app = RuntimeEnvironment.getApplication();
  }

  @Test
  public void matchPushOpensMatchDetailAndLogsTheClick() throws Exception {
    // EXTRA_EXTRA holds the JSON with push_type 13, match_id and match_status; EXTRA_MESSAGE is
    // the notification text.
    Intent push = new Intent(MyJPushReceiver.ACTION_MESSAGE_RECEIVED)
        .putExtra(MyJPushReceiver.EXTRA_MESSAGE, "Kick-off soon")
        .putExtra(MyJPushReceiver.EXTRA_EXTRA, "{\"push_type\":13,\"match_id\":\"m77\",\"match_status\":\"0\"}");
    new MyJPushReceiver().onReceive(app, push);
    NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    List<Notification> shown = shadowOf(nm).getAllNotifications();
    assertEquals(1, shown.size());
    // A pending intent can hold several saved intents; the last one is taken as the tap target,
    // and it must carry push_bean.
    Intent[] saved = shadowOf(shown.get(0).contentIntent).getSavedIntents();
    Intent tap = saved[saved.length - 1];
    assertNotNull(tap.getSerializableExtra("push_bean"));

    // The tap intent's extras are copied onto an explicit MainActivity intent, as if the
    // notification had been opened.
    MainActivity main = Robolectric.buildActivity(MainActivity.class,
        new Intent(app, MainActivity.class).putExtras(tap)).setup().get();
    Intent next = shadowOf(main).getNextStartedActivity();
    // MainActivity may start other activities first, so started intents are skipped until the one
    // for ScoreDetailActivity3.
    while (next != null && !ScoreDetailActivity3.class.getName().equals(next.getComponent().getClassName())) {
      next = shadowOf(main).getNextStartedActivity();
    }
    assertNotNull(next);
    assertEquals("m77", next.getStringExtra("match_id"));
    // The click log is sent asynchronously, so the test waits for it and then parses its data form
    // field as JSON.
    assertTrue(TestBackend.await(() -> !TestBackend.sent("score/saveMsgClickLog").isEmpty()));
    JSONObject data = new JSONObject(TestBackend.sent("score/saveMsgClickLog").get(0).form.get("data"));
    assertEquals(13, data.getInt("push_type"));
    assertEquals("m77", data.getString("match_id"));
  }

  /** Other push types: 12 opens the Mine tab; a push with only a link opens that page. */
  @Test
  public void mineTabAndLinkPushes() {
    // Logs in first because, as LoginTest shows, a logged-out user's Mine tab leads to
    // LoginActivity.
    Ui.loggedIn("u1");
    PushMatchBean mine = new PushMatchBean();
    mine.setPush_type(12);
    MainActivity main = Ui.main(new Intent().putExtra("push_bean", mine));
    assertEquals(4, ((TabHost) main.findViewById(R.id.tabhost)).getCurrentTab());

    PushMatchBean link = new PushMatchBean();
    link.setPush_type(3);
    link.setHref("https://news.example/a1");
    main = Ui.main(new Intent().putExtra("push_bean", link));
    Intent page = Ui.started(main, CommonWebViewActivity.class);
    assertEquals("https://news.example/a1", page.getStringExtra("url"));
  }

  /** Push 5 opens the post with its fields named; push 4 hands the match and its lottery id to the match detail. */
  @Test
  public void postAndMagicPushesOpenTheirScreens() {
    // The post reply carries user_id u31 next to user_name. The labelled fields must each appear
    // on screen, while the raw id must not.
    TestBackend.put("app/Station/postShow", "{\"msg_code\":\"9004\",\"data\":{\"id\":\"p9\",\"user_id\":\"u31\","
        + "\"title\":\"曼联首发出炉\",\"user_name\":\"老刘\",\"create_time\":\"05-01 10:00\",\"content\":\"拉什福德回归\","
        + "\"price\":\"8\",\"is_look\":\"1\",\"home_name\":\"曼联\",\"away_name\":\"切尔西\"}}");
    PushMatchBean post = new PushMatchBean();
    post.setPush_type(5);
    post.setPost_id("p9");
    Activity detail = Ui.start(Ui.started(Ui.main(new Intent().putExtra("push_bean", post)), IntelligenceDetailActivity.class));
    for (String s : new String[] {"曼联首发出炉", "作者：老刘", "时间：05-01 10:00", "价格：¥8 已解锁", "对阵：曼联 VS 切尔西", "拉什福德回归"}) {
      assertTrue(s, Ui.awaitText(detail, s).getHeight() > 0);
    }
    assertNull(Ui.text(detail.getWindow().getDecorView(), "u31"));
    assertEquals("p9", Ui.sentField("Station/postShow", "post_id"));

    // Push 4 carries a match id and a lottery id, and both must reach ScoreDetailActivity3 as
    // extras.
    PushMatchBean magic = new PushMatchBean();
    magic.setPush_type(4);
    magic.setMatch_id("m5");
    magic.setLottery_id("j7");
    Intent match = Ui.started(Ui.main(new Intent().putExtra("push_bean", magic)), ScoreDetailActivity3.class);
    assertEquals("m5", match.getStringExtra("match_id"));
    assertEquals("j7", match.getStringExtra("lottery_id"));
  }
}
