package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * String, number and resource helpers shared by the screens.
 */
public class StrUtil {

    /**
     * Trims before both checks, so "  null " counts as empty as well.
     */
    public static boolean isNotEmpty(String str) {
        return str != null && str.trim().length() > 0 && !"null".equals(str.trim());
    }

    /**
     * Falls back to parsing as a double and truncating: "12.9" gives 12 and "-3.7" gives -3.
     * "12345678901" fails parseInt and is clamped by the cast to 2147483647. Unparsable text gives
     * 0.
     */
    public static int toInt(String str) {
        if (!isNotEmpty(str)) return 0;
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            try {
                return (int) Double.parseDouble(str.trim());
            } catch (Exception e1) {
                return 0;
            }
        }
    }

    /**
     * Same fallback as toInt: "1.5e3" fails parseLong and becomes 1500 through the double path.
     */
    public static long toLong(String str) {
        if (!isNotEmpty(str)) return 0L;
        try {
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            try {
                return (long) Double.parseDouble(str.trim());
            } catch (Exception e1) {
                return 0L;
            }
        }
    }

    /**
     * Empty or unparsable input gives 0, which callers such as formatPercent then format as zero.
     */
    public static double toDouble(String str) {
        if (!isNotEmpty(str)) return 0d;
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0d;
        }
    }

    public static float toFloat(String str) {
        if (!isNotEmpty(str)) return 0f;
        try {
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * Going through Double.toString keeps the decimal digits as written. 0.1 + 0.2 gives 0.3 here,
     * whereas plain double addition gives 0.30000000000000004.
     */
    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * Same decimal path for subtraction: 1.0 - 0.9 gives 0.1 rather than 0.09999999999999998.
     */
    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /** Formats a number string with a DecimalFormat pattern such as "#0.00"; unparsable input stays as it is. */
    public static String resultStr(String value, String pattern) {
        // Empty input is formatted as zero, so "#0.00" gives "0.00". "3.14159" with "#0.00" gives
        // "3.14". An invalid pattern throws, and the caught exception returns the value as it is.
        if (!isNotEmpty(value)) {
            value = "0";
        }
        try {
            return new DecimalFormat(pattern).format(new BigDecimal(value.trim()));
        } catch (Exception e) {
            return value;
        }
    }

    /** A fraction such as "0.456" as a percent, "45.6%". */
    public static String formatPercent(String fraction) {
        // "0.5" prints "50%" because # drops the trailing zero. Empty input prints "0%".
        double d = toDouble(fraction) * 100;
        return new DecimalFormat("#0.#").format(d) + "%";
    }

    /** A fraction scaled by the factor and rounded, e.g. ("0.456", 10) gives 5. */
    public static int formatOne(String fraction, int factor) {
        // Empty or unparsable input gives 0. Math.round returns a long, which is cast to int.
        return (int) Math.round(toDouble(fraction) * factor);
    }

    /** "#rrggbb" or "rrggbb" to a colour int; anything else is grey. */
    public static int strToColor(String color) {
        if (!isNotEmpty(color)) return Color.GRAY;
        String c = color.trim();
        // A missing '#' is added, so "ff0000" parses like "#ff0000". Text that Color.parseColor
        // rejects throws, and the exception is mapped to grey.
        if (!c.startsWith("#")) c = "#" + c;
        try {
            return Color.parseColor(c);
        } catch (Exception e) {
            return Color.GRAY;
        }
    }

    /** A colour resource id to its colour int. */
    public static int strToColor(int colorRes) {
        // Resolves through the application context from AppMain, so it needs no activity.
        return getResoucesColor(com.braravex.zqmf.branch.app.AppMain.getApp(), colorRes);
    }

    public static boolean contains(String[] values, String value) {
        if (values == null || value == null) return false;
        for (String s : values) {
            // value.equals(s) tolerates null entries in the array.
            if (value.equals(s)) return true;
        }
        return false;
    }

    public static boolean contains(List<String> values, String value) {
        // Uses List.contains, which compares with equals. A null list or value gives false.
        return values != null && value != null && values.contains(value);
    }

    /**
     * Reads a meta-data entry of the application manifest. Numbers and booleans come back as their
     * String.valueOf text; a missing key or any failure gives "".
     */
    public static String getAppMetaData(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) return "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                Object v = ai.metaData.get(key);
                return v == null ? "" : String.valueOf(v);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getResoucesStr(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static int getResoucesColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static String[] getResoucesArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * Picks the entry for a day of the month (1 is the first entry) from a list, an array, or the
     * JSON array or object text of the salt list that user/GetSalt returns.
     */
    public static String getString(Object data, int day) {
        if (data == null) return "";
        try {
            // Lists and arrays are indexed by day through index(), which wraps around. Day 32 on a
            // 31-entry list picks the first entry, and day 0 or less also picks the first.
            if (data instanceof List) {
                List<?> list = (List<?>) data;
                return list.isEmpty() ? "" : String.valueOf(list.get(index(day, list.size())));
            }
            if (data instanceof Object[]) {
                Object[] arr = (Object[]) data;
                return arr.length == 0 ? "" : String.valueOf(arr[index(day, arr.length)]);
            }
            // Maps are looked up by the day as a string key, such as "5", without wrapping. A
            // missing key gives "".
            if (data instanceof Map) {
                Object v = ((Map<?, ?>) data).get(String.valueOf(day));
                return v == null ? "" : String.valueOf(v);
            }
            // Any other object is treated as text. JSON array text is parsed like a list, and JSON
            // object text is looked up by key (optString gives "" for a missing key). Any other
            // text comes back trimmed and unchanged.
            String s = String.valueOf(data).trim();
            if (s.startsWith("[")) {
                JSONArray arr = new JSONArray(s);
                return arr.length() == 0 ? "" : arr.optString(index(day, arr.length()));
            }
            if (s.startsWith("{")) {
                return new JSONObject(s).optString(String.valueOf(day));
            }
            return s;
        } catch (Exception e) {
            // Malformed JSON text ends up here and yields "".
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Requires size > 0; every caller checks for emptiness first, because % 0 would throw.
     */
    private static int index(int day, int size) {
        int i = day - 1;
        if (i < 0) i = 0;
        return i % size;
    }

    /** Length counting each CJK character as 2 and any other as 1. */
    public static double getStringLength(String s) {
        // Example: "ab中" gives 4.0, since each Latin letter counts 1 and the character counts 2.
        if (s == null) return 0;
        double len = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            len += (c >= 0x4e00 && c <= 0x9fa5) || c > 0xff00 ? 2 : 1;
        }
        return len;
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email.trim());
    }

    public static boolean isUrlHaveQuestionMark(String url) {
        // Lets callers pick '&' or '?' when appending query parameters, as
        // Tools.skipToWebMemberPage does.
        return url != null && url.contains("?");
    }

    public static void hideView(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    /**
     * Two strings in two colours: the first {@code firstLength} characters of first+second take
     * firstColor, the rest secondColor.
     */
    public static CharSequence setSpannableStringColor(Context context, String first, int firstColor,
                                                       String second, int secondColor, int firstLength) {
        String a = first == null ? "" : first;
        String b = second == null ? "" : second;
        SpannableStringBuilder sb = new SpannableStringBuilder(a + b);
        // split is clamped to 0..length. For "ab" + "cd" with firstLength 3, "abc" takes
        // firstColor and "d" takes secondColor. A firstLength past the end gives everything
        // firstColor, and a negative one gives everything secondColor. Both colours are resource
        // ids resolved through the context.
        int split = Math.max(0, Math.min(firstLength, sb.length()));
        sb.setSpan(new ForegroundColorSpan(getResoucesColor(context, firstColor)), 0, split,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(getResoucesColor(context, secondColor)), split, sb.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /** Unread count of one notice type, read from the stored app notice ({type: count}). */
    public static int getAppNoticeCount(int type) {
        try {
            String s = PersonSharePreference.getAppNotice();
            // A missing notice, a missing type or any parse failure gives 0, so unreadable stored
            // text reads as no unread items.
            if (!isNotEmpty(s)) return 0;
            return new JSONObject(s).optInt(String.valueOf(type), 0);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Marks one notice type read: its count in the stored app notice becomes 0. */
    public static void setAppNoticeCount(int type) {
        try {
            String s = PersonSharePreference.getAppNotice();
            // With no stored notice, a new object holds only this type at 0; otherwise the other
            // types' counts are kept. A malformed stored string throws, and the exception leaves
            // storage unchanged.
            JSONObject o = isNotEmpty(s) ? new JSONObject(s) : new JSONObject();
            o.put(String.valueOf(type), 0);
            PersonSharePreference.setAppNotice(o.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Module keys to mark as new on the match analysis tab at that position; none are stored. */
    public static Map<String, Integer> getMagicDetail(int position) {
        Map<String, Integer> map = new HashMap<>();
        try {
            // Reads the JSON object saved under "magic_detail_" plus the position, such as
            // "magic_detail_2". Each key maps to its int value, and optInt gives 0 for a
            // non-numeric value.
            String s = PersonSharePreference.getStringMes("magic_detail_" + position);
            if (isNotEmpty(s)) {
                JSONObject o = new JSONObject(s);
                java.util.Iterator<String> keys = o.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    map.put(k, o.optInt(k));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /** On first start, stores the default play names that Common/getFiexd later overwrites. */
    public static void setMustStr() {
        // Each name is written only while its key is empty, so values already stored survive
        // repeated calls.
        if (!isNotEmpty(PersonSharePreference.getStringMes(PersonSharePreference.jc))) {
            PersonSharePreference.setStringMes(PersonSharePreference.jc, "竞彩");
        }
        if (!isNotEmpty(PersonSharePreference.getStringMes(PersonSharePreference.yp))) {
            PersonSharePreference.setStringMes(PersonSharePreference.yp, "亚盘");
        }
        if (!isNotEmpty(PersonSharePreference.getStringMes(PersonSharePreference.dxq))) {
            PersonSharePreference.setStringMes(PersonSharePreference.dxq, "大小球");
        }
        if (!isNotEmpty(PersonSharePreference.getStringMes(PersonSharePreference.sd))) {
            PersonSharePreference.setStringMes(PersonSharePreference.sd, "闪电购");
        }
    }

    /**
     * Asks for a photo source: item 0 takes a picture into externalCacheDir/headimg.jpg and
     * returns with cameraCode; item 1 picks from the gallery and returns with pickCode.
     */
    public void changeHeadImg(final Activity activity, String[] items, String title,
                              final int pickCode, final int cameraCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (isNotEmpty(title)) builder.setTitle(title);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Item 0 takes a photo and any other index opens the gallery picker. The
                    // dialog is dismissed in both cases, even when starting the activity failed.
                    if (which == 0) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes into this fixed file and overwrites any earlier one;
                        // the caller reads it back when the result for cameraCode arrives.
                        // FileProvider7 gives a content Uri from Android 7 on, and the
                        // write-permission flag lets the camera app write to it.
                        File file = new File(activity.getExternalCacheDir(), "headimg.jpg");
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider7.getUriForFile(activity, file));
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        activity.startActivityForResult(intent, cameraCode);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        activity.startActivityForResult(intent, pickCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
