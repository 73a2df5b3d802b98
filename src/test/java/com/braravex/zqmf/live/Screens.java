/*
 * Shared helpers for the live tests. start builds an activity from a started intent and records
 * its controller, and closeAll tears those down and shuts the socket client. texts and click read
 * and tap the window by visible text, find and holding search the view tree, and ws picks sent
 * socket messages out of TestBackend by code.
 */
package com.braravex.zqmf.live;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendStandIn;
import com.braravex.deepcube.ws.WsClient;
import com.braravex.zqmf.TestBackend;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts screens as the app would, reads what they show, and closes them (and the live socket) after a test. */
final class Screens {
  /**
   * Holds the controllers of started screens, newest first, so closeAll stops the latest screen
   * before those beneath it.
   */
  private static final List<ActivityController<?>> started = new ArrayList<>();

  private Screens() {}

  static Activity start(Intent intent) {
    try {
      @SuppressWarnings("unchecked")
      Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      // setup takes the activity through create, start and resume, so it is showing when returned.
      ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
      started.add(0, c);
      return c.get();
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  static void closeAll() {
    for (ActivityController<?> c : started) c.pause().stop().destroy();
    started.clear();
    WsClient.getInst(RuntimeEnvironment.getApplication()).onDestroy();
  }

  /** The live socket messages the app sent with this code, oldest first. */
  static List<BackendStandIn.Request> ws(int code) {
    List<BackendStandIn.Request> out = new ArrayList<>();
    for (BackendStandIn.Request r : TestBackend.sent("/")) {
      // The trailing comma keeps codes apart: asking for 27 matches "code":27, and so misses a 272
      // message.
      if ("WS".equals(r.method) && r.body.contains("\"code\":" + code + ",")) out.add(r);
    }
    return out;
  }

  /** The texts the screen shows, one a line, after a layout pass at phone size. */
  static String texts(Activity a) {
    View root = a.getWindow().getDecorView();
    // A full phone-size measure and layout gives views real sizes, which lists need before they
    // bind rows.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    StringBuilder b = new StringBuilder();
    collect(root, b);
    return b.toString();
  }

  private static void collect(View v, StringBuilder b) {
    // A view that is not visible is skipped together with all its children.
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }
  }

  /** Taps the nearest clickable view around the one showing text. */
  static void click(Activity a, String text) {
    View v = holding(a.getWindow().getDecorView(), text);
    while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
    assertTrue("nothing to tap shows " + text, v != null);
    v.performClick();
  }

  static <T extends View> T find(View v, Class<T> type) {
    // The search is depth-first, the root itself counts, and the first match in child order wins.
    if (type.isInstance(v)) return type.cast(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        T found = find(((ViewGroup) v).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  static View holding(View v, String text) {
    // The text must match in full, and the first match in depth-first order is returned, or null
    // if there is none.
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = holding(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
