/*
 * Shows a paged list of video programmes and opens the tapped entry's URL in an external video
 * player. Each page comes from a POST that carries the current page number. Results from every
 * page are appended to TvplayBeans, and the whole list is handed to the adapter each time.
 * Reaching the list bottom while idle requests the next page. A failed request steps pageNO back,
 * and an empty later page stops further loading.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.magic.bean.MagicTvPlayBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;

import org.json.JSONObject;

public class MagicTvPlayActivity extends BasicActivity {
    /**
     * 自定义的多功能TitleView控件
     */
    private CommonTopView topview;
    private ListView TvPlaylistview;
    private MagicTvPlayAdapter tvPlayAdapter;
    /**
     * Page number sent with each request. It starts at 1 and grows, stepping back after a failed request.
     */
    private int pageNO=1;
    /**
     * Set to false once a page after the first comes back empty. This class never sets it back to
     * true, so from then on scrolling to the bottom only shows the no-more-data tip.
     */
    private boolean isCanLoading = true;
    /**
     * Index of the last row on screen, updated in onScroll and compared in onScrollStateChanged.
     */
    private int lastVisibleIndex = 0;
    private int visibleItemCount = 0;
    private MagicTvPlayBean.TvPlayBean tvplayBean;
    /**
     * Time of the previous item click, used to gate repeated taps.
     */
    private long last_time = 0;
    /**
     * Accumulates the rows of every loaded page. Item clicks index into this list, so its order
     * must match what the adapter shows.
     */
    ArrayList<MagicTvPlayBean.TvPlayBean>  TvplayBeans=new ArrayList<>();
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, MagicTvPlayActivity.class);
        intent.putExtras(new Bundle());
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {

    }

    @Override
    protected void setupViews(Bundle bundle) {
        setContentView(R.layout.tv_play_layout);
        initview();
        // The first page is requested as soon as the views exist.
        getTask();
    }

    private void initview() {
        topview= (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("魔方节目");
        TvPlaylistview= (ListView) findViewById(R.id.tvplaylistview);
        tvPlayAdapter=new MagicTvPlayAdapter(this);
        TvPlaylistview.setAdapter(tvPlayAdapter);
        TvPlaylistview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int itemsLastIndex = tvPlayAdapter.getCount() - 1; // 数据集最后一项的索引

                // If rows 10 to 15 are visible (firstVisibleItem 10, six items) with 16 rows
                // loaded, lastVisibleIndex and itemsLastIndex are both 15, so the next page is
                // requested.
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                        && lastVisibleIndex == itemsLastIndex) {// 滚动到底部
                    if (isCanLoading) {

                        // The page is incremented before the request. fail() decrements it again,
                        // so a retry asks for the same page.
                        pageNO++;

                        getTask();
                    } else {
                        Tips.showTips(MagicTvPlayActivity.this, R.string.common_nomore_data);
                    }

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                MagicTvPlayActivity.this.visibleItemCount = visibleItemCount;
                lastVisibleIndex = firstVisibleItem + MagicTvPlayActivity.this.visibleItemCount - 1;
            }
        });

        TvPlaylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvplayBean=TvplayBeans.get(position);
                // The video opens only when Tools.LongSpace returns true for the current time and
                // last_time. last_time is refreshed on every click, whether or not the video
                // opens.
                if(Tools.LongSpace(System.currentTimeMillis(),last_time)){
                    last_time = System.currentTimeMillis();
                    Tools.actionViewActivity(MagicTvPlayActivity.this,tvplayBean.getEnd_url_rex(),"video/*");
                }else{
                    last_time = System.currentTimeMillis();
                }
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
    }
    public void getTask() {
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body is just the page number, for example {"page":2}.
            jsonObject.put("page", pageNO);
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(this,  AppIntefaceUrlConfig.MAGIC_MATCH_XINYINGVIDEO);
        task.initPOST(jsonObject, true, new DataTaskListener() {

            @Override
            public void success(String msg) {
                try {
                    // The reply is parsed with Jackson. A parse error falls into the catch below,
                    // which shows a failure tip and hides the waiting indicator.
                    MagicTvPlayBean tvPlayBean=  new ObjectMapper().readValue(msg, MagicTvPlayBean.class);
                    // Rows are appended only when msg_code equals "9004". Any other code just
                    // hides the waiting indicator.
                    if("9004".equals(tvPlayBean.getMsg_code())) {
                        // An empty page 1 is not treated as the end of the list. Only an empty
                        // later page shows the tip and disables loading.
                        if(tvPlayBean.getData().size()<1 && pageNO!=1){

                            Tips.showTips(MagicTvPlayActivity.this, R.string.common_nomore_data);
                            isCanLoading=false;
                        }
                        Tips.hiddenWaitingTips(MagicTvPlayActivity.this);
                        // New rows are appended and the full accumulated list is handed to the
                        // adapter, not just the new page.
                        TvplayBeans.addAll((tvPlayBean.getData()));
                        tvPlayAdapter.setList(TvplayBeans);
                    } else {
                        Tips.hiddenWaitingTips(MagicTvPlayActivity.this);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(MagicTvPlayActivity.this, "数据加载失败");
                    Tips.hiddenWaitingTips(MagicTvPlayActivity.this);
                }

            }

            @Override
            public void fail(VolleyTaskError msg) {
                // Undoes the increment from the scroll handler, but never goes below page 1.
                if (pageNO > 1) {
                    pageNO--;
                }
                msg.printStackTrace();
                Tips.showTips(MagicTvPlayActivity.this, msg.getMessage());
                Tips.hiddenWaitingTips(MagicTvPlayActivity.this);
            }


        });

    }


}
