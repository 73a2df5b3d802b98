/*
 * Collects the server endpoint strings the app calls, as public static constants built once when
 * the class is initialized. A host prefix is read from the preference store, two base prefixes are
 * formed from it by appending an "app/" or an "app2/" segment, and almost every endpoint is one of
 * those bases plus a controller/action path. A websocket address and three system-property
 * endpoints stand apart and do not follow the stored host. Fields initialize top to bottom, so the
 * host is set before the bases, and the bases before any endpoint built from them.
 */
package com.braravex.zqmf.config;

import com.braravex.zqmf.branch.util.PersonSharePreference;

/**
 * app接口
 */
public class AppIntefaceUrlConfig {

    /**
     * Read once, during static initialization, from the preference key base_config_url, and the
     * getStringMes result at that moment is fixed into every derived constant below. The field is
     * not final, so it can be reassigned later, but the final constants keep the captured value;
     * only code reading this field directly sees a new one. Concatenation adds no separator, so a
     * stored host ending in a slash gives host + "app/", while one without a trailing slash runs
     * its last segment straight into "app". A null result becomes the text "null" under Java
     * string concatenation.
     */
    public static String ZQMFURL_HOST = PersonSharePreference.getStringMes("base_config_url");

    /**
     * Base for most endpoints, which are this string plus a controller/action path; for example
     * ATTENTION_LEAGUE resolves to host + "app/user/focusLeague". It depends on a runtime value,
     * so it is not a compile-time constant: callers read it at run time, and the first such read
     * triggers the class initialization that fetches the host. It must stay declared after
     * ZQMFURL_HOST, because naming a static field by simple name before its declaration in an
     * initializer is an illegal forward reference.
     */
    public static final String ZQMFURL = ZQMFURL_HOST + "app/";//正式
    /**
     * Second base, formed the same way with an "app2/" segment. In this class only
     * MARKET_VIP_LIST, MARKET_VIP_QBHY, MARKET_VIP_ORDER and MEMBER_CHECK are built on it, so
     * those resolve to host + "app2/..." while every other host-based endpoint stays under "app/".
     */
    public static final String ZQMFURL_NEW = ZQMFURL_HOST + "app2/";

    /**
     * 国外联赛相关接口
     */
    public static final String OVERSEA_PERSONLIST = ZQMFURL + "oversea/personList";
    /**
     * The user/ segment is written out in each of the following league and team constants rather
     * than taken from a shared prefix, so a change to that server path has to be made on every one
     * of them, including the ones near the end of the class.
     */
    public static final String ATTENTION_LEAGUE = ZQMFURL + "user/focusLeague";
    public static final String SELECT_LEAGUE = ZQMFURL + "user/cometitionList";
    public static final String SEARCH_TEAM = ZQMFURL + "user/searchTeam";
    public static final String SEARCH_LEAGUE = ZQMFURL + "user/searchLeague";
    public static final String MY_ATTENTION_LEAGUE = ZQMFURL + "user/myFavLeagues";
    public static final String MY_ATTENTION_LEAGUE_ALL = ZQMFURL + "user/focusAllLeagues";//全部关注赛事
    public static final String MY_ATTENTION_TEAM_ALL = ZQMFURL + "user/focusAllTeams";
    public static final String MY_ATTENTION_TEAM_CI = ZQMFURL + "user/internationalCup";//国际关注赛事
    /**
     * Shares the oversea/ segment with OVERSEA_PERSONLIST, PERSON_HOME_DETAIL and the
     * payment-check pair further down; each literal carries the segment itself, resolving for
     * example to host + "app/oversea/personDetail".
     */
    public static final String PERSON_HOME_INTELLIGENCE = ZQMFURL + "oversea/personDetail";
    /**
     * The segment is lower-case scorev2 here, while MAGIC_MATCH_DETAIL_URL and SCORE_STATISTICS
     * use Scorev2. The strings are sent exactly as written, so case is part of each value and
     * should be kept as is when editing.
     */
    public static final String SCOREV2_MATCH_DETAIL_NEW = ZQMFURL + "scorev2/match_detail_new";//专家主页 主播预测
    public static final String PERSON_HOME_DETAIL = ZQMFURL + "oversea/newsDetail";
    public static final String PERSON_HOME_DETAIL_PRAISE = ZQMFURL + "oversea/likeInfo";
    /**native填充**/
    public static final String SCORE_99IN1 = ZQMFURL + "Analyze/game99in1";
    public static final String SCORE_20IN1 = ZQMFURL + "Analyze/game20in1";
    public static final String SCORE_40IN1 = ZQMFURL + "Analyze/game40in1";
    public static final String SCORE_CONFIG = ZQMFURL + "Analyze/config";//所有赛事列表
    public static final String SCORE_FILTER = ZQMFURL + "Analyze/filter";
    /**
     * Uses a capitalized Score/ segment, unlike the lower-case score/ of SCORE_SCORE_URL and most
     * other score endpoints; the two spellings produce different strings.
     */
    public static final String SCORE_EURO = ZQMFURL + "Score/euro_list";
    /**
     * Pairs with MYMARKET_FILTER under myNewMarket/, mirroring the config/filter pair of
     * SCORE_CONFIG and SCORE_FILTER just above but on a different controller segment.
     */
    public static final String MYMARKET_COFIG = ZQMFURL + "myNewMarket/config";//超话数据过滤
    public static final String MYMARKET_FILTER = ZQMFURL + "myNewMarket/filter";
    /**
     * 情报大厅
     **/
    public static final String INTELLIGENCE_MSG = ZQMFURL + "hall/info";
    public static final String INTELLIGENCE_MSG_HEADER = ZQMFURL + "hall/header";
    /**
     * Distinct from TRAIN_COUPONLIST, which points to Userweb/couponList: the action name differs
     * and the segment is capitalized there, so the two constants address different paths.
     */
    public static final String ACCOUNT_COUPON = ZQMFURL + "userweb/couponListNew";

    public static final String HELP_LIST = ZQMFURL + "station/helpList";
    //来球情报
    public static final String LAIBET_ORDER_RULE = ZQMFURL + "LaiBetApi/rule";
    /**
     * LAIBET_ORDER_RECOMMEND and LAIBET_ORDER_SAVE sit under the same LaiBetRecommendOrder/
     * segment and differ in the action name only, beforeAddRecommend against AddRecommend.
     */
    public static final String LAIBET_ORDER_RECOMMEND = ZQMFURL + "LaiBetRecommendOrder/beforeAddRecommend";
    public static final String LAIBET_ORDER_SAVE = ZQMFURL + "LaiBetRecommendOrder/AddRecommend";
    public static final String LAIBET_ORDER = ZQMFURL + "LaiBetOrder/myorder";
    //优惠卷重构
    public static final String ACCOUNT_COUPON_MENU = ZQMFURL + "userweb/couponMenu";
    public static final String ACCOUNT_COUPONLISTBYSCENE = ZQMFURL + "userweb/couponListByScene";
    public static final String ACCOUNT_COUPONMSG = ZQMFURL + "userweb/couponMsg";
    /**大厅加入入口**/
    public static final String HALL_IN = ZQMFURL + "ZqmfV2/joinPop";
    public static final String RECHARGE_ACTIVITY = ZQMFURL + "iap/active";
    public static final String ACCOUNT_INCOME = ZQMFURL + "userweb/incomeLog";

