/*
 * Decodes the base64 image from the "imgData" extra and shows it, with a delete action on the
 * right of the top bar. Both exit paths set RESULT_OK: the delete tap returns isDelete true and
 * the back button returns false, so the caller has to read the flag, not the result code. show()
 * starts the screen for a result with REQUEST_CODE, which the caller matches in onActivityResult.
 */
package com.braravex.zqmf.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.views.CommonTopView;

/**
 * Shows the photo picked for a comment (base64 data) and lets the user remove it; the result
 * (request 339) carries "isDelete".
 */
public class ShowImageActivity extends BasicActivity implements View.OnClickListener {

    public static final int REQUEST_CODE = 339;

    public static void show(Activity activity, String imgData) {
        Intent intent = new Intent(activity, ShowImageActivity.class);
        intent.putExtra("imgData", imgData);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onInitParams(Bundle state) {
    }

    @Override
    protected void setupViews(Bundle state) {
        setContentView(R.layout.activity_show_image);
        CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("图片");
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.getRightTextView().setText("删除");
        // The activity itself is the listener, so onClick serves only this delete button.
        topview.getRightTextView().setOnClickListener(this);
        ImageView iv_image = (ImageView) findViewById(R.id.iv_image);
        try {
            // Bad or missing data throws inside the try and leaves the image blank instead of
            // closing the screen. Bytes that are not an image make decodeByteArray return null,
            // which also leaves the image blank.
            byte[] bytes = Base64.decode(getIntent().getStringExtra("imgData"), Base64.DEFAULT);
            iv_image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra("isDelete", true);
        // RESULT_OK with isDelete true tells the caller to drop the chosen image.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void gobackButtonClick() {
        Intent data = new Intent();
        // The result is set before the base class handles back, so it is already in place if that
        // handler finishes the activity.
        data.putExtra("isDelete", false);
        setResult(RESULT_OK, data);
        super.gobackButtonClick();
    }
}
