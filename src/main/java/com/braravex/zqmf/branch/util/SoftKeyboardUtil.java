/*
 * Hides the keyboard using the window token of the focused view, or of the decor view when nothing
 * is focused. Shows the keyboard by making an EditText focusable, focusing it and then asking
 * InputMethodManager.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard.
 */
public class SoftKeyboardUtil {

    public static void hidenInputMethod(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view still supplies a window token, so the keyboard can
        // be hidden.
        if (view == null) view = activity.getWindow().getDecorView();
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showInputMethod(EditText editText) {
        if (editText == null) return;
        // Focus must be in place before showSoftInput. SHOW_IMPLICIT is only a request, and the
        // system may decline it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
