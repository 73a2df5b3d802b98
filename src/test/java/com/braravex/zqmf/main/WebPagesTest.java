/*
 * Checks the in-app web screens by reading what their WebViews were told to load under
 * Robolectric, and by calling the JavaScript objects the screens register, the way a page would.
 * The first test passes a link and title as intent extras, then compares the parameters appended
 * to an outside host's link with those appended to a link under AppIntefaceUrlConfig.ZQMFURL. The
 * game test fires page-finished and the native exit call by hand. The help-list test leaves the
 * first request unanswered, retries through the loading panel and opens an entry. The last test
 * goes from a push given to the main screen, then a bridge message that opens a second page.
 */
package com.braravex.zqmf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.CommonWebViewActivity;
import com.braravex.zqmf.activity.GameWebViewActivity;
import com.braravex.zqmf.activity.GreenHandsActivity;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.bean.PushMatchBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** In-app web pages: the web page screen, the match's H5 game, the newbie help list. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
  @Before
  public void setUp() {
    // Each test begins from TestBackend's reset state; the help-list test relies on there being no
    // answer for its first request.
    TestBackend.reset();
  }

  /**
   * Casts the view with the given id; these screens hold their page in web_myview or
   * welcom_myview.
   */
  private static WebView web(Activity a, int id) {
    return (WebView) a.findViewById(id);
  }

  /** A page opened with a title shows it and loads the link with the app's parameters; only the app's own host gets the tokens. */
  @Test
  public void webPageShowsTitleAndLoadsLinkWithAppParameters() {
    // Stores the forum token and the login token the page may append, so the test can check which
    // links receive them.
    PersonSharePreference.setStringMes(PersonSharePreference.forum_mf_token, "tok9");
    PersonSharePreference.setWinytoken("win5");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
        .putExtra("title", "客服").putExtra("url", "https://chat.example/c?room=1");
    CommonWebViewActivity page = Ui.start(intent);
    assertNotNull(Ui.text(page.getWindow().getDecorView(), "客服"));
    String loaded = shadowOf(web(page, R.id.web_myview)).getLastLoadedUrl();
    // The link already has a query, so the app's parameters follow it after an ampersand.
    assertTrue(loaded, loaded.startsWith("https://chat.example/c?room=1&platform=mofang"));
    // The outside host gets neither of the stored tokens.
    assertTrue(loaded, !loaded.contains("tok9") && !loaded.contains("win5"));
    // A link under the app's own base URL, with no query of its own.
    String own = AppIntefaceUrlConfig.ZQMFURL + "h5/rules.html";
    loaded = shadowOf(web(Ui.start(new Intent(intent).putExtra("url", own)), R.id.web_myview)).getLastLoadedUrl();
    // With no query in the link, the parameters begin with a question mark, and both tokens are
    // added as mf_token and loginToken.
    assertTrue(loaded, loaded.startsWith(own + "?platform=mofang") && loaded.contains("&mf_token=tok9") && loaded.contains("&loginToken=win5"));
  }

  /** The match detail's game entry opens the game, which gets the user's token when the page loads. */
  @Test
  public void matchGameGetsTheUsersToken() throws Exception {
    // The game call later reads the logged-in user id u1 and the stored game token gt7.
    Ui.loggedIn("u1");
    PersonSharePreference.setGametoken("gt7");
    // is_show 1 lets the match detail show its game entry, and that url is what the game screen
    // loads.
    TestBackend.put("app/score/match_base_detail", "{\"msg_code\":\"9004\",\"data\":{\"game\":"
        + "{\"is_show\":\"1\",\"txt\":\"Guess\",\"url\":\"http://game.example/play\"},\"banner\":[]}}");
    Intent open = new Intent(RuntimeEnvironment.getApplication(), ScoreDetailActivity3.class).putExtra("match_id", "m1");
    ScoreDetailActivity3 detail = Ui.start(open);
    View entry = detail.findViewById(R.id.rl_share_auto);
    // Waits for the detail request, then lets its answer reach the screen before the entry's
    // visibility is read.
    assertTrue(TestBackend.await(() -> !TestBackend.sent("score/match_base_detail").isEmpty()));
    Ui.settle();
    assertEquals(View.VISIBLE, entry.getVisibility());
    entry.performClick();
    GameWebViewActivity game = Ui.start(Ui.started(detail, GameWebViewActivity.class));
    WebView web = web(game, R.id.welcom_myview);
    String loaded = shadowOf(web).getLastLoadedUrl();
    // A versionNum parameter is appended to the game link.
    assertTrue(loaded, loaded.startsWith("http://game.example/play?versionNum="));

    // Calls the page-finished callback by hand, because the shadow WebView loads no page; the
    // screen answers by calling the page's getAppToken with user id, game token and an empty third
    // value.
    shadowOf(web).getWebViewClient().onPageFinished(web, loaded);
    assertEquals("javascript: getAppToken('u1','gt7','')", shadowOf(web).getLastLoadedUrl());
    // The object the screen registered for the page under the name native.
    Object js = shadowOf(web).getJavascriptInterface("native");
    // Sleeps past the 500 ms tap window, as Ui.tap does, before calling the exit method.
    Thread.sleep(510);
    java.lang.reflect.Method exit = js.getClass().getMethod("gameExit"); // the page's native.gameExit()
    // Reflection reaches the method without the test naming the interface's class.
    exit.setAccessible(true);
    exit.invoke(js);
    assertTrue(game.isFinishing());
  }

  /** The help list shows each entry station/helpList sends by its title; an entry opens its page; a failure can be retried. */
  @Test
  public void helpListOpensEntryAndRetriesAfterFailure() {
    // No answer is put yet, so the first helpList request fails and the screen shows its failure
    // panel.
    GreenHandsActivity help = Ui.start(new Intent(RuntimeEnvironment.getApplication(), GreenHandsActivity.class));
    assertTrue(TestBackend.await(() -> TestBackend.sent("station/helpList").size() == 1));
    // Put only after the first request, so only the retry receives the two entries.
    TestBackend.put("app/station/helpList", "{\"msg_code\":\"9004\",\"data\":{\"list\":[{\"title\":\"How to read odds\","
        + "\"href\":\"https://help.example/a\"},{\"title\":\"How to follow an order\",\"href\":\"https://help.example/b\"}]}}");
    View failed = Ui.awaitText(help, "加载失败");
    assertNotNull(failed);
    View panel = failed;
    while (!(panel instanceof LoadingView)) panel = (View) panel.getParent();
    panel.performClick(); // "tap to retry"
    ListView list = (ListView) help.findViewById(R.id.listview);
    assertTrue(TestBackend.await(() -> list.getAdapter().getCount() == 2));
    // Exactly one retry was sent after the failed load.
    assertEquals(2, TestBackend.sent("station/helpList").size());
    View root = help.getWindow().getDecorView();
    // A fixed 1080 by 1920 layout makes the list create its row views, so getChildAt(1) finds the
    // second entry.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    View row = list.getChildAt(1);
    assertNotNull(Ui.text(row, "How to follow an order"));
    // No shown text contains a link; rows show titles only.
    assertNull(Ui.text(root, "https://"));
    // Position 1 is the second entry, and its href becomes the url extra of the web page screen it
    // starts.
    list.performItemClick(row, 1, 1);
    Intent page = Ui.started(help, CommonWebViewActivity.class);
    assertEquals("https://help.example/b", page.getStringExtra("url"));
  }

  /**
   * A push's typed link (MainActivity turns 120 into 121) opens the forum page of that type with the
   * link's ids; a page's bet link opens without the statistics name as its title.
   */
  @Test
  public void typedLinkOpensItsForumPageAndBetLinkShowsNoStatisticsName() throws Exception {
    // The forum page's base URL, under which the typed link is opened.
    PersonSharePreference.setStringMes(PersonSharePreference.forum_h5_url, "http://forum.example/h5");
    PushMatchBean push = new PushMatchBean();
    // A type 3 push whose href holds a JSON link; MainActivity reads it from the push_bean extra
    // when it is built.
    push.setPush_type(3);
    push.setHref("{\"link_type\":\"120\",\"jumpInfo\":{\"id\":\"c8\",\"id2\":\"t2\"}}");
    Activity forum = Ui.start(Ui.started(Ui.main(new Intent().putExtra("push_bean", push)), MyWebViewForumActivity.class));
    String loaded = shadowOf(web(forum, R.id.web_myview)).getLastLoadedUrl();
    // The jump info travels as JSON in the jumpInfo query parameter: type 120 comes out as 121, id
    // stays and id2 becomes topic_id.
    JSONObject jump = new JSONObject(Uri.parse(loaded).getQueryParameter("jumpInfo"));
    assertEquals("121", jump.getString("jumpType"));
    assertEquals("c8", jump.getString("id"));
    assertEquals("t2", jump.getString("topic_id"));

    CommonWebViewActivity page = Ui.start(new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
        .putExtra("url", "https://bet.example/home"));
    // The object the screen registered as AndroidBridge; its send takes a JSON message with a
    // handler name and a data string.
    Object bridge = shadowOf(web(page, R.id.web_myview)).getJavascriptInterface("AndroidBridge");
    java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class); // the page's bridge
    send.setAccessible(true);
    // sendMosaicGold with a jump_url inside data, which is itself JSON escaped into a string.
    send.invoke(bridge, "{\"handlerName\":\"sendMosaicGold\",\"data\":\"{\\\"jump_url\\\":\\\"https://bet.example/gold\\\"}\"}");
    // The bridge's work is posted to the main looper; idling runs it, so the second page has been
    // started before it is looked up.
    shadowOf(Looper.getMainLooper()).idle();
    CommonWebViewActivity gold = Ui.start(Ui.started(page, CommonWebViewActivity.class));
    Ui.layout(gold.getWindow().getDecorView());
    // The title bar must not show the statistics name i_go_lai_bet.
    assertNull(Ui.text(gold.getWindow().getDecorView(), "i_go_lai_bet"));
    assertTrue(shadowOf(web(gold, R.id.web_myview)).getLastLoadedUrl().startsWith("https://bet.example/gold"));
  }
}
