package com.braravex.zqmf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.MyWebViewActivity;
import com.braravex.zqmf.dialog.UserAgreementBtn2Dialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 2: the privacy agreement dialog. Nothing in the app shows it (its shower is missing), so it is
 * shown here as its own instance(...) builds it; what it shows, its policy link and its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {
  @Before
  public void setUp() {
    TestBackend.reset();
  }

  @Test
  public void agreementShowsPolicyLinkAndClosesOnAgree() {
    MainActivity host = Ui.main(null);
    boolean[] answered = new boolean[2];
    UserAgreementBtn2Dialog dialog = UserAgreementBtn2Dialog.instance("We keep your data safe.", "Disagree", "Agree");
    dialog.setDialogInterface(new UserAgreementBtn2Dialog.DialogInterface() {
      @Override
      public void cancel() {
        answered[0] = true;
      }

      @Override
      public void confirm() {
        answered[1] = true;
      }
    });
    dialog.show(host.getSupportFragmentManager(), "agreement");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("We keep your data safe.", ((TextView) dialog.getView().findViewById(R.id.tvContent)).getText().toString());

    TextView tips = dialog.getView().findViewById(R.id.tvTips);
    Spanned text = (Spanned) tips.getText();
    ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
    assertEquals("足球魔方隐私政策", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
    links[0].onClick(tips);
    Intent policy = Ui.started(host, MyWebViewActivity.class);
    assertNotNull(policy);
    assertEquals("隐私政策", policy.getStringExtra("title"));

    dialog.getView().findViewById(R.id.btnCancel).performClick();
    assertTrue(answered[0]);
    assertTrue(dialog.getDialog().isShowing()); // disagreeing leaves the choice to the caller
    dialog.getView().findViewById(R.id.btnConfirm).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(answered[1]);
    assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
  }
}
