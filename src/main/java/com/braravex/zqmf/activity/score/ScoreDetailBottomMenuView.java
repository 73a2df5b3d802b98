/*
 * A bottom action bar for the match detail screen. It inflates score_detail_bottom_menu and sends
 * its buttons to customer chat, the rank list, member, follow, interaction and game screens.
 * Callers pass match data through setData, which stores it and runs setBottomMenu to set
 * visibility and the follow icon; later clicks read those same fields, so setData has to come
 * first. getTrainData posts for a match's item list, splits the reply into typed entries and raw
 * JSON rows, and ShowTrainNew either opens a bottom dialog holding a RecyclerView or, on a
 * refresh, feeds the existing adapter. Following a match posts to the interest endpoint and copies
 * the icon state to ScoreDetailActivity3's live chat bar.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.CommonWebViewActivity;
import com.braravex.zqmf.activity.GameWebViewActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;
import com.braravex.zqmf.activity.hall.HallSelectorCallBack;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.market.CubeMemberActivity;
import com.braravex.zqmf.activity.market.HomeRankListActivity;
import com.braravex.zqmf.activity.market.MyNewInteractActivity;
import com.braravex.zqmf.activity.mine.MemberClickDialog;
import com.braravex.zqmf.activity.score.adapter.TrainOpenAdapter;
import com.braravex.zqmf.activity.score.bean.TrainListBean;
import com.braravex.zqmf.activity.score.view.SpacesItemDecoration;
import com.braravex.zqmf.activity.train.TrainClickListener;
import com.braravex.zqmf.adapter.DialogIndexAdapter;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.bean.MatchJinghuaBean;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.bean.ProDialogBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.AdLogUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.db.DataResourceTools;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.BoxReleaseDailog;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.braravex.zqmf.views.MyShoopdailog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HallSeleotrCallBack so a selector can call onSeleotrCallBack, and removes itself from
 * HallSelectorCallBack's observers in onDetachedFromWindow.
 */
public class ScoreDetailBottomMenuView extends LinearLayout implements View.OnClickListener, HallSelectorCallBack.HallSeleotrCallBack {

    private LinearLayout rl_share_auto, iv_fabu_auto, ll_share_zhuanq, ll_match_focus, ll_score_detail_voice;
    private TextView tv_comment_number;

    private TextView tv_new_notice;
    /**
     * Set only by setData, so it is null until then; it is used to launch activities, load
     * animations, show tips and build dialogs.
     */
    private Activity mActivity;
    /**
     * The constructor's context. Several calls cast it to Activity (Tips, GameWebViewActivity), so
     * the view has to be created with an Activity context.
     */
    private Context mContext;

    /**
     * Match data read by setBottomMenu, the click handlers and the follow logic; FocusMatch's
     * success callback flips its is_focus flag in place.
     */
    private MatchBaseBean baseBean;
    /**
     * Filled only by the MatchBaseAllBean overload of setData. Both dialogs read the league id and
     * fee from its getData(), so that overload must have been used before a dialog opens.
     */
    private MatchBaseAllBean baseAllBean;

    private String mStatus;
    private String mMatchID;
    private String mLottery_id;
    private String is_mf;
    private String minute;

    private MyViewOnClickLinstener myViewOnClickLinstener;
    private ImageView iv_share_zhuanq,ivService;

    private ImageView iv_match_focus, iv_voice;
    private LoginNewAccountdailog createdialog;
    private LinearLayout score_licai;

    private BoxReleaseDailog boxreleaseDailog;

    AnimationDrawable animationDrawable = null;


    /**
     * Both constructors save the context before initview, because initview inflates with mContext.
     */
    public ScoreDetailBottomMenuView(Context context) {
        super(context);
        mContext = context;
        initview();
    }

