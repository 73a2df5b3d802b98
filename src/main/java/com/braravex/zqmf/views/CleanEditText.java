/*
 * Adds a clear icon on the right compound-drawable slot and reports every text change. The text
 * watcher shows or hides the icon through updateClear, setShowClear turns the feature on, and a
 * touch released over the icon's area empties the text, which goes back through the watcher.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.braravex.zqmf.R;

/**
 * Edit text with a clear button at its right end, shown while it is focused and holds text; a
 * tap on the button empties it. Every text change is reported to the listener.
 */
public class CleanEditText extends EditText {

    public interface OnAddTextChangedListener {
        void isInputData();
    }

    private OnAddTextChangedListener listener;
    private Drawable clearDrawable;
    /**
     * Starts false, so the icon stays hidden until setShowClear(true) is called, whatever the text
     * holds.
     */
    private boolean showClear;

    public CleanEditText(Context context) {
        this(context, null);
    }

    public CleanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = getResources().getDrawable(R.drawable.edit_clear);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClear();
                if (listener != null) {
                    listener.isInputData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnAddTextChangedListener(OnAddTextChangedListener listener) {
        this.listener = listener;
    }

    public void setShowClear(boolean show) {
        showClear = show;
        updateClear();
    }

    private void updateClear() {
        Drawable[] ds = getCompoundDrawables();
        // Only the right slot is replaced, and the other three existing compound drawables are
        // passed back unchanged.
        boolean visible = showClear && length() > 0;
        setCompoundDrawables(ds[0], ds[1], visible ? clearDrawable : null, ds[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the right drawable's width, so this tests whether the
        // release lands on the icon. It also checks that the icon is currently shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            // Emptying the text fires onTextChanged, which hides the icon and calls the listener.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
