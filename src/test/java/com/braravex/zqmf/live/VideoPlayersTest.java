/*
 * Covers three video pieces. The programme list loads a page of videos over HTTP and hands a
 * tapped one to an outside player through a view intent. The PPTV player screen is opened by
 * playLink, and the vertical seek bar reports drags to its listener. Screens are opened from a
 * bare activity, and tearDown closes whatever Screens started.
 */
package com.braravex.zqmf.live;

import static com.braravex.zqmf.live.Screens.start;
import static com.braravex.zqmf.live.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsSeekBar;
import android.widget.ListView;
import android.widget.VideoView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.magic.MagicTvPlayActivity;
import com.zalnera.videoplayer.PPTVPlayer;
import com.zalnera.videoplayer.SeekBarListener;
import com.zalnera.videoplayer.VerticalSeekBar;
import com.zalnera.videoplayer.VideoPlayerFragmentActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The programme list that plays in an outside player, and the PPTV player screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayersTest {
  @Before
  public void setUp() {
    TestBackend.reset();
  }

  @After
  public void tearDown() {
    Screens.closeAll();
  }

  @Test
  public void programmeListOpensATappedVideoInAnOutsidePlayer() {
    TestBackend.put("app/score/xinyingVideo", "{\"msg_code\":\"9004\",\"data\":["
        + "{\"title\":\"Cup preview\",\"time\":\"2026-12-01\",\"end_url_rex\":\"http://static.example/tv/1.mp4\"},"
        + "{\"title\":\"Derby review\",\"time\":\"2026-12-08\",\"end_url_rex\":\"http://static.example/tv/2.mp4\"}]}");
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    MagicTvPlayActivity.show(caller);
    Activity list = start(shadowOf(caller).getNextStartedActivity());
    assertTrue(TestBackend.await(() -> texts(list).contains("Derby review")));
    // Each row shows a title followed by its time, and no video link appears on screen.
    assertTrue(texts(list), texts(list).contains("Cup preview\n2026-12-01\nDerby review\n2026-12-08") && !texts(list).contains("http"));
    // The page number travels as JSON inside the data form field.
    assertTrue(TestBackend.sent("/app/score/xinyingVideo").get(0).form.get("data").contains("\"page\":1"));

    ListView rows = list.findViewById(R.id.tvplaylistview);
    // Taps the second row; its end_url_rex becomes the data of a view intent typed as any video.
    rows.performItemClick(rows.getChildAt(1), 1, 1);
    Intent play = shadowOf(list).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, play.getAction());
    assertEquals("http://static.example/tv/2.mp4", play.getDataString());
    assertEquals("video/*", play.getType());
  }

  @Test
  public void pptvPlayerScreenPlaysTheLinkItIsGiven() {
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    new PPTVPlayer(caller).playLink("http://static.example/tv/3.mp4");
    Activity player = start(shadowOf(caller).getNextStartedActivity());
    assertEquals(VideoPlayerFragmentActivity.class, player.getClass());
    VideoView video = Screens.find(player.getWindow().getDecorView(), VideoView.class);
    // The given link reaches the VideoView unchanged, and 暂停 is among the texts shown.
    assertEquals("http://static.example/tv/3.mp4", shadowOf(video).getVideoURIString());
    assertTrue(texts(player).contains("暂停"));
  }

  /** Dragging the player's vertical bar tells its listener the new progress, as the user's. */
  @Test
  public void verticalSeekBarTellsItsListenerWhatTheUserDragsItTo() {
    VerticalSeekBar bar = new VerticalSeekBar(Robolectric.buildActivity(Activity.class).setup().get());
    bar.setMax(100);
    // The bar needs a real 40 by 200 size before a touch position can map to progress.
    bar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
    bar.layout(0, 0, 40, 200);
    List<String> heard = new ArrayList<>();
    bar.setOnSeekBarChangeListener(new SeekBarListener() {
      public void onProgressChanged(AbsSeekBar seekBar, int progress, boolean fromUser) {
        heard.add(progress + " " + fromUser);
      }

      public void onStartTrackingTouch(AbsSeekBar seekBar) {}

      public void onStopTrackingTouch(AbsSeekBar seekBar) {}
    });
    // A press at the horizontal middle, 50 pixels from the top.
    bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 50, 0));
    // 75 equals (200 − 50) / 200 × 100, with progress counted up from the bottom edge. Exactly one
    // change is heard, and it is marked as coming from the user.
    assertEquals(Arrays.asList("75 true"), heard);
  }
}
