/*
 * Drives the Magic tab list and the analysis pay dialog against canned TestBackend replies. The
 * list test stubs app/zqmf/index, opens MainActivity on tab 1 and waits until the last row shows.
 * It then checks how plain and Gaussian rows render and taps the first data row. The pay tests
 * share buy(), which logs in, shows the dialog on a bare Activity and taps Buy. Each pay test then
 * reads the form posted to the backend and the latest toast.
 */
package com.braravex.zqmf.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.PayMagicDialog;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.score.bean.PayMagicDialogBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.fragment.MagicClubFragment;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Magic tab's prediction list (zqmf/index) and paying for a match's analysis. */
@RunWith(RobolectricTestRunner.class)
public class MagicTest {
  @Before
  public void setUp() {
    TestBackend.reset();
  }

  /** Also the index rule: Gaussian fractions are shown as whole percents, plain favourites as given. */
  @Test
  public void magicTabListsPredictionsAndOpensMatch() throws Exception {
    // Row one is a plain favourite pair, 61 against 39. Row two has is_gs "1" and Gaussian
    // fractions 0.456 and 0.3.
    TestBackend.put("app/zqmf/index", "{\"msg_code\":\"9004\",\"data\":["
        + "{\"gsm_match_id\":\"77\",\"match_number\":\"001\",\"league_name\":\"LigaX\",\"distime\":\"20:00\","
        + "\"home_team_name\":\"Reds\",\"away_team_name\":\"Blues\",\"home_fav\":\"61\",\"away_fav\":\"39\"},"
        + "{\"gsm_match_id\":\"78\",\"home_team_name\":\"Greens\",\"away_team_name\":\"Greys\",\"is_gs\":\"1\","
        + "\"gaussian_index\":{\"title\":\"主胜\",\"away_title\":\"客胜\",\"results\":\"0.456\",\"away_results\":\"0.3\"}}]}");
    MainActivity main = Screens.mainOnTab(1);
    ListView list = Screens.find(Screens.fragment(main.getSupportFragmentManager(), MagicClubFragment.class).getView(), ListView.class);
    // "Greys" is in the last row, so waiting for it means both rows are bound before the text is
    // read.
    TestBackend.await(() -> Screens.text(list).contains("Greys"));
    String shown = Screens.text(list);
    assertTrue(shown, shown.contains("001  LigaX  20:00|") && shown.contains("Reds") && shown.contains("61%"));
    // 0.456 is expected as "45%", so the fraction is cut to a whole percent; 0.3 shows as "30%".
    assertTrue(shown, shown.contains("45%") && shown.contains("30%"));

    // The first data row sits after any header views, so its list position equals the header
    // count.
    int row = list.getHeaderViewsCount();
    list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(ScoreDetailActivity3.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getExtras().toString().contains("77"));
  }

  /** Opens the Magic pay dialog (its starter is missing) for match 77 with money in the account, picks Alipay if asked, and taps Buy. */
  private static PayMagicDialog buy(int money, boolean alipay) throws Exception {
    Screens.logIn("501");
    // The msg of this success reply is the toast the balance test waits for.
    TestBackend.put("app/Analyze/payCubeFee", "{\"msg_code\":\"9004\",\"msg\":\"购买成功\",\"data\":\"\"}");
    // The price is 5 in every field. A money of 10 covers it, while 0 leaves all of it to another
    // payment method.
    PayMagicDialogBean bean = new ObjectMapper().readValue("{\"original_price\":5,\"price\":5,\"active_zk_price\":5,"
        + "\"money\":" + money + ",\"title\":\"魔方解锁\"}", PayMagicDialogBean.class);
    Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    // Match id "77" is the value the tests later expect in the posted form.
    PayMagicDialog dialog = new PayMagicDialog(screen, bean, "77", "8", "detail", null);
    dialog.show();
    assertTrue(Screens.text(dialog.getWindow().getDecorView()).contains("魔方解锁"));
    if (alipay) dialog.findViewById(R.id.view_zfb).performClick();
    dialog.findViewById(R.id.btn_box_buy).performClick();
    return dialog;
  }

  @Test
  public void balancePaysMagicAnalysis() throws Exception {
    PayMagicDialog dialog = buy(10, false);
    TestBackend.await(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
    // The backend form holds a JSON string under "data". With the balance covering the price,
    // is_wallet is expected to be 0.
    JSONObject sent = new JSONObject(TestBackend.sent("/Analyze/payCubeFee").get(0).form.get("data"));
    assertEquals("77", sent.getString("match_id"));
    assertEquals(0, sent.getInt("is_wallet"));
    assertTrue(!dialog.isShowing());
  }

  /** Short of money, the rest goes to Alipay, whose stand-in answers cancelled: nothing is unlocked. */
  @Test
  public void cancelledAlipayUnlocksNothing() throws Exception {
    String row = "{\"name\":\"n\",\"desc\":\"d\",\"color\":\"#ff6600\"}"; // pay rows as Common/getFiexd stores them
    // The pay method rows are stored in preferences before the dialog opens, one row for each of
    // the four keys.
    PersonSharePreference.setStringMes("base_pay_info_desc_color",
        "{\"unionZF\":" + row + ",\"aliZF\":" + row + ",\"balanceZF\":" + row + ",\"weixinZF\":" + row + "}");
    // The PassportPayApp reply supplies the order sign and number used for the Alipay step.
    TestBackend.put("app/pay/PassportPayApp", "{\"msg_code\":\"9004\",\"data\":{\"order_sign\":\"s\",\"order_sn\":\"o1\"}}");
    buy(0, true);
    TestBackend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    // With no money in the account, the whole price of 5 is sent as the amount.
    assertEquals(5.0, new JSONObject(TestBackend.sent("/pay/PassportPayApp").get(0).form.get("data")).getDouble("amount"), 0);
    // No cube fee request follows the failed payment, so the analysis stays locked.
    assertTrue(TestBackend.sent("/Analyze/payCubeFee").isEmpty());
  }
}
