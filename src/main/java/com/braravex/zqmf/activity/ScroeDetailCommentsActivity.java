/*
 * Shows the comment thread for one match, with paging, replies, likes, pinning, deleting,
 * blacklisting, following the match and a banner ad. setupViews wires the views and starts the
 * first getDetailTask; scrolling to the bottom appends later pages to list, while posting a reply
 * reloads page 1 through getDetailListTask, which replaces list. Taps on list rows reach the
 * activity as Messages on handler; handlerLogic stores the tapped comment in bean and toggles its
 * selection, and the long-press menu's callbacks later act on that same bean through menuClick.
 * Most user actions first pass a login check that, on success, replays the action.
 */
package com.braravex.zqmf.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.ShowImageActivity;
import com.braravex.zqmf.activity.message.bean.AContentBean;
import com.braravex.zqmf.activity.message.bean.ADetailListBean;
import com.braravex.zqmf.bean.BanBean;
import com.braravex.zqmf.bean.BannerBean;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.bean.eventbus.ScoreCommentEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.FileProvider7;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.db.CacheDB;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.MatchlivesView;
import com.braravex.zqmf.views.MyCommentPopView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 比分评论首次界面
 */
public class ScroeDetailCommentsActivity extends BasicActivity implements View.OnClickListener, MyCommentPopView.mylayoutClick {
    private static final Context context = null;
    private static final ScoreBean ScoreBean = null;

    private CommonTopView topview;
    private LoadingView loadingview;
    private ScroeDetailCommentsHeadView headview;
    private ListView listview;
    private EditText replyEdit;
    private ScroeDetailCommentsAdapter adapter;
    private LinearLayout abortLayout;
    private ImageView attImg, refreshImg;

    //赞, 回复, 以及它的布局
    private PopupWindow popupWindow;
    private TextView attaText;
    private LinearLayout replyLayout, praiseLayout, replyla;

    /**
     * Read from the "isShow" extra in onInitParams; the shown code only stores it.
     */
    private boolean isShow = true;

    /**
     * Comment most recently picked through handlerLogic. menuClick and its dialog callbacks act on
     * this field, so a row must be picked before any long-press menu item is used.
     */
    ADetailListBean bean;

    /**
     * Every comment loaded so far, in display order. Index i here is row i + 1 of listview,
     * because the head view takes row 0. getDetailTask appends to it, and getDetailListTask and
     * the refresh button clear it.
     */
    private ArrayList<ADetailListBean> list = new ArrayList<ADetailListBean>();

    /**
     * match_id keys every comment, follow and share request; both come from the launching Intent's
     * extras.
     */
    private String match_id, aid;
    private List<String> strs = new ArrayList<String>();
    /**
     * Filled from the launching extras, which default to -1 when the short show overloads are
     * used.
     */
    private int position = 0, groupPositon;
    /**
     * Total comment count from the last list response; it is pushed to the head view and broadcast
     * over EventBus after a reload.
     */
    private int replyCount = 0;//回复数量
    /**
     * pageNO is the page sent with each comment request. It starts at 1, rises by one per
     * bottom-of-list load, and goes back to 1 on refresh or after a reply.
     */
    private int pageNO = 1, page = 1;//提交页数

    /**
     * Adapter index of the lowest visible row, recomputed on every scroll callback and compared
     * with the adapter count to detect the end of the list.
     */
    private int lastVisibleIndex = 0;
    private int visibleItemCount = 0;
    /**
     * Cleared once a later page comes back empty, or once a reload returns fewer than 10 comments;
     * it stops further bottom-of-list loads until a refresh sets it again.
     */
    private boolean isCanLoading = true;//是否继续加载
    /**
     * True until the first comment response succeeds; while true, the waiting tip is skipped
     * because the full-screen LoadingView covers the screen.
     */
    private boolean isFirstLoading = true;//是否是第一次加载
    /**
     * Id of the selected comment, sent as cid when a reply is posted; it is empty when nothing is
     * selected.
     */
    private String citeID = "";//引用ID

    //长按的Popupwindow
    private MyCommentPopView myPopWindowMenu;
    /**
     * Used as a 1-based position into list by the old popup's handlers, which subtract 1 before
     * indexing.
     */
    private int popIndex = 0;

    //图片上传
    private ImageView image;
    /**
     * Size and Base64 data of the attached picture. An empty imgData means there is no picture,
     * and addReplyTask then leaves out all three image fields.
     */
    private int imgWidth = 0, imgHeight = 0;
    private String imgData = "";
    private AlertDialog dialog;
    /**
     * Camera output file under the zqmf folder of the storage path; onActivityResult decodes it
     * after request code 1.
     */
    private File sdcardTempFile;


    private ImageView imageshow;

