/*
 * Opens the Mine tab of a logged-out MainActivity, takes the LoginActivity it starts, and fills
 * its fields against canned replies for the code request, SMS login and password login. A
 * successful login must finish LoginActivity, leave MainActivity on tab 4 and store the user id. A
 * failed one must show the server's msg in tv_error_hint and leave the user logged out. Login is
 * refused locally until the agreement checkbox is tapped. A 6001 msg_code on recommend/getRedDot
 * must clear a logged-in session and open LoginActivity with com_from "token_error".
 */
package com.braravex.zqmf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import java.math.BigInteger;
import java.security.MessageDigest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Logging in (SMS code or password) from the Mine tab, and what happens when it fails. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
  /**
   * Set by loginFromMineTab and read after login to check which tab MainActivity shows; the
   * expired-session test assigns it directly.
   */
  private MainActivity main;

  @Before
  public void setUp() {
    TestBackend.reset();
  }

  /** The Mine tab asks a logged-out user to log in; the tab opens once the login succeeds. */
  private LoginActivity loginFromMineTab() {
    main = Ui.main(null);
    ((TabWidget) main.findViewById(android.R.id.tabs)).getChildAt(4).performClick();
    // Tab index 4 is the Mine tab. For a logged-out user its click starts LoginActivity instead,
    // and that intent is started here so the login screen can be driven.
    return Ui.start(Ui.started(main, LoginActivity.class));
  }

  @Test
  public void smsCodeLoginOpensMineTab() throws Exception {
    TestBackend.put("app/Userweb/getVerifyCode", "{\"msg_code\":\"9004\",\"msg\":\"Code sent\"}");
    TestBackend.put("app/Userweb/vcLogin", "{\"msg_code\":\"9004\",\"data\":{\"user_id\":\"u5\",\"nick_name\":\"Ann\"}}");
    LoginActivity login = loginFromMineTab();
    ((EditText) login.findViewById(R.id.name_edit)).setText("13800000000");
    // verification_text requests a code for the number in name_edit, which must be sent as field
    // mp.
    Ui.tap(login.findViewById(R.id.verification_text));
    assertTrue(TestBackend.await(() -> ShadowToast.showedToast("Code sent")));
    assertEquals("13800000000", Ui.sentField("Userweb/getVerifyCode", "mp"));

    ((EditText) login.findViewById(R.id.verifi_edit)).setText("4321");
    // The agreement checkbox is ticked before loginText, because an unticked login sends nothing
    // (see loginNeedsTheAgreementTicked).
    Ui.tap(login.findViewById(R.id.checkbox_img));
    Ui.tap(login.findViewById(R.id.loginText));
    assertTrue(TestBackend.await(login::isFinishing));
    assertEquals("13800000000", Ui.sentField("Userweb/vcLogin", "account"));
    assertEquals("4321", Ui.sentField("Userweb/vcLogin", "vc"));
    assertTrue(ShadowToast.showedToast("登录成功"));
    assertEquals(4, ((TabHost) main.findViewById(R.id.tabhost)).getCurrentTab());
    assertEquals("u5", PersonSharePreference.getUserLogInId());
  }

  @Test
  public void passwordLoginSendsMd5OfLowerCasedPassword() throws Exception {
    TestBackend.put("app/userweb/login", "{\"msg_code\":\"9004\",\"data\":{\"user_id\":\"u6\",\"binded\":\"1\"}}");
    LoginActivity login = loginFromMineTab();
    // loginPwd switches to the password form, whose fields are name_edit_a and pwd_edit.
    Ui.tap(login.findViewById(R.id.loginPwd));
    ((EditText) login.findViewById(R.id.name_edit_a)).setText("ann");
    ((EditText) login.findViewById(R.id.pwd_edit)).setText("Secret1");
    Ui.tap(login.findViewById(R.id.checkbox_img));
    Ui.tap(login.findViewById(R.id.loginText));
    assertTrue(TestBackend.await(login::isFinishing));
    assertEquals("ann", Ui.sentField("userweb/login", "username"));
    // The password must be lower-cased before hashing, so "Secret1" is sent as the MD5 hex of
    // "secret1".
    assertEquals(md5("secret1"), Ui.sentField("userweb/login", "passwd"));
    assertEquals(4, ((TabHost) main.findViewById(R.id.tabhost)).getCurrentTab());
  }

  @Test
  public void failedLoginShowsServerMessageAndStaysLoggedOut() {
    TestBackend.put("app/userweb/login", "{\"msg_code\":\"0010\",\"msg\":\"Wrong password\"}");
    LoginActivity login = loginFromMineTab();
    Ui.tap(login.findViewById(R.id.loginPwd));
    ((EditText) login.findViewById(R.id.name_edit_a)).setText("ann");
    ((EditText) login.findViewById(R.id.pwd_edit)).setText("bad");
    Ui.tap(login.findViewById(R.id.checkbox_img));
    Ui.tap(login.findViewById(R.id.loginText));
    TextView hint = login.findViewById(R.id.tv_error_hint);
    // The hint is polled because its text is set only once the login reply has been handled.
    assertTrue(TestBackend.await(() -> "Wrong password".equals(hint.getText().toString())));
    assertEquals(View.VISIBLE, hint.getVisibility());
    assertFalse(login.isFinishing());
    assertFalse(PersonSharePreference.isLogInState(login));
  }

  @Test
  public void loginNeedsTheAgreementTicked() {
    LoginActivity login = loginFromMineTab();
    ((EditText) login.findViewById(R.id.name_edit)).setText("13800000000");
    ((EditText) login.findViewById(R.id.verifi_edit)).setText("4321");
    // With the box unticked, the click must show the agreement string as a toast and send no
    // vcLogin request.
    Ui.tap(login.findViewById(R.id.loginText));
    assertTrue(ShadowToast.showedToast(login.getString(R.string.magiv_regiter_deal_check)));
    assertTrue(TestBackend.sent("Userweb/vcLogin").isEmpty());
  }

  /** msg_code 6001 means the session is gone: the user data is cleared and the login screen opens. */
  @Test
  public void expiredSessionAsksToLogInAgain() {
    // u7 starts logged in so the 6001 reply has a session to clear.
    Ui.loggedIn("u7");
    TestBackend.put("app/recommend/getRedDot", "{\"msg_code\":\"6001\",\"msg\":\"Please log in again\"}");
    main = Ui.main(null);
    Intent login = Ui.awaitStarted(main, LoginActivity.class);
    assertNotNull(login);
    assertEquals("token_error", login.getStringExtra("com_from"));
    assertFalse(PersonSharePreference.isLogInState(main));
  }

  private static String md5(String s) throws Exception {
    // The digest is taken over the UTF-8 bytes. A BigInteger with signum 1 reads them as a
    // positive number, and %032x pads to 32 hex digits so leading zero bytes are kept.
    byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
    return String.format("%032x", new BigInteger(1, d));
  }
}
