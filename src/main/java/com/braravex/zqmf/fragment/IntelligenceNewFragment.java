/*
 * Drives a home-screen list: a header view with rank tabs sits above a pull-to-refresh list of
 * rank entries that are loaded from the server page by page. setheader fetches the header data and
 * the first recommended list, then stores the first menu's rank, wind type and bet type ids.
 * getRankList pages through the rankings using those ids and the shared page counter, either
 * appending or replacing. EventBus events from elsewhere in the app force a reload by zeroing
 * temp_time, which otherwise throttles header reloads to one per five minutes. Lifecycle callbacks
 * start and stop the header's ad loop and add to page visit counts and stay time.
 */
package com.braravex.zqmf.fragment;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.CircleHeadNewView;
import com.braravex.zqmf.activity.circle.HomeTabSelectListener;
import com.braravex.zqmf.activity.circle.adapter.HomeBoxAdapter;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.activity.mine.MinemypagenewsActivity;
import com.braravex.zqmf.bean.CircleHomeBean;
import com.braravex.zqmf.bean.CircleHomeMoreBean;
import com.braravex.zqmf.bean.HomeRankItemEntity;
import com.braravex.zqmf.bean.HomeRankMenuBean;
import com.braravex.zqmf.bean.ProDialogBean;
import com.braravex.zqmf.bean.RankItemTypeBean;
import com.braravex.zqmf.bean.eventbus.BuyVipStatusEventBean;
import com.braravex.zqmf.bean.eventbus.MyUserDataEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.net.NetworkManager;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.TimeUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.config.EnumType;
import com.braravex.zqmf.views.ChannelEditView;
import com.braravex.zqmf.views.CommonTopView2;
import com.braravex.zqmf.views.MyIndexdailog;
import com.braravex.zqmf.views.MyNewHomeDialog;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 *
 * 首页，智囊箱
 */
public class IntelligenceNewFragment extends Fragment implements ChannelEditView.onViewOnClickLinstener {


    /**
     * Set only when the no-image prompt dialog is built in initview.
     */
    private RelativeLayout promptlayout;//非wifi状态下提示图片模型

    /**
     * Single adapter bound to mBeans; restoreListAdapter puts it back after the empty placeholder
     * adapter has replaced it.
     */
    private HomeBoxAdapter newAdapter;
    private List<HomeRankItemEntity> mBeans;
    private CommonTopView2 topview;
    private ImageView right_colse_img, im_xinshou;
    private Button ensure_btn, ensure_notx;
    private Dialog noImgdialog;
    /**
     * Becomes true once the user answers or closes the non-wifi image prompt, so a rebuilt view of
     * this same fragment instance does not show it again.
     */
    private boolean promptIsColse = false;  // 图片非wifi模式提示框 是否关闭
    /**
     * Replaced with null and then with the response data on each header load; rank menu and game
     * type lists are read from it.
     */
    private CircleHomeBean.HomeBean homeBean = new CircleHomeBean.HomeBean();
    private RelativeLayout rl_warm_tips;
    private View rootView;
    private NetworkManager networkmanager;
    private TextView tv_warm_tip;
    private ListView lv;
    private PullToRefreshListView pr_listview;
    private CircleHeadNewView circleHeadView;

    private ImageView im_loding;
    private AnimationDrawable animationDrawable;
    private long pageStartTime = 0;
    /**
     * Seconds between the last show and the next hide, added to the stored stay time in
     * onHiddenChanged.
     */
    private int pageTime = 0; //停留页面时间
    /**
     * Next page to request from the rank list; reset to 1 on header reload or tab change, and
     * advanced only when a page returns items.
     */
    private int page = 1;
    private int xinshounum = 1;
    /**
     * Sum of the four stored new-message counts, written when the fragment is shown; the badge's
     * visibility is decided by StrUtil.getAppNoticeCount(5) instead.
     */
    private int tixingnum = 0;
    /**
     * Stored image-mode preference; the prompt is shown only while it is 0, and the dialog buttons
     * store 0, 1 or 2.
     */
    private int isnoimage;  // 图片非wifi模式
    /**
     * Set by the CircleIntelligenceMsgBean event after it narrows the list to pull-from-start, so
     * the next scroll state change can restore BOTH.
     */
    private boolean isSettingListViewMode = false;
    /**
     * isStartIndex and isStopIndex alternate so the header handler is started once and stopped
     * once per crossing, not on every onScroll call.
     */
    boolean isStartIndex = true;
    boolean isStopIndex = true;
    /**
     * Time of the last successful load in milliseconds; setheader skips its request while less
     * than five minutes have passed, and 0 forces a reload.
     */
    private long temp_time = 0;


