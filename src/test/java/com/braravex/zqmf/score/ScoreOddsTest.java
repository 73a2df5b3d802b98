/*
 * Covers the odds screens. The detail reply holds a config with one odds module whose data is
 * ODDS, and tapping that module starts OddsActivity, which loads odds/op into its European list.
 * The other tests start OddsActivity through OddsActivity.show with a MatchBaseBean parsed from
 * ScoreAnalysisTest.DETAIL. From there they switch to the Asian (odds/yp) and over/under
 * (odds/dxq) tabs, or open a company's history, whose top-bar button leads to an odds-reading
 * dialog or to a toast, depending on match status.
 */
package com.braravex.zqmf.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.score.OddsActivity;
import com.braravex.zqmf.activity.score.odds.AllOddsDetailActivity;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.TabsView;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The detail's odds module opens the odds screen (odds/op); a company's history takes an odds reading. */
@RunWith(RobolectricTestRunner.class)
public class ScoreOddsTest {
  /**
   * Colour pair reused for the three im_o entries of largemaxarr.
   */
  static final String IM = "{\"maxcolor\":\"#cc0000\",\"mincolor\":\"#009900\"}";
  /**
   * Colour reused for the three swing entries of largemaxarr.
   */
  static final String SW = "{\"color\":\"#333333\"}";
  /**
   * A European-odds payload with a single company. The thirty-company test cuts that company's
   * object out as the text between "[{" and the final "]}" and repeats it, so ODDS must keep
   * ending with that company's object followed by "]}".
   */
  static final String ODDS = "{\"match_time\":1800000000,\"largemaxarr\":{\"im_o1\":" + IM + ",\"im_o2\":" + IM + ",\"im_o3\":" + IM
      + ",\"o4_swing\":" + SW + ",\"o5_swing\":" + SW + ",\"o6_swing\":" + SW + "},\"gaussian_index\":{\"home_win_probability\":\"0.5\"},\"data\":[{\"company\":\"Bet365\","
      + "\"initial\":{\"o1\":1.8,\"o3\":4.2,\"o4\":50,\"o5\":25,\"o6\":25},"
      + "\"immediate\":{\"o1\":1.7,\"o3\":4.5,\"o4\":52,\"o5\":26,\"o6\":22},\"total\":[]}]}";

  @Before
  public void setUp() {
    TestBackend.reset();
    // The detail reply lists the odd_warp module under config and carries that module's data under
    // the same key.
    TestBackend.put("app/zqmf/detail", "{\"msg_code\":\"9004\",\"data\":{\"config\":[{\"id\":2,\"title\":\"指数\","
        + "\"modules\":[{\"key\":\"odd_warp\",\"name\":\"欧赔走势\"}]}],\"odd_warp\":" + ODDS + "}}");
    // substring(1) drops the opening brace of ODDS, so msg_code joins the same object as its first
    // key.
    TestBackend.put("app/odds/op", "{\"msg_code\":\"9004\"," + ODDS.substring(1));
  }

  @Test
  public void oddsModuleOpensEuropeanOdds() throws Exception {
    ScoreDetailActivity3 detail = Screens.openDetail(ScoreAnalysisTest.DETAIL);
    RecyclerView modules = detail.findViewById(R.id.recycler_view);
    // Waits for the module title, since the detail loads asynchronously.
    TestBackend.await(() -> Screens.rowsText(modules).contains("欧赔走势"));
    // Row 1 of the laid-out RecyclerView is the odds module's row.
    Screens.rows(modules).get(1).findViewById(R.id.ll_odds_item).performClick();
    Intent next = shadowOf(detail).getNextStartedActivity();
    assertEquals(OddsActivity.class.getName(), next.getComponent().getClassName());

    OddsActivity odds = Robolectric.buildActivity(OddsActivity.class, next).setup().get();
    ListView companies = Screens.find(odds.findViewById(R.id.europeodds_view), ListView.class);
    TestBackend.await(() -> Screens.text(companies).contains("Bet365"));
    String shown = Screens.text(companies);
    // The initial odds o1 and o3 are shown, then o4 to o6 as percentages with one decimal, so 50
    // reads "50.0%".
    assertTrue(shown, shown.contains("Bet365  1.8  4.2  50.0%/25.0%/25.0%"));
    assertTrue(shown, shown.contains("1.7  4.5  52.0%/26.0%/22.0%"));
    // The odds request names the match under matchid rather than match_id.
    assertEquals("77", new JSONObject(TestBackend.sent("/odds/op").get(0).form.get("data")).getString("matchid"));
  }

