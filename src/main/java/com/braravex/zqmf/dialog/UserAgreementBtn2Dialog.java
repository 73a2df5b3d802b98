/*
 * Shows a centered, cancelable two-button dialog whose message and button labels come from
 * fragment arguments set by instance(), read back in onCreate and applied in onCreateView, where
 * blank values leave the layout's own text. A fixed tip sentence below the message carries a blue
 * underlined clickable span that opens the privacy policy page in MyWebViewActivity. Window setup
 * is split between onCreateView (gravity and cancel rules) and onActivityCreated (no title,
 * transparent background, full width), and both go through the cached dialog and window. Button
 * clicks are passed to an optional DialogInterface set by the caller.
 */
package com.braravex.zqmf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.MyWebViewActivity;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;

/**
 * 对话 - 两个按钮
 */
public class UserAgreementBtn2Dialog extends DialogFragment implements View.OnClickListener {

    /**
     * Filled from arguments in onCreate; stays null when the key was absent or the fragment has no
     * arguments.
     */
    private String strContent;
    private String strCancel;

    private String strConfirm;

    /**
     * Last dialog seen by getNeedDialog, compared by identity with getDialog() so that a different
     * dialog clears mWindow.
     */
    private Dialog mDialog;
    private Window mWindow;
    private TextView tvContent, tvTips;
    private Button btnCancel, btnConfirm;

    /**
     * Optional caller callback; when null, confirm only dismisses and cancel does nothing.
     */
    private DialogInterface dialogInterface;

    /**
     * The strings go into a Bundle instead of fields so they survive the system re-creating the
     * fragment, which restores the same arguments.
     */
    public static UserAgreementBtn2Dialog instance(String content, String cancel, String confirm) {
        UserAgreementBtn2Dialog dialog = new UserAgreementBtn2Dialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("cancel", cancel);
        bundle.putString("confirm", confirm);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            strContent = getArguments().getString("content");
            strCancel = getArguments().getString("cancel");
            strConfirm = getArguments().getString("confirm");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both results are cached for the fragment's current dialog. When the fragment makes a
        // new dialog, both are taken again.
        final Dialog dialog = getNeedDialog();
        final Window window = getNeedWindow();

        // Only the gravity is set here; width and height are set later in onActivityCreated.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);  //点击外部可取消
        // Also lets the back key close the dialog, matching the outside-tap rule above.
        dialog.setCancelable(true);

        View view = inflater.inflate(R.layout.dialog_user_agree_btn_two, container, false);


        tvContent = view.findViewById(R.id.tvContent);
        tvTips = view.findViewById(R.id.tvTips);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnConfirm = view.findViewById(R.id.btnConfirm);


        // Null or empty strings are skipped, so the texts defined in the layout stay as defaults.
        if (!TextUtils.isEmpty(strCancel)) {
            btnCancel.setText(strCancel);
        }

        if (!TextUtils.isEmpty(strContent)) {
            tvContent.setText(strContent);
        }
        if (!TextUtils.isEmpty(strConfirm)) {
            btnConfirm.setText(strConfirm);
        }
        setTips();


        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        return view;
    }

    private void setTips() {
        // Offsets 22 to 30 (end exclusive) cover the eight characters between the second pair of
        // quotes, the policy title; changing this sentence means moving all three spans.
        SpannableString spannableString = new SpannableString("点击“我同意”，即代表您已阅读、理解并接受“足球魔方隐私政策”的全部内容。");
        UnderlineSpan underlineSpan = new UnderlineSpan();  //下划线
        spannableString.setSpan(underlineSpan, 22, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //下划线
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#5682D9"));      //蓝色
        spannableString.setSpan(colorSpan, 22, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The empty message is only logged; the page opened is fixed in TVClickableSpan2.onClick.
        spannableString.setSpan(new TVClickableSpan2(getContext(), ""), 22, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //点击事件
        tvTips.setText(spannableString);
        // Without LinkMovementMethod the TextView would not route touches to the ClickableSpan,
        // and the link would not respond.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private Dialog getNeedDialog() {
        // Identity check, because DialogFragment can make a new Dialog, and a window taken from an
        // old dialog must not be reused.
        if (mDialog != getDialog()) {
            mDialog = getDialog();
            mWindow = null;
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // requestFeature has to run before super, because DialogFragment.onActivityCreated sets
        // the content view on the dialog, and window features cannot be requested after content is
        // added.
        getNeedWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // The transparent background lets the layout's own shape show, and MATCH_PARENT width with
        // WRAP_CONTENT height stretches the dialog across the screen.
        getNeedWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //横向充满父布局
        getNeedWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                break;
            case R.id.btnConfirm:
                // Confirm dismisses first and then notifies; cancel only notifies, so closing on
                // cancel is up to the listener.
                dismiss();
                if (dialogInterface != null) {
                    dialogInterface.confirm();
                }
                break;
        }
    }

    /**
     * 两个按钮。
     */
    public static interface DialogInterface {
        void cancel();

        void confirm();
    }

    public DialogInterface getDialogInterface() {
        return dialogInterface;
    }

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }


    /**
     * Clicking logs jump_msg and opens the privacy policy page with the title 隐私政策, using the
     * fragment's activity rather than the stored context.
     */
    class TVClickableSpan2 extends ClickableSpan {
        private Context context;
        private String jump_msg;

        public TVClickableSpan2(Context context, String jump_msg) {
            this.context = context;
            this.jump_msg = jump_msg;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
        }

        @Override
        public void onClick(View widget) {
            Logger.i("info", "========jump_msg=" + jump_msg);
            MyWebViewActivity.show(getActivity(), "https://market.example/htmlinfo/privacyagreement/androidprivacy.html", "隐私政策");
        }
    }


    /**
     * Works like TVClickableSpan2 but opens the user service agreement, whose address is read from
     * PersonSharePreference under fiexd_zcxy at click time.
     */
    class TVClickableSpan extends ClickableSpan {
        private Context context;
        private String jump_msg;

        public TVClickableSpan(Context context, String jump_msg) {
            this.context = context;
            this.jump_msg = jump_msg;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
        }

        @Override
        public void onClick(View widget) {
            Logger.i("info", "========jump_msg=" + jump_msg);
            MyWebViewActivity.show(getActivity(), PersonSharePreference.getStringMes(PersonSharePreference.fiexd_zcxy), "足球魔方用户服务协议");
        }
    }

}
