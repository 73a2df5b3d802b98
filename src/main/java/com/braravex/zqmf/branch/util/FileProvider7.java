package com.braravex.zqmf.branch.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * A Uri for a file to hand to another app (the camera).
 */
public class FileProvider7 {

    public static Uri getUriForFile(Context context, File file) {
        return Uri.fromFile(file);
    }
}
