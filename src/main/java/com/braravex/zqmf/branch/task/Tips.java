/*
 * Gives the user feedback: toasts through the application context, OK-only alerts, OK/Cancel
 * confirmations, and one progress dialog kept in a static field. Alerts and confirmations need a
 * live activity. showWaitingTips always closes the tracked dialog before opening a new one, so at
 * most one is tracked at a time. hiddenWaitingTips closes it and clears the field.
 */
package com.braravex.zqmf.branch.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.app.AppMain;

/**
 * The app's short messages (toasts), alerts, confirmations and its one waiting dialog.
 */
public class Tips {
    /**
     * The tracked waiting dialog, or null when none is shown; it keeps its activity referenced
     * until hiddenWaitingTips runs.
     */
    private static ProgressDialog waiting;

    public static void showTips(Context context, String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            // The application context lets the toast outlive the caller's screen; a null context
            // or empty text shows nothing.
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showTips(Context context, int resId) {
        if (context != null) {
            showTips(context, context.getString(resId));
        }
    }

    public static void showTips(String text) {
        showTips(AppMain.getApp(), text);
    }

    public static void showAlert(Activity activity, String message) {
        // Calls with a null or finishing activity are skipped, because a dialog cannot be shown on
        // such a screen.
        if (activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
        }
    }

    public static void showConfirm(Activity activity, String title, String message, DialogInterface.OnClickListener onOk) {
        if (activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setPositiveButton(android.R.string.ok, onOk).setNegativeButton(android.R.string.cancel, null).show();
        }
    }

    public static void showWaitingTips(Context context) {
        hiddenWaitingTips();
        // Only an activity can host the dialog; with a null context, an application context or a
        // finishing activity, waiting stays null after the close above.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            waiting = new ProgressDialog(context);
            waiting.setMessage(context.getString(R.string.waiting_tips));
            waiting.show();
        }
    }

    public static void showWaitingTips() {
        // If there is no current activity, the instanceof check fails and nothing is shown.
        showWaitingTips(AppMain.getApp().getCurrentActivity());
    }

    public static void hiddenWaitingTips(Context context) {
        hiddenWaitingTips();
    }

    public static void hiddenWaitingTips() {
        if (waiting != null) {
            // Dismiss can throw if the dialog's screen is already gone; the field is cleared
            // anyway, so the next call starts fresh.
            try {
                waiting.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            waiting = null;
        }
    }
}
