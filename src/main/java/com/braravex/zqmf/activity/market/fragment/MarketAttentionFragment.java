/*
 * Shows a paged list of followed entries in a RecyclerView and fetches further pages as the user
 * scrolls to the end. onCreateViewLazy builds the list and adapter, then initData attaches a
 * scroll listener and requests the first page. Each request posts the page number, plus the user
 * id when logged in. The success callback appends the returned items to listBeans and hands the
 * whole accumulated list to the adapter. isLoading, isCanLoading and pageNO are shared between the
 * scroll listener and the network callbacks, so scrolling starts no second request while one is
 * pending and stops paging once a short or empty page arrives. Tapping a row opens an expert
 * detail page or a personal home page, going through login first when the user is signed out.
 */
package com.braravex.zqmf.activity.market.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.market.adapter.MyMarketAttentionAdapter;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsSTeadyBean;
import com.braravex.zqmf.basefragment.BaseLoadingFragment;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

public class MarketAttentionFragment extends BaseLoadingFragment implements View.OnClickListener, LoadingView.LoadingNoDataClickLinstener {

    private RecyclerView recycler_view;
    /**
     * Position of the last visible row, refreshed on every scroll event and compared with the
     * adapter's item count when scrolling stops.
     */
    private int lastVisibleIndex = 0;
    private int visibleItemCount = 0;

    /**
     * Page to request; starts at 1, is raised before each scroll-triggered load and lowered again
     * when that request fails.
     */
    private int pageNO = 1;
    /**
     * Cleared once a page returns fewer than 10 items or none; nothing in the shown code sets it
     * back to true.
     */
    private boolean isCanLoading = true;
    /**
     * True while a request is in flight; set before posting and cleared in both callbacks.
     */
    private boolean isLoading = false;

    public static MarketAttentionFragment newInstance() {
        MarketAttentionFragment fragment = new MarketAttentionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private MyMarketAttentionAdapter attentionAdapter;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.my_market_attention);

        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        attentionAdapter = new MyMarketAttentionAdapter(getActivity());
        recycler_view.setAdapter(attentionAdapter);

