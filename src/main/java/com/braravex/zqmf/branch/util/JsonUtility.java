/*
 * Converts between JSON text, Java beans, typed lists and org.json JSONObjects. All Jackson work
 * goes through one shared ObjectMapper that the static block configures leniently before first
 * use. Every helper catches failures, prints the stack trace and returns null, false or a default
 * object instead of throwing. Callers must therefore check results for null rather than catch
 * exceptions.
 */
package com.braravex.zqmf.branch.util;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * jackson的json解析
 */
public class JsonUtility {
	
	/**
	 * Shared by every Jackson conversion in this class, so the leniency settings below apply to
	 * all of them.
	 */
	private final static ObjectMapper mMapper = new ObjectMapper();
	
	public JsonUtility() {
	}
	
	static{
		/**
		 * 设置忽略空json字段符串
		 */
		mMapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
		/**
		 * 支持空数组
		 */
		mMapper.configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true);
		/**
		 * 允许控制符
		 */
		mMapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
		/**
		 * 遇到未知字段时不报错
		 */
		mMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		
		// An enum string that matches no constant becomes null instead of failing the whole read.
		mMapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
	}
	
	/**
	 * JSONObject.optString returns "" for a missing key, so both missing and empty values come
	 * back as null. A null jsonObject throws inside the try and also yields null.
	 */
	public static String optString(JSONObject jsonObject, String key) {
		try {
			String optString = jsonObject.optString(key);
			if (TextUtils.isEmpty(optString)) {
				return null;
			}
			return optString;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static String optString(String s, String key) {
		if (!TextUtils.isEmpty(s)) {
			try {
				// When strConvertJO returns null for malformed text, the overload above hits a
				// null object and returns null through its catch.
				return optString(strConvertJO(s), key);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public static boolean optBoolean(JSONObject jsonObject, String key) {
		try {
			// Returns false when the key is missing, the value cannot be read as a boolean, or
			// jsonObject is null.
			return jsonObject.optBoolean(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * On empty input or a parse failure, falls back to a fresh instance from the no-arg
	 * constructor, so convertJS2Obj("", Foo.class) gives new Foo(). Null comes back only if that
	 * construction also fails.
	 */
	public static <T> T convertJS2Obj(String s, Class<T> clazz) {
		if (!TextUtils.isEmpty(s)) {
			try {
				return mMapper.readValue(s, clazz);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		try
		{
			return clazz.newInstance();
		}
		catch(InstantiationException e)
		{
			e.printStackTrace();
		}
		catch(IllegalAccessException e)
		{
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * There is no empty check here, so any exception from invalid or absent input returns null
	 * rather than an empty list.
	 */
	public static <T> List<T> convertJS2List(String s, Class<T> clazz) {
		try {
			JavaType type = getCollectionType(List.class, clazz);
			return mMapper.readValue(s, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * For example, (List.class, Foo.class) builds the Jackson type for List<Foo>.
	 */
	public static JavaType getCollectionType(Class<?> collectionClass, Class<?>... elementClasses) {
		return mMapper.getTypeFactory().constructParametricType(collectionClass, elementClasses);
	}
	
	public static String obj2JOStr(Object bean) {
		try {
			return mMapper.writeValueAsString(bean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * Returns null when the text is not a valid JSON object.
	 */
	public static  JSONObject strConvertJO(String s) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(s);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
