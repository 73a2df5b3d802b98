/*
 * Reads ot_type from the intent and loads the matching NewBoxSelectBean from AppMain to preset
 * four check boxes. Clicking the title bar's right text builds a new bean from the boxes, keeping
 * the old league id. The new bean is stored back into the same AppMain slot that current() picked.
 * The event is posted only after storing, so subscribers read the new choice, and then the screen
 * closes.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.bean.NewBoxSelectBean;
import com.braravex.zqmf.bean.eventbus.NewBoxSelectEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.views.CommonTopView;

import de.greenrobot.event.EventBus;

/**
 * Filter of the latest-box board for one play type (1 Asian, 2 over/under, else lottery): free or
 * paid boxes, with or without a reason. Confirming stores the choice in AppMain and posts
 * NewBoxSelectEventBean.
 */
public class RDMScreenActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Chooses one of three selection slots in AppMain; it is read once in onInitParams.
     */
    private int ot_type;
    private CheckBox cb_free, cb_charge, cb_reason, cb_no_reason;

    /**
     * Only ot_type is passed, so the screen rebuilds its state from AppMain.
     */
    public static void show(Activity activity, int ot_type) {
        Intent intent = new Intent(activity, RDMScreenActivity.class);
        intent.putExtra("ot_type", ot_type);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle state) {
        // A missing extra gives 0, which falls through to the lottery slot.
        ot_type = getIntent().getIntExtra("ot_type", 0);
    }

    /**
     * 1 picks the Asian slot and 2 the over/under slot. Any other value, for example 0 or 3, picks
     * the lottery slot, and the stored bean may be null.
     */
    private NewBoxSelectBean current() {
        AppMain app = AppMain.getApp();
        return ot_type == 1 ? app.getYp_box_sleBean() : ot_type == 2 ? app.getDxq_box_sleBean() : app.getJc_box_sleBean();
    }

    @Override
    protected void setupViews(Bundle state) {
        setContentView(R.layout.activity_rdm_screen);
        CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("筛选");
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.getRightTextView().setText("确定");
        topview.getRightTextView().setOnClickListener(this);
        cb_free = (CheckBox) findViewById(R.id.cb_free);
        cb_charge = (CheckBox) findViewById(R.id.cb_charge);
        cb_reason = (CheckBox) findViewById(R.id.cb_reason);
        cb_no_reason = (CheckBox) findViewById(R.id.cb_no_reason);
        NewBoxSelectBean bean = current();
        // With no stored bean yet, all four boxes start checked.
        cb_free.setChecked(bean == null || bean.isFree());
        cb_charge.setChecked(bean == null || bean.isCharge());
        cb_reason.setChecked(bean == null || bean.is_reason());
        cb_no_reason.setChecked(bean == null || bean.isNo_reason());
    }

    @Override
    public void onClick(View v) {
        NewBoxSelectBean old = current();
        // The league id is not on this screen, so the old bean's id is kept, or "" when there is
        // none.
        NewBoxSelectBean bean = new NewBoxSelectBean(cb_free.isChecked(), cb_charge.isChecked(),
                old == null ? "" : old.getLeague_id(), cb_reason.isChecked(), cb_no_reason.isChecked());
        AppMain app = AppMain.getApp();
        // The branches use the same mapping as current(), so the bean goes back into the slot it
        // was read from.
        if (ot_type == 1) {
            app.setYp_box_sleBean(bean);
        } else if (ot_type == 2) {
            app.setDxq_box_sleBean(bean);
        } else {
            app.setJc_box_sleBean(bean);
        }
        // Posting after the store lets any subscriber read the new selection from AppMain.
        EventBus.getDefault().post(new NewBoxSelectEventBean());
        finish();
    }
}
