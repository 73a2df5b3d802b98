package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AsianBean;
import com.braravex.zqmf.activity.score.view.TitleTipsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Company rows of the Asian handicap odds lists. Ticking a row sends its position to the handler, which
 * draws or hides that company's line.
 */
public class AsianOddsViewAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final Handler handler;
    private List<AsianBean> list = new ArrayList<>();

    public AsianOddsViewAdapter(Context context, Handler handler, int type) {
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    public void setData(List<AsianBean> list) {
        this.list = list == null ? new ArrayList<AsianBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_odds_company, parent, false);
        }
        AsianBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_odds)).setText(TitleTipsView.text(bean));
        CheckBox cb_draw = (CheckBox) convertView.findViewById(R.id.cb_draw);
        cb_draw.setChecked(bean.isDraw());
        cb_draw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    handler.sendEmptyMessage(position);
                }
            }
        });
        return convertView;
    }
}
