/*
 * Builds one flat, sectioned list for a RecyclerView from up to three recommendation sources. Each
 * non-empty section is added as a header ExpertItemBean carrying a type code, followed by that
 * section's items. Sections appear in a fixed order: expert box (1), finance box (2), official
 * links (4 header, items marked 5), then forum ranking (3). A new ExpertsRecommendAdapter is built
 * from that list and the match id on every setData call.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.ExpertItemBean;
import com.braravex.zqmf.bean.ExpertRecommendBean;
import com.braravex.zqmf.bean.OfficialRecommendBean;
import com.braravex.zqmf.bean.RecommendNormalBean;

import java.util.ArrayList;
import java.util.List;

public class MatchExpertRecommendView extends LinearLayout implements View.OnClickListener {

    private Context context;

    private RecyclerView rv;

    public MatchExpertRecommendView(Context context) {
        super(context);
        this.context = context;
        initview(context);
    }

    public MatchExpertRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initview(context);
    }

    private void initview(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        View view = from.inflate(R.layout.match_detail_expert_recommend, this,true);
        rv = (RecyclerView) view.findViewById(R.id.rv);
    }

    public void setData(ExpertRecommendBean expertRecommendBean, RecommendNormalBean recommendNormalBean, OfficialRecommendBean officialRecommendBean, String matchId){
        try {
            // The view hides itself when both the expert and forum beans are null. The official
            // bean is not checked here.
            if(expertRecommendBean == null && recommendNormalBean == null){
                setVisibility(GONE);
            }

            List<ExpertItemBean> list =new ArrayList<ExpertItemBean>();



            // A section is added only when its list is non-null and non-empty, so an empty box
            // adds no orphan header. For example, two expert items, an empty finance box, one
            // official item and three forum items give 3 + 0 + 2 + 4 = 9 rows.
            if(expertRecommendBean != null && expertRecommendBean.getExpert_box() != null && expertRecommendBean.getExpert_box().size()>0){
                list.add(new ExpertItemBean(1));
                list.addAll(expertRecommendBean.getExpert_box());
            }
            if(expertRecommendBean != null && expertRecommendBean.getFinance_box() != null && expertRecommendBean.getFinance_box().size()>0){
                list.add(new ExpertItemBean(2));
                list.addAll(expertRecommendBean.getFinance_box());
            }

            //运营链接推荐
            if(officialRecommendBean != null && officialRecommendBean.getIs_show() == 1 && officialRecommendBean.getList() != null && officialRecommendBean.getList().size() > 0){
                // The default title is used when the official title is null or empty.
                String title = TextUtils.isEmpty(officialRecommendBean.getTitle())?"社区红人":officialRecommendBean.getTitle();
                list.add(new ExpertItemBean(4,title));

                // Each official item gets title type 5 before being added, marking it as an
                // official row below the type-4 header.
                for(int i =0;i<officialRecommendBean.getList().size();i++){
                    officialRecommendBean.getList().get(i).setTitleType(5);
                }
                list.addAll(officialRecommendBean.getList());
            }

            //论坛推荐
            if(recommendNormalBean != null && recommendNormalBean.getDefault_rank() != null && recommendNormalBean.getDefault_rank().getData() != null && recommendNormalBean.getDefault_rank().getData().size() > 0){
                // The forum header carries normal_title, which may be null, because it is not
                // checked here.
                list.add(new ExpertItemBean(3, recommendNormalBean.getNormal_title()));

                list.addAll(recommendNormalBean.getDefault_rank().getData());
            }

            // The adapter is rebuilt on each call, so the list always reflects only the latest
            // beans.
            ExpertsRecommendAdapter expertsRecommendAdapter = new ExpertsRecommendAdapter(context,list,matchId);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);

            layoutManager.setSmoothScrollbarEnabled(true);
            rv.setHasFixedSize(true);
            // Disabling nested scrolling lets the list scroll with its parent, so the RecyclerView
            // does not scroll on its own.
            rv.setNestedScrollingEnabled(false);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(expertsRecommendAdapter);
            expertsRecommendAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

    }
}
