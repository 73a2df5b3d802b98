/*
 * A bottom-anchored comment dialog in which the user types text, taps an emoticon, toggles
 * anonymity, picks a photo or starts an @-mention, and each choice is packed into a
 * MyCommentSubmitBean and passed to a SubmitCallBack set by the caller. onCreate inflates the
 * layout, pins the window to the bottom and fetches the emoticon sets from the server. Each show()
 * resets the icons, text and panels and schedules the soft keyboard. The host must also hand in
 * the target file for camera output and an optional cite ID, which decides the comment type sent
 * on submit. Repeated taps on submit and on emoticons are throttled through the shared last_time
 * field.
 */
package com.braravex.zqmf.activity.circle;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ScroedetailContactsActivity;
import com.braravex.zqmf.activity.circle.adapter.EmotionPagerAdapter;
import com.braravex.zqmf.activity.circle.adapter.MyFaceAdapter;
import com.braravex.zqmf.activity.circle.adapter.MyfaceBotomAdapter;
import com.braravex.zqmf.activity.circle.bean.FaceBean;
import com.braravex.zqmf.activity.circle.bean.MyCommentSubmitBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.FileProvider7;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.branch.util.XPermissionUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.dialog.MyContentBtn2Dialog;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.braravex.zqmf.views.MyHorizontalListView;
import com.braravex.zqmf.views.ScrollPoints;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Handles every click itself; onClick dispatches on the view ID of the toolbar icons, cancel,
 * submit, the text box and the image close button.
 */
public class IntelligenceCommentDialog extends Dialog implements View.OnClickListener{

    /**
     * The constructor casts the context to Activity, so the dialog must be built from an Activity;
     * photoChoose further casts it to FragmentActivity.
     */
    private Activity mActivity;
    // 笑脸
    private ImageView im_pw_face;
    // @
    private ImageView im_pw_at;
    // 匿名
    private ImageView im_notname;
    // 拍照
    private ImageView im_pw_print;
    // 键盘
    private ImageView im_pw_keyboard;
    // 图片区域
    private RelativeLayout rl_image;
    // 图片
    private ImageView plus_image;
    // 删除图片
    private ImageView close_img1;

    private TextView tv_cancel,tv_name,tv_submet;

    /**
     * Two panels swapped by onClick: face mode shows ll_pw_null2 and hides ll_pw_null1, while
     * keyboard, @ and photo modes show ll_pw_null1 and hide ll_pw_null2.
     */
    private LinearLayout ll_pw_null1,ll_pw_null2;

    private EditText content_edit;
    private ViewPager viewpager;

    private ScrollPoints scrollpoint;

    /**
     * Emoticon groups from the last successful getFace call; the bottom strip's positions index
     * into this list to choose which group fills the pager.
     */
    ArrayList<FaceBean.faceDataBean> faceDataBeanlist = new ArrayList<>();

    private MyHorizontalListView hls_match_date;
    private MyfaceBotomAdapter myfaceBotomAdapter;

    /**
     * Time of the last tap on submit or an emoticon, read by Tools.LongSpace to throttle; it is
     * updated on both accepted and rejected taps, so steady rapid tapping keeps being rejected.
     */
    private long last_time=0;

    /**
     * Created fresh in each show() and cleared in dismiss(), so openInput only works between those
     * two calls.
     */
    private Handler mHandler;

    //是否手机验证  0未验证
    private int is_phone=0;

    //图片文件
    private File sdcardTempFile;
    /**是否匿名， 0不匿名，1匿名*/
    private int anonymous;

    /**
     * The focused view captured by the delayed task in openInput; closeInput needs its window
     * token and does nothing while it is still null.
     */
    private  View mView;
    //列表页面传递的ID
    private String citeID;


    /**
     * Stores its arguments only; views are not bound until onCreate, which runs on the first
     * show(), so setter methods that touch views must not be called earlier.
     */
    public IntelligenceCommentDialog(Context context,File sdcardTempFile,String citeID) {
        super(context, R.style.mydialog);
        mActivity = (Activity) context;
        this.citeID=citeID;
        this.sdcardTempFile=sdcardTempFile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before setDialogXY and initView, because both work on the
        // window and the views it creates.
        this.setContentView(R.layout.dialog_intelligence_comment);
        setDialogXY();
        initView();
    }

