package com.braravex.zqmf.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.braravex.zqmf.R;

/**
 * Tells the user that the session was ended remotely (signed in elsewhere), with the server's
 * message and one button that closes it.
 */
public class RemoteDialog extends Dialog {

    public RemoteDialog(Context context, String msg) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_remote_layout);
        TextView tvMsg = (TextView) findViewById(R.id.tv_remote_msg);
        tvMsg.setText(msg);
        findViewById(R.id.tv_remote_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(false);
    }
}
