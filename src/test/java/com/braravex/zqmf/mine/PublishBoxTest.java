/*
 * Drives the Mine tab's publish row through the app's real screens against the stubbed backend.
 * Each test stubs the paths it needs with TestBackend.put, opens Mine through the shared helpers,
 * clicks, and steps into each started screen with follow. It then checks what the app posted by
 * reading the last "data" form field sent to a path. The marketIndex reply and the user-info reply
 * decide what the row does. With is_box "1" a click leads to the match list, or first to a chooser
 * dialog when expert_vest is set. An unverified account or an is_black reply stops at a dialog.
 */
package com.braravex.zqmf.mine;

import static com.braravex.zqmf.mine.MineTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.market.SelectorRealActivity;
import com.braravex.zqmf.activity.mine.SendMesBoxStep1Activity;
import com.braravex.zqmf.activity.mine.SendMesBoxStep2Activity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An expert publishes a tip box from the Mine tab's "publish" row. */
@RunWith(RobolectricTestRunner.class)
public class PublishBoxTest {
  /**
   * Each test starts from a freshly reset TestBackend; assertions such as "nothing was sent to
   * saveBox" only mean something if no earlier test's requests are still recorded.
   */
  @Before
  public void setUp() {
    TestBackend.reset();
  }

  @Test
  public void expertPicksAMatchAndPublishesABox() throws Exception {
    // is_box "1" in the market index, together with verify_account "1" in the default USER reply,
    // lets the publish row start the box flow.
    TestBackend.put("app/myNewMarket/marketIndex", ok("{\"user\":{\"is_box\":\"1\"}}"));
    // A one-match list; its match_id "901" is the value saveBox must carry at the end.
    TestBackend.put("app/market/cBoxStep1", ok("[{\"match_id\":\"901\",\"league_name\":\"EPL\",\"home_name\":\"Arsenal\","
        + "\"away_name\":\"Chelsea\",\"match_time\":\"2026-05-01 20:00\"}]"));
    TestBackend.put("app/market/cBoxStep2New", ok("{\"league_name\":\"EPL\",\"home_name\":\"Arsenal\",\"away_name\":\"Chelsea\"}"));
    TestBackend.put("app/market/saveBox", ok("{}"));
    MainActivity main = openMine();
    // The row's click is only checked after the marketIndex request has gone out and settle has
    // let its answer be handled, roughly one second of looper and wall time.
    TestBackend.await(() -> !TestBackend.sent("myNewMarket/marketIndex").isEmpty());
    settle();
    click(mine(main), R.id.llFbTj);
    // follow skips started intents without a component and builds the screen the row started from
    // its intent.
    SendMesBoxStep1Activity step1 = follow(main);
    TestBackend.await(() -> text(step1).contains("Chelsea"));
    ListView matches = step1.findViewById(R.id.listview);
    // Position 0 picks the only match; step 2 then asks cBoxStep2New, whose league and team names
    // make the header text awaited below, with two spaces after the league and VS between the
    // teams.
    matches.performItemClick(matches.getChildAt(0), 0, 0);
    SendMesBoxStep2Activity step2 = follow(step1);
    TestBackend.await(() -> text(step2).contains("EPL  Arsenal VS Chelsea"));

    // Submitting with empty content must show the prompt toast and post nothing to saveBox.
    click(step2.getWindow().getDecorView(), R.id.btn_submit);
    assertEquals("请输入推荐内容", ShadowToast.getTextOfLatestToast());
    assertTrue(TestBackend.sent("market/saveBox").isEmpty());
    ((EditText) step2.findViewById(R.id.et_content)).setText("Arsenal win at home");
    ((EditText) step2.findViewById(R.id.et_price)).setText("18");
    click(step2.getWindow().getDecorView(), R.id.btn_submit);
    // The step-2 screen finishes once saveBox has answered, so the posted fields are read only
    // after that.
    TestBackend.await(step2::isFinishing);

    // The plain flow asks for the match list with type 0; the plan flow below uses 1.
    assertEquals(0, data("market/cBoxStep1").getInt("type"));
    // The saved box carries the picked match id and the typed content and price as strings, so a
    // price of 18 is posted as money "18".
    JSONObject box = data("market/saveBox");
    assertEquals("901", box.getString("match_id"));
    assertEquals("Arsenal win at home", box.getString("content"));
    assertEquals("18", box.getString("money"));
    assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
  }