    //发表话题
    public static final String HALL_ISGUANZHU = ZQMFURL + "hall/isGuanzhu";
    public static final String POST_TOPIC = ZQMFURL + "/App/Topic/postTopic";//发表回复
    //智能发大包
    public static final String MARKET_PRESAVEBOX = ZQMFURL + "market/preSaveBox";
    public static final String MARKET_UPDATEPREBOX = ZQMFURL + "market/updatePreBox";
    //魔方分析
    public static final String CHECKMOFANGFEE = ZQMFURL + "Analyze/checkMofangFee";
    public static final String PAYCUBEFEE = ZQMFURL + "Analyze/payCubeFee";

    /**
     * These three share user/ with the attention endpoints at the top of the class;
     * KEYNOTE_SET_STAR and KEYNOTE_GET_STAR differ only in the set/get prefix of the action.
     */
    public static final String KEYNOTE_HOTLEAGUE = ZQMFURL + "user/hotLeague";
    public static final String KEYNOTE_SET_STAR = ZQMFURL + "user/setStarLeague";
    public static final String KEYNOTE_GET_STAR = ZQMFURL + "user/getStarLeague";
    //大话股神联赛筛选
    public static final String OVERSEA_LEAGUEFILTER = ZQMFURL + "oversea/leagueFilter";
    public static final String SCORE_SAVEADLOG = ZQMFURL + "score/saveAdLog";
    public static final String CHECK_PAY_INTELL = ZQMFURL + "oversea/checkInfoPayment";//付费
    public static final String INTELL_PAY = ZQMFURL + "oversea/doInfoPayment";
    //Push点击统计
    public static final String PUSH_CLICK_LOG = ZQMFURL + "score/saveMsgClickLog";
    //过渡页列表
    public static final String MARKET_HEADLINE = ZQMFURL + "myNewMarket/headlinesList";
    /**
     * Resolves to host + "app/score/new_score_top_banner", a different path from SCORE_TOP_BANNER,
     * which uses score/score_top_banner.
     */
    public static final String SCORE_NEW_SCORE_TOP_BANENER = ZQMFURL + "score/new_score_top_banner";
    //来球
    public static final String LAIBETAPI_GETYPOPTIONS = ZQMFURL + "LaiBetApi/getYpOptions";
    /**
     * Part of the LaiBetApi/ group; LAIBETAPI_GETCARTCOUNT, LAIBETAPI_GETCART, LAIBETAPI_CLEARCART
     * and the other LaiBetApi constants below repeat the same segment literally.
     */
    public static final String LAIBETAPI_ADDOPTIONTOCART = ZQMFURL + "LaiBetApi/addOptionToCart";
    //食蛋来球推荐单
    public static final String SHIDAN_RECOMMEND = ZQMFURL + "LaiBetRecommendOrder/index";
    public static final String ORDER_FOLLOW = ZQMFURL + "LaiBetOrder/myFollowOrder";
    public static final String ORDER_RECOMMEND = ZQMFURL + "LaiBetOrder/myRecommendOrder";//来球推荐单列表
    public static final String ORDER_DETAIL = ZQMFURL + "LaiBetOrder/orderDetail";
    public static final String LAIBETAPI_GETCARTCOUNT = ZQMFURL + "LaiBetApi/getCartCount";
    public static final String LAIBETAPI_GETCART = ZQMFURL + "LaiBetApi/getCart";
    public static final String LAIBETAPI_LAIBETLOG = ZQMFURL + "LaiBetApi/laiBetLog";
    public static final String LAIBETAPI_LOGIN = ZQMFURL + "LaiBetApi/login";
    public static final String LAIBETAPI_GETCARTMIDPAGE = ZQMFURL + "LaiBetApi/getCartMidPage";
    public static final String LAIBETAPI_CREATEINNERORDER = ZQMFURL + "LaiBetApi/createInnerOrder";
    public static final String LAIBETAPI_CLEARCART = ZQMFURL + "LaiBetApi/clearCart";
    /**
     * The action begins with a capital letter, OrderByMatchId, while the neighbouring LaiBetOrder
     * actions begin in lower case; the value is used exactly as written.
     */
    public static final String LAIBETORDER_ORDERBYMATCHID = ZQMFURL + "LaiBetOrder/OrderByMatchId";
    public static final String ORDER_RECOMMEND_PERSON = ZQMFURL + "LaiBetOrder/PersonMarketOrder";
    public static final String ORDER_FOLLOW_BET = ZQMFURL + "LaiBetOrder/followBet";

    //智投头条
    public static final String APP_DYNAMIC = ZQMFURL + "IndexV5/dynamic";//情报大厅接口
    public static final String APP_INTELLIGENCE = ZQMFURL + "IndexV4/Intelligence";//智能文章
    public static final String APP_OFFICIALBOX = ZQMFURL + "IndexV4/officialBox";//金牌盒子
    /**
     * Differs from APP_OFFICIALBOX only in the IndexV5 segment instead of IndexV4, so both
     * versions stay addressable and the caller picks one by the constant it uses.
     */
    public static final String APP_OFFICIALBOX_V5 = ZQMFURL + "IndexV5/officialBox";//金牌盒子
    //市场排行
    public static final String MARKETV3_RANKITEMLIST = ZQMFURL + "MarketV3/rankItemList";
    //智投排行榜接口
    public static final String MARKETV3_RANKLIST = ZQMFURL + "MarketV3/rankList";
    //会员列表
    public static final String MARKET_VIP_LIST = ZQMFURL_NEW + "Super/vipListv2";
    /**
     * Built on ZQMFURL_NEW, so it resolves to host + "app2/vip/item/qbhy" rather than to an app/
     * path.
     */
    public static final String MARKET_VIP_QBHY = ZQMFURL_NEW + "vip/item/qbhy";
    public static final String MARKET_VIP_ORDER = ZQMFURL_NEW + "Super/submitOrder";
    //支付
    public static final String PAY_PACT_ALIPAY = ZQMFURL + "PayPact/alipay"; //合约
    /**
     * PAY_PACT_ALIPAY, PAY_PACT_ALIPAY_ONCE and PAY_PACT_WX_ONCE all sit under PayPact/, separate
     * from the pay/ and WxPay/ segments used by other payment constants.
     */
    public static final String PAY_PACT_ALIPAY_ONCE = ZQMFURL + "PayPact/aliPayOnce"; //一次性支付
    public static final String PAY_PACT_WX_ONCE = ZQMFURL + "PayPact/wxPayOnce"; //微信支付

    //智投文章收藏接口
    public static final String APP_USERCOLLECT = ZQMFURL + "PersonalV4/userCollect";

