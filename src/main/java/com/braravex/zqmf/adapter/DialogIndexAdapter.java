/*
 * Renders a list of promotional dialog entries in a RecyclerView, where each row is one of six
 * kinds: coupon, intelligence note, train, think-tank expert, guessing box, or flash news. Each
 * row's kind comes from the popups_type of its DialogContent. Its full data is a JSON object at
 * the same index in a separate JSONArray, which setList stores. getItemViewType maps the kind to a
 * view type, onCreateView inflates the matching holder, and onBindData parses the JSON with
 * Jackson into that kind's bean and fills the views. The click listener set in onBindData parses
 * the JSON again and routes to login, payment, coupon claiming through getCoupon, or a detail
 * screen.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity3;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.AccountCouponActivity;
import com.braravex.zqmf.activity.mine.MemberClickDialog;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.activity.mine.SendMesBoxStep2Activity;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.score.bean.TrainListBean;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.bean.ProDialogBean;
import com.braravex.zqmf.bean.ProDialogCouponBean;
import com.braravex.zqmf.bean.VipConsumeBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.VipConsumeImageView;
import com.braravex.zqmf.views.VipMemberView;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The six constants double as the popups_type values read from each DialogContent and as
 * RecyclerView view types, so a row's kind and its holder class always come from the same number.
 */
public class DialogIndexAdapter extends BaseRecyclerAdapter<ProDialogBean.DialogContent> {
    //    优惠券
    public static final int COUPON_REL=1;
    //  情报
    public static final int NOTE_REL=2;
    //  晒单
    public static final int TRAIN_REL=3;
    //  智库
    public static final int FINANCE_REL=4;
//    竞猜盒
    public static final int BOX_REL=5;
//    快讯
    public static final int KX_REL=6;

    /**
     * Holds the per-row JSON objects; entry i must describe the same row as mBeans.get(i), because
     * binding and clicking both index it with the adapter position.
     */
    private JSONArray jsonArray;
    private String mofang_fee="";
    /**
     * Sent as the "type" field of the coupon request in getCoupon; it stays 1 until setList gives
     * another value.
     */
    private int current_type=1;

    public DialogIndexAdapter(Context context, List<ProDialogBean.DialogContent> list) {
        super(context, list);
    }

    /**
     * Convenience overload that passes an empty fee string to the three-argument form.
     */
    public void setList(JSONArray jsonArray,int current_type) {
        setList(jsonArray,current_type,"");
    }
    /**
     * Stores the JSON rows and request type; call it before the list binds, since onBindData and
     * every click read jsonArray by position. It only stores the values and does not refresh the
     * view itself.
     */
    public void setList(JSONArray jsonArray,int current_type, String mofang_fee) {
        this.jsonArray = jsonArray;
        this.current_type=current_type;
        this.mofang_fee=mofang_fee;
    }

