/*
 * Checks where media pushed into the AI room leads. A news item opens the web page screen, and
 * that page's script bridge can start its video player. A picture grid opens the picture viewer at
 * the tapped picture, and a video row plays inside the room. Each test registers one socket reply,
 * opens the room through room and drives the screens with Screens; setUp resets the backend and
 * tearDown closes every started screen and the socket.
 */
package com.braravex.zqmf.live;

import static com.braravex.zqmf.live.Screens.click;
import static com.braravex.zqmf.live.Screens.start;
import static com.braravex.zqmf.live.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.braravex.deepcube.activity.LookBigPicActivity;
import com.braravex.deepcube.activity.WebViewActivity;
import com.braravex.deepcube.live.LiveActivity;
import com.braravex.deepcube.views.MyVideoPlayer;
import com.braravex.xiaoning.R;
import com.braravex.zqmf.TestBackend;
import java.lang.reflect.Method;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** News, video and pictures that arrive in the AI room open in its web page and picture viewer. */
@RunWith(RobolectricTestRunner.class)
public class LiveMediaTest {
  @Before
  public void setUp() {
    TestBackend.reset();
  }

  @After
  public void tearDown() {
    Screens.closeAll();
  }

  /**
   * Registers the pushed message before the room is shown, then starts the activity that
   * LiveActivity.show asked the application to open; the room is always for match 7.
   */
  private Activity room(String message) {
    TestBackend.put("ws/272", message);
    LiveActivity.show(RuntimeEnvironment.getApplication(), 7);
    return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  @Test
  public void newsOpensInTheWebPageAndThePagePlaysItsVideo() throws Exception {
    Activity room = room("{\"code\":2054,\"ssid\":7,\"data\":{\"title\":\"Reds sign a striker\",\"msg\":\"Transfer news\","
        + "\"link\":\"http://static.example/news/9.html\"}}");
    assertTrue(TestBackend.await(() -> texts(room).contains("Reds sign a striker")));
    click(room, "Reds sign a striker");
    Activity page = start(shadowOf(room).getNextStartedActivity());
    assertEquals(WebViewActivity.class, page.getClass());
    WebView web = page.findViewById(R.id.app_webview);
    assertEquals("http://static.example/news/9.html", shadowOf(web).getLastLoadedUrl());
    assertTrue(texts(page).contains("新闻"));

    // The page's script reaches the app through an object registered under the name AndroidBridge.
    // Its send method is looked up among declared methods and made accessible, so the call works
    // whatever its visibility.
    Object bridge = shadowOf(web).getJavascriptInterface("AndroidBridge");
    Method send = bridge.getClass().getDeclaredMethod("send", String.class);
    send.setAccessible(true);
    // The data field is itself a JSON string, so its quotes are escaped twice: once for Java and
    // once inside the outer JSON.
    send.invoke(bridge, "{\"handlerName\":\"initVideo\",\"data\":\"{\\\"link\\\":\\\"http://static.example/v/9.mp4\\\",\\\"title\\\":\\\"Goal of the week\\\"}\"}");
    MyVideoPlayer player = page.findViewById(R.id.videoPlayer);
    assertTrue(TestBackend.await(() -> player.getVisibility() == View.VISIBLE));
    assertEquals("http://static.example/v/9.mp4", player.getCurrentUrl());
    assertEquals("Goal of the week", player.titleTextView.getText().toString());
  }

  /** Taps the second of the pictures given by links in the room and opens the viewer it starts. */
  private Activity secondPictureOf(String links) {
    Activity room = room("{\"code\":2190,\"ssid\":7,\"data\":{\"title\":\"Line-ups\",\"link\":[" + links + "]}}");
    assertTrue(TestBackend.await(() -> texts(room).contains("Line-ups")));
    // The grid is reached through the title's parent. Inside it, the first child of multiImageView
    // is the first row of pictures, and index 1 is the second picture, so links must hold at least
    // two.
    ViewGroup grid = (ViewGroup) Screens.holding(room.getWindow().getDecorView(), "Line-ups").getParent();
    ViewGroup row = (ViewGroup) ((ViewGroup) grid.findViewById(R.id.multiImageView)).getChildAt(0);
    row.getChildAt(1).performClick();
    Activity viewer = start(shadowOf(room).getNextStartedActivity());
    assertEquals(LookBigPicActivity.class, viewer.getClass());
    return viewer;
  }

  @Test
  public void aTappedPictureOpensTheViewerAtThatPicture() {
    Activity viewer = secondPictureOf("{\"img\":\"http://static.example/a.png\"},{\"img\":\"http://static.example/b.png\"}");
    // 2/2 is the viewer's position text: picture 2 of 2, the one that was tapped.
    assertTrue(texts(viewer).contains("2/2"));
  }

  /** A picture with only its small image still opens at its place among the others. */
  @Test
  public void aPictureWithoutItsLargeImageOpensTheViewer() {
    // The second link carries only compress_img, yet the viewer still counts it and opens at 2 of
    // 2.
    Activity viewer = secondPictureOf("{\"img\":\"http://static.example/a.png\"},{\"compress_img\":\"http://static.example/b.png\"}");
    assertTrue(texts(viewer).contains("2/2"));
  }

  @Test
  public void aTappedVideoPlaysInTheRoom() {
    Activity room = room("{\"code\":2170,\"ssid\":7,\"data\":{\"title\":\"Goal replay\",\"media_title\":\"Reds 1-0 Blues\","
        + "\"media\":\"http://static.example/v/1.mp4\"}}");
    assertTrue(TestBackend.await(() -> texts(room).contains("Reds 1-0 Blues")));
    room.findViewById(R.id.ivVideoPlay).performClick();
    MyVideoPlayer player = room.findViewById(R.id.videoPlayer);
    // There is no waiting here. Straight after the click the player is visible, holds the media
    // link, is titled from media_title rather than title, and is already in the preparing state.
    assertEquals(View.VISIBLE, player.getVisibility());
    assertEquals("http://static.example/v/1.mp4", player.getCurrentUrl());
    assertEquals("Reds 1-0 Blues", player.titleTextView.getText().toString());
    assertEquals(cn.jzvd.JZVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
  }
}
