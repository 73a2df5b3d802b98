/*
 * Shows an expert's VIP price block (a per-period default price plus an optional bundle price for
 * a number of periods) and, when asked, runs a three-step purchase flow against the server.
 * setDataForView fills the labels and may call getVipreservation, which POSTs to VIP_ROUNDSHOW and
 * opens a dialog listing the bundle prices. A button there calls confimbuy (VIP_CONFIRMBUY), whose
 * reply opens a confirmation dialog whose button calls buyRound (VIP_BUYROUND) to finish. The
 * steps share three fields: the chosen price row (pricebean), one click timestamp used by every
 * button (last_time), and the dialog currently open (dialogs). Every request and dialog casts the
 * stored context to Activity, so the view must be created with an Activity or a ClassCastException
 * is thrown.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.ModifyPhoneActivity;
import com.braravex.zqmf.activity.score.adapter.VipShoopAdapter;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.activity.score.bean.VipReservationBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONObject;

public class ProductVipView extends LinearLayout {

    private TextView tv_default_price;
    private TextView tv_default_qishu;
    private TextView tv_price1;
    /**
     * Made visible on every setDataForView call, whatever the data.
     */
    private TextView tv_price_dw;//单位价格*
    private TextView tv_block_num1;
    /**
     * Time of the last tap on any dialog button, shared by all buttons in every step. Each tap
     * compares the current time with it through Tools.LongSpace and sets it to now whether or not
     * the tap is accepted, so repeated quick taps keep pushing the accepted moment further away.
     */
    private long last_time=0;
    //防重复点击

    private Context context;
    /**
     * Replaced by each step that opens a dialog; click listeners read this field when tapped, so
     * they dismiss whichever dialog it refers to at that moment.
     */
    private MyShoopdailog dialogs;
    private Button ensure_btn1;//确定按钮
    private Button ensure_btn;//预定按钮
    private Button ensurenex_btn;//下期预定
    private ImageView close_1x;//关闭按钮
    private ImageView right_colse_img;//关闭按钮
    /**
     * Price row the user tapped in the bundle list; null means no choice, and the buttons then use
     * the first row. It is cleared after it is sent and when the list dialog is closed, so a later
     * dialog starts with no choice.
     */
    private VipReservationBean.DataBean.Blockprice pricebean;

    public ProductVipView(Context context) {
        super(context);
        this.context = context;
        initview();
    }

    public ProductVipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initview();
    }

    /**
     * Inflating with attachToRoot true adds the layout as children of this view and returns this
     * view, so the lookups below find the child labels.
     */
    private void initview() {
        // 加载布局结构，并赋值给相关组件
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.personal_home_vip_order, this, true);
        tv_default_price = (TextView) view.findViewById(R.id.tv_default_price);
        tv_default_qishu = (TextView) view.findViewById(R.id.tv_default_qishu);
        tv_price_dw=(TextView) view.findViewById(R.id.tv_price_dw);
        tv_price1=(TextView) view.findViewById(R.id.tv_price1);
        tv_block_num1=(TextView) view.findViewById(R.id.tv_block_num1);

    }
    /**
     * Status selects the flow when byshow is true: 1, 3 or 5 opens the reserve-next-period dialog
     * (type 1), 2 opens the buy dialog (type 2), 4 or 6 only shows a stopped-sale tip, and any
     * other value does nothing. Status, and Block_num1 when Price1 is non-empty, must be non-null
     * or equals throws.
     */
    public void setDataForView(String Default_price, String Price1, String Block_num1,String Status,final String expert_id,final String Expert_name,boolean byshow) {
        // An empty or null default price is displayed as "0" rather than left blank.
        if (TextUtils.isEmpty(Default_price)){
            Default_price="0";
        }
        tv_default_price.setText(Default_price);
        tv_default_qishu.setText("/期");
        tv_price_dw.setVisibility(VISIBLE);


        // Without a bundle price the bundle label reads "无" and the period-count suffix is hidden.
        if(!TextUtils.isEmpty(Price1)){
            tv_block_num1.setVisibility(VISIBLE);
            tv_price1.setText(Price1);
            // A count of "1" gives "/期"; any other count is shown in the suffix, so Block_num1 "3"
            // gives "/3期".
            if (Block_num1.equals("1")){
                tv_block_num1.setText("/期");
            }else {
                tv_block_num1.setText("/"+Block_num1+"期");
            }
        }else {
            tv_price1.setText("无");
            tv_block_num1.setVisibility(GONE);
        }
        if (byshow) {
            if (Status.equals("1") || Status.equals("3") || Status.equals("5")) {// 预约下期
                // No request is sent when expert_id is empty, so nothing appears for that status.
                if (!TextUtils.isEmpty(expert_id)) {
                    getVipreservation(expert_id, Expert_name,1);//预定
                }
            } else if (Status.equals("2")) {// 本期在售
                if (!TextUtils.isEmpty(expert_id)) {
                    getVipreservation(expert_id, Expert_name,2);//购买
                }
            } else if (Status.equals("4") || Status.equals("6")) {// 本期停售
                Tips.showTips("停售中");
            }
        }
        if(Status.equals("1")||Status.equals("3")||Status.equals("5")){//预约下期
        }else if(Status.equals("2")){//本期在售
        }else if(Status.equals("4")||Status.equals("6")){//本期停售
        }
    }


    //获取预购信息
    public void getVipreservation(final String expert_id, final String Expert_name,final int type) {

        // Sends the expert id and the logged-in user id; if a put fails, the exception is printed
        // and the request is still sent with whatever fields were added.
        JSONObject obj = new JSONObject();
        //用户选中的数据
        try {
            obj.put("expert_id", expert_id);
            obj.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask((Activity) context, AppIntefaceUrlConfig.VIP_ROUNDSHOW);
        task.initPOST(obj, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {

                    ObjectMapper mapper = new ObjectMapper();
                    final VipReservationBean vip_res_bean = mapper.readValue(data, VipReservationBean.class);
                    // Only code "9004" goes on to the dialog; any other code, and any parse
                    // failure caught below, ends with nothing shown to the user.
                    if (vip_res_bean.getMsg_code().equals("9004")) {
                        // An empty price list shows a tip instead of the dialog, which also keeps
                        // the fallback get(0) in the button handlers from running on an empty
                        // list.
                        if(vip_res_bean.getData().getBlockprice().size()>0) {
                            dialogs = new MyShoopdailog((Activity) context);
                            // The dialog layout is set before any findViewById on the dialog,
                            // since the list, labels and buttons below are looked up from it.
                            dialogs.showDialog(R.layout.recommended_vip3_dialog, 0, 0);
                            final VipShoopAdapter vipshoopadapter = new VipShoopAdapter((Activity) context);
                            ListView re_listview = (ListView) dialogs.findViewById(R.id.re_listview);
                            re_listview.setAdapter(vipshoopadapter);
                            vipshoopadapter.setList(vip_res_bean.getData().getBlockprice());

                            re_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> arg0, View arg1,
                                                        int position, long arg3) {
                                    // Reads from the same list given to the adapter, so the
                                    // position maps to the row the user sees; the adapter is told
                                    // the position so it can mark that row.
                                    pricebean = vip_res_bean.getData().getBlockprice().get(position);
                                    vipshoopadapter.setSelectedPosition(position);
                                }
                            });
                            TextView tv_name = (TextView) dialogs.findViewById(R.id.tv_name);
                            TextView tv_maney = (TextView) dialogs.findViewById(R.id.tv_maney);
                            TextView tv_phone = (TextView) dialogs.findViewById(R.id.tv_phone);
                            tv_name.setText("购买" + (Expert_name));
                            // An amount of exactly "0" is shown as "0.00"; other values appear as
                            // the server sent them.
                            if (vip_res_bean.getData().getAmount().equals("0")) {
                                tv_maney.setText("0.00");
                            } else {
                                tv_maney.setText(vip_res_bean.getData().getAmount());
                            }
                            tv_phone.setText(vip_res_bean.getData().getMobilephone());
                            // The buttons pass (type, status) to confimbuy: type 1 gives one
                            // button sending (1, 1); type 2 relabels that button to send (2, 1)
                            // and reveals a second button sending (1, 2).
                            if (type == 1) {
                                ensure_btn = (Button) dialogs.findViewById(R.id.ensure_btn);
                                ensure_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        // A tap is acted on only if Tools.LongSpace accepts the
                                        // gap since last_time; otherwise it only updates
                                        // last_time.
                                        if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                            last_time = System.currentTimeMillis();

                                            // An empty phone number sends no order and opens the
                                            // phone-editing screen instead; the dialog is still
                                            // dismissed below.
                                            if ((vip_res_bean.getData().getMobilephone()).equals("")) {
                                                ModifyPhoneActivity.show((Activity) context, vip_res_bean.getData().getMobilephone());
                                            } else {
                                                if (pricebean != null) {
                                                    confimbuy(expert_id, vip_res_bean.getData().getMobilephone(), pricebean.getId(), 1, 1);
                                                    // Cleared so the next dialog falls back to the first
                                                    // row unless the user picks again.
                                                    pricebean = null;
                                                } else {
                                                    confimbuy(expert_id, vip_res_bean.getData().getMobilephone(), vip_res_bean.getData().getBlockprice().get(0).getId(), 1, 1);
                                                }
                                            }
                                            // Runs in both branches, right after the request or
                                            // the phone screen is started.
                                            dialogs.dismiss();
                                        } else {
                                            last_time = System.currentTimeMillis();
                                        }
                                    }
                                });
                            } else if (type == 2) {
                                ensure_btn = (Button) dialogs.findViewById(R.id.ensure_btn);
                                ensure_btn.setText("立即加入");
                                ensure_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                            last_time = System.currentTimeMillis();

                                            if ((vip_res_bean.getData().getMobilephone()).equals("")) {
                                                ModifyPhoneActivity.show((Activity) context, vip_res_bean.getData().getMobilephone());
                                            } else {
                                                if (pricebean != null) {
                                                    confimbuy(expert_id, vip_res_bean.getData().getMobilephone(), pricebean.getId(), 2, 1);
                                                    pricebean = null;
                                                } else {
                                                    confimbuy(expert_id, vip_res_bean.getData().getMobilephone(), vip_res_bean.getData().getBlockprice().get(0).getId(), 2, 1);
                                                }
                                            }
                                            dialogs.dismiss();
                                        } else {
                                            last_time = System.currentTimeMillis();
                                        }
                                    }
                                });
                                // This button is only shown for the buy flow; it sends a
                                // next-period reservation, type 1 with status 2, for the same
                                // expert.
                                ensurenex_btn = (Button) dialogs.findViewById(R.id.ensurenex_btn);
                                ensurenex_btn.setVisibility(VISIBLE);
                                ensurenex_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                            last_time = System.currentTimeMillis();
                                            if ((vip_res_bean.getData().getMobilephone()).equals("")) {
                                                ModifyPhoneActivity.show((Activity) context, vip_res_bean.getData().getMobilephone());
                                            } else {
                                                if (pricebean != null) {
                                                    confimbuy(expert_id, vip_res_bean.getData().getMobilephone(), pricebean.getId(), 1, 2);
                                                    pricebean = null;
                                                } else {
                                                    confimbuy(expert_id, vip_res_bean.getData().getMobilephone(), vip_res_bean.getData().getBlockprice().get(0).getId(), 1, 2);
                                                }
                                            }
                                            dialogs.dismiss();
                                        } else {
                                            last_time = System.currentTimeMillis();
                                        }
                                    }
                                });

                            }
                            right_colse_img = (ImageView) dialogs.findViewById(R.id.right_colse_img);
                            right_colse_img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    // Closing without buying drops the picked row so it is not
                                    // reused by a later dialog.
                                    pricebean = null;
                                    dialogs.dismiss();
                                }
                            });
                            // Shown only after every label and listener has been set up.
                            dialogs.show();
                        }else {
                            Tips.showTips((Activity) context, "暂无购买");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // On a network or server failure the waiting indicator is hidden and the error
                // message is shown as a tip.
                Tips.hiddenWaitingTips((Activity) context);
                Tips.showTips((Activity) context, error.getMessage());
            }
        });
    }
    /**
     *@param @param  expert_id  专家id
     *@param @param  phone		电话号码
     *@param @param  block_price_id 场次价格id
     *@param @param  type 类型
     *@param @param  status 状态
     */
    private void confimbuy(final String expert_id, final String phone, final String block_price_id, final int type, final int status) {

        // Sends the user, expert, phone, chosen price row id, type and status to VIP_CONFIRMBUY; a
        // failed put is printed and the request still goes out.
        JSONObject obj = new JSONObject();
        //用户选中的数据
        try {
            obj.put("user_id", PersonSharePreference.getUserLogInId());
            obj.put("expert_id", expert_id);
            obj.put("phone", phone);
            obj.put("block_price_id", block_price_id);
            obj.put("type", type);
            obj.put("status", status);
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask((Activity) context, AppIntefaceUrlConfig.VIP_CONFIRMBUY);
        task.initPOST(obj, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {

                    ObjectMapper mapper = new ObjectMapper();
                    VipListBean bean = mapper.readValue(data, VipListBean.class);
                    // On code "9004" a confirmation dialog shows the server's message; other codes
                    // and parse errors show nothing.
                    if (bean.getMsg_code().equals("9004")) {
                        dialogs = new MyShoopdailog((Activity) context);
                        dialogs.showDialog(R.layout.recommended_vip2_dialog, 0, 0);
                        TextView prompt_text = (TextView) dialogs.findViewById(R.id.prompt_text);
                        prompt_text.setText(bean.getMsg());
                        ensure_btn1 = (Button) dialogs.findViewById(R.id.ensure_btn1);
                        // The confirm button keeps the type but sends status 1 to buyRound
                        // whatever status was passed here, so a (1, 2) next-period reservation
                        // reaches buyRound as (1, 1).
                        ensure_btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                // Uses the same shared last_time as the list dialog's buttons, so
                                // a tap right after confirming there may be ignored here.
                                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                    last_time = System.currentTimeMillis();
                                    if (type == 1) {
                                        buyRound(expert_id, phone, block_price_id, 1, 1);
                                    } else if (type == 2) {
                                        buyRound(expert_id, phone, block_price_id, 2, 1);
                                    }
                                    dialogs.dismiss();
                                } else {
                                    last_time = System.currentTimeMillis();
                                }
                            }
                        });
                        // Looks up the same close-icon id as the list dialog, this time in the
                        // confirmation layout.
                        close_1x = (ImageView) dialogs.findViewById(R.id.right_colse_img);
                        close_1x.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                dialogs.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.hiddenWaitingTips((Activity) context);
                Tips.showTips((Activity) context, error.getMessage());
            }
        });
    }

    /**
     *@param @param  expert_id  专家id
     *@param @param  phone		电话号码
     *@param @param  block_price_id 场次价格id
     *@param @param  type 类型
     *@param @param  status 状态
     */
    private void buyRound(final String expert_id, final String phone, final String block_price_id, final int type, final int status) {

        // Sends the same six fields as confimbuy to VIP_BUYROUND to place the order.
        JSONObject obj = new JSONObject();
        //用户选中的数据
        try {
            obj.put("user_id", PersonSharePreference.getUserLogInId());
            obj.put("expert_id", expert_id);
            obj.put("phone", phone);
            obj.put("block_price_id", block_price_id);
            obj.put("type", type);
            obj.put("status", status);
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask((Activity) context, AppIntefaceUrlConfig.VIP_BUYROUND);
        task.initPOST(obj, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {

                    ObjectMapper mapper = new ObjectMapper();
                    VipListBean bean = mapper.readValue(data, VipListBean.class);
                    // On code "9004" the tip depends on type: 1 reports a reservation and 2 a
                    // purchase; other codes show nothing.
                    if (bean.getMsg_code().equals("9004")) {
                        if (type == 1) {
                            //预约成功
                            Tips.showTips((Activity) context, "预订成功！");
                        } else if (type == 2) {
                            Tips.showTips((Activity) context, "购买成功！");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // Same failure handling as the earlier steps: hide the waiting indicator, then
                // show the error message.
                Tips.hiddenWaitingTips((Activity) context);
                Tips.showTips((Activity) context, error.getMessage());
            }
        });
    }
}
