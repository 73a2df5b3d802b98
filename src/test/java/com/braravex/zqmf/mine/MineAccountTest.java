/*
 * Drives the Mine tab's account flows under Robolectric. Each test starts from a reset backend,
 * opens Mine, taps through to a screen, and then checks the request the app sent and what it shows
 * or stores afterwards. Canned answers are registered with TestBackend.put before any screen
 * opens, so the first request already finds them. A successful save or deletion is checked through
 * the request's data and the toast. A refusal is checked through the server's msg shown as a toast
 * while the screen stays open. Both logout paths must reach the same end state.
 */
package com.braravex.zqmf.mine;

import static com.braravex.zqmf.mine.MineTests.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.market.MarketScreenShowActivity;
import com.braravex.zqmf.activity.mine.AboutUSActivity;
import com.braravex.zqmf.activity.mine.AccountSafeActivity;
import com.braravex.zqmf.activity.mine.MatchRaceSettingActivity;
import com.braravex.zqmf.activity.mine.PromptActivity;
import com.braravex.zqmf.activity.mine.SettingActivity;
import com.braravex.zqmf.activity.mine.UserInfoActivity;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.views.CommonTopView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing the profile, logging out or deleting the account, and the settings, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountTest {
  @Before
  public void setUp() {
    // Runs before every test, so answers and recorded requests from one test never reach the next.
    TestBackend.reset();
  }

  @Test
  public void editProfileSavesTheNewSummary() throws Exception {
    // Put before openMine so the save request finds it; ok wraps the empty object as a success
    // body.
    TestBackend.put("app/userweb/modifyUserinfo", ok("{}"));
    MainActivity main = openMine();
    // Tapping the avatar opens the profile editor; follow(main) yields the UserInfoActivity that
    // main started.
    click(mine(main), R.id.im_icon_url);
    UserInfoActivity info = follow(main);
    // The whole screen text is the assertion message, so a failure shows what was actually on
    // screen.
    assertTrue(text(info), text(info).contains("ann@x.example"));
    ((EditText) info.findViewById(R.id.et_summary)).setText("Tips every Friday");
    ((CommonTopView) info.findViewById(R.id.topview)).getRightTextView().performClick();
    // The save answer arrives asynchronously; await polls until the editor finishes, so the
    // request checks below see the sent data.
    TestBackend.await(info::isFinishing);

    // data gives the JSON data of the last request to that path; 77 is the user id these tests log
    // in with.
    assertEquals("Tips every Friday", data("userweb/modifyUserinfo").getString("summary"));
    assertEquals("77", data("userweb/modifyUserinfo").getString("user_id"));
    assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void refusedProfileSaveKeepsTheScreenAndSaysWhy() throws Exception {
    // Code 1001 instead of the 9004 success code, with msg as the reason the app must show; no
    // data field is needed.
    TestBackend.put("app/userweb/modifyUserinfo", "{\"msg_code\":\"1001\",\"msg\":\"邮箱格式错误\"}");
    MainActivity main = openMine();
    // A second entry, right_llayout, reaches the same editor.
    click(mine(main), R.id.right_llayout);
    UserInfoActivity info = follow(main);
    ((CommonTopView) info.findViewById(R.id.topview)).getRightTextView().performClick();
    // Waits for the toast rather than for finishing, since a refused save must leave the editor
    // open.
    TestBackend.await(() -> "邮箱格式错误".equals(ShadowToast.getTextOfLatestToast()));

    assertEquals("邮箱格式错误", ShadowToast.getTextOfLatestToast());
    assertFalse(info.isFinishing());
  }

  @Test
  public void logOutFromSettingsClearsTheUserAndLeavesMine() {
    MainActivity main = openMine();
    click(mine(main), R.id.llSet);
    SettingActivity settings = follow(main);
    // SettingActivity has its own window, so the click searches its decor view, not Mine's.
    click(settings.getWindow().getDecorView(), R.id.rlLogout);
    Dialog ask = ShadowDialog.getLatestDialog();
    // The exact joined text pins the dialog to its question and its two buttons in that order.
    assertEquals("确定退出登录吗？|取消|确定", text(ask.getWindow().getDecorView()));
    click(ask.getWindow().getDecorView(), R.id.dialog_tv_ok);

    assertTrue(settings.isFinishing());
    // Logout must clear the flag and reset the stored id to the empty string, and set the app's
    // tab index to 2.
    assertFalse(PersonSharePreference.isLogInState(main));
    assertEquals("", PersonSharePreference.getUserLogInId());
    assertEquals(2, AppMain.getApp().getApp_tab_index());
  }

  @Test
  public void logoutRowAsksThenLogsOutLikeTheFullLogout() {
    MainActivity main = openMine();
    click(mine(main), R.id.llSet);
    SettingActivity settings = follow(main);
    click(settings.getWindow().getDecorView(), R.id.logout_layout);
    AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    // This row uses a platform AlertDialog, not the custom dialog, so its positive button is
    // pressed directly.
    assertShows(ask.getWindow().getDecorView(), "确定退出？");
    ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idling the main looper runs the work the click posts, before the end state is checked.
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(settings.isFinishing());
    assertFalse(PersonSharePreference.isLogInState(main));
    assertEquals("", PersonSharePreference.getUserLogInId());
    assertEquals(2, AppMain.getApp().getApp_tab_index());
  }

  @Test
  public void goalAlertsShowTheirSwitchesAndKeepTheChoice() {
    MainActivity main = openMine();
    click(mine(main), R.id.llSet);
    SettingActivity settings = follow(main);
    click(settings.getWindow().getDecorView(), R.id.score_prompt_layout);
    PromptActivity prompt = follow(settings);
    assertShows(prompt, "进球提示", "比分提示", "进球语音提示", "进球震动提示", "红牌语音提示", "红牌震动提示");
    // Reads the preference first, so the check holds whatever its default is; one click must flip
    // it.
    boolean before = PersonSharePreference.isRedVibrationPrompt();
    ((CheckBox) prompt.findViewById(R.id.cb_red_vibration)).performClick();

    assertEquals(!before, PersonSharePreference.isRedVibrationPrompt());
  }

  @Test
  public void settingsRowsMarketSwitchAndAboutCarryTheirLabels() {
    MainActivity main = openMine();
    click(mine(main), R.id.llSet);
    SettingActivity settings = follow(main);
    assertShows(settings, "比分设置", "魔方设置", "市场设置", "动态设置", "夜间模式", "进球提示", "推送设置", "意见反馈",
        "无图模式", "关于我们", "免责声明", "赛事切换", "隐私政策", "用户协议", "账号安全", "退出登录");
    // market_setting opens the market screen, whose title and single switch label are checked.
    click(settings.getWindow().getDecorView(), R.id.market_setting);
    MarketScreenShowActivity market = follow(settings);
    assertShows(market, "市场设置", "显示新版市场");
    settle(); // past the settings' one-second double-tap guard
    click(settings.getWindow().getDecorView(), R.id.about_us_layout);
    AboutUSActivity about = follow(settings);

    assertShows(about, "关于我们", "足球魔方 V");
  }

  @Test
  public void deleteAccountSendsUnregAndLogsOut() throws Exception {
    TestBackend.put("app/userweb/unreg", ok("{}"));
    // accountSafe has already tapped the delete row, so the latest dialog is the question it
    // raised.
    AccountSafeActivity safe = accountSafe();
    assertEquals("确定注销账号吗？|取消|确定", text(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_tv_ok);
    // The screen finishes only after the unreg answer, so awaiting it makes the request and login
    // checks below meaningful.
    TestBackend.await(safe::isFinishing);

    assertEquals("77", data("userweb/unreg").getString("user_id"));
    assertFalse(PersonSharePreference.isLogInState(safe));
  }

  @Test
  public void refusedDeletionKeepsTheUserAndTheDialog() {
    // A refusal with a reason; the dialog, the screen and the login must all survive it.
    TestBackend.put("app/userweb/unreg", "{\"msg_code\":\"1002\",\"msg\":\"有未结算订单\"}");
    AccountSafeActivity safe = accountSafe();
    Dialog ask = ShadowDialog.getLatestDialog();
    click(ask.getWindow().getDecorView(), R.id.dialog_tv_ok);
    TestBackend.await(() -> "有未结算订单".equals(ShadowToast.getTextOfLatestToast()));

    assertEquals("有未结算订单", ShadowToast.getTextOfLatestToast());
    assertTrue(ask.isShowing());
    assertFalse(safe.isFinishing());
    assertTrue(PersonSharePreference.isLogInState(safe));
  }

  @Test
  public void matchModeChosenInSettingsAppliesAtTheNextStart() {
    MainActivity main = openMine();
    click(mine(main), R.id.llSet);
    SettingActivity settings = follow(main);
    // Choosing the jc score row only stores the choice and says it applies at the next start.
    click(settings.getWindow().getDecorView(), R.id.rl_match_switch);
    MatchRaceSettingActivity race = follow(settings);
    click(race.getWindow().getDecorView(), R.id.rl_match_score_jc);
    assertEquals("下次启动生效", ShadowToast.getTextOfLatestToast());

    // Opening Mine again stands for the next start; the lottery list's second entry must then read
    // 1.
    openMine();
    assertEquals("1", AppMain.getApp().getLottery().get(1));
  }

  /** Mine, Settings, Account safety, then the delete row's question. */
  private AccountSafeActivity accountSafe() {
    // The same chain as the settings tests, ending on the account-safety screen after the delete
    // row is tapped.
    MainActivity main = openMine();
    click(mine(main), R.id.llSet);
    SettingActivity settings = follow(main);
    click(settings.getWindow().getDecorView(), R.id.rl_account_safe);
    AccountSafeActivity safe = follow(settings);
    click(safe.getWindow().getDecorView(), R.id.rlUnReg);
    return safe;
  }
}