    //情绪文章列表
    public static final String TEAMV4_NEWSLIST = ZQMFURL + "TeamV4/newsList";
    /**
     * CHECK_MARKET_STATUS and AFTER_MARKET are distinct userweb/ actions next to each other;
     * ORDER_EXPERT_LIST after them goes back to the LaiBetApi/ segment.
     */
    public static final String CHECK_MARKET_STATUS = ZQMFURL + "userweb/checkJoinMarketStatus";
    public static final String AFTER_MARKET = ZQMFURL + "userweb/afterJoinMarket";
    public static final String ORDER_EXPERT_LIST = ZQMFURL + "LaiBetApi/orderExpertList";
    //刮刮卡
    public static final String BOX_DETAIL_SCRATCH = ZQMFURL + "LotteryMoney/scratchCard";
    //token
    public static final String GET_TOKEN = ZQMFURL + "userweb/token";
    /**
     * Shares userweb/ with GET_TOKEN just above, resolving to host + "app/userweb/updateEmail".
     */
    public static final String UPDATE_EMAIL = ZQMFURL + "userweb/updateEmail";
    //游戏广告位
    public static final String GAME_AD = ZQMFURL + "guess/game_ad";

    /**
     * 弹窗位
     **/
    public static final String INDEX_POPS = ZQMFURL + "Popups/index";
    /**
     * The popup endpoints are spread over three segments, Popups/, IndexV5/ and zqmf/; INDEX_POPS
     * and INDEX_COUPON share Popups/.
     */
    public static final String INDEX_POPUP = ZQMFURL + "IndexV5/popUpDd";
    public static final String MATCH_DIALOG = ZQMFURL + "zqmf/matchJingHua";
    public static final String INDEX_COUPON = ZQMFURL + "Popups/get_coupon";
    /**
     * 上传钱包地址
     */
    public static final String SAVE_WALLET = ZQMFURL + "user/save_wallet";
    /**
     * 会员购买
     **/
    public static final String VIP_MEMBER_LIST = ZQMFURL + "vipMember/userBuyConfirm";
    /**
     * Pairs with VIP_MEMBER_LIST under vipMember/, a segment separate from VipExpert/ and from the
     * app2 Super/ paths.
     */
    public static final String VIP_MEMBER_BUY = ZQMFURL + "vipMember/buyVip";

    /**
     * 特定广告
     **/
    public static final String specAd_ad = ZQMFURL + "SpecAd/ad";
    /**
     * 支付宝固定二维码支付poster地址
     **/
    public static final String ALI_POST = ZQMFURL + "pay/PassportPayApp";

    /**
     * 超级会员
     **/
    public static final String MEMBER_CHECK = ZQMFURL_NEW + "Super/checkVerify";

    /**
     * Shares the pay/ segment with ALI_POST; each is its own literal, resolving to host +
     * "app/pay/UnionPassportPayApp".
     */
    public static final String UNION_PASSPORT_PAY_APP = ZQMFURL + "pay/UnionPassportPayApp";

    //注销账号
    public static final String UN_REG = ZQMFURL + "userweb/unreg";

    /**
     * 上传华为推送token
     */
    public static final String UP_HW_TOKEN = ZQMFURL + "call_bakck/HwTokenSave";

    /**
     * A plain literal, so unlike the host-based constants it is a compile-time constant: the
     * compiler copies the value into referencing classes, which must be recompiled after an edit,
     * and reading it does not trigger this class's initialization. It does not follow
     * base_config_url.
     */
    public static final String ws_url = "wss://socket.scoreapp.example:2022/";
    /**
     * 第三方的api接口
     */
    public static final String ODDSURL = System.getProperty("zqmf.odds_url", "http://203.0.113.20/");
    /**
     * Read from its own property key with its own full default, not built on ODDSURL, so
     * overriding zqmf.odds_url leaves this value unchanged; INTELLIGENCE_HISTORY_MSG below is
     * likewise read from a separate key.
     */
    public static final String ODDS_DISH = System.getProperty("zqmf.odds_dish_url", "http://203.0.113.20/soccer/live/oddsdetail");//盘口赔率
    //情报推送接口
    public static final String INTELLIGENCE_HISTORY_MSG = System.getProperty("zqmf.intelligence_history_msg_url", "http://203.0.113.10:8008/lastmsg");

    /**
     * Unlike most entries, the value ends in a slash, giving host + "app/score/feadback/".
     */
    public static final String MAIN_FEEDBACK_URL = ZQMFURL + "score/feadback/"; //意见反馈

    public static final String GET_OAUTHLOGIN_URL = ZQMFURL + "userweb/oauthLogin";

    public static final String USERWEB_URL = ZQMFURL + "userweb/login";

    public static final String REGISTER_URL = ZQMFURL + "userweb/reg";//注册

    public static final String REGISTER_VERIFYACCOUNT = ZQMFURL + "userweb/verifyAccount";//去掉验证码注册

    /**
     * Capitalized Userweb segment, as in VC_LOGIN and the upBindphoneV2/V3 entries; the rest of
     * this block uses lower-case userweb, and each string is used exactly as written.
     */
    public static final String REGISTER_GET_VC = ZQMFURL + "Userweb/getVerifyCode";//获取验证码

    /**
     * Resolves to host + "app/Userweb/vcLogin", a separate action from USERWEB_URL's
     * userweb/login.
     */
    public static final String VC_LOGIN = ZQMFURL + "Userweb/vcLogin";//一键登录

    public static final String BINDEXISTUSER = ZQMFURL + "userweb/bindExistUser";

    public static final String VALIDATEACCOUNTBOUND = ZQMFURL + "userweb/validateAccountBound";

    public static final String SEND_MCODE_URL = ZQMFURL + "userweb/sendMcode";//获取验证码

    public static final String SEND_MCODEA_URL = ZQMFURL + "userweb/sendMcodeA";//获取验证码

    public static final String UPDIND_PHONE = ZQMFURL + "userweb/upBindphone";

    /**
     * UPDIND_PHONE, UPDATE_INFORMATION and UPDATE_INFORMATION3 point to three different actions,
     * upBindphone, upBindphoneV2 and upBindphoneV3, so each version stays separately addressable.
     */
    public static final String UPDATE_INFORMATION = ZQMFURL + "Userweb/upBindphoneV2";

    public static final String UPDATE_INFORMATION3 = ZQMFURL + "Userweb/upBindphoneV3";

    public static final String CHECK_PWD = ZQMFURL + "userweb/checkPassword";

    public static final String REMOVE_PHONE = ZQMFURL + "userweb/removeBind";

    public static final String GET_UINFO_URL = ZQMFURL + "userweb/uinfo";

    public static final String MODIFY_USERINFO = ZQMFURL + "userweb/modifyUserinfo";

    public static final String MODIFY_USER_SUMMARY = ZQMFURL + "userweb/updateSummary";


    /**
     * This VIP block mixes segments: USER_GETSALT, USER_GETVIPCONFIG, USER_GETVIPDAYS and
     * USER_SETVIPBUY use user/, while USER_GETVIPDATA uses userweb/.
     */
    public static final String USER_GETSALT = ZQMFURL + "user/GetSalt";

    public static final String USER_GETVIPCONFIG = ZQMFURL + "user/getVipConfig";

    /**
     * The only entry of this group under userweb/ rather than user/, resolving to host +
     * "app/userweb/getVipData".
     */
    public static final String USER_GETVIPDATA = ZQMFURL + "userweb/getVipData";

    public static final String USER_GETVIPDAYS = ZQMFURL + "user/getVipDays";

    public static final String USER_SETVIPBUY = ZQMFURL + "user/setVipBuy";

    //端内活动分享
    public static final String APP_ACTIVITY_SHARE = ZQMFURL + "activities/newActivities";