    public ScoreDetailBottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initview();

    }


    public interface MyViewOnClickLinstener {
        void onClick(int i);
    }

    public void setMyViewOnClickLinstener(MyViewOnClickLinstener myViewOnClickLinstener) {
        this.myViewOnClickLinstener = myViewOnClickLinstener;
    }


    /**
     * Inflates the layout with this view as its root, so the children are attached directly and
     * findViewById on this finds them; the returned view is this same object.
     */
    private void initview() {


        View view = LayoutInflater.from(mContext).inflate(R.layout.score_detail_bottom_menu, this);

        rl_share_auto = (LinearLayout) findViewById(R.id.rl_share_auto);
        tv_comment_number = (TextView) findViewById(R.id.tv_comment_number);
        iv_fabu_auto = (LinearLayout) findViewById(R.id.iv_fabu_auto);
        tv_new_notice = (TextView) findViewById(R.id.tv_new_notice);
        ll_share_zhuanq = (LinearLayout) findViewById(R.id.ll_share_zhuanq);

        score_licai = (LinearLayout) findViewById(R.id.iv_share_licai);
        adv_view = (AdvertView) findViewById(R.id.adv_view);
        iv_voice = (ImageView) findViewById(R.id.iv_voice);
        ll_score_detail_voice = (LinearLayout) findViewById(R.id.ll_score_detail_voice);
        ivService = (ImageView) findViewById(R.id.ivService);
        ll_score_detail_voice.setOnClickListener(this);
        iv_fabu_auto.setOnClickListener(this);
        score_licai.setOnClickListener(this);
        rl_share_auto.setOnClickListener(this);
        ll_share_zhuanq.setOnClickListener(this);
        ivService.setOnClickListener(this);


        iv_share_zhuanq = (ImageView) view.findViewById(R.id.iv_share_zhuanq);

        ll_match_focus = (LinearLayout) findViewById(R.id.ll_match_focus);
        iv_match_focus = (ImageView) findViewById(R.id.iv_match_focus);
        ll_match_focus.setOnClickListener(this);
        // The adapter is created once here and reused by every ShowTrain dialog, so its list is
        // replaced on each show rather than rebuilt.
        trainOpenAdapter = new TrainOpenAdapter(mContext, 1);
    }

    /**
     * The icon URL from DataResourceTools is loaded only when the button is shown; hiding it just
     * sets GONE and leaves the image as it was.
     */
    public void ivServiceIsShow(boolean isShow) {
        if (isShow) {
            GlideImageUtil.getInstance().
                    glideLoadImage(mContext,
                            DataResourceTools.getInst().getFiexdBean().getNew_customer_icon().getIcon(), ivService, R.drawable.ic_home_customer_services);
        }
        ivService.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Does nothing when baseBean is null, which is the case before setData. The icon switches at
     * once, while baseBean's is_focus flips only after the server confirms in FocusMatch.
     */
    private void favMatch() {

        if (baseBean != null) {
            if (baseBean.getIs_focus() == 1) {
                // 已关注，触发取消关注
                FocusMatch(2, 2, baseBean.get_id());
                // Method 2 asks the server to unfollow and 1 to follow; the live chat bar gets the
                // same codes that setAttImg takes, 1 for followed and 2 for not.
                iv_match_focus.setImageResource(R.drawable.match_un_focus);
                /*同步显示liveChatView中的关注状态*/
                if (mActivity instanceof ScoreDetailActivity3
                        && ((ScoreDetailActivity3) mActivity).mLiveChatBottomView != null) {
                    ((ScoreDetailActivity3) mActivity).mLiveChatBottomView.setAttImg(2);
                }
            } else {
                // 未关注，触发关注
                FocusMatch(2, 1, baseBean.get_id());
                iv_match_focus.setImageResource(R.drawable.match_focus);
                /*同步显示liveChatView中的关注状态*/
                if (mActivity instanceof ScoreDetailActivity3
                        && ((ScoreDetailActivity3) mActivity).mLiveChatBottomView != null) {
                    ((ScoreDetailActivity3) mActivity).mLiveChatBottomView.setAttImg(1);
                }

            }
        }

    }


    /**
     * Any type other than 1 shows the unfollowed icon.
     */
    public void setAttImg(int type) {
        iv_match_focus.setImageResource(type == 1 ? R.drawable.match_focus : R.drawable.match_un_focus);
    }

    /**
     * 1.关注比赛
     */
    private void FocusMatch(int type, final int method, String match_id) {
        // type and method are added only when positive and match_id only when non-empty, so a zero
        // or empty argument leaves its key out of the request.
        JSONObject j = new JSONObject();

        try {
            if (type > 0) {
                j.put("type", type);
            }
            if (method > 0) {
                j.put("method", method);
            }
            if (!TextUtils.isEmpty(match_id)) {
                j.put("match_id", match_id);
            }
            j.put("user_id", PersonSharePreference.getUserLogInId());
            String pushTime = PersonSharePreference.getPushTimeText();
            // Maps the stored push-time label to a day count, for example "3天" gives 3 and "1个月"
            // gives 30. "永久" and any label not listed keep -1.
            int expires = -1;
            if ("1天".equals(pushTime)) {
                expires = 1;
            } else if ("3天".equals(pushTime)) {
                expires = 3;
            } else if ("1周".equals(pushTime)) {
                expires = 7;
            } else if ("1个月".equals(pushTime)) {
                expires = 30;
            } else if ("永久".equals(pushTime)) {
                expires = -1;
            }
            // expires is sent only when a label is stored; an empty label leaves the key out
            // rather than sending -1.
            if (!TextUtils.isEmpty(pushTime)) {
                j.put("expires", expires);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        VolleyTask volley = new VolleyTask(mContext, AppIntefaceUrlConfig.SCORE_INTEREST_URL);
        volley.initPOST(j, true, new DataTaskListener() {

            @Override
            public void success(String e) {


                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // A reply that does not parse, or one with a null msg code, ends in the catch
                    // below, so no tip appears and the focus flag stays as it was.
                    BaseBean bean = mapper.readValue(e, BaseBean.class);
                    String msg = bean.getMsg_code();

                    if (msg.equals("9004")) { // 9004=关注ID成功
                        if (method == 1) {
                            Tips.showTips((Activity) mContext, "已关注成功");
                        } else {
                            Tips.showTips((Activity) mContext, "已取消关注");
                        }

                        // Flips the current flag instead of setting it from method, so the flag
                        // follows the icon only while both began in step.
                        if (baseBean.getIs_focus() == 1) {
                            baseBean.setIs_focus(0);
                        } else {
                            baseBean.setIs_focus(1);
                        }

                    } else {
                        if (method == 1) {
                            Tips.showTips((Activity) mContext, "关注失败");
                        } else {
                            Tips.showTips((Activity) mContext, "取消关注失败");
                        }

                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }


            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Stores the match fields and refreshes the bar. This overload leaves baseAllBean untouched,
     * so the dialog code keeps whatever value an earlier call set.
     */
    public void setData(Activity activity, MatchBaseBean baseBean, String status, String mMatchID, String mLottery_id, String is_mf) {
        this.mActivity = activity;
        this.mStatus = status;
        this.baseBean = baseBean;
        this.mMatchID = mMatchID;
        this.mLottery_id = mLottery_id;
        this.is_mf = is_mf;
        setBottomMenu();
    }

    private AdvertView adv_view;

    /**
     * Unwraps getData() into baseBean and also keeps the wrapper, which the item dialogs need for
     * the fee and league id.
     */
    public void setData(Activity activity, MatchBaseAllBean baseBean, String status, String mMatchID, String mLottery_id, String is_mf) {
        this.mActivity = activity;
        this.mStatus = status;
        this.baseBean = baseBean.getData();
        this.baseAllBean = baseBean;
        this.mMatchID = mMatchID;
        this.mLottery_id = mLottery_id;
        this.is_mf = is_mf;
        setBottomMenu();
    }

    /**
     * Chains two shakes on the interaction icon: the second starts when the first ends, and
     * setFillAfter keeps each end pose. It loads through mActivity, so setData must run first.
     */
    public void setAnimation() {


        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.button_shake);
        final Animation animation2 = AnimationUtils.loadAnimation(mActivity, R.anim.button_shake1);
        animation.reset();
        animation.setFillAfter(true);
        iv_share_zhuanq.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {


            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation2.reset();
                animation2.setFillAfter(true);
                iv_share_zhuanq.startAnimation(animation2);
            }
        });


    }

    /**
     * baseBean must be set; both setData overloads call this right after assigning it. The member
     * button shows only when expert_channel has entries. The game button needs game.is_show "1"
     * and the stored Android-show flag to be anything but "0".
     */
    private void setBottomMenu() {

        if (baseBean.getExpert_channel() != null && baseBean.getExpert_channel().size() > 0) {
            score_licai.setVisibility(VISIBLE);
        } else {
            score_licai.setVisibility(GONE);
        }
        IntelligenceDetailBean.gameBean bean = baseBean.getGame();
        if (bean != null && !TextUtils.isEmpty(bean.getIs_show()) && bean.getIs_show().equals("1")
                && !"0".equals(PersonSharePreference.getAndroidShow())) {
            rl_share_auto.setVisibility(VISIBLE);
        } else {
            rl_share_auto.setVisibility(GONE);
        }
        if(baseBean.getIs_focus() ==1){
            iv_match_focus.setImageResource(R.drawable.match_focus);
        }else{
            iv_match_focus.setImageResource(R.drawable.match_un_focus);
        }




    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ivService:
                try {
                    CommonWebViewActivity.show(mActivity, "客服", DataResourceTools.getInst().getFiexdBean().getCom100_chat_link());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            //发布按钮
            case R.id.iv_fabu_auto:
                // Navigation happens only when isValidClick returns true. The same test gates
                // iv_share_licai below.
                if (Tools.isValidClick()) {
                    HomeRankListActivity.show((Activity) getContext(),mMatchID);
                }

                break;



            // Opening the member page needs a passing click check and a non-null baseBean, so taps
            // before setData do nothing.
            case R.id.iv_share_licai:
                if (!Tools.isValidClick()) {
                } else {
                    if (baseBean != null) {

                        CubeMemberActivity.show((Activity) getContext());

                    }
                }
                break;

            //关注
            case R.id.ll_match_focus:

                // A logged-out user is sent to login first, and favMatch runs from the login
                // success callback, so the follow happens without a second tap.
                if (PersonSharePreference.isLogInState(mActivity)) {
                    favMatch();
                } else {
                    LoginActivity.show(mActivity, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            favMatch();
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
                break;
            case R.id.ll_share_zhuanq://人气&互动
                MyNewInteractActivity.show(mActivity, mMatchID, true);
                break;


            // The game page opens right away when logged in, or after login succeeds. The ad log
            // below runs on every tap, even when login is later abandoned.
            case R.id.rl_share_auto:
                if (!PersonSharePreference.isLogInState(mContext)) {
                    LoginActivity.show((Activity) getContext(), new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            IntelligenceDetailBean.gameBean bean = baseBean.getGame();
                            GameWebViewActivity.show((Activity) mContext, bean.getTxt(), bean.getUrl());
                        }

                        @Override
                        public void onFail() {

                        }
                    });

                } else {

                    IntelligenceDetailBean.gameBean bean = baseBean.getGame();
                    GameWebViewActivity.show((Activity) mContext, bean.getTxt(), bean.getUrl());
                }
                AdLogUtil.getInstance().addAdLog((Activity) getContext(), "post_to_game", "", "", "");


                break;

            default:
                break;
        }
    }

    /**
     * Rows for the older ShowTrain list; its size also marks the footer position and sets the
     * index sent by the two pattern buttons.
     */
    private ArrayList<TrainListBean.traonListBean> trainListBeans = new ArrayList<>();
    /**
     * Scanned by ShowTrain for pattern "1" and "2" entries, whose labels fill the single and multi
     * buttons.
     */
    private ArrayList<TrainListBean.traonListBean> traonListBeans = new ArrayList<>();
    private TrainListBean trainListBean = null;
    private TrainOpenAdapter trainOpenAdapter;

    /**
     * One timestamp shared by list taps and both pattern buttons, so a tap on any of them can
     * block a quick tap on another.
     */
    private long last_time;
    /**
     * The last tapped row. The pay callback and onSeleotrCallBack read it later, so
     * onSeleotrCallBack needs a row to have been tapped first.
     */
    private TrainListBean.traonListBean trainlbean;
    private MyShoopdailog dialogs;

    private String patterndan, patternduo;

    private MyShoopdailog dialogBy;

    /**
     * Always passes isFlush through unchanged; RefreshTrai calls this with false to update an open
     * dialog.
     */
    public void getTrainData(String mMatchID, boolean isFlush) {

        getTrainDataNew(mMatchID, isFlush);

    }

    public void getTrainDataNew(String mMatchID, final boolean isFlush) {
        // Kept so RefreshTrai can reload the same match without the caller passing the id again.
        this.match_id = mMatchID;
        JSONObject j = new JSONObject();
        try {
            j.put("user_id", PersonSharePreference.getUserLogInId());
            j.put("match_id", mMatchID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask volley = new VolleyTask(mContext, AppIntefaceUrlConfig.MATCH_DIALOG);
        volley.initPOST(j, new DataTaskListener() {

            @Override
            public void success(String e) {

                try {


                    ObjectMapper mapper = new ObjectMapper();
                    MatchJinghuaBean bean = mapper.readValue(e, MatchJinghuaBean.class);
                    if (bean != null) {
                        TrainListBean lotteryBean = bean.getLotteryDealer();
                        List<CircleIntelligenceMsgBean> newInfoList = bean.getNewInfo();


                        // Lottery rows with no pattern_text become type 3 entries in topList, and
                        // every newInfo item becomes a type 2 entry after them. Only topList goes
                        // on to ShowTrainNew.
                        List<ProDialogBean.DialogContent> topList = new ArrayList<>();

                        List<ProDialogBean.DialogContent> bottomList = new ArrayList<>();
                        if (lotteryBean != null) {
                            List<TrainListBean.traonListBean> traonlist = lotteryBean.getData();
                            // A reply whose lotteryDealer has null data throws here and is caught
                            // below, so no dialog opens for that reply.
                            for (TrainListBean.traonListBean trainBean : traonlist) {
                                ProDialogBean.DialogContent d = new ProDialogBean.DialogContent();
                                d.popups_type = 3;
                                d.id = trainBean.getId();
                                if (!TextUtils.isEmpty(trainBean.getPattern_text())) {
                                    bottomList.add(d);
                                } else {
                                    topList.add(d);
                                }
                            }

                        }
                        if (newInfoList != null) {
                            for (CircleIntelligenceMsgBean msgBean : newInfoList) {
                                ProDialogBean.DialogContent d = new ProDialogBean.DialogContent();
                                d.popups_type = 2;
                                d.id = msgBean.getId();
                                topList.add(d);
                            }
                        }

                        // The reply is parsed a second time as plain JSON because ShowTrainNew
                        // builds its display rows from the raw arrays, not from the typed beans.
                        JSONObject json = new JSONObject(e);
                        ShowTrainNew(topList, json, isFlush);


                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
                // A network failure shows its message as a tip, while a parse failure above is
                // only logged.
                Tips.showTips(mActivity, e.getMessage());
            }
        });
    }

    /**
     * Non-null once ShowTrainNew has built a dialog; a non-flush load then updates this adapter
     * instead of opening a new dialog.
     */
    private DialogIndexAdapter indexAdapter = null;

    private String match_id;

    private void ShowTrain() {

        dialogs = new MyShoopdailog(mActivity);
        dialogs.showDialog(R.layout.train_open2_dialog, 0, 0);
        dialogs.setCanceledOnTouchOutside(true);

        Window window = dialogs.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;

        lp.y = 125;//设置y偏移（设置距离底部的距离）

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // Replaces the bar's own adv_view field with the dialog's advert view, so later use of the
        // field points into this dialog.
        adv_view = (AdvertView) dialogs.findViewById(R.id.adv_view);
        adv_view.setImageUrl(mActivity, 14, 0);
        StrUtil.hideView(adv_view);


        ImageView im_colse = (ImageView) dialogs.findViewById(R.id.im_colse);
        ListView listView_train = (ListView) dialogs.findViewById(R.id.listView_train);
        TextView tv_single = (TextView) dialogs.findViewById(R.id.tv_single);
        TextView tv_more = (TextView) dialogs.findViewById(R.id.tv_more);

        LoadingView load_ing = (LoadingView) dialogs.findViewById(R.id.loadingview);

        load_ing.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View view) {
                RefreshTrai();
            }
        });
        load_ing.setNoDataText(R.string.no_data);

        tv_single.setVisibility(GONE);
        tv_more.setVisibility(GONE);

        // The footer row sits after the data rows, so a click at position trainListBeans.size() is
        // the footer, which the item handler skips.
        View footer = View.inflate(mActivity, R.layout.train_open2_dialog_item, null);
        listView_train.addFooterView(footer);
        RelativeLayout rl_jump = (RelativeLayout) listView_train.findViewById(R.id.rl_Jump);
        TextView tv_jump = (TextView) listView_train.findViewById(R.id.tv_Jump);

        //判断发帖子是否隐藏
        if (trainListBean.getJump_square() != null) {
            // Only the value "1" shows the post row with its text; any other value hides it. When
            // jump_square is null the row keeps the visibility set in its layout.
            if (trainListBean.getJump_square().getHide().equals("1")) {
                rl_jump.setVisibility(VISIBLE);
                tv_jump.setText(trainListBean.getJump_square().getValue());
            } else {
                rl_jump.setVisibility(GONE);
            }
        }
        rl_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String url = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
                MyWebViewForumActivity.show(mActivity, url, 4, "", "", "", "1", PersonSharePreference.getUserLogInId());

            }
        });
        // With no rows, the loading view shows its no-data state, and tapping it calls
        // RefreshTrai.
        if (trainListBeans.size() < 1) {
            listView_train.setVisibility(GONE);
            load_ing.setVisibility(View.VISIBLE);
            load_ing.showNoData();
        } else {
            listView_train.setVisibility(View.VISIBLE);
            load_ing.hiddenLoadingView();
        }
        // When several entries share a pattern, the last one wins for both the stored pattern and
        // the button text.
        for (int i = 0; i < traonListBeans.size(); i++) {
            if (traonListBeans.get(i).getPattern().equals("1")) {
                patterndan = traonListBeans.get(i).getPattern();
                tv_single.setVisibility(View.VISIBLE);
                tv_single.setText(traonListBeans.get(i).getPattern_text());
            } else if (traonListBeans.get(i).getPattern().equals("2")) {
                patternduo = traonListBeans.get(i).getPattern();
                tv_more.setVisibility(View.VISIBLE);
                tv_more.setText(traonListBeans.get(i).getPattern_text());
            }
        }

        listView_train.setAdapter(trainOpenAdapter);
        // Requires baseAllBean from the MatchBaseAllBean overload of setData, which supplies the
        // fee shown by the adapter.
        trainOpenAdapter.setList(trainListBeans, baseAllBean.getData().getMofang_fee());
        listView_train.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (trainListBeans.size() == position) {
                    return;
                }
                trainlbean = trainListBeans.get(position);
                // 防止短时间内重复点击
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    // last_time is reset whether the tap passes or not, so repeated rapid taps
                    // keep pushing the window forward.
                    last_time = System.currentTimeMillis();
                } else {
                    last_time = System.currentTimeMillis();
                    return;
                }
                // A logged-out tap opens login, and on success posts a LuckDrawEventBean on the UI
                // thread instead of opening the tapped row.
                if (!PersonSharePreference.isLogInState(mActivity)) {

                    LoginActivity.show(mActivity, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {

                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new LuckDrawEventBean(4, "1"));
                                }
                            });
                        }

                        @Override
                        public void onFail() {

                        }
                    });

                } else {

                    // Opens at once when the row's super-member data holds a free entry or the
                    // stored vip_member_show flag is 1; otherwise the pay path below is used.
                    if ((trainlbean.getMgr_super() != null && (trainlbean.getMgr_super().free != null))
                            || PersonSharePreference.getIntmes("vip_member_show") == 1) {

                        // Type "2" rows go to the forum H5 page: the topic view when join_type is
                        // "4" or is_auth parses above zero, else the intro view for the row id.
                        if (trainlbean.getType() != null && trainlbean.getType().equals("2")) {

                            if (trainlbean.getJoin_type() != null && trainlbean.getJoin_type().equals("4")
                                    ||
                                    (StrUtil.isNotEmpty(trainlbean.getIs_auth()) && StrUtil.toInt(trainlbean.getIs_auth()) > 0)
                                    ) {

                                String url = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
                                MyWebViewForumActivity.show(mActivity, url, MyWebViewForumActivity.h5_type_forum_topic, "", "", "", "1", PersonSharePreference.getUserLogInId(), trainlbean.getTopic_id());
                            } else {

                                String url = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
                                MyWebViewForumActivity.show(mActivity, url, MyWebViewForumActivity.h5_type_forum_intro, "", "", trainlbean.getId(), "1", PersonSharePreference.getUserLogInId());

                            }
                            return;
                        }
                        // The index sent is position plus 2, so the first row sends "2" and the
                        // third sends "4".
                        new TrainClickListener(mActivity, trainlbean.getId(), mMatchID, baseAllBean.getData().getGsm_league_id(), (position + 2) + "", "").onClick();
                    } else {
                        // Rows without player_cost do nothing on this path. With a cost, the
                        // member pay dialog opens, and after payment the same routing as the free
                        // path runs.
                        if (trainlbean.getPlayer_cost() != null) {

                            MemberPayParamsModel params = new MemberPayParamsModel.Builder(trainlbean.getUser_id(), trainlbean.getId(), 3, trainlbean.getPlayer_cost().getC())
                                    .buildParamsBySuperMember(trainlbean.getMgr_super());
                            Tools.clickVipMember((Activity) getContext(), params, new MemberClickDialog.PayBackListener() {
                                @Override
                                public void success() {

                                    if (trainlbean.getType() != null && trainlbean.getType().equals("2")) {

                                        if (trainlbean.getJoin_type() != null && trainlbean.getJoin_type().equals("4")
                                                ||
                                                (StrUtil.isNotEmpty(trainlbean.getIs_auth()) && StrUtil.toInt(trainlbean.getIs_auth()) > 0)
                                                ) {

                                            String url = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
                                            MyWebViewForumActivity.show(mActivity, url, MyWebViewForumActivity.h5_type_forum_topic, "", "", "", "1", PersonSharePreference.getUserLogInId(), trainlbean.getTopic_id());
                                        } else {

                                            String url = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
                                            MyWebViewForumActivity.show(mActivity, url, MyWebViewForumActivity.h5_type_forum_intro, "", "", trainlbean.getId(), "1", PersonSharePreference.getUserLogInId());

                                        }
                                        return;
                                    }
                                    new TrainClickListener(mActivity, trainlbean.getId(), mMatchID, baseAllBean.getData().getGsm_league_id(), (position + 2) + "", "").onClick();
                                }
                            });
                        }
                    }
                }
            }
        });
        im_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dismiss();
            }
        });
        tv_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                } else {
                    last_time = System.currentTimeMillis();
                    return;
                }
                // The single button sends the row count plus 1, so with 3 rows it sends "4"; the
                // multi button below sends the count plus 2, which is "5".
                new TrainClickListener(mActivity, "", mMatchID, baseAllBean.getData().getGsm_league_id(), (trainListBeans.size() + 1) + "", patterndan).onClick();
            }
        });
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                } else {
                    last_time = System.currentTimeMillis();
                    return;
                }
                new TrainClickListener(mActivity, "", mMatchID, baseAllBean.getData().getGsm_league_id(), (trainListBeans.size() + 2) + "", patternduo).onClick();
            }
        });
    }

    /**
     * dataList holds the typed entries from getTrainDataNew and jsonObject the raw reply; isFlush
     * false with an adapter already built updates the adapter in place, otherwise a new dialog
     * opens.
     */
    private void ShowTrainNew(List<ProDialogBean.DialogContent> dataList,JSONObject jsonObject, final boolean isFlush) {


        // lotteryDealer items without pattern_text come first, followed by the newInfo items
        JSONArray newList = new JSONArray();
        JSONArray trainlist1 = new JSONArray();
        JSONArray trainlist2 = new JSONArray();
        JSONArray trainlist = new JSONArray();

        if (!jsonObject.isNull("lotteryDealer")) {
            JSONObject lotteryDealer = jsonObject.optJSONObject("lotteryDealer");

            if (!lotteryDealer.isNull("data")) {
                JSONArray array = lotteryDealer.optJSONArray("data");
                if (array != null) {
                    if (array.length() > 0) {
                        try {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.optJSONObject(i);
                                if (obj != null) {
                                    // A missing, null or empty pattern_text, or an entry that is
                                    // not an object, sends the row to trainlist1. Only rows with
                                    // text go to trainlist2, which does not reach the display
                                    // list.
                                    if (obj.isNull("pattern_text")) {

                                        trainlist1.put(array.optJSONObject(i));
                                    } else {
                                        if (StrUtil.isNotEmpty(obj.getString("pattern_text"))) {
                                            trainlist2.put(array.optJSONObject(i));
                                        } else {
                                            trainlist1.put(array.optJSONObject(i));
                                        }
                                    }
                                } else {
                                    trainlist1.put(array.optJSONObject(i));
                                }
                            }
                            // trainlist starts with the trainlist1 rows in the order they arrived.
                            for (int i = 0; i < trainlist1.length(); i++) {
                                trainlist.put(i, trainlist1.optJSONObject(i));
                            }
                        } catch (JSONException error) {
                            error.printStackTrace();
                        }
                    }
                }
            }
        }

        if (!jsonObject.isNull("newInfo")) {
            JSONArray cubeBottomArray = jsonObject.optJSONArray("newInfo");
            if (cubeBottomArray.length() > 0) {
                try {
                    for (int i = 0; i < cubeBottomArray.length(); i++) {
                        // newInfo rows follow straight after; for example, with 2 rows in
                        // trainlist1 and 3 newInfo items, newInfo fills indexes 2 to 4. Without
                        // lotteryDealer they start at 0.
                        trainlist.put(trainlist1.length() + i, cubeBottomArray.optJSONObject(i));
                    }
                } catch (JSONException error) {
                    error.printStackTrace();
                }
            }

        }


        // The in-place update only replaces the adapter data, and the open dialog keeps its window
        // and listeners.
        if (!isFlush && indexAdapter != null) {
            indexAdapter.setList(trainlist, 1, baseAllBean.getData().getMofang_fee());
            indexAdapter.setData(dataList);
            return;
        }
        // Each full show builds a new dialog and overwrites the dialogs field, which RefreshTrai
        // and the close button then use.
        dialogs  = new MyShoopdailog(mActivity);
        dialogs.showDialog(R.layout.train_open3_dialog, 0, 0);
        dialogs.setCanceledOnTouchOutside(true);

        Window window = dialogs.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;

        lp.y = 125;//设置y偏移（设置距离底部的距离）

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        ImageView im_colse = (ImageView) dialogs.findViewById(R.id.im_colse);
        TextView tv_menu_2 = (TextView) dialogs.findViewById(R.id.tv_menu_2);

        LoadingView load_ing = (LoadingView) dialogs.findViewById(R.id.loadingview);

        load_ing.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View view) {

                RefreshTrai();

            }
        });
        load_ing.setNoDataText(R.string.no_data);

        RecyclerView recyler_pro_dialog = (RecyclerView) dialogs.findViewById(R.id.recyler_pro_dialog);
        // The adapter gets the typed entries here and the raw rows through setList, and both lists
        // have to follow the same order for the rows to line up.
        indexAdapter = new DialogIndexAdapter(mActivity, dataList);
        recyler_pro_dialog.setLayoutManager(new LinearLayoutManager(mActivity));
        recyler_pro_dialog.addItemDecoration(new SpacesItemDecoration(10));

        indexAdapter.setList(trainlist, 1, baseAllBean.getData().getMofang_fee());
        recyler_pro_dialog.setAdapter(indexAdapter);

        im_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogs != null) {

                    dialogs.dismiss();
                }

            }
        });


    }

    /**
     * Reloads only while the dialog is visible, and passes false so the existing adapter is
     * updated rather than a second dialog opening.
     */
    public void RefreshTrai() {
        if (dialogs != null && dialogs.isShowing()) {
            getTrainData(match_id, false);
        }
    }


    /**
     * Opens the forum intro page for the row stored in trainlbean by the last list tap, not for
     * indexPos or type.
     */
    @Override
    public void onSeleotrCallBack(int indexPos, int type) {

        String url = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
        MyWebViewForumActivity.show(mActivity, url, MyWebViewForumActivity.h5_type_forum_intro, "", "", trainlbean.getId(), "1", PersonSharePreference.getUserLogInId());

    }


    /**
     * 退出，注销页面登录回调
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters so the HallSelectorCallBack singleton stops calling this view once it has
        // left the window.
        HallSelectorCallBack.getInst().removeUserLoginObserverAction(this);
    }


}
