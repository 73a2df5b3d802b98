/*
 * Holds one shared instance that sends POST requests through VolleyTask and handles the replies.
 * getFiexd fetches the app's server configuration and parses it with Jackson into FiexdBean. It
 * keeps the data object in DataResourceTools and copies many of its fields into
 * PersonSharePreference, using defaults where some sections are missing. loginValidate sends the
 * saved user name and password again and updates the shared flag field from the reply.
 * clickPushMsg and clicklaiBetLog send click logs and ignore the reply; callers learn how the
 * first two methods ended through GetFixedCallback and RequestCallBack.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.FiexdBean;
import com.braravex.zqmf.bean.PushMatchBean;
import com.braravex.zqmf.bean.SpecAdInitCfgBean;
import com.braravex.zqmf.bean.eventbus.ResumeLoginEventBean;
import com.braravex.zqmf.bean.eventbus.WarmTipEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.app.AppUtil;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.LoginUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.db.DataResourceTools;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc  : 请求网络接口
 * </pre>
 */
public class GetRequstSingle {

    /**
     * Set to the current time in milliseconds whenever a loginValidate reply is handled, whatever
     * its msg_code or parse result.
     */
    private long temp_time = 0;
    /**
     * Login state shared by loginValidate and its reply handlers: read first from the stored login
     * preference, set true by a 9004 reply and false by a failed request. It lives on the single
     * instance, so overlapping calls read and write the same value.
     */
    private boolean flag;

    /**
     * Created lazily by getInstance; every caller of getInstance gets this same object, and with
     * it the same flag and temp_time.
     */
    private static GetRequstSingle wsSingle;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static GetRequstSingle getInstance() {
        if (wsSingle == null) {
            wsSingle = new GetRequstSingle();
        }
        return wsSingle;
    }

    /**
     * Overload for callers that don't need the outcome; with a null callback, both the success
     * path and the failure path skip notification.
     */
    public void getFiexd(final Activity activty) {
        getFiexd(activty, null);
    }

