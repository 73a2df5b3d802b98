/*
 * A RecyclerView adapter over a list of EuropeBean rows, each shown as a company name whose colour
 * depends on the bean's draw flag. setData replaces the list and the handler together and
 * refreshes every row. The click listener set in onBindViewHolder reads the handler field when the
 * row is tapped, so a later setData changes where taps go.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EuropeBean;

import java.util.ArrayList;

/**
 * Company rows of the odds curve module's European list. A tap sends the row's position to the
 * handler, which draws that company's curves; the drawn company is marked in its colour.
 */
public class OddsRecyclerAdapter extends RecyclerView.Adapter<OddsRecyclerAdapter.Holder> {

    private final LayoutInflater inflater;
    private ArrayList<EuropeBean> list = new ArrayList<>();
    private Handler handler;

    public OddsRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<EuropeBean> list, Handler handler) {
        // A null list is replaced by an empty one, so getItemCount and onBindViewHolder never see
        // null.
        this.list = list == null ? new ArrayList<EuropeBean>() : list;
        this.handler = handler;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_odds_company_name, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        EuropeBean bean = list.get(position);
        holder.tv_company.setText(bean.getCompany());
        // Rows that are not drawn stay dark grey. Drawn rows use the bean's colour string, and a
        // null string or one that parseColor rejects falls back to red.
        int color = Color.DKGRAY;
        if (bean.isDraw()) {
            try {
                color = Color.parseColor(bean.getColor());
            } catch (Exception e) {
                color = Color.RED;
            }
        }
        holder.tv_company.setTextColor(color);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    // The message carries no object, only its what field set to the row position
                    // captured when the row was bound.
                    handler.sendEmptyMessage(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tv_company;

        Holder(View itemView) {
            super(itemView);
            tv_company = (TextView) itemView.findViewById(R.id.tv_company);
        }
    }
}
