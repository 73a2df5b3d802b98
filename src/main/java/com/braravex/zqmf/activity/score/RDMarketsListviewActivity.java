/*
 * Shows one leaderboard as a pull-to-refresh list, with an embedded web page as a fallback when
 * the first page comes back empty. The board passed in by show() picks the request endpoint, the
 * adapter, the row-click target and how the tab strip is built. Tab clicks, pull gestures, the
 * retry view and filter events all reset or advance pageNO and call getTask, which sends a POST
 * and then fills boxBeans or type1listBeans and redraws the tabs. The three filter beans held on
 * AppMain are set up in onCreate, read in getTask and cleared in onDestroy. Other EventBus events
 * change single rows in place after the user acts on a box.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.MyWebViewActivity;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.adapter.MyMarketRecommAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.market.bean.ScoreDetailBean;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.activity.mine.SendMesBoxStep2Activity;
import com.braravex.zqmf.activity.score.adapter.RDFreeboxAdapter;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsListBean;
import com.braravex.zqmf.bean.NewBoxSelectBean;
import com.braravex.zqmf.bean.eventbus.BoxMesFreBuyEventBean;
import com.braravex.zqmf.bean.eventbus.BoxMesFreEventBean;
import com.braravex.zqmf.bean.eventbus.BoxMesReadEventBean;
import com.braravex.zqmf.bean.eventbus.NewBoxSelectEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.TabsView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The board's template id, not the title or ot_type, decides which adapter is used (0 and 2 use
 * type2adapter with box rows, 1 and 3–6 use type1adapter with user rows) and which server endpoint
 * is called.
 */
public class RDMarketsListviewActivity extends BasicActivity {
	private RDFreeboxAdapter type1adapter;
	private MyMarketRecommAdapter type2adapter;
	private TabsView tabsview_jy;
	private PullToRefreshListView listview;
	private CommonTopView topview;
	/**
	 * Set to false once a later page returns no rows or the web fallback is shown, so pull-up
	 * stops advancing pageNO; each reload from page 1 sets it back to true.
	 */
	private boolean isCanLoading = true;
	/**
	 * Page number sent as "page"; 1 means a full reload whose reply replaces the lists, higher
	 * values append.
	 */
	private int pageNO = 1;// 页数
	private int lastVisibleIndex = 0;
	private int visibleItemCount = 0;
	/**
	 * Time of the last row tap, compared by Tools.LongSpace in the item click handler to drop taps
	 * that come too close together.
	 */
	private long last_time = 0;
	private WebView web_myview;
	private String url;
	private AdvertView adv_view;
	private ProgressDialog dialog; 
	private LoadingView loadingview;
	private AppMain app = AppMain.getApp();
	private String Titlename;
	/**
	 * Rules page opened from the top bar's right text; replaced only when a reply carries a
	 * non-empty rule_url, so the last known value stays.
	 */
	private String rule_url = "";
	/**
	 * Selects the market/tab and is sent to the server; for template 6 it is remapped in getTask,
	 * and it also indexes the fallback tab titles directly.
	 */
	private int ot_type;
	private RDmarketsIndexBean.Leader_boardBean boardBean;
	 
