/*
 * Drives registration and profile completion end to end under Robolectric, with TestBackend
 * answering each request path with a canned JSON reply that each test puts before acting. Each
 * test starts from a reset backend and opens the screens through real taps. It then checks the
 * toasts, dialogs and finishing state the screens produce, and reads back the posted form fields
 * with Ui.sentField. loginFromMineTab keeps the main activity in a field, so a test can still read
 * its tab host after the login and register screens have closed.
 */
package com.braravex.zqmf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TabWidget;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.mine.ImproveInformationActivity;
import com.braravex.zqmf.activity.mine.RegisterActivity;
import com.braravex.zqmf.dialog.AddEmailDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Registering from the login screen, and completing the profile after a login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
  /**
   * Set only by loginFromMineTab; the first test reads its tab host after register and login have
   * both finished.
   */
  private MainActivity main;

  @Before
  public void setUp() {
    // Runs before each test, so the answers a test puts and the requests it checks start from
    // TestBackend's reset state.
    TestBackend.reset();
  }

  private LoginActivity loginFromMineTab() {
    // Builds the main screen with no extras, then taps tab index 4; the first test expects that
    // tab to still be current after registering.
    main = Ui.main(null);
    ((TabWidget) main.findViewById(android.R.id.tabs)).getChildAt(4).performClick();
    // The tab opens the login screen; Ui.started picks its intent out of those the main screen
    // started, and Ui.start builds and sets it up.
    return Ui.start(Ui.started(main, LoginActivity.class));
  }

  /**
   * Sets the text directly, with no key events and no tap delay.
   */
  private static void type(android.app.Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  /** Registering without an email asks for one right away. */
  @Test
  public void registerLogsInAndAsksForEmail() {
    // Canned replies must be in place before the taps that send; the reg reply carries a user id,
    // so registering also logs the user in.
    TestBackend.put("app/userweb/sendMcode", "{\"msg_code\":\"9004\",\"msg\":\"\"}");
    TestBackend.put("app/userweb/reg", "{\"msg_code\":\"9004\",\"data\":{\"user_id\":\"u8\",\"role_name\":\"fan\"}}");
    LoginActivity login = loginFromMineTab();
    // Ui.tap waits over 500 ms first, because screens ignore taps that come too close together.
    Ui.tap(login.findViewById(R.id.tv_register));
    RegisterActivity reg = Ui.start(Ui.started(login, RegisterActivity.class));
    type(reg, R.id.name_edit, "13900000000");
    Ui.tap(reg.findViewById(R.id.verification_text));
    // The code request is answered asynchronously, so the toast is awaited rather than checked at
    // once.
    assertTrue(TestBackend.await(() -> ShadowToast.showedToast("验证码已发送，请注意查收")));
    // The number must reach the data object of the sendMcode request under mobile.
    assertEquals("13900000000", Ui.sentField("userweb/sendMcode", "mobile"));

    type(reg, R.id.pwd_edit, "Abc123");
    type(reg, R.id.verifi_edit, "5555");
    // Ticks the agreement box; the second test shows submit is refused while it is unticked.
    Ui.tap(reg.findViewById(R.id.checkbox_img));
    Ui.tap(reg.findViewById(R.id.login_text));
    // The register screen finishing is the sign that the reg answer was handled.
    assertTrue(TestBackend.await(reg::isFinishing));
    assertEquals("13900000000", Ui.sentField("userweb/reg", "mobile"));
    assertEquals("5555", Ui.sentField("userweb/reg", "vcode"));
    assertEquals("e9a5b934db6905019371cfe0d9a9ede8", Ui.sentField("userweb/reg", "passwd")); // md5("abc123")
    // Registering closes the login screen too, and returns to the main screen on the tab it was
    // opened from.
    assertTrue(login.isFinishing());
    assertEquals(4, ((TabHost) main.findViewById(R.id.tabhost)).getCurrentTab());
    // No email was entered, so after logging in the screen asks for one with the email dialog.
    assertTrue(ShadowDialog.getLatestDialog() instanceof AddEmailDialog);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void registerChecksItsFieldsBeforeSending() {
    // The reg answer is a refusal, so the form has to stay open and show the server's msg; the
    // request goes out only after every local check passes.
    TestBackend.put("app/userweb/reg", "{\"msg_code\":\"0020\",\"msg\":\"Code expired\"}");
    // Started on its own, with no login screen or main activity behind it.
    RegisterActivity reg = Ui.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
    View submit = reg.findViewById(R.id.login_text);
    // Checks run in a set order: agreement, phone number, password, SMS code, then email; each
    // step below corrects one field and reaches the next check.
    Ui.tap(submit);
    assertTrue(ShadowToast.showedToast(reg.getString(R.string.magiv_regiter_deal_check)));
    Ui.tap(reg.findViewById(R.id.checkbox_img));
    // Ten digits, so the phone check refuses it.
    type(reg, R.id.name_edit, "2390000000");
    Ui.tap(submit);
    assertTrue(ShadowToast.showedToast("请输入正确的手机号"));
    type(reg, R.id.name_edit, "13900000000");
    // Three characters, which the password check refuses.
    type(reg, R.id.pwd_edit, "abc");
    Ui.tap(submit);
    assertTrue(ShadowToast.showedToast(reg.getString(R.string.mf_user_pwd_error_msg)));
    type(reg, R.id.pwd_edit, "abc123");
    Ui.tap(submit);
    assertTrue(ShadowToast.showedToast("请输入短信验证码"));
    type(reg, R.id.verifi_edit, "5555");
    // Ticks the email option; from then on the email field is validated, and the request later
    // carries sub_daily_newsletter as 1 along with the email.
    Ui.tap(reg.findViewById(R.id.ivCheckEmail));
    type(reg, R.id.cetEmail, "not-an-email");
    Ui.tap(submit);
    assertTrue(ShadowToast.showedToast("您输入的邮箱不正确!"));
    // None of the refused taps reached the backend.
    assertTrue(TestBackend.sent("userweb/reg").isEmpty());

    type(reg, R.id.cetEmail, "ann@mail.example");
    Ui.tap(submit);
    // the waiting tip is an alert dialog too; wait for the one after it
    assertTrue(TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
        && !reg.getString(R.string.waiting_tips).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
    // The dialog shows the msg of the refusal exactly as the server sent it.
    assertEquals("Code expired", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    assertEquals("1", Ui.sentField("userweb/reg", "sub_daily_newsletter"));
    assertEquals("ann@mail.example", Ui.sentField("userweb/reg", "email"));
    assertFalse(reg.isFinishing()); // the server's refusal is shown and the form stays
  }

  /** A login whose account is not bound yet goes to the profile form, which saves nickname and email. */
  @Test
  public void unboundLoginCompletesProfile() {
    // binded 0 sends the login on to the profile form instead of simply finishing it.
    TestBackend.put("app/userweb/login", "{\"msg_code\":\"9004\",\"data\":{\"user_id\":\"u6\",\"binded\":\"0\"}}");
    // This path is capitalised differently from the others, and the requests are looked up below
    // with the same spelling.
    TestBackend.put("app/Userweb/upBindphoneV3", "{\"msg_code\":\"9004\",\"msg\":\"Profile saved\"}");
    LoginActivity login = loginFromMineTab();
    // Switches the login screen to password login before its fields are filled.
    Ui.tap(login.findViewById(R.id.loginPwd));
    type(login, R.id.name_edit_a, "ann");
    type(login, R.id.pwd_edit, "secret1");
    Ui.tap(login.findViewById(R.id.checkbox_img));
    Ui.tap(login.findViewById(R.id.loginText));
    // The profile screen starts only after the login answer arrives, so its intent is awaited.
    Intent next = Ui.awaitStarted(login, ImproveInformationActivity.class);
    assertNotNull(next);
    ImproveInformationActivity form = Ui.start(next);
    // The phone row stays hidden on this route.
    assertEquals(View.GONE, form.findViewById(R.id.rlPhone).getVisibility());
    type(form, R.id.ct_nick, "Annie");
    Ui.tap(form.findViewById(R.id.btnConfirm));
    // A nickname alone is refused, because the email is required.
    assertTrue(ShadowToast.showedToast("请输入邮箱"));
    type(form, R.id.ct_email, "ann@mail.example");
    Ui.tap(form.findViewById(R.id.btnConfirm));
    assertTrue(TestBackend.await(form::isFinishing));
    assertTrue(ShadowToast.showedToast("Profile saved"));
    // The user id sent comes from the login answer, u6, not from anything typed.
    assertEquals("u6", Ui.sentField("Userweb/upBindphoneV3", "user_id"));
    assertEquals("Annie", Ui.sentField("Userweb/upBindphoneV3", "nickname"));
    assertEquals("ann@mail.example", Ui.sentField("Userweb/upBindphoneV3", "email"));
  }
}
