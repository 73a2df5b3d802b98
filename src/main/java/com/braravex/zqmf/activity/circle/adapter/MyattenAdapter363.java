/*
 * Binds rows for a list of followed users in a layout that adds a rank line, and lets the viewer
 * follow or unfollow each one. getView fills in name, fan and post counts, a rounded avatar, an
 * unread-count badge and the rank text with highlighted values. It then sets the follow button,
 * whose click calls FocusMatch to post the change. A success response updates the bean's
 * is_guanzhu and calls notifyDataSetChanged, so rows redraw from the beans. setFocusState writes
 * through the shared holder field, which getView assigns just before calling it.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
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
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.HomeRankInfoBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.NumberView;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyattenAdapter363 extends BaseAdapter {

    private LayoutInflater inflater;
    private Activity Myactivity;
    private ArrayList<CircleMyattenBean.Myatten> ListBeans;//列表
    /**
     * Shared across calls: getView sets it to the row being bound, and setFocusState writes
     * through it, so setFocusState acts on the row bound most recently.
     */
    ViewHolder holder = null;

    public MyattenAdapter363(Activity atx) {
        inflater = LayoutInflater.from(atx);
        this.Myactivity = atx;
    }

    /**
     * Keeps the caller's list reference; a null list gives zero rows.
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

        // Views are found once per inflated row and cached in the tag for recycled rows.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.recommended_markets_limit_item363, null);
            holder.im_userico = (ImageView) convertView.findViewById(R.id.im_userico);
            holder.ll_im_ovj = (LinearLayout) convertView.findViewById(R.id.ll_im_ovj);
            holder.tv_nick_name = (TextView) convertView.findViewById(R.id.tv_nick_name);
            holder.tv_fensi = (TextView) convertView.findViewById(R.id.tv_fensi);
            holder.tv_tade = (TextView) convertView.findViewById(R.id.tv_tade);
            holder.tv_new_collect = (NumberView) convertView.findViewById(R.id.tv_new_collect);
            holder.tv_tiezi = (TextView) convertView.findViewById(R.id.tv_tiezi);
            holder.ll_gz = (TextView) convertView.findViewById(R.id.ll_gz);
            holder.ll_null = (RelativeLayout) convertView.findViewById(R.id.ll_null);
            holder.tvP = (TextView) convertView.findViewById(R.id.tvP);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        final CircleMyattenBean.Myatten bean = ListBeans.get(position);

        // Reattached on every bind so a recycled row opens the user of its current bean.
        holder.ll_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalHomePageActivity.show(Myactivity, bean.getUser_id(), "", 0);
            }
        });

        holder.tv_nick_name.setText(bean.getUserInfo().getUser_name());
        holder.tv_fensi.setText("粉丝：" + bean.getFansNum());
        holder.tv_tiezi.setText("帖子：" + bean.getPostNum());
        // The badge is hidden only for the literal "0"; any other value is converted with
        // StrUtil.toInt and shown.
        if (!bean.getSum().equals("0")) {
            holder.tv_new_collect.setVisibility(View.VISIBLE);
            holder.tv_new_collect.setNumberView(StrUtil.toInt(bean.getSum()), true);
        } else {
            holder.tv_new_collect.setVisibility(View.GONE);
        }



        String user_img = bean.getUserInfo().getUser_img();
        GlideImageUtil.getInstance().glideCircleLoadImage(Myactivity, user_img, holder.im_userico, 4);

        //富文本
        HomeRankInfoBean rank = bean.getRank_info();
        // The rank line shows only when rank, its msg and val1 are all present; any missing piece
        // hides tvP, which also resets recycled rows.
        if (rank!=null) {
        	String msg = rank.getMsg();
        	if (!TextUtils.isEmpty(msg)) {
        		if (!TextUtils.isEmpty(rank.getVal1())) {
        			holder.tvP.setVisibility(View.VISIBLE);
        			SpannableString spannableString = new SpannableString(msg);
        			// val1 is highlighted at its first occurrence in msg and val2 at its last.
        			// Example: msg "近10场命中8场", val1 "10", val2 "8": indexOf gives 1, so characters
        			// 1 to 2 are styled; lastIndexOf gives 6, so character 6 is styled.
        			int star=msg.indexOf(rank.getVal1());
        			// If val1 does not occur in msg, the line still shows, just without that
        			// highlight.
        			if (star>=0) {
        				// Each value gets two spans over the same range: RelativeSizeSpan 2.0f
        				// doubles its size and ForegroundColorSpan paints it red.
        				spannableString.setSpan(new RelativeSizeSpan(2.0f), star, star+rank.getVal1().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        				spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e50000")),star, star+rank.getVal1().length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        			}
        			// val2 is optional; when it is empty, only val1 is highlighted.
        			if (!TextUtils.isEmpty(rank.getVal2())) {
        				int step=msg.lastIndexOf(rank.getVal2());
        				if (step>=0) {
        					spannableString.setSpan(new RelativeSizeSpan(2.0f), step, step+rank.getVal2().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        					spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#e50000")),step, step+rank.getVal2().length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        				}
        				
					}
        			holder.tvP.setText(spannableString);
				}else {
					holder.tvP.setVisibility(View.GONE);
				}
			}else {
				holder.tvP.setVisibility(View.GONE);
			}
		}else {
			holder.tvP.setVisibility(View.GONE);
		}
        
        // Must follow the holder assignment above, since setFocusState writes through the holder
        // field.
        setFocusState(bean.getIs_guanzhu());

        holder.ll_gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads is_guanzhu at click time, so after a successful toggle the next click
                // sends the opposite action.
                if (bean.getIs_guanzhu().equals("1")) {
                    FocusMatch(bean, "del");
                } else {
                    // Following oneself is blocked locally by comparing ids; unfollowing is not
                    // checked.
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
        // Only "1" shows the followed label; any other string shows not followed.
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
        // gz_user_id, fans_id and status are each sent only when present, so an empty login id
        // omits fans_id.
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
        new VolleyTask(Myactivity, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU).initPOST(jsonInParams, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    ObjectMapper om = new ObjectMapper();
                    BaseBean bb = om.readValue(result, BaseBean.class);
                    // Only msg_code "9004" counts as success; other codes show a failure tip and
                    // leave the bean as it was.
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
                        // Rebinds the visible rows so every button is redrawn from its bean's
                        // updated state.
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


    class ViewHolder {

        TextView ll_gz, tv_nick_name, tv_fensi, tv_tade, tv_tiezi;
        ImageView im_userico;
        LinearLayout ll_im_ovj;
        RelativeLayout ll_null;
        TextView tvP;
        
        
        NumberView tv_new_collect;

    }

}
