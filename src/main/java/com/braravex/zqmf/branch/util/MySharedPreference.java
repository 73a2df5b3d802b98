package com.braravex.zqmf.branch.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's second preferences store ("zqmf_config"), opened once by AppMain.
 */
public class MySharedPreference {

    private static SharedPreferences sp;

    public MySharedPreference(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("zqmf_config", Context.MODE_PRIVATE);
    }
}
