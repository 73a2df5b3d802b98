/*
 * Shows European odds in two side-by-side lists: companies on the left, and the odds rows for the
 * selected company on the right. setDataForView stores the caller's activity, data, match id,
 * selected index and handler. It builds the lists at once when data was passed in, and otherwise
 * fetches it with a POST and builds on success. logicFun turns each EuropeBean into a CompanyBean
 * at the same position, keeps the selected index in range, wires both adapters and reports the
 * selection through the handler. A click on a company repeats that reporting for the new position.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.CompanyBean;
import com.braravex.zqmf.activity.score.bean.EuropeBean;
import com.braravex.zqmf.bean.eventbus.OddsBidCompanyEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.MyBBStationView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 欧赔赔率详情自定义布局
 */
public class EuropeOddsDetailView extends LinearLayout {

    private Activity mActivity;
    private ListView leftListview, rightListview;
    /**
     * Replaced wholesale by setDataForView or by the network response; companyList and the right
     * adapter both index into it by the same position.
     */
    private ArrayList<EuropeBean> dataList = new ArrayList<>();
    private TextView tvOddsTips;

    private String matchId;
    /**
     * Selected company position; clamped in logicFun and updated after each click so a rebuild
     * keeps the last choice.
     */
    private int mindex = 0;
    private long matchTime;//开赛时间
    private LoadingView loadingView;
    private CompanyAdapter leftAdapter;
    private EuropeDetailAdapter rightAdapter;
    /**
     * Parallel to dataList: entry i is built from dataList entry i, so one index selects both.
     */
    private ArrayList<CompanyBean> companyList = new ArrayList<>();
    private MyBBStationView tv_common_odds_start;
    private LinearLayout ll_righttop;

    private Context mContext;
    private Handler mHandler;