  /** The plan option publishes a plan box: step 1 lists plan matches, step 2 saves through market/preSaveBox. */
  @Test
  public void expertPublishesAPlanBoxForTheSecondMatch() throws Exception {
    TestBackend.put("app/myNewMarket/marketIndex", ok("{\"user\":{\"is_box\":\"1\"}}"));
    TestBackend.put("app/market/cBoxStep1", ok("[{\"match_id\":\"901\",\"league_name\":\"EPL\",\"home_name\":\"Arsenal\","
        + "\"away_name\":\"Chelsea\"},{\"match_id\":\"902\",\"league_name\":\"Liga\",\"home_name\":\"Betis\",\"away_name\":\"Celta\"}]"));
    TestBackend.put("app/market/cBoxStep2New", ok("{\"league_name\":\"Liga\",\"home_name\":\"Betis\",\"away_name\":\"Celta\"}"));
    TestBackend.put("app/market/preSaveBox", ok("{}"));
    // Inserts expert_vest "1" ahead of verify_account in the user-info reply; with it the publish
    // row opens a chooser dialog instead of starting step 1 at once.
    MainActivity main = openMine(USER.replace("\"verify_account\"", "\"expert_vest\":\"1\",\"verify_account\""));
    TestBackend.await(() -> !TestBackend.sent("myNewMarket/marketIndex").isEmpty());
    settle();
    click(mine(main), R.id.llFbTj);
    // The chooser is the latest dialog; the plan option is clicked inside its own window, not the
    // activity's.
    android.view.View chooser = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertShows(chooser, "竞猜策划");
    click(chooser, R.id.tv_plan);
    SendMesBoxStep1Activity step1 = follow(main);
    TestBackend.await(() -> text(step1).contains("Celta"));
    ListView matches = step1.findViewById(R.id.listview);
    // Position 1 picks the second match, "902", so the posted match_id shows which row was chosen.
    matches.performItemClick(matches.getChildAt(1), 1, 1);
    SendMesBoxStep2Activity step2 = follow(step1);
    TestBackend.await(() -> text(step2).contains("Liga  Betis VS Celta"));
    ((EditText) step2.findViewById(R.id.et_content)).setText("Betis hold on");
    click(step2.getWindow().getDecorView(), R.id.btn_submit);
    TestBackend.await(step2::isFinishing);

    // The plan flow lists matches with type 1, saves through preSaveBox with page 0 and no price,
    // and never posts to saveBox.
    assertEquals(1, data("market/cBoxStep1").getInt("type"));
    JSONObject plan = data("market/preSaveBox");
    assertEquals("902", plan.getString("match_id"));
    assertEquals("Betis hold on", plan.getString("content"));
    assertEquals(0, plan.getInt("page"));
    assertTrue(TestBackend.sent("market/saveBox").isEmpty());
  }

  /**
   * SelectorRealActivity is opened directly with an explicit intent rather than through Mine, so
   * the login state is set by hand here the way openMine does it.
   */
  @Test
  public void realOrderIsPickedByItsTitleAndPublished() throws Exception {
    // Two real orders; the second, "32", is the one tapped below.
    TestBackend.put("app/LaiBetRecommendOrder/beforeAddRecommend", ok("[{\"order_id\":\"31\",\"title\":\"Two legs\",\"order_type\":\"串关\","
        + "\"each_price\":\"10\"},{\"order_id\":\"32\",\"title\":\"Single pick\",\"order_type\":\"单关\",\"each_price\":\"20\"}]"));
    TestBackend.put("app/LaiBetRecommendOrder/AddRecommend", ok("{}"));
    PersonSharePreference.setLogInState(true);
    PersonSharePreference.saveUserLogInId("77");
    SelectorRealActivity real = Robolectric.buildActivity(SelectorRealActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SelectorRealActivity.class)).setup().get();
    TestBackend.await(() -> text(real).contains("Single pick"));
    // The second row's texts appear in view order joined by "|": title, order type, then the
    // per-share price.
    assertShows(real, "选择实单", "Single pick|单关|每份:20元");
    ListView orders = real.findViewById(R.id.listview);
    // Tapping a row publishes that order at once; the screen finishes after AddRecommend answers,
    // and the posted order_id must be "32".
    orders.performItemClick(orders.getChildAt(1), 1, 1);
    TestBackend.await(real::isFinishing);

    assertEquals("32", data("LaiBetRecommendOrder/AddRecommend").getString("order_id"));
    assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void unverifiedAccountIsAskedToBindInsteadOfPublishing() {
    TestBackend.put("app/myNewMarket/marketIndex", ok("{\"user\":{\"is_box\":\"1\"}}"));
    // Only verify_account changes, from "1" to "0": the click must start no screen and instead
    // show a dialog with the bind-account tip.
    MainActivity main = openMine(USER.replace("\"verify_account\":\"1\"", "\"verify_account\":\"0\""));
    settle();
    click(mine(main), R.id.llFbTj);

    assertNull(shadowOf(main).getNextStartedActivity());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertShows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.login_new_account_tip));
  }

  @Test
  public void blacklistedExpertIsToldWhyAndGoesNowhere() {
    // is_black true with an is_black_msg: the click must start nothing and show an alert whose
    // message is exactly that text.
    TestBackend.put("app/myNewMarket/marketIndex", ok("{\"user\":{\"is_box\":\"1\",\"is_black\":true,\"is_black_msg\":\"发布权限已被暂停\"}}"));
    MainActivity main = openMine();
    TestBackend.await(() -> !TestBackend.sent("myNewMarket/marketIndex").isEmpty());
    settle();
    click(mine(main), R.id.llFbTj);

    assertNull(shadowOf(main).getNextStartedActivity());
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertNotNull(alert);
    assertEquals("发布权限已被暂停", shadowOf(alert).getMessage().toString());
  }
}