    private void initView() {
        ll_pw_null2=(LinearLayout)findViewById(R.id.ll_pw_null2);
        ll_pw_null1=(LinearLayout)findViewById(R.id.ll_pw_null1);
        im_pw_face=(ImageView)findViewById(R.id.im_pw_face);
        im_pw_at=(ImageView)findViewById(R.id.im_pw_at);
        im_notname=(ImageView)findViewById(R.id.im_notname);
        im_pw_print=(ImageView)findViewById(R.id.im_pw_print);
        im_pw_keyboard=(ImageView)findViewById(R.id.im_pw_keyboard);
        rl_image=(RelativeLayout)findViewById(R.id.rl_image);
        plus_image=(ImageView)findViewById(R.id.plus_image);
        close_img1=(ImageView)findViewById(R.id.close_img1);
        viewpager=(ViewPager)findViewById(R.id.viewpager);
        scrollpoint=(ScrollPoints)findViewById(R.id.scrollpoint);
        hls_match_date=(MyHorizontalListView)findViewById(R.id.hls_match_date);
        // Bottom strip of emoticon groups; getFace later fills it and attaches its item click
        // listener.
        myfaceBotomAdapter=new MyfaceBotomAdapter(mActivity);
        hls_match_date.setAdapter(myfaceBotomAdapter);

        tv_cancel=(TextView)findViewById(R.id.tv_cancel);
        tv_name=(TextView)findViewById(R.id.tv_name);
        tv_submet=(TextView)findViewById(R.id.tv_submet);
        content_edit=(EditText)findViewById(R.id.content_edit);

        // Every toolbar control reports to this dialog's onClick, which keeps the icon states and
        // panels in step.
        im_pw_face.setOnClickListener(this);
        im_pw_at.setOnClickListener(this);
        im_notname.setOnClickListener(this);
        im_pw_print.setOnClickListener(this);
        im_pw_keyboard.setOnClickListener(this);
        close_img1.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_submet.setOnClickListener(this);
        content_edit.setOnClickListener(this);

        // The emoticon request is made once per dialog, in onCreate, not on every show().
        getFace();
    }



    @Override
    public void show() {
        // super.show() runs onCreate on the first call, so the views below are bound before they
        // are reset.
        super.show();
        tv_name.setText(R.string.intelligence_follow);
        tv_submet.setText(R.string.tv_submit);
        im_pw_face.setImageResource(R.drawable.face_0);
        im_pw_at.setImageResource(R.drawable.at_0);
        im_pw_print.setImageResource(R.drawable.print_0);
        im_pw_keyboard.setImageResource(R.drawable.keyboard_1);
        im_notname.setImageResource(R.drawable.notname_out);
        content_edit.setText("");
        //设置一开始是表情的
        im_pw_face.setOnClickListener(this);
        //隐藏图片
        rl_image.setVisibility(View.GONE);
        // Each show clears any image left from an earlier comment and hides its area.
        plus_image.setImageResource(R.drawable.default_icon);

        ll_pw_null1.setVisibility(View.VISIBLE);
        ll_pw_null2.setVisibility(View.GONE);
        // Anonymity is off at the start of every show, matching the notname_out icon set above.
        anonymous=0;
        // A new Handler is needed because dismiss() nulls the previous one; openInput below
        // depends on it.
        mHandler = new Handler();
        openInput();
    }

    /**
     * Receives every result of the dialog; when it is null, submit and emoticon taps build a bean
     * but drop it and do not dismiss.
     */
    private SubmitCallBack mSubmitCallBack;
    public void setSubmitCallBack(SubmitCallBack mSubmitCallBack){
        this.mSubmitCallBack = mSubmitCallBack;
    }
    /**
     * One method for all outcomes; the bean's comment type tells them apart: 0 or 3 for text, 2
     * for an emoticon, 4 for removing the image.
     */
    public interface SubmitCallBack{
        void onSubmitCallBack(MyCommentSubmitBean confirmData);
    }

