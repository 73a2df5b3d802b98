/*
 * Binds rows for a list of followed users and lets the viewer follow or unfollow each one. getView
 * fills a row from its bean: name, fan and post counts, an unread-count badge, an optional link to
 * the user's recommendation page, a strip of status icons with set flags first, and the follow
 * button. Clicking that button calls FocusMatch, which posts the change. On a success response
 * FocusMatch updates the bean's is_guanzhu and calls notifyDataSetChanged, so the next getView
 * pass draws the button from the bean. setFocusState writes through the shared holder field, which
 * getView assigns for the row being bound before it calls setFocusState.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.CircleMyattenBean;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.NumberView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyattenAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Activity Myactivity;
    private ArrayList<CircleMyattenBean.Myatten> ListBeans;//列表
    /**
     * Shared across calls: getView points it at the current row's holder before setFocusState
     * reads it, so setFocusState acts on whichever row getView bound last.
     */
    ViewHolder holder = null;

    public MyattenAdapter(Activity atx) {
        inflater = LayoutInflater.from(atx);
        this.Myactivity = atx;
    }

    /**
     * Keeps the caller's list reference rather than a copy; a null list leaves the adapter with
     * zero rows.
     */
    public void setList(ArrayList<CircleMyattenBean.Myatten> listBeans) {
        ListBeans = listBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (ListBeans == null) {
            return 0;
        } else {
            return ListBeans.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return ListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Views are looked up once per inflated row and cached in its tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.recommended_markets_limit_item2, null);
            holder.im_userico = (ImageView) convertView.findViewById(R.id.im_userico);
            holder.ll_im_ovj = (LinearLayout) convertView.findViewById(R.id.ll_im_ovj);
            holder.tv_nick_name = (TextView) convertView.findViewById(R.id.tv_nick_name);
            holder.tv_fensi = (TextView) convertView.findViewById(R.id.tv_fensi);
            holder.rl_tade = (RelativeLayout) convertView.findViewById(R.id.rl_tade);
            holder.tv_tade = (TextView) convertView.findViewById(R.id.tv_tade);
            holder.tv_new_collect = (NumberView) convertView.findViewById(R.id.tv_new_collect);
            holder.tv_tiezi = (TextView) convertView.findViewById(R.id.tv_tiezi);
            holder.ll_gz = (TextView) convertView.findViewById(R.id.ll_gz);
            holder.ll_null = (RelativeLayout) convertView.findViewById(R.id.ll_null);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        final CircleMyattenBean.Myatten bean = ListBeans.get(position);

        // Listeners are set on every bind, not only on inflation, because a recycled row must open
        // the user of its current bean rather than the user it was created for.
        holder.ll_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalHomePageActivity.show(Myactivity, bean.getUser_id(), "", 0);
            }
        });

        holder.rl_tade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an is_expert value of exactly "1" opens the expert details page with the
                // expert id; empty, null or any other value falls back to the user's home page.
                if (!TextUtils.isEmpty(bean.getIs_expert()) && bean.getIs_expert().equals("1") ) {
                    RDMarketsVipDetailsActivity.show(Myactivity, bean.getExpert_id(), false);
                }else {
                    PersonalHomePageActivity.show(Myactivity, bean.getUser_id(), "", 0);
                }
            }
        });

        holder.tv_nick_name.setText(bean.getUserInfo().getUser_name());
        holder.tv_fensi.setText("粉丝：" + bean.getFansNum());
        holder.tv_tiezi.setText("帖子：" + bean.getPostNum());
        // The badge shows only when sum is not the literal "0"; otherwise sum is converted with
        // StrUtil.toInt, so "12" displays 12.
        if (!bean.getSum().equals("0")) {
            holder.tv_new_collect.setVisibility(View.VISIBLE);
            holder.tv_new_collect.setNumberView(StrUtil.toInt(bean.getSum()), true);
        } else {
            holder.tv_new_collect.setVisibility(View.GONE);
        }

        // The link row is visible only when open_market is "1". Null and every other value hide
        // it, and because each path sets the visibility, a recycled row never keeps its old state.
        if (bean.getUserInfo().getOpen_market()!=null) {
        	if (bean.getUserInfo().getOpen_market().equals("1")) {
				holder.rl_tade.setVisibility(View.VISIBLE);
                //如果是专家那么文字要改：比如：进入专业计划推荐页
                if (!TextUtils.isEmpty(bean.getIs_expert()) && bean.getIs_expert().equals("1")) {
                    // Expert rows build the label from the profession_plan string resource; all
                    // other rows use a fixed label.
                    holder.tv_tade.setText("进入"+ Myactivity.getResources().getString(R.string.profession_plan) + "推荐页");
                }else {
                    holder.tv_tade.setText("进入TA的个人推荐页");

                }
			}else {
				holder.rl_tade.setVisibility(View.GONE);
			}
		}else {
			holder.rl_tade.setVisibility(View.GONE);
		}       


        String user_img = bean.getUserInfo().getUser_img();
        GlideImageUtil.getInstance().glideLoadImageDefaultHeard(Myactivity, user_img, holder.im_userico);

        // Recycled rows still hold the icons of their previous bean, so they are cleared first;
        // without this each rebind would append five more icons.
        holder.ll_im_ovj.removeAllViews();
        try {

            // LinkedHashMap keeps insertion order, which gives the icon order when no flag is set:
            // open, vip, jc, tc, tz.
            Map<String, String> bd = new LinkedHashMap<String, String>();
            bd.put("im_open", bean.getUserInfo().getOpen_market());
            bd.put("im_vip", bean.getUserInfo().getIs_vipmember());
            bd.put("im_jc", bean.getUserInfo().getIs_jcd());
            bd.put("im_tc", bean.getUserInfo().getIs_trainer());
            bd.put("im_tz", bean.getUserInfo().getIs_qutouzhu());

            // 已开通的标识排在前面
            Map<String, String> map2 = new LinkedHashMap<String, String>();
            // Two passes put flags equal to "1" first and the rest after, each keeping its order.
            // Example: open=0, vip=1, jc=0, tc=1, tz=0 gives vip, tc, open, jc, tz. A null flag
            // counts as not set and sorts with the rest.
            for (String keys : bd.keySet()) {
                if ("1".equals(bd.get(keys))) {
                    map2.put(keys, bd.get(keys));
                }
            }

            for (String keys : bd.keySet()) {
                if (!"1".equals(bd.get(keys))) {
                    map2.put(keys, bd.get(keys));
                }
            }

            // Each of the five keys gets one image: a fixed lit drawable when its flag is "1",
            // otherwise a drawable chosen by ThemeSwitchUtils for the current theme.
            for (String keys2 : map2.keySet()) {
                ImageView im = new ImageView(Myactivity);
                if (keys2.equals("im_open")) {
                    if ("1".equals(map2.get(keys2))) {
                        im.setImageResource(R.drawable.im_open1);
                    } else {
                        im.setImageResource(ThemeSwitchUtils.getim_open0());
                    }
                } else if (keys2.equals("im_vip")) {
                    if ("1".equals(map2.get(keys2))) {
                        im.setImageResource(R.drawable.vip_icon1);
                    } else {
                        im.setImageResource(ThemeSwitchUtils.getvip_icon0());
                    }
                } else if (keys2.equals("im_jc")) {
                    if ("1".equals(map2.get(keys2))) {
                        im.setImageResource(R.drawable.jinccai_icon1);
                    } else {
                        im.setImageResource(ThemeSwitchUtils.getjinccai_icon0());
                    }
                } else if (keys2.equals("im_tc")) {
                    if ("1".equals(map2.get(keys2))) {
                        im.setImageResource(R.drawable.train_teacher1);
                    } else {
                        im.setImageResource(ThemeSwitchUtils.gettrain_teacher0());
                    }
                } else if (keys2.equals("im_tz")) {
                    if ("1".equals(map2.get(keys2))) {
                        im.setImageResource(R.drawable.touzhu_icon1);
                    } else {
                        im.setImageResource(ThemeSwitchUtils.gettouzhu_icon0());
                    }
                }
                holder.ll_im_ovj.addView(im);
            }

        } catch (Exception e) {
            // A failure while building the icons is only logged; icons added before it stay, and
            // the rest of the row is still bound.
            e.printStackTrace();
        }

        // Must come after the holder assignment above, since setFocusState writes through the
        // holder field.
        setFocusState(bean.getIs_guanzhu());

        holder.ll_gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads is_guanzhu from the bean at click time, so after a successful toggle
                // updates the bean, the next click sends the opposite action.
                if (bean.getIs_guanzhu().equals("1")) {
                    FocusMatch(bean, "del");
                } else {
                    // Following oneself is refused locally by comparing the row's user id with the
                    // logged-in id; unfollowing goes through without this check.
                    if (bean.getUser_id().equals(PersonSharePreference.getUserLogInId())) {
                        //不能关注自己
                        Tips.showTips(Myactivity, "不能关注自己！");
                    } else {
                        FocusMatch(bean, "add");
                    }
                }
            }
        });

        return convertView;
    }


    /**
     * 设置关注按钮状态
     *
     * @param state 0,未关注，1，已关注
     */
    private void setFocusState(String state) {
        // Only "1" counts as followed; "0" and any other string show the not-followed label.
        if (state.equals("1")) {
            holder.ll_gz.setText("已关注");
        } else {
            holder.ll_gz.setText("未关注");
        }
    }

    /**
     * 关注用户 add==关注 del==取消关注
     */
    private void FocusMatch(final CircleMyattenBean.Myatten bean, final String status) {
        // Keys are added only when their value exists: gz_user_id for the target user, fans_id for
        // the logged-in user and status for the action, so an empty login id sends the request
        // without fans_id.
        JSONObject jsonInParams = new JSONObject();
        try {
            if (bean != null) {
                jsonInParams.put("gz_user_id", bean.getUser_id());

            }

            String userID = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(userID)) {
                jsonInParams.put("fans_id", userID);
            }

            if (!TextUtils.isEmpty(status)) {
                jsonInParams.put("status", status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts to the follow endpoint; the handlers below run later, possibly after getView has
        // bound other rows.
        new VolleyTask(Myactivity, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU).initPOST(jsonInParams, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    ObjectMapper om = new ObjectMapper();
                    BaseBean bb = om.readValue(result, BaseBean.class);
                    // Only a msg_code of "9004" counts as success; any other code shows a failure
                    // tip for the attempted action and leaves the bean unchanged.
                    if (bb.getMsg_code().equals("9004")) {
                        if ("del".equals(status)) {
                            Tips.showTips(Myactivity, "取消关注");
                            bean.setIs_guanzhu("0");
                            setFocusState("0");
                        } else {
                            Tips.showTips(Myactivity, "关注成功");
                            bean.setIs_guanzhu("1");
                            setFocusState("1");
                        }
                        // Rebinds the visible rows, so the button text is redrawn from the updated
                        // bean in whichever row now shows it.
                        notifyDataSetChanged();
                    } else {
                        if ("del".equals(status)) {
                            Tips.showTips(Myactivity, "取消关注失败");
                        } else {
                            Tips.showTips(Myactivity, "关注失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
            }
        });

    }


    /**
     * Holds the row's views and is stored as the row's tag so getView can reuse them.
     */
    class ViewHolder {

        TextView ll_gz, tv_nick_name, tv_fensi, tv_tade, tv_tiezi;
        ImageView im_userico;
        LinearLayout ll_im_ovj;
        RelativeLayout ll_null, rl_tade;

        NumberView tv_new_collect;

    }

}
