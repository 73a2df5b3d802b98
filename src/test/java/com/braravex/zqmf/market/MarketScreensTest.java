/*
 * Exercises the market, betting, big-data, league-filter and train screens under Robolectric
 * against canned backend answers, with every test logged in as user 5. This package's Ui helper
 * puts answers with ok, reads a request's posted data back as JSON with sent, and flattens a
 * view's shown texts into one string; the expected strings put a bar after each text. Most tests
 * build a screen from its intent extras, wait for the answer to appear in that string, then check
 * the fields sent and the intents the screen started. A change to a layout's text order or to a
 * request's field names therefore fails here.
 */
package com.braravex.zqmf.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.bigdatanew.DataAnalysisActivity;
import com.braravex.zqmf.activity.bigdatanew.DataEventsDetailActivity;
import com.braravex.zqmf.activity.bigdatanew.bean.DataSearchBean;
import com.braravex.zqmf.activity.market.MarketOScreenActivity;
import com.braravex.zqmf.activity.market.MyMarketTwoActivity;
import com.braravex.zqmf.activity.market.OrderDetailActivity;
import com.braravex.zqmf.activity.market.OrderFollowConfirmActivity;
import com.braravex.zqmf.activity.market.view.ShiDanRecommendView;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.activity.score.RDMarketsVipActivity;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.activity.shidan.BillCartListActivity;
import com.braravex.zqmf.activity.shidan.ShidanRecommendListActivity;
import com.braravex.zqmf.activity.train.TrainActivity;
import com.braravex.zqmf.activity.train.TrainClickListener;
import com.braravex.zqmf.activity.train.TrainMyActivity;
import com.braravex.zqmf.bean.eventbus.EventMarkOsScreenBean;
import com.braravex.zqmf.views.CommonTopView;
import com.fasterxml.jackson.databind.ObjectMapper;
import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Market account, VIP list, bet order, big data, league filter, train. */
@RunWith(RobolectricTestRunner.class)
public class MarketScreensTest {
  @Before
  public void setUp() {
    // Every test starts from Ui.reset and logs in as user 5; several tests expect 5 back as
    // user_id or target_user_id in the requests.
    Ui.reset();
    Ui.login("5");
  }

  /**
   * The window's whole view tree, which Ui.text flattens into one string.
   */
  private static View root(Activity a) {
    return a.getWindow().getDecorView();
  }

