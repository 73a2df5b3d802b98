/*
 * Sends signed HTTP requests to one fixed URL through OkGo and turns each reply into a success or
 * failure call on a caller-supplied listener. The JSON POST overloads all funnel into one core
 * method, which shows the loading indicator, builds a signed "data"/"sign" envelope with
 * initParams, and parses the reply's msg_code. The GET, raw-params POST and byte POST variants use
 * the same callback pattern with simpler handling. Every callback writes into one shared error
 * object and the msg field. A code of 99999 or 6001 also clears login state and broadcasts
 * EventBus events.
 */
package com.braravex.zqmf.branch.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.market.bean.InMineBean;
import com.braravex.zqmf.activity.shidan.bean.FirstLoginBean;
import com.braravex.zqmf.bean.eventbus.MyUserDataEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.extend.MyByteCallback;
import com.braravex.zqmf.branch.task.extend.MyStringCallback;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.DeviceUuidFactory;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.LoginUtil;
import com.braravex.zqmf.branch.util.Md5;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.views.RemoteDialog;
import com.braravex.commonlib.net.okgo.HttpRequestBase;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is bound to one Context and one URL, and every request made on it shares the same
 * params and vtError objects.
 */
public class VolleyTask extends HttpRequestBase {
    private static final String CHARSET = "utf-8";

    private Context mContext;

    private static final String TAG = "OkHttp";

    /**
     * Holds the "msg" text of the latest parsed reply; the 99999 branch shows it in a
     * RemoteDialog.
     */
    String msg;

    /**
     * Target of every request; its MD5 is also the cache key when caching is on.
     */
    private String url = "";

    /**
     * Filled by initParams with the "data" and "sign" entries; only the JSON-based POST overloads
     * send it.
     */
    HttpParams params;

    /**
     * One error object is mutated by each callback and then passed to fail(), so listeners of
     * successive requests receive the same instance.
     */
    private VolleyTaskError vtError;

    private static final String Authorization = "";

    /**
     * 构造方法
     *
     * @param context
     * @param Url
     */
    public VolleyTask(final Context context, final String Url) {
        super(context);
        mContext = context;
        url = Url;
        // Created once, so every JSON POST on this instance writes into the same HttpParams.
        params = new HttpParams();
        vtError = new VolleyTaskError();
    }


