/*
 * Shows a bottom sheet of share targets and shares one prepared link through the umeng socialize
 * ShareAction. instance packs the share data, a post ID and a count flag into fragment arguments,
 * and onCreate reads them back. onCreateView anchors the window at the bottom, inflates the
 * buttons and builds one ShareAction with subject, text, web link and thumbnail. A click first
 * checks the data and the link, then sets the platform and shares. Because this fragment is the
 * share callback, every result dismisses it and shows a toast. On success it may POST a
 * share-count record and a post-share record, ignoring the server's response.
 */
package com.braravex.zqmf.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

import org.json.JSONObject;

/*
 * 分享dialog
 */
public class ShareDialog extends DialogFragment implements View.OnClickListener, UMShareListener {

    private Button btn_share__cancel;
    private Button btn_wechat_friend;
    private Button btn_wechat_circle_friend;
    private Button btn_sina_weibo;
    private Button btn_tengxun_weibo;
    private Button btn_qq_kongjian;
    private Button btn_qq_mes;
    private Activity mActivity;
    private Dialog mDialog;
    private Window mWindow;
    /**
     * Set from outside through setDialogInterface; only its cancle method is called, after the
     * cancel button.
     */
    private DialogInterface dialogInterface;
    private boolean isNeedCount = false;		// 是否需要统计分享
    private ShareDataBean shareDataBean;
    private ShareAction mShareAction;
    /**
     * Post ID sent as posts_id by recordpostshare; defaults to "" when the argument is missing.
     */
    private String alertID = "";                //帖子ID
    
    /**
     * Values go through arguments rather than fields, so onCreate can read them back from the
     * Bundle when the fragment is recreated.
     */
    public static ShareDialog instance(ShareDataBean shareDataBean, String alertID, boolean isNeedCount) {
        ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("share_data_bean", shareDataBean);
        bundle.putBoolean("isNeedCount", isNeedCount);
        bundle.putString("alertID", alertID);
        shareDialog.setArguments(bundle);
        return shareDialog;
    }
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        if (getArguments() != null) {
            shareDataBean = (ShareDataBean) getArguments().getSerializable("share_data_bean");
            isNeedCount = getArguments().getBoolean("isNeedCount", false);
            alertID = getArguments().getString("alertID", "");
            
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both lookups are cached on first use by getNeedDialog and getNeedWindow, and later
        // lifecycle calls reuse them.
        Dialog dialog = getNeedDialog();
        Window window = getNeedWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;// 设置Dialog在底部
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        View v = inflater.inflate(R.layout.my_match_share_popupwindow, container, false);
        init(v);
        // initShareAction reads shareDataBean directly, so the bean must be non-null by the time
        // the view is created.
        initShareAction();
        return v;
    }

    private void init(View v) {
        btn_share__cancel = (Button) v.findViewById(R.id.btn_share__cancel);
        btn_wechat_friend = (Button) v.findViewById(R.id.btn_wechat_friend);
        btn_wechat_circle_friend = (Button) v.findViewById(R.id.btn_wechat_circle_friend);
        btn_sina_weibo = (Button) v.findViewById(R.id.btn_sina_weibo);
        btn_tengxun_weibo = (Button) v.findViewById(R.id.btn_tengxun_weibo);
        btn_qq_kongjian = (Button) v.findViewById(R.id.btn_qq_kongjian);
        btn_qq_mes = (Button) v.findViewById(R.id.btn_qq_mes);
        btn_share__cancel.setOnClickListener(this);
        btn_wechat_friend.setOnClickListener(this);
        btn_wechat_circle_friend.setOnClickListener(this);
        btn_sina_weibo.setOnClickListener(this);
        btn_tengxun_weibo.setOnClickListener(this);
        btn_qq_kongjian.setOnClickListener(this);
        btn_qq_mes.setOnClickListener(this);

        Logger.i("-------sharebean---->" + shareDataBean);
    }

