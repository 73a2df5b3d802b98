/*
 * Shows one match with two rows of three choices, win, draw and loss, for plain and handicap odds,
 * and records which choices are picked. setData fills the labels and odds, creates a new selection
 * map and pre-selects the choices listed in the bean's options. Taps then toggle entries in that
 * map, and getOption turns it into arrays of result codes keyed by the bean's spf and rqspf
 * values. setData must run before any tap or getOption call, since both read the map it creates.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MatchMostBaseBean;
import com.braravex.zqmf.bean.YpOptionBean;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JingCaiCenterView extends LinearLayout {
    private LinearLayout ll_bg;
    private TextView tv_league_name, tv_match_name;
    private TextView tv_title_jc,tv_title_jcrq;
    private JingCaiItemView tv_jc_3, tv_jc_1, tv_jc_0;
    private JingCaiItemView tv_jcrq_3, tv_jcrq_1, tv_jcrq_0;
    private TabsViewOnClickLinstener mListener;
    /**
     * Selection state keyed by row prefix plus result code, such as "jc3" or "jc_rang0", where 3,
     * 1 and 0 match the win, draw and loss items. setData puts all six keys, so later toggles can
     * read them directly.
     */
    Map<String, Boolean> mapFlag;
    private static String JcKey = "jc";
    private static String JcRqKey = "jc_rang";
    private  YpOptionBean ypOptionBean;
    private Context mContext;
    public interface TabsViewOnClickLinstener {
        void onClick(int itemNO);
    }

    public JingCaiCenterView(Context context) {
        super(context);
        mContext=context;
        initview();
    }

    public JingCaiCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initview();
    }



    private void initview() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.yp_save_cart_layout, this,true);
        ll_bg = (LinearLayout) inflate.findViewById(R.id.ll_bg);
        tv_league_name=(TextView) inflate.findViewById(R.id.tv_league_name) ;
        tv_match_name=(TextView) inflate.findViewById(R.id.tv_match_name) ;
        tv_title_jc = (TextView) inflate.findViewById(R.id.tv_title_jc);
        tv_title_jcrq = (TextView) inflate.findViewById(R.id.tv_title_jcrq);
        tv_jc_3 = (JingCaiItemView) inflate.findViewById(R.id.tv_jc_3);
        tv_jc_1 = (JingCaiItemView) inflate.findViewById(R.id.tv_jc_1);
        tv_jc_0 = (JingCaiItemView) inflate.findViewById(R.id.tv_jc_0);
        tv_jcrq_3 = (JingCaiItemView) inflate.findViewById(R.id.tv_jcrq_3);
        tv_jcrq_1 = (JingCaiItemView) inflate.findViewById(R.id.tv_jcrq_1);
        tv_jcrq_0 = (JingCaiItemView) inflate.findViewById(R.id.tv_jcrq_0);

        // Each item gets its own listener instance, but all of them use the same switch, which
        // maps the view id to its map key.
        tv_jc_3.setOnClickListener(new MyJCItemClieck());
        tv_jc_1.setOnClickListener(new MyJCItemClieck());
        tv_jc_0.setOnClickListener(new MyJCItemClieck());
        tv_jcrq_3.setOnClickListener(new MyJCItemClieck());
        tv_jcrq_1.setOnClickListener(new MyJCItemClieck());
        tv_jcrq_0.setOnClickListener(new MyJCItemClieck());
    }
    public class MyJCItemClieck implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case  R.id.tv_jc_3:
                    setKeyDownSet((JingCaiItemView) v, JcKey+"3");
                    break;
                case  R.id.tv_jc_1:
                    setKeyDownSet((JingCaiItemView) v, JcKey+"1");
                    break;
                case  R.id.tv_jc_0:
                    setKeyDownSet((JingCaiItemView) v, JcKey+"0");
                    break;
                case  R.id.tv_jcrq_3:
                    setKeyDownSet((JingCaiItemView) v, JcRqKey+"3");
                    break;
                case  R.id.tv_jcrq_1:
                    setKeyDownSet((JingCaiItemView) v, JcRqKey+"1");
                    break;
                case  R.id.tv_jcrq_0:
                    setKeyDownSet((JingCaiItemView) v, JcRqKey+"0");
                    break;
            }
        }
    }

    /**
     * Replaces the selection map, so earlier selections are dropped. An odds array is used only
     * when it has exactly three entries, in win, draw, loss order; otherwise every item in that
     * row gets "-" as its value. Any exception while filling is caught and printed, and the fields
     * set before it keep their values.
     */
    public void setData(YpOptionBean ypOptionBeans){
        Logger.i("info","===="+ypOptionBeans.toString());
        this.ypOptionBean = ypOptionBeans;
        mapFlag = new HashMap<>();
        try{
            MatchMostBaseBean match = ypOptionBeans.getMatch();
            if (match!=null){
                tv_league_name.setText(match.getLeague_name());
                tv_match_name.setText(match.getHome_name()+"\t\tVS\t\t"+match.getAway_name());
            }

            tv_title_jc.setText(ypOptionBeans.getSpf_txt());
            tv_title_jcrq.setText(ypOptionBeans.getRqspf_txt());
            String[] jc_spf = ypOptionBeans.getJc_spf();
            String[] jc_rqspf = ypOptionBeans.getJc_rqspf();
            if (jc_spf!=null&&jc_spf.length==3){
                tv_jc_3.setData("胜",jc_spf[0]);
                tv_jc_1.setData("平",jc_spf[1]);
                tv_jc_0.setData("负",jc_spf[2]);
            }else {
                tv_jc_3.setData("胜","-");
                tv_jc_1.setData("平","-");
                tv_jc_0.setData("负","-");
            }

            if (jc_rqspf!=null&&jc_rqspf.length==3){

                tv_jcrq_3.setData("胜",jc_rqspf[0]);
                tv_jcrq_1.setData("平",jc_rqspf[1]);
                tv_jcrq_0.setData("负",jc_rqspf[2]);
            }else {
                tv_jcrq_3.setData("胜","-");
                tv_jcrq_1.setData("平","-");
                tv_jcrq_0.setData("负","-");
            }
            Map<String, String[]> options = ypOptionBeans.getOptions();// jc   jc_rang
            // The option arrays hold the codes "3", "1" and "0" as strings; each one present
            // pre-selects its item.
            setjcViewFlage(JcKey, options.get("jc"));
            setjcrqViewFlage(JcRqKey, options.get("jc_rang"));

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Shows a prompt and returns null when setData has not run or nothing is selected. Otherwise
     * it maps getSpf() to the selected plain-row codes and getRqspf() to the handicap-row codes,
     * and a row with no selection gets an empty array. Example: jc3, jc0 and jc_rang1 selected
     * give {spf: [3, 0], rqspf: [1]}, with each array's order following HashMap iteration rather
     * than 3-1-0. If both getters return the same key, the handicap array replaces the plain one.
     */
    public Map<Integer,Integer[]> getOption(){
        if (mapFlag==null){
            Tips.showTips((Activity)mContext, "请选择指数！");
            return null;
        }

        if (!mapFlag.containsValue(true)){
            Tips.showTips((Activity)mContext,"请选择指数！");
            return null;
        }
        List<Integer> intJc=new ArrayList<>();
        List<Integer> intJcrq=new ArrayList<>();
        Set<String> keys = mapFlag.keySet();
        for (String key:keys){
            if (mapFlag.get(key)){
                if ((JcKey+"3").equals(key)){intJc.add(3); continue;}
                if ((JcKey+"1").equals(key)){intJc.add(1); continue;}
                if ((JcKey+"0").equals(key)){intJc.add(0); continue;}

                if ((JcRqKey+"3").equals(key)){intJcrq.add(3); continue;}
                if ((JcRqKey+"1").equals(key)){intJcrq.add(1); continue;}
                if ((JcRqKey+"0").equals(key)){intJcrq.add(0); continue;}
            }
        }
        Map<Integer,Integer[]> map=new HashMap<>();
        map.put(ypOptionBean.getSpf(),intJc.toArray(new Integer[intJc.size()]));
        map.put(ypOptionBean.getRqspf(),intJcrq.toArray(new Integer[intJcrq.size()]));
        return map;
    }




    /**
     * Taps on items whose getTag2Data is "-" are ignored, so missing odds can't be selected.
     * Otherwise the item's flag and its map entry are flipped together, which keeps the view and
     * the map in step.
     */
    private void setKeyDownSet(JingCaiItemView viewflag, String key) {
        if ("-".equals(viewflag.getTag2Data()))return;
        viewflag.setViewflag(!mapFlag.get(key));
        mapFlag.put(key, !mapFlag.get(key));
    }

    /**
     * First clears the three plain-row items and their map entries, then sets each one whose code
     * appears in jcDatas. Unknown codes are skipped, and a repeated code just sets the same entry
     * again.
     */
    private void setjcViewFlage(String keyOption, String[] jcDatas) {
        tv_jc_3.setViewflag(false);
        tv_jc_1.setViewflag(false);
        tv_jc_0.setViewflag(false);
        mapFlag.put(keyOption + "3", false);
        mapFlag.put(keyOption + "1", false);
        mapFlag.put(keyOption + "0", false);

        for (int i = 0; i < jcDatas.length; i++) {
            if ("3".equals(jcDatas[i])) {
                mapFlag.put(keyOption + "3", true);
                tv_jc_3.setViewflag(true);
                continue;
            }
            if ("1".equals(jcDatas[i])) {
                tv_jc_1.setViewflag(true);
                mapFlag.put(keyOption + "1", true);
                continue;
            }
            if ("0".equals(jcDatas[i])) {
                mapFlag.put(keyOption + "0", true);
                tv_jc_0.setViewflag(true);
                continue;
            }
        }

    }
    /**
     * Works like setjcViewFlage, but on the handicap-row items.
     */
    private void setjcrqViewFlage(String keyOption, String[] jcrqDatas) {
        tv_jcrq_3.setViewflag(false);
        tv_jcrq_1.setViewflag(false);
        tv_jcrq_0.setViewflag(false);
        mapFlag.put(keyOption + "3", false);
        mapFlag.put(keyOption + "1", false);
        mapFlag.put(keyOption + "0", false);

        for (int i = 0; i < jcrqDatas.length; i++) {
            if ("3".equals(jcrqDatas[i])) {
                mapFlag.put(keyOption + "3", true);
                tv_jcrq_3.setViewflag(true);
                continue;
            }
            if ("1".equals(jcrqDatas[i])) {
                mapFlag.put(keyOption + "1", true);
                tv_jcrq_1.setViewflag(true);
                continue;
            }
            if ("0".equals(jcrqDatas[i])) {
                mapFlag.put(keyOption + "0", true);
                tv_jcrq_0.setViewflag(true);
                continue;
            }
        }
    }
    public void setTabsOnClickLinstener(TabsViewOnClickLinstener Linstener){
        mListener=Linstener;
    }


}
