package com.braravex.zqmf.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;
import backend.BackendStandIn;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.fragment.MineFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.robolectric.Robolectric;

/** What the Mine tests share: logging in, opening the Mine tab, following started screens, reading texts. */
final class MineTests {
  private MineTests() {}

  /** A success reply carrying data. */
  static String ok(String data) {
    return "{\"msg_code\":\"9004\",\"msg\":\"\",\"data\":" + data + "}";
  }

  /** The user-info reply of the Mine page for user 77. */
  static final String USER = ok("{\"user_id\":\"77\",\"nick_name\":\"Ann\",\"money\":\"12.5\","
      + "\"wallet_money\":\"3\",\"guanzhuNum\":\"4\",\"fensiNum\":\"5\",\"email\":\"ann@x.example\","
      + "\"summary\":\"old\",\"verify_account\":\"1\"}");

  /** Starts MainActivity as logged-in user 77, taps the Mine tab and waits for its user info. */
  static MainActivity openMine() {
    return openMine(USER);
  }

  /** The same, with the server answering user info with userInfo. */
  static MainActivity openMine(String userInfo) {
    PersonSharePreference.setLogInState(true);
    PersonSharePreference.saveUserLogInId("77");
    TestBackend.put("app/userweb/uinfo", userInfo);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    find(main.getWindow().getDecorView(), TabWidget.class).getChildAt(4).performClick();
    TestBackend.await(() -> text(mine(main)).contains("Ann"));
    while (shadowOf(main).getNextStartedActivity() != null) {} // the system's notification settings, opened at start
    return main;
  }

  /** The Mine tab's view. */
  static View mine(MainActivity main) {
    return fragment(main.getSupportFragmentManager()).getView();
  }

  private static MineFragment fragment(FragmentManager fm) {
    for (Fragment f : fm.getFragments()) {
      if (f instanceof MineFragment) return (MineFragment) f;
      MineFragment m = f.isAdded() ? fragment(f.getChildFragmentManager()) : null;
      if (m != null) return m;
    }
    return null;
  }

  /** Lets answers already on their way arrive (about 1 s). */
  static void settle() {
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /** Asserts that the screen shows every one of texts. */
  static void assertShows(Activity a, String... texts) {
    assertShows(a.getWindow().getDecorView(), texts);
  }

  static void assertShows(View root, String... texts) {
    String shown = text(root);
    for (String t : texts) {
      if (!shown.contains(t)) throw new AssertionError("\"" + t + "\" not in " + shown);
    }
  }

  /** The server shows no ad banner (score/score_top_banner with show "0"). */
  static void noBanner() {
    TestBackend.put("app/score/score_top_banner", ok("{\"show\":\"0\"}"));
  }

  /** Clicks the view with id under root, then lets the main looper run. */
  static void click(View root, int id) {
    View v = root.findViewById(id);
    if (v == null) throw new AssertionError("no view " + id);
    v.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Starts the app screen that from last started, as the system would. */
  @SuppressWarnings("unchecked")
  static <T extends Activity> T follow(Activity from) {
    Intent next = shadowOf(from).getNextStartedActivity();
    while (next != null && next.getComponent() == null) next = shadowOf(from).getNextStartedActivity();
    if (next == null) throw new AssertionError("no screen started from " + from);
    try {
      Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
      return Robolectric.buildActivity(cls, next).setup().get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** The JSON "data" field the app last posted to path. */
  static JSONObject data(String path) throws Exception {
    List<BackendStandIn.Request> r = TestBackend.sent(path);
    if (r.isEmpty()) throw new AssertionError("nothing sent to " + path);
    return new JSONObject(r.get(r.size() - 1).form.get("data"));
  }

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

  /** Every shown text of a screen, joined by "|". */
  static String text(Activity a) {
    return text(a.getWindow().getDecorView());
  }

  /** Lays view out on a 1080x1920 screen and joins its shown texts by "|". */
  static String text(View view) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 1080, 1920);
    List<String> out = new ArrayList<>();
    collect(view, out);
    return String.join("|", out);
  }

  private static void collect(View v, List<String> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
  }
}
