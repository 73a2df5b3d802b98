/*
 * Shows a two-tab membership purchase screen and fills it from a POST request for one page of
 * members. The response is split between a horizontal list on the first tab and a vertical list on
 * the second. The tabIndex field is set from the launching intent or toggled by the tab image, and
 * it decides which container is visible and which adapter supplies the shared selBean. Item clicks
 * in either list overwrite selBean and refresh the bottom price bar. The buy button requires login
 * first, then opens one of two screens for the selected member, while arrow buttons page the first
 * tab's ViewPager.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.WebProtocolActivity;
import com.braravex.zqmf.activity.market.adapter.MemberTab1ViewPageAdapter;
import com.braravex.zqmf.activity.market.adapter.MemberTabItem1Adapter;
import com.braravex.zqmf.activity.market.adapter.MemberTabItem2Adapter;
import com.braravex.zqmf.bean.MemberBean;
import com.braravex.zqmf.bean.MemberListBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

public class CubeMemberActivity extends BasicActivity {
    private RecyclerView rv_tab1_member;
    private RecyclerView rv_tab2_member;
    private LinearLayout llNoData;
    private LoadingView loadingview;
    private boolean isCanLoading = true;
    /**
     * Sent as the page field of the list request in getData.
     */
    private int pageNo = 1;
    private ImageView iv_tab;
    private ImageView iv_tab1_left, iv_tab1_right;
    private ViewPager vp_tab1_page;
    private TextView tvBuy, tvMemberPrice, tvMemberUnit;
    private View tab1, tab2;// 第一栏 和第二栏
    /**
     * 0 means the first tab (horizontal list, blue gradient) and 1 means the second tab (vertical
     * list, red gradient).
     */
    private int tabIndex = 0;
    private RelativeLayout rl_bg;
    /**
     * Member the buy button acts on, shared by both tabs and replaced on every tab switch, item
     * click and data load. It is null before a selection exists, and buy and setBottomData do
     * nothing while it is null.
     */
    private MemberBean selBean;

    private MemberTabItem1Adapter itemTab1Adapter;
    private MemberTabItem2Adapter itemTab2Adapter;

    /**
     * Passes the tab to open under the "tabIndex" extra, which onInitParams reads back.
     */
    public static void show(Activity context, int tabIndex) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, CubeMemberActivity.class);
        bundle.putInt("tabIndex", tabIndex);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void show(Activity context) {
        show(context, 0);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // A missing extra defaults to the first tab.
        tabIndex = bundle.getInt("tabIndex", 0);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // The layout must be set before initview looks up its views.
        setContentView(R.layout.activity_cube_member_list);
        initview();
    }

    private void initview() {
        llNoData = (LinearLayout) findViewById(R.id.llNoData);
        rl_bg = (RelativeLayout) findViewById(R.id.rl_bg);

        iv_tab = (ImageView) findViewById(R.id.iv_tab);
        tab1 = findViewById(R.id.tab1);
        tab2 = findViewById(R.id.tab2);

        rv_tab1_member = (RecyclerView) findViewById(R.id.rv_tab1_member);
        vp_tab1_page = (ViewPager) findViewById(R.id.vp_tab1_page);
        iv_tab1_left = (ImageView) findViewById(R.id.iv_tab1_left);
        iv_tab1_right = (ImageView) findViewById(R.id.iv_tab1_right);

        rv_tab2_member = (RecyclerView) findViewById(R.id.rv_tab2_member);

        tvBuy = (TextView) findViewById(R.id.tvBuy);
        tvMemberPrice = (TextView) findViewById(R.id.tvMemberPrice);
        tvMemberUnit = (TextView) findViewById(R.id.tvMemberUnit);

        // The adapters are created before getData because its success callback fills them and
        // reads their selections.
        initRv();
        initVip1Vp();
        getData();
        initListener();
    }

    /**
     * Applies tabIndex to the header image, background and visible container without changing
     * tabIndex. The tab-image click performs the same switch inline and also flips the index.
     */
    private void setTabIndex() {
        if (tabIndex == 1) {
            iv_tab.setImageResource(R.drawable.ic_member_tab_1);
            rl_bg.setBackgroundResource(R.drawable.shape_gradient_member_red);
            tab1.setVisibility(View.GONE);
            tab2.setVisibility(View.VISIBLE);
        } else {
            iv_tab.setImageResource(R.drawable.ic_member_tab_0);
            rl_bg.setBackgroundResource(R.drawable.shape_gradient_member_blue);
            tab1.setVisibility(View.VISIBLE);
            tab2.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_customer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.skipCustomerWebView(CubeMemberActivity.this);
            }
        });
        // Toggles between the tabs and takes the new tab's current selection from its adapter, so
        // the bottom bar follows the visible list. If the adapter returns null, the bar keeps its
        // previous text because setBottomData skips null.
        iv_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabIndex == 0) {
                    iv_tab.setImageResource(R.drawable.ic_member_tab_1);
                    rl_bg.setBackgroundResource(R.drawable.shape_gradient_member_red);
                    tab1.setVisibility(View.GONE);
                    tab2.setVisibility(View.VISIBLE);
                    tabIndex = 1;
                    selBean = itemTab2Adapter.getSelBean();
                } else {
                    iv_tab.setImageResource(R.drawable.ic_member_tab_0);
                    rl_bg.setBackgroundResource(R.drawable.shape_gradient_member_blue);
                    tab1.setVisibility(View.VISIBLE);
                    tab2.setVisibility(View.GONE);
                    tabIndex = 0;
                    selBean = itemTab1Adapter.getSelBean();
                }
                setBottomData();
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login first. buy runs only from the success
                // callback, and a failed login leaves the screen unchanged.
                if (!PersonSharePreference.isLogInState(CubeMemberActivity.this)) {
                    LoginActivity.show(CubeMemberActivity.this, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            buy();
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                } else {
                    buy();
                }


            }
        });
    }

    private void buy() {
        // nothing selected yet, e.g. the member list has not loaded
        if (selBean == null) {
            return;
        }
        // A member with id "248" goes to WebProtocolActivity and every other id goes to
        // CubeMemberOrderActivity. getId must not return null here, or equals throws.
        if (selBean.getId().equals("248")) {
            WebProtocolActivity.show(this, selBean);
        } else {
            CubeMemberOrderActivity.show(this, selBean);
        }
    }

    /**
     * The price is shown as returned. On the first tab the unit is the day count plus 天. On the
     * second tab a 30-day member shows 月 instead, so vip_day "30" gives 月 and "90" gives 90天.
     */
    private void setBottomData() {
        if (selBean != null) {
            tvMemberPrice.setText(selBean.getPrice());
            String vip_name = "";
            if (tabIndex == 0) {
                vip_name = selBean.getVip_day() + "天";
            } else {
                if (selBean.getVip_day().equals("30")) {
                    vip_name = "月";
                } else {
                    vip_name = selBean.getVip_day() + "天";
                }
            }
            tvMemberUnit.setText(vip_name);
        }

    }

    /**
     * Runs only after both adapters have received their lists. It picks the selection of the tab
     * named by tabIndex, then applies the tab visuals and bottom bar, so a screen opened with tab
     * 1 starts on that list's selection.
     */
    private void initSelData() {
        if (tabIndex == 0) {
            selBean = itemTab1Adapter.getSelBean();
        } else {
            selBean = itemTab2Adapter.getSelBean();
        }
        setTabIndex();
        setBottomData();
    }

    private void initRv() {
        // Both adapters start with a null list, and getData supplies the lists later through
        // setmList.
        itemTab1Adapter = new MemberTabItem1Adapter(this, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_tab1_member.setLayoutManager(linearLayoutManager);
        rv_tab1_member.setAdapter(itemTab1Adapter);
        // A tap in either list replaces the shared selection and immediately updates the bottom
        // bar.
        itemTab1Adapter.setItemOnClickListener(new MemberTabItem1Adapter.ItemOnClickListener() {
            @Override
            public void onClick(View v, MemberBean bean, int position) {
                selBean = bean;
                setBottomData();
            }
        });

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        itemTab2Adapter = new MemberTabItem2Adapter(this, null);
        rv_tab2_member.setLayoutManager(linearLayoutManager1);
        rv_tab2_member.setAdapter(itemTab2Adapter);
        itemTab2Adapter.setItemOnClickListener(new MemberTabItem2Adapter.ItemOnClickListener() {
            @Override
            public void onClick(View v, MemberBean bean, int position) {
                selBean = bean;
                setBottomData();
            }
        });


    }


    private void initVip1Vp() {
        // Declared final so the arrow and page listeners can ask it for its page count.
        final MemberTab1ViewPageAdapter vpAdapter = new MemberTab1ViewPageAdapter(this);
        vp_tab1_page.setAdapter(vpAdapter);

        iv_tab1_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = vpAdapter.getCount();
                // Each arrow moves one page, and getIndex clamps the result to the ends.
                getIndex(count, -1);
            }
        });
        iv_tab1_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = vpAdapter.getCount();
                getIndex(count, 1);
            }
        });

        // The arrow images switch to their second variant at the ends: page 0 changes the left
        // arrow and the last page changes the right. Middle pages use the plain pair. With a
        // single page, position 0 matches the first branch, so only the left arrow changes.
        vp_tab1_page.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                Logger.i("kaka", "===position==" + position);
                if (position == 0) {
                    iv_tab1_left.setImageResource(R.drawable.ic_arrow_left_member_gray2);
                    iv_tab1_right.setImageResource(R.drawable.ic_arrow_right_member_gray);
                } else if (position == vpAdapter.getCount() - 1) {
                    iv_tab1_left.setImageResource(R.drawable.ic_arrow_left_member_gray);
                    iv_tab1_right.setImageResource(R.drawable.ic_arrow_right_member_gray2);
                } else {
                    iv_tab1_left.setImageResource(R.drawable.ic_arrow_left_member_gray);
                    iv_tab1_right.setImageResource(R.drawable.ic_arrow_right_member_gray);
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Clamps current plus dir into 0..count-1. For example, on the last of three pages (index 2),
     * moving right gives 3, which is clamped back to 2. On index 0, moving left gives -1, which
     * becomes 0.
     */
    private void getIndex(int count, int dir) {
        int current = vp_tab1_page.getCurrentItem();
        int index = current + dir;
        if (index < 0) {
            index = 0;
        }
        if (index >= count) {
            index = count - 1;
        }
        vp_tab1_page.setCurrentItem(index);
    }

    private void getData() {
        // The waiting tip shown here is hidden in both callbacks. In success it is hidden before
        // parsing, so a parse failure still removes it.
        Tips.showWaitingTips(this);
        JSONObject obj = new JSONObject();
        // Android's JSONObject.put throws only for a null name, which this fixed key never is, so
        // the catch is left empty.
        try {
            obj.put("page", pageNo);
        } catch (Exception e) {
        }

        String url = AppIntefaceUrlConfig.MARKET_VIP_LIST;
        VolleyTask vt = new VolleyTask(this, url);
        vt.initPOST(obj, new DataTaskListener() {
            @Override
            public void success(String data) {
                Tips.hiddenWaitingTips(CubeMemberActivity.this);
                try {
                    // A null parse result returns early and leaves the adapters and selBean as
                    // they were.
                    MemberListBean bean = JsonUtility.convertJS2Obj(data, MemberListBean.class);
                    if (bean == null) {
                        return;
                    }
                    List<MemberBean> information_members = bean.getInformation_members();
                    // Both adapters are filled before initSelData so it can read a selection from
                    // whichever tab is active.
                    itemTab1Adapter.setmList(information_members);

                    List<MemberBean> other_members = bean.getOther_members();
                    itemTab2Adapter.setmList(other_members);
                    initSelData();

                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(CubeMemberActivity.this, "数据解析错误");
                }
            }

            @Override
            public void fail(VolleyTaskError val) {
                // Prints the error, shows its message, then hides the waiting tip.
                val.printStackTrace();
                Tips.showTips(CubeMemberActivity.this, val.getMessage());
                Tips.hiddenWaitingTips(CubeMemberActivity.this);
            }
        });
    }

    /**
     * 调用支付宝客户端支付
     */
    private void goAlipay(String url) {
        // Opens the URL with ACTION_VIEW so whichever app handles its scheme receives it. If no
        // app handles it, startActivity throws ActivityNotFoundException and the catch asks the
        // user to install Alipay.
        try {
            Log.i("kaka", "mp=" + URLEncoder.encode(url, "utf-8"));
            Intent action = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            Log.e("kaka", "action是:" + action.toUri(Intent.URI_INTENT_SCHEME).toString());
            startActivity(action);
        } catch (Exception e) {
            e.printStackTrace();
            Tips.showTips("请安装支付宝后重试!");
        }
    }

}
