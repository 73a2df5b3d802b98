/*
 * Turns one websocket JSON message into a LiveBean and picks how the data field is parsed from the
 * message code. The parser sets result_code and item_type, and later handling checks both. The
 * other static helpers post-process what the parser returns. They split event lists and formations
 * into one LiveBean per display row, add time-marker rows between messages far apart in time, and
 * group schedule matches by league. insertMatchData and insertHallData store the raw JSON through
 * DBManager, but only for beans whose result_code or item_type is not excluded. Some parser
 * branches write to PersonSharePreference, and insertMatchData reads the match id back from there,
 * so a bean should go through the parser before it is cached.
 */
package com.braravex.deepcube.config;

import android.content.Context;
import android.text.TextUtils;

import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.deepcube.greendao.DBManager;
import com.braravex.deepcube.greendao.bean.HallDataCache;
import com.braravex.deepcube.greendao.bean.MatchDataCache;
import com.braravex.deepcube.live.bean.DataStatBean;
import com.braravex.deepcube.live.bean.EventBean;
import com.braravex.deepcube.live.bean.FormBean;
import com.braravex.deepcube.live.bean.FormatBean;
import com.braravex.deepcube.live.bean.FormationBean;
import com.braravex.deepcube.live.bean.FormationPlayerBean;
import com.braravex.deepcube.live.bean.GuideBean;
import com.braravex.deepcube.live.bean.HelpBean;
import com.braravex.deepcube.live.bean.IMPushBean;
import com.braravex.deepcube.live.bean.ImageBean;
import com.braravex.deepcube.live.bean.InteractiveBean;
import com.braravex.deepcube.live.bean.LinkMatchBean;
import com.braravex.deepcube.live.bean.LiveBarrageBean;
import com.braravex.deepcube.live.bean.LiveBean;
import com.braravex.deepcube.live.bean.LiveVideoBean;
import com.braravex.deepcube.live.bean.MatchBean;
import com.braravex.deepcube.live.bean.MatchFocusBean;
import com.braravex.deepcube.live.bean.MatchGuideBean;
import com.braravex.deepcube.live.bean.Music;
import com.braravex.deepcube.live.bean.NewsBean;
import com.braravex.deepcube.live.bean.NewsListBean;
import com.braravex.deepcube.live.bean.QAInteractiveBean;
import com.braravex.deepcube.live.bean.ScheduleAllBean;
import com.braravex.deepcube.live.bean.ScheuleLeguaeBean;
import com.braravex.deepcube.live.bean.TextPushBean;
import com.braravex.deepcube.live.bean.TraceQuestionBean;
import com.braravex.deepcube.util.PersonSharePreference;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Decreation: WebsocketData 里面的字段分离传递给各个对应bean
 */

