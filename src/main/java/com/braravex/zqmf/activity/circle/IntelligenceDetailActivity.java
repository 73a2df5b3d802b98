/*
 * Loads one post when the views are set up and fills the text views from it. The comment button
 * opens the dialog for a logged-in user and otherwise goes to login. A comment can carry a photo:
 * the dialog launches the camera or album, onActivityResult decodes the picked image, shows it in
 * the dialog and uploads it as Base64, and the returned address waits in imgUrl until postComment
 * attaches it. imgUrl is cleared when a new dialog opens, when a new upload starts, when the photo
 * is removed and when a comment is accepted.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.activity.circle.bean.MyCommentSubmitBean;
import com.braravex.zqmf.bean.ProDialogBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;


import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;

import de.greenrobot.event.EventBus;

/**
 * A post or news flash of a station (Station/postShow): title, author, time, price, teams and
 * content. "评论" opens IntelligenceCommentDialog; its text, emoticon or uploaded photo
 * (Station/imgUpload) goes to Comment/addComment.
 */
public class IntelligenceDetailActivity extends BasicActivity {

    private String post_id;
    /**
     * True only when the screen was opened from the home pop-up; finish then notifies that pop-up.
     */
    private boolean fromDialog;
    private LoadingView loadingview;
    private TextView tv_title, tv_user_name, tv_create_time, tv_price, tv_teams, tv_post_content;
    private IntelligenceCommentDialog commentDialog;
    /**
     * Camera output target, handed to the dialog so a photo taken under request code 1 can be
     * decoded from here.
     */
    private File photoFile;
    // the photo uploaded for the next comment
    private String imgUrl;
    /**
     * Size of the decoded photo, sent along with imgUrl; it is recorded before the upload has
     * answered.
     */
    private int imgWidth, imgHeight;

    public static void show(Activity activity, String post_id) {
        show(activity, post_id, false);
    }

    /**
     * match_id is sent empty from here, while IntelligenceDetailActivity2 supplies a real one
     * through intent.
     */
    public static void show(Activity activity, String post_id, boolean fromDialog) {
        Intent intent = intent(activity, post_id, "");
        intent.putExtra("fromDialog", fromDialog);
        activity.startActivity(intent);
    }

