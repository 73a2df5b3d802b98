/*
 * Lists the odds companies by name for the odds detail, one recycled row per CompanyBean. setData
 * swaps the whole list and redraws, and each row reads the bean's choose flag to mark the chosen
 * company.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.CompanyBean;

import java.util.ArrayList;

/**
 * The company column of the odds detail; the chosen company is marked.
 */
public class CompanyAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Starts empty so getCount returns 0 before setData is first called.
     */
    private ArrayList<CompanyBean> list = new ArrayList<>();

    public CompanyAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
    }

    public void setData(ArrayList<CompanyBean> list) {
        // A null list becomes an empty one, so getCount gives 0 instead of throwing.
        this.list = list == null ? new ArrayList<CompanyBean>() : list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, so every field below is set again for each position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_odds_company_name, parent, false);
        }
        CompanyBean bean = list.get(position);
        TextView tv_company = (TextView) convertView.findViewById(R.id.tv_company);
        tv_company.setText(bean.getCompany());
        // The chosen company gets the selected state and a white background; every other row gets
        // the common background, which also clears the marking left on a recycled row.
        tv_company.setSelected(bean.getChoose());
        convertView.setBackgroundResource(bean.getChoose() ? R.color.white : R.color.common_bg_color);
        return convertView;
    }
}
