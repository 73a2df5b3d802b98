/*
 * Calls ClutterFunction.pageShow from a plain activity and reads the intent it started to see
 * which screen a link opens. A plain address, trimmed, goes to CommonWebViewActivity as the url
 * extra. A JSON jump object picks its screen from link_type or from the id its jumpInfo carries.
 * Empty text, plain words, an empty jumpInfo or an empty link_type start nothing.
 */
package com.braravex.zqmf.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.braravex.zqmf.activity.CommonWebViewActivity;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.bean.AdvertJTBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.TestBackend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ClutterFunction.pageShow: which screen a banner, push or web link (an address or a jump object) opens. */
@RunWith(RobolectricTestRunner.class)
public class PageShowRulesTest {
  /**
   * Started intents are recorded on this activity, and each getNextStartedActivity call takes one
   * off.
   */
  private Activity from;

  @Before
  public void setUp() {
    TestBackend.reset(); // the app keeps the base address in static fields
    from = Robolectric.buildActivity(Activity.class).setup().get();
  }


  /**
   * Returns the intent pageShow started, or null when it started none.
   */
  private Intent open(String href) {
    ClutterFunction.pageShow(from, href);
    return shadowOf(from).getNextStartedActivity();
  }

  private static String screen(Intent i) {
    return i.getComponent().getClassName();
  }

  @Test
  public void anAddressOpensTheWebPage() {
    // The surrounding spaces must be trimmed before the address is passed on as url.
    Intent web = open(" https://static.example/promo.html ");
    assertEquals(CommonWebViewActivity.class.getName(), screen(web));
    assertEquals("https://static.example/promo.html", web.getStringExtra("url"));
    // The six-argument form passes its last flag on as isShowClose; reading with a false default
    // proves the true came from the call.
    ClutterFunction.pageShow(from, "http://static.example/t.html", "Cup", 0, "", true);
    assertEquals(true, shadowOf(from).getNextStartedActivity().getBooleanExtra("isShowClose", false));
  }

  @Test
  public void aJumpObjectOpensTheScreenItNames() {
    // link_type "3" opens the web screen, carrying jumpUrl as jump_url inside an AdvertJTBean
    // extra, even though jumpInfo holds a match_id.
    Intent page = open("{\"link_type\":\"3\",\"jumpUrl\":\"http://static.example/vip\",\"jumpInfo\":{\"match_id\":\"5\"}}");
    assertEquals(CommonWebViewActivity.class.getName(), screen(page));
    assertEquals("http://static.example/vip", ((AdvertJTBean) page.getSerializableExtra("protoBean")).getJump_url());

    // link_type "1" opens match detail with gsm_match_id passed as match_id; the post_id beside it
    // doesn't change the screen.
    Intent match = open("{\"link_type\":\"1\",\"jumpInfo\":{\"gsm_match_id\":\"77\",\"post_id\":\"9\"}}");
    assertEquals(ScoreDetailActivity3.class.getName(), screen(match));
    assertEquals("77", match.getStringExtra("match_id"));
    // Without link_type, an intelligence_id opens the intelligence detail and an other_user_id
    // opens that user's page as person_user_id.
    assertEquals(IntelligenceDetailActivity.class.getName(), screen(open("{\"jumpInfo\":{\"intelligence_id\":\"9\"}}")));
    Intent user = open("{\"jumpInfo\":{\"other_user_id\":\"12\"}}");
    assertEquals(PersonalHomePageActivity.class.getName(), screen(user));
    assertEquals("12", user.getStringExtra("person_user_id"));
  }

  @Test
  public void anythingElseOpensNothing() {
    // A null next intent proves the input started no screen.
    assertNull(open(""));
    assertNull(open("not a link"));
    assertNull(open("{\"jumpInfo\":{}}"));
    assertNull(open("{\"link_type\":\"\"}"));
  }
}