  /** The odds screen of match 77 in state status, then the first company's odds history. */
  private static AllOddsDetailActivity companyHistory(String status) throws Exception {
    Screens.logIn("501");
    // Only the status value in the detail JSON is swapped, so the same match 77 can be tested as
    // status 1 or status 2.
    MatchBaseBean match = new ObjectMapper().readValue(ScoreAnalysisTest.DETAIL.replace("\"status\":\"1\"", "\"status\":\"" + status + "\""), MatchBaseBean.class);
    // intentOf captures the Intent that show builds from a plain activity, and that Intent starts
    // OddsActivity with the parsed match.
    OddsActivity odds = Robolectric.buildActivity(OddsActivity.class, Screens.intentOf(a -> OddsActivity.show(a, match))).setup().get();
    ListView companies = Screens.find(odds.findViewById(R.id.europeodds_view), ListView.class);
    TestBackend.await(() -> Screens.text(companies).contains("Bet365"));
    // Child 1 of the company list is the row of the single company in ODDS.
    companies.performItemClick(companies.getChildAt(1), 1, 1);
    Intent history = shadowOf(odds).getNextStartedActivity();
    assertEquals(AllOddsDetailActivity.class.getName(), history.getComponent().getClassName());
    AllOddsDetailActivity screen = Robolectric.buildActivity(AllOddsDetailActivity.class, history).setup().get();
    ((CommonTopView) screen.findViewById(R.id.topview)).getRightTextView().performClick();
    return screen;
  }

