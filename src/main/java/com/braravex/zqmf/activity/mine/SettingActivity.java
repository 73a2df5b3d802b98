/*
 * Builds the settings screen: setupViews inflates the layout, and initview wires the night-mode
 * checkbox and each menu row to one click handler, which opens the screen for that row. Toggling
 * night mode applies the theme from the stored flag and recreates the activity, so initview runs
 * again and re-reads that flag. Both logout rows ask for confirmation, then finish the screen and
 * call cleanUserLoginData, which resets the push alias, clears stored user data and announces the
 * change over EventBus. onResume and onPause report the page to Umeng analytics.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.MyWebViewActivity;
import com.braravex.zqmf.activity.magic.MagicScreenShowActivity;
import com.braravex.zqmf.activity.market.MarketScreenShowActivity;
import com.braravex.zqmf.activity.market.bean.InMineBean;
import com.braravex.zqmf.activity.shidan.bean.FirstLoginBean;
import com.braravex.zqmf.bean.DayNight;
import com.braravex.zqmf.bean.eventbus.MyUserDataEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.LoginUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.CommonTopView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.Set;

public class SettingActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Puts no extras on the intent, so everything the screen shows comes from preferences read in
     * initview.
     */
    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    /**
     * Row views kept as fields; they are only assigned and given this click listener in initview.
     */
    private RelativeLayout score_setting;

    private RelativeLayout magic_setting;
    private RelativeLayout market_setting;
    private RelativeLayout dynamic_setting;
    private RelativeLayout score_night_theme;

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.setting_layout);
        initview();

    }

    /**
     * Left empty, matching show(), which passes no extras to read.
     */
    @Override
    protected void onInitParams(Bundle savedInstanceState) {
    }

    private CheckBox cb_night_day;

    private void initview() {
        cb_night_day = (CheckBox) findViewById(R.id.cb_night_day);
        score_night_theme = (RelativeLayout) findViewById(R.id.score_night_theme);
        // The box is checked before the listener is attached, so restoring the saved state does
        // not itself trigger a theme switch and recreate.
        if (PersonSharePreference.getNightDay()) {
            cb_night_day.setChecked(true);
        }

        cb_night_day.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ChangeToNight();
                    EventBus.getDefault().post(new DayNight(false));
                } else {
                    ChangeToDay();
                    EventBus.getDefault().post(new DayNight(false));
                }
                // The theme is chosen from the stored flag, not from isChecked, so it follows
                // whatever ChangeToNight or ChangeToDay left in preferences.
                if (PersonSharePreference.getNightDay()) {
                    setTheme(R.style.BaseTheme_Night);
                } else {
                    setTheme(R.style.BaseTheme_DayLight);
                }
                // recreate rebuilds the activity so the new theme takes effect; setupViews and
                // initview run again and re-check the box from the flag.
                recreate();
                // mNightView lives on the application object and may be null; it is cleared here,
                // and onDestroy sets it back to night_bg_50 when the screen goes away.
                if (AppMain.getApp().mNightView != null) {
                    AppMain.getApp().mNightView.setBackgroundResource(R.color.transparent);
                }
            }
        });

        ((RelativeLayout) findViewById(R.id.score_prompt_layout)).setOnClickListener(SettingActivity.this);
        ((RelativeLayout) findViewById(R.id.score_push_layout)).setOnClickListener(SettingActivity.this);
        ((RelativeLayout) findViewById(R.id.feedback_layout)).setOnClickListener(SettingActivity.this);
        ((RelativeLayout) findViewById(R.id.praise_layout)).setOnClickListener(SettingActivity.this);
        ((RelativeLayout) findViewById(R.id.noimages_layout)).setOnClickListener(SettingActivity.this);
        ((RelativeLayout) findViewById(R.id.about_us_layout)).setOnClickListener(SettingActivity.this);
        ((RelativeLayout) findViewById(R.id.logout_layout)).setOnClickListener(SettingActivity.this);
        ((RelativeLayout) findViewById(R.id.match_layout)).setOnClickListener(SettingActivity.this);
        ((RelativeLayout) findViewById(R.id.duty_us_layout)).setOnClickListener(SettingActivity.this);
        // This and the rows below share onClick; the switch there tells them apart by view id.
        findViewById(R.id.rl_account_safe).setOnClickListener(SettingActivity.this);
        score_setting = (RelativeLayout) findViewById(R.id.score_setting);
        score_setting.setOnClickListener(SettingActivity.this);
        magic_setting = (RelativeLayout) findViewById(R.id.magic_setting);
        magic_setting.setOnClickListener(SettingActivity.this);
        market_setting = (RelativeLayout) findViewById(R.id.market_setting);
        market_setting.setOnClickListener(SettingActivity.this);
        dynamic_setting = (RelativeLayout) findViewById(R.id.dynamic_setting);
        dynamic_setting.setOnClickListener(SettingActivity.this);
        findViewById(R.id.rl_match_switch).setOnClickListener(this);
        findViewById(R.id.rlPrivacyPolicy).setOnClickListener(this);
        findViewById(R.id.rlUserAgreement).setOnClickListener(this);
        findViewById(R.id.rlLogout).setOnClickListener(this);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("设置");
        //先根据是否有登录隐藏“推送没有图”那个菜单
        if (PersonSharePreference.isLogInState(this)) {
            ((RelativeLayout) findViewById(R.id.match_layout)).setVisibility(View.GONE);
            ((RelativeLayout) findViewById(R.id.noimages_layout)).setVisibility(View.VISIBLE);
            // The two dividers follow the no-images row, so no stray separator remains when that
            // row is hidden for logged-out users; match_layout is hidden in both branches.
            findViewById(R.id.view_1).setVisibility(View.VISIBLE);
            findViewById(R.id.view_2).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) findViewById(R.id.match_layout)).setVisibility(View.GONE);
            ((RelativeLayout) findViewById(R.id.noimages_layout)).setVisibility(View.GONE);
            findViewById(R.id.view_1).setVisibility(View.GONE);
            findViewById(R.id.view_2).setVisibility(View.GONE);
        }
    }


    /**
     * Time in ms of the latest tap on any row, used by onClick to drop taps that come too close
     * together; it starts at 0.
     */
    private long lastTime;

    @Override
    public void onClick(View v) {

        // lastTime is updated on both paths, so the gap is measured from the most recent tap,
        // whether or not that tap was acted on.
        if (Tools.LongSpace(System.currentTimeMillis(), lastTime)) {
            lastTime = System.currentTimeMillis();
        } else {
            lastTime = System.currentTimeMillis();
            return;
        }
        switch (v.getId()) {
            // Score and dynamic settings open the same SettingActivity2 screen, told apart only by
            // the second argument, 1 or 2.
            case R.id.score_setting:
                SettingActivity2.show(SettingActivity.this, 1);
                break;
            case R.id.magic_setting:
                MagicScreenShowActivity.show(SettingActivity.this);
                break;
            case R.id.market_setting:
                MarketScreenShowActivity.show(SettingActivity.this);
                break;
            case R.id.dynamic_setting:
                SettingActivity2.show(SettingActivity.this, 2);
                break;
            case R.id.score_prompt_layout:
                PromptActivity.show(SettingActivity.this);
                break;
            case R.id.score_push_layout:
                PushDetailActivity.show(SettingActivity.this);
                break;
            case R.id.feedback_layout:
                FeedbackActivity.show(SettingActivity.this);
                break;
            case R.id.praise_layout:
                try {
                    Uri uri = Uri.parse("market://details?id=com.braravex.zqmf");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The intent is started only if some installed app can handle the market URI,
                    // which avoids an exception on devices without a store; otherwise a tip is
                    // shown.
                    if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                        startActivity(intent);
                    } else {
                        Tips.showTips("无app市场");
                    }
                } catch (Exception e) {
                    // Any failure while parsing or starting is printed and the tap has no effect.
                    e.printStackTrace();
                }
                break;
            case R.id.noimages_layout:
                PushNoimagesActivity.show(SettingActivity.this);
                break;
            case R.id.about_us_layout:
                AboutUSActivity.show(SettingActivity.this);
                break;
            case R.id.logout_layout:
                // This logout path uses the shared confirm dialog and also revokes the stored
                // OAuth authorization before clearing login data.
                Tips.showConfirm(SettingActivity.this, "提示", "确定退出？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button acts. The screen closes and the user is
                        // cleared even if revoking the authorization throws.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            try {
                                Tools.deletAuthorize(SettingActivity.this, PersonSharePreference.getOauthType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            finish();
                            cleanUserLoginData();
                        }
                    }
                });
                break;
            case R.id.rlLogout:
                // This logout path uses the custom dialog in logout(), which clears login data but
                // does not call Tools.deletAuthorize.
                logout();
                break;
            case R.id.match_layout:
                PushSettingActivity.show(SettingActivity.this);
                break;
            case R.id.duty_us_layout:
                // The page address is read from preferences by key, so the web view shows whatever
                // address was last saved there.
                MyWebViewActivity.show(SettingActivity.this, PersonSharePreference.getStringMes(PersonSharePreference.disclaimer), "免责声明");
                break;
            case R.id.rl_match_switch://赛事切换（收藏）
                MatchRaceSettingActivity.show(SettingActivity.this);
                break;
            case R.id.rlPrivacyPolicy://隐私政策
                MyWebViewActivity.show(this, PersonSharePreference.getStringMes("user_agreement_privacy_agreement"), "隐私政策");
                break;
            case R.id.rlUserAgreement://用户协议
                MyWebViewActivity.show(this, PersonSharePreference.getStringMes("user_agreement_agreement_mobile"), "足球魔方用户服务协议");
                break;
            case R.id.rl_account_safe://账号安全
                AccountSafeActivity.show(SettingActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * OK finishes the screen, clears login data and then dismisses; Cancel only dismisses. The
     * dialog is created anew on each tap.
     */
    private void logout() {
        final Dialog dialogLogout = new Dialog(this, R.style.mydialog);
        dialogLogout.setContentView(R.layout.dialog_logout);
        dialogLogout.findViewById(R.id.dialog_tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only schedules the close, so cleanUserLoginData and dismiss still run on
                // this instance.
                SettingActivity.this.finish();
                SettingActivity.this.cleanUserLoginData();
                dialogLogout.dismiss();
            }
        });
        dialogLogout.findViewById(R.id.dialog_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLogout.dismiss();
            }
        });
        dialogLogout.show();
    }

    /**
     * 清除用户登录数据
     */
    private void cleanUserLoginData() {
        // Each step has its own try block, so a failure while resetting the push alias does not
        // stop the user data from being cleared.
        try {
            JPushInterface.setAlias(this, "", new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            LoginUtil.cleanUserData(SettingActivity.this);
            // These events are posted only if LoginUtil.cleanUserData returns normally; if it
            // throws, listeners are not told about the logout.
            EventBus.getDefault().post(new FirstLoginBean(1));
            //通知个人中心更新UI
        EventBus.getDefault().post(new MyUserDataEventBean("", false));
        //通知分析：关注
            EventBus.getDefault().post(new InMineBean(2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is named by the class's simple name, and onPause ends it under the same name so
        // the two calls pair up.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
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
        // Sets the shared overlay background back to night_bg_50 whenever this activity is
        // destroyed, including the destroy that recreate causes.
        if (AppMain.getApp().mNightView != null) {
            AppMain.getApp().mNightView.setBackgroundResource(R.color.night_bg_50);
        }
    }
}
