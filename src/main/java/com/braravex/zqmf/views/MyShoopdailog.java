package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog that shows a caller-given layout at the given window offsets; the caller then looks up
 * and wires its views.
 */
public class MyShoopdailog extends Dialog {

    public MyShoopdailog(Activity context) {
        super(context);
    }

    public void showDialog(int layoutRes, int x, int y) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = x;
        wl.y = y;
        window.setAttributes(wl);
        show();
    }
}