public class LiveDataSplit {
  /**
   * Decreation: 拆分属性(外层)
   */
  public static LiveBean getServerToLiveData(Context mContext, String json) {
    // Starts as an empty bean so the early-return and catch paths have a bean to fill; it is
    // replaced by the full parse when data is present.
    LiveBean mLiveBean = new LiveBean();
    try {
      JSONObject jsonObject = new JSONObject(json);
      // A missing data key gives an empty string, which counts as no data and returns result_code
      // 10009 with nothing else set.
      String data = jsonObject.optString("data");
      if (TextUtils.isEmpty(data)) {
        // data 数据不存在
        mLiveBean.result_code = 10009;
        return mLiveBean;
      } else {
        // The whole message, not just data, is mapped onto LiveBean, so top-level fields such as
        // code, seq, time, power, question and ssid come from it. item_type defaults to code and
        // result_code to 10001 until a case below overrides them.
        mLiveBean = JsonUtility.convertJS2Obj(json, LiveBean.class);
        mLiveBean.item_type = mLiveBean.code;
        mLiveBean.result_code = 10001;
        switch (mLiveBean.code) {
          case 273:// 提示语
          case 9093:
            mLiveBean.data = jsonObject.optString("data");
            break;
          case 2000:// 消息集合，逐条拆分
            // Each element is turned back into JSON and parsed by this same method, so nested
            // messages get the same per-code handling. For example, data holding two objects with
            // codes 2048 and 2050 yields a list of two LiveBeans parsed as events and as an image.
            // If the list converts to null, result_code stays 10001.
            List<LiveBean> strs = JsonUtility.convertJS2List(data, LiveBean.class);
            List<LiveBean> mClickBeans = new ArrayList<>();
            if (strs != null) {
              for (int i = 0; i < strs.size(); i++) {
                LiveBean mClick = getServerToLiveData(mContext, JsonUtility.obj2JOStr(strs.get(i)));
                mClickBeans.add(mClick);
              }
              mLiveBean.data = mClickBeans;
              mLiveBean.result_code = 2000;
            }
            break;
          case 2048:// 赛况事件
            mLiveBean.data = JsonUtility.convertJS2List(data, EventBean.class);
            mLiveBean.result_code = 2048;
            break;
          case 2049:
            mLiveBean.result_code = 10010;
            // When data is a plain string it is stored unchanged and the early break skips the
            // TextPushBean parse.
            if (jsonObject.opt("data") instanceof String) {
              mLiveBean.data = jsonObject.optString("data");
              break;
            }
            TextPushBean textPushBean = JsonUtility.convertJS2Obj(data, TextPushBean.class);
            // An empty sort leaves the stored preference value as it was.
            if (!TextUtils.isEmpty(textPushBean.sort)) {
              // 保存最新的小知识顺序 sort
              PersonSharePreference.setStringMes(mContext,
                  PersonSharePreference.WELCOME_SORT,
                  textPushBean.sort);
            }
            // has_next equal to 1 only changes item_type to 2049002; data is the same bean in both
            // branches.
            if (textPushBean.has_next == 1) {
              mLiveBean.item_type = 2049002;
              mLiveBean.data = textPushBean;
            } else {
              mLiveBean.data = textPushBean;
            }
            break;
          case 2050:
            mLiveBean.data = JsonUtility.convertJS2Obj(data, ImageBean.class);
            break;
          case 2051:// 纯表单
            // Unlike the other cases, FormBean is built from the whole message json, not from the
            // data field.
            mLiveBean.data = JsonUtility.convertJS2Obj(json, FormBean.class);
            break;
          case 2052:
            mLiveBean.data = JsonUtility.convertJS2List(data, DataStatBean.class);// 统计
            break;
          case 2053:
          case 2070:
            mLiveBean.data = JsonUtility.convertJS2Obj(data, InteractiveBean.class);
            break;
          case 2054:// 插入资讯
            NewsBean newsBean = JsonUtility.convertJS2Obj(data, NewsBean.class);
            mLiveBean.data = newsBean;
            // Only more than one picture selects item_type 20540000; null, zero or one picture
            // keeps 2054.
            if (newsBean.pics != null && newsBean.pics.size() > 1) {
              mLiveBean.item_type = 20540000;// 图片资讯
            } else {
              mLiveBean.item_type = 2054;
            }
            break;
          case 2055:
            mLiveBean.result_code = 10010;
            NewsListBean newsListBean = JsonUtility.convertJS2Obj(data, NewsListBean.class);
            mLiveBean.data = newsListBean;
            // Ids equal to 0 are skipped and the rest are joined with commas before being stored.
            // For example, ids 5, 0, 7 store "5,7", and an empty news list stores an empty string.
            if (newsListBean.news.size() > 0) {
              String news = "";
              for (int i = 0; i < newsListBean.news.size(); i++) {
                if (newsListBean.news.get(i).news_id != 0) {
                  news += newsListBean.news.get(i).news_id + ",";
                }
              }
              // Removes the trailing comma; the length check matters because every id may have
              // been zero, which leaves the string empty.
              if (news.length() > 0) {
                news = news.substring(0, news.length() - 1);
              }
              Logger.i("info", "====news_info=" + news);
              PersonSharePreference.setStringMes(mContext, PersonSharePreference.PS_NEWS_IDS,
                  news);
            } else {
              PersonSharePreference.setStringMes(mContext, PersonSharePreference.PS_NEWS_IDS, "");
            }
            break;
          case 2056:// 赛程
            ScheduleAllBean mScheduleBean = new ScheduleAllBean();
            mScheduleBean.msg = jsonObject.optString("msg");
            // The flat match list becomes per-league groups through groupMatchBeanToLeguae, and
            // msg is copied from the top-level message.
            List<MatchBean> matchBeanList = JsonUtility.convertJS2List(data, MatchBean.class);
            mScheduleBean.scheuleLeguaeBeans = groupMatchBeanToLeguae(matchBeanList);
            mLiveBean.data = mScheduleBean;
            break;
          case 2057:// 阵型
            FormationBean mFormationBean = JsonUtility.convertJS2Obj(data, FormationBean.class);
            FormationPlayerBean formationPlayerBean = mFormationBean.player;
            // Home and away rows are built only when player is present, but the bench split below
            // runs either way.
            if (formationPlayerBean != null) {
              mFormationBean.home_format = getMatchFormation(formationPlayerBean.home, true);
              mFormationBean.away_format = getMatchFormation(formationPlayerBean.away, false);
            }
            groupLineupsPlay(mFormationBean);
            mLiveBean.data = mFormationBean;
            mLiveBean.result_code = 2057;
            break;
          case 2058:// 断开重连
            mLiveBean.data = JsonUtility.convertJS2Obj(data, LinkMatchBean.class);
            mLiveBean.result_code = 2058;
            break;
          case 2059:
            mLiveBean.data = JsonUtility.convertJS2Obj(data, QAInteractiveBean.class);
            break;
          case 2170:// 视频直播
            mLiveBean.data = JsonUtility.convertJS2Obj(data, LiveVideoBean.class);
            mLiveBean.result_code = 10010;
            break;
          case 2176:// 断线重连
            LinkMatchBean mLinkMatchBean = JsonUtility.convertJS2Obj(data, LinkMatchBean.class);
            // The same ssid is saved both as the match ssid and as the match id; insertMatchData
            // later reads that match id back.
            PersonSharePreference.saveMatchSsid(mContext, mLinkMatchBean.ssid);// 保存赛事id
            PersonSharePreference.saveMatchId(mContext, mLinkMatchBean.ssid);
            mLiveBean.data = mLinkMatchBean;
            mLiveBean.result_code = 2176;
            break;
          case 2180:// 音乐
            mLiveBean.data = JsonUtility.convertJS2Obj(data, Music.class);
            mLiveBean.result_code = 10010;
            break;
          case 2184:
            mLiveBean.result_code = 2184;
            // data must be a JSON object here; any other value ends in the catch block with
            // result_code 10009.
            mLiveBean.data = jsonObject.optJSONObject("data").optString("msg");
            break;
          case 2186:// 单聊 其它大厅IM socket返回消息单聊内容
            mLiveBean.data = JsonUtility.convertJS2Obj(data, IMPushBean.class);
            break;
          case 2187:// 关注比赛系列
            mLiveBean.data = JsonUtility.convertJS2Obj(data, MatchFocusBean.class);
            break;
          case 2189:
            mLiveBean.data = JsonUtility.convertJS2Obj(data, LiveBarrageBean.class);
            mLiveBean.result_code = 2189;
            break;
          case 2190:
            mLiveBean.data = JsonUtility.convertJS2Obj(data, ImageBean.class);
            break;
          case 2511:
            mLiveBean.data = JsonUtility.convertJS2List(data, GuideBean.class);
            break;
          case 3001:
            mLiveBean.data = JsonUtility.convertJS2List(data, MatchGuideBean.class);
            break;
          case 4096:// 帮助信息
            mLiveBean.data = JsonUtility.convertJS2Obj(data, HelpBean.class);
            break;
          case 4097:// 问题
            mLiveBean.data = JsonUtility.convertJS2Obj(data, TraceQuestionBean.class);
            ((TraceQuestionBean) mLiveBean.data).question = mLiveBean.question;
            break;
          case 10009:
            String msg = jsonObject.optString("msg");
            if (TextUtils.isEmpty(msg)) {
              msg = "";
            }
            mLiveBean.msg = msg;
            mLiveBean.result_code = 10009;
            break;
          case 20540000:// 图片资讯
            mLiveBean.data = JsonUtility.convertJS2Obj(data, NewsBean.class);
            break;
          default:
            // Unknown codes get 1111111111, and both insert methods refuse to cache that value.
            mLiveBean.result_code = 1111111111;
            break;
        }
        return mLiveBean;
      }
    } catch (Exception e) {
      // Any exception from parsing or a branch lands here. mLiveBean may already hold the bean
      // parsed at the convertJS2Obj step, so fields set before the failure stay, and result_code
      // and msg are overwritten.
      e.printStackTrace();
      mLiveBean.result_code = 10009;
      mLiveBean.msg = e.getMessage();
      return mLiveBean;
    }
  }

