/*
 * Feeds a ViewPager with one card per featured user, showing avatar, nickname, fan count, rank
 * message, a badge image, content-count tabs and a follow toggle. With more than one bean it
 * reports 500 pages and maps positions back onto the list by modulo, so swiping cycles through the
 * cards. Each page is built fresh in instantiateItem, and POSITION_NONE makes notifyDataSetChanged
 * rebuild them all. Tabs and the follow button send a logged-out user to login first, then repeat
 * the action from the login callback. Following is toggled through a POST whose reply sets the
 * button's selected state.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.bean.OverseaIndexBean;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.CircleHomeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.OverseaTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IndexOverseaAdapter extends PagerAdapter {
    private Activity mContext;
    private List<OverseaIndexBean> mBeans;
    private LayoutInflater mInflater;
    /**
     * Maps a bean's rel_id to the image path for the img_type badge. When the map is null or
     * empty, no badge is loaded at all.
     */
    private Map<String,String> indexOverseaConfig;

    /**
     * Views are found once per inflated page. The holder is not stored on the view, because pages
     * are never reused.
     */
    class ViewHolder {
        TextView tvAllQb,tv_name,tv_fans_num,tv_good_league,tv_content;
        ImageView img_oversea,img_type,im_guanzhu;
        OverseaTabLayout mTabLayout;
        public ViewHolder(View view) {
            tvAllQb = (TextView) view.findViewById(R.id.tvAllQb);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_fans_num = (TextView) view.findViewById(R.id.tv_fans_num);
            tv_good_league = (TextView) view.findViewById(R.id.tv_good_league);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            img_oversea = (ImageView) view.findViewById(R.id.img_oversea);
            img_type = (ImageView) view.findViewById(R.id.img_type);
            im_guanzhu = (ImageView) view.findViewById(R.id.im_guanzhu);
            mTabLayout = (OverseaTabLayout) view.findViewById(R.id.tablayout);
        }
    }

    public IndexOverseaAdapter(List<OverseaIndexBean> beans, Activity context, Map<String,String> indexOverseaConfig) {
        this.mBeans = beans;
        this.mContext = context;
        this.indexOverseaConfig = indexOverseaConfig;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One bean gives exactly one page. Otherwise a fixed 500 pages are reported, and
        // instantiateItem wraps positions past the list's end back onto it.
        if (mBeans.size() == 1) {
            return mBeans.size();
        } else {
            return 500;
        }
    }

    /**
     * Removes the page view added in instantiateItem. The object passed in is that view, because
     * instantiateItem returns the view itself as the page key.
     */
    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView((View) arg2);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        try {
            // Inflated without a parent, then added to the container further down before being
            // returned.
            final View itemView = mInflater.inflate(R.layout.star_oversea_item, null);
            final ViewHolder mViewHolder = new ViewHolder(itemView);
            // Maps the pager position onto the list. For example, with 3 beans, position 7 gives 7
            // % 3 = 1. Position 0 is handled apart but yields the same 0 the modulo would.
            final int p = position == 0 ? position : position % mBeans.size();
            final OverseaIndexBean mBean = mBeans.get(p);

            mViewHolder.tv_name.setText(mBean.getNick_name());
            mViewHolder.tv_content.setText(mBean.getTitle());
            // The fan count is placed into the formatted fan-count string resource.
            mViewHolder.tv_fans_num.setText(String.format(mContext.getString(R.string.my_market_new_header_fans),
                    mBean.getFensNum()));
            // The rank message line is hidden entirely when the message is empty.
            if(!TextUtils.isEmpty(mBean.getRank_masg())){
                mViewHolder.tv_good_league.setVisibility(View.VISIBLE);
                mViewHolder.tv_good_league.setText(mBean.getRank_masg());
            }else{
                mViewHolder.tv_good_league.setVisibility(View.GONE);
            }
            try {
                if (mBean.getBox() != null) {
                    // Shows the box count as "共N场情报", or "暂无情报推荐" when the bean has no box.
                    mViewHolder.tvAllQb.setText("共" + mBean.getBox().getNum() + "场情报");
                }else{
                    mViewHolder.tvAllQb.setText("暂无情报推荐");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            GlideImageUtil.getInstance().glideCircleLoadImage(mContext, mBean.getUser_img(),
                    mViewHolder.img_oversea, 100, R.drawable.error_heard);
            //按rel_id取配置中的图片
            if(indexOverseaConfig != null && indexOverseaConfig.size() > 0) {
                // A rel_id missing from the map passes a null path to the image loader.
                String mIntfaceImgPath = indexOverseaConfig.get(mBean.getRel_id());
                GlideImageUtil.getInstance().glideLoadImage(mContext,mIntfaceImgPath,mViewHolder.img_type);
            }

            // Tabs are built in a fixed order: training, box, topic, overseas, bet. Each tab is
            // added only when its count is non-null and not "0". For example, counts "3", "0" and
            // "5" for the first three give two tabs, "des(3)" then "des(5)".
            List<String> mStr = new ArrayList<>();
            final CircleHomeBean.MatchInfoNumBean training = mBean.getTraining();
            if (training != null && training.getNum() != null && !"0".equals(training.getNum())) {
                mStr.add(training.getDes() + "(" + training.getNum() + ")");
            }
            final CircleHomeBean.MatchInfoNumBean box = mBean.getBox();
            if (box != null && box.getNum() != null && !"0".equals(box.getNum())) {
                mStr.add(box.getDes() + "(" + box.getNum() + ")");
            }
            final CircleHomeBean.MatchInfoNumBean topic = mBean.getTopic();
            if (topic != null && topic.getNum() != null && !"0".equals(topic.getNum())) {
                mStr.add(topic.getDes() + "(" + topic.getNum() + ")");
            }
            final CircleHomeBean.MatchInfoNumBean overses = mBean.getOverses();
            if (overses != null && overses.getNum() != null && !"0".equals(overses.getNum())) {
                mStr.add(overses.getDes() + "(" + overses.getNum() + ")");
            }
            final CircleHomeBean.MatchInfoNumBean bet = mBean.getBet();
            if (bet != null && bet.getNum() != null && !"0".equals(bet.getNum())) {
                mStr.add(bet.getDes() + "(" + bet.getNum() + ")");
            }

            mViewHolder.mTabLayout.setData(mStr);
            // The tapped title is matched by checking whether it contains each group's des, in the
            // same order the tabs were built. The first match wins, so if an earlier des is
            // contained in a later tab's title, the earlier group's action runs.
            mViewHolder.mTabLayout.setOnCallBackLinstener(new OverseaTabLayout.OnCallBackLinstener() {
                @Override
                public void onCallBack(String title) {
                    // Training opens its jump_href with no login check.
                    if (training != null && title.contains(training.getDes())) {
                        ClutterFunction.pageShow(mContext, training.getJump_href(), "", 0,
                                "", true);
                    } else if (title.contains(box.getDes())) {
                        // The box tab needs login. It opens the user's home page with the box's
                        // ot_type. After a successful login the same call runs from success(), and
                        // a failed login does nothing.
                        if (PersonSharePreference.isLogInState(mContext)) {
                            PersonalHomePageActivity.show(mContext, mBean.getUser_id(),
                                    box.getOt_type(), 0, false,
                                    0, true);
                        } else {
                            LoginActivity.show(mContext, new LoginActivity.LoginCallback() {
                                @Override
                                public void success() {
                                    PersonalHomePageActivity.show(mContext, mBean.getUser_id(),
                                            box.getOt_type(), 0, false,
                                            0, true);
                                }

                                @Override
                                public void onFail() {
                                }
                            });
                        }
                    } else if (title.contains(topic.getDes())) {
                        // Topic opens its jump_href with no login check, like training.
                        ClutterFunction.pageShow(mContext, topic.getJump_href(), "", 0,
                                "", true);
                    } else if (title.contains(overses.getDes())) {
                        // Overseas needs login and opens the home page with an empty type and the
                        // argument 1 in place of 0.
                        if (PersonSharePreference.isLogInState(mContext)) {
                            PersonalHomePageActivity.show(mContext, mBean.getUser_id(), "",
                                    0, false, 1,
                                    false);
                        } else {
                            LoginActivity.show(mContext, new LoginActivity.LoginCallback() {
                                @Override
                                public void success() {
                                    PersonalHomePageActivity.show(mContext, mBean.getUser_id(), "",
                                            0, false, 1,
                                            false);
                                }

                                @Override
                                public void onFail() {
                                }
                            });
                        }
                    } else if (title.contains(bet.getDes())) {
                        // Bet needs login and opens the home page with type "3".
                        if (PersonSharePreference.isLogInState(mContext)) {
                            PersonalHomePageActivity.show(mContext, mBean.getUser_id(), "3",
                                    0, false, 0,
                                    true);
                        } else {
                            LoginActivity.show(mContext, new LoginActivity.LoginCallback() {
                                @Override
                                public void success() {
                                    PersonalHomePageActivity.show(mContext, mBean.getUser_id(), "3",
                                            0, false, 0,
                                            true);
                                }

                                @Override
                                public void onFail() {
                                }
                            });
                        }
                    }
                }
            });

            // The page must be in the container before it is returned as the key, or the pager has
            // nothing to show for it.
            container.addView(itemView);
            // Tapping the card anywhere outside the tabs and follow button opens the bean's href.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClutterFunction.pageShow(mContext, mBean.getHref(), "", 0,
                            "");
                }
            });
            // The selected state mirrors is_guanzhu == 1. A tap sends "del" when selected and
            // "add" otherwise, so the icon's state decides the request.
            mViewHolder.im_guanzhu.setSelected(mBean.getIs_guanzhu() == 1 ? true : false);
            mViewHolder.im_guanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PersonSharePreference.isLogInState(mContext)) {//登录
                        // Tapping follow on one's own card, checked by comparing user ids with
                        // equals, shows a tip and sends no request.
                        if (!mBean.getUser_id().equals(PersonSharePreference.getUserLogInId())) {
                            FocusMatch("" + mBean.getUser_id(), mViewHolder.im_guanzhu.isSelected() ? "del" : "add",
                                    mViewHolder.im_guanzhu);
                        } else {
                            Tips.showTips(mContext, mContext.getResources().getString(R.string.focus_myself));
                        }
                    } else {//未登录
                        // After login the same self-check runs, but a self-match here shows an
                        // alert rather than a tip.
                        LoginActivity.show(mContext, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                if (!mBean.getUser_id().equals(PersonSharePreference.getUserLogInId())) {
                                    FocusMatch("" + mBean.getUser_id(), mViewHolder.im_guanzhu.isSelected() ? "del" : "add",
                                            mViewHolder.im_guanzhu);
                                } else {
                                    Tips.showAlert(mContext, mContext.getResources().getString(R.string.focus_myself));
                                }
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    }
                }
            });
            return itemView;

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building the page is logged and null is returned as the page
            // object.
            return null;
        }
    }

    // 关注，取消关注接口
    private void FocusMatch(String Chief_id, final String type, final ImageView img) {
        // The body carries gz_user_id (the followed user), fans_id (the logged-in user) and status
        // ("add" or "del"). Each field is put only when non-empty.
        JSONObject ob = new JSONObject();
        try {
            if (!TextUtils.isEmpty(Chief_id)) {
                ob.put("gz_user_id", Chief_id);
            }
            String user_id = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(user_id)) {
                ob.put("fans_id", user_id);
            }
            if (!TextUtils.isEmpty(type)) {
                ob.put("status", type);
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The reply is handled asynchronously through the listener, so the icon changes only after
        // the server answers.
        VolleyTask getTask = new VolleyTask(mContext, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU);
        getTask.initPOST(ob, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    ObjectMapper om = new ObjectMapper();
                    BaseBean mBaseBean = om.readValue(result, BaseBean.class);
                    // Only msg_code "9004" counts as success. Success sets the icon to the
                    // requested state and shows a matching tip. Any other code shows a failure tip
                    // and leaves the icon unchanged. mBean's is_guanzhu is never updated, so a
                    // page rebuilt later shows the bean's original state.
                    if (mBaseBean.getMsg_code().equals("9004")) {
                        if ("del".equals(type)) {
                            Tips.showTips(mContext,
                                    mContext.getResources().getString(R.string.hall_attention_cancel));
                            img.setSelected(false);
                        } else {
                            Tips.showTips(mContext,
                                    mContext.getResources().getString(R.string.hall_attention_success));
                            img.setSelected(true);
                        }
                    } else {
                        if ("del".equals(type)) {
                            Tips.showTips(mContext,
                                    mContext.getResources().getString(R.string.hall_attention_fail_cancel));
                        } else {
                            Tips.showTips(mContext,
                                    mContext.getResources().getString(R.string.hall_attention_fail));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError arg0) {
                // A network failure is only logged, and the icon keeps its previous state.
                arg0.printStackTrace();
            }
        });
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all pages,
        // not just changed ones.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The page key is the view itself, so a page matches only its own view.
        return arg0 == arg1;
    }

}
