package com.braravex.zqmf.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the tests of this package share: starting screens, logging in as the app does, finding views. */
final class Ui {
  private Ui() {}

  /** Logs in the way LoginUtil.saveUserData does. */
  static void loggedIn(String userId) {
    PersonSharePreference.setLogInState(true);
    PersonSharePreference.saveUserLogInId(userId);
  }

  static MainActivity main(Intent extras) {
    return mainCtl(extras).get();
  }

  static ActivityController<MainActivity> mainCtl(Intent extras) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    if (extras != null) intent.putExtras(extras);
    return Robolectric.buildActivity(MainActivity.class, intent).setup();
  }

  static <T extends Activity> T start(Intent intent) {
    try {
      @SuppressWarnings("unchecked")
      Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
      return Robolectric.buildActivity(cls, intent).setup().get();
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Lets answers already on their way arrive (about a second of the main looper and network threads). */
  static void settle() {
    long end = System.currentTimeMillis() + 1000;
    TestBackend.await(() -> System.currentTimeMillis() > end);
  }

  /** A user's tap: screens ignore taps that come within 500 ms of the last (Tools.isValidClick). */
  static void tap(View v) {
    try {
      Thread.sleep(510);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    v.performClick();
  }

  /** The next activity a started, skipping others, or null. */
  static Intent started(Activity a, Class<?> cls) {
    for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
      if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
    }
    // views started from a context other than their activity
    org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
      if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
    }
    return null;
  }

  /** Waits until a has started cls and returns the intent. */
  static Intent awaitStarted(Activity a, Class<?> cls) {
    Intent[] found = new Intent[1];
    TestBackend.await(() -> (found[0] = started(a, cls)) != null);
    return found[0];
  }

  /** Lays the screen out with room for every view (the generated layouts stack their views). */
  static void layout(View root) {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    root.layout(0, 0, 1080, root.getMeasuredHeight());
  }

  /**
   * The shown TextView whose text contains text, or null. The rows of lists are built by their
   * adapters as the list would build them (the generated flat layouts give lists no room).
   */
  static TextView text(View v, String text) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
    if (v instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) v).getAdapter() != null) {
      android.widget.Adapter a = ((android.widget.AdapterView<?>) v).getAdapter();
      for (int i = 0; i < a.getCount(); i++) {
        TextView t = text(a.getView(i, null, (ViewGroup) v), text);
        if (t != null) return t;
      }
    }
    if (v instanceof android.support.v7.widget.RecyclerView) {
      @SuppressWarnings("unchecked")
      android.support.v7.widget.RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder> a =
          ((android.support.v7.widget.RecyclerView) v).getAdapter();
      for (int i = 0; a != null && i < a.getItemCount(); i++) {
        android.support.v7.widget.RecyclerView.ViewHolder h = a.createViewHolder((ViewGroup) v, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        TextView t = text(h.itemView, text);
        if (t != null) return t;
      }
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        TextView t = text(((ViewGroup) v).getChildAt(i), text);
        if (t != null) return t;
      }
    }
    return null;
  }

  /** The row (or screen) v is in: its topmost parent. */
  static View row(View v) {
    while (v.getParent() instanceof View) v = (View) v.getParent();
    return v;
  }

  /** Lays the screen out until it shows text, and returns that view (null if it never does). */
  static TextView awaitText(Activity a, String text) {
    TextView[] found = new TextView[1];
    TestBackend.await(() -> {
      layout(a.getWindow().getDecorView());
      return (found[0] = text(a.getWindow().getDecorView(), text)) != null;
    });
    return found[0];
  }

  static String sentField(String path, String field) {
    try {
      return new org.json.JSONObject(TestBackend.sent(path).get(0).form.get("data")).optString(field);
    } catch (org.json.JSONException e) {
      throw new IllegalStateException(e);
    }
  }
}
