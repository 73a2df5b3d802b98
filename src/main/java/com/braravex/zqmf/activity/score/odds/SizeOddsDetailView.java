package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.SizeBean;
import com.braravex.zqmf.activity.score.view.TitleTipsView;

import java.util.ArrayList;

/**
 * The over/under odds of every company in the odds detail, the chosen one selected.
 */
public class SizeOddsDetailView extends LinearLayout {

    private final ListView listview;

    public SizeOddsDetailView(Context context) {
        this(context, null);
    }

    public SizeOddsDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.odds_detail_list_view, this, true);
        listview = (ListView) view.findViewById(R.id.listview);
        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    public void setDataForView(Activity activity, ArrayList<SizeBean> list, String matchId, int index, long matchTime, Handler handler) {
        ArrayList<String> rows = new ArrayList<>();
        if (list != null) {
            for (SizeBean bean : list) {
                rows.add(TitleTipsView.text(bean));
            }
        }
        listview.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, rows));
        if (index >= 0 && index < rows.size()) {
            listview.setItemChecked(index, true);
            listview.setSelection(index);
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                listview.setItemChecked(position, true);
            }
        });
    }
}
