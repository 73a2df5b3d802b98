/*
 * A header view for the circle home screen: it inflates its own layout, binds its child views
 * once, and then fills each section from a CircleHomeBean.HomeBean handed to setAllData. That call
 * stores the activity and the bean in shared fields and then runs the section builders in order:
 * banner ads, a paged grid of entrance icons, the star pager, a win-record ticker loaded by a POST
 * request, a middle ad image, the sort popup, and rank tabs. Tab and sort choices go back to the
 * host through two HomeTabSelectListener callbacks. Clicks on the station row first pass through a
 * login check.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.adapter.EmotionPagerAdapter;
import com.braravex.zqmf.activity.circle.adapter.IndexOverseaAdapter;
import com.braravex.zqmf.activity.circle.adapter.RankSortHomeAdapter;
import com.braravex.zqmf.activity.circle.bean.TabEntity;
import com.braravex.zqmf.activity.magic.HomeFXSView;
import com.braravex.zqmf.activity.market.CubeMemberActivity;
import com.braravex.zqmf.activity.message.CiecleboxViewAdapter;
import com.braravex.zqmf.activity.message.HotNewsHeaderView;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.adapter.CircleAdapter;
import com.braravex.zqmf.adapter.CircleHomeAdapter;
import com.braravex.zqmf.bean.BetWinrecordBean;
import com.braravex.zqmf.bean.CircleHomeBean;
import com.braravex.zqmf.bean.HomeRankMenuBean;
import com.braravex.zqmf.bean.RankItemTypeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.TimeTaskLoopSingle2;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.AdLogUtil;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.ScrollPoints1;
import com.braravex.zqmf.views.ScrollPoints2;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

/**
 * Implements OnClickListener only for the station row, which initNeckView registers with this view
 * as its listener.
 */
public class CircleHeadNewView extends LinearLayout implements View.OnClickListener {

    /**
     * Star section: a pager, its page-indicator dots, and the container that setStarOversea shows
     * or hides as a whole.
     */
    private ViewPager mStarViewPager;
    private ScrollPoints2 mStarScrollPoints1;
    private View ll_star;

    /**
     * Both constructors inflate and bind at once, so the child views exist before any setter is
     * called.
     */
    public CircleHeadNewView(Context context) {
        super(context);
        initview();
    }