  /**
   * Caches only beans tied to a match, meaning a non-zero ssid. result_code values 1111111111,
   * 10009, 2176 and 2058 are excluded, and item_type values 2070, 2189 and 2511 are excluded.
   */
  public static void insertMatchData(Context mContext, LiveBean liveBean, String json) {
    if ((liveBean.ssid != 0)
        && (!TextUtils.isEmpty(json))
        && (liveBean.result_code != 1111111111)
        && (liveBean.result_code != 10009)
        && (liveBean.result_code != 2176)
        && (liveBean.result_code != 2058)
        && (liveBean.item_type != 2070)
        && (liveBean.item_type != 2189)
        && (liveBean.item_type != 2511)) {
      MatchDataCache matchDataCache = new MatchDataCache();
      // The row id is the bean's cacheTime, not the current clock, unlike the hall cache below.
      matchDataCache.setId(liveBean.cacheTime);
      // The match id comes from preferences, not from this bean's ssid, so it is the last one
      // stored, for example by code 2176.
      matchDataCache.setMatchid(PersonSharePreference.getMatchId(mContext));
      matchDataCache.setJson(json);
      DBManager.getInstance(mContext.getApplicationContext()).insertMatchData(
          matchDataCache);
    }
  }

  public static void insertHallData(Context mContext, LiveBean mLiveBean, String json) {
    // Uses the same result_code exclusions as the match cache, but has no ssid or item_type
    // checks.
    if (!TextUtils.isEmpty(json)
        && (mLiveBean.result_code != 1111111111)
        && (mLiveBean.result_code != 10009)
        && (mLiveBean.result_code != 2176)
        && (mLiveBean.result_code != 2058)) {// 大厅数据缓存
      Logger.i("WsClient", "插入大厅消息：" + json);
      HallDataCache matchDataCache = new HallDataCache();
      // The row id is the current time in milliseconds, so two inserts in the same millisecond get
      // the same id.
      matchDataCache.setId(System.currentTimeMillis());
      matchDataCache.setJson(json);
      DBManager.getInstance(mContext.getApplicationContext()).insertHallData(matchDataCache);
    }
  }

