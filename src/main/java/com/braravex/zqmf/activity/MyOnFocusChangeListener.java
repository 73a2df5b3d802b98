package com.braravex.zqmf.activity;

import android.view.View;

import com.braravex.zqmf.views.CleanEditText;

/**
 * Focus listener of an input row: shows the clear button of the focused field and marks its
 * underline as selected.
 */
public class MyOnFocusChangeListener implements View.OnFocusChangeListener {

    private final CleanEditText editText;
    private final View line;

    public MyOnFocusChangeListener(CleanEditText editText, View line) {
        this.editText = editText;
        this.line = line;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        editText.setShowClear(hasFocus);
        if (line != null) {
            line.setSelected(hasFocus);
        }
    }
}
