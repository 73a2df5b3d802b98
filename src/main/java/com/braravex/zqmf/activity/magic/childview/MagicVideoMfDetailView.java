/*
 * Combines a video panel and a match detail panel under one arrow that switches between them.
 * setDataForView shows the video block only when epBasicBean has a zqmf_video, using the expert
 * reason as its caption or, when there is no detail data, the share text. It then parses
 * zqmf_detail.data into a DetailBean with Jackson and passes it to the detail panel. onClick
 * toggles isExpand: expanding pauses playing video, hides the video and shows the divider line,
 * and collapsing reverses that, with the detail panel re-initialised each time. onClick reads
 * detail and epBasicBean, so it depends on setDataForView having run, and the arrow is visible
 * only when a video exists.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.MagicDetailView2;
import com.braravex.zqmf.activity.magic.bean.DetailBean;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.views.ImageViewturnsView;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.json.JSONArray;
import org.json.JSONObject;

public class MagicVideoMfDetailView extends LinearLayout implements View.OnClickListener {

    private Context context;
    /**
     * false means collapsed with the video showing; onClick flips it and setDataForView never
     * resets it.
     */
    private boolean isExpand = false;
    private MagicVideoView mvv_item;
    private MagicDetailView2 mdv_item;
    private ImageViewturnsView iv_event_point;
    /**
     * Filled by the Jackson parse in setDataForView and reused by onClick on every toggle.
     */
    DetailBean detail;
    EPBasicBean epBasicBean;

    private View view_line;

    public MagicVideoMfDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public MagicVideoMfDetailView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.expand_video_mf_info_view, this, true);
        mvv_item = view.findViewById(R.id.mvv_item);
        mdv_item = view.findViewById(R.id.mdv_item);
        iv_event_point = view.findViewById(R.id.iv_event_point);
        view_line = view.findViewById(R.id.view_line);
        iv_event_point.setImage(R.drawable.cube_down);
        iv_event_point.setOnClickListener(this);

    }
    @Override
    public void onClick(View view) {
        // The flag flips before the id check; only the arrow has this listener in this view.
        isExpand = !isExpand;
        switch (view.getId()) {
            case R.id.iv_event_point:
                if(isExpand){
                    iv_event_point.setTurns(isExpand, 300);
                    // The try keeps a null player or media manager from stopping the toggle; the
                    // panels are still switched afterwards.
                    try {
                        // Pause the video if it is currently playing
                        JCVideoPlayerStandard jcVideoPlayerStandard = mvv_item.getMagicDetailVideoView().getJcVideoPlayerStandard();
                        if(jcVideoPlayerStandard!=null&&jcVideoPlayerStandard.CURRENT_STATE==2){
                            JCMediaManager.intance().mediaPlayer.pause();
                            jcVideoPlayerStandard.setStateAndUi(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // !isExpand is false when expanded and true when collapsed, matching the true
                    // that setDataForView passes when a video is present.
                    mdv_item.initDetailFun(detail, !isExpand, epBasicBean.getLeague_room_list());
                    view_line.setVisibility(VISIBLE);
                    mvv_item.setVisibility(GONE);
                }else{
                    iv_event_point.setTurns(isExpand, 300);
                    mdv_item.initDetailFun(detail, !isExpand, epBasicBean.getLeague_room_list());
                    view_line.setVisibility(GONE);
                    mvv_item.setVisibility(VISIBLE);
                }
                break;
        }
    }

    public void setDataForView(JSONObject jsonObject,EPBasicBean epBasicBean , EPInternalPriceBean epInternalPriceBean) {
        // Stays "" when the lookups below throw, so the video gets an empty caption.
        String showContent = "";
        this.epBasicBean = epBasicBean;
        if(epBasicBean.getZqmf_video()!=null){
            try {
                iv_event_point.setVisibility(VISIBLE);
                view_line.setVisibility(GONE);
                mvv_item.setVisibility(VISIBLE);
                String shareContent = "";
                // Each level is checked, so the share text is read only when zqmf_detail, data and
                // share all exist as objects.
                if(jsonObject.optJSONObject("zqmf_detail")!=null&&jsonObject.optJSONObject("zqmf_detail").optJSONObject("data")!=null&&jsonObject.optJSONObject("zqmf_detail").optJSONObject("data").optJSONObject("share")!=null){
                    shareContent = jsonObject.optJSONObject("zqmf_detail").optJSONObject("data").optJSONObject("share").optString("show_content");
                }
                //专家理由
                if(epBasicBean.getZqmf_detail()!=null&&epBasicBean.getZqmf_detail().getData()!=null){
                    showContent =  epBasicBean.getZqmf_detail().getData().getExpert_reason();
                }else{
                    showContent = shareContent;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Casts the constructor context to Activity outside the try, so this view must be
            // created with an Activity context or the cast throws to the caller.
            mvv_item.setDataForView((Activity) context, epBasicBean.getZqmf_video(),showContent,epInternalPriceBean);
        }else{
            iv_event_point.setVisibility(GONE);
            view_line.setVisibility(GONE);
            mvv_item.setVisibility(GONE);
        }

        try {
            // isNull is true both for an absent key and for a JSON null, and either one hides the
            // detail panel.
            if (!jsonObject.isNull("zqmf_detail")) {

                mdv_item.setVisibility(VISIBLE);
                JSONObject detailJson = jsonObject.optJSONObject("zqmf_detail").optJSONObject("data");
                // Lenient mapping: unknown fields are ignored, and empty strings, empty arrays and
                // unknown enum values become null instead of failing the parse.
                ObjectMapper objectMapper = new ObjectMapper();
                objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
                objectMapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
                objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true);
                detail = objectMapper.readValue(detailJson.toString(), DetailBean.class);
                Logger.i("--------zqmf-detail--11111111-->" + detail.getHome_fav());
                // true exactly when a video exists, which matches the collapsed start state in
                // which onClick would pass !isExpand, also true.
                boolean flag = false;
                if(epBasicBean.getZqmf_video()!=null){
                    flag = true;
                }
                mdv_item.initDetailFun(detail, flag,epBasicBean.getLeague_room_list());

                if(!detailJson.isNull("info")){
                    // info is read as a string and parsed again as an array; if it is not an array
                    // the JSONException is caught and setSLZYFun is skipped.
                    JSONArray jsonArray = new JSONArray(detailJson.optString("info"));
                    mdv_item.setSLZYFun(jsonArray);
                }
            } else {
                Logger.i("--------zqmf-detail--00000000000000-->");
                mdv_item.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
