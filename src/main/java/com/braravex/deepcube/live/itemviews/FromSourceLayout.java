/*
 * Labels a live feed item with the home-versus-away match it was broadcast from. The label is
 * shown only for broadcast items whose data is a BaseBean, outside the hall and when the item's
 * ssid differs from the stored match ssid; otherwise the whole layout is hidden.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.commonlib.Bean.BaseBean;
import com.braravex.deepcube.live.bean.LiveBean;
import com.braravex.deepcube.util.PersonSharePreference;
import com.braravex.xiaoning.R;

public class FromSourceLayout extends LinearLayout{

    private LiveBean mLiveBean;
    public FromSourceLayout(Context context) {
        super(context);
    }

    public FromSourceLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FromSourceLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private TextView mTvSourceInfo;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvSourceInfo = (TextView)findViewById(R.id.tv_source_info);

    }

    public void setData(LiveBean liveBean, boolean isHall){
          // Every other case, including a null bean, broadcast other than 1 or non-BaseBean data,
          // hides the layout.
          if(liveBean != null && liveBean.broadcast == 1 &&  liveBean.data!= null && liveBean.data instanceof BaseBean) {

              mLiveBean = liveBean;
              BaseBean baseBean = (BaseBean) (liveBean.data);
              // In the hall, or in the item's own match room, the source label is hidden.
              if (isHall || liveBean.ssid == PersonSharePreference.getMatchSsid(getContext())) {
                  setVisibility(GONE);
              }else{
                  setVisibility(VISIBLE);
                  String info = baseBean.home_name+" VS "+baseBean.away_name;
                  SpannableString sp = new SpannableString("来源于 "
                          +info+" 的直播间");
                  // The cyan span starts after the four-character prefix and covers just the "home
                  // VS away" text; e.g. "A VS B" (length 6) is coloured from 4 to 10.
                  sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cyan)), 4, info.length()+4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                  mTvSourceInfo.setText(sp);
              }
          }else{
              setVisibility(GONE);
          }

    }

}
