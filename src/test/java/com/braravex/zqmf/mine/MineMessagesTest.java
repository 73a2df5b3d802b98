/*
 * Feeds messages through the app's NotificationHandler and follows them into the Mine tab's inbox,
 * the replies page, saved posts and bet detail. push turns a text and a JSON payload into a posted
 * notification and returns the intent its tap would send. A test can then open the inbox, or start
 * MainActivity with that intent as a real tap would. The inbox tests register no backend answer,
 * and unread counts are read straight from CacheDB, so pushed messages reach the inbox through the
 * local store. The other tests check what the replies page, saved posts and bet detail send to the
 * backend and show.
 */
package com.braravex.zqmf.mine;

import static com.braravex.zqmf.mine.MineTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TabWidget;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.circle.CircleAddRecommendActivity;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity;
import com.braravex.zqmf.activity.mine.BetDetailActivity;
import com.braravex.zqmf.activity.mine.MinemypagenewsActivity;
import com.braravex.zqmf.activity.mine.MyPushMesActivity;
import com.braravex.zqmf.branch.util.NotificationHandler;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.db.CacheDB;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Messages and notifications, bet records and win messages. */
@RunWith(RobolectricTestRunner.class)
public class MineMessagesTest {
  /**
   * The application context shared by push, the system services and CacheDB; JUnit builds a new
   * test instance for each test.
   */
  private final Context app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    TestBackend.reset();
  }

  @Test
  public void pushedMessageIsListedUnderMineMessages() {
    // Only the id is stored, without the logged-in flag, before the message arrives.
    PersonSharePreference.saveUserLogInId("77");
    push("Arsenal v Chelsea starts in 15 minutes", "{\"push_type\":13,\"match_id\":\"3\"}");
    MyPushMesActivity inbox = openInbox();

    assertShows(inbox, "Arsenal v Chelsea starts in 15 minutes");
  }

  /** A push of title@text (free text with a title, type 0) is listed as the title and the text, once. */
  @Test
  public void aTitledPushIsListedWithItsTitleAndText() {
    PersonSharePreference.saveUserLogInId("77");
    // Traced: 0 is the type, "Kick-off: " the title and "Arsenal v Chelsea" the text; the inbox
    // joins them into one line without the @ signs.
    push("0@Kick-off: @Arsenal v Chelsea", "{\"push_type\":13,\"match_id\":\"3\"}");
    MyPushMesActivity inbox = openInbox();

    // The surrounding '|' signs require that line to be one whole entry, not part of a longer
    // text.
    assertTrue(text(inbox), text(inbox).contains("|最新一条消息内容:Kick-off: Arsenal v Chelsea|"));
  }

  /** The inbox lists each message type with its newest text; a message opened is read and goes to MainActivity as its push. */
  @Test
  public void inboxTypeOpensItsMessagesAndAMessageOpensLikeItsPush() throws Exception {
    PersonSharePreference.saveUserLogInId("77");
    // Two message types: push_type 5 for post p9 and push_type 13 for match 3; the inbox shows one
    // row per type with its newest text.
    push("Derby tip posted", "{\"push_type\":5,\"post_id\":\"p9\"}");
    push("Arsenal v Chelsea starts in 15 minutes", "{\"push_type\":13,\"match_id\":\"3\"}");
    MyPushMesActivity inbox = openInbox();

    assertShows(inbox, "赛事提醒", "情报消息", "最新一条消息内容:Derby tip posted");
    ListView types = inbox.findViewById(R.id.listview);
    // Row 1 opens the 情报消息 list, as the asserts on the next screen show; performItemClick needs
    // the child view, position and id.
    types.performItemClick(types.getChildAt(1), 1, 1);
    MyPushMesActivity tips = follow(inbox);
    assertShows(tips, "情报消息", "Derby tip posted");
    // Both pushes are still unread, so the count is 2; opening one message must bring it to 1.
    assertEquals(2, new CacheDB(app).selectMesUnRead(0));
    ListView list = tips.findViewById(R.id.listview);
    list.performItemClick(list.getChildAt(0), 0, 0);
    assertEquals(1, new CacheDB(app).selectMesUnRead(0));
    // The opened message goes through MainActivity, which starts the post's screen; the loop
    // drains started intents until one carries post_id p9.
    MainActivity routed = follow(tips);
    assertTrue(TestBackend.await(() -> {
      for (Intent i = shadowOf(routed).getNextStartedActivity(); i != null; i = shadowOf(routed).getNextStartedActivity()) {
        if ("p9".equals(i.getStringExtra("post_id"))) return true;
      }
      return false;
    }));
    // The tap is also logged to the backend with the message's push_type, 5 for the tip.
    assertTrue(TestBackend.await(() -> !TestBackend.sent("score/saveMsgClickLog").isEmpty()));
    assertEquals(5, data("score/saveMsgClickLog").getInt("push_type"));
  }

  @Test
  public void newReplyCountsAddUpAndTheirLastIdsGoBack() throws Exception {
    // The stored count starts at 3, so the additions from both answers show in the sum checked
    // below.
    PersonSharePreference.saveinter_new_num(3);
    TestBackend.put("app/personal/interactiveInfo", ok("{\"inter_new_num\":\"2\",\"inter_user_max_id\":\"40\"}"));
    MainActivity main = openMine();
    // the home page and the Mine tab each ask; each answer adds its 2 to the stored 3
    TestBackend.await(() -> PersonSharePreference.getinter_new_num() == 7);
    // Clicks the third tab indicator and idles the looper, so the tab switch completes before
    // iv_right_menu is tapped.
    find(main.getWindow().getDecorView(), TabWidget.class).getChildAt(2).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    main.findViewById(R.id.iv_right_menu).performClick();
    MinemypagenewsActivity news = follow(main);

    assertShows(news, "回复我的", "7", "引用我的", "评论我的", "收藏我的", "推送消息");
    // The answer's inter_user_max_id, 40, goes back as inter_last_id on the last interactiveInfo
    // request.
    assertEquals(40, data("personal/interactiveInfo").getInt("inter_last_id"));
    click(news.getWindow().getDecorView(), R.id.rl_reply);
    // Opening the replies row resets the stored count from 7 to 0.
    assertEquals(0, PersonSharePreference.getinter_new_num());
  }

  @Test
  public void aSavedPostOpensItsDetail() {
    // Two saved posts; the second, p2, is the one tapped below.
    TestBackend.put("app/PersonalV4/userCollect", ok("{\"intelligence\":["
        + "{\"info\":{\"id\":\"p1\",\"title\":\"Derby preview\"}},{\"info\":{\"id\":\"p2\",\"title\":\"Cup final tip\"}}]}"));
    MainActivity main = openMine();
    find(main.getWindow().getDecorView(), TabWidget.class).getChildAt(2).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    main.findViewById(R.id.iv_right_menu).performClick();
    MinemypagenewsActivity news = follow(main);
    click(news.getWindow().getDecorView(), R.id.rl_collect);
    CircleAddRecommendActivity saved = follow(news);
    // Waits for the list to fill from the answer, or there would be no row at index 1.
    TestBackend.await(() -> text(saved).contains("Cup final tip"));
    ListView list = saved.findViewById(R.id.lv_add);
    // Row 1 is Cup final tip, so the detail must open with post_id p2.
    list.performItemClick(list.getChildAt(1), 1, 1);

    Intent open = shadowOf(saved).getNextStartedActivity();
    assertEquals(IntelligenceDetailActivity.class.getName(), open.getComponent().getClassName());
    assertEquals("p2", open.getStringExtra("post_id"));
  }

  @Test
  public void winPushOpensTheBetDetail() throws Exception {
    TestBackend.put("app/Bet/betDetail", ok("[{\"home_team\":\"Arsenal\",\"visitors_team\":\"Chelsea\",\"score\":\"2:1\","
        + "\"bet_result\":[{\"option_result\":\"主胜\",\"option_content\":\"1.85\",\"option_result_status\":\"1\"}]}]"));
    PersonSharePreference.setLogInState(true);
    PersonSharePreference.saveUserLogInId("77");
    // Makes ActivityManager report one running task whose top and base activity are MainActivity,
    // before the win push is handled.
    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
    task.topActivity = task.baseActivity = new ComponentName(app, MainActivity.class);
    shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    Intent open = push("恭喜中奖", "{\"push_type\":11,\"match_id\":\"55\",\"id\":\"55\",\"win_content\":\"恭喜您中奖 100 元\"}");
    // Starts MainActivity with the notification's tap intent, as tapping it would; it then starts
    // BetDetailActivity.
    MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
    TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
    BetDetailActivity bet = follow(main);
    TestBackend.await(() -> text(bet).contains("Chelsea"));

    // The bet id 55 from the push goes out as id, together with from set to 1.
    assertEquals("55", data("Bet/betDetail").getString("id"));
    assertEquals("1", data("Bet/betDetail").getString("from"));
    assertShows(bet, "Arsenal", "Chelsea", "2:1", "主胜", "1.85");
  }

  /** The push inbox, opened from the Mine tab's messages entry. */
  private MyPushMesActivity openInbox() {
    // Shared entry into the inbox through the Mine tab's messages row.
    MainActivity main = openMine();
    click(mine(main), R.id.ll_msg);
    return follow(main);
  }

  /** The push service hands a message to the app's NotificationHandler; answers the notification's tap intent. */
  private Intent push(String text, String json) {
    NotificationHandler.getInstance(app).createSimpleNotification(app, text, json, 1);
    NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // The last posted notification is the one createSimpleNotification just made.
    Notification n = shadowOf(nm).getAllNotifications().get(shadowOf(nm).getAllNotifications().size() - 1);
    Intent[] intents = shadowOf(n.contentIntent).getSavedIntents();
    // When a PendingIntent holds several intents, the last one is the activity that ends up shown.
    return intents[intents.length - 1];
  }
}
