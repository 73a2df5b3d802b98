/*
 * Collects the constant codes the app passes around: server message and push types, broadcast
 * types, match states, channel kinds, match event kinds, local result codes, Handler message codes
 * and server error codes, all public static final with no behaviour. DBManager compares cached
 * messages' result_code with event_push, match_formation_push, click_event, match_success,
 * result_error and match_msg_push, and tags its Handler messages with read_cache, read_hall_cache
 * and is_cache_match. Some values repeat across groups, such as 10001, 10002, 2, 3 and 4, so a
 * value alone does not tell which group it belongs to.
 */
package com.braravex.deepcube.config;

/**
 * 该类描述：服务器返回数据处理逻辑  ，  及一般数据类型。
 */

public class ServerCodeType {

    /**
     * Held as a String rather than an int, so it has to be parsed before any arithmetic.
     */
    public static final String refresh_time = "100000";



    /**
     * Its digits are 2049, the value of text_push, followed by 002; match_formation_push_home and
     * match_formation_push_away use the same shape with 2056.
     */
    public static final int TYPE_WORD_ENTRY = 2049002;//词条（文本）2049002

    public static final int TYPE_NEWS_LIST = 2055;//商讯列表（qa新增)

    public static final int TYPE_BARRAGE = 2189;//弹幕(qa新增)
    public static final int TYPE_HELP_LIST =4096; //帮助页-首页(qa新增码)
    public static final int TYPE_TRACE_QUESTION = 4097;//帮助页-继续提问页
    public static final int TYPE_GUIDE = 2511;//古老的指导(老的)
    public static final int TYPE_LOCAL_FIRST_HELP = 9096;//本地第一次帮助(qa新增)

    public static final int TYPE_AUDIO = 2180;//语音类型

    public static final int TYPE_VIDEO = 2170;//视频
    public static final int TYPE_IM_PUSH = 2186;//im推送
    public static final int TYPE_MATCH_FOCUS = 2187;//是否关注
    public static final int TYPE_MUTLI_IMAGE_TEXT = 2190;//多文本和图片（packing）
    /**
     * Ten digits but still below Integer.MAX_VALUE, 2147483647, so it fits in an int.
     */
    public static final int TYPE_NONSUPPORT_PROTOCOL = 1111111111;//非协议



    /****************************************************************************************************/

    public final static String PARAM_SHOW_UI = "isShowUI";

    /*************************************************比赛结束消息*********************************************************************************************************/
    public static final String EXTRAINFO_BR_MATCH_END = "100"; //服务中心发过来的比赛结束的消息
    /**
     * These match-end codes are Strings, so comparing them needs equals, since == on String tests
     * identity rather than content.
     */
    public static final String TYPE_BR_MATCH_END = "1013";//发送过来的的比赛结束的消息
    public static final String TYPE_GSM_MATCH_END =  "100001"; //服务中心的比赛结束消息

    /*************************************************consts接收到的广播的类型*********************************************************************************************************/
    public static final int open_push = 257;

    public static final int close_push = 258;//消息接收广播接收接

    public static final int link_match = 272;//连接比赛广播

    public static final int send_msg = 273;//消息广播

    public static final int send_reply = 274;//回复消息广播

    public static final int send_end_match = 275;//结束比赛广播

    public static final int send_query_match = 276;//查询比赛的广播

    public static final int trace_question = 277;//跟踪问题的广播

    public static final int send_select_channel = 280;//选择频道广播

    public static final int  barrage_refresh = 289;//弹幕


    /**
     * DBManager tests result_code against the literal 2048, this value, and expands such messages
     * into several beans with LiveDataSplit.getEventBeans.
     */
    public static final int event_push = 2048;//事件推送

    public static final int text_push = 2049;//文本推送

    public static final int img_push = 2050;//图片推送

    public static final int table_push = 2051;//积分榜推送

    public static final int chart_push = 2052;//图表推送

    public static final int user_reply_push = 2053;//用户回复推送
    public static final int news_push = 2054;//消息推送

    public static final int news_push_more = 20540000;//消息推送

    /**
     * DBManager tests the literal 2057, this value, and expands such messages with
     * LiveDataSplit.getMatchFormation.
     */
    public static final int match_formation_push = 2057;//阵型推送

