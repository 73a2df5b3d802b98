/*
 * Fills a titled vertical list of recommended people from an OfficialRecommendBean, or hides
 * itself when there is nothing to show. The constructors inflate home_hot_people_view into this
 * layout and keep its title and RecyclerView. setData then decides visibility, sets the title,
 * tags each item and attaches a fresh HomeHotPeopleAdapter.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.ExpertItemBean;
import com.braravex.zqmf.bean.OfficialRecommendBean;
import com.braravex.zqmf.views.adapter.HomeHotPeopleAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeHotPeopleView extends LinearLayout implements View.OnClickListener {
    private TextView tvTitle;
    private Context context;
    private RecyclerView rv;

    public HomeHotPeopleView(Context context) {
        super(context);
        this.context = context;
        initview(context);
    }

    public HomeHotPeopleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initview(context);
    }

    private void initview(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.home_hot_people_view, this, true);
        tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        rv = (RecyclerView) v.findViewById(R.id.rv);
    }

    /**
     * Hides the view when the bean is null, its is_show flag is not 1, or its list is null or
     * empty; otherwise it shows it. Each call builds a new adapter and LinearLayoutManager, so a
     * second call replaces the list rather than appending. Any exception is only printed, which
     * can leave the view at its earlier visibility.
     */
    public void setData(OfficialRecommendBean ypOptionBean, final String from) {
        try {
            if (ypOptionBean == null || ypOptionBean.getIs_show() != 1 || ypOptionBean.getList() == null || ypOptionBean.getList().size() <= 0) {
                setVisibility(GONE);
            } else {
                List<ExpertItemBean> expertBeanList = new ArrayList<>();
                if (ypOptionBean != null && ypOptionBean.getIs_show() == 1 && ypOptionBean.getList() != null && ypOptionBean.getList().size() > 0) {
                    // A null or empty title falls back to the fixed default string.
                    String title = TextUtils.isEmpty(ypOptionBean.getTitle()) ? "社区红人" : ypOptionBean.getTitle();
                    tvTitle.setText(title);
                    // Sets title type 5 on the objects in the bean's own list, so the change is
                    // seen by anyone else holding that list. The adapter gets a new list that
                    // holds these same objects.
                    for (int i = 0; i < ypOptionBean.getList().size(); i++) {
                        ypOptionBean.getList().get(i).setTitleType(5);
                    }
                    expertBeanList.addAll(ypOptionBean.getList());
                }
                HomeHotPeopleAdapter adapter = new HomeHotPeopleAdapter(context, expertBeanList, from);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setSmoothScrollbarEnabled(true);
                rv.setHasFixedSize(true);
                rv.setNestedScrollingEnabled(false);
                rv.setLayoutManager(manager);
                rv.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
