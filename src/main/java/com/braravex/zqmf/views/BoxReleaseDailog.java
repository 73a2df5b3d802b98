/*
 * Full-screen chooser for publishing a box: depending on isShowPlan and stored flags it offers
 * formal, plan and real-name entries, or skips the dialog and goes straight to the next screen.
 * Callers construct it with the user's account info and then call showDialog, which inflates the
 * layout, keeps the match id for the clicks, decides which entries are visible and sizes the
 * window to the display. onClick routes each entry: users whose is_box is "1" go to
 * SendMesBoxStep2Activity when a match id is set and to SendMesBoxStep1Activity otherwise, other
 * users go to PublishInfoBox.realNameJudge, and the real entries open SelectorRealActivity.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.PublishInfoBox;
import com.braravex.zqmf.activity.market.SelectorRealActivity;
import com.braravex.zqmf.activity.mine.SendMesBoxStep1Activity;
import com.braravex.zqmf.activity.mine.SendMesBoxStep2Activity;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.bean.UserInfoAccountBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;

public class BoxReleaseDailog extends Dialog implements View.OnClickListener {
    private View tvFormal, tvPlan, tvRealOne, tvRealTwo, myDialog, releaseTwo;//tv_formal,tv_plan,tv_real_2,tv_real_1
    private Window window;
    private Context context;

    private boolean isShowPlan;//false 表示切换到正规宝箱 true 表示切换到竞猜策划
    /**
     * Source of is_box and of what realNameJudge receives; when it is null, the formal and plan
     * clicks only dismiss.
     */
    private UserInfoAccountBean userInfoBean;
    private String matchid;



    public BoxReleaseDailog(Context context, boolean isShowPlan) {
        super(context, R.style.mydialog);
        this.window = null;
        this.context = context;
        this.isShowPlan = isShowPlan;
    }

    /**
     * Copies user_status, is_box and isBelongWhite from the market bean into a new
     * UserInfoAccountBean so the same routing applies. A null bean leaves userInfoBean null; an
     * exception during the copy, such as getUser() returning null, leaves a bean whose data was
     * never set.
     */
    public BoxReleaseDailog(Context context, boolean isShowPlan, RDNewmarketsIndexBean.RDNewmarketsBean userInfoBean) {
        super(context, R.style.mydialog);
        this.window = null;
        this.context = context;
        this.isShowPlan = isShowPlan;
        try {
            if (userInfoBean == null) return;
            this.userInfoBean = new UserInfoAccountBean();
            UserInfoAccountBean.InfoAc infoAc = new UserInfoAccountBean.InfoAc();
            infoAc.setUser_status(userInfoBean.getUser_status());
            infoAc.setIs_box(userInfoBean.getUser().getIs_box());
            infoAc.setIsBelongWhite(userInfoBean.getIsBelongWhite());
            this.userInfoBean.setData(infoAc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BoxReleaseDailog(Context context, boolean isShowPlan, UserInfoAccountBean userInfoBean) {
        super(context, R.style.mydialog);
        this.window = null;
        this.context = context;
        this.isShowPlan = isShowPlan;
        this.userInfoBean = userInfoBean;

    }




    /**
     * matchid may be empty; a non-empty one makes the routing choose step 2 over step 1.
     * requestWindowFeature has to come before setContentView.
     */
    public void showDialog(String matchid) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.box_release_dialog);
        this.matchid=matchid;
        myDialog = findViewById(R.id.dialog);
        // Alpha 75 of 255 makes the backdrop translucent; tapping that backdrop, R.id.dialog,
        // dismisses.
        myDialog.getBackground().setAlpha(75);
        myDialog.setOnClickListener(this);

        releaseTwo = findViewById(R.id.ll_release_2);
        tvFormal = findViewById(R.id.tv_formal);
        tvPlan = findViewById(R.id.tv_plan);
        tvRealOne = findViewById(R.id.tv_real_2);
        tvRealTwo = findViewById(R.id.tv_real_1);


        tvFormal.setOnClickListener(this);
        tvPlan.setOnClickListener(this);
        tvRealOne.setOnClickListener(this);
        tvRealTwo.setOnClickListener(this);


        // Plan mode shows the plan entry, hides tv_real_1, and shows tv_real_2 only when
        // order_publish_white is positive and the stored Android flag is not "0".
        if (isShowPlan) {
            tvPlan.setVisibility(View.VISIBLE);
            tvRealTwo.setVisibility(View.GONE);

            if (PersonSharePreference.getIntmes("order_publish_white") > 0 && !"0".equals(PersonSharePreference.getAndroidShow())) {
                //show
                tvRealOne.setVisibility(View.VISIBLE);
            } else {
                // dis
                tvRealOne.setVisibility(View.GONE);
            }

        } else {
            // Formal mode hides the second row.
            releaseTwo.setVisibility(View.GONE);

            // With order_publish_white positive, tv_real_1 appears unless the flag is "0", and the
            // dialog is shown.
            if (PersonSharePreference.getIntmes("order_publish_white") > 0) {
                if (!"0".equals(PersonSharePreference.getAndroidShow())) {
                    tvRealTwo.setVisibility(View.VISIBLE);
                }
            } else {
                // Without the whitelist value and with account info, the dialog is skipped: it
                // routes as the formal entry would, and the return keeps show() from running.
                // Without account info the dialog still shows.
                tvRealOne.setVisibility(View.GONE);
                tvRealTwo.setVisibility(View.GONE);
                if (userInfoBean != null) {
                    if (userInfoBean.getData() != null && userInfoBean.getData().getIs_box().equals("1")) {

                        if (!TextUtils.isEmpty(matchid)){
                            SendMesBoxStep2Activity.show((Activity)context,matchid);
                        }else {
                            SendMesBoxStep1Activity.show((Activity) context, 0);
                        }
                    } else {
                        PublishInfoBox.realNameJudge((Activity) context, userInfoBean);
                    }
                    return;
                }
            }
        }

        // The size is set after show(), to the display's full width and height, so the translucent
        // backdrop covers the screen.
        show();
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        p.height = d.getHeight(); // 高度设置为屏幕高度
        getWindow().setAttributes(p); // 设置生效
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog:
                dismiss();
                break;
            // Formal passes 0 to step 1 and plan passes 1. With a matchid, both open step 2
            // instead, with the same type.
            case R.id.tv_formal:
                Logger.i("----userInfoBean---->" + userInfoBean);
                if (userInfoBean != null) {
                    // is_box "1" leads to the publishing steps; null data or another non-null
                    // value goes through realNameJudge.
                    if (userInfoBean.getData() != null && userInfoBean.getData().getIs_box().equals("1")) {
                        if (!TextUtils.isEmpty(matchid)){
                            SendMesBoxStep2Activity.show((Activity)context,matchid);
                        }else {
                            SendMesBoxStep1Activity.show((Activity) context, 0);
                        }
                    } else {
                        PublishInfoBox.realNameJudge((Activity) context, userInfoBean);
                    }
                }
                // Dismisses after starting the next screen, and also when userInfoBean is null and
                // nothing opens.
                dismiss();

                break;
            case R.id.tv_plan:
                if (userInfoBean != null) {
                    if (userInfoBean.getData() != null && userInfoBean.getData().getIs_box().equals("1")) {
                        if (!TextUtils.isEmpty(matchid)){
                            SendMesBoxStep2Activity.show((Activity)context,matchid,1);
                        }else {
                            SendMesBoxStep1Activity.show((Activity) context, 1);
                        }
                    } else {
                        PublishInfoBox.realNameJudge((Activity) context, userInfoBean);
                    }
                }
                dismiss();
                break;

            // Both real-name entries lead to the same screen.
            case R.id.tv_real_1:
            case R.id.tv_real_2:
                SelectorRealActivity.show((Activity) context);
                dismiss();
                break;
        }
    }


    /**
     * Sets the pop-up animation, a transparent background and x/y window offsets; the window must
     * exist, so call it after setContentView.
     */
    public void windowDeploy(int x, int y) {
        window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.translucent); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.x = x; // x小于0左移，大于0右移
        wl.y = y; // y小于0上移，大于0下移
        window.setAttributes(wl);
    }
}