    /**
     * Launch intent builder shared with IntelligenceDetailActivity2; it always sets both extras,
     * which loadData reads back.
     */
    static Intent intent(Activity activity, String post_id, String match_id) {
        Intent intent = new Intent(activity, IntelligenceDetailActivity.class);
        intent.putExtra("post_id", post_id);
        intent.putExtra("match_id", match_id);
        return intent;
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        post_id = getIntent().getStringExtra("post_id");
        fromDialog = getIntent().getBooleanExtra("fromDialog", false);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.intelligence_detail_layout);
        CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("详情");
        topview.setRightTextViewText("评论");
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PersonSharePreference.isLogInState(IntelligenceDetailActivity.this)) {
                    showCommentDialog();
                } else {
                    LoginActivity.show(IntelligenceDetailActivity.this);
                }
            }
        });
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_create_time = (TextView) findViewById(R.id.tv_create_time);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_teams = (TextView) findViewById(R.id.tv_teams);
        tv_post_content = (TextView) findViewById(R.id.tv_post_content);
        loadData();
    }

    private void loadData() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("post_id", post_id);
            // match_id may be empty and is sent as given.
            data.put("match_id", getIntent().getStringExtra("match_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_POSTSHOW).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    // A parse or binding error ends in loadingFail, just like a network failure,
                    // and the views stay empty.
                    setPost(mapper.readValue(response, CircleIntelligenceMsgBean.class));
                    loadingview.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.loadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                loadingview.loadingFail();
            }
        });
    }

    private void setPost(CircleIntelligenceMsgBean post) {
        tv_title.setText(post.getTitle());
        tv_user_name.setText(getString(R.string.post_author, post.getUser_name()));
        tv_create_time.setText(getString(R.string.post_time, post.getCreate_time()));
        // a news flash may come without author or time
        tv_user_name.setVisibility(TextUtils.isEmpty(post.getUser_name()) ? View.GONE : View.VISIBLE);
        tv_create_time.setVisibility(TextUtils.isEmpty(post.getCreate_time()) ? View.GONE : View.VISIBLE);
        // An empty price and "0" both count as free; any other price is followed by the unlocked
        // label when is_look is "1" and by the locked label otherwise.
        if (TextUtils.isEmpty(post.getPrice()) || "0".equals(post.getPrice())) {
            tv_price.setText(R.string.post_free);
        } else {
            tv_price.setText(getString(R.string.post_price, post.getPrice()) + " "
                    + getString("1".equals(post.getIs_look()) ? R.string.post_unlocked : R.string.post_locked));
        }
        // The teams line is hidden only when both names are empty; with one name missing it is
        // still shown.
        if (TextUtils.isEmpty(post.getHome_name()) && TextUtils.isEmpty(post.getAway_name())) {
            tv_teams.setVisibility(View.GONE);
        } else {
            tv_teams.setText(getString(R.string.post_teams, post.getHome_name(), post.getAway_name()));
        }
        tv_post_content.setText(post.getContent());
    }

    private void showCommentDialog() {
        // The same cache file name is used each time, so a new camera photo replaces the previous
        // one. imgUrl is cleared so that an upload from an earlier dialog is not attached to this
        // one.
        photoFile = new File(getExternalCacheDir(), "temp_pic.jpg");
        imgUrl = null;
        commentDialog = new IntelligenceCommentDialog(this, photoFile, post_id);
        commentDialog.setSubmitCallBack(new IntelligenceCommentDialog.SubmitCallBack() {
            @Override
            public void onSubmitCallBack(MyCommentSubmitBean confirmData) {
                // Type 4 is the dialog reporting that the photo was removed: the uploaded address
                // is dropped and nothing is posted. Every other type is a comment to send.
                if (confirmData.getCommentType() == 4) {
                    imgUrl = null; // the photo was taken off
                } else {
                    postComment(confirmData);
                }
            }
        });
        commentDialog.show();
    }

    /** The dialog's camera (1, into photoFile) and album (2) answers: the photo is shown and uploaded. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results that arrive before any dialog was created are ignored.
        if (resultCode != RESULT_OK || commentDialog == null) return;
        Bitmap bitmap = null;
        try {
            if (requestCode == 1) {
                // A camera shot is read from photoFile and an album pick is read through the
                // content resolver from the returned URI; any other request code leaves bitmap
                // null.
                bitmap = BitmapFactory.decodeFile(photoFile.getPath());
            } else if (requestCode == 2 && data != null && data.getData() != null) {
                InputStream in = getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An image that cannot be decoded, or a failed read, stops here before the dialog or the
        // upload is touched.
        if (bitmap == null) return;
        commentDialog.setImageBitmap(bitmap);
        imgWidth = bitmap.getWidth();
        imgHeight = bitmap.getHeight();
        uploadImg(Tools.bitmapToBase64(bitmap));
    }

    private void uploadImg(String base64img) {
        // Cleared first, so a comment sent while this upload runs carries no photo rather than an
        // older one.
        imgUrl = null;
        JSONObject data = new JSONObject();
        try {
            // The Base64 text is URL-encoded before it goes into the JSON.
            data.put("img", URLEncoder.encode(base64img));
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.ALERTS_CIRCLE_IMG_UPLOAD).initPOST(data, true, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // Only a msg_code of "9004" yields an address; any other code or a malformed
                    // answer falls through to the failure tip.
                    if ("9004".equals(obj.getString("msg_code"))) {
                        imgUrl = obj.getString("data");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Tips.showTips(IntelligenceDetailActivity.this, "上传图片失败，请删掉重新删除");
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(IntelligenceDetailActivity.this, error.getMessage());
            }
        });
    }

    private void postComment(MyCommentSubmitBean comment) {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("post_id", post_id);
            data.put("content", comment.getContent());
            data.put("comment_type", comment.getCommentType());
            data.put("anonymous", comment.getAnonymous());
            data.put("cite_id", comment.getCiteID());
            // An emoticon comment, type 2 with a box item, sends the emoticon image and its own
            // size in place of any uploaded photo. Any other comment gets the uploaded photo
            // attached once its address has arrived.
            if (comment.getCommentType() == 2 && comment.getBoxBean() != null) {
                data.put("img", comment.getBoxBean().getImg());
                data.put("img_width", comment.getGifimgWidth());
                data.put("img_height", comment.getGifimgHeight());
            } else if (!TextUtils.isEmpty(imgUrl)) {
                data.put("img", imgUrl);
                data.put("img_width", imgWidth);
                data.put("img_height", imgHeight);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_addComment).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                // Clearing on success keeps the photo from going out with the next comment; on
                // failure it is kept, so a retry still includes it.
                imgUrl = null;
                Tips.showTips(IntelligenceDetailActivity.this, "评论成功");
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(IntelligenceDetailActivity.this, error.getMessage());
            }
        });
    }

    @Override
    public void finish() {
        // opened from the home pop-up: it reloads what it offers
        if (fromDialog) {
            EventBus.getDefault().post(new ProDialogBean());
        }
        super.finish();
    }
}