    /**
     * Tracks whether the match picker view is shown, so the title bar's right button can toggle
     * it.
     */
    private boolean mact_show = false;
    private MatchlivesView match_lives;
    //长按时点击PopupWindow pop
    private Handler handler = new Handler() {
        // Receives row taps from the adapter. When the user is not logged in, the login screen
        // opens first and the same Message is handled after a successful login; on a failed login
        // the tap is dropped.
        public void handleMessage(final Message msg) {
            if (!PersonSharePreference.isLogInState(ScroeDetailCommentsActivity.this)) {
                LoginActivity.show(ScroeDetailCommentsActivity.this, new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {
                        handlerLogic(msg);
                    }

                    @Override
                    public void onFail() {
                    }
                });

            } else {
                handlerLogic(msg);
            }

        }

    };

    /**
     * Opens the thread with no list position; position and groupPositon are -1, isShow is false
     * and aid is empty.
     */
    public static void show(Activity activity, String alertsID) {
        show(activity, alertsID, -1, -1);
    }

    public static void show(Activity activity, String match_id, int position, int groupPositon) {
        show(activity, match_id, position, groupPositon, false, "");
    }

    /**
     * Every overload ends here, packing all five values into the extras that onInitParams reads
     * back.
     */
    public static void show(Activity activity, String match_id, int position, int groupPositon, boolean isShow, String aid) {
        Intent intent = new Intent(activity, ScroeDetailCommentsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("match_id", match_id);
        bundle.putInt("position", position);
        bundle.putInt("groupPositon", groupPositon);
        bundle.putBoolean("isShow", isShow);
        bundle.putString("aid", aid);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Called with the launching extras, before setupViews, since setupViews passes match_id to the
     * head view.
     */
    @Override
    protected void onInitParams(Bundle bundle) {
        match_id = bundle.getString("match_id");
        position = bundle.getInt("position");
        isShow = bundle.getBoolean("isShow");
        aid = bundle.getString("aid");
        groupPositon = bundle.getInt("groupPositon");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.msg_attention_detail_layout);
        // The view with id image is hidden at start; the picture attachment field named image is a
        // separate field and is not assigned from it here.
        imageshow = (ImageView) findViewById(R.id.image);
        imageshow.setVisibility(View.GONE);

        // Shows the cached banner at once; a fresh banner is requested further down and delivered
        // to bannerHandler.
        initAdvertising();

        // Registration is paired with unregister in onDestroy; the empty onEvent(String) gives the
        // class a subscriber method.
        EventBus.getDefault().register(this);
        // Creates the folder for camera captures ahead of time, so the camera app has somewhere to
        // write temp_pic.jpg.
        File file = new File(DeviceUtil.getSDPath() + "/zqmf/");
        if (!file.exists()) {
            file.mkdirs();
        }
        sdcardTempFile = new File(file, "temp_pic.jpg");
        initPopWindow();//初始化PopupWindow
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("本场评论");
        // Turns the title bar's right text into a toggle for the match picker view.
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.setRightTextViewText("选场");
        match_lives = (MatchlivesView) findViewById(R.id.match_lives);
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (!mact_show) {
                    mact_show = true;
                    match_lives.setVisibility(View.VISIBLE);
                } else {
                    mact_show = false;
                    match_lives.setVisibility(View.GONE);
                }
            }
        });

        loadingview = (LoadingView) findViewById(R.id.loadingview);
        // Tapping the failed-load screen retries the same page request.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getDetailTask();
            }
        });

        // The adapter gets handler so that row taps come back as Messages handled by handlerLogic.
        adapter = new ScroeDetailCommentsAdapter(this, handler);
        headview = new ScroeDetailCommentsHeadView(this, match_id);//头布局
        listview = (ListView) findViewById(R.id.listview);
        // Clearing the head view's listener gives the header no click action here.
        headview.setOnClickListener(null);
        listview.addHeaderView(headview);
        listview.setAdapter(adapter);

        replyEdit = (EditText) findViewById(R.id.reply_edit);
        // Starts non-focusable, so a tap fires onClick and opens the separate reply screen instead
        // of the soft keyboard; the inline-reply paths make it focusable.
        replyEdit.setFocusable(false);
        replyEdit.setFocusableInTouchMode(false);
        replyEdit.setOnClickListener(this);

        attImg = (ImageView) findViewById(R.id.attention_img);
        attImg.setOnClickListener(this);

        abortLayout = (LinearLayout) findViewById(R.id.abort_layout);
        abortLayout.setOnClickListener(this);

        refreshImg = (ImageView) findViewById(R.id.refresh_image);
        // Manual refresh: starts again from page 1 with an empty list and paging allowed. The spin
        // animation runs until getDetailTask's success or fail clears it.
        refreshImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list != null) {
                    list.clear();
                }
                pageNO = 1;
                isCanLoading = true;
                Animation animation = AnimationUtils.loadAnimation(ScroeDetailCommentsActivity.this, R.anim.iv_rotate_main);
                refreshImg.startAnimation(animation);
                getDetailTask();
            }
        });


        // Loads the next page when scrolling stops at the last comment, and dims the refresh
        // button during a fling.
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            @SuppressLint("NewApi")
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // adapter.getCount() leaves out the head view, while lastVisibleIndex counts it.
                // With 10 comments the last row has index 10, which equals the count, so loading
                // starts only once the final comment is on screen.
                int lastIndex = adapter.getCount();
                // Checked only when the scroll state becomes idle, so a drag that keeps moving
                // fires no request.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleIndex == lastIndex && isCanLoading) {//拉倒底部最后一行
                    pageNO++;
                    getDetailTask();
                }
                // setImageAlpha needs API 16. State 0 is idle, which gives full opacity (255), and
                // state 2 is fling, which gives 100; a touch scroll, state 1, leaves the alpha as
                // it was.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    if (scrollState == 0) {
                        refreshImg.setImageAlpha(255);
                    } else if (scrollState == 2) {
                        refreshImg.setImageAlpha(100);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount1, int totalItemCount) {
                // Example: first visible row 5 with 6 rows visible gives lastVisibleIndex 5 + 6 -
                // 1 = 10.
                visibleItemCount = visibleItemCount1;
                lastVisibleIndex = visibleItemCount + firstVisibleItem - 1;
            }
        });

        // First page request; isFirstLoading is still true, so only the LoadingView shows
        // progress.
        getDetailTask();
        // Requests a fresh banner for slot 8 when the app-wide flag for slot 8 is unset or true
        // and the server config enables ads. Both branches make the same call, and a false flag,
        // set by the close button, skips it.
        try {
            if (AppMain.getApp().getGuanggao_show().get(8) == null) {
                if (AppMain.getApp().getBase1Bean() != null && AppMain.getApp().getBase1Bean().getIs_show_android_adv() == 1) {
                    ClutterFunction.getTopBanner(8, bannerHandler, ScroeDetailCommentsActivity.this);
                }
            } else if (AppMain.getApp().getGuanggao_show().get(8)) {
                if (AppMain.getApp().getBase1Bean() != null && AppMain.getApp().getBase1Bean().getIs_show_android_adv() == 1) {
                    ClutterFunction.getTopBanner(8, bannerHandler, ScroeDetailCommentsActivity.this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the older row popup. Only its praise entry stays visible; the reply and atta entries
     * are hidden but still have listeners.
     */
    private void initPopWindow() {
        View popview = getLayoutInflater().inflate(R.layout.msg_adetail_item_popwindow_old, null);
        popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is given so that setOutsideTouchable can dismiss the popup on a
        // tap outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        attaText = (TextView) popview.findViewById(R.id.atta_text);
        attaText.setVisibility(View.GONE);
        attaText.setOnClickListener(this);

        replyLayout = (LinearLayout) popview.findViewById(R.id.reply_layout);
        replyLayout.setVisibility(View.GONE);
        replyLayout.setOnClickListener(this);
        replyla = (LinearLayout) popview.findViewById(R.id.reply);
        LinearLayout.LayoutParams l_params = (LinearLayout.LayoutParams) replyla.getLayoutParams();
        // Fixes the reply entry's width at 76dp, converted to pixels for the current screen
        // density.
        l_params.width = DeviceUtil.dip2px(76);
        replyla.setLayoutParams(l_params);

        praiseLayout = (LinearLayout) popview.findViewById(R.id.praise_layout);
        praiseLayout.setOnClickListener(this);
    }


    //获赛评论
    private void getDetailTask() {
        // Paging request that appends to list. The waiting tip is shown only after the first load,
        // because the LoadingView covers the first one.
        if (!isFirstLoading) {
            Tips.showWaitingTips(this);
        }
        JSONObject data = new JSONObject();
        try {
            data.put("match_id", match_id);
            data.put("page", pageNO);
            data.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(ScroeDetailCommentsActivity.this, AppIntefaceUrlConfig.MSG_GET_COMMENTBYGSMID);
        // On success the response must hold comment_count, comment (a JSON array) and sp_user. A
        // missing key throws, which shows the load-failure tip and leaves list unchanged.
        task.initPOST(data, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                // Stops the refresh spin whether or not the response can be parsed.
                refreshImg.clearAnimation();
                loadingview.hiddenLoadingView();

                try {
                    JSONObject obj = new JSONObject(data);
                    ObjectMapper mapper = new ObjectMapper();
                    ArrayList<ADetailListBean> beans = new ArrayList<ADetailListBean>();
                    // The head view's is_focus decides the follow icon; 1 shows the followed
                    // drawable.
                    if (headview.is_focus == 1) {
                        attImg.setImageResource(R.drawable.shoucang_dj_2x);
                    } else {
                        attImg.setImageResource(R.drawable.xin_2x);
                    }
                    // Parsed before the comment array, so the head view's count updates even when
                    // the array fails to parse.
                    replyCount = obj.getInt("comment_count");
                    headview.setReplyCount(replyCount);
                    beans = mapper.readValue(obj.getString("comment"), new TypeReference<ArrayList<ADetailListBean>>() {
                    });
                    // An empty page stops further paging only if it is not page 1. An empty page 1
                    // leaves paging on, so scrolling to the bottom can request page 2.
                    if (beans.size() < 1) {
                        if (pageNO != 1) {
                            Tips.showTips(ScroeDetailCommentsActivity.this, R.string.common_nomore_data);
                            isCanLoading = false;
                        }
                    }
                    // Keeps the waiting tip in step: on the first load none was shown, so none is
                    // hidden.
                    if (isFirstLoading) {//第一次加载不提示
                        isFirstLoading = false;
                    } else {
                        Tips.hiddenWaitingTips(ScroeDetailCommentsActivity.this);
                    }
                    // sp_user lists ids with extra powers; when the logged-in id is among them the
                    // long-press menu is built in mode 3, otherwise in mode 1. The menu is rebuilt
                    // on every page load.
                    ArrayList<String> super_user = new ArrayList<String>();
                    JSONArray array = obj.getJSONArray("sp_user");
                    for (int i = 0; i < array.length(); i++) {
                        super_user.add(array.getString(i));
                    }
                    if (super_user.contains(PersonSharePreference.getUserLogInId())) {
                        myPopWindowMenu = new MyCommentPopView(ScroeDetailCommentsActivity.this, 3);
                        myPopWindowMenu.setmLayoutClick(ScroeDetailCommentsActivity.this);
                    } else {
                        myPopWindowMenu = new MyCommentPopView(ScroeDetailCommentsActivity.this, 1);
                        myPopWindowMenu.setmLayoutClick(ScroeDetailCommentsActivity.this);
                    }
                    // Appends, so list grows by one page per load; a refresh must clear it first
                    // to avoid duplicates.
                    list.addAll(beans);
                    adapter.setData(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(ScroeDetailCommentsActivity.this, "数据加载失败");
                    Tips.hiddenWaitingTips(ScroeDetailCommentsActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                refreshImg.clearAnimation();
                // Only the first load switches to the failure screen with its retry tap; later
                // failures show only a tip and keep the loaded rows.
                if (isFirstLoading) {
                    loadingview.loadingFail();
                }
                Tips.hiddenWaitingTips(ScroeDetailCommentsActivity.this);
                Tips.showTips(ScroeDetailCommentsActivity.this, error.getMessage());
            }
        });
    }


    //添加回复
    private void addReplyTask(String cid, String content) {
        // Posts a new comment, or a reply when cid holds a selected comment's id, with type 1.
        Tips.showWaitingTips(this);
        JSONObject data = new JSONObject();
        try {
            data.put("match_id", match_id);
            data.put("cid", cid);
            data.put("type", 1);
            // Content and image are encoded with the single-argument URLEncoder.encode before
            // being put in the JSON body.
            data.put("content", URLEncoder.encode(content));
            data.put("user_id", PersonSharePreference.getUserLogInId());
            // The picture fields are sent only when a picture is attached, meaning imgData is
            // non-empty.
            if (!TextUtils.isEmpty(imgData)) {
                data.put("img", URLEncoder.encode(imgData));
                data.put("img_width", imgWidth);
                data.put("img_height", imgHeight);
            }
        } catch (Exception e) {
        }
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.MSG_ADD_COMMENT);
        task.initPOST(data, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                String msg = "发布成功";
                try {
                    // Clears the attached picture before reloading, so the next post starts
                    // without it.
                    imgData = "";
                    imgWidth = 0;
                    imgHeight = 0;
                    // Reloads from page 1 and replaces list, so the new comment shows in the
                    // server's order.
                    pageNO = 1;
                    getDetailListTask();

                    // The server's msg replaces the default success text; if parsing fails the
                    // default stays.
                    msg = new JSONObject(data).getString("msg");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                SoftKeyboardUtil.hidenInputMethod(ScroeDetailCommentsActivity.this);

                replyEdit.setText("");
                Tips.showTips(ScroeDetailCommentsActivity.this, msg);
                Tips.hiddenWaitingTips(ScroeDetailCommentsActivity.this);
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(ScroeDetailCommentsActivity.this);
                Tips.showTips(ScroeDetailCommentsActivity.this, error.getMessage());
            }
        });
    }


    //重新获赛评论
    private void getDetailListTask() {
        // Same request as getDetailTask, but it replaces list with the returned page rather than
        // appending. It is used after posting a reply.
        Tips.showWaitingTips(this);
        JSONObject data = new JSONObject();
        try {
            data.put("match_id", match_id);
            data.put("page", pageNO);
            data.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(ScroeDetailCommentsActivity.this, AppIntefaceUrlConfig.MSG_GET_COMMENTBYGSMID);
        task.initPOST(data, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    JSONObject obj = new JSONObject(data);
                    ObjectMapper mapper = new ObjectMapper();
                    ArrayList<ADetailListBean> beans = new ArrayList<ADetailListBean>();

                    beans = mapper.readValue(obj.getString("comment"), new TypeReference<ArrayList<ADetailListBean>>() {
                    });
                    replyCount = obj.getInt("comment_count");
                    headview.setReplyCount(replyCount);

                    // A reload that returns fewer than 10 comments turns paging off. With 10 or
                    // more, isCanLoading keeps its current value and is not turned back on here.
                    if (beans.size() < 10) {
                        isCanLoading = false;
                    }
                    isFirstLoading = false;
                    // Replaces list rather than appending, because pageNO has been reset to 1.
                    list.clear();
                    list.addAll(beans);
                    adapter.setData(list);
                    // Broadcasts the new total comment count as a string to other EventBus
                    // subscribers.
                    EventBus.getDefault().post(new ScoreCommentEventBean(Integer.toString(replyCount)));
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(ScroeDetailCommentsActivity.this, "数据加载失败");
                }
                Tips.hiddenWaitingTips(ScroeDetailCommentsActivity.this);
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(ScroeDetailCommentsActivity.this, error.getMessage());
                Tips.hiddenWaitingTips(ScroeDetailCommentsActivity.this);
            }
        });
    }


    /**
     * Flips the follow state using the head view's is_focus. The icon, flag and toast change at
     * once, without waiting for the server's answer.
     */
    private void favMatch() {
        if (headview.is_focus == 1) {//进来时头布局返回是否关注
            FocusMatch(2, 2, match_id);
            headview.is_focus = 0;
            Toast.makeText(this, "取消关注", Toast.LENGTH_SHORT).show();
            attImg.setImageResource(R.drawable.xin_2x);
        } else {
            FocusMatch(2, 1, match_id);
            headview.is_focus = 1;
            Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
            attImg.setImageResource(R.drawable.shoucang_dj_2x);

        }
    }

    /**
     * Posts a follow change to SCORE_INTEREST_URL. favMatch sends type 2 with method 1 to follow
     * and method 2 to unfollow. Zero or negative type and method values, and an empty match_id,
     * are left out of the body.
     */
    private void FocusMatch(int type, int method, String match_id) {

        JSONObject obj = new JSONObject();
        try {
            if (type > 0)
                obj.put("type", type);
            if (method > 0)
                obj.put("method", method);
            if (!TextUtils.isEmpty(match_id))
                obj.put("match_id", match_id);

            String user_id = PersonSharePreference.getUserLogInId();
            obj.put("user_id", user_id);
            String pushTimeText = PersonSharePreference.getPushTimeText();

            // Converts the saved push duration into days: "1天" is 1, "3天" is 3, "1周" is 7 and
            // "1个月" is 30. "永久" and any text not listed give -1, and an empty setting omits
            // expires.
            int expires = -1;
            if ("1天".equals(pushTimeText)) {
                expires = 1;
            } else if ("3天".equals(pushTimeText)) {
                expires = 3;
            } else if ("1周".equals(pushTimeText)) {
                expires = 7;
            } else if ("1个月".equals(pushTimeText)) {
                expires = 30;
            } else if ("永久".equals(pushTimeText)) {
                expires = -1;
            }
            if (!TextUtils.isEmpty(pushTimeText))
                obj.put("expires", expires);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The response is parsed but does not change the screen; a failure is only printed.
        VolleyTask task = new VolleyTask(ScroeDetailCommentsActivity.this, AppIntefaceUrlConfig.SCORE_INTEREST_URL);
        task.initPOST(obj, true, new DataTaskListener() {

            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    BaseBean baseBean = mapper.readValue(data, BaseBean.class);
                    baseBean.getMsg_code().equals("9004");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
            }
        });
    }


    /**
     * Handles a row tap. msg.what indexes list and becomes bean. When arg1 is 99, msg.obj is the
     * anchor view and the long-press menu is toggled there. The tapped row's selection is then
     * toggled and every other row is unselected.
     */
    private void handlerLogic(Message msg) {
        bean = list.get(msg.what);
        if (msg.arg1 == 99) {
            View view = (View) msg.obj;
            if (myPopWindowMenu.isShowing()) {
                myPopWindowMenu.dismiss();
            } else {
                myPopWindowMenu.show(view);
            }
        }

        // Read before the loop clears all flags, so tapping an already selected row deselects it.
        boolean flag = bean.isCheck();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(false);
        }
        bean.setCheck(!flag);

        adapter.notifyDataSetChanged();

        // citeID follows the selection: the selected comment's id, or empty when the tap
        // deselected it.
        if (bean.isCheck()) {
            citeID = bean.getId();
        } else {
            citeID = "";
        }
    }


    //添加到黑名单
    private void addBlackListTask(String blackID) {
        // Adds the comment's author to the user's blacklist, with uid1 as the user and uid2 as the
        // target. When the response cannot be parsed, the tip shows the default "失败".
        Tips.showWaitingTips(this);
        JSONObject data = new JSONObject();
        try {
            data.put("uid1", PersonSharePreference.getUserLogInId());
            data.put("uid2", blackID);
        } catch (Exception e) {
        }
        VolleyTask task = new VolleyTask(ScroeDetailCommentsActivity.this,
                AppIntefaceUrlConfig.MSG_ADD_BLACK_LIST);
        task.initPOST(data, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                String msg = "失败";
                try {
                    msg = new JSONObject(data).getString("msg");
                } catch (Exception e) {
                }

                Tips.showTips(ScroeDetailCommentsActivity.this, msg);
                Tips.hiddenWaitingTips(ScroeDetailCommentsActivity.this);
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(ScroeDetailCommentsActivity.this);
                Tips.showTips(ScroeDetailCommentsActivity.this, error.getMessage());
            }
        });
    }

    /**
     * Posts the current user and the target user to the CIRCLE_alert_addBlackDisable endpoint and
     * shows the server's msg.
     */
    private void Feng(String user_id2) {
        Tips.showWaitingTips(this);
        JSONObject data = new JSONObject();
        try {
            data.put("uid1", PersonSharePreference.getUserLogInId());
            data.put("uid2", user_id2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(ScroeDetailCommentsActivity.this, AppIntefaceUrlConfig.CIRCLE_alert_addBlackDisable);
        task.initPOST(data, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    String msg = json.optString("msg");
                    Tips.showTips(ScroeDetailCommentsActivity.this, msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Tips.hiddenWaitingTips(ScroeDetailCommentsActivity.this);
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(ScroeDetailCommentsActivity.this);
                Tips.showTips(ScroeDetailCommentsActivity.this, error.getMessage());
            }
        });
    }

    //顶 删除
    private void addPraise(String commentID, final int isDelete, final ADetailListBean bean) {
        // Deletes a comment when isDelete is 1; otherwise toggles its pin state. Both go to the
        // same MSG_ADD_PRAISE endpoint.
        Tips.showWaitingTips(this);
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("comment_id", commentID);
            data.put("is_delete", isDelete);
            // Pinning: a stop of empty or "0" sends is_top "1", and any other stop sends "2".
            if (isDelete != 1) {//判断是置顶
                String stop = bean.getStop();
                String is_top;
                if (TextUtils.isEmpty(stop) || stop.equals("0")) {
                    is_top = "1";
                } else {
                    is_top = "2";
                }
                data.put("is_top", is_top);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(ScroeDetailCommentsActivity.this, AppIntefaceUrlConfig.MSG_ADD_PRAISE);
        task.initPOST(data, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    // Only status "1" counts as success; any other status shows "失败". A parse
                    // error shows no tip, but the waiting tip is still hidden below.
                    if (object.getString("status").equals("1")) {//成功
                        if (isDelete != 1) {
                            // Flips the local pin flag so the row redraws without a reload: "1"
                            // becomes "0", and anything else becomes "1". A delete does not remove
                            // the row here.
                            if (bean.getStop().equals("1")) {
                                bean.setStop("0");
                            } else {
                                bean.setStop("1");
                            }
                            adapter.notifyDataSetChanged();
                        }
                        Tips.showTips(ScroeDetailCommentsActivity.this, "成功");
                    } else {
                        Tips.showTips(ScroeDetailCommentsActivity.this, "失败");
                    }
                } catch (Exception e) {

                }
                Tips.hiddenWaitingTips(ScroeDetailCommentsActivity.this);

            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(ScroeDetailCommentsActivity.this);
                Tips.showTips(ScroeDetailCommentsActivity.this, error.getMessage());
            }
        });
    }


    //添加好评
    private void addSupportTask(final ADetailListBean bean) {
        // Sends a like for the given comment, with the liker's id and the comment author's id.
        Tips.showWaitingTips(this);
        JSONObject data = new JSONObject();
        try {
            data.put("good_user_id", PersonSharePreference.getUserLogInId());
            data.put("comment_id", bean.getId());
            data.put("comment_user_id", bean.getUser_id());
        } catch (Exception e) {
        }
        VolleyTask task = new VolleyTask(ScroeDetailCommentsActivity.this, AppIntefaceUrlConfig.MSG_ADD_GOODCOMMENT);
        task.initPOST(data, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                Tips.hiddenWaitingTips(ScroeDetailCommentsActivity.this);
                try {
                    JSONObject obj = new JSONObject(data);

                    adapter.notifyDataSetChanged();
                    // On status "1" the local like count goes up by one, parsed with
                    // StrUtil.toInt, so "4" becomes "5".
                    if (obj.getString("status").equals("1")) {
                        bean.setGood_count((StrUtil.toInt(bean.getGood_count()) + 1) + "");
                    }

                    Tips.showTips(ScroeDetailCommentsActivity.this, obj.getString("msg"));
                } catch (Exception e) {
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(ScroeDetailCommentsActivity.this);
                Tips.showTips(ScroeDetailCommentsActivity.this, "赞失败");
            }
        });
    }

    /**
     * Requests share data for this match and opens the share screen with the returned link, title,
     * summary and image.
     */
    private void getShareTask() {
        Tips.showWaitingTips(this);
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("id", match_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(ScroeDetailCommentsActivity.this, AppIntefaceUrlConfig.MSG_SHARE);
        task.initPOST(data, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    // share, title, summary and images must all be present in the response; a
                    // missing key skips opening the share screen.
                    ShareDataBean shareBean = new ShareDataBean();
                    shareBean.setShare_http_url(object.getString("share"));
                    shareBean.setShare_title(object.getString("title"));
                    shareBean.setShare_text(object.getString("summary"));
                    shareBean.setShare_image_url(object.getString("images"));
                    ShareActivity.show(ScroeDetailCommentsActivity.this, shareBean, match_id, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Tips.hiddenWaitingTips(ScroeDetailCommentsActivity.this);
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(ScroeDetailCommentsActivity.this);
            }
        });
    }


    /**
     * Offers camera or gallery for the picture attachment. Request codes 1 and 2 are the ones
     * onActivityResult checks.
     */
    private void photoChoose() {
        // The dialog is built once and reused; the isShowing check keeps repeated taps from
        // stacking it.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(ScroeDetailCommentsActivity.this).setItems(new String[]{"相机", "相册"},
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SoftKeyboardUtil.hidenInputMethod(ScroeDetailCommentsActivity.this);
                            // The camera writes full size to sdcardTempFile through a FileProvider
                            // URI; the gallery returns a content Uri in the result Intent.
                            if (which == 0) {//相机
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider7.getUriForFile(ScroeDetailCommentsActivity.this, sdcardTempFile));
                                startActivityForResult(intent, 1);
                            } else {//相册
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");
                                startActivityForResult(intent, 2);
                            }
                        }
                    }).create();
        }
        if (!dialog.isShowing())
            dialog.show();
    }


    /**
     * Clicks on the reply box, send button, follow icon, popup entries and picture all need a
     * login; after a successful login the click is replayed.
     */
    @Override
    public void onClick(final View v) {
        if (!PersonSharePreference.isLogInState(ScroeDetailCommentsActivity.this)) {
            LoginActivity.show(ScroeDetailCommentsActivity.this, new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    onClickLogic(v);
                }

                @Override
                public void onFail() {

                }
            });
        } else {
            onClickLogic(v);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both picture branches shrink the bitmap with Tools.comp and store its final size and
        // Base64 text, which addReplyTask then sends. Any error leaves the previous picture state
        // as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {//相机
            try {
                // Reads the file the camera wrote to, since EXTRA_OUTPUT sends the image there
                // rather than into the result Intent.
                Bitmap bitmap = BitmapFactory.decodeFile(sdcardTempFile.getAbsolutePath());
                bitmap = Tools.comp(bitmap);
                image.setImageBitmap(bitmap);
                imgWidth = bitmap.getWidth();
                imgHeight = bitmap.getHeight();
                imgData = Tools.bitmapToBase64(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {//相册
            Uri uri = data.getData();
            ContentResolver cr = getContentResolver();
            // The try-with-resources block closes the gallery stream once it has been decoded.
            try (InputStream in = cr.openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                bitmap = Tools.comp(bitmap);
                image.setImageBitmap(bitmap);
                imgWidth = bitmap.getWidth();
                imgHeight = bitmap.getHeight();
                imgData = Tools.bitmapToBase64(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == AppConfig.retCod_PeopleMian || requestCode == AppConfig.retCod_TeamMian) {
            // A result from the people or team screens only redraws the list; any exception is
            // ignored.
            try {
                Bundle bundle = data.getExtras();
                AContentBean b = (AContentBean) bundle.getSerializable("data");
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        } else if (requestCode == 339) {//删除图片
            // Result code 339: when the image screen reports a delete, the attachment is cleared
            // and the placeholder icon is shown.
            boolean isDelete = data.getExtras().getBoolean("isDelete");
            if (isDelete) {
                imgData = "";
                imgWidth = 0;
                imgHeight = 0;
                image.setImageResource(R.drawable.default_icon);
            }
        } else if (requestCode == 805) {//添加成功
            // Result code 805: when the reply screen reports a posted reply, page 1 is reloaded so
            // the new comment appears.
            boolean isReply = data.getExtras().getBoolean("isReply");
            if (isReply) {
                pageNO = 1;
                getDetailListTask();
                SoftKeyboardUtil.hidenInputMethod(ScroeDetailCommentsActivity.this);
            }
        }
    }

    /**
     * Sends each clicked view to its action; it runs only after the login check in onClick.
     */
    private void onClickLogic(View v) {
        // While replyEdit is non-focusable, tapping it opens the full reply screen for this match.
        if (v == replyEdit) {
            ScroeDetailviAReplyActivity.show(ScroeDetailCommentsActivity.this, match_id);
        } else if (v == abortLayout) {
            // Sends the typed text as a reply to citeID, or as a new comment when citeID is empty.
            // The click listener is attached again so the box can open the reply screen later.
            if (replyEdit.getText().toString().length() > 0) {
                addReplyTask(citeID, replyEdit.getText().toString());
                replyEdit.setOnClickListener(this);
            } else {
                Tips.showTips(ScroeDetailCommentsActivity.this, "请输入评论内容！");
            }
        } else if (v == attImg) {
            // 添加关注
            favMatch();
        } else if (v == attaText) {
            ADetailListBean bean = list.get(popIndex - 1);
            ScroeDetailviAReplyActivity.show(ScroeDetailCommentsActivity.this, bean, match_id);
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } else if (v == replyLayout) {
            // Switches to inline reply: the click listener is removed and the box is made
            // focusable, so typing stays on this screen with the selected comment as citeID.
            replyEdit.setOnClickListener(null);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setCheck(false);
            }
            ADetailListBean bean = list.get(popIndex - 1);
            bean.setCheck(true);

            popupWindow.dismiss();

            if (bean.isCheck()) {
                citeID = bean.getId();
            } else {
                citeID = "";
            }

            replyEdit.setFocusable(true);
            replyEdit.setFocusableInTouchMode(true);
            replyEdit.requestFocus();
            replyEdit.requestFocusFromTouch();
            SoftKeyboardUtil.showInputMethod(replyEdit);
        } else if (v == praiseLayout) {
            // 添加赞
            addSupportTask(list.get(popIndex - 1));
        } else if (v == image) {
            // With no picture attached the source chooser opens; otherwise the attached picture
            // opens in the viewer, which can report a delete through result code 339.
            if (TextUtils.isEmpty(imgData)) {
                photoChoose();
            } else {
                ShowImageActivity.show(ScroeDetailCommentsActivity.this, imgData);
            }
        }
    }

    /**
     * Empty subscriber; it gives this activity a String event method for the EventBus
     * registration.
     */
    public void onEvent(final String event) {
    }

    /**
     * Page timing for the analytics SDK: onPageStart and onResume here, paired with onPageEnd and
     * onPause in onPause, both keyed by the class's simple name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setupViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The first Back press closes the row popup if it is open, and only a later press leaves the
     * screen. Repeat events from a held key are passed on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A touch that no child view consumes closes the row popup and is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        return super.onTouchEvent(event);
    }


    /**
     * Callback from the long-press menu with the clicked item's id. It is gated by login like
     * onClick, and after a successful login an alert is shown before the item runs.
     */
    @Override
    public void onlayoutClick(final int v_id) {
        if (!PersonSharePreference.isLogInState(ScroeDetailCommentsActivity.this)) {
            LoginActivity.show(ScroeDetailCommentsActivity.this, new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    Tips.showAlert(ScroeDetailCommentsActivity.this, "putong");
                    menuClick(v_id);
                }

                @Override
                public void onFail() {

                }
            });
        } else {
            menuClick(v_id);
        }
    }


    /**
     * Runs a long-press menu item against bean, the comment last picked in handlerLogic. Pin,
     * delete, blacklist and the last item each ask for confirmation first.
     */
    public void menuClick(int id) {


        switch (id) {
            case R.id.reply_layout://回复
                // Same inline-reply switch as the old popup's reply entry, but applied to bean
                // rather than a row picked by popIndex.
                replyEdit.setOnClickListener(null);
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }

                // The only row left selected is bean, so citeID is always set to its id here.
                bean.setCheck(true);
                myPopWindowMenu.dismiss();//点击菜单项之后调用dismiss()取消掉这个PopupWindow

                if (bean.isCheck()) {
                    citeID = bean.getId();
                } else {
                    citeID = "";
                }

                replyEdit.setFocusable(true);
                replyEdit.setFocusableInTouchMode(true);
                replyEdit.requestFocus();
                replyEdit.requestFocusFromTouch();
                SoftKeyboardUtil.showInputMethod(replyEdit);
                break;


            case R.id.ll_ta://回复别人
                ScroeDetailviAReplyActivity.show(ScroeDetailCommentsActivity.this, bean, match_id);
                if (myPopWindowMenu.isShowing()) {
                    myPopWindowMenu.dismiss();//点击菜单项之后调用dismiss()取消掉这个PopupWindow
                }
                break;
            case R.id.praise_layout://点赞
                addSupportTask(bean);
                break;

            case R.id.praise_ding://顶
                // The dialog text follows the current pin state: empty or "0" asks to pin, and
                // anything else asks to unpin.
                String s_stop = bean.getStop();
                String s_mes_ding;
                if (TextUtils.isEmpty(s_stop) || s_stop.equals("0")) {
                    s_mes_ding = "您确定要顶吗？";
                } else {
                    s_mes_ding = "您确定取消顶吗？";
                }

                AlertDialog.Builder build = new AlertDialog.Builder(this);
                build.setTitle("提示").setMessage(s_mes_ding).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // isDelete 0 makes addPraise toggle the pin state.
                        addPraise(bean.getId(), 0, bean);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.praise_del://删除
                AlertDialog.Builder build2 = new AlertDialog.Builder(this);
                build2.setTitle("提示").setMessage("您确定要删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // isDelete 1 makes addPraise send a delete request.
                        addPraise(bean.getId(), 1, bean);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.praise_hei://黑名单
                AlertDialog.Builder build1 = new AlertDialog.Builder(this);
                build1.setTitle("提示").setMessage("您确定把他加入黑名单吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        addBlackListTask(bean.getUser_id());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.praise_feng://封停

                bean.getStop();
                String s_mes_ding1;
                s_mes_ding1 = "您确定要封停此人吗？";
                AlertDialog.Builder build3 = new AlertDialog.Builder(this);
                build3.setTitle("提示").setMessage(s_mes_ding1).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        Feng(bean.getUser_id());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
        }
    }

    /**
     * Shows the cached banner for slot 8 from CacheDB. It is visible only when the app-wide slot 8
     * flag is unset or true and the cached show field is "1"; otherwise it stays as laid out or is
     * hidden.
     */
    private void initAdvertising() {
        rl_advertising = (RelativeLayout) findViewById(R.id.rl_advertising);
        iv_advertising = (ImageView) findViewById(R.id.iv_advertising);
        iv_adv_close = (ImageView) findViewById(R.id.iv_adv_close);
        iv_adv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //广告关闭后将值改为false
                AppMain.getApp().getGuanggao_show().put(8, false);
                rl_advertising.setVisibility(View.GONE);
            }
        });
        //展示广告数据
        cacheDb = new CacheDB(ScroeDetailCommentsActivity.this);
        // Cached banner for slot 8; null means nothing is cached, and the layout's visibility is
        // then left unchanged.
        final BanBean banBean = cacheDb.getBanByID("8");
        // A null flag counts as "not closed", so a banner shows until the user taps close, which
        // stores false for slot 8 for the rest of the app.
        if (banBean != null && (AppMain.getApp().getGuanggao_show().get(8) == null || AppMain.getApp().getGuanggao_show().get(8))) {
            // Only a show value of exactly "1" shows the banner; an empty value or any other value
            // hides it.
            if (TextUtils.isEmpty(banBean.getShow()) || !banBean.getShow().equals("1")) {
                rl_advertising.setVisibility(View.GONE);
            } else {
                rl_advertising.setVisibility(View.VISIBLE);
                String img_url = banBean.getImage();
                GlideImageUtil.getInstance().glideLoadImage(ScroeDetailCommentsActivity.this, img_url, iv_advertising, R.drawable.guangao);
                iv_advertising.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String json = banBean.getHref();
                        ClutterFunction.pageShow(ScroeDetailCommentsActivity.this, json, banBean.getTitle(), 0, "");
                    }
                });
            }
        }
        // The database is closed here, after the banner has been read; the click listener keeps
        // its own reference to banBean.
        cacheDb.closeDB();
    }

    /**
     * Opened and closed within initAdvertising.
     */
    CacheDB cacheDb;
    private ImageView iv_adv_close;//广告关闭的×
    private ImageView iv_advertising;//广告图片
    private RelativeLayout rl_advertising;//广告隐藏样式
    //广告数据
    Handler bannerHandler = new Handler() {
        // Receives the BannerBean fetched by ClutterFunction.getTopBanner for slot 8. A null data
        // object leaves the banner as it is, and any cast or view error is caught and printed.
        public void handleMessage(Message msg) {
            try {
                BannerBean bean = (BannerBean) msg.obj;
                final BanBean banBean = bean.getData();
                if (banBean == null) return;
                //0 不显示, 1 显示
                if (!TextUtils.isEmpty(banBean.getShow()) && banBean.getShow().equals("1")) {
                    // Same display rule as the cached path: "1" shows the image and makes it open
                    // the banner's href; any other value hides the banner.
                    rl_advertising.setVisibility(View.VISIBLE);
                    String img_url = banBean.getImage();
                    GlideImageUtil.getInstance().glideLoadImage(ScroeDetailCommentsActivity.this, img_url, iv_advertising, R.drawable.guangao);
                    iv_advertising.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String json = banBean.getHref();
                            ClutterFunction.pageShow(ScroeDetailCommentsActivity.this, json, banBean.getTitle(), 0, "");
                        }
                    });
                } else {
                    rl_advertising.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
