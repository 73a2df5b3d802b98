package com.braravex.zqmf.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.XPermissionUtils;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Base of the app's screens: hands the start extras to onInitParams, then builds the screen in
 * setupViews; stores the day/night choice; back goes through gobackButtonClick and
 * backToParentActivity; keeps the play names (jc, yp, dxq, sd) and the shared JSON mapper and
 * image loader.
 */
public abstract class BasicActivity extends FragmentActivity {

    public ObjectMapper mapper;
    public ImageLoader imageLoader = ImageLoader.getInstance();
    public DisplayImageOptions options;
    public ImageLoadingListener animateFirstListener = new AppMain.AnimateFirstDisplayListener();
    public String sd = "";

    /** Reads the extras the screen was started with (an empty Bundle when there are none). */
    protected abstract void onInitParams(Bundle bundle);

    /** Sets the content view and builds the screen. */
    protected abstract void setupViews(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapper = new ObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        options = AppMain.getOpetion(R.drawable.alerts_default, 0);
        sd = PersonSharePreference.getStringMes(PersonSharePreference.sd);
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        onInitParams(extras != null ? extras : new Bundle());
        setupViews(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        gobackButtonClick();
    }

    /** The back button of the title bar and the back key. */
    protected void gobackButtonClick() {
        backToParentActivity();
    }

    /** Leaves this screen. */
    protected void backToParentActivity() {
        super.onBackPressed();
    }

    /** Finishes with a result code and data. */
    public void BasicActivityFinish(int resultCode, Bundle data) {
        android.content.Intent intent = new android.content.Intent();
        if (data != null) intent.putExtras(data);
        setResult(resultCode, intent);
        finish();
    }

    public void closeInput() {
        SoftKeyboardUtil.hidenInputMethod(this);
    }

    public void ChangeToDay() {
        PersonSharePreference.setNightDay(false);
    }

    public void ChangeToNight() {
        PersonSharePreference.setNightDay(true);
    }

    public String getJc() {
        return PersonSharePreference.getStringMes(PersonSharePreference.jc);
    }

    public String getYp() {
        return PersonSharePreference.getStringMes(PersonSharePreference.yp);
    }

    public String getDxq() {
        return PersonSharePreference.getStringMes(PersonSharePreference.dxq);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
