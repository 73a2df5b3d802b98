/*
 * Drives MainActivity's home tab against canned backend replies and checks what each reply puts on
 * screen or starts. The areas covered are the feed from IndexV5/dynamic and IndexV5/officialBox,
 * the customer-service icon from Common/getFiexd, the daily coupon and newcomer pop-ups, the
 * member-picks banner, and the station posts screen. setUp resets the backend, and each test
 * registers its replies before creating the activity. Because the replies are handled
 * asynchronously, the tests poll with TestBackend.await instead of asserting right after start-up.
 */
package com.braravex.zqmf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.IntelligenceActivity;
import com.braravex.zqmf.activity.mine.AccountCouponActivity;
import com.braravex.zqmf.activity.mine.MyMessageActivity;
import com.braravex.zqmf.views.MyIndexdailog;
import com.braravex.zqmf.views.MyNewHomeDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.view.View;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.CommonWebViewActivity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.db.DataResourceTools;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.tool.myview.pullrefresh.PullToRefreshListView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home tab (the default one): feed, pop-ups, customer service, member picks, my station. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
  @Before
  public void setUp() {
    TestBackend.reset();
  }

  /** The home feed shows the boxes IndexV5/dynamic sends; a row's expert opens their home page. */
  @Test
  public void homeFeedShowsBoxesAndOpensTheExpert() {
    // A single official-recommend entry. Its nick_name is the text the test waits for, and its
    // user_id names the expert whose page the row opens.
    TestBackend.put("app/IndexV5/dynamic", "{\"msg_code\":\"9004\",\"data\":{\"official_recommend\":{\"list\":["
        + "{\"user_info\":{\"user_id\":\"u9\",\"nick_name\":\"Expert Nine\",\"summary\":\"Ten wins\"},"
        + "\"box_info\":{\"box_id\":\"2684\",\"box_desc\":\"Safe pick\",\"money\":\"233\"}}]}}}");
    MainActivity main = Ui.main(null);
    View name = Ui.awaitText(main, "Expert Nine");
    assertNotNull(name);
    // The click goes to the row's ll_user child. The assertion only checks that an intent for
    // PersonalHomePageActivity was started.
    Ui.row(name).findViewById(R.id.ll_user).performClick();
    Intent home = Ui.started(main, PersonalHomePageActivity.class);
    assertNotNull(home);
  }

  /** With no official picks, the boxes of the ranking tab picked still fill the feed. */
  @Test
  public void rankingTabFillsTheFeedWithoutOfficialPicks() {
    PersonSharePreference.saveAndroidShow("1"); // as the fixed config (getFiexd) stores it
    // Official picks, adverts and entrances are empty and rank_menu has two tabs. Any box rows in
    // the list must therefore come from the officialBox reply once the "Asian" tab is chosen.
    TestBackend.put("app/IndexV5/dynamic", "{\"msg_code\":\"9004\",\"data\":{\"advertising\":[],\"entrance\":[],"
        + "\"ad_img\":{\"ad_is_show\":\"0\"},\"official_recommend\":{\"list\":[]},"
        + "\"rank_menu\":[{\"id\":\"JC\",\"name\":\"Lottery\"},{\"id\":\"YP\",\"name\":\"Asian\"}]}}");
    TestBackend.put("app/IndexV5/officialBox", "{\"msg_code\":\"9004\",\"data\":["
        + "{\"user_info\":{\"user_id\":\"u1\",\"nick_name\":\"Expert One\"},\"box_info\":{\"box_id\":\"1\"}},"
        + "{\"user_info\":{\"user_id\":\"u2\",\"nick_name\":\"Expert Two\"},\"box_info\":{\"box_id\":\"2\"}}]}");
    MainActivity main = Ui.main(null);
    Ui.tap(Ui.awaitText(main, "Asian"));
    View root = main.getWindow().getDecorView();
    ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_pull_refresh)).getRefreshableView();
    // The list only creates child views after a measure and layout pass, so each poll lays out the
    // decor at 1080x1920 before counting. Three children means the header plus one row for each of
    // the two boxes in the officialBox reply.
    assertTrue(TestBackend.await(() -> {
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 1920);
      return list.getChildCount() == 3 // the header, then the two boxes
          && Ui.text(list.getChildAt(1), "Expert One") != null && Ui.text(list.getChildAt(2), "Expert Two") != null;
    }));
  }

  /** With the fixed config's customer icon on, the icon opens the chat page. */
  @Test
  public void customerServiceIconOpensChat() {
    TestBackend.put("app/Common/getFiexd", "{\"msg_code\":\"9004\",\"data\":{\"com100_chat_link\":"
        + "\"https://chat.example/c\",\"new_customer_icon\":{\"show_icon_link\":1,\"market_tips\":\"Ask us\"}}}");
    ActivityController<MainActivity> ctl = Ui.mainCtl(null);
    MainActivity main = ctl.pause().stop().restart().start().resume().get(); // the user comes back to the app
    // The test waits until the stored fixed-config bean holds the chat link from the reply, so the
    // icon's state is read only after the config has arrived.
    assertTrue(TestBackend.await(() -> DataResourceTools.getInst().getFiexdBean() != null
        && "https://chat.example/c".equals(DataResourceTools.getInst().getFiexdBean().getCom100_chat_link())));
    // Tab index 3 is selected before ivService is read; on that tab the icon must be visible and
    // show the reply's market_tips text.
    View tab3 = main.findViewById(android.R.id.tabs);
    ((android.widget.TabWidget) tab3).getChildAt(3).performClick();
    View icon = main.findViewById(R.id.ivService);
    assertEquals(View.VISIBLE, icon.getVisibility());
    assertNotNull(Ui.awaitText(main, "Ask us")); // the tip for the ranking tab
    icon.performClick();
    Intent chat = Ui.started(main, CommonWebViewActivity.class);
    assertNotNull(chat);
    // The link is matched against the extras' string form, so the check does not depend on the
    // extra's key.
    assertTrue(chat.getExtras().toString().contains("https://chat.example/c"));
  }

  /** The daily pop-up lists a coupon; tapping it claims it and opens the coupon list. */
  @Test
  public void dailyPopupClaimsCoupon() throws Exception {
    // Logs in u1 before MainActivity starts, so the pop-up and the coupon claim run for a
    // logged-in user.
    Ui.loggedIn("u1");
    // One coupon entry: its id c5 must come back as coupon_id in the claim, and duration 3 feeds
    // the remaining-days label checked below.
    TestBackend.put("app/Popups/index", "{\"msg_code\":\"9004\",\"data\":{\"info\":{\"show\":\"1\","
        + "\"back_color\":\"#ffffff\",\"content\":[{\"popups_type\":1,\"id\":\"c5\",\"is_ling\":0,"
        + "\"title\":\"Ten off\",\"money\":\"10\",\"duration\":\"3\",\"type\":\"100\"}]}}}");
    TestBackend.put("app/Popups/get_coupon", "{\"msg_code\":\"9004\",\"data\":{}}");
    MainActivity main = Ui.main(null);
    View guide = main.findViewById(R.id.im_xinshou); // the first-run guide; tapping it lets the pop-up show
    // The guide is clicked again on every poll because the Popups/index reply may arrive after an
    // earlier click; polling stops as soon as the latest dialog is a MyIndexdailog.
    assertTrue(TestBackend.await(() -> {
      guide.performClick();
      return ShadowDialog.getLatestDialog() instanceof MyIndexdailog;
    }));
    Dialog popup = ShadowDialog.getLatestDialog();
    View title = Ui.text(popup.getWindow().getDecorView(), "Ten off");
    assertNotNull(title);
    assertNotNull(Ui.text(Ui.row(title), "剩余3天"));
    // Tapping the row must send Popups/get_coupon with coupon_id c5 and type "1" (the entry's own
    // type field is "100"), then open AccountCouponActivity. The start is awaited because the
    // claim reply is handled asynchronously.
    Ui.row(title).performClick();
    assertNotNull(Ui.awaitStarted(main, AccountCouponActivity.class));
    assertEquals("c5", Ui.sentField("Popups/get_coupon", "coupon_id"));
    assertEquals("1", Ui.sentField("Popups/get_coupon", "type"));
    assertTrue(ShadowToast.showedToast("领取成功"));
  }

  /** The newcomer pop-up (IndexV5/popUpDd) shows once a day and its button opens its page. */
  @Test
  public void newcomerPopupOpensItsPageOncePerDay() {
    // img is empty and content holds the link that the ivOpen button must open in
    // CommonWebViewActivity.
    TestBackend.put("app/IndexV5/popUpDd", "{\"msg_code\":\"9004\",\"data\":{\"img\":\"\","
        + "\"content\":\"https://promo.example/new\"}}");
    MainActivity main = Ui.main(null);
    assertTrue(TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof MyNewHomeDialog));
    Dialog popup = ShadowDialog.getLatestDialog();
    popup.findViewById(R.id.ivOpen).performClick();
    // The dialog must already be dismissed right after the click, before the web page is awaited.
    assertFalse(popup.isShowing());
    Intent page = Ui.awaitStarted(main, CommonWebViewActivity.class);
    assertNotNull(page);
    assertTrue(page.getExtras().toString().contains("https://promo.example/new"));

    // A second MainActivity is created in the same test after the backend reset. Once
    // IndexV5/dynamic has been requested, no popUpDd request may appear, because the pop-up was
    // already shown today.
    TestBackend.reset();
    Ui.main(null);
    TestBackend.await(() -> TestBackend.sent("IndexV5/dynamic").size() > 0);
    assertTrue(TestBackend.sent("IndexV5/popUpDd").isEmpty());
  }

  /** A logged-in user with new member picks sees the banner, which opens the picks. */
  @Test
  public void memberBannerOpensRecommendations() {
    Ui.loggedIn("u1");
    // num 3 is the count the banner must show in tvMemberNumber. Clicking the banner opens
    // MyMessageActivity, which must request page "1" of recommend/getList.
    TestBackend.put("app/recommend/getRedDot", "{\"msg_code\":\"9004\",\"data\":{\"num\":3}}");
    TestBackend.put("app/recommend/getList", "{\"msg_code\":\"9004\",\"data\":{\"box_info\":["
        + "{\"nick_name\":\"Member Pick\",\"home_name\":\"Reds\",\"away_name\":\"Blues\"}],"
        + "\"official_box\":[],\"channels\":[]}}");
    MainActivity main = Ui.main(null);
    TextView count = (TextView) main.findViewById(R.id.tvMemberNumber);
    assertTrue(TestBackend.await(() -> "3".equals(count.getText().toString())));
    assertEquals(View.VISIBLE, main.findViewById(R.id.llNewMember).getVisibility());
    main.findViewById(R.id.llNewMember).performClick();
    Activity picks = Ui.start(Ui.started(main, MyMessageActivity.class));
    assertNotNull(Ui.awaitText(picks, "Member Pick"));
    assertEquals("1", Ui.sentField("recommend/getList", "page"));
  }

  /** "My station" in the home header asks a logged-out user to log in first, else opens the station's posts, paged on pull-up. */
  @Test
  public void myStationNeedsLogin() throws Exception {
    // rank_menu has one entry so the header has data. The logged-out click is retried inside the
    // poll until LoginActivity is started.
    TestBackend.put("app/IndexV5/dynamic", "{\"msg_code\":\"9004\",\"data\":{\"rank_menu\":[{\"id\":\"1\"}]}}");
    MainActivity main = Ui.main(null);
    View station = main.findViewById(R.id.rl_station);
    assertTrue(TestBackend.await(() -> {
      station.performClick(); // the header answers once its data is in
      return Ui.started(main, LoginActivity.class) != null;
    }));
    // The logged-out click must start only the login screen, not the posts screen as well.
    assertNull(Ui.started(main, IntelligenceActivity.class));

    Ui.loggedIn("u1");
    // p2 carries every field the row checks below, while p1 has no author or time.
    TestBackend.put("app/newStation/intelligence", "{\"msg_code\":\"9004\",\"data\":["
        + "{\"id\":\"p1\",\"title\":\"Cup tip\",\"price\":\"0\",\"home_name\":\"Hull\",\"away_name\":\"Bury\"},"
        + "{\"id\":\"p2\",\"title\":\"Derby tip\",\"user_name\":\"OldWang\",\"create_time\":\"2024-01-01 10:00\","
        + "\"price\":\"8\",\"is_look\":\"1\",\"home_name\":\"Derby\",\"away_name\":\"Leeds\"}]}");
    station.performClick();
    Intent open = Ui.started(main, IntelligenceActivity.class);
    assertNotNull(open);
    Activity posts = Ui.start(open);
    View root = posts.getWindow().getDecorView();
    android.widget.ListView list = ((com.tool.myview.pullrefresh.PullToRefreshListView) posts.findViewById(R.id.listview)).getRefreshableView();
    assertTrue(TestBackend.await(() -> com.braravex.zqmf.market.Ui.text(root).contains("Derby tip") && list.getChildCount() == 2));
    // The expected texts come from p2: the home and away names joined by VS, user_name and
    // create_time joined by two spaces, and the price 8 after its label.
    for (String shown : new String[] {"Derby tip", "Derby VS Leeds", "OldWang  2024-01-01 10:00", "价格：8", "已解锁"}) {
      assertNotNull(shown, com.braravex.zqmf.market.Ui.withText(list.getChildAt(1), shown));
    }
    assertFalse(com.braravex.zqmf.market.Ui.text(list.getChildAt(0)).contains("null")); // a post without author or time
    // The touch sequence is a down at y 900, moves to 600 and 300, and an up at 300, all at x 500
    // with the same timestamp t. That 600 px upward drag is the pull-up that should load the next
    // page.
    long t = android.os.SystemClock.uptimeMillis();
    for (int[] e : new int[][] {{android.view.MotionEvent.ACTION_DOWN, 900}, {android.view.MotionEvent.ACTION_MOVE, 600},
        {android.view.MotionEvent.ACTION_MOVE, 300}, {android.view.MotionEvent.ACTION_UP, 300}}) {
      posts.findViewById(R.id.listview).dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, e[0], 500, e[1], 0));
    }
    // A second intelligence request counts as the next-page load; its data form field is parsed as
    // JSON and must carry page "2".
    assertTrue(TestBackend.await(() -> TestBackend.sent("newStation/intelligence").size() == 2));
    assertEquals("2", new org.json.JSONObject(TestBackend.sent("newStation/intelligence").get(1).form.get("data")).optString("page"));
  }
}
