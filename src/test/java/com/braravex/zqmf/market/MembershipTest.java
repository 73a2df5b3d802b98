/*
 * Robolectric tests that drive membership and paid-content flows against canned server replies,
 * checking the request fields each flow sends and the screen, dialog or toast that follows, with
 * no purchase ever completing. Every test starts from setUp's user "5" and its single information
 * plan (id 11, price 30, 30 days), whose values come back in later assertions on shop_id, amount
 * and member_ids. orderScreen is the shared path from the member list to the order screen, and its
 * balance argument decides which payment branch the two order tests reach. The other tests start
 * elsewhere: the unlock check through Tools.clickVipMember, the expert plan screen and the
 * intelligence pay dialog.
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
import android.view.View;
import android.widget.ListView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.WebProtocolActivity;
import com.braravex.zqmf.activity.market.CubeMemberActivity;
import com.braravex.zqmf.activity.market.CubeMemberOrderActivity;
import com.braravex.zqmf.activity.mine.IntelligenceClickDialog;
import com.braravex.zqmf.activity.mine.MemberClickDialog;
import com.braravex.zqmf.bean.CheckBoxAccessBean;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.activity.mine.MyMemberActivity;
import com.braravex.zqmf.activity.mine.PayDetailActivity;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.branch.util.Tools;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying a membership, unlocking a paid item, an expert's VIP plan, an intelligence item; all unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
  @Before
  public void setUp() {
    Ui.reset();
    Ui.login("5");
    // The plan's id 11, type 1, price 30 and vip_day 30 are the values the tests later expect as
    // shop_id, shop_type, amount, member_ids and the 30-day label; other_members is empty, so this
    // is the only plan offered.
    Ui.ok("app2/Super/vipListv2", "{\"information_members\":[{\"id\":\"11\",\"title\":\"Info month\",\"price\":\"30\","
        + "\"vip_day\":\"30\",\"type\":\"1\"}],\"other_members\":[]}");
    // With no coupons the order screen has nothing to apply, which matches the submitOrder test
    // expecting isUseCoupon 0 and the full price of 30.
    Ui.ok("app/userweb/couponListNew", "[]");
  }

  /**
   * Walks the list screen to the order screen and returns the order activity; money is the user's
   * balance as a string, and against the plan price of 30 a value of "0" leads to the pay-channel
   * call while "50" leads to a balance order.
   */
  private Activity orderScreen(String money) {
    Ui.ok("app/userweb/uinfo", "{\"money\":\"" + money + "\",\"wallet_money\":\"0\"}");
    // tabIndex 0 selects the tab that lists the information plans from setUp.
    Activity list = Robolectric.buildActivity(CubeMemberActivity.class, new Intent().putExtra("tabIndex", 0)).setup().get();
    View root = list.getWindow().getDecorView();
    // Tapping buy before the 30-day plan has rendered would have no plan to act on, so the test
    // waits for its label first.
    assertTrue(TestBackend.await(() -> Ui.text(root).contains("30天")));
    list.findViewById(R.id.tvBuy).performClick();
    // Robolectric does not launch the started activity itself, so the captured Intent is replayed
    // into a new CubeMemberOrderActivity below.
    Intent order = Ui.started(list, CubeMemberOrderActivity.class);
    Activity a = Robolectric.buildActivity(CubeMemberOrderActivity.class, order).setup().get();
    // The order screen is returned only once it has requested the coupon list, so callers tap buy
    // on a loaded screen.
    assertTrue(TestBackend.await(() -> !TestBackend.sent("userweb/couponListNew").isEmpty()));
    return a;
  }

  @Test
  public void courseMembershipGoesToAlipayWhichCancels() throws Exception {
    // The expected outcome is the cancel toast, so this test covers the cancel branch: no member
    // screen opens and the order screen stays open.
    Ui.ok("app/PayPact/aliPayOnce", "\"order-string\"");
    Activity order = orderScreen("0");
    View root = order.getWindow().getDecorView();
    assertTrue(Ui.text(root), Ui.text(root).contains("Info month"));
    // The pay channel must be selected before buy is tapped.
    order.findViewById(R.id.ll_zfb).performClick();
    order.findViewById(R.id.tvBuy).performClick();
    assertTrue(TestBackend.await(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast())));
    JSONObject sent = Ui.sent("PayPact/aliPayOnce");
    // shop_id and shop_type are the plan's id 11 and type 1 from setUp; userId is the "5" used
    // there.
    assertEquals("11", sent.getString("shop_id"));
    assertEquals("1", sent.getString("shop_type"));
    assertEquals("5", sent.getString("userId"));
    assertNull(Ui.started(order, MyMemberActivity.class));
    assertFalse(order.isFinishing());
  }

  @Test
  public void balanceCoveringPricePlacesServerOrderAndShowsRefusal() throws Exception {
    // A non-success msg_code with a msg: the test expects that msg as the toast and no member
    // screen afterwards.
    TestBackend.put("app2/Super/submitOrder", "{\"msg_code\":\"0010\",\"msg\":\"Balance changed\"}");
    Activity order = orderScreen("50");
    order.findViewById(R.id.tvBuy).performClick();
    assertTrue(TestBackend.await(() -> "Balance changed".equals(ShadowToast.getTextOfLatestToast())));
    JSONObject sent = Ui.sent("Super/submitOrder");
    // The balance of 50 covers the price of 30, so the order goes to submitOrder for the full 30
    // and no one-time pay request is made.
    assertEquals("30", sent.getString("amount"));
    assertEquals("0", sent.getString("isUseCoupon"));
    // The order field arrives as a JSON array encoded in a string, so it is parsed a second time
    // to reach member_ids.
    JSONObject item = new JSONArray(sent.getString("order")).getJSONObject(0);
    assertEquals("11", item.getJSONArray("member_ids").getString(0));
    assertTrue(TestBackend.sent("PayPact/aliPayOnce").isEmpty());
    assertNull(Ui.started(order, MyMemberActivity.class));
  }

  @Test
  public void secondTabPricesByMonthAndAutoRenewPlanOpensContract() throws Exception {
    // Replaces setUp's plan list so the second tab has plan 248, priced 25 for 30 days.
    Ui.ok("app2/Super/vipListv2", "{\"information_members\":[{\"id\":\"11\",\"price\":\"30\",\"vip_day\":\"30\"}],"
        + "\"other_members\":[{\"id\":\"248\",\"title\":\"Auto renew\",\"price\":\"25\",\"vip_day\":\"30\"}]}");
    Activity list = Robolectric.buildActivity(CubeMemberActivity.class).setup().get();
    View root = list.getWindow().getDecorView();
    assertTrue(TestBackend.await(() -> Ui.text(root).contains("30天")));
    list.findViewById(R.id.iv_tab).performClick();
    // The second tab shows plan 248's price of 25 per month rather than per 30 days.
    assertTrue(Ui.text(root), Ui.text(root).contains("25|月|"));
    // Buying this plan opens the contract page instead of the order screen.
    list.findViewById(R.id.tvBuy).performClick();
    assertNotNull(Ui.started(list, WebProtocolActivity.class));
    assertNull(Ui.started(list, CubeMemberOrderActivity.class));
  }

  @Test
  public void lockedItemShowsMemberDialogThatLeadsToMembership() throws Exception {
    // Status "0" is the locked case, and its nested info supplies the three texts the member
    // dialog must show.
    Ui.ok("app2/Super/checkVerify", "{\"info\":{\"status\":\"0\",\"info\":{\"price\":\"6\",\"type_desc\":\"Locked tip\","
        + "\"title1\":\"Members read free\",\"desc\":\"Join the club\"}}}");
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // A one-element array lets the lambda record that the unlock callback ran.
    boolean[] unlocked = {false};
    // The builder's "88", "701", 3 and "6" come back as target, shop_id, type and price in the
    // checkVerify request.
    MemberPayParamsModel params = new MemberPayParamsModel.Builder("88", "701", 3, "6").buildParamsBySuperMember(null);
    Tools.clickVipMember(host, params, () -> unlocked[0] = true);
    assertTrue(TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof MemberClickDialog));
    Dialog d = ShadowDialog.getLatestDialog();
    String shown = Ui.text(d.getWindow().getDecorView());
    assertTrue(shown, shown.contains("Locked tip") && shown.contains("Members read free") && shown.contains("Join the club"));
    JSONObject sent = Ui.sent("Super/checkVerify");
    assertEquals("88", sent.getString("target"));
    assertEquals("701", sent.getString("shop_id"));
    assertEquals(3, sent.getInt("type"));
    assertEquals("6", sent.getString("price"));
    // The open-membership button leads to the member list, and the unlock callback must not have
    // run.
    d.findViewById(R.id.tv_member_open_vip).performClick();
    Intent member = Ui.started(host, CubeMemberActivity.class);
    assertNotNull(member);
    assertFalse(unlocked[0]);
  }

  @Test
  public void memberCheckPassOrOpenStatusSkipsDialog() throws Exception {
    // Status "6" passes the check: the callback runs and no dialog is shown.
    Ui.ok("app2/Super/checkVerify", "{\"info\":{\"status\":\"6\",\"info\":{\"price\":\"6\"}}}");
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    boolean[] unlocked = {false};
    Tools.clickVipMember(host, new MemberPayParamsModel.Builder("88", "701", 3, "6").buildParamsBySuperMember(null),
        () -> unlocked[0] = true);
    assertTrue(TestBackend.await(() -> unlocked[0]));
    assertNull(ShadowDialog.getLatestDialog());
    // a refused check tells the user and unlocks nothing
    unlocked[0] = false;
    // A refused check (msg_code "0031") shows the server's msg and leaves the callback unrun.
    TestBackend.put("app2/Super/checkVerify", "{\"msg_code\":\"0031\",\"msg\":\"Check failed\"}");
    Tools.clickVipMember(host, new MemberPayParamsModel.Builder("88", "701", 3, "6").buildParamsBySuperMember(null),
        () -> unlocked[0] = true);
    assertTrue(TestBackend.await(() -> "Check failed".equals(ShadowToast.getTextOfLatestToast())));
    assertFalse(unlocked[0]);
  }

  @Test
  public void vipPlanStoppedOrWithoutPricesOffersNothing() throws Exception {
    // Status 4 alone yields the toast, without needing a roundShow reply.
    Ui.ok("app/VipExpert/vipDetail", "{\"id\":\"9\",\"expert_name\":\"Prof\",\"status\":4}");
    Robolectric.buildActivity(RDMarketsVipDetailsActivity.class,
        new Intent().putExtra("expert_id", "9").putExtra("isBuy", true)).setup();
    assertTrue(TestBackend.await(() -> "停售中".equals(ShadowToast.getTextOfLatestToast())));
    Ui.ok("app/VipExpert/vipDetail", "{\"id\":\"9\",\"expert_name\":\"Prof\",\"status\":1}");
    // Status 1 with an empty blockprice list yields the other toast; no dialog opens and
    // confirmBuy is never sent.
    Ui.ok("app/VipExpert/roundShow", "{\"mobilephone\":\"13800000000\",\"amount\":\"0\",\"blockprice\":[]}");
    Robolectric.buildActivity(RDMarketsVipDetailsActivity.class,
        new Intent().putExtra("expert_id", "9").putExtra("isBuy", true)).setup();
    assertTrue(TestBackend.await(() -> "暂无购买".equals(ShadowToast.getTextOfLatestToast())));
    assertNull(ShadowDialog.getLatestDialog());
    assertTrue(TestBackend.sent("VipExpert/confirmBuy").isEmpty());
  }

  /** The plan screen, opened as its callers open it, buys through its status button; the server refuses. */
  @Test
  public void vipPlanBuyButtonWalksPurchaseThatServerRefuses() throws Exception {
    // Status 2 with one 3-period block: the screen shows "/3期" from block_num, not the blocks
    // roundShow returns later.
    Ui.ok("app/VipExpert/vipDetail", "{\"id\":\"9\",\"expert_name\":\"Prof\",\"default_price\":\"88\",\"status\":2,"
        + "\"blockprice\":[{\"price\":\"60\",\"block_num\":\"3\"}]}");
    Ui.ok("app/VipExpert/roundShow", "{\"mobilephone\":\"13800000000\",\"amount\":\"0\","
        + "\"blockprice\":[{\"id\":\"b1\",\"price\":60,\"block_num\":\"3\"},{\"id\":\"b2\",\"price\":100,\"block_num\":\"6\"}]}");
    TestBackend.put("app/VipExpert/confirmBuy", "{\"msg_code\":\"0021\",\"msg\":\"Not enough balance\"}");
    Activity a = Robolectric.buildActivity(RDMarketsVipDetailsActivity.class,
        new Intent().putExtra("expert_id", "9").putExtra("isBuy", false)).setup().get();
    View root = a.getWindow().getDecorView();
    assertTrue(TestBackend.await(() -> Ui.text(root).contains("/3期")));
    // roundShow is requested only when the buy button is tapped, not while the screen loads.
    assertTrue(TestBackend.sent("VipExpert/roundShow").isEmpty());
    Ui.tap(root, "立即购买");
    assertTrue(TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    assertEquals("9", Ui.sent("VipExpert/roundShow").getString("expert_id"));
    Dialog d = ShadowDialog.getLatestDialog();
    assertTrue(Ui.text(d.getWindow().getDecorView()).contains("购买Prof|"));
    ListView prices = d.findViewById(R.id.re_listview);
    // Row 1 is the second roundShow block: block_num 6, and the integer price 100 shown as 100.0.
    assertEquals("6期|100.0|", Ui.text(prices.getChildAt(1)));
    // Picking row 1 selects block b2, which confirmBuy must carry as block_price_id.
    prices.performItemClick(prices.getChildAt(1), 1, 1);
    d.findViewById(R.id.ensure_btn).performClick();
    assertTrue(TestBackend.await(() -> "Not enough balance".equals(ShadowToast.getTextOfLatestToast())));
    JSONObject sent = Ui.sent("VipExpert/confirmBuy");
    assertEquals("b2", sent.getString("block_price_id"));
    assertEquals(2, sent.getInt("type"));
    assertEquals("13800000000", sent.getString("phone"));
    // After the refusal no buyRound request follows.
    assertTrue(TestBackend.sent("VipExpert/buyRound").isEmpty());

    // the pay page shows the plan it is given
    PayDetailActivity.show(a, 2, "9", "Prof plans", new ObjectMapper().readValue("{\"type\":\"Asian plan\","
        + "\"default_price\":\"88\",\"start_time\":\"2026-05-01\",\"end_time\":\"2026-05-31\"}", VipListBean.DataBean.class));
    Activity pay = Robolectric.buildActivity(PayDetailActivity.class, Ui.started(a, PayDetailActivity.class)).setup().get();
    String shown = Ui.text(pay.getWindow().getDecorView());
    assertTrue(shown, shown.contains("Prof plans|Asian plan|价格|88/期|服务期|2026-05-01 至 2026-05-31|"));
  }

  @Test
  public void intelligenceItemPaidFromBalanceSendsOrderAndShowsNotPaid() throws Exception {
    // The balance payment fails with pay_status "0"; the test expects the server's msg, a closed
    // dialog and a finishing host.
    TestBackend.put("app/oversea/doInfoPayment", "{\"msg_code\":\"9004\",\"msg\":\"Payment failed\",\"pay_status\":\"0\"}");
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // A balance of 20 covers the price of 8 and coupon_ids is empty, so the request sends an empty
    // coupon list.
    CheckBoxAccessBean cba = new ObjectMapper().readValue("{\"status\":1,\"title\":\"Derby intel\",\"type\":\"Intel\","
        + "\"original_price\":8,\"price\":8,\"money\":20,\"coupon_ids\":[]}", CheckBoxAccessBean.class);
    IntelligenceClickDialog d = new IntelligenceClickDialog(host);
    d.show();
    // "321" is the item id sent as oversea_info_id.
    d.setData(null, cba, "321", null);
    assertTrue(Ui.text(d.getWindow().getDecorView()).contains("Derby intel"));
    d.findViewById(R.id.tv_trian_ok).performClick();
    assertTrue(TestBackend.await(() -> "Payment failed".equals(ShadowToast.getTextOfLatestToast())));
    JSONObject sent = Ui.sent("oversea/doInfoPayment");
    assertEquals("321", sent.getString("oversea_info_id"));
    assertEquals(0, sent.getJSONArray("coupon_ids").length());
    assertFalse(d.isShowing());
    assertTrue(host.isFinishing());
  }
}