    //运行广告
    public static final String APP_RUN_URL = ZQMFURL + "score/run_ad";
    /**
     * Shares score/ with APP_RUN_URL but targets the separate action jfq_run_ad.
     */
    public static final String APP_RUN_AD = ZQMFURL + "score/jfq_run_ad";//利来广告接口

    //获取首页的版本号
    public static final String GET_ZQMF_VER_INDEX = ZQMFURL + "score/version";

    //首页分析接口
    public static final String MAGIC_INDEX = ZQMFURL + "zqmf/index";

    //赛事详情分析
    public static final String MAGIC_DETAIL_URL = ZQMFURL + "zqmf/detail";

    //获取赛事信息
    public static final String MAGIC_ZQMFDETAIL_URL = ZQMFURL + "zqmf/zqmf_detail";

    //判断做单条件
    public static final String MAGIC_CONDITION_URL = ZQMFURL + "zqmf/condition";
    //足球魔法做单接口

    public static final String TRAIN_LOTTERYDEALER = ZQMFURL + "zqmf/lotteryDealer";

    /**
     * The TRAIN_ constants from here through TRAIN_TRAINANAWER share the zqmf/ segment;
     * TRAIN_MESSAGE after them switches to Personal/.
     */
    public static final String TRAIN_STARTTRAIN = ZQMFURL + "zqmf/startTrain";

    public static final String TRAIN_HANDICAPAMIN = ZQMFURL + "zqmf/handicapAdmin";

    public static final String TRAIN_GETTOTAL = ZQMFURL + "zqmf/getTotal";

    public static final String TRAIN_POSTTRAIN = ZQMFURL + "zqmf/postTrain";

    public static final String TRAIN_POSTPLAYER = ZQMFURL + "zqmf/postPlayer";

    public static final String TRAIN_DEALERDETIAL = ZQMFURL + "zqmf/dealerDetial";

    public static final String TRAIN_CHECKOTHER = ZQMFURL + "zqmf/checkOther";

    public static final String TRAIN_PLAYHANDICAP = ZQMFURL + "zqmf/playHandicap";

    public static final String TRAIN_TRAINRESILT = ZQMFURL + "zqmf/trainResult";

    public static final String TRAIN_JOINHISTORY = ZQMFURL + "zqmf/joinHistory";

    public static final String TRAIN_OPENSTATUS = ZQMFURL + "zqmf/openStatus";

    public static final String TRAIN_HANDICAPSAVE = ZQMFURL + "zqmf/handicapSave";

    public static final String TRAIN_PLAYERQUEST = ZQMFURL + "zqmf/playerQuest";

    public static final String TRAIN_TRAINANAWER = ZQMFURL + "zqmf/trainAnawer";

    /**
     * Resolves to host + "app/Personal/getTrainMessage"; despite the TRAIN_ prefix it does not use
     * zqmf/.
     */
    public static final String TRAIN_MESSAGE = ZQMFURL + "Personal/getTrainMessage";
    //推送接口
    public static final String TRAIN_PUSH_COMMIT = ZQMFURL + "zqmf/groupSendPost";

    //做单人员列表
    public static final String TRAIN_CALLTRAIN = ZQMFURL + "zqmf/callTrainer";

    public static final String TRAIN_TRAIN = ZQMFURL + "zqmf/myTrain";

    public static final String TRAIN_PERSON = ZQMFURL + "zqmf/person_train";

    /**
     * Capitalized Userweb segment with action couponList, distinct from ACCOUNT_COUPON's
     * userweb/couponListNew.
     */
    public static final String TRAIN_COUPONLIST = ZQMFURL + "Userweb/couponList";

    public static final String TRAIN_PUSH_GET = ZQMFURL + "zqmf/group_send_log";

    //做单评论
    public static final String TRAIN_DETAILCOMMENT = ZQMFURL + "zqmf/DetailComment";

    /**
     * Uses the Lotterycomment/ segment, distinct from the Comment/ segment behind the circle
     * comment constants such as CIRCLE_addComment, so the two groups reach different paths.
     */
    public static final String TRAIN_ADDCOMMENT = ZQMFURL + "Lotterycomment/addComment";

    public static final String TRAIN_ADDINTERACTION = ZQMFURL + "Lotterycomment/addInteraction";
    //做单添加点赞
    public static final String TRAIN_ADDCOMMENDATION = ZQMFURL + "Lotterycomment/addCommendation";
    //做单置顶
    public static final String TRAIN_TOPCOMMENT = ZQMFURL + "Lotterycomment/topComment";
    //做单评论删除
    public static final String TRAIN_DELCOMMENT = ZQMFURL + "Lotterycomment/delComment";

    /**
     * SCORE_SCORE_URL, SCORE_INTEREST_URL and SCORE_DETAIL_URL share the lower-case score/
     * segment, resolving for example to host + "app/score/match_base_detail".
     */
    public static final String SCORE_SCORE_URL = ZQMFURL + "score/score";

    public static final String SCORE_INTEREST_URL = ZQMFURL + "score/interest";

    public static final String SCORE_DETAIL_URL = ZQMFURL + "score/match_base_detail";

    /**
     * 联赛名称
     *
     */
    public static final String SCORE_LEAGUE_NAME_URL = ZQMFURL + "score/league_name";

    //联赛筛选接口
    public static final String SCORE_LEAGUE_SELECTION = ZQMFURL + "score/league_selection";

    //昨日赛事接口
    public static final String SCORE_LEAGUE_BEFORE = ZQMFURL + "score/league_before";

    public static final String SCORE_POSTS_SCORE = ZQMFURL + "score/posts_score";

    //赛况活动地址接口
    public static final String SCORE_SHAREADDRESS = ZQMFURL + "score/shareAddress";
    //赛况对阵接口
    public static final String TEAM_DETAIL = ZQMFURL + "Team/detail";

    public static final String TEAM_FORMATION = ZQMFURL + "Team/formation";

    public static final String TEAM_HISTORY = ZQMFURL + "Team/history";

    /**
     * Uses Scorev2/match_detail; SCOREV2_MATCH_DETAIL_NEW near the top points to
     * scorev2/match_detail_new, with a different segment case and action.
     */
    public static final String MAGIC_MATCH_DETAIL_URL = ZQMFURL + "Scorev2/match_detail";

    public static final String MAGIC_MATCH_XINYINGVIDEO = ZQMFURL + "score/xinyingVideo";

    /**
     * Scorev2/statistics and SCORE_STATISTICS_URL's score/statistics are separate paths, both kept
     * as constants.
     */
    public static final String SCORE_STATISTICS = ZQMFURL + "Scorev2/statistics";

    //老接口
    public static final String SCORE_STATISTICS_URL = ZQMFURL + "score/statistics";

    public static final String SCORE_EVENT = ZQMFURL + "score/event";

    public static final String SCORE_PUSH_SETTING = ZQMFURL + "score/push_setting";

    /**
     * 个人中心
     */
    public static final String USER_CONSUMPTION = ZQMFURL + "userweb/consumption";

    public static final String USER_RECHARGE = ZQMFURL + "userweb/recharge";

    //个人中心关注赛事统计接口
    public static final String USER_INTEREST_TOTAL = ZQMFURL + "score/interest_total";