    // 获取网络参数
    public void getFiexd(final Activity activty, final GetFixedCallback fixedCallback) {
        String url = AppIntefaceUrlConfig.COMMON_GETFIEXD;
        // The request is sent with a null body and true as the second argument; the listener below
        // receives the raw response string or a VolleyTaskError.
        VolleyTask volleyTask = new VolleyTask(activty, url);
        volleyTask.initPOST(null, true, new DataTaskListener() {

            @Override
            public void success(String response) {
                // Parsing, every preference write and the success callback share one try block.
                // Any exception sends control to onFail, including a null pointer when the
                // response has no data object. Preference writes made before the exception are
                // kept.
                try {
                    // A new mapper with default settings is built for each response, so a JSON
                    // property FiexdBean does not accept makes readValue throw and ends in onFail.
                    ObjectMapper mapper = new ObjectMapper();
                    // 将json转换成bean
                    FiexdBean fiexdBean = mapper.readValue(response, FiexdBean.class);
                    // 存储fiexdBean里面 在内存中
                    DataResourceTools.getInst().setFiexdBean(fiexdBean.getData());
                    // The token is stored through its own setter, separate from the string
                    // preferences that follow.
                    PersonSharePreference.setGametoken(fiexdBean.getData().getToken());
                    // Each setStringMes call below copies one server value under a fixed key.
                    // Whatever the getter returns is stored as is; none of these keys gets a
                    // default.
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_zcxy_new, fiexdBean
                            .getData().getZcxy_new());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_zcxy, fiexdBean
                            .getData().getZcxy());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_tjzn_new, fiexdBean
                            .getData().getTjzn_new());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_market_rule, fiexdBean
                            .getData().getMarket_rule());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_pbgz, fiexdBean
                            .getData().getPbgz());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_app, fiexdBean.getData().getApp());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_tjsc, fiexdBean
                            .getData().getTjsc());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_dzp_login, fiexdBean
                            .getData().getDzp_login());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_market_open, fiexdBean
                            .getData().getRecommended_market_agreement());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_market_open_txt, fiexdBean
                            .getData().getRecommended_market_agreement_txt());
                    PersonSharePreference.setStringMes(PersonSharePreference.fixed_market_unread, fiexdBean.getData().getRecommended_market_agreement_alert_txt());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_qbzxy, fiexdBean
                            .getData().getQbzxy());

                    // 充值url
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_recharge, fiexdBean
                            .getData().getAndroid());
                    // vip规则url
                    PersonSharePreference.setStringMes(PersonSharePreference.vip_rule, fiexdBean
                            .getData().getVip_rule());
                    PersonSharePreference.setStringMes(PersonSharePreference.live_icon, fiexdBean
                            .getData().getLive_icon());
                    PersonSharePreference.setStringMes(PersonSharePreference.zqmf_icon, fiexdBean
                            .getData().getZqmf_icon());
                    PersonSharePreference.setStringMes(PersonSharePreference.zqmf_fee_icon, fiexdBean
                            .getData().getZqmf_fee_icon());
                    // 支付宝返回参数
                    PersonSharePreference.setStringMes(PersonSharePreference.alipay_callback, fiexdBean
                            .getData().getAlipay_callback());
                    // 优惠券说明
                    PersonSharePreference.setStringMes(PersonSharePreference.fixed_coupon_sel_info, fiexdBean
                            .getData().getCoupon_sel_info());

                    PersonSharePreference.setStringMes(PersonSharePreference.train_icon, fiexdBean
                            .getData().getTrain_icon());

                    PersonSharePreference.setStringMes(PersonSharePreference.oddsstar_text, fiexdBean
                            .getData().getOddsstar_text());
                    PersonSharePreference.setStringMes(PersonSharePreference.oddsstar_url, fiexdBean
                            .getData().getOddsstar_url());
                    PersonSharePreference.setStringMes(PersonSharePreference.oddsstar_jump, fiexdBean
                            .getData().getOddsstar_jump());
                    PersonSharePreference.setStringMes(PersonSharePreference.qutouzhu_text, fiexdBean
                            .getData().getQutouzhu_text());
                    PersonSharePreference.setStringMes(PersonSharePreference.qutouzhu_url, fiexdBean
                            .getData().getQutouzhu_url());
                    PersonSharePreference.setStringMes(PersonSharePreference.qutouzhu_jump, fiexdBean
                            .getData().getQutouzhu_jump());
                    // 免责声明
                    PersonSharePreference.setStringMes(PersonSharePreference.disclaimer, fiexdBean
                            .getData().getDisclaimer());
                    // 单关
                    PersonSharePreference.setStringMes(PersonSharePreference.unitary, fiexdBean
                            .getData().getUnitary());
                    // 单关串关跳转
                    PersonSharePreference.setStringMes(PersonSharePreference.unitary_href, fiexdBean
                            .getData().getUnitary_href());
                    // 单关串关是否显示
                    PersonSharePreference.setStringMes(PersonSharePreference.unitary_is_show, fiexdBean
                            .getData().getUnitary_is_show());
                    // 跳转原生H5
                    PersonSharePreference.setStringMes(PersonSharePreference.forum_native_h5, fiexdBean
                            .getData().getH5_pxb());
                    PersonSharePreference.setStringMes(PersonSharePreference.forum_h5_url, fiexdBean
                            .getData().getH5_jump_url());
                    // 欧洲杯ID
                    PersonSharePreference.setStringMes(PersonSharePreference.euro_league_id, fiexdBean
                            .getData().getEuro_league_id());
                    PersonSharePreference.setStringMes(PersonSharePreference.euro_league_name, fiexdBean
                            .getData().getEuro_league_name());
                    // 购买协议
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_buy_agree_des, fiexdBean
                            .getData().getBuy_agree_des());
                    // 失败提示
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_buy_faile_des, fiexdBean
                            .getData().getBuy_faile_des());
                    // 全球赛事显隐
                    PersonSharePreference.setStringMes(PersonSharePreference.star_league_display, fiexdBean
                            .getData().getStar_league_display());
                    // 欧洲杯显隐
                    PersonSharePreference.setStringMes(PersonSharePreference.euro_display, fiexdBean
                            .getData().getEuro_display());
                    // 用户协议
                    PersonSharePreference.setStringMes("user_agreement_agreement_mobile", fiexdBean.getData().getAgreementMobile());
                    // 隐私协议
                    PersonSharePreference.setStringMes("user_agreement_privacy_agreement", fiexdBean.getData().getPrivacyagreement());
                    // 注销帐号
                    PersonSharePreference.setStringMes("user_logout", fiexdBean.getData().getLogout());
                    //比分列表显示类型
                    PersonSharePreference.setIntmes("score_list_ing", fiexdBean.getData().getShow_type());
                    // Each gaming-name label falls back to a fixed default when the gaming_name
                    // block is null or that label is empty. After this block runs, every label key
                    // holds a non-empty string; for example, an empty jc stores 胜平负.
                    if (fiexdBean.getData().getGaming_name() != null && !TextUtils.isEmpty(fiexdBean.getData().getGaming_name().getJc())) {
                        PersonSharePreference.setStringMes(PersonSharePreference.jc, fiexdBean
                                .getData().getGaming_name().getJc());
                    } else {
                        PersonSharePreference.setStringMes(PersonSharePreference.jc, "胜平负");
                    }
                    //让-----------------------------//
                    if (fiexdBean.getData().getGaming_name() != null && !TextUtils.isEmpty(fiexdBean.getData().getGaming_name().getYp())) {
                        PersonSharePreference.setStringMes(PersonSharePreference.yp, fiexdBean
                                .getData().getGaming_name().getYp());
                    } else {
                        PersonSharePreference.setStringMes(PersonSharePreference.yp, "让球");
                    }
                    //大-----------------------------//
                    if (fiexdBean.getData().getGaming_name() != null && !TextUtils.isEmpty(fiexdBean.getData().getGaming_name().getDxq())) {
                        PersonSharePreference.setStringMes(PersonSharePreference.dxq, fiexdBean
                                .getData().getGaming_name().getDxq());
                    } else {
                        PersonSharePreference.setStringMes(PersonSharePreference.dxq, "进球数");
                    }

                    // Same fallback rule for the points-handicap label, which becomes 让分 when
                    // missing or empty.
                    if (fiexdBean.getData().getGaming_name() != null && !TextUtils.isEmpty(fiexdBean.getData().getGaming_name().getRang_fen())) {
                        PersonSharePreference.setStringMes(PersonSharePreference.rang_fen, fiexdBean
                                .getData().getGaming_name().getRang_fen());
                    } else {
                        PersonSharePreference.setStringMes(PersonSharePreference.rang_fen, "让分");
                    }

                    // Same fallback rule for the points over/under label, which defaults to 大小分.
                    if (fiexdBean.getData().getGaming_name() != null && !TextUtils.isEmpty(fiexdBean.getData().getGaming_name().getDx_fen())) {
                        PersonSharePreference.setStringMes(PersonSharePreference.dx_fen, fiexdBean
                                .getData().getGaming_name().getDx_fen());
                    } else {
                        PersonSharePreference.setStringMes(PersonSharePreference.dx_fen, "大小分");
                    }

                    // Same fallback rule for the lottery label, which defaults to 彩票.
                    if (fiexdBean.getData().getGaming_name() != null && !TextUtils.isEmpty(fiexdBean.getData().getGaming_name().getCp())) {
                        PersonSharePreference.setStringMes(PersonSharePreference.cp, fiexdBean
                                .getData().getGaming_name().getCp());
                    } else {
                        PersonSharePreference.setStringMes(PersonSharePreference.cp, "彩票");
                    }
                    //实单-----------------------------//
                    if (fiexdBean.getData().getGaming_name() != null && !TextUtils.isEmpty(fiexdBean.getData().getGaming_name().getSd())) {
                        PersonSharePreference.setStringMes(PersonSharePreference.sd, fiexdBean
                                .getData().getGaming_name().getSd());
                    } else {
                        PersonSharePreference.setStringMes(PersonSharePreference.sd, "实单");
                    }

                    // 支付页面配置信息
                    PersonSharePreference.setStringMes("base_pay_info_desc_color", JsonUtility.obj2JOStr(fiexdBean.getData().getZfInfo()));

                    // The dzq block is optional: when it is null, the three index_layer keys keep
                    // their previous values rather than being cleared, and no event is posted.
                    if (fiexdBean.getData().getDzq() != null) {
                        PersonSharePreference.setStringMes("index_layer_count", fiexdBean.getData().getDzq().getZk_left_count());
                        PersonSharePreference.setStringMes("index_layer_href", fiexdBean.getData().getDzq().getLink());
                        PersonSharePreference.setStringMes("index_layer_txt", fiexdBean.getData().getDzq().getTxt());
                        // 发送事件
                        if (AppUtil.getClassName(activty).equals("MainActivity")) {
                            // Posted only when the calling activity's class name is exactly
                            // MainActivity; calls from other screens store the layer data without
                            // posting the event.
                            EventBus.getDefault().post(new WarmTipEventBean());
                        }
                    }
                    // When pay_show_andriod is present, its Alipay and WeChat flags are logged
                    // here and all three flags are stored just below. When it is null, the three
                    // pay_type keys are each set to "1" instead.
                    if (fiexdBean.getData().getPay_show_andriod() != null) {
                        Logger.i("info", "====getAliPay=" + fiexdBean
                                .getData().getPay_show_andriod().getAliPay());
                        Logger.i("info", "====getWeiXin=" + fiexdBean
                                .getData().getPay_show_andriod().getWeixin());
                    }
                    // 各支付控制
                    if (fiexdBean.getData().getPay_show_andriod() != null) {
                        // 支付宝
                        PersonSharePreference.setStringMes("pay_type_alipay", fiexdBean
                                .getData().getPay_show_andriod().getAliPay());
                        // 微信
                        PersonSharePreference.setStringMes("pay_type_weixin", fiexdBean
                                .getData().getPay_show_andriod().getWeixin());
                        // 银联
                        PersonSharePreference.setStringMes("pay_type_union", fiexdBean
                                .getData().getPay_show_andriod().getUnionPay());
                    } else {
                        // 支付宝
                        PersonSharePreference.setStringMes("pay_type_alipay", "1");
                        // 微信
                        PersonSharePreference.setStringMes("pay_type_weixin", "1");
                        // 银联
                        PersonSharePreference.setStringMes("pay_type_union", "1");
                    }
                    // 银联是否需要优惠
                    PersonSharePreference.setIntmes("pay_union_is_discount", fiexdBean
                            .getData().getUnionPayIsDiscount());

                    // 全局广告
                    if (fiexdBean.getData().getRun_ad() != null) {
                        // 广告跳转
                        PersonSharePreference.setStringMes("whole_adv_href", fiexdBean
                                .getData().getRun_ad().getHref());
                        // 广告图片
                        PersonSharePreference.setStringMes("whole_adb_img", fiexdBean
                                .getData().getRun_ad().getImage());
                        // 广告文字
                        PersonSharePreference.setStringMes("whole_adb_title", fiexdBean
                                .getData().getRun_ad().getTxt());
                    }
                    // The WeChat app id and shop id are read as public fields and are written only
                    // when wx_pay_info is present; otherwise the earlier stored values stay.
                    if (fiexdBean.getData().getWx_pay_info() != null) {
                        PersonSharePreference.setStringMes("pay_wx_app_id", fiexdBean.getData().getWx_pay_info().app_id);
                        PersonSharePreference.setStringMes("pay_wx_shop_id", fiexdBean.getData().getWx_pay_info().shop_id);
                    }

                    // 是否是关注白名单
                    PersonSharePreference.setIntmes("order_follow_white", fiexdBean.getData().getIsFW());
                    // 是否是开单白名单
                    PersonSharePreference.setIntmes("order_publish_white", fiexdBean.getData().getIsPW());

                    // android是否有广告
                    PersonSharePreference.saveAndroidShow(fiexdBean.getData().getAndroidIsShowAdv());

                    PersonSharePreference.setStringMes("vip_member_url", fiexdBean
                            .getData().getMgr_h5_url());

                    PersonSharePreference.setStringMes("expert_mgr_h5_url ", fiexdBean.getData().getExpert_mgr_h5_url());

                    // 广告配置：间隔时间 interval_time，开关状态 is_open
                    SpecAdInitCfgBean specInfo = fiexdBean.getData().getSpec_ad_init_cfg();
                    // interval_time is multiplied by 1000 before storing, so 30 becomes 30000 in
                    // both the preference and AppMain's showTime. A null spec_ad_init_cfg sets the
                    // interval to 0 and turns the ad view off, so the preferences and the AppMain
                    // fields end up with matching values in both branches.
                    if (specInfo != null) {
                        PersonSharePreference.saveCountAdsTime(specInfo.getInterval_time() * 1000);
                        PersonSharePreference.saveShowAd(specInfo.isIs_open());
                        AppMain.getApp().isShowAdView = (specInfo.isIs_open());
                        AppMain.getApp().showTime = (specInfo.getInterval_time() * 1000);
                    } else {
                        PersonSharePreference.saveCountAdsTime(0L);
                        PersonSharePreference.saveShowAd(false);
                        AppMain.getApp().isShowAdView = (false);
                        AppMain.getApp().showTime = (0);
                    }

                    // 客服链接
                    PersonSharePreference.setStringMes("customer_service_link", fiexdBean.getData().getCustomer_service_link());
                    // vip_member_show is reset to 0 on every parse that gets this far; nothing in
                    // this method sets it to any other value.
                    PersonSharePreference.setIntmes("vip_member_show", 0);
                    // 会员链接
                    List<FiexdBean.SuperVipItem> superVipItemList = fiexdBean.getData().getSuper_vip_item();
                    // Each entry's url is stored under the key for its type (1, 2 or 3), and any
                    // other type is skipped. If a type appears twice, the later entry overwrites
                    // the earlier one. An empty or null list leaves all three keys as they were.
                    if (superVipItemList != null && superVipItemList.size() > 0) {
                        // 1|情报、2|决策、3|专家
                        for (int p = 0; p < superVipItemList.size(); p++) {
                            if (superVipItemList.get(p).type == 1) {
                                // 情报
                                PersonSharePreference.setStringMes("qingbao_member", superVipItemList.get(p).url);
                            } else if (superVipItemList.get(p).type == 2) {
                                // 决策
                                PersonSharePreference.setStringMes("juece_member", superVipItemList.get(p).url);
                            } else if (superVipItemList.get(p).type == 3) {
                                // 专家
                                PersonSharePreference.setStringMes("zhuanjia_member", superVipItemList.get(p).url);
                            }
                        }
                    }

                    // success is reported only after every write above has completed without an
                    // exception.
                    if (fixedCallback != null) {
                        fixedCallback.success();
                    }

                } catch (Exception e) {
                    // The printed stack trace is the only record of which step failed; the values
                    // stored before it stay in place.
                    e.printStackTrace();
                    if (fixedCallback != null) {
                        fixedCallback.onFail();
                    }
                }

            }

            @Override
            public void fail(VolleyTaskError errorMsg) {
                // On a failed request nothing is parsed or stored, and the caller, if there is
                // one, gets onFail.
                errorMsg.printStackTrace();
                if (fixedCallback != null) {
                    fixedCallback.onFail();
                }

            }

        });
    }


    /**
     * 登录验证
     *
     * @param activty         上下文
     * @param requestCallBack 回调
     * @return 当前是否已登录
     */
    public boolean loginValidate(final Activity activty, final RequestCallBack requestCallBack) {

        // 查询是否登录
        flag = PersonSharePreference.isLogInState(activty);

        // flag has already been refreshed from preferences at this point. A non-empty oauth type
        // ends the method with fail and false, and no request is built.
        if (!TextUtils.isEmpty(PersonSharePreference.getOauthType())) {
            //第三方登录不做验证，直接返回失败
            if (requestCallBack != null)
                requestCallBack.fail();
            return false;
        }
        VolleyTask volleyTask = new VolleyTask(activty, AppIntefaceUrlConfig.USERWEB_URL);

        String name = PersonSharePreference.getLoginName();
        String pwd = PersonSharePreference.getUserPwd();
        // A null or empty name or password also ends the method with fail and false, before any
        // request is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            if (requestCallBack != null)
                requestCallBack.fail();
            return false;
        }
        JSONObject object = new JSONObject();
        // JSONObject.put throws only for a null key or a non-finite number, and neither can occur
        // with these two string values.
        try {
            object.put("username", name);
            object.put("passwd", pwd);
        } catch (Exception e) {
            e.printStackTrace();
            if (requestCallBack != null)
                requestCallBack.fail();
        }
        volleyTask.initPOST(object, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {

                    JSONObject obj1 = new JSONObject(result);
                    // getString throws JSONException when msg_code is absent; the catch below
                    // handles it, and the finally block still calls requestCallBack.success.
                    String code = obj1.getString("msg_code");
                    // Only msg_code 9004 counts as a successful re-login. It saves the data object
                    // through LoginUtil with two empty strings, broadcasts ResumeLoginEventBean
                    // and sets flag true; any other code leaves flag as it was.
                    if (code.equals("9004")) {
                        // optString returns an empty string when data is missing, and parsing that
                        // throws JSONException, so the save and the event are both skipped.
                        JSONObject obj2 = new JSONObject(obj1.optString("data"));
                        LoginUtil.saveUserData(activty, obj2, "", "");
                        EventBus.getDefault().post(new ResumeLoginEventBean());
                        flag = true;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Because this sits in finally, every handled reply records temp_time and
                    // calls requestCallBack.success, whatever its code or parse result. Here
                    // success means a reply arrived, not that the login was accepted.
                    temp_time = System.currentTimeMillis();
                    if (requestCallBack != null)
                        requestCallBack.success();
                }
            }

            @Override
            public void fail(VolleyTaskError errorMsg) {
                // 执行失败时的动作
                flag = false;
                // Code 0009 also wipes the stored user data and shows the login-again tip; any
                // other failure code only sets flag false and reports fail.
                if (errorMsg.getMsg_code().equals("0009")) {
                    LoginUtil.cleanUserData(activty);
                    Tips.showTips(activty, R.string.login_again);
                }
                if (requestCallBack != null)
                    requestCallBack.fail();
            }
        });
        // Returns flag as it stands when initPOST returns; the result of the request itself
        // reaches the caller through requestCallBack.
        return flag;
    }


    // ------ 获取基础接口回调对外实现接口 ------
    public interface RequestCallBack {
        /**
         * Called for every handled loginValidate reply, including codes other than 9004 and
         * replies that fail to parse.
         */
        void success();

        /**
         * Called when validation is skipped (a third-party login or missing credentials) or when
         * the login request fails.
         */
        void fail();
    }

    /**
     * getFiexd's outcome: success after all values are stored, onFail on a parse or storage
     * exception or a failed request.
     */
    public interface GetFixedCallback {
        void success();

        void onFail();
    }

    // 上报推送点击日志
    public void clickPushMsg(final Context context, int from, PushMatchBean bean) {

        // A null bean sends nothing.
        if (bean == null)
            return;
        JSONObject obj = new JSONObject();
        try {
            // Sends the device model and OS version, each identifying field of the bean under its
            // own key, and the from value as click_from.
            obj.put("phone_type", DeviceUtil.getDeviceModel());
            obj.put("os_version", DeviceUtil.getOSMainVersion());
            obj.put("push_type", bean.getPush_type());
            obj.put("match_id", bean.getMatch_id());
            obj.put("tag_user_id", bean.getUser_id());
            obj.put("lottery_id", bean.getLottery_id());
            obj.put("post_id", bean.getPost_id());
            obj.put("dealer_id", bean.getDealer_id());
            obj.put("expert_id", bean.getExpert_id());
            obj.put("href", bean.getHref());
            obj.put("click_from", from);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(context, AppIntefaceUrlConfig.PUSH_CLICK_LOG);
        // The reply is not used: success does nothing, and a failure is only printed.
        volleyTask.initPOST(obj, true, new DataTaskListener() {
            @Override
            public void success(String arg0) {
            }

            @Override
            public void fail(VolleyTaskError errorMsg) {
                errorMsg.printStackTrace();
            }
        });
    }


    // 来吧点击上传日志
    public void clicklaiBetLog(final Context context, String from_channel) {
        // Logs the channel before the empty check, so empty values still appear in the log.
        Logger.i("info", "====clicklaiBetLog==from_channel=" + from_channel);
        // A null or empty channel sends no request.
        if (TextUtils.isEmpty(from_channel)) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("from_channel", from_channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(context, AppIntefaceUrlConfig.LAIBETAPI_LAIBETLOG);
        // As with the push log, a success reply is ignored and a failure is only printed.
        volleyTask.initPOST(obj, true, new DataTaskListener() {
            @Override
            public void success(String arg0) {
            }

            @Override
            public void fail(VolleyTaskError errorMsg) {
                errorMsg.printStackTrace();
            }
        });
    }

    private RequestCallBack requestCallBack;

    public void setRequestCallBack(RequestCallBack requestCallBack) {
        this.requestCallBack = requestCallBack;
    }

}
