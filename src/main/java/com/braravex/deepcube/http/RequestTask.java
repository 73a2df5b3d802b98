/*
 * Sends form POST requests through OkGo to the URL held by the instance, adding a fixed set of
 * device and app fields each time. The DataTaskListener overloads all end in the six-argument
 * initPOST, which can turn on cache-first loading and hands the bytes to StringCallback; the
 * DataTaskListener1 overloads end in a version that calls the listener directly. The URL must be
 * set before any initPOST.
 */
package com.braravex.deepcube.http;

import android.content.Context;

import com.braravex.commonlib.net.okgo.DataTaskListener;
import com.braravex.commonlib.net.okgo.DataTaskListener1;
import com.braravex.commonlib.net.okgo.HttpRequestBase;
import com.braravex.commonlib.net.okgo.MyByteCallback;
import com.braravex.commonlib.net.okgo.TaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.DeviceUuidFactory;
import com.braravex.zqmf.branch.util.Md5;
import com.braravex.deepcube.util.PersonSharePreference;
import com.braravex.xiaoning.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class RequestTask extends HttpRequestBase {
	private static final String TAG="OkHttp";
    private String url = "";
    /**
     * Reused by every call on this instance and cleared at the start of initParams, so fields from
     * an earlier post never carry into the next.
     */
    HttpParams params;
    /**
     * One error object per instance, overwritten and passed to the listener on each
     * DataTaskListener1 failure.
     */
    TaskError vtError;
    Context mContext;
    String msg;
    private static final String CHARSET = "utf-8";
    private static final String Authorization = "";

	public RequestTask(Context context,String url) {
		super(context);
        mContext = context;
		this.url = url;
		params=new HttpParams();
        vtError=new TaskError();
	}
    public RequestTask(Context context) {
        super(context);
        mContext = context;
        params=new HttpParams();
        vtError=new TaskError();
    }

    public RequestTask setUrl(String url) {
        this.url = url;
        return this;
    }

	/**
	 * The caller's entries go in first and the fixed fields are added after them; if anything
	 * throws, such as reading the device UUID, the exception is printed and the request goes out
	 * with whatever fields were already added.
	 */
	private void initParams(Map<String,String> data){
		try {
			params.clear();
			params.put(data, true);
			params.put("uid", PersonSharePreference.getUserId());
			params.put("app_id", "1");

			DeviceUuidFactory duf = new DeviceUuidFactory(mContext);
			String uuid = duf.getDeviceUuid().toString();

			params.put("os_version", DeviceUtil.getOSMainVersion());
			params.put("phone_type", DeviceUtil.getDeviceModel());
			params.put("idfa", uuid);
			params.put("platform", "android");
			params.put("version", "1.29");
			params.put("source", "mofang");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void initPOST(Map<String, String> data, DataTaskListener handler) {

        initPOST(data, false, handler);

    }

	/**
	 * isNeedAll is always false along this path.
	 */
	public void initPOST(Map<String, String> data, boolean is_show_loading, boolean isBackground, DataTaskListener handler){
        initPOST(data, false, handler, false, is_show_loading, isBackground);

    }
    /**
     * flag is passed through as the fourth argument and caching stays off.
     */
    public void initPOST(Map<String, String> data,DataTaskListener1 handler,boolean flag){
        initPOST(data, handler, false, flag);

    }

    public void initPOST(Map<String, String> data, boolean isNeedAll, DataTaskListener handler) {

        initPOST(data, isNeedAll, handler, false, false, false);
    }

    public void initPOST(Map<String, String> data, boolean isNeedAll, boolean is_show_loading, boolean isBackground, DataTaskListener handler) {

        initPOST(data, isNeedAll, handler, false, is_show_loading, isBackground);
    }

    public void initPOST(boolean isCache,Map<String, String> data, boolean isNeedAll, DataTaskListener handler) {

        initPOST(data, isNeedAll, handler, isCache, false, false);
    }

	/**
	 * With iscache true, OkGo returns any stored response first and then requests again; the cache
	 * key is the MD5 of the URL alone, so posts to one URL with different params share one entry.
	 * The tag is the URL, which lets cancelTask(url) stop every pending request to it.
	 */
	public void initPOST(Map<String,String> data, boolean isNeedAll, DataTaskListener handler, boolean iscache, boolean is_show_loading, boolean isBackground){
        setShowLoadingProgress(is_show_loading);
		initParams(data);
		OkGo.<byte[]>post(url)
				.tag(url)
				.params(params)
				.cacheMode(iscache?CacheMode.FIRST_CACHE_THEN_REQUEST:CacheMode.NO_CACHE)
				.cacheKey(iscache?Md5.md5(url.getBytes()):"")
				.execute(new StringCallback(mContext, handler, isNeedAll));
	}

	public void initPOST(Map<String,String> data,DataTaskListener1 handler,boolean iscache,boolean flag){
		initParams(data);
        OkGo.<byte[]>post(url)
                .tag(url)
                .params(params)
                .execute(new MyByteCallback(mContext){
                    @Override
                    public void onSuccess(Response<byte[]> response) {
                        try {
                            // A null body produces no callback at all, neither success nor fail.
                            if(response.body()!=null){
                                handler.success(response.body());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void onError(Response<byte[]> response) {
                        super.onError(response);
                        try {
                            if (vtError != null && mContext != null) {
                                vtError.setMessage(mContext.getString(R.string.app_error));
                                // If the response carries no exception, getMessage throws here,
                                // the catch prints it and the listener is never told of the
                                // failure.
                                vtError.setContent(response.getException().getMessage());
                                handler.fail(vtError);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

	}

    public void initPOST(Map<String, String> data, DataTaskListener1 handler) {
        initPOST(data, handler, false, false);
    }

	/**
	 * Tags are URLs in this class, so passing a URL cancels every request started for it.
	 */
	public void cancelTask(Object tag){
		try {
			OkGo.getInstance().cancelTag(tag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