    /**
     * 设置对话框的大小
     */
    private void setDialogXY() {
        // Pins the dialog to the bottom edge at full screen width, with height following its
        // content.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = mActivity.getResources().getDisplayMetrics().widthPixels;
        lp.height  = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 获取底部表情
     */
    public void getFace(){
        // The request body carries only the platform name; a JSON failure here is printed and the
        // request is still sent.
        JSONObject object = new JSONObject();
        try {
            object.put("platform","android");
        }catch (Exception e){
            e.printStackTrace();
        }
        // Results arrive in the listener below; success fills the emoticon UI and fail shows the
        // error message as a tip.
        new VolleyTask(mActivity, AppIntefaceUrlConfig.CIRCLE_EMOTICON).initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    FaceBean faceBean = new ObjectMapper().readValue(result, FaceBean.class);
                    // Only a response whose msg_code equals "9004" fills the panel; any other code
                    // leaves it unchanged without a message.
                    if (faceBean.getMsg_code().equals("9004")){
                        faceDataBeanlist=faceBean.getData();
                        myfaceBotomAdapter.setData(faceDataBeanlist);
                        // The first group is shown by default; if the returned list is empty,
                        // get(0) throws and the catch below only prints it, so no strip listener
                        // is set.
                        initEmotion(faceDataBeanlist.get(0).getData_info());
                        hls_match_date.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Highlights the tapped group in the strip, then rebuilds the
                                // pager with that group's emoticons.
                                myfaceBotomAdapter.setLableStr(position);
                                initEmotion(faceDataBeanlist.get(position).getData_info());
                            }
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // The error is both printed and shown to the user as a tip.
                Tips.showTips(mActivity, error.getMessage());
            }
        });
    }

    private void initEmotion(ArrayList<FaceBean.data_infoBean> data_infoBeen) {
        // Lays out four columns with five 16dp gaps; for example a 1080 px screen with 16dp at 48
        // px gives itemWidth (1080 - 240) / 4 = 210 and height 2 * 210 + 3 * 48 = 564, so each
        // page holds two rows.
        int screenwidth = DeviceUtil.getScreenPixelsWidth();
        int leftpadding = DeviceUtil.dip2px(16);
        int itemWidth = (screenwidth - 5 * leftpadding) / 4;
        int emoationHeight = 2 * itemWidth + 3 * leftpadding;
        int pagesize = 0;
        List<View> pagers = new ArrayList<View>();
        //获取页数
        ArrayList<FaceBean.data_infoBean> item = new ArrayList<>();
        // Splits the list into pages of eight, four columns by two rows; for example 19 emoticons
        // give pages of 8, 8 and 3, so pagesize ends at 3.
        for (FaceBean.data_infoBean s : data_infoBeen) {
            item.add(s);
            if (item.size() == 8) {
                pagesize++;
                pagers.add(createEmotionGridView(item,screenwidth,leftpadding,itemWidth,emoationHeight));
                item = new ArrayList<>();
            }
        }
        // The last partial page is added here; an empty list yields no pages and pagesize 0.
        if (item.size() > 0) {
            pagesize++;
            pagers.add(createEmotionGridView(item,screenwidth,leftpadding,itemWidth,emoationHeight));
        }
        // The dot indicator is rebuilt for the new page count with dot 0 selected, matching the
        // fresh adapter's first page.
        scrollpoint.initPoints(mActivity,pagesize,0);
        EmotionPagerAdapter bottomPagerAdapter = new EmotionPagerAdapter(pagers);
        viewpager.setAdapter(bottomPagerAdapter);

        // Only page selection matters; it moves the selected dot to the page index.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                scrollpoint.changeSelectedPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Fixes the pager to full width and the computed two-row height, since a ViewPager does
        // not size itself to its pages.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(screenwidth, emoationHeight);
        viewpager.setLayoutParams(linearLayoutParams);
    }
    /**
     * 返回每页的表情
     */
    private View createEmotionGridView(final ArrayList<FaceBean.data_infoBean> data_info,int screenwidth,int leftpadding,final int itemWidth,int emoationHeight){
        // Builds one page; data_info and itemWidth are final because the click listener below
        // reads them after this method returns.
        View mView = LayoutInflater.from(mActivity).inflate(R.layout.face_gridview, null);
        GridView gridView = (GridView)mView.findViewById(R.id.myGridView);
        gridView.setBackgroundResource(R.color.white);//设置GridView颜色
        gridView.setSelector(R.color.circle_common_line);//禁止默认点击效果
        gridView.setNumColumns(4);
        // Padding and spacing both equal leftpadding, which is what the item width formula in
        // initEmotion assumes.
        gridView.setPadding(leftpadding, leftpadding, leftpadding, leftpadding);//设置GridView距离四周的间距
        gridView.setHorizontalSpacing(leftpadding);
        gridView.setVerticalSpacing(leftpadding);
        MyFaceAdapter myFaceAdapter = new MyFaceAdapter(mActivity);
        myFaceAdapter.setData(data_info, itemWidth);
        gridView.setAdapter(myFaceAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map one-to-one onto this page's own sublist, not the full group.
                FaceBean.data_infoBean mData_infoBean = data_info.get(position);

                // Rejects a tap that comes too soon after the previous one, as measured by
                // Tools.LongSpace against last_time.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    MyCommentSubmitBean myCommentSubmitBean = new MyCommentSubmitBean();
                    // The emoticon is sent as a square sized to the grid cell, with comment type 2
                    // and the current anonymity flag.
                    myCommentSubmitBean.setGifimgHeight(itemWidth);
                    myCommentSubmitBean.setGifimgWidth(itemWidth);
                    myCommentSubmitBean.setBoxBean(mData_infoBean);
                    myCommentSubmitBean.setCommentType(2);
                    myCommentSubmitBean.setAnonymous(anonymous);
                    // The keyboard is closed and the dialog dismissed only when a callback is set.
                    if (mSubmitCallBack != null) {
                        mSubmitCallBack.onSubmitCallBack( myCommentSubmitBean);
                        closeInput();
                        dismiss();
                    }
                }else{
                    last_time = System.currentTimeMillis();
                }
            }
        });
        return mView;
    }

    /**
     * Switches to @-reply mode: shows the given name in the title, highlights the @ icon and
     * removes the face listener, which the next show() restores; calling it before show() would
     * have the title reset by show().
     */
    public void setAiTeName(String name){
        tv_name.setText(name);
        im_pw_face.setOnClickListener(null);
        im_pw_face.setImageResource(R.drawable.face_0);
        im_pw_at.setImageResource(R.drawable.at_1);
        im_pw_print.setImageResource(R.drawable.print_0);
        im_pw_keyboard.setImageResource(R.drawable.keyboard_0);
    }

    /**
     * Shows the picked photo in the image area; this needs onCreate to have run, or the views are
     * still null.
     */
    public void setImageBitmap(Bitmap mBitmap){
        rl_image.setVisibility(View.VISIBLE);
        plus_image.setImageBitmap(mBitmap);
    }

    public void setImageResource(int drawable){
        rl_image.setVisibility(View.VISIBLE);
        plus_image.setImageResource(drawable);
    }

    @Override
    public void onClick(View v) {
        // Each branch sets the four toolbar icons so that only the active mode uses its _1
        // drawable.
        switch (v.getId()){
            // Face mode swaps the panels to the emoticon side and hides the keyboard so the panel
            // is not covered.
            case R.id.im_pw_face:
                //显示表情，隐藏at
                ll_pw_null1.setVisibility(View.GONE);
                ll_pw_null2.setVisibility(View.VISIBLE);
                im_pw_face.setImageResource(R.drawable.face_1);
                im_pw_at.setImageResource(R.drawable.at_0);
                im_pw_print.setImageResource(R.drawable.print_0);
                im_pw_keyboard.setImageResource(R.drawable.keyboard_0);
                //关闭输入法
                closeInput();
                break;
            // Only swaps the panels and opens the contacts screen; the chosen name comes back
            // through setAiTeName.
            case R.id.im_pw_at:
                //显示at界面
                ll_pw_null1.setVisibility(View.VISIBLE);
                ll_pw_null2.setVisibility(View.GONE);
                //跳转到圈互相界面
                ScroedetailContactsActivity.showResutfor(mActivity);

                break;
            // Focus must be taken before openInput, because its delayed task shows the keyboard
            // only when the dialog has a focused view.
            case R.id.im_pw_keyboard:
                content_edit.setFocusable(true);
                content_edit.setFocusableInTouchMode(true);
                content_edit.requestFocus();
                content_edit.requestFocusFromTouch();
                //隐藏表情、at,显示点点点
                ll_pw_null1.setVisibility(View.VISIBLE);
                ll_pw_null2.setVisibility(View.GONE);
                im_pw_face.setImageResource(R.drawable.face_0);
                im_pw_at.setImageResource(R.drawable.at_0);
                im_pw_print.setImageResource(R.drawable.print_0);
                im_pw_keyboard.setImageResource(R.drawable.keyboard_1);
                openInput();
                break;
            // Photos are allowed only when PersonSharePreference reports is_phone as 1; otherwise
            // a toast and the phone binding dialog are shown.
            case R.id.im_pw_print:
                if (PersonSharePreference.getIs_phone()==1){
                    //打印，隐藏表情、at显示点点点
                    ll_pw_null1.setVisibility(View.VISIBLE);
                    ll_pw_null2.setVisibility(View.GONE);
                    im_pw_face.setImageResource(R.drawable.face_0);
                    im_pw_at.setImageResource(R.drawable.at_0);
                    im_pw_print.setImageResource(R.drawable.print_1);
                    im_pw_keyboard.setImageResource(R.drawable.keyboard_0);
                    //进行拍照
                    photoChoose();
                }else{
                    Toast.makeText(mActivity, "绑定手机后才能发布图片", Toast.LENGTH_SHORT).show();
                    //绑定手机
                    LoginNewAccountdailog ndialog=new LoginNewAccountdailog(mActivity);
                    ndialog.showDialog(mActivity,0,0);
                }
                //关闭输入法
                closeInput();
                // The keyboard is closed after either branch, whether the picker or the binding
                // dialog opened.
                break;
            // Flips anonymous between 0 and 1 and updates the icon and the submit label; the value
            // is copied into every bean built afterwards.
            case R.id.im_notname:
                if(anonymous==0){
                    anonymous=1;
                    im_notname.setImageResource(R.drawable.notname_in);
                    tv_submet.setText("匿名发送");
                }else{
                    anonymous=0;
                    im_notname.setImageResource(R.drawable.notname_out);
                    tv_submet.setText("发送");
                }
                break;
            // Dismiss first; closeInput does not use the handler that dismiss() clears, so the
            // order is safe.
            case R.id.tv_cancel:
                dismiss();
                closeInput();
                break;
            case R.id.tv_submet:
                // Same throttle as emoticon taps, sharing last_time, so a submit right after an
                // emoticon tap can be rejected.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    // Empty text is rejected with a tip; text that is only spaces passes.
                    if (content_edit.getText().toString().length()>0){
                        MyCommentSubmitBean myCommentSubmitBean = new MyCommentSubmitBean();
                        myCommentSubmitBean.setAnonymous(anonymous);
                        // A non-empty cite ID from the caller makes this a type 0 comment tied to
                        // that ID.
                        if (!TextUtils.isEmpty(citeID)){
                            myCommentSubmitBean.setCommentType(0);
                            myCommentSubmitBean.setCiteID(citeID);
                            myCommentSubmitBean.setContent(content_edit.getText().toString());
                        }else{
                            // With no cite ID, an @ in the title, as set by setAiTeName, marks a
                            // type 3 reply; the cite ID it carries is the same empty or null
                            // value.
                            if (tv_name.getText().toString().contains("@")){
                                myCommentSubmitBean.setCommentType(3);
                                myCommentSubmitBean.setCiteID(citeID);
                                myCommentSubmitBean.setContent(content_edit.getText().toString());
                            }else{
                                myCommentSubmitBean.setCommentType(0);
                                // A plain comment with no target sends type 0 and the cite ID "0".
                                myCommentSubmitBean.setCiteID("0");
                                myCommentSubmitBean.setContent(content_edit.getText().toString());
                            }
                        }
                        // Dismissal depends on a callback being set, but the keyboard is closed
                        // below either way.
                        if (mSubmitCallBack != null) {
                            mSubmitCallBack.onSubmitCallBack(myCommentSubmitBean);
                            dismiss();
                        }
                        closeInput();
                    }else{
                        Tips.showTips(mActivity,"请输入评论内容！");
                    }
                } else {
                    last_time = System.currentTimeMillis();
                }
                break;
            // Removes the photo and tells the caller with a type 4 bean, which carries only the
            // type and anonymity; the dialog stays open.
            case R.id.close_img1:
                plus_image.setImageResource(R.drawable.plus_image);
                rl_image.setVisibility(View.GONE);
                MyCommentSubmitBean myCommentSubmitBean = new MyCommentSubmitBean();
                myCommentSubmitBean.setCommentType(4);
                myCommentSubmitBean.setAnonymous(anonymous);
                if (mSubmitCallBack != null) {
                    mSubmitCallBack.onSubmitCallBack(myCommentSubmitBean);
                }

                break;
        }
    }

    /**
     * 选择拍照或相册
     */
    // 获取相册 10001 ||    获取相机 10002
    private void photoChoose() {
        // Shows a two-item chooser; item 0 means camera and item 1 means gallery, each preceded by
        // a rationale dialog before the permission request.
        Dialog dialog2 = new AlertDialog.Builder(mActivity)
                .setItems(new String[]{"相机", "相册"},
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // Hides the keyboard before the rationale dialog appears.
                                SoftKeyboardUtil.hidenInputMethod(mActivity);
                                if (which == 0) {
                                    final MyContentBtn2Dialog mDialog = MyContentBtn2Dialog.instance("相机权限说明", "我们访问您的相机权限,以便于您发布相关图片", "取消", "确认");
                                    mDialog.setDialogInterface(new MyContentBtn2Dialog.DialogInterface() {
                                        @Override
                                        public void confirm() {
                                            // Request code 10002 and both storage and camera
                                            // permissions are needed before capture.
                                            XPermissionUtils.requestPermissions(mActivity, 10002, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                                    new XPermissionUtils.OnPermissionListener() {
                                                        @Override
                                                        public void onPermissionGranted() {
                                                            // The camera is launched only if
                                                            // Tools.isCameraEnable() passes; otherwise nothing
                                                            // happens and the rationale dialog stays open.
                                                            if(Tools.isCameraEnable()){
                                                                Uri uriForFile = FileProvider7.getUriForFile(mActivity, sdcardTempFile);
                                                                Intent  intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                                                                // The photo is written to sdcardTempFile through a
                                                                // FileProvider URI; the result goes to the host
                                                                // Activity's onActivityResult with request code 1.
                                                                mActivity.startActivityForResult(intent, 1);
                                                                mDialog.dismiss();
                                                            }
                                                        }

                                                        @Override
                                                        public void onPermissionDenied() {

                                                        }
                                                    });
                                        }

                                        @Override
                                        public void cancel() {
                                            mDialog.dismiss();
                                        }
                                    });
                                    // The host Activity must be a FragmentActivity, since the
                                    // rationale dialog is shown through its support fragment
                                    // manager.
                                    mDialog.show(((FragmentActivity) mActivity).getSupportFragmentManager(), "11");
                                } else {
                                    final MyContentBtn2Dialog mDialog = MyContentBtn2Dialog.instance("相册权限说明", "我们访问您的相册权限,以便于您发布相关图片", "取消", "确认");
                                    mDialog.setDialogInterface(new MyContentBtn2Dialog.DialogInterface() {
                                        @Override
                                        public void confirm() {
                                            // The gallery needs only read storage permission,
                                            // under request code 10001.
                                            XPermissionUtils.requestPermissions(mActivity, 10001, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                                    new XPermissionUtils.OnPermissionListener() {
                                                        @Override
                                                        public void onPermissionGranted() {
                                                            // Opens any app that returns an image; the result
                                                            // reaches the host Activity with request code 2.
                                                            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                                                            i.setType("image/*");
                                                            mActivity.startActivityForResult(i, 2);
                                                            mDialog.dismiss();
                                                        }

                                                        @Override
                                                        public void onPermissionDenied() {

                                                        }
                                                    });
                                        }

                                        @Override
                                        public void cancel() {
                                            mDialog.dismiss();
                                        }
                                    });
                                    mDialog.show(((FragmentActivity) mActivity).getSupportFragmentManager(), "11");

                                }
                            }
                        }).create();
        // The freshly created dialog is never already showing, so this check always passes.
        if (!dialog2.isShowing()) {
            dialog2.show();
        }
    }
    /**
     * 关闭输入法
     */
    public void closeInput(){
        // Hides the keyboard through the view saved by openInput; before that task has run, mView
        // is null and nothing happens.
        InputMethodManager imm = (InputMethodManager) mActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if(mView!=null){
                imm.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 调用输入法
     */
    public void openInput(){
        // The 200 ms delay gives the dialog time to show and take focus before the focused view is
        // read.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mActivity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Also saves the focused view for closeInput.
                mView=IntelligenceCommentDialog.this.getCurrentFocus();
                if (imm != null&&mView!=null) {
                    // toggleSoftInput flips the keyboard state rather than forcing it open, so it
                    // relies on the keyboard being hidden when the task runs.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 200);
    }

    @Override
    public void dismiss() {
        // Removes a pending openInput task so it cannot run after the dialog has closed, and nulls
        // the handler so show() makes a new one.
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.dismiss();
    }
}
