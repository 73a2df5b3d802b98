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
import com.braravex.zqmf.activity.score.bean.EuropeBean;

import java.util.ArrayList;

/**
 * Company rows of the European odds list: company, initial and current home/away odds. Ticking a
 * row sends its position to the handler, which draws or hides the company's line.
 */
public class EuropeOddsViewAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final Handler handler;
    private ArrayList<EuropeBean> list = new ArrayList<>();

    public EuropeOddsViewAdapter(Context context, Handler handler) {
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    public void setData(ArrayList<EuropeBean> list) {
        this.list = list == null ? new ArrayList<EuropeBean>() : list;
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
        EuropeBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_odds)).setText(EuropeDetailAdapter.line(bean.getCompany(), bean.getInitial())
                + "\n" + EuropeDetailAdapter.line("", bean.getImmediate()));
        CheckBox cb_draw = (CheckBox) convertView.findViewById(R.id.cb_draw);
        cb_draw.setChecked(bean.isDraw());
        cb_draw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(position);
            }
        });
        return convertView;
    }
}
