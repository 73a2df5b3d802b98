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

import java.util.ArrayList;
import java.util.List;

/**
 * Company rows of an odds list (European, Asian handicap or over/under): the company with its initial odds,
 * and its immediate odds under them, as the European rows show theirs. Ticking a row sends its position to the
 * handler, which draws or hides that company's line.
 */
abstract class OddsCompanyAdapter<T> extends BaseAdapter {

    private final LayoutInflater inflater;
    private final Handler handler;
    private List<T> list = new ArrayList<>();

    OddsCompanyAdapter(Context context, Handler handler) {
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    public void setData(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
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
        T bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_odds)).setText(text(bean));
        CheckBox cb_draw = (CheckBox) convertView.findViewById(R.id.cb_draw);
        cb_draw.setChecked(isDraw(bean));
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

    /** The row's text: company and initial odds, then the immediate odds. */
    abstract String text(T bean);

    /** One line of odds after head, like the European rows: o1, o2 (handicap or goal line), o3. */
    static String line(String head, float o1, String o2, float o3) {
        return head + "  " + o1 + "  " + o2 + "  " + o3;
    }

    /** Whether the company's line is drawn. */
    abstract boolean isDraw(T bean);
}
