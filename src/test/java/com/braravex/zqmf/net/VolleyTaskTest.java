/*
 * Exercises VolleyTask.initPOST against the stubbed backend through the private post helper. post
 * clears the shared one-slot result, posts, and waits until the listener's success or fail has
 * stored either the data string or the VolleyTaskError. One test checks the fields the client adds
 * to the posted "data" JSON and the md5 sign over it. The others check which failures reach fail
 * and with what message or msg_code, and that code 6001 also logs the user out and starts screens.
 */
package com.braravex.zqmf.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import com.braravex.zqmf.R;
import com.braravex.zqmf.TestBackend;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUuidFactory;
import com.braravex.zqmf.branch.util.LoginUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.security.MessageDigest;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's request client: what every POST carries, and how answers and failures reach the listener. */
@RunWith(RobolectricTestRunner.class)
public class VolleyTaskTest {
  /**
   * A plain Activity serves as the request's context and records the screens the client starts.
   */
  private Activity activity;
  /**
   * A one-element array, so the anonymous listener can write the outcome from its callback.
   */
  private final Object[] result = new Object[1];

  @Before
  public void setUp() {
    TestBackend.reset();
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  @Test
  public void postCarriesTheAddedFieldsAndTheSignAndHandsTheDataOn() throws Exception {
    // The login data saved here is what supplies login_id and winy_token in the posted data.
    LoginUtil.saveUserData(activity, new JSONObject("{\"user_id\":\"u5\",\"winy_token\":\"w1\"}"), "", "");
    // "k9" becomes the sign key that the last assertion hashes with.
    PersonSharePreference.saveSignKey("k9");
    // A success reply with msg_code 9004; success receives only the "data" value, as JSON text.
    TestBackend.put("app/score/version", "{\"msg_code\":\"9004\",\"data\":{\"a\":1}}");

    // GET_ZQMF_VER_INDEX is the constant whose requests land on app/score/version.
    post(AppIntefaceUrlConfig.GET_ZQMF_VER_INDEX, new JSONObject().put("match_id", "m1"));
    assertEquals("{\"a\":1}", result[0]);
    Map<String, String> form = TestBackend.sent("app/score/version").get(0).form;
    JSONObject data = new JSONObject(form.get("data"));
    assertEquals("m1", data.getString("match_id"));
    // Only the presence of versionNum is checked, not its value.
    assertTrue(data.has("versionNum"));
    assertEquals("u5", data.getString("login_id"));
    assertEquals("w1", data.getString("winy_token"));
    assertEquals("android", data.getString("platform"));
    assertEquals("1", data.getString("android_type"));
    assertEquals(Build.MODEL, data.getString("phone_type"));
    assertEquals(Build.VERSION.RELEASE, data.getString("os_version"));
    // idfa must equal the id DeviceUuidFactory derives for this same context.
    assertEquals(new DeviceUuidFactory(activity).getDeviceUuid().toString(), data.getString("idfa"));
    // sign = md5(key + data + key), the key being the stored salt use_str
    byte[] md5 = MessageDigest.getInstance("MD5").digest(("k9" + form.get("data") + "k9").getBytes("UTF-8"));
    // %032x pads the positive digest number to 32 lowercase hex digits, so a digest starting with
    // zero bytes still compares equal.
    assertEquals(String.format("%032x", new BigInteger(1, md5)), form.get("sign"));
  }

  @Test
  public void missingPageUnreachableServerAndErrorCodeReachFail() throws Exception {
    String unreachable;
    // Port 0 yields a free port, and closing the socket right away leaves an address where nothing
    // listens, so the request is refused.
    try (ServerSocket s = new ServerSocket(0)) {
      unreachable = "http://127.0.0.1:" + s.getLocalPort() + "/app/score/version";
    }
    // First the version path with no stub yet, then the closed port; both must fail with the
    // common error text, and the url labels whichever case trips.
    for (String url : new String[] {AppIntefaceUrlConfig.GET_ZQMF_VER_INDEX, unreachable}) {
      VolleyTaskError e = (VolleyTaskError) post(url, null);
      assertEquals(url, activity.getString(R.string.common_text_error), e.getMessage());
    }
    // A JSON reply whose msg_code is not 9004 reaches fail carrying that code and its msg.
    TestBackend.put("app/score/version", "{\"msg_code\":\"1001\",\"msg\":\"no such match\"}");
    VolleyTaskError e = (VolleyTaskError) post(AppIntefaceUrlConfig.GET_ZQMF_VER_INDEX, null);
    assertEquals("1001", e.getMsg_code());
    assertEquals("no such match", e.getMessage());
  }

  @Test
  public void aBodyThatIsNotJsonReachesFail() {
    // A body that is not JSON must fail with the common error text rather than reach success.
    TestBackend.put("app/score/version", "<html>busy</html>");
    VolleyTaskError e = (VolleyTaskError) post(AppIntefaceUrlConfig.GET_ZQMF_VER_INDEX, null);
    assertEquals(activity.getString(R.string.common_text_error), e.getMessage());
  }

  @Test
  public void expiredTokenLogsOutAndOpensLogin() throws Exception {
    // A login name and password are saved so the test can show that an expired token keeps the
    // name while clearing the login state.
    LoginUtil.saveUserData(activity, new JSONObject("{\"user_id\":\"u5\"}"), "alice", "pw");
    TestBackend.put("app/score/version", "{\"msg_code\":\"6001\",\"msg\":\"token expired\"}");

    // Code 6001 both reaches fail and triggers the logout checked below.
    assertEquals("6001", ((VolleyTaskError) post(AppIntefaceUrlConfig.GET_ZQMF_VER_INDEX, null)).getMsg_code());
    assertFalse(PersonSharePreference.isLogInState(activity));
    assertEquals("", PersonSharePreference.getUserLogInId());
    assertEquals("alice", PersonSharePreference.getLoginName());
    Intent login = shadowOf(activity).getNextStartedActivity(); // the latest first
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    assertEquals("token_error", login.getStringExtra("com_from"));
    // MainActivity was started before the login screen, with flags equal to exactly NEW_TASK and
    // CLEAR_TOP.
    Intent main = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
  }

  /** Posts json to url and returns what the listener got: the data string, or the VolleyTaskError. */
  private Object post(String url, JSONObject json) {
    // Cleared first, so a result left from an earlier call can't satisfy the wait.
    result[0] = null;
    new VolleyTask(activity, url).initPOST(json, new DataTaskListener() {
      @Override
      public void success(String data) {
        result[0] = data;
      }

      @Override
      public void fail(VolleyTaskError error) {
        result[0] = error;
      }
    });
    // await reports whether the condition came true; the url as message names the request that got
    // no answer.
    assertTrue(url, TestBackend.await(() -> result[0] != null));
    assertNotNull(result[0]);
    return result[0];
  }
}