  /**
   * Decreation: 拆分数据赛况 ,过滤一些消息
   */
  public static List<LiveBean> getEventBeans(LiveBean mLiveBean) {
    // Returns null when the bean or its data is null, and an empty list when every event is
    // filtered out. data must be the List of EventBean built by the 2048 case.
    List<LiveBean> list = null;
    if (mLiveBean != null && mLiveBean.data != null) {
      list = new ArrayList<>();
      List<EventBean> eventBeans = ((List<EventBean>) mLiveBean.data);
      for (int i = 0; i < eventBeans.size(); i++) {
        EventBean eventBean = eventBeans.get(i);
        // Events of type "100000", "1044" and "-1" are dropped. Every other event becomes its own
        // LiveBean and copies item_type, code, seq, time and power from the parent.
        if ("100000".equals(eventBean.type)// 比赛开始
            || String.valueOf(1044).equals(eventBean.type)// 点球大战倒计时开始
            || String.valueOf(-1).equals(eventBean.type)// 事件类型错误
        ) {
          // 过滤掉上面的类型数据（这些数据本地处理），不加到集合，其它的item集合
        } else {
          LiveBean liveBean = new LiveBean();
          liveBean.item_type = mLiveBean.item_type;
          liveBean.code = mLiveBean.code;
          liveBean.seq = mLiveBean.seq;
          liveBean.time = mLiveBean.time;
          liveBean.power = mLiveBean.power;
          liveBean.data = eventBean;
          list.add(liveBean);
        }
      }
    }
    return list;
  }