    /**
     * SCORE_BANNER and SCORE_TOP_BANNER differ only in the action name, score_banner against
     * score_top_banner.
     */
    public static final String SCORE_BANNER = ZQMFURL + "score/score_banner";

    public static final String SCORE_TOP_BANNER = ZQMFURL + "score/score_top_banner";

    //欧赔
    public static final String SCORE_ERUOPE_ODDS = ZQMFURL + "odds/op";
    //亚盘
    public static final String SCORE_ASIAN_ODDS = ZQMFURL + "odds/yp";

    //大小盘
    public static final String SCORE_SIZE_ODDS = ZQMFURL + "odds/dxq";

    //智投市场
    //获取用户所发的炒股盒子列表
    public static final String USER_BOX_LIST = ZQMFURL + "myNewMarket/user_box_list";

    /**
     * The names INDEX and NEWMARKETINDEX resolve to myNewMarket/index and myNewMarket/marketIndex;
     * MARKETINDEX further down uses the capitalized MyNewMarket/market_index.
     */
    public static final String INDEX = ZQMFURL + "myNewMarket/index";

    public static final String NEWMARKETINDEX = ZQMFURL + "myNewMarket/marketIndex";

    public static final String LB_VIP = ZQMFURL + "myNewMarket/lb_vip";

    public static final String SEARCH = ZQMFURL + "myNewMarket/search";

    public static final String HOT_KEYWORD = ZQMFURL + "myNewMarket/hot_keyword";

    public static final String LB_lATEST_BOX = ZQMFURL + "myNewMarket/lb_latest_box";

    /**
     * Last of the lb_ actions under myNewMarket/, resolving to host + "app/myNewMarket/lb_data".
     */
    public static final String LB_DATA = ZQMFURL + "myNewMarket/lb_data";

    /**
     * vip相关接口
     */

    public static final String VIP_INDEX = ZQMFURL + "VipExpert/vipIndex";

    /**
     * VIP_INDEX through VIP_BUYROUND share VipExpert/, the same segment used by VIP_DETAIL and the
     * subscription entries near the end of the class.
     */
    public static final String VIP_RECOMMEND = ZQMFURL + "VipExpert/recommend";

    public static final String VIP_ROUNDSHOW = ZQMFURL + "VipExpert/roundShow";

    public static final String VIP_CONFIRMBUY = ZQMFURL + "VipExpert/confirmBuy";

    public static final String VIP_BUYROUND = ZQMFURL + "VipExpert/buyRound";

    //我的市场相关接口

    //智投关注联赛
    public static final String MYMARKET_GETUSERGUANZHU = ZQMFURL + "MyMarket/getUserGuanZhu";
    /**
     * Mixes two segments: MYMARKET_GETUSERGUANZHU and MYMARKET_JTLEAGUENAME use MyMarket/, while
     * the next three entries use Invitation/ despite their MYMARKET_ prefix.
     */
    public static final String MYMARKET_JTLEAGUENAME = ZQMFURL + "MyMarket/JTleagueName";
    public static final String MYMARKET_MYINVITATION = ZQMFURL + "Invitation/myInvitation";
    public static final String MYMARKET_MYINVITATIONREWARD = ZQMFURL + "Invitation/myInvitationReward";
    public static final String MYMARKET_INVITATIONGIFT = ZQMFURL + "Invitation/invitationGift";
    //智投用户资料
    public static final String MYMARKET_USERINFO = ZQMFURL + "MyMarket/userinfo";
    /**
     * Points to myNewMarketV5/user_basic, a different segment and action from MYMARKET_USERINFO's
     * MyMarket/userinfo.
     */
    public static final String MYMARKET_NEW_USERINFO = ZQMFURL + "myNewMarketV5/user_basic";
    //智投用户最新的流水和动态
    public static final String MYMARKET_NEW_USER_DETAIL = ZQMFURL + "myNewMarket/user_detail_new";
    //我的会员
    public static final String MY_MEMBER_RED_DOT = ZQMFURL + "recommend/getRedDot";
    public static final String MY_MEMBER_RECOMMEND_LIST = ZQMFURL + "recommend/getList";
    /**
     * Differs from MY_MEMBER_RECOMMEND_LIST only by the V2 suffix on the action,
     * recommend/getListV2.
     */
    public static final String MY_MEMBER_RECOMMEND_LIST_V2 = ZQMFURL + "recommend/getListV2";
    public static final String MY_MEMBER_LIST = ZQMFURL + "user/memberList";
    public static final String ADD_OFFICIAL_GUANZHU = ZQMFURL + "recommend/addOfficialGuanzhu";

    //竞彩分析
    public static final String MYMARKET_JCLIST = ZQMFURL + "MyMarket/jclist";

    public static final String MYMARKET_YPLIST = ZQMFURL + "MyMarket/yplist";

    public static final String EDIT_USERINFO = ZQMFURL + "MyMarket/editUserInfo";

    public static final String DOEDIT_USERINFO = ZQMFURL + "MyMarket/doEditUserInfo";


    public static final String ANALYSIS_MATCH = ZQMFURL + "analysis/match";

    /**
     * Capitalized Analysis/ with action matchv2, while ANALYSIS_MATCH uses lower-case
     * analysis/match.
     */
    public static final String ANALYSIS_MATCH2 = ZQMFURL + "Analysis/matchv2";
    //炒股大厅
    public static final String RECOMMEND_ALL_LIVE_LIST = ZQMFURL + "recommend/allLiveList";

    public static final String RECOMMEND_EXPERT = ZQMFURL + "recommend/expert";

    public static final String RECOMMEND_NORMAL = ZQMFURL + "recommend/normal";

    public static final String RECOMMEND_NEXTNORMAL = ZQMFURL + "recommend/nextNormal";

    public static final String BOX_DETAIL = ZQMFURL + "MyMarket/boxDetail";
    //准备创建炒股盒子
    public static final String MYMARKET_CBOXSTEP1 = ZQMFURL + "market/cBoxStep1";
    /**
     * The box-creation entries use the lower-case market/ segment, while MYMARKET_CHECKBOXACCESS
     * and BOX_DETAIL use MyMarket/.
     */
    public static final String MYMARKET_CBOXSTEP2New = ZQMFURL + "market/cBoxStep2New";
    public static final String MYMARKET_SAVEBOX = ZQMFURL + "market/saveBox";
    public static final String MYMARKET_LEAGUE = ZQMFURL + "market/league";
    public static final String MYMARKET_CHECKBOXACCESS = ZQMFURL + "MyMarket/checkBoxAccess";
    //炒股盒子数据源
    public static final String REC_BOX_PAY_INFO = ZQMFURL + "recommend/boxPayInfo";
    //炒股盒子查看历史未公布订单
    public static final String MYMARKET_PAY_ANOMALY = ZQMFURL + "userweb/Pay_anomaly";
    //智投盒子置顶独赢和让球
    public static final String MYMARKET_SETTOP = ZQMFURL + "MyMarket/setTop/";
    /**
     * Like MYMARKET_SETTOP, the value ends in a slash, giving host + "app/MyMarket/getTop/".
     */
    public static final String MYMARKET_GETTOP = ZQMFURL + "MyMarket/getTop/";

