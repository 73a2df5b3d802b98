/*
 * Lists the odds changes of one company out of a list of EuropeBeans. setIndex picks the company
 * and redraws, and rows() reads that company's total list on every call, so count, item and view
 * always follow the current index. The static line formatter is also used to build the European
 * company rows.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EuropeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The odds history of the chosen company (setIndex): one row per change with its time, the home
 * and away odds and the home/draw/away rates.
 */
public class EuropeDetailAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final ArrayList<EuropeBean> list;
    /**
     * Starts at 0, the first company in the list.
     */
    private int index = 0;

    public EuropeDetailAdapter(Activity activity, long matchTime, ArrayList<EuropeBean> list) {
        this.inflater = LayoutInflater.from(activity);
        // A null list becomes empty, so rows() falls to its empty case.
        this.list = list == null ? new ArrayList<EuropeBean>() : list;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    private List<EuropeBean.ChildBean> rows() {
        // An index out of range or a company with no total list gives an empty row list, so the
        // list shows nothing instead of throwing.
        if (index < 0 || index >= list.size() || list.get(index).getTotal() == null) {
            return new ArrayList<>();
        }
        return list.get(index).getTotal();
    }

    static String line(String head, EuropeBean.ChildBean c) {
        if (c == null) {
            return head;
        }
        // o2 is left out; for example head "10:00", o1 2.1, o3 3.4, o4 45, o5 25, o6 30 give
        // "10:00  2.1  3.4  45%/25%/30%".
        return head + "  " + c.getO1() + "  " + c.getO3() + "  " + c.getO4() + "%/" + c.getO5() + "%/" + c.getO6() + "%";
    }

    @Override
    public int getCount() {
        return rows().size();
    }

    @Override
    public Object getItem(int position) {
        return rows().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_odds_detail, parent, false);
        }
        EuropeBean.ChildBean child = rows().get(position);
        ((TextView) convertView.findViewById(R.id.tv_odds)).setText(line(child.getTime(), child));
        return convertView;
    }
}