    /**
     * Adds common device and session fields to the caller's JSON, serializes it, and stores the
     * text plus its MD5 signature as form fields.
     */
    private void initParams(JSONObject jsonObject) {
        if (params != null) {
            try {
                // A null argument is allowed and yields an envelope holding only the common
                // fields.
                if (jsonObject == null) jsonObject = new JSONObject();
                // JSONObject.put replaces existing keys, so a caller value under any of these
                // names is overwritten.
                jsonObject.put("versionNum", Tools.getAppVersionName());
                String loginId = PersonSharePreference.getUserLogInId();
                // login_id, mf_token and winy_token are added only when the stored value is
                // non-empty, so a logged-out user sends none of them.
                if (!TextUtils.isEmpty(loginId)) {
                    jsonObject.put("login_id", loginId);
                }
                String forum_mf_token = PersonSharePreference.getStringMes(PersonSharePreference.forum_mf_token);
                if (!TextUtils.isEmpty(forum_mf_token)) {
                    jsonObject.put("mf_token", forum_mf_token);
                }
                String winyToken = PersonSharePreference.getWinytoken();
                if (!TextUtils.isEmpty(winyToken)) {
                    jsonObject.put("winy_token", winyToken);
                }
                jsonObject.put("platform", "android");
                jsonObject.put("market", StrUtil.getAppMetaData(mContext, "UMENG_CHANNEL"));
                jsonObject.put("android_type", AppConfig.ANDROID_VERSON_TYPE_NOW);
                jsonObject.put("phone_type", DeviceUtil.getDeviceModel());
                jsonObject.put("os_version", DeviceUtil.getOSMainVersion());
                // The "idfa" field carries the UUID from DeviceUuidFactory, and the "market" field
                // carries the UMENG_CHANNEL manifest metadata.
                jsonObject.put("idfa", new DeviceUuidFactory(mContext).getDeviceUuid().toString());
                if (!AppMain.getApp().HW_OAID.isEmpty()) {
                    jsonObject.put("oaid", AppMain.getApp().HW_OAID);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The same string is both signed and sent, so the server can recompute the signature from
        // the "data" field exactly as received.
        String result = jsonObject.toString();
        // 签名: md5(key + data + key)
        String key = PersonSharePreference.getSignKey();
        // Example: with key "k" and data {"a":1} the hashed text is k{"a":1}k.
        String sec = key + result + key;
        String sign = Md5.md5(sec.getBytes());
        params.put("data", result);
        params.put("sign", sign);
    }

    /**
     * post
     *
     * @param json
     * @param mTaskListener
     */
    public void initPOST(JSONObject json, final DataTaskListener mTaskListener) {
        // Defaults to isAll false, so the listener gets only the reply's "data" field, with no
        // cache and no loading indicator.
        initPOST(json,false, mTaskListener);
    }

    /**
     * post 不使用缓存
     *
     * @param jsonObject
     * @param isAll
     * @param mTaskListener
     */
    public void initPOST(JSONObject jsonObject, final boolean isAll, final DataTaskListener mTaskListener) {
        // No cache, no loading indicator and no click listener.
        initPOST(jsonObject, isAll, mTaskListener, false, false, false,null);
    }

    /**
     * post 可显示loading, 并设置loading点击监听
     *
     * @param jsonObject
     * @param isShowLoading
     * @param mTaskListener
     */
    public void initPOST(JSONObject jsonObject, boolean isShowLoading,boolean isLiuChang,final LoadClickListener clickListener, final DataTaskListener mTaskListener) {
        // Shows loading according to the flags and passes the click listener through, with isAll
        // and caching off.
        initPOST(jsonObject, false, mTaskListener, false, isShowLoading, isLiuChang, clickListener);
    }

    public void initPOST(JSONObject jsonObject, boolean isShowLoading,boolean isLiuChang, final DataTaskListener mTaskListener) {
        // Same as the five-argument overload with isAll false and no click listener.
        initPOST(jsonObject, false, isShowLoading,isLiuChang, mTaskListener);
    }

    /**
     * post 可显示loading
     *
     * @param jsonObject
     * @param isAll
     * @param isShowLoading
     * @param mTaskListener
     */
    public void initPOST(JSONObject jsonObject, final boolean isAll, final boolean isShowLoading, boolean isLiuChang,final DataTaskListener mTaskListener) {
        // No cache and no click listener.
        initPOST(jsonObject, isAll, mTaskListener, false, isShowLoading, isLiuChang, null);
    }

    /**
     * Same as the core method with caching off.
     */
    public void initPOST(JSONObject jsonObject, final boolean isAll, final boolean isShowLoading, boolean isLiuChang,final LoadClickListener clickListener, final DataTaskListener mTaskListener) {
        initPOST(jsonObject, isAll, mTaskListener, false, isShowLoading, isLiuChang, clickListener);
    }

    /**
     * post 可选使用缓存
     *
     * @param useCache
     * @param jsonObject
     * @param isAll
     * @param mTaskListener
     */
    public void initPOST(boolean useCache, JSONObject jsonObject, final boolean isAll, final DataTaskListener mTaskListener) {
        // No loading indicator; with useCache true the cache-first mode is chosen.
        initPOST(jsonObject, isAll, mTaskListener, useCache,false,false,null);
    }

    /**
     * @param jsonObject
     * @param isAll         是否需要全部数据
     * @param useCache      是否使用缓存
     * @param mTaskListener
     */
    public void initPOST(JSONObject jsonObject, final boolean isAll, final DataTaskListener mTaskListener, boolean useCache, boolean isShowLoading, boolean isLiuChang, final LoadClickListener clickListener) {
        // Loading starts before the envelope is built, and each path through onSuccess and onError
        // dismisses it in a finally block.
        setShowLoadingProgress(isShowLoading, isLiuChang);
        startLoadingProgress();
        initParams(jsonObject);
        // Tagging with the Context groups this request with others from the same screen in OkGo.
        PostRequest request = OkGo.<String>post(url)
                .tag(this.mContext);
        // FIRST_CACHE_THEN_REQUEST delivers a cached reply first and then goes to the network; the
        // key is the URL's MD5 alone, so different bodies posted to one URL share one cache entry.
        request.params(this.params)
                .cacheMode(useCache ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE)
                .cacheKey(useCache ? Md5.md5(url.getBytes()) : "")
                .execute(new MyStringCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Outcomes are success on 9004, forced logout on 99999, and otherwise
                        // failure followed by the 6001 check.
                        try {
                            // A leading U+FEFF byte-order mark is stripped so JSONObject can parse
                            // the body.
                            String tempStr = response.body().replace("\ufeff", "");
                            JSONObject jsonObject = new JSONObject(tempStr);
                            msg = jsonObject.optString("msg");
                            // optString returns "" for a missing key, so a reply without msg_code
                            // reaches the final else branch.
                            String msgCode = jsonObject.optString("msg_code");
                            // The error object is filled before branching, so every fail() call
                            // below carries the raw body, code and message.
                            vtError.setContent(tempStr);
                            vtError.setMsg_code(msgCode);
                            vtError.setMessage(msg);
                            // Example: body {"msg_code":"9004","data":{"a":1}} with isAll false
                            // sends {"a":1} to success(); with isAll true the whole body is sent.
                            if (!TextUtils.isEmpty(tempStr) && msgCode.equals("9004")) {
                                String dataStr = isAll ? tempStr : jsonObject.optString("data");
                                mTaskListener.success(dataStr);
                                // The click listener is attached only after a successful reply and
                                // only when isLiuChang is false.
                                if (clickListener != null && !isLiuChang) {
                                    setLoadingClick(clickListener);
                                }
                            } else if (msgCode.equals("99999")) {
                                if (PersonSharePreference.isLogInState(mContext)) {
                                    LoginUtil.cleanUserData((Activity) mContext);
                                    EventBus.getDefault().post(new FirstLoginBean(1));
                                    EventBus.getDefault().post(new MyUserDataEventBean("", false));
                                    EventBus.getDefault().post(new InMineBean(2));
                                    new RemoteDialog(mContext, msg).show();
                                }
                                // The message is cleared before fail(), so a listener sees a null
                                // message for this case.
                                vtError.setMessage(null);
                                mTaskListener.fail(vtError);
                            } else {
                                // The generic error text replaces an empty server msg.
                                if (TextUtils.isEmpty(msg)) {
                                    vtError.setMessage(mContext.getString(R.string.common_text_error));
                                }
                                mTaskListener.fail(vtError);
                                // Runs after the listener has been told of the failure; it acts
                                // only on code 6001.
                                tokenErrorLogin(vtError.getMsg_code()); // 登录失效 需要重新登录
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            vtError.setMessage(mContext.getString(R.string.common_text_error));
                            mTaskListener.fail(vtError);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            dismissLoadingprogress();
                        }
                    }

                    // A cached reply goes only to the superclass; the parsing in onSuccess does
                    // not run for it here.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport failure: the exception message becomes the error content, and
                        // the listener always gets the generic error text.
                        super.onError(response);
                        try {
                            if (vtError != null && mContext != null) {
                                vtError.setMessage(mContext.getString(R.string.common_text_error));
                                vtError.setContent(response.getException().getMessage());
                                mTaskListener.fail(vtError);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            dismissLoadingprogress();
                        }
                    }
                });
    }

    /**
     * post请求, 直接使用传入的参数
     *
     * @param mTaskListener
     */
    public void initPOST(HttpParams paramsGzip, final boolean isAll, final DataTaskListener mTaskListener, boolean useCache) {
        // Loading is started but never shown, since both flags are false.
        setShowLoadingProgress(false, false);
        startLoadingProgress();
        PostRequest request = OkGo.<String>post(url)
                .tag(this.mContext);
        // The caller's HttpParams are sent as given, with no envelope or signature from
        // initParams.
        request.params(paramsGzip)
                .cacheMode(useCache ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE)
                .cacheKey(useCache ? Md5.md5(url.getBytes()) : "")
                .execute(new MyStringCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Reply handling matches the JSON-based core POST, except that no click
                        // listener is attached.
                        try {
                            String tempStr = response.body().replace("\ufeff", "");
                            JSONObject jsonObject = new JSONObject(tempStr);
                            msg = jsonObject.optString("msg");
                            String msgCode = jsonObject.optString("msg_code");
                            vtError.setContent(tempStr);
                            vtError.setMsg_code(msgCode);
                            vtError.setMessage(msg);
                            if (!TextUtils.isEmpty(tempStr) && msgCode.equals("9004")) {
                                String dataStr = isAll ? tempStr : jsonObject.optString("data");
                                mTaskListener.success(dataStr);
                                if ((LoadClickListener) null != null) {
                                    setLoadingClick((LoadClickListener) null);
                                }
                            } else if (msgCode.equals("99999")) {
                                if (PersonSharePreference.isLogInState(mContext)) {
                                    LoginUtil.cleanUserData((Activity) mContext);
                                    EventBus.getDefault().post(new FirstLoginBean(1));
                                    EventBus.getDefault().post(new MyUserDataEventBean("", false));
                                    EventBus.getDefault().post(new InMineBean(2));
                                    new RemoteDialog(mContext, msg).show();
                                }
                                vtError.setMessage(null);
                                mTaskListener.fail(vtError);
                            } else {
                                if (TextUtils.isEmpty(msg)) {
                                    vtError.setMessage(mContext.getString(R.string.common_text_error));
                                }
                                mTaskListener.fail(vtError);
                                tokenErrorLogin(vtError.getMsg_code()); // 登录失效 需要重新登录
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            vtError.setMessage(mContext.getString(R.string.common_text_error));
                            mTaskListener.fail(vtError);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            dismissLoadingprogress();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            if (vtError != null && mContext != null) {
                                vtError.setMessage(mContext.getString(R.string.common_text_error));
                                vtError.setContent(response.getException().getMessage());
                                mTaskListener.fail(vtError);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Plain GET with no cache, no loading indicator and no click listener.
     */
    public void initGET(final boolean isAll, final DataTaskListener mTaskListener) {
        initGET(isAll, mTaskListener, false,false,false,null);
    }

    public void initGET(final boolean isAll, final DataTaskListener mTaskListener, boolean useCache, boolean isShowLoading, boolean isLiuChang,final LoadClickListener clickListener) {
        setShowLoadingProgress(isShowLoading, isLiuChang);
        startLoadingProgress();
        // No request parameters are attached; anything the server needs must already be in the
        // URL.
        GetRequest request = OkGo.<String>get(url)
                .tag(this.mContext);
        request.cacheMode(useCache ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE)
                .cacheKey(useCache ? Md5.md5(url.getBytes()) : "")
                .execute(new MyStringCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String tempStr = response.body().replace("\ufeff", "");
                            JSONObject jsonObject = new JSONObject(tempStr);
                            msg = jsonObject.optString("msg");
                            // Unlike the POST paths, the status is read from "code" and success is
                            // "200"; the 99999 and 6001 checks read that same field.
                            String msgCode = jsonObject.optString("code");
                            vtError.setContent(tempStr);
                            vtError.setMsg_code(msgCode);
                            vtError.setMessage(msg);
                            if (!TextUtils.isEmpty(tempStr) && msgCode.equals("200")) {
                                // The isAll choice works as in the POST paths.
                                String dataStr = isAll ? tempStr : jsonObject.optString("data");
                                mTaskListener.success(dataStr);
                                if (clickListener != null && !isLiuChang) {
                                    setLoadingClick(clickListener);
                                }
                            } else if (msgCode.equals("99999")) {
                                if (PersonSharePreference.isLogInState(mContext)) {
                                    LoginUtil.cleanUserData((Activity) mContext);
                                    EventBus.getDefault().post(new FirstLoginBean(1));
                                    EventBus.getDefault().post(new MyUserDataEventBean("", false));
                                    EventBus.getDefault().post(new InMineBean(2));
                                    new RemoteDialog(mContext, msg).show();
                                }
                                vtError.setMessage(null);
                                mTaskListener.fail(vtError);
                            } else {
                                if (TextUtils.isEmpty(msg)) {
                                    vtError.setMessage(mContext.getString(R.string.common_text_error));
                                }
                                mTaskListener.fail(vtError);
                                tokenErrorLogin(vtError.getMsg_code()); // 登录失效 需要重新登录
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            vtError.setMessage(mContext.getString(R.string.common_text_error));
                            mTaskListener.fail(vtError);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            dismissLoadingprogress();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            if (vtError != null && mContext != null) {
                                vtError.setMessage(mContext.getString(R.string.common_text_error));
                                vtError.setContent(response.getException().getMessage());
                                mTaskListener.fail(vtError);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            dismissLoadingprogress();
                        }
                    }
                });
    }

    /**
     * post 返回字节数据
     *
     * @param jsonObject
     * @param mTaskListener
     * @param isShowLoading
     */
    public void initPOST(JSONObject jsonObject, final DataTaskListener1 mTaskListener, boolean isShowLoading, boolean isLiuChang) {
        // Sends the same signed envelope but returns the raw body bytes, with no status-code
        // parsing and no loading indicator calls.
        initParams(jsonObject);
        PostRequest request = OkGo.<byte[]>post(url)
                .tag(this.mContext);
        request.params(this.params)
                .execute(new MyByteCallback(mContext) {
                    @Override
                    public void onSuccess(Response<byte[]> response) {
                        try {
                            // A null body calls neither success() nor fail(), so the listener
                            // hears nothing.
                            if (response.body() != null) {
                                mTaskListener.success(response.body());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<byte[]> response) {
                        super.onError(response);
                        try {
                            // The transport exception message becomes the error content, as in the
                            // string callbacks.
                            if (vtError != null && mContext != null) {
                                vtError.setMessage(mContext.getString(R.string.common_text_error));
                                vtError.setContent(response.getException().getMessage());
                                mTaskListener.fail(vtError);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * @param jsonObject
     * @param mTaskListener
     */
    public void initPOST(JSONObject jsonObject, final DataTaskListener1 mTaskListener) {
        // Delegates to the byte POST with both flags false.
        initPOST(jsonObject, mTaskListener, false,false);
    }

    public void initPOST(JSONObject jsonObject, final DataTaskListener1 mTaskListener, boolean isLiuChang) {
        // Delegates to the byte POST, passing isLiuChang on.
        initPOST(jsonObject, mTaskListener, false,isLiuChang);
    }

    // msg_code 为 6001 时清除登录数据, 回到首页并打开登录页
    public void tokenErrorLogin(String code) {
        // mContext must be an Activity; a ClassCastException from the casts is caught and only
        // printed.
        try {
            Logger.i("info", "====msgCode=" + code);
            // The literal comes first in equals, so a null code simply does nothing.
            if ("6001".equals(code)) {
                // Unlike the 99999 path, this clears user data through the no-password variant.
                LoginUtil.cleanUserDataNoPwd((Activity) mContext);
                Intent mIntent = new Intent(mContext, MainActivity.class);
                // NEW_TASK with CLEAR_TOP brings MainActivity forward and removes the activities
                // above it before the login screen opens on top.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(mIntent);
                EventBus.getDefault().post(new InMineBean(2));
                // The login screen opens with the "token_error" argument; both callbacks are
                // empty, so nothing else runs after the login attempt.
                LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void onFail() {
                    }
                }, "token_error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * get
     *
     * @param mTaskListener
     */
    public void initGet(final DataTaskListener mTaskListener) {
        // A separate client with a 6000 ms (6 s) connect timeout is built for this request only.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(6000L, TimeUnit.MILLISECONDS);
        // No parameters, cache mode or loading indicator are used on this path.
        GetRequest request = OkGo.<String>get(this.url)
                .tag(this.mContext)
                .client(builder.build());
        request.execute(new MyStringCallback(mContext) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The body is passed through unparsed, so no status code or BOM handling
                    // applies.
                    if (response != null) {
                        mTaskListener.success(response.body());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // This path uses the app_error string instead of common_text_error and stores the
                // response body, not the exception message, as content.
                vtError.setMessage(mContext.getString(R.string.app_error));
                vtError.setContent(response.body());
                mTaskListener.fail(vtError);
            }
        });

    }

}
