/*
 * The constructor builds a no-title dialog with the given message, and showDialog only shows it. A
 * single onClick handles both buttons. It always dismisses first, then, if a listener is set,
 * calls onConfirmClick for the confirm button and onCancleClick otherwise.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.braravex.zqmf.R;

/**
 * Message dialog with a cancel and a confirm button, each reported to the listener.
 */
public class MyCancleConfirmDailog extends Dialog implements View.OnClickListener {

    public interface MyCCDailogListener {
        void onConfirmClick();

        void onCancleClick();
    }

    private MyCCDailogListener listener;

    public MyCancleConfirmDailog(Activity context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancle_confirm_layout);
        ((TextView) findViewById(R.id.tv_ccd_message)).setText(message);
        // The dialog itself is the click listener for both buttons; onClick tells them apart by
        // view id.
        findViewById(R.id.tv_ccd_cancle).setOnClickListener(this);
        findViewById(R.id.tv_ccd_confirm).setOnClickListener(this);
    }

    public void setMyCCDailogListener(MyCCDailogListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        show();
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv_ccd_confirm) {
            listener.onConfirmClick();
        } else {
            listener.onCancleClick();
        }
    }
}
