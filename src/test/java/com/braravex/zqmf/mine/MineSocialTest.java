/*
 * Checks follow and invite flows: unfollowing an analyst from My Follows, following a league
 * within a nation, the invite page with its code, and the user page's balance listener. The shared
 * FOLLOWED answer lists one followed analyst, Lee with id 12, and follows() waits for that row
 * before returning. Requests are checked by their data fields, and results by shown labels or
 * toasts. The listener test uses the static MinemypageView.isTrans as its witness and resets it
 * before each broadcast.
 */
package com.braravex.zqmf.mine;

import static com.braravex.zqmf.mine.MineTests.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.circle.MyFollowActivity363;
import com.braravex.zqmf.activity.circle.MyFollowLeagueActivity;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.activity.mine.MinemypageView;
import com.braravex.zqmf.activity.mine.MyInviteActivity;
import com.braravex.zqmf.activity.mine.MyInviteCodeActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.receiver.UserMoneyTopCallBack;
import com.tool.myview.pullrefresh.PullToRefreshListView;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Following analysts and leagues, and inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class MineSocialTest {
  /**
   * One followed analyst, user 12 named Lee with 300 fans; both unfollow tests start from it.
   */
  static final String FOLLOWED = "{\"msg_code\":\"9004\",\"data\":[{\"user_id\":\"12\",\"fansNum\":\"300\",\"postNum\":\"8\","
      + "\"sum\":\"0\",\"userInfo\":{\"user_name\":\"Lee\"}}]}";

  @Before
  public void setUp() {
    TestBackend.reset();
  }

  @Test
  public void unfollowAnAnalystFromMyFollows() throws Exception {
    TestBackend.put("app/personal/myAttention", FOLLOWED);
    TestBackend.put("app/MyMarket/getUserGuanZhu", ok("{}"));
    MyFollowActivity363 follows = follows();
    // ll_gz is the follow toggle in Lee's row; its label becomes 未关注 once the del request
    // succeeds.
    click(follows.getWindow().getDecorView(), R.id.ll_gz);
    TestBackend.await(() -> text(follows).contains("未关注"));

    // gz_user_id is the analyst, fans_id the logged-in user, and status del removes the follow.
    JSONObject sent = data("MyMarket/getUserGuanZhu");
    assertEquals("12", sent.getString("gz_user_id"));
    assertEquals("77", sent.getString("fans_id"));
    assertEquals("del", sent.getString("status"));
    assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
  }

  /** A user page hears balance changes while it is open, and no longer once it is closed. */
  @Test
  public void closedUserPageNoLongerHearsBalanceChanges() {
    // Built with type 2 and other user 12 and fully set up, so the page is listening when the
    // first broadcast goes out.
    org.robolectric.android.controller.ActivityController<MinemypageActivity> page = Robolectric.buildActivity(MinemypageActivity.class,
        new Intent().putExtra("type", 2).putExtra("other_user_id", "12")).setup();
    // The static flag is reset before each broadcast, so each assertion sees only that broadcast's
    // effect.
    MinemypageView.isTrans = false;
    UserMoneyTopCallBack.getInst().onUserMoneyChange("5");
    assertTrue(MinemypageView.isTrans);
    // Pause, stop and destroy run the page's teardown; after it, the broadcast of 6 must leave the
    // flag false.
    page.pause().stop().destroy();
    MinemypageView.isTrans = false;
    UserMoneyTopCallBack.getInst().onUserMoneyChange("6");
    assertFalse(MinemypageView.isTrans);
  }

  @Test
  public void refusedUnfollowStillShowsFollowed() {
    TestBackend.put("app/personal/myAttention", FOLLOWED);
    TestBackend.put("app/MyMarket/getUserGuanZhu", "{\"msg_code\":\"1001\",\"msg\":\"busy\"}");
    MyFollowActivity363 follows = follows();
    click(follows.getWindow().getDecorView(), R.id.ll_gz);
    TestBackend.await(() -> !TestBackend.sent("MyMarket/getUserGuanZhu").isEmpty());
    // After the refused answer, settle lets pending UI work run, so a wrong label change would
    // already show.
    settle();

    assertShows(follows, "已关注");
  }

  @Test
  public void inviteFriendsListsThemAndShowsTheInviteCode() throws Exception {
    noBanner();
    // Two invitees; Cy is the later one, and its reward 8 comes before its name in the shown text.
    TestBackend.put("app/Invitation/myInvitation", ok("[{\"nick_name\":\"Bob\",\"create_time\":\"2026-03-01 10:00:00\",\"money\":\"5\"},"
        + "{\"nick_name\":\"Cy\",\"create_time\":\"2026-03-02 11:00:00\",\"money\":\"8\"}]"));
    TestBackend.put("app/Invitation/invitationGift", "{\"msg_code\":\"9004\",\"data\":{\"title\":\"Invite and win\","
        + "\"code\":\"K7Q2\",\"rule_url\":\"about:blank\",\"share\":{\"share\":\"http://share.example/i/K7Q2\"}}}");
    PersonSharePreference.setLogInState(true);
    PersonSharePreference.saveUserLogInId("77");
    MyInviteActivity invite = Robolectric.buildActivity(MyInviteActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MyInviteActivity.class)).setup().get();
    TestBackend.await(() -> text(invite).contains("Cy"));
    assertShows(invite, "我的邀请码", "奖励(元)：|8|Cy|2026-03-02 11:00");
    assertEquals("77", data("Invitation/myInvitation").getString("user_id"));

    // The invite-code button opens the code page, which loads invitationGift and shows its title
    // and code.
    click(invite.getWindow().getDecorView(), R.id.btn_invite_code);
    MyInviteCodeActivity code = follow(invite);
    TestBackend.await(() -> text(code).contains("K7Q2"));
    assertShows(code, "Invite and win", "K7Q2");
    // A drawable in im_code shows the code image was set after the answer.
    assertNotNull(((ImageView) code.findViewById(R.id.im_code)).getDrawable());
  }

  @Test
  public void followALeagueOfANation() throws Exception {
    // Serie A is already followed (is_fav 1) and Serie B is not, so 已选 starts at 1 and becomes 2
    // after following B.
    TestBackend.put("app/user/cometitionList", ok("[{\"league_id\":8,\"league_name\":\"Serie A\",\"is_fav\":1},"
        + "{\"league_id\":9,\"league_name\":\"Serie B\",\"is_fav\":0}]"));
    TestBackend.put("app/user/focusLeague", ok("{}"));
    PersonSharePreference.setLogInState(true);
    PersonSharePreference.saveUserLogInId("77");
    Intent show = new Intent(RuntimeEnvironment.getApplication(), MyFollowLeagueActivity.class)
        .putExtra("nation_id", "3").putExtra("img", "").putExtra("type", 0).putExtra("name", "Italy");
    MyFollowLeagueActivity leagues = Robolectric.buildActivity(MyFollowLeagueActivity.class, show).setup().get();
    TestBackend.await(() -> text(leagues).contains("Serie B"));
    assertShows(leagues, "Italy", "已选:1", "Serie A", "Serie B");
    ListView list = ((PullToRefreshListView) leagues.findViewById(R.id.listview)).getRefreshableView();
    // Finds Serie B's row by its name among the list's children, not by position.
    View serieB = null;
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
      if (name != null && "Serie B".contentEquals(name.getText())) serieB = list.getChildAt(i);
    }
    click(serieB, R.id.cb_fav);
    TestBackend.await(() -> "已关注成功".equals(ShadowToast.getTextOfLatestToast()));

    JSONObject sent = data("user/focusLeague");
    // action 1 goes with the 已关注成功 toast, and league_ids carries the single id 9.
    assertEquals("1", sent.getString("action"));
    assertEquals("9", sent.getString("league_ids"));
    assertEquals("77", sent.getString("user_id"));
    assertShows(leagues, "已选:2");
  }

  /**
   * Opens My Follows from Mine and waits until Lee's row shows as followed, the starting state
   * both unfollow tests need.
   */
  private MyFollowActivity363 follows() {
    MainActivity main = openMine();
    click(mine(main), R.id.ll_guanzhu);
    MyFollowActivity363 follows = follow(main);
    TestBackend.await(() -> text(follows).contains("Lee"));
    assertShows(follows, "Lee", "粉丝：300", "已关注");
    return follows;
  }
}
