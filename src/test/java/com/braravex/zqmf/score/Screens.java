package com.braravex.zqmf.score;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TabWidget;
import android.widget.TextView;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.score.UnderWayView;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the score tests share: starting the main screen on a tab, reading texts, the score reply bytes. */
final class Screens {
  private Screens() {}

  /** The controller of the last main screen mainOnTab started (to pause and resume it). */
  static ActivityController<MainActivity> main;

  /** Starts MainActivity and taps tab index of its bottom bar. */
  static MainActivity mainOnTab(int index) {
    Screens.main = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity main = Screens.main.get();
    TabWidget tabs = find(main.getWindow().getDecorView(), TabWidget.class);
    tabs.getChildAt(index).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return main;
  }

  /** The intent that starter builds when called from a plain activity (a screen's own show(...)). */
  static Intent intentOf(java.util.function.Consumer<Activity> starter) {
    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    starter.accept(from);
    return shadowOf(from).getNextStartedActivity();
  }

  /** Opens the match detail of match 77 as the score list does, with detail as its data, and waits for it. */
  static ScoreDetailActivity3 openDetail(String detail) {
    TestBackend.put("app/score/match_base_detail", "{\"msg_code\":\"9004\",\"data\":" + detail + "}");
    Intent intent = intentOf(a -> ScoreDetailActivity3.show(a, "77", "3", "", "Reds", "Blues", "0", "55", 0, "0"));
    ScoreDetailActivity3 screen = Robolectric.buildActivity(ScoreDetailActivity3.class, intent).setup().get();
    TestBackend.await(() -> !TestBackend.sent("/score/match_base_detail").isEmpty());
    return screen;
  }

  /** Opens the Scores tab on the in-play list answering matches (JSON objects) and waits for them. */
  static ExpandableListView inPlay(MainActivity[] main, String interest, String... matches) {
    TestBackend.putBytes("app/score/score", scoreReply(9004,
        "{\"data\":[" + String.join(",", matches) + "],\"interest\":[" + interest + "]}"));
    main[0] = mainOnTab(0);
    UnderWayView page = find(main[0].getWindow().getDecorView(), UnderWayView.class);
    ExpandableListView list = find(page, ExpandableListView.class);
    TestBackend.await(() -> !text(page).isEmpty() && list.getChildCount() > matches.length);
    return list;
  }

  /** The fragment of type among manager's fragments and their children. */
  static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
    for (Fragment f : manager.getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
      T child = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
      if (child != null) return child;
    }
    return null;
  }

  /** Logs in the way LoginActivity stores it. */
  static void logIn(String userId) {
    PersonSharePreference.setLogInState(true);
    PersonSharePreference.saveUserLogInId(userId);
  }

  /** The first view of type under v, depth first. */
  static <T extends View> T find(View v, Class<T> type) {
    if (type.isInstance(v)) return type.cast(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        T t = find(((ViewGroup) v).getChildAt(i), type);
        if (t != null) return t;
      }
    }
    return null;
  }

  /** Every shown text under view. */
  static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    collect(view, out);
    return out;
  }

  static String text(Activity a) {
    return text(a.getWindow().getDecorView());
  }

  /** Lays view out on a 1080x1920 screen and joins its shown texts with "|". */
  static String text(View root) {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    return String.join("|", texts(root));
  }

  /** The rows a RecyclerView shows when laid out on a 1080x1920 screen. */
  static List<View> rows(RecyclerView list) {
    text(list);
    List<View> out = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
    return out;
  }

  static String rowsText(RecyclerView list) {
    StringBuilder sb = new StringBuilder();
    for (View row : rows(list)) sb.append(String.join("|", texts(row))).append('|');
    return sb.toString();
  }

  private static void collect(View v, List<String> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
  }

  /** The score/score reply: field 1 varint msg_code, field 2 the JSON text, as the server writes it. */
  static byte[] scoreReply(int msgCode, String json) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(0x08);
    varint(out, msgCode);
    byte[] text = json.getBytes(StandardCharsets.UTF_8);
    out.write(0x12);
    varint(out, text.length);
    out.write(text, 0, text.length);
    return out.toByteArray();
  }

  static void varint(ByteArrayOutputStream out, long v) {
    while ((v & ~0x7fL) != 0) {
      out.write((int) ((v & 0x7f) | 0x80));
      v >>>= 7;
    }
    out.write((int) v);
  }
}