    public EuropeOddsDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initview();
    }

    public EuropeOddsDetailView(Context context) {
        super(context);
        this.mContext = context;
        initview();
    }

    /**
     * Inflating with this as root attaches the layout to this view, so the lookups below find
     * children of this layout.
     */
    private void initview() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.all_odds_detail_item, this);
        leftListview = view.findViewById(R.id.left_listview);
        rightListview = view.findViewById(R.id.right_listview);
        tv_common_odds_start = view.findViewById(R.id.tv_common_odds_start);
        ll_righttop = view.findViewById(R.id.ll_righttop);
        tvOddsTips = view.findViewById(R.id.tvOddsTips);
    }

    public void setDataForView(Activity mActivity, ArrayList<EuropeBean> dataList, String matchId,
                               int mindex, long matchTime, Handler mHandler) {
        this.mActivity = mActivity;
        this.dataList = dataList;
        this.matchId = matchId;
        this.mindex = mindex;
        this.matchTime = matchTime;
        this.mHandler = mHandler;
        getLoadingView();
        Logger.i("info", "====dataList=" + (dataList == null ? 0 : dataList.size()) + "==index=" + this.mindex);
        // Non-empty data from the caller skips the network request entirely.
        if (dataList != null && dataList.size() > 0) {
            loadingView.hiddenLoadingView();
            logicFun();
        } else {
            getDataTask();
        }
        // Runs after either branch, so this label is set even while the request is still pending.
        tv_common_odds_start.setMyTextByType(mActivity, 9, "1");
    }

    /**
     * Shows the tip row only for a non-empty href; otherwise it hides the row and clears the text
     * so a previous company's tip does not stay visible.
     */
    private void setHrefClick(final String href, String tiptext) {
        if (StrUtil.isNotEmpty(href)) {
            ll_righttop.setVisibility(VISIBLE);
            tvOddsTips.setText(tiptext);
            ll_righttop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    //仅在允许显示时跳转
                    if (!PersonSharePreference.getAndroidShow().equals("0"))
                        ClutterFunction.pageShow(mActivity, href, "", 0, "");
                }
            });
        } else {
            ll_righttop.setVisibility(GONE);
            tvOddsTips.setText("");
        }
    }

    /**
     * Relies on mActivity, matchId and loadingView set by setDataForView, so it must run after
     * that call.
     */
    public void getDataTask() {
        loadingView.loading();
        JSONObject objparam = new JSONObject();
        try {
            objparam.put("matchid", matchId);
            objparam.put("ot", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(mActivity, AppIntefaceUrlConfig.SCORE_ERUOPE_ODDS)
                .initPOST(objparam, true, new DataTaskListener() {
                    @Override
                    public void success(String data) {
                        try {
                            ObjectMapper mapper = new ObjectMapper();
                            JSONObject json = new JSONObject(data);
                            // Jackson parses the string under "data" into the list; a missing or
                            // malformed field throws into the catch below, which shows the no-data
                            // state.
                            dataList = mapper.readValue(json.optString("data"),
                                    new TypeReference<ArrayList<EuropeBean>>() {
                                    });
                            if (dataList != null && dataList.size() > 0) {
                                loadingView.hiddenLoadingView();
                            } else {
                                loadingView.showNoData();
                            }
                            // getLong throws when match_time is absent, which skips logicFun and
                            // ends in the catch.
                            matchTime = json.getLong("match_time");
                            logicFun();
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadingView.showNoData();
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError error) {
                        error.printStackTrace();
                        loadingView.loadingFail();
                    }
                });
    }

    /**
     * loadingView is assigned only when the host is AllOddsDetailActivity.
     */
    private void getLoadingView() {
        if (mActivity instanceof AllOddsDetailActivity)
            loadingView = ((AllOddsDetailActivity) mActivity).getLoadingView();
    }

    /**
     * Rebuilds both adapters from scratch; the previous companyList is cleared first so repeated
     * calls do not append duplicates.
     */
    private void logicFun() {
        companyList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            CompanyBean bean = new CompanyBean();
            bean.setChoose(false);
            bean.setCompany(dataList.get(i).getCompany());
            bean.setColor(dataList.get(i).getColor());
            bean.setHref(dataList.get(i).getHref());
            bean.setIs_discount(dataList.get(i).getIs_discount());
            bean.setDiscount_txt(dataList.get(i).getDiscount_txt());
            bean.setDesc(dataList.get(i).getDesc());
            companyList.add(bean);
        }
        leftAdapter = new CompanyAdapter(mActivity);
        leftListview.setAdapter(leftAdapter);
        // Out-of-range selection falls back to the first company, e.g. mindex 5 with 3 companies
        // becomes 0.
        if (companyList.size() == 0 || companyList.size() <= mindex)
            mindex = 0;
        Logger.i("info", "=====cnameText=data=" + dataList.get(mindex).getCompany());
        companyList.get(mindex).setChoose(true);
        setHrefClick(companyList.get(mindex).getHref(), companyList.get(mindex).getDesc());
        Logger.i("info", "====companyList=" + companyList.size() + "==index=" + mindex);
        leftAdapter.setData(companyList);
        // Scrolls the left list so the selected company is visible.
        leftListview.setSelection(mindex);
        // The right adapter receives the whole list and picks the rows to show from the index set
        // next.
        rightAdapter = new EuropeDetailAdapter(mActivity, matchTime, dataList);
        rightListview.setAdapter(rightAdapter);
        rightAdapter.setIndex(mindex);
        if (mHandler != null) {
            Message msg = new Message();
            msg.obj = new OddsBidCompanyEventBean(
                    dataList.get(mindex).getBid(),
                    dataList.get(mindex).getCompany(), mindex);
            // dispatchMessage hands the message to the handler directly on the calling thread
            // instead of queuing it.
            mHandler.dispatchMessage(msg);
        }
        leftListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Clearing every flag before setting one leaves exactly one company marked as
                    // chosen.
                    for (int i = 0; i < companyList.size(); i++) {
                        companyList.get(i).setChoose(false);
                    }
                    companyList.get(position).setChoose(true);
                    leftAdapter.notifyDataSetChanged();
                    rightAdapter.setIndex(position);
                    rightAdapter.notifyDataSetChanged();
                    if (mHandler != null) {
                        Message msg = new Message();
                        msg.obj = new OddsBidCompanyEventBean(
                                dataList.get(position).getBid(),
                                dataList.get(position).getCompany(), position);
                        mHandler.dispatchMessage(msg);
                    }
                    setHrefClick(companyList.get(position).getHref(), companyList.get(position).getDesc());
                    // Stored last, after the adapters and tip have been updated for the new
                    // position.
                    mindex = position;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
