/*
 * Stacks a TextView limited to three lines above a toggle text. Each tap on the toggle flips the
 * expanded flag, lifts or restores the line limit, and swaps the label between the open and close
 * strings.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

/**
 * Text that shows its first three lines with a toggle below to expand it in full or collapse it.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;
    private final TextView textView;
    private final TextView toggle;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setMaxLines(COLLAPSED_LINES);
        toggle = new TextView(context);
        toggle.setText(R.string.expand_text_open);
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                // Integer.MAX_VALUE removes the line limit in practice, so the whole text shows.
                textView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
                int label = expanded ? R.string.expand_text_close : R.string.expand_text_open;
                toggle.setText(label);
            }
        });
        addView(textView);
        addView(toggle);
    }

    /**
     * Changing the text leaves the expanded state and toggle label as they were.
     */
    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }
}
