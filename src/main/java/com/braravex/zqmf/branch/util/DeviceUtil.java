package com.braravex.zqmf.branch.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.braravex.zqmf.branch.app.AppMain;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Screen sizes, unit conversion, storage paths and device facts. The methods without a Context
 * read the application's resources.
 */
public class DeviceUtil {

    private static DisplayMetrics metrics(Context context) {
        Context c = context != null ? context : AppMain.getApp();
        return c.getResources().getDisplayMetrics();
    }

    public static int getScreenPixelsWidth() {
        return metrics(null).widthPixels;
    }

    public static int getScreenPixelsWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenPixelsHeight() {
        return metrics(null).heightPixels;
    }

    public static float getScreenDensity() {
        return metrics(null).density;
    }

    public static int getScreenDpWidth() {
        DisplayMetrics dm = metrics(null);
        return (int) (dm.widthPixels / dm.density + 0.5f);
    }

    public static int dip2px(float dpValue) {
        return dip2px(null, dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * metrics(context).density + 0.5f);
    }

    public static float dp2px(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * metrics(context).scaledDensity + 0.5f);
    }

    public static int getStatusBarHeight() {
        Resources res = AppMain.getApp().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : dip2px(25);
    }

    public static String getSDPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return getFileDirData();
    }

    public static String getFileDirData() {
        return AppMain.getApp().getFilesDir().getAbsolutePath();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOSMainVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE
                + " (" + Build.VERSION.SDK_INT + ")";
    }

    public static String getMacAddr() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    sb.append(String.format("%02X:", b));
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
