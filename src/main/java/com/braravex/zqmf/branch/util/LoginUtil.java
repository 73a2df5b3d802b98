package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Stores the user that a login or registration answer returns, and clears it on logout.
 */
public class LoginUtil {

    /**
     * @param data      the answer's user object (user_id, nick_name, avatar, token …)
     * @param loginName the name typed to log in; kept for the silent re-login when not empty
     * @param pwd       the password typed; kept for the silent re-login when not empty
     */
    public static void saveUserData(Activity activity, JSONObject data, String loginName, String pwd) {
        if (data == null) {
            return;
        }
        PersonSharePreference.setLogInState(true);
        PersonSharePreference.setStringMes(PersonSharePreference.USER_LOGOUT, "0");
        PersonSharePreference.saveUserLogInId(data.optString("user_id"));
        if (!TextUtils.isEmpty(loginName)) {
            PersonSharePreference.saveLoginName(loginName);
        }
        if (!TextUtils.isEmpty(pwd)) {
            PersonSharePreference.saveUserPwd(pwd);
        }
        if (data.has("token")) PersonSharePreference.saveToken(data.optString("token"));
        if (data.has("nick_name")) PersonSharePreference.saveNickName(data.optString("nick_name"));
        String avatar = data.has("avatar") ? data.optString("avatar") : data.optString("avater");
        if (!TextUtils.isEmpty(avatar)) PersonSharePreference.saveUserImgURL(avatar);
        if (data.has("role_name")) PersonSharePreference.saveUserRole(data.optString("role_name"));
        if (data.has("money")) PersonSharePreference.saveUserMoney(data.optString("money"));
        if (data.has("mobilephone")) PersonSharePreference.saveUserPhone(data.optString("mobilephone"));
        if (data.has("email")) PersonSharePreference.saveUserEmail(data.optString("email"));
        if (data.has("gender")) PersonSharePreference.saveUserGender(data.optString("gender"));
        if (data.has("nick_status")) PersonSharePreference.saveUserNickStatus(data.optInt("nick_status"));
        if (data.has("verify_account")) PersonSharePreference.setverify_account(data.optString("verify_account"));
        if (data.has("expert_vest")) PersonSharePreference.setexpert_vest(data.optString("expert_vest"));
        if (data.has("winy_token")) PersonSharePreference.setWinytoken(data.optString("winy_token"));
        if (data.has("gametoken")) PersonSharePreference.setGametoken(data.optString("gametoken"));
        if (data.has("mf_token")) {
            PersonSharePreference.setStringMes(PersonSharePreference.forum_mf_token, data.optString("mf_token"));
        }
        if (data.has("is_phone")) PersonSharePreference.setIs_phone(data.optInt("is_phone"));
        if (data.has("require_input_email")) {
            PersonSharePreference.setStringMes(PersonSharePreference.REQUIRE_INPUT_EMAIL,
                    data.optString("require_input_email"));
        }
    }

    /** Logs out: the user, the tokens and the stored login name and password. */
    public static void cleanUserData(Activity activity) {
        cleanUserDataNoPwd(activity);
        PersonSharePreference.saveLoginName("");
        PersonSharePreference.saveUserPwd("");
        PersonSharePreference.setStringMes(PersonSharePreference.USER_LOGOUT, "1");
    }

    /** Logs out but keeps the stored login name and password (an expired token). */
    public static void cleanUserDataNoPwd(Activity activity) {
        PersonSharePreference.setLogInState(false);
        PersonSharePreference.saveUserLogInId("");
        PersonSharePreference.saveToken("");
        PersonSharePreference.saveNickName("");
        PersonSharePreference.saveUserImgURL("");
        PersonSharePreference.saveUserRole("");
        PersonSharePreference.saveUserMoney("");
        PersonSharePreference.saveUserPhone("");
        PersonSharePreference.saveUserEmail("");
        PersonSharePreference.saveOauthType("");
        PersonSharePreference.saveLoginType("");
        PersonSharePreference.setverify_account("");
        PersonSharePreference.setexpert_vest("");
        PersonSharePreference.setWinytoken("");
        PersonSharePreference.setGametoken("");
        PersonSharePreference.setStringMes(PersonSharePreference.forum_mf_token, "");
    }
}