  /**
   * Decreation: 比赛事件是否包含进球
   */
  public static boolean isGoalsEvent(List<EventBean> eventBeen) {
    // Becomes true at the first event whose type is "30" or "50"; null or empty input gives false.
    boolean isGoals = false;
    if (eventBeen != null && eventBeen.size() > 0) {
      for (int i = 0; i < eventBeen.size(); i++) {
        if (String.valueOf(30).equals(eventBeen.get(i).type)
            || String.valueOf(50).equals(eventBeen.get(i).type)) {
          isGoals = true;
          break;
        }
      }
    }
    return isGoals;
  }

  /**
   * Decreation: 拆分数据阵型 (阵型实体不为空，判断是主队还是客队，非空的赋值，直播内容显示出来)
   */
  public static List<LiveBean> getMatchFormation(LiveBean mLiveBean) {
    // Each side gets a row only when type selects it (1 home, 2 away, 3 both) and that side's
    // format list is non-empty. For example, type 3 with an empty away_format gives just the home
    // row. A null data gives an empty list.
    List<LiveBean> matchPush = new ArrayList<>();
    FormationBean formationBean = ((FormationBean) mLiveBean.data);
    if (formationBean != null) {
      if ((formationBean.type == 1 || formationBean.type == 3)
          && formationBean.home_format != null && formationBean.home_format.size() > 0) {
        LiveBean homeBean = new LiveBean();
        homeBean.power = mLiveBean.power;
        homeBean.question = mLiveBean.question;
        homeBean.time = mLiveBean.time;
        homeBean.data = ((FormationBean) mLiveBean.data).clone();
        // Home and away rows get separate item_type values, 2056002 and 2056003, and isHome is set
        // on each row's own clone.
        homeBean.item_type = 2056002;// 主队阵型
        ((FormationBean) homeBean.data).isHome = true;
        matchPush.add(homeBean);
      }
      if ((formationBean.type == 2 || formationBean.type == 3)
          && formationBean.away_format != null && formationBean.away_format.size() > 0) {
        LiveBean awayBean = new LiveBean();
        awayBean.power = mLiveBean.power;
        awayBean.time = mLiveBean.time;
        awayBean.question = mLiveBean.question;
        awayBean.data = ((FormationBean) mLiveBean.data).clone();
        awayBean.item_type = 2056003;// 客队阵型
        ((FormationBean) awayBean.data).isHome = false;
        matchPush.add(awayBean);
      }
    }
    return matchPush;
  }

