/*
 * Starts LaunchActivity with the agreement and the guide already recorded and the installed
 * version name set to 1.5. It waits for the splash to start MainActivity and then starts that
 * intent, so the main screen's start-up checks run. The score/version replies built by version()
 * decide whether an update AlertDialog appears. A forced update offers exit or the download link
 * from Common/getFiexd, an optional one can be put off, and an equal version shows no dialog. A
 * deep-link intent given to the splash must reach MainActivity and open the expert page named by
 * its id parameter.
 */
package com.braravex.zqmf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.LaunchActivity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the splash hands to the main screen for a returning user: the update prompt and deep links. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRoutesTest {
  @Before
  public void setUp() {
    TestBackend.reset();
    // the privacy agreement was accepted (PrivacyDialogTest)
    PersonSharePreference.setFlag(PersonSharePreference.USER_ARGEEMENT_BOOLEAN, true);
    PersonSharePreference.savefirstEnter(1); // the guide was seen on an earlier run
    // the installed build's version (the generated manifest names none)
    PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
    // 1.5 is the installed version compared with each reply: 2.0 and 1.6 are newer, and 1.5 is
    // equal.
    info.versionName = "1.5";
  }

  private MainActivity launch(Intent launchIntent) {
    // setup() creates, starts and resumes the splash. The MainActivity intent it starts is awaited
    // and then started as an activity of its own.
    LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class, launchIntent).setup().get();
    Intent next = Ui.awaitStarted(splash, MainActivity.class);
    assertNotNull(next);
    return Ui.start(next);
  }

  private static String version(String version, String force) {
    // is_lock is always "0" here and only version and force vary. update_content is the message
    // the dialog must show.
    return "{\"msg_code\":\"9004\",\"is_lock\":\"0\",\"data\":{\"android\":{\"version\":\"" + version
        + "\",\"force\":\"" + force + "\",\"update_content\":\"Faster scores\"}}}";
  }

  @Test
  public void forcedUpdateOpensDownloadAndBlocks() {
    TestBackend.put("app/score/version", version("2.0", "1"));
    TestBackend.put("app/Common/getFiexd", "{\"msg_code\":\"9004\",\"data\":{\"app\":\"https://dl.example/app\"}}");
    MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class));
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    assertNotNull(prompt);
    assertEquals("Faster scores", shadowOf(prompt).getMessage().toString());
    assertEquals("退出", prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent view = shadowOf(main).getNextStartedActivity();
    while (view != null && !Intent.ACTION_VIEW.equals(view.getAction())) view = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("https://dl.example/app", view.getDataString());
    // The forced prompt must not be cancelable, and its negative button must finish MainActivity.
    assertFalse(shadowOf(prompt).isCancelable());
    prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(main.isFinishing());
  }

  @Test
  public void optionalUpdateCanWaitAndSameVersionIsNotOffered() {
    TestBackend.put("app/score/version", version("1.6", "0"));
    MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class));
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("以后再说", prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(prompt.isShowing());
    assertFalse(main.isFinishing());

    // Clearing the recorded alert dialogs means the null check below sees only what the second
    // launch showed.
    ShadowAlertDialog.reset();
    TestBackend.put("app/score/version", version("1.5", "1"));
    launch(new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  /** A deep link's pro=inteller_home opens that expert's home page. */
  @Test
  public void deepLinkOpensExpertHome() {
    // pro selects the route and id the expert; the id must arrive at PersonalHomePageActivity as
    // person_user_id.
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zqmf://open?pro=inteller_home&id=u3"))
        .setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
    MainActivity main = launch(link);
    Intent home = Ui.started(main, PersonalHomePageActivity.class);
    assertNotNull(home);
    assertEquals("u3", home.getStringExtra("person_user_id"));
  }
}
