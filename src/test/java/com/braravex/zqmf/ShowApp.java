package com.braravex.zqmf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import backend.BackendStandIn;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a start: starts the backend stand-in on a data folder (-Dshow.data, default
 * stubs/backend-data), writes base_config_url, starts the launcher named in the manifest, lets its
 * requests and timers run, follows the screens it starts up to MainActivity, and prints what the
 * screen shows. Run with: mvn test -Dtest=ShowApp (not matched by Surefire's default includes).
 */
@RunWith(RobolectricTestRunner.class)
public class ShowApp {
  public static void main(String[] args) {
    System.exit(JUnitCore.runClasses(ShowApp.class).wasSuccessful() ? 0 : 1);
  }

  @Test
  public void show() throws Exception {
    BackendStandIn backend = BackendStandIn.start(
        new File(System.getProperty("show.data", "stubs/backend-data")), Integer.getInteger("show.port", 0));
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", String.valueOf(backend.port()));
    PersonSharePreference.setStringMes("base_config_url", backend.url());
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    ResolveInfo launcher =
        RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0);
    intent.setClassName(RuntimeEnvironment.getApplication(), launcher.activityInfo.name);
    Activity activity = null;
    for (int hop = 0; hop < 4 && intent != null; hop++) {
      @SuppressWarnings("unchecked")
      Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      activity = Robolectric.buildActivity(cls, intent).setup().get();
      System.out.println("== " + cls.getName());
      tapAgree(activity);
      intent = null;
      for (int i = 0; i < 120 && intent == null; i++) { // up to about 12 s of requests and timers
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) Thread.sleep(100);
      }
      if (intent == null) intent = tapGuideEnter(activity);
      if (activity.getClass().getSimpleName().equals("MainActivity")) break;
    }
    for (int i = 0; i < 30; i++) { // let the home screen's requests answer
      shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
      Thread.sleep(100);
    }
    View root = activity.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    print(root);
    backend.stop();
  }

  /** A first start asks for the privacy agreement (LaunchActivity); the host agrees as a user would. */
  private static void tapAgree(Activity activity) {
    if (!(activity instanceof FragmentActivity)) return;
    shadowOf(Looper.getMainLooper()).idle();
    Fragment f = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("agreement");
    if (f == null || f.getView() == null) return;
    print(f.getView());
    f.getView().findViewById(com.braravex.zqmf.R.id.btnConfirm).performClick();
  }

  /** The guide page's Enter button calls wst.closeCoverView(1); the JVM host runs no JavaScript, so it is called here. */
  private static Intent tapGuideEnter(Activity activity) throws Exception {
    WebView web = find(activity.getWindow().getDecorView(), WebView.class);
    Object wst = web == null ? null : shadowOf(web).getJavascriptInterface("wst");
    if (wst == null) return null;
    wst.getClass().getMethod("closeCoverView", int.class).invoke(wst, 1);
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(activity).getNextStartedActivity();
  }

  static <T extends View> T find(View v, Class<T> type) {
    if (type.isInstance(v)) return type.cast(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        T found = find(((ViewGroup) v).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The visible texts of a view tree, top to bottom. */
  static void print(View v) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      System.out.println(((TextView) v).getText());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
    }
  }
}
