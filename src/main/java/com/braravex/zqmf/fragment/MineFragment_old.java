package com.braravex.zqmf.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.MyFollowActivity;
import com.braravex.zqmf.activity.mine.MinemypageView;
import com.braravex.zqmf.activity.mine.MinemypagenewsActivity;
import com.braravex.zqmf.activity.mine.RechargeActivity;
import com.braravex.zqmf.activity.mine.RegisterActivity;
import com.braravex.zqmf.activity.mine.SettingActivity;
import com.braravex.zqmf.bean.DayNight;
import com.braravex.zqmf.bean.eventbus.BuyVipStatusEventBean;
import com.braravex.zqmf.bean.eventbus.CustomerEventBean;
import com.braravex.zqmf.bean.eventbus.WarmTipEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 个人中心
 *
 */
public class MineFragment_old extends Fragment implements View.OnClickListener {

    private RelativeLayout loginLayout;
    private Button loginBtn;
    private Button registerBtn;
    private LoadingView loadingview;
    private MinemypageView pageview;
    private CommonTopView topview;
    private View view;

    private ImageView recom_apply;

    private ImageView iv_red_received_mes;

    private TextView tv_warm_tip;
    private RelativeLayout rl_warm_tips;
    private RelativeLayout rl_xinshou;
    private ImageView im_0;
    private ImageView im_1;
    private ImageView im_1left;
    private ImageView im_1right;
    private ImageView im_2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null root, the layout parameters of the inflated root element are not applied
        // from a parent.
        view = inflater.inflate(R.layout.mine_fragment_layout, null);
        initview();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so it spans any rebuilds of the view and
        // is made once per instance.
        EventBus.getDefault().register(this);
    }

    /**
     * 客服聊天
     */
    private void customerChatView() {
        Tools.skipCustomerWebView(getActivity());
    }

    /**
     * 标题内容设置
     */
    private void initHeardView() {
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.setRightTextImg("", R.drawable.seting);
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SettingActivity.show(getActivity());
            }
        });

        topview.setImageRigthRes(R.drawable.tixing3);
        topview.getIv_right_menu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MinemypagenewsActivity.show(getActivity(), 0);
            }
        });

        topview.getLeftText().setVisibility(View.VISIBLE);
        topview.setLeftTextImg("", R.drawable.money_2x);

        topview.getLeftText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "foot_chongzhi");
                RechargeActivity.show(getActivity());

                AppConfig.recharge = StrUtil.getResoucesStr(getActivity(), R.string.home_mine);
            }
        });

        rl_xinshou = (RelativeLayout) view.findViewById(R.id.rl_xinshou);
        im_0 = (ImageView) view.findViewById(R.id.im_0);
        im_1 = (ImageView) view.findViewById(R.id.im_1);
        im_1left = (ImageView) view.findViewById(R.id.im_1left);
        im_1right = (ImageView) view.findViewById(R.id.im_1right);
        im_2 = (ImageView) view.findViewById(R.id.im_2);
    }

    private void initview() {
        pageview = (MinemypageView) view.findViewById(R.id.person_page_view);
        topview = (CommonTopView) view.findViewById(R.id.topview);
        topview.setAppTitle(R.string.title_my_text);
        topview.getLeftText().setVisibility(View.VISIBLE);
        initHeardView();

        loginLayout = (RelativeLayout) view.findViewById(R.id.login_layout);

        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        loginBtn = (Button) view.findViewById(R.id.login_btn);
        registerBtn = (Button) view.findViewById(R.id.register_btn);

        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reads the stored login state again rather than assuming the previous one.
                setLoginState(PersonSharePreference.isLogInState(getActivity()));
            }
        });

        iv_red_received_mes = (ImageView) view.findViewById(R.id.iv_red_received_mes);
        tv_warm_tip = (TextView) view.findViewById(R.id.tv_warm_tip);
        rl_warm_tips = (RelativeLayout) view.findViewById(R.id.rl_warm_tips);
        initData();
    }

    private void initData() {
        if (PersonSharePreference.isLogInState(getActivity())) {
            Logger.i("--------------如果已登录---------->");
            handle.sendEmptyMessage(0);
        } else {
            // The logged-out path hides the loading view here. The logged-in path leaves it in
            // place.
            setLoginState(false);
            loadingview.setVisibility(View.GONE);
        }
    }

    public static final int MESSAGE_CANCEL = 10;

    /**
     * This handler ignores the message code. Any message it receives shows the logged-in view, so
     * senders only use it to defer setLoginState(true) to a later turn of the main looper.
     */
    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setLoginState(true);
        }
    };

    public static final int CHAT_WHAT = 257;
    public static final int MESSAGE_NOTICE_WHAT = 258;

    private Handler handleexit = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 is checked before what, so a message with arg1 of 44 always switches to the
            // logged-out view, whatever its what code.
            if (msg.arg1 == 44) {
                setLoginState(false);
            } else if (msg.what == CHAT_WHAT) {//客服聊天
                // Chat needs a logged-in user. After a successful login only the logged-in view is
                // shown, and the chat is not opened.
                if (!PersonSharePreference.isLogInState(getActivity())) {
                    LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            setLoginState(true);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                } else {
                    customerChatView();
                }
            } else if (msg.what == MESSAGE_NOTICE_WHAT) {//站内信
                topview.showNoticeRed(View.VISIBLE);
            } else if (msg.what == MESSAGE_CANCEL) {//消息置为已读
                topview.showNoticeRed(View.GONE);
            }
        }
    };

    public void onEvent(DayNight dayNight) {
        Logger.i("-------dayNight---->" + dayNight);
        if (dayNight != null) {
            // Only an event with isDay false triggers a theme change. The stored preference, not
            // the event, decides between night and day.
            if (!dayNight.isDay) {
                if (PersonSharePreference.getNightDay()) {
                    getActivity().setTheme(R.style.BaseTheme_Night);
                } else {
                    getActivity().setTheme(R.style.BaseTheme_DayLight);
                }

                // setTheme only affects views inflated afterwards. The activity is recreated 100
                // ms later so the chosen theme is applied when it is rebuilt.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            getActivity().recreate();
                        }
                    }
                }, 100);

            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.loadingview) {
            loadingview.loading();
            setLoginState(PersonSharePreference.isLogInState(getActivity()));
        } else if (id == R.id.login_btn) {
            LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    loadingview.loading();
                    Logger.i("--------------login_btn---------->");
                    handle.sendEmptyMessage(0);
                }

                @Override
                public void onFail() {

                }
            });
        } else if (id == R.id.register_btn) {
            RegisterActivity.show(getActivity(), new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    loadingview.loading();
                    handle.sendEmptyMessage(0);
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int intmes = PersonSharePreference.getIntmes(PersonSharePreference.customer_mes_un_readnumber);
            Logger.i("inf", "========CustomerEventBean==un_readnum=" + intmes);
            // The red dot shows only for an unread count above zero.
            setIsRecNewMes(intmes > 0);
        }
    };

    public void setIsRecNewMes(boolean isRecNew) {
        // The field is null until the view is created, and a call before that does nothing.
        if (null != iv_red_received_mes) {
            if (isRecNew) {
                iv_red_received_mes.setVisibility(View.VISIBLE);
            } else {
                iv_red_received_mes.setVisibility(View.GONE);
            }
        }
    }

    private void setLoginState(boolean isLogin) {
        if (isLogin) {
            Tools.warmTip(getActivity(), rl_warm_tips, tv_warm_tip, true);
            pageview.setVisibility(View.VISIBLE);
            // While logged in, the login and register buttons have no listener. The logged-out
            // branch attaches them again.
            loginBtn.setOnClickListener(null);
            registerBtn.setOnClickListener(null);
            // The page view receives handleexit so it can post logout, chat and notice messages
            // back to this fragment.
            pageview.setShowView(1, null, handleexit);
        } else {
            pageview.setVisibility(View.GONE);
            loginBtn.setOnClickListener(this);
            registerBtn.setOnClickListener(this);
        }
    }

    public void onEvent(CustomerEventBean bean) {
        Logger.i("inf", "========CustomerEventBean=" + bean.getMesCount());
        // EventBus onEvent runs on the posting thread. Posting to myHandler, created on the main
        // thread, moves the badge update onto the UI thread.
        myHandler.sendEmptyMessage(1);
    }

    public void onEvent(WarmTipEventBean bean) {
        Tools.warmTip(getActivity(), rl_warm_tips, tv_warm_tip, true);
    }

    public void onEvent(String method) {
        if (method != null) {
            // Only the "vip_refresh" string reloads user info. A null or any other string is
            // ignored.
            if (method.equals("vip_refresh")) {
                if (pageview != null) {
                    pageview.initUserInfoData();
                }
            }
        }
    }

    public void onEvent(BuyVipStatusEventBean eventBean) {
        // Only status 1 reloads user info.
        if (eventBean.getmStatus() == 1) {
            pageview.initUserInfoData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i("info", "-----=mainFragment=onResume()==========");
        SoftKeyboardUtil.hidenInputMethod(getActivity());
        // The logged-in setup runs only when the stored login state is set and the app tab index
        // is 4. Otherwise the logged-out state is applied, even for a logged-in user.
        if (PersonSharePreference.isLogInState(getActivity()) && (AppMain.getApp().getApp_tab_index() == 4)) {
            AppConfig.outSource = getActivity().getResources().getString(R.string.home_mine);

            Logger.i("info", "-----=mainFragment=onResume()1111111111111111rrrrrr=" + PersonSharePreference.isLogInState(getActivity()));

            setLoginState(true);

            // When onHiddenChanged has just loaded user info, it leaves loginFlag true. This
            // resume then skips a second load once and clears the flag, so a later resume loads
            // again.
            if (!pageview.loginFlag) {
                pageview.initUserInfoData();
            } else {
                pageview.loginFlag = false;
            }

            im_0.setOnClickListener(MyOnClickListener);
            im_1.setOnClickListener(MyOnClickListener);
            im_1left.setOnClickListener(MyOnClickListener);
            im_1right.setOnClickListener(MyOnClickListener);
            im_2.setOnClickListener(MyOnClickListener);
        } else {
            setLoginState(false);
        }
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    //新手指引
    private View.OnClickListener MyOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every guide image records the guide as seen and hides the overlay. Only im_1 also
            // opens the follow list.
            if (v == im_1) {
                PersonSharePreference.savefirstwo(1);
                MyFollowActivity.show(getActivity(), null, 0);
                rl_xinshou.setVisibility(View.GONE);
            } else {
                PersonSharePreference.savefirstwo(1);
                rl_xinshou.setVisibility(View.GONE);
            }
        }
    };

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.i("info", "==========MineFrag======onHiddenChanged=====rrrrrr=======hidden=" + hidden);
        if (!hidden) {
            if (PersonSharePreference.isLogInState(getActivity())) {
                pageview.getNewCount();
            }

            // Each time the fragment becomes visible, the stored login state is evaluated again.
            initData();
            // An empty stored money value means user info has not been loaded, so it is fetched
            // here and loginFlag is set for the next onResume.
            if (!StrUtil.isNotEmpty(PersonSharePreference.getUserMoney())) {
                if (PersonSharePreference.isLogInState(getActivity())) {
                    pageview.initUserInfoData();
                    pageview.loginFlag = true;
                }
            }

            if (MinemypageView.isTrans) {
                pageview.initUserInfoData();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