    /**
     * 充值页面接口
     */
    //阿里付款接口流程：
    //1创建订单
    public static final String USERWEB_CREATEORDER = ZQMFURL + "userweb/alipayOrder";
    //阿里接口流程：ab
    public static final String USERWEB_CREATEORDER_AB = ZQMFURL + "pay/iappPayTradeOrder";
    //易宝支付请求yee韵达
    public static final String USERWEB_CREATEORDER_YEE = ZQMFURL + "pay/yeePayTradeOrder";
    //AB支付
    public static final String PAY_TRADINGCHECK_BACK = ZQMFURL + "pay/iappPayTradingCheck";
    //消息中心
    public static final String MSG_GET_LEAGUE = ZQMFURL + "Alerts/getLeague";
    //消息中心添加是否利于
    public static final String MSG_ADD_VOTE = ZQMFURL + "Alerts/addVote";
    //消息中心关注列表
    public static final String MSG_GET_TEAMGUANZHU = ZQMFURL + "Alerts/getTeamGuanZhu";
    //获取热门情报
    public static final String MSG_GET_COMMENTBYGSMID = ZQMFURL + "Alerts/getCommentBygsmId";
    //添加天梯评论数
    public static final String MSG_ADD_COMMENT = ZQMFURL + "Alerts/addComment";
    //热门情报加一
    public static final String MSG_ADD_GOODCOMMENT = ZQMFURL + "Alerts/addGoodComment";
    //消息中心点赞
    public static final String MSG_ADD_PRAISE = ZQMFURL + "Alerts/addSGood";
    //热门情报标签筛选
    public static final String MSG_FIFTER = ZQMFURL + "Alerts/screen";
    //消息中心分享解压密码
    public static final String MSG_SHARE = ZQMFURL + "Alerts/share";
    //圈子分享免费查看
    public static final String MSG_ADDPOSTSHARE = ZQMFURL + "station/addPostShare";
    //消息中心分享的次数
    public static final String MSG_SHARE_COUNT = ZQMFURL + "Alerts/addAlertsShare";
    //分享记录接口
    public static final String SHARELOG_SHARE_COUNT = ZQMFURL + "alerts/addShareLog";
    //屏蔽天梯号
    public static final String MSG_ADD_BLACK_LIST = ZQMFURL + "Alerts/addBlacklist";

    /**
     * 天梯榜
     */
    //得分榜
    public static final String MSG_SCORE = ZQMFURL + "/MfRanking/score";
    //奖杯榜
    public static final String MSG_SCOR_CUP = ZQMFURL + "/MfRanking/cupRanking";
    //准确率榜
    public static final String MSG_ODDS = ZQMFURL + "/MfRanking/odds";
    //助攻榜
    public static final String MSG_ASSISTS = ZQMFURL + "/MfRanking/assists";
    //射手榜
    public static final String MSG_SHOOTER = ZQMFURL + "/MfRanking/shooter";

    //消息中心关注的天梯号列表
    public static final String ALERTS_GETMYGZALERTSLIST = ZQMFURL + "Alerts/getMyGZAlertsList";
    //快报评论
    public static final String ALERTS_ADDCOMMENT = ZQMFURL + "Alerts/addComment";
    //情报详情点赞
    public static final String ALERTS_ADDGOOD = ZQMFURL + "Alerts/addGood";
    //情报详情收藏
    public static final String ALERTS_ADDCOLLECT = ZQMFURL + "Alerts/addCollect";
    //使用智投置顶
    public static final String ALERTS_USETOP = ZQMFURL + "Alerts/UseTop";

    //	天梯回复
    public static final String ALERTS_REPLY = ZQMFURL + "Alerts/addCommentInteraction";

    //  情报详情详情
    public static final String ALERTS_ADETAIL = ZQMFURL + "Alerts/Adetail";

    /**
     * 消息中心
     */
    public static final String ALERTS_MYCOUNT = ZQMFURL + "Alerts/myCount";
    /**
     * Shares Alerts/ with ALERTS_MYCOUNT; CIRCLE_CLEARALL further down uses comment/clearAll
     * instead.
     */
    public static final String ALERTS_CLEARALL = ZQMFURL + "Alerts/clearAll";
    //消息中心首页
    public static final String INTEREST_IDS = ZQMFURL + "score/interest_ids";

    /**
     * 热点新闻
     */
    public static final String HOTNEWS_URL = ZQMFURL + "Info/getHeaders/";

    /**
     * Resolves to host + "app/score/counter".
     */
    public static final String PAGE_STATISTICS = ZQMFURL + "score/counter";

    /**
     * 获取融云id数据
     */
    public static final String GET_USERLIST_BYID = ZQMFURL + "alerts/getUserListById";

    /**
     * 智投市场-申请入驻
     */
    public static final String APPLY_FOR_UPLOAD = ZQMFURL + "userweb/imgUpload";

    /**
     * Sits next to APPLY_FOR_UPLOAD under userweb/; the two are separate actions, imgUpload and
     * joinMarket.
     */
    public static final String APPLY_FOR = ZQMFURL + "userweb/joinMarket";

    /**
     * 个人中心
     */
    public static final String SENT_PHONE = ZQMFURL + "Userweb/sentphone";

    /**
     * SENT_PHONE, CHECK_PHONE and UP_PASSWORD all use the capitalized Userweb/ segment.
     */
    public static final String CHECK_PHONE = ZQMFURL + "Userweb/checkphone";

    public static final String UP_PASSWORD = ZQMFURL + "Userweb/uppassword";

    //微信
    //微信购买预支付
    public static final String WEIXIN_PAY = ZQMFURL + "WxPay/WxpayPostNew";
    //微信查询支付结果
    public static final String WEIXIN_PAY_SUCCESS = ZQMFURL + "WxPay/WxPaySuccess";


    //M2市场相关{
    //智投关注列表
    public static final String MYMARKET_NEW_ATTENTION = ZQMFURL + "myNewMarket/my_attention";
    //智投市场
    public static final String MYMARKET_NEW_GETUSERINFOACCOUNT = ZQMFURL + "myNewMarket/my_basic";
    //流水
    public static final String MYMARKET_NEW_CONSUME_LIST = ZQMFURL + "myNewMarket/my_consume_list";
    //推荐记录
    public static final String MYMARKET_NEW_BOX_LIST = ZQMFURL + "myNewMarket/my_box_list";

    /**
     * Despite the SCORE_ prefix it uses myNewMarket/, resolving to host +
     * "app/myNewMarket/match_box_list".
     */
    public static final String SCORE_NEW_MATCH_JY = ZQMFURL + "myNewMarket/match_box_list";

    //用户版本统计
    public static final String COMMON_GETFIEXD = ZQMFURL + "Common/getFiexd";
    ///******************关于圈子的接口地址*******************/{
    //创建圈子
    public static final String ALERTS_CIRCLE_CREATE = ZQMFURL + "Station/addStation";

    //图片存储
    public static final String ALERTS_CIRCLE_IMG_UPLOAD = ZQMFURL + "Station/imgUpload";

    //保存圈子标签
    public static final String ALERTS_CIRCLE_GET_TAGINFO = ZQMFURL + "Station/getTagInfo";

