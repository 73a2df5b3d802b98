/*
 * Builds and shows, in one call, a no-title dialog whose texts all come from fixed string
 * resources: a tip, a bind button and a cancel button. The bind button dismisses the dialog and
 * then opens ImproveInformationActivity in its THREE_REG mode from the activity passed to
 * showDialog. Cancel and the close icon only dismiss. The window is placed at the caller's x/y
 * offsets over a transparent background, and touches outside do not close it.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.ImproveInformationActivity;

/**
 * Tells a user whose account is not verified that publishing needs a bound phone, and offers
 * the binding screen.
 */
public class LoginNewAccountdailog extends Dialog {

    public LoginNewAccountdailog(Activity context) {
        super(context);
    }

    public void showDialog(final Activity activity, int x, int y) {
        // requestWindowFeature has to run before setContentView, because the platform rejects it
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_createaccounts_dialog);
        TextView tvName = (TextView) findViewById(R.id.tv_name);
        TextView tvCreateNew = (TextView) findViewById(R.id.tv_createnew);
        TextView tvCreateOld = (TextView) findViewById(R.id.tv_createold);
        ImageView imClose = (ImageView) findViewById(R.id.im_colse);
        tvName.setText(R.string.login_new_account_tip);
        tvCreateNew.setText(R.string.login_new_account_bind);
        tvCreateOld.setText(R.string.cancel);
        tvCreateNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the next screen starts, so it is not left open
                // behind that screen.
                dismiss();
                ImproveInformationActivity.showActivity(activity, ImproveInformationActivity.THREE_REG);
            }
        });
        // One listener object serves both the cancel text and the close icon.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        tvCreateOld.setOnClickListener(close);
        imClose.setOnClickListener(close);
        Window window = getWindow();
        // The transparent window background lets only the layout's own shapes show.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        // x and y shift the window from the place its gravity puts it. The value is in pixels.
        wl.x = x;
        wl.y = y;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(false);
        show();
    }
}
