/*
 * Follows the app start using TestBackend replies. LaunchActivity sends score/version. A user with
 * no saved first entry gets the welcome web page, whose Enter handler starts MainActivity and
 * saves first entry as 1. A returning user goes straight to MainActivity, and an is_lock of 1
 * leads to ErrorUserActivity instead. The first test also checks request contents, including an
 * MD5 sign built from the salt for the server time's day of month.
 */
package com.braravex.zqmf.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import backend.BackendStandIn;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.ErrorUserActivity;
import com.braravex.zqmf.activity.LaunchActivity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.WelcomWebViewActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start, from the launcher through the guide to the home tab, and its branches. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  /**
   * %s fills in is_lock: "0" lets the start go on, while "1" leads to the error screen.
   */
  private static final String VERSION =
      "{\"msg_code\":\"9004\",\"is_lock\":\"%s\",\"data\":{\"android\":{\"version\":\"\",\"force\":\"0\"}}}";

  @Before
  public void setUp() {
    TestBackend.reset();
    // the privacy agreement was accepted (PrivacyDialogTest)
    PersonSharePreference.setFlag(PersonSharePreference.USER_ARGEEMENT_BOOLEAN, true);
  }

  @Test
  public void newUserGoesThroughTheGuideToTheFilledHomeTab() throws Exception {
    StringBuilder salts = new StringBuilder();
    // Thirty-one salts, salt1 to salt31, one per day of the month, separated by commas.
    for (int d = 1; d <= 31; d++) salts.append(d == 1 ? "" : ",").append("\"salt").append(d).append('"');
    // server_time is in seconds; the salt used is the one for that time's day of month.
    TestBackend.put("app/user/GetSalt", "{\"msg_code\":\"9004\",\"server_time\":1700000000,\"data\":[" + salts + "]}");
    TestBackend.put("app/Station/getTagInfo", "{\"msg_code\":\"9004\",\"data\":[{\"tag_name\":\"英超\"}]}");
    TestBackend.put("app/Common/getFiexd", "{\"msg_code\":\"9004\",\"data\":{\"androidIsShowAdv\":\"1\"}}");
    TestBackend.put("app/score/version", String.format(VERSION, "0"));
    TestBackend.put("app/IndexV5/dynamic", "{\"msg_code\":\"9004\",\"data\":{\"advertising\":[],"
        + "\"entrance\":[{\"title\":\"专家榜\"}],\"ad_img\":{\"ad_is_show\":\"0\"},"
        + "\"rank_menu\":[{\"id\":\"JC\",\"name\":\"足球竞彩\"}],\"official_recommend\":{\"list\":[{"
        + "\"user_info\":{\"user_id\":\"31\",\"nick_name\":\"老刘看球\"},"
        + "\"box_info\":{\"box_id\":\"2684\",\"box_desc\":\"仙人指路\",\"money\":\"28\"},"
        + "\"match_info\":{\"league_name\":\"英超\",\"home_name\":\"曼联\",\"away_name\":\"切尔西\"}}]}}}");

    // No first entry has been saved, so the launcher must go to the guide.
    Intent guide = nextStarted(Robolectric.buildActivity(LaunchActivity.class).setup().get());
    assertEquals(WelcomWebViewActivity.class.getName(), guide.getComponent().getClassName());
    WelcomWebViewActivity cover = Robolectric.buildActivity(WelcomWebViewActivity.class, guide).setup().get();
    WebView web = cover.findViewById(R.id.welcom_myview);
    assertEquals("file:///android_asset/cover/index.html", shadowOf(web).getLastLoadedUrl());
    // the page's Enter button calls wst.closeCoverView(1); the JVM host runs no JavaScript
    ((WelcomWebViewActivity.WebAppInterface) shadowOf(web).getJavascriptInterface("wst")).closeCoverView(1);
    // closeCoverView(1) starts the home screen and saves first entry as 1.
    Intent home = shadowOf(cover).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    assertEquals(1, PersonSharePreference.firstEnter());

    MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
    // The home tab fills asynchronously, so this waits for a home team name from the
    // IndexV5/dynamic recommendation.
    assertTrue(TestBackend.await(() -> shown(main).contains("曼联")));
    List<String> texts = shown(main);
    // "¥28" checks that money "28" is shown with a currency sign.
    for (String s : new String[] {"专家榜", "足球竞彩", "老刘看球", "仙人指路", "切尔西", "¥28"}) {
      assertTrue(s + " in " + texts, texts.contains(s));
    }

    JSONObject tags = data(TestBackend.sent("app/Station/getTagInfo").get(0));
    // Tag info is requested with type 2 and a limit of Integer.MAX_VALUE.
    assertEquals(2, tags.getInt("type"));
    assertEquals(Integer.MAX_VALUE, tags.getInt("limit"));
    // The version request must carry an idfa key.
    assertTrue(data(TestBackend.sent("app/score/version").get(0)).has("idfa"));
    // once GetSalt has answered, requests are signed with the salt of the server time's day of month
    String salt = "salt" + Integer.parseInt(new SimpleDateFormat("dd").format(new Date(1700000000000L)));
    // The expected sign is the MD5 of salt + data + salt in lowercase hex. The day is taken from
    // 1700000000000 ms with SimpleDateFormat in the JVM's default time zone.
    BackendStandIn.Request dynamic = TestBackend.sent("app/IndexV5/dynamic").get(0);
    assertEquals(md5(salt + dynamic.form.get("data") + salt), dynamic.form.get("sign"));
  }

  @Test
  public void returningUserGoesStraightHomeEvenWhenTheBackendFails() {
    // A saved first entry of 1 marks a returning user.
    PersonSharePreference.savefirstEnter(1);
    LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    Intent home = nextStarted(launch);
    assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    assertTrue(launch.isFinishing());
    // Exactly one version request is sent, even though no reply is registered for it.
    assertEquals(1, TestBackend.sent("app/score/version").size());
  }

  @Test
  public void lockedUserGetsTheErrorScreenInsteadOfTheApp() {
    TestBackend.put("app/score/version", String.format(VERSION, "1"));
    LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    Intent next = nextStarted(launch);
    assertEquals(ErrorUserActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(launch.isFinishing());
    // The launcher starts nothing after the error screen.
    assertNull(shadowOf(launch).getNextStartedActivity());
    ErrorUserActivity error = Robolectric.buildActivity(ErrorUserActivity.class, next).setup().get();
    assertEquals(error.getString(R.string.error_user_locked),
        ((TextView) error.findViewById(R.id.tv_error_user)).getText().toString());
  }

  /**
   * Waits until the activity starts something; the assignment inside the condition keeps that
   * intent, and the test fails if the wait ends without one.
   */
  private static Intent nextStarted(Activity a) {
    Intent[] next = new Intent[1];
    assertTrue(TestBackend.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null));
    assertNotNull(next[0]);
    return next[0];
  }

  private static JSONObject data(BackendStandIn.Request r) throws Exception {
    return new JSONObject(r.form.get("data"));
  }

  /**
   * %032x pads the hex with leading zeros to 32 digits, and signum 1 makes BigInteger read the
   * digest as a positive number.
   */
  private static String md5(String s) throws Exception {
    byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
    return String.format("%032x", new BigInteger(1, d));
  }

  /** The texts the screen shows after a layout pass at phone size. */
  private static List<String> shown(Activity a) {
    View root = a.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    List<String> out = new ArrayList<>();
    collect(root, out);
    return out;
  }

  /**
   * Unlike Screens.collect, this keeps TextViews with empty text, so the list can hold empty
   * strings. The callers only test contains, so those entries do no harm.
   */
  private static void collect(View v, List<String> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
  }
}
