/*
 * Robolectric tests of the ranking tab in MainActivity: its filter lists, its paging, and taps on
 * a row's expert and box areas. setUp supplies the filter lists (ITEMS) and a single expert row
 * with box 2684 (ROWS), and openRankingTab opens the tab and waits for that row before a test
 * reads requests or taps. The tests then check the fields sent to rankList and follow the row to
 * the expert's page, the box access check with its pay dialog, recharge, the member order or the
 * open box. The ids in ROWS (user 88, box 2684) are what later requests and screens are checked
 * against.
 */
package com.braravex.zqmf.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.market.CubeMemberOrderActivity;
import com.braravex.zqmf.bean.MemberBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.activity.mine.MsgBoxDetailActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.activity.mine.RechargeActivity;
import com.braravex.zqmf.dialog.PayBoxDialog;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From the ranking tab: the ranking and its filters, an expert's page, a box row. */
@RunWith(RobolectricTestRunner.class)
public class RankListTest {
  /**
   * The first entry of each list (win type 1, bet type 2, league 0, time 7) is what the first
   * rankList request carries; league 293025 is the one the filter test taps.
   */
  static final String ITEMS = "{\"win_type_list\":[{\"id\":\"1\",\"name\":\"HitRate\"},{\"id\":\"2\",\"name\":\"Streak\"}],"
      + "\"bet_list\":[{\"id\":\"2\",\"name\":\"Euro\"},{\"id\":\"1\",\"name\":\"Asian\"},{\"id\":\"3\",\"name\":\"Goals\"}],"
      + "\"league_list\":[{\"id\":\"0\",\"name\":\"All\"},{\"id\":\"293025\",\"name\":\"Intl\"}],"
      + "\"time_list\":[{\"id\":\"7\",\"name\":\"Week\"},{\"id\":\"30\",\"name\":\"Month\"}]}";
  /**
   * One row whose user 88 and box 2684 reappear as person_user_id and box_id in later requests;
   * box money 20 matches the price in the pay test.
   */
  static final String ROWS = "[{\"user_info\":{\"user_id\":\"88\",\"nick_name\":\"OldWang\",\"summary\":\"steady\"},"
      + "\"match_info\":{\"home_name\":\"A\",\"away_name\":\"B\",\"league_name\":\"EPL\"},"
      + "\"box_info\":{\"box_id\":\"2684\",\"box_desc\":\"Pointer\",\"money\":\"20\",\"gaming_type\":\"1\"},"
      + "\"rank_info\":{\"rank_no\":\"1\",\"msg\":\"10 of 12\",\"val1\":\"10\"}}]";

  /**
   * Set only by openRankingTab, so each test calls it before using main or root.
   */
  private Activity main;
  private View root;

  @Before
  public void setUp() {
    Ui.reset();
    Ui.ok("app/MarketV3/rankItemList", ITEMS);
    Ui.ok("app/MarketV3/rankList", ROWS);
  }

  private void openRankingTab() {
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    TabHost tabs = main.findViewById(R.id.tabhost);
    // Index 3 is the fourth tab, the ranking.
    tabs.getTabWidget().getChildAt(3).performClick();
    root = main.getWindow().getDecorView();
    // Waiting for the row's nickname ensures the list has loaded before requests are read or rows
    // tapped.
    assertTrue(TestBackend.await(() -> Ui.text(root).contains("OldWang")));
  }

  @Test
  public void rankingTabShowsExpertsForFirstFilters() throws Exception {
    openRankingTab();
    JSONObject sent = Ui.sent("MarketV3/rankList");
    assertEquals("1", sent.getString("win_type_id"));
    assertEquals("2", sent.getString("bet_type_id"));
    assertEquals("0", sent.getString("league_id"));
    assertEquals("7", sent.getString("time_id"));
    // The first request asks for boxes (is_box 1) and page 1.
    assertEquals(1, sent.getInt("is_box"));
    assertEquals(1, sent.getInt("page"));
  }