  /**
   * Decreation: 拆分时间
   * 
   * @param datas
   *          直播消息集合
   * @return 加入时间实体的直播消息集合
   */
  public static List<LiveBean> getDataTime(List<LiveBean> datas) {
    // Before any message whose time differs from the previous message by 180 or more, in either
    // direction, a 9092 marker bean carrying the later message's time is added. For example, times
    // 100, 250, 430 give 100, 250, marker(430), 430. 250 - 100 = 150 adds no marker, and 430 - 250
    // = 180 does.
    List<LiveBean> outBeans = new ArrayList<>();
    if (datas != null && datas.size() > 0) {
      for (int i = 0; i < datas.size(); i++) {
        LiveBean two = datas.get(i);
        if (i == 0) {
          // 判空输出第一条数据
          outBeans.add(two);
        } else {
          LiveBean one = datas.get(i - 1);// 上一条数据
          long val = Math.abs(one.time - two.time);
          LiveBean mTime;
          if (val >= 180) {
            // 时间插入item=9092
            mTime = new LiveBean();
            mTime.time = two.time;
            mTime.item_type = 9092;
            outBeans.add(mTime);
          }
          outBeans.add(two);
        }
      }
    }
    return outBeans;
  }

  /**
   * Decreation: 拆分替补球员 lineups_bench（分为主客队）
   */
  public static void groupLineupsPlay(FormationBean mFormationBean) {
    // Bench players whose team_id does not equal home_team_id, including a null team_id, go to the
    // away list. A null or empty bench leaves lineups_home and lineups_away unchanged.
    if (mFormationBean == null)
      return;
    ArrayList<FormatBean> lineups_bench = mFormationBean.lineups_bench;
    if (lineups_bench != null && lineups_bench.size() > 0) {
      ArrayList<FormatBean> lineups_home = new ArrayList<FormatBean>();
      ArrayList<FormatBean> lineups_away = new ArrayList<FormatBean>();
      for (int i = 0; i < lineups_bench.size(); i++) {
        FormatBean mFormatBean = lineups_bench.get(i);
        if (mFormationBean.home_team_id.equals(mFormatBean.team_id)) {
          lineups_home.add(mFormatBean);
        } else {
          lineups_away.add(mFormatBean);
        }
      }
      mFormationBean.lineups_away = lineups_away;
      mFormationBean.lineups_home = lineups_home;
    }
  }

  /**
   * Decreation: 分解阵型球员集合 。客队需要反转
   * 
   * @param mInBean
   *          所有数据集合
   * @return 阵型集合
   */
  public static ArrayList<ArrayList<FormatBean>> getMatchFormation(ArrayList<FormatBean> mInBean,
      boolean isHome) {
    // Players are grouped by position_x into rows in this order: GK, then D1 and D2 together, then
    // DM, M, AM and A. Other position_x values are dropped, and empty rows are left out, so the
    // row count varies with the formation.
    ArrayList<ArrayList<FormatBean>> mGroupBean = new ArrayList<>();
    if (mInBean != null && mInBean.size() > 0) {
      ArrayList<FormatBean> GKBeans = new ArrayList();
      ArrayList<FormatBean> DBeans = new ArrayList<>();
      ArrayList<FormatBean> DMeans = new ArrayList<>();
      ArrayList<FormatBean> MBeans = new ArrayList<>();
      ArrayList<FormatBean> AMBeans = new ArrayList<>();
      ArrayList<FormatBean> ABeans = new ArrayList<>();
      for (int i = 0; i < mInBean.size(); i++) {
        FormatBean mBean = mInBean.get(i);
        if ("GK".equals(mBean.position_x)) {
          // 门将
          GKBeans.add(mBean);
        } else if ("D1".equals(mBean.position_x) || "D2".equals(mBean.position_x)) {
          // 后卫
          DBeans.add(mBean);
        } else if ("DM".equals(mBean.position_x)) {
          // 后腰
          DMeans.add(mBean);
        } else if ("M".equals(mBean.position_x)) {
          // 中场
          MBeans.add(mBean);
        } else if ("AM".equals(mBean.position_x)) {
          // 前腰
          AMBeans.add(mBean);
        } else if ("A".equals(mBean.position_x)) {
          // 锋线
          ABeans.add(mBean);
        }
      }
      // The GK row uses the overload without left-to-right ordering; every later row is ordered by
      // position_y.
      isNullList(mGroupBean, GKBeans);
      // 后卫、后腰、中场、前腰、锋线（按左右位置排序）
      isNullList(mGroupBean, DBeans, isHome);
      isNullList(mGroupBean, DMeans, isHome);
      isNullList(mGroupBean, MBeans, isHome);
      isNullList(mGroupBean, AMBeans, isHome);
      isNullList(mGroupBean, ABeans, isHome);
    }
    return mGroupBean;
  }