    /*初始化第三方分享对象*/
    private void initShareAction() {
        mShareAction = new ShareAction(mActivity);
        mShareAction.withSubject(shareDataBean.getShare_title());


        // With empty text, the action gets a single space and the bean text is set to "", so the
        // web description below receives "" rather than null.
        if (!TextUtils.isEmpty(shareDataBean.getShare_text())) {
            mShareAction.withText(shareDataBean.getShare_text());
        } else {
            mShareAction.withText(" ");
            shareDataBean.setShare_text("");
        }


        UMWeb web = new UMWeb(shareDataBean.getShare_http_url());
        web.setTitle(shareDataBean.getShare_title());//标题
        web.setDescription(shareDataBean.getShare_text());//描述

        // Thumbnail priority: a resource ID above 0, then an image URL, then a local file path;
        // with none of them the thumb stays null.
        UMImage m = null;
        if (shareDataBean.getShare_image_id() > 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), shareDataBean.getShare_image_id());
            m = new UMImage(mActivity, bitmap);
        } else if (!TextUtils.isEmpty(shareDataBean.getShare_image_url())) {
            m = new UMImage(mActivity, shareDataBean.getShare_image_url());
        } else if (!TextUtils.isEmpty(shareDataBean.getShare_image_path())) {
            m = new UMImage(mActivity, new File(shareDataBean.getShare_image_path()));
        }
        web.setThumb(m);  //缩略图
        mShareAction.withMedia(web);
        mShareAction.setCallback(this);
    }

    @Override
    public void onClick(View v) {
        // Any exception raised while handling a click is logged and otherwise ignored.
        try {
            if (shareDataBean == null) {
                Tips.showTips(mActivity, "未获取到分享数据！");
                this.dismiss();
                return;
            }
            // A link with no "http" anywhere in it is refused. A null link throws and ends in the
            // catch below.
            if (shareDataBean != null && !shareDataBean.getShare_http_url().contains("http")) {
                Tips.showTips(mActivity, "分享链接异常！");
                this.dismiss();
                return;
            }
            Logger.i("-------sharebean--111-->" + shareDataBean + "----id--->" + v.getId() + "-wei--->2131296478");
            switch (v.getId()) {
                // Dismisses first, then notifies the listener's cancle if one is set.
                case R.id.btn_share__cancel:
                    this.dismiss();
                    if (dialogInterface != null) {
                        dialogInterface.cancle();
                    }
                    break;
                case R.id.btn_wechat_friend:
                    // The outcome arrives in onResult, onError or onCancel, because setCallback
                    // registered this fragment.
                    mShareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                    break;
                case R.id.btn_wechat_circle_friend:
                    mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                    break;
                case R.id.btn_sina_weibo:
                    mShareAction.setPlatform(SHARE_MEDIA.SINA).share();
                    break;
                case R.id.btn_tengxun_weibo:
                    break;
                case R.id.btn_qq_kongjian:
                    mShareAction.setPlatform(SHARE_MEDIA.QZONE).share();
                    break;
                case R.id.btn_qq_mes:
                    mShareAction.setPlatform(SHARE_MEDIA.QQ).share();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily fetches and caches the fragment's dialog so later calls return the same instance.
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
        // requestFeature must come before the dialog receives its content view, which
        // DialogFragment sets inside super.onActivityCreated; reversing these two lines would make
        // the window reject the request.
        getNeedWindow().requestFeature(Window.FEATURE_NO_TITLE);// 设置无标题
        super.onActivityCreated(savedInstanceState);
        // A fully transparent background, so only the inflated layout is visible.
        getNeedWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Full screen width, height wrapping the layout, which together with the bottom gravity
        // forms a bottom sheet.
        getNeedWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    /*分享回调*/
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        this.dismiss();
        // WEIXIN_FAVORITE and the platforms listed below get no toast and trigger no server
        // records; any other platform does.
        if (!share_media.name().equals("WEIXIN_FAVORITE")) {
            if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                    && share_media != SHARE_MEDIA.EMAIL
                    && share_media != SHARE_MEDIA.FLICKR
                    && share_media != SHARE_MEDIA.FOURSQUARE
                    && share_media != SHARE_MEDIA.TUMBLR
                    && share_media != SHARE_MEDIA.POCKET
                    && share_media != SHARE_MEDIA.PINTEREST
                    && share_media != SHARE_MEDIA.LINKEDIN
                    && share_media != SHARE_MEDIA.INSTAGRAM
                    && share_media != SHARE_MEDIA.YNOTE
                    && share_media != SHARE_MEDIA.EVERNOTE) {
                try {
                    Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //统计本次分享成功记录
                if (isNeedCount) {
                    // The share-count record is sent only when the caller asked for counting.
                    AddShareCount();
                }
                //添加分享注数
                if (shareDataBean.getShare_status_share_type()!=null&&"3".equals(shareDataBean.getShare_status_type())) {
                    recordpostshare();
                }
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Unlike onResult, a failure sends no server record; it only toasts for platforms outside
        // the excluded list.
        this.dismiss();
        if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                && share_media != SHARE_MEDIA.EMAIL
                && share_media != SHARE_MEDIA.FLICKR
                && share_media != SHARE_MEDIA.FOURSQUARE
                && share_media != SHARE_MEDIA.TUMBLR
                && share_media != SHARE_MEDIA.POCKET
                && share_media != SHARE_MEDIA.PINTEREST
                && share_media != SHARE_MEDIA.LINKEDIN
                && share_media != SHARE_MEDIA.INSTAGRAM
                && share_media != SHARE_MEDIA.YNOTE
                && share_media != SHARE_MEDIA.EVERNOTE) {
            try {
                Toast.makeText(mActivity, "分享失败", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Shows the cancel toast whatever the platform, unlike the success and error paths.
        this.dismiss();
        try {
            Toast.makeText(mActivity, "取消分享", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 添加帖子分享记录
     */
    private void recordpostshare() {
        // Request body for the post-share record; an exception while building it is swallowed and
        // the request is still sent with the fields added so far.
        JSONObject russtr = new JSONObject();
        try {
            russtr.put("posts_id", alertID);
            russtr.put("user_id", PersonSharePreference.getUserLogInId());
            russtr.put("share_type", shareDataBean.getShare_status_share_type());
            russtr.put("share_user_id", shareDataBean.getShare_status_user_id());

        } catch (Exception e) {
        }

        // Fire-and-forget POST: both success and fail are empty, so the outcome never reaches the
        // user.
        new VolleyTask(mActivity, AppIntefaceUrlConfig.MSG_ADDPOSTSHARE).initPOST(russtr, new DataTaskListener() {
            @Override
            public void success(String result) {
            }

            @Override
            public void fail(VolleyTaskError error) {
            }
        });
    }
    
 

    /*
	 * 统计本次分享成功记录
	 */
    private void AddShareCount() {
        // Match, post and user IDs are added only when non-empty. type and share_type are always
        // put, and org.json's put with a null value removes the key instead of storing null.
        JSONObject russtr = new JSONObject();
        try {
            String userId = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(userId)) {
                russtr.put("user_id", userId);
            }
            russtr.put("type", shareDataBean.getShare_status_type());
            // 分享类型
            russtr.put("share_type", shareDataBean.getShare_status_share_type());

            // 相关赛事ID
            if (!TextUtils.isEmpty(shareDataBean.getShare_status_match_id())) {
                russtr.put("share_match_id", shareDataBean.getShare_status_match_id());
            }
            // 相关方案ID
            if (!TextUtils.isEmpty(shareDataBean.getShare_status_alerts_id())) {
                russtr.put("share_alerts_id", shareDataBean.getShare_status_alerts_id());
            }
            // 相关用户ID
            if (!TextUtils.isEmpty(shareDataBean.getShare_status_user_id())) {
                russtr.put("share_user_id", shareDataBean.getShare_status_user_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Also fire-and-forget; neither callback reacts to the result.
        new VolleyTask(mActivity, AppIntefaceUrlConfig.SHARELOG_SHARE_COUNT).initPOST(russtr, new DataTaskListener() {
            @Override
            public void success(String result) {
            }

            @Override
            public void fail(VolleyTaskError error) {
            }
        });
    }

    /*
	 * 分享回调
	 */
    public interface DialogInterface {
        void shareItem(int pos);

        /**
         * Called after the cancel button has already dismissed the dialog.
         */
        void cancle();
    }
}