    public static final int match_formation_push_home=2056002;

    public static final int match_formation_push_away=2056003;

    public static final int match_msg_push = 2058;//比赛动态其他

    public static final int qa_push = 2059;//帮助推送

    public static final int change_match = 2179;//改变比赛ID（超级杯）

    public static final int scheduleview_push = 2056;//赛程图推送

    public static final int select_channel_push = 2070;//频道推送

    /**
     * In DBManager's paged match query, a message with this code whose data is a List is replaced
     * by the beans in that list; with any other data it is shown as one item.
     */
    public final static int click_event = 2000;//多数据推送

    /**
     * Together with result_error and match_msg_push, this code marks cached messages that
     * DBManager leaves out of the lists it builds.
     */
    public final static int match_success = 2176;//登录比赛成功

    public final static int match_end = 2177;//比赛结束

    public final static int match_not_start = 2178;//比赛没开始

    public final static int login_fail_push = 2184;//登录失败推送
    /**
     * 本地返回码
     */
    public final static int result_show_msg = 10001;//展示某条消息

    /**
     * Same value as send_loginout, just as result_show_msg shares 10001 with send_hand_shake.
     */
    public final static int result_error_net = 10002;//网络错误

    public final static int result_error = 10009;//网络错误

    /**
     * 推送数据类型
     */
    public final static int no_start = 1;//比赛未开始

    /**
     * States are not in play order: start is 3 and end is 2.
     */
    public final static int start = 3;//进行中

    public final static int end = 2;//结束

    public final static int postpone = 5;//延迟

    public final static int cancel = 4;//取消

    /**
     * Channel values 2, 3 and 4 equal the match states end, start and cancel.
     */
    public final static int channel_person = 2;//个人频道

    public final static int channel_home = 3;//主队频道

    public final static int channel_away = 4;//客队频道

    public final static int cutatwaist = 6;//中断


    /**
     * 具体事件
     */
    //球员进球
    public final static int type_goals = 30;

    //黄牌
    public final static int type_yellow_card = 40;

    //红牌
    public final static int type_red_card = 50;

    //二黄变红
    public final static int type_2yellow_change_red = 45;

    //进球取消
    public final static int type_goal_cancel = 1019;

    //红牌取消
    public final static int type_red_cancel = 1041;

    //黄牌取消
    public final static int type_yellow_cancel = 1085;

    /**
     * The only negative code in the class, so it can never equal any other constant here.
     */
    public final static int type_event_update = -1;//更新(旧的数据要替换的类型)

    public final static int type_event_del = 1044;//删除某事件

    public final static int type_match_guide = 3001;//指导


    //心跳
    public final static int send_heart_beat = 10000;

    //握手
    public final static int send_hand_shake = 10001;

    //登出
    public final static int send_loginout = 10002;

    //发送语音结果
    public final static int bd_speech_msg = 10100;

    //再说一遍
    public final static int again_speak = 10101;

    //充值当前麦克级别
    public final static int speech_code = 10010;



    //新消息类型
    public final static int  new_msg_type = 9091;

    public final static int msg_time = 9092;  //本地时间(记录新消息到来)

    public final static int send_msg_error = 9093;  //发送语音获取不到网络出现提示'亲,网络不在状态中,请切换至网络再说'


    public final static int msg_error = 9094;  //一般消息(记录新消息到来)

    public final static int read_hall_cache = 9095;  //读取大厅缓存

    /**
     * DBManager puts this in msg.what when posting the LiveBean list read from the match cache;
     * read_hall_cache plays the same role for the hall cache.
     */
    public final static int read_cache = 9090;  //读取缓存

    /**
     * DBManager.isCacheMatchMsg sends this with a Boolean obj that is true when at least one
     * cached row has the given match ID.
     */
    public final static int is_cache_match = 11000;  //缓存中是否包含此比赛

    public final static int match_id_error = 1025;//比赛ID非法

    public final static int parameter_error = 1027;//参数 错误

    public final static int token_error = 1028;//token错误

    public final static int server_internal_error = 1029;//服务器内部错误

    public final static int session_id_error = 1026;//比赛内ID非法


}