  /**
   * Decreation: 集合判空
   */
  private static void isNullList(ArrayList<ArrayList<FormatBean>> mGroupBean,
      ArrayList<FormatBean> outBeans) {
    if (outBeans != null && outBeans.size() > 0) {
      mGroupBean.add(outBeans);
    }
  }

  /**
   * Decreation: 集合判空+排序
   */
  private static void isNullList(ArrayList<ArrayList<FormatBean>> mGroupBean,
      ArrayList<FormatBean> outBeans, boolean isHome) {
    if (outBeans != null && outBeans.size() > 0) {
      mGroupBean.add(getList(isHome, outBeans));
    }
  }

  /**
   * Decreation: 主(客)队阵型 - 布局<br>
   * ---------------------------------- 主队：L CL C CR R<br>
   * ---------------------------------- 客队：R CR C CL L<br>
   * ---------------------------------- 左中右 <br>
   */
  private static ArrayList<FormatBean> getList(boolean ishome, ArrayList<FormatBean> list) {
    String[] strs = null;
    if (ishome) {
      // Home rows run L to R and away rows use the reverse order, so the away side is drawn as a
      // mirror of the home side.
      strs = new String[] { "L", "CL", "C", "CR", "R" };
    } else {
      strs = new String[] { "R", "CR", "C", "CL", "L" };
    }
    return sortFormatList(list, strs);
  }

  /**
   * Decreation: 排序布局
   */
  private static ArrayList<FormatBean> sortFormatList(ArrayList<FormatBean> list, String[] strs) {
    // For each slot in strs, only the first player whose uppercased position_y matches is taken,
    // so duplicate or unlisted position_y values drop players. For example, an away row with
    // position_y c, L, R gives R, c, L.
    ArrayList<FormatBean> formatlist = new ArrayList();
    for (int i = 0; i < strs.length; i++) {
      String item = strs[i];
      for (int j = 0; j < list.size(); j++) {
        if (item.equals(list.get(j).position_y.toUpperCase())) {
          formatlist.add(list.get(j));
          break;
        }
      }
    }
    return formatlist;
  }

  /**
   * Decreation: 联赛整合
   */
  public static ArrayList<ScheuleLeguaeBean> groupMatchBeanToLeguae(List<MatchBean> matchBeanList) {
    // Leagues appear in the order of their first match. For each new gsm_league_id, the rest of
    // the list is scanned for that league, keeping the matches' relative order. For example,
    // league ids 7, 3, 7 give league 7 with two matches, then league 3. Null or empty input gives
    // an empty list.
    ArrayList<ScheuleLeguaeBean> list = new ArrayList<>();
    List<Integer> leagusIds = new ArrayList<>();
    if (matchBeanList != null && matchBeanList.size() > 0) {
      for (int i = 0; i < matchBeanList.size(); i++) {
        MatchBean bean = matchBeanList.get(i);
        if (!leagusIds.contains(bean.gsm_league_id)) {
          leagusIds.add(bean.gsm_league_id);// 添加id去处重复
          List<MatchBean> newMatchs = new ArrayList<>();
          ScheuleLeguaeBean scheuleLeguaeBean = new ScheuleLeguaeBean();
          scheuleLeguaeBean.name = bean.league_name;
          newMatchs.add(bean);
          for (int j = i + 1; j < matchBeanList.size(); j++) {
            if (bean.gsm_league_id == matchBeanList.get(j).gsm_league_id) {
              newMatchs.add(matchBeanList.get(j));
            }
          }
          scheuleLeguaeBean.matchBeanList = newMatchs;
          list.add(scheuleLeguaeBean);
        }
      }
    }
    return list;
  }
}