  @Test
  public void myMarketShowsAccountAndFollowedExperts() throws Exception {
    Ui.ok("app/myNewMarket/my_basic", "{\"nick_name\":\"Me\",\"fans_desc\":\"Fans\",\"fans_count\":\"3\","
        + "\"focus_desc\":\"Following\",\"focus_count\":\"4\",\"money\":\"12.5\",\"wallet_money\":\"0\"}");
    Ui.ok("app/myNewMarket/my_attention", "[{\"user_id\":\"88\",\"nick_name\":\"OldWang\",\"ot_type\":1,"
        + "\"zhanji\":\"7 wins\"}]");
    // number 0 opens the first top tab, which shows the account and the followed experts.
    Activity a = Robolectric.buildActivity(MyMarketTwoActivity.class, new Intent().putExtra("number", 0)).setup().get();
    // Waits for both answers, because each request fills a different part of the screen.
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("7 wins") && Ui.text(root(a)).contains("Fans: 3")));
    String shown = Ui.text(root(a));
    // A label and its count appear joined as one text, such as Fans: 3, while the nickname is its
    // own text.
    assertTrue(shown, shown.contains("Me|") && shown.contains("Fans: 3") && shown.contains("Following: 4"));
    assertEquals("5", Ui.sent("myNewMarket/my_basic").getString("user_id"));
    JSONObject list = Ui.sent("myNewMarket/my_attention");
    assertEquals("5", list.getString("user_id"));
    // The followed-experts list asks for page 1 on its first load.
    assertEquals(1, list.getInt("page"));
  }

  /** Consumption: reloading keeps one set of sub-tabs, retry reloads consumption, and the followed tab hides the pager. */
  @Test
  public void myMarketConsumptionRetriesConsumptionAndFollowedTabHidesItsPager() throws Exception {
    // An empty answer is still enough to build the row of sub-tabs.
    Ui.ok("app/myNewMarket/my_consume_list", "{}");
    // number 1 opens the consumption tab instead.
    Activity a = Robolectric.buildActivity(MyMarketTwoActivity.class, new Intent().putExtra("number", 1)).setup().get();
    ViewGroup top = a.findViewById(R.id.tabsview_mymarket);
    ViewGroup sub = a.findViewById(R.id.tabsview_jy);
    assertTrue(TestBackend.await(() -> sub.getChildCount() > 0));
    // Tapping the current tab again reloads it; after two requests the sub-tabs must still number
    // three, not double.
    top.getChildAt(1).performClick();
    assertTrue(TestBackend.await(() -> TestBackend.sent("my_consume_list").size() == 2 && !Ui.text(root(a)).contains("加载中")));
    assertEquals(3, sub.getChildCount());
    // Clears the recorded requests, so the next wait sees only the reload's request.
    TestBackend.reset();
    top.getChildAt(1).performClick();
    assertTrue(TestBackend.await(() -> !TestBackend.sent("my_consume_list").isEmpty() && !Ui.text(root(a)).contains("加载中")));
    TestBackend.reset();
    // Tapping the loading panel retries; it must request the consumption list and not the box
    // list.
    a.findViewById(R.id.loadingview).performClick();
    assertTrue(Ui.awaitSent("myNewMarket/my_consume_list"));
    assertTrue(TestBackend.sent("myNewMarket/my_box_list").isEmpty());
    // Tab 0 is the followed tab, which hides the pager.
    top.getChildAt(0).performClick();
    assertEquals(View.GONE, a.findViewById(R.id.my_market_viewpager).getVisibility());
  }

  @Test
  public void vipLeaderboardRowOpensExpertPage() throws Exception {
    Ui.ok("app/myNewMarket/lb_vip", "{\"title\":\"VIP board\",\"url\":\"\",\"img\":\"\","
        + "\"userlist\":[{\"user_id\":\"88\",\"nick_name\":\"VipPro\",\"ot_type\":2}]}");
    Activity a = Robolectric.buildActivity(RDMarketsVipActivity.class, new Intent().putExtra("titlename", "VIP")).setup().get();
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("VipPro")));
    ListView list = a.findViewById(R.id.listview);
    // Position 1 maps to the only user, so something sits ahead of the rows; ot_type 2 is passed
    // on as the type_state string 2.
    list.performItemClick(null, 1, 1);
    Intent page = Ui.started(a, PersonalHomePageActivity.class);
    assertEquals("88", page.getStringExtra("person_user_id"));
    assertEquals("2", page.getStringExtra("type_state"));
  }

  /** The market's order block opens the left expert's page also while no recommended order is listed. */
  @Test
  public void orderBlockLeftExpertOpensHisPageWithoutOrders() throws Exception {
    // A bare activity hosts the block, so no screen of the app is needed.
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    ShiDanRecommendView block = new ShiDanRecommendView(a);
    // Two experts and no list of recommended orders; the block must still route a tap on its left
    // item.
    block.setData(a, new ObjectMapper().readValue("{\"order_recommend\":{\"order_expert\":{\"expert_txt\":\"Experts\","
        + "\"expert_num\":\"2\",\"experts\":[{\"user_id\":\"88\"},{\"user_id\":\"89\"}]}}}", RDNewmarketsIndexBean.RDNewmarketsBean.class));
    // The left item belongs to the first expert, 88.
    block.findViewById(R.id.left_item_view).performClick();
    assertEquals("88", Ui.started(a, PersonalHomePageActivity.class).getStringExtra("person_user_id"));
  }

  @Test
  public void betOrderShowsExpertWhoCanBeFollowedAndCopied() throws Exception {
    // is_focus 0, so the follow tap is expected to send status add for user 88.
    Ui.ok("app/LaiBetOrder/orderDetail", "{\"id\":\"o7\",\"user_id\":\"88\",\"nick_name\":\"BetKing\",\"is_focus\":\"0\","
        + "\"follow_or_share\":3,\"title\":\"Weekend parlay\",\"each_price\":\"2\"}");
    // The follow endpoint is put through TestBackend with a whole reply, including msg_code,
    // rather than through Ui.ok.
    TestBackend.put("app/MyMarket/getUserGuanZhu", "{\"msg_code\":\"9004\",\"msg\":\"\"}");
    Activity a = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("order_id", "o7")).setup().get();
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("BetKing")));
    assertTrue(Ui.text(root(a)).contains("Weekend parlay"));
    assertEquals("o7", Ui.sent("LaiBetOrder/orderDetail").getString("order_id"));
    // Tapping ll_gz sends the expert's id as gz_user_id.
    a.findViewById(R.id.ll_gz).performClick();
    assertTrue(Ui.awaitSent("MyMarket/getUserGuanZhu"));
    JSONObject follow = Ui.sent("MyMarket/getUserGuanZhu");
    assertEquals("88", follow.getString("gz_user_id"));
    assertEquals("add", follow.getString("status"));
    // The share button opens the follow-confirm screen for the same order id.
    a.findViewById(R.id.tv_order_detail_share).performClick();
    assertEquals("o7", Ui.started(a, OrderFollowConfirmActivity.class).getStringExtra("order_id"));
  }

  /** Recommended orders show expert, play, matches, return and price per row; following one shows its matches, odds and price first. */
  @Test
  public void recommendedOrderRowLeadsToFollowShowingTheOrder() throws Exception {
    // A row template filled by String.format with order id, nickname, title, pass type and top
    // return multiple; the remaining fields are shared by both rows.
    String row = "{\"order_id\":\"%s\",\"nick_name\":\"%s\",\"title\":\"%s\",\"order_type\":\"Jingcai\",\"pass_the_betting\":\"%s\","
        + "\"expected_return_multiple_min\":\"0\",\"expected_return_multiple_max\":\"%s\",\"each_price\":\"2\",\"left_follow_num\":5,"
        + "\"deadline\":\"4102444800\",\"recommend_bonus\":\"120\",\"total_success\":\"7\"}";
    // Two recommended orders; the test follows the second one.
    Ui.ok("app/LaiBetRecommendOrder/index", "{\"followOrder\":[" + String.format(row, "ord9001", "RecLu", "Treble", "3串1", "6.5")
        + "," + String.format(row, "ord9002", "MaxBet", "Sunday double", "2串1", "4.2") + "]}");
    // The confirm screen loads the order detail on its own; the second match of that detail is the
    // one checked on screen.
    Ui.ok("app/LaiBetOrder/orderDetail", "{\"id\":\"ord9002\",\"title\":\"Sunday double\",\"nick_name\":\"MaxBet\",\"each_price\":\"2\","
        + "\"pass_the_betting\":\"2串1\",\"match\":[{\"league_name\":\"EPL\",\"home_name\":\"A\",\"away_name\":\"B\",\"ot_type_name\":\"1X2\","
        + "\"ot\":\"Home\",\"odds\":\"1.5\"},{\"league_name\":\"Liga\",\"home_name\":\"Betis\",\"away_name\":\"Celta\","
        + "\"ot_type_name\":\"1X2\",\"ot\":\"Away\",\"odds\":\"3.1\"}]}");
    Activity a = Robolectric.buildActivity(ShidanRecommendListActivity.class).setup().get();
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("Sunday double")));
    View second = ((ViewGroup) a.findViewById(R.id.listview)).getChildAt(2); // after the list's blank header
    String shown = Ui.text(second);
    // The expected texts follow the row's layout order: expert and record, title and order type,
    // pass type and return, then price and shares left.
    assertTrue(shown, shown.contains("MaxBet|跟单成交|120元|中奖|7次|") && shown.contains("Sunday double|Jingcai|") && shown.contains("过关|2串1|预期回报|4.2倍")
        && shown.contains("每份:|2元|还剩:|5份|立即跟单"));
    // The first load asks for page 1.
    assertEquals(1, Ui.sent("LaiBetRecommendOrder/index").getInt("page"));
    // Taps the follow button inside that row, then builds the started intent into a real confirm
    // screen.
    Ui.tap(second.findViewById(R.id.tv_follow_instant));
    Intent follow = Ui.started(a, OrderFollowConfirmActivity.class);
    Activity confirm = Robolectric.buildActivity(OrderFollowConfirmActivity.class, follow).setup().get();
    // Waits until the detail answer is shown, recognised by the second match's teams.
    assertTrue(TestBackend.await(() -> Ui.text(root(confirm)).contains("Betis VS Celta")));
    shown = Ui.text(root(confirm));
    // The second match row shows its league and teams, the pass type, play and pick, odds, and the
    // price per share.
    assertTrue(shown, shown.contains("Sunday double|MaxBet|") && shown.contains("第2场|Liga  Betis VS Celta|2串1|1X2：Away|赔率 3.1|每份|2元|倍数"));
    assertEquals("ord9002", Ui.sent("LaiBetOrder/orderDetail").getString("order_id"));
    ((TextView) confirm.findViewById(R.id.et_multiple)).setText("3");
    // Multiple 3 was typed above; this taps the view that shows the follow text.
    Ui.tap(root(confirm), "立即跟单");
    assertTrue(Ui.awaitSent("LaiBetOrder/followBet"));
    assertEquals("ord9002", Ui.sent("LaiBetOrder/followBet").getString("order_id"));
    // The multiple is sent exactly as typed.
    assertEquals("3", Ui.sent("LaiBetOrder/followBet").getString("multiple"));
  }

  /** The betting cart shows each chosen option's match, play and odds in its own row. */
  @Test
  public void cartRowsShowMatchPlayAndOdds() throws Exception {
    // Two cart options; the second is the one checked row by row.
    Ui.ok("app/LaiBetApi/getCart", "[{\"league_name\":\"EPL\",\"home_name\":\"A\",\"away_name\":\"B\",\"ot_type_name\":\"1X2\","
        + "\"ot\":\"Home\",\"odds\":\"1.5\"},{\"league_name\":\"Liga\",\"home_name\":\"Betis\",\"away_name\":\"Celta\","
        + "\"ot_type_name\":\"Handicap\",\"ot\":\"Away +1\",\"odds\":\"3.1\"}]");
    // from me must pass through to the getCart request unchanged.
    Activity a = Robolectric.buildActivity(BillCartListActivity.class, new Intent().putExtra("from", "me")).setup().get();
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("Betis VS Celta")));
    // Row 1 holds the second option: league and teams with two spaces between them, play and pick,
    // then odds.
    assertEquals("Liga  Betis VS Celta|Handicap：Away +1|赔率 3.1|",
        Ui.text(((ListView) a.findViewById(R.id.listview)).getChildAt(1)));
    assertEquals("me", Ui.sent("LaiBetApi/getCart").getString("from"));
  }

  @Test
  public void withdrawnOrderCannotBeCopied() throws Exception {
    // order_status 4, with the same follow_or_share 3 as the order that could be copied.
    Ui.ok("app/LaiBetOrder/orderDetail", "{\"id\":\"o8\",\"user_id\":\"88\",\"nick_name\":\"BetKing\","
        + "\"follow_or_share\":3,\"order_status\":4}");
    Activity a = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("order_id", "o8")).setup().get();
    // Waits for the withdrawn label before tapping share.
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("已撤回")));
    a.findViewById(R.id.tv_order_detail_share).performClick();
    // Sharing starts nothing once the order is withdrawn.
    assertNull(Ui.started(a, OrderFollowConfirmActivity.class));
  }

  @Test
  public void expertPageFollowTogglesAndClosesWhenProfileFails() throws Exception {
    // is_focus 1 means the user already follows, so the first tap unfollows.
    Ui.ok("app/myNewMarketV5/user_basic", "{\"user_id\":\"88\",\"user_name\":\"OldWang\",\"is_focus\":\"1\","
        + "\"fans\":{\"k\":\"Fans\",\"v\":\"321\"},\"share\":{}}");
    TestBackend.put("app/MyMarket/getUserGuanZhu", "{\"msg_code\":\"9004\",\"msg\":\"\"}");
    Intent i = new Intent().putExtra("person_user_id", "88");
    Activity a = Robolectric.buildActivity(PersonalHomePageActivity.class, i).setup().get();
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("321")));
    a.findViewById(R.id.fv_gz).performClick();
    // Each follow tap toggles: first del with its toast, then add with its own.
    assertTrue(TestBackend.await(() -> "取消订阅".equals(ShadowToast.getTextOfLatestToast())));
    assertEquals("del", Ui.sent("MyMarket/getUserGuanZhu").getString("status"));
    a.findViewById(R.id.fv_gz).performClick();
    assertTrue(TestBackend.await(() -> "订阅成功".equals(ShadowToast.getTextOfLatestToast())));
    assertEquals("add", Ui.sent("MyMarket/getUserGuanZhu").getString("status"));

    // Replaces the profile answer with a refusal; the same intent then opens a second screen.
    TestBackend.put("app/myNewMarketV5/user_basic", "{\"msg_code\":\"0040\",\"msg\":\"No such user\"}");
    Activity gone = Robolectric.buildActivity(PersonalHomePageActivity.class, i).setup().get();
    // The screen closes itself and toasts the server's msg.
    assertTrue(TestBackend.await(gone::isFinishing));
    assertEquals("No such user", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void bigDataAnalysisSendsTermsAndShowsResult() throws Exception {
    // The path keeps its double slash as written, while sent looks it up without the prefix.
    Ui.ok("app//BigDataV2/analysis_result", "{\"league_id\":\"8\",\"teams_lv\":[{\"lv\":60}],\"teams_text\":\"Home side stronger\"}");
    // The result percentages x1 30, x2 25 and x4 45 appear on screen as win 45, draw 25 and loss
    // 30.
    DataSearchBean bean = new ObjectMapper().readValue("{\"data\":{\"all\":{\"match_count\":\"20\",\"match_per\":\"50\","
        + "\"result_per\":{\"x1\":\"30\",\"x2\":\"25\",\"x4\":\"45\"}}}}", DataSearchBean.class);
    // termsobj and typejson are JSON strings that the screen sends back parsed, as search_terms
    // and search_term_type.
    Intent i = new Intent().putExtra("match_bean", bean).putExtra("termsobj", "{\"odds\":\"1.8\"}").putExtra("typejson", "[\"1\"]");
    Activity a = Robolectric.buildActivity(DataAnalysisActivity.class, i).setup().get();
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("Home side stronger")));
    String shown = Ui.text(root(a));
    assertTrue(shown, shown.contains("胜45%") && shown.contains("平25%") && shown.contains("负30%"));
    JSONObject sent = Ui.sent("BigDataV2/analysis_result");
    assertEquals("1.8", sent.getJSONObject("search_terms").getString("odds"));
    assertEquals("1", sent.getJSONArray("search_term_type").getString(0));
    assertEquals(2, sent.getInt("change_status"));

    String match = "{\"league_name\":\"LigaX\",\"match_time\":\"%s\",\"home_name\":\"%s\",\"score\":\"%s\",\"away_name\":\"%s\"}";
    // Two league matches for the events screen.
    Ui.ok("app//BigDataV2/result_league", "{\"list\":[" + String.format(match, "2026-11-01 20:00", "Reds", "2-1", "Blues") + ","
        + String.format(match, "2026-11-08 20:00", "Greens", "0-0", "Greys") + "]}");
    // Opens the events detail; its intent is the next one the analysis screen started.
    a.findViewById(R.id.data_events_layout).performClick();
    Activity events = Robolectric.buildActivity(DataEventsDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    assertTrue(TestBackend.await(() -> Ui.text(root(events)).contains("Greys")));
    shown = Ui.text(root(events));
    // Each match shows league, time, home, score and away, in that order, one after the other.
    assertTrue(shown, shown.contains("|LigaX|2026-11-01 20:00|Reds|2-1|Blues|LigaX|2026-11-08 20:00|Greens|0-0|Greys|"));
    // The league id comes from the analysis answer, 8.
    assertEquals("8", Ui.sent("BigDataV2/result_league").getString("league_id"));
  }

  /** A search with no result percentages hides the chart, and the analysis still shows. */
  @Test
  public void bigDataAnalysisWithoutResultsHidesTheChart() throws Exception {
    Ui.ok("app//BigDataV2/analysis_result", "{\"league_id\":\"8\",\"teams_lv\":[{\"lv\":60}],\"teams_text\":\"Home side stronger\"}");
    // No data.all, so the chart area is hidden before any answer arrives.
    DataSearchBean bean = new ObjectMapper().readValue("{\"data\":{}}", DataSearchBean.class);
    Intent i = new Intent().putExtra("match_bean", bean).putExtra("termsobj", "{\"odds\":\"1.8\"}").putExtra("typejson", "[\"1\"]");
    Activity a = Robolectric.buildActivity(DataAnalysisActivity.class, i).setup().get();
    // Checked right after setup, without waiting for the backend.
    assertEquals(View.GONE, a.findViewById(R.id.layout_data_big_view).getVisibility());
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("Home side stronger")));
  }

  /** Receives the filter the screen posts. */
  public static class Catcher {
    /**
     * The last filter received; null until the screen posts one.
     */
    public EventMarkOsScreenBean got;

    /**
     * The greenrobot EventBus delivers by the onEvent method name, so renaming it stops delivery.
     */
    public void onEvent(EventMarkOsScreenBean b) {
      got = b;
    }
  }

  @Test
  public void leagueFilterKeepsChosenLeaguesAndPostsSelection() throws Exception {
    // Two leagues with person ids: L1 has p1, L2 has p2 and p3.
    Ui.ok("app/oversea/leagueFilter", "[{\"league_id\":\"L1\",\"league_name\":\"EPL\",\"num\":\"3\",\"person_arr\":[\"p1\"]},"
        + "{\"league_id\":\"L2\",\"league_name\":\"Liga\",\"num\":\"5\",\"person_arr\":[\"p2\",\"p3\"]}]");
    Catcher catcher = new Catcher();
    // Registered before the screen is built and unregistered in finally, so a failing test does
    // not leave it on the default bus.
    EventBus.getDefault().register(catcher);
    try {
      // Starts with L1 already chosen, so the count begins at 1.
      Intent i = new Intent().putExtra("screenBean", new EventMarkOsScreenBean("", new ArrayList<>(Arrays.asList("L1"))));
      Activity a = Robolectric.buildActivity(MarketOScreenActivity.class, i).setup().get();
      assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("Liga(5)")));
      assertTrue(Ui.text(root(a)).contains("|1|"));
      GridView grid = a.findViewById(R.id.gv_league);
      // Select-all sets the count to 2, and pressing it again clears it to 0.
      a.findViewById(R.id.ll_allchoose).performClick();
      assertEquals("2", ((TextView) a.findViewById(R.id.tv_textnum)).getText().toString());
      a.findViewById(R.id.ll_allchoose).performClick();
      assertEquals("0", ((TextView) a.findViewById(R.id.tv_textnum)).getText().toString());
      // Choosing both leagues by grid position brings the count back to 2.
      grid.performItemClick(null, 0, 0);
      grid.performItemClick(null, 1, 1);
      assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("|2|")));
      ((CommonTopView) a.findViewById(R.id.topview)).getRightTextView().performClick();
      // Tapping the top bar's right text posts the selection to the catcher and closes the screen.
      assertNotNull(catcher.got);
      assertEquals(Arrays.asList("L1", "L2"), catcher.got.getLeagueIds());
      // Person ids are the chosen leagues' person_arr joined in league order, as a list string.
      assertEquals("[p1, p2, p3]", catcher.got.getPersonIds());
      assertTrue(a.isFinishing());
    } finally {
      EventBus.getDefault().unregister(catcher);
    }
  }

  @Test
  public void trainItemOpensDealerTrainForMatch() throws Exception {
    Ui.ok("app/zqmf/dealerDetial", "{\"id\":\"d3\",\"nick_name\":\"Dealer A\",\"type_txt\":\"让球\","
        + "\"player_join_num\":\"4\",\"player_num\":\"10\",\"join_type\":\"1\",\"create_time\":\"2024-05-01 10:00\"}");
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // Dealer id d3, match id m9 and index 2 go to the listener, whose onClick starts TrainActivity
    // from host.
    new TrainClickListener(host, "d3", "m9", "2", "").onClick();
    Intent open = Ui.started(host, TrainActivity.class);
    Activity a = Robolectric.buildActivity(TrainActivity.class, open).setup().get();
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("Dealer A")));
    String shown = Ui.text(root(a));
    assertTrue(shown, shown.contains("发起人：|Dealer A|玩法：|让球|报名：|4/10|创建时间：|2024-05-01 10:00"));
    // Neither the raw id nor join_type is shown.
    assertTrue(shown, !shown.contains("d3|") && !shown.contains("|1|"));
    JSONObject sent = Ui.sent("zqmf/dealerDetial");
    assertEquals("d3", sent.getString("dealer_id"));
    assertEquals("m9", sent.getString("match_id"));
    assertEquals(2, sent.getInt("index"));
  }

  @Test
  public void myTrainsListOneLabelledRowPerTrain() throws Exception {
    // The first train has no create_time; only the second row is checked.
    Ui.ok("app/zqmf/myTrain", "[{\"id\":\"t1\",\"nick_name\":\"Coach Lee\",\"type_txt\":\"让球\",\"player_join_num\":\"3\","
        + "\"player_num\":\"10\",\"join_type\":\"1\"},{\"id\":\"t2\",\"nick_name\":\"Coach Kim\",\"type_txt\":\"大小球\","
        + "\"player_join_num\":\"7\",\"player_num\":\"20\",\"join_type\":\"1\",\"create_time\":\"2024-05-02 09:00\"}]");
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // show starts the screen from host, and that intent is then built into a real screen.
    TrainMyActivity.show(host);
    Activity a = Robolectric.buildActivity(TrainMyActivity.class, Ui.started(host, TrainMyActivity.class)).setup().get();
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("Coach Kim")));
    ListView list = a.findViewById(R.id.listview);
    // Row 1 is the second train, and the whole row must be exactly its labelled fields.
    String second = Ui.text(list.getChildAt(1));
    assertTrue(second, second.equals("发起人：|Coach Kim|玩法：|大小球|报名：|7/20|创建时间：|2024-05-02 09:00|"));
    // Own trains are requested for the logged-in user, 5.
    assertEquals("5", Ui.sent("zqmf/myTrain").getString("target_user_id"));
  }
}
