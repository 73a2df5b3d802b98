package com.braravex.zqmf.market;

import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.app.Activity;
import android.content.Intent;
import static org.robolectric.Shadows.shadowOf;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.TextView;
import backend.BackendStandIn;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import java.util.List;
import java.util.function.Predicate;
import org.json.JSONObject;

/** Small helpers for this area's tests: backend answers, logged-in state, what a screen shows. */
public final class Ui {
  private Ui() {}

  /** Resets the backend stand-in and answers the signing salt. */
  public static void reset() {
    TestBackend.reset();
    TestBackend.put("app/user/GetSalt", "{\"msg_code\":\"9004\",\"server_time\":1700000000,\"data\":[\"s\"]}");
  }

  /** A successful answer carrying data. */
  public static void ok(String path, String data) {
    TestBackend.put(path, "{\"msg_code\":\"9004\",\"msg\":\"\",\"data\":" + data + "}");
  }

  /** Logged in as the app's login stores it. */
  public static void login(String userId) {
    PersonSharePreference.saveUserLogInId(userId);
    PersonSharePreference.setLogInState(true);
  }

  /** The data JSON of the last request sent to a path ending in suffix, or null. */
  public static JSONObject sent(String suffix) {
    List<BackendStandIn.Request> r = TestBackend.sent(suffix);
    if (r.isEmpty()) return null;
    try {
      return new JSONObject(r.get(r.size() - 1).form.get("data"));
    } catch (Exception e) {
      throw new IllegalStateException(r.get(r.size() - 1).toString(), e);
    }
  }

  public static boolean awaitSent(String suffix) {
    return TestBackend.await(() -> !TestBackend.sent(suffix).isEmpty());
  }

  /** All visible text under root, joined by '|'; a list's rows are made from its adapter. */
  public static String text(View root) {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    StringBuilder b = new StringBuilder();
    find(root, v -> {
      if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('|');
      return false;
    });
    return b.toString();
  }

  /** The visible view whose text equals s, or null. */
  public static View withText(View root, String s) {
    return find(root, v -> v instanceof TextView && s.contentEquals(((TextView) v).getText()));
  }

  /** Taps v as a finger would: the click goes to v or the nearest parent that handles clicks. */
  public static void tap(View v) {
    View t = v;
    while (!t.hasOnClickListeners() && t.getParent() instanceof View) t = (View) t.getParent();
    t.performClick();
  }

  /** Taps the visible view showing text s. */
  public static void tap(View root, String s) {
    View v = withText(root, s);
    if (v == null) throw new AssertionError("no view shows " + s + " in " + text(root));
    tap(v);
  }

  /** The visible view with this id, looking into list rows too, or null. */
  public static View byId(View root, int id) {
    return find(root, v -> v.getId() == id);
  }

  private static View find(View v, Predicate<View> p) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (p.test(v)) return v;
    if (v instanceof AbsListView && ((AbsListView) v).getAdapter() != null) {
      Adapter a = ((AbsListView) v).getAdapter();
      for (int i = 0; i < a.getCount(); i++) {
        View f = find(a.getView(i, null, (ViewGroup) v), p);
        if (f != null) return f;
      }
    } else if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
      RecyclerView.Adapter a = ((RecyclerView) v).getAdapter();
      for (int i = 0; i < a.getItemCount(); i++) {
        RecyclerView.ViewHolder h;
        try {
          h = a.createViewHolder((ViewGroup) v, a.getItemViewType(i));
        } catch (IllegalStateException attachedHeader) { // an adapter that hands out one header view, now laid out
          continue;
        }
        a.bindViewHolder(h, i);
        View f = find(h.itemView, p);
        if (f != null) return f;
      }
    } else if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = find(((ViewGroup) v).getChildAt(i), p);
        if (f != null) return f;
      }
    }
    return null;
  }

  /** The next activity a started of type cls (others a started are passed over), or null. */
  public static Intent started(Activity a, Class<?> cls) {
    Intent[] found = new Intent[1];
    TestBackend.await(() -> {
      for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
        if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
          found[0] = i;
          return true;
        }
      }
      return false;
    });
    return found[0];
  }
}