    //关注的圈子
    public static final String ALERTS_CIRCLE_USER_CIRCLE = ZQMFURL + "Personal/userCircle";

    //圈子用户设置
    //圈子用户
    public static final String CIRCLE_ONE_STATION_USER = ZQMFURL + "Station/getStationUserInfo";
    //圈子审核用户
    public static final String CIRCLE_STATION_AUIT_USER = ZQMFURL + "Station/getApplyUserInfo";
    //设置管理员
    public static final String CIRCLE_STATION_SET_ADMIN = ZQMFURL + "Station/setAdministrator";

    //同意或拒绝
    public static final String CIRCLE_STATION_AGREE_REFUSE = ZQMFURL + "Comment/checkApplyUser";

    //搜索
    public static final String CIRCLE_STATION_SEARCH = ZQMFURL + "Station/searchStation";
    ///**********************}

    //情报接口
    public static final String CIRCLE_MARKET_INTELL = ZQMFURL + "IndexV4/Intelligence_alert";

    //动态,情报,屏蔽
    public static final String CIRCLE_NEWSTATION_DYNAMIC = ZQMFURL + "newStation/dynamic";
    //聊天和动态
    public static final String CIRCLE_NEWSTATION_Inte = ZQMFURL + "newStation/intelligence";
    //圈子屏蔽
    public static final String CIRCLE_NEWSTATION_DIVISION = ZQMFURL + "newStation/IntelligenceDivision";

    //发帖
    public static final String CIRCLE_ADDPOST = ZQMFURL + "Station/addPost";
    //个人发帖
    public static final String CIRCLE_USERRELEASE = ZQMFURL + "Personal/userRelease";
    //评论被评论
    public static final String CIRCLE_GETCOMMENTINTERLIST = ZQMFURL + "Personal/getCommentInterList";
    //回复评论
    public static final String CIRCLE_PERSONCOMMENT = ZQMFURL + "personal/personComment";


    //获取用户关注列表
    public static final String ALERTS_CIRCLE_MYATTENTION = ZQMFURL + "personal/myAttention";

    //他的关注
    public static final String ALERTS_CIRCLE_HEATTENTION = ZQMFURL + "personal/heAttention";

    //收藏
    public static final String CIRCLE_USERCOLLECT = ZQMFURL + "Personal/userCollect";

    //智投
    public static final String CIRCLE_USERBOXINFO = ZQMFURL + "Station/userBoxInfo";
    // 圈子
    public static final String CIRCLE_USERSTATIONINFO = ZQMFURL + "Station/UserStationInfo";

    //个人中心互动信息列表
    public static final String CIRCLE_INTERACTIVEINFO = ZQMFURL + "personal/interactiveInfo";

    //用户消息统计数更新
    public static final String CIRCLE_CLEARALL = ZQMFURL + "comment/clearAll";

    /*领用圈子广场的首页*/
    public static final String CIRCLE_STATIONSQUARE = ZQMFURL + "Station/stationSquare";

    /**
     * Pairs with CIRCLE_STATIONSQUARE under Station/; the circle group mixes Station/, station/,
     * newStation/, Comment/ and personal/ segments, each written out in full per constant.
     */
    public static final String CIRCLE_STATIONSHOW = ZQMFURL + "Station/stationShow";

    //动态url
    public static final String CIRCLE_STATION_INFO = ZQMFURL + "Station/stationInfo";

    //修改
    public static final String CIRCLE_STATION_UPDATE = ZQMFURL + "Station/updateStationInfo";
    //圈子主页刷新接口
    public static final String CIRCLE_DYNAMIC = ZQMFURL + "Station/dynamic";
    //圈子帖子内容
    public static final String CIRCLE_POSTSHOW = ZQMFURL + "Station/postShow";
    //获取带盘口的赔率
    public static final String CIRCLE_GETODDSNOW = ZQMFURL + "score/getOddsNow";
    //圈子表情接口
    public static final String CIRCLE_EMOTICON = ZQMFURL + "Comment/emoticon";
    //圈子评论
    public static final String CIRCLE_POSTCOMMENT = ZQMFURL + "Station/postComment";

    //主播互动发帖
    public static final String CIRCLE_POSTSHOW_LIVE = ZQMFURL + "Station/postShowLive";
    //主播互动评论
    public static final String COMMENTBY_XIAOMEI = ZQMFURL + "Comment/addCommentByXiaomei";
    //发布帖子投票功能
    public static final String CIRCLE_ADD_VOTE = ZQMFURL + "Station/vote";
    //投票选择
    public static final String CIRCLE_ADD_VOTE_MULTIPLE = ZQMFURL + "Station/vote_multiple";
    //收藏之用
    public static final String CIRCLE_ADDCOLLECTION = ZQMFURL + "Comment/addCollection";
    //帖子收藏
    public static final String CIRCLE_addPostCollection = ZQMFURL + "Comment/addPostCollection";
    //圈子用户管理
    public static final String CIRCLE_USERMANAGE = ZQMFURL + "Comment/userManage";

    //评论删除
    public static final String CIRCLE_delComment = ZQMFURL + "Comment/delComment";

    //置顶
    public static final String CIRCLE_topComment = ZQMFURL + "Comment/topComment";

    //拉黑
    public static final String CIRCLE_pullBlack = ZQMFURL + "Comment/pullBlack";

    //评论
    public static final String CIRCLE_addComment = ZQMFURL + "Comment/addComment";
    //回复
    //	天梯回复
    public static final String CIRCLE_addInteraction = ZQMFURL + "Comment/addInteraction";
    //	点赞
    public static final String CIRCLE_addCommendation = ZQMFURL + "Comment/addCommendation";

    //帖子管理
    public static final String CIRCLE_postManage = ZQMFURL + "Comment/postManage";

    //删除帖子
    public static final String CIRCLE_delPost = ZQMFURL + "Comment/delPost";

    //投诉
    public static final String CIRCLE_USERREPORT = ZQMFURL + "Comment/userReport";

    //暂认二
    public static final String CIRCLE_REPORTAG = ZQMFURL + "Comment/reportTag";

    //分享添加积分
    public static final String CIRCLE_station_share = ZQMFURL + "station/share";
    //无需申请 加入圈子
    public static final String CIRCLE_Station_joinStation = ZQMFURL + "Station/joinStation";
    //提交申请
    public static final String CIRCLE_Station_submitApply = ZQMFURL + "Station/submitApply";
    //删除圈子信息
    public static final String CIRCLE_STATION_DELETEJOIN = ZQMFURL + "Comment/userManage";
    //折叠删除多少楼
    public static final String CIRCLE_Comment_delCiteInter = ZQMFURL + "Comment/delCiteInter";

    //智投
    public static final String MARKETINDEX = ZQMFURL + "MyNewMarket/market_index";


    //用户数据,包括我,他
    public static final String CIRCLE_Comment_OTHERSHOME = ZQMFURL + "personal/othersHome";
    //黑名单
    public static final String CIRCLE_alert_addBlackDisable = ZQMFURL + "Alerts/addBlackDisable";
    ///**********************}

    //下载器版本号
    public static final String downloader_Version = ZQMFURL + "station/getVersion";
    //M2headDetail
    public static final String myNewMarket_boxSp = ZQMFURL + "myNewMarket/box_sp_detail";
    //M2headLeague
    public static final String myNewMarket_boxLeague = ZQMFURL + "myNewMarket/box_league_detail";

