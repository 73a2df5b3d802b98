/*
 * Covers the paid parts of the Mine tab: VIP subscriptions, memberships, recharge through Alipay
 * or WeChat, coupons and the account ledger. Each test registers canned answers, opens a screen
 * from Mine or directly with Robolectric, and waits for the answer's text to appear. It then
 * checks the request data and the shown values. The payment outcome comes from PayTask. With no
 * result set, the recharge ends in 支付失败. setNextResultForTest with resultStatus 9000 makes it
 * succeed, after which the app confirms the order through Pay_anomaly before closing.
 */
package com.braravex.zqmf.mine;

import static com.braravex.zqmf.mine.MineTests.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import com.alipay.sdk.app.PayTask;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.mine.AccountCouponActivity;
import com.braravex.zqmf.activity.mine.AccountDetailActivity;
import com.braravex.zqmf.activity.mine.MyMemberActivity;
import com.braravex.zqmf.activity.mine.MyOrderVipActivity;
import com.braravex.zqmf.activity.mine.RechargeActivity;
import com.braravex.zqmf.activity.score.RDMarketsVipRecomActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** VIP subscriptions, memberships, and recharge, coupons and account detail, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineMoneyTest {
  @Before
  public void setUp() {
    TestBackend.reset();
  }

  @Test
  public void vipSubscriptionsListTheOrderedPeriods() throws Exception {
    // A raw answer instead of ok: one open block holding one ordered period, whose start and end
    // times are shown joined by 至 below.
    TestBackend.put("app/VipExpert/mySubscribe", "{\"msg_code\":\"9004\",\"data\":[{\"is_open\":\"1\",\"info\":["
        + "{\"id\":\"5\",\"expert_id\":\"9\",\"start_time\":\"2026-01-01 00:00:00\",\"end_time\":\"2026-02-01 00:00:00\"}]}]}");
    noBanner();
    MainActivity main = openMine();
    click(mine(main), R.id.llMyLc);
    MyOrderVipActivity orders = follow(main);
    TestBackend.await(() -> text(orders).contains("2026-02-01"));

    assertEquals("77", data("VipExpert/mySubscribe").getString("user_id"));
    assertShows(orders, "订购 1 期", "2026-01-01 00:00:00 至 2026-02-01 00:00:00");

    ExpandableListView list = orders.findViewById(R.id.listview_ordervip);
    // In the ExpandableListView, flat position 1 is the first child under group 0, the period with
    // id 5 of expert 9.
    list.performItemClick(list.getChildAt(1), 1, 0);
    // The explicit type argument is needed because the result is discarded, so there is nothing to
    // infer it from.
    MineTests.<RDMarketsVipRecomActivity>follow(orders);
    TestBackend.await(() -> !TestBackend.sent("VipExpert/recommend").isEmpty());
    // The tapped period's id and expert go out as block_id and expert_id.
    assertEquals("5", data("VipExpert/recommend").getString("block_id"));
    assertEquals("9", data("VipExpert/recommend").getString("expert_id"));
  }

  @Test
  public void membershipsShowTheMainCardAndTheOthers() throws Exception {
    // One type 1 main card and two type 2 expert memberships; all three must be shown.
    TestBackend.put("app/user/memberList", ok("[{\"type\":\"1\",\"title\":\"Cube VIP\",\"desc\":\"all boxes\",\"endTimeStr\":\"30 days\"},"
        + "{\"type\":\"2\",\"title\":\"Expert Lee\",\"desc\":\"his plans\",\"endTimeStr\":\"7 days\",\"user_id\":\"12\"},"
        + "{\"type\":\"2\",\"title\":\"Expert Kim\",\"desc\":\"her tips\",\"endTimeStr\":\"3 days\",\"user_id\":\"13\"}]"));
    MainActivity main = openMine();
    click(mine(main), R.id.llMyHy);
    MyMemberActivity members = follow(main);
    TestBackend.await(() -> text(members).contains("Expert Lee"));

    // This request names the user as login_id, not user_id.
    assertEquals("77", data("user/memberList").getString("login_id"));
    assertShows(members, "Cube VIP", "all boxes", "30 days", "Expert Lee", "his plans", "7 days", "Expert Kim", "3 days");
  }

  /** Pulling to refresh the memberships stops the spinner also when only the main card comes back. */
  @Test
  public void membershipRefreshWithOnlyTheMainCardStopsTheSpinner() throws Exception {
    // Only the type 1 card comes back, the case where the spinner must still stop.
    TestBackend.put("app/user/memberList", ok("[{\"type\":\"1\",\"title\":\"Cube VIP\",\"desc\":\"all boxes\",\"endTimeStr\":\"30 days\"}]"));
    PersonSharePreference.saveUserLogInId("77");
    MyMemberActivity members = Robolectric.buildActivity(MyMemberActivity.class).setup().get();
    TestBackend.await(() -> text(members).contains("Cube VIP"));
    View list = members.findViewById(R.id.recyclerview);
    // A down at y 10, a move to y 900 and an up pull the list far enough to start a refresh;
    // obtain takes downTime, eventTime, action, x, y and metaState.
    for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
      list.onTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
    }
    assertTrue(text(members).contains("正在刷新"));
    // The refresh sends memberList a second time, and 正在刷新 must be gone once that answer is
    // handled.
    assertTrue(TestBackend.await(() -> TestBackend.sent("user/memberList").size() == 2 && !text(members).contains("正在刷新")));
  }

  @Test
  public void cancelledAlipayRechargeCreditsNothing() throws Exception {
    // Creates order A1; no PayTask result is set, so the payment is not reported as paid.
    TestBackend.put("app/pay/PassportPayApp", "{\"msg_code\":\"9004\",\"data\":{\"order_sign\":\"s\",\"order_sn\":\"A1\"}}");
    RechargeActivity recharge = recharge();
    // The balance reads 12.5 both before and after, which shows nothing was credited.
    assertEquals("12.5", ((TextView) recharge.findViewById(R.id.tv_balance)).getText().toString());
    ((EditText) recharge.findViewById(R.id.et_recharge_money)).setText("50");
    click(recharge.getWindow().getDecorView(), R.id.btn_recharge);
    TestBackend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

    JSONObject order = data("pay/PassportPayApp");
    assertEquals("50", order.getString("amount"));
    assertEquals("77", order.getString("user_id"));
    assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    // A failed payment sends no Pay_anomaly confirmation and leaves the screen open.
    assertTrue(TestBackend.sent("userweb/Pay_anomaly").isEmpty());
    assertFalse(recharge.isFinishing());
    assertEquals("12.5", ((TextView) recharge.findViewById(R.id.tv_balance)).getText().toString());
  }

  @Test
  public void paidAlipayRechargeIsConfirmedWithTheServerBeforeClosing() throws Exception {
    TestBackend.put("app/pay/PassportPayApp", "{\"msg_code\":\"9004\",\"data\":{\"order_sign\":\"s\",\"order_sn\":\"A1\"}}");
    TestBackend.put("app/userweb/Pay_anomaly", ok("{}"));
    RechargeActivity recharge = recharge();
    Map<String, String> paid = new HashMap<>();
    // resultStatus 9000 and an out_trade_no equal to the order_sn A1 mark the order as paid.
    paid.put("resultStatus", "9000");
    paid.put("result", "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"A1\"}}");
    PayTask.setNextResultForTest(paid);
    ((EditText) recharge.findViewById(R.id.et_recharge_money)).setText("50");
    click(recharge.getWindow().getDecorView(), R.id.btn_recharge);
    // The screen finishes only after the confirmation answer, so this wait covers the whole chain.
    TestBackend.await(recharge::isFinishing);

    assertTrue(recharge.isFinishing());
    assertEquals("77", data("userweb/Pay_anomaly").getString("user_id"));
    assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void rechargeWithoutAmountOrWeChatSendsNoOrder() {
    RechargeActivity recharge = recharge();
    // With no amount, the button stops at the amount toast.
    click(recharge.getWindow().getDecorView(), R.id.btn_recharge);
    assertEquals("请输入正确的充值金额!", ShadowToast.getTextOfLatestToast());

    ((EditText) recharge.findViewById(R.id.et_recharge_money)).setText("50");
    // With 50 entered and WeChat chosen, a missing WeChat app stops the order; neither order
    // endpoint is called.
    click(recharge.getWindow().getDecorView(), R.id.rb_weixin);
    click(recharge.getWindow().getDecorView(), R.id.btn_recharge);
    assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
    assertTrue(TestBackend.sent("pay/PassportPayApp").isEmpty());
    assertTrue(TestBackend.sent("WxPay/WxpayPostNew").isEmpty());
  }

  @Test
  public void couponBannerOpensTheCouponList() throws Exception {
    // coupon_number 2 makes Mine's banner visible; tapping it must hide it (GONE) and open the
    // coupon list.
    TestBackend.put("app/personal/interactiveInfo", ok("{\"coupon_number\":2}"));
    TestBackend.put("app/userweb/couponListNew", ok("[{\"title\":\"Box coupon\",\"balance\":\"8\"},{\"title\":\"VIP coupon\",\"balance\":\"20\"}]"));
    MainActivity main = openMine();
    View banner = main.findViewById(R.id.rl_index_msg);
    // The banner appears only after the interactiveInfo answer, so its visibility is awaited.
    TestBackend.await(() -> banner.getVisibility() == View.VISIBLE);
    banner.performClick();
    AccountCouponActivity coupons = follow(main);
    TestBackend.await(() -> text(coupons).contains("VIP coupon"));

    assertEquals(View.GONE, banner.getVisibility());
    assertEquals("77", data("userweb/couponListNew").getString("user_id"));
    assertShows(coupons, "Box coupon", "8", "VIP coupon", "20");
  }

  @Test
  public void accountDetailListsEachRecordWithItsAmount() throws Exception {
    TestBackend.put("app/userweb/consumption", ok("[{\"title\":\"充值\",\"money\":\"50\",\"create_time\":\"2026-03-01 10:00\"},"
        + "{\"title\":\"购买宝箱\",\"money\":\"-18\",\"create_time\":\"2026-03-02 11:00\"}]"));
    PersonSharePreference.setLogInState(true);
    PersonSharePreference.saveUserLogInId("77");
    // Opened directly with an explicit intent, with the login set by hand instead of through Mine.
    AccountDetailActivity detail = Robolectric.buildActivity(AccountDetailActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), AccountDetailActivity.class)).setup().get();
    TestBackend.await(() -> text(detail).contains("购买宝箱"));

    // A row's fields appear in order: title, amount written as 金额:…元, then time.
    assertShows(detail, "账户明细", "购买宝箱|金额:-18元|2026-03-02 11:00");
    assertEquals("77", data("userweb/consumption").getString("user_id"));
  }

  private RechargeActivity recharge() {
    MainActivity main = openMine();
    // Mine's account entry shows 15.50, while the recharge screen it opens shows 12.5.
    assertTrue(text(mine(main)).contains("15.50"));
    click(mine(main), R.id.my_account_rlayout);
    return follow(main);
  }
}