    /**
     * Picks the holder class from the view type returned by getItemViewType. KX_REL reuses the
     * note layout and ViewNoteHolder, and onBindData tells the two apart by popups_type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        Logger.i("-----viewType------>"+viewType);
         switch (viewType) {
             case COUPON_REL:
                return new ViewCouponHolder(LayoutInflater.from(mContext).inflate(R.layout.pro_dialog_coupon_item, null));

            case NOTE_REL:
                return new ViewNoteHolder(LayoutInflater.from(mContext).inflate(R.layout.pro_dialog_note_item, null));
             case TRAIN_REL:
                 return new ViewTrainHolder(LayoutInflater.from(mContext).inflate(R.layout.pro_dialog_train_item, null));
             case FINANCE_REL:
                 return new ViewFinaceHolder(LayoutInflater.from(mContext).inflate(R.layout.pro_dialog_finace_item, null));
             case BOX_REL:
                 return new ViewBoxHolder(LayoutInflater.from(mContext).inflate(R.layout.pro_dialog_box_item, null));
             case KX_REL:
                 return new ViewNoteHolder(LayoutInflater.from(mContext).inflate(R.layout.pro_dialog_note_item, null));
             // A view type outside 1 to 6 gets no holder here, so such types must be produced and
             // handled only by the base adapter.
             default:
                 return null;
        }
    }

    /**
     * Binds one row by its popups_type, not by viewType. Each branch casts the holder to the class
     * that onCreateView built for that same number, so the two methods must stay in step. Every
     * branch parses jsonArray.optString(position) into its bean; a parse IOException is printed
     * and the row keeps whatever a recycled holder showed before.
     */
    @Override
    public void onBindData(RecyclerView.ViewHolder holder, int position, int viewType) {
        final ProDialogBean.DialogContent bean = mBeans.get(position);
        // A fresh Jackson mapper for each bind; the click listener below makes its own for the
        // same reason.
        ObjectMapper mapper=new ObjectMapper();
        // Guessing box row: user avatar, league, date and time, teams with score, keyword, price
        // and the status badges.
        if(bean.popups_type==BOX_REL){
            ViewBoxHolder view_box = (ViewBoxHolder) holder;
            try {
                // The box branch has its own null check on the parsed bean, so a JSON null at this
                // index leaves every view untouched.
                MyMarketBean.BoxBean boxBean = mapper.readValue(jsonArray.optString(position),MyMarketBean.BoxBean.class);
                if (boxBean!=null){
                    if (boxBean.getUser_item()!=null&&StrUtil.isNotEmpty(boxBean.getUser_item().getProfile_image_url())) {
                        view_box.im_userico1.setVisibility(View.VISIBLE);
                        GlideImageUtil.getInstance().glideLoadImageDefaultHeard(mContext, boxBean.getUser_item().getProfile_image_url(),view_box.im_userico1);
                    } else {
                        view_box.im_userico1.setVisibility(View.GONE);
                    }
                    view_box.tv_league_name.setText(boxBean.getLeague_name());
                    if (StrUtil.isNotEmpty(boxBean.getJc_weekday())) {
                        view_box.tv_jc_weekday.setVisibility(View.VISIBLE);
                        view_box.tv_jc_weekday.setText(boxBean.getJc_weekday());
                    } else {
                        view_box.tv_jc_weekday.setVisibility(View.GONE);
                    }
                    // match_time is parsed as "yyyy-MM-dd HH:mm:ss" and shown twice: the date part
                    // as "MM-dd" and the clock part as "HH:mm".
                    String strTime = Tools.getStringToStr(boxBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
                    view_box.tv_jc_date.setText(strTime);
                    view_box.tv_match_time.setText(Tools.getStringToStr(boxBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                    // The separator defaults to " VS ". It becomes the score padded with two
                    // spaces when the status is not 1 and a score exists, e.g. status 3 with score
                    // "2:1" gives "  2:1  ". If reading the score throws, the separator is empty.
                    String matchScoreView = " VS ";
                    try {
                        if (1 != boxBean.getMatch_status() && !TextUtils.isEmpty(boxBean.getMatch_score())) {
                            matchScoreView = "  " + boxBean.getMatch_score() + "  ";
                        }
                    } catch (Exception e) {
                        matchScoreView="";
                    }
                    // Long team names are shortened only when the two names together reach 12
                    // characters. Each name longer than 6 is then cut to 6 plus "...". For example
                    // home "ABCDEFGH" (8) and away "VWXYZ" (5) make 13, so the text is "ABCDEF...
                    // VS VWXYZ".
                    if (boxBean.getHome_name().length()+boxBean.getAway_name().length() >= 12) {
                        String home_name = "";
                        String away_name = "";
                        if (boxBean.getHome_name().length() > 6) {
                            home_name = boxBean.getHome_name().substring(0, 6) + "...";
                        } else {
                            home_name = boxBean.getHome_name();
                        }
                        if (boxBean.getAway_name().length() > 6) {
                            away_name = boxBean.getAway_name().substring(0, 6) + "...";
                        } else {
                            away_name = boxBean.getAway_name();
                        }
                        view_box.tv_team_name.setText(home_name + matchScoreView + away_name);
                    } else {
                        view_box.tv_team_name.setText(boxBean.getHome_name() + matchScoreView + boxBean.getAway_name());
                    }
                    view_box.tv_keyword.setText(boxBean.getKeyword());

                    // Colour and paint flags are reset before each use because holders are
                    // recycled. A row that earlier set grey or strike-through would otherwise pass
                    // it on to the next row.
                    view_box.tv_recommend_price.setTextColor(ContextCompat.getColor(mContext,R.color.score_num));
                    // The price is hidden for a null money or exactly "0". "0.00" still shows
                    // here, and only the consume check below treats it as free.
                    if (boxBean.getMoney() == null || boxBean.getMoney().equals("0")){
                        view_box.tv_recommend_price.setVisibility(View.GONE);
                    }else {
                        view_box.tv_recommend_price.setVisibility(View.VISIBLE);
                    }
                    // Flags are cleared first, and strike-through goes back on only when
                    // match_status is 2. The member branch further down can still change the flags
                    // for rows whose status is not 2.
                    view_box.tv_recommend_price.getPaint().setFlags(0);
                    view_box.tv_recommend_price.setText(boxBean.getMoney()+"");
                    if (boxBean.getMatch_status()==2){
                        view_box.tv_recommend_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    // Each badge is shown only when its flag has exactly the tested value (1, 1,
                    // 2, 1); any other value hides it.
                    view_box.tv_no_reason_2.setVisibility(boxBean.getNo_reason()==1?View.VISIBLE:View.GONE);
                    view_box.tv_no_refund.setVisibility(boxBean.getBox_white()==1?View.VISIBLE:View.GONE);
                    view_box.tv_double_choose_2.setVisibility(boxBean.getBox_type()==2?View.VISIBLE:View.GONE);
                    view_box.iv_quan_icon.setVisibility(boxBean.getIs_exit_coupon()==1?View.VISIBLE:View.GONE);
                    view_box.vipMemberView.setData(boxBean.getMgr_super());

                    // The member-price treatment is skipped for free, finished (status 2) or
                    // already-read boxes. Free here means null money, "0.00" or "0".
                    if (boxBean.getMoney()==null||boxBean.getMoney().equals("0.00")||boxBean.getMoney().equals("0")||boxBean.getMatch_status()==2||boxBean.isIs_read()) {
                        view_box.img_vip_consume.setVisibility(View.GONE);
                    } else {
                        VipConsumeBean data=boxBean.getMgr_user_member();
                        // The member price applies only when the super-member data has a non-null
                        // free field. Official boxes get a grey strike-through price. Other boxes
                        // drop the strike-through, show the member's own money when there is one,
                        // and turn the price red.
                        if (boxBean.getMgr_super()!=null&&boxBean.getMgr_super().free!=null){
                            if (boxBean.getIs_official()==1){
                                view_box.tv_recommend_price.setTextColor(ContextCompat.getColor(mContext,R.color.tabs_unfocus_color));
                                view_box.tv_recommend_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            }else {
                                view_box.tv_recommend_price.getPaint().setFlags(0);
                                if (data != null) {
                                    view_box.tv_recommend_price.setText(data.getMoney());
                                }
                                view_box.tv_recommend_price.setTextColor(ContextCompat.getColor(mContext,R.color.color_e44d4d));
                            }
                        }
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if(bean.popups_type==COUPON_REL){
            // Coupon row: the label, title, days left and action text come from the parsed
            // ProDialogCouponBean and from is_ling on the list item.
            final ViewCouponHolder view_coupon = (ViewCouponHolder) holder;
            try {
                ProDialogCouponBean codeBean = mapper.readValue(jsonArray.optString(position),ProDialogCouponBean.class);
                // Type "102" shows the label "通卡" and type "101" shows "满减", both hiding the
                // amount and its unit. Any other or null type hides the label and shows the money
                // amount instead.
                if (codeBean.getType()!=null&&codeBean.getType().equals("102")){
                    view_coupon.tvTk.setVisibility(View.VISIBLE);
                    view_coupon.tvTk.setText("通卡");
                    view_coupon.tvMoney.setVisibility(View.GONE);
                    view_coupon.tvMb.setVisibility(View.GONE);
                }else if(codeBean.getType()!=null&&codeBean.getType().equals("101")){
                    view_coupon.tvTk.setVisibility(View.VISIBLE);
                    view_coupon.tvTk.setText("满减");
                    view_coupon.tvMoney.setVisibility(View.GONE);
                    view_coupon.tvMb.setVisibility(View.GONE);
                }else {
                    view_coupon.tvTk.setVisibility(View.GONE);
                    view_coupon.tvMoney.setVisibility(View.VISIBLE);
                    view_coupon.tvMb.setVisibility(View.VISIBLE);
                    view_coupon.tvMoney.setText(codeBean.getMoney());
                }
                view_coupon.tvTitle.setText(codeBean.getTitle());
                // The remaining-days text wraps duration as "剩余N天", e.g. a duration of 3 gives
                // "剩余3天".
                view_coupon.tvDay.setText("剩余"+codeBean.getDuration()+"天");
                // is_ling comes from the list item rather than the JSON. Value 1 shows "已经领取", and
                // the click handler then opens the coupon list instead of claiming the coupon
                // again.
                if (bean.is_ling==1){
                    view_coupon.tvMake.setText("已经领取");
                }else{
                    view_coupon.tvMake.setText("立即使用");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }else if(bean.popups_type==FINANCE_REL){
            // Think-tank expert row: director text, type, reply rate, prices, avatar and coupon
            // icon from a VipListBean.DataBean.
            final ViewFinaceHolder viewFinaceHolder=(ViewFinaceHolder)holder;
            try {
                VipListBean.DataBean dataBean = mapper.readValue(jsonArray.optString(position),VipListBean.DataBean.class);

                viewFinaceHolder.tv_expert_director.setText(dataBean.getExpert_director());
                viewFinaceHolder.tv_type.setText(dataBean.getType());
                // An empty or null reply rate is shown as "0".
                viewFinaceHolder.tv_replyrate.setText(TextUtils.isEmpty(dataBean.getReplyrate()) ? "0" : dataBean.getReplyrate());
                viewFinaceHolder.tv_reply_desc.setText(dataBean.getReply_desc());

                // The title starts as "促销：" on every bind, so a recycled row that showed "会员：" for
                // a member is reset before the member check below runs.
                viewFinaceHolder.tv_price1_title.setText("促销：");
                try {
                    // With at least one block price, the first one fills the second price through
                    // the bean overload of setDataForView. With none, empty strings make the
                    // string overload show "无" and hide the period count.
                    if (dataBean.getBlockprice() != null && dataBean.getBlockprice().size() > 0) {
                        setDataForView(viewFinaceHolder, dataBean.getDefault_price(), dataBean.getBlockprice().get(0), dataBean.getStatus(), dataBean.getId(), dataBean.getExpert_name(), false);
                    } else {
                        setDataForView(viewFinaceHolder, dataBean.getDefault_price(), "", "", dataBean.getStatus(), dataBean.getId(), dataBean.getExpert_name(), false);
                    }
                    VipConsumeBean vip_user = dataBean.getMgr_user_member();
                    viewFinaceHolder.vipMemberView.setData(dataBean.getMgr_super());
                    // A user member type of 1 or more switches the row to "会员：" and hides the
                    // block price, its period count and the new-VIP view.
                    if (vip_user != null && vip_user.getType()>=1){
                        viewFinaceHolder.tv_price1_title.setText("会员：");
                        viewFinaceHolder.tv_block_num1.setVisibility(View.GONE);
                        viewFinaceHolder.tv_price1.setVisibility(View.GONE);
                        viewFinaceHolder.tv_vip_new.setVisibility(View.GONE);
                    }else{
                        viewFinaceHolder.tv_price1.setVisibility(View.VISIBLE);
                        viewFinaceHolder.tv_vip_new.setVisibility(View.VISIBLE);
                        // For non-members the first block price is read again to fill the same
                        // views setDataForView filled. Any exception in this block, including from
                        // this get(0), is caught by the empty catch, and binding continues with
                        // the avatar and coupon icon.
                        VipListBean.DataBean.blockpriceBean blockpriceBean = dataBean.getBlockprice().get(0);
                        if (!TextUtils.isEmpty(blockpriceBean.getPrice())) {
                            viewFinaceHolder.tv_block_num1.setVisibility(View.VISIBLE);
                            viewFinaceHolder.tv_price1.setText(blockpriceBean.getPrice());
                            // Period suffix: a block_num of "1" gives "/期", and any other count n
                            // gives "/n期", e.g. "3" gives "/3期".
                            if (blockpriceBean.getBlock_num().equals("1")) {
                                viewFinaceHolder.tv_block_num1.setText("/期");
                            } else {
                                viewFinaceHolder.tv_block_num1.setText("/" + blockpriceBean.getBlock_num() + "期");
                            }
                        } else {
                            viewFinaceHolder.tv_price1.setText("无");
                            viewFinaceHolder.tv_block_num1.setVisibility(View.GONE);
                        }
                    }
                }catch(Exception e){

                }
                // The avatar and coupon icon are outside the inner try, so they are still set when
                // price binding throws.
                String expertImg = dataBean.getExpert_img();
                GlideImageUtil.getInstance().glideLoadImageDefaultHeard(mContext, expertImg, viewFinaceHolder.im_expert_img);


                viewFinaceHolder.iv_quan_icon.setVisibility(dataBean.getIs_exit_coupon()==1?View.VISIBLE:View.GONE);


            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if(bean.popups_type==NOTE_REL||bean.popups_type==KX_REL){
            // Note and flash-news rows share ViewNoteHolder and the same bean type. They differ in
            // which of name, match, pay and member views are shown.
            final ViewNoteHolder viewNewHolder = (ViewNoteHolder) holder;
            try {
                CircleIntelligenceMsgBean dataBean = mapper.readValue(jsonArray.optString(position),CircleIntelligenceMsgBean.class);
               if (dataBean!=null)  {
                   viewNewHolder.vipMemberView.setData(dataBean.getMgr_super());
                    // A flash-news row hides pay, match name and member view, and shows the author
                    // plus relative time. create_time is converted to a timestamp string, parsed
                    // as a long and multiplied by 1000, so it is handed to CountTime as
                    // milliseconds.
                    if (bean.popups_type==KX_REL){
                        viewNewHolder.llPay.setVisibility(View.GONE);
                        viewNewHolder.tvMatchName.setVisibility(View.GONE);
                        viewNewHolder.tvName.setVisibility(View.VISIBLE);
                        viewNewHolder.tvName.setText(dataBean.getUser_name()+"  "+Tools.CountTime(Long.parseLong(Tools.date2TimeStamp(dataBean.getCreate_time(), "yyyy-MM-dd HH:mm:ss"))*1000)+"发布");
                        viewNewHolder.vipMemberView.setVisibility(View.GONE);

                    }else{
//                    普通情报
                        viewNewHolder.tvName.setVisibility(View.INVISIBLE);
                        // For a normal note, tvName is set INVISIBLE rather than GONE, so it keeps
                        // its space in the layout while the match line and pay area show.
                        viewNewHolder.llPay.setVisibility(View.VISIBLE);
                        viewNewHolder.tvMatchName.setVisibility(View.VISIBLE);
                        // The match line is always "home VS away" for a note; flash news hides
                        // this view instead.
                        viewNewHolder.tvMatchName.setText(dataBean.getHome_name()+" VS "+dataBean.getAway_name());
                        viewNewHolder.img_vip_consume.setVisibility(View.GONE);
                        viewNewHolder.rlPrice.setVisibility(View.VISIBLE);
                        viewNewHolder.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.score_num));
                        // The first matching case decides the price styling. A price of "0" hides
                        // the price block and shows the pay row only when super-member data
                        // exists. is_look "1" or status "2" shows the divider line. Otherwise the
                        // line shows only for super-member-free items, which also get the free
                        // price colour.
                        if ("0".equals(dataBean.getPrice())) {
                            viewNewHolder.rlPrice.setVisibility(View.GONE);
                            viewNewHolder.llPay.setVisibility(dataBean.getMgr_super()==null?View.GONE:View.VISIBLE);
                        }else if("1".equals(dataBean.getIs_look())){
                            viewNewHolder.viewLine.setVisibility(View.VISIBLE);
                        }else if("2".equals(dataBean.getStatus())){
                            viewNewHolder.viewLine.setVisibility(View.VISIBLE);
                        }else {
                            // data is read here but not used in this branch.
                            VipConsumeBean data=dataBean.getMgr_user_member();
                            if (dataBean.getMgr_super()!=null&&dataBean.getMgr_super().free!=null){
                                viewNewHolder.viewLine.setVisibility(View.VISIBLE);
                                viewNewHolder.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.bg_market_intell_free));
                            }else{
                                viewNewHolder.viewLine.setVisibility(View.GONE);
                            }
                        }
                        // The price text is set for every note, including "0", even when the price
                        // block was hidden above.
                        viewNewHolder.tvPrice.setText(dataBean.getPrice());
                    }
                    viewNewHolder.tvTitle.setText(dataBean.getTitle());
                    // Picture choice: a video picture wins and also shows the video marker.
                    // Otherwise img is parsed as a JSON array, and its first entry is shown as a
                    // URL string. An empty array, parse failure or no img hides the picture
                    // through hideImgView.
                    if (!TextUtils.isEmpty(dataBean.getVideo_pic())) {
                        viewNewHolder.imgNews.setVisibility(View.VISIBLE);
                        GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mContext, dataBean.getVideo_pic(), viewNewHolder.imgNews, 2, R.drawable.alerts_default_index);
                        viewNewHolder.imgVideoNew.setVisibility(View.VISIBLE);
                    }else if (!TextUtils.isEmpty(dataBean.getImg())) {
                        viewNewHolder.imgVideoNew.setVisibility(View.GONE);

                        try {
                            ObjectMapper mapper1 = new ObjectMapper();
                            // img holds a JSON array text, e.g. ["u1","u2"], and only element 0 is
                            // loaded. The element is cast to String, so the array must contain
                            // strings.
                            ArrayList pictures = mapper1.readValue(dataBean.getImg(), ArrayList.class);
                            if (pictures != null && pictures.size() >0) {
                                final int length = pictures.size();
                                viewNewHolder.imgNews.setVisibility(View.VISIBLE);
                                GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mContext, (String) pictures.get(0), viewNewHolder.imgNews, 2, R.drawable.alerts_default_index);
                                // hideMatchName only acts on flash-news rows, so a normal note
                                // keeps its match line when a picture is shown.
                                hideMatchName(viewNewHolder,bean.popups_type);
                            } else {
                                hideImgView(viewNewHolder,bean.popups_type);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            hideImgView(viewNewHolder,bean.popups_type);
                        }
                    } else {
                        // The video marker is hidden before hideImgView because this path shows no
                        // picture at all.
                        viewNewHolder.imgVideoNew.setVisibility(View.GONE);
                        hideImgView(viewNewHolder,bean.popups_type);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if(bean.popups_type==TRAIN_REL){
            // Train row. trainBean is final so the avatar click listener can capture it, and it is
            // assigned inside the try, so a parse failure skips the whole branch.
            final TrainListBean.traonListBean trainBean;
            final ViewTrainHolder viewTrainHolder = (ViewTrainHolder) holder;
            try {
                trainBean = mapper.readValue(jsonArray.optString(position),TrainListBean.traonListBean.class);
            viewTrainHolder.ll_number.setVisibility(View.VISIBLE);
            viewTrainHolder.tv_train_dealer.setVisibility(View.VISIBLE);
            // Both progress values are reset to 0 because the bar keeps its last values in a
            // recycled holder. Only one of them is set again further down.
            viewTrainHolder.progressbar_updown.setProgress(0);
            viewTrainHolder.progressbar_updown.setSecondaryProgress(0);
            // The tag shows only when both its text and colour exist. The colour is used for the
            // text and for a 1-pixel stroke on the background.
            if (StrUtil.isNotEmpty(trainBean.getType_txt()) && StrUtil.isNotEmpty(trainBean.getType_color())) {
                viewTrainHolder.tv_alerts_new_enter.setVisibility(View.VISIBLE);
                viewTrainHolder.tv_alerts_new_enter.setText(trainBean.getType_txt());
                viewTrainHolder.tv_alerts_new_enter.setTextColor(StrUtil.strToColor(trainBean.getType_color()));
                // The background is mutated before the stroke changes, so the change applies only
                // to this view's drawable. The cast requires the tag's background in the layout to
                // be a GradientDrawable.
                GradientDrawable drawable = (GradientDrawable) viewTrainHolder.tv_alerts_new_enter.getBackground().mutate();
                drawable.setStroke(1, StrUtil.strToColor(trainBean.getType_color()));
            } else {
                viewTrainHolder.tv_alerts_new_enter.setVisibility(View.GONE);
            }
            viewTrainHolder.tv_username1.setText(trainBean.getNick_name());
            GlideImageUtil.getInstance().glideCircleLoadImage(mContext, trainBean.getUser_img(), viewTrainHolder.im_userico1, 5, R.drawable.error_heard);
            // The avatar opens the user's page only when there is a user id. Otherwise the
            // listener is cleared, so a recycled holder does not keep the previous row's click
            // target.
            if(!TextUtils.isEmpty(trainBean.getUser_id())) {
                viewTrainHolder.im_userico1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MinemypageActivity.show((Activity) mContext, 2, trainBean.getUser_id());
                    }
                });
            } else {
                viewTrainHolder.im_userico1.setOnClickListener(null);
            }
            // Pattern "2" is the ticket layout: it hides the left cost block, labels the dealer
            // field "门票:", lists the other dealers and uses the second player-count view.
            // getPattern must not be null here.
            if (trainBean.getPattern().equals("2")) {
                viewTrainHolder.tv_other_dealer.setVisibility(View.VISIBLE);
                viewTrainHolder.ll_left.setVisibility(View.GONE);
                viewTrainHolder.tv_train_dealer.setText("门票:");
                // The dealer list starts from other_text, adds each dealer with a trailing "、",
                // and then cuts the last character. For example text "X:" with dealers a and b
                // builds "X:a、b、" and then "X:a、b".
                String tv_suffer_name=trainBean.getOther_text();
                if (trainBean.getOther_dealer() != null && trainBean.getOther_dealer().size() > 0) {
                    for (int i = 0; i < trainBean.getOther_dealer().size(); i++) {
                        tv_suffer_name += trainBean.getOther_dealer().get(i) + "、";
                    }
                    tv_suffer_name = tv_suffer_name.substring(0, tv_suffer_name.length() - 1);
                    viewTrainHolder.tv_other_dealer.setText(tv_suffer_name);
                }
                viewTrainHolder.tv_player_num2.setVisibility(View.VISIBLE);
                viewTrainHolder.tv_player_num.setVisibility(View.GONE);
                viewTrainHolder.tv_player_num2.setText(trainBean.getInteract_player());
            } else {
                // Any other pattern shows the cost values, the relative time, the dealer count
                // text and the first player-count view.
                viewTrainHolder.tv_other_dealer.setVisibility(View.GONE);
                viewTrainHolder.ll_left.setVisibility(View.VISIBLE);
                // When zk is numerically below c, the discount block shows the original c in tv_zk
                // and tv_c shows zk. For example c "10" and zk "8" show 10 in the discount block
                // and 8 in tv_c.
                if (trainBean.getPlayer_cost() != null) {
                    viewTrainHolder.tv_z.setText(trainBean.getPlayer_cost().getZ());
                    viewTrainHolder.tv_c.setText(trainBean.getPlayer_cost().getC());
                    viewTrainHolder.tv_r.setText(trainBean.getPlayer_cost().getR());
                    viewTrainHolder.rl_zk.setVisibility(View.GONE);
                    if (StrUtil.toDouble(trainBean.getPlayer_cost().getZk()) < StrUtil.toDouble(trainBean.getPlayer_cost().getC())) {
                        viewTrainHolder.rl_zk.setVisibility(View.VISIBLE);
                        viewTrainHolder.tv_zk.setText(trainBean.getPlayer_cost().getC());
                        viewTrainHolder.tv_c.setText(trainBean.getPlayer_cost().getZk());
                    }
                }
                // The time source is the last comment's create_time, a number multiplied by 1000
                // and so treated as seconds, when present. Otherwise it is the row's own
                // create_time converted from "yyyy-MM-dd HH:mm:ss". With neither, the old text
                // stays.
                if (trainBean.getLast_comment() != null && !TextUtils.isEmpty(trainBean.getLast_comment().getCreate_time())) {
                    viewTrainHolder.tv_train_time.setText(Tools.CountTime(Long.parseLong(trainBean.getLast_comment().getCreate_time())*1000));
                } else if (!TextUtils.isEmpty(trainBean.getCreate_time())){
                    String timeStamp = Tools.date2TimeStamp(trainBean.getCreate_time(), "yyyy-MM-dd HH:mm:ss");
                    viewTrainHolder.tv_train_time.setText(Tools.CountTime(Long.parseLong(timeStamp)*1000));
                }
                // dealer_num only decides whether to update the label; the shown text comes from
                // dealer_num_text.
                if (!TextUtils.isEmpty(trainBean.getDealer_num())) {
                    viewTrainHolder.tv_train_dealer.setText(trainBean.getDealer_num_text());
                }
                viewTrainHolder.tv_player_num.setVisibility(View.VISIBLE);
                viewTrainHolder.tv_player_num2.setVisibility(View.GONE);
                viewTrainHolder.tv_player_num.setText(trainBean.getInteract_player());
            }
            // The join rate is shown with a percent sign. Exactly "100" fills the primary
            // progress. Any other value goes to the secondary progress, e.g. "45" sets secondary
            // progress 45 and the text "45%".
            if(!TextUtils.isEmpty(trainBean.getJoin_lv())){
                viewTrainHolder.tv_player_join_num.setText(trainBean.getJoin_lv()+"%");
                if(trainBean.getJoin_lv().equals("100")){
                    viewTrainHolder.progressbar_updown.setProgress(StrUtil.toInt(trainBean.getJoin_lv()));
                }else{
                    viewTrainHolder.progressbar_updown.setSecondaryProgress(StrUtil.toInt(trainBean.getJoin_lv()));
                }
            }
            // This and the lines below still sit inside the try that began at the parse.
            viewTrainHolder.iv_quan_icon.setVisibility(trainBean.getIs_exit_coupon()==1?View.VISIBLE:View.GONE);
                viewTrainHolder.vipMemberView.setData(trainBean.getMgr_super());
                // Join type "3" clears the strike-through on tv_c. Other types strike it through
                // only when the super-member free field is set, and clear it otherwise.
                if (trainBean.getJoin_type().equals("3")){
                    viewTrainHolder.img_vip_consume.setVisibility(View.GONE);
                    viewTrainHolder.tv_c.getPaint().setFlags(0);
                }else{
                    VipConsumeBean vip_user = trainBean.getMgr_user_member();
                    if (trainBean.getMgr_super()!=null&&trainBean.getMgr_super().free!=null){
                        viewTrainHolder.tv_c.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }else{
                        viewTrainHolder.tv_c.getPaint().setFlags(0);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // A fresh listener is set on the whole row on every bind. It captures bean and position,
        // so after the list changes without a rebind, position may point at a different JSON
        // entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only goes on when isValidClick returns true. Otherwise it returns
                // at once.
                if (!Tools.isValidClick()) {
            return;
        }
                // The row's JSON is parsed again at click time instead of reusing the bound bean.
                // Any exception, parse or cast, is caught at the end, so the click does nothing.
                try {
                 ObjectMapper   mapper=new ObjectMapper();
                    Logger.i("-----position------>"+bean.popups_type);
                    // Train click: a logged-out user is sent to login first. After login, two
                    // events are posted on the UI thread, a LuckDrawEventBean(4,"1") and an empty
                    // ProDialogBean, and no page opens. A logged-in user gets the forum web page.
                    if (bean.popups_type==TRAIN_REL){
//                        直接点击
                        if (!PersonSharePreference.isLogInState(mContext)) {
                            // The Activity casts here and in every branch require the adapter's
                            // Context to be an Activity.
                            LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
                                @Override
                                public void success() {
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Both posts run through runOnUiThread, so the default
                                            // EventBus receives them on the activity's main
                                            // thread.
                                            EventBus.getDefault().post(new LuckDrawEventBean(4,"1"));
                                            EventBus.getDefault().post(new ProDialogBean());
                                        }
                                    });
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        } else {
                            // The forum page gets the stored forum H5 URL, the train id, the
                            // literal "1" and the logged-in user id.
                            TrainListBean.traonListBean trainBean = mapper.readValue(jsonArray.optString(position), TrainListBean.traonListBean.class);

                            // Logged-in path only: the forum intro page of the web view activity
                            // opens for this train.
                            MyWebViewForumActivity.show((Activity) mContext,PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_intro,"","", trainBean.getId(), "1",PersonSharePreference.getUserLogInId());
                        }
                    }else if(bean.popups_type==NOTE_REL) {
                        // Note click: the detail opens directly when the item is super-member free
                        // or the stored preference "vip_member_show" is 1. Otherwise the member
                        // payment flow runs first, and the detail opens from its success callback.
                        final CircleIntelligenceMsgBean  mMsgBean = mapper.readValue(jsonArray.optString(position), CircleIntelligenceMsgBean.class);
                        if (mMsgBean!=null){
                            //  未登录
                            if (!PersonSharePreference.isLogInState(mContext)) {
                                LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
                                    @Override
                                    public void success() {
                                        EventBus.getDefault().post(new ProDialogBean());
                                        // After login the same free-or-pay decision runs as for a
                                        // logged-in user, and an empty ProDialogBean event is
                                        // posted first.
                                        if ((mMsgBean.getMgr_super()!=null&&mMsgBean.getMgr_super().free!=null)||PersonSharePreference.getIntmes("vip_member_show") == 1) {
                                            IntelligenceDetailActivity3.show((Activity) mContext, mMsgBean.getId());
                                        } else {
                                            // Payment parameters are built from the author id,
                                            // item id and price, then completed from the
                                            // super-member data.
                                            MemberPayParamsModel params = new MemberPayParamsModel.Builder(mMsgBean.getUser_id(),mMsgBean.getId(),mMsgBean.getPrice())
                                                    .buildParamsBySuperMember(mMsgBean.getMgr_super());
                                            Tools.clickVipMember((Activity) mContext,params, new MemberClickDialog.PayBackListener() {
                                                @Override
                                                public void success() {
                                                    IntelligenceDetailActivity3.show((Activity) mContext, mMsgBean.getId());
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onFail() {

                                    }
                                });
                            } else {
                                // Logged-in path of the same rule as the login callback above,
                                // without the event post.
                                if ((mMsgBean.getMgr_super()!=null&&mMsgBean.getMgr_super().free!=null)||PersonSharePreference.getIntmes("vip_member_show") == 1) {
                                    IntelligenceDetailActivity3.show((Activity) mContext, mMsgBean.getId());
                                } else {
                                    MemberPayParamsModel params = new MemberPayParamsModel.Builder(mMsgBean.getUser_id(),mMsgBean.getId(),mMsgBean.getPrice())
                                            .buildParamsBySuperMember(mMsgBean.getMgr_super());
                                    Tools.clickVipMember((Activity) mContext,params,new MemberClickDialog.PayBackListener() {
                                        @Override
                                        public void success() {
                                            IntelligenceDetailActivity3.show((Activity) mContext, mMsgBean.getId());
                                        }
                                    });
                                }
                            }
                        }
                    }else if (bean.popups_type==KX_REL){
                        // Flash-news click opens the intelligence detail with the flag true and
                        // does no login check.
                        CircleIntelligenceMsgBean dataBean = mapper.readValue(jsonArray.optString(position), CircleIntelligenceMsgBean.class);
                           if (dataBean!=null) {
                                IntelligenceDetailActivity.show((Activity) mContext, dataBean.getId(), true);
                            }
                    }else if (bean.popups_type==FINANCE_REL){
//                        点击进入智库
                        final VipListBean.DataBean dataBean = mapper.readValue(jsonArray.optString(position), VipListBean.DataBean.class);

                        // Expert click: after login it posts an empty ProDialogBean event and
                        // opens the expert detail. A logged-in user goes straight to the detail. A
                        // null bean opens nothing.
                        if (!PersonSharePreference.isLogInState(mContext)) {
                            LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
                                @Override
                                public void success() {
                                    if (dataBean != null) {
                                        EventBus.getDefault().post( new ProDialogBean());
                                        RDMarketsVipDetailsActivity.show((Activity) mContext, dataBean.getId(), false);
                                    }
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        } else {
                            if (dataBean != null) {
                                RDMarketsVipDetailsActivity.show((Activity) mContext, dataBean.getId(), false);
                            }
                        }
                    }else if (bean.popups_type==COUPON_REL){
                        // 未登录
                        if (!PersonSharePreference.isLogInState(mContext)) {
                            // Coupon click: once logged in, an already-claimed coupon (is_ling 1)
                            // opens the coupon list. Otherwise getCoupon claims it using the list
                            // item's id.
                            LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
                                @Override
                                public void success() {
                                    if (bean.is_ling==1){
                                        AccountCouponActivity.show((Activity) mContext);
                                    }else{
                                        getCoupon(bean.id);
                                    }

                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }else{
                            // Same choice as the login callback, for a user who is already logged
                            // in.
                            if (bean.is_ling==1){
                                AccountCouponActivity.show((Activity) mContext);
                            }else{
                                getCoupon(bean.id);
                            }

                        }
                    }else if(bean.popups_type==BOX_REL){
//            竞猜盒子
                        MyMarketBean.BoxBean ticketBean = mapper.readValue(jsonArray.optString(position), MyMarketBean.BoxBean.class);
                    // Box click: logging in from here only posts an empty ProDialogBean event; the
                    // user must tap again to open the box.
                    if (!PersonSharePreference.isLogInState(mContext)) {
                        LoginActivity.show((Activity) mContext,new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                // No box screen opens from this callback.
                                EventBus.getDefault().post( new ProDialogBean());
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    } else {
                        // Box types "4" with pre_box_status "1" go to the second send step.
                        // getPre_box_status is read only when the first two tests pass. Every
                        // other box goes through BoxItemClickListener.
                        if (!TextUtils.isEmpty(ticketBean.getBox_types())&&ticketBean.getBox_types().equals("4")&&ticketBean.getPre_box_status().equals("1")) {
                            // The page number passed on is ceil(position * 0.1), so positions 1 to
                            // 10 give 1, position 12 gives 2 and position 0 gives 0. Money is
                            // converted with StrUtil.toInt.
                            SendMesBoxStep2Activity.show((Activity) mContext, (int) Math.ceil(position*0.1), ticketBean.getMatch_id(), ticketBean.getBox_id(),StrUtil.toInt(ticketBean.getMoney()), ticketBean.getBox_type(),1);
                        } else {
                            // The same derived page number from the row position goes to the
                            // listener, which then runs checkItem.
                            BoxItemClickListener item = new BoxItemClickListener(ticketBean, (int) Math.ceil(position*0.1), (Activity) mContext);
                            item.checkItem();
                        }
                    }
                    }
                } catch (Exception e1) {
                    // Click failures are only printed; the user sees no message.
                    e1.printStackTrace();

                }
            }
        });

    }
    //setData
    public void setDataForView(ViewFinaceHolder holder, String default_price,String price2,String num2,String type, final String id,String expert_name,boolean isMustLoad){
        default_price=TextUtils.isEmpty(default_price)?"0":default_price;
        holder.tv_default_price.setText(default_price);
        // The default price always reads as per single period, whatever the block counts are.
        holder.tv_default_qishu.setText("/" + "期");
        holder.tv_price_dw.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(price2)) {
            holder.tv_block_num1.setVisibility(View.VISIBLE);
            holder.tv_price1.setText(price2);
            // A count of "1" gives "/期", and e.g. "6" gives "/6期".
            if (num2.equals("1")) {
                holder.tv_block_num1.setText("/期");
            } else {
                holder.tv_block_num1.setText("/" + num2 + "期");
            }
        } else {
            holder.tv_price1.setText("无");
            holder.tv_block_num1.setVisibility(View.GONE);
        }
    }
    //setData
    public void setDataForView(ViewFinaceHolder holder, String default_price,VipListBean.DataBean.blockpriceBean blockprice,String type, final String id,String expert_name,boolean isMustLoad){
        // With a null block price nothing is written, so the views keep their earlier text.
        if (blockprice!=null){
            setDataForView(holder,default_price,blockprice.getPrice(),blockprice.getBlock_num(),type,id,expert_name,isMustLoad);
        }

    }

    /**
     * Hides the row picture, and for flash news also the match line.
     */
    private void hideImgView(ViewNoteHolder holder,int type) {
        holder.imgNews.setVisibility(View.GONE);
        hideMatchName(holder,type);
    }

    /**
     * Acts only for KX_REL; a normal note keeps its match line.
     */
    private void hideMatchName(ViewNoteHolder holder, int type) {
         if (type==KX_REL){
            holder.tvMatchName.setVisibility(View.GONE);
        }
    }

    /**
     * Claims a coupon by POSTing type (current_type) and coupon_id to the index coupon endpoint.
     * On success it shows "领取成功", posts an empty ProDialogBean event and opens the coupon list. On
     * failure it shows the error message.
     */
    public void getCoupon(String coupon_id) {
        JSONObject jsonObject=new JSONObject();
        try{
            // A put failure is swallowed, so the request is still sent, possibly missing a field.
            jsonObject.put("type",current_type);
            jsonObject.put("coupon_id",coupon_id);
        }catch(Exception e){

        }
        // The request runs through VolleyTask; the callbacks cast mContext to Activity for tips
        // and navigation.
        new VolleyTask(mContext, AppIntefaceUrlConfig.INDEX_COUPON).initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String result) {
                Tips.showTips((Activity)mContext,"领取成功");
                EventBus.getDefault().post(new ProDialogBean());
                AccountCouponActivity.show((Activity)mContext);
            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
                Tips.showTips((Activity)mContext,e.getMessage());
                // A failure with msg_code "9005" also posts the event and opens the coupon list,
                // the same follow-up as success.
                if (e.getMsg_code()!=null&&e.getMsg_code().equals("9005")){
                    EventBus.getDefault().post(new ProDialogBean());
                    AccountCouponActivity.show((Activity)mContext);
                }
            }
        });
    }

    /**
     * Returns the row's popups_type as the view type when it is one of the six kinds. A base type
     * of 1000 or more is returned unchanged, and so is an unknown kind, which onCreateView does
     * not handle.
     */
    @Override
    public int getItemViewType(int position) {
        int count=super.getItemViewType(position);
        // types of 1000 and above are left to the base adapter
        if (count < 1000) {
            // mBeans and the position must line up with the list handed to the constructor.
            ProDialogBean.DialogContent contentBean = mBeans.get(position);
            if (contentBean.popups_type  == BOX_REL) {
                return BOX_REL;
            }else if (contentBean.popups_type  == COUPON_REL) {
                return COUPON_REL;
            }else if (contentBean.popups_type  == FINANCE_REL) {
                return FINANCE_REL;
            }else if (contentBean.popups_type  == NOTE_REL) {
                return NOTE_REL;
            }else if (contentBean.popups_type  == TRAIN_REL) {
                return TRAIN_REL;
            }else if (contentBean.popups_type  == KX_REL) {
                return KX_REL;
            }
        }
        return count;
    }

    /**
     * Coupon row views: amount, title, days left, action text, label and the money unit view.
     */
    class ViewCouponHolder extends RecyclerView.ViewHolder {
        private TextView tvMoney;
        private TextView tvTitle;
        private TextView tvDay;
        private TextView tvMake;
        private TextView tvTk;
        private TextView tvMb;

        public ViewCouponHolder(View itemView) {
            super(itemView);
            tvMoney= (TextView) itemView.findViewById(R.id.tv_dialog_coupon_money);
            tvTitle= (TextView) itemView.findViewById(R.id.tv_dialog_coupon_title);
            tvDay= (TextView) itemView.findViewById(R.id.tv_dialog_coupon_day);
            tvMake= (TextView) itemView.findViewById(R.id.tv_dialog_coupon_make);
            tvTk= (TextView) itemView.findViewById(R.id.tv_dialog_coupon_tk);
            tvMb= (TextView) itemView.findViewById(R.id.tv_dialog_coupon_mb);
        }

    }

    /**
     * Minimal holder with no views of its own.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Expert row views. Price fields are written by onBindData and by setDataForView, and several
     * views here are looked up but never written by this adapter.
     */
    class ViewFinaceHolder extends RecyclerView.ViewHolder {
        VipConsumeImageView img_vip_consume;
        ImageView im_expert_img;
        ImageView im_status;
        TextView tv_expert_director;
        TextView tv_type;
        TextView tv_price1_title;
        TextView tv_replyrate;
        TextView tv_reply_desc;
        private TextView tv_default_price;
        private TextView tv_default_qishu;
        private TextView tv_price_dw;
        private TextView tv_price1;
        private TextView tv_block_num1;
        private TextView tv_vip_new;
        private ImageView iv_quan_icon;
        private VipMemberView vipMemberView;

        public ViewFinaceHolder(View itemView) {
            super(itemView);
            img_vip_consume = (VipConsumeImageView) itemView.findViewById(R.id.img_vip_consume);
            im_expert_img=(ImageView)itemView.findViewById(R.id.im_expert_img);
            im_status=(ImageView)itemView.findViewById(R.id.im_status);
            tv_expert_director= (TextView) itemView.findViewById(R.id.tv_expert_director);
            tv_type= (TextView) itemView.findViewById(R.id.tv_type);
            tv_price1_title= (TextView) itemView.findViewById(R.id.tv_price1_title);
            tv_replyrate = (TextView) itemView.findViewById(R.id.tv_replyrate);
            tv_reply_desc = (TextView) itemView.findViewById(R.id.tv_reply_desc);

            tv_default_price = (TextView) itemView.findViewById(R.id.tv_default_price);
            tv_default_qishu = (TextView) itemView.findViewById(R.id.tv_default_qishu);
            tv_price_dw = (TextView) itemView.findViewById(R.id.tv_price_dw);
            tv_price1 = (TextView) itemView.findViewById(R.id.tv_price1);
            tv_block_num1 = (TextView) itemView.findViewById(R.id.tv_block_num1);
            im_status=(ImageView)itemView.findViewById(R.id.im_status);
            tv_vip_new= (TextView) itemView.findViewById(R.id.tv_vip_new);
            iv_quan_icon = (ImageView) itemView.findViewById(R.id.iv_quan_icon);
            vipMemberView = (VipMemberView) itemView.findViewById(R.id.vip_member);
        }

    }
    /**
     * Guessing box row views; img_vip_consume is only hidden by onBindData.
     */
    class ViewBoxHolder extends RecyclerView.ViewHolder {
        private VipConsumeImageView img_vip_consume;
        private ImageView im_userico1;

        private TextView tv_league_name;
        private TextView tv_jc_weekday;
        private TextView tv_jc_date;
        private TextView tv_match_time;
        private TextView tv_team_name;
        private TextView tv_tuiguanyu;
        private TextView tv_keyword;
        private TextView tv_recommend_price;

        private TextView tv_no_reason_2;
        private TextView tv_double_choose_2;
        private TextView tv_good_luck_2;
        private TextView tv_no_refund;
        private ImageView iv_quan_icon;
        private VipMemberView vipMemberView;

        public ViewBoxHolder(View itemView) {
            super(itemView);
            img_vip_consume = (VipConsumeImageView) itemView.findViewById(R.id.img_vip_consume);
            im_userico1 = (ImageView) itemView.findViewById(R.id.im_userico1);
            tv_league_name = (TextView) itemView.findViewById(R.id.tv_league_name);
            tv_jc_weekday = (TextView) itemView.findViewById(R.id.tv_jc_weekday);
            tv_jc_date = (TextView) itemView.findViewById(R.id.tv_jc_date);
            tv_match_time = (TextView) itemView.findViewById(R.id.tv_match_time);
            tv_team_name = (TextView) itemView.findViewById(R.id.tv_team_name);
            tv_tuiguanyu = (TextView) itemView.findViewById(R.id.tv_tuiguanyu);
            tv_keyword = (TextView) itemView.findViewById(R.id.tv_keyword);
            tv_recommend_price = (TextView) itemView.findViewById(R.id.tv_recommend_price);

            tv_no_reason_2 = (TextView) itemView.findViewById(R.id.tv_no_reason_2);
            tv_double_choose_2 = (TextView) itemView.findViewById(R.id.tv_double_choose_2);
            tv_good_luck_2 = (TextView) itemView.findViewById(R.id.tv_good_luck_2);
            tv_no_refund = (TextView) itemView.findViewById(R.id.tv_no_refund);
            iv_quan_icon = (ImageView) itemView.findViewById(R.id.iv_quan_icon);
            vipMemberView = (VipMemberView) itemView.findViewById(R.id.vip_member);
        }

    }
    /**
     * Train row views. tv_c, rl_zk and tv_zk carry the discount swap, and progressbar_updown shows
     * the join rate.
     */
    class ViewTrainHolder extends RecyclerView.ViewHolder {
        VipConsumeImageView img_vip_consume;
        TextView tv_username1;
        ImageView im_userico1;
        LinearLayout ll_left;
        TextView tv_train_dealer;
        TextView tv_train_time;
        TextView tv_other_dealer;
        TextView tv_z;
        TextView tv_c;
        TextView tv_r;
        TextView tv_zk;
        RelativeLayout rl_zk;
        TextView tv_player_num;
        TextView tv_player_num2;
        TextView tv_player_join_num;
        LinearLayout ll_number;
        ProgressBar progressbar_updown;
        TextView tv_price;
        TextView tv_alerts_new_enter;
        ImageView iv_quan_icon;
        private VipMemberView vipMemberView;

        public ViewTrainHolder(View itemView) {
            super(itemView);
            img_vip_consume = (VipConsumeImageView) itemView.findViewById(R.id.img_vip_consume);
            tv_username1=(TextView)itemView.findViewById(R.id.tv_username1);
            im_userico1=(ImageView)itemView.findViewById(R.id.im_userico1);
            ll_left=(LinearLayout)itemView.findViewById(R.id.ll_left);
            // tv_train_dealer is looked up by the tv_train_suffer id.
            tv_train_dealer=(TextView)itemView.findViewById(R.id.tv_train_suffer);
            tv_train_time = (TextView) itemView.findViewById(R.id.tv_train_time);
            tv_other_dealer = (TextView) itemView.findViewById(R.id.tv_other_dealer);
            tv_z = (TextView) itemView.findViewById(R.id.tv_z);
            tv_c = (TextView) itemView.findViewById(R.id.tv_c);
            tv_r = (TextView) itemView.findViewById(R.id.tv_r);
            tv_zk = (TextView) itemView.findViewById(R.id.tv_zk);
            rl_zk = (RelativeLayout) itemView.findViewById(R.id.rl_zk);
            tv_player_num = (TextView) itemView.findViewById(R.id.tv_player_num);
            tv_player_num2 = (TextView) itemView.findViewById(R.id.tv_player_num2);
            tv_player_join_num = (TextView) itemView.findViewById(R.id.tv_player_join_num);
            ll_number = (LinearLayout) itemView.findViewById(R.id.ll_number);
            progressbar_updown = (ProgressBar) itemView.findViewById(R.id.progressbar_updown);

            // The price view is hidden once at creation, and onBindData never shows it again.
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_price.setVisibility(View.GONE);

            tv_alerts_new_enter=(TextView)itemView.findViewById(R.id.tv_alerts_new_enter);
            iv_quan_icon = (ImageView) itemView.findViewById(R.id.iv_quan_icon);
            vipMemberView = (VipMemberView) itemView.findViewById(R.id.vip_member);
        }

    }

    /**
     * Shared holder for note and flash-news rows, both inflated from pro_dialog_note_item.
     */
    class ViewNoteHolder extends RecyclerView.ViewHolder {
            public TextView tvTitle;
            public TextView tvNewsIsstart;
            public TextView tvPrice;
            public TextView tvName;
            public TextView tvMatchName;
            public TextView tvNewsNumber;
            public ImageView imgNews;
            public ImageView imgVideoNew;
            public ImageView imgPrice;
            public View llPay;
            public View viewLine;
            private RelativeLayout rlPrice;
             private TextView tv_cube_info_orgin;
        private RelativeLayout rl_pro_dialog_fee;
        private TextView tv_cube_info_one;
        VipConsumeImageView img_vip_consume;
        private VipMemberView vipMemberView;

        /**
         * Looks up every view once, when the holder is created, so binding only sets text, images
         * and visibility.
         */
        public ViewNoteHolder(View itemView) {
            super(itemView);
            img_vip_consume = (VipConsumeImageView) itemView.findViewById(R.id.img_vip_consume);
            tvTitle= (TextView) itemView.findViewById(R.id.tv_news_title);
            tvNewsIsstart= (TextView) itemView.findViewById(R.id.tv_news_isstart);
            tvPrice= (TextView) itemView.findViewById(R.id.tv_news_price);
            tvName=(TextView) itemView.findViewById(R.id.tv_news_time);
            tvMatchName=(TextView) itemView.findViewById(R.id.tv_news_score);
            tvNewsNumber= (TextView) itemView.findViewById(R.id.tv_news_numer);
            imgNews=(ImageView)itemView.findViewById(R.id.img_news);
            imgVideoNew=(ImageView)itemView.findViewById(R.id.img_video_new);
            imgPrice=(ImageView)itemView.findViewById(R.id.img_price);
            llPay=itemView.findViewById(R.id.ll_news_pay);
            viewLine=itemView.findViewById(R.id.view_line);
            rlPrice=(RelativeLayout)itemView.findViewById(R.id.rl_price);

            tv_cube_info_orgin=(TextView)itemView.findViewById(R.id.tv_cube_info_orgin);
            rl_pro_dialog_fee=(RelativeLayout)itemView.findViewById(R.id.rl_pro_dialog_fee);
            tv_cube_info_one=(TextView)itemView.findViewById(R.id.tv_cube_info_one);
            vipMemberView = (VipMemberView) itemView.findViewById(R.id.vip_member);

        }
    }
}
