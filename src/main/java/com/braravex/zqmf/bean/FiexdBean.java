/*
 * Maps a response whose data object bundles many separate settings: agreement and rule links, H5
 * jump addresses, icons, payment options, ad control and show/hide switches. FiexdBean itself adds
 * only the data field to BaseBean. The payload is the inner FiexdItemBean, whose fields use the
 * small static types WxPayInfo, SuperVipItem, Run_ad, Dzq and Gaming_nameBean declared alongside
 * it for grouped sub-objects. Jackson binds these types through their getters and setters, or
 * through public fields in WxPayInfo and SuperVipItem, and every type here skips unknown keys.
 * Most values are kept as strings, including flags such as euro_display and unitary_is_show, so
 * callers compare text rather than booleans.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown keys at the top level are skipped; each nested type below carries its own copy of the
 * annotation, since the setting applies per class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FiexdBean extends BaseBean {
    /**
     * Changing this value makes earlier serialized FiexdBean instances fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Holds the whole settings payload; it is null when the input has no data object, so every
     * read through getData needs a null check.
     */
    private FiexdItemBean data;

    /**
     * @return the data
     */
    public FiexdItemBean getData() {
        // Returns the same object that was set, not a copy, so changes made through it affect this
        // bean.
        return data;
    }

    /**
     * @param data the data to set
     */
    public void setData(FiexdItemBean data) {
        this.data = data;
    }

    /**
     * Fields are public and have no accessors, so Jackson binds app_id and shop_id straight to the
     * fields.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WxPayInfo implements Serializable {

        public String app_id;

        public String shop_id;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SuperVipItem implements Serializable {

        /**
         * The codes 1 to 4 share their numbers with ExpertItemBean's TYPE_EXPERT_MEMBER through
         * TYPE_EXPERT_SQHR, which label groups the same way; a missing key leaves 0, which is none
         * of them.
         */
        public int type;//1=专家会员;2=计划;3=民间高手;4=彩满社区红人;

        public String url;

    }

    /**
     * 首页跑马灯
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Run_ad implements Serializable{
        /**
         * txt, href and image are each null on their own when their key is absent.
         */
        private String txt;
        private String href;
        private String image;

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Dzq implements Serializable{

        /**
         * Three properties are declared in one statement, but each has its own accessor pair, so
         * Jackson sees txt, zk_left_count and link as separate keys; zk_left_count stays text and
         * must be parsed before use as a number.
         */
        private String txt,zk_left_count,link;

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public String getZk_left_count() {
            return zk_left_count;
        }

        public void setZk_left_count(String zk_left_count) {
            this.zk_left_count = zk_left_count;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Gaming_nameBean implements Serializable{

        private static final long serialVersionUID = 1L;
        /**
         * All seven names are kept as strings and bound by their accessor names; for example,
         * getDx_fen and setDx_fen read and write the key dx_fen.
         */
        private String jc;//胜平负
        private String rang_fen;
        private String dx_fen;
        private String cp;//足彩
        private String yp;//竞彩

        private String dxq;//带小球的待小球
        private String sd;//带小球的升单


        public String getDx_fen() {
            return dx_fen;
        }

        public void setDx_fen(String dx_fen) {
            this.dx_fen = dx_fen;
        }

        public String getRang_fen() {
            return rang_fen;
        }

        public void setRang_fen(String rang_fen) {
            this.rang_fen = rang_fen;
        }

        public String getJc() {
            return jc;
        }

        public void setJc(String jc) {
            this.jc = jc;
        }

        public String getCp() {
            return cp;
        }

        public void setCp(String cp) {
            this.cp = cp;
        }

        public String getYp() {
            return yp;
        }

        public void setYp(String yp) {
            this.yp = yp;
        }

        public String getDxq() {
            return dxq;
        }

        public void setDxq(String dxq) {
            this.dxq = dxq;
        }

        public String getSd() {
            return sd;
        }

        public void setSd(String sd) {
            this.sd = sd;
        }
    }


    /**
     * Declared without static, so each instance holds a hidden reference to an enclosing
     * FiexdBean. Code that builds one must write fiexdBean.new FiexdItemBean(), and Java
     * serialization of it also writes that enclosing FiexdBean.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public class FiexdItemBean implements Serializable{

        /**
         * Same fixed version id as the outer class; changing it breaks loading of instances
         * serialized before the change.
         */
        private static final long serialVersionUID = 1L;
        private String token;

        private String h5_pxb;
        private String h5_jump_url;

        /**
         * qbzxy and pbgz share one declaration but are bound as two keys through their own
         * accessor pairs further down.
         */
        private String qbzxy,pbgz;
        private String zqmf_icon;

        /**
         * Both qutouzhu and oddsstar come as three keys (text, url and jump) that are read
         * independently, so one can be present while another is null.
         */
        private String qutouzhu_text;   //趋投注
        private String qutouzhu_url;    //趋投注地址
        private String qutouzhu_jump;    //趋投注跳转

        private String oddsstar_text;   //欧星
        private String oddsstar_url;    //欧星地址
        private String oddsstar_jump;    //欧星跳转

        private String agreementMobile;//用户协议
        private String privacyagreement;//隐私协议

        /**
         * Nested object; null when spec_ad_init_cfg is absent.
         */
        private SpecAdInitCfgBean spec_ad_init_cfg;//广告控制信息

        //奢享卡信息
        private List<SuperVipItem> super_vip_item;

        /**
         * Accessors may come before the field they wrap; Jackson binds by accessor name, so the
         * order of members in the class does not change the JSON keys.
         */
        public int getShow_type() {
            return show_type;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        /**
         * An int, so a missing show_type key yields 0.
         */
        private int show_type;

        /**
         * Nested WxPayInfo object; null when wx_pay_info is absent.
         */
        private WxPayInfo wx_pay_info;

        public WxPayInfo getWx_pay_info() {
            return wx_pay_info;
        }

        public void setWx_pay_info(WxPayInfo wx_pay_info) {
            this.wx_pay_info = wx_pay_info;
        }

        /**
         * Bound under the camelCase key zfInfo through getZfInfo and setZfInfo, which sit apart
         * from each other further down.
         */
        private PayInfoAllBean zfInfo;//支付相关信息

        private String customer_service_link; //添加微信客服-后台配置连接

        public String getCustomer_service_link() {
            return customer_service_link;
        }

        public void setCustomer_service_link(String customer_service_link) {
            this.customer_service_link = customer_service_link;
        }

        /**
         * Nested object read from unregister; null when absent.
         */
        private UnRegisterBean unregister;

        public UnRegisterBean getUnregister() {
            return unregister;
        }

        public void setUnregister(UnRegisterBean unregister) {
            this.unregister = unregister;
        }



        private CustomerBean new_customer_icon;

        public CustomerBean getNew_customer_icon() {
            return new_customer_icon;
        }

        public void setNew_customer_icon(CustomerBean new_customer_icon) {
            this.new_customer_icon = new_customer_icon;
        }

        public String getCom100_chat_link() {
            return com100_chat_link;
        }

        public void setCom100_chat_link(String com100_chat_link) {
            this.com100_chat_link = com100_chat_link;
        }

        private String com100_chat_link;    //100 in 1 聊天连接，走app内h5

        public String getExpert_mgr_h5_url() {
            return expert_mgr_h5_url;
        }

        public void setExpert_mgr_h5_url(String expert_mgr_h5_url) {
            this.expert_mgr_h5_url = expert_mgr_h5_url;
        }

        private String expert_mgr_h5_url; //专家管理系统地址




        public String getLogout() {
            return logout;
        }

        public void setLogout(String logout) {
            this.logout = logout;
        }

        private String logout;

        public PayInfoAllBean getZfInfo() {
            return zfInfo;
        }

        public String getAgreementMobile() {
            return agreementMobile;
        }

        public void setAgreementMobile(String agreementMobile) {
            this.agreementMobile = agreementMobile;
        }

        /**
         * An int that stays 0 when the key is missing, so under the rule in the comment a response
         * without unionPayIsDiscount behaves as no discount and keeps the original amount.
         */
        private int unionPayIsDiscount;//0银联支付不打折，走原来金额

        public String getPrivacyagreement() {
            return privacyagreement;
        }

        public void setPrivacyagreement(String privacyagreement) {
            this.privacyagreement = privacyagreement;
        }

        public int getUnionPayIsDiscount() {
            return unionPayIsDiscount;
        }

        public void setUnionPayIsDiscount(int unionPayIsDiscount) {
            this.unionPayIsDiscount = unionPayIsDiscount;
        }

        public void setZfInfo(PayInfoAllBean zfInfo) {
            this.zfInfo = zfInfo;
        }

        private String counsel;
        public String getCounsel() {
            return counsel;
        }

        public void setCounsel(String counsel) {
            this.counsel = counsel;
        }

        //专家会员
        public List<SuperVipItem> getSuper_vip_item() {
            return super_vip_item;
        }

        public SpecAdInitCfgBean getSpec_ad_init_cfg() {
            return spec_ad_init_cfg;
        }

        public void setSpec_ad_init_cfg(SpecAdInitCfgBean spec_ad_init_cfg) {
            this.spec_ad_init_cfg = spec_ad_init_cfg;
        }

        /**
         * Kept as a raw string; any structure inside it is not parsed here.
         */
        private String coupon_sel_info;

        public String getCoupon_sel_info() {
            return coupon_sel_info;
        }

        public void setCoupon_sel_info(String coupon_sel_info) {
            this.coupon_sel_info = coupon_sel_info;
        }

        /**
         * A separate key from expert_mgr_h5_url; both are held side by side.
         */
        private String mgr_h5_url;

        public String getMgr_h5_url() {
            return mgr_h5_url;
        }

        public void setMgr_h5_url(String mgr_h5_url) {
            this.mgr_h5_url = mgr_h5_url;
        }

        /**
         * Text rather than a boolean, so a show check must compare the string value and handle
         * null when the key is absent.
         */
        private String androidIsShowAdv;

        public String getAndroidIsShowAdv() {
            return androidIsShowAdv;
        }

        public void setAndroidIsShowAdv(String androidIsShowAdv) {
            this.androidIsShowAdv = androidIsShowAdv;
        }

        /**
         * isFW and isPW below are ints that stay 0 when their keys are missing.
         */
        private int isFW;

        public int getIsFW() {
            return isFW;
        }

        public void setIsFW(int isFW) {
            this.isFW = isFW;
        }

        private int isPW;

        public int getIsPW() {
            return isPW;
        }

        public void setIsPW(int isPW) {
            this.isPW = isPW;
        }


        /**
         * This and the two fields after it are three separate keys (the alert text, the agreement
         * and the agreement text), and each is null on its own when absent.
         */
        private String recommended_market_agreement_alert_txt;

        //自选市场协议txt
        public String getRecommended_market_agreement_alert_txt() {
            return recommended_market_agreement_alert_txt;
        }

        public void setRecommended_market_agreement_alert_txt(String recommended_market_agreement_alert_txt) {
            this.recommended_market_agreement_alert_txt = recommended_market_agreement_alert_txt;
        }

        private String recommended_market_agreement;
        private String recommended_market_agreement_txt;

        public String getRecommended_market_agreement() {
            return recommended_market_agreement;
        }

        public void setRecommended_market_agreement(String recommended_market_agreement) {
            this.recommended_market_agreement = recommended_market_agreement;
        }

        public String getRecommended_market_agreement_txt() {
            return recommended_market_agreement_txt;
        }

        public void setRecommended_market_agreement_txt(String recommended_market_agreement_txt) {
            this.recommended_market_agreement_txt = recommended_market_agreement_txt;
        }

        /**
         * Nested Run_ad object; null when run_ad is absent.
         */
        private Run_ad run_ad;

        public Run_ad getRun_ad() {
            return run_ad;
        }

        public void setRun_ad(Run_ad run_ad) {
            this.run_ad = run_ad;
        }

        /**
         * Bound under the key pay_show_andriod taken from its accessor names; renaming those
         * accessors changes the key Jackson reads.
         */
        private PayShowAndroidBean pay_show_andriod;

        public PayShowAndroidBean getPay_show_andriod() {
            return pay_show_andriod;
        }

        public void setPay_show_andriod(PayShowAndroidBean pay_show_andriod) {
            this.pay_show_andriod = pay_show_andriod;
        }

        private String buy_agree_des; //立即支付下面的那小段字

        public String getBuy_agree_des() {
            return buy_agree_des;
        }

        public void setBuy_agree_des(String buy_agree_des) {
            this.buy_agree_des = buy_agree_des;
        }

        private String buy_faile_des;//支付失败提示语

        public String getBuy_faile_des() {
            return buy_faile_des;
        }

        public void setBuy_faile_des(String buy_faile_des) {
            this.buy_faile_des = buy_faile_des;
        }

        private String dzp_login;

        public String getDzp_login() {
            return dzp_login;
        }

        public void setDzp_login(String dzp_login) {
            this.dzp_login = dzp_login;
        }

        /**
         * Nested Dzq object read from the dzq key.
         */
        private Dzq dzq;

        public Dzq getDzq() {
            return dzq;
        }

        public void setDzq(Dzq dzq) {
            this.dzq = dzq;
        }

        private String zqmf_fee_icon;    //icon微信支付那有个icon图片链接

        public String getZqmf_fee_icon() {
            return zqmf_fee_icon;
        }

        public void setZqmf_fee_icon(String zqmf_fee_icon) {
            this.zqmf_fee_icon = zqmf_fee_icon;
        }

        public Gaming_nameBean getGaming_name() {
            return gaming_name;
        }

        public void setGaming_name(Gaming_nameBean gaming_name) {
            this.gaming_name = gaming_name;
        }

        /**
         * Nested Gaming_nameBean read from gaming_name; it is null when absent, so each label
         * lookup needs a null check first.
         */
        private Gaming_nameBean gaming_name;
        private String star_league_display;

        public String getStar_league_display() {
            return star_league_display;
        }

        public void setStar_league_display(String star_league_display) {
            this.star_league_display = star_league_display;
        }

        /**
         * euro_league_id, euro_league_name and euro_display are all strings, so matching a league
         * id compares text, not numbers.
         */
        private String euro_league_id;//参与欧洲杯需求的联赛id

        public String getEuro_league_id() {
            return euro_league_id;
        }

        public void setEuro_league_id(String euro_league_id) {
            this.euro_league_id = euro_league_id;
        }

        private String euro_league_name;//参与欧洲杯需求的联赛名称

        public String getEuro_league_name() {
            return euro_league_name;
        }

        public void setEuro_league_name(String euro_league_name) {
            this.euro_league_name = euro_league_name;
        }

        /**
         * A string flag, not a boolean: the show/hide decision rests on its text, and it is null
         * when the key is absent.
         */
        private String euro_display;//此字段控制着欧洲杯显隐

        public String getEuro_display() {
            return euro_display;
        }

        public void setEuro_display(String euro_display) {
            this.euro_display = euro_display;
        }

        public String getUnitary() {
            return unitary;
        }

        public void setUnitary(String unitary) {
            this.unitary = unitary;
        }

        public String getUnitary_href() {
            return unitary_href;
        }

        public void setUnitary_href(String unitary_href) {
            this.unitary_href = unitary_href;
        }

        public String getUnitary_is_show() {
            return unitary_is_show;
        }

        public void setUnitary_is_show(String unitary_is_show) {
            this.unitary_is_show = unitary_is_show;
        }

        /**
         * unitary, unitary_href and unitary_is_show form one group of three keys; their getters
         * sit above, and the last field is declared further down.
         */
        private String unitary;

        private String unitary_href;

        private String disclaimer;

        private String train_icon;

        private String alipay_callback;

        private String live_icon;

        private String vip_rule;

        public String getDisclaimer() {
            return disclaimer;
        }

        public void setDisclaimer(String disclaimer) {
            this.disclaimer = disclaimer;
        }

        public String getTrain_icon() {
            return train_icon;
        }

        public void setTrain_icon(String train_icon) {
            this.train_icon = train_icon;
        }

        public String getAlipay_callback() {
            return alipay_callback;
        }

        public void setAlipay_callback(String alipay_callback) {
            this.alipay_callback = alipay_callback;
        }

        public String getLive_icon() {
            return live_icon;
        }

        public void setLive_icon(String live_icon) {
            this.live_icon = live_icon;
        }

        public String getZqmf_icon() {
            return zqmf_icon;
        }

        public void setZqmf_icon(String zqmf_icon) {
            this.zqmf_icon = zqmf_icon;
        }

        public String getVip_rule() {
            return vip_rule;
        }

        public void setVip_rule(String vip_rule) {
            this.vip_rule = vip_rule;
        }

        /**
         * Text flag; null when the key is missing.
         */
        private String unitary_is_show;

        public String getZcxy_new() {
            return zcxy_new;
        }

        public void setZcxy_new(String zcxy_new) {
            this.zcxy_new = zcxy_new;
        }

        /**
         * zcxy_new and zcxy are separate keys; each is read on its own, and one being set says
         * nothing about the other.
         */
        private String zcxy_new;

        public String getZcxy() {
            return zcxy;
        }

        public void setZcxy(String zcxy) {
            this.zcxy = zcxy;
        }

        private String zcxy;//注册协议

        public String getTjzn_new() {
            return tjzn_new;
        }

        public void setTjzn_new(String tjzn_new) {
            this.tjzn_new = tjzn_new;
        }

        private String tjzn_new;

        public String getMarket_rule() {
            return market_rule;
        }

        public void setMarket_rule(String market_rule) {
            this.market_rule = market_rule;
        }

        private String market_rule;

        public String getPbgz() {
            return pbgz;
        }

        public void setPbgz(String pbgz) {
            this.pbgz = pbgz;
        }

        public String getApp() {
            return app;
        }

        public void setApp(String app) {
            this.app = app;
        }

        private String app;

        public String getTjsc() {
            return tjsc;
        }

        public void setTjsc(String tjsc) {
            this.tjsc = tjsc;
        }

        private String tjsc;//推荐赛事

        public String getQbzxy() {
            return qbzxy;
        }

        public void setQbzxy(String qbzxy) {
            this.qbzxy = qbzxy;
        }

        /**
         * Kept as a string address; null when the android key is missing.
         */
        private String android;    //安卓版线上版地址

        public String getAndroid() {
            return android;
        }

        public void setAndroid(String android) {
            this.android = android;
        }


        public String getOddsstar_text() {
            return oddsstar_text;
        }

        public void setOddsstar_text(String oddsstar_text) {
            this.oddsstar_text = oddsstar_text;
        }

        public String getOddsstar_url() {
            return oddsstar_url;
        }

        public void setOddsstar_url(String oddsstar_url) {
            this.oddsstar_url = oddsstar_url;
        }

        public String getQutouzhu_text() {
            return qutouzhu_text;
        }

        public void setQutouzhu_text(String qutouzhu_text) {
            this.qutouzhu_text = qutouzhu_text;
        }

        public String getQutouzhu_url() {
            return qutouzhu_url;
        }

        public void setQutouzhu_url(String qutouzhu_url) {
            this.qutouzhu_url = qutouzhu_url;
        }

        public String getQutouzhu_jump() {
            return qutouzhu_jump;
        }

        public void setQutouzhu_jump(String qutouzhu_jump) {
            this.qutouzhu_jump = qutouzhu_jump;
        }

        public String getOddsstar_jump() {
            return oddsstar_jump;
        }

        public void setOddsstar_jump(String oddsstar_jump) {
            this.oddsstar_jump = oddsstar_jump;
        }

        /**
         * Returns the token string as received; null when the data object had no token key.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getH5_pxb() {
            return h5_pxb;
        }

        public void setH5_pxb(String h5_pxb) {
            this.h5_pxb = h5_pxb;
        }

        public String getH5_jump_url() {
            return h5_jump_url;
        }

        public void setH5_jump_url(String h5_jump_url) {
            this.h5_jump_url = h5_jump_url;
        }
    }


}