  @Test
  public void oddsReadingIsPostedFromCompanyHistory() throws Exception {
    // Success reply for the reading post, registered before the dialog can submit.
    TestBackend.put("app/OddsAnalyze/addAnalyze", "{\"msg_code\":\"9004\",\"data\":\"\"}");
    // Status 1 is the state the score list shows as not started ("VS"), so the dialog opens.
    companyHistory("1");
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.content_edit)).setText("Home odds falling");
    dialog.findViewById(R.id.tv_submet).performClick();
    TestBackend.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
    JSONObject sent = new JSONObject(TestBackend.sent("/OddsAnalyze/addAnalyze").get(0).form.get("data"));
    assertEquals("77", sent.getString("match_id"));
    // The spaces typed into the reading come back as "+", the form encoding of a space.
    assertEquals("Home+odds+falling", sent.getString("content"));
    assertEquals("501", sent.getString("user_id"));
  }

  @Test
  public void finishedMatchTakesNoOddsReading() throws Exception {
    // Status 2 is the state the score list marks as finished, so a toast is shown instead of a
    // dialog.
    companyHistory("2");
    assertEquals("比赛已经结束，不能发表解读", ShadowToast.getTextOfLatestToast());
    // No dialog was shown during this test, so the latest dialog is null.
    assertNull(ShadowDialog.getLatestDialog());
  }

  /**
   * With a list of 30 European companies above them, the tabs stay on screen; the Asian and over/under tabs list
   * each company with its initial odds and, under them, its immediate odds.
   */
  @Test
  public void asianAndOverUnderTabsListCompanies() throws Exception {
    // Cuts out the single company object: from the "{" after "[" up to, but not including, the
    // closing "]}".
    String company = ODDS.substring(ODDS.indexOf("[{") + 1, ODDS.length() - 2);
    // Thirty copies named Co0 to Co29, joined with commas, make the European list long enough to
    // test whether the tabs stay on screen.
    String many = IntStream.range(0, 30).mapToObj(i -> company.replace("Bet365", "Co" + i)).collect(Collectors.joining(","));
    TestBackend.put("app/odds/op", "{\"msg_code\":\"9004\"," + ODDS.replace(company, many).substring(1));
    // Two companies for the Asian tab, with the handicap o2 given as a quoted string.
    String two = "[{\"company\":\"Bet365\",\"initial\":{\"o1\":0.9,\"o2\":\"0.5\",\"o3\":0.95},\"immediate\":{\"o1\":0.85,\"o2\":\"0.75\",\"o3\":1.0}},"
        + "{\"company\":\"Macau\",\"initial\":{\"o1\":0.8,\"o2\":\"0.5\",\"o3\":1.05},\"immediate\":{\"o1\":0.82,\"o2\":\"0.25\",\"o3\":1.02}}]";
    TestBackend.put("app/odds/yp", "{\"msg_code\":\"9004\",\"match_time\":1800000000,\"data\":" + two + "}");
    // Replacing the quoted "0. prefix turns each o2 (0.5, 0.75, 0.5, 0.25) into 2.5, 2.75, 2.5 and
    // 2.25 for over/under. The unquoted o1 and o3 numbers stay as they are.
    TestBackend.put("app/odds/dxq", "{\"msg_code\":\"9004\",\"match_time\":1800000000,\"data\":" + two.replace("\"0.", "\"2.") + "}");
    MatchBaseBean match = new ObjectMapper().readValue(ScoreAnalysisTest.DETAIL, MatchBaseBean.class);
    OddsActivity odds = Robolectric.buildActivity(OddsActivity.class, Screens.intentOf(a -> OddsActivity.show(a, match))).setup().get();
    ViewGroup tabs = Screens.find(odds.getWindow().getDecorView(), TabsView.class);
    // "Co2" appears once the long European list has loaded and been laid out.
    TestBackend.await(() -> Screens.text(odds).contains("Co2"));
    int[] at = new int[2];
    tabs.getLocationInWindow(at);
    // The tabs need a height greater than zero, and their bottom edge must not pass the 1920 px
    // screen height that Screens.text lays the page out at.
    assertTrue(at[1] + " " + tabs.getHeight(), tabs.getHeight() > 0 && at[1] + tabs.getHeight() <= 1920);
    tabs.getChildAt(1).performClick();
    TestBackend.await(() -> Screens.text(odds).contains("Macau"));
    // Each row shows its initial odds, then, after a newline, its immediate odds, with the numbers
    // separated by two spaces.
    assertTrue(Screens.text(odds), Screens.text(odds).contains("|Macau  0.8  0.5  1.05\n  0.82  0.25  1.02"));
    tabs.getChildAt(2).performClick();
    TestBackend.await(() -> Screens.text(odds).contains("Macau  0.8  2.5"));
    assertTrue(Screens.text(odds), Screens.text(odds).contains("|Macau  0.8  2.5  1.05\n  0.82  2.25  1.02"));
    // The over/under request also sends the match id as matchid.
    assertEquals("77", new JSONObject(TestBackend.sent("/odds/dxq").get(0).form.get("data")).getString("matchid"));
  }

  /** An over/under reply whose data is null shows no data; opening the tab again asks again. */
  @Test
  public void overUnderTabWithNullDataOpensAgain() throws Exception {
    // A reply whose data is null, which the over/under tab must show as empty.
    TestBackend.put("app/odds/dxq", "{\"msg_code\":\"9004\",\"match_time\":1800000000,\"data\":null}");
    MatchBaseBean match = new ObjectMapper().readValue(ScoreAnalysisTest.DETAIL, MatchBaseBean.class);
    OddsActivity odds = Robolectric.buildActivity(OddsActivity.class, Screens.intentOf(a -> OddsActivity.show(a, match))).setup().get();
    ViewGroup tabs = Screens.find(odds.getWindow().getDecorView(), TabsView.class);
    TestBackend.await(() -> Screens.text(odds).contains("Bet365"));
    tabs.getChildAt(2).performClick();
    View sizes = odds.findViewById(R.id.sizeodds_view);
    TestBackend.await(() -> Screens.text(sizes).contains("暂无数据"));
    // Moving to the European tab and back to over/under must request odds/dxq a second time.
    tabs.getChildAt(0).performClick();
    tabs.getChildAt(2).performClick();
    assertEquals(View.VISIBLE, sizes.getVisibility());
    // The second request shows that the null reply was not kept as loaded data, and the empty
    // message shows again with the view still visible.
    assertTrue(Screens.text(sizes), TestBackend.await(() -> TestBackend.sent("/odds/dxq").size() == 2 && Screens.text(sizes).contains("暂无数据")));
  }
}
