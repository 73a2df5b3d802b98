/*
 * showDialog builds a no-title dialog pinned to the bottom of the screen at full width. It holds a
 * title, an EditText prefilled with content, and confirm and cancel buttons with the caller's
 * texts. Both buttons dismiss the dialog first and then call the listener, confirm passing the
 * box's current text. Without a listener the buttons only dismiss. The listener is read at click
 * time, so it can be set before or after showDialog.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.braravex.zqmf.R;

/**
 * Bottom input dialog: a title, an edit box holding the given text, cancel and confirm; confirm
 * hands the edited text to the listener.
 */
public class MyBottomDialog extends Dialog {

    public interface MyDialogButtonClick {
        void onCancle();

        void onConfirm(String text);
    }

    private MyDialogButtonClick buttonClick;

    public MyBottomDialog(Activity context) {
        super(context);
    }

    public void setMyDialogButtonClick(MyDialogButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

    public void showDialog(int x, int y, String title, String confirm, String cancle, String content) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_edit_layout);
        ((TextView) findViewById(R.id.tv_bottom_title)).setText(title);
        final EditText etContent = (EditText) findViewById(R.id.et_bottom_content);
        etContent.setText(content);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_bottom_confirm);
        TextView tvCancle = (TextView) findViewById(R.id.tv_bottom_cancle);
        tvConfirm.setText(confirm);
        // A null or empty cancel text keeps whatever text the layout gives that button.
        if (cancle != null && cancle.length() > 0) {
            tvCancle.setText(cancle);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (buttonClick != null) {
                    // The text is read at click time, so edits typed into the box are returned. An
                    // untouched box returns the content that was passed in.
                    buttonClick.onConfirm(etContent.getText().toString());
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (buttonClick != null) {
                    buttonClick.onCancle();
                }
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // With BOTTOM gravity, y raises the dialog that many pixels above the bottom edge and x
        // shifts it sideways.
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.x = x;
        wl.y = y;
        window.setAttributes(wl);
        show();
    }
}
