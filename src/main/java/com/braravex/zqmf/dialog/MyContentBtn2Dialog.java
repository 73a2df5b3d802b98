/*
 * Shows a centred two-button confirmation dialog. instance puts the title, message and button
 * labels in the fragment arguments, which survive recreation. onCreate reads them back,
 * onCreateView binds them to the layout, and onActivityCreated removes the title bar and gives the
 * window a transparent, full-width frame. Either button dismisses the dialog and then calls the
 * matching method of the registered DialogInterface, if one is set.
 */
package com.braravex.zqmf.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class MyContentBtn2Dialog extends DialogFragment implements View.OnClickListener {
    private String strTitle, strContent, strCancel, strConfirm;
    private TextView tvTitle, tvContent, tvCancel, tvConfirm;
    private Dialog mDialog;
    private Window mWindow;
    private DialogInterface dialogInterface;

    /**
     * Passes an empty title, which onCreateView replaces with the default heading.
     */
    public static MyContentBtn2Dialog instance(String content, String cancel, String confirm) {
        return instance("", content, cancel, confirm);
    }

    public static MyContentBtn2Dialog instance(String title, String content, String cancel, String confirm) {
        MyContentBtn2Dialog dialog = new MyContentBtn2Dialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("cancel", cancel);
        bundle.putString("confirm", confirm);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the strings stay null; a dialog built through instance always has all
        // four.
        if (getArguments() != null) {
            strTitle = getArguments().getString("title");
            strContent = getArguments().getString("content");
            strCancel = getArguments().getString("cancel");
            strConfirm = getArguments().getString("confirm");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog and its window are cached in fields, so onActivityCreated reuses the same
        // objects.
        Dialog dialog = getNeedDialog();
        Window window = getNeedWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        View view = inflater.inflate(R.layout.dialog_content_btn_two, container, false);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvContent = view.findViewById(R.id.tvContent);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        // An empty title falls back to the default heading.
        if (!strTitle.isEmpty()) {
            tvTitle.setText(strTitle);
        } else {
            tvTitle.setText("提示");
        }
        tvContent.setText(strContent);
        tvCancel.setText(strCancel);
        tvConfirm.setText(strConfirm);

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        return view;
    }

    /**
     * Fetches getDialog once and returns the cached value on later calls.
     */
    private Dialog getNeedDialog() {
        if (mDialog == null) {
            mDialog = getDialog();
        }
        return mDialog;
    }

    private Window getNeedWindow() {
        if (mWindow == null) {
            mWindow = getNeedDialog().getWindow();
        }
        return mWindow;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must run before content is set on the window, which DialogFragment does
        // in super.onActivityCreated; calling it afterwards throws.
        getNeedWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // Colour 0 is fully transparent, so only the layout's own background shows; the window
        // then spans the screen width and wraps its content height.
        getNeedWindow().setBackgroundDrawable(new ColorDrawable(0));
        getNeedWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                // Dismisses before the callback, so the dialog closes even when no listener is
                // set.
                dismiss();
                if (dialogInterface != null)
                    dialogInterface.cancel();
                break;
            case R.id.tvConfirm:
                dismiss();
                if (dialogInterface != null)
                    dialogInterface.confirm();
                break;
            default:
                break;
        }
    }

    public DialogInterface getDialogInterface() {
        return dialogInterface;
    }

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public interface DialogInterface {
        void confirm();

        void cancel();
    }
}
