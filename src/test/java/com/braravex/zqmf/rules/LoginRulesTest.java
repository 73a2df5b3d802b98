/*
 * Stores a login answer with LoginUtil.saveUserData and reads it back through
 * PersonSharePreference. It then clears it in two steps. cleanUserDataNoPwd drops the login state,
 * id and token but keeps the name and password. cleanUserData also drops the name and password and
 * sets the logout flag.
 */
package com.braravex.zqmf.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.braravex.zqmf.branch.util.LoginUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import org.json.JSONObject;
import com.braravex.zqmf.TestBackend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Login state as the login answer stores it and as logout (full, or an expired token) clears it. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
  @Before
  public void setUp() {
    TestBackend.reset(); // the app keeps the base address in static fields
  }

  @Test
  public void loginStoresTheUserAndLogoutClearsIt() throws Exception {
    // Built but not set up, since it serves only as a context.
    Activity a = Robolectric.buildActivity(Activity.class).get();
    // user_id is a JSON number here but must read back as the string "42".
    LoginUtil.saveUserData(a, new JSONObject("{\"user_id\":42,\"token\":\"t1\",\"avater\":\"http://static.example/a.png\"}"), "ann", "pw");
    assertTrue(PersonSharePreference.isLogInState(RuntimeEnvironment.getApplication()));
    assertEquals("42", PersonSharePreference.getUserLogInId());
    assertEquals("t1", PersonSharePreference.getToken());
    assertEquals("http://static.example/a.png", PersonSharePreference.getUserImgURL());
    assertEquals("0", PersonSharePreference.getStringMes(PersonSharePreference.USER_LOGOUT)); // a String, as the fixed config stores it
    // A null answer leaves the saved login name unchanged, even though a new name is passed.
    LoginUtil.saveUserData(a, null, "bob", "x");
    assertEquals("ann", PersonSharePreference.getLoginName());

    LoginUtil.cleanUserDataNoPwd(a);
    assertFalse(PersonSharePreference.isLogInState(RuntimeEnvironment.getApplication()));
    assertEquals("", PersonSharePreference.getUserLogInId());
    assertEquals("", PersonSharePreference.getToken());
    assertEquals("ann", PersonSharePreference.getLoginName());
    assertEquals("pw", PersonSharePreference.getUserPwd());

    LoginUtil.cleanUserData(a);
    assertEquals("", PersonSharePreference.getLoginName());
    assertEquals("", PersonSharePreference.getUserPwd());
    // USER_LOGOUT reads "0" after login and becomes "1" only after the full clean.
    assertEquals("1", PersonSharePreference.getStringMes(PersonSharePreference.USER_LOGOUT));
  }
}
