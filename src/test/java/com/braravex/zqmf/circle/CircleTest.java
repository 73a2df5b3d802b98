/*
 * Drives the circle, station, comment, hall and share screens under Robolectric against the local
 * test backend. Each test first writes the answers it needs with TestBackend.put or Ui.ok, builds
 * an activity, clicks through it, and waits with TestBackend.await, which idles the main looper
 * while network threads reply. Checks then read the window's texts through Ui.text and the forms
 * the app sent through Ui.sent or TestBackend.sent. A screen that starts another is followed by
 * taking the started Intent and building the next activity from it, so each hop runs its own
 * lifecycle.
 */
package com.braravex.zqmf.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import backend.BackendStandIn;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.circle.CircleAddRecommendActivity;
import com.braravex.zqmf.activity.circle.CircleFoundActivity;
import com.braravex.zqmf.activity.circle.CircleReplymyActivity;
import com.braravex.zqmf.activity.circle.CirclefabuActivity;
import com.braravex.zqmf.activity.circle.CirclemypageActivity;
import com.braravex.zqmf.activity.circle.IntelligenceCommentDialog;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity3;
import com.braravex.zqmf.activity.circle.MyCircleManageActivity;
import com.braravex.zqmf.activity.circle.MyCircleSetingActivity;
import com.braravex.zqmf.activity.circle.fragment.CircleAuditFragment;
import com.braravex.zqmf.activity.circle.fragment.CircleManagerFragment;
import com.braravex.zqmf.activity.circle.bean.MyCommentSubmitBean;
import com.braravex.zqmf.activity.hall.CIAHallActivity;
import com.braravex.zqmf.activity.hall.HallContentActivity;
import com.braravex.zqmf.activity.hall.HallListActivity;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.dialog.ShareDialog;
import com.braravex.zqmf.market.Ui;
import com.braravex.zqmf.views.CommonTopView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Posting, my circle lists, another user's page, comments, the hall, sharing. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
  static { // the hall's last messages come from the stand-in too
    // Set in a static block so it holds before any activity of this class is built; hall.example
    // is a named host, and the http proxy that TestBackend sets routes it to the local backend,
    // where the hall test answers it from a file named "lastmsg".
    System.setProperty("zqmf.intelligence_history_msg_url", "http://hall.example/lastmsg");
  }

  /**
   * Runs before each test; user "5" is the id later expected in sent forms and the one the
   * own-page test compares against.
   */
  @Before
  public void setUp() {
    Ui.reset();
    Ui.login("5");
  }

  /**
   * The decor view covers the whole window, so text checks see the title bar as well as the
   * content.
   */
  private static View root(Activity a) {
    return a.getWindow().getDecorView();
  }

  /**
   * Opens the posting screen for a station; "0" leaves it with no station, which the completeness
   * test shows is refused. When photo bytes are given, building the screen alone starts the image
   * upload, with no tap.
   */
  private static Activity fabu(String stationId, byte[] photo) {
    Intent i = new Intent().putExtra("id", stationId).putExtra("zhanname", "Derby station");
    if (photo != null) i.putExtra("bitmap", photo);
    return Robolectric.buildActivity(CirclefabuActivity.class, i).setup().get();
  }

  /**
   * Sets both fields, then taps the top bar's right text, which these tests use as the post's
   * submit button.
   */
  private static void write(Activity a, String title, String content) {
    ((EditText) a.findViewById(R.id.et_title)).setText(title);
    ((EditText) a.findViewById(R.id.et_content)).setText(content);
    ((CommonTopView) a.findViewById(R.id.topview)).getRightTextView().performClick();
  }

  @Test
  public void postWithPhotoUploadsItThenPostsToStation() throws Exception {
    // The upload answers with a relative image path, which must come back as the first entry of
    // the post's img array.
    Ui.ok("app/Station/imgUpload", "\"img/2024/a.jpg\"");
    TestBackend.put("app/Station/addPost", "{\"msg_code\":\"9004\",\"msg\":\"Posted\"}");
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    Activity a = fabu("12", png.toByteArray());
    assertTrue(Ui.text(root(a)).contains("Derby station"));
    assertTrue(Ui.awaitSent("Station/imgUpload"));
    assertTrue(Ui.sent("Station/imgUpload").getString("img").length() > 0);
    // Counts calls to the condition: it turns true on the 11th, so await runs 11 looper steps of
    // 50 ms and sleeps 10 times for 50 ms, about half a second, and its result is not needed.
    int[] ticks = {0};
    TestBackend.await(() -> ++ticks[0] > 10); // lets the upload's answer arrive
    write(a, "Derby tip", "Home wins");
    // "Posted" is the msg of the addPost answer, so this toast shows that the server's reply was
    // read.
    assertTrue(TestBackend.await(() -> "Posted".equals(ShadowToast.getTextOfLatestToast())));
    JSONObject post = Ui.sent("Station/addPost");
    // getInt also parses a numeric string, so this holds whether the app sent 12 as a number or as
    // "12".
    assertEquals(12, post.getInt("station_id"));
    assertEquals("Derby tip", post.getString("title"));
    assertEquals("Home wins", post.getString("content"));
    assertEquals("img/2024/a.jpg", post.getJSONArray("img").getString(0));
    assertEquals(0, post.getInt("is_vote"));
    // After a successful post the screen finishes itself.
    assertTrue(a.isFinishing());
  }

  /** Taking a photo for a post hands the camera a content Uri of the app's provider, not a file Uri. */
  @Test
  public void postPhotoFromCameraUsesAContentUri() {
    Activity a = fabu("12", null);
    a.findViewById(R.id.plus_image).performClick();
    // Item 0 of the picture chooser, labelled 拍照 ("take photo"), starts the camera for a result.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照
    Uri out = shadowOf(a).getNextStartedActivityForResult().intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
    assertEquals("content://com.braravex.zqmf.fileprovider/external_cache/headimg.jpg", out.toString());
  }

  @Test
  public void postIsRefusedLocallyUntilComplete() {
    // Each case builds a fresh screen, so nothing from an earlier case is left in the fields; the
    // toasts ask for a title, refuse an empty body, report a 26-character title as over the limit,
    // and ask for a station when the id is "0".
    write(fabu("12", null), "", "Body");
    assertEquals("请输入标题！", ShadowToast.getTextOfLatestToast());
    write(fabu("12", null), "Title", "");
    assertEquals("不允许发布空帖！", ShadowToast.getTextOfLatestToast());
    write(fabu("12", null), "12345678901234567890123456", "Body");
    assertEquals("您输入的标题或正文内容已超过上限！", ShadowToast.getTextOfLatestToast());
    write(fabu("0", null), "Title", "Body");
    assertEquals("请选择情报站！", ShadowToast.getTextOfLatestToast());
    // None of the four refused posts may reach the server.
    assertTrue(TestBackend.sent("Station/addPost").isEmpty());
  }

  @Test
  public void stationPickedFromMyStationsIsWhereThePostGoes() throws Exception {
    // Two stations come back; row position 1 is "Cup station" with id 32, the one the test picks.
    TestBackend.put("app/Station/UserStationInfo", "{\"msg_code\":\"9004\",\"data\":[{\"id\":\"31\",\"title\":\"Derby station\"},"
        + "{\"id\":\"32\",\"title\":\"Cup station\"}]}");
    TestBackend.put("app/Station/addPost", "{\"msg_code\":\"9004\",\"msg\":\"Posted\"}");
    Activity fabu = fabu("0", null);
    fabu.findViewById(R.id.rl_inte).performClick();
    // rl_inte opens the station picker for a result, and the same Intent is handed back to
    // receiveResult below.
    Intent pick = Ui.started(fabu, CircleAddRecommendActivity.class);
    Activity list = Robolectric.buildActivity(CircleAddRecommendActivity.class, pick).setup().get();
    assertTrue(TestBackend.await(() -> Ui.text(root(list)).contains("Cup station")));
    ListView lv = list.findViewById(R.id.lv_add);
    // The list's click listener gets position 1, the second row; no row view is passed.
    lv.performItemClick(null, 1, 1);
    ((CommonTopView) list.findViewById(R.id.topview)).getRightTextView().performClick();
    // The picker returns result code 11 on confirm; receiveResult then delivers it to the posting
    // screen, whose station becomes Cup station with id 32.
    assertEquals(11, shadowOf(list).getResultCode());
    shadowOf(fabu).receiveResult(pick, 11, shadowOf(list).getResultIntent());
    assertTrue(Ui.text(root(fabu)).contains("Cup station"));
    write(fabu, "Cup tip", "Away wins");
    assertTrue(Ui.awaitSent("Station/addPost"));
    assertEquals(32, Ui.sent("Station/addPost").getInt("station_id"));
  }

  @Test
  public void myFollowsListShowsPeopleAndCount() throws Exception {
    // count is "2" though data holds one person, so the "共2位" ("2 in all") header comes from
    // count, not from the number of rows; "粉丝：9" is fansNum and "已关注" ("followed") marks the row.
    TestBackend.put("app/personal/myAttention", "{\"msg_code\":\"9004\",\"count\":\"2\",\"data\":[{\"user_id\":\"88\","
        + "\"fansNum\":\"9\",\"sum\":\"0\",\"postNum\":\"3\",\"userInfo\":{\"user_name\":\"OldWang\"}}]}");
    // type 3 makes CircleAddRecommendActivity show my follows; the same screen with type 11 shows
    // replies to me.
    Intent i = new Intent().putExtra("type", 3);
    Activity a = Robolectric.buildActivity(CircleAddRecommendActivity.class, i).setup().get();
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("OldWang")));
    String shown = Ui.text(root(a));
    assertTrue(shown, shown.contains("共2位") && shown.contains("粉丝：9") && shown.contains("已关注"));
    JSONObject sent = Ui.sent("personal/myAttention");
    assertEquals("5", sent.getString("user_id"));
    // The first request asks for page 1 for the logged-in user.
    assertEquals(1, sent.getInt("page"));
  }

  @Test
  public void repliesToMeShowWhoSaidWhatAndAnAnswerCitesTheReply() throws Exception {
    // Two replies to my posts; each row carries the comment id and the id of the post it belongs
    // to, which the answer later cites.
    TestBackend.put("app/Personal/getCommentInterList", "{\"msg_code\":\"9004\",\"data\":["
        + "{\"id\":\"c1\",\"pos_id\":\"p1\",\"match_id\":\"0\",\"nick_name\":\"Ann\",\"content\":\"Nice tip\",\"create_time\":\"2024-05-01 10:00\"},"
        + "{\"id\":\"c2\",\"pos_id\":\"p2\",\"match_id\":\"0\",\"nick_name\":\"Bob\",\"content\":\"Too risky\",\"create_time\":\"2024-05-02 11:00\"}]}");
    TestBackend.put("app/Comment/addComment", "{\"msg_code\":\"9004\",\"msg\":\"\"}");
    Activity a = Robolectric.buildActivity(CircleAddRecommendActivity.class, new Intent().putExtra("type", 11)).setup().get();
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("Too risky")));
    ListView lv = a.findViewById(R.id.lv_add);
    String second = Ui.text(lv.getChildAt(1));
    // The expected strings join a row's texts with "|": nickname, 回复 ("replied"), content and
    // time.
    assertTrue(second, second.contains("Bob|回复|Too risky|2024-05-02 11:00"));
    // Tapping the second row opens the reply screen for Bob's comment.
    lv.performItemClick(lv.getChildAt(1), 1, 1);
    Activity r = Robolectric.buildActivity(CircleReplymyActivity.class, Ui.started(a, CircleReplymyActivity.class)).setup().get();
    assertTrue(Ui.text(root(r)).contains("Bob|Too risky"));
    ((EditText) r.findViewById(R.id.et_reply)).setText("Thanks");
    r.findViewById(R.id.btn_reply).performClick();
    assertTrue(Ui.awaitSent("Comment/addComment"));
    // The reply cites Bob's comment c2 on post p2, the id and pos_id of the tapped row, not the
    // first row's c1 and p1.
    assertEquals("c2", Ui.sent("Comment/addComment").getString("cite_id"));
    assertEquals("p2", Ui.sent("Comment/addComment").getString("post_id"));
  }

  @Test
  public void otherUsersPageShowsCountsAndFollowAddsFan() throws Exception {
    // The other user has 10 fans and is_guanzhu 0, not yet followed, so the follow tap sends
    // status "add".
    Ui.ok("app/personal/othersHome", "{\"user_id\":\"77\",\"nick_name\":\"Neighbour\",\"guanzhuNum\":\"2\","
        + "\"fensiNum\":\"10\",\"zhanNum\":\"1\",\"role\":\"1\",\"is_guanzhu\":0}");
    TestBackend.put("app/MyMarket/getUserGuanZhu", "{\"msg_code\":\"9004\",\"msg\":\"\"}");
    Intent i = new Intent().putExtra("type", 2).putExtra("other_user_id", "77");
    Activity a = Robolectric.buildActivity(CirclemypageActivity.class, i).setup().get();
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("Neighbour")));
    assertEquals("77", Ui.sent("personal/othersHome").getString("others_user_id"));
    a.findViewById(R.id.ll_gz).performClick();
    // Once the follow is answered the shown fan count goes from 10 to 11; the pipes keep "11" from
    // matching inside a longer number.
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("|11|")));
    JSONObject follow = Ui.sent("MyMarket/getUserGuanZhu");
    assertEquals("77", follow.getString("gz_user_id"));
    assertEquals("add", follow.getString("status"));
  }

  /**
   * Shared by the station tests; Derby station has no post count or introduction, which the square
   * test uses to check that its row shows no "null".
   */
  private static final String STATIONS = "[{\"id\":\"31\",\"title\":\"Derby station\",\"station_number\":\"5\"},"
      + "{\"id\":\"32\",\"title\":\"Cup station\",\"station_number\":\"7\",\"station_posts_num\":\"40\",\"introduction\":\"Cup ties only\"}]";

  @Test
  public void myStationsListJoinedAndManagedStations() throws Exception {
    Ui.ok("app/Personal/userCircle", STATIONS);
    Activity a = Robolectric.buildActivity(MyCircleManageActivity.class).setup().get();
    // The screen asks userCircle twice, once for joined and once for managed stations, and both
    // get this same answer.
    assertTrue(TestBackend.await(() -> TestBackend.sent("Personal/userCircle").size() == 2));
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("Cup station")));
    // Fragment 0 holds the joined list.
    ListView joined = ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listview);
    assertEquals(2, joined.getChildCount()); // rows laid out in the pager, not only made by the adapter
    String shown = Ui.text(joined.getChildAt(1));
    assertTrue(shown, shown.contains("Cup station|成员：7|帖子：40|Cup ties only"));
    Set<Integer> types = new HashSet<>();
    // The app's form carries its JSON in the "data" field, parsed per request here to read the
    // type of each of the two requests.
    for (BackendStandIn.Request r : TestBackend.sent("Personal/userCircle")) types.add(new JSONObject(r.form.get("data")).getInt("type"));
    assertEquals(new HashSet<>(Arrays.asList(1, 2)), types); // joined and managed
  }

  /** The station square, from my stations' header icon: each station's members, posts and introduction; a tap asks to join. */
  @Test
  public void stationSquareShowsStationsAndJoinsOne() throws Exception {
    Ui.ok("app/Station/stationSquare", STATIONS);
    Ui.ok("app/Station/joinStation", "{}");
    Activity manage = Robolectric.buildActivity(MyCircleManageActivity.class).setup().get();
    ((CommonTopView) manage.findViewById(R.id.topview)).getIv_right_menu().performClick();
    // The header's right menu icon, tapped just above, opens the station square, built here from
    // the started Intent.
    Activity square = Robolectric.buildActivity(CircleFoundActivity.class, Ui.started(manage, CircleFoundActivity.class)).setup().get();
    ListView list = square.findViewById(R.id.listview);
    // Waiting for two laid-out rows, not only the text, means getChildAt(1) below has a row to
    // read.
    assertTrue(TestBackend.await(() -> Ui.text(root(square)).contains("Cup station") && list.getChildCount() == 2));
    for (String s : new String[] {"Cup station", "成员：7", "帖子：40", "Cup ties only"}) assertNotNull(s, Ui.withText(list.getChildAt(1), s));
    assertFalse(Ui.text(list.getChildAt(0)).contains("null")); // a station without a post count
    // Tapping Cup station's row asks to join it, sending its id "32".
    list.performItemClick(list.getChildAt(1), 1, 1);
    assertTrue(Ui.awaitSent("Station/joinStation"));
    assertEquals("32", Ui.sent("Station/joinStation").getString("station_id"));
  }

  /** A managed station's settings: the header names the station, members show with their role, a tap makes one admin. */
  @Test
  public void stationMembersShowAndOneIsMadeAdmin() throws Exception {
    Ui.ok("app/Personal/userCircle", STATIONS);
    // The station is headed by the user and only Bob is marked is_mgr_user, so only his row should
    // carry 管理员 ("admin").
    Ui.ok("app/Station/getStationUserInfo", "{\"station\":{\"id\":\"32\",\"title\":\"Cup station\",\"is_station_head\":1},"
        + "\"list\":[{\"user_id\":\"8\",\"nick_name\":\"Ann\"},{\"user_id\":\"9\",\"nick_name\":\"Bob\",\"is_mgr_user\":1}]}");
    Ui.ok("app/Station/setAdministrator", "{}");
    FragmentActivity manage = Robolectric.buildActivity(MyCircleManageActivity.class).setup().get();
    // The managed list lives in the CircleManagerFragment; the same STATIONS answer gives it two
    // rows, and tapping position 1 opens Cup station's settings.
    ListView managed = manage.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CircleManagerFragment)
        .findFirst().get().getView().findViewById(R.id.listview);
    assertTrue(TestBackend.await(() -> managed.getAdapter().getCount() == 2));
    managed.performItemClick(null, 1, 1);
    FragmentActivity a = (FragmentActivity) Robolectric.buildActivity(MyCircleSetingActivity.class,
        Ui.started(manage, MyCircleSetingActivity.class)).setup().get();
    // The member list is taken from the first fragment that is not the CircleAuditFragment.
    ListView list = a.getSupportFragmentManager().getFragments().stream().filter(f -> !(f instanceof CircleAuditFragment))
        .findFirst().get().getView().findViewById(R.id.listview);
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("Bob") && list.getChildCount() == 2));
    assertTrue(Ui.text(root(a)).contains("Cup station"));
    assertNotNull(Ui.withText(list.getChildAt(1), "Bob"));
    assertNotNull(Ui.withText(list.getChildAt(1), "管理员"));
    assertNull(Ui.withText(list.getChildAt(0), "管理员"));
    // Tapping Bob sends setAdministrator for user 9 in station 32, the station id from the
    // getStationUserInfo answer.
    list.performItemClick(list.getChildAt(1), 1, 1);
    assertTrue(Ui.awaitSent("Station/setAdministrator"));
    assertEquals("9", Ui.sent("Station/setAdministrator").getString("target_user_id"));
    assertEquals(32, Ui.sent("Station/setAdministrator").getInt("station_id"));
  }

  /** An intelligence item as the hall opens it: title, author and time, teams, price and content; no ids. */
  @Test
  public void overseaIntelligenceDetailShowsItsFields() throws Exception {
    Ui.ok("app/oversea/newsDetail", "{\"id\":\"n5\",\"title\":\"Derby insider\",\"user_name\":\"OldWang\",\"create_time\":"
        + "\"2024-01-01 10:00\",\"home_name\":\"Derby\",\"away_name\":\"Leeds\",\"price\":\"8\",\"content\":\"Keeper is out\"}");
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // show() starts the detail screen from any Activity with the item id; the started Intent is
    // then built into the screen.
    IntelligenceDetailActivity3.show(host, "n5");
    Activity a = Robolectric.buildActivity(IntelligenceDetailActivity3.class, Ui.started(host, IntelligenceDetailActivity3.class)).setup().get();
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("Keeper is out")));
    String shown = Ui.text(root(a));
    // Author and time are joined by two spaces, the teams by "VS", and the price follows 价格：
    // ("price:").
    for (String s : new String[] {"Derby insider", "OldWang  2024-01-01 10:00", "Derby VS Leeds", "价格：8"}) assertTrue(shown, shown.contains(s));
    // The id n5 is sent in the detail request but must appear nowhere on screen.
    assertFalse(shown, shown.contains("n5"));
    assertEquals("n5", Ui.sent("oversea/newsDetail").getString("id"));
  }

  @Test
  public void ownPageCannotBeFollowed() throws Exception {
    // user_id "5" is the logged-in user, so the follow tap must stop at an alert saying 不能关注自己！
    // ("cannot follow yourself") and send nothing.
    Ui.ok("app/personal/othersHome", "{\"user_id\":\"5\",\"nick_name\":\"Me\",\"fensiNum\":\"1\",\"role\":\"1\"}");
    Intent i = new Intent().putExtra("type", 2).putExtra("other_user_id", "5");
    Activity a = Robolectric.buildActivity(CirclemypageActivity.class, i).setup().get();
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("Me")));
    a.findViewById(R.id.ll_gz).performClick();
    assertEquals("不能关注自己！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    assertTrue(TestBackend.sent("MyMarket/getUserGuanZhu").isEmpty());
  }

  @Test
  public void failedPhotoUploadIsReported() throws Exception {
    // msg_code "0050" differs from the "9004" of the answers that succeed in other tests; building
    // the screen with a photo starts the upload, and this answer's msg is expected as a toast.
    TestBackend.put("app/Station/imgUpload", "{\"msg_code\":\"0050\",\"msg\":\"Upload refused\"}");
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    fabu("12", png.toByteArray());
    assertTrue(TestBackend.await(() -> "Upload refused".equals(ShadowToast.getTextOfLatestToast())));
  }

  @Test
  public void commentDialogLoadsEmojiAndHandsOnAnonymousReply() throws Exception {
    // One set with no faces; this test only checks the request and the submit results.
    Ui.ok("app/Comment/emoticon", "[{\"data_info\":[]}]");
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    IntelligenceCommentDialog d = new IntelligenceCommentDialog(host, new File(host.getCacheDir(), "c.jpg"), "c5");
    MyCommentSubmitBean[] got = new MyCommentSubmitBean[1];
    d.setSubmitCallBack(b -> got[0] = b);
    d.show();
    assertTrue(Ui.awaitSent("Comment/emoticon"));
    assertEquals("android", Ui.sent("Comment/emoticon").getString("platform"));
    // Submitting with no text toasts 请输入评论内容！ ("please enter a comment") and leaves the callback
    // unset.
    d.findViewById(R.id.tv_submet).performClick();
    assertEquals("请输入评论内容！", ShadowToast.getTextOfLatestToast());
    assertTrue(got[0] == null);

    // A new dialog for each case: im_notname turns on anonymous, so this one hands on anonymous 1
    // with comment type 0 and the cite id c5.
    IntelligenceCommentDialog d2 = new IntelligenceCommentDialog(host, new File(host.getCacheDir(), "c.jpg"), "c5");
    d2.setSubmitCallBack(b -> got[0] = b);
    d2.show();
    d2.findViewById(R.id.im_notname).performClick();
    ((EditText) d2.findViewById(R.id.content_edit)).setText("Nice call");
    d2.findViewById(R.id.tv_submet).performClick();
    assertNotNull(got[0]);
    assertEquals("Nice call", got[0].getContent());
    assertEquals("c5", got[0].getCiteID());
    assertEquals(0, got[0].getCommentType());
    assertEquals(1, got[0].getAnonymous());
    // A successful submit dismisses the dialog.
    assertFalse(d2.isShowing());

    // With no cite id and a name set through setAiTeName, the comment type is 3 and anonymous
    // stays 0.
    IntelligenceCommentDialog d3 = new IntelligenceCommentDialog(host, new File(host.getCacheDir(), "c.jpg"), "");
    d3.setSubmitCallBack(b -> got[0] = b);
    d3.show();
    d3.setAiTeName("@Bob");
    ((EditText) d3.findViewById(R.id.content_edit)).setText("Agree");
    d3.findViewById(R.id.tv_submet).performClick();
    assertEquals(3, got[0].getCommentType());
    assertEquals(0, got[0].getAnonymous());
  }

  /** A post's comment box shows Station's emoticons; the chosen one, or an uploaded photo, goes with the comment. */
  @Test
  public void commentSendsTheChosenEmoticonOrAnUploadedPhoto() throws Exception {
    // The post has only a title, so author and time have no values, which must not print as
    // "null".
    Ui.ok("app/Station/postShow", "{\"title\":\"Derby\"}");
    Ui.ok("app/Comment/emoticon", "[{\"img\":\"http://img.example/t.png\",\"data_info\":["
        + "{\"name\":\"笑\",\"img\":\"http://img.example/f1.gif\"},{\"name\":\"哭\",\"img\":\"http://img.example/f2.gif\"}]}]");
    Ui.ok("app/Comment/addComment", "\"\"");
    Ui.ok("app/Station/imgUpload", "\"img/c.jpg\"");
    PersonSharePreference.setIs_phone(1);
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    IntelligenceDetailActivity.show(host, "p9");
    FragmentActivity post = (FragmentActivity) Robolectric.buildActivity(IntelligenceDetailActivity.class,
        shadowOf(host).getNextStartedActivity()).setup().get();
    assertTrue(TestBackend.await(() -> Ui.text(root(post)).contains("Derby|")));
    assertFalse(Ui.text(root(post)).contains("null")); // a post without author or time
    CommonTopView top = post.findViewById(R.id.topview);

    // The top bar's right text opens the comment box as a dialog; im_pw_face then shows the faces
    // loaded from Comment/emoticon.
    top.getRightTextView().performClick();
    Dialog box = ShadowDialog.getLatestDialog();
    box.findViewById(R.id.im_pw_face).performClick();
    ArrayList<View> cry = new ArrayList<>();
    // Each try lays the box out, then looks the face up by its content description 哭; only a shown
    // view wider than zero counts, so the face is known to be on screen before it is tapped.
    assertTrue(TestBackend.await(() -> {
      Ui.text(box.getWindow().getDecorView()); // lays the box out
      box.getWindow().getDecorView().findViewsWithText(cry, "哭", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
      return !cry.isEmpty() && cry.get(0).isShown() && cry.get(0).getWidth() > 0;
    }));
    ((GridView) cry.get(0).getParent()).performItemClick(cry.get(0), 1, 1);
    // Tapping the second face, 哭 ("cry"), sends a comment of type 2 whose img is that face's
    // f2.gif address.
    assertTrue(Ui.awaitSent("Comment/addComment"));
    assertEquals(2, Ui.sent("Comment/addComment").getInt("comment_type"));
    assertEquals("http://img.example/f2.gif", Ui.sent("Comment/addComment").getString("img"));

    top.getRightTextView().performClick();
    Dialog box2 = ShadowDialog.getLatestDialog();
    box2.findViewById(R.id.im_pw_print).performClick();
    // Item 1 of the picture chooser is 相册 ("album"); the app then shows a DialogFragment tagged
    // "11", whose tvConfirm is tapped once the read-storage permission is granted, so the album
    // starts for a result.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 相册
    ShadowLooper.idleMainLooper();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    ((android.support.v4.app.DialogFragment) post.getSupportFragmentManager().findFragmentByTag("11"))
        .getView().findViewById(R.id.tvConfirm).performClick();
    ShadowActivity.IntentForResult album = shadowOf(post).getNextStartedActivityForResult();
    File photo = new File(post.getCacheDir(), "p.png");
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    Files.write(photo.toPath(), png.toByteArray());
    // The album result is a file Uri to a 4x4 PNG written to the cache, which the app then uploads
    // to Station/imgUpload.
    shadowOf(post).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    assertTrue(Ui.awaitSent("Station/imgUpload"));
    // Waits about one second of wall time so the upload answer, img/c.jpg, is in before the
    // comment is submitted.
    long answered = System.currentTimeMillis() + 1000;
    TestBackend.await(() -> System.currentTimeMillis() > answered);
    ((EditText) box2.findViewById(R.id.content_edit)).setText("看图");
    box2.findViewById(R.id.tv_submet).performClick();
    // Both comments have gone out; Ui.sent below reads the newer one, which carries the typed text
    // and the uploaded image's path.
    assertTrue(TestBackend.await(() -> TestBackend.sent("Comment/addComment").size() == 2));
    assertEquals("看图", Ui.sent("Comment/addComment").getString("content"));
    assertEquals("img/c.jpg", Ui.sent("Comment/addComment").getString("img"));
  }

  @Test
  public void hallItemPickedAndWrittenIsSharedIntoHall() throws Exception {
    // Two hall items; h0 has no teams or match time, and row 1 is Derby box with id h1, the one
    // the test selects.
    Ui.ok("app/hall/info", "[{\"id\":\"h0\",\"type\":3,\"league_name\":\"Cup box\",\"money\":\"2\"},"
        + "{\"id\":\"h1\",\"type\":3,\"league_name\":\"Derby box\",\"home_name\":\"A\","
        + "\"away_name\":\"B\",\"money\":\"3\",\"match_time\":\"2024-01-01 10:00:00\"}]");
    Activity a = Robolectric.buildActivity(HallListActivity.class).setup().get();
    assertTrue(TestBackend.await(() -> Ui.text(root(a)).contains("Derby box")));
    ListView rows = a.findViewById(R.id.lv_alerts_circle_hot); // the shown page's list
    assertEquals(2, rows.getChildCount()); // rows laid out in the pager, not only made by the adapter
    assertTrue(Ui.text(rows.getChildAt(1)).contains("Derby box"));
    assertTrue(Ui.text(root(a)).contains("下一步"));
    // Next with nothing picked toasts the hall_selector_send_content string.
    a.findViewById(R.id.iv_icon_next).performClick();
    assertEquals(a.getString(R.string.hall_selector_send_content), ShadowToast.getTextOfLatestToast());
    // Selects the Derby box row by its text; next then opens HallContentActivity for it.
    Ui.tap(root(a), "Derby box");
    a.findViewById(R.id.iv_icon_next).performClick();
    Intent write = Ui.started(a, HallContentActivity.class);
    assertNotNull(write);
    Activity c = Robolectric.buildActivity(HallContentActivity.class, write).setup().get();
    ((EditText) c.findViewById(R.id.add_content)).setText("Read this");
    ((CommonTopView) c.findViewById(R.id.topview)).getRightTextView().performClick();
    // Submitting the written content starts CIAHallActivity with the chosen item as a
    // HallContentBean extra named "data", carrying id h1 and the typed text.
    Intent hall = Ui.started(c, CIAHallActivity.class);
    HallContentBean sent = (HallContentBean) hall.getSerializableExtra("data");
    assertEquals("h1", sent.getId());
    assertEquals("Read this", sent.commitContent);
    assertEquals(1, Ui.sent("hall/info").getInt("page"));
    // Answers set only now, after the list steps, because they are read when the hall screen is
    // built below; "lastmsg" is the path of the URL set in the static block.
    Ui.ok("app/hall/header", "[{\"content\":\"Welcome to the hall\",\"msgSource\":1,\"msgType\":2305}]");
    TestBackend.put("lastmsg", "[{\"content\":\"Kick-off soon\",\"msgSource\":1,\"msgType\":2305},"
        + "{\"id\":\"i7\",\"viewType\":4,\"title\":\"Derby preview\",\"commitContent\":\"Worth a look\",\"msgSource\":1}]");
    Activity h = Robolectric.buildActivity(CIAHallActivity.class, hall).setup().get();
    assertTrue(TestBackend.await(() -> Ui.text(root(h)).contains("Read this")));
    String shown = Ui.text(root(h));
    // The regex fixes the order on screen: the header's welcome, the last messages in answer
    // order, then the shared item's text.
    assertTrue(shown, shown.matches(".*Welcome to the hall.*Kick-off soon.*Worth a look.*Read this.*"));
    // The last messages are fetched with GET.
    assertEquals("GET", TestBackend.sent("/lastmsg").get(0).method);
  }

  @Test
  public void shareAnswersCancelledAndCountsNothing() throws Exception {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    ShareDataBean bean = new ShareDataBean();
    bean.setShare_title("Derby");
    bean.setShare_http_url("http://share.example/p/1");
    ShareDialog d = ShareDialog.instance(bean, "a1", true);
    d.show(host.getSupportFragmentManager(), "share");
    // The dialog exists only after the fragment transaction runs, so the looper is idled until
    // getDialog() is non-null.
    TestBackend.await(() -> d.getDialog() != null);
    // With the WeChat friend button the share ends in a 取消分享 ("share cancelled") toast, and
    // neither share log path is requested.
    d.getDialog().findViewById(R.id.btn_wechat_friend).performClick();
    assertTrue(TestBackend.await(() -> "取消分享".equals(ShadowToast.getTextOfLatestToast())));
    assertTrue(TestBackend.sent("alerts/addShareLog").isEmpty());
    assertTrue(TestBackend.sent("station/addPostShare").isEmpty());

    ShareDataBean bad = new ShareDataBean();
    // A share URL with no scheme; tapping a share button then toasts 分享链接异常！ ("share link error")
    // without waiting.
    bad.setShare_http_url("share.example/p/1");
    ShareDialog d2 = ShareDialog.instance(bad, "a1", true);
    d2.show(host.getSupportFragmentManager(), "share2");
    TestBackend.await(() -> d2.getDialog() != null);
    d2.getDialog().findViewById(R.id.btn_wechat_friend).performClick();
    assertEquals("分享链接异常！", ShadowToast.getTextOfLatestToast());
  }
}