  /** Pulling up at the end of the ranking asks for the next page. */
  @Test
  public void pullUpAtTheEndLoadsTheNextPage() throws Exception {
    openRankingTab();
    View list = main.findViewById(R.id.lv_pull_refresh);
    long t = android.os.SystemClock.uptimeMillis();
    // A drag at x 500 from y 900 up to 300 moves the finger upward, pulling the list past its end.
    for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 900}, {MotionEvent.ACTION_MOVE, 600},
        {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
      list.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 500, e[1], 0));
    }
    // A second rankList request (page 2) is the load for the next page.
    assertTrue(TestBackend.await(() -> TestBackend.sent("MarketV3/rankList").size() == 2));
    assertEquals(2, Ui.sent("MarketV3/rankList").getInt("page"));
  }

  @Test
  public void filtersReloadPageOneAndInternationalLeagueDropsPlayTwo() throws Exception {
    openRankingTab();
    // An error reply with empty data; its msg is expected inside the list.
    TestBackend.put("app/MarketV3/rankList", "{\"msg_code\":\"9004\",\"msg\":\"No experts yet\",\"data\":[]}");
    Ui.tap(root, "Intl");
    assertTrue(TestBackend.await(() -> Ui.text(root).contains("No experts yet")));
    JSONObject sent = Ui.sent("MarketV3/rankList");
    assertEquals("293025", sent.getString("league_id"));
    // Choosing league 293025 drops the Euro bet type (id 2), so the reload falls back to bet type
    // 1 on page 1.
    assertEquals("1", sent.getString("bet_type_id"));
    assertEquals(1, sent.getInt("page"));
    assertTrue(Ui.withText(root, "Euro") == null);

    // The request count is taken before the tap so the wait below detects the new request.
    int before = TestBackend.sent("MarketV3/rankList").size();
    Ui.tap(root, "Streak");
    assertTrue(TestBackend.await(() -> TestBackend.sent("MarketV3/rankList").size() > before));
    assertEquals("2", Ui.sent("MarketV3/rankList").getString("win_type_id"));
    // Switching to the streak win type hides the time filter.
    assertEquals(View.INVISIBLE, main.findViewById(R.id.tlTime).getVisibility());
  }

  @Test
  public void expertRowOpensHomePageWhereUserFollows() throws Exception {
    Ui.login("5");
    Ui.ok("app/myNewMarketV5/user_basic", "{\"user_id\":\"88\",\"user_name\":\"OldWang\",\"summary\":\"steady\","
        + "\"is_focus\":\"0\",\"fans\":{\"k\":\"Fans\",\"v\":\"321\"},\"share\":{\"shareTitle\":\"t\"}}");
    // The follow reply carries an empty msg, so the expected toast is the app's own text.
    TestBackend.put("app/MyMarket/getUserGuanZhu", "{\"msg_code\":\"9004\",\"msg\":\"\"}");
    openRankingTab();
    Ui.byId(root, R.id.ll_user).performClick();
    Intent page = Ui.started(main, PersonalHomePageActivity.class);
    assertEquals("88", page.getStringExtra("person_user_id"));

    Activity home = Robolectric.buildActivity(PersonalHomePageActivity.class, page).setup().get();
    View homeRoot = home.getWindow().getDecorView();
    assertTrue(TestBackend.await(() -> Ui.text(homeRoot).contains("321")));
    assertEquals("88", Ui.sent("myNewMarketV5/user_basic").getString("target_user_id"));
    home.findViewById(R.id.fv_gz).performClick();
    assertTrue(TestBackend.await(() -> "订阅成功".equals(ShadowToast.getTextOfLatestToast())));
    JSONObject follow = Ui.sent("MyMarket/getUserGuanZhu");
    assertEquals("88", follow.getString("gz_user_id"));
    assertEquals("5", follow.getString("fans_id"));
    assertEquals("add", follow.getString("status"));
  }

  @Test
  public void lockedBoxOffersPaymentAndShortBalanceGoesToRecharge() throws Exception {
    Ui.login("5");
    // Status 1 is the locked case, which leads to boxPayInfo and the pay dialog.
    TestBackend.put("app/MyMarket/checkBoxAccess", "{\"msg_code\":\"9004\",\"status\":1}");
    Ui.ok("app/recommend/boxPayInfo", "{\"gaming_title\":\"Asian handicap\",\"league_name\":\"EPL\","
        + "\"home_name\":\"A\",\"away_name\":\"B\",\"user\":{\"balance\":\"5\",\"nick_name\":\"me\"},"
        + "\"pay_list\":[{\"type\":3,\"price\":\"20\",\"title\":\"Buy this box\"}]}");
    openRankingTab();
    Ui.byId(root, R.id.boxItem).performClick();
    assertTrue(TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof PayBoxDialog));
    JSONObject check = Ui.sent("MyMarket/checkBoxAccess");
    assertEquals("2684", check.getString("box_id"));
    assertEquals("5", check.getString("user_id"));
    // The access check carries box 2684, user 5 and is_wallet "1".
    assertEquals("1", check.getString("is_wallet"));
    assertEquals("2684", Ui.sent("recommend/boxPayInfo").getString("box_id"));
    Dialog pay = ShadowDialog.getLatestDialog();
    View payRoot = pay.getWindow().getDecorView();
    assertTrue(Ui.text(payRoot), Ui.text(payRoot).contains("【EPL】A VS B"));
    // The balance string "5" is shown with two decimals.
    assertTrue(Ui.text(payRoot).contains("5.00"));
    // A balance of 5 is below the box price of 20, so buying opens recharge.
    pay.findViewById(R.id.btn_box_buy).performClick();
    assertNotNull(Ui.started(main, RechargeActivity.class));

    // the member option leads to the member order screen for its plan
    Ui.ok("app/recommend/boxPayInfo", "{\"user\":{\"balance\":\"5\"},\"pay_list\":[{\"type\":2,\"price\":\"30\","
        + "\"member_conf\":{\"id\":\"11\",\"title\":\"Info month\",\"price\":\"30\"}}]}");
    Ui.byId(root, R.id.boxItem).performClick();
    // The new dialog must differ from the first one, or the test would act on the old dialog.
    assertTrue(TestBackend.await(() -> ShadowDialog.getLatestDialog() != pay && ShadowDialog.getLatestDialog() instanceof PayBoxDialog));
    int[] ticks = {0};
    TestBackend.await(() -> ++ticks[0] > 12); // the buy button ignores a tap within 0.5 s of the last
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_box_buy).performClick();
    Intent order = Ui.started(main, CubeMemberOrderActivity.class);
    // The member_conf id 11 comes back as the order screen's member extra.
    assertEquals("11", ((MemberBean) order.getSerializableExtra("member")).getId());
  }

  @Test
  public void boxAccessOutcomes() throws Exception {
    Ui.login("5");
    // bought already: the box opens
    TestBackend.put("app/MyMarket/checkBoxAccess",
        "{\"msg_code\":\"9004\",\"status\":2,\"user_box_info\":{\"had_buy_box\":1}}");
    openRankingTab();
    // The same box view is tapped for each access outcome below.
    View box = Ui.byId(root, R.id.boxItem);
    box.performClick();
    assertNotNull(Ui.started(main, MsgBoxDetailActivity.class));
    // locked, but only free options: the box opens without a pay dialog
    TestBackend.put("app/MyMarket/checkBoxAccess", "{\"msg_code\":\"9004\",\"status\":3}");
    // A pay list whose only option costs 0 opens the box without a pay dialog.
    Ui.ok("app/recommend/boxPayInfo", "{\"pay_list\":[{\"type\":3,\"price\":\"0\"}]}");
    box.performClick();
    assertNotNull(Ui.started(main, MsgBoxDetailActivity.class));
    // pay info refused with any other code: its message shows and nothing opens
    TestBackend.put("app/recommend/boxPayInfo", "{\"msg_code\":\"0012\",\"msg\":\"Box closed\"}");
    box.performClick();
    assertTrue(TestBackend.await(() -> "Box closed".equals(ShadowToast.getTextOfLatestToast())));
    // another status: the server's message
    TestBackend.put("app/MyMarket/checkBoxAccess", "{\"msg_code\":\"9004\",\"status\":4,\"msg\":\"Not for sale\"}");
    box.performClick();
    assertTrue(TestBackend.await(() -> "Not for sale".equals(ShadowToast.getTextOfLatestToast())));
    assertNull(Ui.started(main, MsgBoxDetailActivity.class));
  }

  /** An open box shows its expert, match, tip, odds and analysis under their labels, not its ids; a refusal its message. */
  @Test
  public void openBoxShowsItsTipUnderLabels() throws Exception {
    Ui.login("5");
    TestBackend.put("app/MyMarket/checkBoxAccess",
        "{\"msg_code\":\"9004\",\"status\":2,\"user_box_info\":{\"had_buy_box\":1}}");
    Ui.ok("app/MyMarket/boxDetail", "{\"box_id\":\"2684\",\"match_id\":\"7731\",\"user_id\":\"88\",\"league_name\":\"EPL\","
        + "\"home_name\":\"A\",\"away_name\":\"B\",\"match_time\":\"05-01 20:00\",\"ot_type_name\":\"Asian\","
        + "\"ot\":\"A -0.5\",\"odds\":\"1.95\",\"content\":\"A in form\",\"nick_name\":\"OldWang\"}");
    openRankingTab();
    Ui.byId(root, R.id.boxItem).performClick();
    Intent open = Ui.started(main, MsgBoxDetailActivity.class);
    View box = Robolectric.buildActivity(MsgBoxDetailActivity.class, open).setup().get().getWindow().getDecorView();
    assertTrue(TestBackend.await(() -> Ui.text(box).contains("1.95")));
    String shown = Ui.text(box);
    // Labels pair with values, and the tip joins ot_type_name and ot.
    assertTrue(shown, shown.contains("专家|OldWang|比赛|EPL  A VS B  05-01 20:00|推荐|Asian：A -0.5|赔率|1.95|分析|A in form|"));
    // box_id and match_id are not shown on the screen.
    assertFalse(shown, shown.contains("2684") || shown.contains("7731"));
    assertEquals("2684", Ui.sent("MyMarket/boxDetail").getString("box_id"));

    TestBackend.put("app/MyMarket/boxDetail", "{\"msg_code\":\"0012\",\"msg\":\"Box not bought\"}");
    // The same Intent is replayed against a refused boxDetail, whose msg must appear on the
    // screen.
    View refused = Robolectric.buildActivity(MsgBoxDetailActivity.class, open).setup().get().getWindow().getDecorView();
    assertTrue(TestBackend.await(() -> Ui.text(refused).contains("Box not bought")));
  }

  @Test
  public void loggedOutBoxTapAsksForLoginFirst() throws Exception {
    // Logged out, a box tap opens login and sends no access check.
    PersonSharePreference.setLogInState(false);
    openRankingTab();
    Ui.byId(root, R.id.boxItem).performClick();
    assertNotNull(Ui.started(main, LoginActivity.class));
    assertTrue(TestBackend.sent("MyMarket/checkBoxAccess").isEmpty());
  }
}