    /**
     * Rank query ids sent by getRankList; they stay "0" until a header response or a tab selection
     * sets them.
     */
    private String rankId = "0";
    private String windTypeId = "0";
    private String betTypeId = "0";

    /**
     * Created in onResume only when the market dialog is due; the guide image click and
     * ProDialogBean events act on it only if it exists.
     */
    private MyIndexdailog dialog = null;
    private MyIntelligenceInterface intellinterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is matched by unregister in onDestroy, so events reach the fragment
        // for its whole lifetime, even while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view rebuilds, so the layout is inflated only once per fragment
        // instance.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.intelligencenew_fragment, null);

        }
        ViewGroup vg = (ViewGroup) rootView.getParent();
        // A kept rootView may still be attached to the old container; it must be detached before
        // it is returned or adding it again fails.
        if (vg != null) {
            vg.removeView(rootView);
        }
        // initview runs on every onCreateView, so list setup, adapter and header are rebuilt each
        // time even though rootView is reused.
        initview();
        return rootView;
    }

    private void initview() {
        pr_listview = (PullToRefreshListView) rootView.findViewById(R.id.lv_pull_refresh);
        // im_loding must be found before initHeardView, which hides it on the first-use path.
        im_loding = (ImageView) rootView.findViewById(R.id.im_loding);


        initHeardView(rootView);
        mBeans = new ArrayList<HomeRankItemEntity>();
        newAdapter = new HomeBoxAdapter(mBeans, getActivity());
        lv = pr_listview.getRefreshableView();
        // On a rebuild the same list view still holds the old header; it is stopped and removed
        // before a new one is added so headers do not stack.
        if (circleHeadView != null) {
            circleHeadView.stopLoopAd();
            circleHeadView.stopHandler();
            lv.removeHeaderView(circleHeadView);
        }
        circleHeadView = new CircleHeadNewView(getActivity());
        lv.addHeaderView(circleHeadView);
        pr_listview.setAdapter(newAdapter);
        pr_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Zeroing temp_time bypasses the five-minute throttle, so a manual pull always
                // reloads; rankId is reset to its default as well.
                temp_time = 0;
                rankId = "0";
                setheader(false);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up appends the next page for the current rank, wind and bet type ids
                // without clearing.
                getRankList(false);
            }


        });

        pr_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Restores both pull directions after the event handler narrowed the list to
                // pull-from-start for its programmatic refresh.
                if (isSettingListViewMode) {
                    pr_listview.setMode(PullToRefreshBase.Mode.BOTH);
                    isSettingListViewMode = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                //第一项总是0无论是否有header头
                if (isStartIndex && firstVisibleItem == 1 && circleHeadView != null) { //有header头
                    // Example: scrolling so position 1 is first starts the handler and flips the
                    // flags; moving past it to position 2 stops it once; coming back to 1 starts
                    // it again.
                    circleHeadView.startHandler1();
                    isStartIndex = false;
                    isStopIndex = true;
                } else if (isStopIndex && firstVisibleItem > 1 && circleHeadView != null) { //有header头
                    circleHeadView.stopHandler();
                    isStartIndex = true;
                    isStopIndex = false;
                }
            }

        });

        // 无图模式
        networkmanager = new NetworkManager();
        isnoimage = PersonSharePreference.isNoimage();
        // The prompt appears only when connected, not on wifi, no image mode has been stored yet
        // (0) and it was not already answered in this fragment instance.
        if (!promptIsColse && NetworkManager.networkIsConnected() && !networkmanager.isWIFI() && isnoimage == 0) {

            // A dialog left from an earlier view rebuild is dismissed before a new one replaces
            // the reference.
            if (noImgdialog != null) {
                noImgdialog.dismiss();
            }
            noImgdialog = new Dialog(getActivity(), R.style.MyDialog);
            noImgdialog.setContentView(R.layout.recom_dialog);
            noImgdialog.show();

            promptlayout = (RelativeLayout) noImgdialog.findViewById(R.id.prompt_layout);
            right_colse_img = (ImageView) noImgdialog.findViewById(R.id.right_colse_img);
            right_colse_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Closing keeps the preference at 0, so a new fragment instance will prompt
                    // again, while promptIsColse stops this one.
                    PersonSharePreference.saveNoimage(0);
                    promptIsColse = true;
                    noImgdialog.dismiss();
                }
            });

            ensure_btn = (Button) noImgdialog.findViewById(R.id.ensure_btn);
            ensure_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // ensure_notx is assigned below this listener; the click reads the field only
                    // later, after it is set.
                    ensure_btn.setBackgroundResource(R.drawable.ensure_btn);
                    ensure_notx.setBackgroundResource(R.drawable.ensure_notx);
                    // Stores mode 1, different from 2 stored by the other button; both close the
                    // prompt for this instance.
                    PersonSharePreference.saveNoimage(1);
                    promptIsColse = true;
                    noImgdialog.dismiss();

                }
            });
            ensure_notx = (Button) noImgdialog.findViewById(R.id.ensure_notx);
            ensure_notx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ensure_btn.setBackgroundResource(R.drawable.ensure_notx);
                    ensure_notx.setBackgroundResource(R.drawable.ensure_btn);
                    PersonSharePreference.saveNoimage(2);
                    promptIsColse = true;
                    noImgdialog.dismiss();

                }
            });

            // Only the buttons or the close image can dismiss it, so a choice or an explicit close
            // is always recorded.
            noImgdialog.setCanceledOnTouchOutside(false);
        }

        tv_warm_tip = (TextView) rootView.findViewById(R.id.tv_warm_tip);
        rl_warm_tips = (RelativeLayout) rootView.findViewById(R.id.rl_warm_tips);

        initDialog();

    }

    /**
     * 显示企业精选菜单
     */
    private void initDialog() {
        // The preference switch turns the dialog off entirely, whatever the stored time.
        if (!PersonSharePreference.isShowHomeDialog()) {
            return;
        }

        // 从未显示过，或距上一次显示已超过一天时显示
        long djTime = PersonSharePreference.getLong("home_tips_dialog_show_time");
        long time = System.currentTimeMillis();
        Logger.i("kaka", "====djTime=onEvent= =" + djTime + ";====nowTime=" + time + ";time/isLaterThanADay=" + TimeUtil.isLaterThanADay(djTime, time));
        // A stored time of 0 means it has never been shown, so it is shown at once; otherwise it
        // waits until a day has passed. The time is read here but not written.
        if (djTime != 0) {
            if (TimeUtil.isLaterThanADay(djTime, time)) {
                MyNewHomeDialog dialog = new MyNewHomeDialog(getActivity(), 1);
                dialog.showDialog(R.layout.pro_dialog_layout2, 0, 0, true);
            }
        } else {
            MyNewHomeDialog dialog = new MyNewHomeDialog(getActivity(), 1);
            dialog.showDialog(R.layout.pro_dialog_layout2, 0, 0, true);
        }
    }

    /**
     * 初始化headview
     *
     * @param view
     */
    private void initHeardView(View view) {
        topview = (CommonTopView2) view.findViewById(R.id.topview);
        topview.setAppTitle(R.string.title_guess_text);
        topview.getLeftText().setVisibility(View.GONE);
        topview.setLeftTextImg("", R.drawable.recom_wo_2);
        topview.setImageRigthRes(R.drawable.tixing3);

        im_xinshou = (ImageView) view.findViewById(R.id.im_xinshou);
        // firstcricle280 equal to 0 marks first use: the guide image replaces the loading image
        // until it is tapped.
        if (PersonSharePreference.firstcricle280() == 0) {
            im_loding.setVisibility(View.GONE);
            im_xinshou.setVisibility(View.VISIBLE);
        } else {
            im_xinshou.setVisibility(View.GONE);
        }
        im_xinshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving 1 ends first use; onResume then shows the market dialog in its normal
                // mode and records its date.
                PersonSharePreference.savefirstcricle280(1);
                im_xinshou.setVisibility(View.GONE);
                if (dialog != null) {
                    dialog.showUp();
                }
            }
        });

        // The left text is hidden above, so this login prompt runs only if another path makes it
        // visible again.
        topview.getLeftText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!PersonSharePreference
                        .isLogInState(getActivity())) { //      如果没有登录
                    LoginActivity.show(getActivity(),
                            new LoginActivity.LoginCallback() {
                                @Override
                                public void success() {

                                }

                                @Override
                                public void onFail() {

                                }
                            });

                }
            }
        });

        // 消息提醒
        topview.getIv_right_menu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logged-out users log in first and are taken to the message page only when login
                // succeeds.
                if (!PersonSharePreference.isLogInState(getActivity())) {
                    LoginActivity.show(getActivity(),
                            new LoginActivity.LoginCallback() {
                                @Override
                                public void success() {
                                    MinemypagenewsActivity.show(getActivity(), 1);
                                }

                                @Override
                                public void onFail() {

                                }
                            });

                } else {
                    MinemypagenewsActivity.show(getActivity(), 1);
                }
            }
        });


    }


    /**
     * 1.全部W智囊下载数据
     * 2.W咖战绩官方推荐历史下载第一页数据
     */
    private void setheader(final boolean isRefresh) {
        // Throttle: 5 * 60 * 1000 = 300000 ms. Example: a success at time T makes a call at T +
        // 120000 return at once, while one at T + 300000 reloads.
        if (System.currentTimeMillis() - temp_time < 5 * 60 * 1000) {
            return;
        }
        // A header reload always restarts rank paging from the first page.
        page = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
        }
        VolleyTask vettask = new VolleyTask(getActivity(), AppIntefaceUrlConfig.APP_DYNAMIC);
        vettask.initPOST(isRefresh, jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String s) {

                try {
                    // Cleared before parsing so a failed or rejected response leaves no stale
                    // header data.
                    homeBean = null;
                    CircleHomeBean bean = JsonUtility.convertJS2Obj(s, CircleHomeBean.class);

                    // Only responses whose msg_code equals "9004" are applied; any other code just
                    // falls through to the finally block.
                    if ("9004".equals(bean.getMsg_code())) {
                        {
                            im_loding.setVisibility(View.GONE);
                            homeBean = bean.getData();
                            if (homeBean.getOfficial_recommend() != null && homeBean.getOfficial_recommend().getList() != null && homeBean.getOfficial_recommend().getList().size() > 0) {
                                // The recommended list replaces the current items rather than
                                // being appended.
                                mBeans.clear();
                                mBeans.addAll(homeBean.getOfficial_recommend().getList());
                                restoreListAdapter();
                                newAdapter.notifyDataSetChanged();
                            } else {
                                // With no recommended items, a one-row adapter holding an empty
                                // string replaces the list adapter; restoreListAdapter swaps the
                                // real adapter back when data arrives.
                                String[] mStrings = new String[]{""};
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                        android.R.layout.simple_expandable_list_item_1, mStrings);
                                pr_listview.setAdapter(adapter);
                            }

                            if (homeBean != null && homeBean.getRank_menu() != null && homeBean.getRank_menu().size() > 0) {
                                // The first menu entry and first game type become the default
                                // query ids, matching setTabLayoutIndex(0) below.
                                HomeRankMenuBean bean1 = homeBean.getRank_menu().get(0);
                                rankId = bean1.getId();
                                windTypeId = bean1.getWind_type_id();
                                if (homeBean.getGame_type_list() != null && homeBean.getGame_type_list().size() > 0)
                                    betTypeId = homeBean.getGame_type_list().get(0).getId();

                                circleHeadView.setAllData(getActivity(), homeBean, homeBean.getRank_menu());
                                circleHeadView.setTabSelectListener(new HomeTabSelectListener<HomeRankMenuBean>() {
                                    @Override
                                    public void onTabSelect(int posi, HomeRankMenuBean list) {
                                        Log.i("kaka", "onTabSelect=posi=" + posi);
                                        // Selecting a new tab sets the rank and wind type ids and
                                        // reloads page 1 with clearing, so the list shows only
                                        // that tab's ranking.
                                        rankId = list.getId();
                                        windTypeId = list.getWind_type_id();
                                        page = 1;
                                        getRankList(true);
                                    }

                                    @Override
                                    public void onTabReselect(int posi, HomeRankMenuBean list) {
                                        Log.i("kaka", "onTabReselect=posi=" + posi);
                                        // Reselecting the current tab updates the ids but does not
                                        // reload.
                                        rankId = list.getId();
                                        windTypeId = list.getWind_type_id();
                                    }
                                });

                                circleHeadView.setRankSelectListener(new HomeTabSelectListener<RankItemTypeBean>() {
                                    @Override
                                    public void onTabSelect(int posi, RankItemTypeBean list) {
                                        // A new bet type keeps the current rank and wind type ids
                                        // and reloads from page 1, replacing the list.
                                        betTypeId = list.getId();
                                        page = 1;
                                        getRankList(true);
                                    }

                                    @Override
                                    public void onTabReselect(int posi, RankItemTypeBean list) {
                                    }
                                });

                                circleHeadView.setTabLayoutIndex(0);
                            }


                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on success, rejection and parse errors alike, so the refresh indicator
                    // always stops and the throttle restarts from now.
                    Tools.warmTip(getActivity(), rl_warm_tips, tv_warm_tip, false);
                    pr_listview.onRefreshComplete();
                    temp_time = System.currentTimeMillis();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
                // temp_time is not updated on failure, so the next call is not throttled.
                pr_listview.onRefreshComplete();
                Tips.showTips(getActivity(), e.getMessage());
            }
        });
        // Runs after initPOST returns, so the old items disappear from the list while the new
        // header data is loaded.
        mBeans.clear();
        newAdapter.notifyDataSetChanged();
    }


    /**
     * 排行榜分页加载
     */
    private void getRankList(final boolean isClean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("page", page);
            jsonObject.put("rank_id", rankId);
            jsonObject.put("wind_type_id", windTypeId);
            jsonObject.put("bet_type_id", betTypeId);
        } catch (Exception e) {
        }
        VolleyTask vettask = new VolleyTask(getActivity(), AppIntefaceUrlConfig.APP_OFFICIALBOX_V5);
        vettask.initPOST(jsonObject, false, new DataTaskListener() {
            @Override
            public void success(String s) {
                Logger.i("kaka-info", s);
                try {
                    im_loding.setVisibility(View.GONE);
                    List<HomeRankItemEntity> list = JsonUtility.convertJS2List(s, HomeRankItemEntity.class);

                    // isClean is true for tab changes and false for pull-up, so tab changes
                    // replace the list and pull-up appends to it.
                    if (isClean) {
                        mBeans.clear();
                        newAdapter.notifyDataSetChanged();
                    }

                    // An empty body or an empty list shows the no-more-data tip and leaves page
                    // unchanged, so the next pull-up asks for the same page again.
                    if (!s.isEmpty()) {
                        if (list != null && list.size() > 0) {
                            mBeans.addAll(list);
                            restoreListAdapter();
                            newAdapter.notifyDataSetChanged();
                            // Example: after page 1 returns items page becomes 2, and the next
                            // pull-up requests page 2.
                            page++;
                        } else {
                            Tips.showTips(getActivity(), getString(R.string.common_nomore_data));
                        }
                    } else {
                        Tips.showTips(getActivity(), getString(R.string.common_nomore_data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Tools.warmTip(getActivity(), rl_warm_tips, tv_warm_tip, false);
                    pr_listview.onRefreshComplete();
                    // A successful rank load also restarts the five-minute window, so a header
                    // reload right after paging is skipped unless temp_time is zeroed.
                    temp_time = System.currentTimeMillis();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
                pr_listview.onRefreshComplete();
                Tips.showTips(getActivity(), e.getMessage());
            }
        });
    }


    private void restoreListAdapter() {
        // With header views present, ListView wraps the adapter in a HeaderViewListAdapter, so it
        // is unwrapped before comparing with newAdapter.
        ListAdapter current = lv.getAdapter();
        if (current instanceof HeaderViewListAdapter) {
            current = ((HeaderViewListAdapter) current).getWrappedAdapter();
        }
        // Resetting the adapter only when it differs avoids rebinding the list, and losing its
        // position, on every page load.
        if (current != newAdapter) {
            pr_listview.setAdapter(newAdapter);
        }
    }


    private void getMore() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("page", page);
            jsonObject.put("type", 0);
        } catch (Exception e) {
        }
        VolleyTask vettask = new VolleyTask(getActivity(), AppIntefaceUrlConfig.APP_OFFICIALBOX);
        vettask.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String s) {
                Logger.i("kaka-info", s);
                try {

                    // Lenient mapper: unknown fields are skipped, empty strings become null
                    // objects and unknown enum values become null, so small changes in the
                    // response format do not throw.
                    final ObjectMapper objectMapper = new ObjectMapper();
                    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
                    objectMapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
                    CircleHomeMoreBean bean = objectMapper.readValue(s, CircleHomeMoreBean.class);
                    if ("9004".equals(bean.getMsg_code())) {
                        {
                            im_loding.setVisibility(View.GONE);

                            // Only an empty or missing recommended list produces visible feedback,
                            // the no-more-data tip.
                            if (bean.getData() != null && bean.getData().getOfficial_recommend() != null && bean.getData().getOfficial_recommend().getList() != null && bean.getData().getOfficial_recommend().getList().size() > 0) {

                            } else {
                                Tips.showTips(getActivity(), getString(R.string.common_nomore_data));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Tools.warmTip(getActivity(), rl_warm_tips, tv_warm_tip, false);
                    pr_listview.onRefreshComplete();
                    temp_time = System.currentTimeMillis();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
                pr_listview.onRefreshComplete();
                Tips.showTips(getActivity(), e.getMessage());
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.i("info", "====11111111111111111111111==intelligenceFragment==onResume===");
        // Header loading and the market dialog only run when the app's current tab index is 2;
        // timing and analytics below run whatever the tab.
        if (AppMain.getApp().getApp_tab_index() == 2) {
            AppConfig.outSource = getActivity().getResources().getString(R.string.home_index);
            // Still subject to the five-minute throttle, so switching back quickly does not
            // reload.
            setheader(true);

            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String nowtime = sdf.format(date);
            //转换提醒时间
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // Both dates are parsed with the same day-only pattern, so the comparison is by
                // calendar day; a missing or unparsable stored value throws and is caught, and no
                // dialog appears.
                Date sd = sdf2.parse(PersonSharePreference.getIndexMarketTime());
                Date smd = sdf2.parse(nowtime);
                long msd = smd.getTime();
                long msend = sd.getTime();
                // Example: a stored day before today is earlier than today's midnight, so the
                // dialog is due; a stored value equal to today is not.
                if (msd > msend) {
                    dialog = new MyIndexdailog(getActivity(), 1);

                    // After the guide has been tapped the dialog is shown in its true mode and
                    // today's date is saved, so it shows once a day; before that it uses false and
                    // no date is saved, so it is due again on the next resume.
                    if (PersonSharePreference.firstcricle280() == 1) {

                        dialog.showDialog(R.layout.pro_dialog_layout, 0, 0, true);
                        PersonSharePreference.saveIndexMarketTime(nowtime);
                    } else {
                        dialog.showDialog(R.layout.pro_dialog_layout, 0, 0, false);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        pageStartTime = System.currentTimeMillis();
        // Each resume counts one visit for the ALERTS page type.
        PersonSharePreference.savePageCacheCount(EnumType.PAGE_TYPE.ALERTS, PersonSharePreference.getPageCacheCount(EnumType.PAGE_TYPE.ALERTS) + 1);
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
        // circleHeadView is created in initview, which runs before onResume, so it is not null
        // here.
        circleHeadView.startLoopAd();

    }

    @Override
    public void onPause() {

        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            circleHeadView.stopLoopAd();
            Logger.i("info", "=====IntelligenceFragment==hidden()=");
            // Stay time in whole seconds: example, 90500 ms since the last show adds 90 to the
            // stored total.
            pageTime = (int) ((System.currentTimeMillis() - pageStartTime) / 1000);
            int cacheTime = PersonSharePreference.getPageCacheTime(EnumType.PAGE_TYPE.ALERTS);
            PersonSharePreference.savePageCacheTime(EnumType.PAGE_TYPE.ALERTS, pageTime + cacheTime);
        } else {
            circleHeadView.startLoopAd();
            Logger.i("info", "=====IntelligenceFragment==show()=");
            pageStartTime = System.currentTimeMillis();
            // Showing counts as a visit, the same as onResume.
            PersonSharePreference.savePageCacheCount(EnumType.PAGE_TYPE.ALERTS, PersonSharePreference.getPageCacheCount(EnumType.PAGE_TYPE.ALERTS) + 1);
            // 提醒消息数显示
            if (topview != null) {
                if (topview.getTx_play_text() != null) {
                    tixingnum = PersonSharePreference.getcomment_new_num() + PersonSharePreference.getcollect_new_num() + PersonSharePreference.getcite_new_num() + PersonSharePreference.getinter_new_num();
                    // Zero notices shows the static bell and hides the badge; otherwise the
                    // animated drawable is set and started.
                    if (StrUtil.getAppNoticeCount(5) == 0) {
                        topview.getTx_play_text().setVisibility(View.GONE);
                        topview.setImageRigthRes(R.drawable.tixing3);
                    } else {
                        topview.setImageRigthRes(R.drawable.tixingdh);
                        // The cast requires the tixingdh resource to be an AnimationDrawable.
                        animationDrawable = (AnimationDrawable) topview.getIv_right_menu().getDrawable();
                        animationDrawable.start();

                        topview.getTx_play_text().setVisibility(View.VISIBLE);

                    }
                }
            }

        }
    }

    /**
     * EventBus of this library calls onEvent methods by parameter type; a user data change forces
     * an unthrottled header reload.
     */
    public void onEvent(MyUserDataEventBean myUserDataEventBean) {
        temp_time = 0;
        setheader(false);


    }

    public void onEvent(BuyVipStatusEventBean buyVipStatusEventBean) {

        // Only status 1 triggers a forced reload; other statuses are ignored.
        if (buyVipStatusEventBean.getmStatus() == 1) {
            temp_time = 0;
            setheader(false);
        }


    }

    public void onEvent(CircleIntelligenceMsgBean circleIntelligenceMsgBean) {
        // Zeroes the throttle, stops any refresh in progress, then starts a refresh from the top;
        // the flag lets the next scroll state change restore both pull directions.
        temp_time = 0;
        pr_listview.onRefreshComplete();
        pr_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pr_listview.setRefreshing(true);
        isSettingListViewMode = true;
        // Scrolls to the top so the refreshing header is visible.
        lv.setSelection(0);

    }

    // 企业精选
    public void onEvent(ProDialogBean dialogBean) {

        if (dialogBean != null) {
            if (dialog != null) {
                // Forwarded only if onResume has created the market dialog; otherwise the event
                // has no effect.
                dialog.getProDialog(true);
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed here so they do not outlive the fragment, and the EventBus
        // registration from onCreate is released.
        if (circleHeadView != null)
            circleHeadView.stopHandler();
        if (dialog != null)
            dialog.dismiss();
        if (noImgdialog != null)
            noImgdialog.dismiss();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Required by ChannelEditView.onViewOnClickLinstener; clicks from that view do nothing here.
     */
    @Override
    public void onClick(int choickId) {

    }
}
