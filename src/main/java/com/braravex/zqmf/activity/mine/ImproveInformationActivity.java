/*
 * Collects the extra profile details a signed-in user still lacks, then posts them to the server
 * and closes the screen once the server accepts them. The mbType extra picks the form: PHONE_REG
 * asks only for nickname and email, while any other value also asks for a phone number, an SMS
 * code and agreement to the service terms. Four CleanEditText fields feed one check that enables
 * or disables the confirm button. The verification button starts a one-second Timer countdown, and
 * cancelTimer both stops that timer and restores the button. A successful submit saves the phone,
 * posts two EventBus events and finishes, while backing out of the phone-binding form clears the
 * login data.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.bean.VipReservationBean;
import com.braravex.zqmf.bean.eventbus.BindPhoneEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.LoginUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CleanEditText;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.MyCancleConfirmDailog;

import de.greenrobot.event.EventBus;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so onClick routes the code button, the confirm button and the
 * terms checkbox by view id.
 */
public class ImproveInformationActivity extends BasicActivity implements View.OnClickListener {
    /**
     * Every mode check compares against PHONE_REG only, so THREE_REG and any other value all take
     * the phone-binding path.
     */
    public static final int PHONE_REG = 1; //已经有手机号码注册，跳转完善邮箱
    public static final int THREE_REG = 2;
    private CommonTopView topview;
    private CleanEditText nameEdit, verifiEdit;
    private CleanEditText ct_nick, ct_email;
    private Button btnVerification;
    private Button btnConfirm;
    private Timer timer;
    /**
     * Stays PHONE_REG when no extras arrive, which gives the shorter nickname-and-email form.
     */
    private int mbType = PHONE_REG;
    /**
     * Read only after a successful submit in PHONE_REG mode, where it becomes the saved user
     * phone.
     */
    private String phone = "";
    private View line_name_edit, line_verifi_edit, line_ct_nick, line_ct_email;
    private RelativeLayout rlPhone, rlCode;
    private LinearLayout ll_agreement;
    private ImageView checkBox;
    /**
     * Flipped by each checkbox tap, and required before submitting only in the phone-binding
     * modes.
     */
    private boolean checkFlag = false;
    private AdvertView adv_view;
    /**
     * Seconds left on the resend countdown; each timer tick takes one off and cancelTimer sets it
     * back to 60.
     */
    private int countDownTime = 60;

    /**
     * @param context
     * @param mbType  手机号码注册，还是第三方授权
     * @param phone   如果是手机号码注册，携带对应的手机号码
     */
    public static void showActivity(Activity context, int mbType, String phone) {
        // The extra keys "mbType" and "mb_phone" must match the keys read back in onInitParams.
        Intent intent = new Intent(context, ImproveInformationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("mbType", mbType);
        bundle.putString("mb_phone", phone);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param mbType  第三方授权，phone为空字符串
     */
    public static void showActivity(Activity context, int mbType) {
        // Passes an empty phone because the phone-binding modes take the number from the form, not
        // from the extras.
        showActivity(context, mbType, "");

    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // With no bundle the defaults stay; Bundle.getString returns null if "mb_phone" is absent,
        // so phone can be null afterwards.
        if (bundle != null) {
            mbType = bundle.getInt("mbType");
            phone = bundle.getString("mb_phone");
        }
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // The layout must be set before initView, because every findViewById call there searches
        // this content view.
        setContentView(R.layout.activity_improver_information);
        initView();
        initData();

    }

    private void initView() {
        checkBox = (ImageView) findViewById(R.id.checkbox_img);
        topview = (CommonTopView) findViewById(R.id.topview);
        nameEdit = (CleanEditText) findViewById(R.id.name_edit);
        verifiEdit = (CleanEditText) findViewById(R.id.verifi_edit);
        ct_nick = (CleanEditText) findViewById(R.id.ct_nick);
        ct_email = (CleanEditText) findViewById(R.id.ct_email);
        btnVerification = (Button) findViewById(R.id.btnVerification);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        line_name_edit = findViewById(R.id.line_name_edit);
        line_verifi_edit = findViewById(R.id.line_verifi_edit);
        line_ct_nick = findViewById(R.id.line_ct_nick);
        line_ct_email = findViewById(R.id.line_ct_email);
        rlPhone = (RelativeLayout) findViewById(R.id.rlPhone);
        rlCode = (RelativeLayout) findViewById(R.id.rlCode);
        ll_agreement = (LinearLayout) findViewById(R.id.ll_agreement);
        btnVerification.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        //控制输入框梯度颜色
        nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                nameEdit.setShowClear(hasFocus);
                if (hasFocus) {
                    line_name_edit.setBackgroundResource(R.color.score_time);
                } else {
                    line_name_edit.setBackgroundResource(R.color.common_line_color);
                }
            }
        });

        verifiEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                verifiEdit.setShowClear(hasFocus);
                if (hasFocus) {
                    line_verifi_edit.setBackgroundResource(R.color.score_time);
                } else {
                    line_verifi_edit.setBackgroundResource(R.color.common_line_color);
                }
            }
        });
        ct_nick.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ct_nick.setShowClear(hasFocus);
                if (hasFocus) {
                    line_ct_nick.setBackgroundResource(R.color.score_time);
                } else {
                    line_ct_nick.setBackgroundResource(R.color.common_line_color);
                }
            }
        });

        ct_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ct_email.setShowClear(hasFocus);
                if (hasFocus) {
                    line_ct_email.setBackgroundResource(R.color.score_time);
                } else {
                    line_ct_email.setBackgroundResource(R.color.common_line_color);
                }
            }
        });
        ///////////////////控制登录按钮能否点击
        nameEdit.setOnAddTextChangedListener(new CleanEditText.OnAddTextChangedListener() {
            @Override
            public void isInputData() {
                isInputUserNameAndPwd();
            }
        });
        verifiEdit.setOnAddTextChangedListener(new CleanEditText.OnAddTextChangedListener() {
            @Override
            public void isInputData() {
                isInputUserNameAndPwd();
            }
        });
        ct_nick.setOnAddTextChangedListener(new CleanEditText.OnAddTextChangedListener() {
            @Override
            public void isInputData() {
                isInputUserNameAndPwd();
            }
        });
        ct_email.setOnAddTextChangedListener(new CleanEditText.OnAddTextChangedListener() {
            @Override
            public void isInputData() {
                isInputUserNameAndPwd();
            }
        });
        checkBox.setOnClickListener(this);
        // Depends on mbType, so the extras must already be parsed when initView runs.
        initViewStatus();
        //添加广告
        initAdvertising();
    }

    /**
     * 添加广告
     */
    private void initAdvertising() {
        adv_view = (AdvertView) findViewById(R.id.adv_view);
        adv_view.setImageUrl(this, 44, 0);
    }

    private void initViewStatus() {
        //控制相关视图隐藏显示
        if (mbType == PHONE_REG) {
            rlPhone.setVisibility(View.GONE);
            rlCode.setVisibility(View.GONE);
            ll_agreement.setVisibility(View.GONE);
        } else {
            rlPhone.setVisibility(View.VISIBLE);
            rlCode.setVisibility(View.VISIBLE);
            ll_agreement.setVisibility(View.VISIBLE);
        }


    }

    private void initData() {
        topview.setAppTitle("完善资料");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnVerification://发送验证码
                sendVeri();
                break;
            case R.id.btnConfirm:
                // Validation runs again at click time and shows a tip for the first missing or
                // invalid field before any request is sent.
                if (!checkInputSubmit()) {
                    return;
                }
                modifyPhoneNumberTask();
                break;
            case R.id.checkbox_img:    //服务条款

                checkFlag = !checkFlag;
                if (checkFlag) {
                    checkBox.setImageResource(R.drawable.select_infocus);
                } else {
                    checkBox.setImageResource(R.drawable.select_outfocus);
                }

                break;
        }
    }

    private boolean checkInputSubmit() {

        // The terms checkbox is checked first, so an unticked box is reported even when every
        // field is also empty.
        if (mbType != PHONE_REG && !checkFlag) {
            Tips.showTips(this, getString(R.string.magiv_regiter_deal_check));
            return false;
        }
        if (mbType != PHONE_REG) {
            String nameStr = nameEdit.getText().toString();
            if (TextUtils.isEmpty(nameStr)) {
                Tips.showTips(this, "请输入手机号码！");
                return false;
            }
            // The number must pass Tools.isMObilehone as well as being non-empty, while the SMS
            // code below is only checked for being non-empty.
            if (!Tools.isMObilehone(nameStr)) {
                Tips.showTips(this, "请输入正确的手机号码！");
                return false;
            }
            String verifiStr = verifiEdit.getText().toString();
            if (TextUtils.isEmpty(verifiStr)) {
                Tips.showTips(this, "请输入验证码");
                return false;
            }
        }
        //////////////////昵称和邮箱
        String nickStr = ct_nick.getText().toString();
        if (TextUtils.isEmpty(nickStr)) {
            Tips.showTips(this, "请输入昵称");
            return false;
        }
        String emailStr = ct_email.getText().toString();
        if (TextUtils.isEmpty(emailStr)) {
            Tips.showTips(this, "请输入邮箱");
            return false;
        }

        return true;
    }

    private void timeFun() {
        // Resetting first makes sure only one Timer runs, even if a second send succeeds during a
        // countdown.
        cancelTimer();
        timer = new Timer();
        // The Timer runs on its own thread, so each tick hands the button update to the UI thread.
        // The first tick fires after 1000 ms and shows 59S, and the sixtieth reaches 0 and calls
        // cancelTimer.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countDownTime--;
                        btnVerification.setBackgroundResource(R.color.white);
                        btnVerification.setTextColor(ContextCompat.getColor(ImproveInformationActivity.this, R.color.day_content_font3));
                        btnVerification.setText(Html.fromHtml("<font color = '#FF9600'>" + countDownTime + "S</font>后重新发送"));
                        // The button is made unclickable again on every tick, so taps cannot start
                        // another send while the countdown is running.
                        btnVerification.setClickable(false);
                        if (countDownTime <= 0) {
                            cancelTimer();
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    private void cancelTimer() {
        // Restores the button's clickability, background, text and colour, and resets the count to
        // 60, whether or not a timer was running.
        btnVerification.setClickable(true);
        countDownTime = 60;
        btnVerification.setBackgroundResource(R.drawable.register_code_bg);
        btnVerification.setText(R.string.magiv_regiter_getcode);
        btnVerification.setTextColor(ContextCompat.getColor(this, R.color.score_time));
        // The null check lets this run from onDestroy and from a failed send even when no
        // countdown was ever started.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 获取验证码
     */
    private void sendVeri() {

        JSONObject jsonObject = new JSONObject();
        try {
            // The number is trimmed for the code request, and a put failure only prints the stack
            // trace, so the request is still sent.
            jsonObject.put("mp", nameEdit.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.REGISTER_GET_VC);
        task.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                // This default text is shown only if the response cannot be parsed before "msg" is
                // read.
                String msg = "验证码已发送，请注意查收";
                try {
                    JSONObject json = new JSONObject(result);
                    msg = json.getString("msg");
                    // Only a msg_code of "9004" starts the countdown; any other code just shows
                    // the server's message.
                    boolean success = json.getString("msg_code").equals("9004");
                    if (success) {
                        timeFun();
                    }
                } catch (Exception e) {
                }
                Tips.showTips(ImproveInformationActivity.this, msg);
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.showTips(ImproveInformationActivity.this, error.getMessage());
                // A network failure resets the button so the user can ask for a code again
                // straight away.
                cancelTimer();
            }
        });
    }

    private void modifyPhoneNumberTask() {
        // The waiting tip is hidden first thing in both the success and the fail callback, so it
        // never stays on screen after the request ends.
        Tips.showWaitingTips();
        JSONObject jsonObject = new JSONObject();
        try {
            // Phone and vcode are sent only in the phone-binding modes, matching the fields that
            // initViewStatus shows.
            if (mbType != PHONE_REG) {
                jsonObject.put("phone", nameEdit.getText().toString());
                jsonObject.put("vcode", verifiEdit.getText().toString());
            }
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("nickname", ct_nick.getText().toString());
            jsonObject.put("email", ct_email.getText().toString());
        } catch (Exception e) {
        }
        String url = AppIntefaceUrlConfig.UPDATE_INFORMATION;
        // PHONE_REG posts to UPDATE_INFORMATION3, and every other mode posts to
        // UPDATE_INFORMATION.
        if (mbType == PHONE_REG) {
            url = AppIntefaceUrlConfig.UPDATE_INFORMATION3;
        }
        VolleyTask task = new VolleyTask(this, url);
        task.initPOST(jsonObject, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                Tips.hiddenWaitingTips();
                try {
                    JSONObject json = new JSONObject(result);
                    String msg = json.getString("msg");
                    Tips.showTips(ImproveInformationActivity.this, msg);
                    boolean success = json.getString("msg_code").equals("9004");
                    if (success) {
                        // On success, in order: stop the countdown, mark the phone as bound, save
                        // the phone, hide the keyboard, notify listeners through EventBus, and
                        // finally close the screen.
                        cancelTimer();
                        PersonSharePreference.setStringMes("user_bind_phone_number", "1");
                        // PHONE_REG saves the number passed in the extras, and other modes save
                        // the text typed into the phone field.
                        PersonSharePreference.saveUserPhone(mbType == PHONE_REG ? phone : nameEdit.getText().toString());
                        SoftKeyboardUtil.hidenInputMethod(ImproveInformationActivity.this);
                        EventBus.getDefault().post(new VipReservationBean());
                        EventBus.getDefault().post(new BindPhoneEventBean());
                        finish();
                    }
                } catch (Exception e) {
                    Tips.showTips(ImproveInformationActivity.this, "数据有误");
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips();
                Tips.showTips(ImproveInformationActivity.this, error.getMessage());
            }
        });

    }

    /**
     * PHONE_REG needs only email and nickname to be non-empty; other modes also need phone and
     * code. Example: in THREE_REG with an empty code field, the button stays disabled.
     */
    private void isInputUserNameAndPwd() {
        if (mbType == PHONE_REG) {
            if (ct_email.length() > 0 && ct_nick.length() > 0) {
                btnConfirm.setEnabled(true);
            } else {
                btnConfirm.setEnabled(false);
            }
        } else {
            if (nameEdit.length() > 0 && verifiEdit.length() > 0 && ct_email.length() > 0 && ct_nick.length() > 0) {
                btnConfirm.setEnabled(true);
            } else {
                btnConfirm.setEnabled(false);
            }
        }


    }

    @Override
    protected void backToParentActivity() {
        // Leaving the phone-binding form asks for confirmation, because confirming logs the user
        // out instead of simply going back.
        if (mbType != PHONE_REG) {
            MyCancleConfirmDailog dailog = new MyCancleConfirmDailog(ImproveInformationActivity.this, "根据公安要求第三方授权需要绑定手机号才可以登录，返回将无法登录，是否继续");
            dailog.setCanceledOnTouchOutside(false);
            dailog.setMyCCDailogListener(new MyCancleConfirmDailog.MyCCDailogListener() {
                @Override
                public void onConfirmClick() {
                    try {
                        // Sets the push alias to an empty string and clears the stored user data;
                        // the finally block closes the screen even if either call throws.
                        JPushInterface.setAlias(ImproveInformationActivity.this, "", new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                            }
                        });
                        LoginUtil.cleanUserData(ImproveInformationActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        finish();
                    }
                }

                @Override
                public void onCancleClick() {

                }
            });
            dailog.showDialog();
        } else {
            // PHONE_REG mode uses the normal back behaviour with no prompt.
            super.backToParentActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer when the activity is destroyed, so no more ticks post UI updates to the
        // dead screen.
        cancelTimer();
    }

}