	/**
	 * Starts this screen with the title, the initial ot_type and the serialized board, under the
	 * keys that onInitParams reads back.
	 */
	public static void show(Activity activity,String Titlename,int ot_type,RDmarketsIndexBean.Leader_boardBean boardBean){
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity,RDMarketsListviewActivity.class);
		bundle.putInt("ot_type", ot_type);
		bundle.putString("Titlename", Titlename);
		bundle.putSerializable("boardBean", boardBean);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
	/**
	 * Row last tapped in a user-style list; read later by onEvent(BoxMesReadEventBean) to mark it
	 * read.
	 */
	RDmarketsIndexBean.ListBean listBean=null;
	/**
	 * Box row last tapped; the JSONObject and read events change this exact object, so it must
	 * stay the instance held in boxBeans.
	 */
	MyMarketBean.BoxBean boxBean=null;
	/**
	 * Rows for templates 0 and 2, shared with type2adapter through setList, so any change here is
	 * shown on the next setList or notifyDataSetChanged.
	 */
	private ArrayList<MyMarketBean.BoxBean>  boxBeans = new ArrayList<MyMarketBean.BoxBean>();
    /**
     * Rows for templates 1 and 3–6, shared with type1adapter in the same way.
     */
    ArrayList<RDmarketsIndexBean.ListBean> type1listBeans = new ArrayList<RDmarketsIndexBean.ListBean>();
    ArrayList<String> titles = new ArrayList<String>();
    private ClutterFunction cfc;
    private NewBoxSelectEventBean evbent;
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// The three filter beans are replaced with fresh ones before any request, so getTask never
		// reads filters left over from an earlier visit to this screen.
		super.onCreate(savedInstanceState);
		app.setYp_box_sleBean(new NewBoxSelectBean(true, true, "", true, true));
        app.setJc_box_sleBean(new NewBoxSelectBean(true, true, "", true, true));
        app.setDxq_box_sleBean(new NewBoxSelectBean(true, true, "", true, true));
        cfc = new ClutterFunction(this);
		// Registration is needed for the onEvent methods below; onDestroy unregisters.
		EventBus.getDefault().register(this);
	}

    /**
     * Sent once the filter screen opened from the top bar's right icon has finished; only template
     * 0 uses those filters, so other boards ignore it. The new filter values are read from AppMain
     * in getTask, and the list reloads from page 1.
     */
    public void onEvent(NewBoxSelectEventBean bean) {
    	if(boardBean.getTemplate_id()==0){
    		evbent = bean;
            pageNO = 1;
            listview.setSelection(0);
            isCanLoading = true;
            getTask("down");
    	}
    }
	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		// boardBean is read from the same bundle and must not be null, since nearly every later
		// method dereferences it.
		Titlename = savedInstanceState.getString("Titlename");
		boardBean = (RDmarketsIndexBean.Leader_boardBean)savedInstanceState.getSerializable("boardBean");
		// A board with its own rank titles starts on its default ot_type and ignores the ot_type
		// extra.
		if(boardBean.getRank_title()!=null && boardBean.getRank_title().size()>0){
		    this.ot_type = boardBean.getDefault_ot_type();
		}else{
		    this.ot_type = savedInstanceState.getInt("ot_type");
		} 
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		// onInitParams must already have set boardBean and Titlename, because the branches below
		// read them.
		setContentView(R.layout.recommended_markets_listview);
		
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle(Titlename);
		type1adapter = new RDFreeboxAdapter(this);
		type2adapter = new MyMarketRecommAdapter(this);
		web_myview = (WebView) findViewById(R.id.web_myview);
		listview = (PullToRefreshListView) findViewById(R.id.lv_pull_listview);
		initAdvertising();
		// The right text of the top bar gets its click listener only after a successful reply,
		// once rule_url may be known.
		topview.setRightTextImg("  ", R.drawable.account_detail_explain);
	    loadingview = (LoadingView)findViewById(R.id.loadingview);
	    // The retry view does a full reload: page 1, scroll to top, paging enabled again.
	    loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                pageNO = 1;
                listview.setSelection(0);
                isCanLoading = true;
                getTask("down");
            }
        });
	    // Only template 0 gets the filter icon, which opens the filter screen for the current
	    // ot_type. A template id outside 0–6 leaves the list without an adapter.
	    if(boardBean.getTemplate_id()==0){
    	    topview.setImageRigthRes(R.drawable.saixuan);
    	    topview.getIv_right_menu().setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    RDMScreenActivity.show(RDMarketsListviewActivity.this,ot_type);
                }
            });
    	    listview.setAdapter(type2adapter);
	    }else if(boardBean.getTemplate_id()==2){
	        listview.setAdapter(type2adapter);
	    }else if(boardBean.getTemplate_id()==1 || boardBean.getTemplate_id()==3 || boardBean .getTemplate_id() ==4||boardBean.getTemplate_id()==5||boardBean.getTemplate_id()==6){
	       listview.setAdapter(type1adapter);
	    }
		tabsview_jy = (TabsView) findViewById(R.id.tabsviews_jy);
		
		// First load. The tab strip is filled in by the reply, not here.
		getTask("down");
		
		// Each tab i takes the ot_type of rank title i when the board has at least i+1 titles,
		// otherwise ot_type = i. For example, with two rank titles whose ot_types are 3 and 5, tab
		// 1 selects 5 and tab 2 selects 2. Every case then reloads from page 1 and hides the
		// loading view.
		tabsview_jy.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {

            @Override
            public void onClick(int menuIndex) {
                // The waiting tip shown here is hidden in the finally block of success or in fail.
                Tips.showWaitingTips(RDMarketsListviewActivity.this);
                switch (menuIndex) {
                case 0:
                    if(boardBean.getRank_title()!=null && boardBean.getRank_title().size()>0){
                        try {
                            ot_type = boardBean.getRank_title().get(0).getOt_type();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        ot_type = 0; 
                    }
                    pageNO = 1;
                    listview.setSelection(0);
                    isCanLoading = true;
                    loadingview.setVisibility(View.GONE);
                    getTask("down");// 重新去拉取数据
                    break;
                case 1:
                    if(boardBean.getRank_title()!=null && boardBean.getRank_title().size()>1){
                        try {
                            ot_type = boardBean.getRank_title().get(1).getOt_type();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        ot_type = 1;
                    }
                    listview.setSelection(0);
                    isCanLoading = true;
                    pageNO = 1;
                    loadingview.setVisibility(View.GONE);
                    getTask("down");// 重新去拉取数据 
                    break;
                case 2:
                    if(boardBean.getRank_title()!=null && boardBean.getRank_title().size()>2){
                        try {
                            ot_type = boardBean.getRank_title().get(2).getOt_type();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        ot_type = 2;
                    }
                    listview.setSelection(0);
                    isCanLoading = true;
                    pageNO = 1;
                    loadingview.setVisibility(View.GONE);
                    getTask("down");// 重新去拉取数据
                    break; 
                default:
                    break;
                }
            
            }
        });
		
		// Pull-down reloads page 1. Pull-up moves to the next page only while isCanLoading is
		// true; otherwise it asks for the same page again, and the reply is appended.
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
                    pageNO = 1;
                    listview.setSelection(0);
                    getTask("down");  
                    isCanLoading = true;
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				if (isCanLoading) {
					pageNO++;
				}
				getTask("up");
				}
			});
			
        // Rows are looked up at position-1 because list position 0 is not a data row. The
        // Math.ceil(position*0.1) value passed on below gives 1 for positions 1–10 and 2 for
        // positions 11–20; position 15, for example, gives ceil(1.5)=2.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
               Logger.i("-------template_id------->"+boardBean.getTemplate_id()+"-----arg2---->"+position);
               // boxBean and listBean are set before the debounce check, so even a dropped tap
               // changes which row later read events will mark.
               if(boardBean.getTemplate_id() == 0 || boardBean.getTemplate_id() ==2){
                    boxBean=boxBeans.get(position-1);
                    Logger.i("------onItem---->"+boxBean);
                }else if(boardBean.getTemplate_id() == 1 || boardBean.getTemplate_id() ==4||boardBean.getTemplate_id() ==5||boardBean.getTemplate_id()== 6){
                    listBean=type1listBeans.get(position-1);
                }
               
                // When LongSpace reports the taps far enough apart, the row opens; in both
                // branches last_time is reset to now.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    if(boardBean.getTemplate_id() == 1 || boardBean.getTemplate_id() ==4||boardBean.getTemplate_id() ==5||boardBean.getTemplate_id()==6){
                        if(listBean!=null){
	                       // Template 6 passes ot_type+1 to the personal page, while templates 1,
	                       // 4 and 5 pass ot_type unchanged.
	                       if(boardBean.getTemplate_id() == 6){ 
	                            PersonalHomePageActivity.show(RDMarketsListviewActivity.this, listBean.getUser_id(), ""+(ot_type+1), 0);
	                        }else{
	                            PersonalHomePageActivity.show(RDMarketsListviewActivity.this, listBean.getUser_id(), ""+ot_type, 0);
	                        }
                    	    
                    	}
                    }else if(boardBean.getTemplate_id() == 0 ||boardBean.getTemplate_id() ==2){
                    	// Boxes with box_types "4" and pre_box_status "1" go to the second step of
                    	// the send-box flow, with the money parsed by StrUtil.toInt. All other
                    	// boxes go through BoxItemClickListener.
                    	if(!TextUtils.isEmpty(boxBean.getBox_types()) && boxBean.getBox_types().equals("4") && boxBean.getPre_box_status().equals("1")){
                    		SendMesBoxStep2Activity.show(RDMarketsListviewActivity.this,(int)Math.ceil(position*0.1),boxBean.getMatch_id(),boxBean.getBox_id(),StrUtil.toInt(boxBean.getMoney()),boxBean.getBox_type(),1);
                    	}else{
                         new BoxItemClickListener(boxBean, (int) Math.ceil(position * 0.1), RDMarketsListviewActivity.this).checkItem(); 
                    	}
                    }
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });
	}

	/**
	 * Builds the POST body from the current ot_type, pageNO and board, picks the endpoint from the
	 * template id, and parses the reply. up_down set to "down" means the reply replaces the rows;
	 * any other value means it is appended.
	 */
	private void getTask(final String up_down) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("user_id", PersonSharePreference.getUserLogInId());
			// Template 6 maps ot_type to the server value 1 when it is 0 and to 2 for anything
			// else; other templates send ot_type unchanged.
			if(boardBean.getTemplate_id() == 6){
			    if(ot_type ==0){
			        jo.put("ot_type", 1);
			    }else{
			        jo.put("ot_type", 2);
			    }
			}else{
			    jo.put("ot_type", ot_type);
			}
			jo.put("page", pageNO);
			jo.put("lb_id", boardBean.getLb_id());
            // "os" is added for every template except 0, which uses the latest-box endpoint.
            if(boardBean.getTemplate_id()!=0){
                jo.put("os", 2);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}

		VolleyTask task = null;
		// Templates 1–6 share the leaderboard data endpoint. Template 0 gets its endpoint in the
		// branch below, and a template id outside 0–6 leaves task null.
		if (boardBean.getTemplate_id() == 1 || boardBean.getTemplate_id() == 2||boardBean.getTemplate_id() == 3||boardBean.getTemplate_id() ==4||boardBean.getTemplate_id() ==5||boardBean.getTemplate_id()==6) {
			task = new VolleyTask(this, AppIntefaceUrlConfig.LB_DATA);
		}else if(boardBean.getTemplate_id()==0){
            // Each filter starts at -1 or empty, which means the key is left out of the request.
            // The filter bean is chosen by ot_type: 1 uses the Yp bean, 2 uses the Dxq bean, and
            // anything else uses the Jc bean. A null bean adds no filters.
            try {
                int free = -1;
                int noreason = -1;
                String ception="";
                if(ot_type==1){
                    NewBoxSelectBean boxbean=app.getYp_box_sleBean();
                    if(boxbean==null){
                        
                    }else{
                        if (boxbean.isFree()&& boxbean.isCharge()) {

                        }
                        if (!boxbean.isFree()&& boxbean.isCharge()) {

                        }
                        // free is 0 when only free is chosen and 1 when only charged is chosen.
                        // When both or neither are chosen it stays -1 and no "free" key is sent.
                        if (boxbean.isFree()&& !boxbean.isCharge()) {
                            //只选择免费
                            free = 0;
                        }
                        if (!boxbean.isFree()&& boxbean.isCharge()) {
                            
                            //只选择收费
                            free = 1;
                        }
                        ception = boxbean.getLeague_id();
                        if(boxbean.is_reason()&& boxbean.isNo_reason()){
                            
                        }
                        // no_reason is 0 when only boxes with a reason are wanted and 1 when only
                        // boxes without one are wanted. Both or neither leave it at -1, so the key
                        // is omitted.
                        if(boxbean.is_reason()&& !boxbean.isNo_reason()){
                            //只选择有原因
                            noreason = 0;
                        }
                        if(!boxbean.is_reason()&& boxbean.isNo_reason()){
                            //只选择无原因
                            noreason =1 ;
                        }
                    }
                }else if(ot_type==2){
                    // Same filter mapping as the ot_type 1 branch, read from the Dxq bean.
                    NewBoxSelectBean boxbean=app.getDxq_box_sleBean();
                    if(boxbean==null){
                        
                    }else{
                       if (boxbean.isFree()&& boxbean.isCharge()) {

                        }
                        if (!boxbean.isFree()&& boxbean.isCharge()) {

                        }
                        if (boxbean.isFree()&& !boxbean.isCharge()) {
                            free = 0;
                        }
                        if (!boxbean.isFree()&& boxbean.isCharge()) {
                            //只选择收费
                            free= 1;
                        }
                        ception = boxbean.getLeague_id();
                        if(boxbean.is_reason()&& boxbean.isNo_reason()){
                            
                        }
                        if(boxbean.is_reason()&& !boxbean.isNo_reason()){
                            //只选择有原因
                            noreason = 0;
                        }
                        if(!boxbean.is_reason()&& boxbean.isNo_reason()){
                            //只选择无原因
                            noreason =1 ; 
                    } 
                    }
                }else{
                    // Same mapping again, read from the Jc bean for every ot_type other than 1 and
                    // 2.
                    NewBoxSelectBean boxbean= app.getJc_box_sleBean();
                    if(boxbean==null){
                     
                    }else{
                         if (boxbean.isFree()&& boxbean.isCharge()) {

                        }
                        if (!boxbean.isFree()&& boxbean.isCharge()) {

                        }
                        if (boxbean.isFree()&& !boxbean.isCharge()) {
                            //只选择免费
                            free = 0;
                        }
                        if (!boxbean.isFree()&& boxbean.isCharge()) {
                            
                            //只选择收费
                            free = 1;
                        }
                        ception = boxbean.getLeague_id();
                        if(boxbean.is_reason()&& boxbean.isNo_reason()){
                            
                        }
                        if(boxbean.is_reason()&& !boxbean.isNo_reason()){
                            //只选择有原因
                            noreason = 0;
                        }
                        if(!boxbean.is_reason()&& boxbean.isNo_reason()){
                            //只选择无原因
                            noreason =1 ; 
                        } 
                    }
                }
                // Only filters narrowed above are sent; the league id is sent only when non-empty.
                if (free>=0) {
                    jo.put("free", free);
                }
                if(!TextUtils.isEmpty(ception)){
                    jo.put("league_id",ception);
                }
                if(noreason>=0){
                    jo.put("no_reason", noreason);
                }
				task = new VolleyTask(this, AppIntefaceUrlConfig.LB_lATEST_BOX);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

		// Both callbacks finish the pull-to-refresh animation and hide the waiting tip. A parse or
		// data error inside success falls into the catch and shows the loading view's failure
		// state.
		task.initPOST(jo, true, new DataTaskListener() {
			@Override
			public void success(String response) {
				try {
					// A "down" reply empties both lists before adding rows, so a reload never
					// keeps rows from the previous tab or filter.
					if ("down".equals(up_down)) {
                        type1listBeans.clear();
                        boxBeans.clear();
                    }
					listview.setVisibility(View.VISIBLE);
					ObjectMapper mapper = new ObjectMapper();
					loadingview.setVisibility(View.GONE);
					// Templates other than 0 reply with a nested RDmarketsListBean whose list sits
					// under data.data. Template 0 replies with a ScoreDetailBean whose data is a
					// list of boxes directly.
					if(boardBean.getTemplate_id()!=0){
    					RDmarketsListBean rDmarketsIndexBean = mapper.readValue(response, RDmarketsListBean.class);
    					if(! TextUtils.isEmpty(rDmarketsIndexBean.getData().getData().getRule_url())){
    						rule_url = rDmarketsIndexBean.getData().getData().getRule_url();
    					}
    					// Rows are read only when msg_code is "9004". Any other code keeps the
    					// current rows, but the tab strip below is still rebuilt.
    					if ("9004".equals(rDmarketsIndexBean.getMsg_code())) {
                            
                            // An empty later page means the end was reached: a tip is shown and
                            // paging stops. An empty first page shows the web page from "url" if
                            // one is given, otherwise the no-data view.
                            if (rDmarketsIndexBean.getData().getData().getList().size()<1 && pageNO != 1) {
                                Tips.showTips(RDMarketsListviewActivity.this, R.string.common_nomore_data);
                                isCanLoading = false;
                                listview.onRefreshComplete();
                            } 
                            if (rDmarketsIndexBean.getData().getData().getList().size()<1 && pageNO == 1) {

                                if(!TextUtils.isEmpty(rDmarketsIndexBean.getData().getData().getUrl())){
                                    web_myview.setVisibility(View.VISIBLE);
                                    isCanLoading = false;
                                    url = rDmarketsIndexBean.getData().getData().getUrl();
                                    init();
                                    initProgressbar();
                                    initData();
                                } else {
                                    loadingview.showNoData();
                                }
                                
                            } else {
                                tabsview_jy.setVisibility(View.VISIBLE);
                            } 
                            
                			listview.onRefreshComplete();
                			// Rows are added by the template id in the reply, not the board's. The
                			// mode passed to the adapter is 1 for templates 1 and 6, 3 for 3, 4
                			// for 4, and 0 for 5.
                			if (rDmarketsIndexBean.getData().getTemplate_id() == 1) {
                				type1listBeans.addAll(rDmarketsIndexBean.getData().getData().getList());
                				type1adapter.setList(type1listBeans , 1,ot_type);
                			} else if (rDmarketsIndexBean.getData().getTemplate_id() == 3) {
                				type1listBeans.addAll(rDmarketsIndexBean.getData().getData().getList());
                				type1adapter.setList(type1listBeans, 3,ot_type);
                			} else if (rDmarketsIndexBean.getData().getTemplate_id() == 4) {
                				type1listBeans.addAll(rDmarketsIndexBean.getData().getData().getList());
                				type1adapter.setList(type1listBeans, 4,ot_type);
                			} else if (rDmarketsIndexBean.getData().getTemplate_id() == 5) {
                				type1listBeans.addAll(rDmarketsIndexBean.getData().getData().getList());
                				type1adapter.setList(type1listBeans, 0,ot_type);
                			} else if (rDmarketsIndexBean.getData().getTemplate_id() == 6) {
                                type1listBeans.addAll(rDmarketsIndexBean.getData().getData().getList());
                                type1adapter.setList(type1listBeans, 1,ot_type);
                            }  else if (rDmarketsIndexBean.getData().getTemplate_id() == 2) {
                                // Template 2 rows arrive as leaderboard items and are copied field
                                // by field into BoxBean so they can use the box adapter. Counts
                                // and flags are parsed from strings with StrUtil.toInt. The rows
                                // are then passed through the ClutterFunction box-id lookup before
                                // being appended.
                                ArrayList<MyMarketBean.BoxBean>  boxBeans1 = new ArrayList<MyMarketBean.BoxBean>();
                                for(int i=0;i<rDmarketsIndexBean.getData().getData().getList().size();i++){
                                    MyMarketBean.BoxBean myBoxBean = new MyMarketBean.BoxBean();
                                    myBoxBean.setBox_id(rDmarketsIndexBean.getData().getData().getList().get(i).getBox_id());
                                    myBoxBean.setUser_id(rDmarketsIndexBean.getData().getData().getList().get(i).getUser_id());
                                    myBoxBean.setNick_name(rDmarketsIndexBean.getData().getData().getList().get(i).getNick_name());
                                    myBoxBean.setMatch_id(rDmarketsIndexBean.getData().getData().getList().get(i).getMatch_id());
                                    myBoxBean.setCreate_time(rDmarketsIndexBean.getData().getData().getList().get(i).getCreate_time());
                                    myBoxBean.setMoney(rDmarketsIndexBean.getData().getData().getList().get(i).getMoney());
                                    myBoxBean.setJc_match_id(rDmarketsIndexBean.getData().getData().getList().get(i).getJc_match_id());
                                    myBoxBean.setOt(rDmarketsIndexBean.getData().getData().getList().get(i).getOt());
                                    myBoxBean.setOdds(rDmarketsIndexBean.getData().getData().getList().get(i).getOdds());
                                    myBoxBean.setBox_type(rDmarketsIndexBean.getData().getData().getList().get(i).getBox_type());
                                    myBoxBean.setGamble_type(rDmarketsIndexBean.getData().getData().getList().get(i).getGamble_type());
                                    myBoxBean.setResult(rDmarketsIndexBean.getData().getData().getList().get(i).getResult());
                                    myBoxBean.setKeyword(rDmarketsIndexBean.getData().getData().getList().get(i).getKeyword());
                                    myBoxBean.setLeague_name(rDmarketsIndexBean.getData().getData().getList().get(i).getLeague_name());
                                    myBoxBean.setMatch_time(rDmarketsIndexBean.getData().getData().getList().get(i).getMatch_time());
                                    myBoxBean.setHome_name(rDmarketsIndexBean.getData().getData().getList().get(i).getHome_name());
                                    myBoxBean.setAway_name(rDmarketsIndexBean.getData().getData().getList().get(i).getAway_name());
                                    myBoxBean.setMatch_score(rDmarketsIndexBean.getData().getData().getList().get(i).getMatch_score());
                                    myBoxBean.setMatch_status(rDmarketsIndexBean.getData().getData().getList().get(i).getMatch_status());
                                    myBoxBean.setJc_weekday(rDmarketsIndexBean.getData().getData().getList().get(i).getJc_weekday());
                                    myBoxBean.setTop_num(StrUtil.toInt(rDmarketsIndexBean.getData().getData().getList().get(i).getTop_num()));
                                    myBoxBean.setStep_num(StrUtil.toInt(rDmarketsIndexBean.getData().getData().getList().get(i).getStep_num()));
                                    myBoxBean.setIs_screen(rDmarketsIndexBean.getData().getData().getList().get(i).getIs_screen());
                                    myBoxBean.setZhanji(rDmarketsIndexBean.getData().getData().getList().get(i).getZhanji());
                                    myBoxBean.setNo_reason(StrUtil.toInt(rDmarketsIndexBean.getData().getData().getList().get(i).getNo_reason()));
                                    myBoxBean.setUser_item(rDmarketsIndexBean.getData().getData().getList().get(i).getUser_item());
                                    myBoxBean.setBox_types(rDmarketsIndexBean.getData().getData().getList().get(i).getBox_types());
                                    myBoxBean.setPre_box_status(rDmarketsIndexBean.getData().getData().getList().get(i).getPre_box_status());
                                    myBoxBean.setBox_white(StrUtil.toInt(rDmarketsIndexBean.getData().getData().getList().get(i).getBox_white()));
                                    myBoxBean.setIs_official(rDmarketsIndexBean.getData().getData().getList().get(i).getIs_official());
                                    myBoxBean.setMgr_user_member(rDmarketsIndexBean.getData().getData().getList().get(i).getMgr_user_member());
                                    myBoxBean.setMgr_super(rDmarketsIndexBean. getData().getData().getList().get(i).getMgr_super());
                                    boxBeans1.add(myBoxBean);
                                }
                                
                                String betIds = cfc.getBoxIds(boxBeans1);
                                ArrayList<MyMarketBean.BoxBean>  boxBeans2 = cfc.getBoxListBean(betIds, boxBeans1);
                                
                                boxBeans.addAll(boxBeans2);
                                type2adapter.setList(boxBeans, 0);
                			}
    					}
    					 // Tabs are rebuilt on every reply. With rank titles, the active tab is
    					 // the index of the title whose ot_type equals the current one; if several
    					 // match, the last one wins, and if none match, tab 0 is active.
    					 titles.clear();
    					 if(boardBean.getRank_title()!=null &&  boardBean.getRank_title().size()>0){
                             int indexp= 0;
                             for(int i=0;i<boardBean.getRank_title().size();i++){
                                 titles.add(boardBean.getRank_title().get(i).getTitle());
                                 if(boardBean.getRank_title().get(i).getOt_type()==ot_type){
                                     indexp=i;
                                 }
                             }
                             tabsview_jy.setVisibility(View.VISIBLE);
                             tabsview_jy.setTitles(titles, false, R.color.yellow,
                                     R.color.yellow, R.color.white, (int) (4 * DeviceUtil.getScreenDensity()));
                             tabsview_jy.setActionTab(indexp, R.color.yellow, R.color.white);
                         }else{
                             // Without rank titles, template 6 gets two titles from preferences,
                             // templates 4 and 5 get none and so the strip is hidden, and the rest
                             // get three fixed titles. In this case the active tab index is
                             // ot_type itself.
                             if(boardBean.getTemplate_id()==6){
                                 titles.add(PersonSharePreference.getStringMes(PersonSharePreference.rang_fen));
                                 titles.add(PersonSharePreference.getStringMes(PersonSharePreference.dx_fen));
                                 tabsview_jy.setVisibility(View.VISIBLE);
                             }else if(boardBean .getTemplate_id() ==4||boardBean.getTemplate_id()==5){
                                 
                             }else{
                                 titles.add(getJc());
                                 titles.add(getYp());
                                 titles.add(getDxq());
                                 tabsview_jy.setVisibility(View.VISIBLE); 
                             }
      
                             if (titles!= null && titles.size()>0) {
                                
                             }else{
                                 tabsview_jy.setVisibility(View.GONE);
                             }
                             tabsview_jy.setTitles(titles, false, R.color.yellow,
                                     R.color.yellow, R.color.white, (int) (4 * DeviceUtil.getScreenDensity()));
                             tabsview_jy.setActionTab(ot_type, R.color.yellow, R.color.white);
                    }
					}else{
						// For template 0, nothing below runs unless msg_code is "9004", including
						// the tab rebuild.
						ScoreDetailBean scoreDetailBean = mapper.readValue(response, ScoreDetailBean.class);
						if(! TextUtils.isEmpty(scoreDetailBean.getRule_url())){
							rule_url = scoreDetailBean.getRule_url();
						}
                        
                        if ("9004".equals(scoreDetailBean.getMsg_code())) {
                            // Same empty-page rules as above, except that an empty first page has
                            // no web fallback and always shows the no-data view.
                            if (scoreDetailBean.getData().size()<1 && pageNO == 1) {
                                loadingview.showNoData();
                            } 
                            if (scoreDetailBean.getData().size()<1 && pageNO != 1) {
                                Tips.showTips(RDMarketsListviewActivity.this, R.string.common_nomore_data);
                                isCanLoading = false;
                                listview.onRefreshComplete();
                            } 
                            listview.onRefreshComplete();
                            titles.clear();
                        	if(boardBean.getRank_title()!=null &&  boardBean.getRank_title().size()>0){
                            	int indexp= 0;
                                for(int i=0;i<boardBean.getRank_title().size();i++){
                                    titles.add(boardBean.getRank_title().get(i).getTitle());
                                    if(boardBean.getRank_title().get(i).getOt_type()==ot_type){
                                        indexp=i;
                                    }
                                }
                                tabsview_jy.setVisibility(View.VISIBLE);
                                tabsview_jy.setTitles(titles, false, R.color.yellow,
                                        R.color.yellow, R.color.white, (int) (4 * DeviceUtil.getScreenDensity()));
                               tabsview_jy.setActionTab(indexp, R.color.yellow, R.color.white);
                            }else{
                            	titles.add(getJc());
                                titles.add(getYp());
                                titles.add(getDxq());
                                tabsview_jy.setVisibility(View.VISIBLE); 
                                tabsview_jy.setTitles(titles, false, R.color.yellow,
                                        R.color.yellow, R.color.white, (int) (4 * DeviceUtil.getScreenDensity()));
                                tabsview_jy.setActionTab(ot_type, R.color.yellow, R.color.white);
                            }
    						// Box rows are passed through the ClutterFunction box-id lookup before
    						// being appended and shown.
    						String betIds = cfc.getBoxIds(scoreDetailBean.getData());
                            ArrayList<MyMarketBean.BoxBean>  boxBeans2 = cfc.getBoxListBean(betIds, scoreDetailBean.getData());
                            boxBeans.addAll(boxBeans2);
                            type2adapter.setList(boxBeans, 0);
                        }
					}
					
                    
                    // The listener is attached again after each reply and reads rule_url when
                    // tapped, so it opens the newest rules page.
                    topview.getRightTextView().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            MyWebViewActivity.show(RDMarketsListviewActivity.this, rule_url,Titlename+"规则说明");
                        }
                    });
				} catch (Exception e) {
					e.printStackTrace();
					listview.onRefreshComplete();
					loadingview.loadingFail();
				}finally{
					listview.onRefreshComplete();
					Tips.hiddenWaitingTips(RDMarketsListviewActivity.this);
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				  error.printStackTrace();
		          loadingview.loadingFail();
		          Tips.hiddenWaitingTips(RDMarketsListviewActivity.this);
		          listview.onRefreshComplete();
			}
		});
	}
	
    /**
     * Carries updated top and step counts for the box last tapped. Only boxBean is changed, so
     * this relies on boxBean still being the instance held in boxBeans.
     */
    public void onEvent(JSONObject obj) {
        if (obj != null && !obj.isNull("top_nums")
                && !obj.isNull("step_nums")) {
            try {
                   boxBean.setTop_num(StrUtil.toInt(obj
                            .getString("top_nums")));
                    boxBean.setStep_num(StrUtil.toInt(obj
                            .getString("step_nums")));

                type2adapter.setList(boxBeans, 0);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    } 
    
    /**
     * Marks the last tapped row as read. boxBean is checked first, so listBean is marked only when
     * no box row has been tapped on this screen.
     */
    public void onEvent(BoxMesReadEventBean bean){
        try { 
            if(boxBean!=null){
                boxBean.setIs_read(true);
            	 type2adapter.notifyDataSetChanged();
            }else if(listBean!=null){
                listBean.setIs_read(true);
                type1adapter.notifyDataSetChanged();
            }
           
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Updates every row whose box_id matches the event. pre_box_status becomes "0", and no_reason
     * becomes 0 when a general reason is given or 1 when it is not. box_type becomes 1 when either
     * jc or jc_rq holds more than one entry.
     */
    public void onEvent(BoxMesFreEventBean bean){
        if(bean != null){
            try {
                for(MyMarketBean.BoxBean b:boxBeans){
                    if(b.getBox_id().equals(bean.getBox_id())){
                        b.setPre_box_status("0");
                        if(!TextUtils.isEmpty(bean.getGeneral_reason()) && bean.getGeneral_reason().length()>0){
                            b.setNo_reason(0);
                        }else{
                            b.setNo_reason(1);
                        }
                        if(bean.getJc().size()>1 || bean.getJc_rq().size()>1){
                            b.setBox_type(1);
                        }
                    }
                }
                type2adapter.setList(boxBeans, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
        }
    }
    
    /**
     * Sets pre_box_status to "3" on each row with a matching non-empty box_id, then redraws the
     * list.
     */
    public void onEvent(BoxMesFreBuyEventBean bean){
        if(bean != null){
            try {
                for(MyMarketBean.BoxBean b:boxBeans){
                    if(!TextUtils.isEmpty(b.getBox_id()) && b.getBox_id().equals(bean.getBox_id())){
                        b.setPre_box_status("3");
                    }
                }
                type2adapter.setList(boxBeans, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


	@Override
	protected void onDestroy() {
		super.onDestroy();
        // Unregisters first, then nulls the shared filters so the next screen that reads them from
        // AppMain does not see this screen's choices.
        EventBus.getDefault().unregister(this);
		app.setYp_box_sleBean(null);
        app.setJc_box_sleBean(null);
        app.setDxq_box_sleBean(null);
	}
	@Override
    public void onResume() {
      super.onResume();
    }
    /**
     * 加载进度条
     */
    private void initProgressbar() {  
        // The dialog is dismissed by the chrome client once the page reaches 100% progress, and
        // only if it is showing.
        dialog = new ProgressDialog(RDMarketsListviewActivity.this);  
        dialog.setMessage("加载中...");  
        dialog.setCanceledOnTouchOutside(true);  
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
    }
    /**
     * 配置WebView加载页面的参数
     */
    private void init() { 
        // Configures the fallback WebView. JavaScript, DOM storage, database and app cache are
        // turned on, with the database and cache paths both under files/webcache.
        web_myview = (WebView) findViewById(R.id.web_myview);  
        WebSettings webSettings = web_myview.getSettings();  
        webSettings.setJavaScriptEnabled(true); //让WebView能够执行javascript  
        webSettings.setSupportZoom(true);   //support zoom  
        web_myview.setWebChromeClient(new WebChromeClient() {  
            @Override  
            public void onProgressChanged(WebView view, int newProgress) {  
                if (newProgress == 100) {  
                    if (dialog != null && dialog.isShowing())  
                        dialog.dismiss();  
                }  
            }  
        });  
        // Returning true after loadUrl keeps links inside this WebView instead of handing them to
        // another app. Load errors are ignored.
        web_myview.setWebViewClient(new WebViewClient() {  

            @Override  
            public boolean shouldOverrideUrlLoading(WebView view, String url) {  
                view.loadUrl(url);  
                return true;  
            }  

            @Override  
            public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {  
            

            }  
        });  
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 启动缓存 
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //启用数据库
        webSettings.setDatabaseEnabled(true);   

        // 设置数据库和缓存路径
        String dir = this.getFilesDir().getAbsolutePath() + "/webcache";
        Logger.i("cacheDirPath=" + dir);
        webSettings.setDatabasePath(dir);
        webSettings.setAppCachePath(dir);
        //启用应用缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }  

    /**
     * Loads the url from the empty-first-page reply. The cache mode is switched to no-cache only
     * after this call, so it applies to later loads in the WebView.
     */
    private void initData(){  
            web_myview.loadUrl(url);      
       web_myview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

    }  

    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event)  
    {  
        // Back first steps through the WebView's history and closes the screen only when there is
        // no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web_myview.canGoBack())   
        {  
            web_myview.goBack();   //goBack()表示返回WebView的上一页面  
            return true;  
        }  
        return super.onKeyDown(keyCode, event);  
    }
    /**
     * The advert is loaded unless the preference getAndroidShow returns "0". The key suffix is "_"
     * plus the board's lb_id, so this needs boardBean to be set before setupViews runs.
     */
    private void initAdvertising(){
        adv_view = (AdvertView)findViewById(R.id.adv_view);
        if(!"0".equals(PersonSharePreference.getAndroidShow())){
            adv_view.setImageUrl(RDMarketsListviewActivity.this, 18, 7,"_"+boardBean.getLb_id());
        }
     
    }
}
