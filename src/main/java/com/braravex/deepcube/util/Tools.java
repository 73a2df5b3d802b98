/*
 * App-wide helpers built on a base Tools class: drawing a view into a bitmap, runtime permission
 * checks, splitting score strings and a centred loading dialog. isPermission asks hasPermissions
 * first. When any permission is missing, it requests all of the given permissions with request
 * code 1, so the grant result reaches the activity's onRequestPermissionsResult later instead of
 * being returned here. The other helpers do not depend on each other.
 */
package com.braravex.deepcube.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Size;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.braravex.zqmf.branch.util.Logger;
import com.braravex.xiaoning.R;

public class Tools extends com.braravex.zqmf.branch.util.Tools {

    /**
     * view转bitmap
     *
     * @param view
     * @return
     */
    public static Bitmap textview2bitmap(View view, int fixedwidth) {
        if (view == null) {
            Logger.i("info", "=-======textview2bitmap=" + " view=null====");
        }
        // Measuring with UNSPECIFIED on both axes lets the view take the natural size of its
        // content. layout then fixes its bounds to that size, so the drawing cache has real
        // dimensions.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        View v = view;

        view.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 检查权限
     *
     * @param mActivity
     * @param perm      权限
     * @return
     */
    public static boolean isPermission(Activity mActivity, String[] perm) {
        // false means the system request was just made and the caller must wait for the result.
        // true means everything was already granted and no request is made.
        if (!hasPermissions(mActivity, perm)) {
            ActivityCompat.requestPermissions(mActivity, perm, 1);
            return false;
        } else {
            return true;
        }

    }

    /**
     * 检查权限
     *
     * @param mActivity
     * @param perm      权限
     * @return
     */
    public static boolean isPermission(Activity mActivity, String perm) {
        // Wraps the single permission in an array so both overloads share one path.
        String[] strings = new String[]{perm};
        return isPermission(mActivity, strings);
    }

    public static boolean hasPermissions(@NonNull  Context context, @NonNull @Size(min = 1) String... perms) {
        // Below Android 6.0 (API 23), permissions are granted at install time, so this returns
        // true without checking and without the null-context check. On newer systems it stops at
        // the first permission that is not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context == null) {
                throw new IllegalArgumentException("Can't check permissions for null context");
            }
            for (String perm : perms) {
                if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 获取分数
     * @param source
     * @return
     */
    public static String[] getScores(String source){
        // For example, "2:1" gives {"2", "1"}. A null or empty source gives null, so callers must
        // check before indexing.
        if (TextUtils.isEmpty(source)){
            return null;
        }
        return source.split(":");
    }

    public static String getAppMetaData(Context ctx) {
        String resultData = "";

        if (resultData == null)
            resultData = "";
        Logger.i("info", "=====获取的umeng_channel=" + "resultData=" + resultData);
        return resultData;
    }

    /**
     * @param ctx
     * @param metadataKey
     * @return
     */
    public static String getAppMetaData(Context ctx, String metadataKey) {
        String resultData = "";

        if (resultData == null)
            resultData = "";

        return resultData;
    }

    /**
     * 等待对话框
     *
     * @param activity
     * @param callBack
     * @param isCanCancelabel
     * @return
     */
    public static Dialog showCommenWaitDialog(Activity activity, DialogInterface.OnCancelListener callBack, boolean isCanCancelabel) {
        // The returned dialog is already showing, and the caller is responsible for dismissing it.
        Dialog dialog = new Dialog(activity, R.style.Dialog_Loading);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        window.setWindowAnimations(R.style.Dialog_Default_Anim);
        dialog.setOwnerActivity(activity);
        // 使用默认的配置
        View contentView = LayoutInflater.from(activity).inflate(R.layout.cubee_aiball_layout_dialog_waiting, null);
        // 添加回调事件
        if (callBack != null) {
            // The listener fires only when the dialog is cancelled, not when the caller calls
            // dismiss.
            dialog.setOnCancelListener(callBack);
        }

        dialog.setCanceledOnTouchOutside(true);
        // This runs after setCanceledOnTouchOutside(true) because that call also turns cancelable
        // on. Passing false here stops both the back key and outside taps from closing the dialog.
        dialog.setCancelable(isCanCancelabel);
        dialog.setContentView(contentView);
        dialog.show();

        return dialog;
    }

}
