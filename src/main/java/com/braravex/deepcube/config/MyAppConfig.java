/*
 * Fixed SDK and cache-directory constants, plus a URL lookup in preferences by key that falls back
 * to a fixed default.
 */
package com.braravex.deepcube.config;

import android.content.Context;
import android.text.TextUtils;

import com.braravex.zqmf.config.AppConfig;
import com.braravex.deepcube.util.PersonSharePreference;

public class MyAppConfig extends AppConfig {

  public final static String fiexd_default = "http://m.sportsapp.example/";

  // jpush 用户id
  public final static int JPUSH_ALIAS_USERID = 1000;
  // 上传公共字段
  public static final String AIBALL_SKD_SOURCE = "mofang";
  public static final String AIBALL_SKD_V = "1.2.9";
  public static final String AIBALL_SKD_V_CODE = "1.29";
  public static final String AIBALL_SKD_TJ_SOURCE = "mofang";

  // 缓存文件名称
  public static final String APP_CACAHE_DIRNAME = "/webcache";

  // 获取固定url，未配置时使用 fiexd_default
  public static String getFiexdUrlString(Context mContext, String tag) {
    // An empty or missing stored value falls back to fiexd_default, so callers never receive an
    // empty URL.
    String url = PersonSharePreference.getStringMes(mContext, tag);
      if (TextUtils.isEmpty(url)) {
          url = fiexd_default;
      }
    return url;
  }
}