    public CircleHeadNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    /**
     * Inflating with this view as root attaches the layout and returns this same view, so later
     * lookups on v and on this find the same children.
     */
    public void initview() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.circle_home_new_layout, this);
        initNeckView(v);
    }

    /**
     * Runs on every setAllData and again from showPopupWindow while no window exists. With no game
     * types it hides the sort button and leaves popupWindow as it was. Otherwise it builds a list
     * popup whose adapter tracks one selected item.
     */
    private void initPopupWindow() {
        if (homeBeans == null || homeBeans.getGame_type_list() == null || homeBeans.getGame_type_list().size() == 0) {
            llSort.setVisibility(View.INVISIBLE);
            return;
        }
        llSort.setVisibility(View.VISIBLE);
        View view =  LayoutInflater.from(getContext()).inflate(R.layout.layout_home_sort_popupwindow, null);
        RecyclerView rvSort= view.findViewById(R.id.rvSort);
        rvSort.setLayoutManager(new LinearLayoutManager(getContext()));
        RankSortHomeAdapter adapter = new RankSortHomeAdapter(getContext(),homeBeans.getGame_type_list());
        rvSort.setAdapter(adapter);
        adapter.setItemOnClickListener(new RankSortHomeAdapter.ItemOnClickListener() {
            @Override
            public void onClick(View v, RankItemTypeBean item, int position) {
                // Tapping the entry that is already selected only closes the popup. Any other
                // entry becomes the selection, its name goes on the button, and rankSelectListener
                // receives its position and item.
                if (adapter.getSelItem().getId().equals(item.getId())) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                } else {
                    adapter.setSelItem(item);
                    tvAll.setText(item.getName());
                    if (rankSelectListener != null) {
                        rankSelectListener.onTabSelect(position, item);
                    }
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        // Shows the adapter's initial selection on the button before the user has opened the
        // popup.
        if (adapter.getSelItem() != null) {
            tvAll.setText(adapter.getSelItem().getName());
        }
        // The window wraps its content, so its size follows the list items.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击外部可以dismiss
        popupWindow.setOutsideTouchable(true);
        // The transparent background is set together with outside touchability so that a tap
        // outside the window closes it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    PopupWindow popupWindow;
    /**
     * Places the popup's top-left corner at the sort button's bottom-left corner on screen; e.g.
     * if the button is at (40, 300) and is 60 px tall, the popup opens at (40, 360).
     */
    private void showPopupWindow() {
       if (popupWindow == null) {
           initPopupWindow();
       }
        int[] location = new int[2];
        llSort.getLocationOnScreen(location);
        int y = location[1] + llSort.getHeight();
        int x = location[0];
        popupWindow.showAtLocation(llSort, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Binds every child used by the section builders. It must run before setAllData, which the
     * constructors ensure.
     */
    private void initNeckView(View v) {
        tv_peoplenum = (TextView) findViewById(R.id.tv_peoplenum);
        ll_star = findViewById(R.id.ll_star);
        mStarViewPager = (ViewPager) findViewById(R.id.index_oversea_vp);
        mStarScrollPoints1 = (ScrollPoints2) findViewById(R.id.index_oversea_vp_scrollpoint);
        headerViewimag = (HotNewsHeaderView) v.findViewById(R.id.headerView);
        im_oneimage = (ImageView) v.findViewById(R.id.im_oneimage);
        v_viewpager1 = (ViewPager) v.findViewById(R.id.v_viewpager1);
        s_scrollpoint1 = (ScrollPoints1) v.findViewById(R.id.s_scrollpoint1);


        tv_winrecord = (TextView) v.findViewById(R.id.tv_winrecord);
        ll_rq_qutouzhu = (LinearLayout) v.findViewById(R.id.ll_rq_qutuzhu);
        // A TextView marquee scrolls only while the view is selected, so this keeps the ticker
        // text moving when the layout sets marquee ellipsizing.
        tv_winrecord.setSelected(true);
        im_guanggao = (ImageView) v.findViewById(R.id.im_guanggao);
        v_line_guangao_up = v.findViewById(R.id.v_line_guangao_up);

        ll_win_record = (LinearLayout) v.findViewById(R.id.ll_win_record);
        // Station clicks go to onClick on this view, which asks the user to log in first when
        // needed.
        v.findViewById(R.id.rl_station).setOnClickListener(this);

        homeFXSView = (HomeFXSView) v.findViewById(R.id.homeFxs);
        tabLayout = v.findViewById(R.id.tabLayout);
        tvAll = v.findViewById(R.id.tvAll);
        llSort = v.findViewById(R.id.llSort);
        // The popup is built lazily on the first tap, unless setAllData already created it.
        llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow();
            }
        });
    }


    HomeFXSView homeFXSView;
    private Activity myActivity;

    /**
     * Main binding entry. It can be called again with fresh data: the tab list is cleared, the
     * popup is rebuilt and the flags are reset each time. homeBeans must be assigned before the
     * section builders run, because each of them reads the field and not the parameter.
     */
    public void setAllData(Activity a, CircleHomeBean.HomeBean homeBean, ArrayList<HomeRankMenuBean> rankMenu) {
        myActivity = a;
        ArrayList<RDmarketsIndexBean.ImgBean> entrance_list_new = new ArrayList<>();
        // When the AndroidShow preference is "0", entrances titled with the three listed names are
        // removed from the bean itself; e.g. [A, 游戏, B] becomes [A, B]. Entrances with a null
        // title are kept.
        if (PersonSharePreference.getAndroidShow().equals("0")) {//应用商店显示
            for (RDmarketsIndexBean.ImgBean imgBean : homeBean.getEntrance()) {
                if (imgBean.getTitle() != null && (imgBean.getTitle().equals("胜平负") || imgBean.getTitle().equals("赢家") || imgBean.getTitle().equals("游戏"))) {
                    continue;
                }
                entrance_list_new.add(imgBean);
            }
            homeBean.setEntrance(entrance_list_new);
        }
        this.homeBeans = homeBean;
        initPopupWindow();
        setImgview();
        // The entrance pager is built only when at least one entrance is left after filtering.
        if (homeBeans.getEntrance().size() > 0) {
            setList();
        }
        isIndex = true;
        isNot = false;
        isStart = true;
        huanmak = 0;
        pullIn();
        setwinrecords();
        setStation();
        setStarOversea();
        setMatch(homeBean.getMatch_info());
        // The win-record row opens the bean's to_bet_jump target, and tapping the ticker text
        // forwards to the row's click.
        ll_win_record.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ClutterFunction.pageShow((Activity) getContext(),
                        homeBean.getTo_bet_jump(), "", 0, "");
            }
        });
        tv_winrecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_win_record.performClick();
            }
        });


        // The middle ad appears only when ad_is_show is "1". Its tap opens ad_href and logs the
        // "home_page_middle" ad event.
        if (homeBeans.getAd_img().getAd_is_show().equals("1")) {
            im_guanggao.setVisibility(View.VISIBLE);
            StrUtil.hideView(im_guanggao);
            v_line_guangao_up.setVisibility(View.VISIBLE);
            GlideImageUtil.getInstance().glideLoadImage(myActivity, homeBeans.getAd_img().getAd(), im_guanggao);
            im_guanggao.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    ClutterFunction.pageShow((Activity) getContext(),
                            homeBeans.getAd_img().getAd_href(), "", 0, "");
                    AdLogUtil.getInstance().addAdLog(myActivity, "home_page_middle", "", "", "");
                }
            });
        } else {
            im_guanggao.setVisibility(View.GONE);
            v_line_guangao_up.setVisibility(View.GONE);
        }
        // Without rank menu entries the tabs are hidden and setup stops here. Every earlier
        // section has already been bound.
        if (rankMenu == null || rankMenu.size() == 0) {
            tabLayout.setVisibility(INVISIBLE);
            return;
        }
        tabLayout.setVisibility(VISIBLE);
        // Clearing first stops repeated setAllData calls from adding duplicate tabs.
        tabList.clear();
        // Tabs are built in rankMenu order, so a tab position indexes straight into rankMenu in
        // the listener below.
        for (int i = 0; i < rankMenu.size(); i++) {
            tabList.add(new TabEntity(rankMenu.get(i).getName(), rankMenu.get(i).getId()));
        }
        tabLayout.setTabData(tabList);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setAllVisibility(position);
                if (tabSelectListener != null) {
                    tabSelectListener.onTabSelect(position, rankMenu.get(position));
                }
            }

            @Override
            public void onTabReselect(int position) {
                if (tabSelectListener != null) {
                    tabSelectListener.onTabReselect(position, rankMenu.get(position));
                }
            }
        });
        // Debug log of the tab index currently selected after the tab data is set.
        Log.i("kaka", "==getCurrentTab="+tabLayout.getCurrentTab());
    }


    /**
     * Receives rank-menu tab selections and reselections, together with the matching
     * HomeRankMenuBean.
     */
    private HomeTabSelectListener tabSelectListener;

    public void setTabSelectListener(HomeTabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    /**
     * Receives choices made in the sort popup, together with the chosen RankItemTypeBean.
     */
    private HomeTabSelectListener rankSelectListener;

    public void setRankSelectListener(HomeTabSelectListener rankSelectListener) {
        this.rankSelectListener = rankSelectListener;
    }

    private IndexOverseaAdapter mAdapter;


    // 设置明星数据
    private void setStarOversea() {
        // The star section is hidden outright when AndroidShow is "0", and also when the bean has
        // no oversea items.
        if ("0".equals(PersonSharePreference.getAndroidShow())) {
            ll_star.setVisibility(View.GONE);
            return;
        }
        final List overseaIndexBeans = homeBeans.getIndexOversea();
        if (overseaIndexBeans == null || overseaIndexBeans.size() <= 0) {
            ll_star.setVisibility(View.GONE);
            return;
        }
        //初始化adapter视图
        mAdapter = new IndexOverseaAdapter(overseaIndexBeans, myActivity, homeBeans.getIndexOverseaConfig());
        mStarViewPager.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        //初始化scrollpoint视图
        mStarScrollPoints1.initPoints(getContext(), overseaIndexBeans.size(), 0);

        ll_star.setVisibility(View.VISIBLE);
        mStarViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int state, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position != 0) {
                    // Maps a pager position onto a dot index; e.g. with 3 items, position 7
                    // selects dot 1.
                    position = position % overseaIndexBeans.size();
                }
                mStarScrollPoints1.changeSelectedPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Screen width read once when the view is created. The banner height is derived from it.
     */
    private int gvWidth = DeviceUtil.getScreenPixelsWidth();

    // 第一部分
    private void setImgview() {
        // Two or more ads use the rotating header, with height at 43% of screen width (1080 px
        // gives 464). A single ad uses a static image at the same ratio, which opens its href and
        // logs "home_page_0" when tapped. With no ads both views are hidden.
        if (homeBeans.getAdvertising().size() > 1) {//多张
            headerViewimag.setVisibility(View.VISIBLE);
            im_oneimage.setVisibility(View.GONE);
            int viewSacle = (int) (gvWidth * 0.43f);
            headerViewimag.setImages(homeBeans.getAdvertising(), viewSacle);
        } else if (homeBeans.getAdvertising().size() > 0) {//1张

            headerViewimag.setVisibility(View.GONE);
            im_oneimage.setVisibility(View.VISIBLE);

            Tools.setViewToImageRatio(im_oneimage, 0.43f);
            GlideImageUtil.getInstance().glideLoadImage(myActivity, homeBeans.getAdvertising().get(0).getImg_url(), im_oneimage);
            im_oneimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RDmarketsIndexBean.ImgBean bean = homeBeans.getAdvertising().get(0);
                    ClutterFunction.pageShow((Activity) CircleHeadNewView.this.getContext(), bean.getHref(), bean.getTitle(), 0, "");
                    AdLogUtil.getInstance().addAdLog(myActivity, "home_page_0", "", "", "");
                }
            });
        } else {//无
            headerViewimag.setVisibility(View.GONE);
            im_oneimage.setVisibility(View.GONE);
        }

    }


    /**
     * Starts and stops the header's rotation. The host calls these as the screen becomes visible
     * or hidden.
     */
    public void startLoopAd() {
        headerViewimag.startLoopAd();
    }

    public void stopLoopAd() {
        headerViewimag.stopLoopAd();
    }

    private ViewPager v_viewpager1;
    private ScrollPoints1 s_scrollpoint1;
    private TextView tvAll;
    private LinearLayout llSort;

    // 第二部分 滚动条
    private void setList() {
        //每屏显示5个
        int SCREEN_WIDTH = DeviceUtil.getScreenPixelsWidth();
        int PADDING_SCREEN_DIMENSION = DeviceUtil.dip2px(10);
        int SPACING_WIDTH = PADDING_SCREEN_DIMENSION;
        int EMOTION_ITEM_WIDTH = (SCREEN_WIDTH - PADDING_SCREEN_DIMENSION * 6) / 5;
        int EMOTION_ITEM_HEIGHT = DeviceUtil.dip2px(85);

        List<View> views = new ArrayList<>();
        //当大于等于5个的时候每页展示5个，小于5个平铺展示
        boolean averageSize = true;
        // Fewer than five entries fit on a single page whose column count equals the entry count,
        // so they spread across the full width. Five or more always use five columns.
        if (homeBeans.getEntrance().size() >= 5) {
            averageSize = false;
        }

        ArrayList<RDmarketsIndexBean.ImgBean> infos = new ArrayList<>();
        int page = 0;

        // Splits the entries into pages of five; e.g. 12 entries give pages of 5, 5 and 2, so page
        // ends at 3. The last page keeps five columns and leaves three slots empty.
        for (RDmarketsIndexBean.ImgBean imgBean : homeBeans.getEntrance()) {
            infos.add(imgBean);
            if (infos.size() == 5) {
                View view = createEmotionGridView(infos, SCREEN_WIDTH, PADDING_SCREEN_DIMENSION, EMOTION_ITEM_WIDTH, EMOTION_ITEM_HEIGHT, averageSize);
                views.add(view);
                page++;
                infos = new ArrayList<>();
            }
        }
        if (infos.size() > 0) {
            page++;
            View view = createEmotionGridView(infos, SCREEN_WIDTH, SPACING_WIDTH, EMOTION_ITEM_WIDTH, EMOTION_ITEM_HEIGHT, averageSize);
            views.add(view);
        }

        // Indicator dots appear only when there is more than one page.
        if (page > 1) {
            s_scrollpoint1.initPoints(myActivity, page, 0);
            s_scrollpoint1.setVisibility(View.VISIBLE);
        } else {
            s_scrollpoint1.setVisibility(View.GONE);
        }
        EmotionPagerAdapter adapter = new EmotionPagerAdapter(views);

        v_viewpager1.setAdapter(adapter);
        v_viewpager1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                s_scrollpoint1.changeSelectedPoint(arg0);
            }
        });
        // Fixes the pager to the full screen width and the 85 dp item height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                SCREEN_WIDTH, EMOTION_ITEM_HEIGHT);
        v_viewpager1.setLayoutParams(params);
    }

    /**
     * Time of the last entrance tap. All entrance grids share it.
     */
    private long last_time = 0;

    /**
     * The entrance tapped most recently. It is overwritten on each tap, even one that is then
     * dropped.
     */
    private RDmarketsIndexBean.ImgBean imgBean = new RDmarketsIndexBean.ImgBean();

    // 根据数据源，来创建一个GridView
    private View createEmotionGridView(ArrayList<RDmarketsIndexBean.ImgBean> infos,
                                       int screenWidthPx, int paddingPx, int horizontalSpace, int verticalSpace, boolean averageSize) {
        View layout = LayoutInflater.from(myActivity).inflate(R.layout.face_gridview, null);
        GridView myGridView = (GridView) layout.findViewById(R.id.myGridView);
        myGridView.setBackgroundResource(ThemeSwitchUtils.getscore_item_bg());
        myGridView.setSelector(R.color.circle_common_line);
        //每排的个数
        if (averageSize) {
            myGridView.setNumColumns(infos.size());
        } else {
            myGridView.setNumColumns(5);
        }
        //padding需要和边距有关
        myGridView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        //横向间距
        myGridView.setHorizontalSpacing(paddingPx);
        //纵向间距
        myGridView.setVerticalSpacing(paddingPx);
        CircleHomeAdapter adapter = new CircleHomeAdapter(myActivity);
        adapter.setList(infos);
        myGridView.setAdapter(adapter);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                imgBean = infos.get(position);
                // A tap is dropped when Tools.LongSpace returns false. last_time is updated on
                // both paths, so every tap, accepted or not, starts the next comparison from now.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                } else {
                    last_time = System.currentTimeMillis();
                    return;
                }
                // The "会员" entry opens the member page. A user who is not logged in is sent to log
                // in first, and the page opens only after a successful login.
                if ("会员".equals(imgBean.getTitle())) {
                    if (!PersonSharePreference.isLogInState(myActivity)) {
                        LoginActivity.show(myActivity, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                CubeMemberActivity.show(myActivity);
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    } else {
                        CubeMemberActivity.show(myActivity);
                    }
                } else {
                    // Every other entrance opens its href and title through
                    // ClutterFunction.pageShow, with the extra true flag.
                    ClutterFunction.pageShow((Activity) CircleHeadNewView.this.getContext(), imgBean.getHref(), imgBean.getTitle(), 0, "", true);
                }
            }
        });
        return layout;
    }

    /**
     * Registers a callback on the shared TimeTaskLoopSingle2 that sends message 0 to handler on
     * each tick, and then starts the loop with argument 6.
     */
    public void startHandler() {
        TimeTaskLoopSingle2.getInstance().setMyConnectCallBack(new TimeTaskLoopSingle2.TimeConnectCallBack() {

            @Override
            public void getTimeConnect() {
                handler.sendEmptyMessage(0);
            }
        });
        TimeTaskLoopSingle2.getInstance().startHandler(6);
    }

    /**
     * Calls the no-argument start on the same singleton and does not register a new callback.
     */
    public void startHandler1() {
        TimeTaskLoopSingle2.getInstance().startHandler();
    }

    /**
     * Created without a Looper, this Handler binds to the thread that builds the view, which is
     * the UI thread for views.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
        }

    };
    private Timer timer;

    /* 滚动公告 */
    private int schedaTime = 4000;

    /* 停球mf */
    private void setStation() {

    }

    private View v_line_guangao_up;
    private TextView tv_market, tv_market0, tv_peoplenum;
    private ImageView im_oneimage, im_guanggao;
    private HotNewsHeaderView headerViewimag;
    private CiecleboxViewAdapter boxViewAdapter;
    private TextView tv_winrecord;
    private CircleAdapter circleAdapter;
    private LinearLayout ll_rq_qutouzhu, ll_win_record;
    private CommonTabLayout tabLayout;


    /**
     * The qutouzhu row is hidden when the build's UMENG_CHANNEL value is listed in
     * AppConfig.strs_not_qtz_mes. The win records are then requested with an empty JSON body.
     */
    private void setwinrecords() {
        String market = StrUtil.getAppMetaData(myActivity, "UMENG_CHANNEL");
        if (!(StrUtil.contains(AppConfig.strs_not_qtz_mes, market))) {
            ll_rq_qutouzhu.setVisibility(VISIBLE);
        } else {
            ll_rq_qutouzhu.setVisibility(GONE);
        }


        JSONObject jsobj = new JSONObject();

        VolleyTask volleyTask = new VolleyTask(myActivity, AppIntefaceUrlConfig.BET_WINRECORDS);
        volleyTask.initPOST(jsobj, true, new DataTaskListener() {

            @Override
            public void success(String response) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    // Parsed with Jackson. On a parse error the stack trace is printed and the
                    // ticker keeps its old text.
                    BetWinrecordBean betWinrecord = objectMapper.readValue(response, BetWinrecordBean.class);
                    String str = "";
                    // Each record adds its user name, cost type and win cost separated by tabs,
                    // then three tabs; e.g. two records give "a\tX\t5\t\t\tb\tY\t8\t\t\t".
                    for (int i = 0; i < betWinrecord.getData().size(); i++) {
                        str = str + betWinrecord.getData().get(i).getUser_name() + "\t"
                                + betWinrecord.getData().get(i).getCost_type() + "\t"
                                + betWinrecord.getData().get(i).getWin_cost() + "\t\t" + "\t";

                    }
                    tv_winrecord.setText(str);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // A failed request shows the error message as a tip.
                Tips.showTips(myActivity, error.getMessage());

            }
        });
    }


    @Override
    public void onClick(View v) {
        // A logged-out user is sent to log in, and the same view's click logic runs only after
        // login succeeds.
        if (!PersonSharePreference.isLogInState(myActivity)) {// 判断是否是登录状态
            LoginActivity.show(myActivity, new LoginActivity.LoginCallback() {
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

    /**
     * Dispatches by view id. Only the station row is handled, and it opens IntelligenceActivity.
     */
    public void onClickLogic(View v) {
        switch (v.getId()) {
            case R.id.rl_station://我的停球mf
                IntelligenceActivity.show(myActivity);
                break;
        }

    }


    /**
     * State flags and counters that setAllData resets on each bind.
     */
    private boolean isIndex = true;
    private boolean isStart = true;// 是否在第一页 是否开始执行handeler
    private boolean isNot = false;// 是否有滚动消息
    private int huan = 0;
    private int huanmak = 0;
    private int TIME = 8000;

    /**
     * Lets the host select a tab in code, applying the same visibility step as a user tap before
     * moving the indicator.
     */
    public void setTabLayoutIndex(int index) {
        setAllVisibility(index);
        tabLayout.setCurrentTab(index);
    }

    public void stopHandler() {

    }


    private CircleHomeBean.StationInfoBean stationInfoBean = new CircleHomeBean.StationInfoBean();

    private ArrayList<CircleHomeBean.Match_infoBean> matchs;
    ArrayList<CircleHomeBean.postsIntelligence> postsIntelligences;

    private ArrayList<ArrayList<CircleHomeBean.StationInfoBean>> stationInfo = new ArrayList<>();

    private void pullIn() {

    }

    /**
     * Starts as an empty bean, and setAllData replaces it.
     */
    private CircleHomeBean.HomeBean homeBeans = new CircleHomeBean.HomeBean();

    private void setAllVisibility(int right) {

    }

    /**
     * Raw list of TabEntity rebuilt from rankMenu on each bind and handed to the tab layout.
     */
    ArrayList tabList = new ArrayList<>();

    public void setMatch(ArrayList<CircleHomeBean.Match_infoBean> match_info) {

    }

    private int index = 1;

    /**
     * Uses the message's what value as an index into matchs and opens that match's href. matchs
     * must be set and the index must be in range before any message arrives.
     */
    private Handler pageHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            int what = msg.what;
            CircleHomeBean.Match_infoBean bannerinfo;
            bannerinfo = matchs.get(what);
            ClutterFunction.pageShow((Activity) getContext(), bannerinfo.getHref(), "", 0, "");

        }
    };

}
