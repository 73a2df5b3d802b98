/*
 * Checks that MainActivity shows AddEmailDialog on a minute tick once the stored request time is
 * over a day old and the REQUIRE_INPUT_EMAIL flag is "1". It also checks that the dialog's confirm
 * button refuses a malformed address without a request, then sends a valid one. setUp resets the
 * backend, logs in u4 and sets the flag. Each test then back-dates the stored timestamp, opens
 * MainActivity, and drives the check with a time-tick broadcast followed by draining the main
 * looper.
 */
package com.braravex.zqmf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.dialog.AddEmailDialog;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A user the server asks for an email gets the email prompt a day later, and it saves the address. */
@RunWith(RobolectricTestRunner.class)
public class EmailPromptTest {
  @Before
  public void setUp() {
    TestBackend.reset();
    Ui.loggedIn("u4");
    PersonSharePreference.setStringMes(PersonSharePreference.REQUIRE_INPUT_EMAIL, "1"); // as the login answer sets it
  }

  /** The time MainActivity stored when it first saw the request (getRequireInputEmail), hours ago. */
  private static void askedHoursAgo(int hours) {
    // Stores now minus the given hours in milliseconds under the key the prompt check reads; for
    // example, 25 hours back is now minus 90,000,000 ms.
    PersonSharePreference.saveLong("require_input_email_long_time",
        System.currentTimeMillis() - Duration.ofHours(hours).toMillis());
  }

  private static void minuteTick(MainActivity main) {
    // ACTION_TIME_TICK is the per-minute system broadcast. Idling the main looper after sending it
    // runs the activity's handling before the assertions read the latest dialog.
    main.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void promptComesAfterADayAndSavesTheEmail() {
    TestBackend.put("app/userweb/updateEmail", "{\"msg_code\":\"9004\",\"status\":\"1\",\"msg\":\"Email saved\"}");
    // 25 hours is past the 24-hour window, so the first tick is expected to raise the prompt.
    askedHoursAgo(25);
    MainActivity main = Ui.main(null);
    minuteTick(main);
    Dialog prompt = ShadowDialog.getLatestDialog();
    assertTrue(prompt instanceof AddEmailDialog);
    Ui.layout(prompt.getWindow().getDecorView());
    for (String s : new String[] {"添加邮箱", "确定", "关闭"}) {
      assertTrue(s, Ui.text(prompt.getWindow().getDecorView(), s).getHeight() > 0);
    }
    assertEquals("请输入您的邮箱地址", ((EditText) prompt.findViewById(R.id.cetEmail)).getHint().toString());
    ((EditText) prompt.findViewById(R.id.cetEmail)).setText("ann@");
    // "ann@" has no domain, so confirm must show the error toast and leave the updateEmail request
    // list empty.
    Ui.tap(prompt.findViewById(R.id.btnConfirm));
    assertTrue(ShadowToast.showedToast("您输入的邮箱不正确!"));
    assertTrue(TestBackend.sent("userweb/updateEmail").isEmpty());

    ((EditText) prompt.findViewById(R.id.cetEmail)).setText("ann@mail.example");
    Ui.tap(prompt.findViewById(R.id.btnConfirm));
    // The save request runs asynchronously, so the test polls until the dialog is dismissed before
    // it checks the toast and the sent fields.
    assertTrue(TestBackend.await(() -> !prompt.isShowing()));
    assertTrue(ShadowToast.showedToast("Email saved"));
    assertEquals("ann@mail.example", Ui.sentField("userweb/updateEmail", "email"));
    assertEquals("u4", Ui.sentField("userweb/updateEmail", "user_id"));
  }

  @Test
  public void noPromptWithinTheDayOrWhenNotAsked() {
    askedHoursAgo(23);
    MainActivity main = Ui.main(null);
    minuteTick(main);
    assertFalse(ShadowDialog.getLatestDialog() instanceof AddEmailDialog);

    // Moving the timestamp back past a day while setting the flag to "0" isolates the flag: the
    // age check alone would now pass, yet no prompt may appear.
    askedHoursAgo(25);
    PersonSharePreference.setStringMes(PersonSharePreference.REQUIRE_INPUT_EMAIL, "0");
    minuteTick(main);
    assertFalse(ShadowDialog.getLatestDialog() instanceof AddEmailDialog);
  }
}
