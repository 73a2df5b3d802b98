package com.braravex.zqmf.mine;

import static com.braravex.zqmf.mine.MineTests.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ImageView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.circle.MyFollowActivity363;
import com.braravex.zqmf.activity.mine.MyInviteActivity;
import com.braravex.zqmf.activity.mine.MyInviteCodeActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 47 (follow analysts) and 48 (invite friends). */
@RunWith(RobolectricTestRunner.class)
public class MineSocialTest {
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
    click(follows.getWindow().getDecorView(), R.id.ll_gz);
    TestBackend.await(() -> text(follows).contains("未关注"));

    JSONObject sent = data("MyMarket/getUserGuanZhu");
    assertEquals("12", sent.getString("gz_user_id"));
    assertEquals("77", sent.getString("fans_id"));
    assertEquals("del", sent.getString("status"));
    assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void refusedUnfollowStillShowsFollowed() {
    TestBackend.put("app/personal/myAttention", FOLLOWED);
    TestBackend.put("app/MyMarket/getUserGuanZhu", "{\"msg_code\":\"1001\",\"msg\":\"busy\"}");
    MyFollowActivity363 follows = follows();
    click(follows.getWindow().getDecorView(), R.id.ll_gz);
    TestBackend.await(() -> !TestBackend.sent("MyMarket/getUserGuanZhu").isEmpty());
    settle();

    assertShows(follows, "已关注");
  }

  @Test
  public void inviteFriendsListsThemAndShowsTheInviteCode() throws Exception {
    noBanner();
    TestBackend.put("app/Invitation/myInvitation", ok("[{\"nick_name\":\"Bob\",\"create_time\":\"2026-03-01 10:00:00\",\"money\":\"5\"}]"));
    TestBackend.put("app/Invitation/invitationGift", "{\"msg_code\":\"9004\",\"data\":{\"title\":\"Invite and win\","
        + "\"code\":\"K7Q2\",\"rule_url\":\"about:blank\",\"share\":{\"share\":\"http://share.example/i/K7Q2\"}}}");
    PersonSharePreference.setLogInState(true);
    PersonSharePreference.saveUserLogInId("77");
    MyInviteActivity invite = Robolectric.buildActivity(MyInviteActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MyInviteActivity.class)).setup().get();
    TestBackend.await(() -> text(invite).contains("Bob"));
    assertShows(invite, "Bob", "2026-03-01 10:00", "5");
    assertEquals("77", data("Invitation/myInvitation").getString("user_id"));

    click(invite.getWindow().getDecorView(), R.id.btn_invite_code);
    MyInviteCodeActivity code = follow(invite);
    TestBackend.await(() -> text(code).contains("K7Q2"));
    assertShows(code, "Invite and win", "K7Q2");
    assertNotNull(((ImageView) code.findViewById(R.id.im_code)).getDrawable());
  }

  private MyFollowActivity363 follows() {
    MainActivity main = openMine();
    click(mine(main), R.id.ll_guanzhu);
    MyFollowActivity363 follows = follow(main);
    TestBackend.await(() -> text(follows).contains("Lee"));
    assertShows(follows, "Lee", "粉丝：300", "已关注");
    return follows;
  }
}