        // Runs after the adapter is set, because the scroll listener and the first request both
        // use attentionAdapter.
        initData();
    }

    private void initData() {
        recycler_view.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                boolean flag = newState == RecyclerView.SCROLL_STATE_IDLE;
                Logger.i("----index-111--->" + lastVisibleIndex + "---adapter--->" + attentionAdapter.getItemCount() + "--flag->" + flag);
                // A load starts only when scrolling has settled, the last visible row is the
                // adapter's final item, more pages may exist and no request is pending; with 10
                // items, lastVisibleIndex must be 9.
                if (flag && lastVisibleIndex + 1 == attentionAdapter.getItemCount() && isCanLoading && !isLoading) {
                    // Raised before loadData so the request posts the new page number.
                    pageNO++;
                    loadData();
                    Logger.i("------pageNo---44444->" + pageNO);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager installed in onCreateViewLazy.
                lastVisibleIndex = ((LinearLayoutManager) recycler_view.getLayoutManager()).findLastVisibleItemPosition();
                Logger.i("----index---->" + lastVisibleIndex);
            }


        });
        loadData();
    }


    @Override
    public void loadData() {
        initAttentionData(true);
    }

    /**
     * Every item received so far across all pages; the adapter is always given this whole list,
     * not just the newest page.
     */
    private ArrayList<RDmarketsIndexBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Set after a non-empty full page so the next request shows a waiting tip; the first request
     * shows none.
     */
    private boolean pullFlag = false;

    private void initAttentionData(boolean flag) {
        attentionAdapter.setOnItemClickListener(new MyMarketAttentionAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final RDmarketsIndexBean.ListBean boxBean) {

                // A page opens only when Tools.LongSpace accepts the gap between now and
                // last_time; either way last_time moves to now.
                boolean tip = Tools.LongSpace(System.currentTimeMillis(), last_time);
                if (tip) {
                    last_time = System.currentTimeMillis();
                    if (PersonSharePreference.isLogInState(getActivity())) {
                        // A row whose expert has is_expert "1" opens the expert detail page; a
                        // null expert or any other value opens the user's home page with ot_type
                        // as a string.
                        if (boxBean.getExpert() != null && boxBean.getExpert().getIs_expert().equals("1"))
                            RDMarketsVipDetailsActivity.show(getActivity(), boxBean.getExpert().getExpert_id(), false);
                        else
                            PersonalHomePageActivity.show(getActivity(), boxBean.getUser_id(), boxBean.getOt_type()+"", 0);
                    } else {

                        // After a successful login the same routing runs for the tapped row; a
                        // failed login does nothing.
                        LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                if (boxBean.getExpert() != null && boxBean.getExpert().getIs_expert().equals("1"))
                                    RDMarketsVipDetailsActivity.show(getActivity(), boxBean.getExpert().getExpert_id(), false);
                                else
                                    PersonalHomePageActivity.show(getActivity(), boxBean.getUser_id(), boxBean.getOt_type()+"", 0);
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });
        VolleyTask task = new VolleyTask(getActivity(), AppIntefaceUrlConfig.MYMARKET_NEW_ATTENTION);
        // Set before posting so the scroll listener cannot start another request meanwhile.
        isLoading = true;

        JSONObject object = new JSONObject();
        if (pullFlag) {
            Tips.showWaitingTips(getActivity());
        }
        try {
            if (PersonSharePreference.isLogInState(getActivity())) {
                // user_id is sent only when logged in, while page is always sent.
                object.put("user_id", PersonSharePreference.getUserLogInId());
            }
            object.put("page", pageNO);
        } catch (Exception e) {
            // A failure while building the JSON is only printed, and the request is still posted.
            e.printStackTrace();
        }


        task.initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // Kept in a field so noDataClick can later read the link from the latest
                    // response.
                    myFocusBean = mapper.readValue(data, RDmarketsSTeadyBean.class);
                    if (myFocusBean.getData() != null && myFocusBean.getData().size() > 0) {
                        pullFlag = true;
                        // fewer than a full page means there is nothing more to load
                        if (myFocusBean.getData().size() < 10) {
                            isCanLoading = false;
                            pullFlag = false;
                        }
                        listBeans.addAll(myFocusBean.getData());
                    } else {
                        isCanLoading = false;
                        pullFlag = false;
                    }

                    // Every accumulated item, older pages included, is marked is_focus 1 before
                    // display.
                    for (RDmarketsIndexBean.ListBean bean : listBeans) {
                        bean.setIs_focus(1);
                    }

                    Logger.i("----------------listBean--size-------------->" + listBeans.size());
                    if (listBeans != null && listBeans.size() > 0) {
                        hideLoading();
                        attentionAdapter.setList(listBeans, 11, 0);

                    } else {
                        // Kind 3 fills in the empty-state message and image before the empty view
                        // is shown.
                        setLoadData(3);
                        showLoadingNoData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure also shows the empty view.
                    setLoadData(3);
                    showLoadingNoData();
                } finally {
                    // In finally, so the pending flag and waiting tip are cleared after success,
                    // an empty page or a parse error alike.
                    isLoading = false;
                    Tips.hiddenWaitingTips(getActivity());
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                isLoading = false;
                // Page 1 is never lowered; a later page steps back so the next scroll to the end
                // asks for it again.
                if (pageNO > 1) {
                    pageNO--;
                }
                Tips.hiddenWaitingTips(getActivity());
                // The empty view appears only if nothing has loaded yet; rows already shown stay
                // in place.
                if (listBeans.size() == 0) {
                    showLoadingNoData();
                }
            }
        });
    }

    private int kind = 3;

    /**
     * Only kind 3 changes the screen, setting the empty-state texts, image and the values 180 and
     * 0; kind 2 does nothing.
     */
    private void setLoadData(int kind) {
        this.kind = kind;
        if (kind == 2) {
        } else if (kind == 3) {
            setNoDataMsg(getString(R.string.market_attention), getString(R.string.market_attention_left), getString(R.string.market_attention_right), R.drawable.ic_analyst_nodata, 180, 0);
        }
    }

    private RDmarketsSTeadyBean myFocusBean;

    @Override
    public void noDataClick(int kind) {
        switch (kind) {
            case 1:
                if (myFocusBean != null && StrUtil.isNotEmpty(myFocusBean.getLink())) {
                    ClutterFunction.pageShow(getActivity(), myFocusBean.getLink(), "", 0, "", false);
                }
                break;
            case 2:
                String stringMes = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
                MyWebViewForumActivity.show(getActivity(), stringMes, 10, "", "", "", "1", "");
                break;
        }
    }

    /**
     * Starts at 0, so the first tap is measured against that value.
     */
    private long last_time = 0l;

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayoutIntRes() {
        return R.id.recycler_view;
    }
}
