/*
 * Runs one purchase through the common pay screen. The fixed config is loaded first, then the pay
 * screen opens for goods type 1. Alipay is picked, pay is tapped, and the registered order reply
 * leads to the failure toast. The test then checks the order request's fields, that no payCubeFee
 * request followed, and that the screen stayed open.
 */
package com.braravex.zqmf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.CommonPayActivity;
import com.braravex.zqmf.bean.CheckBoxAccessBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The common pay screen sends the order for the amount due; the payment comes back unpaid, so nothing is bought. */
@RunWith(RobolectricTestRunner.class)
public class CommonPayTest {
  @Before
  public void setUp() {
    TestBackend.reset();
    // Logs in as u2, the user_id that the order request must carry.
    Ui.loggedIn("u2");
  }

  @Test
  public void alipayOrderComesBackUnpaid() {
    // the pay methods' names and colours come with the fixed config the app loads when it comes to the front
    TestBackend.put("app/Common/getFiexd", "{\"msg_code\":\"9004\",\"data\":{\"zfInfo\":{\"aliZF\":{\"name\":\"Alipay\",\"desc\":\"\","
        + "\"color\":\"#1E88E5\"},\"weixinZF\":{\"name\":\"WeChat\",\"desc\":\"\"},\"unionZF\":{\"name\":\"Union\",\"desc\":\"\"},"
        + "\"balanceZF\":{\"name\":\"Balance\",\"desc\":\"\"}}}}");
    // This lifecycle cycle is what triggers the config load; the stored PAY_INFO_BASE_DESC shows
    // the load has finished.
    Ui.mainCtl(null).pause().stop().restart().start().resume();
    assertTrue(TestBackend.await(() -> PersonSharePreference.getStringMes(PersonSharePreference.PAY_INFO_BASE_DESC) != null));
    TestBackend.put("app/pay/PassportPayApp", "{\"msg_code\":\"9004\",\"data\":{\"order_sign\":\"sig\",\"order_sn\":\"sn1\"}}");
    CheckBoxAccessBean price = new CheckBoxAccessBean();
    price.setPrice(12);
    price.setOriginal_price(12);
    price.setActive_zk_price(12); // no sale on it
    // Money is the part the balance covers: 12 less 2 gives the 10.0 sent as amount below.
    price.setMoney(2);
    // as the Magic unlock screen opens it (goods 1)
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonPayActivity.class)
        .putExtra("goods_type", 1).putExtra("cbaBean", price).putExtra("matchId", "m3");
    CommonPayActivity pay = Ui.start(intent);
    assertEquals("12.00", ((TextView) pay.findViewById(R.id.tv_box_netprice)).getText().toString());
    assertEquals("2.00", ((TextView) pay.findViewById(R.id.tv_box_balance)).getText().toString());
    // view_zfb selects Alipay, which is sent as type ali.
    Ui.tap(pay.findViewById(R.id.view_zfb));
    Ui.tap(pay.findViewById(R.id.tv_common_pay_now));
    assertTrue(TestBackend.await(() -> ShadowToast.showedToast("支付失败")));
    assertEquals("10.0", Ui.sentField("pay/PassportPayApp", "amount"));
    assertEquals("ali", Ui.sentField("pay/PassportPayApp", "type"));
    assertEquals("u2", Ui.sentField("pay/PassportPayApp", "user_id"));
    // An unpaid result sends no payCubeFee request and leaves the pay screen open.
    assertTrue(TestBackend.sent("Analyze/payCubeFee").isEmpty());
    assertFalse(pay.isFinishing());
  }
}
