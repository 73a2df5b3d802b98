/*
 * Binds a list of MagicIndexBean match items into list rows. Each row gets a title, team names,
 * two percentage figures with a proportionally sized left layout, up to four colored tag chips,
 * voice, video and lineup indicators, and an optional advert. setData and setSelection change
 * state only on the main thread and then call notifyDataSetChanged, so the list rebinds visible
 * rows through getView. getView reuses row views through ViewHolder and chooses between the
 * Gaussian-index figures and the mofang fallback; both size the left layout through setViewWidth.
 * The selected field is shared between getView and the voice click listener it installs, and the
 * advert close click blanks the bean's id so the next bind hides that advert.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.BanBean;
import com.braravex.zqmf.bean.MagicIndexBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.fragment.MagicClubFragment;
import com.braravex.zqmf.views.AdvertView;

import java.util.ArrayList;

public class MagicClubAdapter extends BaseAdapter {

    /**
     * Read once in the constructor and kept for the adapter's lifetime; setViewWidth turns a
     * percentage into pixels against this value.
     */
    private int screenWidth;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty so getCount is 0 before setData; setData stores the caller's list reference
     * rather than a copy, so later changes to that list appear on the next rebind.
     */
    private ArrayList<MagicIndexBean> list = new ArrayList<MagicIndexBean>();
    /**
     * -1 means no row is selected; getView compares it with each position to decide whether to
     * reset that row's voice icon.
     */
    private int selected = -1;

    /**
     * The context must be an Activity for rows that carry an advert, because initAdvertising casts
     * it; any other context throws ClassCastException there, which getView's catch swallows.
     */
    public MagicClubAdapter(Context context) {
        this.context = context;
        screenWidth = DeviceUtil.getScreenPixelsWidth();
        inflater = LayoutInflater.from(context);
    }

    /**
     * An empty list, or a call from a non-main thread, is ignored and the previous rows stay on
     * screen; a null list throws NullPointerException from size().
     */
    public void setData(ArrayList<MagicIndexBean> list) {
        if (list.size() > 0 && Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Off the main thread this does nothing; on it, the rebind makes getView reset the voice icon
     * on every visible row except the new position.
     */
    public void setSelection(int position) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.selected = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for positions outside 0 to getCount() - 1.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when setData reorders the
        // list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // With a null parent the root layout_ attributes of the item layout are not applied;
            // the list supplies its own layout params.
            convertView = inflater.inflate(R.layout.magic_club_item, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.hotText = (TextView) convertView.findViewById(R.id.hot_text);
            holder.expressText = (TextView) convertView.findViewById(R.id.express_text);
            holder.detailText = (TextView) convertView.findViewById(R.id.detail_text);

            holder.peixun_text = (TextView) convertView.findViewById(R.id.peixun_text);
            holder.ll_hot = (LinearLayout) convertView.findViewById(R.id.ll_hot);
            holder.ll_peixun = (LinearLayout) convertView.findViewById(R.id.ll_peixun);
            holder.ll_express = (LinearLayout) convertView.findViewById(R.id.ll_express);
            holder.ll_detail = (LinearLayout) convertView.findViewById(R.id.ll_detail);

            holder.expertText = (TextView) convertView.findViewById(R.id.expert_text);
            holder.winScore = (TextView) convertView.findViewById(R.id.win_score);
            holder.loseScore = (TextView) convertView.findViewById(R.id.lose_score);
            holder.winTeamName = (TextView) convertView.findViewById(R.id.win_name);
            holder.loseTeamName = (TextView) convertView.findViewById(R.id.lose_name);
            holder.leftCondition = (TextView) convertView.findViewById(R.id.left_condition);
            holder.rightCondition = (TextView) convertView.findViewById(R.id.right_condition);

            holder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.left_layout);
            holder.rightLayout = (RelativeLayout) convertView.findViewById(R.id.right_layout);
            holder.tv_gaoshi1 = (TextView) convertView.findViewById(R.id.tv_gaoshi1);
            // Set only when the row is created; later binds change only its text.
            holder.tv_gaoshi1.setVisibility(View.VISIBLE);
            holder.iv_magic_club_voice = (ImageView) convertView.findViewById(R.id.iv_magic_club_voice);
            holder.iv_magic_play = (ImageView) convertView.findViewById(R.id.iv_magic_play);
            holder.tv_zhenrong = (TextView) convertView.findViewById(R.id.tv_zhenrong);
            holder.ll_magic_club_i_center = (LinearLayout) convertView.findViewById(R.id.ll_magic_club_i_center);
            holder.rl_advertising = (RelativeLayout) convertView.findViewById(R.id.rl_advertising);
            holder.iv_advertising = (ImageView) convertView.findViewById(R.id.iv_advertising);
            holder.tv_magic_update =  (TextView)convertView.findViewById(R.id.tv_magic_update);
            holder.adv_view = (AdvertView) convertView.findViewById(R.id.adv_view);
            holder.tvLiveItem = (TextView) convertView.findViewById(R.id.tvLiveItem);
            holder.rlLiveItem = (RelativeLayout) convertView.findViewById(R.id.rlLiveItem);

            // The tag lets the else branch recover this holder when the list hands the view back
            // for another position.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Any exception while binding, such as NumberFormatException from parseDouble or
        // ClassCastException from initAdvertising, is printed and the row is returned partly
        // bound, possibly still showing the recycled item's values.
        try {
            // Same as 0 <= position < list.size(), so an out-of-range position returns the row
            // unbound instead of throwing.
            if (position >= 0 && position <= list.size() - 1) {
                final MagicIndexBean item = list.get(position);
                if(item.getDefine_count() > 0){
                    holder.tv_magic_update.setVisibility(View.VISIBLE);
                }else {
                    holder.tv_magic_update.setVisibility(View.GONE);
                }
                if (holder.rlLiveItem != null) {

                    if (item.getLive_item() != null && !TextUtils.isEmpty(item.getLive_item().getLink())) {
                        holder.rlLiveItem.setVisibility(View.INVISIBLE);
                    } else {
                        holder.rlLiveItem.setVisibility(View.INVISIBLE);
                    }

                }

                // Fields are joined with two spaces; for example a match number "001", a league
                // name "L" and a distime "19:30" give "001  L  19:30".
                String tvleagueContext = item.getMatch_number() + "  " + item.getLeague_name() + "  " + item.getDistime();
                holder.title.setText(tvleagueContext);
                holder.winTeamName.setText(item.getHome_team_name());
                holder.loseTeamName.setText(item.getAway_team_name());

                // The Gaussian figures are used only when is_gs equals "1", gaussian_index is
                // non-null and its away_title is non-empty; every other case falls through to
                // mofang.
                if(item.getIs_gs() !=null && item.getIs_gs().equals("1")){
                    if(item.getGaussian_index() != null) {
                        if(TextUtils.isEmpty(item.getGaussian_index().getAway_title())){
                            mofang(item,holder);
                        }else {
                            holder.leftCondition.setText(item.getGaussian_index().getTitle());
                            holder.rightCondition.setText(item.getGaussian_index().getAway_title());
                            // results holds a fraction and is truncated, not rounded: "0.456"
                            // becomes (int) 45.6 = 45, shown as "45%".
                            holder.winScore.setText((int)(Double.parseDouble(item.getGaussian_index().getResults())*100) + "%");
                            holder.loseScore.setText((int) (Double.parseDouble(item.getGaussian_index().getAway_results()) * 100) + "%");
                            holder.tv_gaoshi1.setText(item.getGaussian_index().getName());
                            double mf = Double.parseDouble(item.getGaussian_index().getResults());
                            // The left layout gets the same truncated percentage of the screen
                            // width, 45 in the example above.
                            setViewWidth(holder.leftLayout, (int) (mf * 100));
                        }
                    }else {
                        mofang(item, holder);
                    }
                }else{
                    mofang(item, holder);
                }
                // A final copy of the holder is captured by the listener below; the listener is
                // replaced or cleared on every bind, so it always points at this row's current
                // holder.
                final  ViewHolder clickHolder = holder;
                String voice_content = item.getVoice_content();

                // Only rows other than the selected one get the static icon; the selected row is
                // skipped so the anim_voice background set by the click survives the rebind that
                // setSelection triggers.
                if(selected != position){
                    holder.iv_magic_club_voice.setBackgroundResource(R.drawable.magic_voice3);
                }
                if(!TextUtils.isEmpty(voice_content) ){
                    holder.iv_magic_club_voice.setVisibility(View.VISIBLE);
                    // The click stores the position in MagicClubFragment.markCurrentClick, makes
                    // it the selection, then switches this row's icon to anim_voice.
                    holder.ll_magic_club_i_center.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            Logger.i("------------------------selected------------>" + position);
                            MagicClubFragment.markCurrentClick = position;
                            setSelection(MagicClubFragment.markCurrentClick);
                            clickHolder.iv_magic_club_voice.setBackgroundResource(R.drawable.anim_voice);
                        }
                    });
                }else{
                    holder.iv_magic_club_voice.setVisibility(View.GONE);
                    // Clearing the listener stops a recycled row from keeping a click handler that
                    // points at an earlier item's position.
                    holder.ll_magic_club_i_center.setOnClickListener(null);
                }

                // Up to four tags fill the hot, peixun, express and detail chips in that order,
                // and tags beyond the fourth are ignored; for example two tags show the hot and
                // peixun chips and hide the other two.
                if (item.getTag_array() != null && item.getTag_array().size() > 0) {
                    Logger.i("info","====getTag_array=size="+item.getTag_array().size());
                    if(item.getTag_array().size() >= 4){
                        holder.ll_hot.setVisibility(View.VISIBLE);

                        holder.hotText.setVisibility(View.VISIBLE);
                        // Each chip takes its background from the tag's color string through
                        // StrUtil.strToColor and its text from the tag's name.
                        holder.ll_hot.setBackgroundColor(StrUtil.strToColor(item.getTag_array().get(0).getColor()));
                        holder.hotText.setText(item.getTag_array().get(0).getName());

                        holder.ll_peixun.setVisibility(View.VISIBLE);
                        holder.peixun_text.setVisibility(View.VISIBLE);
                        holder.ll_peixun.setBackgroundColor(StrUtil.strToColor(item.getTag_array().get(1).getColor()));
                        holder.peixun_text.setText(item.getTag_array().get(1).getName());

                        holder.ll_express.setVisibility(View.VISIBLE);
                        holder.expressText.setVisibility(View.VISIBLE);
                        holder.ll_express.setBackgroundColor(StrUtil.strToColor(item.getTag_array().get(2).getColor()));
                        holder.expressText.setText(item.getTag_array().get(2).getName());

                        holder.ll_detail.setVisibility(View.VISIBLE);
                        holder.detailText.setVisibility(View.VISIBLE);
                        holder.ll_detail.setBackgroundColor(StrUtil.strToColor(item.getTag_array().get(3).getColor()));
                        holder.detailText.setText(item.getTag_array().get(3).getName());
                    }else if(item.getTag_array().size() ==3){

                        holder.ll_hot.setVisibility(View.VISIBLE);
                        holder.hotText.setVisibility(View.VISIBLE);
                        holder.ll_hot.setBackgroundColor(StrUtil.strToColor(item.getTag_array().get(0).getColor()));
                        holder.hotText.setText(item.getTag_array().get(0).getName());

                        holder.ll_peixun.setVisibility(View.VISIBLE);
                        holder.peixun_text.setVisibility(View.VISIBLE);
                        holder.ll_peixun.setBackgroundColor(StrUtil.strToColor(item.getTag_array().get(1).getColor()));
                        holder.peixun_text.setText(item.getTag_array().get(1).getName());

                        holder.ll_express.setVisibility(View.VISIBLE);
                        holder.expressText.setVisibility(View.VISIBLE);
                        holder.ll_express.setBackgroundColor(StrUtil.strToColor(item.getTag_array().get(2).getColor()));
                        holder.expressText.setText(item.getTag_array().get(2).getName());

                        holder.ll_detail.setVisibility(View.GONE);
                    }else if(item.getTag_array().size() ==2){
                        holder.ll_hot.setVisibility(View.VISIBLE);
                        holder.hotText.setVisibility(View.VISIBLE);
                        holder.ll_hot.setBackgroundColor(StrUtil.strToColor(item.getTag_array().get(0).getColor()));
                        holder.hotText.setText(item.getTag_array().get(0).getName());

                        holder.ll_peixun.setVisibility(View.VISIBLE);
                        holder.peixun_text.setVisibility(View.VISIBLE);
                        holder.ll_peixun.setBackgroundColor(StrUtil.strToColor(item.getTag_array().get(1).getColor()));
                        holder.peixun_text.setText(item.getTag_array().get(1).getName());

                        holder.ll_express.setVisibility(View.GONE);
                        holder.ll_detail.setVisibility(View.GONE);

                    }else if(item.getTag_array().size() ==1){
                        holder.ll_hot.setVisibility(View.VISIBLE);
                        holder.hotText.setVisibility(View.VISIBLE);
                        holder.ll_hot.setBackgroundColor(StrUtil.strToColor(item.getTag_array().get(0).getColor()));
                        holder.hotText.setText(item.getTag_array().get(0).getName());
                        holder.ll_peixun.setVisibility(View.GONE);
                        holder.ll_express.setVisibility(View.GONE);
                        holder.ll_detail.setVisibility(View.GONE);
                    }
                } else {
                    // A null or empty tag list hides all four chips.
                    holder.ll_hot.setVisibility(View.GONE);
                    holder.ll_peixun.setVisibility(View.GONE);
                    holder.ll_express.setVisibility(View.GONE);
                    holder.ll_detail.setVisibility(View.GONE);

                }

                // "1".equals also handles a null flag; INVISIBLE keeps the play icon's space so
                // the row layout does not shift.
                if ("1".equals(item.getVideo_flg())) {
                    holder.iv_magic_play.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_magic_play.setVisibility(View.INVISIBLE);
                }

                // Unlike the play icon, the lineup label is removed from the layout with GONE when
                // the flag is not "1".
                if ("1".equals(item.getIs_line_up())) {
                    holder.tv_zhenrong.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_zhenrong.setVisibility(View.GONE);
                }

                // Runs on every bind, so a recycled row's advert is shown or hidden to match this
                // item.
                initAdvertising(holder.adv_view, item.getAdvertise(), item.getGsm_match_id());

            }


        } catch (Exception exc) {
            exc.printStackTrace();
        }


        return convertView;
    }


    /**
     * Shows the advert only when the bean is non-null with a non-empty advertise_id. It first
     * copies img into image and is_close into show, then hands the bean, the Activity and the
     * match id to AdvertView; the third argument is 30 when img_type is "1" and 23 otherwise.
     */
    private void initAdvertising(final AdvertView adv_view, final BanBean advertBean, String matchId) {
        if (advertBean != null && !TextUtils.isEmpty(advertBean.getAdvertise_id())) {
            advertBean.setImage(advertBean.getImg());
            advertBean.setShow(advertBean.getIs_close());
            adv_view.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(advertBean.getImg_type())
                    && advertBean.getImg_type().equals("1")) {
                adv_view.setImageScore((Activity) context, advertBean, 30, 0, matchId);
            } else {
                adv_view.setImageScore((Activity) context, advertBean, 23, 0, matchId);
            }
            adv_view
                    .setTabsOnClickLinstener(new AdvertView.MyViewOnClickLinstener() {
                        @Override
                        public void onMyClick(int viewId) {
                            // Only the close view reacts. Its id is recorded as false in the
                            // app-wide score advert map before the id is blanked, since blanking
                            // first would store the entry under an empty key; the rebind then
                            // reaches the else branch and hides the view.
                            if (viewId == adv_view.getIv_adv_close().getId()) {
                                AppMain.getApp().getScoreguanggao_show().put(advertBean.getAdvertise_id(), false);
                                advertBean.setAdvertise_id("");
                                notifyDataSetChanged();
                            }
                        }
                    });
        } else {
            adv_view.setVisibility(View.GONE);
        }

        // Runs after both branches, so whatever it does to adv_view is applied on top of the
        // visibility chosen above.
        StrUtil.hideView(adv_view);

    }

     /**
      * Fallback figures when no usable Gaussian index exists: home_fav and away_fav are already
      * percentages, so home_fav "62" shows "62%" and StrUtil.toInt sizes the left layout at 62
      * percent of the screen width; the label is a fixed string.
      */
     private void mofang(MagicIndexBean item, ViewHolder holder){
         holder.winScore.setText(item.getHome_fav() + "%");
         holder.loseScore.setText(item.getAway_fav() + "%");
         holder.leftCondition.setText(item.getHome_result());
         holder.rightCondition.setText(item.getAway_result());
         holder.tv_gaoshi1.setText("魔方指数");
         setViewWidth(holder.leftLayout, StrUtil.toInt(item.getHome_fav()));
    }

    /**
     * The view's layout params must be LinearLayout.LayoutParams, so the view must sit inside a
     * LinearLayout, or the cast throws.
     */
    private void setViewWidth(View v, int size) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
        // Multiplying before dividing keeps precision: a width of 1080 at 45 gives 48600 / 100 =
        // 486, where dividing first would give 10 * 45 = 450.
        params.width = screenWidth * size / 100;
        v.setLayoutParams(params);
    }

    /**
     * Each row view carries one through setTag, so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        TextView title;
        TextView hotText;
        TextView loseTeamName;
        TextView peixun_text;
        TextView expressText;
        TextView detailText;
        TextView expertText;
        TextView winScore;
        TextView loseScore;
        TextView winTeamName;
        TextView leftCondition;
        TextView rightCondition;
        TextView tvLiveItem;

        RelativeLayout leftLayout;
        RelativeLayout rightLayout;
        RelativeLayout rlLiveItem;
        ImageView iv_magic_club_voice;
        ImageView iv_magic_play;
        ImageView iv_advertising;

        TextView tv_zhenrong;
        TextView tv_gaoshi1;
        TextView tv_magic_update;
        LinearLayout ll_hot;
        LinearLayout ll_peixun;
        LinearLayout ll_express;
        LinearLayout ll_detail;
        LinearLayout ll_magic_club_i_center;

        RelativeLayout rl_advertising;
        AdvertView adv_view;

    }
}
