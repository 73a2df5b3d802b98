/*
 * Shows a dialog where the user types an email address, checks that it is non-empty and well
 * formed, and passes it to a registered listener. Opening the dialog records the current time in
 * preferences and loads an advert image. Confirming does not close the dialog; only the close
 * button here calls dismiss, so the listener must close it after a valid address.
 */
package com.braravex.zqmf.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CleanEditText;

public class AddEmailDialog extends Dialog implements View.OnClickListener {
    private Activity mActivity;
    private CleanEditText cetEmail;
    private Button btnConfirm;
    private AdvertView adv_view;
    private DialogClickListener dialogClickListener;

    public AddEmailDialog(Context context) {
        super(context, R.style.mydialog);
        // The cast requires the dialog to be built with an Activity; any other Context throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_email);

        cetEmail = findViewById(R.id.cetEmail);
        btnConfirm = findViewById(R.id.btnConfirm);
        adv_view = findViewById(R.id.adv_view);
        btnConfirm.setOnClickListener(this);
        findViewById(R.id.img_box_close).setOnClickListener(this);
        // Called after the views are bound, because setData uses adv_view.
        setData();
    }

    public void setData() {
        // Overwrites the stored time on every call, so the key always holds the latest showing.
        PersonSharePreference.saveLong("require_input_email_long_time", System.currentTimeMillis());
        adv_view.setImageUrl(mActivity, 43, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm://确定
                // The click is handled only when Tools.isValidClick returns true.
                if (!Tools.isValidClick())
                    return;
                // Blank input is checked before the format, so it gets its own prompt.
                if (TextUtils.isEmpty(cetEmail.getText().toString())) {
                    Tips.showTips(mActivity, "请添加邮箱");
                    return;
                }
                if (!StrUtil.isEmail(cetEmail.getText().toString())) {
                    Tips.showTips(mActivity, "您输入的邮箱不正确!");
                    return;
                }
                // With no listener set, a valid address is accepted but nothing happens and the
                // dialog stays open.
                if (null != dialogClickListener) {
                    dialogClickListener.viewClickListener(cetEmail.getText().toString());
                }
                break;
            case R.id.img_box_close://关闭按钮
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void viewClickListener(String str);
    }
}
