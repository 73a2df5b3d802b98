/*
 * Asks Android for run-time permissions and reports the outcome through a listener.
 * requestPermissions finds the permissions not yet granted, answers at once when none are missing,
 * and otherwise stores the listener under the request code in a static SparseArray before asking
 * the system. The activity must pass the system's answer to onRequestPermissionsResult, which
 * takes the listener out by that code and calls granted or denied. showAlertDialog stands apart
 * and offers the app's settings page.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Run-time permission requests with a callback. BasicActivity hands the system's answer to
 * {@link #onRequestPermissionsResult}.
 */
public class XPermissionUtils {

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    private static final SparseArray<OnPermissionListener> listeners = new SparseArray<>();

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions,
                                          OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        // When SDKUtil.hasMashroom() returns false nothing is checked, the list stays empty and
        // the listener is told granted without asking.
        if (SDKUtil.hasMashroom()) {
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) listener.onPermissionGranted();
            return;
        }
        // A second request with the same code replaces the stored listener, so only the latest one
        // hears the answer.
        listeners.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        OnPermissionListener listener = listeners.get(requestCode);
        if (listener == null) return;
        // Removed before the callback so each request answers once; a later result for the same
        // code finds no listener and is ignored.
        listeners.remove(requestCode);
        // A null or empty result array counts as denied; otherwise one refused entry is enough,
        // e.g. {GRANTED, DENIED} calls onPermissionDenied.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    /** Says why a permission is needed and offers the app's system settings. */
    public static void showAlertDialog(final Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .show();
    }
}
