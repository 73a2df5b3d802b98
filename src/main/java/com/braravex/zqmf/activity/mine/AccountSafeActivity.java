/*
 * Shows the account-and-security screen, whose one row opens a confirmation dialog for
 * deregistering the account. Confirming posts the logged-in user id to the UN_REG endpoint. On
 * success the push alias and cached login data are cleared, three EventBus events announce the
 * logout, and the screen finishes; on failure the error message is shown and the dialog stays
 * open. Analytics page timing starts in onResume and stops in onPause.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.bean.InMineBean;
import com.braravex.zqmf.activity.shidan.bean.FirstLoginBean;
import com.braravex.zqmf.bean.eventbus.MyUserDataEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.LoginUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.db.DataResourceTools;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.Set;

import org.json.JSONObject;

/**
 * 账户与安全 <br/>
 */
public class AccountSafeActivity extends BasicActivity implements View.OnClickListener {
    
    private RelativeLayout rlUnReg;
    /**
     * Held as a field so the cancel button and the request's success callback both dismiss the
     * same dialog instance.
     */
    Dialog dialogUnReg;
    
    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, AccountSafeActivity.class));
    }
    
    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.setting_account_safe_layout);
        initview();
    }
    
    private void initview() {
        rlUnReg = (RelativeLayout) findViewById(R.id.rlUnReg);
        rlUnReg.setOnClickListener(this);
        
    }
    
    @Override
    protected void onInitParams(Bundle params) {
        
    }
    
    /**
     * Time of the most recent tap, compared by Tools.LongSpace against the current time to
     * throttle clicks.
     */
    private long lastTime;
    
    @Override
    public void onClick(View v) {
        // The tap is handled only when Tools.LongSpace accepts the gap since lastTime; a rejected
        // tap still resets lastTime, so the next tap is measured from the rejected one.
        if (Tools.LongSpace(System.currentTimeMillis(), lastTime)) {
            lastTime = System.currentTimeMillis();
        } else {
            lastTime = System.currentTimeMillis();
            return;
        }
        switch (v.getId()) {
            case R.id.rlUnReg:
                unRegDialog();
                break;
        }
    }
    
    private void unRegDialog() {
        // A new dialog is built on each accepted tap, replacing the field's previous reference.
        dialogUnReg = new Dialog(this, R.style.mydialog);
        dialogUnReg.setContentView(R.layout.dialog_unreg);
        TextView tv = (TextView) dialogUnReg.findViewById(R.id.dialog_tv_2);
        // The prompt comes from cached fixed config; a break anywhere in the getter chain is
        // caught, and then, as with an empty message, the layout's own text is kept.
        try {
            String ask_msg = DataResourceTools.getInst().getFiexdBean().getUnregister().getAsk_msg();
            if (!TextUtils.isEmpty(ask_msg)) {
                tv.setText(ask_msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialogUnReg.findViewById(R.id.dialog_tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is left open here and is dismissed only after the server answers with
                // success.
                sendUnRegApi();
            }
        });
        dialogUnReg.findViewById(R.id.dialog_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUnReg.dismiss();
            }
        });
        dialogUnReg.show();
    }
    
    /**
     * 注销
     */
    public void sendUnRegApi() {
        JSONObject param = new JSONObject();
        // If adding the id fails, the error is swallowed and the request is still sent without it.
        try {
            param.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            
        }
        VolleyTask volley = new VolleyTask(this, AppIntefaceUrlConfig.UN_REG);
        volley.initPOST(param, new DataTaskListener() {
            
            @Override
            public void success(String data) {
                // cleanUserLoginData has already requested finish by the time this dismiss runs;
                // the dialog is still closed afterwards.
                cleanUserLoginData();
                if (dialogUnReg != null) {
                    dialogUnReg.dismiss();
                }
            }
            
            @Override
            public void fail(VolleyTaskError error) {
                // On failure the dialog stays open, so the user can confirm again or cancel.
                error.printStackTrace();
                Tips.showTips(AccountSafeActivity.this, error.getMessage());
            }
        });
        
    }
    
    /**
     * 清除缓存的用户登录或验证信息 、极光推送的别名
     */
    private void cleanUserLoginData() {
        try {
            // Sets an empty JPush alias and ignores the result code; an exception here is only
            // logged and does not stop the local logout below.
            JPushInterface.setAlias(AccountSafeActivity.this, "", new TagAliasCallback() {
                
                @Override
                public void gotResult(int code, String alias, Set<String> tags) {
                    
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Local login data is wiped before the events are posted, so subscribers that read
            // stored login data find it already cleared.
            LoginUtil.cleanUserData(AccountSafeActivity.this);
            EventBus.getDefault().post(new FirstLoginBean(1));
            EventBus.getDefault().post(new MyUserDataEventBean("", false));
            EventBus.getDefault().post(new InMineBean(2));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // finish runs in finally, so the screen closes even if clearing data or posting an
            // event throws.
            finish();
        }
        
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this); // 统计时长
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On destroy the app-wide night-mode overlay, when present, is given the night_bg_50
        // background.
        if (AppMain.getApp().mNightView != null) {
            AppMain.getApp().mNightView.setBackgroundResource(R.color.night_bg_50);
        }
    }
}
