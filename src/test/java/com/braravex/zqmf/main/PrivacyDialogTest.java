/*
 * Starts LaunchActivity with fresh preferences and checks that the agreement dialog, found by
 * fragment tag "agreement", is laid out with its texts and two buttons before any app request is
 * made. Agreeing must store USER_ARGEEMENT_BOOLEAN, start WelcomWebViewActivity and send exactly
 * one Station/getTagInfo request. Disagreeing must finish the launcher and leave the flag false.
 * The first ClickableSpan in the tips text opens the policy page in MyWebViewActivity.
 */
package com.braravex.zqmf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.LaunchActivity;
import com.braravex.zqmf.activity.MyWebViewActivity;
import com.braravex.zqmf.activity.WelcomWebViewActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.dialog.UserAgreementBtn2Dialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** On a first start the launcher asks for the privacy agreement before it requests anything. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {
  @Before
  public void setUp() {
    TestBackend.reset();
  }

  private static UserAgreementBtn2Dialog agreement(LaunchActivity launch) {
    // Idling the main looper lets pending fragment work run, so the dialog can be looked up by its
    // tag.
    shadowOf(Looper.getMainLooper()).idle();
    UserAgreementBtn2Dialog dialog =
        (UserAgreementBtn2Dialog) launch.getSupportFragmentManager().findFragmentByTag("agreement");
    View decor = dialog.getDialog().getWindow().getDecorView();
    Ui.layout(decor);
    for (String s : new String[] {"用户协议与隐私政策", "严格保护您的个人信息"}) {
      // A height above zero after layout shows each text is actually laid out, not merely present
      // in the view tree.
      assertTrue(s, Ui.text(decor, s).getHeight() > 0);
    }
    TextView no = decor.findViewById(R.id.btnCancel);
    TextView yes = decor.findViewById(R.id.btnConfirm);
    assertEquals("不同意", no.getText().toString());
    assertEquals("同意", yes.getText().toString());
    assertTrue(no.getHeight() > 0 && yes.getHeight() > 0);
    return dialog;
  }

  @Test
  public void firstStartAsksAndAgreeingStoresItAndGoesOn() {
    LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    UserAgreementBtn2Dialog dialog = agreement(launch);
    // Pending work is settled before checking that no getTagInfo request was sent while the dialog
    // waits for an answer.
    Ui.settle();
    assertTrue(TestBackend.sent("app/Station/getTagInfo").isEmpty());

    TextView tips = dialog.getView().findViewById(R.id.tvTips);
    Spanned text = (Spanned) tips.getText();
    ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
    // links[0] is the first clickable span; the test pins which phrase it covers before clicking
    // it.
    assertEquals("足球魔方隐私政策", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
    links[0].onClick(tips);
    Intent policy = Ui.started(launch, MyWebViewActivity.class);
    assertNotNull(policy);
    assertEquals("隐私政策", policy.getStringExtra("title"));

    dialog.getView().findViewById(R.id.btnConfirm).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(PersonSharePreference.getFlag(PersonSharePreference.USER_ARGEEMENT_BOOLEAN));
    assertNotNull(Ui.awaitStarted(launch, WelcomWebViewActivity.class));
    // Agreeing must lead to exactly one getTagInfo request, not none and not a repeat.
    assertEquals(1, TestBackend.sent("app/Station/getTagInfo").size());
  }

  @Test
  public void disagreeingCloses() {
    LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    agreement(launch).getView().findViewById(R.id.btnCancel).performClick();
    assertTrue(launch.isFinishing());
    assertFalse(PersonSharePreference.getFlag(PersonSharePreference.USER_ARGEEMENT_BOOLEAN));
  }
}
