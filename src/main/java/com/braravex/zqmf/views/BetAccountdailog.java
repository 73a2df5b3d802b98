/*
 * Shows a confirm dialog that, once confirmed, publishes the given title, image URL and station id
 * as a new post for the logged-in user, then reports back through an optional Handler. Callers
 * construct it and then call showDialog, which inflates the layout, wires the close and confirm
 * clicks, positions the window through windowDeploy and shows it. The confirm click calls addPost,
 * which builds a JSON body from the constructor fields plus values read from PersonSharePreference
 * and sends it with VolleyTask. Closing, a success response, a parse error and a network failure
 * each dismiss the dialog and, when a Handler was given, send it empty message 1.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BetAccountdailog extends Dialog {
    /**
     * Activity that owns the dialog; addPost hands it to VolleyTask and to Tips.
     */
    private Activity context;
    private TextView tv_name, tv_createnew, tv_createold;
    private ImageView im_colse;
    private String title, post_id,imgUrl;
    private LinearLayout ll_null;
    private Window window = null;
    /**
     * Optional receiver of the completion message; it stays null with the four-argument
     * constructor, and then no message is sent.
     */
    private Handler handler;

    public BetAccountdailog(Activity context, String title, String post_id, String imgUrl) {
        super(context);
        this.context = context;
        this.title = title;
        this.post_id = post_id;
        this.imgUrl = imgUrl;
    }

    public BetAccountdailog(Activity context, String title, String post_id, String imgUrl, Handler handler) {
        super(context);
        this.context = context;
        this.title = title;
        this.post_id = post_id;
        this.imgUrl = imgUrl;
        this.handler = handler;

    }

    /**
     * Call once, before the dialog is visible: requestWindowFeature must run before
     * setContentView, and the views looked up below exist only after setContentView. x and y go to
     * windowDeploy as window offsets.
     */
    public void showDialog(Context context, int x, int y) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_createaccounts_dialog);
        ll_null = (LinearLayout) findViewById(R.id.ll_null);
        im_colse = (ImageView) findViewById(R.id.im_colse);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_createnew = (TextView) findViewById(R.id.tv_createnew);
        // 确定按钮
        tv_createnew.setText("确定");
        tv_createold = (TextView) findViewById(R.id.tv_createold);
        // The background resource id comes from ThemeSwitchUtils.getold() each time the dialog is
        // built.
        ll_null.setBackgroundResource(ThemeSwitchUtils.getold());
        tv_name.setText("即将帮您晒单至情报站");

        // Closing dismisses without posting but still sends message 1, so the Handler owner gets
        // the same signal for a cancel as for a finished post.
        im_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BetAccountdailog.this.dismiss();
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        });

        tv_createnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the values captured by the constructor; the dialog stays open until the
                // request callback dismisses it.
                addPost(title, post_id,imgUrl);
            }
        });

        windowDeploy(x, y);
        setCanceledOnTouchOutside(false); // Sets whether this dialog is canceled when touched outside window;
        // 设置点击屏幕Dialog不消失
        show();

    }

    /**
     * Runs after setContentView and before show() in showDialog; a call with (0, 0) keeps the
     * default position and only applies the animation and the transparent background.
     */
    public void windowDeploy(int x, int y) {
        window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.translucent); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(android.R.color.transparent); // 设置对话框背景为透明
        WindowManager.LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.x = x; // x小于0左移，大于0右移
        wl.y = y; // y小于0上移，大于0下移
        window.setAttributes(wl);
    }

    /**
     * Builds the post body and sends it to CIRCLE_ADDPOST. Both title and content carry the title,
     * img is a one-element array holding imgUrl, posts_tag holds one fixed tag object, and is_vote
     * and is_box are 0.
     */
    public void addPost(String title, String post_id,String imgUrl) {
        JSONObject params = new JSONObject();

        try {
            String userid = PersonSharePreference.getUserLogInId();
            String nickname = PersonSharePreference.getNickName();
            String userImg = PersonSharePreference.getUserImgURL();

            JSONArray imgArray = new JSONArray();
            imgArray.put(imgUrl);

            JSONArray tagArray = new JSONArray();
            JSONObject tagobject = new JSONObject();
            tagobject.put("tag_name","足彩数据");
            tagobject.put("color",0);
            tagArray.put(tagobject);

            // Jackson writes each empty list as "[]", which is parsed back into an empty JSONArray
            // for the vote and box fields.
            ObjectMapper objectMapper = new ObjectMapper();

            List<Object> list = new LinkedList();
            String voteArrayresult = objectMapper.writeValueAsString(list);
            JSONArray voteArray = new JSONArray(voteArrayresult);

            List<Object> objectList = new ArrayList();
            String boxArrayresult = objectMapper.writeValueAsString(objectList);
            JSONArray boxArray = new JSONArray(boxArrayresult);

            params.put("user_id", userid);
            params.put("user_name", nickname);
            params.put("user_img", userImg);

            params.put("img", imgArray);
            params.put("title", title);
            params.put("content", title);

            params.put("posts_tag", tagArray);
            params.put("station_id", post_id);
            params.put("is_vote", 0);
            params.put("vate_data", voteArray);
            params.put("is_box", 0);
            params.put("box_data", boxArray);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        VolleyTask mVolleyTask = new VolleyTask(context, AppIntefaceUrlConfig.CIRCLE_ADDPOST);
        mVolleyTask.initPOST(params, true, new DataTaskListener() {
            @Override
            public void success(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only msg_code "9004" shows the server's own msg; any other code shows a
                    // generic failure tip. A missing msg_code or a body that is not JSON makes
                    // getString or the constructor throw, which lands in the catch below.
                    if (jsonObject.getString("msg_code").equals("9004")) {
                        Tips.showTips(context, jsonObject.getString("msg"));
                        BetAccountdailog.this.dismiss();
                    } else {
                        Tips.showTips(context, "添加失败");
                        BetAccountdailog.this.dismiss();
                    }

                } catch (Exception e) {
                    Tips.showTips("数据错误");
                    BetAccountdailog.this.dismiss();
                }finally {
                    // The finally block sends the Handler message after the 9004 branch, the
                    // other-code branch and a parse failure alike.
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                }

            }

            @Override
            public void fail(VolleyTaskError error) {
                // A network or server error shows the error's message as a tip, then dismisses and
                // notifies like the other paths.
                error.printStackTrace();
                Tips.showTips(context, error.getMessage());
                BetAccountdailog.this.dismiss();
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

}