    /**首页盘口推荐**/
    public static final String SCORE_DAYS_MATCH = ZQMFURL + "score/days_match";
    //智投：方案包（VIP会员）
    public static final String VIP_DETAIL = ZQMFURL + "VipExpert/vipDetail";
    /**
     * VIP_DETAIL, VIP_RECOVER_REMIND, VIP_record and VIPEXPERT_MYSUBSCRIBE reuse the VipExpert/
     * segment of the VIP block higher up.
     */
    public static final String VIP_RECOVER_REMIND = ZQMFURL + "VipExpert/recoverRemind";
    public static final String VIP_record = ZQMFURL + "VipExpert/record";
    public static final String VIPEXPERT_MYSUBSCRIBE = ZQMFURL + "VipExpert/mySubscribe";
    //跑马灯
    public static final String STATION_MARQUEE = ZQMFURL + "Station/zqmf_marquee";

    //用户投注跑马灯
    public static final String BET_WINMSG = ZQMFURL + "Bet/winMsg";
    /**
     * BET_WINMSG, BET_WINRECORDS, BET_DELETOPRWINMSG and BET_CLEARUSERWINMSG share Bet/, as do
     * BET_BALANCE and the record entries further down.
     */
    public static final String BET_WINRECORDS = ZQMFURL + "Bet/latestWinRecords";
    public static final String BET_DELETOPRWINMSG = ZQMFURL + "Bet/oprWinMsg";
    public static final String BET_CLEARUSERWINMSG = ZQMFURL + "Bet/clearUserWinLog";

    //赔率情报
    public static final String ODDS_ADDANALYZE = ZQMFURL + "OddsAnalyze/addAnalyze";
    /**
     * The OddsAnalyze/ entries split into reads (getAnalyze, getAnalyzeComment) and writes
     * (addAnalyze, addAnalyzeComment, addPraise, addStep), each its own literal.
     */
    public static final String ODDS_GETANALYZE = ZQMFURL + "OddsAnalyze/getAnalyze";
    public static final String ODDS_GETANALYZECOMMENT = ZQMFURL + "OddsAnalyze/getAnalyzeComment";
    public static final String ODDS_ADDANALYZECOMMENT = ZQMFURL + "OddsAnalyze/addAnalyzeComment";
    public static final String ODDS_ADDPRAISE = ZQMFURL + "OddsAnalyze/addPraise";
    public static final String ODDS_ADDSTEP = ZQMFURL + "OddsAnalyze/addStep";
    //活动跳转链接
    public static final String ACTIVI_NAVLIST = ZQMFURL + "activities/navList";
    //大数据2.0模型推荐
    public static final String BIGDATA2_INIT = ZQMFURL + "BigDataV2/init";
    /**
     * All BigDataV2/ entries in this run append a snake_case action to host + "app/BigDataV2/",
     * except BIGDATA2_MODELSTATUS, which uses modelStatus.
     */
    public static final String BIGDATA2_MODELRECOMMENDINDEX = ZQMFURL + "BigDataV2/model_recommend_index";
    public static final String BIGDATA2_TOPRANK = ZQMFURL + "BigDataV2/top_rank";
    public static final String BIGDATA2_MYMODEL = ZQMFURL + "BigDataV2/my_model";
    public static final String BIGDATA2_TODAYMATCH = ZQMFURL + "BigDataV2/today_match";
    public static final String BIGDATA2_MODELSAVELOG = ZQMFURL + "BigDataV2/model_save_log";
    public static final String BIGDATA2_MODEDETAIL = ZQMFURL + "BigDataV2/model_detail_info";
    public static final String BIGDATA2_ADDREMOVE = ZQMFURL + "BigDataV2/add_remove_collect";
    public static final String BIGDATA2_MODELSTATUS = ZQMFURL + "BigDataV2/modelStatus";
    public static final String BIGDATA2_MODELLEAGUE = ZQMFURL + "BigDataV2/single_model_league";
    public static final String BIGDATA2_SEARCH = ZQMFURL + "BigDataV2/search";
    public static final String BIGDATA2_ADDMODELDATA = ZQMFURL + "BigDataV2/add_model_data";
    public static final String BIGDATA2_MODEL_SELECT = ZQMFURL + "BigDataV2/model_select_match";
    public static final String BIGDATA2_MODEL_EDIT = ZQMFURL + "BigDataV2/model_edit";
    public static final String BIGDATA2_MODEL_SETING = ZQMFURL + "BigDataV2/model_setting";
    public static final String BIGDATA2_UPDATESETTING = ZQMFURL + "BigDataV2/update_model_setting";
    public static final String BIGDATA2_HOT_KEYWORD = ZQMFURL + "BigDataV2/hot_keyword";
    /**
     * Resolves to host + "app/BigDataV2/model_nick_search", next to BIGDATA2_SEARCH and
     * BIGDATA2_HOT_KEYWORD in the same segment.
     */
    public static final String BIGDATA2_NICK_SEARCH = ZQMFURL + "BigDataV2/model_nick_search";

    public static final String DATA_EVENTS_DETAIL = ZQMFURL + "/BigDataV2/result_league";
    public static final String DATA_GAMBING_COMPANY = ZQMFURL + "/BigDataV2/gambing_company";//赔率公司列表
    public static final String BIGDATA2_LEAGUE_SELECT = ZQMFURL + "/BigDataV2/league_select";//赛事筛选
    public static final String BIGDATA2_FOCUSE_LIST = ZQMFURL + "/BigDataV2/model_focus_list";//关注模型列表
    public static final String DATA_ANALYSIS_RESULT = ZQMFURL + "/BigDataV2/analysis_result";


    /**
     * BET_BALANCE, BET_RECORDS and BET_RECORDS_DETAIL share the Bet/ segment with the win-message
     * entries above.
     */
    public static final String BET_BALANCE = ZQMFURL + "Bet/getBalance";//获取余额
    public static final String BET_RECORDS = ZQMFURL + "Bet/betRecords";//投注记录
    public static final String BET_RECORDS_DETAIL = ZQMFURL + "Bet/betDetail";//投注订单详情


    /**
     * Uses lower-case station/, like downloader_Version and CIRCLE_station_share, while most
     * circle entries use Station/.
     */
    public static final String LIVE_WEB_VIEW_COMMENT = ZQMFURL + "station/getVideoComment";

    /**
     * Team counterpart of MY_ATTENTION_LEAGUE's user/myFavLeagues, under the same user/ segment.
     */
    public static final String MY_ATTENTION_TEAMS = ZQMFURL + "user/myFavTeams";

    /**
     * SELECT_COUNTRYS and SELECT_COUNTRY_ID use user/nationList and user/teamList.
     */
    public static final String SELECT_COUNTRYS = ZQMFURL + "user/nationList";

    public static final String SELECT_COUNTRY_ID = ZQMFURL + "user/teamList";

    /**
     * Resolves to host + "app/user/focusTeam", the team counterpart of ATTENTION_LEAGUE's
     * user/focusLeague at the top of the class.
     */
    public static final String ATTENTION_TEAM = ZQMFURL + "user/focusTeam";

}
