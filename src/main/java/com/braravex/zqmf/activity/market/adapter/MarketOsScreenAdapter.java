/*
 * Backs a list of selectable leagues for a match filter, each row showing the league name with its
 * count in a selected or unselected style. The selection lives in each MarkOSScreenBean's check
 * flag. setOneState flips one row and reports the change in selected count through handlernumber,
 * and setSelectAll sets every row. getString and getleagues read back the checked rows.
 * updateListView swaps in a new list, and all of these redraw through notifyDataSetChanged.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MarkOSScreenBean;
import com.braravex.zqmf.branch.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 赛事筛选adapter
 */
public class MarketOsScreenAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount and the readers work before updateListView. updateListView replaces
     * it with the caller's list, which is then changed in place.
     */
    private List<MarkOSScreenBean> list = new ArrayList<MarkOSScreenBean>();
    private Context mcontext;
    private LayoutInflater inflater;
    private Handler handler;
    private Handler handlernumber;
    public MarketOsScreenAdapter(Context context, Handler handler, Handler handlernumber) {
        mcontext = context;
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
        this.handlernumber = handlernumber;
    }


    public void updateListView(List<MarkOSScreenBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 切换单个item的check，然后通过handlernumber传出数目变化
     *
     * @param r
     * @param p
     */
    public void setOneState(int r, int p) {
        // arg2 carries the change in selected count: -1 when the row was checked before the flip,
        // +1 when it was not.
        Message message = new Message();
        if (list.get(p).is_check()) {
            message.arg2 = -1;
        } else {
            message.arg2 = 1;
        }
        list.get(p).setIs_check(!list.get(p).is_check());

        message.arg1 = 44;
        // dispatchMessage runs the handler's handling on the calling thread at once instead of
        // queueing, so the count update happens before this method returns.
        handlernumber.dispatchMessage(message);
        notifyDataSetChanged();

    }

    /**
     * Joins the person lists of every checked row, in row order, into one string in
     * Arrays.toString form. For example, checked rows with [a, b] and [c] give "[a, b, c]". If no
     * row is checked, or every checked row's person list is empty, the result is "".
     */
    public String getString() {
        List<String> perarr = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            MarkOSScreenBean markOSScreenBean = list.get(i);
            if (markOSScreenBean.is_check()) {

                perarr.addAll(markOSScreenBean.getPerson_arr());

            }
        }
        if (perarr.size() == 0) {
            return "";
        }
        Logger.i("info", "=====" + Arrays.toString(perarr.toArray()));
        return Arrays.toString(perarr.toArray());

    }

    /**
     * 选中赛事的id，无选中时返回null
     */
    public ArrayList<String> getleagues() {
        List<String> perarr = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            MarkOSScreenBean markOSScreenBean = list.get(i);
            if (markOSScreenBean.is_check()) {

                perarr.add(markOSScreenBean.getLeague_id());

            }
        }
        if (perarr.size() == 0) {
            return null;
        }
        // The cast holds because perarr was created as an ArrayList, and its order follows the
        // rows.
        return (ArrayList<String>) perarr;
    }

    /**
     * 全选与全不选
     * true 为全选
     * false 为全不选
     *
     * @param b
     */
    public void setSelectAll(boolean b) {
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIs_check(b);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflated without a parent. The holder is kept in the tag so a recycled row skips the
            // findViewById lookup.
            view = inflater.inflate(R.layout.magic_filter_item2_1, null);
            holder.content = (TextView) view.findViewById(R.id.content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MarkOSScreenBean bean = list.get(i);
        // With an empty name the text is cleared, so a recycled view does not keep its earlier
        // text. For example, name "A" with num 12 shows "A(12)".
        if (!TextUtils.isEmpty(bean.getLeague_name())) {
            holder.content.setText(bean.getLeague_name() + "(" + bean.getNum() + ")");
        } else {
            holder.content.setText("");
        }

        try {
            // Both branches set the background and the text color, so a recycled row never keeps
            // the other state's look.
            if (bean.is_check()) {
                holder.content.setBackgroundResource(R.drawable.shape_magic_18_sel);
                holder.content.setTextColor(mcontext.getResources().getColor(R.color.white));
            } else {
                holder.content.setBackgroundResource(R.drawable.shape_magic_18_un_sel);
                holder.content.setTextColor(mcontext.getResources().getColor(R.color.tabs_score_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    static final class ViewHolder {
        TextView content;
    }
}
